package com.velvanex.cloudclassroom.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * Shows a given content view as a full-width panel at the bottom of the screen (the address
 * picker); a tap outside closes it.
 */
public class CommentDialogNew {

    private static final CommentDialogNew instance = new CommentDialogNew();

    private CommentDialogNew() {
    }

    public static CommentDialogNew getInstance() {
        return instance;
    }

    /**
     * Builds the dialog around the content; the caller shows and dismisses it.
     */
    public Dialog setUnDialog(Activity activity, View content) {
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(content);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            WindowManager.LayoutParams params = window.getAttributes();
            params.dimAmount = 0.5f;
            window.setAttributes(params);
        }
        return dialog;
    }
}
