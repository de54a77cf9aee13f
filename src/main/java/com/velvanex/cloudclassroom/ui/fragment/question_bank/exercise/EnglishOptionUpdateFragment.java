/*
 * Shows one sub-question of an English exercise, taken from the shared list in AllQuestionBean by
 * the indices passed in the fragment arguments. initView reads the arguments and picks the outer
 * question. initData, which needs the list that initView set, then fills the stem, the option list
 * and the analysis panel. Each option tap goes through onItemClick to initSelectType, which writes
 * the choice onto the shared question data and posts an EnglishOptionFragmentEvent on EventBus.
 * The video button asks the presenter for video details, and getVideoData opens the player with
 * the result.
 */
package com.velvanex.cloudclassroom.ui.fragment.question_bank.exercise;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.daquexian.flexiblerichtextview.FlexibleRichTextView;
import com.velvanex.cloudclassroom.R;
import com.velvanex.cloudclassroom.adapter.OptionUpdateAdapter;
import com.velvanex.cloudclassroom.base.BaseFragmentLazy;
import com.velvanex.cloudclassroom.helper.QuestionType;
import com.velvanex.cloudclassroom.mvp.interfaces.EnglishOptionView;
import com.velvanex.cloudclassroom.mvp.modle.event.EnglishOptionFragmentEvent;
import com.velvanex.cloudclassroom.mvp.modle.sat.QuestionsItemsBean;
import com.velvanex.cloudclassroom.mvp.modle.sat.VideoCourseBean;
import com.velvanex.cloudclassroom.mvp.modle.sat.exercise.AllQuestionBean;
import com.velvanex.cloudclassroom.mvp.modle.video.VideoBean;
import com.velvanex.cloudclassroom.mvp.presenter.EnglishOptionFragmentPresent;
import com.velvanex.cloudclassroom.ui.activity.play.PlayVideoActivity;
import com.velvanex.cloudclassroom.ui.activity.question_bank.error.ErrorActivity;
import com.velvanex.cloudclassroom.utils.LogUtil;
import com.velvanex.cloudclassroom.utils.ReplaceUtils;
import com.velvanex.cloudclassroom.utils.Utils;
import com.zzhoujay.richtext.RichText;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class EnglishOptionUpdateFragment extends BaseFragmentLazy<EnglishOptionFragmentPresent> implements
        OnItemClickListener, EnglishOptionView {
    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.math_title)
    FlexibleRichTextView mMathTitle;
    @BindView(R.id.mRcy)
    RecyclerView mRcy;
    @BindView(R.id.ll_analysis)
    LinearLayout mLlAnalysis;
    @BindView(R.id.tv_answer_time)
    TextView mTvAnswerTime;
    @BindView(R.id.tv_accuracy)
    TextView mTvAccuracy;
    @BindView(R.id.tv_error)
    TextView mTvError;
    @BindView(R.id.tv_testing)
    TextView tv_testing;
    @BindView(R.id.tv_question_type)
    TextView tv_question_type;
    @BindView(R.id.tv_source_two)
    TextView tv_source_two;
    @BindView(R.id.tv_analysis)
    FlexibleRichTextView tv_analysis;
    @BindView(R.id.iv_query)
    ImageView mIvQuery;
    @BindView(R.id.ll_query)
    LinearLayout mLlQuery;
    @BindView(R.id.tv_source)
    TextView mTvSource;
    /**
     * Total number of questions, shown after the slash in the progress counter.
     */
    private int mEnglishAllData;
    /**
     * Pattern 1 shows the query button, pattern 2 shows the analysis, and pattern 3 takes the
     * whole-paper branch in initSelectType.
     */
    private int mPatternType;
    /**
     * Set again from mDataList on every option tap, before initSelectType reads it.
     */
    private QuestionsItemsBean.questionsData mQuestionsData;
    private QuestionsItemsBean.questionsData data;
    /**
     * Letter of the last single-choice tap. A position above 5 leaves the previous letter in
     * place.
     */
    private String mAnswer;
    private LinearLayout llExercise;
    /**
     * Index of the outer question in AllQuestionBean's shared list.
     */
    private int mOutPosition;
    /**
     * Index of the sub-question within mDataList; it is also sent as the event position.
     */
    private int itemPosition;
    private OptionUpdateAdapter mMAdapter;
    private QuestionsItemsBean mQuestionOut;
    private List<QuestionsItemsBean.questionsData> mDataList;
    /**
     * Option items for the current sub-question. These are the same objects the adapter displays,
     * so state set on them shows after a refresh.
     */
    private List<QuestionsItemsBean.setIsOnclickItem> itemList;
    private String questionName;
    /**
     * Defaults to -1 when the argument is absent and is passed on unchanged to ErrorActivity.
     */
    private int mSubJectId;
    @BindView(R.id.ll_video)
    LinearLayout mLlVideo;
    public EnglishOptionUpdateFragment() {
    }

    @Override
    protected EnglishOptionFragmentPresent initPresenter() {
        return new EnglishOptionFragmentPresent(getActivity(), this);
    }

    @Override
    protected void initView() {
        // Needs arguments to be set. Each missing key falls back to the default given here.
        mOutPosition = getArguments().getInt("outPosition", 0);
        itemPosition = getArguments().getInt("ItemPosition", 0);
        mPatternType = getArguments().getInt("patternType", 1);
        mEnglishAllData = getArguments().getInt("mEnglishAllData", 0);
        mSubJectId = getArguments().getInt("subJectId", -1);
        // Reads the shared static list, so mOutPosition must be a valid index in it.
        mQuestionOut = AllQuestionBean.getQuestionsItemsBeans().get(mOutPosition);
        // mDataList is assigned only when the outer question has sub-questions; initData indexes
        // into it.
        if (mQuestionOut.getQuestions() != null) {
            mDataList = mQuestionOut.getQuestions();
        }

        if (mQuestionOut.getSource() != null) {
            String source = mQuestionOut.getSource();
            if (!source.isEmpty()) {
                // Removes every occurrence of 出自 from the source text before showing it.
                source= source.replace("出自", "");
                mTvSource.setText(source);
            }
        }

        // Any pattern other than 1 or 2 leaves both views as the layout defines them.
        if (mPatternType == 1) {
            mLlQuery.setVisibility(View.VISIBLE);
            mLlAnalysis.setVisibility(View.GONE);
        } else if (mPatternType == 2) {
            mLlAnalysis.setVisibility(View.VISIBLE);
            mLlQuery.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_answer_question_update;
    }

    @Override
    protected void initData() {
        // itemPosition must be a valid index in mDataList.
        data = mDataList.get(itemPosition);
        itemList = data.getOptionItem();
        int topicIndex = data.getTopicIndex();
        // For example, topicIndex 3 and mEnglishAllData 10 show "3/10".
        mTvContent.setText(topicIndex + "/"+ mEnglishAllData);
        if (!TextUtils.isEmpty(data.getSmallQuestion())) {
            int questType = mQuestionOut.getQuestType();
            // A stored type string takes precedence over the name looked up from the numeric type.
            if (mQuestionOut.getmQuestTypeStr() == null) {
                questionName = QuestionType.getQuestionName(questType);
            } else {
                questionName = mQuestionOut.getmQuestTypeStr();
            }
            String smallQuestion = data.getSmallQuestion();
            // Builds FlexibleRichTextView markup. For example, the name "Reading" and a stem "x"
            // give "[color=#04CDB8](Reading)[/color][color=black]x[/color]", after the stem has
            // passed through ReplaceUtils.
            String text = "[color=#04CDB8](" + questionName + ")[/color]" + "[color=black]" + "" +
                    ReplaceUtils.replaceDataEnglishTwo(smallQuestion) + "[/color]";
            mMathTitle.setText(text);
            mMathTitle.setVisibility(View.VISIBLE);
        } else {
            mMathTitle.setVisibility(View.GONE);
        }

        // 设置答题模式
        setPattern();
        // 设置item数据
        setItemData();
        // 数据解析
        setAnalysisData();
    }


    private void setAnalysisData() {
        if (data == null) {
            return;
        }
        // A view time of zero shows the R.string.rail text instead of a duration.
        if (data.getViewTime() == 0) {
            mTvAnswerTime.setText(getContext().getResources().getString(R.string.rail));
        } else {
            int viewTime = data.getViewTime();
            // The emptiness check uses secToTime while the displayed text comes from setTime. If
            // the check fails, the field keeps its earlier text.
            if (!TextUtils.isEmpty(Utils.secToTime(viewTime))) {
                String time = Utils.setTime(viewTime);
                mTvAnswerTime.setText(time);
            }

        }
        if (data.getAccuracy() != null) {
            // For example, an accuracy of "85" is shown as "85%".
            mTvAccuracy.setText(data.getAccuracy() + "%");
        } else {
            mTvAccuracy.setText(getContext().getResources().getString(R.string.rail));
        }
        if (data.getErrorLikelyAnswer() != null) {
            mTvError.setText(data.getErrorLikelyAnswer());
        } else {
            mTvError.setText(getContext().getResources().getString(R.string.rail));
        }

        if (mQuestionOut.getPoint() != null) {
            // A point of "-" is shown as the whippletree string instead.
            if(mQuestionOut.getPoint().equals("-")){
                // RichText renders the label as HTML, with the value in a teal font.
                RichText.fromHtml(getContext().getResources().getString(R.string.question_testing) + "<font color='#04CDB8'>" + getContext().getResources().getString(R.string.whippletree) + "</font>").into(tv_testing);
            }else  {
                RichText.fromHtml(getContext().getResources().getString(R.string.question_testing) + "<font color='#04CDB8'>" + mQuestionOut.getPoint() + "</font>").into(tv_testing);
            }
        }
        if (mQuestionOut.getTopicType() != null) {
            RichText.fromHtml(getContext().getResources().getString(R.string.question_type) + "<font color='#04CDB8'>" + mQuestionOut.getTopicType() + "</font>").into(tv_question_type);
        }
        if (mQuestionOut.getSource() != null) {
            RichText.fromHtml(getContext().getResources().getString(R.string.question_from) + "<font color='#04CDB8'>" + mQuestionOut.getSource() + "</font>").into(tv_source_two);
        }

        // 解析内容
        if (data.getExplain() != null) {
            // The explanation passes through ReplaceUtils.replaceData before display.
            String explain = ReplaceUtils.replaceData(data.getExplain());
            tv_analysis.setText(explain);
        }
        // A videoId of 0 hides the video row; any other value shows it.
        if (mQuestionOut.getVideoId() == 0) {
            mLlVideo.setVisibility(View.GONE);
        } else {
            mLlVideo.setVisibility(View.VISIBLE);
        }

    }

    private void setItemData() {
        // The adapter receives mPatternType, and the layout manager turns off vertical scrolling,
        // so the option list itself never scrolls.
        mMAdapter = new OptionUpdateAdapter(R.layout.activity_option_update, mPatternType);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mRcy.setLayoutManager(layoutManager);
        mRcy.setAdapter(mMAdapter);

        mRcy.setFocusableInTouchMode(false);
        mRcy.requestFocus();

        // The list handed to the adapter is the sub-question's option list, so the state changes
        // made in initSelectType land on the shared question data.
        mMAdapter.setNewData(itemList);
        mMAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // notifyDataSetChanged redraws every option, because initSelectType may change the state
        // of options other than the tapped one.
        mQuestionsData = mDataList.get(itemPosition);
        initSelectType(adapter, position);
        adapter.notifyDataSetChanged();
    }

    /**
     * ButterKnife routes clicks on these three ids to this method.
     */
    @OnClick({R.id.ll_wrong_with, R.id.ll_query, R.id.rl_video_play})
    public void onclickItem(View view) {
        switch (view.getId()) {
            // 纠错
            case R.id.ll_wrong_with:
                // Looks up the current sub-question so its id and the outer question type can be
                // passed to ErrorActivity.
                if (mDataList.get(itemPosition) == null) {
                    return;
                }
                int id = mDataList.get(itemPosition).getId();
                int questType = mQuestionOut.getQuestType();
                LogUtil.i("mSubJectId:" + mSubJectId + "id:" + id + "questType:" + questType);
                startActivity(ErrorActivity.newInstate(getContext(), mSubJectId, id, questType));
                break;
            // 查询
            case R.id.ll_query:
                QuestionsItemsBean.questionsData data = mDataList.get(itemPosition);
                // Flips the query flag on the shared sub-question and switches the icon to match
                // the new value.
                if (data.isiSQuery()) {
                    mIvQuery.setBackgroundResource(R.drawable.ic_query_un);
                    data.setiSQuery(false);
                } else {
                    mIvQuery.setBackgroundResource(R.drawable.ic_query);
                    data.setiSQuery(true);
                }
                break;

            // 视频播放
            case R.id.rl_video_play:
                LogUtil.i("英语视频播放:" + mQuestionOut.getVideoId());
                // The presenter fetches the video; its answer arrives in getVideoData.
                if (mQuestionOut != null) {
                    int videoId = mQuestionOut.getVideoId();
                    getPresenter().getQuesVideo(videoId);
                }
                break;
        }
    }


    /**
     * 设置答题模式
     */
    private void setPattern() {

    }

    /**
     * 处理选项点击
     */
    private void initSelectType(BaseQuickAdapter adapter, int position) {
        // The adapter's list is raw, so each element is cast to the option type.
        List data = adapter.getData();
        QuestionsItemsBean.setIsOnclickItem item = (QuestionsItemsBean.setIsOnclickItem) data.get(position);


        // Answers are 0-based option positions compared against the tapped position. For example,
        // answers [1] and a tap on position 1 make contains true.
        List<Integer> answers = mQuestionsData.getAnswers();
        boolean contains = false;
        if (answers.contains(position)) {
            // 正确的答案
            contains = true;
        } else {
            contains = false;
        }

        boolean current = contains;
        LogUtil.i("当前的值:" + current + "position" + position);
        // 整卷模式
        if (mPatternType == 3) {
            // In whole-paper mode, the branch acts only when the tapped item is not already
            // checked.
            if (!item.isChecked()) {
                // Gives the tapped option state 1 or 2 and every other option state 4, then
                // overrides any correct option to 1. For example, with answers [2] and a tap on 0,
                // options 0, 1 and 2 end as 2, 4 and 1.
                for (int i = 0; i < data.size(); i++) {
                    if (i == position) {
                        if (current) {
                            // 选对
                            // 选中后状态
                            // 1 表示正确
                            // 2 表示选中不正确
                            // 3 表示应该选的
                            // 4 表示没有选
                            ((QuestionsItemsBean.setIsOnclickItem) data.get(i)).setSelectStateId(1);
                            if (llExercise != null) {
                                llExercise.setVisibility(View.VISIBLE);
                            }
                        } else {
                            // 选中不正确
                            ((QuestionsItemsBean.setIsOnclickItem) data.get(i)).setSelectStateId(2);
                            if (llExercise != null) {
                                llExercise.setVisibility(View.VISIBLE);
                            }
                        }
                    } else {
                        // 没有选择
                        ((QuestionsItemsBean.setIsOnclickItem) data.get(i)).setSelectStateId(4);
                    }
                    // 标记为已选择过
                    ((QuestionsItemsBean.setIsOnclickItem) data.get(i)).setmChecked(true);
                    // 选中后如果是对的那么就变绿
                    if (answers.contains(i)) {
                        ((QuestionsItemsBean.setIsOnclickItem) data.get(i)).setSelectStateId(1);
                    }
                }
                // Posts the choice, then marks the sub-question answered and stores correctness as
                // 1 or 0 in both fields.
                postData(item.getName(), contains);
                mQuestionsData.setOnclick(true);
                mQuestionsData.setIsright(contains ? 1 : 0);
                mQuestionsData.setIsRightNumber(contains ? 1 : 0);
            }
            //逐题模式
        } else if (mPatternType == 1) {
            //如果为多选题
            if (mQuestionOut.getQuestType() == 15) {
                // Type 15 toggles one option between states 3 and 4, but only until the
                // sub-question is marked clicked. This path sets no user answer and posts no
                // event.
                if (!mQuestionsData.isOnclick()) {
                    QuestionsItemsBean.setIsOnclickItem mSetIsOnclickItem = mQuestionsData.getOptionItem().get(position);
                    boolean isOnclick = mSetIsOnclickItem.isChecked();
                    mSetIsOnclickItem.setOnclickItem(!isOnclick);

                    // 切换选中状态
                    if (!isOnclick) {
                        mSetIsOnclickItem.setSelectStateId(3);
                    } else {
                        mSetIsOnclickItem.setSelectStateId(4);
                    }
                }

            } else {

                // Checks each option whose name equals the tapped one and unchecks all others, so
                // options that share a name are checked together.
                for (int i = 0; i < data.size(); i++) {
                    if (((QuestionsItemsBean.setIsOnclickItem) data.get(i)).getName().equals(item.getName())) {
                        ((QuestionsItemsBean.setIsOnclickItem) data.get(i)).setmChecked(true);
                    } else {
                        ((QuestionsItemsBean.setIsOnclickItem) data.get(i)).setmChecked(false);
                    }
                }
                // 选中的答案
                switch (position) {
                    // Maps positions 0 to 5 onto the letters A to F.
                    case 0:
                        mAnswer = "A";
                        break;
                    case 1:
                        mAnswer = "B";
                        break;
                    case 2:
                        mAnswer = "C";
                        break;
                    case 3:
                        mAnswer = "D";
                        break;
                    case 4:
                        mAnswer = "E";
                        break;
                    case 5:
                        mAnswer = "F";
                        break;
                }

                // 我的答案
                mQuestionsData.setUseranswer(mAnswer);
                // 设置已经点击了
                mQuestionsData.setOnclick(true);
                // 是否正确
                mQuestionsData.setIsright(contains ? 1 : 0);
                // The user answer, the clicked flag and the correctness are written before the
                // event is posted.
                mQuestionsData.setIsRightNumber(contains ? 1 : 0);

                postData(item.getName(), contains);
            }
        }
    }


    private void postData(String name, boolean isRight) {
        // 发送点击事件
        EnglishOptionFragmentEvent event = new EnglishOptionFragmentEvent();
        // The event carries the sub-question index, the outer question index, the option name and
        // whether the choice was right.
        event.setPosition(itemPosition);
        event.setName(name);
        event.setRight(isRight);
        event.setBigPosition(mOutPosition);
        EventBus.getDefault().post(event);
    }

    @Override
    public void getError(Throwable error) {

    }

    @Override
    public void getVideoCourseData(ArrayList<VideoCourseBean> bean) {

    }

    @Override
    public void getVideoData(VideoBean bean) {
        // Starts the player only when the returned video id is non-empty; otherwise the tap has no
        // visible effect.
        if (!TextUtils.isEmpty(bean.getPolyvVid())) {
            String polyvVid = bean.getPolyvVid();
            startActivity(PlayVideoActivity.newInstate(getContext(), polyvVid, -1, -1, -1, 2));
        }
    }

}
