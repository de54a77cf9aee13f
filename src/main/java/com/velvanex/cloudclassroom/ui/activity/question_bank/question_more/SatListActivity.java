/*
 * Lists past-paper or mock-exam sets for one subject, fetched page by page through SatPresenter
 * and shown in a RecyclerView with pull-to-refresh and load-more. initView reads the subject id
 * and the list type from the intent and requests page 1. The presenter answers through getsatData,
 * which replaces or appends rows and advances mPage, or through getError. In type 1, tapping an
 * item checks a local cache for a stored paper: if one exists the result screen opens, otherwise
 * the answering screen opens. A SubmitFinshEveat event, refresh and load-more all reuse the same
 * getsatList call with mPage and pageAll.
 */
package com.velvanex.cloudclassroom.ui.activity.question_bank.question_more;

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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hjq.bar.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.velvanex.cloudclassroom.R;
import com.velvanex.cloudclassroom.adapter.SatListAdapter;
import com.velvanex.cloudclassroom.base.BaseActivity;
import com.velvanex.cloudclassroom.mvp.interfaces.SatView;
import com.velvanex.cloudclassroom.mvp.modle.event.SubmitFinshEveat;
import com.velvanex.cloudclassroom.mvp.modle.question_bank.list.QuestionBankBean;
import com.velvanex.cloudclassroom.mvp.modle.sat.SynthesizeBean;
import com.velvanex.cloudclassroom.mvp.modle.sat.submit.SubmitBean;
import com.velvanex.cloudclassroom.mvp.presenter.SatPresenter;
import com.velvanex.cloudclassroom.support.AcacheData;
import com.velvanex.cloudclassroom.ui.activity.question_bank.exercise.SyntheticalQuestionActivity;
import com.velvanex.cloudclassroom.ui.activity.question_bank.result.CorrectResultActivity;
import com.velvanex.cloudclassroom.utils.ACache;
import com.velvanex.cloudclassroom.utils.LogUtil;
import com.velvanex.cloudclassroom.utils.SpUtils;
import com.youyan.gear.utils.GsonUtil;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;

public class SatListActivity extends BaseActivity<SatPresenter> implements SatView, OnItemClickListener,
        OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.mRcy)
    RecyclerView mRcy;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout mSrl;
    private int mSubjectId;
    /**
     * Static, so it is shared by every instance and holds the value last set by initView;
     * onItemClick and startExamYoukonw read it to choose behaviour and the entrance extra.
     */
    public static int type;
    private SatListAdapter mAdapter;
    /**
     * Next page to request, starting at 1; getsatData increments it after each response, and
     * refresh or the event resets it to 1.
     */
    private int mPage = 1;
    /**
     * Page size sent with each request; a response with fewer rows than this is treated as the
     * last page.
     */
    private int pageAll = 10;
    /**
     * Empty-state view, shown only when page 1 comes back with no rows.
     */
    private View notDataView;

    private SubmitBean mSubmitData;
    private String mSubMit;
    private String mPager;
    private SynthesizeBean mData;

    public static Intent newInState(Context context, int type, int subjectId) {
        Intent intent = new Intent(context, SatListActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("subjectId", subjectId);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_satactivity;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected SatPresenter initPresenter() {
        return new SatPresenter(this, this);
    }

    @Override
    protected void initView() {
        mSubjectId = getIntent().getIntExtra("subjectId", -1);
        type = getIntent().getIntExtra("type", -1);
        // Any type other than 1, including the -1 default, gets the mock-exam title.
        if (type == 1) {
            mTitleBar.setTitle("真题演练");
        } else {
            mTitleBar.setTitle("模拟考试");
        }
        mAdapter = new SatListAdapter(R.layout.activity_sat_list);
        mRcy.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mRcy.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
        // The refresh layout's own pull-up loading is turned off; paging runs through the
        // adapter's load-more module set up in initLoadMore.
        mSrl.setEnableLoadMore(false);
        getPresenter().getsatList(AcacheData.getId(getContext()), mSubjectId, type, mPage, pageAll);
        // Inflated against the RecyclerView's parent for its layout params but not attached;
        // getsatData hands it to the adapter when page 1 is empty.
        notDataView = LayoutInflater.from(getContext()).inflate(R.layout.msv_empty_def_comment, (ViewGroup) mRcy.getParent(), false);
        ((TextView) notDataView.findViewById(R.id.tv_no_data)).setText("暂无数据");
        mSrl.setOnRefreshListener(this);
        mSrl.setOnLoadMoreListener(this);
        initLoadMore();
    }

    //集成上拉加载
    private void initLoadMore() {
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(new com.chad.library.adapter.base.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Requests mPage as it stands, because getsatData already advanced it after the
                // previous page.
                getPresenter().getsatList(AcacheData.getId(getContext()), mSubjectId, type, mPage, pageAll);
            }
        });
        //是否自动加载更多
        mAdapter.getLoadMoreModule().setAutoLoadMore(true);
        //设置当内容不满一页的时候，是否需要自动加载下一页
        mAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
    }

    @Override
    public void getError(Throwable e) {
        //加载错误
        mAdapter.getLoadMoreModule().setEnableLoadMore(true);
        // loadMoreFail leaves mPage unchanged, so a retry from the footer requests the same page
        // again.
        mAdapter.getLoadMoreModule().loadMoreFail();
    }

    @Override
    public void getsatData(ArrayList<QuestionBankBean> data) {
        // Example with pageAll 10: if page 1 returns 0 rows, the empty view shows. If page 1
        // returns 10 rows, they replace the list, load-more stays open and mPage becomes 2. If
        // page 2 then returns 4 rows, they are appended, loadMoreEnd stops further loading and
        // mPage becomes 3.
        if (data.size() <= 0 && mPage == 1) {
            mAdapter.setNewData(data);
            mAdapter.setEmptyView(notDataView);
        } else {
            if (mPage == 1) {
                mAdapter.setNewData(data);
            } else {
                mAdapter.addData(data);
            }
        }
        if (data.size() < pageAll) {
            //加载数据到底
            mAdapter.getLoadMoreModule().loadMoreEnd();
        } else {
            mAdapter.getLoadMoreModule().loadMoreComplete();
        }
        mPage++;
        LogUtil.i("数据是" + data.size());
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        QuestionBankBean item = (QuestionBankBean) adapter.getData().get(position);
        int categoryId = item.getCategoryId();
        // Only type 1 reacts to taps; for any category, including 54, the item goes to
        // startExamYoukonw.
        if (type == 1) {
            //真题演练
            if (categoryId == 54) {
                startExamYoukonw(item);
            } else {
                startExamYoukonw(item);
            }
        }
    }

    public void startExamYoukonw(QuestionBankBean item) {
        if (item == null) {
            return;
        }
        int id = item.getId();
        // Cache keys join a prefix, the paper id and this user id (for paper 37,
        // "sat_appraisal_paper37" followed by the user id), so attempts are kept per user and per
        // paper.
        String userId = SpUtils.getUserId(getContext());
        //首次提交进行判断
        if (ACache.get(getContext()).getAsString("sat_appraisal_paper" + id + userId) != null) {
            //二次提交
            mSubMit = ACache.get(getContext()).getAsString("sat_appraisal_submit" + id + userId);
            // The paper JSON is read a second time, and both cached strings are parsed and the
            // result screen opened with patternType 2 only when it is present.
            mPager = ACache.get(getContext()).getAsString("sat_appraisal_paper" + id + userId);
            if (mPager != null) {
                mData = GsonUtil.fromJson(mPager, SynthesizeBean.class);
                mSubmitData = GsonUtil.fromJson(mSubMit, SubmitBean.class);
                // The submission's recorded user time is passed on along with the parsed paper and
                // answers.
                Intent intent = CorrectResultActivity.newInState(
                        getContext(), mData, mSubmitData, mSubmitData.getUserTime());
                intent.putExtra("entrance", type);
                //PatternType（1首次提交  2二次）
                intent.putExtra("patternType", 2);
                intent.putExtra("subJectId", item.getCategoryId());
                intent.putExtra("pagerId", item.getId());
                startActivity(intent);
            }
        } else {
            //首次提交 PatternType（1首次提交  2二次）
            Intent intent = SyntheticalQuestionActivity.newInstate(getContext());
            // With no cached paper, this is a first attempt, so the answering screen opens with
            // patternType 1, the entrance type, the paper id and the category id.
            intent.putExtra("patternType", 1);
            intent.putExtra("entrance", type);
            intent.putExtra("pagerId", item.getId());
            intent.putExtra("subJectId", item.getCategoryId());
            startActivity(intent);
        }
    }

    //二次提交后刷新数据
    @Subscribe
    public void getEvent(SubmitFinshEveat eveat) {
        // This reloads from the first page, so mPage is reset here.
        mPage = 1;
        // getsatData replaces the adapter's rows when page 1 arrives, so rows from before the
        // submission are not kept.
        getPresenter().getsatList(AcacheData.getId(getContext()), mSubjectId, type, mPage, pageAll);
        mAdapter.notifyDataSetChanged();
    }

    //下拉刷新
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        mPage = 1;
        // Restores the page size to 10 along with the page, then waits one second before
        // requesting page 1.
        pageAll = 10;
        refreshLayout.getLayout().postDelayed(new Runnable() {
            @Override
            public void run() {
                getPresenter().getsatList(AcacheData.getId(getContext()), mSubjectId, type, mPage, pageAll);
                // finishRefresh is called right after the request is issued, not when getsatData
                // receives the rows.
                refreshLayout.finishRefresh();
            }
        }, 1000);
    }

    //上拉加载更多
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // mPage is advanced here, before the delayed request is sent.
        mPage = mPage + 1;
        refreshLayout.getLayout().postDelayed(new Runnable() {
            @Override
            public void run() {
                getPresenter().getsatList(AcacheData.getId(getContext()), mSubjectId, type, mPage, pageAll);
                // As with refresh, the footer is closed right after the request is issued.
                refreshLayout.finishLoadMore();
            }
        }, 1000);
    }
}
