/*
 * When the confirming button is tapped, reads the typed code, trims it and passes it to the
 * RedeemCode listener, then closes. The cancel button only closes. The listener is set through
 * getRedeemCode. If no listener is set, a valid code is dropped and the dialog still closes.
 */
package com.velvanex.cloudclassroom.widget.dialog;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;

import com.hjq.toast.ToastUtils;
import com.velvanex.cloudclassroom.R;
import com.youyan.gear.base.BaseAlertDialog;

/**
 * Asks for a coupon redeem code and hands the trimmed code to the RedeemCode callback. An empty
 * code keeps the dialog open with a hint.
 */
public class ConversionDialog extends BaseAlertDialog implements View.OnClickListener {

    public interface RedeemCode {
        void getScore(String code);
    }

    private final EditText mEtCode;
    private RedeemCode mRedeemCode;

    public ConversionDialog(@NonNull Activity activity) {
        super(activity);
        mEtCode = findViewById(R.id.et_content);
        findViewById(R.id.tv_ok).setOnClickListener(this);
        findViewById(R.id.tv_cancel).setOnClickListener(this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.dialog_conversion;
    }

    public void getRedeemCode(RedeemCode redeemCode) {
        mRedeemCode = redeemCode;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_ok) {
            // Trimming means a code made only of spaces counts as empty.
            String code = mEtCode.getText().toString().trim();
            if (TextUtils.isEmpty(code)) {
                ToastUtils.show("请输入兑换码");
                // Returning before dismiss keeps the dialog open so the user can enter the code
                // again.
                return;
            }
            if (mRedeemCode != null) {
                mRedeemCode.getScore(code);
            }
        }
        // Reached after a code has been passed on, or when the cancel button is tapped.
        dismiss();
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }
}
