/*
 * Stands for com.hjq.bar.TitleBar (TitleBar library, 5.x-8.x API).
 * A small replacement written from the app's calls: a bar with a left item (a back arrow until
 * the code sets another icon), a centred title and a right item, each reporting its tap to the
 * OnTitleBarListener. In XML the title is read from android:title; no custom attributes.
 */
package com.hjq.bar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.graphics.drawable.DrawableCompat;

public class TitleBar extends FrameLayout implements View.OnClickListener {

    private static final int DEFAULT_TEXT_COLOR = 0xFF222222;

    private final TextView mLeftView;
    private final TextView mTitleView;
    private final TextView mRightView;
    private OnTitleBarListener mListener;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setMinimumHeight(dp(48));
        if (getBackground() == null) {
            setBackgroundColor(Color.WHITE);
        }
        mTitleView = addItem(Gravity.CENTER, 18);
        mTitleView.setTypeface(Typeface.DEFAULT_BOLD);
        ((LayoutParams) mTitleView.getLayoutParams()).setMargins(dp(64), 0, dp(64), 0);
        mLeftView = addItem(Gravity.START | Gravity.CENTER_VERTICAL, 15);
        mRightView = addItem(Gravity.END | Gravity.CENTER_VERTICAL, 15);

        TypedArray array = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.title});
        setTitle(array.getText(0));
        array.recycle();

        Drawable back = AppCompatResources.getDrawable(context,
                androidx.appcompat.R.drawable.abc_ic_ab_back_material);
        if (back != null) {
            back = DrawableCompat.wrap(back.mutate());
            DrawableCompat.setTint(back, DEFAULT_TEXT_COLOR);
        }
        setIcon(mLeftView, back, true);
        updateVisibility(mRightView);
    }

    private TextView addItem(int gravity, float textSizeSp) {
        TextView view = new TextView(getContext());
        view.setGravity(Gravity.CENTER);
        view.setSingleLine(true);
        view.setEllipsize(TextUtils.TruncateAt.END);
        view.setTextColor(DEFAULT_TEXT_COLOR);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp);
        view.setCompoundDrawablePadding(dp(4));
        if (gravity != Gravity.CENTER) {
            view.setPadding(dp(14), 0, dp(14), 0);
        }
        view.setOnClickListener(this);
        addView(view, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT, gravity));
        return view;
    }

    public TitleBar setOnTitleBarListener(OnTitleBarListener listener) {
        mListener = listener;
        return this;
    }

    public TitleBar setTitle(CharSequence title) {
        mTitleView.setText(title);
        return this;
    }

    public TitleBar setTitleColor(int color) {
        mTitleView.setTextColor(color);
        return this;
    }

    public TitleBar setLeftTitle(CharSequence text) {
        mLeftView.setText(text);
        updateVisibility(mLeftView);
        return this;
    }

    public TitleBar setLeftIcon(int drawableId) {
        setIcon(mLeftView, drawableId == 0 ? null : AppCompatResources.getDrawable(getContext(), drawableId), true);
        return this;
    }

    public TitleBar setLeftColor(int color) {
        mLeftView.setTextColor(color);
        return this;
    }

    public TitleBar setRightTitle(CharSequence text) {
        mRightView.setText(text);
        updateVisibility(mRightView);
        return this;
    }

    public TitleBar setRightIcon(int drawableId) {
        setIcon(mRightView, drawableId == 0 ? null : AppCompatResources.getDrawable(getContext(), drawableId), false);
        return this;
    }

    public TitleBar setRightColor(int color) {
        mRightView.setTextColor(color);
        return this;
    }

    public TitleBar setRightSize(int unit, float size) {
        mRightView.setTextSize(unit, size);
        return this;
    }

    private void setIcon(TextView view, Drawable drawable, boolean start) {
        view.setCompoundDrawablesRelativeWithIntrinsicBounds(start ? drawable : null, null,
                start ? null : drawable, null);
        updateVisibility(view);
    }

    /** An item with neither text nor icon takes no taps. */
    private void updateVisibility(TextView view) {
        boolean empty = TextUtils.isEmpty(view.getText());
        for (Drawable drawable : view.getCompoundDrawablesRelative()) {
            empty &= drawable == null;
        }
        view.setVisibility(empty ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    public void onClick(View view) {
        if (mListener == null) {
            return;
        }
        if (view == mLeftView) {
            mListener.onLeftClick(view);
        } else if (view == mTitleView) {
            mListener.onTitleClick(view);
        } else if (view == mRightView) {
            mListener.onRightClick(view);
        }
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }
}
