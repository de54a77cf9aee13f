/*
 * Collects a new six-digit wallet password and passes it to SetPasswordAgainActivity. The grid
 * input is focused after a short delay, and the confirm row and forgot-password link are hidden.
 * onTextChanged reacts to each edit of the digits. When EventBus delivers a WalletFinishEvent, the
 * screen finishes. The WalletSetPasswordView callbacks and onInputFinish are left empty here.
 */
package com.velvanex.cloudclassroom.ui.activity.my.wallet.password;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.hjq.bar.TitleBar;
import com.jungly.gridpasswordview.GridPasswordView;
import com.velvanex.cloudclassroom.R;
import com.velvanex.cloudclassroom.base.BaseActivity;
import com.velvanex.cloudclassroom.mvp.interfaces.WalletSetPasswordView;
import com.velvanex.cloudclassroom.mvp.modle.event.WalletFinishEvent;
import com.velvanex.cloudclassroom.mvp.presenter.WalletSetPasswordPrensent;

import org.greenrobot.eventbus.Subscribe;

public class SetFristPasswordActivity extends BaseActivity<WalletSetPasswordPrensent> implements GridPasswordView.OnPasswordChangedListener, WalletSetPasswordView {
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

    private String newPassword;

    /**
     * No extras are added; AuthenticationActivity and SetPasswordActivity both open this screen
     * with this intent.
     */
    public static Intent newInstate(Context context) {
        Intent intent = new Intent(context, SetFristPasswordActivity.class);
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
        llGoCourse.setVisibility(View.GONE);
        titleBar.setTitle("设置钱包密码");
        setKeyboard();
        mTvForgetPw.setVisibility(View.GONE);
        mGpd.setOnPasswordChangedListener(this);
    }

    private void setKeyboard() {
        // Focuses the grid 500 ms later rather than inline, on a Handler bound to the thread that
        // runs initView.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                mGpd.forceInputViewGetFocus();
            }

        }, 500);
    }


    @Override
    public void getError(Throwable e) {

    }

    @Override
    public void onInputFinish(String s) {

    }

    @Override
    public void onTextChanged(String newPassword) {
        // The six digits are passed on as typed. This activity is not finished here; it stays
        // open until a WalletFinishEvent arrives.
        if (newPassword.length() == 6) {
            this.newPassword = newPassword;
            llGoCourse.setBackgroundResource(R.drawable.shape_bg_but);
            mTvContent.setTextColor(getResources().getColor(R.color.white));
            // The launch happens on each edit that reaches six characters. Deleting a digit and
            // typing it again starts SetPasswordAgainActivity once more with the new digits.
            startActivity(SetPasswordAgainActivity.newInstate(getContext(), this.newPassword));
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

    }

    /**
     * EventBus invokes this when a WalletFinishEvent is posted, so code elsewhere can close this
     * screen. Delivery requires this instance to be registered with the bus.
     */
    @Subscribe
    public void getEvent(WalletFinishEvent event) {
        finish();
    }
}
