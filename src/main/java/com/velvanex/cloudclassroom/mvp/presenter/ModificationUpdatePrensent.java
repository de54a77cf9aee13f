/*
 * Backs a graded-paper results screen that shows the score on a CircularProgressBar whose maximum
 * is the total score, with the right/wrong/blank counts joined on one line. It sends
 * single-question score changes to the server and reports the outcome to the view. It also turns
 * question groups into tree nodes and builds an errors-only copy of a paper. getHeadView must run
 * before setHeadViewData, setHeadView and setSorceHead, because those write into the views it
 * stores. setHeadViewData must run before setSorceHead, because the running score starts from the
 * submitted score.
 */
package com.velvanex.cloudclassroom.mvp.presenter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;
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
import com.youyan.gear.base.mvp.MvpPresenter;
import com.youyan.net.ProgressObserver;
import com.youyan.net.interfaces.OnExceptionListener;
import com.youyan.net.interfaces.OnSuccessListener;
import com.youyan.net.model.HttpResponse;

import java.util.ArrayList;
import java.util.List;

public class ModificationUpdatePrensent extends MvpPresenter<ModificationView> {

    /**
     * Score currently shown in the header; setHeadViewData sets it from the submission and
     * setSorceHead adds each change to it.
     */
    private float allUserScore = 0;
    /**
     * 错题分组
     */
    private List<QuestionsBean>errrorQuestions=new ArrayList<>();

    public ModificationUpdatePrensent(Activity activity, ModificationView base) {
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
                // Status 1 counts as success and passes the record's isRight value to onSucceed;
                // any other status hands the server message and status to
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
        // The five arguments are sent under snake_case keys, with score as the new mark for that
        // one question.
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
    /**
     * Progress ring whose maximum is the total score, so progress is set in points rather than
     * degrees.
     */
    private CircularProgressBar mCpb;
    private TextView mTvScore;
    private TextView mTvTotal;
    private TextView mTvUseTime;
    private TextView mTvQuestionNumber;
    private TextView mTvIsRight;

    public View getHeadView() {
        // Inflated with no parent; each call makes a fresh header and rebinds every view field to
        // it.
        View headView = LayoutInflater.from(getContext()).inflate(R.layout.activity_corrects_the_results_head, null);
        newCorretTitle = headView.findViewById(R.id.tv_new_correct);
        mCpb = (CircularProgressBar) headView.findViewById(R.id.cpb);
        mTvScore = (TextView) headView.findViewById(R.id.tv_score);
        mTvTotal = (TextView) headView.findViewById(R.id.tv_total);
        mTvUseTime = (TextView) headView.findViewById(R.id.tv_use_time);
        mTvQuestionNumber = (TextView) headView.findViewById(R.id.tv_question_number);
        mTvIsRight = (TextView) headView.findViewById(R.id.tv_is_right);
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
            int total = Integer.valueOf(submitBean.getTotalScore());
            mCpb.setProgressMax(Float.valueOf(submitBean.getTotalScore()));
            // Progress is set in points: a score of 120 out of 150 fills 120 / 150 = 80% of the
            // ring.
            mCpb.setProgress(Float.valueOf(submitBean.getScore()));
            allUserScore =Float.valueOf(submitBean.getScore());

            mTvScore.setText("" + submitBean.getScore());
            mTvTotal.setText("满分" + total + "分");
            mTvUseTime.setText("答题时间: " + Utils.getTimeMinuteFormat(submitBean.getUserTime()));
            mTvQuestionNumber.setText("答题总量: " + submitBean.getTotalQuestionCount());
            // The three counts are joined into one line, so 12, 3 and 5 appear as 对/错/空:12/3/5道.
            mTvIsRight.setText("对/错/空:" + submitBean.getTotalCorrectCount() + "/" + submitBean.getTotalErrorCount() + "/" + submitBean.getTotal_miss_count() + "道");
        }

    }
    public void setHeadView(SynthesizeBean.pagerData paper){
        // Shows the paper name as the current grading title; a null paper leaves the title
        // unchanged.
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
     * element in input order.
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
        LogUtil.i("修改之后的分数:" + score);
        // score is a change added to the running total: with 120 shown, a call with -5 moves the
        // ring and the label to 115.0.
        allUserScore=allUserScore+score;
        LogUtil.i("增加的分数"+allUserScore);
        mCpb.setProgress(allUserScore);
        mTvScore.setText(""+ allUserScore );

    }

    /**
     * Returns a new SynthesizeBean with the same paper whose groups keep only wrong items; groups
     * with no wrong items are dropped.
     */
    public SynthesizeBean setErrorEnglishQuestion(SynthesizeBean bean) {
        //处理错题
        //新建一个pager,用来存放错题
        mErrorsData = new SynthesizeBean();
        mErrorsData.setPaper(bean.getPaper());

        if (mErrorQuestionsData != null)
            mErrorQuestionsData = new ArrayList<>();
        // errrorQuestions starts non-null and is only ever given a new list, so each call starts
        // with an empty group list.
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

            // Here only rule ids 6, 7 and 8 take the inner-question path; any other id, including
            // 15, judges items by their own isRightNumber.
            if(rule.getId()==6||rule.getId()==7||rule.getId()==8){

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
                            // once.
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


    /*
      设置底部空白布局
     */
    public View setFootView() {
        // A new spacer view is inflated on every call, so each caller gets its own instance.
        View root = LayoutInflater.from(getContext()).inflate(R.layout.layout_bottom_50dp, null);
        return root;
    }

}
