/*
 * Shows a month's invite records as a paged list with pull-to-refresh and load-more, fed by a
 * presenter that answers each getInviteList call through getData or getError. initView reads the
 * screen type and child level from the arguments, starts with the current year and month, and
 * requests page 1. Swipes and BillEvents restart at page 1, while load-more requests the current
 * mPage. getData replaces the rows on page 1 and appends them on later pages, then advances mPage
 * so it names the next page to fetch.
 */
package com.velvanex.cloudclassroom.ui.fragment.my.invite;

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
import com.velvanex.cloudclassroom.adapter.InviteAdapter;
import com.velvanex.cloudclassroom.base.BaseFragment;
import com.velvanex.cloudclassroom.mvp.interfaces.InviteRecordView;
import com.velvanex.cloudclassroom.mvp.modle.event.BillEvent;
import com.velvanex.cloudclassroom.mvp.modle.share.InvitedToRecordBean;
import com.velvanex.cloudclassroom.mvp.presenter.InviteRecordPrensent;
import com.velvanex.cloudclassroom.utils.DateUtil;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;

/**
 * 描述:邀请记录页面
 */
public class StairListFragemnt extends BaseFragment<InviteRecordPrensent> implements InviteRecordView {
    @BindView(R.id.mRcy)
    RecyclerView mRcy;
    @BindView(R.id.mSrl)
    SwipeRefreshLayout mSrl;
    private InviteAdapter mAdapter;
    private int mPage = 1;
    /**
     * Page size: a reply shorter than this ends load-more.
     */
    private int mAllPage = 10;
    private String yearData;
    /**
     * Empty view given to the adapter when page 1 comes back with no rows; it is inflated once in
     * initView.
     */
    private View notDataView;
    private int mId;
    private int mChildLevel;

    @Override
    protected void initData() {
    }

    @Override
    protected InviteRecordPrensent initPresenter() {
        return new InviteRecordPrensent(getActivity(), this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_bill;
    }

    @Override
    protected void initView() {
        mId = getArguments().getInt("screen_type");
        mChildLevel = getArguments().getInt("child_level");
        yearData = DateUtil.getYear() + DateUtil.getMonth();
        mSrl.setRefreshing(true);
        mRcy.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mAdapter = new InviteAdapter(R.layout.activity_invite_record_one_list);
        mRcy.setAdapter(mAdapter);
        getPresenter().getInviteList(yearData, mId, mPage, mAllPage, mChildLevel);
        initRefreshLayout();
        initLoadMore();
        // Inflated against the list's parent with attachToRoot false, so it gets layout params
        // from that parent without being added to it.
        notDataView = LayoutInflater.from(getContext()).inflate(R.layout.msv_empty_def_comment, (ViewGroup) mRcy.getParent(), false);
        TextView mTvNoData = notDataView.findViewById(R.id.tv_no_data);
        mTvNoData.setText("暂无数据");
    }

    private void initRefreshLayout() {
        mSrl.setColorSchemeColors(Color.rgb(47, 223, 189));
        mSrl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mPage = 1;
                setData();
            }
        });
    }

    private void initLoadMore() {
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Uses mPage as the last getData left it, which is the next page not yet loaded.
                getPresenter().getInviteList(yearData, mId, mPage, mAllPage, mChildLevel);
            }
        });
        //设置加载更多的状态
        //当数据不满一页的时候，是否预加载
        mAdapter.getLoadMoreModule().setAutoLoadMore(true);
        mAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
    }

    @Override
    public void getError(Throwable e) {
        mSrl.setRefreshing(false);
        // An mPage above 1 means a load-more was in flight, so its footer switches to the failed
        // state; a failed first page only stops the spinner.
        if (mPage > 1) {
            mAdapter.getLoadMoreModule().loadMoreFail();
        }
    }

    @Subscribe
    public void getEvent(BillEvent event) {
        yearData = event.getTime();
        setData();
    }

    @Override
    public void getData(ArrayList<InvitedToRecordBean> list) {
        mSrl.setRefreshing(false);
        // For example, page 1 with 0 rows clears the list and shows notDataView, page 1 with 4
        // rows replaces the list, and page 3 with 10 rows is appended.
        if (list.size() <= 0 && mPage == 1) {
            mAdapter.setNewData(list);
            mAdapter.setEmptyView(notDataView);
        } else if (mPage == 1) {
            mAdapter.setNewData(list);
        } else {
            mAdapter.addData(list);
        }
        // With mAllPage at 10, a reply of 7 rows ends load-more, while exactly 10 rows lets
        // another page be requested.
        if (list.size() < mAllPage) {
            //完成
            mAdapter.getLoadMoreModule().loadMoreEnd();
        } else {
            //完成
            mAdapter.getLoadMoreModule().loadMoreComplete();
        }
        // Advanced after every reply, including an empty one, so the next load-more asks for the
        // following page.
        mPage++;
    }

    private void setData() {
        mPage = 1;
        getPresenter().getInviteList(yearData, mId, mPage, mAllPage, mChildLevel);
    }
}
