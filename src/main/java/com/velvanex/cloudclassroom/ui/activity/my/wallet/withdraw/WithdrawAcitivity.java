/*
 * Lets the user withdraw wallet money to a bound bank card. initView asks the presenter for the
 * balance, and getData stores it, shows it with a "withdraw all" span and requests the card if one
 * is bound. getBankData then sets mId. Each text change goes to the presenter and toggles the
 * confirm button. A confirm tap checks the card, the amount and the balance, then opens a password
 * dialog. The check runs in this order: verifyOldPwd, then getOldPwdSucceed, then getWithdraw,
 * then getWithdrawSuccess, which posts a refresh event, opens the progress screen and finishes.
 */
package com.velvanex.cloudclassroom.ui.activity.my.wallet.withdraw;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;
import com.velvanex.cloudclassroom.R;
import com.velvanex.cloudclassroom.base.BaseActivity;
import com.velvanex.cloudclassroom.mvp.interfaces.WithdrawView;
import com.velvanex.cloudclassroom.mvp.modle.event.WalletRefreshEvent;
import com.velvanex.cloudclassroom.mvp.modle.wallet.BalanceBean;
import com.velvanex.cloudclassroom.mvp.modle.wallet.MyWalletBean;
import com.velvanex.cloudclassroom.mvp.modle.wallet.WithdrawDeposit;
import com.velvanex.cloudclassroom.mvp.presenter.WithdrawPrensenter;
import com.velvanex.cloudclassroom.utils.LogUtil;
import com.velvanex.cloudclassroom.widget.dialog.WalletDepositDialog;
import com.velvanex.cloudclassroom.widget.dialog.WithdrawDialog;

import org.greenrobot.eventbus.EventBus;

public class WithdrawAcitivity extends BaseActivity<WithdrawPrensenter> implements TextWatcher,WithdrawView {
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.et_money)
    EditText mEtMoney;
    @BindView(R.id.ll_ok)
    LinearLayout llOk;
    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.iv_bank)
    ImageView mIvBank;
    @BindView(R.id.tv_bank_content)
    TextView mTvBankContent;
    @BindView(R.id.tv_balance)
    TextView mTvBalance;
    /**
     * -1 means no card has been loaded; only getBankData changes it, and confirm refuses to
     * continue while it is -1.
     */
    private int mId=-1;
    private BalanceBean bean;
    private String mContent;
    /**
     * Kept so onDestroy can dismiss it; each tap on the right icon replaces it with a new dialog.
     */
    private WithdrawDialog mWithdrawDialog;
    /**
     * Trimmed amount captured at the last confirm tap; getOldPwdSucceed submits this value, not
     * whatever the field holds later.
     */
    private String mMoney;
    /**
     * Balance string from getData; it is null until that callback arrives, and confirm treats null
     * or empty as too little balance.
     */
    private String mBalance;

    public static Intent newInstance(Context context) {
        return new Intent(context, WithdrawAcitivity.class);
    }

    @Override
    protected WithdrawPrensenter initPresenter() {
        return new WithdrawPrensenter(this,this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.acitivity_withdraw;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        titleBar.setTitle("申请提现");
        titleBar.setRightIcon(R.drawable.ic_more_withdraw);
        titleBar.setLeftTitle("取消");
        setKeyboard();
        titleBar.setLeftColor(getResources().getColor(R.color.black));
        titleBar.setBackgroundColor(getResources().getColor(R.color.color_EDEDED));
        mEtMoney.addTextChangedListener(this);
        // Starts disabled; onTextChanged enables it as soon as the field is non-empty.
        llOk.setEnabled(false);
        // The result arrives asynchronously in getData.
        getPresenter().getBalance();

        titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View view) {
                finish();
            }
            @Override
            public void onTitleClick(View view) { }
            @Override
            public void onRightClick(View view) {
                mWithdrawDialog = new WithdrawDialog(WithdrawAcitivity.this);
                mWithdrawDialog.OnclickItem(new WithdrawDialog.OnclickItem() {
                                                @Override
                                                public void Onclick(int position) {
                                                    // Only position 1 (the withdrawal record) does
                                                    // anything; any other position is ignored.
                                                    if (position==1){
                                                        //提现记录
                                                        startActivity(WithdrawalRecordActivity.newInstate(getContext()));
                                                    }
                                                }
                                            }

                );
                mWithdrawDialog.show();
            }
        });

    }
    /**
     * After one second, makes the field focusable, focuses it and asks for the soft keyboard
     * implicitly.
     */
    private void setKeyboard() {
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {
                mEtMoney.setFocusableInTouchMode(true);
                mEtMoney.setFocusable(true);
                mEtMoney.requestFocus();
                InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(mEtMoney, InputMethodManager.SHOW_IMPLICIT);
            }
        }, 1000);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Every change, including text set by getDataAllMoney, is handed to the presenter together
        // with the field.
        getPresenter().setEtData(s.toString(),mEtMoney);
        LogUtil.i("输出:"+s.toString()+"start:"+start+"before:"+before+"count:"+count+"线程状态:"+Thread.currentThread().getName());
        // Enabling depends only on length; whether the text is a number is checked at tap time.
        if (s.length()>0){
            llOk.setEnabled(true);
            llOk.setBackgroundResource(R.drawable.shape_bg_but);
            mTvContent.setTextColor(getResources().getColor(R.color.white));
        }else{
            llOk.setEnabled(false);
            llOk.setBackgroundResource(R.drawable.shape_bg_pass_but_un);
            mTvContent.setTextColor(getResources().getColor(R.color.color_FF666666));
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
    @OnClick({R.id.ll_go_bank,R.id.ll_ok})
    public void onClickItem(View view){
        switch (view.getId()){
            case R.id.ll_go_bank:
                break;
            case R.id.ll_ok:
                mMoney = mEtMoney.getText().toString().trim();
                // The checks run in this order: bound card, non-empty, parseable, at least 100,
                // not above balance; the first failure shows a toast and stops.
                if (mId==-1){
                    ToastUtils.show("请绑定银行卡");
                    return;
                }
                if (mMoney.isEmpty()){
                    ToastUtils.show("请输入要提的钱");
                    return;
                }
                //向下取整数
                int money;
                try {
                    // The amount is floored before comparing: "150.75" gives 150 and passes,
                    // "99.9" gives 99 and is rejected, and "abc" is caught as unparseable.
                    money = (int) (Math.floor(Float.valueOf(mMoney)));
                } catch (NumberFormatException e) {
                    ToastUtils.show("请输入要提的钱");
                    return;
                }
                if (money<100){
                    ToastUtils.show("请输入面值大于100");
                    return;
                }
                //输入大于总金额
                Double aDouble = Double.valueOf(mMoney);
                if (mBalance==null||mBalance.isEmpty()){
                    ToastUtils.show("提取金额大于可用余额");
                    return;
                }
                Double mBalanceDouble = Double.valueOf(mBalance);
              if (aDouble>mBalanceDouble){
                  ToastUtils.show("提取金额大于可用余额");
                  return;
              }
                //弹出密码框
                WalletDepositDialog depositDialog = new WalletDepositDialog(this, mMoney.replaceAll("^[0]+",""));
                depositDialog.getOnclick(new WalletDepositDialog.getOnclick() {
                    @Override
                    public void getOnclick(String psw) {
                        //请求验证密码是否成功
                        getPresenter().verifyOldPwd(psw);
                    }
                });
                depositDialog.show();
                break;
        }
    }

    @Override
    public void getData(BalanceBean bean) {
        this.bean = bean;
        // A value of 0 means no card; any other value triggers myBankCard, whose result comes back
        // in getBankData.
        int isBankCard = bean.getIsBankCard();
        //余额
        mBalance = bean.getBalance();
        if (mBalance!=null&&!mBalance.isEmpty()){
            // getSpanna builds the span from this text and the balance; LinkMovementMethod is what
            // lets clickable spans in a TextView react to taps.
            String moneyData = "钱包余额¥ " + mBalance+",全部提现";
            LogUtil.i("moneyData"+moneyData);
            SpannableString spanna = getPresenter().getSpanna(moneyData, mBalance);
            mTvBalance.setText(spanna);
            mTvBalance.setMovementMethod(LinkMovementMethod.getInstance());
        }
        if(isBankCard!=0){
            //如果绑定了 去找数据
            getPresenter().myBankCard();
        }
    }

    @Override
    public void getBankData(MyWalletBean bean) {
        // 银行卡数据
        mId = bean.getId();
        String code = bean.getCode();
        // The presenter maps the bank code to a drawable resource for the logo.
        int imgCode = getPresenter().getImgCode(code);
        mIvBank.setBackgroundResource(imgCode);
        mTvBankContent.setText(bean.getBankName());
    }
    /**
     * Failures are ignored here, so the screen stays as it was with no message.
     */
    @Override
    public void getError(Throwable error) {

    }

    @Override
    public void getWithdrawSuccess(WithdrawDeposit bean) {
        //提现成功
        EventBus.getDefault().post(new WalletRefreshEvent());
        startActivity(WithdrawalScheduleActivity.newInstance(getContext(),bean));
        finish();
    }

    /**
     * Sends the card id and the amount captured at the last confirm tap.
     */
    @Override
    public void getOldPwdSucceed() {
        //验证成功 调用申请提现接口
        getPresenter().getWithdraw(mId,mMoney);
    }

    @Override
    public void getDataAllMoney(String moneyLeft) {
        // setText also fires onTextChanged, so the button becomes enabled, and the selection puts
        // the cursor after the amount.
        mEtMoney.setText(moneyLeft);
        mEtMoney.setSelection(moneyLeft.length());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when the right icon was never tapped.
        if (mWithdrawDialog!=null){
            mWithdrawDialog.dismiss();
        }
    }
}
