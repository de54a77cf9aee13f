/*
 * Loads the user's address list through UserModule and hands it to AddressView. Errors go to the
 * view's getError and are also shown as a toast.
 */
package com.velvanex.cloudclassroom.mvp.presenter;

import android.app.Activity;

import com.velvanex.cloudclassroom.mvp.interfaces.AddressView;
import com.velvanex.cloudclassroom.mvp.modle.address.MyAddressList;
import com.velvanex.cloudclassroom.mvp.module.UserModule;
import com.youyan.gear.base.mvp.MvpPresenter;
import com.youyan.net.ProgressObserver;
import com.youyan.net.interfaces.OnExceptionListener;
import com.youyan.net.interfaces.OnSuccessListener;

import java.util.ArrayList;

public class AddressPresent extends MvpPresenter<AddressView> {

    private UserModule userModule;

    public AddressPresent(Activity activity, AddressView view) {
        super(activity, view);
        userModule = new UserModule(activity);
    }

    public void getAddressList() {

        ProgressObserver<ArrayList<MyAddressList>> observer = new ProgressObserver<>(getActivity());
        observer.addOnExceptioListener(new OnExceptionListener() {
            @Override
            public void onError(Throwable e) {
                // The view is told about the failure before the toast, so it can update its own
                // state, such as an empty or retry display.
                getView().getError(e);
                toast(e);
            }
        });
        observer.addOnSucceedListener(new OnSuccessListener< ArrayList<MyAddressList>>() {
            @Override
            public void onSuccess(ArrayList<MyAddressList> data) {
                // The list is forwarded as received; this presenter does no filtering or sorting.
                getView().getAddress(data);
            }
        });
        addSubscription(userModule.addressList(getContext()), observer);
    }
}
