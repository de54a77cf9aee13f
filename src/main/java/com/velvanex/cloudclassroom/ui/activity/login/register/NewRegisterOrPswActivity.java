/*
 * Runs one screen in two modes chosen by the integer "type" extra: type 1 registers a new user
 * with two password fields and an agreement toggle, and any other type verifies identity by phone
 * and SMS code before opening the new-password screen. Type 3 takes the phone number from stored
 * preferences instead of the input field. The activity is the LoginPswView for its presenter: the
 * presenter pulls input through getPhone, getSmsCode and getType, and reports back through
 * callbacks such as getcodeSucces, userOk, registerSucceed and the field error setters. getPhone
 * and getType depend on the type field that initView sets.
 */
package com.velvanex.cloudclassroom.ui.activity.login.register;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;
import com.velvanex.cloudclassroom.R;
import com.velvanex.cloudclassroom.base.BaseActivity;
import com.velvanex.cloudclassroom.mvp.interfaces.LoginPswView;
import com.velvanex.cloudclassroom.mvp.modle.login.LoginBean;
import com.velvanex.cloudclassroom.mvp.presenter.LoginPswPresenter;
import com.velvanex.cloudclassroom.ui.activity.login.LoginPasswordActivity;
import com.velvanex.cloudclassroom.ui.activity.login.psw.CodeLoginActivity;
import com.velvanex.cloudclassroom.ui.activity.login.set_new_psw.SetNewPswActivity;
import com.velvanex.cloudclassroom.ui.activity.web.WebViewActivity;
import com.velvanex.cloudclassroom.utils.SpUtils;
import com.velvanex.cloudclassroom.utils.Utils;
import com.youyan.gear.widget.CountdownView;
import com.youyan.widget.ClearEditText;

public class NewRegisterOrPswActivity extends BaseActivity<LoginPswPresenter> implements LoginPswView {

    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.tv_set_bottom_1)
    TextView licenseTextView;
    @BindView(R.id.tv_set_bottom_2)
    TextView privacyTextView;
    @BindView(R.id.et_phone)
    ClearEditText mEtPhone;
    @BindView(R.id.cet_code)
    ClearEditText mEtSmsCode;
    @BindView(R.id.cv_get_sms_code)
    CountdownView mCdGetSmsCode;
    @BindView(R.id.ll_bottom)
    LinearLayout mLlBottom;
    @BindView(R.id.tv_verification_login)
    TextView mTvVerificationLogin;
    @BindView(R.id.ll_set_psw)
    LinearLayout mLlSetPsw;
    @BindView(R.id.ll_set_psw_agin)
    LinearLayout mLlSetPswAgin;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_bottom)
    TextView mTvBottom;
    @BindView(R.id.et_new_psw)
    ClearEditText mEtNewPsw;
    @BindView(R.id.et_new_psw_agin)
    ClearEditText mEtNewPswAgin;
    @BindView(R.id.tv_phone_content)
    TextView mTvPhoneContent;
    @BindView(R.id.ll_phone_number)
    LinearLayout mLlPhoneNumber;
    @BindView(R.id.iv_agreement)
    ImageView mIvAgreement;

    /**
     * Read from the "type" extra in initView; it is -1 when the extra is absent, and -1 takes the
     * same verification path as 2.
     */
    private int type;
    /**
     * Set only when type is 3; for other types the phone is read from mEtPhone each time.
     */
    private String mPhone;
    /**
     * Starts false and is flipped only by the ll_agreement click; registration is blocked while it
     * is false.
     */
    private boolean mIsAgree;

    /**
     * The extra key "type" must match the key read in initView, or the screen falls back to -1.
     */
    public static Intent newInState(Context context, int type) {
        Intent intent = new Intent(context, NewRegisterOrPswActivity.class);
        intent.putExtra("type", type);
        return intent;
    }

    @Override
    protected LoginPswPresenter initPresenter() {
        return new LoginPswPresenter(this, this);
    }

    @Override
    protected void initView() {
        type = getIntent().getIntExtra("type", -1);
        // Each link label is the localized string in 《》 brackets inside a colored font tag, which
        // Html.fromHtml turns into a styled span.
        String agreement = "<font color=\"" + "#31ac7d" + "\">《" + getString(R.string.license) + "》</font>";
        String privacy = "<font color=\"" + "#31ac7d" + "\">《" + getString(R.string.privacy) + "》</font>";
        licenseTextView.setText(Html.fromHtml(agreement));
        privacyTextView.setText(Html.fromHtml(privacy));
        Utils.setFlags(mTvVerificationLogin);

        // Type 1 shows the agreement row and both password rows; other types hide the agreement
        // row and leave the password rows as the layout defines them.
        if (type == 1) {
            mLlBottom.setVisibility(View.VISIBLE);
            mLlSetPsw.setVisibility(View.VISIBLE);
            mLlSetPswAgin.setVisibility(View.VISIBLE);
            tvTitle.setText("新用户注册");
            mTvBottom.setText("立即注册");
        } else {
            mLlBottom.setVisibility(View.GONE);
            tvTitle.setText("身份验证");
            mTvBottom.setText("下一步");
        }
        // Type 3 uses the phone number stored in preferences instead of the input field
        if (type == 3) {
            // The stored number replaces the hidden input row and is shown with a +86 prefix; the
            // same value is later returned by getPhone and passed on in userOk.
            mPhone = (String) SpUtils.getParam(getContext(), "phone", "");
            mTvPhoneContent.setVisibility(View.VISIBLE);
            mLlPhoneNumber.setVisibility(View.GONE);
            mTvPhoneContent.setText("  +86 " + mPhone);
        }
    }

    @Override
    protected void initData() {
        mTitleBar.setLeftIcon(R.drawable.ic_back_commt);
    }

    /**
     * Every listed id reaches this single method through the binding class, so an id added here
     * also needs a listener there.
     */
    @OnClick({R.id.ll_go_log, R.id.iv_login_qq, R.id.iv_login_wx, R.id.tv_set_bottom_1, R.id.tv_set_bottom_2, R.id.ll_code, R.id.tv_verification_login, R.id.ll_agreement})
    public void Onclick(View view) {
        switch (view.getId()) {
            case R.id.tv_verification_login:
                // finish removes this screen so that Back does not return to it after switching to
                // code login.
                startActivity(CodeLoginActivity.newInState(this));
                finish();
                break;
            case R.id.tv_set_bottom_1:
                startActivity(WebViewActivity.newInstate(this, "http://api.edu-app.example/index/help/service"));
                break;
            case R.id.tv_set_bottom_2:
                startActivity(WebViewActivity.newInstate(this, "http://api.edu-app.example/index/help/privacy"));
                break;
            case R.id.ll_code:
                // The presenter reads the number through getPhone; getcodeSucces and getcodeError
                // are the view callbacks that report the outcome.
                getPresenter().getCode();
                break;
            case R.id.iv_login_qq:
                break;
            case R.id.iv_login_wx:
                break;
            case R.id.ll_go_log:
                //隐藏键盘
                hitKey();
                // Registration needs the agreement toggled on first, or only a toast is shown.
                // Every other type asks the presenter to check the SMS code, and success arrives
                // in userOk.
                if (type == 1) {
                    if (mIsAgree) {
                        // Both trimmed passwords go to the presenter, which reports problems
                        // through pswEtError and pswAginEtError.
                        String psw = mEtNewPsw.getText().toString().trim();
                        String pswAgin = mEtNewPswAgin.getText().toString().trim();
                        getPresenter().register(psw, pswAgin);
                    } else {
                        ToastUtils.show(R.string.agree_agreement);
                    }
                } else {
                    getPresenter().getVerifySmsCode();
                }
                break;
            case R.id.ll_agreement:
                // The flag and the icon are changed together, so the image always shows the
                // current agreement state.
                if (!mIsAgree) {
                    mIvAgreement.setBackground(getResources().getDrawable(R.drawable.ic_agree));
                    mIsAgree = true;
                } else {
                    mIvAgreement.setBackground(getResources().getDrawable(R.drawable.ic_agree_un));
                    mIsAgree = false;
                }
                break;
            default:
                break;
        }
    }

    @Override
    public String getPhone() {
        if (type == 3) {
            return mPhone;
        } else {
            return mEtPhone.getText().toString().trim();
        }
    }

    @Override
    public String getSmsCode() {
        return mEtSmsCode.getText().toString().trim();
    }

    @Override
    public String getPsw() {
        return null;
    }

    @Override
    public String getType() {
        // Only type 1 maps to "1"; types 3 and -1 both give "2".
        if (type == 1) {
            return "1";
        } else {
            return "2";
        }
    }

    @Override
    public void showPhoneError(String str) {
        // The error is shown on the field, and focus moves there so the user can correct it at
        // once.
        mEtPhone.setError(str);
        mEtPhone.requestFocus();
    }

    @Override
    public void showPhonePsw(String str) {
    }

    @Override
    public void getLoginData(LoginBean loginBean) {
    }

    @Override
    public void onSucceedSaveBaseInfo() {

    }

    @Override
    public void getcodeSucces() {
        // Starting the countdown on the code button follows a successful send.
        mCdGetSmsCode.startCountdown();
    }

    @Override
    public void getcodeError(String str) {
        mEtSmsCode.setError(str);
        mEtSmsCode.requestFocus();
    }


    @Override
    public void userOk() {
        // Type 3 forwards the stored number. Other types read the field again and stay on this
        // screen with a toast if it is empty. The type is passed on so the next screen knows which
        // flow it is in.
        if (type == 3) {
            startActivity(SetNewPswActivity.newInState(getContext(), mPhone, type));
            finish();
        } else {
            String phone = mEtPhone.getText().toString().trim();
            if (phone.isEmpty()) {
                ToastUtils.show("请输入正确的手机号码");
                return;
            } else {
                startActivity(SetNewPswActivity.newInState(getContext(), phone, type));
                finish();
            }


        }
    }

    @Override
    public void registerSucceed() {
        // After registering, the password login screen opens and this one closes, so Back does not
        // return to the form.
        startActivity(LoginPasswordActivity.newInState(getContext()));
        finish();
    }

    @Override
    public void pswSucceed() {

    }

    @Override
    public void pswEtError(String str) {
        mEtNewPsw.setError(str);
        mEtNewPsw.requestFocus();
    }

    @Override
    public void pswAginEtError(String str) {
        mEtNewPswAgin.setError(str);
        mEtNewPswAgin.requestFocus();
    }

    @Override
    public void getError(Throwable e) {

    }


    @Override
    protected int getLayoutId() {
        // This layout must contain every id that the binding class looks up, or binding throws.
        return R.layout.activity_new_register_or_foret_psw;
    }

}
