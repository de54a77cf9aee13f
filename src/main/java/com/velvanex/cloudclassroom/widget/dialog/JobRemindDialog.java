/*
 * Alert dialog with a left and a right action that reports 1 for ll_left or 2 for ll_right through
 * the getOnclick callback and then dismisses. The callback is registered with getOnclick(listener)
 * and dropped again with setInterface().
 */
package com.velvanex.cloudclassroom.widget.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.velvanex.cloudclassroom.R;
import com.youyan.gear.base.BaseAlertDialog;

public class JobRemindDialog extends BaseAlertDialog {


    public interface getOnclick {
        void getOnclick(int index);
    }

    public getOnclick getOnclick;

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    public void getOnclick(getOnclick getOnclick) {
        this.getOnclick = getOnclick;
    }

    /**
     * Detaches the callback so the dialog no longer holds the caller's listener; Onclick calls the
     * callback without a check, so use this only once no further click is expected.
     */
    public void setInterface() {
        getOnclick = null;
    }

    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_no)
    TextView tvNo;
    @BindView(R.id.tv_go_set)
    TextView tvGoSet;

    public JobRemindDialog(@NonNull Activity activity) {
        super(activity);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.dialog_job;
    }

    @OnClick({R.id.ll_left, R.id.ll_right})
    public void Onclick(View view) {
        // Both branches notify before dismissing, so the callback runs while the dialog is still
        // showing.
        switch (view.getId()) {
            case R.id.ll_left:
                getOnclick.getOnclick(1);
                dismiss();
                break;
            case R.id.ll_right:
                getOnclick.getOnclick(2);
                dismiss();
                break;
        }
    }
}
