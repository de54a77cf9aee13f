/*
 * Stands for com.hjq.bar.OnTitleBarListener (TitleBar library, 5.x-8.x API).
 * A small replacement written from the app's calls.
 */
package com.hjq.bar;

import android.view.View;

public interface OnTitleBarListener {

    void onLeftClick(View view);

    void onTitleClick(View view);

    void onRightClick(View view);
}
