/*
 * Bottom sheet with three options. tv_camera reports 1 and tv_camera_photo reports 2 to the
 * OnclickItem callback, and both then close the sheet; tv_camera_cancel only closes it. It loads
 * dialog_withdraw_bottom, and initView and initData do nothing.
 */
package com.velvanex.cloudclassroom.widget.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import butterknife.OnClick;

import com.velvanex.cloudclassroom.R;
import com.youyan.gear.base.BaseBottomSheetDialog;

public class WithdrawDialog extends BaseBottomSheetDialog {

    public WithdrawDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.dialog_withdraw_bottom;
    }

    /**
     * Must be set through OnclickItem(...) before either of the first two options is tapped, since
     * Onclick calls it directly.
     */
    public OnclickItem onclickItem;

    public void OnclickItem(OnclickItem onclickItem) {
        this.onclickItem = onclickItem;
    }

    public interface OnclickItem {
        public void Onclick(int position);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.tv_camera, R.id.tv_camera_photo, R.id.tv_camera_cancel})
    public void Onclick(View v) {
        switch (v.getId()) {
            case R.id.tv_camera:
                onclickItem.Onclick(1);
                dismiss();
                break;
            case R.id.tv_camera_photo:
                onclickItem.Onclick(2);
                dismiss();
                break;
            // Cancel closes the sheet without calling back.
            case R.id.tv_camera_cancel:
                dismiss();
                break;

        }

    }

}
