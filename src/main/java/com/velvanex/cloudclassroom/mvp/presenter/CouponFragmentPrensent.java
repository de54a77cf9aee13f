/*
 * Fetches coupon data for a course and hands it to a CouponFragmentView. getReceive subscribes a
 * ProgressObserver, with loading hidden, to OrderModule.useCoupon and branches on the reply's
 * status. Transport errors are only toasted.
 */
package com.velvanex.cloudclassroom.mvp.presenter;

import android.app.Activity;

import com.hjq.toast.ToastUtils;
import com.velvanex.cloudclassroom.mvp.interfaces.CouponFragmentView;
import com.velvanex.cloudclassroom.mvp.modle.coupon.OderCouponBean;
import com.velvanex.cloudclassroom.mvp.module.OrderModule;
import com.velvanex.cloudclassroom.support.net.HttpRequestMap;
import com.velvanex.cloudclassroom.utils.LogUtil;
import com.velvanex.cloudclassroom.utils.LoginOutUtils;
import com.youyan.gear.base.mvp.MvpPresenter;
import com.youyan.net.ProgressObserver;
import com.youyan.net.interfaces.OnExceptionListener;
import com.youyan.net.interfaces.OnSuccessListener;
import com.youyan.net.model.HttpResponse;

public class CouponFragmentPrensent extends MvpPresenter<CouponFragmentView> {
   private OrderModule orderModule;
    public CouponFragmentPrensent(Activity context, CouponFragmentView mView) {
        super(context, mView);
        orderModule =new OrderModule(context);
    }

    /**
     * 获取可用优惠券
     * @param couponId 作为 course_id 提交
     */
    public void getReceive(int couponId){
        ProgressObserver<HttpResponse<OderCouponBean>> progressObserver=new ProgressObserver<>(getContext());
        progressObserver.setShowLoading(false);
        progressObserver.addOnSucceedListener(new OnSuccessListener<HttpResponse<OderCouponBean>>() {
            @Override
            public void onSuccess(HttpResponse<OderCouponBean> data) {
                LogUtil.i("我成功了"+data.getStatus());
                // Status 1 passes the coupon bean to the view, and status 0 toasts the server
                // message. Any other status goes to LoginOutUtils.getCodeMasg without a toast.
                if(data.getStatus()==1){
                    OderCouponBean oderCouponBean=data.getData();
                    getView().getData(oderCouponBean);
                }else if(data.getStatus()==0){
                    ToastUtils.show(data.getMsg());
                }else{
                    LoginOutUtils.getInstance().getCodeMasg(getActivity(),data.getMsg(),data.getStatus());
                }
            }
        });
        progressObserver.addOnExceptioListener(new OnExceptionListener() {
            @Override
            public void onError(Throwable e) {
              // A failed request produces only a toast, and the view receives no callback.
              toast(e);
            }
        });
        HttpRequestMap httpRequestMap=new HttpRequestMap();
        // The couponId argument is sent under the key course_id.
        httpRequestMap.put("course_id",couponId);
        addSubscription(orderModule.useCoupon(httpRequestMap,getContext()),progressObserver);
    }
}
