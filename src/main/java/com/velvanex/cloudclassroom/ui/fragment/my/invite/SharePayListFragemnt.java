/*
 * Shows a month's invite records as a pinned-header list with pull-to-refresh, in a fragment whose
 * presenter answers each getInviteList call through getData or getError. initView reads the screen
 * type and child level from the arguments, starts with the current year and month, and issues the
 * first request. A swipe or a BillEvent resets the page to 1 and requests again for the stored
 * month. Each non-empty reply builds a fresh PatrolGroupAdapter from the presenter's list, so
 * results replace the earlier rows rather than add to them.
 */
package com.velvanex.cloudclassroom.ui.fragment.my.invite;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.velvanex.cloudclassroom.R;
import com.velvanex.cloudclassroom.adapter.PatrolGroupAdapter;
import com.velvanex.cloudclassroom.base.BaseFragment;
import com.velvanex.cloudclassroom.mvp.interfaces.InviteRecordView;
import com.velvanex.cloudclassroom.mvp.modle.event.BillEvent;
import com.velvanex.cloudclassroom.mvp.modle.share.InvitedToRecordBean;
import com.velvanex.cloudclassroom.mvp.presenter.InviteRecordPrensent;
import com.velvanex.cloudclassroom.utils.DateUtil;
import com.velvanex.cloudclassroom.utils.LogUtil;
import com.velvanex.cloudclassroom.widget.pinnedheader.PinnedHeaderItemDecoration;
import com.velvanex.cloudclassroom.widget.pinnedheader.PinnedHeaderRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class SharePayListFragemnt extends BaseFragment<InviteRecordPrensent> implements InviteRecordView {
    @BindView(R.id.mSrl)
    SwipeRefreshLayout mSrl;
    @BindView(R.id.mRcyList)
    PinnedHeaderRecyclerView mPrRcy;
    @BindView(R.id.tv_no_data)
    TextView mTvNoData;
    /**
     * Page number sent with each request; it starts at 1 and getData advances it after a non-empty
     * reply.
     */
    private int mPage = 1;
    /**
     * Fourth argument of every getInviteList call here; nothing in this fragment compares it
     * against the size of a reply.
     */
    private int mAllPage = 1000;
    /**
     * Month key for requests, built from DateUtil in initView and replaced by the time carried in
     * a BillEvent.
     */
    private String yearData;
    private int mId;
    private int mChildLevel;
    private LinearLayoutManager mLayout;
    private PatrolGroupAdapter mAdapter;

    @Override
    protected void initData() {
    }

    @Override
    protected InviteRecordPrensent initPresenter() {
        return new InviteRecordPrensent(getActivity(), this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_bill_invitation_pay;
    }

    @Override
    protected void initView() {
        mId = getArguments().getInt("screen_type");
        mChildLevel = getArguments().getInt("child_level");
        // Assigned to a String, so this is concatenation: the year text followed by the month
        // text.
        yearData = DateUtil.getYear() + DateUtil.getMonth();
        // The spinner shows until getData or getError turns it off.
        mSrl.setRefreshing(true);
        mTvNoData.setText("暂无数据");
        mLayout = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        mPrRcy.setLayoutManager(mLayout);
        // The click listener reads the mAdapter field at click time, so it uses whichever adapter
        // getData set last.
        initEvent();
        mPrRcy.addItemDecoration(new PinnedHeaderItemDecoration());
        getPresenter().getInviteList(yearData, mId, mPage, mAllPage, mChildLevel);
        initRefreshLayout();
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

    @Override
    public void getError(Throwable e) {
        // Only stops the spinner; the list and the no-data view keep whatever the last successful
        // reply left.
        mSrl.setRefreshing(false);
    }

    /**
     * Delivered by EventBus when a BillEvent is posted; switches the month and reloads from page
     * 1.
     */
    @Subscribe
    public void getEvent(BillEvent event) {
        yearData = event.getTime();
        setData();
    }


    @Override
    public void getData(ArrayList<InvitedToRecordBean> list) {
        mSrl.setRefreshing(false);
        // A null list leaves the views untouched; an empty list shows the no-data text and hides
        // the list.
        if (list != null) {
            if (list.size() <= 0) {
                mTvNoData.setVisibility(View.VISIBLE);
                mPrRcy.setVisibility(View.GONE);
            } else {
                mTvNoData.setVisibility(View.GONE);
                mPrRcy.setVisibility(View.VISIBLE);
                // The presenter turns the records into the raw List that the adapter is given.
                List dataList = getPresenter().getDataList(list);
                LogUtil.i("当前值:" + dataList.size());
                // A new adapter on each reply replaces all previous rows.
                mAdapter = new PatrolGroupAdapter();
                mAdapter.setData(dataList);
                mPrRcy.setAdapter(mAdapter);
                // Counts past the loaded page; the refresh and event paths set it back to 1 before
                // they request again.
                mPage++;
            }
        }
    }

    private void initEvent() {
        // Clicking a pinned header toggles that group's expansion, then scrolls the group to the
        // top of the list.
        mPrRcy.setOnPinnedHeaderClickListener((PinnedHeaderRecyclerView.OnPinnedHeaderClickListener) position -> {
            mAdapter.switchExpand(position);
            mLayout.scrollToPositionWithOffset(position, 0);
        });
    }

    private void setData() {
        // Restarts at page 1 with the current yearData, mId and mChildLevel.
        mPage = 1;
        getPresenter().getInviteList(yearData, mId, mPage, mAllPage, mChildLevel);
    }
}
