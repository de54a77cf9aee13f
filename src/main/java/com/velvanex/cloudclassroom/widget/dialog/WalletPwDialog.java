/*
 * Two-choice alert whose three texts come from the constructor; initView places them into
 * tv_content, tv_no and tv_go_set. Tapping ll_left reports 1 and ll_right reports 2 to the
 * getOnclick callback, and then the dialog closes. initData has nothing to load.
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

public class WalletPwDialog extends BaseAlertDialog {
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_no)
    TextView tvNo;
    @BindView(R.id.tv_go_set)
    TextView tvGoSet;
    /**
     * Stored until initView copies them into the text views.
     */
    private String content,noData,goData;

    public WalletPwDialog(@NonNull Activity context,String content,String noData,String goData) {
        super(context);
        this.content=content;
        this.noData=noData;
        this.goData=goData;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.dialog_wallet_password_hint;
    }


    /**
     * Must be registered before either button is tapped, since Onclick calls it without a null
     * check.
     */
    public getOnclick getOnclick;

    public void getOnclick(WalletPwDialog.getOnclick getOnclick) {
        this.getOnclick = getOnclick;
    }

    public interface getOnclick {
        public void getOnclick(int type);
    }

    @Override
    protected void initView() {
        tvContent.setText(content);
        tvNo.setText(noData);
        tvGoSet.setText(goData);
    }

    @Override
    protected void initData() {

    }


    @OnClick({R.id.ll_left, R.id.ll_right})
    public void Onclick(View v) {
        // The callback runs before dismiss, so the listener receives the choice while the dialog
        // is still showing.
        switch (v.getId()) {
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
