/*
 * Runs a question-practice screen. Questions come from a local cache, from a Serializable intent
 * extra, or from a presenter request, and are flattened into mData with one pager fragment per
 * item. Both presenter callbacks end in setViewData, which must run before the page callbacks,
 * because the toolbar, timers and click handlers index mData by the current page. In pattern type
 * 1 a handler counts whole-session seconds and per-item seconds. The answer-sheet screen receives
 * the full data set, and its result moves the pager back to the chosen question. Leaving a
 * half-done entrance-1 paper saves progress to ACache.
 */
package com.velvanex.cloudclassroom.ui.activity.question_bank.exercise;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.toast.ToastUtils;
import com.velvanex.cloudclassroom.R;
import com.velvanex.cloudclassroom.adapter.BaseFragmentPagerNewAdapter;
import com.velvanex.cloudclassroom.base.BaseActivity;
import com.velvanex.cloudclassroom.mvp.interfaces.SatUpdateView;
import com.velvanex.cloudclassroom.mvp.modle.event.ChoiceEvent;
import com.velvanex.cloudclassroom.mvp.modle.event.EnglishSeatTimeEvent;
import com.velvanex.cloudclassroom.mvp.modle.event.LookAnswerEvent;
import com.velvanex.cloudclassroom.mvp.modle.event.OuFragmentToSmallVpEvent;
import com.velvanex.cloudclassroom.mvp.modle.event.SatRefreshEvent;
import com.velvanex.cloudclassroom.mvp.modle.event.SubmitFinshEvent;
import com.velvanex.cloudclassroom.mvp.modle.sat.PlanTime;
import com.velvanex.cloudclassroom.mvp.modle.sat.QuestionsBean;
import com.velvanex.cloudclassroom.mvp.modle.sat.QuestionsItemsBean;
import com.velvanex.cloudclassroom.mvp.modle.sat.SynthesizeBean;
import com.velvanex.cloudclassroom.mvp.modle.sat.exercise.AllQuestionBean;
import com.velvanex.cloudclassroom.mvp.modle.sat.exercise.SynthesizeBeanStatic;
import com.velvanex.cloudclassroom.mvp.modle.sat.special.SpecialBean;
import com.velvanex.cloudclassroom.mvp.presenter.QuestionPresent;
import com.velvanex.cloudclassroom.ui.activity.login.LoginActivity;
import com.velvanex.cloudclassroom.ui.activity.question_bank.answer_sheet.MistakesActivity;
import com.velvanex.cloudclassroom.ui.activity.question_bank.error.ErrorActivity;
import com.velvanex.cloudclassroom.ui.activity.question_bank.polykeys.PolykeysActivity;
import com.velvanex.cloudclassroom.ui.fragment.question_bank.exercise.CommEnglishSatUpdateFragment;
import com.velvanex.cloudclassroom.ui.fragment.question_bank.exercise.CommSatUpdateFragment;
import com.velvanex.cloudclassroom.utils.BaseHandler;
import com.velvanex.cloudclassroom.utils.LogUtil;
import com.velvanex.cloudclassroom.utils.SpUtils;
import com.velvanex.cloudclassroom.utils.Utils;
import com.velvanex.cloudclassroom.utils.thirdparty.share.ShareStringUtils;
import com.velvanex.cloudclassroom.widget.dialog.CommAlertDialog;
import com.velvanex.cloudclassroom.widget.dialog.NoQuestionsDialog;
import com.youyan.gear.utils.ACache;
import com.youyan.gear.utils.GsonUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * @Des 做题界面
 */
public class SyntheticalQuestionActivity extends BaseActivity<QuestionPresent> implements ViewPager.OnPageChangeListener, SatUpdateView {

    /**
     * Bottom-bar and header views bound by ButterKnife. initView turns on a subset of the ll_
     * containers depending on entrance and pattern type, and the rest keep their layout
     * visibility.
     */
    @BindView(R.id.iv_polykeys)
    ImageView mIvPolykeys;
    @BindView(R.id.ll_polykeys)
    LinearLayout llPolykeys;
    @BindView(R.id.ll_answer_sheet)
    LinearLayout llAnswerSheet;
    @BindView(R.id.view_pager)
    ViewPager mVp;
    @BindView(R.id.tv_polykeys)
    TextView mTvPolykeys;
    @BindView(R.id.ll_finish_pager)
    LinearLayout llFinishPager;
    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.ll_peek)
    LinearLayout llPeek;
    @BindView(R.id.iv_collect)
    ImageView mIvCollect;
    @BindView(R.id.iv_peek)
    ImageView mIvPeek;
    @BindView(R.id.tv_peek)
    TextView mTvPeek;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.ll_time)
    LinearLayout llTime;

    //题目集合
    public ArrayList<QuestionsItemsBean> mData;
    //接口数据
    private SynthesizeBean data;
    //滑动题目的Position
    private int mVPosition;
    //总题目数量
    private int mAllQuestionNumber;
    /**
     * Share link of the item last shown by setData_vp. The share click returns early while it is
     * null or empty.
     */
    private String mShareUrl;
    //每道题id
    private int mDataId;
    //收藏状态
    private int mIsCollect;
    //计时器
    private MyHandler mMyHandler;
    //当前做题时长
    private int mUserTime = 0;
    //题目状态
    private int mMakeQuestion = 0;
    //试卷id
    private int mPagerId;
    //对话框
    private CommAlertDialog mAlertDialog;
    //离开对话框内容
    private String mContent;
    //提交试卷内容
    private String mSubmitContent;
    //试卷数据
    private SynthesizeBean.pagerData mPaper;
    //试卷真题
    private List<QuestionsBean> mQuestions;
    //入口类型
    private int mEntrance;
    //题型
    private int mQuestType;
    //题目总数
    private int allNumber = 0;
    //知识点Id，专项练习入口携带
    private int mKnowId;
    //直播课程Id
    private int mCourseId;
    //直播视频Id
    private int mVideoId;
    //答题模式
    private int mPatternType;
    //当前题目的作答时长
    private int mViewTime = 0;
    //正在计时的题目Position
    private int mTimePosition = 0;
    //题目标题栏
    @BindView(R.id.cl_headline)
    ConstraintLayout mClHeadline;
    //草稿纸
    @BindView(R.id.ll_scratch_paper)
    LinearLayout mLlScratchPaper;
    //顶部栏
    @BindView(R.id.ll_top)
    LinearLayout mLlTop;
    //是否提交
    private boolean isSubmit;
    //科目ID
    private int mSubJectId;
    //是否是英语数据
    private boolean isEnglishData;
    //可以偷看答案转态
    private boolean mIsIvPeek;

    //大题Vp定位
    private int mLocationVp;

    //小题Vp定位
    private int mLocationSmallVp;

    //模考试卷ID
    private int mMockId;

    //页面适配器
    private BaseFragmentPagerNewAdapter mAdapter;

    //答题卡请求码
    private static final int callCode = 1;

    /**
     * 跳转方法
     */
    public static Intent newInstate(Context context) {
        return new Intent(context, SyntheticalQuestionActivity.class);
    }


    @Override
    protected QuestionPresent initPresenter() {
        return new QuestionPresent(this, this);
    }

    @Override
    protected void initView() {
        //设置状态栏高度
        setViewHeight(mLlTop);
        // Pattern type 1 is the timed answering mode used throughout: it enables both timers, the
        // leave dialog and progress saving. A missing extra gives -1, which matches no case below.
        mPatternType = getIntent().getIntExtra("patternType", -1);
        //入口类型
        mEntrance = getIntent().getIntExtra("entrance", -1);
        //科目ID
        mSubJectId = getIntent().getIntExtra("subJectId", -1);
        //BackVp Id
        mLocationVp = getIntent().getIntExtra("locationVp", 0);

        // Passed on to English-type fragments so they can open a given sub-question page.
        // mLocationVp is applied to the outer pager in setViewData.
        mLocationSmallVp = getIntent().getIntExtra("locationSmallVp", 0);



        //初始化数组
        mData = new ArrayList<>();
        LogUtil.i("mSubJectId:" + mSubJectId);
        // Chooses which bottom-bar items appear. Entrances 1 and 2 in pattern 1 get the answer
        // sheet, finish button and clock. Entrances 3, 100, 5, 4, 7 and 8 in pattern 1 also get
        // multi-solution and peek. Pattern 2 shows only the answer sheet, and 101 shows only the
        // answer sheet whatever the pattern. Any other pairing leaves the layout's own visibility.
        switch (mEntrance) {
            case 1:
            case 2:

                switch (mPatternType) {
                    case 1:
                        llAnswerSheet.setVisibility(View.VISIBLE);
                        llFinishPager.setVisibility(View.VISIBLE);
                        llTime.setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        llAnswerSheet.setVisibility(View.VISIBLE);
                        break;

                }
                break;
            case 3:
            case 100:
            case 5:
                switch (mPatternType) {
                    case 1:
                        llPolykeys.setVisibility(View.VISIBLE);
                        llAnswerSheet.setVisibility(View.VISIBLE);
                        llFinishPager.setVisibility(View.VISIBLE);
                        llPeek.setVisibility(View.VISIBLE);
                        llTime.setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        llAnswerSheet.setVisibility(View.VISIBLE);
                        break;
                }
                break;
            case 4:
                switch (mPatternType) {
                    case 1:
                        llPolykeys.setVisibility(View.VISIBLE);
                        llAnswerSheet.setVisibility(View.VISIBLE);
                        llFinishPager.setVisibility(View.VISIBLE);
                        llPeek.setVisibility(View.VISIBLE);
                        llTime.setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        llAnswerSheet.setVisibility(View.VISIBLE);
                        break;
                }
                break;
            case 101:
                llAnswerSheet.setVisibility(View.VISIBLE);
                break;
            case 8:
            case 7:
                switch (mPatternType) {
                    case 1:
                        llPolykeys.setVisibility(View.VISIBLE);
                        llAnswerSheet.setVisibility(View.VISIBLE);
                        llFinishPager.setVisibility(View.VISIBLE);
                        llPeek.setVisibility(View.VISIBLE);
                        llTime.setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        llAnswerSheet.setVisibility(View.VISIBLE);
                        break;
                }
                break;
        }

        //初始化计时器
        mMyHandler = new MyHandler(this);

    }

    @Override
    protected void initData() {
        LogUtil.i("mEntrance:" + mEntrance);
        // Chooses the data source per entrance. Pattern 1 requests questions from the presenter,
        // except that entrances 1 and 2 first try the cache. Every other pattern reads a
        // SynthesizeBean from the "data" extra, runs it through setEnglishData, and displays it at
        // once. Both routes arrive at setViewData.
        switch (mEntrance) {
            case 1:
            case 2:
                switch (mPatternType) {
                    case 1:
                        mPagerId = getIntent().getIntExtra("pagerId", -1);
                        if (mEntrance == 2) {
                            mMockId = getIntent().getIntExtra("mock_id", -1);
                        }
                        String userId = SpUtils.getUserId(getContext());
                        // The cache key joins a prefix, the paper id and the user id, so progress
                        // is kept per user and per paper. showBackDialog writes this key, and the
                        // SubmitFinshEvent handler blanks it.
                        String getCache = ACache.get(getContext()).getAsString("sat_number_pager" + mPagerId + userId);
                        // An empty or missing cache means a first attempt and goes to the network.
                        // A stored JSON copy is restored instead, and it carries earlier answers
                        // and saved per-item times.
                        if (TextUtils.isEmpty(getCache)) {
                            //调用接口获取数据(如果没有存入缓存的数据，说明就是第一次做题采用接口请求)
                            getPresenter().questionList(mPagerId);
                        } else {
                            //如果有存入缓存，说明不是第一次做，就直接取出缓存数据进行赋值使用
                            SynthesizeBean mSynthesizeBean = GsonUtil.fromJson(getCache, SynthesizeBean.class);
                            setViewData(mSynthesizeBean);
                        }
                        break;
                    default:
                        // The local named data shadows the field of the same name. The field is
                        // assigned later, inside setData, when setViewData runs.
                        SynthesizeBean data = (SynthesizeBean) getIntent().getSerializableExtra("data");
                        SynthesizeBean bean = getPresenter().setEnglishData(data);
                        setViewData(bean);
                        break;


                }
                break;
            case 3:
                switch (mPatternType) {
                    case 1:
                        mKnowId = getIntent().getIntExtra("knowId", -1);
                        //专项练习通过知识点Id  请求接口加载数据并且复用课前课后练习界面
                        getPresenter().specialQuestionList(mKnowId, mSubJectId, mEntrance, "-1", -1, -1);
                        break;
                    default:
                        SynthesizeBean data = (SynthesizeBean) getIntent().getSerializableExtra("data");
                        SynthesizeBean bean = getPresenter().setEnglishData(data);
                        setViewData(bean);
                        break;

                }

                break;
            case 100:
                switch (mPatternType) {
                    case 1:
                        mKnowId = getIntent().getIntExtra("knowId", -1);
                        getPresenter().specialQuestionList(mKnowId, mSubJectId, mEntrance, "-1", -1, -1);
                        break;
                    default:
                        SynthesizeBean data = (SynthesizeBean) getIntent().getSerializableExtra("data");
                        SynthesizeBean bean = getPresenter().setEnglishData(data);
                        setViewData(bean);
                        break;
                }
                break;
            case 101:
                LogUtil.i("questionIds:" + getIntent().getStringExtra("questionIds"));
                // The request is made only for a non-empty questionIds extra. When the extra is
                // null or empty no request runs, no callback arrives, and the pager stays without
                // an adapter.
                if (getIntent().getStringExtra("questionIds") != null) {
                    String questionIds = getIntent().getStringExtra("questionIds");
                    if (!TextUtils.isEmpty(questionIds)) {
                        getPresenter().specialQuestionList(-1, mSubJectId, mEntrance, questionIds, -1, -1);
                    }
                }
                break;
            case 4:
                switch (mPatternType) {
                    case 1:
                        //我的-统计正确率  跳转下一页传进来的数据
                        getPresenter().specialQuestionList(-1, mSubJectId, mEntrance, "-", -1, -1);
                        break;
                    default:
                        SynthesizeBean data = (SynthesizeBean) getIntent().getSerializableExtra("data");
                        SynthesizeBean bean = getPresenter().setEnglishData(data);
                        setViewData(bean);
                        break;
                }
                break;
            case 8:
            case 7:
                switch (mPatternType) {
                    case 1:
                        mKnowId = getIntent().getIntExtra("knowId", -1);
                        getPresenter().specialQuestionList(mKnowId, mSubJectId, mEntrance, "-1", -1, -1);
                        break;
                    default:
                        SynthesizeBean data = (SynthesizeBean) getIntent().getSerializableExtra("data");
                        SynthesizeBean bean = getPresenter().setEnglishData(data);
                        setViewData(bean);
                        break;

                }
                break;
            case 5:



                switch (mPatternType) {
                    case 1:
                        mCourseId = getIntent().getIntExtra("course_id", -1);
                        mVideoId = getIntent().getIntExtra("video_id", -1);
                        LogUtil.i("course_id:" + mCourseId + "video_id:" + mVideoId);

                        // Only course and video ids are read here. mKnowId was never set for this
                        // entrance, so it goes out as the field default of 0.
                        getPresenter().specialQuestionList(mKnowId, mSubJectId, mEntrance, "-1", mCourseId, mVideoId);

                        break;
                    default:
                        SynthesizeBean data = (SynthesizeBean) getIntent().getSerializableExtra("data");
                        SynthesizeBean bean = getPresenter().setEnglishData(data);
                        setViewData(bean);
                        break;
                }
                break;
        }
    }

    @Override
    public void getError(Throwable throwable) {
        // On a failed request, both pending timer messages, total and per-item, are dropped so no
        // clock keeps ticking on an empty screen.
        if (mMyHandler != null) {
            mMyHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * 设置数据
     */
    private void setData(SynthesizeBean data) {
        // Kept in the field because the answer sheet, the dialogs and the cache save all work on
        // this same object. Changes the fragments make to its items are what get saved and sent.
        this.data = data;

        // Flattens the paper's groups into one list, in order. For groups of sizes 3, 2 and 4,
        // mData holds 9 items, and page i of the pager shows mData.get(i).
        mData.clear();
        mPaper = data.getPaper();
        mQuestions = data.getQuestions();
        LogUtil.i("mQuestions" + mQuestions.size());
        //给全局数据初始化赋值
        SynthesizeBeanStatic.setQuestions(mQuestions);
        //遍历数据添加题目
        for (int i = 0; i < mQuestions.size(); i++) {
            mData.addAll(mQuestions.get(i).getQuestions());
        }
        allNumber = mData.size();
        // Placeholder counter before any page callback. setData_vp later replaces it with the
        // item's topic index over mAllQuestionNumber, which can differ from mData.size().
        mTvContent.setText("1" + "/" + mData.size());
        //给全局题目集合赋值
        AllQuestionBean.setQuestionsItemsBeans(mData);

    }

    /**
     * 设置第二个数据
     */
    private SynthesizeBean setDataSecond(SpecialBean specialBean) {
        // Turns a flat SpecialBean list into the grouped SynthesizeBean shape that setData
        // expects. The special set's name becomes the paper name and the group titles.
        SynthesizeBean resultBean = new SynthesizeBean();
        List<QuestionsBean> list = new ArrayList<>();
        List<QuestionsItemsBean> questions = specialBean.getQuestions();
        // A single item of type 6 to 10 switches the whole set to the English layout. The flag is
        // a field that nothing in this class resets.
        for (int j = 0; j < questions.size(); j++) {
            int questType = questions.get(j).getQuestType();
            switch (questType) {
                case 6:
                case 7:
                case 8:
                case 9:
                case 10:
                    isEnglishData = true;
                    break;
            }
        }
        if (isEnglishData) {
            //先过滤数据
            for (int i = 0; i < questions.size(); i++) {
                QuestionsBean bean = null;
                // A fresh list per item keeps every group holding exactly one question. A shared
                // list would put all items into every group.
                List<QuestionsItemsBean> questionsItemsBeans = new ArrayList<>();
                QuestionsItemsBean questionsItemsBean = questions.get(i);
                int questType = questionsItemsBean.getQuestType();
                switch (questType) {
                    case 6:
                    case 7:
                    case 8:
                    case 9:
                    case 10:
                        questionsItemsBeans.add(questionsItemsBean);
                        bean = new QuestionsBean();
                        QuestionsBean.ruleData ruleDatas = new QuestionsBean.ruleData();
                        if (!TextUtils.isEmpty(specialBean.getName())) {
                            ruleDatas.setTitle(specialBean.getName());
                            ruleDatas.setId(questType);
                        }
                        bean.setQuestions(questionsItemsBeans);
                        bean.setRule(ruleDatas);
                        list.add(bean);
                        break;
                }
            }
            resultBean.setQuestions(list);
            SynthesizeBean.pagerData pagerData = new SynthesizeBean.pagerData();
            if (!TextUtils.isEmpty(specialBean.getName())) {
                pagerData.setPaperName(specialBean.getName());
            }
            resultBean.setPaper(pagerData);

        } else {
            //封装数据
            QuestionsBean bean = new QuestionsBean();
            QuestionsBean.ruleData ruleDatas = new QuestionsBean.ruleData();
            if (!TextUtils.isEmpty(specialBean.getName())) {
                ruleDatas.setTitle(specialBean.getName());
                if (questions != null && questions.size() > 0) {
                    ruleDatas.setId(questions.get(0).getQuestType());
                }
            }
            bean.setQuestions(questions);
            bean.setRule(ruleDatas);
            list.add(bean);
            SynthesizeBean.pagerData pagerData = new SynthesizeBean.pagerData();
            if (!TextUtils.isEmpty(specialBean.getName())) {
                pagerData.setPaperName(specialBean.getName());
            }
            resultBean.setPaper(pagerData);
            resultBean.setQuestions(list);
        }


        return resultBean;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        //获取当前界面的position
        mVPosition = position;
        LogUtil.i("mVPosition:" + mVPosition);
        setData_vp(position);

    }

    /**
     * 设置数据
     */
    private void setData_vp(int position) {

        LogUtil.i("我执行了22222" + position);
        // A callback can arrive before setData has filled the list. In that case the toolbar is
        // left as it is.
        if (mData == null) {
            return;
        }
        if (mData.size() <= 0) {
            return;
        }

        if (mData.get(position) == null) {
            return;
        }

        QuestionsItemsBean questionsItemsBean = mData.get(position);
        mQuestType = questionsItemsBean.getQuestType();
        mDataId = questionsItemsBean.getId();
        mShareUrl = questionsItemsBean.getShareUrl();

        //控制草稿纸显示与隐藏
        switch (mQuestType) {
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 15:
                mLlScratchPaper.setVisibility(View.GONE);
                break;
            default:
                mLlScratchPaper.setVisibility(View.VISIBLE);
                break;
        }

        //这些题型不能查看答案，其余题型可以查看
        switch (mQuestType) {
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 15:
                mIvPeek.setBackgroundResource(R.drawable.ic_answer_un);
                mIsIvPeek = false;
                mTvPeek.setTextColor(getResources().getColor(R.color.color_B6B7B7));
                break;
            default:
                mIsIvPeek = true;
                mIvPeek.setBackgroundResource(R.drawable.ic_answer);
                mTvPeek.setTextColor(getResources().getColor(R.color.black));
                setAnswerState(questionsItemsBean);


                break;

        }

        // Types 6, 7, 8 and 15 hide the question header bar. These are the same types setViewData
        // gives to the English fragment.
        switch (mQuestType) {
            case 6:
            case 7:
            case 8:
            case 15:
                mClHeadline.setVisibility(View.GONE);
                break;
            default:
                mClHeadline.setVisibility(View.VISIBLE);
                break;
        }

        //设置底部图标
        setBottomView();

        //设置收藏状态
        setCollectVp(mVPosition);
        //显示当前题号
        mTvContent.setText(questionsItemsBean.getTopicIndex() + "/" + mAllQuestionNumber);
    }

    /**
     * 设置按钮状态
     */
    private void setAnswerState(QuestionsItemsBean questionsItemsBean) {

        if (questionsItemsBean != null) {
            //偷看答案状态
            if (questionsItemsBean.getPeekType() == 1) {
                mIvPeek.setBackgroundResource(R.drawable.ic_answer_two_un);
                mTvPeek.setText(getResources().getString(R.string.hit_answer));
                mIvPolykeys.setBackgroundResource(R.drawable.ic_polykeys);
                mTvPolykeys.setTextColor(getResources().getColor(R.color.black));

            } else {
                mIvPeek.setBackgroundResource(R.drawable.ic_answer);
                mTvPeek.setText(getResources().getString(R.string.peek_answer));
                mIvPolykeys.setBackgroundResource(R.drawable.ic_polykeys_un);
                mTvPolykeys.setTextColor(getResources().getColor(R.color.color_B6B7B7));
            }

        }

    }

    /**
     * 设置底部View
     */
    private void setBottomView() {
        // Every entrance falls through to the same empty branch, so this call changes nothing on
        // screen.
        switch (mEntrance) {
            case 100:
            default:
                break;
        }
    }

    @Override
    public void onPageSelected(int position) {
        LogUtil.i("onPageSelected:" + position);
        // Only the timed pattern tracks per-question time. A page fully settling on a new index is
        // what hands the running seconds from one item to the next.
        if (mPatternType == 1) {
            setViewTime(position);
        }
    }

    /**
     * 设置计时器
     */
    private void setViewTime(int position) {
        if (mMyHandler != null) {
            // Removes the pending per-item tick first. Without this, two message-1 chains could
            // run and add two seconds per second.
            mMyHandler.removeMessages(1);
        }
        //优化异常代码
        if (mData == null) {
            return;
        }
        if (mData.get(position) == null) {
            return;
        }

        if (position > mData.size()) {
            return;

        }

        LogUtil.i("我来了setViewTime");
        // Writes the running seconds to the item just left. It then loads the
        // selected item's own saved seconds, so time adds up across visits.
        if (mTimePosition >= 0 && mTimePosition < mData.size()) {
            mData.get(mTimePosition).setViewTime(mViewTime);
        }
        mTimePosition = position;
        mViewTime = mData.get(position).getViewTime();
        mMyHandler.sendEmptyMessageDelayed(1, 1000);
    }

    /**
     * 设置计时器
     */
    private void setViewTimeOutView(int position) {
        // Same checks as setViewTime. It stores the running seconds on the given item without
        // moving the timer to another page. The per-item tick is cancelled and, unlike
        // setViewTime, not rescheduled.
        if (mMyHandler != null) {
            mMyHandler.removeMessages(1);
        }
        //优化异常代码
        if (mData == null) {
            return;
        }
        if (mData.get(position) == null) {
            return;
        }

        if (position > mData.size()) {
            return;

        }

        LogUtil.i("我来了setViewTime");

        // Called before the answer sheet opens, so the data passed in the intent carries this
        // item's time up to now.
        mData.get(position).setViewTime(mViewTime);
    }

    /**
     * 设置页面返回onResume计时
     */
    private void setViewTimeResume() {
        // Restarts the per-item tick after onStop cleared it. mViewTime and mTimePosition are
        // kept, so the same item resumes its count.
        if (mMyHandler != null) {
            mMyHandler.removeMessages(1);
            mMyHandler.sendEmptyMessageDelayed(1, 1000);
        }
    }

    @OnClick({R.id.ll_answer_sheet, R.id.ll_peek, R.id.ll_polykeys, R.id.ll_share, R.id.ll_scratch_paper, R.id.ll_wrong_with, R.id.ll_collect, R.id.ll_finish_pager, R.id.ll_finish})
    public void onClickItem(View view) {
        switch (view.getId()) {
            //答题卡
            case R.id.ll_answer_sheet:
                // Passes the current isSubmit field, which nothing in this class sets, so it stays
                // false. The submit path goes through setAnswerSheetTwo(true) instead.
                setAnswerSheet(isSubmit);
                break;
            //收藏
            case R.id.ll_collect:
                if (mData == null) {
                    return;
                }

                if (mData.size() <= 0) {
                    return;
                }

                // The icon and the item's isCollect flag are flipped at once, before the presenter
                // call. mDataId and mQuestType come from the page setData_vp last shown, and not
                // from mVPosition.
                if (SpUtils.isLogin(getContext())) {
                    //获取当前集合对象
                    QuestionsItemsBean questionsItemsBean = mData.get(mVPosition);
                    //如果集合对象状态为0，将状态改为1,反之
                    if (questionsItemsBean.getIsCollect() == 0) {
                        mIvCollect.setBackgroundResource(R.drawable.ic_question_collect);
                        questionsItemsBean.setIsCollect(1);
                    } else {
                        mIvCollect.setBackgroundResource(R.drawable.ic_question_collect_un);
                        questionsItemsBean.setIsCollect(0);
                    }
                    getPresenter().topicsCollect(mSubJectId, mDataId, mQuestType);
                } else {
                    // Not logged in: opens the login screen and leaves the collect state
                    // untouched.
                    startActivity(LoginActivity.newInState(getContext()));
                }

                break;
            //错题
            case R.id.ll_wrong_with:
                if (SpUtils.isLogin(getContext())) {
                    startActivity(ErrorActivity.newInstate(getContext(), mSubJectId, mDataId, mQuestType));
                } else {
                    startActivity(LoginActivity.newInState(getContext()));
                }

                break;
            //分享
            case R.id.ll_share:
                if (mShareUrl == null) {
                    return;
                }
                if (mShareUrl.isEmpty()) {
                    return;
                }
                // These six types give a toast and are never shared. The share call gets the title
                // strings plus mIwwapi, mWmc and mStringId, which this class uses but does not
                // declare.
                if (mQuestType == 4 ||
                        mQuestType == 5 ||
                        mQuestType == 9 ||
                        mQuestType == 10 ||
                        mQuestType == 11 ||
                        mQuestType == 14) {
                    ToastUtils.show("暂不支持此题型分享");
                } else {
                    //分享调起
                    ShareStringUtils.share(SyntheticalQuestionActivity.this, mShareUrl, getResources().getString(R.string.share_question_title), getString(R.string.share_title), mIwwapi, mWmc, mStringId);
                }
                break;
            case R.id.ll_finish_pager:
                //结束练习
                showSubmitDialog();
                break;
            case R.id.ll_polykeys:
                if (mData == null) {
                    return;
                }
                //判断偷看答案的状态
                QuestionsItemsBean questionsItemsBean = mData.get(mVPosition);
                //优化异常代码
                if (questionsItemsBean == null) {
                    return;
                }

                // The multi-solution screen opens only after the answer has been revealed through
                // peek, that is, when peekType is 1.
                if (questionsItemsBean.getPeekType() == 1) {
                    //多解思路
                    startActivity(PolykeysActivity.newInstate(getContext(), questionsItemsBean, mSubJectId));
                }


                break;
            case R.id.ll_scratch_paper:
                getPresenter().showScratch(mLlTop, R.layout.activity_scratch);
                break;
            case R.id.ll_peek:
                if (!mIsIvPeek) {
                    ToastUtils.show(getResources().getString(R.string.question_not_make));
                    return;
                }
                if (mData == null) {
                    return;
                }
                //判断偷看答案的状态
                QuestionsItemsBean questionsItemsBeanPeek = mData.get(mVPosition);

                if (questionsItemsBeanPeek == null) {
                    return;
                }
                //更改状态
                questionsItemsBeanPeek.setPeekType(questionsItemsBeanPeek.getPeekType() == 0 ? 1 : 0);

                //判断状态更换显示样式
                if (questionsItemsBeanPeek.getPeekType() == 1) {
                    mIvPeek.setBackgroundResource(R.drawable.ic_answer_two_un);
                    mTvPeek.setText(getResources().getString(R.string.hit_answer));

                } else {
                    mIvPeek.setBackgroundResource(R.drawable.ic_answer);
                    mTvPeek.setText(getResources().getString(R.string.peek_answer));

                }

                //发送事件更新fragment
                EventBus.getDefault().post(new LookAnswerEvent(mVPosition));
                if (questionsItemsBeanPeek.getPeekType() == 1) {
                    mTvPolykeys.setTextColor(getResources().getColor(R.color.black));
                    mIvPolykeys.setBackgroundResource(R.drawable.ic_polykeys);
                } else {
                    mTvPolykeys.setTextColor(getResources().getColor(R.color.color_B6B7B7));
                    mIvPolykeys.setBackgroundResource(R.drawable.ic_polykeys_un);
                }

                if (questionsItemsBeanPeek.getPeekType() == 1) {
                    mTvPolykeys.setTextColor(getResources().getColor(R.color.black));
                    mIvPolykeys.setBackgroundResource(R.drawable.ic_polykeys);
                } else {
                    mTvPolykeys.setTextColor(getResources().getColor(R.color.color_B6B7B7));
                    mIvPolykeys.setBackgroundResource(R.drawable.ic_polykeys_un);
                }


                break;
            case R.id.ll_finish:
                // Same rule as onBackPressed: the timed pattern asks for confirmation, and other
                // patterns close at once.
                if (mPatternType == 1) {
                    showBackDialog();
                } else {
                    finish();
                }

                break;

        }
    }

    @Subscribe
    public void getEvent(ChoiceEvent choiceEvent) {
        // Looks up the chosen question by id and moves the pager to the page after it. Several
        // items with the same id would each cause a move, and the last one wins.
        int id = choiceEvent.getId();
        LogUtil.i("点击Id" + id);
        // Reads mData with no null check, so this handler expects setData to have run before a
        // ChoiceEvent arrives.
        for (int i = 0; i < mData.size(); i++) {
            int questionsItemsBeanId = mData.get(i).getId();
            if (questionsItemsBeanId == id) {
                //定位跳转第几题Position
                mVp.setCurrentItem(i + 1);
            }
        }
        setViewPager();
    }

    public void setViewPager() {
        LogUtil.i("当前的值:" + mVp.getCurrentItem() + "数值总数:" + mData.size());
        // Uses mVPosition as last set by onPageScrolled. With 5 items, a choice made while page 4
        // is current gives 4 + 1 == 5, and the answer sheet opens in non-submit mode.
        if ((mVPosition + 1) == mData.size()) {
            setAnswerSheet(false);
        }
    }

    /**
     * 跳转到答题卡
     */
    private void setAnswerSheet(boolean isSubmit) {
        // Before leaving, the current item's seconds are written back and EnglishSeatTimeEvent is
        // posted, so the data sent in the intent holds up-to-date times.
        if (mPatternType == 1) {
            setViewTimeOutView(mVPosition);
            EventBus.getDefault().post(new EnglishSeatTimeEvent());
        }
        Intent intent = MistakesActivity.newInstate(getContext());
        // The whole SynthesizeBean travels as a Serializable extra. The answer sheet works on that
        // copy of the state, together with the ids needed to submit or to re-request questions.
        intent.putExtra("data", data);
        intent.putExtra("patternType", mPatternType);
        intent.putExtra("userTime", mUserTime);
        intent.putExtra("makeQuestion", mMakeQuestion);
        intent.putExtra("entrance", mEntrance);
        intent.putExtra("isSubmit", isSubmit);
        intent.putExtra("knowId", mKnowId);
        intent.putExtra("subJectId", mSubJectId);
        intent.putExtra("paperId", mPagerId);
        intent.putExtra("mock_id", mMockId);
        //直播课ID
        intent.putExtra("course_id", mCourseId);
        //直播视频ID
        intent.putExtra("video_id", mVideoId);
        // The result comes back in onActivityResult under callCode and moves the pager to the
        // question picked there.
        startActivityForResult(intent, callCode);
    }

    /**
     * 跳转到答题卡
     */
    private void setAnswerSheetTwo(boolean isSubmit) {
        // Identical to setAnswerSheet apart from the fade transition. Its one caller is the submit
        // dialog, which passes true.
        if (mPatternType == 1) {
            setViewTimeOutView(mVPosition);
            EventBus.getDefault().post(new EnglishSeatTimeEvent());
        }
        Intent intent = MistakesActivity.newInstate(getContext());
        intent.putExtra("data", data);
        intent.putExtra("patternType", mPatternType);
        intent.putExtra("userTime", mUserTime);
        intent.putExtra("makeQuestion", mMakeQuestion);
        intent.putExtra("entrance", mEntrance);
        intent.putExtra("isSubmit", isSubmit);
        intent.putExtra("knowId", mKnowId);
        intent.putExtra("subJectId", mSubJectId);
        intent.putExtra("paperId", mPagerId);
        intent.putExtra("mock_id", mMockId);
        //直播课ID
        intent.putExtra("course_id", mCourseId);
        //直播视频ID
        intent.putExtra("video_id", mVideoId);
        startActivityForResult(intent, callCode);
        overridePendingTransition(R.anim.anim_fade_in, R.anim.anim_fade_out);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable @org.jetbrains.annotations.Nullable Intent data) {
        //答题卡返回后定位到所选题目
        if (requestCode == callCode && resultCode == Activity.RESULT_OK) {
            // The answer sheet returns the picked question's id and its type. A type of -1 takes
            // the default branch.
            int id = data.getIntExtra("id", -1);
            int questionType = data.getIntExtra("questionType", -1);
            //优化异常
            if (mData == null) {
                return;
            }
            LogUtil.i("传递过来的Id:" + id);
            /**
             * 拿到ID判断定位
             */
            switch (questionType) {
                case 6:
                case 7:
                case 8:
                case 15:
                    for (int i = 0; i < mData.size(); i++) {
                        if (mData.get(i).getQuestions() != null) {
                            List<QuestionsItemsBean.questionsData> questions = mData.get(i).getQuestions();
                            for (int j = 0; j < questions.size(); j++) {
                                if (questions.get(j).getId() == id) {
                                    //定位到对应大题
                                    mVp.setCurrentItem(i);
                                    LogUtil.i("定位到大题Vp:" + i);
                                    OuFragmentToSmallVpEvent ouFragmentToSmallVpEvent = new OuFragmentToSmallVpEvent();
                                    ouFragmentToSmallVpEvent.setBigVpPosition(i);
                                    ouFragmentToSmallVpEvent.setSmallVpPosition(j);
                                    EventBus.getDefault().post(ouFragmentToSmallVpEvent);
                                }
                            }
                        }
                    }
                    break;
                default:
                    for (int i = 0; i < mData.size(); i++) {
                        QuestionsItemsBean questionsItemsBean = mData.get(i);
                        if (questionsItemsBean.getId() == id) {
                            // Selecting the page that is already shown gives no new page
                            // selection, so setViewTime would not run. The item's stored seconds
                            // are reloaded here by hand instead, and setAnswerSheet had just saved
                            // them.
                            if (i == mVp.getCurrentItem()) {
                                mViewTime = questionsItemsBean.getViewTime();
                            }
                            mVp.setCurrentItem(i);
                        }
                    }


                    break;

            }

        }
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * 提交完成后清除缓存并关闭页面
     */
    @Subscribe
    public void getEvent(SubmitFinshEvent submitFinshEvent) {
        // Writing an empty string under both keys makes the next initData treat this paper as not
        // started and go back to the network.
        String userId = SpUtils.getUserId(getContext());
        ACache.get(getContext()).put("sat_number" + mPagerId + userId, "");
        ACache.get(getContext()).put("sat_number_pager" + mPagerId + userId, "");
        finish();
    }

    /**
     * 接口回调数据
     */

    @Override
    public void getQuestionData(SynthesizeBean data) {
        setViewData(data);

    }

    /**
     * 设置总数据
     */
    private void setViewData(SynthesizeBean data) {
        // The presenter prepares the data first, then setData flattens it. Fragments are built
        // only after mData is filled, because each fragment gets only its index into that list.
        getPresenter().setQuestionDescribe(data);
        //将试卷真题数据塞进集合
        setData(data);
        //统计题目数量
        mAllQuestionNumber = getPresenter().getAllDataQuestion(data);

        List<Fragment> fragmentList = new ArrayList<>();
        LogUtil.i("mData:" + mData.size());
        //创建多个fragment
        for (int i = 0; i < mData.size(); i++) {
            int questType = mData.get(i).getQuestType();
            // Types 6, 7, 8 and 15 use the English fragment, which also gets the total count, the
            // subject and the inner start page. Every other type gets the plain fragment with only
            // position and pattern.
            switch (questType) {
                case 6:
                case 7:
                case 8:
                case 15:
                    CommEnglishSatUpdateFragment fragment = new CommEnglishSatUpdateFragment();
                    Bundle bundle = new Bundle();
                    //发送的Position
                    bundle.putInt("position", i);
                    bundle.putInt("patternType", mPatternType);
                    bundle.putInt("mEnglishAllData", mAllQuestionNumber);
                    bundle.putInt("subJectId", mSubJectId);
                    bundle.putInt("locationSmallVp", mLocationSmallVp);
                    fragment.setArguments(bundle);
                    fragmentList.add(fragment);
                    break;
                default:
                    CommSatUpdateFragment fragmentNormal = new CommSatUpdateFragment();
                    Bundle bundleNormal = new Bundle();
                    //发送的Position
                    bundleNormal.putInt("position", i);
                    bundleNormal.putInt("patternType", mPatternType);
                    fragmentNormal.setArguments(bundleNormal);
                    fragmentList.add(fragmentNormal);
                    break;
            }
        }
        mAdapter = new BaseFragmentPagerNewAdapter(getSupportFragmentManager(), fragmentList);
        //设置适配器
        mVp.setAdapter(mAdapter);
        // Keeps every page alive so answers held in fragments survive paging. With a single item
        // the limit is 0, which ViewPager raises to 1.
        mVp.setOffscreenPageLimit(mData.size() - 1);
        // The listener is added on every setViewData call. A second load on this activity would
        // register it twice.
        mVp.addOnPageChangeListener(this);
        // Subject 16 always opens on page 0. Every other subject opens at the locationVp extra,
        // which defaults to 0.
        if (mSubJectId != 16) {
            mVp.setCurrentItem(mLocationVp);
        }

    }

    @Override
    public void getSpecialData(SpecialBean data) {
        LogUtil.i("我是到了");
        SynthesizeBean bean = setDataSecond(data);
        //我的统计题目
        if (mEntrance == 101) {
            // The statistics entrance alone runs the converted bean through setEnglishData before
            // display. Its return value is not used here.
            getPresenter().setEnglishData(bean);
        }
        setViewData(bean);
    }


    @Override
    public void getNoData() {
        //优化异常
        if (mMyHandler != null) {
            // Stops both timers before the empty-state dialog. Its single action closes the
            // screen.
            mMyHandler.removeCallbacksAndMessages(null);
        }
        //暂无题目
        NoQuestionsDialog noQuestionsDialog = new NoQuestionsDialog(this);
        noQuestionsDialog.getOnclick(new NoQuestionsDialog.onClickItem() {
            @Override
            public void onclickItem() {
                finish();
            }
        });
        noQuestionsDialog.show();
    }


    @Override
    public boolean isSupportSwipeBack() {
        // Swipe-back is turned off, so leaving goes through onBackPressed and its confirmation
        // dialog.
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_synthetical_question;
    }

    //计时器
    class MyHandler extends BaseHandler {

        public MyHandler(Activity activity) {
            super(activity);
        }

        @Override
        public void handleMessage(Message msg, int i) {
            LogUtil.i("handleMessage>activity");
            // Message 0 is the whole-session clock shown in tvTime. Message 1 is the per-item
            // count that setViewTime swaps between items. Each reschedules itself one second ahead
            // only in pattern 1.
            if (msg.what == 0) {
                mUserTime++;
                LogUtil.i("mUserTime:" + mUserTime);
                // Utils.getTimeMinute formats the elapsed seconds for display. mUserTime goes to
                // the answer sheet as userTime.
                tvTime.setText(Utils.getTimeMinute(mUserTime));
                if (mPatternType == 1) {
                    mMyHandler.sendEmptyMessageDelayed(0, 1000);
                }
            } else if (msg.what == 1) {
                mViewTime++;
                LogUtil.i("我收到时间通知");
                if (mPatternType == 1) {
                    mMyHandler.sendEmptyMessageDelayed(1, 1000);
                }


            }

        }
    }


    @Override
    protected void onStop() {
        super.onStop();
        if (mMyHandler != null) {
            // Removes both timer chains while the screen is hidden, so time spent away is not
            // counted. onResume restarts them.
            mMyHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mPatternType == 1) {
            // Starts the session clock and restarts the per-item tick. mMyHandler is used without
            // a null check, so initView must already have created it.
            mMyHandler.sendEmptyMessageDelayed(0, 1000);
            setViewTimeResume();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mMyHandler != null) {
            mMyHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onBackPressed() {
        if (mPatternType == 1) {
            //作答返回对话框
            showBackDialog();
        } else {
            finish();
        }
    }

    /**
     * @Des 返回dialog
     */
    public void showBackDialog() {
        // Compares the presenter's answered count with the total. With 20 questions and 12
        // answered, the message says 8 are unanswered. The count is drawn as an HTML font tag
        // whose colour is the resource's int value.
        int content = getPresenter().getOnlcikItem(data);
        if (content == mAllQuestionNumber) {
            mContent = "您已完成作答,确认是否提交";
        } else {
            mContent = "还有<font color='" + getResources().getColor(R.color.color_04CDB8) + "'>" + (mAllQuestionNumber - content) + "</font>题未作答,确认要离开吗?";
        }
        mAlertDialog = new CommAlertDialog(this);
        mAlertDialog.setData("继续", "结束练习", mContent, "离开提示");
        mAlertDialog.getOnclick(new CommAlertDialog.onClickItem() {
            @Override
            public void onclickItem(int position) {
                LogUtil.i("position:" + position);
                // Position 1 leaves the screen, and any other position does nothing here. Progress
                // is saved only for entrance 1 in pattern 1, when logged in, with at least one
                // answer. Saving stores a PlanTime of total and completed counts plus the full
                // data as JSON, and posts SatRefreshEvent.
                if (position == 1) {
                    if (mEntrance == 1 && mPatternType == 1 && data != null && data.getQuestions() != null
                            && SpUtils.isLogin(SyntheticalQuestionActivity.this.getContext())) {
                        String userId = SpUtils.getUserId(SyntheticalQuestionActivity.this.getContext());
                        int onlcikItem = getPresenter().getOnlcikItem(data);
                        if (onlcikItem > 0) {
                            PlanTime time = new PlanTime();
                            time.setAllNumber(mAllQuestionNumber);
                            //发送请求刷新学习计划进度条
                            EventBus.getDefault().post(new SatRefreshEvent());
                            time.setCompleteNumber(getPresenter().getOnlcikItem(data));
                            ACache.get(SyntheticalQuestionActivity.this.getContext()).put("sat_number" + mPagerId + userId, GsonUtil.toJson(time));
                            // This is the entry initData reads on the next visit, so the restored
                            // paper keeps answers, peek flags and per-item times.
                            ACache.get(SyntheticalQuestionActivity.this.getContext()).put("sat_number_pager" + mPagerId + userId, GsonUtil.toJson(data));
                        }
                    }


                    finish();
                }
            }
        });
        mAlertDialog.show();
    }


    public void showSubmitDialog() {
        int content = getPresenter().getOnlcikItem(data);
        if (content == mAllQuestionNumber) {
            mSubmitContent = "您已完成作答,确认是否提交";
        } else {
            mSubmitContent = "还有<font color='" + getResources().getColor(R.color.color_04CDB8) + "'>" + (mAllQuestionNumber - content) + "</font>题未作答,确认提交批改吗?";
        }
        mAlertDialog = new CommAlertDialog(this);
        mAlertDialog.setData("提交批改", "继续检查", mSubmitContent, "交卷提示");
        mAlertDialog.getOnclick(new CommAlertDialog.onClickItem() {
            @Override
            public void onclickItem(int position) {
                // Any position other than 1 opens the answer sheet in submit mode, with the fade
                // transition.
                if (position != 1) {
                    //提交
                    setAnswerSheetTwo(true);
                }
            }
        });
        mAlertDialog.show();
    }


    public void setCollectVp(int position) {
        // Only a stored 0 shows the empty icon. Any other value shows the filled one. The position
        // is not range-checked against mData.
        mIsCollect = mData.get(position).getIsCollect();
        mIvCollect.setBackgroundResource(mIsCollect == 0 ? R.drawable.ic_question_collect_un : R.drawable.ic_question_collect);
    }


    @Override
    public void onPageScrollStateChanged(int state) {
    }


}
