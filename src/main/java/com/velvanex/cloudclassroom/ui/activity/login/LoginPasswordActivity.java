/*
 * Password login screen that reads a phone number and password and hands login to a
 * LoginPswPresenter built with this activity. Login proceeds only after the user has ticked the
 * agreement toggle. The presenter reports back through the LoginPswView callbacks. On
 * getLoginData, the token and profile fields are saved to SpUtils and ACache, LoginEvent and
 * GoFragmentEvent are posted, MainActivity opens and this screen finishes. The other links open
 * registration, password reset, code login or a web page for the terms.
 */
package com.velvanex.cloudclassroom.ui.activity.login;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;
import com.velvanex.cloudclassroom.R;
import com.velvanex.cloudclassroom.base.BaseActivity;
import com.velvanex.cloudclassroom.mvp.interfaces.LoginPswView;
import com.velvanex.cloudclassroom.mvp.modle.event.GoFragmentEvent;
import com.velvanex.cloudclassroom.mvp.modle.event.LoginEvent;
import com.velvanex.cloudclassroom.mvp.modle.login.LoginBean;
import com.velvanex.cloudclassroom.mvp.presenter.LoginPswPresenter;
import com.velvanex.cloudclassroom.support.AcacheData;
import com.velvanex.cloudclassroom.ui.activity.app.MainActivity;
import com.velvanex.cloudclassroom.ui.activity.login.psw.CodeLoginActivity;
import com.velvanex.cloudclassroom.ui.activity.login.register.NewRegisterOrPswActivity;
import com.velvanex.cloudclassroom.ui.activity.web.WebViewActivity;
import com.velvanex.cloudclassroom.utils.ACache;
import com.velvanex.cloudclassroom.utils.LogUtil;
import com.velvanex.cloudclassroom.utils.SpUtils;
import com.velvanex.cloudclassroom.utils.Utils;
import com.youyan.widget.ClearEditText;

import org.greenrobot.eventbus.EventBus;

public class LoginPasswordActivity extends BaseActivity<LoginPswPresenter> implements LoginPswView {
    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.tv_set_bottom_1)
    TextView licenseTextView;
    @BindView(R.id.tv_set_bottom_2)
    TextView privacyTextView;

    @BindView(R.id.tv_verification_login)
    TextView mTvVerificationLogin;

    //手机号
    @BindView(R.id.et_phone)
    ClearEditText mEtPhone;
    //密码
    @BindView(R.id.cet_psw)
    ClearEditText mCetPsw;
    //是否同意协议Y/N
    private boolean mIsAgree;
    @BindView(R.id.iv_agreement)
    ImageView mIvAgreement;

    /**
     * Builds a plain intent with no extras, so the screen always starts with empty fields and the
     * agreement unticked.
     */
    public static Intent newInState(Context context) {
        Intent intent = new Intent(context, LoginPasswordActivity.class);
        return intent;
    }

    @Override
    protected LoginPswPresenter initPresenter() {
        return new LoginPswPresenter(this, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_psw_login;
    }

    @Override
    protected void initView() {
        mTitleBar.setLeftIcon(R.drawable.bg_back);
        // Wraps each string resource in 《》 inside an HTML font tag with a fixed hex color, which
        // Html.fromHtml turns into colored text.
        String license = "<font color=\"" + "#31ac7d" + "\">《" + getString(R.string.license) + "》</font>";
        String privacy = "<font color=\"" + "#31ac7d" + "\">《" + getString(R.string.privacy) + "》</font>";
        licenseTextView.setText(Html.fromHtml(license));
        privacyTextView.setText(Html.fromHtml(privacy));
        Utils.setFlags(mTvVerificationLogin);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onLeftClick(View v) {
        finish();
    }

    /**
     * Every id listed here needs a matching click binding, and the switch below picks the action
     * by the clicked view's id.
     */
    @OnClick({R.id.ll_agreement, R.id.ll_go_log, R.id.tv_forget_psw, R.id.tv_new_register, R.id.tv_verification_login,
            R.id.tv_set_bottom_2, R.id.tv_set_bottom_1
    })
    public void Onclick(View view) {
        switch (view.getId()) {
            //密碼登入
            case R.id.ll_go_log:
                hitKey();
                // mIsAgree starts false, so tapping login before ticking the agreement only shows
                // the agree_agreement toast and sends nothing.
                if (mIsAgree) {
                    getPresenter().passwordLogin();
                } else {
                    ToastUtils.show(R.string.agree_agreement);
                }
                break;
            case R.id.ll_agreement:
                // The flag and the image are flipped together so the drawable always shows the
                // current agreement state.
                if (mIsAgree) {
                    mIvAgreement.setBackground(getResources().getDrawable(R.drawable.ic_agree_un));
                    mIsAgree = false;
                } else {
                    mIvAgreement.setBackground(getResources().getDrawable(R.drawable.ic_agree));
                    mIsAgree = true;
                }
                break;

            case R.id.tv_forget_psw:
                // The same activity is opened with mode 2 from the forgot-password link and with
                // mode 1 from the new-register link.
                startActivity(NewRegisterOrPswActivity.newInState(this, 2));
                break;
            case R.id.tv_new_register:
                //新用戶註冊界面
                startActivity(NewRegisterOrPswActivity.newInState(this, 1));
                break;
            case R.id.tv_verification_login:
                startActivity(CodeLoginActivity.newInState(this));
                break;
            // Both agreement links open WebViewActivity on a fixed page: the privacy page here,
            // the service page below.
            case R.id.tv_set_bottom_2:
                //隐私协议
                startActivity(WebViewActivity.newInstate(this, "http://api.edu-portal.example/index/help/privacy"));
                break;
            case R.id.tv_set_bottom_1:
                //使用协议
                startActivity(WebViewActivity.newInstate(this, "http://api.edu-portal.example/index/help/service"));
                break;
            default:
                break;
        }
    }

    @Override
    public void registerSucceed() {

    }

    @Override
    public void getError(Throwable throwable) {

    }

    @Override
    public String getPhone() {
        // The phone is trimmed of surrounding whitespace, but getPsw returns the password
        // untrimmed, so spaces count as part of it.
        return mEtPhone.getText().toString().trim();
    }

    @Override
    public void getcodeSucces() {

    }

    @Override
    public void getcodeError(String error) {

    }

    @Override
    public String getSmsCode() {
        return null;
    }

    @Override
    public String getPsw() {
        return mCetPsw.getText().toString();
    }

    @Override
    public String getType() {
        return null;
    }

    @Override
    public void pswSucceed() {

    }

    @Override
    public void pswEtError(String error) {

    }

    @Override
    public void pswAginEtError(String error) {

    }

    @Override
    public void showPhoneError(String error) {
        // Shows the message on the phone field and moves focus there; showPhonePsw does the same
        // for the password field.
        mEtPhone.setError(error);
        mEtPhone.requestFocus();
    }

    @Override
    public void showPhonePsw(String error) {
        mCetPsw.setError(error);
        mCetPsw.requestFocus();
    }

    @Override
    public void getLoginData(LoginBean bean) {
        // The token is written on every successful login, replacing any earlier value under the
        // same key.
        String token = bean.getToken();
        SpUtils.setParam(getContext(), "token", token);
        // College and major go to ACache only when non-null and non-empty; otherwise the values
        // cached earlier stay as they were.
        if (bean.getCollege() != null) {
            String cname = bean.getCollege();
            if (!cname.isEmpty()) {
                ACache.get(getContext()).put("SCHOOLDATANAME", cname);
            }
        }
        if (bean.getMajor() != null) {
            String edp_major = bean.getMajor();
            if (!edp_major.isEmpty()) {
                ACache.get(getContext()).put("ENTER", edp_major);
            }
        }
        // Avatar and nickname are overwritten with an empty string when missing, so values from a
        // previous account are cleared.
        if (bean.getAvatar() != null) {
            String iconUrl = bean.getAvatar();
            SpUtils.setParam(getContext(), "headImg", iconUrl);
        } else {
            SpUtils.setParam(getContext(), "headImg", "");
        }
        if (bean.getNickname() != null) {
            String name = bean.getNickname();
            SpUtils.setParam(getContext(), "name", name);
        } else {
            SpUtils.setParam(getContext(), "name", "");
        }
        SpUtils.setParam(getContext(), "look", bean.getId());
        // The phone is written only when present; a null mobile leaves the previously stored phone
        // untouched.
        if (bean.getMobile() != null) {
            SpUtils.setParam(getContext(), "phone", bean.getMobile());
        }
        // Both events are posted before MainActivity starts. finish then removes this screen, so
        // Back does not return to the login form.
        EventBus.getDefault().post(new LoginEvent());
        EventBus.getDefault().post(new GoFragmentEvent(0));
        startActivity(MainActivity.newInstance(this));
        finish();
    }

    @Override
    public void userOk() {

    }

    @Override
    public void onSucceedSaveBaseInfo() {
        // Copies the value from AcacheData.getMajor into the ENTER entry, the same key
        // getLoginData fills from the major, and only when it is non-empty.
        if (!AcacheData.getMajor(getContext()).isEmpty()) {
            String cname = AcacheData.getMajor(getContext());
            LogUtil.i("提交之后刷新:" + cname);
            ACache.get(getContext()).put("ENTER", cname);

        }
    }

}
