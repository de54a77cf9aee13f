/*
 * Confirms the user by SMS code and then opens the wallet password setup. initView reads the phone
 * saved under "phone" in SpUtils, shows a masked form of it, and keeps the confirm row disabled
 * until the code field has text. Tapping the code row asks LoginPresenter for a code, and a
 * getcodeSucces callback starts the countdown. Tapping confirm calls getVerificationCode, and
 * getWalletSucces then opens SetFristPasswordActivity and closes this screen. The presenter gets
 * this activity as its LoginView, whose getters hand over the phone, the trimmed code and a type
 * string.
 */
package com.velvanex.cloudclassroom.ui.activity.my.wallet.password;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.bar.TitleBar;
import com.velvanex.cloudclassroom.R;
import com.velvanex.cloudclassroom.base.BaseActivity;
import com.velvanex.cloudclassroom.mvp.interfaces.LoginView;
import com.velvanex.cloudclassroom.mvp.modle.login.LoginBean;
import com.velvanex.cloudclassroom.mvp.presenter.LoginPresenter;
import com.velvanex.cloudclassroom.utils.LogUtil;
import com.velvanex.cloudclassroom.utils.SpUtils;
import com.youyan.gear.widget.CountdownView;
import com.youyan.widget.ClearEditText;

public class AuthenticationActivity extends BaseActivity<LoginPresenter> implements LoginView, TextWatcher {
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.cet_code)
    ClearEditText mEtSmsCode;
    @BindView(R.id.tv_phone_content)
    TextView mTvPhoneContent;
    @BindView(R.id.ll_ok)
    LinearLayout llOk;
    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.cv_get_sms_code)
    CountdownView mCvGetSmsCode;

    private String mPhone;
    private String content;

    /**
     * Builds the launch intent with no extras, since initView takes the phone number from SpUtils.
     */
    public static Intent newInstate(Context context) {
        Intent intent = new Intent(context, AuthenticationActivity.class);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_authentication;
    }

    @Override
    protected LoginPresenter initPresenter() {
        return new LoginPresenter(this, this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        titleBar.setTitle("身份验证");
        // Defaults to an empty string when no phone was saved. setPhoneStar then returns an empty
        // string, and getPhone hands that same empty value to the presenter.
        mPhone = (String) SpUtils.getParam(getContext(), "phone", "");
        content = "本次操作需要短信确认," + setPhoneStar(mPhone) + "手机号码收到的短信验证码";
        mTvPhoneContent.setText(content);
        mEtSmsCode.addTextChangedListener(this);
        // Starts disabled to match the empty code field; onTextChanged toggles it from then on.
        llOk.setEnabled(false);
    }

    @Override
    public void getError(Throwable e) {

    }

    @OnClick({R.id.ll_code, R.id.ll_ok})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.ll_code:
                hitKey();
                getPresenter().getCode();
                break;
            case R.id.ll_ok:
                getPresenter().getVerificationCode();
                break;
        }
    }

    @Override
    public void getSuccesLocation() {

    }

    @Override
    public void showPhoneError(String message) {

    }

    @Override
    public String getPhone() {
        return mPhone;
    }

    @Override
    public String getType() {
        return String.valueOf(4);
    }

    @Override
    public void getLoginData(LoginBean data) {

    }

    @Override
    public void getcodeSucces() {
        // The countdown starts only once the presenter reports that the code was sent, not on the
        // tap itself.
        mCvGetSmsCode.startCountdown();
    }

    @Override
    public void getcodeError(String message) {

    }

    @Override
    public String getSmsCode() {
        return mEtSmsCode.getText().toString().trim();
    }

    @Override
    public void getWalletSucces() {
        startActivity(SetFristPasswordActivity.newInstate(getContext()));
        finish();
    }

    /**
     * Keeps the first three characters and everything from index 9 onward, so "13812345678"
     * becomes "138******78". An empty phone yields "". A non-empty phone shorter than nine
     * characters makes substring throw StringIndexOutOfBoundsException.
     */
    public String setPhoneStar(String phone) {
        String sf = "";
        if (!phone.isEmpty()) {
            sf = phone.substring(0, 3) + "******" + phone.substring(9, phone.length());
        }
        return sf;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        LogUtil.i("输入框的变化:" + s + "start" + start + "before" + before + "count" + count);

        // Any non-empty text enables confirm, whatever its length. Clearing the field disables the
        // row again and restores the greyed background and text colour.
        if (s.length() > 0) {
            llOk.setEnabled(true);
            llOk.setBackgroundResource(R.drawable.shape_bg_but);
            mTvContent.setTextColor(getResources().getColor(R.color.white));

        } else {
            llOk.setEnabled(false);
            llOk.setBackgroundResource(R.drawable.shape_bg_pass_but_un);
            mTvContent.setTextColor(getResources().getColor(R.color.color_FF666666));
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

}
