/*
 * Shows a learning report screen with two tabs, one for a video-watching fragment and one for an
 * answer-statistics fragment, both placed in the container R.id.fl, and fades the title bar in as
 * the page scrolls. initView selects the video tab first and attaches the scroll listener, and
 * onClick sends tab taps to selectView or closes the screen. selectView shares one piece of state,
 * currentFragment: it hides that fragment, then adds or shows the chosen one. Each fragment is
 * added under a tag, so instances the fragment manager restores after recreation are found and
 * reused rather than duplicated.
 */
package com.velvanex.cloudclassroom.ui.activity.home.learning_report;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.velvanex.cloudclassroom.R;
import com.velvanex.cloudclassroom.base.BaseActivity;
import com.velvanex.cloudclassroom.ui.fragment.home.learning_report.AnswerStatisticsFragment;
import com.velvanex.cloudclassroom.ui.fragment.home.learning_report.VideoLookFragment;
import com.velvanex.cloudclassroom.utils.LogUtil;
import com.youyan.gear.base.mvp.MvpPresenter;

/**
 * 学习报告
 */
public class LearningReportActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.ll_video)
    LinearLayout mLlVideo;
    @BindView(R.id.ll_question)
    LinearLayout mLlQuestion;
    @BindView(R.id.ns)
    NestedScrollView mScrollView;
    private Fragment currentFragment;
    private AnswerStatisticsFragment mAfFragment;
    private VideoLookFragment videoLookFragment;
    /**
     * Returns a plain explicit intent with no extras; the caller is responsible for starting it.
     */
    public static Intent newInstate(Context context) {
        Intent intent = new Intent(context, LearningReportActivity.class);
        return intent;
    }
    @BindView(R.id.ll_titlebar)
    LinearLayout llTitlebar;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_learning_report;
    }
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void initView() {
        setViewHeight(llTop);
        mTvTitle.setText("学习报告");
        // Runs while currentFragment is still null, so this first call also performs the tag
        // lookup of restored fragments in selectView.
        selectView(1);
        // View.setOnScrollChangeListener exists only from API 23, which is why initView carries
        // the RequiresApi(M) annotation.
        mScrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                setSystemBarAlpha(scrollY);
            }
        });
    }
    /**
     * Maps the vertical scroll offset to three title bar states: at or above the top, a
     * transparent bar with white title text; from 1 to 250 pixels, a light grey bar whose alpha
     * grows linearly; past 250, an opaque white bar with black title text.
     */
    private void setSystemBarAlpha(int scrollY) {
        if (scrollY <= 0) {
            llTitlebar.setBackgroundColor(Color.parseColor("#00000000"));
            mTvTitle.setTextColor(Color.parseColor("#FFFFFFFF"));

        } else if (scrollY > 0 && scrollY <= 250) {
            // For example, scrollY 100 gives scale 0.4 and alpha 102. The title text colour is not
            // touched in this band, so it keeps whichever colour the last outer band set.
            float scale = (float) scrollY / 250;
            float alpha = (255 * scale);
            LogUtil.i("alpha" + alpha);
            llTitlebar.setBackgroundColor(Color.argb((int) alpha, 225, 225, 225));
        } else {
            llTitlebar.setBackgroundColor(Color.parseColor("#FFFFFFFF"));
            mTvTitle.setTextColor(Color.parseColor("#FF000000"));

        }
    }

    /**
     * Only the close button and the two tab containers are routed here; the tab ids map to 1 for
     * video and 2 for answers in selectView.
     */
    @OnClick({R.id.iv_finish, R.id.ll_question, R.id.ll_video})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_finish:
                finish();
                break;
            case R.id.ll_question:
                selectView(2);
                break;
            case R.id.ll_video:
                selectView(1);
                break;
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected MvpPresenter initPresenter() {
        return null;
    }


    /**
     * Accepts 1 for the video tab and 2 for the answer tab; any other value changes nothing beyond
     * the restore lookup below.
     */
    public void selectView(int i) {
        if (currentFragment == null) {
            // After recreation the fragment manager restores earlier fragments; reuse them.
            videoLookFragment = (VideoLookFragment) getSupportFragmentManager().findFragmentByTag("video_look");
            mAfFragment = (AnswerStatisticsFragment) getSupportFragmentManager().findFragmentByTag("answer_statistics");
            // Restored fragments are hidden so none shows until the branch below picks one and
            // shows it.
            if (videoLookFragment != null) {
                getSupportFragmentManager().beginTransaction().hide(videoLookFragment).commitAllowingStateLoss();
            }
            if (mAfFragment != null) {
                getSupportFragmentManager().beginTransaction().hide(mAfFragment).commitAllowingStateLoss();
            }
        }

        if (i == 1) {
            mLlVideo.setBackgroundResource(R.drawable.bg_student_select);
            mLlQuestion.setBackgroundResource(R.drawable.bg_student_unselect);
            // Selecting the tab that is already current hides its fragment and then shows it again
            // in a separate transaction.
            if (currentFragment != null){
                getSupportFragmentManager().beginTransaction().hide(currentFragment).commitAllowingStateLoss();
            }
            // Created only once per activity instance; the tag is what the lookup above relies on
            // after recreation. commitAllowingStateLoss lets the change go through even after
            // state has been saved, at the cost that it may not be restored.
            if (videoLookFragment == null){
                videoLookFragment  = new VideoLookFragment();
                getSupportFragmentManager().beginTransaction().add(R.id.fl,videoLookFragment,"video_look").commitAllowingStateLoss();
            } else {
                getSupportFragmentManager().beginTransaction().show(videoLookFragment).commitAllowingStateLoss();
            }

            // Remembered so the next selection knows which fragment to hide.
            currentFragment = videoLookFragment;
        } else if (i == 2) {
            mLlVideo.setBackgroundResource(R.drawable.bg_student_unselect);
            mLlQuestion.setBackgroundResource(R.drawable.bg_student_select);
            if (currentFragment != null){
                getSupportFragmentManager().beginTransaction().hide(currentFragment).commitAllowingStateLoss();
            }
            // Mirrors the video branch, using the answer_statistics tag.
            if (mAfFragment == null){
                mAfFragment  = new AnswerStatisticsFragment();
                getSupportFragmentManager().beginTransaction().add(R.id.fl,mAfFragment,"answer_statistics").commitAllowingStateLoss();
            } else {
                getSupportFragmentManager().beginTransaction().show(mAfFragment).commitAllowingStateLoss();
            }

            currentFragment = mAfFragment;
        }
    }

    @Override
    public void getError(Throwable e) {

    }
}
