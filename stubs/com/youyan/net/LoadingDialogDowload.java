package com.youyan.net;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.ProgressBar;

/**
 * A small replacement of the maker's private library (com.youyan.net), written from the app's callers.
 * A loading dialog: a spinning progress indicator on a transparent window.
 */
public class LoadingDialogDowload extends Dialog {

    public LoadingDialogDowload(Activity activity) {
        super(activity);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(new ProgressBar(activity));
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setCanceledOnTouchOutside(false);
    }
}
