package com.velvanex.cloudclassroom.widget.dialog;

import android.app.Activity;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.velvanex.cloudclassroom.R;
import com.youyan.gear.base.BaseAlertDialog;

/**
 * A title, a message and two buttons. Either button closes the dialog and reports which one was
 * tapped: OK_BUTTON for the confirming button, CANCEL_BUTTON for the other.
 */
public class CommAlertDialog extends BaseAlertDialog implements View.OnClickListener {

    private static final int OK_BUTTON = 0;
    private static final int CANCEL_BUTTON = 1;

    public interface onClickItem {
        void onclickItem(int which);
    }

    private final TextView mTvTitle;
    private final TextView mTvContent;
    private final TextView mTvOk;
    private final TextView mTvCancel;
    private onClickItem mOnClickItem;

    public CommAlertDialog(@NonNull Activity activity) {
        super(activity);
        mTvTitle = findViewById(R.id.tv_title);
        mTvContent = findViewById(R.id.tv_content);
        mTvOk = findViewById(R.id.tv_ok);
        mTvCancel = findViewById(R.id.tv_cancel);
        mTvOk.setOnClickListener(this);
        mTvCancel.setOnClickListener(this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.dialog_comm_alert;
    }

    /**
     * The confirming button's text, the other button's text, the message (simple HTML, such as a
     * coloured count) and the title.
     */
    public void setData(String ok, String cancel, String content, String title) {
        mTvOk.setText(ok);
        mTvCancel.setText(cancel);
        mTvContent.setText(Html.fromHtml(content));
        mTvTitle.setText(title);
    }

    public void getOnclick(onClickItem onClickItem) {
        mOnClickItem = onClickItem;
    }

    @Override
    public void onClick(View view) {
        dismiss();
        if (mOnClickItem != null) {
            mOnClickItem.onclickItem(view.getId() == R.id.tv_ok ? OK_BUTTON : CANCEL_BUTTON);
        }
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }
}
