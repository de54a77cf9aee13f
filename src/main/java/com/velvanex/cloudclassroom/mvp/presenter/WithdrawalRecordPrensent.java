/*
 * Presenter for the withdrawal history screen. withdrawRecode loads one page of records for a
 * month and passes them to getData, and withdrawProgress fetches one withdrawal's progress by its
 * cash number for getScheduleData. Both build an HttpRequestMap and hand it, with a
 * ProgressObserver, to addSubscription together with the MyModule call. Both branch on the status
 * the same way: 1 goes to the view, 0 is toasted, and anything else goes to
 * LoginOutUtils.getCodeMasg. nodataView supplies the placeholder shown for an empty list.
 */
package com.velvanex.cloudclassroom.mvp.presenter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hjq.toast.ToastUtils;
import com.velvanex.cloudclassroom.R;
import com.velvanex.cloudclassroom.mvp.interfaces.WithdrawalRecordView;
import com.velvanex.cloudclassroom.mvp.modle.wallet.WithdrawDeposit;
import com.velvanex.cloudclassroom.mvp.modle.wallet.WithdrawalRecordBean;
import com.velvanex.cloudclassroom.mvp.module.MyModule;
import com.velvanex.cloudclassroom.support.net.HttpRequestMap;
import com.velvanex.cloudclassroom.utils.LogUtil;
import com.velvanex.cloudclassroom.utils.LoginOutUtils;
import com.youyan.gear.base.mvp.MvpPresenter;
import com.youyan.net.ProgressObserver;
import com.youyan.net.interfaces.OnExceptionListener;
import com.youyan.net.interfaces.OnSuccessListener;
import com.youyan.net.model.HttpResponse;

public class WithdrawalRecordPrensent extends MvpPresenter<WithdrawalRecordView> {
    private MyModule myModule;

    public WithdrawalRecordPrensent(Activity activity, WithdrawalRecordView view) {
        super(activity, view);
        this.myModule = new MyModule(activity);
    }

    /**
     * page and page_num are sent unchanged, so the caller owns the paging counters; this presenter
     * keeps no page state between calls.
     */
    public void withdrawRecode( String  time, int page, int page_num) {
        ProgressObserver<HttpResponse<WithdrawalRecordBean>> dataObserver = new ProgressObserver<>(getContext());
        // This list request turns the observer's loading display off, while withdrawProgress keeps
        // the default.
        dataObserver.setShowLoading(false);
        dataObserver.addOnSucceedListener(new OnSuccessListener<HttpResponse<WithdrawalRecordBean>>() {
            @Override
            public void onSuccess(HttpResponse<WithdrawalRecordBean> data) {
                LogUtil.i("我成功了" + data.getStatus());
                if (data.getStatus() == 1) {
                    WithdrawalRecordBean withdrawalRecordBean = data.getData();
                    getView().getData(withdrawalRecordBean);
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
                // On failure the view is told through getError as well as by toast, which
                // withdrawProgress does not do.
                getView().getError(error);
                toast(error);
            }
        });
        HttpRequestMap httpRequestMap = new HttpRequestMap();
        // The time argument is sent under the key month.
        httpRequestMap.put("month", time);
        httpRequestMap.put("page", page);
        httpRequestMap.put("page_num", page_num);
        addSubscription(myModule.withdrawRecode(getContext(), httpRequestMap), dataObserver);
    }

    //提现进度查询
    public void withdrawProgress(String  cash_no) {
        ProgressObserver<HttpResponse<WithdrawDeposit>> dataObserver = new ProgressObserver<>(getContext());
        dataObserver.addOnSucceedListener(new OnSuccessListener<HttpResponse<WithdrawDeposit>>() {
            @Override
            public void onSuccess(HttpResponse<WithdrawDeposit> data) {
                LogUtil.i("我成功了" + data.getStatus());
                if (data.getStatus() == 1) {
                    WithdrawDeposit withdrawDeposit = data.getData();
                    getView().getScheduleData(withdrawDeposit);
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
        httpRequestMap.put("cash_no", cash_no);
        addSubscription(myModule.withdrawProgress(getContext(), httpRequestMap), dataObserver);
    }

    public View nodataView(RecyclerView rv_class) {
        // The RecyclerView's parent is passed only so the inflated layout gets matching layout
        // params. With attachToRoot false the view is not added, so the caller must place it. The
        // parent must be a ViewGroup for the cast to hold.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.msv_empty_def_iv_comment, (ViewGroup) rv_class.getParent(), false);
        TextView textView = view.findViewById(R.id.tv_no_data);
        textView.setText("暂无提现记录");
        return view;
    }
}
