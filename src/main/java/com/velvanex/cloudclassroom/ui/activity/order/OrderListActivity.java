/*
 * Shows the user's orders as two swipeable tabs, each backed by its own CommOrderFragment.
 * initData builds one fragment per tab title, passes the tab index in its arguments, gives the
 * list to a pager adapter and links the sliding tab strip to the pager. The presenter is created,
 * but both view callbacks have empty bodies here.
 */
package com.velvanex.cloudclassroom.ui.activity.order;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.hjq.bar.TitleBar;
import com.velvanex.cloudclassroom.R;
import com.velvanex.cloudclassroom.adapter.ViewpagerAdapter;
import com.velvanex.cloudclassroom.base.BaseActivity;
import com.velvanex.cloudclassroom.mvp.interfaces.OrderListView;
import com.velvanex.cloudclassroom.mvp.modle.order.MyOrderBean;
import com.velvanex.cloudclassroom.mvp.presenter.OrderListPresent;
import com.velvanex.cloudclassroom.ui.fragment.order.CommOrderFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Class：OrderListActivity
 * Function：我的订单
 */

public class OrderListActivity extends BaseActivity<OrderListPresent> implements OrderListView {

    @BindView(R.id.title_bar)
    TitleBar title_bar;
    @BindView(R.id.id_tab)
    SlidingTabLayout idTab;
    @BindView(R.id.id_vp)
    ViewPager viewPager;
    private List<Fragment> fragments;
    /**
     * The length of this array sets how many fragments are built, and its order sets each tab's
     * index.
     */
    private String[] mData = {"已支付", "未支付"};
    private ViewpagerAdapter mAdapter;

    @Override
    protected OrderListPresent initPresenter() {
        return new OrderListPresent(this, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_list;
    }

    @Override
    protected void initView() {
        title_bar.setTitle("订单记录");
    }

    @Override
    protected void initData() {
        fragments = new ArrayList<>();
        mAdapter = new ViewpagerAdapter(getSupportFragmentManager(), fragments, mData);
        for (int i = 0; i < mData.length; i++) {
            CommOrderFragment examFragment = new CommOrderFragment();
            Bundle bundle = new Bundle();
            // Each fragment receives its tab under "key": 0 for the first title, 1 for the second.
            bundle.putInt("key", i);
            examFragment.setArguments(bundle);
            fragments.add(examFragment);
        }
        viewPager.setAdapter(mAdapter);
        // The tab strip reads its titles from the pager's adapter, so the adapter must be set on
        // the pager first.
        idTab.setViewPager(viewPager);
    }


    @Override
    public void getData(ArrayList<MyOrderBean> myOrderBeans) {

    }

    @Override
    public void getError(Throwable e) {

    }
}
