package com.youyan.gear.popupwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * A small replacement of the maker's private library (com.youyan.gear), written from the app's callers.
 * A PopupWindow built from a layout: the Builder inflates it, hands it to a ViewInterface to wire,
 * and can dim the Activity behind it until it is dismissed.
 */
public class CommonPopupWindow extends PopupWindow {

    private Window mDimmedWindow;

    private CommonPopupWindow(View view, int width, int height) {
        super(view, width, height, true);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (mDimmedWindow != null) {
            setWindowAlpha(mDimmedWindow, 1f);
            mDimmedWindow = null;
        }
    }

    private static void setWindowAlpha(Window window, float alpha) {
        WindowManager.LayoutParams params = window.getAttributes();
        params.alpha = alpha;
        window.setAttributes(params);
    }

    public interface ViewInterface {
        void getChildView(View view, int layoutResId);
    }

    public static class Builder {

        private final Context mContext;
        private int mLayoutResId;
        private int mWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
        private int mHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
        private float mBackGroundLevel = 1f;
        private boolean mOutsideTouchable = true;
        private ViewInterface mViewInterface;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder setView(int layoutResId) {
            mLayoutResId = layoutResId;
            return this;
        }

        public Builder setWidthAndHeight(int width, int height) {
            mWidth = width;
            mHeight = height;
            return this;
        }

        /**
         * The alpha of the Activity behind the popup while it shows (1 leaves it as it is).
         */
        public Builder setBackGroundLevel(float level) {
            mBackGroundLevel = level;
            return this;
        }

        public Builder setOutsideTouchable(boolean touchable) {
            mOutsideTouchable = touchable;
            return this;
        }

        public Builder setViewOnclickListener(ViewInterface viewInterface) {
            mViewInterface = viewInterface;
            return this;
        }

        public CommonPopupWindow create() {
            View view = LayoutInflater.from(mContext).inflate(mLayoutResId, null);
            CommonPopupWindow popupWindow = new CommonPopupWindow(view, mWidth, mHeight);
            popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            popupWindow.setOutsideTouchable(mOutsideTouchable);
            if (mBackGroundLevel < 1f && mContext instanceof Activity) {
                popupWindow.mDimmedWindow = ((Activity) mContext).getWindow();
                setWindowAlpha(popupWindow.mDimmedWindow, mBackGroundLevel);
            }
            if (mViewInterface != null) {
                mViewInterface.getChildView(view, mLayoutResId);
            }
            return popupWindow;
        }
    }
}
