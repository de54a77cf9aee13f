package com.velvanex.cloudclassroom.widget.dialog.ReplaceSpanView;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;

import androidx.annotation.NonNull;

/**
 * One blank of a cloze text, drawn as an underlined gap with its number, or with the number and
 * the chosen answer once one is filled in. The current blank is drawn in the accent colour.
 */
public class ReplaceSpanUpdate extends ReplacementSpan {

    /**
     * The top of the blank's line in the text view, as last drawn; the screen scrolls to it.
     */
    public int getY;

    private final String mNumber;
    private final int mSelectedColor;
    private String mText = "";
    private boolean mSelected;

    public ReplaceSpanUpdate(String number, int selectedColor) {
        mNumber = number;
        mSelectedColor = selectedColor;
    }

    void setText(String text) {
        mText = text == null ? "" : text;
    }

    void setSelected(boolean selected) {
        mSelected = selected;
    }

    private String getLabel() {
        return mText.isEmpty() ? "  " + mNumber + "  " : " " + mNumber + "." + mText + " ";
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        if (fm != null) {
            paint.getFontMetricsInt(fm);
        }
        return (int) Math.ceil(paint.measureText(getLabel()));
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        getY = top;
        int color = paint.getColor();
        if (mSelected) {
            paint.setColor(mSelectedColor);
        }
        String label = getLabel();
        canvas.drawText(label, x, y, paint);
        float underline = y + paint.descent() / 2;
        canvas.drawLine(x, underline, x + paint.measureText(label), underline, paint);
        paint.setColor(color);
    }
}
