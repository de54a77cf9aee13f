/*
 * Stands for com.zzhoujay.richtext.RichText (RichText library).
 * A small replacement written from the app's calls: the HTML source is parsed with
 * android.text.Html and set into the TextView; links are clickable and go to the
 * OnUrlClickListener first when one is set.
 */
package com.zzhoujay.richtext;

import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zzhoujay.richtext.callback.OnUrlClickListener;

public final class RichText {

    private final String mSource;
    private OnUrlClickListener mUrlClickListener;

    private RichText(String source) {
        mSource = source == null ? "" : source;
    }

    public static RichText from(String source) {
        return fromHtml(source);
    }

    public static RichText fromHtml(String source) {
        return new RichText(source);
    }

    public RichText urlClick(OnUrlClickListener listener) {
        mUrlClickListener = listener;
        return this;
    }

    /**
     * Image tags get no image getter from Html.fromHtml here, so they show as placeholders. The
     * RichText library instead loads and shows those images.
     */
    public void into(TextView textView) {
        SpannableStringBuilder text = new SpannableStringBuilder(
                Html.fromHtml(mSource, Html.FROM_HTML_MODE_LEGACY));
        URLSpan[] links = text.getSpans(0, text.length(), URLSpan.class);
        for (final URLSpan link : links) {
            int start = text.getSpanStart(link);
            int end = text.getSpanEnd(link);
            text.removeSpan(link);
            text.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    if (mUrlClickListener == null || !mUrlClickListener.urlClicked(link.getURL())) {
                        link.onClick(widget);
                    }
                }
            }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(text);
        if (links.length > 0) {
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }
}
