/*
 * Shows a video in a PlayView, either as a local file when the type extra is 1 or online by id
 * otherwise, with all parameters read from the Intent that newInstate builds. initView sets up the
 * player, then registers a receiver that closes the screen when a broadcast with the landscape
 * action string arrives. onResume and onStop pass the lifecycle on to the player. onDestroy
 * releases the player, unregisters the receiver and, for local playback only, may post the watch
 * progress on the default EventBus as an offline UploadingEvent.
 */
package com.velvanex.cloudclassroom.ui.activity.play;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.jiancaimao.play.Interface.GetBitmapView;
import com.jiancaimao.play.PlayView;
import com.velvanex.cloudclassroom.R;
import com.velvanex.cloudclassroom.base.BaseActivity;
import com.velvanex.cloudclassroom.mvp.modle.event.UploadingEvent;
import com.velvanex.cloudclassroom.utils.LogUtil;
import com.velvanex.cloudclassroom.utils.SpUtils;
import com.youyan.gear.base.mvp.MvpPresenter;

import org.greenrobot.eventbus.EventBus;

public class PlayVideoActivity extends BaseActivity {
    @BindView(R.id.play_view)
    PlayView playView;
    @BindView(R.id.ll_dowload_play)
    RelativeLayout llDowloadPlay;
    private String mPlyvId, watchTime = "", newtime = "", allTime = "";
    private finish mDl;
    private int mCourseId, mChapterId, mVideoId, mType;//1、下载播放

    /**
     * The extra keys written here must match the ones initView reads back, or those values fall
     * back to their defaults.
     */
    public static Intent newInstate(Context context, String plyvId, int mCourseId, int mChapterId,int mVideoId,int mType) {
        Intent dowloadPlay = new Intent(context, PlayVideoActivity.class);
        dowloadPlay.putExtra("plyvId", plyvId);
        dowloadPlay.putExtra("courseId", mCourseId);
        dowloadPlay.putExtra("chapterId", mChapterId);
        dowloadPlay.putExtra("videoId", mVideoId);
        dowloadPlay.putExtra("type", mType);
        return dowloadPlay;
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_play_dowload;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        mPlyvId = getIntent().getStringExtra("plyvId");
        // A missing extra becomes -1, and getPlayTime treats both -1 and 0 as "no id", so an
        // incomplete Intent never produces an upload.
        mCourseId = getIntent().getIntExtra("courseId", -1);
        mChapterId = getIntent().getIntExtra("chapterId", -1);
        mVideoId = getIntent().getIntExtra("videoId", -1);
        mType = getIntent().getIntExtra("type", -1);
        LogUtil.i("plyvId"+mPlyvId);
        playView.setLayoutView(llDowloadPlay);
        playView.setOrientation(true);//是否支持横竖屏切换
        playView.setLandscapeFinsh();
         // Type 1 plays a local file. Any other type plays online, but only when the id is
         // non-empty, so a missing id leaves the player idle.
         if (mType == 1){
             playView.playViedoLocality(mPlyvId,true);
        }else {
            if (!TextUtils.isEmpty(mPlyvId)){
                playView.PlayViedo(mPlyvId);
            }
        }
        playView.setHitView();

        IntentFilter intentFilter = new IntentFilter();
        // The action text comes from a string resource, so the sender must broadcast that same
        // resource string; onReceive checks it again before closing.
        intentFilter.addAction(getResources().getString(R.string.landscape));
        mDl = new finish();
        registerReceiver(mDl, intentFilter);
        playView.getBitmapView(new GetBitmapView() {//获取视频的第一帧图片
            @Override
            public void getBitMapView(Bitmap bitmap) {

            }
        });

        playView.getOnPrepared(new PlayView.onPrepared() {
            @Override
            public void onPrepared() {
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        playView.setDestory();//释放所有资源
        if (mDl != null)
            unregisterReceiver(mDl);
        // Progress is only reported for local playback, which is why the event is marked offline.
        if (mType == 1) {
            getPlayTime();
        }
    }

    private void getPlayTime() {
        newtime = playView.getwatchHowLong();
        watchTime = playView.getwatchTime();
        allTime = playView.getvideoAllTime();
        // All conditions must hold for an upload: logged in, a non-empty id, a numeric watch
        // length above 5, and course, chapter and video ids that are neither 0 nor -1. For
        // example, "6" with ids 12, 3 and 7 posts an event, while "5" posts nothing.
        if (SpUtils.isLogin(this)) {
            if (!newtime.isEmpty() && mPlyvId != null && !mPlyvId.isEmpty()) {
                if (Integer.valueOf(newtime) > 5) {
                    if (mCourseId != 0 && mChapterId != 0 && mVideoId != 0 && mCourseId != -1 && mChapterId != -1 && mVideoId != -1) {
                        UploadingEvent uploadingEvent = new UploadingEvent();
                        uploadingEvent.setCourseId(String.valueOf(mCourseId));
                        uploadingEvent.setSectionId(String.valueOf(mChapterId));
                        uploadingEvent.setVideoId(String.valueOf(mVideoId));
                        uploadingEvent.setPolyvVid(mPlyvId);
                        uploadingEvent.setNewtime(newtime);
                        uploadingEvent.setWatchTime(watchTime);
                        uploadingEvent.setAllTime(allTime);
                        uploadingEvent.setOffLine(true);
                        EventBus.getDefault().post(uploadingEvent);
                    }
                }
            }
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Keeps playback in step with the activity becoming visible again.
        playView.setonResume(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        playView.setonStop(this);
    }

    /**
     * Inner receiver whose finish() call resolves to the enclosing activity's finish(), so a
     * matching broadcast closes this screen.
     */
    class finish extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (context.getString(R.string.landscape).equals(intent.getAction())){
                finish();
            }
        }
    }

    @Override
    protected MvpPresenter initPresenter() {
        return null;
    }

    @Override
    public void getError(Throwable e) {

    }

}
