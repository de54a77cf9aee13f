/*
 * Stands for razerdp.basepopup.BasePopupWindow (BasePopup 2.x API).
 * A small replacement written from the app's calls, on android.widget.PopupWindow: the
 * constructor builds the content from onCreateContentView(), so subclasses can findViewById
 * right after super(...). The popup covers the window with its background (a dim by default,
 * none after setBackground(0)); the content is centred by showPopupWindow(), or placed below
 * the anchor by showPopupWindow(View) (above it with setPopupGravity(Gravity.TOP)), and with
 * setAlignBackground(true) the background starts at that edge of the anchor. A tap on the
 * background dismisses it, after onCreateDismissAnimation() when that gives an animation.
 */
package razerdp.basepopup;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import androidx.core.content.ContextCompat;

/**
 * Wraps the content in a full-screen PopupDecor inside a focusable PopupWindow. show records the
 * anchor and requests layout, so PopupDecor.onLayout places the content from the anchor's screen
 * offset and keeps it horizontally inside the decor. dismiss uses mDismissing so that a running
 * dismiss animation is not started again. Unlike BasePopup, this stub has no show-animation hook
 * and offers only these setters.
 */
public abstract class BasePopupWindow {

    private static final int DEFAULT_BACKGROUND = 0x8F000000;

    private final Context mContext;
    private final View mContentView;
    private final PopupDecor mDecor;
    private final PopupWindow mPopupWindow;
    private int mPopupGravity = Gravity.NO_GRAVITY;
    private boolean mAlignBackground;
    private View mAnchor;
    private boolean mDismissing;

    public BasePopupWindow(Context context) {
        this(context, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /** The content is built at once either way, since callers look up views right after. */
    public BasePopupWindow(Context context, boolean delayInit) {
        this(context);
    }

    public BasePopupWindow(Context context, int width, int height) {
        mContext = context;
        mContentView = onCreateContentView();
        ViewGroup.LayoutParams params = mContentView.getLayoutParams();
        FrameLayout.LayoutParams contentParams = new FrameLayout.LayoutParams(
                params != null ? params.width : width, params != null ? params.height : height);
        mContentView.setClickable(true);
        mDecor = new PopupDecor(context);
        mDecor.setBackground(new ColorDrawable(DEFAULT_BACKGROUND));
        mDecor.addView(mContentView, contentParams);
        mDecor.setOnClickListener(view -> dismiss());
        mPopupWindow = new PopupWindow(mDecor, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0));
        mPopupWindow.setClippingEnabled(false);
    }

    public abstract View onCreateContentView();

    protected View createPopupById(int layoutId) {
        return LayoutInflater.from(mContext).inflate(layoutId, new FrameLayout(mContext), false);
    }

    protected Animation onCreateDismissAnimation() {
        return null;
    }

    public Context getContext() {
        return mContext;
    }

    public <T extends View> T findViewById(int id) {
        return mContentView.findViewById(id);
    }

    public BasePopupWindow setBackground(int drawableId) {
        Drawable background = drawableId == 0 ? null : ContextCompat.getDrawable(mContext, drawableId);
        mDecor.setBackground(background);
        return this;
    }

    public BasePopupWindow setPopupGravity(int gravity) {
        mPopupGravity = gravity;
        return this;
    }

    public BasePopupWindow setAlignBackground(boolean alignBackground) {
        mAlignBackground = alignBackground;
        return this;
    }

    public void showPopupWindow() {
        show(null);
    }

    public void showPopupWindow(View anchor) {
        show(anchor);
    }

    private void show(View anchor) {
        mAnchor = anchor;
        View parent = anchor != null ? anchor.getRootView() : null;
        if (parent == null && mContext instanceof android.app.Activity) {
            parent = ((android.app.Activity) mContext).getWindow().getDecorView();
        }
        mDecor.requestLayout();
        mPopupWindow.showAtLocation(parent, Gravity.NO_GRAVITY, 0, 0);
    }

    public void dismiss() {
        if (mDismissing || !mPopupWindow.isShowing()) {
            return;
        }
        Animation animation = onCreateDismissAnimation();
        if (animation == null) {
            mPopupWindow.dismiss();
            return;
        }
        mDismissing = true;
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mDismissing = false;
                mDecor.post(mPopupWindow::dismiss);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        mContentView.startAnimation(animation);
    }

    /** Places the content against the anchor (or centred) and clips the background to it. */
    private class PopupDecor extends FrameLayout {

        PopupDecor(Context context) {
            super(context);
        }

        @Override
        protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
            super.onLayout(changed, left, top, right, bottom);
            int width = mContentView.getMeasuredWidth();
            int height = mContentView.getMeasuredHeight();
            int x = (getWidth() - width) / 2;
            int y = (getHeight() - height) / 2;
            if (mAnchor != null) {
                int[] decor = new int[2];
                int[] anchor = new int[2];
                getLocationOnScreen(decor);
                mAnchor.getLocationOnScreen(anchor);
                x = anchor[0] - decor[0];
                boolean above = (mPopupGravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.TOP;
                y = above ? anchor[1] - decor[1] - height : anchor[1] - decor[1] + mAnchor.getHeight();
                x = Math.max(0, Math.min(x, getWidth() - width));
            }
            mContentView.layout(x, y, x + width, y + height);
        }

        @Override
        public void draw(android.graphics.Canvas canvas) {
            if (mAlignBackground && mAnchor != null && getBackground() != null) {
                boolean above = (mPopupGravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.TOP;
                canvas.save();
                if (above) {
                    canvas.clipRect(0, 0, getWidth(), mContentView.getBottom());
                } else {
                    canvas.clipRect(0, mContentView.getTop(), getWidth(), getHeight());
                }
                super.draw(canvas);
                canvas.restore();
                return;
            }
            super.draw(canvas);
        }
    }
}
