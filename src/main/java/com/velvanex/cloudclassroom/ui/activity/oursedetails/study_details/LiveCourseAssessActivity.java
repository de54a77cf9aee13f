/*
 * Lets a learner rate a course's teacher on five criteria with star bars, pick one of three
 * recommendation levels, add a suggestion and submit, or shows an earlier rating read-only. The
 * launch type decides the mode: type 1 adds a submit title to the title bar, and any other value
 * disables the star bars and fills them from the bean's videoRate. In edit mode each star change
 * stores the rating and multiplies it by that criterion's weight from videoRateConf. It then
 * recomputes the total score shown. Submission goes through the presenter's submitRate, and
 * getMarkSuccess then closes the screen and posts a VideoDetailsEvent on EventBus.
 */
package com.velvanex.cloudclassroom.ui.activity.oursedetails.study_details;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;
import com.velvanex.cloudclassroom.R;
import com.velvanex.cloudclassroom.base.BaseActivity;
import com.velvanex.cloudclassroom.mvp.interfaces.VideoPlayView;
import com.velvanex.cloudclassroom.mvp.modle.event.VideoDetailsEvent;
import com.velvanex.cloudclassroom.mvp.modle.video.VideoDetailBean;
import com.velvanex.cloudclassroom.mvp.modle.video.VideoRateConfBean;
import com.velvanex.cloudclassroom.mvp.modle.video.VideoRateConfSecondBean;
import com.velvanex.cloudclassroom.mvp.presenter.VideoPlayPresent;
import com.velvanex.cloudclassroom.support.GlideHelper;
import com.velvanex.cloudclassroom.utils.LogUtil;
import com.velvanex.cloudclassroom.widget.RatingBar;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

public class LiveCourseAssessActivity extends BaseActivity<VideoPlayPresent> implements VideoPlayView {

    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.tv_teacher_name)
    TextView mTvTeacherName;
    @BindView(R.id.tv_teacher_position)
    TextView mTvTeacherPosition;
    @BindView(R.id.civ_personal_head)
    CircleImageView mIvHead;
    @BindView(R.id.tv_grades)
    TextView mTvGrades;
    @BindView(R.id.rb_p1)
    RatingBar rbP1;
    @BindView(R.id.rb_p2)
    RatingBar rbP2;
    @BindView(R.id.rb_p3)
    RatingBar rbP3;
    @BindView(R.id.rb_p4)
    RatingBar rbP4;
    @BindView(R.id.rb_p5)
    RatingBar rbP5;
    @BindView(R.id.tv_p1)
    TextView mTvP1;
    @BindView(R.id.tv_p2)
    TextView mTvP2;
    @BindView(R.id.tv_p3)
    TextView mTvP3;
    @BindView(R.id.tv_p4)
    TextView mTvP4;
    @BindView(R.id.tv_p5)
    TextView mTvP5;
    @BindView(R.id.et_suggest)
    EditText mEtSuggest;
    @BindView(R.id.view_recommend_one)
    View mViewRecommendOne;
    @BindView(R.id.view_recommend_two)
    View mViewRecommendTwo;
    @BindView(R.id.view_recommend_three)
    View mViewRecommendThree;
    /**
     * Teacher id sent with the rating; it stays 0 if the bean carries no teacher.
     */
    private int mTeacherId;
    private String mListsId;
    private String mVideoId;
    /**
     * Screen mode from the launch Intent: 1 means editable and submittable, and anything else,
     * including the -1 default, means read-only.
     */
    private int mType;
    /**
     * Current star rating per criterion, 0 until touched; onRightClick refuses to submit while any
     * of the five is 0.
     */
    private int mP1 = 0;
    private int mP2 = 0;
    private int mP3 = 0;
    private int mP4 = 0;
    private int mP5 = 0;
    /**
     * Recommendation level 1 to 3 chosen in onClick; it starts at 1 and is sent as is if the user
     * never taps a level.
     */
    private int mRateShare = 1;
    private int points = 0;
    /**
     * Per-criterion weights; they stay 1 when the bean carries no videoRateConf, so the total is
     * then just the sum of stars.
     */
    private int starValue1=1;
    private int starValue2=1;
    private int starValue3=1;
    private int starValue4=1;
    private int starValue5=1;
    /**
     * Weighted score per criterion, rating times weight, summed by setAllNumber.
     */
    private int starAll1 = 0;
    private int starAll2 = 0;
    private int starAll3 = 0;
    private int starAll4 = 0;
    private int starAll5 = 0;
    /**
     * Last label returned by getSatisfaction; it is kept across calls, so a rating outside 1 to 5
     * reuses whatever label was set before.
     */
    private String satisfaction = "非常不满意";

    /**
     * Packs the rating config, mode and the two ids into the Intent; initView reads them back
     * under these same keys.
     */
    public static Intent newInstate(Context context, int type, VideoDetailBean videoDetailBean, String lists_id, String video_id) {
        Intent intent = new Intent(context, LiveCourseAssessActivity.class);
        intent.putExtra("videoDetailBean", videoDetailBean);
        intent.putExtra("type", type);
        intent.putExtra("lists_id", lists_id);
        intent.putExtra("video_id", video_id);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_live_course_assess;
    }

    @Override
    protected void initData() {

        rbP1.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float RatingCount) {
                LogUtil.i("rbP1打分值:" + RatingCount);
                // The cast truncates the float, so a half star such as 3.5 counts as 3.
                int rating = (int) RatingCount;
                mP1 = rating;
                // With weight 4 and rating 5, this criterion contributes 20 to the total.
                starAll1 = starValue1 * mP1;
                mTvP1.setText(getSatisfaction(rating));
                setAllNumber();
            }
        });
        rbP2.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float RatingCount) {
                int rating = (int) RatingCount;
                mP2 = rating;
                starAll2 = starValue2 * mP2;
                LogUtil.i("rbP2打分值:" + RatingCount);
                mTvP2.setText(getSatisfaction(rating));
                setAllNumber();
            }
        });
        rbP3.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float RatingCount) {
                int rating = (int) RatingCount;
                mP3 = rating;
                LogUtil.i("rbP3打分值:" + RatingCount);
                mTvP3.setText(getSatisfaction(rating));
                starAll3 = starValue3*mP3;
                setAllNumber();
            }
        });
        rbP4.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float RatingCount) {
                int rating = (int) RatingCount;
                mP4 = rating;
                starAll4 = starValue4 * mP4;

                LogUtil.i("rbP4打分值:" + RatingCount);
                mTvP4.setText(getSatisfaction(rating));
                setAllNumber();
            }
        });
        rbP5.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float RatingCount) {
                int rating = (int) RatingCount;
                mP5 = rating;
                starAll5 = starValue5 * mP5;
                LogUtil.i("rbP5打分值:" + RatingCount);
                mTvP5.setText(getSatisfaction(rating));
                setAllNumber();
            }
        });
    }

    @Override
    protected VideoPlayPresent initPresenter() {
        return new VideoPlayPresent(this, this);
    }

    @Override
    protected void initView() {
        // Read first because the mode decides further down whether the stars are editable or
        // filled from a stored rating.
        mType = getIntent().getIntExtra("type", -1);
        mListsId = getIntent().getStringExtra("lists_id");
        mVideoId = getIntent().getStringExtra("video_id");
        VideoDetailBean videoDetailBean = (VideoDetailBean) getIntent().getSerializableExtra("videoDetailBean");

        if (videoDetailBean != null && videoDetailBean.getVideoRateConf()!=null) {
            VideoRateConfBean videoRateConf = videoDetailBean.getVideoRateConf();
            VideoRateConfSecondBean rateP1 = videoRateConf.getRateP1();
            VideoRateConfSecondBean rateP2 = videoRateConf.getRateP2();
            VideoRateConfSecondBean rateP3 = videoRateConf.getRateP3();
            VideoRateConfSecondBean rateP4 = videoRateConf.getRateP4();
            VideoRateConfSecondBean rateP5 = videoRateConf.getRateP5();
            // Weights are replaced only when the bean carries a videoRateConf; otherwise the
            // defaults of 1 remain.
            starValue1 = rateP1.getValue();
            starValue2 = rateP2.getValue();
            starValue3 = rateP3.getValue();
            starValue4 = rateP4.getValue();
            starValue5 = rateP5.getValue();
        }


        if (videoDetailBean != null) {

            if (videoDetailBean.getTeacher() != null) {
                VideoDetailBean.teacher teacher = videoDetailBean.getTeacher();
                if (teacher.getTeacherName() != null) {
                    mTvTeacherName.setText(teacher.getTeacherName());
                }

                if (teacher.getThumb()!=null){
                    GlideHelper.getInstance().displaImage(teacher.getThumb(),mIvHead);
                }

                if (teacher.getInWord()!=null){
                    mTvTeacherPosition.setText(teacher.getInWord());
                }

                mTeacherId = teacher.getId();
            }
        }
        mTitleBar.setRightColor(getResources().getColor(R.color.theme_color));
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
                String suggest = mEtSuggest.getText().toString().trim();
                // Checks the criteria in order and stops at the first unrated one, so the user
                // sees one message at a time.
                if (mP1 == 0) {
                    ToastUtils.show("表达能力未打分");
                    return;
                }
                if (mP2 == 0) {
                    ToastUtils.show("课件准备未打分");
                    return;
                }
                if (mP3 == 0) {
                    ToastUtils.show("针对性强未打分");
                    return;
                }
                if (mP4 == 0) {
                    ToastUtils.show("通俗易懂未打分");
                    return;
                }
                if (mP5 == 0) {
                    ToastUtils.show("课堂互动未打分");
                    return;
                }
                // Nothing changes on screen here; the result arrives later through getMarkSuccess.
                getPresenter().submitRate(mListsId, mVideoId, mTeacherId, mP1, mP2, mP3, mP4, mP5, mRateShare, suggest);
            }
        });
        // Only type 1 gets a right-hand title, so read-only mode shows no submit text, although
        // the onRightClick listener is still registered.
        if (mType == 1) {
            mTitleBar.setRightTitle("提交");
        } else {
            // Disables touch on each star bar so that a stored rating cannot be edited.
            rbP1.setmClickable(false);
            rbP2.setmClickable(false);
            rbP3.setmClickable(false);
            rbP4.setmClickable(false);
            rbP5.setmClickable(false);

            if (videoDetailBean != null) {
                if (videoDetailBean.getVideoRate()!=null) {

                    VideoDetailBean.videoRate videoRate = videoDetailBean.getVideoRate();

                    int rateShare = videoRate.getRateShare();
                    int rateP1 = videoRate.getRateP1();
                    int rateP2 = videoRate.getRateP2();
                    int rateP3 = videoRate.getRateP3();
                    int rateP4 = videoRate.getRateP4();
                    int rateP5 = videoRate.getRateP5();

                    // Stored ratings are shown directly, and the total score comes from the stored
                    // rateScore below rather than from setAllNumber.
                    rbP1.setStar(rateP1);
                    rbP2.setStar(rateP2);
                    rbP3.setStar(rateP3);
                    rbP4.setStar(rateP4);
                    rbP5.setStar(rateP5);

                    mTvP1.setText(getSatisfaction(rateP1));
                    mTvP2.setText(getSatisfaction(rateP2));
                    mTvP3.setText(getSatisfaction(rateP3));
                    mTvP4.setText(getSatisfaction(rateP4));
                    mTvP5.setText(getSatisfaction(rateP5));

                    setSelectView(rateShare);

                    if (videoRate.getProposal() != null) {
                        mEtSuggest.setText(videoRate.getProposal());
                        // Made unfocusable so that the stored suggestion stays read-only.
                        mEtSuggest.setFocusable(false);
                    }

                    if (videoRate.getRateScore()!=null) {
                        mTvGrades.setText(videoRate.getRateScore()+"分");
                    }
                }
            }
        }
    }

    @OnClick(R.id.ll_one)
    public void onClickItem(View view) {
        if (view.getId() == R.id.ll_one) {
            LogUtil.i("你点击了我");
        }
    }

    @Override
    public void deleteSuccess() {

    }

    @Override
    public void getData(VideoDetailBean videoDetailBean) {

    }

    @Override
    public void getUrlFile(File file, String msg) {

    }

    @Override
    public void getError(Throwable throwable) {

    }

    @Override
    public void getMarkSuccess() {
        finish();
        // Lets listeners such as the details screen reload and reflect the new rating.
        EventBus.getDefault().post(new VideoDetailsEvent());
    }

    @OnClick({R.id.ll_recommend_one, R.id.ll_recommend_three, R.id.ll_recommend_two})
    public void onClick(View view) {
        // Each branch ignores taps outside edit mode; otherwise it highlights the chosen circle
        // and records the level that will be sent on submit.
        switch (view.getId()) {
            case R.id.ll_recommend_one:
                if (mType != 1) {
                    return;
                } else {
                    setSelectView(1);
                    mRateShare = 1;
                }
                break;
            case R.id.ll_recommend_three:
                if (mType != 1) {
                    return;
                } else {
                    setSelectView(3);
                    mRateShare = 3;
                }
                break;
            case R.id.ll_recommend_two:
                if (mType != 1) {
                    return;
                } else {
                    setSelectView(2);
                    mRateShare = 2;
                }
                break;

        }
    }

    /**
     * 设置满意度
     */
    public String getSatisfaction(int position) {
        // Maps a star count of 1 to 5 to a satisfaction label, so 4 gives the fourth label; any
        // other value matches no case and returns the previously stored label.
        switch (position) {
            case 1:
                satisfaction = "很不满意";
                break;
            case 2:
                satisfaction = "不满意";
                break;
            case 3:
                satisfaction = "一般";
                break;
            case 4:
                satisfaction = "满意";
                break;
            case 5:
                satisfaction = "很满意";
                break;
        }
        return satisfaction;
    }

    /**
     * Highlights exactly one of the three circles and greys the other two; a position other than
     * 1, 2 or 3 leaves all backgrounds unchanged.
     */
    public void setSelectView(int position) {
        if (position == 1) {
            mViewRecommendOne.setBackgroundResource(R.drawable.shape_circle_00b38a);
            mViewRecommendTwo.setBackgroundResource(R.drawable.shape_circle_e5e5e5);
            mViewRecommendThree.setBackgroundResource(R.drawable.shape_circle_e5e5e5);
        } else if (position == 2) {
            mViewRecommendOne.setBackgroundResource(R.drawable.shape_circle_e5e5e5);
            mViewRecommendTwo.setBackgroundResource(R.drawable.shape_circle_00b38a);
            mViewRecommendThree.setBackgroundResource(R.drawable.shape_circle_e5e5e5);
        } else if (position == 3) {
            mViewRecommendOne.setBackgroundResource(R.drawable.shape_circle_e5e5e5);
            mViewRecommendTwo.setBackgroundResource(R.drawable.shape_circle_e5e5e5);
            mViewRecommendThree.setBackgroundResource(R.drawable.shape_circle_00b38a);
        }
    }

    public void setAllNumber() {
        // Sums the weighted scores. For example, weights all 1 and ratings 5, 4, 3, 5 and 5 give
        // 22, shown as "22分".
        int total = starAll1 + starAll2 + starAll3 + starAll4 + starAll5;
        mTvGrades.setText(total+ "分");
    }
}
