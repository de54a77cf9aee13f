/*
 * Declares the Retrofit endpoints behind the home, course, video and comment screens. Reads use
 * GET with an HttpRequestMap as the query string, and writes use form-encoded POST with the same
 * kind of map as body fields. submitNote instead sends a multipart list. Calls tied to the
 * signed-in user also take a header map, which the signUp doc says carries the token. Every method
 * returns an RxJava Observable, so the request runs only when it is subscribed, and its result or
 * error arrives through that stream.
 */
package com.velvanex.cloudclassroom.api;

import com.velvanex.cloudclassroom.mvp.modle.comment.CommentBean;
import com.velvanex.cloudclassroom.mvp.modle.common.CommonConfigBean;
import com.velvanex.cloudclassroom.mvp.modle.cut.HomeCutBean;
import com.velvanex.cloudclassroom.mvp.modle.cut.MajorBean;
import com.velvanex.cloudclassroom.mvp.modle.cut.SchoolBean;
import com.velvanex.cloudclassroom.mvp.modle.details.DetailsBean;
import com.velvanex.cloudclassroom.mvp.modle.details.combination.DetailsCombinationBean;
import com.velvanex.cloudclassroom.mvp.modle.home.ExamLeftTimeBean;
import com.velvanex.cloudclassroom.mvp.modle.home.FastNavTagsBean;
import com.velvanex.cloudclassroom.mvp.modle.home.HomeBanner;
import com.velvanex.cloudclassroom.mvp.modle.home.HomeDynamicItemBean;
import com.velvanex.cloudclassroom.mvp.modle.home.HomeDynamicItemListBean;
import com.velvanex.cloudclassroom.mvp.modle.home.HomeSubject;
import com.velvanex.cloudclassroom.mvp.modle.home.HomelabelstBean;
import com.velvanex.cloudclassroom.mvp.modle.navigation.HomeNavTagBean;
import com.velvanex.cloudclassroom.mvp.modle.notification.MsgUnreadCountBean;
import com.velvanex.cloudclassroom.mvp.modle.ohter.StartDataBean;
import com.velvanex.cloudclassroom.mvp.modle.open.ColumnCourseBean;
import com.velvanex.cloudclassroom.mvp.modle.video.VideoDetailBean;
import com.velvanex.cloudclassroom.support.net.HttpRequestMap;
import com.youyan.net.model.HttpResponse;
import com.youyan.net.model.HttpResponseListData;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.QueryMap;

public interface WkHomeApi {
    /**
     * 分类数据
     * @param map 页码以及分类id:classify_id
     * @return
     */
    @GET("/api/course/lists")
    Observable<HttpResponseListData<HomeDynamicItemBean>> getCourseData(@QueryMap HttpRequestMap map);
    /**
     * 快捷方式标签
     */
    @GET("/api/home/fastNavTags")
    Observable<HttpResponseListData<FastNavTagsBean>> fastNavTags();
    /**
     * 快捷方式位置
     */
    @GET("/api/home/fastNavBlock")
    Observable<HttpResponseListData<FastNavTagsBean>> fastNavBlock();
    /**
     * 登录报名
     * @param headers  token
     * @param map  课程id：course_id
     * @return
     */
    @FormUrlEncoded
    @POST("/api/order/signUp")
    Observable<HttpResponse<Object>> signUp(@HeaderMap Map<String, Object> headers,@FieldMap HttpRequestMap map);
    /**
     * 同步学习记录
     * @param map 课程id：course_id
     * @return
     */
    @FormUrlEncoded
    @POST("/api/course/syncRecordUploads")
    Observable<HttpResponse<Object>> syncRecordUploads(@FieldMap HttpRequestMap map,@HeaderMap Map<String, Object> headers);
    /**
     * 我的课程列表
     * @param map
     * @return
     */
    @GET("/api/user/myCourseList")
    Observable<HttpResponseListData<HomeDynamicItemListBean>> myCourseList(@QueryMap HttpRequestMap map,@HeaderMap Map<String, Object> headers);
    /**
     * 记录上传
     * @param map
     * @param headers
     * @return
     */
    @FormUrlEncoded
    @POST("/api/course/recordUpload")
    Observable<HttpResponse<Object>> setRecordUpload(@FieldMap HttpRequestMap map, @HeaderMap Map<String, Object> headers);
    /**
     * 评价评论及提交
     * @param map
     * @param headers
     * @return
     */
    @FormUrlEncoded
    @POST("/api/video/submitRate")
    Observable<HttpResponse<Object>> submitRate(@FieldMap HttpRequestMap map, @HeaderMap Map<String, Object> headers);
    /**
     *视讯视频详情
     * @param map
     * @param headers
     * @return
     */
    @GET("/api/video/detail")
    Observable<HttpResponse<VideoDetailBean>> getVideoDetail(@QueryMap HttpRequestMap map, @HeaderMap Map<String, Object> headers);
    /**
     * 视讯视频删除笔记
     */
    @FormUrlEncoded
    @POST("/api/video/delNote")
    Observable<HttpResponse<Object>> delNote(@FieldMap HttpRequestMap map, @HeaderMap Map<String, Object> headers);

    /**
     * 视讯视频提交笔记
     */
    @Multipart
    @POST("/api/video/submitNote")
    Observable<HttpResponse<Object>> submitNote(@Part List<MultipartBody.Part> partList, @HeaderMap Map<String, Object> headers);


    /**
     * 课程详情 体验详情
     */
    @GET("/api/course/detail")
    Observable<HttpResponse<DetailsBean>> getDetail(@QueryMap HttpRequestMap map, @HeaderMap Map<String, Object> headers);
    /**
     * 未读消息数
     */
    @GET("/api/message/getMsgUnreadCount")
    Observable<HttpResponse<MsgUnreadCountBean>> getMsgUnreadCount(@HeaderMap Map<String, Object> headers);
    /**
     * 课程专辑
     */
    @GET("/api/course/labels")
    Observable<HttpResponseListData<HomelabelstBean>> getLabels(@QueryMap HttpRequestMap map);
    /**
     * 课程直播课
     */
    @GET("/api/course/lives")
    Observable<HttpResponseListData<HomeDynamicItemListBean>> getLives(@QueryMap HttpRequestMap map);
    /**
     * 获取考试大纲
     */
    @GET("/api/system/getExamSubject")
    Observable<HttpResponseListData<MajorBean>> getExamSubject(@QueryMap HttpRequestMap map);
    /**
     * 专辑下面课程列表
     */
    @GET("/api/course/lists")
    Observable<HttpResponseListData<HomeDynamicItemListBean>> getLabelsLists(@QueryMap HttpRequestMap map);
    /**
     * 热门课程
     */
    @GET("/api/course/fromLists")
    Observable<HttpResponseListData<HomeDynamicItemBean>> getFromLists(@QueryMap HttpRequestMap map);
    /**
     * 推荐院校
     */
    @GET("/api/home/getColleges")
    Observable<HttpResponseListData<SchoolBean>> getColleges();
    /**
     * 兑换码跳转课程列表详情
     */
    @GET("/api/course/columnCourse")
    Observable<HttpResponse<ColumnCourseBean>> columnCourse(@QueryMap HttpRequestMap map);
    /**
     * 搜索院校
     */
    @FormUrlEncoded
    @POST("/api/home/searchColleges")
    Observable<HttpResponseListData<SchoolBean.colleges>> getSearchColleges(@FieldMap HttpRequestMap map);
    /**
     * 首页课程
     */
    @GET("/api/course/index")
    Observable<HttpResponseListData<HomeDynamicItemBean>> getHomeData(@QueryMap HttpRequestMap map);

    /**
     * 获取模块滚屏图片
     */
    @GET("/api/home/advert")
    Observable<HttpResponseListData<HomeBanner>> getAdvert(@QueryMap HttpRequestMap map);
    /**
     * 获取启动页广告
     */
    @GET("/api/home/advert")
    Observable<HttpResponse<StartDataBean>> getStartAdvert(@QueryMap HttpRequestMap map);
    /**
     * 获取课程分类-分类
     */
    @GET("/api/system/getExamType")
    Observable<HttpResponseListData<HomeSubject>> getSubJect();

    /**
     *获取首页轮播
     *
     */
    @GET("/api/home/banner")
    Observable<HttpResponseListData<HomeBanner>> getBanner(@QueryMap HttpRequestMap map);
    /**
     *  获取通用配置
     */
    @GET("/api/system/getCommonConfig")
    Observable<HttpResponse<CommonConfigBean>> getCommonConfig(@HeaderMap Map<String, Object> headers);
    /**
     *  题目主题
     */
    @GET("/api/paper/homeNavTag")
    Observable<HttpResponse<HomeNavTagBean>> homeNavTag();
    /**
     *获取课程评价
     * @param headers
     * @param map
     * @return
     */
    @GET("/api/course/comments")
    Observable<HttpResponse<CommentBean>> getComments(@QueryMap HttpRequestMap map, @HeaderMap Map<String, Object> headers);
    /**
     *添加评论
     * @param headers
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("/api/course/commentsDoPut")
    Observable<HttpResponse<Object>> sendMassge(@FieldMap HttpRequestMap map, @HeaderMap Map<String, Object> headers);
    /**
     *拼团详情
     * @param headers
     * @param map
     * @return
     */
    @GET("/api/course/detail")
    Observable<HttpResponse<DetailsCombinationBean>> getCombinationDetail(@QueryMap HttpRequestMap map, @HeaderMap Map<String, Object> headers);
    /**
     *考试-科目
     * @return
     */
    @GET("/api/system/getExamType")
    Observable<HttpResponseListData<HomeCutBean>> getCutSubject();
    /**
     *点赞（评论）
     * @param headers
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("/api/course/commentsDoLike")
    Observable<HttpResponse<Object>> isLike(@FieldMap HttpRequestMap map, @HeaderMap Map<String, Object> headers);
    /**
     *考试倒计时
     * @return
     */
    @GET("/api/home/examLeftTime")
    Observable<HttpResponse<ExamLeftTimeBean>> examLeftTime();
}
