/*
 * Shows the user's coupon screen: a vertical list of owned coupons under a presenter-supplied
 * header, plus a horizontal strip of limited-time coupons that can be claimed. initView builds
 * both lists and asks the presenter for coupons, and the presenter answers through getData, which
 * fills both adapters and shows or hides the strip. Claiming a strip coupon and redeeming a typed
 * code both go through the presenter, and both success callbacks ask for the list again so the
 * screen refreshes. Tapping an owned coupon opens LabelsActivity.
 */
package com.velvanex.cloudclassroom.ui.activity.my.coupon;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;
import com.velvanex.cloudclassroom.R;
import com.velvanex.cloudclassroom.adapter.DiscountCouponAdapter;
import com.velvanex.cloudclassroom.adapter.DiscountCouponHorizontalAdapter;
import com.velvanex.cloudclassroom.base.BaseActivity;
import com.velvanex.cloudclassroom.mvp.interfaces.DisccountCouponView;
import com.velvanex.cloudclassroom.mvp.modle.coupon.CouponBean;
import com.velvanex.cloudclassroom.mvp.modle.coupon.CouponConversionBean;
import com.velvanex.cloudclassroom.mvp.presenter.DisccountCouponPrensent;
import com.velvanex.cloudclassroom.ui.activity.home.LabelsActivity;
import com.velvanex.cloudclassroom.utils.LogUtil;
import com.velvanex.cloudclassroom.widget.dialog.ConversionDialog;
import com.velvanex.cloudclassroom.widget.dialog.CouponDialog;

import java.util.List;

/**
 * @desc : 优惠券
 * 兑换优惠券
 */
public class DiscountCouponActivity extends BaseActivity<DisccountCouponPrensent> implements DisccountCouponView, OnItemClickListener {

    @BindView(R.id.mRcy)
    RecyclerView mRcy;
    @BindView(R.id.ll_import_data)
    LinearLayout llImportData;
    @BindView(R.id.iv_right)
    ImageView mIvRight;
    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.mRcyHead)
    RecyclerView mRcyHead;
    @BindView(R.id.tv_limited_time)
    TextView mTvLimitedTime;
    /**
     * Holds the owned coupons; its header view is added once in initView.
     */
    private DiscountCouponAdapter mAdapter;
    /**
     * Holds the limited-time coupons; it is created in setTimeLayout, which must run before any
     * getData callback uses it.
     */
    private DiscountCouponHorizontalAdapter mTimeAdapter;
    /**
     * Placeholder for an empty owned list, inflated once in initView and reused on each empty
     * response.
     */
    private View notDataView;

    //跳转
    public static Intent newInstate(Context context) {
        // The intent carries no extras, so the screen always starts by loading from the presenter.
        return new Intent(context, DiscountCouponActivity.class);
    }

    @Override
    protected DisccountCouponPrensent initPresenter() {
        return new DisccountCouponPrensent(this, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_discount_coupon;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        mTitleBar.setTitle("我的优惠券");
        // Inflating against the list's parent with attach false takes layout params from that
        // parent but leaves the view unattached, so the adapter can show it.
        notDataView = LayoutInflater.from(getContext()).inflate(R.layout.msv_empty_def_comment, (ViewGroup) mRcy.getParent(), false);
        TextView mTvNoData = (TextView) notDataView.findViewById(R.id.tv_no_data);
        mTvNoData.setText("暂无优惠券");
        mAdapter = new DiscountCouponAdapter(R.layout.activity_coupon_adapter_vertical_new);
        mRcy.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        mRcy.setAdapter(mAdapter);
        View couponView = getPresenter().getHeadView();
        View couponTimeView= getPresenter().getHeadTimeView();
        // Called before getMyCouponList so mTimeAdapter exists by the time getData calls
        // setNewData on it.
        setTimeLayout(couponTimeView);
        // Index 0 puts the presenter's header above the owned coupons.
        mAdapter.addHeaderView(couponView, 0);

        getPresenter().getMyCouponList();
        mAdapter.setOnItemClickListener(this);
    }

    /**
     * 设置限时优惠
     */
    private void setTimeLayout(View couponTimeView) {
        mTimeAdapter = new DiscountCouponHorizontalAdapter(R.layout.activity_coupon_time_adapter);
        mRcyHead.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        mRcyHead.setAdapter(mTimeAdapter);
        mTimeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Position indexes the strip adapter's own data, so a claimed coupon only shows a
                // toast and an unclaimed one is sent to the presenter by id; the outcome arrives
                // in getIsCouponSucced.
                List<CouponBean.coupon> list = adapter.getData();
                if (list.get(position).isReceiveStatus()) {//已领取
                    ToastUtils.show("您已经领过了优惠券");
                } else {
                    getPresenter().receive(list.get(position).getId());
                }
            }
        });
    }


    /**
     * 兑换优惠券
     */
    @OnClick({R.id.ll_import_data})
    public void OnclickItem(View view) {
        // Only ll_import_data is bound to this handler.
        switch (view.getId()) {
            case R.id.ll_import_data:
                ConversionDialog dialog = new ConversionDialog(this);
                // The dialog returns the typed code, which goes to getExchange; its result arrives
                // in getDataConversion.
                dialog.getRedeemCode(new ConversionDialog.RedeemCode() {
                    @Override
                    public void getScore(String s) {
                        getPresenter().getExchange(s);
                        LogUtil.i("getRedeemCode" + s);
                    }
                });
                dialog.show();
                break;
        }
    }

    /**
     * 优惠券列表 请求结果
     */
    @Override
    public void getData(CouponBean json) {
        List<CouponBean.coupon> list = json.getCoupon();
        List<CouponBean.myCoupon> myCoupon = json.getMyCoupon();//我的优惠券
        mTimeAdapter.setNewData(list);
        // Label and strip follow the same count: with 0 limited-time coupons both are GONE, with 1
        // or more both are VISIBLE.
        if (list.size() > 0) {
            mTvLimitedTime.setVisibility(View.VISIBLE);
        } else {
            mTvLimitedTime.setVisibility(View.GONE);
        }
        if (list.size() == 0) {
            mRcyHead.setVisibility(View.GONE);
        } else {
            mRcyHead.setVisibility(View.VISIBLE);
        }
        // An empty owned list only sets the placeholder; setNewData runs only when there is at
        // least one owned coupon.
        if (myCoupon.size() == 0) {
            mAdapter.setEmptyView(notDataView);
        } else {
            mAdapter.setNewData(myCoupon);
        }
    }

    /**
     * 是否领取成功
     *
     * @param isSuccess 是否领取成功
     */
    @Override
    public void getIsCouponSucced(boolean isSuccess) {
        // Reloads whatever isSuccess says, so the strip's claimed flags and the owned list both
        // come from a fresh response.
        getPresenter().getMyCouponList();
    }


    /**
     * @desc : 优惠券兑换接口回调
     */
    @Override
    public void getDataConversion(CouponConversionBean bean) {

        //获取到数据刷新
        //  有弹窗输入优惠券获取的，刷新优惠券
        getPresenter().getMyCouponList();
        // The reload request is already sent before the dialog opens; the dialog only shows the
        // favorable price from the exchange response.
        int favorablePrice = bean.getFavorablePrice();

        CouponDialog dialog = new CouponDialog( this, favorablePrice);
        dialog.setOnClickItem(new CouponDialog.onClickItem() {
            @Override
            public void OnclickItem() {

            }
        });
        dialog.show();

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Every owned coupon opens the same course listing with fixed arguments, whatever the
        // position.
        startActivity(LabelsActivity.newInState(this, 2, 2, "热门课程"));
    }

    @Override
    public void getError(Throwable t) {

    }

}
