/*
 * Drives a grading-results screen. It inflates a header with a score ring and text fields, and a
 * footer holding a video-explanation list. It fills the header from a submit result and turns
 * question groups into a two-level node list, where each group gets one item child, for a tree
 * adapter. The header views are assigned only in getHeadView, so every header-setting method and
 * setSorceHead need it to run first. allUserScore is seeded by setHeadViewData or
 * setSubjectiveData and then grows by each score passed to setSorceHead; quesGrade posts a manual
 * score for one question and reports the returned correctness to the view.
 */
package com.velvanex.cloudclassroom.mvp.presenter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.velvanex.cloudclassroom.R;
import com.velvanex.cloudclassroom.adapter.VideoExplainAdapter;
import com.velvanex.cloudclassroom.mvp.interfaces.ModificationView;
import com.velvanex.cloudclassroom.mvp.modle.correct.CorrectGroupBean;
import com.velvanex.cloudclassroom.mvp.modle.correct.CorrectItemsBean;
import com.velvanex.cloudclassroom.mvp.modle.my.LastRecordBean;
import com.velvanex.cloudclassroom.mvp.modle.question_bank.list.QuestionBankBean;
import com.velvanex.cloudclassroom.mvp.modle.sat.QuestionsBean;
import com.velvanex.cloudclassroom.mvp.modle.sat.QuestionsItemsBean;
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

public class FireModificationPrensent extends MvpPresenter<ModificationView> {

    /**
     * Header views, all null until getHeadView inflates the header and looks them up.
     */
    private TextView newCorretTitle,mTvScore,mTvTotal,mTvUseTime,mTvQuestionNumber,mTvIsRight;
    private CircularProgressBar mCpb;
    private RecyclerView mRcy;

    /**
     * Flattened child questions for one rule-15 group; setdata replaces this list on every call
     * before filling it.
     */
    private List<QuestionsItemsBean>dataOut;
    private VideoExplainAdapter mAdapter;
    /**
     * Last answer letter written by setIsRight; it is only read inside that method.
     */
    private String mAnswer;
    /**
     * Result list of setData and setDataMath; setdata also appends to it, so it relies on setData
     * having created it first.
     */
    private List<BaseNode> questionsBeans;
    /**
     * Per-group working objects recreated on each loop pass of setData and setDataMath; the item
     * is added to correctItemsBeans only after that list was passed to the group's constructor.
     */
    private List<BaseNode> correctItemsBeans;
    private CorrectItemsBean mCorrectItemsBean;
    private CorrectGroupBean mCorrectGroupBean;
    /**
     * Running score shown in the header: seeded from a submit result, then increased by
     * setSorceHead.
     */
    private float allUserScore=0;
    private SatModule module;

    public FireModificationPrensent(Activity activity, ModificationView view) {
        super(activity, view);
        module = new SatModule(activity);

    }


    /**
     * 提交题目批改分数
     */

    public void quesGrade(int id, int type, int paper_id, int questionId, int score) {
        // Progress indicator is hidden, so the grading request runs without a loading dialog.
        ProgressObserver<HttpResponse<LastRecordBean>> observer = new ProgressObserver<>(getContext());
        observer.setShowLoading(false);
        observer.addOnSucceedListener(new OnSuccessListener<HttpResponse<LastRecordBean>>() {
            @Override
            public void onSuccess(HttpResponse<LastRecordBean> result) {
                LogUtil.i("我成功了"+result.getStatus());
                // Status 1 means success; any other status is handed, with its message, to
                // LoginOutUtils for handling.
                if (result.getStatus() == 1) {
                    LastRecordBean data = result.getData();
                    getView().onSucceed(data.getIsRight());
                } else {
                    LoginOutUtils.getInstance().getCodeMasg(getActivity(),result.getMsg(),result.getStatus());
                }
            }
        });
        observer.addOnExceptioListener(new OnExceptionListener() {
            @Override
            public void onError(Throwable e) {
                toast(e);
            }
        });
        // Keys sent to the grading endpoint; record_id takes the id argument and paper_type the
        // type argument.
        HttpRequestMap map = new HttpRequestMap();
        map.put("record_id", id);
        map.put("paper_type", type);
        map.put("paper_id", paper_id);
        map.put("question_id",questionId);
        map.put("score",score);
        // Registers the request with the presenter so the observer receives its outcome.
        addSubscription(module.quesGrade(getContext(),map), observer);
    }

    public View getHeadView(){
        // Inflated with no parent, so the caller attaches the returned view; each call creates
        // fresh header views and rebinds the fields.
        View mInflate = LayoutInflater.from(getContext()).inflate(R.layout.activity_corrects_the_results_head, null);
        newCorretTitle=mInflate.findViewById(R.id.tv_new_correct);
        mCpb = mInflate.findViewById(R.id.cpb);
        mTvScore = mInflate.findViewById(R.id.tv_score);
        mTvTotal = mInflate.findViewById(R.id.tv_total);
        mTvUseTime = mInflate.findViewById(R.id.tv_use_time);
        mTvQuestionNumber = mInflate.findViewById(R.id.tv_question_number);
        mTvIsRight = mInflate.findViewById(R.id.tv_is_right);
        return mInflate;
    }

    public void setHeadViewData(SubmitBean data){
        if (data == null) {
            return;
        }
        // The ring's maximum is the total score and its progress the user score; for example a
        // total of 100 and a score of 72 fill the ring to 72 of 100.
        mCpb.setProgressMax(Float.valueOf(data.getTotalScore()));
        mCpb.setProgress(Float.valueOf(data.getScore()));
        // Overwrites any earlier running total, so later setSorceHead calls add onto this score.
        allUserScore=Float.valueOf(data.getScore());
        mTvScore.setText(data.getScore() + "");
        mTvTotal.setText("满分"+":"+data.getTotalScore());
        mTvQuestionNumber.setText("题量"+":"+data.getTotalQuestionCount()+"道");
        // Renders as, for example, "对/错/空:8/2/1道" for 8 correct, 2 wrong and 1 missed.
        mTvIsRight.setText("对/错/空"+":"+data.getTotalCorrectCount()+"/"+data.getTotalErrorCount()+"/"+data.getTotal_miss_count()+"道");
    }


    /**
     * Like setHeadViewData, but it leaves the ring progress and the score text untouched; it only
     * seeds allUserScore, so the score appears once setSorceHead runs.
     */
    public void setSubjectiveData(SubmitBean data) {
        if (data == null) {
            return;
        }
        mCpb.setProgressMax(Float.valueOf(data.getTotalScore()));
        allUserScore=Float.valueOf(data.getScore());
        mTvTotal.setText("满分"+":"+data.getTotalScore());
        mTvQuestionNumber.setText("题量"+":"+data.getTotalQuestionCount()+"道");
        mTvIsRight.setText("对/错/空"+":"+data.getTotalCorrectCount()+"/"+data.getTotalErrorCount()+"/"+data.getTotal_miss_count()+"道");
    }


    /**
     * The title changes only when a bean is given; the elapsed-time text is always rewritten from
     * seconds.
     */
    public void setHeadView(QuestionBankBean examContentBean, int seconds) {
        if (examContentBean != null) {
            newCorretTitle.setText("当前批改:"+examContentBean.getPaperName());

        }
        mTvUseTime.setText("用时"+":"+Utils.getTimeMinuteFormat(seconds));
    }

    public void setHeadViewOne(String paperName, int seconds) {

        if (paperName != null) {
            newCorretTitle.setText("当前批改:"+paperName);
        }
        mTvUseTime.setText("用时"+":"+Utils.getTimeMinuteFormat(seconds));

    }

    /**
     * Builds the footer list with a vertical linear layout; the adapter is created here and kept
     * in mAdapter.
     */
    public View getFootView(){
        View mInflate1 = LayoutInflater.from(getContext()).inflate(R.layout.layout_video_explain, null);
        mRcy =mInflate1.findViewById(R.id.mRcy);
        mRcy.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        mAdapter = new VideoExplainAdapter(R.layout.layout_video_explain_adapter);
        mRcy.setAdapter(mAdapter);
        return mInflate1;
    }

    /**
     * Builds one group node per question entry. Entries with a null rule are skipped, rule id 15
     * is flattened by setdata, and the rest get a single item holding the entry's question list.
     * An empty input returns an empty list.
     */
    public List<BaseNode> setData(List<QuestionsBean> mQuestionsBeans){
        questionsBeans = new ArrayList<>();
        for (int i = 0; i < mQuestionsBeans.size(); i++) {
            correctItemsBeans = new ArrayList<>();
            mCorrectItemsBean = new CorrectItemsBean();
            mCorrectGroupBean = new CorrectGroupBean(correctItemsBeans);
            // The position is the source index, so skipped entries leave gaps: with a null rule at
            // index 1 the items carry positions 0 and 2.
            mCorrectItemsBean.setPostion(i);
            if (mQuestionsBeans.get(i).getRule() == null) {
                // The objects just created for this index are dropped and nothing is added for it.
                continue;
            } else if (mQuestionsBeans.get(i).getRule().getId() == 15) {
                setdata(mQuestionsBeans,i,mCorrectGroupBean,mCorrectItemsBean);
            } else {
                QuestionsBean questionsBean = mQuestionsBeans.get(i);
                mCorrectGroupBean.setRule(questionsBean.getRule());
                mCorrectItemsBean.setRule(questionsBean.getRule());
                List<QuestionsItemsBean> questionsItemsBean = questionsBean.getQuestions();
                mCorrectItemsBean.setQuestions(questionsItemsBean);
                correctItemsBeans.add(mCorrectItemsBean);

                questionsBeans.add(mCorrectGroupBean);
            }

        }
        return questionsBeans;
    }

    /**
     * 数学题型
     * @return 集合
     */

    public List<BaseNode> setDataMath(List<QuestionsBean> mQuestionsBeans){
        questionsBeans = new ArrayList<>();
        for (int i = 0; i < mQuestionsBeans.size(); i++) {
            correctItemsBeans = new ArrayList<>();
            mCorrectItemsBean = new CorrectItemsBean();
            mCorrectGroupBean = new CorrectGroupBean(correctItemsBeans);
            mCorrectItemsBean.setPostion(i);
                QuestionsBean questionsBean = mQuestionsBeans.get(i);
                mCorrectGroupBean.setRule(questionsBean.getRule());
                mCorrectItemsBean.setRule(questionsBean.getRule());
                List<QuestionsItemsBean> questionsItemsBean = questionsBean.getQuestions();
                mCorrectItemsBean.setQuestions(questionsItemsBean);
                correctItemsBeans.add(mCorrectItemsBean);

                questionsBeans.add(mCorrectGroupBean);
        }
        return questionsBeans;
    }

    /**
     * 给适配器中的子体添加数据（相对于复杂）
     * @param mQuestionsBeans 集合
     * @param i 下标
     */

    private void setdata(List<QuestionsBean> mQuestionsBeans, int i, CorrectGroupBean mCorrectGroupBean, CorrectItemsBean mCorrectItemsBean) {
        // Each nested questionsData becomes a new QuestionsItemsBean carrying its id, click flag,
        // topic index and, when the data is non-null, a right/wrong mark; null inner lists are
        // skipped.
        QuestionsBean questionsBean = mQuestionsBeans.get(i);
        List<QuestionsItemsBean> qustiondadta = questionsBean.getQuestions();
        List<QuestionsItemsBean> items = new ArrayList<>();
        dataOut = new ArrayList<>();
        for (int j = 0; j < qustiondadta.size(); j++) {
            List<QuestionsItemsBean.questionsData> questions = qustiondadta.get(j).getQuestions();

            if (questions != null) {
                for (int k = 0; k < questions.size(); k++) {
                    QuestionsItemsBean.questionsData mQuestionsData = questions.get(k);
                    QuestionsItemsBean questionsItemsBean1 = new QuestionsItemsBean();
                    questionsItemsBean1.setId(questions.get(k).getId());
                    questionsItemsBean1.setOnclick(questions.get(k).isOnclick());
                    questionsItemsBean1.setTopicIndex(questions.get(k).getTopicIndex());
                    if (mQuestionsData != null) {
                        setIsRight(mQuestionsData,questionsItemsBean1);
                    }
                    dataOut.add(questionsItemsBean1);
                }
            }
        }

        QuestionsBean.ruleData rule = questionsBean.getRule();
        mCorrectGroupBean.setRule(rule);
        // The item receives a copy of dataOut, so the next setdata call, which replaces dataOut,
        // leaves this item's list alone.
        items.addAll(dataOut);
        mCorrectItemsBean.setRule(rule);
        mCorrectItemsBean.setQuestions(items);

        // Appends to the same per-index list and result list that setData created for this pass.
        correctItemsBeans.add(mCorrectItemsBean);
        questionsBeans.add(mCorrectGroupBean);
    }

    //给内部提添加对错正确率

    private void setIsRight(QuestionsItemsBean.questionsData mQuestionsData, QuestionsItemsBean questionsItemsBean1) {
        // Letters checked options by index, 0 as A up to 5 as F, and joins them in option order;
        // checked options past index 5 add nothing. Options 0 and 2 checked give "AC".
        StringBuffer  resultBuffer = new StringBuffer();
        List<QuestionsItemsBean.setIsOnclickItem> questionsItems = mQuestionsData.getOptionItem();
        for (int l = 0; l < questionsItems.size(); l++) {
            if (questionsItems.get(l).ismChecked()) {
                switch (l){
                    case  0:
                        mAnswer ="A";
                        resultBuffer.append(mAnswer);
                        break;
                    case  1:
                        mAnswer ="B";
                        resultBuffer.append(mAnswer);
                        break;
                    case  2:
                        mAnswer ="C";
                        resultBuffer.append(mAnswer);
                        break;
                    case  3:
                        mAnswer ="D";
                        resultBuffer.append(mAnswer);
                        break;
                    case  4:
                        mAnswer ="E";
                        resultBuffer.append(mAnswer);
                        break;
                    case  5:
                        mAnswer ="F";
                        resultBuffer.append(mAnswer);
                        break;
                }
            }
        }
        String answer = mQuestionsData.getAnswer();
        // No selection marks the question -1; an exact string match with the answer marks 1;
        // anything else marks 0. With the answer "AC", a selection of "AC" gives 1 and "A" gives
        // 0.
        if (resultBuffer.toString().isEmpty()){ // 空的
            questionsItemsBean1.setIsRight(-1);
        }else if (answer.equals(resultBuffer.toString())){
            questionsItemsBean1.setIsRight(1);
        }else
            questionsItemsBean1.setIsRight(0);
    }

    /**
     * 展示总分数的
     */

    public void setSorceHead(int score){
        // Adds score to the running total and shows it on the ring and as text; a seed of 72 plus
        // 5 shows "77.0", because the total is a float.
        LogUtil.i("修改之后的分数:"+score);
        allUserScore += score;
        LogUtil.i("增加的分数"+allUserScore);
        mCpb.setProgress(Float.valueOf(allUserScore));
        mTvScore.setText(""+allUserScore);
    }

}
