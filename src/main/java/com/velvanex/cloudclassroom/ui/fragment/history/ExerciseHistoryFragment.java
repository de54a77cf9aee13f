/*
 * Shows a paged history of exercise papers for one subject. initView requests page 1,
 * pull-to-refresh restarts from page 1 after a one-second delay, and the adapter's load-more
 * module requests further pages. Every successful page arrives at getData, which replaces or
 * appends rows according to mPage and then advances mPage; getError marks load-more failed and
 * stops the refresh spinner. Tapping a row asks the presenter for that paper's analysis when
 * logged in, otherwise it opens login. The analysis comes back through getPagerData, which starts
 * CorrectResultActivity.
 */
package com.velvanex.cloudclassroom.ui.fragment.history;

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
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.velvanex.cloudclassroom.R;
import com.velvanex.cloudclassroom.adapter.ExerciseHistoryAdapter;
import com.velvanex.cloudclassroom.base.BaseFragmentLazy;
import com.velvanex.cloudclassroom.mvp.interfaces.ExerciseHistoryView;
import com.velvanex.cloudclassroom.mvp.modle.history.PaperListBean;
import com.velvanex.cloudclassroom.mvp.modle.sat.SynthesizeBean;
import com.velvanex.cloudclassroom.mvp.modle.sat.submit.SubmitBean;
import com.velvanex.cloudclassroom.mvp.presenter.ExerciseHistoryPresent;
import com.velvanex.cloudclassroom.ui.activity.login.LoginActivity;
import com.velvanex.cloudclassroom.ui.activity.question_bank.result.CorrectResultActivity;
import com.velvanex.cloudclassroom.utils.LogUtil;
import com.velvanex.cloudclassroom.utils.SpUtils;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

/**
* 功能描述：历史练习记录
*/
public class ExerciseHistoryFragment extends BaseFragmentLazy<ExerciseHistoryPresent> implements ExerciseHistoryView, OnRefreshListener, OnItemClickListener {
    @BindView(R.id.mRcy)
    RecyclerView mRcy;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout mSrl;

    private ExerciseHistoryAdapter mAdapter;

    /**
     * Subject id from the arguments, sent with every page request and passed on to the result
     * screen.
     */
    private int mSubId;
    /**
     * Next page to request, starting at 1 and advanced after each successful response.
     */
    private int mPage = 1;
    /**
     * Page size of 20, also used as the threshold for detecting the last page.
     */
    private int pageAll = 20;
    private View notDataView;
    /**
     * Taken from the last tapped row and read later when the analysis arrives.
     */
    private int paperType;
    @Override
    protected ExerciseHistoryPresent initPresenter() {
        return new ExerciseHistoryPresent(getActivity(), this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_exercise_history;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // Arguments must be set before this runs, or getArguments returns null; a missing subId
        // key falls back to 54.
        mSubId = getArguments().getInt("subId",54);
        mAdapter = new ExerciseHistoryAdapter(R.layout.adapter_exercise_history);
        mRcy.setLayoutManager(new LinearLayoutManager(getContext(),RecyclerView.VERTICAL,false));
        mRcy.setAdapter(mAdapter);
        // The last argument is true for this initial load and for refresh, and false for
        // load-more.
        getPresenter().paperHistoryList(mSubId,mPage,pageAll,true);
        mAdapter.setOnItemClickListener(this);
        mSrl.setOnRefreshListener(this);
        // SmartRefreshLayout's own load-more is off, so paging goes only through the adapter's
        // load-more module.
        mSrl.setEnableLoadMore(false);
        // Inflated against the RecyclerView's parent without attaching it, then used as the empty
        // view when the first page is empty.
        notDataView = LayoutInflater.from(getContext()).inflate(R.layout.msv_empty_def_comment, (ViewGroup) mRcy.getParent(), false);
        TextView tvNoContent= notDataView.findViewById(R.id.tv_no_data);
        tvNoContent.setText("暂无数据");
        initLoadMore();
    }

    private void initLoadMore() {
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Uses mPage as already advanced by the previous getData.
                getPresenter().paperHistoryList(mSubId,mPage,pageAll,false);
            }
        });
        mAdapter.getLoadMoreModule().setAutoLoadMore(true);
        // When the first page does not fill the screen, no further page is requested
        // automatically.
        mAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
    }


    @Override
    public void getData(ArrayList<PaperListBean> bean) {
        // With 0 rows on page 1 the list is cleared and the empty view is shown; other page-1
        // results replace the list; later pages are appended.
        if (bean.size() <= 0 && mPage == 1) {
            //设置空布局
            mAdapter.setNewData(bean);
            mAdapter.setEmptyView(notDataView);
        } else if (mPage == 1) {
            mAdapter.setNewData(bean);
        } else {
            mAdapter.addData(bean);
        }

        // A full page may have more after it. For example, 20 rows call loadMoreComplete and the
        // next request asks for page 2, while 7 rows call loadMoreEnd and stop paging.
        if (bean.size() < pageAll) {
            mAdapter.getLoadMoreModule().loadMoreEnd();
        } else {
            mAdapter.getLoadMoreModule().loadMoreComplete();
        }
        // Advances even after an empty or short page.
        mPage++;
        mSrl.finishRefresh();
        LogUtil.i("数据是" + bean.size());
    }

    @Override
    public void getPagerData(SynthesizeBean bean) {
        // The record supplies the user's time; the paper id comes from the paper object.
        SubmitBean beanTwo = bean.getRecord();
        int userTime = beanTwo.getUserTime();
        int id = bean.getPaper().getId();
        Intent intent = CorrectResultActivity.newInState(getContext(), bean, beanTwo, userTime);
        intent.putExtra("entrance", paperType);
        intent.putExtra("subJectId", mSubId);
        intent.putExtra("pagerId", id);
        startActivity(intent);
    }

    @Override
    public void onRefresh(@NonNull @NotNull final RefreshLayout refreshLayout) {
        // Refresh is dropped while load-more is in flight, so the two cannot both change mPage.
        if (mAdapter.getLoadMoreModule().isLoading()) {
            refreshLayout.finishRefresh();
            return;
        }
        mPage = 1;
        pageAll = 20;
        // mPage is reset at once, but the request is sent after 1000 ms.
        refreshLayout.getLayout().postDelayed(new Runnable() {
            @Override
            public void run() {
                getPresenter().paperHistoryList(mSubId,mPage,pageAll,true);
            }
        }, 1000);
    }

    @Override
    public void getError(Throwable e) {
        // The load-more footer shows failure and the refresh spinner stops; loaded rows are kept.
        mAdapter.getLoadMoreModule().loadMoreFail();
        mSrl.finishRefresh();
    }

    /**
     * 历史做题的那几张套进入到答案解析界面
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        PaperListBean item = (PaperListBean) adapter.getData().get(position);
        int recordId = item.getRecordId();
        int paperId = item.getPaperId();
        // Kept in a field because getPagerData sends it as the entrance extra.
        paperType = item.getPaperType();
        // Analysis is requested only for a logged-in user; otherwise the login screen opens.
        if(SpUtils.isLogin(getContext())){
            getPresenter().checkAnalysis(paperType,paperId,recordId);
        }else{
            startActivity(LoginActivity.newInState(getContext()));
        }

    }
}
