package com.velvanex.cloudclassroom.widget.dialog.ReplaceSpanView;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Turns the "[n]" markers of a cloze text into tappable blanks, fills blanks with the chosen
 * answers and marks the blank being answered.
 */
public class SpanControllerUpdate {

    public interface OnClick {
        void OnClick(TextView main, int position, ReplaceSpanUpdate span);
    }

    private static final Pattern BLANK = Pattern.compile("\\[([^\\[\\]]*)\\]");
    private static final int SELECTED_COLOR = Color.parseColor("#04CDB8");

    private final ArrayList<ReplaceSpanUpdate> mSpans = new ArrayList<>();
    private TextView mTextView;
    private SpannableStringBuilder mText;
    private OnClick mOnClick;

    /**
     * Shows the text in the view with a blank for every marker, numbered by the marker's content
     * and indexed from 0 in reading order.
     */
    public void makeData(TextView textView, String content) {
        mTextView = textView;
        mSpans.clear();
        mText = new SpannableStringBuilder(content);
        Matcher matcher = BLANK.matcher(content);
        while (matcher.find()) {
            final int position = mSpans.size();
            final ReplaceSpanUpdate span = new ReplaceSpanUpdate(matcher.group(1), SELECTED_COLOR);
            mSpans.add(span);
            mText.setSpan(span, matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            mText.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    if (mOnClick != null) {
                        mOnClick.OnClick(mTextView, position, span);
                    }
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    // The blank draws itself; no link colour or underline.
                }
            }, matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setHighlightColor(Color.TRANSPARENT);
        textView.setText(mText);
    }

    /**
     * Writes the chosen answer into the blank at position.
     */
    public void setData(String text, int position) {
        if (position < 0 || position >= mSpans.size()) {
            return;
        }
        mSpans.get(position).setText(text);
        refresh();
    }

    /**
     * Marks the blank at position as the current one.
     */
    public void setDataColor(int position) {
        for (int i = 0; i < mSpans.size(); i++) {
            mSpans.get(i).setSelected(i == position);
        }
        refresh();
    }

    public ArrayList<ReplaceSpanUpdate> getSpans() {
        return mSpans;
    }

    public void setOnclick(OnClick onClick) {
        mOnClick = onClick;
    }

    /**
     * Setting the text again re-measures the blanks, whose width changes with their answer.
     */
    private void refresh() {
        if (mTextView != null) {
            mTextView.setText(mText);
        }
    }
}
