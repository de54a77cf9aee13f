/*
 * Shows a paged list of papers for one subject and entrance, and opens the question activity for a
 * tapped row. The subId and entrance arguments set the filter, and the presenter's getPaperList
 * fetches pages of pageAll rows. Results come back through getData, which replaces the rows or
 * appends them and then advances mPage. Pull-to-refresh and a SatRefreshEvent both reset paging to
 * page 1. The adapter's load-more module requests the next page when the list scrolls to its end.
 */
package com.velvanex.cloudclassroom.ui.fragment.question_bank.more;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.velvanex.cloudclassroom.R;
import com.velvanex.cloudclassroom.adapter.QuestionMoreAdapter;
import com.velvanex.cloudclassroom.base.BaseFragmentLazy;
import com.velvanex.cloudclassroom.mvp.interfaces.FragmentQuestionMoreView;
import com.velvanex.cloudclassroom.mvp.modle.event.SatRefreshEvent;
import com.velvanex.cloudclassroom.mvp.modle.sat.PagerBean;
import com.velvanex.cloudclassroom.mvp.presenter.FragmentQuestionMorePresent;
import com.velvanex.cloudclassroom.ui.activity.question_bank.exercise.SyntheticalQuestionActivity;
import com.velvanex.cloudclassroom.utils.LogUtil;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.jetbrains.annotations.NotNull;

public class FragmentQuestionMore extends BaseFragmentLazy<FragmentQuestionMorePresent> implements FragmentQuestionMoreView, OnRefreshListener, OnItemChildClickListener {
    @BindView(R.id.mRcy)
    RecyclerView mRcy;

    private int mSubId;
    private int mEntrance;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout mSrl;
    /**
     * mPage is 1-based and always names the next page to request; getData increments it after each
     * delivered page.
     */
    private int mPage = 1;
    /**
     * pageAll is the page size sent to the presenter and also the threshold getData uses to decide
     * whether more pages exist.
     */
    private int pageAll = 20;
    private QuestionMoreAdapter mAdapter;
    private View notDataView;


    @Override
    protected FragmentQuestionMorePresent initPresenter() {
        return new FragmentQuestionMorePresent(getActivity(), this);
    }

    @Override
    protected void initView() {
        // A missing argument becomes -1 and is still passed to the presenter, and onItemChildClick
        // then adds no subJectId extra.
        mSubId = getArguments().getInt("subId", -1);
        mEntrance = getArguments().getInt("entrance", -1);
        mAdapter = new QuestionMoreAdapter(R.layout.adapter_question_more);
        mRcy.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        mRcy.setAdapter(mAdapter);
        View view = setFootView();
        // The inflated layout_bottom_15dp view is added as a header, so it sits above the first
        // row even though the method is named setFootView.
        mAdapter.addHeaderView(view);
        // The first page is requested here, before initData installs the load-more listener.
        getPresenter().getPaperList(mSubId, mEntrance, mPage, pageAll);
        mSrl.setOnRefreshListener(this);
        // Bottom load-more on the refresh layout is turned off because paging is handled by the
        // adapter's load-more module.
        mSrl.setEnableLoadMore(false);
        // The empty view is inflated against mRcy's parent for layout params but not attached to
        // it; getData hands it to the adapter only when page 1 is empty.
        notDataView = LayoutInflater.from(getContext()).inflate(R.layout.msv_empty_def_comment, (ViewGroup) mRcy.getParent(), false);
        TextView tv_no_data = notDataView.findViewById(R.id.tv_no_data);
        tv_no_data.setText("暂无数据");

    }

    @Override
    protected void initData() {
        initLoadMore();
        mAdapter.setOnItemChildClickListener(this);


    }

    private void initLoadMore() {
        //加载更多
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Requests whatever mPage currently holds; after a failed load mPage is unchanged,
                // so a retry fetches the same page again.
                getPresenter().getPaperList(mSubId, mEntrance, mPage, pageAll);
            }

        });
        mAdapter.getLoadMoreModule().setAutoLoadMore(true);
        // With this false, a first page shorter than the screen does not trigger an automatic load
        // of page 2.
        mAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_question_more;
    }

    public View setFootView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_bottom_15dp, null);
        return view;
    }


    @Override
    public void getData(ArrayList<PagerBean> list) {
        // An empty first page clears existing rows and sets the empty view. list must not be null.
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
        // Example: with pageAll 20, a page of 12 rows calls loadMoreEnd and stops further paging,
        // while a page of exactly 20 calls loadMoreComplete and allows another request, which may
        // then return 0 rows.
        if (list.size() < pageAll) {
            mAdapter.getLoadMoreModule().loadMoreEnd();
        } else {
            mAdapter.getLoadMoreModule().loadMoreComplete();
        }
        // Runs even when the list is empty, so after an empty page 1 mPage becomes 2 until a
        // refresh resets it.
        mPage++;
        LogUtil.i("数据是" + list.size());
    }

    @Override
    public void getError(Throwable throwable) {
        // mPage is not advanced on failure, so the load-more retry asks for the same page.
        mAdapter.getLoadMoreModule().loadMoreFail();
    }

    @Override
    public void onRefresh(@NonNull @NotNull RefreshLayout refreshLayout) {
        mPage = 1;
        pageAll = 20;
        // The request is sent 1000 ms after the pull, and finishRefresh runs as soon as it is
        // sent, without waiting for getData.
        refreshLayout.getLayout().postDelayed(new Runnable() {
            @Override
            public void run() {
                getPresenter().getPaperList(mSubId, mEntrance, mPage, pageAll);
                refreshLayout.finishRefresh();
            }
        }, 1000);

    }

    @Subscribe
    public void getEvent(SatRefreshEvent event) {
        mPage = 1;
        pageAll = 20;
        getPresenter().getPaperList(mSubId, mEntrance, mPage, pageAll);

    }


    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.ll_out) {
            // position is used directly as an index into the adapter's data, with no offset for
            // the header view.
            ArrayList<PagerBean> data = (ArrayList<PagerBean>) adapter.getData();
            int id = data.get(position).getId();
            Intent intent = SyntheticalQuestionActivity.newInstate(getContext());
            intent.putExtra("patternType", 1);
            intent.putExtra("entrance", mEntrance);
            intent.putExtra("pagerId", id);
            // Only subject ids 1, 4, 16, 15 and 54 are forwarded as subJectId; for any other
            // mSubId the intent carries no subJectId extra at all.
            if (mSubId == 1) {
                intent.putExtra("subJectId", 1);
            } else if (mSubId == 4) {
                intent.putExtra("subJectId", 4);
            } else if (mSubId == 16) {
                intent.putExtra("subJectId", 16);
            } else if (mSubId == 15) {
                intent.putExtra("subJectId", 15);
            } else if (mSubId == 54) {
                intent.putExtra("subJectId", 54);
            }
            startActivity(intent);
        }
    }

}
