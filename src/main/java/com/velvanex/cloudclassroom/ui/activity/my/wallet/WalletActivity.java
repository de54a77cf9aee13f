/*
 * Shows the wallet screen: initView asks the presenter for the balance, and the presenter answers
 * through getData, which stores the result in mData, fills the balance, password and bank-card
 * status views and may pop up one prompt dialog. Clicks on four rows lead to the bill, password,
 * bank-card or withdraw screens, or to login when SpUtils reports no login; three of those rows do
 * nothing until mData has arrived. EventBus events either close the screen or request the balance
 * again, which reruns getData with the same mData and mIsGo state.
 */
package com.velvanex.cloudclassroom.ui.activity.my.wallet;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.bar.TitleBar;
import com.velvanex.cloudclassroom.R;
import com.velvanex.cloudclassroom.base.BaseActivity;
import com.velvanex.cloudclassroom.mvp.interfaces.WalletView;
import com.velvanex.cloudclassroom.mvp.modle.event.WalletFinishEvent;
import com.velvanex.cloudclassroom.mvp.modle.event.WalletRefreshEvent;
import com.velvanex.cloudclassroom.mvp.modle.wallet.BalanceBean;
import com.velvanex.cloudclassroom.mvp.presenter.WalletPresent;
import com.velvanex.cloudclassroom.ui.activity.login.LoginActivity;
import com.velvanex.cloudclassroom.ui.activity.my.wallet.bank_card.AddBankCardActivity;
import com.velvanex.cloudclassroom.ui.activity.my.wallet.bank_card.MyBankCardActivity;
import com.velvanex.cloudclassroom.ui.activity.my.wallet.bill.BillActivity;
import com.velvanex.cloudclassroom.ui.activity.my.wallet.password.AuthenticationActivity;
import com.velvanex.cloudclassroom.ui.activity.my.wallet.password.SetPasswordActivity;
import com.velvanex.cloudclassroom.ui.activity.my.wallet.withdraw.WithdrawAcitivity;
import com.velvanex.cloudclassroom.utils.SpUtils;
import com.velvanex.cloudclassroom.utils.Utils;
import com.velvanex.cloudclassroom.widget.dialog.WalletPwDialog;

import org.greenrobot.eventbus.Subscribe;

/**
 *
 * @desc 我的钱包
 */

public class WalletActivity extends BaseActivity<WalletPresent>implements WalletView {
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.tv_money)
        TextView mTvMoney;
        @BindView(R.id.tv_binding)
        TextView mTvBinding;
        @BindView(R.id.iv_no_setPassword)
        ImageView mIvNoSetPassword;
        @BindView(R.id.tv_no_setPassword)
        TextView mTvNoSetPassword;
        @BindView(R.id.rl_withdraw)
        LinearLayout mRlWithdraw;
        /**
         * Set to true once the missing-password prompt has been shown, and while true the
         * bank-card prompt is skipped; nothing here sets it back to false, so later refreshes also
         * skip the card prompt.
         */
        private boolean mIsGo;


    /**
     * Only builds the explicit intent; the caller still has to start it.
     */
    public static Intent newInstate(Context context){
        Intent intent = new Intent(context,WalletActivity.class);
        return intent;
    }
    @Override
    protected WalletPresent initPresenter() {
        return new WalletPresent(this,this);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_wallet;
    }

    @Override
    protected void initView() {
        titleBar.setTitle("我的钱包");
        // The request's result arrives later through getData or getError, not as a return value.
        getPresenter().getBalance();
    }

    @Override
    protected void initData() {

    }
    /**
     * Stays null until the first getData call; until then the password, card and withdraw clicks
     * do nothing, even when logged out.
     */
    private BalanceBean mData;

    @OnClick({R.id.ll_set_password, R.id.rl_every_day, R.id.rl_sat,R.id.rl_withdraw})
    public void onClickItem(View view) {
        // Read again on every click, so a login made on another screen counts as soon as the user
        // returns.
        boolean mISlogin = SpUtils.isLogin(getContext());

        switch (view.getId()) {
            case R.id.rl_every_day://每日获取
                if (mISlogin) {
                    startActivity(BillActivity.newInstate(getContext()));
                }else {
                    startActivity(LoginActivity.newInState(getContext()));
                }

                break;
            case R.id.ll_set_password://设置密码
                if (mISlogin) {
                    if (mData!=null){
                        // A value of 0 is what getData labels as no password set; that case goes
                        // to the authentication screen, and any other value opens
                        // SetPasswordActivity with mode 2.
                        if (mData.getIsWalletPwd()==0){
                            startActivity(AuthenticationActivity.newInstate(this));
                        }else{
                            startActivity(SetPasswordActivity.newInstate(getContext(), 2));
                        }

                    }

                }else {
                    startActivity(LoginActivity.newInState(getContext()));
                }

                break;
            case R.id.rl_sat://添加绑定
                if (mISlogin) {
                    if (mData != null) {
                        // 0 is shown as not bound by getData, so it opens the add-card screen with
                        // argument 1; otherwise the existing card list opens.
                        if (mData.getIsBankCard() == 0) {
                            startActivity(AddBankCardActivity.newInstate(getContext(), 1));
                        } else {
                            startActivity(MyBankCardActivity.newInstate(getContext()));
                        }
                    }
                } else {
                    startActivity(LoginActivity.newInState(getContext()));
                }
                break;
            case R.id.rl_withdraw://提现
                // Unlike the other rows, the login check sits inside the card check, so an unbound
                // card shows the dialog even when logged out.
                if (mData!=null){
                    if (mData.getIsBankCard()==0){
                        WalletPwDialog dialog = new WalletPwDialog(this, "未绑定银行卡，是否马上去绑定？", "暂不绑定", "去绑定");
                        dialog.getOnclick(new WalletPwDialog.getOnclick() {
                            @Override
                            public void getOnclick(int i) {
                                // mISlogin is the value captured at click time; when logged out,
                                // any dialog choice leads to login, and when logged in only choice
                                // 2 opens the add-card screen.
                                if (mISlogin) {
                                    if (i == 2) {
                                        startActivity(AddBankCardActivity.newInstate(WalletActivity.this, 1));
                                    }
                                } else {
                                    startActivity(LoginActivity.newInState(getContext()));
                                }
                            }
                        });
                        dialog.show();
                    }else{
                        if (mISlogin) {
                            startActivity(WithdrawAcitivity.newInstance(this));
                        }else{
                            startActivity(LoginActivity.newInState(getContext()));
                        }

                    }
                }



                break;

            default:
                break;
        }
    }

    @Override
    public void getData(BalanceBean data) {
        mData = data;
        // mData is kept even when the balance is null, but then only "0.00" is shown and the
        // status texts and prompts are left unchanged.
        if (data.getBalance() != null){
            // Float.valueOf throws NumberFormatException if the balance string is not a number.
            mTvMoney.setText(Utils.setMoneyFormat(Float.valueOf(data.getBalance())));

            // The password check runs before the card check so mIsGo is already set when it is
            // read below; a wallet lacking both gets only the password prompt.
            if (data.getIsWalletPwd()==0){
                mIsGo=true;
                mIvNoSetPassword.setVisibility(View.VISIBLE);
                mTvNoSetPassword.setText("未设置");
                WalletPwDialog dialog = new WalletPwDialog(this, "未设置钱包密码，是否马上去设置？", "暂不设置", "去设置");
                dialog.getOnclick(new WalletPwDialog.getOnclick() {
                    @Override
                    public void getOnclick(int i) {
                        if (i == 2) {
                            startActivity(AuthenticationActivity.newInstate(WalletActivity.this));
                        }
                    }
                });
                dialog.show();

            }else{
                mIvNoSetPassword.setVisibility(View.GONE);
                mTvNoSetPassword.setText("已设置");
            }
            if (data.getIsBankCard()==0){//未绑定银行卡
                if (!mIsGo){
                    WalletPwDialog dialog = new WalletPwDialog(this, "未绑定银行卡，是否马上去绑定？", "暂不绑定", "去绑定");
                    dialog.getOnclick(new WalletPwDialog.getOnclick() {
                        @Override
                        public void getOnclick(int i) {
                            if (i == 2) {
                                startActivity(AddBankCardActivity.newInstate(WalletActivity.this, 1));
                            }
                        }
                    });
                    dialog.show();
                }
                mTvBinding.setText("未绑定");
            }else{
                mTvBinding.setText("已绑定");
            }
        }else{
            mTvMoney.setText("0.00");
        }

    }

    @Override
    public void getError(Throwable e) {

    }
    @Subscribe
    public void getEvent(WalletFinishEvent event){
        finish();
    }

    @Subscribe
    public void getEvent(WalletRefreshEvent event){
        getPresenter().getBalance();
    }
}
