/*
 * Shows one subject's question-bank home page: a five-entry shortcut grid, a non-scrolling list of
 * knowledge points with their sub-points, the last assessment drawn on a circular scale, and
 * today's and total practice counts. The subject id from the arguments (1 or 4) picks the title
 * and is passed to each presenter request. The presenter answers through getDataKnowledge,
 * getLastAsses and getSubjectReportData, which fill the widgets. EventBus events and
 * pull-to-refresh re-issue those requests. Most navigation first checks login and opens the login
 * screen otherwise.
 */
package com.velvanex.cloudclassroom.ui.fragment.question_bank.revision;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Path;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;
import com.velvanex.cloudclassroom.R;
import com.velvanex.cloudclassroom.adapter.HomeTypeFirstAdapter;
import com.velvanex.cloudclassroom.adapter.question.CutSelectAdapter;
import com.velvanex.cloudclassroom.adapter.question.SectionSecondAdapter;
import com.velvanex.cloudclassroom.base.BaseFragmentLazy;
import com.velvanex.cloudclassroom.mvp.interfaces.HomeSubjectCommView;
import com.velvanex.cloudclassroom.mvp.modle.event.ExerciseEvent;
import com.velvanex.cloudclassroom.mvp.modle.event.HomeVpPositionEvent;
import com.velvanex.cloudclassroom.mvp.modle.event.LoginEvent;
import com.velvanex.cloudclassroom.mvp.modle.event.OutLoginEvent;
import com.velvanex.cloudclassroom.mvp.modle.event.SubmitEventTwo;
import com.velvanex.cloudclassroom.mvp.modle.event.SubmitFinishBasics;
import com.velvanex.cloudclassroom.mvp.modle.mycollect.KnowledgeBean;
import com.velvanex.cloudclassroom.mvp.modle.sat.LastAssessBean;
import com.velvanex.cloudclassroom.mvp.modle.sat.SubjectReportBean;
import com.velvanex.cloudclassroom.mvp.presenter.QuestionBankPresent;
import com.velvanex.cloudclassroom.ui.activity.login.LoginActivity;
import com.velvanex.cloudclassroom.ui.activity.question_bank.basics.ModificationActivity;
import com.velvanex.cloudclassroom.ui.activity.question_bank.collect_error.CollectErrorActivity;
import com.velvanex.cloudclassroom.ui.activity.question_bank.exercise.SyntheticalQuestionActivity;
import com.velvanex.cloudclassroom.ui.activity.question_bank.question_more.SatActivity;
import com.velvanex.cloudclassroom.ui.activity.question_bank.report.ReportActivity;
import com.velvanex.cloudclassroom.ui.activity.question_bank.revision.QuestionSetActivity;
import com.velvanex.cloudclassroom.ui.activity.question_bank.simulation.SimulationActivity;
import com.velvanex.cloudclassroom.utils.JumpApplet;
import com.velvanex.cloudclassroom.utils.LogUtil;
import com.velvanex.cloudclassroom.utils.SpUtils;
import com.velvanex.cloudclassroom.utils.Utils;
import com.velvanex.cloudclassroom.widget.CircularScale;
import com.velvanex.cloudclassroom.widget.shadow.ShadowDrawable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.jetbrains.annotations.NotNull;

/**
 * Acts as the item-click listener of the shortcut grid, as the presenter's view, and as the
 * pull-to-refresh listener, so the presenter's results and every user action arrive through this
 * one object.
 */
public class HomeSubjectCommFragment extends BaseFragmentLazy<QuestionBankPresent> implements OnItemClickListener,HomeSubjectCommView, OnRefreshListener {
    @BindView(R.id.mRcy)
    RecyclerView mRcy;
    @BindView(R.id.mBottomRcy)
    RecyclerView mBottomRcy;
    @BindView(R.id.tv_exercise_schedule)
    TextView tv_exercise_schedule;
    @BindView(R.id.tv_accuracy)
    TextView tv_accuracy;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.tv_wrong)
    TextView tv_wrong;
    @BindView(R.id.cs)
    CircularScale mCircularScale;
    @BindView(R.id.cl)
    ConstraintLayout mCl;
    @BindView(R.id.tv_type_second_title)
    TextView mTvTypeSecondTitle;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout mSr;

    @BindView(R.id.tv_today_question)
    TextView mTvTodayQuestion;//今日做题
    @BindView(R.id.tv_all_question)
    TextView mTvAllQuestion;//做题总数
    @BindView(R.id.tv_today_question_precision)
    TextView mTvTodayQuestionPrecision;//今日正确率




    /**
     * Holds the knowledge list last given to the section adapter. Each load replaces it with a new
     * list rather than adding to the old one.
     */
    private List<BaseNode> mList;
    //顶部第一部分功能集合
    private HomeTypeFirstAdapter homeTypeFirstAdapter;
    /**
     * The icon order must match dataFirstString and the position checks in onItemClick: index 0 is
     * daily practice and index 4 is the favourites book.
     */
    private int[] dataFirst = {
            R.drawable.ic_question_bank_every_day,
            R.drawable.ic_question_bank_mock_sat,
            R.drawable.ic_question_bank_mock,
            R.drawable.ic_question_bank_error,
            R.drawable.ic_question_bank_collect,
    };
    /**
     * initData pairs these labels with the icons by index, so both arrays must keep the same
     * length and order.
     */
    private String[] dataFirstString = {
            "每日一练",
            "真题演练",
            "模拟考试",
            "错题本",
            "收藏本",
    };

    //分块面板适配器
    private SectionSecondAdapter mAdapter;
    /**
     * The default of 1 never takes effect, because initView overwrites it from the arguments and
     * uses -1 when the key is absent.
     */
    private int mSubjectId=1;//科目ID（1：数学，4：逻辑）
    /**
     * Built once in initView and handed to the circular scale as the outline its arc follows.
     */
    private Path mPath;//圆形路径
    /**
     * Kept so that roll can replay the grade animation later. It stays null until the first
     * non-null assessment arrives, and until then HomeVpPositionEvent does nothing.
     */
    private LastAssessBean lastAssessBean;
    //第一次加载数据滚动
    private boolean oneIsRoll;
    /**
     * twoIsRoll, like oneIsRoll for subject 1, records that the grade animation has been replayed
     * for subject 4. roll sets these flags, and nothing in this class clears them.
     */
    private boolean twoIsRoll;
    private int vpPosition=0;

    @Override
    protected QuestionBankPresent initPresenter() {
        // The presenter gets both the host activity and this fragment, so its results come back
        // through the HomeSubjectCommView callbacks below.
        return new QuestionBankPresent(getActivity(),this);
    }

    @Override
    protected void initView() {
        // getArguments must not be null here. With a missing key the id is -1: no title is set, no
        // list is requested, and exercise intents carry no subject id.
        mSubjectId = getArguments().getInt("subjectId",-1);
        //第一数据数据展示
        homeTypeFirstAdapter = new HomeTypeFirstAdapter(R.layout.adapter_home_type_first,dataFirst);
        // A span of 5 matches the five shortcut entries, so they all sit in a single row.
        mRcy.setLayoutManager(new GridLayoutManager(getContext(),5));
        mRcy.setAdapter(homeTypeFirstAdapter);
        homeTypeFirstAdapter.setOnItemClickListener(this);

        mAdapter = new SectionSecondAdapter( 0);
        // When the inner list reports that it cannot scroll vertically, vertical drags go to the
        // enclosing scrolling layout instead of the list.
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(getContext(),LinearLayoutManager.VERTICAL,false){
            //禁止RCY滑动
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mBottomRcy.setLayoutManager(mLinearLayoutManager);
        mBottomRcy.setAdapter(mAdapter);
        //点击每一个考点
        mAdapter.setOnClickItemHead(new SectionSecondAdapter.onClickItemHead() {
            @Override
            public void onClickItem(KnowledgeBean bean) {
                // Clicks on a knowledge-point header and clicks on a sub-point both end in
                // goToExercise, each with the id of the item clicked.
                int id = bean.getId();
                goToExercise(id);
            }
        });

        //点击子考点
        mAdapter.setOnClickItem(new CutSelectAdapter.onClickItem() {
            @Override
            public void onClickItem(KnowledgeBean.childlist child) {
                int id = child.getId();
                goToExercise(id);
            }
        });
        mBottomRcy.setFocusableInTouchMode(false);
        //设置阴影
        ShadowDrawable.setShadowDrawable(mCl, Color.parseColor("#FFFFFFFF"),
                Utils.dipTopx(getContext(),15), Color.parseColor("#1C2C318C"),Utils.dipTopx(getContext(),6),
                0,0);

        //圆弧背景
        mCl.setBackgroundResource(R.drawable.bg_home_type_second);
        //进度条实际大小
        int w = mCircularScale.getWidth();
        int h = mCircularScale.getHeight();
        //取最小值
        int min = Math.min(w, h);
        //设置背景圆形，然后减去设置的背景描边
        buildPath(w/2,h/2,(min/2)-12);
        // Example: a 200×160 scale gives min 160, so the circle is centred at (100,80) with radius
        // 160/2−12 = 68. Integer division drops the half pixel for odd sizes.
        mCircularScale.setPath(mPath);
        //默认第一数据
        if (mSubjectId==1){
            mTvTypeSecondTitle.setText("数学基础测评");
            // The list arrives later through getDataKnowledge. Ids other than 1 and 4 request
            // nothing.
            getPresenter().getList(1);

        }else if (mSubjectId==4){
            mTvTypeSecondTitle.setText("逻辑基础测评");
            getPresenter().getList(4);
        }

        // A logged-out user gets zeroed counters instead of report requests. The last-assessment
        // panel keeps its layout defaults.
        if (SpUtils.isLogin(getContext())) {
            getPresenter().getSubjectReport(mSubjectId);
            getPresenter().lastAssess(mSubjectId);
        }else {
            setEmptyReport();
        }

        //设置可以下拉刷新
        mSr.setOnRefreshListener(this);
        // Only pull-down refresh is used; load-more is turned off.
        mSr.setEnableLoadMore(false);

    }

    /**
     * 跳转做题
     * @param knowId
     */
    private void goToExercise(int knowId) {
        // A logged-in user opens the exercise screen with pattern type 1, entrance 3 and the
        // chosen point id. Anyone else is sent to login.
        if (SpUtils.isLogin(getContext())){
            Intent intent = SyntheticalQuestionActivity.newInstate(getContext());
            intent.putExtra("patternType",1);
            intent.putExtra("entrance",3);
            intent.putExtra("knowId",knowId);
            // The subject extra is added only for ids 1 and 4, under the key spelled subJectId.
            if (mSubjectId==1){
                intent.putExtra("subJectId",1);
            }else if (mSubjectId==4){
                intent.putExtra("subJectId",4);
            }
            startActivity(intent);
        }else {
            startActivity(LoginActivity.newInState(getContext()));
        }
    }
    @Subscribe
    public void getEvent(OutLoginEvent event){
        // On logout the knowledge list is reloaded, and both the assessment panel and the counters
        // return to their default text. No assessment request is made.
        if (mSubjectId==1){
            getPresenter().getList(1);
        }else if (mSubjectId==4){
            getPresenter().getList(4);
        }
        outSetData();
        setEmptyReport();
    }
    @Subscribe
    public void getEvent(ExerciseEvent event){
        // After an exercise event only the knowledge list is reloaded. The counters and the
        // assessment stay as they were.
        if (mSubjectId==1){
            getPresenter().getList(1);
        }else if (mSubjectId==4){
            getPresenter().getList(4);
        }
    }

    @Subscribe
    public void getEvent(LoginEvent event) {
        // The report is requested for any id, but the list and the last assessment are requested
        // only for 1 or 4.
        getPresenter().getSubjectReport(mSubjectId);
        //刷新科目数据
        if (mSubjectId==1){
            getPresenter().getList(1);
            getPresenter().lastAssess(1);
        }else if (mSubjectId==4){
            getPresenter().getList(4);
            getPresenter().lastAssess(4);
        }
    }

    @Override
    protected void initData() {
        // The loop is bounded by dataFirst.length, so dataFirstString must be at least as long.
        List<String> list = new ArrayList<>();
        for (int i = 0; i < dataFirst.length; i++) {
            list.add(dataFirstString[i]);
        }
        homeTypeFirstAdapter.setNewData(list);
    }
    //实例化圆弧
    private void buildPath(float x,float y,float radius) {
        // Each call replaces mPath with a new clockwise circle. The scale only sees a new path if
        // setPath is called again.
        mPath = new Path();
        mPath.addCircle(x,y,radius, Path.Direction.CW);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_subjectcomm;
    }
    @OnClick({R.id.ll_evaluating,R.id.ll_question_set,R.id.ll_more,R.id.ll_random})
    public void onClickItem(View view){
        // Each card checks login (the report card inside its subject test) and redirects to login
        // when the user is logged out.
        switch (view.getId()){
            case R.id.ll_question_set:
                if (SpUtils.isLogin(getContext())) {
                    if (mSubjectId==1){
                        startActivity(QuestionSetActivity.newInstate(getContext(), 1));
                    }else if (mSubjectId==4){
                        startActivity(QuestionSetActivity.newInstate(getContext(),4));
                    }
                }else {
                    startActivity(LoginActivity.newInState(getContext()));
                }
                break;
            case R.id.ll_more:
                //报告
                if (mSubjectId==1){
                    if (SpUtils.isLogin(getContext())) {
                        // Subjects are passed on with different codes: reports and past papers get
                        // 1 for math and 2 for logic, and the basics screen gets 0 and 1.
                        startActivity(ReportActivity.newInState(getContext(),1));
                    }else {
                        startActivity(LoginActivity.newInState(getContext()));
                    }
                }else if (mSubjectId==4){
                    if (SpUtils.isLogin(getContext())) {
                        startActivity(ReportActivity.newInState(getContext(),2));
                    }else {
                        startActivity(LoginActivity.newInState(getContext()));
                    }
                }
                break;
            case R.id.ll_evaluating:
                LogUtil.i("mSubjectId:"+mSubjectId);
                //夯实基础
                if (SpUtils.isLogin(getContext())) {
                    // Records an analytics event labelled with the basics string before
                    // navigating.
                    MobclickAgent.onEvent(getContext(),"question_bank",getResources().getString(R.string.basics));

                    if (mSubjectId==1){
                        startActivity(ModificationActivity.newInstate(getContext(),0));
                    }else if (mSubjectId==4){
                        startActivity(ModificationActivity.newInstate(getContext(),1));
                    }
                }else {
                    startActivity(LoginActivity.newInState(getContext()));
                }
                break;
            case R.id.ll_random:
                //随机刷题
                if (SpUtils.isLogin(getContext())) {
                    Intent intent = SyntheticalQuestionActivity.newInstate(getContext());
                    intent.putExtra("patternType",1);
                    // Random practice uses entrance 100 and passes knowId 0 instead of a specific
                    // point id. The other extras match goToExercise.
                    intent.putExtra("entrance",100);
                    intent.putExtra("knowId",0);
                    if (mSubjectId==1){
                        intent.putExtra("subJectId",1);
                    }else if (mSubjectId==4){
                        intent.putExtra("subJectId",4);
                    }
                    startActivity(intent);
                }else {
                    startActivity(LoginActivity.newInState(getContext()));
                }
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Positions follow the dataFirst order. Position 0 opens the external applet without
        // checking login.
        if (position ==0){
            JumpApplet.jumpApplet(getContext(),"","YOUR_MINI_PROGRAM_ID");
        }else if (position ==1){
            //真题演练
            if (SpUtils.isLogin(getContext())){
                MobclickAgent.onEvent(getContext(),"question_bank",getResources().getString(R.string.previous_exam_papers));
                if (mSubjectId==1){
                    startActivity(SatActivity.newInstate(getContext(),1));
                }else if (mSubjectId==4){
                    startActivity(SatActivity.newInstate(getContext(),2));
                }
            }else {
                startActivity(LoginActivity.newInState(getContext()));
            }
        }else if (position==2){
            //模拟考试
            if (SpUtils.isLogin(getContext())){
                MobclickAgent.onEvent(getContext(),"question_bank",getResources().getString(R.string.simulation_test));
                // Mock exams open with an empty string argument and do not depend on the subject.
                startActivity(SimulationActivity.newInstate(getContext(),""));
            }else {
                startActivity(LoginActivity.newInState(getContext()));
            }
        }else if (position==3){
            //错题本
            if (SpUtils.isLogin(getContext())){
                // The error book and the favourites book share one activity, chosen by 1 or 2.
                startActivity(CollectErrorActivity.newState(getContext(),1));
            }else {
                startActivity(LoginActivity.newInState(getContext()));
            }
        }else if (position==4){
            //收藏
            if (SpUtils.isLogin(getContext())){
                startActivity(CollectErrorActivity.newState(getContext(),2));
            }else {
                startActivity(LoginActivity.newInState(getContext()));
            }
        }
    }

    @Override
    public void getDataKnowledge(ArrayList<KnowledgeBean> list) {
        // The list is copied into a new list, so the adapter does not hold the presenter's own
        // list.
        mList = new ArrayList<>();
        mList.addAll(list);
        mAdapter.setNewData(mList);
    }

    @Override
    public void getLastAsses(LastAssessBean lastAssessBean) {
        // A null result is ignored, so the panel keeps whatever it showed before.
        if (lastAssessBean!=null){
            this.lastAssessBean = lastAssessBean;
            //上次练习情况
            if (lastAssessBean.getPaperQuesCount() == lastAssessBean.getTotalQuesCount()){
                tv_exercise_schedule.setText(getResources().getString(R.string.completed_question));
            }else {
                tv_exercise_schedule.setText(getResources().getString(R.string.no_question));
            }

            //正确率
            tv_accuracy.setText("正确率 "+lastAssessBean.getAccuracy()+"%");
            //正确数
            tv_right.setText("做对 "+lastAssessBean.getTotalCorrectCount());
            //做错数
            tv_wrong.setText("做错 "+lastAssessBean.getTotalErrorCount());
            //等级
            if (!TextUtils.isEmpty(this.lastAssessBean.getGrade())){
                // The grade sets the arc sweep: 优 gives 360, 良 gives 240, and any other non-empty
                // grade gives 120. An empty grade leaves the scale unchanged.
                String grade = this.lastAssessBean.getGrade();
                if (grade.equals("优")){
                    mCircularScale.setAnim(360,grade);
                }else if (grade.equals("良")){
                    mCircularScale.setAnim(240,grade);
                }else {
                    mCircularScale.setAnim(120,grade);
                }
            }
        }
    }

    @Override
    public void getSubjectReportData(SubjectReportBean bean) {
        // A null report is ignored. The values are shown with a question-count unit and a percent
        // sign.
        if (bean!=null){
            mTvTodayQuestion.setText(bean.getTodayQuesCount()+"道");
            mTvAllQuestion.setText(bean.getQuesCountTotal()+"道");
            mTvTodayQuestionPrecision.setText(bean.getAccuracy()+"%");
        }
    }

    @Override
    public void getError(Throwable e) {

    }

    /**
     * Resets the last-assessment widgets after logout. The scale animates to 0 with the label 无,
     * and the right and wrong counts show no number.
     */
    public void outSetData() {
        //默认上次练习情况
        tv_exercise_schedule.setText(getResources().getString(R.string.no_question));
        //默认正确率
        tv_accuracy.setText("正确率 0%");
        //默认正确数
        tv_right.setText("做对 ");
        //默认做错数
        tv_wrong.setText("做错 ");
        //默认等级
        mCircularScale.setAnim(0,"无");
    }






    //提交后更新数据
    @Subscribe
    public void getEvent(SubmitEventTwo two){
        // The report needs a login, but the knowledge list is reloaded either way for subjects 1
        // and 4.
        if (SpUtils.isLogin(getContext())) {
            getPresenter().getSubjectReport(mSubjectId);
        }
        if (mSubjectId==1){
            getPresenter().getList(1);
        }else if (mSubjectId==4){
            getPresenter().getList(4);
        }
    }

    @Subscribe
    public void getEvent(HomeVpPositionEvent event){
        // The position is the page now shown in the home pager.
        int position = event.getPosition();
        if (lastAssessBean==null)
            return;

        if (SpUtils.isLogin(getContext())){
            // Subject 1 replays its animation when page 1 is shown, and subject 4 when page 2 is
            // shown. Other pages do nothing.
            if (mSubjectId==1){
                if (position==1){
                    roll(oneIsRoll);
                }
            }else if (mSubjectId==4){
                if (position==2){
                    roll(twoIsRoll);
                }
            }
        }
    }

    private void roll(boolean isRoll) {
        //等级
        if (!TextUtils.isEmpty(lastAssessBean.getGrade())&&!isRoll){
            String grade = lastAssessBean.getGrade();
            if (grade.equals("优")){
                mCircularScale.setAnim(360,grade);
            }else if (grade.equals("良")){
                mCircularScale.setAnim(240,grade);
            }else {
                mCircularScale.setAnim(120,grade);
            }
            if (mSubjectId==1){
                oneIsRoll = true;
            }else if (mSubjectId==4){
                twoIsRoll = true;
            }
        }
    }
    //基本功测评完成，更新评价
    @Subscribe
    public void getEvent(SubmitFinishBasics basics){
        // After the basics assessment, the assessment and report are refreshed but the knowledge
        // list is not.
        if (SpUtils.isLogin(getContext())) {
            getPresenter().lastAssess(mSubjectId);
            getPresenter().getSubjectReport(mSubjectId);
        }
    }
    //SmartRefreshLayout下拉刷新
    @Override
    public void onRefresh(@NonNull @NotNull RefreshLayout refresh) {
        LogUtil.i("触发刷新");
        // After a 1000 ms delay the same requests as initView are issued. The spinner is stopped
        // right after they are issued, without waiting for their responses.
        refresh.getLayout().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mSubjectId==1){
                    mTvTypeSecondTitle.setText("数学基础测评");
                    getPresenter().getList(1);
                }else if (mSubjectId==4){
                    mTvTypeSecondTitle.setText("逻辑基础测评");
                    getPresenter().getList(4);
                }
                if (SpUtils.isLogin(getContext())) {
                    getPresenter().lastAssess(mSubjectId);
                    getPresenter().getSubjectReport(mSubjectId);
                }
                refresh.finishRefresh();
            }
        },1000);
    }

    /**
     * Zeroes the three practice counters. Used when no user is logged in at start and on logout.
     */
    public void setEmptyReport() {
        mTvTodayQuestion.setText("0道");
        mTvAllQuestion.setText("0道");
        mTvTodayQuestionPrecision.setText("0%");
    }
}
