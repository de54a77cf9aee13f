/*
 * Lets a user sign in with a phone number and an SMS code. Taps on the layout all arrive at
 * Onclick, which toggles consent to the agreement, asks the presenter for a code or a login, or
 * opens the service and privacy pages in a web view. The presenter reads the inputs back through
 * getPhone, getSmsCode and getType and answers through the LoginView callbacks. On a successful
 * login, getLoginData stores the token and profile fields, posts login and navigation events,
 * opens MainActivity and closes this screen. The mIsAgree flag is flipped only by the agreement
 * row, and it gates the login request.
 */
package com.velvanex.cloudclassroom.ui.activity.login.psw;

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
import com.velvanex.cloudclassroom.mvp.interfaces.LoginView;
import com.velvanex.cloudclassroom.mvp.modle.event.GoFragmentEvent;
import com.velvanex.cloudclassroom.mvp.modle.event.LoginEvent;
import com.velvanex.cloudclassroom.mvp.modle.login.LoginBean;
import com.velvanex.cloudclassroom.mvp.presenter.LoginPresenter;
import com.velvanex.cloudclassroom.support.AcacheData;
import com.velvanex.cloudclassroom.support.net.HttpRequestMap;
import com.velvanex.cloudclassroom.ui.activity.app.MainActivity;
import com.velvanex.cloudclassroom.ui.activity.web.WebViewActivity;
import com.velvanex.cloudclassroom.utils.ACache;
import com.velvanex.cloudclassroom.utils.SpUtils;
import com.velvanex.cloudclassroom.utils.Utils;
import com.youyan.gear.widget.CountdownView;
import com.youyan.widget.ClearEditText;

import org.greenrobot.eventbus.EventBus;

/**
 * 验证码登录
 **/

public class CodeLoginActivity extends BaseActivity<LoginPresenter> implements LoginView {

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
    @BindView(R.id.tv_psw_login)
    TextView mTvPswLogin;
    @BindView(R.id.iv_agreement)
    ImageView mIvAgreement;

    /**
     * Starts false, so login is refused until the user taps the agreement row once; each tap flips
     * this flag and swaps the icon together.
     */
    private boolean mIsAgree = false;

    /**
     * Carries no extras, so this screen starts with empty fields and consent unset.
     */
    public static Intent newInState(Context context) {
        return new Intent(context, CodeLoginActivity.class);
    }

    @Override
    protected LoginPresenter initPresenter() {
        return new LoginPresenter(this, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initView() {
        mTitleBar.setLeftIcon(R.drawable.bg_back);
        // Wraps the string resource in 《》 and a green font tag, so Html.fromHtml renders it as a
        // colored link-like label; the privacy text below is built the same way.
        String licenseText = "<font color=\"#31ac7d\">" + "《" + getString(R.string.license) + "》" + "</font>";
        String privacyText = "<font color=\"#31ac7d\">" + "《" + getString(R.string.privacy) + "》" + "</font>";
        licenseTextView.setText(Html.fromHtml(licenseText));

        privacyTextView.setText(Html.fromHtml(privacyText));
        Utils.setFlags(mTvPswLogin);
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.ll_code, R.id.ll_go_log, R.id.iv_login_qq, R.id.iv_login_wx, R.id.tv_set_bottom_1, R.id.tv_set_bottom_2, R.id.tv_psw_login, R.id.ll_agreement})
    public void Onclick(View view) {
        switch (view.getId()) {
            case R.id.ll_agreement:
                if (mIsAgree) {
                    mIvAgreement.setBackground(getResources().getDrawable(R.drawable.ic_agree_un));
                    mIsAgree = false;
                } else {
                    mIvAgreement.setBackground(getResources().getDrawable(R.drawable.ic_agree));
                    mIsAgree = true;
                }
                break;
            case R.id.ll_go_log:
                // Without consent no request is sent; the toast asks the user to agree first.
                if (mIsAgree) {
                    getPresenter().login();
                } else {
                    ToastUtils.show(R.string.agree_agreement);
                }
                break;
            case R.id.ll_code:
                // Only asks for the code; the countdown starts when the presenter calls
                // getcodeSucces, and failures land on the code field through getcodeError.
                hitKey();
                getPresenter().getCode();
                break;
            case R.id.tv_set_bottom_1:
                // Opens the service terms page in WebViewActivity; the next case opens the privacy
                // page the same way.
                startActivity(WebViewActivity.newInstate(this, "http://api.example/index/help/service"));
                break;
            case R.id.tv_set_bottom_2:
                startActivity(WebViewActivity.newInstate(this, "http://api.example/index/help/privacy"));
                break;
            case R.id.tv_psw_login:
                // Only closes this screen, returning to whichever activity started it.
                finish();
                break;
        }
    }

    @Override
    public String getType() {
        // Fixed value "3" that the presenter reads along with the phone and the code.
        return "3";
    }

    @Override
    public String getPhone() {
        // Trimmed, so surrounding spaces never reach the request; an empty field yields "".
        return mEtPhone.getText().toString().trim();
    }

    @Override
    public String getSmsCode() {
        return mEtSmsCode.getText().toString().trim();
    }

    @Override
    public void showPhoneError(String e) {
        // Shows the message on the phone field and moves focus there so the user can correct it.
        mEtPhone.setError(e);
        mEtPhone.requestFocus();
    }

    @Override
    public void getLoginData(LoginBean loginInfo) {
        String token = loginInfo.getToken();
        SpUtils.setParam(getContext(), "token", token);
        new HttpRequestMap();

        // College and major are cached only when non-null and non-empty, so an empty value leaves
        // any earlier cached entry in place.
        if (loginInfo.getCollege() != null) {
            String cllegname = loginInfo.getCollege();
            if (!cllegname.isEmpty()) {
                ACache.get(getContext()).put("SCHOOLDATANAME", cllegname);
            }
        }
        if (loginInfo.getMajor() != null) {
            String major = loginInfo.getMajor();
            if (!major.isEmpty()) {
                ACache.get(getContext()).put("ENTER", major);
            }
        }
        // Avatar and nickname are always written, with null stored as "", so values left by an
        // earlier account are overwritten.
        if (loginInfo.getAvatar() != null) {
            String headImg = loginInfo.getAvatar();
            SpUtils.setParam(getContext(), "headImg", headImg);
        }else {
            SpUtils.setParam(getContext(), "headImg","");
        }
        if (loginInfo.getNickname() != null) {
            String nickname = loginInfo.getNickname();
            SpUtils.setParam(getContext(), "name", nickname);
        }else {
            SpUtils.setParam(getContext(), "name", "");
        }
        SpUtils.setParam(getContext(), "look", loginInfo.getId());
        // Unlike avatar and nickname, a null mobile writes nothing, so any earlier stored phone
        // remains.
        if (loginInfo.getMobile() != null) {
            SpUtils.setParam(getContext(), "phone", loginInfo.getMobile());
        }
        // Events are posted before MainActivity starts, so listeners learn of the login and of the
        // target index 0; finish then drops this screen from the back stack.
        EventBus.getDefault().post(new LoginEvent());
        EventBus.getDefault().post(new GoFragmentEvent(0));
        startActivity(MainActivity.newInstance(this));
        finish();
    }

    @Override
    public void getcodeSucces() {
        // Runs only after the presenter reports the code was sent.
        mCdGetSmsCode.startCountdown();
    }

    @Override
    public void getcodeError(String e) {
        mEtSmsCode.setError(e);
        mEtSmsCode.requestFocus();
    }

    @Override
    public void getSuccesLocation() {
        // Copies the major from AcacheData into the "ENTER" cache key only when it is non-empty;
        // otherwise nothing is written.
        String location = "";
        if (!AcacheData.getMajor(getContext()).isEmpty()) {
            location = AcacheData.getMajor(getContext());
            ACache.get(getContext()).put("ENTER", location);
        }


    }

    @Override
    public void getWalletSucces() {

    }

    @Override
    public void getError(Throwable e) { //失败

    }

}
