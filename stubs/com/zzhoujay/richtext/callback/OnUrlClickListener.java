/*
 * Stands for com.zzhoujay.richtext.callback.OnUrlClickListener (RichText library).
 * A small replacement written from the app's calls.
 */
package com.zzhoujay.richtext.callback;

public interface OnUrlClickListener {

    /** Returns true when the click is handled; false lets the link open as usual. */
    boolean urlClicked(String url);
}
