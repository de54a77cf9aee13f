/*
 * Shows one question from the AllQuestionBean list as a page, chosen by the "position" argument,
 * and either lets the user answer it or shows its analysis depending on "patternType". initView
 * reads the arguments and fetches the bean. initData then fills the title, the options or editor,
 * and the analysis panel from it. Option clicks, the answer editor and EventBus events write the
 * user's answer back into that same bean, and answers are announced by posting ChoiceEvent. Video
 * playback goes through QuestionPresenter, whose result comes back in getVideoData, and incoming
 * SubmitEvent and LookAnswerEvent are acted on only when their position equals this page's
 * mPosition.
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
import com.velvanex.cloudclassroom.mvp.interfaces.QuestionView;
import com.velvanex.cloudclassroom.mvp.modle.event.ChoiceEvent;
import com.velvanex.cloudclassroom.mvp.modle.event.LookAnswerEvent;
import com.velvanex.cloudclassroom.mvp.modle.event.SubmitEvent;
import com.velvanex.cloudclassroom.mvp.modle.sat.QuestionsItemsBean;
import com.velvanex.cloudclassroom.mvp.modle.sat.VideoCourseBean;
import com.velvanex.cloudclassroom.mvp.modle.sat.exercise.AllQuestionBean;
import com.velvanex.cloudclassroom.mvp.modle.video.VideoBean;
import com.velvanex.cloudclassroom.mvp.presenter.QuestionPresenter;
import com.velvanex.cloudclassroom.ui.activity.play.PlayVideoActivity;
import com.velvanex.cloudclassroom.ui.activity.question_bank.submit.SubmitActivity;
import com.velvanex.cloudclassroom.utils.LogUtil;
import com.velvanex.cloudclassroom.utils.ReplaceUtils;
import com.velvanex.cloudclassroom.utils.Utils;
import com.zzhoujay.richtext.RichText;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Acts as its own option-click listener and as the QuestionView that QuestionPresenter reports
 * back to.
 */
public class CommSatUpdateFragment extends BaseFragmentLazy<QuestionPresenter> implements OnItemClickListener, QuestionView {


    @BindView(R.id.tv_analysis)
    FlexibleRichTextView tv_analysis;
    @BindView(R.id.math_title)
    FlexibleRichTextView mathTitle;
    @BindView(R.id.mOptionRcy)
    RecyclerView mOptionRcy;
    @BindView(R.id.tv_source_two)
    TextView tv_source_two;
    @BindView(R.id.tv_question_type)
    TextView tv_question_type;
    @BindView(R.id.tv_question_stem)
    TextView mTvQuestionStem;
    @BindView(R.id.tv_editor)
    TextView mTvEditor;
    @BindView(R.id.ll_editor)
    LinearLayout mLlEditor;
    @BindView(R.id.tv_source)
    TextView mTvSource;
    @BindView(R.id.rcy_polykey)
    RecyclerView mRcyPolykey;
    @BindView(R.id.ll_polykey)
    LinearLayout mLlPolykey;
    @BindView(R.id.tv_answer_time)
    TextView mTvAnswerTime;
    @BindView(R.id.tv_accuracy)
    TextView mTvAccuracy;
    @BindView(R.id.tv_error)
    TextView mTvError;
    @BindView(R.id.ll_analysis)
    LinearLayout mLlAnalysis;
    @BindView(R.id.tv_testing)
    TextView tv_testing;
    @BindView(R.id.iv_query)
    ImageView mIvQuery;
    @BindView(R.id.ll_query)
    LinearLayout mLlQuery;
    @BindView(R.id.ll_video)
    LinearLayout mLlVideo;
    /**
     * Created only for option-type questions in setItemData; onItemClick refreshes it after every
     * answering click.
     */
    private OptionUpdateAdapter optionAdapter;
    /**
     * The same list the adapter shows, so state ids and checked flags set here and in
     * initSelectType change what the adapter draws.
     */
    private List<QuestionsItemsBean.setIsOnclickItem> itemList;
    private String mAnswer;
    private QuestionsItemsBean mQuestionsItemsBean;
    /**
     * The option last clicked; onItemClick sets it before initSelectType reads it.
     */
    private  QuestionsItemsBean.setIsOnclickItem mItem;
    private int mPosition;
    private int  mTypes;
    private String questionTypes;
    private int   mId;
    private int  questType;
    private int mPatternType;
    /**
     * True when the clicked option's index is among the bean's correct answers.
     */
    private boolean mContains;
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_comm_sat_update;
    }

    @Override
    protected QuestionPresenter initPresenter() {
        return new QuestionPresenter(getActivity(),this);
    }

    @Override
    public void getError(Throwable error) {

    }

    @Override
    protected void initView() {

          // Bundle.getInt returns 0 for a missing key, so without a "position" argument the first
          // question in the list is shown.
          mPosition = getArguments().getInt("position");
          mPatternType = getArguments().getInt("patternType");
          // The bean is modified in place by clicks and by the submit event, so this page's answer
          // state lives on it.
          mQuestionsItemsBean = AllQuestionBean.getQuestionsItemsBeans().get(mPosition);
         mQuestionsItemsBean.getQuestType();
          LogUtil.i("mPatternType模式:"+mPatternType);
          if (mPatternType==1){
              //做题模式
              mLlAnalysis.setVisibility(View.GONE);
          }else if (mPatternType==2){
              //解析模式
              mLlAnalysis.setVisibility(View.VISIBLE);
          }
        // The query toggle and the description stem are handled only while answering; in other
        // modes the stem keeps its layout visibility.
        if(mPatternType==1){
            mLlQuery.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(mQuestionsItemsBean.getDescription())){
                mTvQuestionStem.setText(mQuestionsItemsBean.getDescription());
                mTvQuestionStem.setVisibility(View.VISIBLE);
            }else {
                mTvQuestionStem.setVisibility(View.GONE);
            }

        }else {
            mLlQuery.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initData() {
          mathTitle.setVisibility(View.VISIBLE);
        // Everything below reads from the bean, so nothing is filled when it is missing.
        if (mQuestionsItemsBean==null){
            return;
        }
          String question = mQuestionsItemsBean.getQuestion();
           questType = mQuestionsItemsBean.getQuestType();
           mId = mQuestionsItemsBean.getId();
        if (!TextUtils.isEmpty(mQuestionsItemsBean.getSource())){
            mTvSource.setText(mQuestionsItemsBean.getSource());
        }
          mTypes = mQuestionsItemsBean.getTypes();
          // Decides between option list and answer editor, and builds the option adapter, before
          // the title is set.
          setQuestionTypes(mTypes);
        // The bean's own type label wins; only when it is null is the name looked up from
        // questType.
        if (mQuestionsItemsBean.getmQuestTypeStr()==null){
            questionTypes = QuestionType.getQuestionName(questType);
        }else {
            questionTypes = mQuestionsItemsBean.getmQuestTypeStr();
        }

        // Runs after setQuestionTypes, so in analysis mode the editor stays hidden even for the
        // editor-type questions 4 and 6.
        if (mPatternType==2){
            //解析模式
            mLlEditor.setVisibility(View.GONE);

        }
        LogUtil.i("替换之后的数据:"+ReplaceUtils.replaceData("[color=#00B38B]("+questionTypes+")  [/color][color=black]"+question+"[/color]"));
        if(!TextUtils.isEmpty(question)&&!TextUtils.isEmpty(questionTypes)){
              // The title is color markup around the type label and the question, e.g. label
              // "Reading" and question "Q" give "[color=#04CDB8](Reading)
              // [/color][color=black]Q[/color]" before ReplaceUtils.replaceData; it is set only
              // when both parts are non-empty.
              mathTitle.setText(ReplaceUtils.replaceData("[color=#04CDB8]("+questionTypes+")  [/color][color=black]"+question+"[/color]"));
              mathTitle.setParameter();
          }

          setAnalysisData();
        // The video row is shown exactly when the bean has a non-zero video id.
        if (mQuestionsItemsBean!=null){
            if (mQuestionsItemsBean.getVideoId()!=0){
                //有视频
                mLlVideo.setVisibility(View.VISIBLE);
            }else {
                mLlVideo.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Fills the analysis panel in every mode; whether the panel is visible is decided in initView
     * and by LookAnswerEvent.
     */
    private void setAnalysisData() {
        if (mQuestionsItemsBean==null){
            return;
        }
      // A view time of 0 shows "-"; otherwise Utils.setTime formats it, but only when
      // Utils.secToTime yields non-empty text, else the field is left unchanged.
      if (mQuestionsItemsBean.getViewTime()==0){
          mTvAnswerTime.setText("-");
      }else {
          int viewTime = mQuestionsItemsBean.getViewTime();
          if (TextUtils.isEmpty(Utils.secToTime(viewTime))){

          }else {
              String setTime = Utils.setTime(viewTime);
              mTvAnswerTime.setText(setTime);
          }
      }
     //正确率
        if (mQuestionsItemsBean.getAccuracy() !=null){
            // Accuracy is shown with a percent sign, e.g. "85" becomes "85%", and a null accuracy
            // shows "-".
            mTvAccuracy.setText(mQuestionsItemsBean.getAccuracy()+"%");
        }else {
            mTvAccuracy.setText("-");
        }
        //易错选项
        if (mQuestionsItemsBean.getErrorLikelyAnswer()!=null){
            mTvError.setText(mQuestionsItemsBean.getErrorLikelyAnswer());
        }
        //考点
        if (mQuestionsItemsBean.getPoint()!=null){

            // A point of "-" is replaced by the whippletree string; in both cases the label and
            // the value are joined as HTML with the value colored #04CDB8 and rendered through
            // RichText.
            if (mQuestionsItemsBean.getPoint().equals("-")){
                RichText
                        .fromHtml(getContext().getResources().getString(R.string.question_testing) + "<font color='#04CDB8'>" + getContext().getResources().getString(R.string.whippletree) + "</font>")
                        .into(tv_testing);
            }else {
                RichText
                        .fromHtml(getContext().getResources().getString(R.string.question_testing) + "<font color='#04CDB8'>" + mQuestionsItemsBean.getPoint() + "</font>")
                        .into(tv_testing);
            }

        }
        //题型 question_type
        if ((mQuestionsItemsBean.getTopicType()!=null) ) {
            RichText
                    .fromHtml(getContext().getResources().getString(R.string.question_type) + "<font color='#04CDB8'>" + mQuestionsItemsBean.getTopicType() + "</font>")
                    .into(tv_question_type);
        }
        //来自 question_from
        if ((mQuestionsItemsBean.getSource()!=null) ) {
            RichText
                    .fromHtml(getContext().getResources().getString(R.string.question_from) + "<font color='#04CDB8'>" + mQuestionsItemsBean.getSource() + "</font>")
                    .into(tv_source_two);
        }

          // The solution goes through the same ReplaceUtils.replaceData step as the title before
          // FlexibleRichTextView shows it.
          if (mQuestionsItemsBean.getSulution()!=null) {
              String replaceData = ReplaceUtils.replaceData(mQuestionsItemsBean.getSulution());
              tv_analysis.setText(replaceData);
          }
           // The multi-solution section is hidden only when there is no such data; otherwise its
           // layout visibility is kept.
           if (mQuestionsItemsBean.getManySolution()==null){
               mLlPolykey.setVisibility(View.GONE);
           }
    }
    /**
     * Every type other than 4 and 6 is treated as an option question.
     */
    public void setQuestionTypes(int setQuestionTypes) {
        if (setQuestionTypes != 4 && setQuestionTypes != 6) {
            //选项
            mLlEditor.setVisibility(View.GONE);
            mOptionRcy.setVisibility(View.VISIBLE);
            setItemData();
        } else {
            //问答题、解答题 输入框
            mLlEditor.setVisibility(View.VISIBLE);
            mOptionRcy.setVisibility(View.GONE);
        }
    }

    private void setItemData() {
        // Reads the options, the correct answers and the user's answers; setAnalysis marks states
        // on itemList before the adapter receives it.
        itemList = mQuestionsItemsBean.getOptionItem();
        List<Integer> answers = mQuestionsItemsBean.getAnswers();//正确答案
        //myAnswers我的答案集合
        List<Integer> myAnswers = mQuestionsItemsBean.getMyAnswers();
              //做已有解析的题
                  setAnalysis(answers,myAnswers);
                    // The adapter gets mPatternType so it can draw options differently for
                    // answering and analysis.
                    optionAdapter = new OptionUpdateAdapter(R.layout.activity_option_update,mPatternType);
                    LinearLayoutManager linearLayoutManagerThree = new LinearLayoutManager(getContext(),LinearLayoutManager.VERTICAL,false);
                    linearLayoutManagerThree.setSmoothScrollbarEnabled(true);
                      mOptionRcy.setHasFixedSize(true);
                      // With nested scrolling off, the option list does not scroll by itself and
                      // the surrounding page handles the scroll.
                      mOptionRcy.setNestedScrollingEnabled(false);
                      mOptionRcy.setLayoutManager(linearLayoutManagerThree);
                      mOptionRcy.setAdapter(optionAdapter);
                      optionAdapter.setNewData(itemList);
                      optionAdapter.setOnItemClickListener(this);



    }

    /**
     * Marks option states only in analysis mode, treating answers and myAnswers as 0-based option
     * indexes, and needs answers to be non-null whenever itemList is.
     */
    private void setAnalysis(List<Integer> answers, List<Integer> myAnswers) {
        if (mPatternType==2){
            //解析模式
            if (itemList!=null) {
                // Each option is checked in turn, and the correct-answer test runs last, so a
                // correct option always ends at 1. Example: answers [1], myAnswers [2], option 0
                // checked gives states 2, 1, 2, and option 3 is left as it was.
                for (int i = 0; i < itemList.size(); i++) {
                    if (itemList.get(i).isChecked()) {
                        if (!answers.contains(i)) {
                            itemList.get(i).setSelectStateId(2);//用户选中的非正确答案，标记为错误答案
                        }
                    }
                    if(myAnswers!=null){
                        if (myAnswers.contains(i)) {
                            if (answers.contains(i)) {
                                itemList.get(i).setSelectStateId(1);
                            } else {
                                itemList.get(i).setSelectStateId(2);//用户选中的非正确答案，标记为错误答案
                            }
                        }
                    }
                    if (answers.contains(i)) {
                        itemList.get(i).setSelectStateId(1);//正确答案，标记
                    }
                }
            }

        }

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        LogUtil.i("mPatternType:"+mPatternType);
        if (mPatternType==1){
            //做题模式
            List<QuestionsItemsBean.setIsOnclickItem> list = adapter.getData();
            mItem = list.get(position);
            initSelectType(list,position);
            // A single-choice tap changes every option's checked flag, so the whole list is
            // redrawn.
            optionAdapter.notifyDataSetChanged();
        }
    }

    private void initSelectType(List<QuestionsItemsBean.setIsOnclickItem> list, int position) {
    List<Integer> answers = mQuestionsItemsBean.getAnswers();
        // Answers hold 0-based option indexes, e.g. answers [2] and a tap on the third option make
        // mContains true.
        mContains = answers.contains(position);
        //题型 AdapterPosition
        LogUtil.i("mPositon题型:"+mQuestionsItemsBean.getQuestType()+"AdapterPosition:"+position);
        int questType = mQuestionsItemsBean.getQuestType();
        if (mPatternType==3){//成绩模式回显
            if (questType == 13) {
                    //多选题
                    if (!mQuestionsItemsBean.isOnclick()){
                        boolean checked = mItem.isChecked();
                        mItem.setOnclickItem(!checked);
                        mItem.setmChecked(!checked);
                        if (!checked){
                            mItem.setSelectStateId(3);
                        }else {
                            mItem.setSelectStateId(4);
                        }
                    }
            } else {
                    //单选类题目
                    if (!mItem.isChecked()){
                        for (int i = 0; i < list.size(); i++) {
                            if (i == position) {
                                if (mContains){
                                    //包含了
                                    list.get(i).setSelectStateId(1);
                                    setExerciseData(mContains);
                                }else {
                                    list.get(i).setSelectStateId(2);
                                    setExerciseData(mContains);
                                }
                            }else {
                                list.get(i).setSelectStateId(4);
                            }
                            list.get(i).setmChecked(true);
                           //答案是否包含了此选项  选项集合包含回显正确选项，所以判断回显选中已经正确答案
                                  if (answers.contains(i)){
                                      list.get(i).setSelectStateId(1);
                                  }
                        }
                    }
                    mQuestionsItemsBean.setOnclick(true);
                    mQuestionsItemsBean.setIsRight(mContains?1:0);
            }
        }else if (mPatternType==1){
            //做题模式下的判断
            if (questType == 13) {
                    //多选题
                    boolean checked = mItem.isChecked();
                    mItem.setOnclickItem(!checked);
                    mItem.setmChecked(!checked);
                    mQuestionsItemsBean.setOnclick(true);
            } else {
                    //单选类题目
                    for (int i = 0; i < list.size(); i++) {
                        // Options are matched by name, not index, so every option named like the
                        // tapped one is checked and all others are cleared.
                        if (list.get(i).getName().equals(list.get(position).getName())){
                            list.get(i).setmChecked(true);
                        }else {
                            list.get(i).setmChecked(false);
                        }
                    }
                    // Positions 0 to 5 map to the letters A to F; a position of 6 or more leaves
                    // mAnswer at its previous value.
                    switch (position) {
                        case 0:
                            mAnswer ="A";
                            break;
                        case 1:
                            mAnswer ="B";
                            break;
                        case 2:
                            mAnswer ="C";
                            break;
                        case 3:
                            mAnswer ="D";
                            break;
                        case 4:
                            mAnswer ="E";
                            break;
                        case 5:
                            mAnswer ="F";
                            break;
                    }
                    // The result is stored twice, as isRightNumber and isRight (1 right, 0 wrong),
                    // with the letter as the user answer. For example, tapping position 1 with
                    // answers [1] stores "B", 1 and 1 before postData announces it.
                    mQuestionsItemsBean.setIsRightNumber(mContains?1:0);
                    mQuestionsItemsBean.setUseranswer(mAnswer);
                    mQuestionsItemsBean.setOnclick(true);
                    mQuestionsItemsBean.setIsRight(mContains?1:0);
                    postData(position,true);
            }
        }
    }
    //点击等事件
    @OnClick({R.id.tv_editor,R.id.rl_video_play,R.id.ll_query})
    public void onClickItem(View view){
        // Handles the query toggle, the answer editor and the video button.
        switch (view.getId()){
            case R.id.ll_query:
                // The bean's query flag and the icon are flipped together so they stay in step.
                if (mQuestionsItemsBean.isiSQuery()){
                    //有查询
                    mIvQuery.setBackgroundResource(R.drawable.ic_query_un);
                    mQuestionsItemsBean.setiSQuery(false);
                }else {
                    //没有查询
                    mIvQuery.setBackgroundResource(R.drawable.ic_query);
                    mQuestionsItemsBean.setiSQuery(true);
                }
                break;
            case R.id.tv_editor:
                String s = mTvEditor.getText().toString().trim();
                // Opens the editor with the current text and this page's mPosition; the typed
                // answer returns as a SubmitEvent carrying that position.
                startActivity(SubmitActivity.newInState(getContext(), s, "请输入答案",getResources().getString(R.string.case_problem),mPosition));

                break;
            case R.id.rl_video_play:
                if (mQuestionsItemsBean==null){
                    return;
                }
                int videoId = mQuestionsItemsBean.getVideoId();
                // The presenter's reply arrives in getVideoData.
                getPresenter().getQuesVideo(videoId);
                break;
        }
    }
    @Subscribe
    public void getEvent(SubmitEvent submitEvent) {
        if (mQuestionsItemsBean==null){
            return;
        }
         String content = submitEvent.getContent();
         int position = submitEvent.getPosition();
        LogUtil.i("mPosition"+mPosition+"传过来的值:"+position);
         if (position==mPosition){
             if ( !TextUtils.isEmpty(content)){
                 mTvEditor.setText(content);
                 mQuestionsItemsBean.setOnclick(true);
                 mQuestionsItemsBean.setIsRight(1);
                 mQuestionsItemsBean.setIsRightNumber(2);
                 mQuestionsItemsBean.setUseranswer(content);
                 ChoiceEvent choiceEvent = new ChoiceEvent();
                 choiceEvent.setId(mQuestionsItemsBean.getId());
                 EventBus.getDefault().post(choiceEvent);
                                   }else {
            mTvEditor.setText("");
            mQuestionsItemsBean.setOnclick(false);
            mQuestionsItemsBean.setIsRight(-1);
            mQuestionsItemsBean.setIsRightNumber(-1);
            mQuestionsItemsBean.setUseranswer("");
         }

         }
    }
    private void setExerciseData(boolean mContains) {
    }

    /**
     * Announces an answered option with its index, the question id saved in initData, and the isVp
     * flag.
     */
    private void postData(int position,boolean isVp) {
        ChoiceEvent choiceEvent = new ChoiceEvent();
        choiceEvent.setPosition(position);
        choiceEvent.setId(mId);
        choiceEvent.setVp(isVp);
        EventBus.getDefault().post(choiceEvent);
    }
    @Subscribe
    public void getEvent(LookAnswerEvent event) {
        int vpPosition = event.getVpPosition();
        LogUtil.i("发送的vpPosition:"+vpPosition+"mPosition:"+mPosition);
        // The decision uses the peek type stored on this page's bean, not a value carried by the
        // event.
        int peekType = mQuestionsItemsBean.getPeekType();
        if (vpPosition==mPosition){
            if (peekType==1){
                //看答案
                mLlAnalysis.setVisibility(View.VISIBLE);
            }else {
                //不看答案
                mLlAnalysis.setVisibility(View.GONE);
            }
        }

    }
    @Override
    public void getVideoCourseData(ArrayList<VideoCourseBean> list) {

    }

    @Override
    public void getVideoData(VideoBean videoBean) {
        // The player opens only when the returned video has a non-empty vid.
        if (!TextUtils.isEmpty(videoBean.getPolyvVid())){
            String polyvVid = videoBean.getPolyvVid();
            startActivity(PlayVideoActivity.newInstate(getContext(),  polyvVid,-1, -1, -1, 2));
        }

    }
}
