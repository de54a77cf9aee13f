/*
 * Shows the login choices: one-key login through the carrier SDK, the password and SMS-code
 * screens, and the two agreement pages. Carrier SDK callbacks hop back to the UI thread. A carrier
 * token is passed to LoginNewPresenter.oneLogin with login_way 3. The presenter answers through
 * getLoginData, which stores the session and profile, posts the login events, opens the main
 * screen and closes this one. onSucceedSaveBaseInfo copies the cached major into the "ENTER" cache
 * key.
 */
package com.velvanex.cloudclassroom.ui.activity.login;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.ResultCode;
import com.mobile.auth.gatewayauth.TokenResultListener;
import com.mobile.auth.gatewayauth.model.TokenRet;
import com.velvanex.cloudclassroom.R;
import com.velvanex.cloudclassroom.api.Ulrs;
import com.velvanex.cloudclassroom.api.WebUlrs;
import com.velvanex.cloudclassroom.base.BaseActivity;
import com.velvanex.cloudclassroom.mvp.interfaces.LoginNewView;
import com.velvanex.cloudclassroom.mvp.modle.event.GoFragmentEvent;
import com.velvanex.cloudclassroom.mvp.modle.event.LoginEvent;
import com.velvanex.cloudclassroom.mvp.modle.login.LoginBean;
import com.velvanex.cloudclassroom.mvp.presenter.LoginNewPresenter;
import com.velvanex.cloudclassroom.support.AcacheData;
import com.velvanex.cloudclassroom.ui.activity.app.MainActivity;
import com.velvanex.cloudclassroom.ui.activity.login.psw.CodeLoginActivity;
import com.velvanex.cloudclassroom.ui.activity.web.WebViewActivity;
import com.velvanex.cloudclassroom.utils.ACache;
import com.velvanex.cloudclassroom.utils.SpUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 登录: one-key login with the phone's own number, or on to the password or SMS-code login.
 * Views and clicks are bound by LoginActivity_ViewBinding.
 */
public class LoginActivity extends BaseActivity<LoginNewPresenter> implements LoginNewView {
    /**
     * login_way of the carrier's one-key token (WeChat is 1, QQ 2).
     */
    private static final int LOGIN_WAY_ONE_KEY = 3;

    TitleBar mTitleBar;
    TextView licenseTextView;
    TextView privacyTextView;
    ImageView mIvLoginHead;
    RelativeLayout mRlLoginHead;

    public static Intent newInState(Context context) {
        return new Intent(context, LoginActivity.class);
    }

    @Override
    protected LoginNewPresenter initPresenter() {
        return new LoginNewPresenter(this, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login_one_key;
    }

    @Override
    protected void initView() {
        mTitleBar.setLeftIcon(R.drawable.bg_back);
    }

    public void onClickItem(View view) {
        // One handler serves every clickable view; a view id without a case does nothing.
        switch (view.getId()) {
            case R.id.ll_oauth:
                oneKeyLogin();
                break;
            case R.id.ll_account_psw_login:
                startActivity(LoginPasswordActivity.newInState(this));
                break;
            case R.id.ll_verification_code_login:
                startActivity(CodeLoginActivity.newInState(this));
                break;
            case R.id.tv_set_bottom_1:
                //使用协议
                startActivity(WebViewActivity.newInstate(this, Ulrs.SERVER + WebUlrs.service));
                break;
            case R.id.tv_set_bottom_2:
                //隐私协议
                startActivity(WebViewActivity.newInstate(this, Ulrs.SERVER + WebUlrs.privacy));
                break;
        }
    }

    /**
     * Asks the carrier for a token of the phone's number and logs in with it; when none comes, its
     * message shows and the other logins remain.
     */
    private void oneKeyLogin() {
        // The token is requested with a 5000 ms timeout; the result arrives in one of the two
        // callbacks below.
        PhoneNumberAuthHelper.getInstance(this, new TokenResultListener() {
            @Override
            public void onTokenSuccess(String ret) {
                TokenRet tokenRet = TokenRet.fromJson(ret);
                // Only a success code goes on to the server login. Any other code from
                // onTokenSuccess is passed over with no message.
                if (tokenRet != null && ResultCode.CODE_SUCCESS.equals(tokenRet.getCode())) {
                    runOnUiThread(() -> getPresenter().oneLogin(LOGIN_WAY_ONE_KEY, tokenRet.getToken()));
                }
            }

            @Override
            public void onTokenFailed(String ret) {
                TokenRet tokenRet = TokenRet.fromJson(ret);
                // The carrier's message is shown when present, otherwise a fixed hint to try
                // another login.
                runOnUiThread(() -> ToastUtils.show(tokenRet != null && !tokenRet.getMsg().isEmpty()
                        ? tokenRet.getMsg() : "一键登录失败，请使用其他方式登录"));
            }
        }).getLoginToken(this, 5000);
    }

    /**
     * Same storing as the password and code logins: token and profile, then the main screen.
     */
    @Override
    public void getLoginData(LoginBean bean) {
        // The token is stored first, so anything reacting to the events below can already find it.
        SpUtils.setParam(getContext(), "token", bean.getToken());
        // College and major are cached only when non-empty, so an empty reply keeps the values
        // cached earlier.
        if (bean.getCollege() != null && !bean.getCollege().isEmpty()) {
            ACache.get(getContext()).put("SCHOOLDATANAME", bean.getCollege());
        }
        if (bean.getMajor() != null && !bean.getMajor().isEmpty()) {
            ACache.get(getContext()).put("ENTER", bean.getMajor());
        }
        // Null avatar and nickname are stored as empty strings; a null mobile leaves the earlier
        // phone unchanged.
        SpUtils.setParam(getContext(), "headImg", bean.getAvatar() != null ? bean.getAvatar() : "");
        SpUtils.setParam(getContext(), "name", bean.getNickname() != null ? bean.getNickname() : "");
        SpUtils.setParam(getContext(), "look", bean.getId());
        if (bean.getMobile() != null) {
            SpUtils.setParam(getContext(), "phone", bean.getMobile());
        }
        // Both events are posted before the main screen starts, so screens already listening
        // refresh with the new login.
        EventBus.getDefault().post(new LoginEvent());
        EventBus.getDefault().post(new GoFragmentEvent(0));
        // The main screen opens and this one finishes, so back does not return to the login
        // screen.
        startActivity(MainActivity.newInstance(this));
        finish();
    }

    @Override
    public void onSucceedSaveBaseInfo() {
        // Read twice from the cache; the value is written only when it is non-empty.
        if (!AcacheData.getMajor(getContext()).isEmpty()) {
            ACache.get(getContext()).put("ENTER", AcacheData.getMajor(getContext()));
        }
    }

    @Override
    public void getError(Throwable e) {
    }
}
