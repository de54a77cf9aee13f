/*
 * Fetches the user's coupon list, claims a coupon by id and redeems a coupon by exchange code
 * through MyModule, and reports results to DisccountCouponView. It also inflates two header
 * layouts for the view. Each request builds a ProgressObserver without a loading indicator, treats
 * status 1 as success, and sends failure statuses to a toast or to LoginOutUtils. Exceptions are
 * toasted only, and the view is not told about them.
 */
package com.velvanex.cloudclassroom.mvp.presenter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import com.hjq.toast.ToastUtils;
import com.velvanex.cloudclassroom.R;
import com.velvanex.cloudclassroom.mvp.interfaces.DisccountCouponView;
import com.velvanex.cloudclassroom.mvp.modle.coupon.CouponBean;
import com.velvanex.cloudclassroom.mvp.modle.coupon.CouponConversionBean;
import com.velvanex.cloudclassroom.mvp.module.MyModule;
import com.velvanex.cloudclassroom.utils.LogUtil;
import com.velvanex.cloudclassroom.utils.LoginOutUtils;
import com.youyan.gear.base.mvp.MvpPresenter;
import com.youyan.net.ProgressObserver;
import com.youyan.net.interfaces.OnExceptionListener;
import com.youyan.net.interfaces.OnSuccessListener;
import com.youyan.net.model.HttpResponse;

public class DisccountCouponPrensent extends MvpPresenter<DisccountCouponView> {
    /**
     * Created once in the constructor from the activity, and shared by all three requests.
     */
    private MyModule myModule;

    public DisccountCouponPrensent(Activity act, DisccountCouponView view) {
        super(act, view);
        myModule = new MyModule(act);
    }

    public void getMyCouponList() {
        ProgressObserver observer = new ProgressObserver(getContext());
        observer.setShowLoading(false);
        observer.addOnSucceedListener(new OnSuccessListener<HttpResponse<CouponBean>>() {
            @Override
            public void onSuccess(HttpResponse<CouponBean> couponBeanHttpResponse) {
                LogUtil.i("我成功了" + couponBeanHttpResponse.getStatus());
                // A status-1 response with null data leaves the view uncalled. Any non-1 status is
                // passed to LoginOutUtils.
                if (couponBeanHttpResponse.getStatus() == 1) {
                    if (couponBeanHttpResponse.getData() != null) {
                        CouponBean bean = couponBeanHttpResponse.getData();
                        getView().getData(bean);
                    }
                } else {
                    LoginOutUtils.getInstance().getCodeMasg(getActivity(), couponBeanHttpResponse.getMsg(), couponBeanHttpResponse.getStatus());
                }
            }
        });
        observer.addOnExceptioListener(new OnExceptionListener() {
            @Override
            public void onError(Throwable e) {
                toast(e);
            }
        });
        addSubscription(myModule.getMyCouponList(getContext()), observer);
    }

    public void receive(int couponid) {
        ProgressObserver observer = new ProgressObserver(getContext());
        observer.setShowLoading(false);
        observer.addOnSucceedListener(new OnSuccessListener<HttpResponse<Object>>() {
            @Override
            public void onSuccess(HttpResponse<Object> res) {
                LogUtil.i("我成功了" + res.getStatus());
                // There are three outcomes. Status 1 sets the success flag on the view and toasts
                // the message. Status 0 only toasts the message. Any other status goes to
                // LoginOutUtils. The view is only ever told true.
                if (res.getStatus() == 1) {
                    getView().getIsCouponSucced(true);
                    ToastUtils.show(res.getMsg());
                } else if (res.getStatus() == 0) {
                    ToastUtils.show(res.getMsg());
                } else {
                    LoginOutUtils.getInstance().getCodeMasg(getActivity(), res.getMsg(), res.getStatus());
                }
            }
        });
        observer.addOnExceptioListener(new OnExceptionListener() {
            @Override
            public void onError(Throwable e) {
                toast(e);
            }
        });
        addSubscription(myModule.receive(getContext(), couponid), observer);
    }

    /**
     * 兑换优惠券
     *
     * @param couponNubmber 兑换码
     */
    public void getExchange(String couponNubmber) {
        ProgressObserver observer = new ProgressObserver(getContext());
        observer.setShowLoading(false);
        observer.addOnSucceedListener(new OnSuccessListener<HttpResponse<CouponConversionBean>>() {
            @Override
            public void onSuccess(HttpResponse<CouponConversionBean> couponBeanHttpResponse) {
                LogUtil.i("我成功了" + couponBeanHttpResponse.getStatus());
                // Uses the same status split as receive. On status 1, the data is passed to the
                // view without a null check.
                if (couponBeanHttpResponse.getStatus() == 1) {
                    CouponConversionBean bean = couponBeanHttpResponse.getData();
                    getView().getDataConversion(bean);
                } else if (couponBeanHttpResponse.getStatus() == 0) {
                    ToastUtils.show(couponBeanHttpResponse.getMsg());
                } else {
                    LoginOutUtils.getInstance().getCodeMasg(getActivity(), couponBeanHttpResponse.getMsg(), couponBeanHttpResponse.getStatus());
                }
            }
        });
        observer.addOnExceptioListener(new OnExceptionListener() {
            @Override
            public void onError(Throwable e) {
                toast(e);
            }
        });
        addSubscription(myModule.exchange(getContext(), couponNubmber), observer);
    }

    public View getHeadView() {
        // Inflating with a null root means the layout's root parameters take effect only once the
        // view is added to a parent. Each call returns a new View.
        return LayoutInflater.from(getContext()).inflate(R.layout.layout_coupon,null);
    }

    public View getHeadTimeView() {
        return LayoutInflater.from(getContext()).inflate(R.layout.layout_coupon_time,null);
    }

}
