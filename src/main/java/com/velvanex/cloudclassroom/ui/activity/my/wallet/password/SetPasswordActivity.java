/*
 * Asks for the wallet password in one of two modes chosen by the "type" extra. Type 1 titles the
 * screen for setting a password and hides the forgot link; any other value asks for the old
 * password and shows an underlined forgot link. onTextChanged records the current digit count and,
 * at six digits, stores the digits and restyles the confirm row. A confirm tap with six digits in
 * type 2 sends them to verifyOldPwd, and getOldPwdSucceed then opens SetFristPasswordActivity and
 * finishes. The forgot link opens AuthenticationActivity, and a WalletFinishEvent closes the
 * screen.
 */
package com.velvanex.cloudclassroom.ui.activity.my.wallet.password;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;
import com.jungly.gridpasswordview.GridPasswordView;
import com.velvanex.cloudclassroom.R;
import com.velvanex.cloudclassroom.base.BaseActivity;
import com.velvanex.cloudclassroom.mvp.interfaces.WalletSetPasswordView;
import com.velvanex.cloudclassroom.mvp.modle.event.WalletFinishEvent;
import com.velvanex.cloudclassroom.mvp.presenter.WalletSetPasswordPrensent;

import org.greenrobot.eventbus.Subscribe;

public class SetPasswordActivity extends BaseActivity<WalletSetPasswordPrensent> implements GridPasswordView.OnPasswordChangedListener, WalletSetPasswordView {
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.gpv)
    GridPasswordView mGpd;
    @BindView(R.id.ll_out)
    LinearLayout mLlOut;
    @BindView(R.id.ll_ok)
    LinearLayout llGoCourse;
    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.tv_forget_pw)
    TextView mTvForgetPw;
    @BindView(R.id.tv_psw_content)
    TextView mTvPswContent;

    private String newPassword;
    /**
     * Read from the "type" extra; it is -1 when the extra is absent, which falls into the
     * old-password branch.
     */
    private int mType;
    /**
     * Length of the latest input, updated on every edit. Confirm checks this rather than
     * newPassword, because newPassword keeps the last six-digit value even after digits are
     * deleted.
     */
    private int numberLength;

    public static Intent newInstate(Context context, int type) {
        Intent intent = new Intent(context, SetPasswordActivity.class);
        intent.putExtra("type", type);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_password;
    }

    @Override
    protected WalletSetPasswordPrensent initPresenter() {
        return new WalletSetPasswordPrensent(this, this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        mType = getIntent().getIntExtra("type", -1);
        if (mType == 1) {
            titleBar.setTitle("设置钱包密码");
            mTvForgetPw.setVisibility(View.GONE);
        } else {
            titleBar.setTitle("输入旧密码");
            mTvPswContent.setText(getResources().getString(R.string.the_old_wallet));
            mTvForgetPw.setVisibility(View.VISIBLE);
        }

        setKeyboard();
        //下划线
        mTvForgetPw.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        //抗锯齿
        mTvForgetPw.getPaint().setAntiAlias(true);
        mGpd.setOnPasswordChangedListener(this);
    }

    private void setKeyboard() {
        new Handler().postDelayed(new Runnable() {
            public void run() {
                mGpd.forceInputViewGetFocus();
            }

        }, 500);
    }


    @Override
    public void getError(Throwable e) {

    }

    @OnClick({R.id.ll_ok, R.id.tv_forget_pw})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.ll_ok:
                // With numberLength at 6, the last edit also stored newPassword, so the value sent
                // matches what is on screen. In type 1, a full password triggers nothing on
                // confirm.
                if (numberLength == 6) {
                    if (mType == 2) {
                        getPresenter().verifyOldPwd(newPassword);
                    }
                } else {
                    ToastUtils.show("请输入完整密码");
                }


                break;
            case R.id.tv_forget_pw:
                // The current screen stays open underneath; it is not finished here.
                startActivity(AuthenticationActivity.newInstate(this));
                break;

        }
    }


    @Override
    public void onInputFinish(String s) {

    }

    @Override
    public void onTextChanged(String newPassword) {
        numberLength = newPassword.length();
        if (newPassword.length() == 6) {
            this.newPassword = newPassword;
            llGoCourse.setBackgroundResource(R.drawable.shape_bg_but);
            mTvContent.setTextColor(getResources().getColor(R.color.white));
        } else {
            llGoCourse.setBackgroundResource(R.drawable.shape_bg_pass_but_un);
            mTvContent.setTextColor(getResources().getColor(R.color.color_FF666666));
        }
    }

    @Override
    public void getSucceedSet() {

    }

    @Override
    public void getOldPwdSucceed() {
        // Finishing here means back navigation from the new-password screen skips the old-password
        // entry.
        startActivity(SetFristPasswordActivity.newInstate(getContext()));
        finish();
    }

    @Subscribe
    public void getEvent(WalletFinishEvent event) {
        finish();
    }
}
