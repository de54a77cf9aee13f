/*
 * Drives the address edit screen: add, delete and getAddressData each build a HttpRequestMap,
 * attach success and error listeners to a ProgressObserver, and hand the userModule request to
 * addSubscription, while the view receives results through its callbacks. Replies are sorted by
 * status, where 1 is success and other codes go to LoginOutUtils or a toast. getDataPlace works
 * apart from the network: it reads the bundled address.json asset on a ThreadHelper executor,
 * parses it with Gson into an AreaModel and passes that to the view.
 */
package com.velvanex.cloudclassroom.mvp.presenter;

import android.app.Activity;
import android.content.res.AssetManager;

import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.velvanex.cloudclassroom.mvp.interfaces.NewAddressView;
import com.velvanex.cloudclassroom.mvp.modle.address.ListDataBean;
import com.velvanex.cloudclassroom.mvp.modle.area.AreaModel;
import com.velvanex.cloudclassroom.mvp.module.UserModule;
import com.velvanex.cloudclassroom.support.net.HttpRequestMap;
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

public class NewAddressPresenter extends MvpPresenter<NewAddressView> {

    private UserModule userModule;
    private ListDataBean editData;

    public NewAddressPresenter(Activity activity, NewAddressView view) {
        super(activity, view);

        // userModule is created once here from the presenter's context and reused by add, delete
        // and getAddressData.
        userModule = new UserModule(getContext());


    }

    /**
     * Every argument, address_id included, is sent as given to saveAddress; ids and names travel
     * as separate pairs, and nothing is checked here, so empty strings or zero ids reach the
     * server unchanged.
     */
    public void add(String address_id, String realname, String mobile, long province_id,String province, long city_id,String city,
                    long area_id, String area, String address, int isdefault){

        HttpRequestMap map=new HttpRequestMap();
        map.put("address_id",address_id);
        map.put("realname", realname);
        map.put("mobile", mobile);

        map.put("province",province);
        map.put("province_id",province_id);
        map.put("city",city);
        map.put("city_id",city_id);
        map.put("area",area);
        map.put("area_id",area_id);
        map.put("address", address);
        map.put("isdefault", isdefault);
        ProgressObserver<HttpResponse<Object>> observer=new ProgressObserver<>(getActivity());
        observer.addOnExceptioListener(new OnExceptionListener() {
            @Override
            public void onError(Throwable e) {
                // Transport or parse failures only produce a toast; the view gets no callback, so
                // it should not rely on onAddSuccess arriving.
                toast(e);

            }
        });
        observer.addOnSucceedListener(new OnSuccessListener<HttpResponse<Object>>() {
            @Override
            public void onSuccess(HttpResponse<Object> httpData) {
                // Three-way status split: 1 calls onAddSuccess, -2 passes message and status to
                // LoginOutUtils.getCodeMasg, and any other status only shows the server message as
                // a toast.
                if(httpData.getStatus()==1){
                    getView().onAddSuccess();
                }else if (httpData.getStatus()==-2){
                    LoginOutUtils.getInstance().getCodeMasg(getActivity(),httpData.getMsg(),httpData.getStatus());
                } else {
                    ToastUtils.show(httpData.getMsg());
                }
            }
        });
        addSubscription(userModule.saveAddress(map, getContext()), observer);
    }


    public void delete(String address_id){
        ProgressObserver<HttpResponse<Object>> observer=new ProgressObserver<>(getActivity());
        observer.addOnExceptioListener(new OnExceptionListener() {
            @Override
            public void onError(Throwable e) {
                toast(e);

            }
        });
        observer.addOnSucceedListener(new OnSuccessListener<HttpResponse<Object>>() {

            @Override
            public void onSuccess(HttpResponse<Object> httpData) {
                if(httpData.getStatus()==1){
                    ToastUtils.show("删除成功");
                    // A successful delete reports through the same onAddSuccess callback as add,
                    // so that callback alone does not tell the view which action finished.
                    getView().onAddSuccess();

                }else {
                    // Every non-1 status goes to LoginOutUtils and also shows a toast; the
                    // empty-string prefix turns a null message into the text "null" instead of
                    // passing null.
                    LoginOutUtils.getInstance().getCodeMasg(getActivity(),httpData.getMsg(),httpData.getStatus());
                    ToastUtils.show(""+httpData.getMsg());
                }

            }
        });
        HttpRequestMap map=new HttpRequestMap();
        map.put("address_id", address_id);
        addSubscription(userModule.delAddress(map, getContext()), observer);
    }

    public void getAddressData(String address_id){
        ProgressObserver<HttpResponse<ListDataBean>> observer=new ProgressObserver<>(getActivity());
        observer.addOnExceptioListener(new OnExceptionListener() {
            @Override
            public void onError(Throwable e) {
                toast(e);

            }
        });
        observer.addOnSucceedListener(new OnSuccessListener<HttpResponse<ListDataBean>>() {

            @Override
            public void onSuccess(HttpResponse<ListDataBean> httpData) {
                if(httpData.getStatus()==1){
                    ListDataBean data = httpData.getData();
                    // The data object is forwarded as received, with no null check before getData.
                    getView().getData(data);
                }else {
                    LoginOutUtils.getInstance().getCodeMasg(getActivity(),httpData.getMsg(),httpData.getStatus());
                    ToastUtils.show(""+httpData.getMsg());
                }
            }
        });
        HttpRequestMap map=new HttpRequestMap();
        map.put("address_id", address_id);
        addSubscription(userModule.myAddressDetail(map, getContext()), observer);
    }
    public void getDataPlace(){
        // Reading and parsing run on the executor from ThreadHelper rather than on the caller's
        // thread, and getJsonData is invoked from inside this Runnable, on whichever thread that
        // executor uses.
        ThreadHelper.getInstance().get().execute(new Runnable() {
            @Override
            public void run() {
                String json2 = getJsonString();
                Gson gson2=new Gson();
                // If the asset could not be read, json2 is empty and Gson returns null for empty
                // input, so the view then receives a null AreaModel.
                AreaModel areaModel2=gson2.fromJson(json2,AreaModel.class);
                getView().getJsonData(areaModel2);
            }
        });
    }

    /**
     * Reads the whole asset into one string; on IOException the trace is printed and whatever was
     * appended so far is returned, which is an empty string if open itself failed.
     */
    private String getJsonString(){
        StringBuilder sb = new StringBuilder();
        try {
            AssetManager assetManager=getContext().getAssets();
            try (BufferedReader bf = new BufferedReader(new InputStreamReader(
                    assetManager.open("address.json")))) {
                String line;
                while ((line = bf.readLine()) != null) {
                    // readLine strips line breaks, so lines are joined with no separator; JSON
                    // parsing does not depend on them because line breaks there are only
                    // whitespace.
                    sb.append(line);
                }
            }
        } catch (IOException e) {
        e.printStackTrace();
        }
    return sb.toString();
    }

}
