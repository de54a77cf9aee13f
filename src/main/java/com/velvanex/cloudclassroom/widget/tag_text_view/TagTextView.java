package com.velvanex.cloudclassroom.widget.tag_text_view;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A small label framed by a rounded outline in its own text colour, unless the layout gives it a
 * background of its own.
 */
public class TagTextView extends AppCompatTextView {

    public TagTextView(Context context) {
        this(context, null);
    }

    public TagTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (getBackground() == null) {
            float density = getResources().getDisplayMetrics().density;
            GradientDrawable frame = new GradientDrawable();
            frame.setCornerRadius(2 * density);
            frame.setStroke(Math.max(1, (int) density), getCurrentTextColor());
            setBackground(frame);
            int horizontal = (int) (4 * density);
            int vertical = (int) density;
            setPadding(Math.max(getPaddingLeft(), horizontal), Math.max(getPaddingTop(), vertical),
                    Math.max(getPaddingRight(), horizontal), Math.max(getPaddingBottom(), vertical));
        }
    }
}
