/*
 * Plays one course video in an embedded player view, fills the page from video details that the
 * presenter loads on its own, and routes taps on the back, evaluation, practice, notes and handout
 * rows to other screens. initView asks the presenter for details, and getData later stores them in
 * videoDetailBean; most click handlers return early until that field is set. The player and
 * broadcasts drive the flow: modile handles play/pause and completion broadcasts, MyHandler polls
 * progress in trial mode, and the homework reminder may appear near the end. Watch progress is
 * posted on EventBus at each pause, and a bound background service or picture-in-picture can keep
 * playback going once the page is not in front.
 */
package com.velvanex.cloudclassroom.ui.activity.oursedetails.study_details;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.IBinder;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.easefun.polyvsdk.video.PolyvVideoView;
import com.hjq.toast.ToastUtils;
import com.hjq.xtoast.XToast;
import com.jiancaimao.play.Interface.GetBitmapView;
import com.jiancaimao.play.PlayView;
import com.jiancaimao.play.utils.PolyvScreenUtils;
import com.mobile.auth.gatewayauth.utils.ReflectionUtils;
import com.velvanex.cloudclassroom.R;
import com.velvanex.cloudclassroom.base.BaseActivity;
import com.velvanex.cloudclassroom.mvp.interfaces.VideoPlayView;
import com.velvanex.cloudclassroom.mvp.modle.event.BuyEvent;
import com.velvanex.cloudclassroom.mvp.modle.event.UploadingEvent;
import com.velvanex.cloudclassroom.mvp.modle.event.VideoDetailsEvent;
import com.velvanex.cloudclassroom.mvp.modle.event.VideoPlayEvent;
import com.velvanex.cloudclassroom.mvp.modle.sat.SynthesizeBean;
import com.velvanex.cloudclassroom.mvp.modle.sat.submit.SubmitBean;
import com.velvanex.cloudclassroom.mvp.modle.video.VideoBean;
import com.velvanex.cloudclassroom.mvp.modle.video.VideoDetailBean;
import com.velvanex.cloudclassroom.mvp.presenter.VideoPlayPresent;
import com.velvanex.cloudclassroom.ui.activity.login.LoginActivity;
import com.velvanex.cloudclassroom.ui.activity.order.OrderActivity;
import com.velvanex.cloudclassroom.ui.activity.oursedetails.CourseDetailsActivity;
import com.velvanex.cloudclassroom.ui.activity.pdf.PdfActivity;
import com.velvanex.cloudclassroom.ui.activity.question_bank.exercise.SyntheticalQuestionActivity;
import com.velvanex.cloudclassroom.ui.activity.question_bank.result.CorrectResultActivity;
import com.velvanex.cloudclassroom.ui.activity.service.PolyvBackgroundPlayService;
import com.velvanex.cloudclassroom.utils.ACache;
import com.velvanex.cloudclassroom.utils.BaseHandler;
import com.velvanex.cloudclassroom.utils.LogUtil;
import com.velvanex.cloudclassroom.utils.ReplaceUtils;
import com.velvanex.cloudclassroom.utils.SpUtils;
import com.velvanex.cloudclassroom.utils.Utils;
import com.velvanex.cloudclassroom.widget.dialog.JobRemindDialog;
import com.youyan.gear.utils.GsonUtil;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Implements VideoPlayView so the presenter can call back into getData, getUrlFile and getError;
 * the EventBus subscribers below also react to events from other screens.
 */
public class VideoPlayLiveActivity extends BaseActivity<VideoPlayPresent> implements VideoPlayView {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_live_state)
    TextView mTvLiveState;
    @BindView(R.id.rl_play)
    RelativeLayout mRlPlay;
    @BindView(R.id.tv_introduce)
    TextView mTvIntroduce;
    @BindView(R.id.tv_score)
    TextView mTvScore;
    @BindView(R.id.tv_look_time)
    TextView mTvTime;
    @BindView(R.id.tv_video_name)
    TextView mTvVideoName;
    @BindView(R.id.tv_pdf)
    TextView mTvPdf;
    @BindView(R.id.tv_class_practice_right)
    TextView mTvClassPracticeRight;
    @BindView(R.id.ll_top)
    LinearLayout mLlTop;
    @BindView(R.id.rl_navigation)
    RelativeLayout mRlNavigation;
    @BindView(R.id.ll_live)
    LinearLayout mLlLive;
    @BindView(R.id.tv_exercise_result)
    TextView mTvExerciseResult;
    @BindView(R.id.play)
    PlayView mPlay;
    /**
     * Created in initData and used only to post and clear the one-second progress polling of trial
     * viewing.
     */
    private MyHandler mHandler;
    /**
     * Reset to true in onResume and set to false just before another screen is opened, so that the
     * onPrepared callback stops a player that becomes ready while the page is hidden.
     */
    public boolean isGoPlay = true;
    /**
     * Read from the "eq_play" preference; when true, the background service takes over playback in
     * onStop instead of the player being stopped.
     */
    private boolean mEqPlay;
    private JobRemindDialog mDialog;
    /**
     * Registered in initBroadCast and unregistered in onDestroy.
     */
    private modile mModile;
    /**
     * Stays null until the presenter delivers details, and stays null if the delivered value is
     * null.
     */
    private VideoDetailBean videoDetailBean;
    private String mCourseId;    //课程Id
    private String mVideoId;     //视频Id
    private String mPlyvId;     //视频上传到保利威返回值ID
    private int mChapterId;     //章节Id
    private boolean mIsAuditionTen;     //是否是十分钟试听
    private String mHandoutName;     //讲义名称
    private String mFileName;   // 文件名
    /**
     * Set on each handout tap and read by getNewMaterialDir; it is empty until then, so that path
     * ends at the directory.
     */
    private String mPdffileName = "";
    /**
     * 是否已弹出过作业提醒
     */
    private int isShowJobDialog = 1;//1：未弹出   2：已弹出
    /**
     * Raw JSON of the saved submission and paper, read from ACache in goToExercise and parsed into
     * mSubmitData and mData.
     */
    private String mSubMit;
    private String mPager;
    private SynthesizeBean mData;
    private SubmitBean mSubmitData;
    /**
     * Player position at the last read; passed to the notes screen and to the uploaded progress
     * event.
     */
    private String watchTime = ""; //记录看到的位置
    private String newtime = "";//记录看视频时长
    /**
     * Request code for ClassNotesActivity; onActivityResult handles only this code.
     */
    private int mRequestCode = 111;
    /**
     * Taken from mPlay in initPolyv; position checks on back and in the trial poll read it.
     */
    private PolyvVideoView mVideoView;
    private String allTime = "";//记录视频时间长

    /**
     * The three extra keys must match the ones initView reads; isAuditionTen true switches the
     * page into trial mode.
     */
    public static Intent newInstate(Context context, String course_Id, String videoId, boolean isAuditionTen) {
        Intent intent = new Intent(context, VideoPlayLiveActivity.class);
        intent.putExtra("courseId", course_Id);
        intent.putExtra("videoId", videoId);
        intent.putExtra("isAuditionTen", isAuditionTen);
        return intent;
    }

    @Override
    protected VideoPlayPresent initPresenter() {
        return new VideoPlayPresent(this, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_play;
    }

    @Override
    protected void initView() {
        mCourseId = getIntent().getStringExtra("courseId");
        mVideoId = getIntent().getStringExtra("videoId");
        // A missing extra gives false, so the video is treated as full viewing rather than trial.
        mIsAuditionTen = getIntent().getBooleanExtra("isAuditionTen", false);
        LogUtil.i("mIsAuditionTen:" + mIsAuditionTen);
        mEqPlay = (boolean) SpUtils.getParam(getContext(), "eq_play", false);
        // The request is asynchronous; the labels and the playback source are set only when
        // getData runs.
        getPresenter().getVideoDetails(mCourseId, mVideoId);
        setViewHeight(mLlTop);
        initPolyv();
        initBroadCast();
        initPdf();

    }

    /**
     * 方法描述： 判断pdf获取下载缓存地址
     */
    private void initPdf() {
        /*判断PDF存放位置*/
        final String pdfPath = getContext().getExternalCacheDir() + File.separator + "/pdf";
        File file = new File(pdfPath);
        if (!file.exists()) {
            try {
                // mkdirs reports failure by returning false, which is ignored here; a later open
                // or download then fails on its own.
                file.mkdirs();
            } catch (Exception e) {

            }
        }
        /*判断成功PDF存放位置*/
        final String pdfPathSucceed = getContext().getExternalCacheDir() + File.separator + "/pdfSucceed";
        File pdfSucceed = new File(pdfPathSucceed);
        if (!pdfSucceed.exists()) {
            try {
                pdfSucceed.mkdirs();
            } catch (Exception e) {

            }
        }
    }

    private void initPolyv() {
        // 设置播放器高度
        PolyvScreenUtils.generateHeight16_9(this);
        mPlay.setLayoutView(mRlPlay);
        mPlay.getIsNoWifi(SpUtils.isLocalNetworkSwitch());
        // When the player supplies a screenshot, playback stops, the bitmap is stored in ACache
        // under "bitmap" and the notes editor opens with the current position, so the player does
        // not keep running behind that screen.
        mPlay.getBitmapView(new GetBitmapView() {
            @Override
            public void getBitMapView(Bitmap bitmap) {
                stopPlayVideo();
                ACache.get(getContext()).put("bitmap", bitmap);
                watchTime = mPlay.getwatchTime();
                startActivity(WriteNotesActivity.newInstate(getContext(), mCourseId, String.valueOf(mChapterId), mVideoId, watchTime));
            }
        });

        //绑定后台播放服务
        PolyvBackgroundPlayService.bindService(this, playConnection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                playBinder = (PolyvBackgroundPlayService.PlayBinder) service;
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {

            }
        });
        // Kept so the back handling, the picture-in-picture receiver and the trial poll can read
        // position and duration.
        mVideoView = mPlay.getVideoView();

        /*播放准备完成*/
        mPlay.getOnPrepared(new PlayView.onPrepared() {
            @Override
            public void onPrepared() {
                if (!isGoPlay) {
                    stopPlayVideo();
                }
            }
        });
    }

    @Override
    protected void initData() {
        mHandler = new MyHandler(this);
        // Type 1 opens the order screen for this course, parsing mCourseId as an Integer; any
        // other type closes the page. A user who is not logged in is sent to login whatever the
        // type.
        mPlay.goToBuy(new PlayView.IRetryPlayListener() {
            @Override
            public void goToBuy(int type) {
                if (SpUtils.isLogin(getContext())) {
                    if (type == 1) {
                        startActivity(OrderActivity.newInState(VideoPlayLiveActivity.this, Integer.valueOf(mCourseId), 1));
                    } else {
                        finish();
                    }
                } else {
                    startActivity(LoginActivity.newInState(getContext()));
                }
            }
        });
    }

    /**
     * 方法描述： 初始化广播
     */
    private void initBroadCast() {
        //初始化广播
        IntentFilter dowload = new IntentFilter();
        // Seven actions are registered, but modile acts only on traffic_play and playorpause; the
        // others reach onReceive and fall through.
        dowload.addAction(getString(R.string.dowload));
        dowload.addAction(getString(R.string.Landscape_cacel));
        dowload.addAction(getString(R.string.defaultPlay));
        dowload.addAction("courseShare");
        dowload.addAction(getString(R.string.traffic_play));
        dowload.addAction(getString(R.string.record));
        dowload.addAction(getString(R.string.playorpause));
        mModile = new modile();
        registerReceiver(mModile, dowload);
    }

    @Override
    public void getData(VideoDetailBean videoDetailBean) {
        // Stored before the null check, so a null result leaves the field null and later handlers
        // keep returning early.
        this.videoDetailBean = videoDetailBean;
        if (videoDetailBean == null) {
            return;
        }

        if (videoDetailBean.getVideo() != null) {
            VideoBean video = videoDetailBean.getVideo();
            mPlyvId = video.getPolyvVid();
            mChapterId = video.getChapterId();
            // Playback starts with the Polyv vid as soon as details arrive; a reload from
            // VideoDetailsEvent calls this again.
            mPlay.PlayViedo(mPlyvId);
            if (video.getTitle() != null) {
                mTvTitle.setText(video.getTitle());
                mTvVideoName.setText(video.getTitle());
            }
            mTvLiveState.setBackgroundResource(R.drawable.shape_course_playback);
            // A video is live now only when isLive is 1 and liveStatus is 2; then the intro shows
            // live time plus interval, for example "<label> 19:00" followed by the interval, and
            // it stays unchanged if either part is empty. Every other video shows its duration.
            if (video.getIsLive() == 1 && video.getLiveStatus() == 2) {  //直播中
                if (!TextUtils.isEmpty(video.getLiveTime()) && !TextUtils.isEmpty(video.getLiveTimeInterval())) {
                    String data = getResources().getString(R.string.duration_data) + " " + video.getLiveTime() + video.getLiveTimeInterval();
                    mTvIntroduce.setText(data);
                }
            } else {            // 普通视频或者是直播回放
                if (!TextUtils.isEmpty(video.getDuration())) {
                    String data = video.getDuration();
                    mTvIntroduce.setText(getResources().getString(R.string.duration_data) + " " + data);
                }
            }
            //观看多长时间
            setTime(video);
        }

        // Three outcomes: no teacher gives the no-data text, a teacher with a rating gives the
        // evaluated text, and a teacher without one gives the not-evaluated text. The evaluate
        // click handler checks the same fields.
        if (videoDetailBean.getTeacher() != null) {
            if (videoDetailBean.getVideoRate() != null) {
                mTvScore.setText(getResources().getString(R.string.evaluation));
            } else {
                mTvScore.setText(getResources().getString(R.string.no_evaluation));
            }
        } else {
            mTvScore.setText(getResources().getString(R.string.question_no_data));
        }

        if (videoDetailBean.getVideoHandout() != null) {
            if (videoDetailBean.getVideoHandout().getHandoutName() != null) {
                String data = videoDetailBean.getVideoHandout().getHandoutName();
                mTvPdf.setText(data);
            }
        } else {
            mTvPdf.setText("暂无讲义");
        }

        if (videoDetailBean.getVideoQuizzes() != null) {
            // The exercise label checks the key the answer sheet caches its result under.
            if (ACache.get(getContext()).getAsString("st_subject" + mVideoId + SpUtils.getUserId(getContext())) != null) {
                mTvExerciseResult.setText(getResources().getString(R.string.lookResult));
                mTvExerciseResult.setTextColor(getResources().getColor(R.color.Color_777777));
            } else {
                mTvExerciseResult.setText(getResources().getString(R.string.no_finish));
                mTvExerciseResult.setTextColor(getResources().getColor(R.color.red));
            }
        } else {
            mTvExerciseResult.setText(getResources().getString(R.string.unpublished));
            mTvExerciseResult.setTextColor(getResources().getColor(R.color.Color_777777));
        }
        // A null list and an empty list both show the no-data text; only a non-empty list clears
        // it.
        if (videoDetailBean.getVideoNotes() != null) {
            if (videoDetailBean.getVideoNotes().size() <= 0) {
                mTvClassPracticeRight.setText(getResources().getString(R.string.no_data_mock));
            } else {
                mTvClassPracticeRight.setText("");
            }
        } else {
            mTvClassPracticeRight.setText(getResources().getString(R.string.no_data_mock));
        }
    }

    @Override
    public void deleteSuccess() {

    }

    /**
     * 跳转讲义
     */
    @Override
    public void getUrlFile(File file, String pdfFileName) {
        // Presenter callback after a handout download; the file argument is not read, and the
        // screen opens by handout name and file name instead.
        startActivity(PdfActivity.newInstate(getContext(), mHandoutName, pdfFileName));
    }

    /**
     * 作业提醒
     */
    private void jobDialog() {
        // The reminder appears only when details, video and quizzes all exist and no answer sheet
        // is cached under the user's key for this video. Choosing type 2 goes to the exercise;
        // other choices leave the page open.
        if (videoDetailBean == null) {
            return;
        }
        if (videoDetailBean.getVideo() == null) {
            return;
        }
        if (videoDetailBean.getVideoQuizzes() == null) {
            return;
        }
        if (ACache.get(getContext()).getAsString("st_subject" + mVideoId + SpUtils.getUserId(getContext())) != null) {
            return;
        }
        mDialog = new JobRemindDialog(ReflectionUtils.getActivity());
        mDialog.getOnclick(new JobRemindDialog.getOnclick() {
            @Override
            public void getOnclick(int type) {
                if (type == 2) {
                    goToExercise();
                }
            }
        });
        mDialog.show();
        // Marks the reminder as shown, so completion broadcasts and back presses no longer show it
        // for this page instance.
        isShowJobDialog = 2;
    }

    /**
     * Same checks as jobDialog, but every exit that does not show the dialog finishes the page,
     * and any choice other than type 2 finishes it too; only going to the exercise keeps it open.
     */
    private void jobDialogFinish() {
        if (videoDetailBean == null) {
            finish();
            return;
        }
        if (videoDetailBean.getVideo() == null) {
            finish();
            return;
        }
        if (videoDetailBean.getVideoQuizzes() == null) {
            finish();
            return;
        }
        if (ACache.get(getContext()).getAsString("st_subject" + mVideoId + SpUtils.getUserId(getContext())) != null) {
            finish();
            return;
        }
        mDialog = new JobRemindDialog(ReflectionUtils.getActivity());
        mDialog.getOnclick(new JobRemindDialog.getOnclick() {
            @Override
            public void getOnclick(int type) {
                if (type == 2) {
                    goToExercise();
                } else {
                    finish();
                }
            }
        });
        mDialog.show();
        isShowJobDialog = 2;
    }

    /**
     * 方法描述： 观看多长时间
     */
    private void setTime(VideoBean video) {
        // Builds HTML with the watched part in green followed by "/" and the duration. A playTimes
        // of 0 shows "00:00"; otherwise Utils.getTimeMinute formats it. Nothing changes when the
        // duration is null.
        if (video.getDuration() != null) {
            String stringNo = "<font color=" + "\"#31ac7d\">" + getContext().getResources().getString(R.string.look_time_second) + "00:00" + "</font>" + "/" + video.getDuration();
            if (video.getPlayTimes() != 0) {
                int time = video.getPlayTimes();
                LogUtil.i("上次观看时间:" + time);
                String watch = "<font color=" + "\"#31ac7d\">" + getContext().getResources().getString(R.string.look_time_second) + Utils.getTimeMinute(time) + "</font>" + "/" + video.getDuration();
                mTvTime.setText(Html.fromHtml(watch));
            } else {
                mTvTime.setText(Html.fromHtml(stringNo));
            }
        }
    }

    /**
     * 方法描述： 横竖屏显示
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        try {
            if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) { //横屏显示
                mRlNavigation.setVisibility(View.GONE);
                mLlTop.setVisibility(View.GONE);
                mPlay.setShowOrView(0);
                LogUtil.i("屏幕方向:横屏");
            } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) { //竖屏显示
                mRlNavigation.setVisibility(View.VISIBLE);
                mLlTop.setVisibility(View.GONE);
                LogUtil.i("屏幕方向:竖屏");
                mPlay.setShowOrView(8);
            }
        } catch (Exception e) {

        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //这里监听返回键
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The player sees the back key first, and the default key handling still runs
            // afterwards.
            mPlay.onKeyDown(this);   //横屏幕 则显示竖屏模式
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    protected void onResume() {
        super.onResume();
        isGoPlay = true;
        // In background mode, returning to the page stops the service's playback notification;
        // otherwise the player resumes.
        if (mEqPlay) {
            if (playBinder != null) {
                playBinder.stop();
            }
        } else {
            mPlay.setonResume(this);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        LogUtil.i("失去焦点");
        // Progress is reported at every pause, so leaving for another screen and closing the page
        // both upload.
        getPlayTime();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // In background mode the service starts with a notification so playback continues;
        // otherwise the player is stopped.
        if (mEqPlay) {
            if (playBinder != null) {
                playBinder.start("正在后台播放视频", "点击进入播放页面", R.mipmap.icon);
            }
        } else {
            /**
             * 保利威播放
             */
            mPlay.setonStop(this);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // On API 23 and later, passes the current picture-in-picture state so the helper can
            // remove the single-instance task.
            PolyvScreenUtils.removePIPSingleInstanceTask(this, VideoPlayLiveActivity.class.getName(), isInPictureInPictureMode);
        }
        // Stops trial polling while the page is not visible; a new play broadcast restarts it.
        mHandler.removeCallbacksAndMessages(null);//没有播完最后的时间清空
    }

    /**
     * 把观看时长 进度条 总时长传递
     */
    private void getPlayTime() {
        // The three player values are strings. An event is posted only for a logged-in user with a
        // non-empty vid when newtime parses above 5: "3" posts nothing, while "12" posts an
        // UploadingEvent with course, chapter, video, vid and all three times.
        newtime = mPlay.getwatchHowLong();
        watchTime = mPlay.getwatchTime();
        allTime = mPlay.getvideoAllTime();
        if (SpUtils.isLogin(this)) {
            if (!newtime.isEmpty() && mPlyvId != null && !mPlyvId.isEmpty()) {
                if (Integer.valueOf(newtime) > 5) {
                    UploadingEvent uploadingEvent = new UploadingEvent();
                    uploadingEvent.setCourseId(mCourseId);
                    uploadingEvent.setSectionId(String.valueOf(mChapterId));
                    uploadingEvent.setVideoId(mVideoId);
                    uploadingEvent.setPolyvVid(mPlyvId);
                    uploadingEvent.setNewtime(newtime);
                    uploadingEvent.setWatchTime(watchTime);
                    uploadingEvent.setAllTime(allTime);
                    EventBus.getDefault().post(uploadingEvent);
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Cleanup order: stop and release the player, drop the receiver, stop the service, unbind
        // it with the connection from initPolyv, release the dialog listener, then clear pending
        // poll messages.
        super.onDestroy();
        stopPlayVideo();
        /**
         * 保利威播放
         */
        mPlay.setDestory();
        if (mModile != null) {
            unregisterReceiver(mModile);
        }

        if (playBinder != null) {
            playBinder.stop();
        }
        unbindService(playConnection);
        if (mDialog != null) {
            mDialog.setInterface();
        }
        mHandler.removeCallbacksAndMessages(null);//没有播完最后的时间清空
    }

    @OnClick({R.id.ll_left, R.id.rl_class_evaluate, R.id.rl_class_practice, R.id.rl_class_notes, R.id.rl_pdf})
    public void onClickItem(View v) {
        switch (v.getId()) {
            // Mirrors onBackPressed but stops playback first and finishes directly when there is
            // no video view.
            case R.id.ll_left:
                stopPlayVideo();
                if (mVideoView == null) {
                    finish();
                } else {
                    if (isShowJobDialog == 2) {
                        finish();
                        return;
                    }
                    if (mIsAuditionTen) {
                        finish();
                        return;
                    }
                    //视频播放接近完成时提醒作业
                    int currentPosition = mVideoView.getCurrentPosition();
                    double duration = mVideoView.getDuration();
                    if (0.9 * duration < currentPosition && currentPosition < duration * 0.99) {
                        jobDialogFinish();
                    } else {
                        finish();
                    }
                }
                break;
            // Mode 2 opens the assessment screen with an existing rating and mode 1 without one;
            // isGoPlay is cleared so the player does not start while that screen is shown.
            case R.id.rl_class_evaluate:
                if (videoDetailBean != null) {
                    if (videoDetailBean.getTeacher() != null) {
                        isGoPlay = false;
                        if (videoDetailBean.getVideoRate() != null) {
                            startActivity(LiveCourseAssessActivity.newInstate(getContext(), 2, videoDetailBean, mCourseId, mVideoId));
                        } else {
                            startActivity(LiveCourseAssessActivity.newInstate(getContext(), 1, videoDetailBean, mCourseId, mVideoId));
                        }
                    } else {
                        ToastUtils.show(getResources().getString(R.string.question_no_data));
                    }
                }
                break;
            case R.id.rl_class_practice:
                goToExercise();
                break;
            case R.id.rl_class_notes:
                if (videoDetailBean == null) {
                    return;
                }
                if (videoDetailBean.getVideoNotes() != null && videoDetailBean.getVideoNotes().size() > 0) {
                    isGoPlay = false;
                    // Opened for a result so that a position picked in the notes can be sought to
                    // in onActivityResult.
                    startActivityForResult(ClassNotesActivity.newInstate(this, videoDetailBean), mRequestCode);
                } else {
                    ToastUtils.show(getResources().getString(R.string.no_data_mock));
                }
                break;
            case R.id.rl_pdf:
                if (videoDetailBean == null) {
                    return;
                }
                // Opening a handout needs login, CourseDetailsActivity.isBuy and a non-empty URL.
                // If the PDF is already in pdfSucceed it opens at once; otherwise a hint is shown,
                // the "pdf" directory is cleared and the presenter downloads it, and getUrlFile
                // opens it afterwards.
                if (videoDetailBean.getVideoHandout() != null) {
                    VideoDetailBean.video_handout videoHandout = videoDetailBean.getVideoHandout();
                    mHandoutName = videoHandout.getHandoutName();
                    String fileUrl = videoDetailBean.getVideoHandout().getFileUrl();
                    // The name comes from the URL and gets ".pdf" appended; it must be set before
                    // getNewMaterialDir is called below.
                    mFileName = ReplaceUtils.getFileName(fileUrl);  //文件名
                    mPdffileName = mFileName + ".pdf"; //pdf名称
                    if (SpUtils.isLogin(getContext())) { //登录，购买，下载跳转pdf
                        if (CourseDetailsActivity.isBuy) { //购买判断
                            if (!TextUtils.isEmpty(fileUrl)) {  //地址非空
                                if (fileIsExists(getNewMaterialDir())) {  //判断pdf存在不存在
                                    startActivity(PdfActivity.newInstate(getContext(), mHandoutName, mPdffileName));
                                } else {
                                    //自定义toastutils
                                    XToast<?> toastUtilsView = new XToast<>(ReflectionUtils.getActivity())
                                            .setDuration(2000)//时间
                                            .setYOffset(200)//位置
                                            .setView(ToastUtils.getToast().getView())//自定义toastUtils
                                            //指定动画的样式
                                            .setAnimStyle(android.R.style.Animation_Toast)//动画
                                            .setGravity(Gravity.BOTTOM)
                                            .setText(android.R.id.message, getString(R.string.dowloadHit));
                                    toastUtilsView.show();
                                    /**
                                     *方法描述： 删除文件
                                     */
                                    Utils.deleteDirectory(getContext().getExternalCacheDir() + File.separator + "/pdf");
                                    getPresenter().dowload(fileUrl, mPdffileName);
                                }
                            } else {
                                ToastUtils.show("Pdf不能为空");
                            }
                        } else {
                            ToastUtils.show(getString(R.string.no_bug) + "");
                        }
                    } else {
                        startActivity(LoginActivity.newInState(getContext()));
                    }

                } else {
                    ToastUtils.show("暂无讲义");
                }
                break;
        }
    }

    /**
     * The exercise needs details, a video, quizzes and a subject id, and the subject id is parsed
     * to Integer. A cached paper under "st_subject"+videoId+userId opens the result screen
     * (patternType 2); no cached paper opens the answer screen (patternType 1). Both use entrance
     * 5 and pass course and video ids parsed as Integer.
     */
    private void goToExercise() {
        if (videoDetailBean == null) {
            return;
        }
        if (videoDetailBean.getVideo() == null) {
            return;
        }
        if (videoDetailBean.getVideoQuizzes() == null) {
            ToastUtils.show(getResources().getString(R.string.unpublished));
            return;
        }
        VideoBean videoData = videoDetailBean.getVideo();
        if (videoData.getSubjectId() != null) {
            Integer subId = Integer.valueOf(videoData.getSubjectId());
            String studentID = SpUtils.getUserId(getContext());
            // Cleared before leaving, so a player that prepares meanwhile is stopped by the
            // onPrepared callback.
            isGoPlay = false;
            /*已做过题则查看结果，否则进入答题*/
            if (ACache.get(getContext()).getAsString("st_subject" + mVideoId + studentID) != null) {
                mSubMit = ACache.get(getContext()).getAsString("st_submit" + mVideoId + studentID);
                mPager = ACache.get(getContext()).getAsString("st_subject" + mVideoId + studentID);
                if (mPager != null) {
                    mData = GsonUtil.fromJson(mPager, SynthesizeBean.class);
                    mSubmitData = GsonUtil.fromJson(mSubMit, SubmitBean.class);
                    Intent intent = CorrectResultActivity.newInState(getContext(), mData, mSubmitData, mSubmitData.getUserTime());
                    intent.putExtra("entrance", 5);
                    intent.putExtra("patternType", 2);
                    intent.putExtra("subJectId", subId);// 科目id
                    intent.putExtra("course_id", Integer.valueOf(mCourseId));// 课程id
                    intent.putExtra("video_id", Integer.valueOf(mVideoId));// 视频id
                    startActivity(intent);
                }
            } else {
                Intent intentP = SyntheticalQuestionActivity.newInstate(getContext());
                intentP.putExtra("patternType", 1);
                intentP.putExtra("entrance", 5);
                intentP.putExtra("subJectId", subId);
                intentP.putExtra("course_id", Integer.valueOf(mCourseId));// 课程id
                intentP.putExtra("video_id", Integer.valueOf(mVideoId));// 视频id
                startActivity(intentP);
                LogUtil.i("subId:" + subId + "course_id:" + mCourseId + "video_id:" + mVideoId);
            }
        } else {
            ToastUtils.show(getResources().getString(R.string.unpublished));
        }
    }

    @Subscribe
    public void getEvent(VideoDetailsEvent videoDetailsEvent) {
        // Reloads details, which runs getData again and refreshes every label and the playback
        // source.
        getPresenter().getVideoDetails(mCourseId, mVideoId);
    }

    /**
     * 方法描述： 停止播放视频
     */
    public void stopPlayVideo() {
        /**
         * 保利威播放
         */
        mPlay.setonStop(this);
    }

    /**
     * 判断文件是否存在
     */
    public boolean fileIsExists(String strFile) {
        // True only if the path exists; any exception while checking gives false.
        try {
            File f = new File(strFile);
            if (f.exists()) {
                return true;
            }
        } catch (Exception e) {

        }
        return false;
    }

    /**
     * 读取文件（此位置是缓存地址，用于判断PDF是否下载成功）
     */
    public String getMaterialDir() {
        LogUtil.i("getExternalCacheDir:" + getContext().getExternalCacheDir() + " File.separator:" + File.separator);
        // Returns the cache root plus mPdffileName, unlike getNewMaterialDir, which looks inside
        // pdfSucceed.
        return getContext().getExternalCacheDir() + File.separator + mPdffileName;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == mRequestCode) {
            if (resultCode == RESULT_OK) {
                // The returned value is multiplied by 1000 before seeking: 75 seeks to 75000. A
                // result without the extra uses 1, which seeks to 1000.
                int intExtra = data.getIntExtra("play_percent", 1);
                mPlay.seekTo(intExtra * 1000);
            }
        }
    }


    @Subscribe
    public void getEvent(VideoPlayEvent videoPlayEvent) {
        /*点击选项的出显示为查看结果*/
        mTvExerciseResult.setText(getResources().getString(R.string.lookResult));
        mTvExerciseResult.setTextColor(getResources().getColor(R.color.Color_777777));
    }

    /**
     * 是否处于画中画模式
     */
    private boolean isInPictureInPictureMode;
    /**
     * 控制播放暂停动作的广播事件
     */
    private BroadcastReceiver pipReceiver;
    /**
     * 媒体播放控制
     */
    @Override
    public void onPictureInPictureModeChanged(boolean isInPictureInPictureMode, Configuration newConfig) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig);
        this.isInPictureInPictureMode = isInPictureInPictureMode;
        if (isInPictureInPictureMode) {
            pipReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // Commands are ignored unless the player is in a playback state or has
                    // completed with an exception; control_type 1 starts, 2 pauses, and other
                    // values do nothing.
                    if (intent == null
                            || !"media_control".equals(intent.getAction())
                            || (!mVideoView.isInPlaybackState() && !mVideoView.isExceptionCompleted())) {
                        return;
                    }

                    switch (intent.getIntExtra("control_type", 0)) {
                        case 1:
                            mVideoView.start();
                            break;
                        case 2:
                            mVideoView.pause();
                            break;
                    }
                }
            };
            registerReceiver(pipReceiver, new IntentFilter("media_control"));

            if (playBinder != null) {
                playBinder.start("正在小窗播放视频", "点击进入播放页面", R.mipmap.ic_launcher);
            }
        } else {
            if (pipReceiver != null) {
                unregisterReceiver(pipReceiver);
                pipReceiver = null;
            }

            if (playBinder != null) {
                playBinder.stop();
            }
        }
    }


    /**
     * Set in onServiceConnected; null before the bind completes.
     */
    private PolyvBackgroundPlayService.PlayBinder playBinder;
    private ServiceConnection playConnection;

    @Subscribe
    public void getEvent(BuyEvent buyEvent) {
        // A purchase event closes this page.
        finish();
    }

    /********************************************
     * 方法描述：     下载成功的PDF存放路径（跳转时直接使用）
     ********************************************/
    public String getNewMaterialDir() {
        LogUtil.i("getExternalCacheDir:" + getContext().getExternalCacheDir() + " File.separator:" + File.separator);
        // Path of a finished download: the cache root, then pdfSucceed, then mPdffileName; the
        // handout tap checks it before downloading.
        return getContext().getExternalCacheDir() + File.separator + "/pdfSucceed/" + mPdffileName;
    }

    /**
     * 支持侧滑返回
     */
    @Override
    public boolean isSupportSwipeBack() {
        return true;
    }

    @Override
    public void getMarkSuccess() {

    }

    @Override
    public void getError(Throwable e) {
        //失败
    }

    @Override
    public void onBackPressed() {
        LogUtil.i("我触发onBackPressed");
        // Once the reminder has been shown, or in trial mode, back closes the page directly;
        // otherwise the 90% to 99% check decides.
        if (isShowJobDialog == 2) {
            finish();
            return;
        }
        if (mIsAuditionTen) {// 十分钟试听
            finish();
            return;
        }
        backJobDialog();
    }

    private void backJobDialog() {
        //视频播放接近完成时提醒作业
        int currentPosition = mVideoView.getCurrentPosition();
        double duration = mVideoView.getDuration();
        if (0.9 * duration < currentPosition && currentPosition < duration * 0.99) {
            jobDialogFinish();
        } else {
            finish();
        }
    }


    /**
     * Handles only the bitmapIv action, logging the "filePath" extra it carries.
     */
    public class bitmapIv extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            String modileBitmapIv = getString(R.string.bitmapIv);
            if (!action.isEmpty() && action.equals(modileBitmapIv)) {
                String filePath = intent.getStringExtra("filePath");
                LogUtil.i("filePath:" + filePath);
            }
        }
    }

    /**
     * Polls once a second during trial viewing. The limit is 20% of the total: with a total of
     * 600000, a position of 119000 queues another poll, while 120000 stops playback, shows the buy
     * view and clears the queue.
     */
    class MyHandler extends BaseHandler {
        public MyHandler(Activity activity) {
            super(activity);
        }

        @Override
        public void handleMessage(Message msg, int id) {
            int CurrentTimes = mVideoView.getCurrentPosition();
            int totalTime = mVideoView.getDuration();
            double limit = 0.2 * totalTime;
            if (limit <= CurrentTimes) {  //试听时长已到
                stopPlayVideo();
                mPlay.setShowViewToBuy();
                mHandler.removeCallbacksAndMessages(null); //停止轮询进度
            } else {
                mHandler.sendEmptyMessageDelayed(0, 1000);
            }
            LogUtil.i("进度秒:" + CurrentTimes / 1000 + "总时长:" + totalTime / 1000 + "相等:" + limit + "//" + CurrentTimes);
        }
    }

    /**
     * Reacts to two actions. traffic_play saves "network_look" as true. playorpause starts or
     * stops the trial poll according to the "play" extra, and when "play_to_complete" carries that
     * same string, the reminder shows unless this is trial viewing or it has already been shown.
     */
    public class modile extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            String trafficPaly = getString(R.string.traffic_play);
            String paly_or_pasuse = getString(R.string.playorpause);
            if (!action.isEmpty() && action.equals(trafficPaly)) {
                SpUtils.setParam(getContext(), "network_look", true);
            }
            if (!action.isEmpty() && action.equals(paly_or_pasuse)) {  //播放状态是否播放
                boolean playStatues = intent.getBooleanExtra("play", false);
                String isFinish = intent.getStringExtra("play_to_complete");
                if (mIsAuditionTen) { //十分钟试听
                    if (playStatues) {
                        // Each playing broadcast queues one more delayed poll message; a paused
                        // broadcast clears all of them.
                        mHandler.sendEmptyMessageDelayed(0, 1000);
                    } else {
                        mHandler.removeCallbacksAndMessages(null); //停止轮询进度
                    }
                }
                //视频播放完成
                if (!TextUtils.isEmpty(isFinish) && isFinish.equals("play_to_complete")) {
                    if (mIsAuditionTen) { // 十分钟试听
                        return;
                    }
                    if (isShowJobDialog == 2) {
                        return;
                    }
                    jobDialog();
                }
            }
        }
    }
}
