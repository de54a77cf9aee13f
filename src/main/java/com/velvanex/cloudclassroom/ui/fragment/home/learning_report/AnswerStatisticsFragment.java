/*
 * Requests a study report for the cached subject ID when the lazy fragment loads, but only if the
 * user is logged in. The reply arrives in getData, which fills three counters and two charts from
 * it.
 */
package com.velvanex.cloudclassroom.ui.fragment.home.learning_report;

import android.widget.TextView;

import com.velvanex.cloudclassroom.R;
import com.velvanex.cloudclassroom.base.BaseFragmentLazy;
import com.velvanex.cloudclassroom.mvp.interfaces.ReportSecondView;
import com.velvanex.cloudclassroom.mvp.modle.studyreport.StudyReportBean;
import com.velvanex.cloudclassroom.mvp.presenter.ReportSecondPresent;
import com.velvanex.cloudclassroom.support.AcacheData;
import com.velvanex.cloudclassroom.utils.SpUtils;
import com.velvanex.cloudclassroom.widget.barchartTwo.ChartView;

import java.util.ArrayList;
import java.util.List;

/**
 * 学习报告 - 答题统计: today's and all answered questions, the accuracy and the last seven days'
 * answering time and accuracy, of the subject chosen in the question bank (the practice track),
 * or of the whole current exam where none of its subjects is chosen (the exam track).
 */
public class AnswerStatisticsFragment extends BaseFragmentLazy<ReportSecondPresent> implements ReportSecondView {
    private TextView mTvAnswerNumber;
    private TextView mTvExerciseQuestion;
    private TextView mTvAccuracy;
    private ChartView mChartView;
    private ChartView mChartViewAccuracy;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_answer_statistics_report;
    }

    @Override
    protected ReportSecondPresent initPresenter() {
        return new ReportSecondPresent(getActivity(), this);
    }

    @Override
    protected void initView() {
        mTvAnswerNumber = getView().findViewById(R.id.tv_answer_number);
        mTvExerciseQuestion = getView().findViewById(R.id.tv_exercise_question);
        mTvAccuracy = getView().findViewById(R.id.tv_accuracy);
        mChartView = getView().findViewById(R.id.chart_view);
        mChartViewAccuracy = getView().findViewById(R.id.chart_view_accuracy);
    }

    /**
     * Logged-out users get no request, so the counters and charts keep their layout defaults.
     */
    @Override
    protected void initData() {
        if (SpUtils.isLogin(getContext())) {
            // The subject ID is read from the local cache at the time data loads.
            getPresenter().detail(AcacheData.getSubId(getContext()));
        }
    }

    @Override
    public void getData(StudyReportBean bean) {
        // Counts are shown as the number followed by the R.string.way text; accuracy gets a %
        // sign, e.g. 85 becomes "85%".
        mTvAnswerNumber.setText(bean.getTodayQuesCount() + getString(R.string.way));
        mTvExerciseQuestion.setText(bean.getQuesCountTotal() + getString(R.string.way));
        mTvAccuracy.setText(bean.getQuesAccuracy() + "%");
        // A null list leaves that chart as it was; each list is checked on its own, so one chart
        // can update without the other.
        if (bean.getQues_time_list() != null) {
            List<Integer> values = new ArrayList<>();
            List<String> days = new ArrayList<>();
            // Splits each entry into two lists kept in the same order, so values.get(i) belongs to
            // days.get(i); e.g. entries (day A, 30) and (day B, 45) give [30, 45] and [A, B].
            for (StudyReportBean.quesTimeList item : bean.getQues_time_list()) {
                values.add(item.getQuesTime());
                days.add(item.getStudyDay());
            }
            // The report's recent-seven maximum is passed along with the values; the accuracy
            // chart differs only in its data, its maximum and the final 1 in place of 0.
            mChartView.setColumnInfo(values, days, 7, bean.getQues_time_recent7_max(), 0);
        }
        if (bean.getQuesAccuracyList() != null) {
            List<Integer> values = new ArrayList<>();
            List<String> days = new ArrayList<>();
            for (StudyReportBean.quesAccuracyList item : bean.getQuesAccuracyList()) {
                values.add(item.getAccuracy());
                days.add(item.getStudyDay());
            }
            mChartViewAccuracy.setColumnInfo(values, days, 7, bean.getQues_accuracy_recent7_max(), 1);
        }
    }

    @Override
    public void getError(Throwable e) {
    }
}
