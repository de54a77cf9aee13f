/*
 * Non-cancelable alert dialog that shows a fixed title and message in initView and offers a single
 * tv_ok button, which runs the onClickItem callback and then closes. Because setCancelable(false)
 * blocks dismissal by the back key and by touches outside, tv_ok is the only way to close it, so a
 * callback must be registered through getOnclick before the dialog is shown.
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

public class NoQuestionsDialog extends BaseAlertDialog {
    public interface onClickItem {
        void onclickItem();
    }

    public onClickItem onClickItem;

    public void getOnclick(onClickItem getOnclick) {
        this.onClickItem = getOnclick;
    }


    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_content)
    TextView mTvContent;

    public NoQuestionsDialog(@NonNull Activity activity) {
        super(activity);
        setCancelable(false);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.dialog_no_question;
    }

    @Override
    protected void initView() {
        mTvTitle.setText("温馨提示");
        mTvContent.setText("暂无试题");
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.tv_ok})
    public void onclickItem(View view) {
        switch (view.getId()) {
            case R.id.tv_ok:
                onClickItem.onclickItem();
                dismiss();
                break;
        }
    }
}
