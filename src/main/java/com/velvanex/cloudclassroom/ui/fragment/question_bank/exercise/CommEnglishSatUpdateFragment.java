/*
 * Shows one question group from the shared AllQuestionBean list, with a nested pager holding one
 * EnglishOptionUpdateFragment per sub-question. For type 6 the passage is drawn with
 * SpanControllerUpdate blanks that stay in step with the inner pager in both directions; other
 * types use rich-text markup. @Subscribe handlers react to option choices (fill a blank, advance
 * or submit) and to requests from the outer pager to move the inner one. In pattern 1 a handler
 * counts seconds into mViewTime and writes the count into each sub-question's viewTime. A drag on
 * ll_move resizes the passage's scroll area.
 */
package com.velvanex.cloudclassroom.ui.fragment.question_bank.exercise;

import android.app.Activity;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.daquexian.flexiblerichtextview.FlexibleRichTextView;
import com.velvanex.cloudclassroom.R;
import com.velvanex.cloudclassroom.adapter.BaseFragmentPagerNewAdapter;
import com.velvanex.cloudclassroom.base.BaseFragmentLazy;
import com.velvanex.cloudclassroom.helper.QuestionType;
import com.velvanex.cloudclassroom.mvp.modle.event.ChoiceEvent;
import com.velvanex.cloudclassroom.mvp.modle.event.EnglishOptionFragmentEvent;
import com.velvanex.cloudclassroom.mvp.modle.event.EnglishSeatTimeEvent;
import com.velvanex.cloudclassroom.mvp.modle.event.OuFragmentToSmallVpEvent;
import com.velvanex.cloudclassroom.mvp.modle.sat.QuestionsItemsBean;
import com.velvanex.cloudclassroom.mvp.modle.sat.exercise.AllQuestionBean;
import com.velvanex.cloudclassroom.utils.BaseHandler;
import com.velvanex.cloudclassroom.utils.LogUtil;
import com.velvanex.cloudclassroom.utils.ReplaceUtils;
import com.velvanex.cloudclassroom.widget.ChildViewPager;
import com.velvanex.cloudclassroom.widget.dialog.ReplaceSpanView.ReplaceSpanUpdate;
import com.velvanex.cloudclassroom.widget.dialog.ReplaceSpanView.SpanControllerUpdate;
import com.youyan.gear.base.mvp.MvpPresenter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * @description 英语
 */

public class CommEnglishSatUpdateFragment extends BaseFragmentLazy implements View.OnTouchListener, ViewPager.OnPageChangeListener {
    @BindView(R.id.tv_question_stem)
    TextView mTvQuestionStem;
    @BindView(R.id.tv_english_other_new)
    FlexibleRichTextView tvEnglishOtherNew;
    @BindView(R.id.rl_type_select)
    RelativeLayout mRlTypeSelect;
    @BindView(R.id.tv_english_content)
    TextView mTvEnglishContent;
    @BindView(R.id.ns)
    NestedScrollView scrollViewTypeOne;
    @BindView(R.id.id_vp)
    ChildViewPager mChildViewPager;
    @BindView(R.id.ll_move)
    LinearLayout mLlMove;
    /**
     * One page per sub-question, built in initData in the same order as getQuestions().
     */
    private List<Fragment> fragmentList;
    /**
     * Index of this group in AllQuestionBean.getQuestionsItemsBeans(); events act only when their
     * big position equals it.
     */
    private int mPosition;
    private MyHandler mMyHandler;
    private BaseFragmentPagerNewAdapter mAdapter;
    /**
     * Default 1 enables timing, the stem text and auto-advance. Value 2 with type 6 fills the
     * blanks from the saved user answers.
     */
    private int mPatternType;
    /**
     * Not used here; it is only forwarded to each option page.
     */
    private int mEnglishAllData;
    private List<QuestionsItemsBean> mQuestionsItemsBeans;
    /**
     * Inner page shown first, set in initData.
     */
    private int mLocationSmallVp;
    /**
     * Updated on every scroll callback; EnglishSeatTimeEvent uses it to choose which sub-question
     * receives mViewTime.
     */
    private int mEnglishVpPosition;
    /**
     * Taken from getY() on ACTION_DOWN, so it is relative to ll_move, while moves use getRawY() in
     * screen coordinates.
     */
    private int touchDownY;
    /**
     * Seconds for the current sub-question; it is seeded from that sub-question's stored viewTime
     * so repeat visits add up.
     */
    private int mViewTime = 0;
    /**
     * Maps an answer letter to an item index, for example "C" to 2.
     */
    private String[] option = {"A", "B", "C", "D", "E", "F", "G"};
    /**
     * Created only for type 6 groups with non-empty question text.
     */
    private SpanControllerUpdate mSpc;
    private int mSubJectId;

    @Override
    protected int getLayoutId() {
        return R.layout.layout_engelis_type_frist;
    }

    @Override
    protected void initView() {
        fragmentList = new ArrayList<>();
        mPosition = getArguments().getInt("position", 0);
        mPatternType = getArguments().getInt("patternType", 1);
        mEnglishAllData = getArguments().getInt("mEnglishAllData", 0);
        mSubJectId = getArguments().getInt("subJectId", -1);
        mLocationSmallVp = getArguments().getInt("locationSmallVp", 0);
        mLlMove.setOnTouchListener(this);

        mMyHandler = new MyHandler(getActivity());
    }

    @Override
    protected void initData() {
        // Shared list filled elsewhere; mPosition must be a valid index into it.
        mQuestionsItemsBeans = AllQuestionBean.getQuestionsItemsBeans();
        QuestionsItemsBean questionsItemsBean = mQuestionsItemsBeans.get(mPosition);
        int questType = questionsItemsBean.getQuestType();
        //请求到数据
        if (!TextUtils.isEmpty(questionsItemsBean.getQuestion())) {
            String question = questionsItemsBean.getQuestion();
            //完形填空使用 SpanControllerUpdate 替换符去显示
            if (questionsItemsBean.getQuestType() == 6) {
                String content = ReplaceUtils.replaceEnglishUpdate(question);
                LogUtil.i("替换数据:" + content);
                //完形填空
                mSpc = new SpanControllerUpdate();
                // The passage gets a cloze label prefix, and mSpc turns the replaced markers into
                // tappable blanks.
                mSpc.makeData(mTvEnglishContent, "(完形填空)" + content);
                mSpc.setOnclick(new SpanControllerUpdate.OnClick() {
                    @Override
                    public void OnClick(TextView main, int position, ReplaceSpanUpdate sp) {

                        LogUtil.i("你点了我");
                        // Tapping blank n moves the inner pager to page n and highlights that
                        // blank, only in pattern 1.
                        if (mPatternType == 1) {
                            if (questType == 6) {
                                mChildViewPager.setCurrentItem(position);
                                mSpc.setDataColor(position);
                            }
                        }


                    }
                });

                tvEnglishOtherNew.setVisibility(View.GONE);
            } else {
                tvEnglishOtherNew.setVisibility(View.VISIBLE);

                // The question-type name is wrapped in a colour tag ahead of the body, which
                // FlexibleRichTextView parses.
                String tvContent = "[color=#04CDB8](" + QuestionType.getQuestionName(questType) + ")[/color]" + "[color=black]" + ReplaceUtils.replaceDataEnglishTwo(question) + "[/color]";
                tvEnglishOtherNew.setText(tvContent);
            }
        }
        if (questionsItemsBean.getQuestions() != null) {
            List<QuestionsItemsBean.questionsData> data = questionsItemsBean.getQuestions();
            for (int i = 0; i < data.size(); i++) {
                EnglishOptionUpdateFragment f = new EnglishOptionUpdateFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("ItemPosition", i);
                bundle.putInt("outPosition", mPosition);
                bundle.putInt("patternType", mPatternType);
                bundle.putInt("mEnglishAllData", mEnglishAllData);
                bundle.putInt("subJectId", mSubJectId);
                f.setArguments(bundle);
                fragmentList.add(f);
            }
            // Keeps every sub-question page alive. For 5 sub-questions the limit is 4; for 1 it is
            // 0, which ViewPager raises to its minimum of 1.
            mChildViewPager.setOffscreenPageLimit(data.size() - 1);
            mAdapter = new BaseFragmentPagerNewAdapter(getChildFragmentManager(), fragmentList);
            mChildViewPager.setAdapter(mAdapter);
        }
        // Set before the listener is added, so this first selection does not call onPageSelected;
        // timing starts from onResume instead.
        mChildViewPager.setCurrentItem(mLocationSmallVp);
        mChildViewPager.addOnPageChangeListener(this);

        //有选项展示
        setAnalysisData(questionsItemsBean);

        // In any other mode the stem's visibility is left as the layout sets it.
        if (mPatternType == 1) {
            if (!TextUtils.isEmpty(questionsItemsBean.getDescription())) {
                mTvQuestionStem.setText(questionsItemsBean.getDescription());
                mTvQuestionStem.setVisibility(View.VISIBLE);
            } else {
                mTvQuestionStem.setVisibility(View.GONE);
            }

        }

    }

    /**
     * 有选项展示
     *
     * @param questionsItemsBean
     */
    public void setAnalysisData(QuestionsItemsBean questionsItemsBean) {
        //解析专用
        if (mPatternType == 2 && questionsItemsBean.getQuestType() == 6) {
            // Analysis view only: each blank is filled with the option text the user picked.
            if (questionsItemsBean.getQuestions() != null) {
                List<QuestionsItemsBean.questionsData> data = questionsItemsBean.getQuestions();
                for (int i = 0; i < data.size(); i++) {
                    if (data.get(i).getItems() != null) {
                        List<String> content = data.get(i).getItems();

                        //根据他得他的 索引获取到 选项的内容 content
                        //他的回答 传递进去
                        QuestionsItemsBean.questionsData s = data.get(i);
                        //取 选中的答案 的位置  单选
                        if (!TextUtils.isEmpty(s.getUseranswer())) {
                            String useranswer = s.getUseranswer();
                            LogUtil.i("useranswer:" + useranswer);
                            // For example, useranswer "B" matches z=1, and items[1] is written
                            // into blank i. An answer that is not a single letter from A to G
                            // matches nothing, so its blank stays unfilled.
                            for (int z = 0; z < option.length; z++) {
                                if (option[z].equals(useranswer)) {
                                    // Skips letters beyond the items this sub-question actually
                                    // has.
                                    if (z < content.size()) {
                                        String strContent = content.get(z);
                                        //得到内容后缀
                                        mSpc.setData(strContent, i);
                                    }
                                }
                            }
                        }
                    }

                }
            }
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        int action = motionEvent.getAction();
        switch (action) {

            case MotionEvent.ACTION_DOWN:
                touchDownY = (int) motionEvent.getY();
                LogUtil.i("Y坐标:" + touchDownY);
                break;

            case MotionEvent.ACTION_MOVE:

                // Drag distance is the finger's raw screen Y minus the down Y inside the handle.
                float moveTop = motionEvent.getRawY();
                int i = (int) moveTop - touchDownY;
                LogUtil.i("移动距离:" + motionEvent.getRawY() + "控件的高度:" + scrollViewTypeOne.getHeight() + "最外层高度:" + mRlTypeSelect.getHeight());
                LogUtil.i("移动距离Top:" + Math.abs(i));
                //开始赋值
                if (Math.abs(i) > 10) {
                    // For example, with rawY 900, down Y 20 and a 40 px handle: i=880 and
                    // top=880-40-60=780.
                    int top = Math.abs(i) - mLlMove.getHeight() - 60;
                    // The new height must stay above one handle height and below the container
                    // height minus the handle.
                    int bottom = mRlTypeSelect.getHeight() - mLlMove.getHeight();
                    //开始指定高度赋值
                    if (top > mLlMove.getHeight() && top < bottom) {
                        ViewGroup.LayoutParams layoutParams = scrollViewTypeOne.getLayoutParams();
                        layoutParams.height = top;
                        scrollViewTypeOne.setLayoutParams(layoutParams);
                        scrollViewTypeOne.invalidate();
                    }
                }

                break;

            case MotionEvent.ACTION_UP:

                break;
        }
        // Returning false leaves the touch unconsumed, so the bound click handler still receives
        // it.
        return false;
    }

    @OnClick({R.id.ll_move})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_move:

                break;
        }
    }

    @Override
    protected MvpPresenter initPresenter() {
        // No presenter; all data comes from the shared AllQuestionBean list and EventBus.
        return null;
    }

    /**
     * 大ViewPager选择的事件
     *
     * @param event
     */
    @Subscribe
    public void getEvent(EnglishOptionFragmentEvent event) {
        // Events can arrive before initData has loaded the shared list.
        if (mQuestionsItemsBeans == null) {
            return;
        }
        int bigPositon = event.getBigPosition();
        // The group's type is read from the event's big position; the code that follows acts only
        // when that position is this fragment's.
        QuestionsItemsBean questionsItemsBean = mQuestionsItemsBeans.get(bigPositon);
        int questType = questionsItemsBean.getQuestType();
        if (event.getBigPosition() == mPosition) {
            //此处需要加一个判定  只有在完形填空类型 才调用这个类
            int position = event.getPosition();
            String label = event.getName();

            if (questType == 6) {
                // Writes the chosen label into blank "position" of the passage.
                mSpc.setData(label, position);
            }

            //点击到我了 值返回 label 为ABCD 内容 position为当前点击小选项的位置
            LogUtil.i("我是点击 position:" + position + "content:" + label);
            //自动返回下一页
            int currentItem = mChildViewPager.getCurrentItem();
            //只有在自选的情况下 才能自动滑动跳转题目
            if (mPatternType == 1) {
                if (questionsItemsBean.getQuestions() != null) {
                    List<QuestionsItemsBean.questionsData> data = questionsItemsBean.getQuestions();
                    // On the last page (for example page 3 of 4) a ChoiceEvent carrying the group
                    // id is posted. The following setCurrentItem(4) is clamped by ViewPager to the
                    // last page.
                    if (data.size() == currentItem + 1) {
                        //最后的情况 提交答案
                        ChoiceEvent choiceEvent = new ChoiceEvent();
                        choiceEvent.setId(questionsItemsBean.getId());
                        EventBus.getDefault().post(choiceEvent);
                    }
                }
                //自动跳转下一页
                mChildViewPager.setCurrentItem(currentItem + 1);
            }
        }


    }

    /**
     * 大ViewPager选择的事件
     *
     * @param event
     */
    @Subscribe
    public void getEvent(OuFragmentToSmallVpEvent event) {
        // Unlike the option event, this moves the inner pager in every instance that receives it;
        // only the highlight is limited to the matching group.
        int position = event.getSmallVpPosition();

        LogUtil.i("小题Vp:" + event.getSmallVpPosition());

        if (mQuestionsItemsBeans == null) {
            return;
        }
        int vpPosition = event.getBigVpPosition();
        if (mQuestionsItemsBeans.get(vpPosition) != null) {
            int questType = mQuestionsItemsBeans.get(vpPosition).getQuestType();
            //当选择的不是外层的  并且为 类型6 才可以
            if (event.getBigVpPosition() == mPosition && questType == 6) {
                // Highlights the blank for the requested sub-question.
                mSpc.setDataColor(position);
            }
        }
        //索引
        mChildViewPager.setCurrentItem(position);
    }


    @Override
    public void onPageScrolled(int position, float offset, int offsetPixels) {
        // Position of the leftmost visible page; after scrolling settles it is the current page.
        this.mEnglishVpPosition = position;
    }

    @Override
    public void onPageSelected(int position) {
        //这里可以强行弄一个高亮 并且实时滑到可见部分
        LogUtil.i("onPageSelected:" + position);
        if (mQuestionsItemsBeans == null) {
            return;
        }

        QuestionsItemsBean questionsItemsBean = mQuestionsItemsBeans.get(mPosition);
        if (questionsItemsBean.getQuestions() == null) {
            return;
        }
        //当选择的不是外层的  并且为 类型6 才可以
        if (questionsItemsBean.getQuestType() == 6) {
            // The passage is scrolled so that the selected blank sits 250 px below the top of the
            // scroll view.
            if (mSpc != null && mSpc.getSpans() != null) {
                mSpc.setDataColor(position);
                ArrayList<ReplaceSpanUpdate> spans = mSpc.getSpans();
                for (int i = 0; i < spans.size(); i++) {
                    if (position == i) {

                        LogUtil.i("坐标值为:" + (spans.get(i).getY - 250));
                        scrollViewTypeOne.scrollTo(0, spans.get(i).getY - 250);
                    }
                }
            }
        }


        // Timing switches to the newly selected sub-question only in pattern 1.
        List<QuestionsItemsBean.questionsData> questionsData = questionsItemsBean.getQuestions();


        //为独立模式 才展示时间
        if (mPatternType == 1) {
            //开始计时
            setViewTime(questionsData, position);
        }

        LogUtil.i("OutVp:" + mPosition);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * 当滑动离开当前页才 计算时间 其他的拿不到他的 index 无法计算
     * 其他的在离开Activity时候计算
     */
    @Subscribe
    public void getEvent(EnglishSeatTimeEvent event) {
        if (mPatternType == 1) {
            if (mQuestionsItemsBeans == null) {
                return;
            }
            QuestionsItemsBean questionsItemsBean = mQuestionsItemsBeans.get(mPosition);
            if (questionsItemsBean.getQuestions() == null) {
                return;
            }
            List<QuestionsItemsBean.questionsData> questionsData = questionsItemsBean.getQuestions();
            if (mMyHandler != null) {
                // Stops the tick before saving, so the stored count is final.
                mMyHandler.removeMessages(2);
            }
            LogUtil.i("英语离开之后mViewTime:" + mViewTime);
            // Saves the running count into the sub-question at mEnglishVpPosition.
            questionsData.get(mEnglishVpPosition).setViewTime(mViewTime);

        }
    }


    @Override
    public void getError(Throwable ex) {

    }


    private void setViewTime(List<QuestionsItemsBean.questionsData> questionsData, int position) {
        // Cancels any pending tick, so only one chain of 1-second messages runs at a time.
        if (mMyHandler != null) {
            mMyHandler.removeMessages(2);
        }
        if (questionsData == null) {
            return;
        }
        if (questionsData.get(position) == null) {
            return;
        }
        if (position > questionsData.size()) {
            return;
        }
        LogUtil.i("我来了setViewTime" + mViewTime);

        // The count so far is stored in the page before the new one; for example, selecting page 3
        // stores it in sub-question 2. Page 0 has no predecessor, so nothing is saved.
        if ((position - 1) >= 0 && (position - 1) < questionsData.size()) {
            questionsData.get(position - 1).setViewTime(mViewTime);
        }
        // Resumes from the new sub-question's stored seconds rather than from zero.
        mViewTime = questionsData.get(position).getViewTime();
        // Message 2 starts the tick; MyHandler re-posts it every second.
        mMyHandler.sendEmptyMessageDelayed(2, 1000);
    }


    /**
     * Each message adds one second and schedules the next, only while in pattern 1.
     */
    class MyHandler extends BaseHandler {

        public MyHandler(Activity activity) {
            super(activity);
        }

        @Override
        public void handleMessage(Message msg, int warehouse) {
            LogUtil.i("handleMessage>fragment");
            if (mPatternType == 1) {
                mViewTime++;
                mMyHandler.sendEmptyMessageDelayed(2, 1000);
            }
        }
    }

    /**
     * Clears any pending tick before posting a new one, so a resume never starts a second chain.
     */
    private void setViewTimeResume() {
        if (mMyHandler != null) {
            mMyHandler.removeMessages(2);
            mMyHandler.sendEmptyMessageDelayed(2, 1000);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mPatternType == 1) {
            setViewTimeResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing cancels all pending ticks. The count is not saved here; onResume restarts the
        // tick from the current mViewTime.
        if (mMyHandler != null) {
            mMyHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mMyHandler != null) {
            // Drops queued messages so no tick runs after the fragment is destroyed.
            mMyHandler.removeCallbacksAndMessages(null);

        }
    }
}
