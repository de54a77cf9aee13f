/*
 * Stands for com.hjq.xtoast.XToast (XToast library).
 * A small replacement written from the app's calls: shows the given view in a window of the
 * Activity (through its WindowManager) for the set duration, then removes it.
 */
package com.hjq.xtoast;

import android.app.Activity;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

@SuppressWarnings("unchecked")
public class XToast<X extends XToast<?>> {

    private static final Handler HANDLER = new Handler(Looper.getMainLooper());
    /** The notice shown last: a new one of the same view (the app's notices share one) takes its place. */
    private static XToast<?> sShown;

    private final WindowManager mWindowManager;
    private final WindowManager.LayoutParams mParams = new WindowManager.LayoutParams();
    private final Runnable mCancelRunnable = this::cancel;
    private View mView;
    private int mDuration;
    private boolean mShowing;

    public XToast(Activity activity) {
        mWindowManager = activity.getWindowManager();
        mParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        mParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        mParams.format = PixelFormat.TRANSLUCENT;
        mParams.type = WindowManager.LayoutParams.TYPE_APPLICATION;
        mParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE;
        mParams.gravity = Gravity.CENTER;
        mParams.windowAnimations = android.R.style.Animation_Toast;
    }

    public X setDuration(int duration) {
        mDuration = duration;
        return (X) this;
    }

    public X setYOffset(int y) {
        mParams.y = y;
        return (X) this;
    }

    public X setView(View view) {
        mView = view;
        return (X) this;
    }

    public X setAnimStyle(int style) {
        mParams.windowAnimations = style;
        return (X) this;
    }

    public X setGravity(int gravity) {
        mParams.gravity = gravity;
        return (X) this;
    }

    public X setText(int id, CharSequence text) {
        ((TextView) mView.findViewById(id)).setText(text);
        return (X) this;
    }

    public X show() {
        if (sShown != null && sShown != this && sShown.mView == mView) {
            sShown.cancel();
        }
        sShown = this;
        if (mShowing) {
            mWindowManager.updateViewLayout(mView, mParams);
        } else {
            mWindowManager.addView(mView, mParams);
            mShowing = true;
        }
        HANDLER.removeCallbacks(mCancelRunnable);
        if (mDuration > 0) {
            HANDLER.postDelayed(mCancelRunnable, mDuration);
        }
        return (X) this;
    }

    /**
     * Private here, unlike the library's XToast, where cancel() is public; in this stub a notice
     * leaves only when its duration runs out or when another notice with the same view is shown.
     */
    private void cancel() {
        if (mShowing) {
            mShowing = false;
            mWindowManager.removeViewImmediate(mView);
        }
    }
}
