/*
 * Stands for com.binioter.guideview.Guide (GuideView library).
 * A small replacement written from the app's calls: show(Activity) lays a dimmed mask over the
 * Activity's content with a rounded hole around the target view and the components placed
 * beside it; a tap on the mask removes it and tells the listener.
 */
package com.binioter.guideview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Keeps at most one mask for each Guide: show() returns early while a mask is shown. A tap
 * anywhere on the mask, including inside the hole, removes it and calls onDismiss.
 */
public class Guide {

    private final GuideBuilder mBuilder;
    private MaskView mMask;

    Guide(GuideBuilder builder) {
        mBuilder = builder;
    }

    public void show(Activity activity) {
        if (mMask != null) {
            return;
        }
        ViewGroup content = activity.findViewById(android.R.id.content);
        mMask = new MaskView(activity);
        LayoutInflater inflater = activity.getLayoutInflater();
        for (Component component : mBuilder.mComponents) {
            View view = component.getView(inflater);
            view.setTag(component);
            mMask.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        mMask.setOnClickListener(view -> dismiss());
        content.addView(mMask, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        if (mBuilder.mListener != null) {
            mBuilder.mListener.onShown();
        }
    }

    public void dismiss() {
        if (mMask == null) {
            return;
        }
        ((ViewGroup) mMask.getParent()).removeView(mMask);
        mMask = null;
        if (mBuilder.mListener != null) {
            mBuilder.mListener.onDismiss();
        }
    }

    private class MaskView extends FrameLayout {

        private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path mPath = new Path();
        private final RectF mHole = new RectF();
        private final float mDensity;

        MaskView(Context context) {
            super(context);
            setWillNotDraw(false);
            mDensity = getResources().getDisplayMetrics().density;
            mPaint.setColor(Color.argb(mBuilder.mAlpha, 0, 0, 0));
            mPath.setFillType(Path.FillType.EVEN_ODD);
        }

        @Override
        protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
            super.onLayout(changed, left, top, right, bottom);
            int[] mask = new int[2];
            int[] target = new int[2];
            getLocationInWindow(mask);
            View targetView = mBuilder.mTargetView;
            targetView.getLocationInWindow(target);
            float padding = mBuilder.mPadding * mDensity;
            mHole.set(target[0] - mask[0] - padding, target[1] - mask[1] - padding,
                    target[0] - mask[0] + targetView.getWidth() + padding,
                    target[1] - mask[1] + targetView.getHeight() + padding);
            for (int i = 0; i < getChildCount(); i++) {
                place(getChildAt(i));
            }
        }

        private void place(View child) {
            Component component = (Component) child.getTag();
            int width = child.getMeasuredWidth();
            int height = child.getMeasuredHeight();
            float x;
            float y;
            switch (component.getAnchor()) {
                case Component.ANCHOR_LEFT:
                    x = mHole.left - width;
                    y = fit(component, mHole.top, mHole.bottom, height);
                    break;
                case Component.ANCHOR_RIGHT:
                    x = mHole.right;
                    y = fit(component, mHole.top, mHole.bottom, height);
                    break;
                case Component.ANCHOR_TOP:
                    x = fit(component, mHole.left, mHole.right, width);
                    y = mHole.top - height;
                    break;
                case Component.ANCHOR_BOTTOM:
                    x = fit(component, mHole.left, mHole.right, width);
                    y = mHole.bottom;
                    break;
                default:
                    x = fit(component, mHole.left, mHole.right, width);
                    y = mHole.top;
                    break;
            }
            int left = (int) (x + component.getXOffset() * mDensity);
            int top = (int) (y + component.getYOffset() * mDensity);
            child.layout(left, top, left + width, top + height);
        }

        private float fit(Component component, float start, float end, int size) {
            switch (component.getFitPosition()) {
                case Component.FIT_START:
                    return start;
                case Component.FIT_END:
                    return end - size;
                default:
                    return (start + end - size) / 2;
            }
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float corner = mBuilder.mCorner * mDensity;
            mPath.reset();
            mPath.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
            mPath.addRoundRect(mHole, corner, corner, Path.Direction.CW);
            canvas.drawPath(mPath, mPaint);
        }
    }
}
