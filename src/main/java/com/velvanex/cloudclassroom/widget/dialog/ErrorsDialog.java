/*
 * Bottom-sheet dialog with two choices that reports which one was tapped through OnclickItem and
 * then closes: ll_my_error sends 1 and ll_my_collect sends 2. The listener must be set with
 * OnclickItem(listener) before a choice is tapped.
 */
package com.velvanex.cloudclassroom.widget.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import butterknife.OnClick;

import com.velvanex.cloudclassroom.R;
import com.youyan.gear.base.BaseBottomSheetDialog;

public class ErrorsDialog extends BaseBottomSheetDialog {

    public interface OnclickItem {
        void Onclick(int index);
    }

    public OnclickItem onclickItem;

    public void OnclickItem(OnclickItem onclickItem) {
        this.onclickItem = onclickItem;
    }

    public ErrorsDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getContentViewId() {
        return R.layout.dialog_errors;
    }

    @OnClick({R.id.ll_my_error, R.id.ll_my_collect})
    public void Onclick(View view) {
        // Other ids fall through without notifying or dismissing; only the two bound views are
        // routed here.
        switch (view.getId()) {
            case R.id.ll_my_collect:
               onclickItem.Onclick(2);
                dismiss();
                break;
            case R.id.ll_my_error:
                onclickItem.Onclick(1);
                dismiss();
                break;
        }
    }
}
