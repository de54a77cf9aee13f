/*
 * Shows an answer sheet for the questions passed in through the intent, lets the user jump back to
 * one question or submit the paper, and sends the server's reply on to the next screen. initView
 * reads the intent extras and asks the presenter for the answered and total counts. initData
 * builds the list the adapter shows, splitting some sections into one row per sub-question, and
 * submits at once when the caller asked for that. A tap on submit builds the answer string through
 * the presenter and asks for confirmation in a dialog. submitData picks the request fields by the
 * entrance value, and onSucceed caches results, posts events, opens the next screen and finishes.
 */
package com.velvanex.cloudclassroom.ui.activity.question_bank.answer_sheet;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.velvanex.cloudclassroom.R;
import com.velvanex.cloudclassroom.adapter.MistakesAdapter;
import com.velvanex.cloudclassroom.base.BaseActivity;
import com.velvanex.cloudclassroom.mvp.interfaces.SubmitView;
import com.velvanex.cloudclassroom.mvp.modle.event.SimulationRefEvent;
import com.velvanex.cloudclassroom.mvp.modle.event.SubmitEventTwo;
import com.velvanex.cloudclassroom.mvp.modle.event.SubmitFinishBasics;
import com.velvanex.cloudclassroom.mvp.modle.event.SubmitFinshEvent;
import com.velvanex.cloudclassroom.mvp.modle.event.VideoPlayEvent;
import com.velvanex.cloudclassroom.mvp.modle.sat.PlanTime;
import com.velvanex.cloudclassroom.mvp.modle.sat.QuestionsBean;
import com.velvanex.cloudclassroom.mvp.modle.sat.QuestionsItemsBean;
import com.velvanex.cloudclassroom.mvp.modle.sat.SynthesizeBean;
import com.velvanex.cloudclassroom.mvp.modle.sat.submit.SubmitBean;
import com.velvanex.cloudclassroom.mvp.presenter.SubmitUpdatePrensent;
import com.velvanex.cloudclassroom.support.AcacheData;
import com.velvanex.cloudclassroom.support.net.HttpRequestMap;
import com.velvanex.cloudclassroom.ui.activity.question_bank.basics.ModificationActivity;
import com.velvanex.cloudclassroom.ui.activity.question_bank.result.CorrectResultActivity;
import com.velvanex.cloudclassroom.utils.LogUtil;
import com.velvanex.cloudclassroom.utils.SpUtils;
import com.velvanex.cloudclassroom.widget.dialog.CommAlertDialog;
import com.youyan.gear.utils.ACache;
import com.youyan.gear.utils.GsonUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MistakesActivity extends BaseActivity<SubmitUpdatePrensent> implements MistakesAdapter.onClickItem, SubmitView {

    @BindView(R.id.mRcy)
    RecyclerView mRcy;

    @BindView(R.id.title_bar)
    TitleBar mTitleBar;

    /**
     * initData shows this bar only when patternType is 1 and hides it otherwise.
     */
    @BindView(R.id.ll_bottom)
    LinearLayout mLlBottom;
    private MistakesAdapter mAdapter;

    /**
     * Sections of the paper as received from the intent; the presenter turns this list into the
     * submitted answer string. It stays null when the intent carried no data.
     */
    private List<QuestionsBean> mMathDataList;
    private int mPatternType;
    /**
     * Count from the presenter's getOnlcikItem, compared with mAllQuestion to find how many
     * questions are still unanswered.
     */
    private int mMakeQuestion;
    private int mAllQuestion;
    /**
     * Which flow opened the sheet; it selects the request fields in submitData and the follow-up
     * in onSucceed. It is -1 when the extra is missing, and that value matches no branch in
     * submitData.
     */
    private int mEntrance;
    private int mIsMockType;
    /**
     * Passed on unchanged to the request, the reply bean, the cached summary and the result
     * screen.
     */
    private int mUserTime;
    /**
     * When true, initData submits straight away and shows no confirmation dialog.
     */
    private boolean mIsSubmit;
    /**
     * Whole paper from the intent; it is cached and handed to the result screen after a successful
     * submit.
     */
    private SynthesizeBean mQuestions;
    private int mKnowId;
    private int mSubJectId;
    private int mPaperId;
    private int mMockId;
    /**
     * Scratch letter written while grading in ResetDataMore; only the letters appended to the
     * buffer decide the result.
     */
    private String mAnswer;
    /**
     * Index passed to ModificationActivity after a submit from entrance 4.
     */
    private int mBasics = 0;
    private int mCourseId;
    private int mVideoId;

    /**
     * Returns a bare intent, so the caller must add the extras initView reads. Each missing int
     * falls back to -1, the data falls back to null and isSubmit to false.
     */
    public static Intent newInstate(Context context) {

        return new Intent(context, MistakesActivity.class);

    }


    @Override
    protected SubmitUpdatePrensent initPresenter() {
        return new SubmitUpdatePrensent(this, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mistakes;
    }

    @Override
    protected void initView() {
        mTitleBar.setTitle("答题卡");
        mPatternType = getIntent().getIntExtra("patternType", -1);
        mEntrance = getIntent().getIntExtra("entrance", -1);
        mIsMockType = getIntent().getIntExtra("isMockType", -1);
        mIsSubmit = getIntent().getBooleanExtra("isSubmit", false);
        mQuestions = (SynthesizeBean) getIntent().getSerializableExtra("data");
        mUserTime = getIntent().getIntExtra("userTime", -1);
        mKnowId = getIntent().getIntExtra("knowId", -1);
        mSubJectId = getIntent().getIntExtra("subJectId", -1);
        mPaperId = getIntent().getIntExtra("paperId", -1);
        mMockId = getIntent().getIntExtra("mock_id", -1);
        mCourseId = getIntent().getIntExtra("course_id", -1);
        mVideoId = getIntent().getIntExtra("video_id", -1);
        LogUtil.i("答题卡:" + mMockId);
        mTitleBar.setLeftIcon(R.drawable.ic_close);
        mTitleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                finish();
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {

            }
        });
        // Both counts are taken once, from the intent data. The unanswered count in
        // showSubmitDialog therefore reflects the state when the sheet opened.
        mMakeQuestion = getPresenter().getOnlcikItem(mQuestions);
        mAllQuestion = getPresenter().getAllQuestionData(mQuestions);

    }

    @Override
    protected void initData() {


        if (mPatternType == 1) {
            mLlBottom.setVisibility(View.VISIBLE);
        } else {
            mLlBottom.setVisibility(View.GONE);
        }

        // The list starts empty so that ResetData appends to a fresh list. With no intent data the
        // adapter gets an empty list plus the presenter's footer.
        data = new ArrayList<>();
        if (mQuestions != null) {
            if (mQuestions.getQuestions() != null) {


                mMathDataList = mQuestions.getQuestions();
                SubmitUpdatePrensent p = getPresenter();
                p.getMoreList(mMathDataList);
                LogUtil.i("mMathDataList:" + mMathDataList);
                ResetData(mMathDataList);
            }

        }


        mRcy.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // The adapter also gets the pattern type and reports row taps back through
        // onClickItem(int, int, int).
        mAdapter = new MistakesAdapter(R.layout.activity_mistakes_new, data, mPatternType);

        mRcy.setAdapter(mAdapter);
        mAdapter.getOnclickItem(this);
        mAdapter.setFooterView(getPresenter().setFootView());
        // Automatic submit: the answer string is built the same way as for the submit button, but
        // no dialog is shown.
        if (mIsSubmit) {
            SubmitUpdatePrensent p = getPresenter();
            String isOnclickItem = p.setSubmit(mMathDataList);
            submitData(isOnclickItem);

        }


    }

    /**
     * Grades questions in place and returns nothing. Sections are split into their items, and
     * items into their sub-questions. An item with sub-questions copies its type onto each of them
     * and passes them on. An item without sub-questions is graded here if its type is 13, then
     * dropped. The subscriber grades sub-questions whose copied type is 15. The splitting runs on
     * the io scheduler and the sub-question grading on the main thread.
     */
    @SuppressLint("CheckResult")
    private void ResetDataMore(List<QuestionsBean> mMathDataList) {
        if (mMathDataList == null) return;
        Observable.fromIterable(mMathDataList)
                .flatMap(new Function<QuestionsBean, ObservableSource<QuestionsItemsBean>>() {
                    @Override
                    public ObservableSource<QuestionsItemsBean> apply(@NonNull QuestionsBean rest) throws Exception {

                        return Observable.fromIterable(rest.getQuestions());
                    }
                })
                .flatMap(new Function<QuestionsItemsBean, ObservableSource<QuestionsItemsBean.questionsData>>() {
                    @Override
                    public ObservableSource<QuestionsItemsBean.questionsData> apply(@NonNull QuestionsItemsBean rest) throws Exception {
                        List<QuestionsItemsBean.questionsData> data = rest.getQuestions();
                        if (data != null) {

                            List<QuestionsItemsBean.questionsData> questions = rest.getQuestions();
                            // The subscriber sees only the sub-question, so the parent item's type
                            // has to be copied onto it here.
                            for (int i = 0; i < questions.size(); i++) {

                                questions.get(i).setBigQuestionType(rest.getQuestType());

                            }


                            return Observable.fromIterable(questions);
                        } else {
                            if (rest.getQuestType() == 13) {
                                StringBuffer mStringBuffer = new StringBuffer();
                                List<QuestionsItemsBean.setIsOnclickItem> mOptionItem = rest.getOptionItem();
                                // Checked options at indexes 0 to 5 become the letters A to F in
                                // option order, and later indexes add nothing. For example,
                                // checking options 0 and 2 gives "AC".
                                for (int i = 0; i < mOptionItem.size(); i++) {
                                    if (mOptionItem.get(i).ismChecked()) {

                                        switch (i) {
                                            case 0:
                                                mAnswer = "A";
                                                mStringBuffer.append(mAnswer);
                                                break;
                                            case 1:
                                                mAnswer = "B";
                                                mStringBuffer.append(mAnswer);
                                                break;
                                            case 2:
                                                mAnswer = "C";
                                                mStringBuffer.append(mAnswer);
                                                break;
                                            case 3:
                                                mAnswer = "D";
                                                mStringBuffer.append(mAnswer);
                                                break;
                                            case 4:
                                                mAnswer = "E";
                                                mStringBuffer.append(mAnswer);
                                                break;
                                            case 5:
                                                mAnswer = "F";
                                                mStringBuffer.append(mAnswer);
                                                break;
                                        }


                                    }

                                }
                                String answer = rest.getAnswer();

                                // With no option checked the item is marked -1 and its clicked
                                // flag is cleared. Otherwise the letters must equal the stored
                                // answer exactly: "AC" against "AC" gives 1, and "A" against "AC"
                                // gives 0.
                                if (mStringBuffer.toString().isEmpty()) {
                                    rest.setIsRight(-1);
                                    rest.setOnclick(false);

                                } else {
                                    rest.setOnclick(true);
                                    if (answer.equals(mStringBuffer.toString())) {
                                        rest.setIsRight(1);
                                    } else {
                                        rest.setIsRight(0);
                                    }
                                }

                            }
                            // Emitting nothing keeps this item away from the subscriber.
                            return Observable.fromIterable(new ArrayList<>());
                        }
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<QuestionsItemsBean.questionsData>() {
                    @Override
                    public void accept(QuestionsItemsBean.questionsData data) throws Exception {
                        LogUtil.i("大题题型:" + data.getBigQuestionType());
                        // Builds the letters and grades the same way as for type 13 above, here on
                        // sub-questions of type 15 through setIsright.
                        if (data.getBigQuestionType() == 15) {
                            LogUtil.i("小题accept:" + data.getQuestId());
                            StringBuffer mStringBuffer = new StringBuffer();
                            List<QuestionsItemsBean.setIsOnclickItem> mOptionItem = data.getOptionItem();
                            for (int i = 0; i < mOptionItem.size(); i++) {
                                if (mOptionItem.get(i).ismChecked()) {

                                    switch (i) {
                                        case 0:
                                            mAnswer = "A";
                                            mStringBuffer.append(mAnswer);
                                            break;
                                        case 1:
                                            mAnswer = "B";
                                            mStringBuffer.append(mAnswer);
                                            break;
                                        case 2:
                                            mAnswer = "C";
                                            mStringBuffer.append(mAnswer);
                                            break;
                                        case 3:
                                            mAnswer = "D";
                                            mStringBuffer.append(mAnswer);
                                            break;
                                        case 4:
                                            mAnswer = "E";
                                            mStringBuffer.append(mAnswer);
                                            break;
                                        case 5:
                                            mAnswer = "F";
                                            mStringBuffer.append(mAnswer);
                                            break;
                                    }


                                }

                            }
                            String answer = data.getAnswer();

                            if (mStringBuffer.toString().isEmpty()) {
                                data.setIsright(-1);
                                data.setOnclick(false);

                            } else {
                                data.setOnclick(true);
                                if (answer.equals(mStringBuffer.toString())) {
                                    data.setIsright(1);
                                } else {
                                    data.setIsright(0);
                                }
                            }


                        }

                    }
                });
    }

    /**
     * Sends the presenter's answer string with request fields chosen by mEntrance. Entrance values
     * not listed here, including the -1 default, send no request at all.
     */
    private void submitData(String isOnclickItem) {
        HttpRequestMap mMap = new HttpRequestMap();
        // Default exam type; the branch for entrance 3 and 100 puts this key again with the value
        // 1.
        mMap.put("exam_type", AcacheData.getId(getContext()));
        if (mEntrance == 1) {

            mMap.put("subject_id", mSubJectId);
            mMap.put("paper_type", mEntrance);
            mMap.put("use_time", mUserTime);
            mMap.put("user_answer", isOnclickItem);
            mMap.put("paper_id", mPaperId);
            SubmitUpdatePrensent p = getPresenter();
            p.specialSubmit(mMap);
        } else if (mEntrance == 2) {
            mMap.put("subject_id", mSubJectId);
            mMap.put("paper_type", mEntrance);
            mMap.put("use_time", mUserTime);
            mMap.put("user_answer", isOnclickItem);
            mMap.put("paper_id", mPaperId);
            mMap.put("mock_id", mMockId);
            SubmitUpdatePrensent p = getPresenter();
            p.specialSubmit(mMap);
        } else if (mEntrance == 3 || mEntrance == 100) {
            mMap.put("subject_id", mSubJectId);
            if (mEntrance == 100) {
                mMap.put("paper_type", 3);
            }else {

                mMap.put("paper_type", mEntrance);
            }

            mMap.put("use_time", mUserTime);
            mMap.put("user_answer", isOnclickItem);
            mMap.put("know_id", mKnowId);
            mMap.put("exam_type", 1);
            SubmitUpdatePrensent p = getPresenter();
            p.specialSubmit(mMap);
        } else if (mEntrance == 4) {
            mMap.put("subject_id", mSubJectId);
            mMap.put("paper_type", mEntrance);
            mMap.put("use_time", mUserTime);
            mMap.put("user_answer", isOnclickItem);
            SubmitUpdatePrensent p = getPresenter();
            p.specialSubmit(mMap);
        } else if (mEntrance == 5) {
            mMap.put("subject_id", mSubJectId);
            mMap.put("paper_type", mEntrance);
            mMap.put("course_id", mCourseId);
            mMap.put("video_id", mVideoId);
            mMap.put("use_time", mUserTime);
            mMap.put("user_answer", isOnclickItem);
            SubmitUpdatePrensent p = getPresenter();
            p.specialSubmit(mMap);
            LogUtil.i("course_id:" + mCourseId + "video_id:" + mVideoId);
        } else if (mEntrance == 7 || mEntrance == 8) {
            mMap.put("subject_id", mSubJectId);
            mMap.put("paper_type", mEntrance);
            mMap.put("use_time", mUserTime);
            mMap.put("user_answer", isOnclickItem);
            SubmitUpdatePrensent p = getPresenter();
            p.specialSubmit(mMap);
        }
    }

    /**
     * Errors are ignored here, so the sheet stays open and nothing is retried.
     */
    @Override
    public void error(String s) {

    }

    @Override
    public void getError(Throwable e) {


    }

    /**
     * Row tap from the adapter: returns the row's position, id and type to the caller with
     * RESULT_OK and closes the sheet.
     */
    @Override
    public void onClickItem(int position, int id, int questionType) {
        Intent mIntent = new Intent();
        mIntent.putExtra("position", position);
        mIntent.putExtra("id", id);
        mIntent.putExtra("questionType", questionType);
        setResult(RESULT_OK, mIntent);
        finish();
    }


    @Override
    public void onSucceed(SubmitBean bean) {
        if (bean != null) {
            bean.setUserTime(mUserTime);
        }
        EventBus.getDefault().post(new SubmitFinshEvent());
        if (mEntrance == 1) {

            // Only pattern type 1 caches a summary. The key is the paper id plus the user id, so
            // each user's result for each paper is kept apart. For example, with 20 questions and
            // 17 answered it stores 20 and 17.
            if (mPatternType == 1) {
                String userId = SpUtils.getUserId(getContext());

                PlanTime mPlanTime = new PlanTime();
                mPlanTime.setAllNumber(mAllQuestion);
                mPlanTime.setCompleteNumber(mMakeQuestion);
                mPlanTime.setTime(mUserTime + "");
                mPlanTime.setScore(bean.getScore());
                if (bean.getTotalErrorCount() != null) {

                    mPlanTime.setErrorQuestion(bean.getTotalErrorCount());
                }
                ACache.get(getContext()).put("sat_number" + mPaperId + userId, GsonUtil.toJson(mPlanTime));
                ACache.get(this).put("sat_appraisal_submit" + mPaperId + userId, GsonUtil.toJson(bean));
                ACache.get(this).put("sat_appraisal_paper" + mPaperId + userId, GsonUtil.toJson(mQuestions));

            }
            extracted(bean);
        } else if (mEntrance == 2) {
            EventBus.getDefault().post(new SimulationRefEvent(0));
            extracted(bean);


        } else if (mEntrance == 3) {
            EventBus.getDefault().post(new SubmitEventTwo());
            extracted(bean);
        } else if (mEntrance == 4) {
            String userId = SpUtils.getUserId(getContext());

            ACache.get(this).put("basic_appraisal_english_submit" + mSubJectId + userId, GsonUtil.toJson(bean));
            ACache.get(this).put("basic_appraisal_english_paper" + mSubJectId + userId, GsonUtil.toJson(mQuestions));
            EventBus.getDefault().post(new SubmitFinishBasics());

            // Maps subject 1 to 0, subject 4 to 1 and any other subject to 2. This path opens
            // ModificationActivity instead of the result screen.
            if (mSubJectId == 1) {
                mBasics = 0;
            } else if (mSubJectId == 4) {
                mBasics = 1;
            } else {
                mBasics = 2;
            }
            startActivity(ModificationActivity.newInstate(getContext(), mBasics));

        } else if (mEntrance == 5) {

            EventBus.getDefault().post(new VideoPlayEvent());
            String userId = SpUtils.getUserId(getContext());
            // The cache keys are the video id plus the user id, so each video's quiz result is
            // stored apart for each user.
            ACache.get(this).put("st_submit"+mVideoId + userId, GsonUtil.toJson(bean));
            ACache.get(this).put("st_subject"+mVideoId+userId, GsonUtil.toJson(mQuestions));
            extracted(bean);
        }else {

            // Entrance 100 and any other value land here and only open the result screen.
            extracted(bean);
        }

        // Finishing after starting the next screen removes the sheet from the back stack.
        finish();
    }

    /**
     * Opens the result screen with the questions, the reply and the time, plus the ids the later
     * screens use. The paper id goes under the key "pagerId".
     */
    private void extracted(SubmitBean bean) {
        Intent newInState = CorrectResultActivity.newInState(this, mQuestions, bean, mUserTime);
        newInState.putExtra("entrance", mEntrance);
        newInState.putExtra("subJectId", mSubJectId);
        newInState.putExtra("knowId", mKnowId);
        newInState.putExtra("pagerId", mPaperId);
        newInState.putExtra("mock_id", mMockId);
        newInState.putExtra("course_id", mCourseId);
        newInState.putExtra("video_id", mVideoId);
        startActivity(newInState);
    }


    /**
     * Message text that showSubmitDialog builds for the dialog.
     */
    private String mContent;

    @OnClick({R.id.tv_submit})
    public void onClickItem(View view) {
        switch (view.getId()) {
            case R.id.tv_submit:
                SubmitUpdatePrensent p = getPresenter();
                String items = p.setSubmit(mMathDataList);
                LogUtil.i("提交内容:" + items);
                showSubmitDialog(items);
                break;
        }
    }


    /**
     * Rebuilds the adapter's rows by appending to data, and leaves out sections without a rule.
     * Rule ids 6, 7, 8 and 15 are split by setData into one row per sub-question. Any other
     * section is copied as a new bean that shares the same rule and question list.
     */
    public void ResetData(List<QuestionsBean> data) {
        for (int i = 0; i < data.size(); i++) {
            QuestionsBean mQuestionsBean = new QuestionsBean();
            QuestionsBean mQuestionsBean1 = data.get(i);
            if (mQuestionsBean1.getRule() != null) {
                int id = mQuestionsBean1.getRule().getId();
                if (id != 6 && id != 7 && id != 8 && id != 15) {

                    mQuestionsBean.setRule(mQuestionsBean1.getRule());
                    mQuestionsBean.setQuestions(mQuestionsBean1.getQuestions());
                    this.data.add(mQuestionsBean);
                } else {

                    setData(data, i, mQuestionsBean);
                }

            }
        }


    }

    /**
     * Builds one section whose items are new beans made from the sub-questions of every item. Each
     * one carries its index, id, answered, query and correctness flags and the parent item's type.
     * Items without sub-questions add nothing; two items with three sub-questions each give six
     * rows.
     */
    private void setData(List<QuestionsBean> data, int i, QuestionsBean mQuestionsBean) {
        QuestionsBean mQuestionsBean2 = data.get(i);
        List<QuestionsItemsBean> stringList = mQuestionsBean2.getQuestions();
        List<QuestionsItemsBean> mQuestions = new ArrayList<>();
        // dataOut is replaced on every call, so it holds only the section split last.
        dataOut = new ArrayList<>();
        for (int p = 0; p < stringList.size(); p++) {
            if (stringList.get(p).getQuestions() != null) {

                List<QuestionsItemsBean.questionsData> newlist = stringList.get(p).getQuestions();
                for (int j = 0; j < newlist.size(); j++) {
                    QuestionsItemsBean mData = new QuestionsItemsBean();
                    mData.setTopicIndex(newlist.get(j).getTopicIndex());
                    mData.setId(newlist.get(j).getId());
                    mData.setOnclick(newlist.get(j).isOnclick());
                    mData.setiSQuery(newlist.get(j).isiSQuery());
                    mData.setIsRight(newlist.get(j).isIsright());
                    mData.setQuestType(stringList.get(p).getQuestType());
                    LogUtil.i("点击事件:" + newlist.get(j).isOnclick() + "是否是对的" + newlist.get(j).isIsright());
                    dataOut.add(mData);

                }

            }
        }

        mQuestionsBean.setRule(mQuestionsBean2.getRule());

        mQuestions.addAll(dataOut);
        mQuestionsBean.setQuestions(mQuestions);
        this.data.add(mQuestionsBean);
    }

    /**
     * Rows shown by the adapter, which gets this same list object in initData. Replacing it after
     * that would leave the adapter showing the old list.
     */
    private List<QuestionsBean> data;
    private List<QuestionsItemsBean> dataOut;

    private void showSubmitDialog(String jsonData) {


        // Uses the counts taken in initView. With 20 total and 17 answered, the message shows 3 in
        // the app's green colour inside HTML font tags.
        if (mAllQuestion == mMakeQuestion) {

            mContent = "您已完成作答，确认提交批改吗？";
        } else {
            int i = mAllQuestion - mMakeQuestion;
            LogUtil.i("mMakeQuestion:" + i);

            mContent = "还有<font color='" + getResources().getColor(R.color.appGreen) + "'>" + i + "</font>题未作答,确认提交批改吗?";

        }

        CommAlertDialog dialog = new CommAlertDialog(this);
        dialog.setData("提交批改", "继续检查", mContent, "交卷提醒");
        dialog.getOnclick(new CommAlertDialog.onClickItem() {
            @Override
            public void onclickItem(int mposition) {

                // Any button position other than 1 submits the answer string built when submit was
                // tapped; position 1 sends nothing.
                if (mposition != 1) {

                    submitData(jsonData);
                }
            }
        });
        dialog.show();
    }

}
