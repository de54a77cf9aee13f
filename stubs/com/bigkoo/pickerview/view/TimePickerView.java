/*
 * Stands for com.bigkoo.pickerview.view.TimePickerView (Android-PickerView).
 * A small replacement written from the app's calls: a bottom dialog showing the custom layout
 * given to setLayoutRes. The layout holds android.widget.NumberPicker wheels with the ids
 * year, month, day, hour, min and second (those that setType shows); they pick a date inside
 * the range, and returnData() hands it to the OnTimeSelectListener. NumberPicker has no setter
 * for its divider colour, so setDividerColor is kept by the builder only.
 */
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import java.util.Calendar;

/**
 * Always shows the picker in a Dialog, whereas Android-PickerView by default adds it to the
 * Activity's decor view and uses a dialog only when asked to. Turning a wheel only updates
 * mSelected; the listener hears of it only when returnData() is called.
 */
public class TimePickerView {

    private static final String[] WHEEL_IDS = {"year", "month", "day", "hour", "min", "second"};
    private static final String[] LABELS = {"年", "月", "日", "时", "分", "秒"};
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final TimePickerBuilder mBuilder;
    private final NumberPicker[] mWheels = new NumberPicker[FIELDS.length];
    private final Calendar mStart;
    private final Calendar mEnd;
    private final Dialog mDialog;
    private Calendar mSelected;

    public TimePickerView(TimePickerBuilder builder) {
        mBuilder = builder;
        Context context = builder.context;
        mStart = builder.startDate != null ? (Calendar) builder.startDate.clone() : dateOf(1900, 0, 1, 0, 0, 0);
        mEnd = builder.endDate != null ? (Calendar) builder.endDate.clone() : dateOf(2100, 11, 31, 23, 59, 59);
        mSelected = clamp(builder.date != null ? (Calendar) builder.date.clone() : Calendar.getInstance());

        View content = LayoutInflater.from(context).inflate(builder.layoutRes, new FrameLayout(context), false);
        for (int i = 0; i < FIELDS.length; i++) {
            int id = context.getResources().getIdentifier(WHEEL_IDS[i], "id", context.getPackageName());
            View wheel = id == 0 ? null : content.findViewById(id);
            if (!(wheel instanceof NumberPicker)) {
                continue;
            }
            NumberPicker picker = (NumberPicker) wheel;
            if (i < builder.type.length && !builder.type[i]) {
                picker.setVisibility(View.GONE);
                continue;
            }
            final int index = i;
            picker.setWrapSelectorWheel(false);
            picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            picker.setFormatter(value -> value + LABELS[index]);
            picker.setOnValueChangedListener((view, oldValue, newValue) -> onWheelChanged(index, newValue));
            mWheels[i] = picker;
        }
        updateWheels();
        if (builder.customListener != null) {
            builder.customListener.customLayout(content);
        }

        mDialog = new Dialog(context);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(content);
        mDialog.setCancelable(builder.outSideCancelable);
        mDialog.setCanceledOnTouchOutside(builder.outSideCancelable);
        Window window = mDialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public void show() {
        mDialog.show();
    }

    public void dismiss() {
        mDialog.dismiss();
    }

    public void returnData() {
        if (mBuilder.timeSelectListener != null) {
            // The View is always null here, where the library passes the view that was given to
            // show(View); this stub has no show(View).
            mBuilder.timeSelectListener.onTimeSelect(mSelected.getTime(), null);
        }
    }

    private void onWheelChanged(int index, int value) {
        int[] values = new int[FIELDS.length];
        for (int i = 0; i < FIELDS.length; i++) {
            values[i] = mSelected.get(FIELDS[i]);
        }
        values[index] = FIELDS[index] == Calendar.MONTH ? value - 1 : value;
        Calendar firstOfMonth = dateOf(values[0], values[1], 1, 0, 0, 0);
        values[2] = Math.min(values[2], firstOfMonth.getActualMaximum(Calendar.DAY_OF_MONTH));
        mSelected = clamp(dateOf(values[0], values[1], values[2], values[3], values[4], values[5]));
        updateWheels();
    }

    /** Sets each wheel's range from the range dates and the fields above it, then its value. */
    private void updateWheels() {
        boolean atStart = true;
        boolean atEnd = true;
        for (int i = 0; i < FIELDS.length; i++) {
            int field = FIELDS[i];
            int min = field == Calendar.YEAR ? mStart.get(field) : mSelected.getActualMinimum(field);
            int max = field == Calendar.YEAR ? mEnd.get(field) : mSelected.getActualMaximum(field);
            if (atStart) {
                min = Math.max(min, mStart.get(field));
            }
            if (atEnd) {
                max = Math.min(max, mEnd.get(field));
            }
            int value = mSelected.get(field);
            atStart &= value == mStart.get(field);
            atEnd &= value == mEnd.get(field);
            NumberPicker wheel = mWheels[i];
            if (wheel != null) {
                int shift = field == Calendar.MONTH ? 1 : 0;
                wheel.setMinValue(min + shift);
                wheel.setMaxValue(max + shift);
                wheel.setValue(value + shift);
            }
        }
    }

    private Calendar clamp(Calendar date) {
        if (date.before(mStart)) {
            return (Calendar) mStart.clone();
        }
        if (date.after(mEnd)) {
            return (Calendar) mEnd.clone();
        }
        return date;
    }

    private static Calendar dateOf(int year, int month, int day, int hour, int minute, int second) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month, day, hour, minute, second);
        return calendar;
    }
}
