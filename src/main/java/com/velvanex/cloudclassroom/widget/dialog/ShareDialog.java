/*
 * Shows the dialog_invite_share layout as a BaseAlertDialog with no bound views, no click handling
 * and empty initView and initData, so all its behaviour comes from the layout and the base class.
 */
package com.velvanex.cloudclassroom.widget.dialog;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.velvanex.cloudclassroom.R;
import com.youyan.gear.base.BaseAlertDialog;

public class ShareDialog extends BaseAlertDialog {

    public ShareDialog(@NonNull Activity activity) {
        super(activity);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.dialog_invite_share;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }
}
