/*
 * Backs the bank-card screen. It fetches the user's cards from the server, asks the server to
 * unbind one, loads a bank list bundled in the app's assets, and maps an image name to a drawable.
 * Each network call builds a ProgressObserver, attaches success and error listeners, and hands the
 * observer together with the MyModule request to addSubscription. Results reach the screen through
 * MyBankCardView callbacks. The asset load runs on ThreadHelper's executor, and getImage relies on
 * dataImg and dataImgName being kept in the same order.
 */
package com.velvanex.cloudclassroom.mvp.presenter;

import android.app.Activity;
import android.content.res.AssetManager;

import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.velvanex.cloudclassroom.R;
import com.velvanex.cloudclassroom.mvp.interfaces.MyBankCardView;
import com.velvanex.cloudclassroom.mvp.modle.wallet.BankOutCard;
import com.velvanex.cloudclassroom.mvp.modle.wallet.MyWalletBean;
import com.velvanex.cloudclassroom.mvp.module.MyModule;
import com.velvanex.cloudclassroom.support.net.HttpRequestMap;
import com.velvanex.cloudclassroom.utils.LogUtil;
import com.velvanex.cloudclassroom.utils.LoginOutUtils;
import com.velvanex.cloudclassroom.utils.ThreadHelper;
import com.youyan.gear.base.mvp.MvpPresenter;
import com.youyan.net.ProgressObserver;
import com.youyan.net.interfaces.OnExceptionListener;
import com.youyan.net.interfaces.OnSuccessListener;
import com.youyan.net.model.HttpResponse;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class MyBankCardPrensent extends MvpPresenter<MyBankCardView> {

    private MyModule myModule;

    /**
     * Drawable ids returned by getImage. Entry i must be the resource named at dataImgName[i], so
     * both 18-entry arrays must be edited together and kept in the same order.
     */
    private int dataImg[] = new int[]{

            R.drawable.bg_big_abc,   //农业银行
            R.drawable.bg_big_bcm,   //交通银行
            R.drawable.bg_big_bjb,   //北京银行
            R.drawable.bg_big_boc,   //中国银行
            R.drawable.bg_big_ccb,   //建设银行
            R.drawable.bg_big_cib,   //兴业银行
            R.drawable.bg_big_cmb,   //招商银行
            R.drawable.bg_big_cmbc,  //民生银行
            R.drawable.bg_big_gdb,   //广发银行
            R.drawable.bg_big_gzcb,  //广州银行
            R.drawable.bg_big_hxb,   //华夏银行

            R.drawable.bg_big_icbc,  //工商银行
            R.drawable.bg_big_jtb,   //交通银行
            R.drawable.bg_big_psbc,  //邮政储蓄
            R.drawable.bg_big_spdb,  //浦发银行
            R.drawable.bg_big_xac,   //西安银行
            R.drawable.bg_big_zxb,   //中信银行

            R.drawable.ic_big_pab,   //平安银行
    };


    private String[] dataImgName = new String[]{

            "bg_big_abc",   //农业银行
            "bg_big_bcm",   //交通银行
            "bg_big_bjb",   //北京银行
            "bg_big_boc",   //中国银行
            "bg_big_ccb",   //建设银行
            "bg_big_cib",   //兴业银行
            "bg_big_cmb",   //招商银行
            "bg_big_cmbc",  //民生银行
            "bg_big_gdb",   //广发银行
            "bg_big_gzcb",  //广州银行
            "bg_big_hxb",   //华夏银行

            "bg_big_icbc",  //工商银行
            "bg_big_jtb",   //交通银行
            "bg_big_psbc",  //邮政储蓄
            "bg_big_spdb",  //浦发银行
            "bg_big_xac",   //西安银行
            "bg_big_zxb",   //中信银行

            "ic_big_pab",   //平安银行
    };

    public MyBankCardPrensent(Activity context, MyBankCardView view) {
        super(context, view);
        myModule = new MyModule(context);
    }

    /**
     * 我的银行卡
     */
    public void myBankCard() {
        ProgressObserver progressObserver = new ProgressObserver<HttpResponse<MyWalletBean>>(getContext());
        progressObserver.addOnSucceedListener(new OnSuccessListener<HttpResponse<MyWalletBean>>() {
            @Override
            public void onSuccess(HttpResponse<MyWalletBean> result) {
                LogUtil.i("我成功了" + result.getStatus());
                // Status 1 sends the card data to the view and status 0 is dropped silently. Any
                // other status goes to LoginOutUtils with the server's message and code.
                if (result.getStatus() == 1) {
                    MyWalletBean data = result.getData();
                    getView().getData(data);
                } else if (result.getStatus() != 0) {

                    LoginOutUtils.getInstance().getCodeMasg(getActivity(), result.getMsg(), result.getStatus());
                }

            }
        });
        progressObserver.addOnExceptioListener(new OnExceptionListener() {
            @Override
            public void onError(Throwable e) {
                // Errors only produce a toast; the view gets no callback.
                toast(e);
            }
        });

        addSubscription(myModule.myBankCard(getContext()), progressObserver);
    }


    /**
     * 解除绑定的银行卡
     *
     * @param account_id
     */
    public void unbindCard(int account_id) {
        ProgressObserver<HttpResponse<Object>> progressObserver = new ProgressObserver<HttpResponse<Object>>(getContext());
        progressObserver.addOnSucceedListener(new OnSuccessListener<HttpResponse<Object>>() {
            @Override
            public void onSuccess(HttpResponse<Object> result) {
                LogUtil.i("我成功了" + result.getStatus());
                // Status 1 shows the server message and calls unbindCardSucceed, while status 0
                // shows only the message. Other statuses go to LoginOutUtils.
                if (result.getStatus() == 1) {
                    ToastUtils.show(result.getMsg());
                    getView().unbindCardSucceed();
                } else if (result.getStatus() == 0) {
                    ToastUtils.show(result.getMsg());
                } else {
                    LoginOutUtils.getInstance().getCodeMasg(getActivity(), result.getMsg(), result.getStatus());
                }
            }
        });
        progressObserver.addOnExceptioListener(new OnExceptionListener() {
            @Override
            public void onError(Throwable e) {
                toast(e);
            }
        });
        HttpRequestMap map = new HttpRequestMap();
        // The card is identified to the server only by this key; for example, unbindCard(42) sends
        // account_id=42.
        map.put("account_id", account_id);
        addSubscription(myModule.unbindCard(getContext(), map), progressObserver);
    }


    /**
     * 获取本地银行数据
     */
    public void getDataPlace() {
        // Reading and parsing run on ThreadHelper's executor. getLocalityCardData is then called
        // from that same thread and is not posted to the main thread.
        ThreadHelper.getInstance().get().execute(new Runnable() {
            @Override
            public void run() {
                LogUtil.i("getDataPlace线程状态:" + Thread.currentThread().getName());
                //获取assets目录下的json文件数据
                String jsonString = getJsonString();
                //解析json串到自定义的实体对象
                BankOutCard cityStr = new Gson().fromJson(jsonString, BankOutCard.class);
                // After a failed read, getJsonString may return an empty string, for which Gson
                // yields null, so the view can receive null here.
                getView().getLocalityCardData(cityStr);
            }
        });
    }


    /**
     * Joins the lines of the bank_data.json asset without separators. Closing the reader in
     * finally releases the stream even if readLine throws.
     */
    private String getJsonString() {
        StringBuilder sb = new StringBuilder();
        try {
            AssetManager assManager = getContext().getAssets();
            //assets目录下json 文件
            BufferedReader br = new BufferedReader(new InputStreamReader(assManager.open("bank_data.json")));

            try {
                String line;
                while ((line = br.readLine()) != null) {
                    sb.append(line);
                }
            } finally {
                br.close();
            }
        } catch (IOException e) {
            // An IOException is only printed, and the text read before it (possibly empty) is
            // returned.
            e.printStackTrace();
        }
        return sb.toString();
    }


    /**
     * 获取银行卡图片背景
     *
     * @param name
     */

    public int getImage(String name) {
        // Returns the drawable at the first index whose resource name contains name as a
        // substring, so order matters. For example, getImage("cmb") matches "bg_big_cmb" at index
        // 6 before "bg_big_cmbc" at index 7, while getImage("cmbc") only reaches index 7.
        for (int i = 0; i < dataImgName.length; i++) {
            if (dataImgName[i].contains(name)) {
                return dataImg[i];
            }
        }
        // No match falls back to the first drawable rather than failing, so an unknown name still
        // gets a background.
        return dataImg[0];
    }
}
