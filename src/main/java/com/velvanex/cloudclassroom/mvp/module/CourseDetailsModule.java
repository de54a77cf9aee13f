/*
 * Builds the course-detail network calls on top of the WkHomeApi service from BaseHttpModule. Each
 * method either packs its own ids into a new HttpRequestMap or passes a caller-built map straight
 * through. Where the endpoint needs it, the method adds the token that getToken derives from the
 * given Context. It then returns the service's Observable unchanged, so the caller subscribes and
 * unwraps the HttpResponse.
 */
package com.velvanex.cloudclassroom.mvp.module;

import android.content.Context;

import com.velvanex.cloudclassroom.api.WkHomeApi;
import com.velvanex.cloudclassroom.base.BaseHttpModule;
import com.velvanex.cloudclassroom.mvp.modle.comment.CommentBean;
import com.velvanex.cloudclassroom.mvp.modle.common.CommonConfigBean;
import com.velvanex.cloudclassroom.mvp.modle.details.DetailsBean;
import com.velvanex.cloudclassroom.mvp.modle.details.combination.DetailsCombinationBean;
import com.velvanex.cloudclassroom.mvp.modle.navigation.HomeNavTagBean;
import com.velvanex.cloudclassroom.mvp.modle.notification.MsgUnreadCountBean;
import com.velvanex.cloudclassroom.mvp.modle.open.ColumnCourseBean;
import com.velvanex.cloudclassroom.mvp.modle.video.VideoDetailBean;
import com.velvanex.cloudclassroom.support.net.HttpRequestMap;
import com.youyan.net.model.HttpResponse;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;

/**
 * 课程的详情
 */


public class CourseDetailsModule extends BaseHttpModule<WkHomeApi> {

    public CourseDetailsModule(Context context) {
        super(context);
    }

    /**
     * 详情课程播放
     */
    public Observable<HttpResponse<DetailsBean>> getDetail(int courceId,Context context) {
        // A fresh map on each call carries only course_id, so one detail request never shares
        // parameters with another.
        HttpRequestMap map = new HttpRequestMap();
        map.put("course_id",courceId);
        return getService().getDetail(map,getToken(context));
    }
    /**
     * 组合详情课程播放
     */
    public Observable<HttpResponse<DetailsCombinationBean>> getCombinationDetail(int courceId,Context context) {
        HttpRequestMap map = new HttpRequestMap();
        map.put("course_id",courceId);
        // Sends the same course_id map as getDetail, but to the combination endpoint, which
        // answers with a DetailsCombinationBean.
        return getService().getCombinationDetail(map,getToken(context));
    }


    /**
     * 获取留言列表
     */
    public Observable<HttpResponse<CommentBean>> getComments(HttpRequestMap map, Context context) {
        // The caller supplies every parameter; this method only adds the token.
        return getService().getComments(map, getToken(context));
    }


    /**
     * 发送留言
     */
    public Observable<HttpResponse<Object>> sendMassge(HttpRequestMap map, Context context) {
        return getService().sendMassge(map, getToken(context));
    }

    /**
     * 点赞
     */
    public Observable<HttpResponse<Object>> isLike(HttpRequestMap map, Context context) {

        return getService().isLike(map, getToken(context));
    }


    /**
     * 课程详情,报名
     */
    public Observable<HttpResponse<Object>> signUp(Context context, HttpRequestMap map) {
        // Unlike the other calls here, the service's signUp takes the token first and the map
        // second, so keep this argument order when editing.
        return getService().signUp(getToken(context),map);
    }

    /**
     * 记录课程播放
     */
    public Observable<HttpResponse<Object>> setRecordUpload(HttpRequestMap map, Context context) {
        return getService().setRecordUpload(map, getToken(context));
    }

    /**
     * 视频详情
     */
    public Observable<HttpResponse<VideoDetailBean>> getVideoDetail(HttpRequestMap map, Context context) {
        return getService().getVideoDetail(map, getToken(context));
    }

    /**
     * 课程笔记保存
     */
    public Observable<HttpResponse<Object>> submitNote(List<MultipartBody.Part> parts, Context content) {
        // Note data goes as multipart parts rather than a map; the Context parameter, named
        // content here, is used only by getToken.
        return getService().submitNote(parts,getToken(content));
    }

    /**
     * 课程详情，点赞请求
     */
    public Observable<HttpResponse<Object>> submitRate(HttpRequestMap map, Context context) {
        return getService().submitRate(map, getToken(context));
    }

    /**
     *课程详情，删除笔记。
     */
    public Observable<HttpResponse<Object>> delNote(HttpRequestMap map, Context context) {

        return getService().delNote(map, getToken(context));
    }





    /**
     * 同步课程学习记录
     */
    public Observable<HttpResponse<Object>> syncRecordUploads(HttpRequestMap map, Context context) {
        // Has the same caller-map-plus-token form as setRecordUpload but calls a separate sync
        // method on the service.
        return getService().syncRecordUploads(map,getToken(context));
    }


    /**
     * 获取未读信息数量
     */
    public Observable<HttpResponse<MsgUnreadCountBean>> getMsgUnreadCount(Context context){
        // Sends no parameters except the token derived from the Context.
        return getService().getMsgUnreadCount(getToken(context));
    }

    /**
     * 首页导航 标签
     */
    public Observable<HttpResponse<HomeNavTagBean>> homeNavTag(){
        // Sends no token, so this call takes no Context.
        return getService().homeNavTag();
    }

    /**
     * 获取分享地址
     */
    public Observable<HttpResponse<CommonConfigBean>> getCommonConfig(Context context){
        return getService().getCommonConfig(getToken(context));
    }
    /**
     * Like homeNavTag, this call sends no token; the map carries only the column_id argument.
     */
    public Observable<HttpResponse<ColumnCourseBean>> getColumnCourse(int column_id) {
        HttpRequestMap map = new HttpRequestMap();
        map.put("column_id",column_id);
        return getService().columnCourse(map);
    }
}
