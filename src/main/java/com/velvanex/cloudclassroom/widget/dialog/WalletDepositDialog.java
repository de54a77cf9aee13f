/*
 * Non-cancelable dialog that shows an amount and collects a six-character entry in a grid input.
 * The constructor stores the amount. initView focuses the input after a delay, turns off back-key
 * and outside-touch dismissal, and listens for text changes. initData prints the amount. Once six
 * characters are entered, the entry goes to the registered getOnclick callback and the dialog
 * closes; ll_delete closes it without a callback.
 */
package com.velvanex.cloudclassroom.widget.dialog;

import android.app.Activity;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.jungly.gridpasswordview.GridPasswordView;
import com.velvanex.cloudclassroom.R;
import com.youyan.gear.base.BaseAlertDialog;

public class WalletDepositDialog extends BaseAlertDialog implements GridPasswordView.OnPasswordChangedListener {

    @BindView(R.id.gpv)
    GridPasswordView mGpv;
    @BindView(R.id.tv_content)
    TextView mTvContent;
    private String mMoney;

    public WalletDepositDialog(@NonNull Activity context,String money) {
        super(context);
        mMoney=money;
    }


    /**
     * Must be set through getOnclick(...) before the entry reaches six characters, because
     * onTextChanged calls it without a check.
     */
    public getOnclick getOnclick;


    public void getOnclick(WalletDepositDialog.getOnclick getOnclick) {
        this.getOnclick = getOnclick;
    }

    public interface getOnclick {
        public void getOnclick(String money);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.dialog_wallet_withdraw_deposit;
    }

    @Override
    protected void initView() {
        setKeyboard();
        setCancelable(false);
        mGpv.setOnPasswordChangedListener(this);
    }

    @Override
    protected void initData() {
        // Puts the amount after the text of the chy string resource, for example "50" right after
        // that text.
        mTvContent.setText(getContext().getString(R.string.chy)+mMoney);
    }

    @Override
    public void onTextChanged(String psw) {
        // Fires on every change. Only the change that makes the length exactly 6 calls back, so
        // the callback gets the whole entry, not the amount.
        if (psw.length()==6){
            getOnclick.getOnclick(psw);
            dismiss();
        }
    }

    /**
     * Left empty; completion is already handled in onTextChanged.
     */
    @Override
    public void onInputFinish(String psw) {

    }
    @OnClick(R.id.ll_delete)
    public void Onclick(View v) {
        switch (v.getId()){
            case R.id.ll_delete:
                dismiss();
                break;
        }

    }

    private void setKeyboard() {
        // new Handler() uses the calling thread's looper. The focus request runs 500 ms later
        // instead of during initView.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mGpv.forceInputViewGetFocus();
            }
        }, 500);
    }
}
