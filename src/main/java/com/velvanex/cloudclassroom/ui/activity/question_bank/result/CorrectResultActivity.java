/*
 * Shows the graded result of an exercise and lets the user act on it. The intent's SynthesizeBean
 * is reshaped by ResetData into data, turned into nodes by the presenter, and shown in a
 * RecyclerView with a presenter-built header and footer. The buttons open
 * SyntheticalQuestionActivity to try again, to review wrong answers, to review everything, or to
 * jump to one tapped question. initView must run before initData, because it builds the mBaseNodes
 * list that initData gives to the adapter. Score edits go out through setSocre to the presenter's
 * quesGrade, and onSucceed then adjusts the SubmitBean counts and redraws the header.
 */
package com.velvanex.cloudclassroom.ui.activity.question_bank.result;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;
import com.velvanex.cloudclassroom.R;
import com.velvanex.cloudclassroom.adapter.ModificationAdapter;
import com.velvanex.cloudclassroom.base.BaseActivity;
import com.velvanex.cloudclassroom.mvp.interfaces.ModificationView;
import com.velvanex.cloudclassroom.mvp.modle.sat.QuestionsBean;
import com.velvanex.cloudclassroom.mvp.modle.sat.QuestionsItemsBean;
import com.velvanex.cloudclassroom.mvp.modle.sat.SynthesizeBean;
import com.velvanex.cloudclassroom.mvp.modle.sat.submit.SubmitBean;
import com.velvanex.cloudclassroom.mvp.presenter.ModificationPrensent;
import com.velvanex.cloudclassroom.ui.activity.question_bank.exercise.SyntheticalQuestionActivity;
import com.velvanex.cloudclassroom.utils.LogUtil;
import com.velvanex.cloudclassroom.widget.dialog.CommAlertDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements ModificationView so the presenter can report grading outcomes back through onSucceed
 * and getError.
 */
public class CorrectResultActivity extends BaseActivity<ModificationPrensent> implements ModificationView {
    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.mRcy)
    RecyclerView mRcy;
    @BindView(R.id.ll_continue)
    LinearLayout mLlContinue;
    @BindView(R.id.tv_test_again)
    TextView mTvTestAgain;

    private ModificationAdapter mAdapter;
    /**
     * Nodes built by the presenter from data; they become the adapter's list in initData.
     */
    private List<BaseNode> mBaseNodes;
    private View mHeadView;
    private SynthesizeBean mData;
    /**
     * Subset holding only wrong answers, built by the presenter each time ll_error is clicked and
     * read by goToAnalysis.
     */
    private SynthesizeBean mErrSynthesizeBean;
    /**
     * Submission summary whose correct and error counts are stored as strings and rewritten in
     * onSucceed.
     */
    private SubmitBean mSubmitData;
    private int mKnowId;
    private int mEntrance;
    private int mSubJectId;
    private int mUserTime;
    private int mMockId;
    /**
     * Flat list of every item across all question groups, rebuilt on each goAllToAnalysisVp call
     * so that an index equals a pager position.
     */
    public ArrayList<QuestionsItemsBean> mDataList;
    private int mCourseId, mVideoId;

    private int mPagerType;
    /**
     * Last score sent through setSocre, kept so onSucceed can pass it to the header.
     */
    private int setSocre;


    /**
     * Puts only the data, submitData and userTime extras, so every other extra read in initView
     * falls back to -1 unless the caller adds it.
     */
    public static Intent newInState(Context context, SynthesizeBean synthesizeBean, SubmitBean submitBean, int userTime) {
        Intent intent = new Intent(context, CorrectResultActivity.class);
        intent.putExtra("data", synthesizeBean);
        intent.putExtra("submitData", submitBean);
        intent.putExtra("userTime", userTime);
        return intent;
    }


    @Override
    protected ModificationPrensent initPresenter() {
        return new ModificationPrensent(this, this);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_corrects_the_results;
    }


    private int mPagerId;

    @Override
    protected void initView() {
        // Each missing int extra becomes -1; with entrance -1 no case of the label switch matches,
        // so the button keeps its layout text.
        mKnowId = getIntent().getIntExtra("knowId", -1);
        mSubJectId = getIntent().getIntExtra("subJectId", -1);
        mData = (SynthesizeBean) getIntent().getSerializableExtra("data");
        mSubmitData = (SubmitBean) getIntent().getSerializableExtra("submitData");
        mUserTime = getIntent().getIntExtra("userTime", -1);
        mEntrance = getIntent().getIntExtra("entrance", -1);
        mPagerId = getIntent().getIntExtra("pagerId", -1);
        mMockId = getIntent().getIntExtra("mock_id", -1);
        mCourseId = getIntent().getIntExtra("course_id", -1);
        mVideoId = getIntent().getIntExtra("video_id", -1);
        // data and mQuestions must both be set before ResetData, which reads mQuestions and
        // appends to data.
        data = new ArrayList<>();
        mQuestions = mData.getQuestions();
        ResetData();
        mBaseNodes = getPresenter().setDataMath(data);
        mTitleBar.setTitle("批改结果");
        mTitleBar.setLeftIcon(R.drawable.ic_close);
        //判断入口
        switch (mEntrance) {
            case 4:
                mTvTestAgain.setText(getResources().getString(R.string.test_again));
                break;
            case 1:
            case 2:
            case 5:
                mTvTestAgain.setText(getResources().getString(R.string.test_again));
                break;
            case 3:
            case 8:
            case 7:
                mTvTestAgain.setText(getResources().getString(R.string.continue_question));
                break;
        }

    }

    @Override
    protected void initData() {
        mAdapter = new ModificationAdapter();
        mRcy.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        mRcy.setAdapter(mAdapter);
        // The presenter supplies the header view, which is attached before the list data and then
        // filled with the submission summary and the paper.
        mHeadView = getPresenter().getHeadView();
        mAdapter.addHeaderView(mHeadView);
        mAdapter.setNewData(mBaseNodes);
        mAdapter.addFooterView(getPresenter().setFootView());
        getPresenter().setHeadViewData(mSubmitData);
        SynthesizeBean.pagerData pager = mData.getPaper();

        getPresenter().setHeadView(pager);
        // Score edits made inside a list item reach setSocre with the chosen score and that
        // question's id.
        mAdapter.getOnclickItem(new ModificationAdapter.OnclickItem() {
            @Override
            public void onclickItem(int score, int questionId) {
                setSocre(score, questionId);
            }
        });

        // A tap on a question is resolved from its id and rule to pager indices by
        // goAllToAnalysisVp.
        mAdapter.getVpPositionOnclickItem(new ModificationAdapter.VpPositionOnclickItem() {
            @Override
            public void onclickItem(int questionId, int questRule) {
                LogUtil.i("onclickItem:你点击了我");
                goAllToAnalysisVp(questionId, questRule);
            }
        });


    }


    @OnClick({R.id.ll_continue, R.id.ll_error, R.id.ll_all})
    public void onclickItem(View view) {
        switch (view.getId()) {
            case R.id.ll_continue:
                //继续答题
                switch (mEntrance) {
                    case 1:
                    case 2:
                    case 4:
                    case 5:
                        CommAlertDialog dialog = new CommAlertDialog(this);
                        dialog.setData("确定","取消",getResources().getString(R.string.dialog_continue_exercise),"温馨提示");
                        dialog.getOnclick(new CommAlertDialog.onClickItem() {
                            @Override
                            public void onclickItem(int type) {
                                if (type!=1) {
                                    goToExercise();
                                }
                            }
                        });
                        dialog.show();
                        break;
                    default:
                        goToExercise();
                        break;
                }
                break;
            case R.id.ll_error://查看错题
                // A null result and an empty question list both end in the no-errors toast, so
                // goToAnalysis only ever gets a non-empty wrong-answer set.
                mErrSynthesizeBean = getPresenter().setErrorEnglishQuestion(mData);
                if (mErrSynthesizeBean != null) {
                    if (mErrSynthesizeBean.getQuestions().size() > 0) {
                        goToAnalysis();
                    } else {
                        ToastUtils.show(getResources().getString(R.string.no_errors));
                    }
                } else {
                    ToastUtils.show(getResources().getString(R.string.no_errors));
                }
                break;
            case R.id.ll_all://查看全部
                goAllToAnalysis();
                break;
        }
    }


    /**
     * 继续类型
     */
    private void goToExercise() {
        // Every launch uses patternType 1 for a fresh attempt. Entrances 1 and 2 pass the paper
        // and mock ids, 5 passes the course and video ids, and 3 and 100 pass the knowledge id.
        // finish() runs after the switch in all cases, so this screen closes even when no case
        // matches.
        Intent intent;
        switch (mEntrance) {
            case 1:
                intent = SyntheticalQuestionActivity.newInstate(getContext());
                intent.putExtra("patternType", 1);
                intent.putExtra("entrance", mEntrance);
                intent.putExtra("subJectId", mSubJectId);
                intent.putExtra("pagerId", mPagerId);
                intent.putExtra("mock_id", mMockId);
                startActivity(intent);
                break;
            case 2:
                intent = SyntheticalQuestionActivity.newInstate(getContext());
                intent.putExtra("patternType", 1);
                intent.putExtra("entrance", mEntrance);
                intent.putExtra("subJectId", mSubJectId);
                intent.putExtra("pagerId", mPagerId);
                intent.putExtra("mock_id", mMockId);
                startActivity(intent);
                break;
            case 5:
                intent = SyntheticalQuestionActivity.newInstate(getContext());
                intent.putExtra("patternType", 1);
                intent.putExtra("entrance", 5);
                intent.putExtra("subJectId", mSubJectId);
                intent.putExtra("course_id", mCourseId);
                intent.putExtra("video_id", mVideoId);

                startActivity(intent);
                break;
            case 3:
            case 100:
                intent = SyntheticalQuestionActivity.newInstate(getContext());
                intent.putExtra("patternType", 1);
                intent.putExtra("entrance", mEntrance);
                intent.putExtra("knowId", mKnowId);
                intent.putExtra("subJectId", mSubJectId);
                startActivity(intent);
                break;
        }
        finish();

    }

    /**
     * 查看全部
     */
    private void goAllToAnalysis() {
        Intent intent;
        // Opens review mode (patternType 2) with the full mData; only entrance 3 also forwards
        // knowId and subJectId.
        if (mEntrance == 3) {
            intent = SyntheticalQuestionActivity.newInstate(getContext());
            intent.putExtra("patternType", 2);
            intent.putExtra("entrance", mEntrance);
            intent.putExtra("knowId", mKnowId);
            intent.putExtra("subJectId", mSubJectId);
            intent.putExtra("data", mData);
            startActivity(intent);
        } else {
            intent = SyntheticalQuestionActivity.newInstate(getContext());
            intent.putExtra("patternType", 2);
            intent.putExtra("entrance", mEntrance);
            intent.putExtra("data", mData);
            startActivity(intent);
        }


    }

    /**
     * 分类
     *
     * @param questionId
     * @param questRule
     */
    private void goAllToAnalysisVp(int questionId, int questRule) {
        // Flattens every group's items in order, so index i is the review pager position. For
        // example, groups of 2 and 3 items put the third item of the second group at i = 4. Rules
        // 6, 7, 8 and 15 hold sub-questions, so their ids are matched one level down and the
        // result is (i, j); other rules match the item id and use (i, 0).
        mDataList = new ArrayList<>();

        // With no questions the method returns and leaves mDataList empty.
        if (mQuestions == null) return;

        for (int i = 0; i < mQuestions.size(); i++) {
            mDataList.addAll(mQuestions.get(i).getQuestions());
        }
        switch (questRule) {
            case 6:
            case 7:
            case 8:
            case 15:
                List<QuestionsItemsBean.questionsData> questions;
                for (int i = 0; i < mDataList.size(); i++) {
                    if (mDataList.get(i).getQuestions() != null) {
                        questions = mDataList.get(i).getQuestions();
                        for (int j = 0; j < questions.size(); j++) {
                            if (questions.get(j) != null) {
                                int id = questions.get(j).getId();
                                // The loops do not stop at a match, so every item whose id equals
                                // questionId launches its own gotoVp.
                                if (id == questionId) {
                                    LogUtil.i("小题Vp:" + j + "小题Id:" + questionId);
                                    gotoVp(i, j);
                                }
                            }
                        }

                    }
                }
                break;
            default:
                for (int i = 0; i < mDataList.size(); i++) {
                    QuestionsItemsBean questionsItemsBean = mDataList.get(i);
                    LogUtil.i("循环Id:" + questionsItemsBean.getId());
                    int id = questionsItemsBean.getId();
                    if (id == questionId) {
                        gotoVp(i, 0);
                    }
                }
                break;
        }
    }



    /**
     * Opens full review with both pager positions; locationSmallVp is 0 when the question has no
     * sub-questions.
     */
    public void gotoVp(int mPosition,int mPositionSmallVp) {
                Intent intent = SyntheticalQuestionActivity.newInstate(getContext());
                intent.putExtra("patternType", 2);
                intent.putExtra("entrance", mEntrance);
                intent.putExtra("data", mData);
                intent.putExtra("locationVp", mPosition);
                intent.putExtra("locationSmallVp", mPositionSmallVp);
                startActivity(intent);


    }


    /**
     * 去查看错题
     */
    private void goToAnalysis() {
        // Same routing as goAllToAnalysis, but it sends mErrSynthesizeBean, which the ll_error
        // branch must set first.
        Intent intent;
        if (mEntrance == 3) {
            intent = SyntheticalQuestionActivity.newInstate(getContext());
            intent.putExtra("patternType", 2);
            intent.putExtra("entrance", mEntrance);
            intent.putExtra("knowId", mKnowId);
            intent.putExtra("subJectId", mSubJectId);
            intent.putExtra("data", mErrSynthesizeBean);
            startActivity(intent);
        } else {
            intent = SyntheticalQuestionActivity.newInstate(getContext());
            intent.putExtra("patternType", 2);
            intent.putExtra("entrance", mEntrance);
            intent.putExtra("data", mErrSynthesizeBean);
            startActivity(intent);
        }

    }


    /**
     * 提交小题分数
     *
     * @param setSocre
     */
    public void setSocre(int setSocre, int mQuestions_Id) {
        // The score is kept for onSucceed. pagerId becomes 0 when mData has no paper, and
        // Integer.valueOf throws NumberFormatException if the record id string is not numeric.
        this.setSocre = setSocre;
        if (mData.getPaper() != null) {
            pagerId = mData.getPaper().getId();
        } else {
            pagerId = 0;
        }

        getPresenter().quesGrade(Integer.valueOf(mSubmitData.getRecordId()), mEntrance, pagerId, mQuestions_Id, setSocre);
    }

    /**
     * Paper id sent with grade requests; it is taken from mData's paper, not from the pagerId
     * intent extra held in mPagerId.
     */
    private int pagerId = 0;

    @Override
    public void getError(Throwable error) {

    }

    /**
     * Original question groups from mData, read by both ResetData and goAllToAnalysisVp.
     */
    private List<QuestionsBean> mQuestions;

    @Override
    public void onSucceed(int err) {
        ToastUtils.show("分数修改成功");
        // The counts arrive as strings and are parsed here. For err == 1 one answer moves from
        // wrong to right, so 7 correct and 3 wrong become 8 and 2. Any other value leaves the
        // counts as they were, but the header is redrawn either way.
        int mTotalCorrectCount = Integer.valueOf(mSubmitData.getTotalCorrectCount());
        int mTotalErrorCount = Integer.valueOf(mSubmitData.getTotalErrorCount());
        if (err == 1) {
            mSubmitData.setTotalCorrectCount("" + (mTotalCorrectCount + 1));
            mSubmitData.setTotalErrorCount("" + (mTotalErrorCount - 1));
        }
        getPresenter().setHeadViewData(mSubmitData);
        getPresenter().setSorceHead(setSocre);
    }

    /**
     * Reshaped groups handed to the presenter's setDataMath; filled only by ResetData and setData.
     */
    private List<QuestionsBean> data;

    /**
     * Builds data group by group. Rules 6, 7, 8 and 15 are flattened by setData, other rules are
     * carried over with their rule and question list, and groups with a null rule are dropped.
     */
    public void ResetData() {
        for (int i = 0; i < mQuestions.size(); i++) {
            QuestionsBean questionsBean = mQuestions.get(i);
            QuestionsBean bean1 = new QuestionsBean();

            if (questionsBean.getRule() != null) {
                int id = questionsBean.getRule().getId();
                LogUtil.i("批改:" + id);
                switch (id) {
                    case 6:
                    case 7:
                    case 8:
                    case 15:
                        setData(mQuestions, i, bean1);
                        break;
                    default:
                        bean1.setRule(questionsBean.getRule());
                        bean1.setQuestions(questionsBean.getQuestions());
                        data.add(bean1);
                        break;
                }
            }


        }
    }

    private List<QuestionsItemsBean> dataOut;

    //数据重组
    private void setData(List<QuestionsBean> questions, int index, QuestionsBean bean) {

        QuestionsBean questionsBean = questions.get(index);
        if (questionsBean == null) return;
        if (questionsBean.getQuestions() == null) return;
        List<QuestionsItemsBean> questionsBeans = questionsBean.getQuestions();
        List<QuestionsItemsBean> questionsOut = new ArrayList<>();

        // dataOut is replaced on each call, so it holds only the current group's entries, which
        // are then copied into questionsOut.
        dataOut = new ArrayList<>();

        for (int i = 0; i < questionsBeans.size(); i++) {
            if (questionsBeans.get(i).getQuestions() != null) {
                List<QuestionsItemsBean.questionsData> questInner = questionsBeans.get(i).getQuestions();
                for (int j = 0; j < questInner.size(); j++) {
                    QuestionsItemsBean itemsBean = new QuestionsItemsBean();
                    itemsBean.setTopicIndex(questInner.get(j).getTopicIndex());
                    itemsBean.setId(questInner.get(j).getId());
                    itemsBean.setOnclick(questInner.get(j).isOnclick());
                    itemsBean.setiSQuery(questInner.get(j).isiSQuery());
                    itemsBean.setIsRight(questInner.get(j).isIsright());
                    itemsBean.setQuestType(questionsBeans.get(i).getQuestType());
                    LogUtil.i("点击事件:" + questInner.get(j).isOnclick() + "是否是对的" + questInner.get(j).isIsright());
                    dataOut.add(itemsBean);
                }
            }
        }

        bean.setRule(questionsBean.getRule());
        questionsOut.addAll(dataOut);
        bean.setQuestions(questionsOut);
        data.add(bean);

    }


}
