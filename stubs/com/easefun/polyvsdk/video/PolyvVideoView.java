package com.easefun.polyvsdk.video;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Plain stand-in of Polyv VOD's video view (net.polyv.android:polyvPlayer, served and otherwise in
 * the build). The served view builds an ijkplayer media player in its constructor, a native
 * library that no registry serves and that cannot load off a device, so this view takes its place
 * (build/aar-aapt.sh drops the served class). It plays nothing: the owner of the player,
 * com.jiancaimao.play.PlayView, hands it the clock-driven position it keeps.
 */
public class PolyvVideoView extends FrameLayout {

    public PolyvVideoView(Context context) {
        super(context);
    }

    public PolyvVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The position, in ms. */
    public int getCurrentPosition() {
        return 0;
    }

    /** The length of the video, in ms: 0 while none is loaded. */
    public int getDuration() {
        return 0;
    }

    public boolean isInPlaybackState() {
        return false;
    }

    public boolean isExceptionCompleted() {
        return false;
    }

    public void start() {
    }

    public void pause() {
    }
}
