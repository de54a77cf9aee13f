/*
 * Shows the user's bound bank card and lets the title bar's right action unbind it. initView asks
 * MyBankCardPrensent for the card; getData fills the views, stores the bank code and card id, sets
 * the card image and then requests local color data. getLocalityCardData matches that data against
 * the stored code to paint a gradient background. Unbinding uses the stored id and, on success,
 * posts WalletRefreshEvent and closes the screen.
 */
package com.velvanex.cloudclassroom.ui.activity.my.wallet.bank_card;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.hjq.bar.TitleBar;
import com.velvanex.cloudclassroom.R;
import com.velvanex.cloudclassroom.base.BaseActivity;
import com.velvanex.cloudclassroom.mvp.interfaces.MyBankCardView;
import com.velvanex.cloudclassroom.mvp.modle.event.WalletRefreshEvent;
import com.velvanex.cloudclassroom.mvp.modle.wallet.BankCard;
import com.velvanex.cloudclassroom.mvp.modle.wallet.BankOutCard;
import com.velvanex.cloudclassroom.mvp.modle.wallet.MyWalletBean;
import com.velvanex.cloudclassroom.mvp.presenter.MyBankCardPrensent;
import com.velvanex.cloudclassroom.utils.LogUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MyBankCardActivity extends BaseActivity<MyBankCardPrensent> implements MyBankCardView {
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.tv_bank_name)
    TextView mTvBankName;
    @BindView(R.id.tv_bank_number)
    TextView mTvBankNumber;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_opening_bank)
    TextView mTvOpeningBank;
    @BindView(R.id.iv_bg_bank)
    ImageView mIvBgBank;//银行背景图
    @BindView(R.id.rl_bank_bg)
    RelativeLayout mRlBankBg;

    /**
     * Bank code taken from the card data in getData and compared with each BankCard's getBankCid
     * in getLocalityCardData, so the color lookup depends on getData having run first.
     */
    private String mCode;
    /**
     * Card id passed to unbindCard; it stays 0 until getData runs with a non-null bean.
     */
    private int mId;

    public static Intent newInstate(Context context) {
        Intent intent = new Intent(context, MyBankCardActivity.class);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_bank_card;
    }

    @Override
    protected MyBankCardPrensent initPresenter() {
        return new MyBankCardPrensent(this, this);
    }

    @Override
    protected void initView() {
        titleBar.setTitle("我的银行卡");
        titleBar.setRightTitle("解除绑定");
        getPresenter().myBankCard();
    }

    @Override
    protected void initData() {

    }

    @Override
    public void getData(MyWalletBean bean) {
        // A null bean leaves the layout's default texts and skips both the image and the color
        // requests.
        if (bean != null) {
            mTvBankName.setText(bean.getBankName());
            //只显示卡号后四位
            int length = bean.getAccount().length();
            // Keeps the last four characters, e.g. "1234567890" is shown as "7890".
            String s = bean.getAccount().substring(length - 4, length);
            LogUtil.i("截取数据:" + s);
            mTvBankNumber.setText(s);
            if (bean.getAccountName() != null) {
                //隐藏持卡人姓名的第一个字
                if (bean.getAccountName().length() > 1) {
                    String name = bean.getAccountName().substring(1, bean.getAccountName().length());
                    mTvName.setText("*" + name);
                } else {
                    mTvName.setText(bean.getAccountName());
                }
            }

            mTvOpeningBank.setText(bean.getBankName());
            mCode = bean.getCode();
            mId = bean.getId();
            // The presenter maps the bank code to a drawable resource used as the card image.
            int image = getPresenter().getImage(mCode);
            mIvBgBank.setBackgroundResource(image);
            // Requested only after mCode is set, because the reply in getLocalityCardData compares
            // entries against it.
            getPresenter().getDataPlace();
        }
    }

    @SuppressLint("WrongConstant")
    @Override
    public void getLocalityCardData(BankOutCard bankOutCard) {
        List<BankCard> bank = bankOutCard.getBank();
        // Only entries whose bank id equals mCode change the background; with no match the
        // background stays as it was.
        for (int i = 0; i < bank.size(); i++) {
            if (bank.get(i).getBankCid().equals(mCode)) {
                String startColor = bank.get(i).getBankBgColorStart();
                String endColor = bank.get(i).getBankBgColorEnd();
                // Both colors are parsed here, before any UI work, and the runnable below captures
                // the finished int array.
                int colors[] = {Color.parseColor(startColor), Color.parseColor(endColor)};
                LogUtil.i("开始颜色:" + startColor + "结束颜色:" + endColor);
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // The drawable is built and applied inside runOnUiThread, so the view
                        // change happens on the main thread.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                LogUtil.i("getLocalityCardData线程状态:" + Thread.currentThread().getName());
                                GradientDrawable drawable = new GradientDrawable();
                                //设置渐变的方向和颜色数组
                                drawable.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
                                drawable.setColors(colors);
                                //设置圆角的大小
                                drawable.setCornerRadius(25.0f);
                                //设置渐变的类型
                                drawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
                                //设置背景为以上圆角颜色
                                mRlBankBg.setBackground(drawable);
                            }
                        });
                    }
                }).start();
            }
        }
    }

    @Override
    public void unbindCardSucceed() {//解绑成功
        EventBus.getDefault().post(new WalletRefreshEvent());
        finish();
    }

    @Override
    public void getError(Throwable t) {

    }

    /**
     * Runs the parent's handling first, then asks the presenter to unbind the card whose id
     * getData stored.
     */
    @Override
    public void onRightClick(View view) {
        super.onRightClick(view);
        LogUtil.i("onRightClick");
        getPresenter().unbindCard(mId);
    }
}
