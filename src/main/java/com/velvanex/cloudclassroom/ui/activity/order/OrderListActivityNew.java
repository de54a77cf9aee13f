/*
 * Lists the user's orders in one scrolling list with pull-to-refresh and paging. initView sets up
 * the list, requests page 1 and registers the listeners. Each request goes to the presenter, which
 * answers through getData or getError. getData uses mPage to choose between replacing and
 * appending rows, then advances mPage, so the page counter and the adapter's load-more state move
 * together.
 */
package com.velvanex.cloudclassroom.ui.activity.order;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.hjq.bar.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.velvanex.cloudclassroom.R;
import com.velvanex.cloudclassroom.adapter.MyOrderAdapter;
import com.velvanex.cloudclassroom.base.BaseActivity;
import com.velvanex.cloudclassroom.mvp.interfaces.OrderListView;
import com.velvanex.cloudclassroom.mvp.modle.order.MyOrderBean;
import com.velvanex.cloudclassroom.mvp.presenter.OrderListPresent;

import java.util.ArrayList;

/**
 * Class：OrderListActivityNew
 * Function：我的订单(新版本)
 */
public class OrderListActivityNew extends BaseActivity<OrderListPresent> implements OrderListView, OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.title_bar)
    TitleBar title_bar;
    @BindView(R.id.mRcy)
    RecyclerView mRcy;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout srl;
    private MyOrderAdapter mAdapter;
    private TextView tvHead;
    /**
     * Next page to request, starting at 1. getData increments it after every response, so the
     * load-more request asks for the page after the last one received.
     */
    private int mPage = 1;
    /**
     * Page size sent with each request, and the threshold for deciding whether more pages exist.
     */
    private int pageAll = 10;
    private View notDataView;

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
        // Inflated against the list's parent for the right layout parameters but not attached. It
        // is shown only when the first page comes back empty.
        notDataView = LayoutInflater.from(getContext()).inflate(R.layout.msv_empty_def, (ViewGroup) mRcy.getParent(), false);
        tvHead = notDataView.findViewById(R.id.tv_no_data);
        tvHead.setBackgroundResource(R.drawable.bg_order_no_data);
        LinearLayoutManager manager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        mRcy.setLayoutManager(manager);
        mAdapter = new MyOrderAdapter(R.layout.fragment_my_order);
        mRcy.setAdapter(mAdapter);

        getPresenter().myOrderList(1, mPage, pageAll);

        srl.setOnRefreshListener(this);
        srl.setOnLoadMoreListener(this);
        // Pull-up loading on the refresh layout is turned off, so more rows are fetched through
        // the adapter's own load-more module instead.
        srl.setEnableLoadMore(false);
        initLoadMore();
    }

    @Override
    protected void initData() {
    }

    private void initLoadMore() {
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(new com.chad.library.adapter.base.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                getPresenter().myOrderList(1, mPage, pageAll);
            }
        });
        mAdapter.getLoadMoreModule().setAutoLoadMore(true);
        // With this false, the adapter does not ask for more rows while the first page does not
        // fill the screen.
        mAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
    }

    @Override
    public void getError(Throwable e) {
        //      如果请求错误，调用此方法即可，保留原有数据
        mAdapter.getLoadMoreModule().setEnableLoadMore(true);
        // loadMoreFail keeps the rows already shown and lets the user retry. mPage is not advanced
        // here, so a retry asks for the same page.
        mAdapter.getLoadMoreModule().loadMoreFail();
    }

    @Override
    public void getData(ArrayList<MyOrderBean> myOrderBeans) {
        // Example: after the first response mPage is 2, so later responses are appended. A
        // response that arrives with mPage at 1, on the first load or after a refresh, replaces
        // the list.
        if (mPage > 1) {
            if (myOrderBeans.size() > 0) {
                mAdapter.addData(myOrderBeans);
            }
        } else {
            if (myOrderBeans.size() <= 0) {
                mAdapter.setEmptyView(notDataView);
                mAdapter.setNewData(myOrderBeans);
            } else {
                mAdapter.setNewData(myOrderBeans);
            }
        }
        // Example with pageAll at 10: 7 rows marks the last page and loading stops, while exactly
        // 10 rows means another page may follow.
        if (myOrderBeans.size() < pageAll) {
            //如果获取的数据不足pageAll，调用此方法即可
            mAdapter.getLoadMoreModule().loadMoreEnd();
        } else {
            //如果数据完整，调用此方法即可
            mAdapter.getLoadMoreModule().loadMoreComplete();
        }
        mPage++;
    }

    @Override
    public void onRefresh(@NonNull final RefreshLayout refreshLayout) {
        // Paging is reset before the request so getData treats the reply as a fresh first page.
        // The request and finishRefresh run one second later through the layout's postDelayed.
        mPage = 1;
        pageAll = 10;
        refreshLayout.getLayout().postDelayed(new Runnable() {
            @Override
            public void run() {
                getPresenter().myOrderList(1, mPage, pageAll);
                refreshLayout.finishRefresh();
            }
        }, 1000);
    }

    @Override
    public void onLoadMore(@NonNull final RefreshLayout refreshLayout) {
        // Advances the page before the delayed request. This path stays inactive while
        // setEnableLoadMore(false) from initView is in effect.
        mPage++;
        refreshLayout.getLayout().postDelayed(new Runnable() {
            @Override
            public void run() {
                getPresenter().myOrderList(1, mPage, pageAll);
                refreshLayout.finishLoadMore();
            }
        }, 1000);
    }

    /**
     * Builds the intent that opens this screen; it carries no extras.
     */
    public static Intent newInsate(Context context) {
        Intent intent = new Intent(context, OrderListActivityNew.class);
        return intent;
    }
}
