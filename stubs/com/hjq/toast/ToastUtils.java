/*
 * Stands for com.hjq.toast.ToastUtils (ToastUtils library, 8.x API).
 * A small replacement written from the app's calls: one android.widget.Toast whose view is a
 * rounded dark TextView with the id android.R.id.message; show() sets its text and shows it on
 * the main thread. init(Application) must run first (App does it).
 */
package com.hjq.toast;

import android.app.Application;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

public final class ToastUtils {

    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    private static Application sApplication;
    private static Toast sToast;

    private ToastUtils() {
    }

    public static void init(Application application) {
        if (application != sApplication) {
            // The toast (and its view) belongs to the application it was made for.
            sToast = null;
        }
        sApplication = application;
    }

    public static void show(int id) {
        checkInit();
        CharSequence text;
        try {
            text = sApplication.getResources().getText(id);
        } catch (Resources.NotFoundException e) {
            text = String.valueOf(id);
        }
        show(text);
    }

    public static void show(Object object) {
        show(object != null ? object.toString() : "null");
    }

    public static synchronized void show(CharSequence text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        checkInit();
        if (Looper.myLooper() != Looper.getMainLooper()) {
            HANDLER.post(() -> show(text));
            return;
        }
        Toast toast = getToast();
        ((TextView) toast.getView().findViewById(android.R.id.message)).setText(text);
        toast.setText(text);
        toast.setDuration(text.length() > 20 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
        toast.show();
    }

    @SuppressWarnings("deprecation")
    public static synchronized Toast getToast() {
        checkInit();
        if (sToast == null) {
            float density = sApplication.getResources().getDisplayMetrics().density;
            TextView message = new TextView(sApplication);
            message.setId(android.R.id.message);
            message.setTextColor(Color.WHITE);
            message.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            message.setGravity(Gravity.CENTER);
            int horizontal = (int) (24 * density);
            int vertical = (int) (12 * density);
            message.setPadding(horizontal, vertical, horizontal, vertical);
            GradientDrawable background = new GradientDrawable();
            background.setColor(0xCC000000);
            background.setCornerRadius(8 * density);
            message.setBackground(background);
            sToast = new Toast(sApplication);
            sToast.setView(message);
            sToast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM, 0, (int) (64 * density));
        }
        return sToast;
    }

    private static void checkInit() {
        if (sApplication == null) {
            throw new IllegalStateException("ToastUtils.init(Application) has not been called");
        }
    }
}
