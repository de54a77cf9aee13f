package com.youyan.gear.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A small replacement of the maker's private library (com.youyan.gear), written from the app's callers.
 * A "get code" button: startCountdown disables it and counts the seconds down in its text, then
 * restores its text and enables it again.
 */
public class CountdownView extends AppCompatTextView {

    private static final int TOTAL_SECONDS = 60;

    private CharSequence mOriginalText;
    private int mSecondsLeft;

    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            if (mSecondsLeft <= 0) {
                stopCountdown();
                return;
            }
            setText(mSecondsLeft + "s");
            mSecondsLeft--;
            postDelayed(this, 1000);
        }
    };

    public CountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startCountdown() {
        if (mOriginalText == null) {
            mOriginalText = getText();
        }
        setEnabled(false);
        mSecondsLeft = TOTAL_SECONDS;
        removeCallbacks(mTick);
        mTick.run();
    }

    private void stopCountdown() {
        removeCallbacks(mTick);
        setText(mOriginalText);
        mOriginalText = null;
        setEnabled(true);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(mTick);
        super.onDetachedFromWindow();
    }
}
