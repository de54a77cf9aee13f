/*
 * Lazily loaded fragment that lists order coupons. initView asks the presenter for coupon data,
 * then builds a vertical list backed by OrderCouponAdapter. The presenter answers through the
 * CouponFragmentView callback getData, which hands the enabled coupons to that adapter. mAdapter
 * is assigned only after the request is issued, so the reply must arrive after initView returns.
 */
package com.velvanex.cloudclassroom.ui.fragment.order.coupon;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.velvanex.cloudclassroom.R;
import com.velvanex.cloudclassroom.adapter.OrderCouponAdapter;
import com.velvanex.cloudclassroom.base.BaseFragmentLazy;
import com.velvanex.cloudclassroom.mvp.interfaces.CouponFragmentView;
import com.velvanex.cloudclassroom.mvp.modle.coupon.OderCouponBean;
import com.velvanex.cloudclassroom.mvp.presenter.CouponFragmentPrensent;

import java.util.List;

public class CouponCommtFragment extends BaseFragmentLazy<CouponFragmentPrensent> implements CouponFragmentView {

    @BindView(R.id.mRcy)
    RecyclerView mRcy;
    private OrderCouponAdapter mAdapter;

    @Override
    protected CouponFragmentPrensent initPresenter() {
        return new CouponFragmentPrensent(getActivity(),this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_coupon;
    }

    @Override
    protected void initView() {
        // The value 143 is passed unchanged to the presenter.
        getPresenter().getReceive(143);
        mRcy.setLayoutManager(new LinearLayoutManager(getContext(),RecyclerView.VERTICAL,false));
        mAdapter = new OrderCouponAdapter(R.layout.activity_coupon_adapter_vertical_order, 2);
        mRcy.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void getError(Throwable e) {

    }

    @Override
    public void getData(OderCouponBean bean) {
      bean.getDisables();
      List<OderCouponBean.enable> enable = bean.getEnable();
      // setNewData replaces the adapter's whole list, so each reply overwrites the previous one
      // instead of appending. Only the enabled group from the bean is displayed.
      mAdapter.setNewData(enable);
    }
}
