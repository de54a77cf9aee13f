/*
 * Fetches the wallet balance through MyModule and hands it to the WalletView. Status 1 passes the
 * BalanceBean on, 0 toasts the server message, and any other code goes to
 * LoginOutUtils.getCodeMasg; network failures only toast and run no view method.
 */
package com.velvanex.cloudclassroom.mvp.presenter;

import android.app.Activity;

import com.hjq.toast.ToastUtils;
import com.velvanex.cloudclassroom.mvp.interfaces.WalletView;
import com.velvanex.cloudclassroom.mvp.modle.wallet.BalanceBean;
import com.velvanex.cloudclassroom.mvp.module.MyModule;
import com.velvanex.cloudclassroom.utils.LogUtil;
import com.velvanex.cloudclassroom.utils.LoginOutUtils;
import com.youyan.gear.base.mvp.MvpPresenter;
import com.youyan.net.ProgressObserver;
import com.youyan.net.interfaces.OnExceptionListener;
import com.youyan.net.interfaces.OnSuccessListener;
import com.youyan.net.model.HttpResponse;

public class WalletPresent extends MvpPresenter<WalletView> {



    /**
     * Created once from the constructor's Activity and used only by getBalance.
     */
    private MyModule myModule;
    public WalletPresent(Activity ac, WalletView view) {
        super(ac, view);

        this.myModule = new MyModule(ac);

    }


    /**
     * Sends no parameters beyond the Context given to the module; each call starts a new request
     * with its own observer, so repeated calls each report separately.
     */
    public void getBalance() {
        ProgressObserver<HttpResponse<BalanceBean>> subscriber = new ProgressObserver<HttpResponse<BalanceBean>>(getContext());
        subscriber.addOnSucceedListener(new OnSuccessListener<HttpResponse<BalanceBean>>() {
            @Override
            public void onSuccess(HttpResponse<BalanceBean> data) {
                LogUtil.i("我成功了" + data.getStatus());
                if (data.getStatus() == 1) {
                    BalanceBean list = data.getData();
                    getView().getData(list);
                } else if(data.getStatus() == 0){
                    ToastUtils.show(data.getMsg());
                }else {
                    LoginOutUtils.getInstance().getCodeMasg(getActivity(),data.getMsg(),data.getStatus());
                }
            }
        });

        subscriber.addOnExceptioListener(new OnExceptionListener() {
            @Override
            public void onError(Throwable ex) {
                toast(ex);
            }
        });

        addSubscription(myModule.getBalance(getContext()), subscriber);
    }

}
