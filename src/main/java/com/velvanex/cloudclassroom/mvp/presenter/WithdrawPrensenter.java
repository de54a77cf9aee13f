/*
 * Presenter for the withdrawal screen. It asks the server, through MyModule, for the available
 * balance, the bound bank card, a withdrawal and a check of the old payment password, and hands
 * each status-1 result to the matching WithdrawView callback. Every request pairs a
 * ProgressObserver with a MyModule call through addSubscription, and each success handler branches
 * on the response status in nearly the same way. It also builds the tappable withdraw-all span,
 * maps a bank code to its icon resource, and rewrites amounts typed with a leading dot.
 */
package com.velvanex.cloudclassroom.mvp.presenter;

import android.app.Activity;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.BackgroundColorSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;

import com.hjq.toast.ToastUtils;
import com.velvanex.cloudclassroom.R;
import com.velvanex.cloudclassroom.mvp.interfaces.WithdrawView;
import com.velvanex.cloudclassroom.mvp.modle.wallet.BalanceBean;
import com.velvanex.cloudclassroom.mvp.modle.wallet.MyWalletBean;
import com.velvanex.cloudclassroom.mvp.modle.wallet.WithdrawDeposit;
import com.velvanex.cloudclassroom.mvp.module.MyModule;
import com.velvanex.cloudclassroom.support.net.HttpRequestMap;
import com.velvanex.cloudclassroom.utils.LogUtil;
import com.velvanex.cloudclassroom.utils.LoginOutUtils;
import com.youyan.gear.base.mvp.MvpPresenter;
import com.youyan.net.ProgressObserver;
import com.youyan.net.interfaces.OnExceptionListener;
import com.youyan.net.interfaces.OnSuccessListener;
import com.youyan.net.model.HttpResponse;

public class WithdrawPrensenter extends MvpPresenter<WithdrawView> {
    private MyModule myModule;
    /**
     * Icon resources in the same order as dataContent. getImgCode returns data[i] for the i-th
     * name that matched, so both arrays must keep their 18 entries index-aligned.
     */
    private int[] data = {
            R.drawable.ic_abc
            , R.drawable.ic_bcm
            , R.drawable.ic_bjb
            , R.drawable.ic_boc
            , R.drawable.ic_ccb
            , R.drawable.ic_cib
            , R.drawable.ic_cmb
            , R.drawable.ic_cmbc
            , R.drawable.ic_gdb
            , R.drawable.ic_gzcb
            , R.drawable.ic_hxb
            , R.drawable.ic_icbc
            , R.drawable.ic_jtb
            , R.drawable.ic_pab
            , R.drawable.ic_psbc
            , R.drawable.ic_spdb
            , R.drawable.ic_xac
            , R.drawable.ic_zxb
    };
    /**
     * Names searched by getImgCode, where entry i names the icon at data[i]. Adding a bank means
     * adding to both arrays at the same index.
     */
    private String[] dataContent = {"ic_abc",
            "ic_bcm",
            "ic_bjb",
            "ic_boc",
            "ic_ccb",
            "ic_cib",
            "ic_cmb",
            "ic_cmbc",
            "ic_gdb",
            "ic_gzcb",
            "ic_hxb",
            "ic_icbc",
            "ic_jtb",
            "ic_pab",
            "ic_psbc",
            "ic_spdb",
            "ic_xac",
            "ic_zxb"};


    public WithdrawPrensenter(Activity activity, WithdrawView view) {
        super(activity, view);
        // One MyModule per presenter, built from the activity, supplies every request Observable
        // used below.
        this.myModule = new MyModule(activity);
    }

    //账户可用余额查询
    public void getBalance() {
        ProgressObserver<HttpResponse<BalanceBean>> dataObserver = new ProgressObserver<>(getContext());
        dataObserver.addOnSucceedListener(new OnSuccessListener<HttpResponse<BalanceBean>>() {
            @Override
            public void onSuccess(HttpResponse<BalanceBean> data) {
                LogUtil.i("我成功了" + data.getStatus());
                // Status 1 passes the balance to the view. Status 0 shows the server message as a
                // toast. Any other status goes to LoginOutUtils.getCodeMasg with the activity,
                // message and status.
                if (data.getStatus() == 1) {
                    BalanceBean balanceBean = data.getData();
                    getView().getData(balanceBean);
                } else {
                    if (data.getStatus() == 0) {
                        ToastUtils.show(data.getMsg());
                    } else {
                        LoginOutUtils.getInstance().getCodeMasg(getActivity(), data.getMsg(), data.getStatus());
                    }
                }
            }
        });
        dataObserver.addOnExceptioListener(new OnExceptionListener() {
            @Override
            public void onError(Throwable error) {
                // On a failed request the view receives no callback; only the base class toast is
                // shown.
                toast(error);
            }
        });
        // The listeners are attached before this line, so they are in place when the request is
        // subscribed to the observer.
        addSubscription(myModule.getBalance(getContext()), dataObserver);
    }

    //查看绑定银行卡
    public void myBankCard() {
        ProgressObserver<HttpResponse<MyWalletBean>> dataObserver = new ProgressObserver<>(getContext());
        dataObserver.addOnSucceedListener(new OnSuccessListener<HttpResponse<MyWalletBean>>() {
            @Override
            public void onSuccess(HttpResponse<MyWalletBean> data) {
                LogUtil.i("我成功了" + data.getStatus());
                if (data.getStatus() == 1) {
                    MyWalletBean myWalletBean = data.getData();
                    getView().getBankData(myWalletBean);
                } else {
                    // Unlike the other calls here, a status-0 reply is dropped with no toast,
                    // which leaves the view without any callback or message.
                    if (data.getStatus() != 0) {
                        LoginOutUtils.getInstance().getCodeMasg(getActivity(), data.getMsg(), data.getStatus());
                    }
                }
            }
        });
        dataObserver.addOnExceptioListener(new OnExceptionListener() {
            @Override
            public void onError(Throwable error) {
                toast(error);
            }
        });
        addSubscription(myModule.myBankCard(getContext()), dataObserver);
    }

    //提现
    public void getWithdraw(int id, String money) {
        ProgressObserver<HttpResponse<WithdrawDeposit>> dataObserver = new ProgressObserver<>(getContext());
        dataObserver.addOnSucceedListener(new OnSuccessListener<HttpResponse<WithdrawDeposit>>() {
            @Override
            public void onSuccess(HttpResponse<WithdrawDeposit> data) {
                LogUtil.i("我成功了" + data.getStatus());
                if (data.getStatus() == 1) {
                    WithdrawDeposit withdrawDeposit = data.getData();
                    getView().getWithdrawSuccess(withdrawDeposit);
                } else {
                    if (data.getStatus() == 0) {
                        ToastUtils.show(data.getMsg());
                    } else {
                        LoginOutUtils.getInstance().getCodeMasg(getActivity(), data.getMsg(), data.getStatus());
                    }
                }
            }
        });
        dataObserver.addOnExceptioListener(new OnExceptionListener() {
            @Override
            public void onError(Throwable error) {
                toast(error);
            }
        });
        HttpRequestMap httpRequestMap = new HttpRequestMap();
        // The account id and the amount string are sent exactly as given; no number parsing or
        // range check happens here.
        httpRequestMap.put("account_id", id);
        httpRequestMap.put("money", money);
        addSubscription(myModule.withdraw(getContext(), httpRequestMap), dataObserver);
    }

    //验证旧支付密码
    public void verifyOldPwd(String old_pwd) {
        ProgressObserver<HttpResponse<Object>> dataObserver = new ProgressObserver<>(getContext());
        dataObserver.addOnSucceedListener(new OnSuccessListener<HttpResponse<Object>>() {
            @Override
            public void onSuccess(HttpResponse<Object> data) {
                LogUtil.i("我成功了" + data.getStatus());
                if (data.getStatus() == 1) {
                    getView().getOldPwdSucceed();
                } else {
                    if (data.getStatus() == 0) {
                        // Status 0 shows a fixed wrong-password text instead of the server
                        // message. getOldPwdSucceed is the only signal the view gets for a match.
                        ToastUtils.show("密码错误");
                    } else {
                        LoginOutUtils.getInstance().getCodeMasg(getActivity(), data.getMsg(), data.getStatus());
                    }
                }
            }
        });
        dataObserver.addOnExceptioListener(new OnExceptionListener() {
            @Override
            public void onError(Throwable error) {
                toast(error);
            }
        });
        HttpRequestMap httpRequestMap = new HttpRequestMap();
        httpRequestMap.put("old_pwd", old_pwd);
        addSubscription(myModule.verifyOldPwd(getContext(), httpRequestMap), dataObserver);
    }

    /**
     * Makes the part of sT from its first 全 through its last 现 tappable, green on white, and
     * without underline. A tap hands the captured money to getView().getDataAllMoney. sT must
     * contain both characters with 全 first, or the span offsets are invalid.
     */
    public SpannableString getSpanna(String sT, final String money) {
        SpannableString ss = new SpannableString(sT);
        ss.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                getView().getDataAllMoney(money);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Only the underline is switched off here; the colors come from the two spans set
                // after this one over the same range.
                ds.setUnderlineText(false);
            }
        }, sT.indexOf("全"), sT.lastIndexOf("现") + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.appGreen)), sT.indexOf("全"), sT.lastIndexOf("现") + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new BackgroundColorSpan(getContext().getResources().getColor(R.color.white)), sT.indexOf("全"), sT.lastIndexOf("现") + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ss;
    }

    /**
     * 获取银行代码对应的图片
     *
     * @param code 银行代码
     * @return 图片id
     */
    public int getImgCode(String code) {
        // Returns the icon of the first name that contains code. For example, code "cmb" matches
        // "ic_cmb" at index 6 before it reaches "ic_cmbc", while "cmbc" skips index 6 and returns
        // data[7].
        for (int i = 0; i < dataContent.length; i++) {
            if (dataContent[i].contains(code)) {
                return data[i];
            }
        }
        // An unmatched code such as "xyz" falls back to data[0], the first icon, rather than
        // failing.
        return data[0];
    }

    public void setEtData(String Content, EditText editText) {
        // Only input that begins with a dot is rewritten. For example, ".5" becomes "0.5" and the
        // cursor moves to index 3, the end, so typing continues after it. Any other input is left
        // unchanged.
        if (Content.startsWith(".")) {
            String s = Content.replace(".", "0.");
            editText.setText(s);
            editText.setSelection(s.length());
        }
    }
}
