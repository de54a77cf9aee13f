/*
 * Builds and shows AppCompat alert dialogs from a title, a message and button labels, and reports
 * button taps to a callback the caller supplies. The static showDialog gives two buttons tied to
 * DialogCallBack. showDialogMore is called on the lazily created instance from getInstance and
 * adds a neutral button tied to DialogMoreCallBack. Each button handler calls its callback method
 * and then dismisses. Both dialogs can be cancelled with the back key, and then no callback runs
 * because no cancel listener is set.
 */
package com.velvanex.cloudclassroom.widget.dialog;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

/**
 * 对话框工具类
 */
public class SimpleDialog {

    /**
     * Created on the first getInstance call and reused after that; the instance holds no state of
     * its own.
     */
    private static SimpleDialog simpleDialog;
    /**
     * Holds the builder only while showDialog builds it, and is cleared once the dialog is shown.
     */
    private static AlertDialog.Builder mAlterDialog;

    public static SimpleDialog getInstance() {
        if (simpleDialog == null) {
            simpleDialog = new SimpleDialog();
        }
        return simpleDialog;
    }

    /**
     * 显示Dialog
     *
     * @param mContext       context
     * @param title          标题
     * @param message        内容
     * @param ensure         确定按钮的文字
     * @param cancel         取消按钮的文字
     * @param dialogCallBack 点击事件接口
     */
    public static void showDialog(final AppCompatActivity mContext, String title, String message, String ensure, String cancel, final DialogCallBack dialogCallBack) {
        // A new builder is made on each call, so nothing from an earlier dialog carries over.
        mAlterDialog = new AlertDialog.Builder(mContext);
        mAlterDialog.setTitle(title);
        mAlterDialog.setMessage(message);
        mAlterDialog.setCancelable(true);
        mAlterDialog.setPositiveButton(ensure, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialogCallBack.eventEnsure();
                dialog.dismiss();
            }
        });

        mAlterDialog.setNegativeButton(cancel, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialogCallBack.eventCancel();
                dialog.dismiss();
            }
        });

        // show() both creates and displays the AlertDialog, and the returned dialog is not kept,
        // so callers have no handle to dismiss it from outside.
        mAlterDialog.show();
        mAlterDialog = null;
    }

    /**
     * 关闭对话框
     */
    public void disDialog() {
        // Only releases the builder reference; it does nothing to a dialog that is already
        // showing.
        if (mAlterDialog != null) {
            mAlterDialog = null;
        }
    }


    /**
     * 显示三个选择的Dialog
     *
     * @param context        context
     * @param title          标题
     * @param message        内容
     * @param positive       确定按钮的文字
     * @param negative       取消按钮的文字
     * @param neutra         第三个按钮的名字
     * @param dialogCallBack 点击事件接口
     */
    public void showDialogMore(final Context context, String title, String message, String positive, String negative, String neutra, final DialogMoreCallBack dialogCallBack) {
        // Uses a local builder, unlike showDialog, so the static field is left untouched.
        AlertDialog.Builder alterDialog = new AlertDialog.Builder(context);
        alterDialog.setTitle(title);

        alterDialog.setMessage(message);
        alterDialog.setCancelable(true);

        alterDialog.setPositiveButton(positive, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialogCallBack.eventEnsure();
                dialog.dismiss();
            }
        });

        alterDialog.setNegativeButton(negative, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialogCallBack.eventCancel();
                dialog.dismiss();
            }
        });

        alterDialog.setNeutralButton(neutra, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // Each handler calls the callback before dismissing, so the callback runs while
                // the dialog is still showing.
                dialogCallBack.eventNeutra();
                dialog.dismiss();
            }
        });
        alterDialog.show();
    }

    /**
     * 确定取消接口
     */
    public interface DialogCallBack {
        void eventEnsure();

        void eventCancel();
    }

    /**
     * 多个按钮的接口
     */
    public interface DialogMoreCallBack {
        void eventEnsure();

        void eventCancel();

        void eventNeutra();
    }
}
