/*
 * Shows a study report for one subject and lets the user start exercises from it. initView reads
 * the subject id, sets up two non-scrolling knowledge lists whose head and child taps both go to
 * goToExercise, and asks the presenter for the report when logged in. The view callback getData
 * takes the returned StudyReportBean and fills both lists, three counters and two seven-column
 * charts. Pull-to-refresh asks for the same report again after a one-second delay, and load-more
 * is turned off.
 */
package com.velvanex.cloudclassroom.ui.fragment.question_bank.report;

import android.content.Intent;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.velvanex.cloudclassroom.R;
import com.velvanex.cloudclassroom.adapter.question.CutSelectAdapter;
import com.velvanex.cloudclassroom.adapter.question.SectionAdapterTwo;
import com.velvanex.cloudclassroom.adapter.question.SectionSecondAdapter;
import com.velvanex.cloudclassroom.base.BaseFragmentLazy;
import com.velvanex.cloudclassroom.mvp.interfaces.ReportSecondView;
import com.velvanex.cloudclassroom.mvp.modle.mycollect.KnowledgeBean;
import com.velvanex.cloudclassroom.mvp.modle.studyreport.StudyReportBean;
import com.velvanex.cloudclassroom.mvp.presenter.ReportSecondPresent;
import com.velvanex.cloudclassroom.ui.activity.login.LoginActivity;
import com.velvanex.cloudclassroom.ui.activity.question_bank.exercise.SyntheticalQuestionActivity;
import com.velvanex.cloudclassroom.utils.LogUtil;
import com.velvanex.cloudclassroom.utils.SpUtils;
import com.velvanex.cloudclassroom.widget.barchartTwo.ChartView;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class ReportSecondFragment extends BaseFragmentLazy<ReportSecondPresent> implements ReportSecondView, OnRefreshListener {


    @BindView(R.id.chart_view)
    ChartView mChartView;
    @BindView(R.id.mRcy)
    RecyclerView mRcy;
    @BindView(R.id.mRcyTwo)
    RecyclerView mRcyTwo;
    @BindView(R.id.tv_answer_number)
    TextView tvAnswerNumber;
    @BindView(R.id.tv_exercise_question)
    TextView tvExerciseQuestion;
    @BindView(R.id.tv_accuracy)
    TextView tvAccuracy;
    @BindView(R.id.chart_view_accuracy)
    ChartView mChartViewAccuracy;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout mSr;
    /**
     * Knowledge nodes for the first list; a new list is built on every getData call that carries a
     * non-null knowList.
     */
    private List<BaseNode> mList;
    private SectionSecondAdapter mAdapter;
    /**
     * Nodes for the second list, taken from knowRemainList and replaced in the same way as mList.
     */
    private List<BaseNode> mTwoList;
    private SectionAdapterTwo mAdapterTwo;

    /**
     * Subject id from the "subId" argument; it is sent with each report request and, for ids 1, 4
     * and 16, passed on as the exercise subject.
     */
    private int mSubId;

    @Override
    protected ReportSecondPresent initPresenter() {
        return new ReportSecondPresent(getActivity(), this);
    }



    @Override
    protected int getLayoutId() {
        return R.layout.fragment_reportsecond;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // getArguments() must not be null here; when the "subId" key is absent the id falls back
        // to 1.
        mSubId = getArguments().getInt("subId",1);
        mAdapter = new SectionSecondAdapter(1);
        // Each list gets its own manager because a RecyclerView layout manager can be attached to
        // only one RecyclerView at a time; returning false stops the list from scrolling
        // vertically by itself.
        LinearLayoutManager manager1 = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                //禁止滑动
                return false;
            }
        };
        mRcy.setLayoutManager(manager1);
        mRcy.setAdapter(mAdapter);
        // Taps on a head and taps on a child both pass only the knowledge id on, so both levels
        // open the same kind of exercise.
        mAdapter.setOnClickItemHead(new SectionSecondAdapter.onClickItemHead() {
            @Override
            public void onClickItem(KnowledgeBean bean) {
                int id = bean.getId();
                goToExercise(id);
            }
        });
        mAdapter.setOnClickItem(new CutSelectAdapter.onClickItem() {
            @Override
            public void onClickItem(KnowledgeBean.childlist childItem) {
                int id = childItem.getId();
                goToExercise(id);
            }
        });

        mRcy.setFocusableInTouchMode(false);

        LinearLayoutManager manager2 = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                //禁止滑动
                return false;
            }
        };
        mAdapterTwo = new SectionAdapterTwo(1);
        mRcyTwo.setLayoutManager(manager2);
        mRcyTwo.setAdapter(mAdapterTwo);

        mAdapterTwo.setOnClickItemHead(new SectionAdapterTwo.onClickItemHead() {
            @Override
            public void onClickItem(KnowledgeBean bean) {
                int id = bean.getId();
                goToExercise(id);
            }
        });

        mAdapterTwo.setOnClickItem(new CutSelectAdapter.onClickItem() {
            @Override
            public void onClickItem(KnowledgeBean.childlist childItem) {
                int id = childItem.getId();
                goToExercise(id);
            }
        });
        // The first load happens only when logged in; a pull-to-refresh later asks for the report
        // without this check.
        if(SpUtils.isLogin(getContext())){
            getPresenter().detail(mSubId);
        }

        mSr.setOnRefreshListener(this);
        // Only pull-to-refresh is used; the report is one page, so load-more is disabled.
        mSr.setEnableLoadMore(false);
    }

    @Override
    public void getData(StudyReportBean bean) {
        // A null bean leaves the screen unchanged. A null knowList or knowRemainList keeps that
        // list's earlier contents instead of clearing it.
        if (bean == null) {
            return;
        }
        if(bean.getKnowList() != null){
            mList = new ArrayList<>();
            mList.clear();
            List<KnowledgeBean> knowList = bean.getKnowList();
            mList.addAll(knowList);
            mAdapter.setNewData(mList);
        }
        if(bean.getKnowRemainList() != null){
            mTwoList = new ArrayList<>();
            mTwoList.clear();
            List<KnowledgeBean> knowRemainList = bean.getKnowRemainList();
            mTwoList.addAll(knowRemainList);
            mAdapterTwo.setNewData(mTwoList);
        }

        // Each count is followed by the R.string.way text, and accuracy gets a "%" suffix, for
        // example 85 shows as "85%".
        tvAnswerNumber.setText(bean.getTodayQuesCount()+getContext().getResources().getString(R.string.way));
        tvExerciseQuestion.setText(bean.getQuesCountTotal()+getContext().getResources().getString(R.string.way));
        tvAccuracy.setText(bean.getQuesAccuracy()+"%");
        //日做题最大时间
        int ques_time_recent7_max = bean.getQues_time_recent7_max();
        int ques_accuracy_recent7_max = bean.getQues_accuracy_recent7_max();
        // Builds two parallel lists, one of values and one of day labels, in the order the server
        // sent them. For example, entries (day A, 5) and (day B, 12) give [5, 12] and [A, B]. The
        // chart then gets 7 columns with the bean's seven-day maximum as its top value.
        if (bean.getQues_time_list()!=null){
            List<Integer> integers = new ArrayList<>();
            List<String> strings = new ArrayList<>();
            List<StudyReportBean.quesTimeList> list = bean.getQues_time_list();
            for (int i = 0; i < list.size(); i++) {
                StudyReportBean.quesTimeList quesTimeList = list.get(i);
                int quesTime = quesTimeList.getQuesTime();
                String studyDay = quesTimeList.getStudyDay();
                integers.add(i,quesTime);
                strings.add(i,studyDay);
            }

            LogUtil.i("maxTime:"+ques_time_recent7_max+"integers:"+integers.size());
            mChartView.setColumnInfo(integers, strings, 7,ques_time_recent7_max,0);
        }

        // Same build as the time chart, but with accuracy values, the accuracy maximum and a final
        // argument of 1 instead of 0.
        if (bean.getQuesAccuracyList()!=null){
            List<Integer> integers = new ArrayList<>();
            List<String> strings = new ArrayList<>();
            List<StudyReportBean.quesAccuracyList> list = bean.getQuesAccuracyList();
            for (int i = 0; i < list.size(); i++) {
                StudyReportBean.quesAccuracyList quesTimeList = list.get(i);
                int accuracy = quesTimeList.getAccuracy();
                String studyDay = quesTimeList.getStudyDay();
                integers.add(i,accuracy);
                strings.add(i,studyDay);
            }

            LogUtil.i("maxTime:"+ques_time_recent7_max+"integers:"+integers.size());
            mChartViewAccuracy.setColumnInfo(integers, strings, 7,ques_accuracy_recent7_max,1);
        }
    }

    @Override
    public void getError(Throwable e) {

    }

    /**
     * When logged in, the exercise screen is opened with patternType 1, entrance 3 and the tapped
     * knowledge id. subJectId is added only when mSubId is 1, 4 or 16, and it copies that value.
     * Any other id sends no subJectId. When logged out, the login screen is opened instead.
     */
    private void goToExercise(int knowId) {
        if (SpUtils.isLogin(getContext())) {
            Intent intent = SyntheticalQuestionActivity.newInstate(getContext());
            intent.putExtra("patternType", 1);
            intent.putExtra("entrance", 3);
            intent.putExtra("knowId", knowId);
            if(mSubId ==1){
                intent.putExtra("subJectId", 1);
            }else if(mSubId ==4){
                intent.putExtra("subJectId", 4);
            }else if(mSubId ==16){
                intent.putExtra("subJectId", 16);
            }
            startActivity(intent);
        } else {
            startActivity(LoginActivity.newInState(getContext()));
        }
    }

    @Override
    public void onRefresh(@NonNull @NotNull RefreshLayout refreshLayout) {
        // The request runs one second later on the refresh layout's view. finishRefresh is called
        // straight after detail is issued, so the spinner stops before the new data arrives.
        refreshLayout.getLayout().postDelayed(new Runnable() {
            @Override
            public void run() {
                getPresenter().detail(mSubId);
                refreshLayout.finishRefresh();
            }
        }, 1000);
    }

}
