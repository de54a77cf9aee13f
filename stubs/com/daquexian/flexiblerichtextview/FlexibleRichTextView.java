/*
 * Stands for com.daquexian.flexiblerichtextview.FlexibleRichTextView (the app's fork).
 * A small replacement written from the app's calls: setText splits the text into blocks,
 * one TextView per run of text and one ImageView (loaded with Glide) per [img]url[/img];
 * Tokenizer's centre and title labels make a centred or a bold, larger block. Inside text,
 * [color=c]..[/color] colours the run and the $ / $$ around formulas are dropped (there is no
 * TeX engine here: a formula shows as its source). setParameter() sets the question style
 * (16sp, extra line spacing), setParameterSearch() the search-list style (14sp, two lines).
 */
package com.daquexian.flexiblerichtextview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FlexibleRichTextView extends LinearLayout {

    private static final Pattern IMAGE = Pattern.compile("\\[img](.*?)\\[/img]", Pattern.DOTALL);
    private static final Pattern INLINE = Pattern.compile("\\[color=([^\\]]*)]|\\[/color]|\\$\\$?");
    private static final int STYLE_NORMAL = 0;
    private static final int STYLE_CENTER = 1;
    private static final int STYLE_TITLE = 2;

    private final List<TextView> mTextViews = new ArrayList<>();
    private float mTextSizeSp = 16;
    private float mLineSpacingExtra;
    private int mMaxLines = Integer.MAX_VALUE;

    public FlexibleRichTextView(Context context) {
        this(context, null);
    }

    public FlexibleRichTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setText(String text) {
        removeAllViews();
        mTextViews.clear();
        String source = text == null ? "" : text;
        Matcher image = IMAGE.matcher(source);
        int last = 0;
        while (image.find()) {
            addTextBlocks(source.substring(last, image.start()));
            addImage(image.group(1).trim());
            last = image.end();
        }
        addTextBlocks(source.substring(last));
        applyParameters();
    }

    public void setParameter() {
        mTextSizeSp = 16;
        mLineSpacingExtra = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4,
                getResources().getDisplayMetrics());
        mMaxLines = Integer.MAX_VALUE;
        applyParameters();
    }

    public void setParameterSearch() {
        mTextSizeSp = 14;
        mLineSpacingExtra = 0;
        mMaxLines = 2;
        applyParameters();
    }

    private void applyParameters() {
        for (TextView textView : mTextViews) {
            boolean title = Integer.valueOf(STYLE_TITLE).equals(textView.getTag());
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, title ? mTextSizeSp + 2 : mTextSizeSp);
            textView.setLineSpacing(mLineSpacingExtra, 1f);
            textView.setMaxLines(mMaxLines);
            textView.setEllipsize(mMaxLines == Integer.MAX_VALUE ? null : TextUtils.TruncateAt.END);
        }
    }

    /** Splits text at the centre and title labels into blocks of their style. */
    private void addTextBlocks(String text) {
        int index = 0;
        while (index < text.length()) {
            int[] start = find(text, index, Tokenizer.sCenterStartLabels, Tokenizer.sTitleStartLabels);
            if (start == null) {
                break;
            }
            addTextBlock(text.substring(index, start[0]), STYLE_NORMAL);
            int style = start[2] == 0 ? STYLE_CENTER : STYLE_TITLE;
            String[] endLabels = style == STYLE_CENTER ? Tokenizer.sCenterEndLabels : Tokenizer.sTitleEndLabels;
            int[] end = find(text, start[1], endLabels, new String[0]);
            addTextBlock(text.substring(start[1], end == null ? text.length() : end[0]), style);
            index = end == null ? text.length() : end[1];
        }
        if (index < text.length()) {
            addTextBlock(text.substring(index), STYLE_NORMAL);
        }
    }

    /** The first label of either list from index on: {start, end, 0 for first list or 1}. */
    private static int[] find(String text, int index, String[] first, String[] second) {
        int[] found = null;
        String[][] lists = {first, second};
        for (int list = 0; list < lists.length; list++) {
            for (String label : lists[list]) {
                if (TextUtils.isEmpty(label)) {
                    continue;
                }
                int at = text.indexOf(label, index);
                if (at >= 0 && (found == null || at < found[0])) {
                    found = new int[]{at, at + label.length(), list};
                }
            }
        }
        return found;
    }

    private void addTextBlock(String text, int style) {
        if (text.trim().isEmpty()) {
            return;
        }
        TextView textView = new TextView(getContext());
        textView.setTextColor(Color.BLACK);
        textView.setTag(style);
        textView.setText(parseInline(style == STYLE_NORMAL ? text : text.trim()));
        if (style == STYLE_CENTER) {
            textView.setGravity(Gravity.CENTER_HORIZONTAL);
        } else if (style == STYLE_TITLE) {
            textView.setTypeface(Typeface.DEFAULT_BOLD);
        }
        addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mTextViews.add(textView);
    }

    /**
     * Only [color] labels and $ signs are read here; the other labels the library's Tokenizer
     * knows, such as bold, italic, quote or code, are not read and stay in the text as typed.
     */
    private static CharSequence parseInline(String text) {
        SpannableStringBuilder out = new SpannableStringBuilder();
        Deque<int[]> colors = new ArrayDeque<>();
        Matcher token = INLINE.matcher(text);
        int last = 0;
        while (token.find()) {
            out.append(text, last, token.start());
            if (token.group(1) != null) {
                colors.push(new int[]{out.length(), parseColor(token.group(1).trim())});
            } else if (token.group().startsWith("[") && !colors.isEmpty()) {
                setColor(out, colors.pop(), out.length());
            }
            last = token.end();
        }
        out.append(text, last, text.length());
        while (!colors.isEmpty()) {
            setColor(out, colors.pop(), out.length());
        }
        return out;
    }

    private static void setColor(SpannableStringBuilder out, int[] color, int end) {
        if (color[1] != 0 && end > color[0]) {
            out.setSpan(new ForegroundColorSpan(color[1]), color[0], end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    private static int parseColor(String color) {
        try {
            return Color.parseColor(color);
        } catch (IllegalArgumentException e) {
            return 0;
        }
    }

    private void addImage(String url) {
        ImageView imageView = new ImageView(getContext());
        imageView.setAdjustViewBounds(true);
        addView(imageView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        Glide.with(getContext()).load(url).into(imageView);
    }
}
