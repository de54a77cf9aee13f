/*
 * Supplies the home screen's data calls on the WkHomeApi service. Most methods build a small
 * HttpRequestMap from their arguments or take one from the caller. They then pass the service's
 * Observable through ResponseListDataFunc, so subscribers get a plain ArrayList; examLeftTime and
 * getStartAdvert instead return the raw HttpResponse. Only myCourseList sends a token, so it is
 * the only method that takes a Context.
 */
package com.velvanex.cloudclassroom.mvp.module;

import android.content.Context;

import com.velvanex.cloudclassroom.api.WkHomeApi;
import com.velvanex.cloudclassroom.base.BaseHttpModule;
import com.velvanex.cloudclassroom.mvp.modle.cut.HomeCutBean;
import com.velvanex.cloudclassroom.mvp.modle.cut.MajorBean;
import com.velvanex.cloudclassroom.mvp.modle.cut.SchoolBean;
import com.velvanex.cloudclassroom.mvp.modle.home.ExamLeftTimeBean;
import com.velvanex.cloudclassroom.mvp.modle.home.FastNavTagsBean;
import com.velvanex.cloudclassroom.mvp.modle.home.HomeBanner;
import com.velvanex.cloudclassroom.mvp.modle.home.HomeDynamicItemBean;
import com.velvanex.cloudclassroom.mvp.modle.home.HomeDynamicItemListBean;
import com.velvanex.cloudclassroom.mvp.modle.home.HomeSubject;
import com.velvanex.cloudclassroom.mvp.modle.home.HomelabelstBean;
import com.velvanex.cloudclassroom.mvp.modle.ohter.StartDataBean;
import com.velvanex.cloudclassroom.support.net.HttpRequestMap;
import com.velvanex.cloudclassroom.support.net.ResponseListDataFunc;
import com.velvanex.cloudclassroom.utils.LogUtil;
import com.youyan.net.model.HttpResponse;

import io.reactivex.Observable;

import java.util.ArrayList;

/**
 * 主页
 */


public class HomeModule extends BaseHttpModule<WkHomeApi> {

    public HomeModule(Context context) {
        super(context);
    }

    /**
     * 获取课程分类
     */
    public Observable<ArrayList<HomeSubject>> getsatList() {
        // The map step turns the response into an ArrayList of HomeSubject.
        return getService().getSubJect().map(new ResponseListDataFunc<>());
    }


    /**
     * 获取各种训练营/考试剩余时间
     */
    public Observable<HttpResponse<ExamLeftTimeBean>> examLeftTime() {
        // Returned unmapped, so the caller reads the ExamLeftTimeBean out of the HttpResponse
        // itself.
        return getService().examLeftTime();
    }

    public Observable<ArrayList<HomeBanner>> getBanner(int onIdid) {
        HttpRequestMap map = new HttpRequestMap();
        // The argument goes under the key one_id, the same key that getFromLists and getLabels
        // use.
        map.put("one_id", onIdid);
        return getService().getBanner(map).map(new ResponseListDataFunc<>());
    }

    public Observable<ArrayList<HomeDynamicItemBean>> getHomeData(int exam_type,int item_group) {
        // getHomeData and getFromLists write the same log text, so the log alone cannot tell which
        // of them ran.
        LogUtil.i("getDataList我调用了首页数据");
        HttpRequestMap map = new HttpRequestMap();
        map.put("exam_type", exam_type);
        map.put("item_group", item_group);
        return getService().getHomeData(map).map(new ResponseListDataFunc<>());
    }
    public Observable<ArrayList<HomeDynamicItemBean>> getFromLists(int onIdid, int fromId) {
      LogUtil.i("getDataList我调用了首页数据");
      HttpRequestMap map=new HttpRequestMap();
      map.put("one_id",onIdid);
      // Sends both one_id and from_id, each taken unchanged from the arguments.
      map.put("from_id",fromId);
        return getService().getFromLists(map).map(new ResponseListDataFunc<>());
    }

    public Observable<ArrayList<HomelabelstBean>> getLabels(int _id) {
        HttpRequestMap map=new HttpRequestMap();
        map.put("one_id",_id);
        return getService().getLabels(map).map(new ResponseListDataFunc<>());

    }
    public Observable<ArrayList<HomeDynamicItemListBean>> getLabelsLists(HttpRequestMap map) {

        // The caller-built map is sent as it is; getAdvert and getLives work the same way.
        return getService().getLabelsLists(map).map(new ResponseListDataFunc<>());

    }

    public Observable<ArrayList<HomeDynamicItemListBean>> myCourseList( HttpRequestMap map,Context context) {
        // This is the only call in this class that adds a token, taken from the given Context.
        return getService().myCourseList(map,getToken(context)).map(new ResponseListDataFunc<>());

    }
    public Observable<ArrayList<HomeBanner>> getAdvert( HttpRequestMap map) {

        return getService().getAdvert(map).map(new ResponseListDataFunc<HomeBanner>());
    }

    public Observable<ArrayList<HomeCutBean>> getCutSubject() {

        return getService().getCutSubject().map(new ResponseListDataFunc<HomeCutBean>());
    }
    public Observable<ArrayList<MajorBean>> getExamSubject() {
        HttpRequestMap map = new HttpRequestMap();
        // cate_id is fixed at 23, so every call asks for the same category and callers cannot
        // choose another.
        map.put("cate_id",23);
        return getService().getExamSubject(map).map(new ResponseListDataFunc<MajorBean>());


    }

    public Observable<ArrayList<SchoolBean>> getColleges() {
        return getService().getColleges().map(new ResponseListDataFunc<SchoolBean>());

    }

    public Observable<ArrayList<SchoolBean.colleges>> getSearchColleges(String keyword) {
        HttpRequestMap map = new HttpRequestMap();
        map.put("keyword",keyword);
        // Emits the nested SchoolBean.colleges items rather than SchoolBean objects, unlike
        // getColleges.
        return getService().getSearchColleges(map).map(new ResponseListDataFunc<SchoolBean.colleges>());

    }

    public Observable<HttpResponse<StartDataBean>> getStartAdvert(int showType) {
        HttpRequestMap map=new HttpRequestMap();
        map.put("show_type",showType);
        // Like examLeftTime, this returns the unmapped HttpResponse; show_type carries the
        // argument.
        return getService().getStartAdvert(map);
    }


    /**
     * 首页导航 标签
     */
    public Observable<ArrayList<FastNavTagsBean>> fastNavTags(){
     // fastNavTags and fastNavBlock read from two different service calls, but both produce lists
     // of FastNavTagsBean.
     return getService().fastNavTags().map(new ResponseListDataFunc<FastNavTagsBean>());
    }

    /**
     * 首页导航 模块
     */
    public Observable<ArrayList<FastNavTagsBean>> fastNavBlock(){
        return getService().fastNavBlock().map(new ResponseListDataFunc<FastNavTagsBean>());
    }

    public Observable<ArrayList<HomeDynamicItemListBean>> getLives(HttpRequestMap requestMap) {

        return getService().getLives(requestMap).map(new ResponseListDataFunc<HomeDynamicItemListBean>());
    }
}
