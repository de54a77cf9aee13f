/*
 * Collects a bank-card binding form, lets the user pick the issuing bank from
 * BankCardListActivity, requests an SMS code and submits the form through AddBankCardPrensent. The
 * chosen bank comes back through onActivityResult, which fills mBankId and mBankName. The submit
 * click checks those two, then each text field in order, and only then copies the trimmed texts
 * into the fields passed to bankCard. The presenter calls back getcodeSucces to start the
 * countdown, showPhoneError to flag the phone field and getBindingSucceed to close the screen,
 * whose outcome depends on the type extra read in initView.
 */
package com.velvanex.cloudclassroom.ui.activity.my.wallet.bank_card;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.toast.ToastUtils;
import com.velvanex.cloudclassroom.R;
import com.velvanex.cloudclassroom.base.BaseActivity;
import com.velvanex.cloudclassroom.mvp.interfaces.AddBankCardView;
import com.velvanex.cloudclassroom.mvp.modle.event.WalletFinishEvent;
import com.velvanex.cloudclassroom.mvp.modle.wallet.MyWalletListBean;
import com.velvanex.cloudclassroom.mvp.presenter.AddBankCardPrensent;
import com.velvanex.cloudclassroom.ui.activity.my.wallet.WalletActivity;
import com.youyan.gear.widget.CountdownView;
import com.youyan.widget.ClearEditText;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class AddBankCardActivity extends BaseActivity<AddBankCardPrensent> implements AddBankCardView {
    @BindView(R.id.tv_content)
    TextView tvContent;

    @BindView(R.id.tv_opening_bank)
    TextView mTvOpeningBank;

    @BindView(R.id.et_bank_numbers)
    ClearEditText mEtBankNumbers;

    @BindView(R.id.et_bank_nameet_bank_name)
    ClearEditText mEtBankNameetBankName;

    @BindView(R.id.et_identity_card)
    ClearEditText mEtIdentityCard;

    @BindView(R.id.et_phone)
    ClearEditText mEtPhone;

    @BindView(R.id.cet_code)
    ClearEditText mCetCode;

    @BindView(R.id.cv_get_sms_code)
    CountdownView cvGetSmsCode;

    /**
     * -1 means no bank has been picked yet; the submit click refuses to go on until
     * onActivityResult replaces it.
     */
    private int mBankId = -1;
    private String mBankName = "";
    private String mAccount = "";
    private String mAccountName = "";
    private String mIdCard = "";
    private String mMobile = "";
    /**
     * Overwritten with the typed SMS code just before submitting.
     */
    private String  mCode = "123";

    //1: 绑定成功后打开钱包页面，其他: 返回结果给上一页
    private int mType;
    /**
     * Request code shared by the startActivityForResult call and the check in onActivityResult; if
     * the two differed, the chosen bank would be ignored.
     */
    private static int recode = 123;

    /**
     * Builds the launch intent. The type extra is read back in initView, and a missing extra
     * yields -1, which takes the return-result branch in getBindingSucceed.
     */
    public static Intent newInstate(Context context, int type) {
        Intent intent = new Intent(context, AddBankCardActivity.class);
        intent.putExtra("type",type);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_bank_card;
    }

    @Override
    protected AddBankCardPrensent initPresenter() {
        return new AddBankCardPrensent(this, this);
    }

    @Override
    protected void initView() {
        tvContent.setText("提交");
        mType = getIntent().getIntExtra("type", -1);
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.cv_get_sms_code, R.id.ll_ok, R.id.tv_opening_bank})
    public void onClickItem(View view){

        switch (view.getId()){
            case R.id.cv_get_sms_code://验证码
                // Asks the presenter for an SMS code with the argument 5; the countdown starts
                // only when getcodeSucces is called back, not on the click itself.
                getPresenter().getCode(5);
                break;

            case R.id.tv_opening_bank://开户行
                startActivityForResult(BankCardListActivity.newInstate(getContext()), recode);
                break;
            case R.id.ll_ok:
                // The checks run top to bottom and stop at the first failure, so each tap shows
                // one error; e.g. a blank card number and a blank phone flag only the card number
                // field.
                if (mBankId == -1) {
                    ToastUtils.show("未选择银行卡");
                    return;
                }
                if (mBankName.isEmpty()) {
                    ToastUtils.show("未选择银行卡");
                    return;
                }
                if (mEtBankNumbers.getText().toString().trim().isEmpty()) {
                    mEtBankNumbers.setError("卡号错误");
                    mEtBankNumbers.requestFocus();
                    return;
                }
                if (mEtBankNameetBankName.getText().toString().trim().isEmpty()) {
                    mEtBankNameetBankName.setError("请填写持卡人");
                    mEtBankNameetBankName.requestFocus();
                    return;
                }
                if (mEtIdentityCard.getText().toString().trim().isEmpty()) {
                    mEtIdentityCard.setError("请填写身份证");
                    mEtIdentityCard.requestFocus();
                    return;
                }
                if (mEtPhone.getText().toString().trim().isEmpty()) {
                    mEtPhone.setError("请填写手机号码");
                    mEtPhone.requestFocus();
                    return;
                }
                if (mCetCode.getText().toString().trim().isEmpty()) {
                    mCetCode.setError("请填写验证码");
                    mCetCode.requestFocus();
                    return;
                }
                // Values are copied only after every check passes, so a failed attempt leaves the
                // fields from the previous submit as they were.
                mAccount = mEtBankNumbers.getText().toString().trim();
                mAccountName = mEtBankNameetBankName.getText().toString().trim();
                mIdCard = mEtIdentityCard.getText().toString().trim();
                mMobile = mEtPhone.getText().toString().trim();
                // The code is sent as typed, so leading zeros stay, e.g. "0123".
                mCode = mCetCode.getText().toString().trim();
                getPresenter().bankCard(mBankId, mBankName, mAccount, mAccountName, mIdCard, mMobile, mCode);
                break;
        }
    }

    @Override
    public void getDataList(ArrayList<MyWalletListBean> beans) {

    }

    @Override
    public void getcodeSucces() {//获取验证码成功
        cvGetSmsCode.startCountdown();
    }

    @Override
    public void getError(Throwable t) {

    }

    @Override
    public String getPhone() {
        // Trims surrounding spaces, so "  12 " is returned as "12", and an untouched field gives
        // an empty string.
        return mEtPhone.getText().toString().trim();
    }

    @Override
    public void showPhoneError(String error) {
        mEtPhone.setError(error);
        mEtPhone.requestFocus();
    }

    @Override
    public void getBindingSucceed() {//绑定银行卡成功
        // Type 1 posts WalletFinishEvent and opens WalletActivity; any other type, including -1
        // from a missing extra, returns RESULT_OK with an empty intent to the caller. finish runs
        // in both branches.
        if (mType == 1) {
            EventBus.getDefault().post(new WalletFinishEvent());
            startActivity(WalletActivity.newInstate(getContext()));
        } else {
            setResult(RESULT_OK, new Intent());
        }
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK reply to recode updates the bank, so backing out of the list keeps the
        // previous choice, or -1 if none was made.
        if (requestCode == recode && resultCode == RESULT_OK) {
            mBankId = data.getIntExtra("bankId", -1);
            mBankName = data.getStringExtra("name");
            mTvOpeningBank.setText(mBankName);
        }
    }


}
