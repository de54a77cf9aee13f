/*
 * Binds a bank card and lists the user's existing cards, using the server's status codes to decide
 * what the screen and the user see. Each public method builds a ProgressObserver and attaches
 * success and error listeners. It then subscribes that observer to a request from MyModule or
 * UserModule, so results reach AddBankCardView only through those listeners. Requesting a
 * verification code first checks the phone number the view holds. If the check fails, no request
 * is sent.
 */
package com.velvanex.cloudclassroom.mvp.presenter;

import android.app.Activity;

import com.hjq.toast.ToastUtils;
import com.velvanex.cloudclassroom.mvp.interfaces.AddBankCardView;
import com.velvanex.cloudclassroom.mvp.modle.wallet.MyWalletListBean;
import com.velvanex.cloudclassroom.mvp.module.MyModule;
import com.velvanex.cloudclassroom.mvp.module.UserModule;
import com.velvanex.cloudclassroom.support.net.HttpRequestMap;
import com.velvanex.cloudclassroom.utils.LogUtil;
import com.velvanex.cloudclassroom.utils.LoginOutUtils;
import com.youyan.gear.base.mvp.MvpPresenter;
import com.youyan.net.ProgressObserver;
import com.youyan.net.interfaces.OnExceptionListener;
import com.youyan.net.interfaces.OnSuccessListener;
import com.youyan.net.model.HttpResponse;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**

 * 添加银行卡

 */
public class AddBankCardPrensent extends MvpPresenter<AddBankCardView> {

    private MyModule myModule;
    private UserModule userModule;

    /**
     * Both modules are built from the same activity that the base presenter receives, so their
     * requests run against that screen's context.
     */
    public AddBankCardPrensent(Activity activity, AddBankCardView view) {
        super(activity, view);
        myModule = new MyModule(activity);
        userModule = new UserModule(activity);
    }

    //银行卡
    public void getMyBankCard() {

        ProgressObserver<ArrayList<MyWalletListBean>> observer = new ProgressObserver<>(getContext());
        observer.addOnSucceedListener(new OnSuccessListener<ArrayList<MyWalletListBean>>() {
            @Override
            public void onSuccess(ArrayList<MyWalletListBean> data) {
                // The list goes to the view as the server returned it; an empty list is passed
                // through unchanged.
                getView().getDataList(data);
            }
        });
        observer.addOnExceptioListener(new OnExceptionListener() {
            @Override
            public void onError(Throwable e) {
                toast(e);
            }
        });
        // The bank list needs no parameters beyond the context; failures only raise a toast and
        // the view gets no callback.
        addSubscription(myModule.getBankList(getContext()), observer);
    }


    //绑定银行卡
    public void bankCard(int bankId,String bankName,String accoun,String accountName,String idCard,String mobile,String code){
        ProgressObserver<HttpResponse<Object>> observer = new ProgressObserver<>(getContext());
        observer.addOnSucceedListener(new OnSuccessListener<HttpResponse<Object>>() {
            @Override
            public void onSuccess(HttpResponse<Object> data) {
                LogUtil.i("我成功了"+data.getStatus());
                // Status 1 tells the view the binding succeeded before showing the server message.
                // Status 0 only shows the message. Any other status, for example -1, is passed
                // with its message to LoginOutUtils.getCodeMasg.
                if (data.getStatus()==1){
                    getView().getBindingSucceed();
                    toastShow(data.getMsg());
                }else if (data.getStatus()==0){
                    toastShow(data.getMsg());
                }else {
                    LoginOutUtils.getInstance().getCodeMasg(getActivity(),data.getMsg(),data.getStatus());
                }
            }
        });
        observer.addOnExceptioListener(new OnExceptionListener() {
            @Override
            public void onError(Throwable e) {
                toast(e);
            }
        });
        // Keys must match the server's field names. The code is sent as the text the user typed.
        HttpRequestMap httpRequestMap = new HttpRequestMap();
        httpRequestMap.put("bank_id",bankId);
        httpRequestMap.put("bank_name",bankName);
        httpRequestMap.put("account",accoun);
        httpRequestMap.put("account_name",accountName);
        httpRequestMap.put("id_card",idCard);
        httpRequestMap.put("mobile",mobile);
        httpRequestMap.put("code",code);
        addSubscription(myModule.bankCard(getContext(),httpRequestMap),observer);
    }

    public void toastShow(String message){
        // Prefixing with an empty string turns a null message into the text "null" rather than
        // passing null to the toast.
        ToastUtils.show(""+message);
    }

    //获取验证码
    public void getCode(int type) {

        // checkPhone has already shown the error on the view when it returns false, so this only
        // stops the request.
        if (!checkPhone()) {
            return;
        }

        ProgressObserver<HttpResponse<Object>> observer = new ProgressObserver<>(getActivity());
        observer.addOnExceptioListener(new OnExceptionListener() {
            @Override
            public void onError(Throwable e) {
                toast(e);
            }
        });
        observer.addOnSucceedListener(new OnSuccessListener<HttpResponse<Object>>() {
            @Override
            public void onSuccess(HttpResponse<Object> data) {
                // Unlike bankCard, every status other than 1 just shows the message, with no
                // LoginOutUtils handling.
                if (data.getStatus()==1){
                    getView().getcodeSucces();
                    toastShow(data.getMsg());
                }else {
                    toastShow(data.getMsg());
                }

            }
        });
        HttpRequestMap httpRequestMap = new HttpRequestMap();
        // The phone is read from the view again here, after checkPhone validated its own read of
        // it.
        httpRequestMap.put("mobile", getView().getPhone());
        httpRequestMap.put("type",type);
        addSubscription(userModule.getCode(httpRequestMap), observer);
    }
    //判断手机号
    private boolean checkPhone() {

        boolean flag = false;
        Pattern pattern;
        String phone = getView().getPhone();
        if (phone == null) {
            flag = false;
        } else {
            // Accepts exactly 11 digits: a leading 1, then a digit from 3 to 9, then nine more
            // digits. A number whose second digit is 2, or one with 10 digits, fails.
            pattern = Pattern.compile("^1(3|4|5|6|7|8|9)\\d{9}$");
            Matcher matcher = pattern.matcher(phone);
            flag = matcher.matches();
        }

        if (!flag) {
            getView().showPhoneError("请输入正确的手机号码");
            return false;
        }
        return true;
    }
}
