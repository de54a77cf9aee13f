/*
 * Runs the second step of setting the wallet password: the user re-enters six digits, and the
 * first entry is sent to the presenter together with the second. newInstate packs the first entry,
 * and initView reads it back, focuses the grid after a delay and registers this screen as the
 * change listener. onTextChanged keeps numberLength and nextPassword current and restyles the
 * confirm button. onclick reads those two fields and submits only at six digits. The presenter
 * reports success through getSucceedSet, which posts WalletFinishEvent, opens WalletActivity and
 * closes this screen.
 */
package com.velvanex.cloudclassroom.ui.activity.my.wallet.password;

import android.content.Context;
import android.content.Intent;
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
import com.velvanex.cloudclassroom.ui.activity.my.wallet.WalletActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * Second step of setting the wallet password. The user types six digits again, and both the first
 * and second entries go to the presenter as typed.
 */
public class SetPasswordAgainActivity extends BaseActivity<WalletSetPasswordPrensent> implements GridPasswordView.OnPasswordChangedListener,WalletSetPasswordView {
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
    TextView tvForgetPw;
    /**
     * Length of the latest text from onTextChanged; it stays 0 until the first change, so tapping
     * confirm before typing only shows a toast.
     */
    private int numberLength;
    /**
     * Latest second entry; it is null until the first change, but onclick sends it only after a
     * length of six has been recorded.
     */
    private String nextPassword;
    private String mNewPassword;

    /**
     * The first entry travels as a string extra under "firstPassword", so its leading zeros stay.
     * initView reads it back and gets null when the extra is absent.
     */
    public static Intent newInstate(Context context, String firstPassword) {
        Intent intent = new Intent(context, SetPasswordAgainActivity.class);
        intent.putExtra("firstPassword", firstPassword);
       return intent;

    }

    @Override
    protected WalletSetPasswordPrensent initPresenter() {

        return new WalletSetPasswordPrensent(this,this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_password;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        titleBar.setTitle("确认钱包密码");
        mTvContent.setText("确认");
        setKeyboard();
        tvForgetPw.setVisibility(View.GONE);
        // If the extra was not put, this is null and that value is what gets sent as the first
        // password.
        mNewPassword = getIntent().getStringExtra("firstPassword");
        mGpd.setOnPasswordChangedListener(this);
    }
    /**
     * Posting to a main-thread Handler makes the focus request run half a second after initView
     * returns rather than during it.
     */
    private void setKeyboard() {
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {
                mGpd.forceInputViewGetFocus();
            }
        }, 500);
    }
    @Override
    public void onTextChanged(String psw) {
        nextPassword = psw;
        numberLength = psw.length();
        // Only the look changes with the length; the button stays clickable at any length, and
        // onclick does the real gating.
        if (psw.length()==6){
            llGoCourse.setBackgroundResource(R.drawable.shape_bg_but);
            mTvContent.setTextColor(getResources().getColor(R.color.white));
        }else{
            llGoCourse.setBackgroundResource(R.drawable.shape_bg_pass_but_un);
            mTvContent.setTextColor(getResources().getColor(R.color.color_FF666666));
        }
    }

    /**
     * Nothing happens on completion here; submission happens only through the confirm button.
     */
    @Override
    public void onInputFinish(String psw) {

    }
    @OnClick({R.id.ll_ok})
    public void onclick(View view){
        switch (view.getId()){
            case R.id.ll_ok:
                // For example, four digits give numberLength 4, so the toast shows and the
                // presenter is not called.
                if (numberLength==6){
                    getPresenter().getSetPassword(mNewPassword,nextPassword);
                }else{
                    ToastUtils.show("请输入完整密码");
                }
                break;
        }
    }
    @Override
    public void getSucceedSet() {

        //完成跳转
        EventBus.getDefault().post(new WalletFinishEvent());
        startActivity(WalletActivity.newInstate(getContext()));
        finish();
    }

    @Override
    public void getOldPwdSucceed() {

    }

    /**
     * Failures are ignored here, so the screen stays as it was with no message.
     */
    @Override
    public void getError(Throwable error) {

    }
}
