/*
 * Builds the English and writing tab of the question bank home screen: a five-entry grid, a list
 * of knowledge points, a basic-assessment card with an animated circular scale, and today's
 * practice statistics. initView reads the subject id from the arguments, wires the views and asks
 * the presenter for data. The presenter answers through the HomeSubjectCommView callbacks
 * (getDataKnowledge, getLastAsses, getSubjectReportData), which fill the views. Pull-to-refresh
 * and EventBus events for login, logout, submissions and pager moves send the same requests again,
 * so the screen stays current. Most branches compare mSubjectId with 16 and 15; for 15 the
 * assessment card and the "more" entry are hidden.
 */
package com.velvanex.cloudclassroom.ui.fragment.question_bank.revision;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Path;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;
import com.velvanex.cloudclassroom.R;
import com.velvanex.cloudclassroom.adapter.HomeTypeFirstAdapter;
import com.velvanex.cloudclassroom.adapter.question.HomeSpecialPracticeEnglishAdapter;
import com.velvanex.cloudclassroom.base.BaseFragmentLazy;
import com.velvanex.cloudclassroom.mvp.interfaces.HomeSubjectCommView;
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
 * Acts as its own grid item listener, presenter view and refresh listener, so the presenter's
 * results and pull-down gestures arrive directly on this fragment.
 */
public class HomeSubjectEnglishCommFragment extends BaseFragmentLazy<QuestionBankPresent> implements
    OnItemClickListener, HomeSubjectCommView, OnRefreshListener {
  @BindView(R.id.mRcy)
  RecyclerView mRcy;
  @BindView(R.id.cl)
  ConstraintLayout mCl;
  @BindView(R.id.mBottomRcy)
  RecyclerView mBottomRcy;
  @BindView(R.id.cs)
  CircularScale mCircularScale;
  @BindView(R.id.tv_exercise_schedule)
  TextView tv_exercise_schedule;
  @BindView(R.id.tv_accuracy)
  TextView tv_accuracy;
  @BindView(R.id.tv_right)
  TextView tv_right;
  @BindView(R.id.tv_wrong)
  TextView tv_wrong;
  @BindView(R.id.tv_type_second_title)
  TextView mTvTypeSecondTitle;
  @BindView(R.id.smart_refresh)
  SmartRefreshLayout mSr;
  @BindView(R.id.tv_today_question)
  TextView mTvTodayQuestion;
  @BindView(R.id.tv_all_question)
  TextView mTvAllQuestion;
  @BindView(R.id.tv_today_question_precision)
  TextView mTvTodayQuestionPrecision;
  @BindView(R.id.ll_more)
  LinearLayout mLlMore;
  @BindView(R.id.ll_question_set)
  LinearLayout mLlQuestionSet;
  @BindView(R.id.special_view)
  View mSpecialView;
  @BindView(R.id.special_random)
  RelativeLayout mSpecialRandom;
  private HomeTypeFirstAdapter firstAdapter;
  private HomeSpecialPracticeEnglishAdapter mBottomAdapter;
  /**
   * The order of these icons sets the grid positions 0 to 4 that onItemClick handles;
   * dataFirstString is read with the same indexes, so it needs at least this many entries.
   */
  private int[] dataFirst = {
      R.drawable.ic_question_bank_every_day,
      R.drawable.ic_question_bank_mock_sat,
      R.drawable.ic_question_bank_mock,
      R.drawable.ic_question_bank_error,
      R.drawable.ic_question_bank_collect};
  private String[] dataFirstString = {
      "每日一练", "真题演练", "模拟考试", "错题本", "收藏本"
  };

  /**
   * Cached so that getEvent(HomeVpPositionEvent) can replay the grade animation later without a
   * new request.
   */
  private LastAssessBean lastAssessBean;
  //通过科目参数判断页面数据类型
  //16 为英语
  private int mSubjectId = 16;
  /**
   * Set here but not read by any code in this class.
   */
  private int vpPosition = 1;
  /**
   * Becomes true after the pager event has replayed the animation once, so later pager events do
   * not replay it again.
   */
  private boolean oneIsRoll;

  //创建圆路径
  private Path mPath;

  @Override
  protected QuestionBankPresent initPresenter() {
    return new QuestionBankPresent(getActivity(), this);
  }

  @Override
  protected void initView() {
    // Hides the random-practice entry and shows the special view in its place.
    mSpecialRandom.setVisibility(View.GONE);
    mSpecialView.setVisibility(View.VISIBLE);
    // If the argument is missing, the id becomes -1; that id then takes every "else" path, such as
    // the writing title and the hidden card.
    mSubjectId = getArguments().getInt("subjectId", -1);
    //隐藏追题入口
    mLlQuestionSet.setVisibility(View.GONE);
    firstAdapter = new HomeTypeFirstAdapter(R.layout.adapter_home_type_first,
        dataFirst);
    // Five columns for the five entries, so the grid shows as a single row.
    mRcy.setLayoutManager(new GridLayoutManager(getContext(), 5));
    mRcy.setAdapter(firstAdapter);
    firstAdapter.setOnItemClickListener(this);

    LogUtil.i("英语initView");

    mBottomAdapter = new HomeSpecialPracticeEnglishAdapter(R.layout.adapter_question_bank_english, 1);
    // Vertical scrolling is turned off so that only the outer scrolling container scrolls this
    // list.
    LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false) {
      @Override
      public boolean canScrollVertically() {
        //屏蔽recyclerview同嵌套使用的多余影响
        return false;
      }
    };

    mBottomRcy.setLayoutManager(layoutManager);
    mBottomRcy.setAdapter(mBottomAdapter);
    mBottomAdapter.setOnItemClickListener(new OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The cast holds because getDataKnowledge fills this adapter with an ArrayList of
        // KnowledgeBean.
        ArrayList<KnowledgeBean> datas = (ArrayList<KnowledgeBean>) adapter.getData();

        KnowledgeBean item = datas.get(position);
        int id = item.getId();
        if (SpUtils.isLogin(getContext())) {
          Intent intent = SyntheticalQuestionActivity.newInstate(getContext());
          intent.putExtra("patternType", 1);
          intent.putExtra("entrance", 3);
          intent.putExtra("knowId", id);
          // The subJectId extra is added only for 16 or 15; for any other id the activity starts
          // without it.
          if (mSubjectId == 16) {
            intent.putExtra("subJectId", 16);
          } else if (mSubjectId == 15) {
            intent.putExtra("subJectId", 15);
          }
          startActivity(intent);
        } else {
          startActivity(LoginActivity.newInState(getContext()));
        }
      }
    });
    //禁止触摸屏幕自动向下定位
    mBottomRcy.setFocusableInTouchMode(false);

    ShadowDrawable.setShadowDrawable(
        mCl,
        Color.parseColor("#FFFFFFFF"),
        Utils.dipTopx(getContext(), 15),
        Color.parseColor("#1C2C318C"),
        Utils.dipTopx(getContext(), 6), 0, 0);
    mCl.setBackgroundResource(R.drawable.bg_home_type_second);
    // The knowledge list is requested even when logged out; only the report and assessment
    // requests below depend on login.
    getPresenter().getList(mSubjectId);

    // For subject 16 the title is set and the card is shown; any other id gets the writing title
    // and hides both the assessment card and the "more" entry.
    if (mSubjectId == 16) {
      mTvTypeSecondTitle.setText("英语基础测评");
    } else {
      mTvTypeSecondTitle.setText("写作基础测评");
      mCl.setVisibility(View.GONE);
      mLlMore.setVisibility(View.GONE);
    }

    if (SpUtils.isLogin(getContext())) {
      getPresenter().getSubjectReport(mSubjectId);
      // Subject 15 skips the last-assessment request because its card is hidden.
      if (mSubjectId != 15) {
        getPresenter().lastAssess(mSubjectId);
      }
    } else {
      // When logged out, the report shows zeros instead of being requested.
      setEmptyReport();
    }
    mSr.setOnRefreshListener(this);
    // Only pull-down refresh is used; this screen does not load pages.
    mSr.setEnableLoadMore(false);
  }

  @Override
  protected void initData() {
    // Fills the grid labels in the same order as the dataFirst icons.
    List<String> list = new ArrayList<>();
    for (int i = 0; i < dataFirst.length; i++) {
      list.add(dataFirstString[i]);
    }
    firstAdapter.setNewData(list);

    int width = mCircularScale.getWidth();
    int height = mCircularScale.getHeight();
    int minWidth = Math.min(width, height);
    // Integer division sets the centre and a radius 12 px inside half the smaller side; for a
    // 200x180 view the centre is (100, 90) and the radius is 90 - 12 = 78.
    buildPath(width / 2, height / 2, minWidth / 2 - 12);
    mCircularScale.setPath(mPath);
  }

  /**
   * Each call replaces mPath with a new clockwise circle, which initData then passes to the scale
   * view.
   */
  private void buildPath(float centerX, float centerY, float rad) {
    mPath = new Path();
    mPath.addCircle(centerX, centerY, rad, Path.Direction.CW);
  }

  /**
   * Both bound containers send a logged-out user to login; a logged-in user goes to the basic
   * assessment (ModificationActivity) or the report list.
   */
  @OnClick({R.id.ll_evaluating, R.id.ll_more})
  public void onClickItem(View view) {
    switch (view.getId()) {
      case R.id.ll_evaluating://基础练习
        if (SpUtils.isLogin(getContext())) {
          MobclickAgent.onEvent(getContext(), "question_bank", getResources().getString(R.string.basics));
          // The assessment activity gets 2 for English and 0 for any other subject.
          if (mSubjectId == 16) {
            startActivity(ModificationActivity.newInstate(getContext(), 2));
          } else {
            startActivity(ModificationActivity.newInstate(getContext(), 0));
          }
        } else {
          startActivity(LoginActivity.newInState(getContext()));
        }
        break;
      case R.id.ll_more:
        if (SpUtils.isLogin(getContext())) {
          startActivity(ReportActivity.newInState(getContext(), 0));
        } else {
          startActivity(LoginActivity.newInState(getContext()));
        }
        break;
      default:
        break;
    }
  }

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_home_subjectcomm;
  }

  @Override
  public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    // Position 0 opens the mini program with no login check; positions 1 to 4 each require login
    // and otherwise open the login screen.
    if (position == 0) {
      JumpApplet.jumpApplet(getContext(), "", "YOUR_MINI_PROGRAM_ID");
    } else if (position == 1) {
      //真题
      if (SpUtils.isLogin(getContext())) {
        MobclickAgent.onEvent(getContext(), "question_bank", getResources().getString(R.string.previous_exam_papers));
        if (mSubjectId == 16) {
          // Past papers open with 3 for English and 4 for subject 15; for any other subject
          // nothing starts, although the click event is still recorded.
          startActivity(SatActivity.newInstate(getContext(), 3));
        } else if (mSubjectId == 15) {
          startActivity(SatActivity.newInstate(getContext(), 4));
        }
      } else {
        startActivity(LoginActivity.newInState(getContext()));
      }

    } else if (position == 2) {
      //模拟考试
      if (SpUtils.isLogin(getContext())) {
        MobclickAgent.onEvent(getContext(), "question_bank", getResources().getString(R.string.simulation_test));
        startActivity(SimulationActivity.newInstate(getContext(), ""));
      } else {
        startActivity(LoginActivity.newInState(getContext()));
      }
    } else if (position == 3) {
      if (SpUtils.isLogin(getContext())) {
        // The error book and the collection book share one activity; the second argument, 1 or 2,
        // selects which book it shows.
        startActivity(CollectErrorActivity.newState(getContext(), 1));
      } else {
        startActivity(LoginActivity.newInState(getContext()));
      }
    } else if (position == 4) {
      if (SpUtils.isLogin(getContext())) {
        startActivity(CollectErrorActivity.newState(getContext(), 2));
      } else {
        startActivity(LoginActivity.newInState(getContext()));
      }
    }
  }

  @Override
  public void getDataKnowledge(ArrayList<KnowledgeBean> mullist) {
    mBottomAdapter.setNewData(mullist);
  }

  @Override
  public void getLastAsses(LastAssessBean lastAssessBean) {
    // A null result is ignored, so the card keeps what it showed before.
    if (lastAssessBean != null) {
      this.lastAssessBean = lastAssessBean;
      //判断最近测评题目是否完成
      if (lastAssessBean.getPaperQuesCount() == lastAssessBean.getTotalQuesCount()) {
        tv_exercise_schedule.setText(getResources().getString(R.string.completed_question));
      } else {
        tv_exercise_schedule.setText(getResources().getString(R.string.no_question));
      }

      tv_accuracy.setText("正确率" + lastAssessBean.getAccuracy() + "%");
      tv_right.setText("做对" + lastAssessBean.getTotalCorrectCount());
      tv_wrong.setText("做错" + lastAssessBean.getTotalErrorCount());
      // An empty grade leaves the scale as it was; this grade-to-angle mapping is repeated in
      // getEvent(HomeVpPositionEvent), so both places need to stay the same.
      if (!TextUtils.isEmpty(this.lastAssessBean.getGrade())) {
        String grade = this.lastAssessBean.getGrade();
        //优秀360度
        if (grade.equals("优")) {
          mCircularScale.setAnim(360, grade);
          //良好240度
        } else if (grade.equals("良")) {
          mCircularScale.setAnim(240, grade);
          //需加强120度
        } else {
          mCircularScale.setAnim(120, grade);
        }
      }
    }

  }

  @Override
  public void getSubjectReportData(SubjectReportBean subjectReportBean) {
    // A null report is ignored, which keeps the earlier numbers or the zeros set by
    // setEmptyReport.
    if (subjectReportBean != null) {
      mTvTodayQuestion.setText(subjectReportBean.getTodayQuesCount() + "道");
      mTvAllQuestion.setText(subjectReportBean.getQuesCountTotal() + "道");
      mTvTodayQuestionPrecision.setText(subjectReportBean.getAccuracy() + "%");
    }
  }

  /**
   * When the user is logged in, a cached assessment exists and its grade is not empty, this
   * replays the grade animation; oneIsRoll limits that replay to the first such event.
   */
  @Subscribe
  public void getEvent(HomeVpPositionEvent event) {
    if (SpUtils.isLogin(getContext())) {
      if (lastAssessBean == null) {
        return;
      }

      if (!TextUtils.isEmpty(lastAssessBean.getGrade()) && !oneIsRoll) {
        String grade = lastAssessBean.getGrade();
        //优秀360度
        if (grade.equals("优")) {
          mCircularScale.setAnim(360, grade);
          //良好240度
        } else if (grade.equals("良")) {
          mCircularScale.setAnim(240, grade);
          //需加强120度
        } else {
          mCircularScale.setAnim(120, grade);
        }
        oneIsRoll = true;
      }
    }
  }

  /**
   * 退出登录
   */
  @Subscribe
  public void getEvent(OutLoginEvent outLoginEvent) {

    // After logout the knowledge list is reloaded for 16 or 15, and the card and report are reset
    // to their empty state.
    if (mSubjectId == 16) {
      getPresenter().getList(16);
    } else if (mSubjectId == 15) {
      getPresenter().getList(15);
    }

    outSetData();
    setEmptyReport();
  }

  public void outSetData() {
    tv_exercise_schedule.setText(getResources().getString(R.string.no_question));
    tv_accuracy.setText("正确率 0%");
    tv_right.setText("做对 ");
    tv_wrong.setText("做错 ");
    // Angle 0 with the label "无" returns the scale to its empty state.
    mCircularScale.setAnim(0, "无");   //首页成绩跳动圆形成绩折线表
  }

  //登录事件
  @Subscribe
  public void getEvent(LoginEvent loginEvent) {
    // The report is requested for any subject, but the last assessment only for 16, matching the
    // hidden card for 15.
    getPresenter().getSubjectReport(mSubjectId);
    if (mSubjectId == 16) {
      getPresenter().getList(16);
      getPresenter().lastAssess(16);
    } else if (mSubjectId == 15) {
      getPresenter().getList(15);
    }
  }

  @Override
  public void onRefresh(@NonNull @NotNull RefreshLayout refreshLayout) {
    // The requests run 1000 ms after the pull. finishRefresh is called right after they are sent,
    // so the spinner stops before the responses arrive.
    refreshLayout.getLayout().postDelayed(new Runnable() {
      @Override
      public void run() {

        getPresenter().getList(mSubjectId);
        if (SpUtils.isLogin(getContext())) {
          getPresenter().getSubjectReport(mSubjectId);
          if (mSubjectId != 15) {
            getPresenter().lastAssess(mSubjectId);
          }
        }
        refreshLayout.finishRefresh();
      }
    }, 1000);
  }

  /**
   * After a submission the report is refreshed if the user is logged in, and the knowledge list is
   * reloaded for 16 or 15.
   */
  @Subscribe
  public void getEvent(SubmitEventTwo submitEventTwo) {
    if (SpUtils.isLogin(getContext())) {
      getPresenter().getSubjectReport(mSubjectId);
    }
    if (mSubjectId == 16) {
      getPresenter().getList(16);
    } else if (mSubjectId == 15) {
      getPresenter().getList(15);
    }
  }


  /**
   * Request errors are ignored here, so the views keep whatever they last showed.
   */
  @Override
  public void getError(Throwable e) {

  }

  /**
   * 空体验表现
   */
  public void setEmptyReport() {
    // Zero placeholders used while logged out, both at start-up and after logout.
    mTvTodayQuestion.setText("0道");
    mTvAllQuestion.setText("0道");
    mTvTodayQuestionPrecision.setText("0%");
  }

  /**
   * Requests the last assessment again after a basics submission if the user is logged in; unlike
   * initView and onRefresh, this check does not leave out subject 15.
   */
  @Subscribe
  public void getEvent(SubmitFinishBasics submitEventTwo) {
    if (SpUtils.isLogin(getContext())) {
      getPresenter().lastAssess(mSubjectId);
    }
  }
}
