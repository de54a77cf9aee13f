/*
 * Drives a course-bundle detail screen. `getDetail` fetches the bundle and stores its course,
 * included items and gifts. It then builds three tab fragments from them through `setData` and
 * hands them to the view. `signUp` enrols in a course and reports success or failure through
 * `applySuccess`. `getImage` and `getImageUrl` turn a view into a PNG file in the image cache, and
 * `getCommonConfig` loads shared settings quietly. A response status of 1 means success; any other
 * status is passed to `LoginOutUtils` with the server message.
 */
package com.velvanex.cloudclassroom.mvp.presenter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.hjq.toast.ToastUtils;
import com.velvanex.cloudclassroom.mvp.interfaces.CombinationDetailsView;
import com.velvanex.cloudclassroom.mvp.modle.common.CommonConfigBean;
import com.velvanex.cloudclassroom.mvp.modle.details.DetailsBean;
import com.velvanex.cloudclassroom.mvp.modle.details.combination.DetailsCombinationBean;
import com.velvanex.cloudclassroom.mvp.modle.details.combination.InclusionBean;
import com.velvanex.cloudclassroom.mvp.module.CourseDetailsModule;
import com.velvanex.cloudclassroom.support.net.HttpRequestMap;
import com.velvanex.cloudclassroom.ui.fragment.combination.CbFreeFragment;
import com.velvanex.cloudclassroom.ui.fragment.combination.CbSynopsisFragment;
import com.velvanex.cloudclassroom.utils.LogUtil;
import com.velvanex.cloudclassroom.utils.LoginOutUtils;
import com.velvanex.cloudclassroom.utils.WkPathUtils;
import com.youyan.gear.base.mvp.MvpPresenter;
import com.youyan.gear.utils.GsonUtil;
import com.youyan.net.ProgressObserver;
import com.youyan.net.interfaces.OnExceptionListener;
import com.youyan.net.interfaces.OnSuccessListener;
import com.youyan.net.model.HttpResponse;

import java.io.File;
import java.io.FileOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CombinationDetailsPresenter extends MvpPresenter<CombinationDetailsView> {
    private CourseDetailsModule module;
    /**
     * Course, included and gift data from the last successful `getDetail`; `setData` reads all
     * three.
     */
    private DetailsCombinationBean.Course course;
    private List<InclusionBean> inclusion;
    private List<InclusionBean> gift;
    public CombinationDetailsPresenter(Activity activity, CombinationDetailsView view) {
        super(activity, view);
        module = new CourseDetailsModule(getContext());
    }

    public void getDetail(int id){
        ProgressObserver<HttpResponse<DetailsCombinationBean>> observer = new ProgressObserver<>(getActivity());
        observer.addOnExceptioListener(new OnExceptionListener() {
            @Override
            public void onError(Throwable e) {
                toast(e);
                getView().getError(e);
            }
        });
        observer.addOnSucceedListener(new OnSuccessListener<HttpResponse<DetailsCombinationBean>>() {
            @Override
            public void onSuccess(HttpResponse<DetailsCombinationBean> detailsBeanHttpResponse) {
                // Data is only read when the status is 1. A status of 1 with a null body logs
                // success but updates nothing.
                if (detailsBeanHttpResponse.getStatus() == 1) {
                    if (detailsBeanHttpResponse.getData() != null) {
                        DetailsCombinationBean detailsBean = detailsBeanHttpResponse.getData();
                        course = detailsBean.getCourse();
                        inclusion = detailsBean.getInclusion();
                        gift = detailsBean.getGift();
                        getView().getDataDetails(detailsBean);
                        // Must run after the three fields above are assigned, because `setData`
                        // builds its fragment arguments from them.
                        setData();
                    }
                    LogUtil.i("请求成功!");
                } else {
                    LoginOutUtils.getInstance().getCodeMasg(getActivity(), detailsBeanHttpResponse.getMsg(),detailsBeanHttpResponse.getStatus());
                    // Status -2 also closes the screen, after the login helper has handled the
                    // message.
                    if (detailsBeanHttpResponse.getStatus() == -2) {
                        getContext().finish();
                    }
                }

            }
        });
        addSubscription(module.getCombinationDetail(id,getContext()),observer);
    }
    /**
     * Builds three fragments in order: synopsis, included items and gifts. Each gets a bundle with
     * a distinct `key` (1, 2, 3) and its data under `data0`, `data1` or `data2`.
     */
    private void setData() {
            List<Fragment> list=new ArrayList<>();
            CbSynopsisFragment fragment0 = new CbSynopsisFragment();
            Bundle bundle = new Bundle();
            // CbSynopsisFragment reads a course details bean (DetailsBean.Course).
            bundle.putSerializable("data0", GsonUtil.fromJson(GsonUtil.toJson(course), DetailsBean.Course.class));
            // The synopsis fragment reads its course under `data0`.
            bundle.putInt("key", 1);
            fragment0.setArguments(bundle);
            list.add(fragment0);
            CbFreeFragment fragment1 = new CbFreeFragment();
            Bundle bundle1 = new Bundle();
            bundle1.putInt("key", 2);
            // The list field is cast to `Serializable` to be stored in the bundle.
            bundle1.putSerializable("data1", (Serializable) inclusion);
            fragment1.setArguments(bundle1);
            list.add(fragment1);
            CbFreeFragment fragment2 = new CbFreeFragment();
            Bundle bundle2 = new Bundle();
            bundle2.putSerializable("data2", (Serializable) gift);
            bundle2.putInt("key", 3);
            fragment2.setArguments(bundle2);
            list.add(fragment2);
            getView().getAdapter(list);
    }

    /**
     * Enrols in the course with the given id. Both a transport error and a non-1 status end with
     * `applySuccess(false)`. On a non-1 status the server message is also passed to the login
     * helper and shown as a toast.
     */
    public void  signUp(int id){
        ProgressObserver<HttpResponse<Object>> observer = new ProgressObserver<>(getActivity());
        observer.addOnExceptioListener(new OnExceptionListener() {
            @Override
            public void onError(Throwable e) {
                getView().getError(e);
                toast(e);
                getView().applySuccess(false);
            }
        });
        observer.addOnSucceedListener(new OnSuccessListener<HttpResponse<Object>>() {
            @Override
            public void onSuccess(HttpResponse<Object> objectHttpResponse) {
                if (objectHttpResponse.getStatus()==1){
                    getView().applySuccess(true);
                }else{
                    LoginOutUtils.getInstance().getCodeMasg(getActivity(),objectHttpResponse.getMsg(),objectHttpResponse.getStatus());
                    ToastUtils.show(objectHttpResponse.getMsg());
                    getView().applySuccess(false);
                }

            }
        });
        HttpRequestMap requestMap = new HttpRequestMap();
        requestMap.put("course_id",id);
        addSubscription(module.signUp(getContext(),requestMap),observer);

    }

    /**
     * Draws the view into a new ARGB_8888 bitmap of its current size. The view must already be
     * laid out, since `Bitmap.createBitmap` rejects a width or height of 0.
     */
    public Bitmap getImage(View FeedBackView){
        Bitmap returnedBitmap = Bitmap.createBitmap(FeedBackView.getWidth(), FeedBackView.getHeight(),Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(returnedBitmap);
        FeedBackView.draw(canvas);
        return returnedBitmap;
    }

    /**
     * Saves the bitmap as `courseShare.png` in the image cache directory and returns its absolute
     * path. Each call overwrites the same file. It returns "" when the directory can't be made,
     * the bitmap is null, or any exception occurs.
     */
    public String getImageUrl(Bitmap bitmap){
        String pathUrl="";
        try {
            File file = new File(WkPathUtils.getImageCacheDir());
            if (file.exists()||file.mkdirs()){
                if (bitmap != null){
                    File f = new File(file, "courseShare.png");
                    try (FileOutputStream out = new FileOutputStream(f)) {
                        // PNG is lossless, so the quality value of 100 has no effect on the
                        // output.
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                        out.flush();
                    }
                    pathUrl  = f.getAbsolutePath();
                }
            }
        }catch (Exception ignored){

        }
        return pathUrl;
    }

    /**
     * Loads common configuration with no loading indicator. Errors only show a toast, and the view
     * is not told.
     */
    public void getCommonConfig() {
        ProgressObserver<HttpResponse<CommonConfigBean>> observer = new ProgressObserver<>(getContext());
        observer.setShowLoading(false);
        observer.addOnSucceedListener(new OnSuccessListener<HttpResponse<CommonConfigBean>>() {
            @Override
            public void onSuccess(HttpResponse<CommonConfigBean> commonConfigBeanHttpResponse) {
                LogUtil.i("我成功了"+commonConfigBeanHttpResponse.getStatus());
                if (commonConfigBeanHttpResponse.getStatus() ==1 ){
                    CommonConfigBean data = commonConfigBeanHttpResponse.getData();
                    getView().getCommonConfig(data);
                }else{
                    LoginOutUtils.getInstance().getCodeMasg(getActivity(),commonConfigBeanHttpResponse.getMsg(),commonConfigBeanHttpResponse.getStatus());
                }
            }
        });
        observer.addOnExceptioListener(new OnExceptionListener() {
            @Override
            public void onError(Throwable e) {
                toast(e);
            }
        });
        addSubscription(module.getCommonConfig(getContext()),observer);
    }
}
