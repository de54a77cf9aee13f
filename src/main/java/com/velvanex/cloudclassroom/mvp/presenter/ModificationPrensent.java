/*
 * Backs a graded-paper results screen. It sends single-question score changes to the server and
 * reports the outcome to the view. It also builds a header with a score arc, totals and
 * right/wrong/blank counts, plus a teacher-remark view and a footer spacer, and turns question
 * groups into tree nodes for a list. getHeadView must run before setHeadViewData, setHeadView or
 * setSorceHead, because those write into the views it stores. setHeadViewData must run before
 * setSorceHead, because it sets the running score and the degrees-per-point that setSorceHead
 * builds on. setErrorEnglishQuestion returns a copy of a paper that keeps only groups with wrong
 * answers, using presenter fields as working state.
 */
package com.velvanex.cloudclassroom.mvp.presenter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.velvanex.cloudclassroom.R;
import com.velvanex.cloudclassroom.mvp.interfaces.ModificationView;
import com.velvanex.cloudclassroom.mvp.modle.correct.CorrectGroupBean;
import com.velvanex.cloudclassroom.mvp.modle.correct.CorrectItemsBean;
import com.velvanex.cloudclassroom.mvp.modle.my.LastRecordBean;
import com.velvanex.cloudclassroom.mvp.modle.sat.QuestionsBean;
import com.velvanex.cloudclassroom.mvp.modle.sat.QuestionsItemsBean;
import com.velvanex.cloudclassroom.mvp.modle.sat.SynthesizeBean;
import com.velvanex.cloudclassroom.mvp.modle.sat.submit.SubmitBean;
import com.velvanex.cloudclassroom.mvp.module.SatModule;
import com.velvanex.cloudclassroom.support.net.HttpRequestMap;
import com.velvanex.cloudclassroom.utils.LogUtil;
import com.velvanex.cloudclassroom.utils.LoginOutUtils;
import com.velvanex.cloudclassroom.utils.Utils;
import com.velvanex.cloudclassroom.widget.ResultScheduleView;
import com.youyan.gear.base.mvp.MvpPresenter;
import com.youyan.net.ProgressObserver;
import com.youyan.net.interfaces.OnExceptionListener;
import com.youyan.net.interfaces.OnSuccessListener;
import com.youyan.net.model.HttpResponse;

import java.util.ArrayList;
import java.util.List;

public class ModificationPrensent extends MvpPresenter<ModificationView> {

    /**
     * Score currently shown in the header; setHeadViewData sets it from the submission and
     * setSorceHead adds each change to it.
     */
    private float allUserScore = 0;
    /**
     * 错题分组
     */
    private List<QuestionsBean>errrorQuestions=new ArrayList<>();

    public ModificationPrensent(Activity activity, ModificationView base) {
        super(activity, base);
        // The SatModule created here issues the quesGrade request.
        module=new SatModule(activity);
    }


    /**
     * Result of the latest setErrorEnglishQuestion call; this field and the two after it are
     * working state rebuilt inside that method.
     */
    private SynthesizeBean mErrorsData;
    private QuestionsBean mErrorItemQuestion;
    private List<QuestionsItemsBean> mErrorQuestionsData;

    private SatModule module;
    /**
     * 小题批改,修改成绩
     *
     */
    public void quesGrade(int recordId, int paperType, int paperId, int questionId, int score) {
        ProgressObserver<HttpResponse<LastRecordBean>> observer = new ProgressObserver<>(getContext());
        // Loading display is turned off, so the score change is sent with no loading indicator.
        observer.setShowLoading(false);
        observer.addOnSucceedListener(new OnSuccessListener<HttpResponse<LastRecordBean>>() {
            @Override
            public void onSuccess(HttpResponse<LastRecordBean> result) {
                LogUtil.i("我成功了" + result.getStatus());
                // Status 1 counts as success, and the returned record's isRight value goes to the
                // view's onSucceed; any other status passes the server message and status to
                // LoginOutUtils.getCodeMasg.
                if (result.getStatus() == 1) {
                    LastRecordBean data = result.getData();
                    getView().onSucceed(data.getIsRight());
                }else{
                    LoginOutUtils.getInstance().getCodeMasg(getActivity(),result.getMsg(),result.getStatus());
                }
            }
        });

        observer.addOnExceptioListener(new OnExceptionListener() {
            @Override
            public void onError(Throwable e) {
                // Failures reported to the observer are shown with toast instead of reaching the
                // view.
                toast(e);
            }
        });
        // The request carries the five arguments under snake_case keys, with score as the new mark
        // for that one question.
        HttpRequestMap map = new HttpRequestMap();
        map.put("record_id", recordId);
        map.put("paper_type", paperType);
        map.put("paper_id", paperId);
        map.put("question_id", questionId);
        map.put("score", score);
        // The request is registered through addSubscription with the observer, so results arrive
        // only through the listeners above.
        addSubscription(module.quesGrade(getContext(), map), observer);


    }

    /**
     * 图表
     */
    private TextView newCorretTitle;
    private ResultScheduleView mRvGb;
    private TextView mTvScore;
    private TextView mTvTotal;
    private TextView mTvUseTime;
    private TextView mTvQuestionNumber;

    private TextView mTvAnswerRight;
    private TextView mTvAnswerWrong;
    private TextView mTvAnswerEmpty;
    /**
     * Degrees of arc per point, 360 divided by the total score; kept so setSorceHead can redraw
     * the arc after later score changes.
     */
    private float mGetProportion;

    public View getHeadView() {
        // Inflated with no parent; each call makes a fresh header and rebinds every view field to
        // it, so later setters update only the newest header.
        View headView = LayoutInflater.from(getContext()).inflate(R.layout.layout_get_result, null);
        newCorretTitle = headView.findViewById(R.id.tv_new_correct);
        mRvGb = headView.findViewById(R.id.rv_gb);
        mTvScore = (TextView) headView.findViewById(R.id.tv_score);
        mTvTotal = (TextView) headView.findViewById(R.id.tv_total);
        mTvUseTime = (TextView) headView.findViewById(R.id.tv_use_time);
        mTvQuestionNumber = (TextView) headView.findViewById(R.id.tv_question_number);

        mTvAnswerRight = (TextView) headView.findViewById(R.id.tv_answer_right);
        mTvAnswerWrong = (TextView) headView.findViewById(R.id.tv_answer_wrong);
        mTvAnswerEmpty = (TextView) headView.findViewById(R.id.tv_answer_empty);
        return headView;

    }

    /**
     * 设置头部数据
     *
     * @param submitBean
     */
    public void setHeadViewData(SubmitBean submitBean) {
        if (submitBean != null) {
            //总体分数
            float total =Float.valueOf(submitBean.getTotalScore());
            float score =Float.valueOf(submitBean.getScore());
            //得到的分数和总分的相对比例
            mGetProportion = 360f / total;
            // Arc angle in whole degrees, truncated: total 150 and score 120 give 360 / 150 = 2.4
            // degrees per point and 120 times 2.4 = 288.
            int getProportion = (int) (score * mGetProportion);
            LogUtil.i("角度:" + getProportion);
            mRvGb.setAnim(getProportion);
            allUserScore =Float.valueOf(submitBean.getScore());
            mTvScore.setText("" + submitBean.getScore());
            // The total is a float here, so a total of 150 is shown as 150.0.
            mTvTotal.setText("满分" + total + "分");
            mTvUseTime.setText("答题时间: " + Utils.getTimeMinuteFormat(submitBean.getUserTime()));
            mTvQuestionNumber.setText("答题总量: " + submitBean.getTotalQuestionCount());

            // Each count replaces the layout's text only when it is non-empty; otherwise the
            // inflated default text stays.
            if(!TextUtils.isEmpty(submitBean.getTotalCorrectCount())){
                mTvAnswerRight.setText(submitBean.getTotalCorrectCount());

            }
            if(!TextUtils.isEmpty(submitBean.getTotalErrorCount())){
                mTvAnswerWrong.setText(submitBean.getTotalErrorCount());

            }
            if(!TextUtils.isEmpty(submitBean.getTotal_miss_count())){
                mTvAnswerEmpty.setText(submitBean.getTotal_miss_count());

            }
        }

    }
    /**
     * Shows the paper name as the current grading title; a null paper leaves the title unchanged.
     */
    public void setHeadView(SynthesizeBean.pagerData paper){
        if(paper!=null){
            newCorretTitle.setText("当前批改:"+paper.getPaperName());
        }
    }
    /**
     * 请求批改填充数据
     */
    private List<BaseNode> questionsBeans;//批改的
    private List<BaseNode> correctItemsBeans;
    private CorrectItemsBean mCorrectItemsBean;
    private CorrectGroupBean mCorrectGroupBean;


    /**
     * Wraps each QuestionsBean in a CorrectGroupBean whose child list holds one CorrectItemsBean
     * carrying the group's index, rule and sub-question list, giving one group node per input
     * element in input order; an empty input yields an empty list.
     */
    public List<BaseNode> setDataMath(List<QuestionsBean> questions) {
        questionsBeans = new ArrayList<>();


        for (int i = 0; i < questions.size(); i++) {
            correctItemsBeans = new ArrayList<>();
            mCorrectItemsBean = new CorrectItemsBean();
            // The group is built with the child list before the item is added to that list.
            mCorrectGroupBean = new CorrectGroupBean(correctItemsBeans);
            mCorrectItemsBean.setPostion(i);
            //获取规则
            QuestionsBean questionsBean = questions.get(i);
            mCorrectGroupBean.setRule(questionsBean.getRule());
            mCorrectItemsBean.setRule(questionsBean.getRule());
            //获取子题
            List<QuestionsItemsBean> itemsQuestions = questionsBean.getQuestions();
            mCorrectItemsBean.setQuestions(itemsQuestions);

            correctItemsBeans.add(mCorrectItemsBean);
            questionsBeans.add(mCorrectGroupBean);
        }

        return questionsBeans;
    }
    //更改当前界面数据的分数
    public void setSorceHead(int score) {
        // Treats score as a change added to the running total, not as a new total: with 120 shown
        // and 2.4 degrees per point, a call with 5 gives 125.0 and an arc of 300 degrees;
        // mGetProportion stays 0 until setHeadViewData runs, so the arc stays at 0 before that.
        LogUtil.i("修改之后的分数:" + score);
        allUserScore=allUserScore+score;
        LogUtil.i("增加的分数"+allUserScore);
        int getProportion = (int) (allUserScore * mGetProportion);
        mRvGb.setAnim(getProportion);
        mTvScore.setText(""+ allUserScore );
    }
    public SynthesizeBean setErrorEnglishQuestion(SynthesizeBean bean) {
        //处理错题
        //新建一个pager,用来存放错题

        mErrorsData = new SynthesizeBean();
        // The result reuses the source paper but gets its own group list.
        mErrorsData.setPaper(bean.getPaper());

        if (mErrorQuestionsData != null)
            mErrorQuestionsData = new ArrayList<>();
        // errrorQuestions starts non-null and is only ever given a new list, so each call starts
        // with an empty group list and a previously returned bean is not changed.
        if (errrorQuestions != null)
            errrorQuestions = new ArrayList<>();

        List<QuestionsBean> questions = bean.getQuestions();
        for (int i = 0; i < questions.size(); i++) {
            QuestionsBean questionsBean = questions.get(i);
            //对规则问题的处理
            mErrorItemQuestion = new QuestionsBean();
            QuestionsBean.ruleData rule = questionsBean.getRule();
            // A fresh list for each group, so wrong items from one group never carry into the
            // next.
            mErrorQuestionsData = new ArrayList<>();

            // For rule ids 6, 7, 8 and 15, each item holds its own inner questions, and the item
            // counts as wrong when any inner question has isRightNumber 0.
            if(rule.getId()==6||rule.getId()==7||rule.getId()==8||rule.getId()==15){

                List<QuestionsItemsBean> list = questionsBean.getQuestions();
                for(int j=0;j<list.size();j++){
                    //获取每一小题
                    QuestionsItemsBean questionsItemsBean = list.get(j);
                    //获取小题里面的题目
                    List<QuestionsItemsBean.questionsData> questionsData = questionsItemsBean.getQuestions();
                    for(int k=0;k<questionsData.size();k++){
                        if(questionsData.get(k).getIsRightNumber()==0){
                            //说明是错的,直接进行数据加入
                            mErrorQuestionsData.add(questionsItemsBean);
                            // Stop at the first wrong inner question so the item is added only
                            // once: inner results 1, 0, 0 add the item once, not twice.
                            break;
                        }
                    }

                }
                // Only groups with at least one wrong item are kept, as a new QuestionsBean
                // holding those items and the source rule.
                if (mErrorQuestionsData != null && mErrorQuestionsData.size() > 0) {
                    //说明有错题
                    mErrorItemQuestion.setQuestions(mErrorQuestionsData);
                    mErrorItemQuestion.setRule(questionsBean.getRule());
                    errrorQuestions.add(mErrorItemQuestion);
                }

            }else{
                // Other rules judge each item by its own isRightNumber; a group with a null
                // question list is skipped.
                if (questionsBean.getQuestions() != null) {
                    List<QuestionsItemsBean> mQuestionsBeans = questionsBean.getQuestions();
                    for (int j = 0; j < mQuestionsBeans.size(); j++) {
                        QuestionsItemsBean questionsIemsBean = mQuestionsBeans.get(j);
                        int isRightNumber = questionsIemsBean.getIsRightNumber();
                        if (isRightNumber == 0) {
                            //错题
                            mErrorQuestionsData.add(questionsIemsBean);
                        }
                    }
                    //表示有错题
                    if (mErrorQuestionsData != null && mErrorQuestionsData.size() > 0) {
                        mErrorItemQuestion.setQuestions(mErrorQuestionsData);
                        if(questionsBean.getRule()!=null) {
                            mErrorItemQuestion.setRule(questionsBean.getRule());
                        }
                        errrorQuestions.add(mErrorItemQuestion);
                    }
                }
            }
        }

        // Groups keep their input order; if nothing is wrong, the result holds the paper and an
        // empty group list.
        mErrorsData.setQuestions(errrorQuestions);
        return mErrorsData;
    }

    /**
     * 老师评语
     */
    private TextView mTvTeacherContent;

    /**
     * Inflates a fresh teacher-remark view; setTeacherData writes into the TextView kept from the
     * most recent call.
     */
    public View getTeacherView() {
        View root = LayoutInflater.from(getContext()).inflate(R.layout.layout_teacher_remark, null);
        mTvTeacherContent = (TextView) root.findViewById(R.id.tv_teacher_content);
        return root;
    }

    public void setTeacherData(SubmitBean submitBean) {
        if (submitBean == null)
            return;
       String comment =submitBean.getAssessComment().getComment();
        // TextUtils.isEmpty is true for null as well as "", so a missing comment leaves the layout
        // text unchanged.
        if(!TextUtils.isEmpty(comment)){
            mTvTeacherContent.setText(comment);
        }
    }
    /*
      设置底部空白布局
     */
    public View setFootView() {
        // A new spacer view is inflated on every call, so each caller gets its own instance.
        View root = LayoutInflater.from(getContext()).inflate(R.layout.layout_bottom_50dp, null);
        return root;
    }

}
