/*
 * Plain stand-in for the maker's video player module (com.jiancaimao.play), which no registry
 * serves: the player view of the course screens. It plays nothing. It keeps the state of a
 * player over time: the position runs with the clock while playing and stops on pause, seek
 * moves it, and the time watched is summed. The length of a video that is never loaded is not
 * known, so it is 0. Play and pause are broadcast as the app's receivers expect (action
 * R.string.playorpause, extras "play" and "Vid"); leaving landscape after setLandscapeFinsh()
 * broadcasts R.string.landscape.
 */
package com.jiancaimao.play;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.easefun.polyvsdk.video.PolyvVideoView;
import com.jiancaimao.play.Interface.GetBitmapView;
import com.jiancaimao.play.utils.PolyvScreenUtils;
import com.velvanex.cloudclassroom.R;

import java.util.Locale;

public class PlayView extends FrameLayout {

    public interface IRetryPlayListener {
        /**
         * @param type BUY_TYPE_ORDER for the buy button, BUY_TYPE_LEAVE for the leave button
         */
        void goToBuy(int type);
    }

    public interface onPrepared {
        void onPrepared();
    }

    public static final int BUY_TYPE_ORDER = 1;
    public static final int BUY_TYPE_LEAVE = 2;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final TextView statusView;
    private final TextView playButton;
    private final TextView fullScreenButton;
    private final TextView backButton;
    private final LinearLayout buyView;

    private RelativeLayout layoutView;
    private String vid;
    private boolean playing;
    private boolean startOnPrepared;
    private boolean resumeOnReturn;
    private boolean finishOnLeavingLandscape;
    /** Position at the last start, pause or seek, in ms. */
    private long positionMillis;
    /** Time played before the last start, in ms. */
    private long watchedMillis;
    /** Uptime of the last start, in ms. */
    private long playingSinceMillis;
    private GetBitmapView bitmapListener;
    private onPrepared preparedListener;
    private IRetryPlayListener retryPlayListener;
    private PolyvVideoView videoView;

    private final Runnable prepare = new Runnable() {
        @Override
        public void run() {
            if (startOnPrepared) {
                start();
            }
            if (preparedListener != null) {
                preparedListener.onPrepared();
            }
        }
    };

    public PlayView(Context context) {
        this(context, null);
    }

    public PlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);

        statusView = text("未选择视频");
        addView(statusView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        LinearLayout controls = new LinearLayout(context);
        playButton = text("播放");
        playButton.setOnClickListener(v -> toggle());
        controls.addView(playButton);
        TextView stillButton = text("截图");
        stillButton.setOnClickListener(v -> {
            if (bitmapListener != null) {
                bitmapListener.getBitMapView(still());
            }
        });
        controls.addView(stillButton);
        fullScreenButton = text("全屏");
        fullScreenButton.setOnClickListener(v -> {
            if (isLandscape()) {
                leaveLandscape();
            } else {
                activity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
        });
        controls.addView(fullScreenButton);
        addView(controls, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));

        backButton = text("返回");
        backButton.setVisibility(GONE);
        backButton.setOnClickListener(v -> leaveLandscape());
        addView(backButton, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START));

        buyView = new LinearLayout(context);
        buyView.setOrientation(LinearLayout.VERTICAL);
        buyView.setGravity(Gravity.CENTER);
        buyView.setBackgroundColor(Color.BLACK);
        buyView.setClickable(true);
        buyView.setVisibility(GONE);
        buyView.addView(text("试看已结束"));
        TextView orderButton = text("购买课程");
        orderButton.setOnClickListener(v -> {
            if (retryPlayListener != null) {
                retryPlayListener.goToBuy(BUY_TYPE_ORDER);
            }
        });
        buyView.addView(orderButton);
        TextView leaveButton = text("返回");
        leaveButton.setOnClickListener(v -> {
            if (retryPlayListener != null) {
                retryPlayListener.goToBuy(BUY_TYPE_LEAVE);
            }
        });
        buyView.addView(leaveButton);
        addView(buyView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * The container that holds the player: 16:9 upright, the whole screen in landscape.
     */
    public void setLayoutView(RelativeLayout layoutView) {
        this.layoutView = layoutView;
        fitLayoutView();
    }

    /**
     * The stand-in loads nothing over the network, so the mobile-data switch has nothing to gate.
     */
    public void getIsNoWifi(boolean playOnMobileData) {
    }

    public void getBitmapView(GetBitmapView bitmapListener) {
        this.bitmapListener = bitmapListener;
    }

    public void getOnPrepared(onPrepared preparedListener) {
        this.preparedListener = preparedListener;
    }

    public void goToBuy(IRetryPlayListener retryPlayListener) {
        this.retryPlayListener = retryPlayListener;
    }

    /**
     * A tap on the player plays or pauses.
     */
    public void setHitView() {
        setOnClickListener(v -> toggle());
    }

    public void setOrientation(boolean canTurn) {
        fullScreenButton.setVisibility(canTurn ? VISIBLE : GONE);
    }

    /**
     * Leaving landscape then closes the screen (broadcast R.string.landscape) instead of turning it
     * upright.
     */
    public void setLandscapeFinsh() {
        finishOnLeavingLandscape = true;
    }

    /**
     * Shows or hides the player's own back button, which the screens show in landscape.
     */
    public void setShowOrView(int visibility) {
        backButton.setVisibility(visibility);
    }

    /**
     * The trial is over: playback stops and the buy choices cover the player.
     */
    public void setShowViewToBuy() {
        pause();
        buyView.setVisibility(VISIBLE);
    }

    /**
     * Plays a video of the vendor's service, from the start.
     */
    public void PlayViedo(String vid) {
        load(vid, true);
    }

    /**
     * Plays a downloaded video, from the start.
     */
    public void playViedoLocality(String vid, boolean startNow) {
        load(vid, startNow);
    }

    public void seekTo(int millis) {
        settle();
        positionMillis = Math.max(0, millis);
        showState();
    }

    public void setonResume(Activity activity) {
        if (resumeOnReturn) {
            resumeOnReturn = false;
            start();
        }
    }

    public void setonStop(Activity activity) {
        if (playing) {
            resumeOnReturn = true;
            pause();
        }
    }

    /**
     * Stops playing and drops pending work; the times stay readable.
     */
    public void setDestory() {
        pause();
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * The back key turns a landscape player upright (or closes the screen, see setLandscapeFinsh).
     */
    public void onKeyDown(Activity activity) {
        if (isLandscape()) {
            leaveLandscape();
        }
    }

    public PolyvVideoView getVideoView() {
        if (videoView == null) {
            // The Polyv view stand-in reads this player's clock.
            videoView = new PolyvVideoView(getContext()) {
                @Override
                public int getCurrentPosition() {
                    settle();
                    return (int) positionMillis;
                }

                @Override
                public boolean isInPlaybackState() {
                    return vid != null;
                }

                @Override
                public void start() {
                    PlayView.this.start();
                }

                @Override
                public void pause() {
                    PlayView.this.pause();
                }
            };
        }
        return videoView;
    }

    /**
     * @return the position, in whole seconds
     */
    public String getwatchTime() {
        settle();
        return String.valueOf(positionMillis / 1000);
    }

    /**
     * @return the length of the video, in whole seconds: 0, since no video is loaded
     */
    public String getvideoAllTime() {
        return "0";
    }

    /**
     * @return the time played since the video was chosen, in whole seconds
     */
    public String getwatchHowLong() {
        settle();
        return String.valueOf(watchedMillis / 1000);
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        fitLayoutView();
    }

    private void load(String vid, boolean startNow) {
        pause();
        handler.removeCallbacks(prepare);
        this.vid = vid;
        positionMillis = 0;
        watchedMillis = 0;
        buyView.setVisibility(GONE);
        showState();
        startOnPrepared = startNow;
        handler.post(prepare);
    }

    private void toggle() {
        resumeOnReturn = false;
        if (playing) {
            pause();
        } else {
            start();
        }
    }

    private void start() {
        if (vid == null || playing) {
            return;
        }
        playing = true;
        playingSinceMillis = SystemClock.uptimeMillis();
        showState();
        sendPlayState();
    }

    private void pause() {
        if (!playing) {
            return;
        }
        settle();
        playing = false;
        showState();
        sendPlayState();
    }

    /**
     * Moves the time played since the last start into the position and the time watched.
     */
    private void settle() {
        if (playing) {
            long now = SystemClock.uptimeMillis();
            positionMillis += now - playingSinceMillis;
            watchedMillis += now - playingSinceMillis;
            playingSinceMillis = now;
        }
    }

    private void sendPlayState() {
        Intent intent = new Intent(getContext().getString(R.string.playorpause));
        intent.setPackage(getContext().getPackageName());
        intent.putExtra("play", playing);
        intent.putExtra("Vid", vid);
        getContext().sendBroadcast(intent);
    }

    private void showState() {
        playButton.setText(playing ? "暂停" : "播放");
        if (vid == null) {
            statusView.setText("未选择视频");
        } else {
            long seconds = positionMillis / 1000;
            String position = String.format(Locale.ROOT, "%02d:%02d", seconds / 60, seconds % 60);
            statusView.setText((playing ? "播放中 " : "已暂停 ") + position);
        }
    }

    private void leaveLandscape() {
        if (finishOnLeavingLandscape) {
            Intent intent = new Intent(getContext().getString(R.string.landscape));
            intent.setPackage(getContext().getPackageName());
            getContext().sendBroadcast(intent);
        } else {
            activity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    private void fitLayoutView() {
        if (layoutView == null) {
            return;
        }
        ViewGroup.LayoutParams params = layoutView.getLayoutParams();
        params.height = isLandscape() ? ViewGroup.LayoutParams.MATCH_PARENT : PolyvScreenUtils.generateHeight16_9(activity());
        layoutView.setLayoutParams(params);
    }

    private boolean isLandscape() {
        return getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    private Bitmap still() {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, getWidth()), Math.max(1, getHeight()), Bitmap.Config.ARGB_8888);
        draw(new Canvas(bitmap));
        return bitmap;
    }

    private Activity activity() {
        Context context = getContext();
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return (Activity) context;
    }

    private TextView text(String value) {
        TextView view = new TextView(getContext());
        view.setText(value);
        view.setTextColor(Color.WHITE);
        view.setPadding(24, 12, 24, 12);
        return view;
    }
}
