/*
 * Stands for com.haibin.calendarview.CalendarView (CalendarView library).
 * A small replacement written from the app's calls: a month grid (weeks start on Sunday)
 * showing the current month at first. A tapped day is selected (onCalendarSelect, isClick
 * true); scrollToPre/scrollToNext show the month before or after, select its first day (today
 * in today's month) and report both. Days in the scheme map get their marks: the text of a
 * single scheme, else a dot per scheme (one dot when it has none) in the scheme's colour, the
 * day's scheme colour, or a default.
 */
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.text.DateFormatSymbols;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CalendarView extends View {

    private static final int TEXT_COLOR = 0xFF333333;
    private static final int WEEK_COLOR = 0xFF999999;
    private static final int ACCENT_COLOR = 0xFF00B38A;

    private final java.util.Calendar mToday = java.util.Calendar.getInstance();
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mMarkPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final String[] mWeekLabels = new DateFormatSymbols().getShortWeekdays();
    private final float mWeekBarHeight;
    private final float mCellHeight;
    private Map<String, Calendar> mSchemes = new HashMap<>();
    private OnCalendarSelectListener mSelectListener;
    private OnMonthChangeListener mMonthChangeListener;
    private int mYear;
    private int mMonth;
    private int mSelectedDay;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mWeekBarHeight = dp(32);
        mCellHeight = dp(48);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mYear = getCurYear();
        mMonth = getCurMonth();
        mSelectedDay = getCurDay();
    }

    public int getCurYear() {
        return mToday.get(java.util.Calendar.YEAR);
    }

    public int getCurMonth() {
        return mToday.get(java.util.Calendar.MONTH) + 1;
    }

    public int getCurDay() {
        return mToday.get(java.util.Calendar.DAY_OF_MONTH);
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        mSelectListener = listener;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        mMonthChangeListener = listener;
    }

    public void setSchemeDate(Map<String, Calendar> schemes) {
        mSchemes = schemes == null ? new HashMap<>() : new HashMap<>(schemes);
        invalidate();
    }

    /**
     * In this stub, smoothScroll is ignored here and in scrollToNext, and the month switches at
     * once; the library's CalendarView pages to the new month with an animation when the flag is
     * true.
     */
    public void scrollToPre(boolean smoothScroll) {
        showMonth(mMonth == 1 ? mYear - 1 : mYear, mMonth == 1 ? 12 : mMonth - 1);
    }

    public void scrollToNext(boolean smoothScroll) {
        showMonth(mMonth == 12 ? mYear + 1 : mYear, mMonth == 12 ? 1 : mMonth + 1);
    }

    private void showMonth(int year, int month) {
        mYear = year;
        mMonth = month;
        mSelectedDay = year == getCurYear() && month == getCurMonth() ? getCurDay() : 1;
        requestLayout();
        invalidate();
        if (mSelectListener != null) {
            mSelectListener.onCalendarSelect(dayOf(mSelectedDay), false);
        }
        if (mMonthChangeListener != null) {
            mMonthChangeListener.onMonthChange(year, month);
        }
    }

    private Calendar dayOf(int day) {
        Calendar calendar = new Calendar();
        calendar.setYear(mYear);
        calendar.setMonth(mMonth);
        calendar.setDay(day);
        Calendar scheme = mSchemes.get(calendar.toString());
        if (scheme != null) {
            calendar.setSchemeColor(scheme.getSchemeColor());
            calendar.setSchemes(scheme.getSchemes());
        }
        return calendar;
    }

    /** Column of the first day: 0 for Sunday. */
    private int firstColumn() {
        java.util.Calendar first = java.util.Calendar.getInstance();
        first.clear();
        first.set(mYear, mMonth - 1, 1);
        return first.get(java.util.Calendar.DAY_OF_WEEK) - java.util.Calendar.SUNDAY;
    }

    private int daysInMonth() {
        java.util.Calendar first = java.util.Calendar.getInstance();
        first.clear();
        first.set(mYear, mMonth - 1, 1);
        return first.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
    }

    private int rows() {
        return (firstColumn() + daysInMonth() + 6) / 7;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? (int) (mCellHeight * 7) : MeasureSpec.getSize(widthMeasureSpec);
        int height = (int) (mWeekBarHeight + mCellHeight * rows());
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cellWidth = getWidth() / 7f;
        float cellHeight = (getHeight() - mWeekBarHeight) / rows();
        mTextPaint.setTextSize(sp(13));
        mTextPaint.setColor(WEEK_COLOR);
        for (int column = 0; column < 7; column++) {
            canvas.drawText(mWeekLabels[java.util.Calendar.SUNDAY + column], cellWidth * (column + 0.5f),
                    mWeekBarHeight * 0.65f, mTextPaint);
        }
        int offset = firstColumn();
        boolean thisMonth = mYear == getCurYear() && mMonth == getCurMonth();
        for (int day = 1; day <= daysInMonth(); day++) {
            int cell = offset + day - 1;
            float centerX = cellWidth * (cell % 7 + 0.5f);
            float top = mWeekBarHeight + cellHeight * (cell / 7);
            float numberY = top + cellHeight * 0.45f;
            mTextPaint.setTextSize(sp(15));
            if (day == mSelectedDay) {
                mMarkPaint.setColor(ACCENT_COLOR);
                canvas.drawCircle(centerX, numberY - sp(5), Math.min(cellWidth, cellHeight) * 0.34f, mMarkPaint);
                mTextPaint.setColor(Color.WHITE);
            } else {
                mTextPaint.setColor(thisMonth && day == getCurDay() ? ACCENT_COLOR : TEXT_COLOR);
            }
            canvas.drawText(String.valueOf(day), centerX, numberY, mTextPaint);
            Calendar marked = mSchemes.get(dayOf(day).toString());
            if (marked != null) {
                drawMarks(canvas, marked, centerX, top + cellHeight * 0.85f);
            }
        }
    }

    private void drawMarks(Canvas canvas, Calendar marked, float centerX, float y) {
        List<Calendar.Scheme> schemes = marked.getSchemes();
        int count = schemes == null || schemes.isEmpty() ? 1 : Math.min(schemes.size(), 4);
        if (count == 1 && schemes != null && !schemes.isEmpty() && !TextUtils.isEmpty(schemes.get(0).getScheme())) {
            mTextPaint.setTextSize(sp(9));
            mTextPaint.setColor(colorOf(marked, schemes.get(0)));
            canvas.drawText(schemes.get(0).getScheme(), centerX, y, mTextPaint);
            return;
        }
        float radius = dp(2.5f);
        float startX = centerX - (count - 1) * radius * 1.5f;
        for (int i = 0; i < count; i++) {
            mMarkPaint.setColor(colorOf(marked, schemes == null || schemes.isEmpty() ? null : schemes.get(i)));
            canvas.drawCircle(startX + i * radius * 3, y - radius, radius, mMarkPaint);
        }
    }

    private int colorOf(Calendar marked, Calendar.Scheme scheme) {
        if (scheme != null && scheme.getSchemeColor() != 0) {
            return scheme.getSchemeColor();
        }
        return marked.getSchemeColor() != 0 ? marked.getSchemeColor() : ACCENT_COLOR;
    }

    /**
     * Only a tap on a day of the shown month selects it. This stub has no swipe between months,
     * unlike the library's paged view, so the month changes only through scrollToPre and
     * scrollToNext.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            return true;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_UP && event.getY() > mWeekBarHeight) {
            int column = (int) (event.getX() / (getWidth() / 7f));
            int row = (int) ((event.getY() - mWeekBarHeight) / ((getHeight() - mWeekBarHeight) / rows()));
            int day = row * 7 + Math.min(column, 6) - firstColumn() + 1;
            if (day >= 1 && day <= daysInMonth()) {
                mSelectedDay = day;
                invalidate();
                performClick();
                if (mSelectListener != null) {
                    mSelectListener.onCalendarSelect(dayOf(day), true);
                }
            }
            return true;
        }
        return super.onTouchEvent(event);
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private float sp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, getResources().getDisplayMetrics());
    }

    public interface OnCalendarSelectListener {

        /**
         * Never called in this stub, which keeps no date range; the library calls it when a day
         * outside the set range is chosen.
         */
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnMonthChangeListener {

        void onMonthChange(int year, int month);
    }
}
