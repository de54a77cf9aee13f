/*
 * Backs the checkout screen with three modules: orderModule for order previews, payment and
 * coupons, userModule for the default address, and myModule for the coin balance. getReserve and
 * getReserveMock load the product being bought, myAddressdefault, getReceive and getCoinBalance
 * fill in address, coupon and balance, and getToPay submits the order. getToPay then hands the
 * returned order data to PayHelper, choosing the alipay or weChat path by pay_type and reporting
 * back through paySuccess. Each request uses its own ProgressObserver registered with
 * addSubscription, and where a status is checked, 1 means success.
 */
package com.velvanex.cloudclassroom.mvp.presenter;

import android.app.Activity;
import android.text.TextUtils;

import com.hjq.toast.ToastUtils;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.velvanex.cloudclassroom.mvp.interfaces.AlipayListener;
import com.velvanex.cloudclassroom.mvp.interfaces.OrderView;
import com.velvanex.cloudclassroom.mvp.interfaces.WeChatListener;
import com.velvanex.cloudclassroom.mvp.modle.address.MyAddressList;
import com.velvanex.cloudclassroom.mvp.modle.coupon.OderCouponBean;
import com.velvanex.cloudclassroom.mvp.modle.order.OrderBean;
import com.velvanex.cloudclassroom.mvp.modle.order.OrderMockBean;
import com.velvanex.cloudclassroom.mvp.modle.pay.ListDataZhiFuBao;
import com.velvanex.cloudclassroom.mvp.modle.sign.CoinBalanceBean;
import com.velvanex.cloudclassroom.mvp.module.MyModule;
import com.velvanex.cloudclassroom.mvp.module.OrderModule;
import com.velvanex.cloudclassroom.mvp.module.UserModule;
import com.velvanex.cloudclassroom.support.net.HttpRequestMap;
import com.velvanex.cloudclassroom.utils.LogUtil;
import com.velvanex.cloudclassroom.utils.LoginOutUtils;
import com.velvanex.cloudclassroom.utils.thirdparty.pay.PayHelper;
import com.velvanex.cloudclassroom.utils.thirdparty.pay.PayResult;
import com.youyan.gear.base.mvp.MvpPresenter;
import com.youyan.net.ProgressObserver;
import com.youyan.net.interfaces.OnExceptionListener;
import com.youyan.net.interfaces.OnSuccessListener;
import com.youyan.net.model.HttpResponse;

public class OrderPresenter extends MvpPresenter<OrderView> {

    private OrderModule orderModule;
    private UserModule userModule;
    private MyModule myModule;
    /**
     * Each request method uses one of these three modules, and none of them is replaced after
     * construction.
     */
    public OrderPresenter(Activity activity, OrderView view) {
        super(activity, view);
        orderModule=new OrderModule(activity);
        userModule=new UserModule(activity);
        myModule=new MyModule(activity);


    }
    public void getReserve(int course_id){
        ProgressObserver<HttpResponse<OrderBean>> observer=new ProgressObserver<>(getActivity());
        observer.addOnExceptioListener(new OnExceptionListener() {
            @Override
            public void onError(Throwable e) {
                // Errors here go only to the view's getError; no toast is shown, unlike most other
                // requests.
                getView().getError(e);
            }
        });
        observer.addOnSucceedListener(new OnSuccessListener<HttpResponse<OrderBean>>() {

            @Override
            public void onSuccess(HttpResponse<OrderBean> orderBeanHttpResponse) {

                if(orderBeanHttpResponse.getStatus()==1){
                    // Only the course part of the reply is forwarded, which needs getData() to be
                    // non-null on status 1 for getCourse to be reached.
                    OrderBean.Course courseBean = orderBeanHttpResponse.getData().getCourse();
                        getView().getData(courseBean);

                }else {
                    LoginOutUtils.getInstance().getCodeMasg(getActivity(),orderBeanHttpResponse.getMsg(),orderBeanHttpResponse.getStatus());
                }
            }
        });
        HttpRequestMap map=new HttpRequestMap();
        map.put("course_id",course_id);
        addSubscription(orderModule.getReserve(map,getContext()),observer);
    }
    /**
     * Follows getReserve for a mock product, sending mock_id and forwarding the whole
     * OrderMockBean rather than one part of it.
     */
    public void getReserveMock(int mockId){
        ProgressObserver<HttpResponse<OrderMockBean>> observer=new ProgressObserver<>(getActivity());
        observer.addOnExceptioListener(new OnExceptionListener() {
            @Override
            public void onError(Throwable e) {
                getView().getError(e);
            }
        });
        observer.addOnSucceedListener(new OnSuccessListener<HttpResponse<OrderMockBean>>() {

            @Override
            public void onSuccess(HttpResponse<OrderMockBean> orderMockBeanHttpResponse) {

                if(orderMockBeanHttpResponse.getStatus()==1){
                    OrderMockBean orderBeanHttpResponseData = orderMockBeanHttpResponse.getData();
                    getView().getMockData(orderBeanHttpResponseData);

                }else {
                    LoginOutUtils.getInstance().getCodeMasg(getActivity(),orderMockBeanHttpResponse.getMsg(),orderMockBeanHttpResponse.getStatus());
                }
            }
        });
        HttpRequestMap map=new HttpRequestMap();
        map.put("mock_id",mockId);
        addSubscription(orderModule.getReserveMock(map,getContext()),observer);
    }

    /**
     * id is a mock id when productType is 2 and a course id otherwise, with address_id sent only
     * in the course case; coins count only when isChecked is 1, and pay_type picks the payment
     * path after the server replies.
     */
    public void getToPay(int id,int address_id,String coupon_id,int pay_type,int productType,int coins,int isChecked){
        ProgressObserver<ListDataZhiFuBao> observer=new ProgressObserver<>(getActivity());
        observer.addOnExceptioListener(new OnExceptionListener() {
            @Override
            public void onError(Throwable e) {
                toast(e);
                // On failure the view is still told to refresh the order, just as on success, so
                // its order display reloads either way.
                getView().orderRefresh();
            }
        });

        observer.addOnSucceedListener(new OnSuccessListener<ListDataZhiFuBao>() {

            @Override
            public void onSuccess(ListDataZhiFuBao listDataZhiFuBao) {

                final String orderString=listDataZhiFuBao.getOrderString();
                // orderRefresh runs before the payment flow starts, so the screen updates whether
                // or not the user completes payment.
                getView().orderRefresh();
                // pay_type 1 goes to PayHelper.alipay with the server's orderString; any other
                // value, for example 2, uses the prepay id, nonce, timestamp and sign fields for
                // PayHelper.weChat.
                if(pay_type==1){
                    PayHelper.getInstance().alipay(getContext(), orderString, new AlipayListener() {
                        @Override
                        public void onSuccess(PayResult payResult) {
                            getView().paySuccess(true);
                        }

                        @Override
                        public void onFail(PayResult payResult) {
                            // A toast is shown unless the result code is "6001" or the result's
                            // text is empty.
                            if (!payResult.getResultCode().equals("6001")&&!TextUtils.isEmpty(payResult.toString())){
                                ToastUtils.show(payResult.toString());
                            }


                        }
                    });

                }else {

                    String prepay_id = listDataZhiFuBao.getPrepayId();
                    String noncestr = listDataZhiFuBao.getNoncestr();
                    // The timestamp is a long in the reply but PayHelper.weChat takes a String,
                    // hence String.valueOf below.
                    long timesTamp = listDataZhiFuBao.getTimesTamp();
                    String sign = listDataZhiFuBao.getSign();

                    PayHelper.getInstance().weChat(getContext(), prepay_id, noncestr, String.valueOf(timesTamp), sign, new WeChatListener() {
                        @Override
                        public void onSuccess(BaseResp baseResp) {
                            getView().paySuccess(true);
                        }

                        @Override
                        public void onFail(BaseResp baseResp) {
                            LogUtil.i("微信失败:"+baseResp.errCode+"错误问题:"+baseResp.errStr);
                            // Every failure is logged first; errCode -2 then stays silent, and for
                            // any other code the SDK's errStr is shown when it is not empty.
                            if (baseResp.errCode!=-2){
                                if (!TextUtils.isEmpty(baseResp.errStr)){
                                    ToastUtils.show(baseResp.errStr);
                                }

                            }


                        }
                    });

                }



            }
        });

        HttpRequestMap map=new HttpRequestMap();

        // Example: productType 2 with id 7 sends mock_id=7 and no address; productType 1 with id 7
        // and address_id 3 sends course_id=7 and address_id=3.
        if (productType==2){
            map.put("mock_id",id);
        }else {
            map.put("course_id",id);
            map.put("address_id",address_id);
        }

        // coupon_id is left out entirely when null or empty rather than sent as a blank value.
        if (!TextUtils.isEmpty(coupon_id)){
            map.put("coupon_id",coupon_id);
        }

        // use_coins is always present: the coin count when isChecked is 1, else 0, so coins 50
        // with isChecked 0 sends use_coins=0.
        if (isChecked==1){
            map.put("use_coins",coins);
        }else {
            map.put("use_coins",0);
        }
        map.put("pay_type",pay_type);

        addSubscription(orderModule.getToPay(map,getContext()),observer);
    }
    public void myAddressdefault(){
        ProgressObserver<HttpResponse<MyAddressList>> observer=new ProgressObserver<>(getActivity());
        observer.addOnExceptioListener(new OnExceptionListener() {
            @Override
            public void onError(Throwable e) {
               // Failures report isData(false) just like an empty result, after getError has been
               // called.
               getView().getError(e);
               getView().isData(false);
                LogUtil.i("我失败了");
            }
        });
        observer.addOnSucceedListener(new OnSuccessListener<HttpResponse<MyAddressList>>() {

            @Override
            public void onSuccess(HttpResponse<MyAddressList> myAddressListHttpResponse) {
                LogUtil.i("数据成功了");

                if(myAddressListHttpResponse.getStatus()==1){
                    MyAddressList myAddressList = myAddressListHttpResponse.getData();
                    // The address list is forwarded even when null; isData then reports separately
                    // whether an address came back.
                    getView().myAddressdefault(myAddressList);
                     if (myAddressListHttpResponse.getData()!=null){
                         getView().isData(true);
                     }else {
                         getView().isData(false);
                     }
                }else {
                    LoginOutUtils.getInstance().getCodeMasg(getActivity(),myAddressListHttpResponse.getMsg(),myAddressListHttpResponse.getStatus());
                    getView().isData(false);
                }
            }
        });
        addSubscription(userModule.myAddressdefault(getContext()),observer);
    }
    /**
     * order_id is sent as course_id when productType is 1 and as mock_id for any other value, and
     * a successful reply feeds getDataDialog.
     */
    public void getReceive(int order_id,int productType){
        ProgressObserver<HttpResponse<OderCouponBean>> observer=new ProgressObserver<>(getContext());
        observer.addOnSucceedListener(new OnSuccessListener<HttpResponse<OderCouponBean>>() {
            @Override
            public void onSuccess(HttpResponse<OderCouponBean> oderCouponBeanHttpResponse) {
                LogUtil.i("我成功了"+oderCouponBeanHttpResponse.getStatus());
                if (oderCouponBeanHttpResponse.getStatus()==1){
                    OderCouponBean oderCouponBean = oderCouponBeanHttpResponse.getData();
                    getView().getDataDialog(oderCouponBean);
                }else if (oderCouponBeanHttpResponse.getStatus()==0){
                    ToastUtils.show(oderCouponBeanHttpResponse.getMsg());
                }else {
                    LoginOutUtils.getInstance().getCodeMasg(getActivity(), oderCouponBeanHttpResponse.getMsg(), oderCouponBeanHttpResponse.getStatus());

                }
            }
        });
        observer.addOnExceptioListener(new OnExceptionListener() {
            @Override
            public void onError(Throwable e) {
               toast(e);
            }
        });
        HttpRequestMap map=new HttpRequestMap();
        if (productType==1){
            map.put("course_id",order_id);
        }else {
            map.put("mock_id",order_id);
        }

        addSubscription(orderModule.useCoupon(map,getContext()),observer);
    }
    /**
     * 获取用户智币
     */
    public void getCoinBalance(){
        ProgressObserver<HttpResponse<CoinBalanceBean>> observer=new ProgressObserver<>(getActivity());
        // The balance loads without the loading indicator, unlike the other checkout requests that
        // build their observer from getActivity().
        observer.setShowLoading(false);
        observer.addOnExceptioListener(new OnExceptionListener() {
            @Override
            public void onError(Throwable e) {
                toast(e);
            }
        });
        observer.addOnSucceedListener(new OnSuccessListener<HttpResponse<CoinBalanceBean>>() {
            @Override
            public void onSuccess(HttpResponse<CoinBalanceBean> coinBalanceBeanHttpResponse) {
                if (coinBalanceBeanHttpResponse.getStatus()==1){

                    CoinBalanceBean coinBalanceBeanHttpResponseData = coinBalanceBeanHttpResponse.getData();
                    getView().getCoinBalanceBean(coinBalanceBeanHttpResponseData);

                }else {
                 // Non-1 statuses both toast the message and pass it to LoginOutUtils.
                 ToastUtils.show(coinBalanceBeanHttpResponse.getMsg());
                 LoginOutUtils.getInstance().getCodeMasg(getActivity(),coinBalanceBeanHttpResponse.getMsg(),coinBalanceBeanHttpResponse.getStatus());
                }
            }
        });
        // The reply goes to getCoinBalanceBean; getToPay reads no balance itself, so the coins
        // value it sends comes from its caller.
        addSubscription(myModule.getCoinBalanceBean(getContext()),observer);
    }
}
