/*
 * Replaces TextView's drawing with its own pass over the layout's lines, drawing each line at the
 * layout's baseline. A line that ends a paragraph is drawn as it is. Any other line has extra
 * space put between its characters so that it fills the available width. Line breaks come from
 * getLayout, so the normal drawing is used until a layout exists.
 */
package com.velvanex.cloudclassroom.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.text.Layout;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text view whose lines are justified: every line but the last of a paragraph is spread
 * character by character over the full width, so mixed Chinese and Latin text gets a straight
 * right edge.
 */
public class WordAlignTextView extends AppCompatTextView {

    public WordAlignTextView(Context context) {
        super(context);
    }

    public WordAlignTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Layout layout = getLayout();
        if (layout == null) {
            super.onDraw(canvas);
            return;
        }
        TextPaint paint = getPaint();
        // super.onDraw is skipped on this path, so the paint's colour and drawable state are set
        // here instead.
        paint.setColor(getCurrentTextColor());
        paint.drawableState = getDrawableState();
        CharSequence text = getText();
        float left = getCompoundPaddingLeft();
        float available = getWidth() - getCompoundPaddingLeft() - getCompoundPaddingRight();
        for (int line = 0; line < layout.getLineCount(); line++) {
            String lineText = text.subSequence(layout.getLineStart(line), layout.getLineEnd(line)).toString();
            float baseline = layout.getLineBaseline(line) + getExtendedPaddingTop();
            // The last line, or a line ending in a newline, closes a paragraph and keeps its
            // natural width.
            boolean paragraphEnd = line == layout.getLineCount() - 1 || lineText.endsWith("\n");
            String visible = lineText.replace("\n", "");
            // A single character has no gap to widen, and the division below would be by zero.
            if (paragraphEnd || visible.length() < 2) {
                canvas.drawText(visible, left, baseline, paint);
                continue;
            }
            // Spare width is shared evenly between the gaps: 100 pixels of text on a 120-pixel
            // line of 5 characters gives 20 / 4 = 5 pixels per gap.
            float gap = (available - paint.measureText(visible)) / (visible.length() - 1);
            float x = left;
            for (int i = 0; i < visible.length(); i++) {
                String character = String.valueOf(visible.charAt(i));
                canvas.drawText(character, x, baseline, paint);
                x += paint.measureText(character) + gap;
            }
        }
    }
}
