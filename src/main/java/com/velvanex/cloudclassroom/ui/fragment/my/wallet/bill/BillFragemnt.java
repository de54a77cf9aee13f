/*
 * Shows a paged list of bill records for one category id and year. initView reads "Id" and
 * "yearData" and requests page 1. Pull-to-refresh, load-more and a BillEvent all request data
 * through setData, which asks BillPrensent for page mPage. The presenter replies through getData,
 * which replaces or appends the rows, ends or completes load-more, and advances mPage, or through
 * getError, which stops the spinner and marks load-more as failed.
 */
package com.velvanex.cloudclassroom.ui.fragment.my.wallet.bill;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.velvanex.cloudclassroom.R;
import com.velvanex.cloudclassroom.adapter.BilAdapter;
import com.velvanex.cloudclassroom.base.BaseFragment;
import com.velvanex.cloudclassroom.mvp.interfaces.BillView;
import com.velvanex.cloudclassroom.mvp.modle.event.BillEvent;
import com.velvanex.cloudclassroom.mvp.modle.wallet.BillBean;
import com.velvanex.cloudclassroom.mvp.presenter.BillPrensent;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class BillFragemnt extends BaseFragment<BillPrensent> implements BillView {
    @BindView(R.id.mRcy)
    RecyclerView mRcy;
    @BindView(R.id.mSrl)
    SwipeRefreshLayout mSrl;
    private BilAdapter mAdapter;
    /**
     * mPage is the 1-based page to request next. Resetting it to 1 makes getData replace the rows
     * instead of appending.
     */
    private int mPage = 1;
    /**
     * mAllPage is sent as the page size and compared with each response's length to detect the
     * last page.
     */
    private int mAllPage = 10;
    private int mId;
    private String yearData;
    private View notDataView;

    @Override
    protected BillPrensent initPresenter() {
        return new BillPrensent(getActivity(), this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_bill;
    }

    @Override
    protected void initView() {
        mId = getArguments().getInt("Id");
        yearData = getArguments().getString("yearData");
        mSrl.setRefreshing(true);
        // mAdapter is assigned only below, and getData uses it, so the reply to this request must
        // not arrive synchronously from this call.
        getPresenter().balanceHistory(yearData, mId, mPage, mAllPage);
        mAdapter = new BilAdapter(R.layout.activity_withdrawal_record_list);
        mRcy.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mRcy.setAdapter(mAdapter);
        // Inflated with mRcy's parent only for layout params and not attached to it. It is used
        // later as the adapter's empty view.
        notDataView = LayoutInflater.from(getContext()).inflate(R.layout.msv_empty_def_comment, (ViewGroup) mRcy.getParent(), false);
        TextView mTvNoData = notDataView.findViewById(R.id.tv_no_data);
        mTvNoData.setText("暂无数据");
        initRefreshLayout();
        initLoadMore();
    }

    private void initRefreshLayout() {
        mSrl.setColorSchemeColors(Color.rgb(47, 223, 189));
        mSrl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts at page 1, so the reply replaces the list.
                mPage = 1;
                setData();
            }
        });
    }

    private void initLoadMore() {
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Requests the current mPage, which the last getData has already advanced.
                setData();
            }
        });
        mAdapter.getLoadMoreModule().setAutoLoadMore(true);
        //当自动加载开启，同时数据不满一屏时，是否继续执行自动加载更多
        mAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
    }


    @Override
    public void getError(Throwable throwable) {
        mSrl.setRefreshing(false);
        // Load-more is re-enabled before being marked failed, so the user can trigger a retry.
        mAdapter.getLoadMoreModule().setEnableLoadMore(true);
        mAdapter.getLoadMoreModule().loadMoreFail();
    }


    @Override
    protected void initData() {

    }

    @Override
    public void getData(BillBean billBean) {
        mSrl.setRefreshing(false);
        List<BillBean.listData> list = billBean.getList();
        // An empty first page replaces the adapter data and shows notDataView.
        if (list.size() <= 0 && mPage == 1) {
            mAdapter.setNewData(list);
            mAdapter.setEmptyView(notDataView);
        } else {
            if (mPage == 1) {
                mAdapter.setNewData(list);
            } else {
                mAdapter.addData(list);
            }
        }
        // With a page size of 10, a reply of 7 rows ends load-more, while 10 rows completes it and
        // allows the next page. A last page of exactly 10 rows triggers one more request, and the
        // short reply to that request ends it.
        if (list.size() < mAllPage) {
            mAdapter.getLoadMoreModule().loadMoreEnd();
        } else {
            mAdapter.getLoadMoreModule().loadMoreComplete();
        }
        // Runs after every reply, including an empty first page, which moves mPage to 2.
        mPage++;
    }

    /**
     * A BillEvent switches the year and requests again from page 1.
     */
    @Subscribe
    public void getEvent(BillEvent event) {
        // The new year applies to this request and to every later refresh and load-more request.
        yearData = event.getTime();
        mPage = 1;
        setData();
    }

    private void setData() {
        // Ids 0 and 1 are passed through unchanged, and any other id is sent as 2.
        if (mId == 0) {
            getPresenter().balanceHistory(yearData, 0, mPage, mAllPage);
        } else if (mId == 1) {
            getPresenter().balanceHistory(yearData, 1, mPage, mAllPage);
        } else {
            getPresenter().balanceHistory(yearData, 2, mPage, mAllPage);
        }
    }
}
