/*
 * Declares the Retrofit endpoints for papers, questions, answers, knowledge points, reports, video
 * courses and daily lists, each returning an RxJava Observable of a wrapped response. Every method
 * that takes headers takes the header map first and the parameter map second, the reverse of the
 * order interface; Retrofit binds by annotation, so the order matters only to callers. GET methods
 * turn the parameter map into query parameters, form-encoded POSTs turn it into body fields, and
 * saveUserSolution sends a caller-built multipart body instead. Some paths are declared twice
 * under different names, so a change to such an endpoint must be made in each copy.
 */
package com.velvanex.cloudclassroom.api;

import com.velvanex.cloudclassroom.mvp.modle.error.ErrorSatBean;
import com.velvanex.cloudclassroom.mvp.modle.history.PaperListBean;
import com.velvanex.cloudclassroom.mvp.modle.my.LastRecordBean;
import com.velvanex.cloudclassroom.mvp.modle.mycollect.KnowledgeBean;
import com.velvanex.cloudclassroom.mvp.modle.polymers.PolymersListBean;
import com.velvanex.cloudclassroom.mvp.modle.sat.CollectErrorBean;
import com.velvanex.cloudclassroom.mvp.modle.sat.EveryDataBean;
import com.velvanex.cloudclassroom.mvp.modle.sat.LastAssessBean;
import com.velvanex.cloudclassroom.mvp.modle.sat.PagerBean;
import com.velvanex.cloudclassroom.mvp.modle.sat.SpecialSetListBean;
import com.velvanex.cloudclassroom.mvp.modle.sat.SubjectReportBean;
import com.velvanex.cloudclassroom.mvp.modle.sat.SynthesizeBean;
import com.velvanex.cloudclassroom.mvp.modle.sat.VideoCourseBean;
import com.velvanex.cloudclassroom.mvp.modle.sat.mocklist.MockListBean;
import com.velvanex.cloudclassroom.mvp.modle.sat.navigation.QuestionNavigationBean;
import com.velvanex.cloudclassroom.mvp.modle.sat.special.SpecialBean;
import com.velvanex.cloudclassroom.mvp.modle.sat.submit.SubmitBean;
import com.velvanex.cloudclassroom.mvp.modle.studyreport.StudyReportBean;
import com.velvanex.cloudclassroom.mvp.modle.video.VideoBean;
import com.velvanex.cloudclassroom.support.net.HttpRequestMap;
import com.youyan.net.model.HttpResponse;
import com.youyan.net.model.HttpResponseListData;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * Every path begins with a slash, so Retrofit resolves it against the host root of the configured
 * base URL, dropping any path segments the base URL has.
 */
public interface WkSatApi {
    @GET("/api/paper/lastAssess")
    Observable<HttpResponse<LastAssessBean>> lastAssess(@HeaderMap Map<String, Object> maps,
                                                        @QueryMap HttpRequestMap requestParameter);

    /**
     * Comes back in the list wrapper, so callers read a list of PagerBean items rather than a
     * single one.
     */
    @GET("/api/paper/paperList")
    Observable<HttpResponseListData<PagerBean>> getPaperList(@HeaderMap Map<String, Object> maps,
                                                             @QueryMap HttpRequestMap requestParameter);

    @GET("/api/question/getQuesVideo")
    Observable<HttpResponse<VideoBean>> getQuesVideo(@HeaderMap Map<String, Object> maps,
                                                     @QueryMap HttpRequestMap requestParameter);

    /**
     * Same path, parameters and response type as questionList; only the name differs, so keep the
     * two in step if the endpoint changes.
     */
    @GET("/api/question/getList")
    Observable<HttpResponse<SynthesizeBean>> judgeQuestionList(@HeaderMap Map<String, Object> maps,
                                                               @QueryMap HttpRequestMap requestParameter);

    @POST("/api/question/saveUserSolution")
        //文件上传
    Observable<HttpResponse<Object>> saveUserSolution(@HeaderMap Map<String, Object> maps,
                                                      @Body MultipartBody body);

    @GET("/api/question/getList")
    Observable<HttpResponse<SynthesizeBean>> questionList(@HeaderMap Map<String, Object> maps,
                                                          @QueryMap HttpRequestMap requestParameter);

    /**
     * The parameter is named map rather than requestParameter but is bound the same way, as query
     * parameters.
     */
    @GET("/api/knowledge/getList")
    Observable<HttpResponseListData<KnowledgeBean>> getList(@HeaderMap Map<String, Object> maps,
                                                            @QueryMap HttpRequestMap map);

    /**
     * Shares CollectErrorBean with myCollects, so a change to that type affects both lists.
     */
    @GET("/api/question/myErrorQues")
    Observable<HttpResponseListData<CollectErrorBean>> myErrorQues(@HeaderMap Map<String, Object> maps,
                                                                   @QueryMap HttpRequestMap requestParameter);

    @GET("/api/question/myCollects")
    Observable<HttpResponseListData<CollectErrorBean>> myCollects(@HeaderMap Map<String, Object> maps,
                                                                  @QueryMap HttpRequestMap requestParameter);

    /**
     * Begins a run of GET calls that all parse into SpecialBean and differ only in path, so the
     * same handling code can consume any of them.
     */
    @GET("/api/question/getRandomAssess")
    Observable<HttpResponse<SpecialBean>> getRandomAssess(@HeaderMap Map<String, Object> maps,
                                                          @QueryMap HttpRequestMap requestParameter);

    @GET("/api/question/getDailyQues")
    Observable<HttpResponse<SpecialBean>> getDailyQues(@HeaderMap Map<String, Object> maps,
                                                       @QueryMap HttpRequestMap requestParameter);

    @GET("/api/question/getRandomError")
    Observable<HttpResponse<SpecialBean>> getRandomError(@HeaderMap Map<String, Object> maps,
                                                          @QueryMap HttpRequestMap requestParameter);

    /**
     * The method name leaves out the Know part that its path carries; trace this call by path, not
     * by name.
     */
    @GET("/api/question/getRandomKnow")
    Observable<HttpResponse<SpecialBean>> getRandom(@HeaderMap Map<String, Object> maps,
                                                    @QueryMap HttpRequestMap requestParameter);

    @GET("/api/question/getRandomCollects")
    Observable<HttpResponse<SpecialBean>> getRandomCollects(@HeaderMap Map<String, Object> maps,
                                                            @QueryMap HttpRequestMap requestParameter);

    @GET("/api/question/getCourseQuizzes")
    Observable<HttpResponse<SpecialBean>> getCourseQuizzes(@HeaderMap Map<String, Object> maps,
                                                           @QueryMap HttpRequestMap requestParameter);

    /**
     * Uses the question analysis path; checkAnalysis and getResultAnalysis use the paper analysis
     * path and parse into SynthesizeBean instead.
     */
    @GET("/api/question/getAnalysis")
    Observable<HttpResponse<SpecialBean>> getAnalysis(@HeaderMap Map<String, Object> maps,
                                                      @QueryMap HttpRequestMap requestParameter);

    @FormUrlEncoded
    @POST("/api/question/errorCorrect")
    Observable<HttpResponse<Object>> errorCorrect(@HeaderMap Map<String, Object> maps,
                                                  @FieldMap HttpRequestMap requestParameter);

    /**
     * Same path, parameters and response type as getResultAnalysis; keep the two in step.
     */
    @GET("/api/paper/getAnalysis")
    Observable<HttpResponse<SynthesizeBean>> checkAnalysis(@HeaderMap Map<String, Object> maps,
                                                           @QueryMap HttpRequestMap requestParameter);

    /**
     * Returns user solutions in the list wrapper; saveUserSolution is the upload to the same
     * question area.
     */
    @GET("/api/question/getUserSolution")
    Observable<HttpResponseListData<PolymersListBean>> getUserSolution(@HeaderMap Map<String, Object> maps,
                                                                       @QueryMap HttpRequestMap requestParameter);


    /**
     * Form POST with an Object payload, like errorCorrect, saveSpecialSet and getDailySign.
     */
    @FormUrlEncoded
    @POST("/api/question/topicsCollect")
    Observable<HttpResponse<Object>> topicsCollect(@HeaderMap Map<String, Object> maps,
                                                   @FieldMap HttpRequestMap requestParameter);

    @GET("/api/question/getSubjectReport")
    Observable<HttpResponse<SubjectReportBean>> getSubjectReport(@HeaderMap Map<String, Object> maps,
                                                                 @QueryMap HttpRequestMap requestParameter);


    /**
     * Reads the set that saveSpecialSet writes back under the same knowledge path.
     */
    @GET("/api/knowledge/getSpecialSetList")
    Observable<HttpResponse<SpecialSetListBean>> getSpecialSetList(@HeaderMap Map<String, Object> maps,
                                                                   @QueryMap HttpRequestMap requestParameter);

    @FormUrlEncoded
    @POST("/api/knowledge/saveSpecialSet")
    Observable<HttpResponse<Object>> saveSpecialSet(@HeaderMap Map<String, Object> maps,
                                                    @FieldMap HttpRequestMap requestParameter);

    @GET("/api/paper/getAnalysis")
    Observable<HttpResponse<SynthesizeBean>> getResultAnalysis(@HeaderMap Map<String, Object> maps,
                                                               @QueryMap HttpRequestMap requestParameter);

    /**
     * Reads from the history path, unlike getPaperList under the paper path, though both return
     * the list wrapper.
     */
    @GET("/api/history/paperList")
    Observable<HttpResponseListData<PaperListBean>> paperHistoryList(@HeaderMap Map<String, Object> maps,
                                                                     @QueryMap HttpRequestMap requestParameter);

    /**
     * A form POST that still returns parsed data, a LastRecordBean, unlike the Object payloads of
     * errorCorrect, topicsCollect, saveSpecialSet and getDailySign.
     */
    @FormUrlEncoded
    @POST("/api/question/quesGrade")
    Observable<HttpResponse<LastRecordBean>> quesGrade(@HeaderMap Map<String, Object> maps,
                                                       @FieldMap HttpRequestMap requestParameter);

    /**
     * Also returns parsed data from a form POST, here a SubmitBean.
     */
    @FormUrlEncoded
    @POST("/api/question/submitAnswer")
    Observable<HttpResponse<SubmitBean>> submitAnswer(@HeaderMap Map<String, Object> maps,
                                                      @FieldMap HttpRequestMap requestParameter);


    //模考列表
    @GET("/api/paper/mockList")
    Observable<HttpResponse<MockListBean>> getMockList(@HeaderMap Map<String, Object> maps,
                                                       @QueryMap HttpRequestMap requestParameter);

    //模考报告
    @GET("/api/studyreport/detail")
    Observable<HttpResponse<StudyReportBean>> detail(@HeaderMap Map<String, Object> maps,
                                                     @QueryMap HttpRequestMap requestParameter);


    /**
     * Takes neither headers nor parameters, so no per-call values are added to this request.
     */
    @GET("/api/question/getQuesErrorType")
    Observable<HttpResponseListData<ErrorSatBean>> getQuesErrorType();

    @GET("/api/course/videoCourse")
    Observable<HttpResponseListData<VideoCourseBean>> getVideoCourse(@HeaderMap Map<String, Object> maps,
                                                                     @QueryMap HttpRequestMap requestParameter);

    /**
     * Sends query parameters but no header map, unlike the calls around it.
     */
    @GET("/api/paper/homeNavList")
    Observable<HttpResponseListData<QuestionNavigationBean>> getHomeNavList(@QueryMap HttpRequestMap requestParameter);


    /**
     * Returns the list wrapper of EveryDataBean; getDailySign below posts to the neighbouring
     * dailySign path.
     */
    @GET("/api/paper/dailyLists")
    Observable<HttpResponseListData<EveryDataBean>> getDailyList(@HeaderMap Map<String, Object> maps,
                                                       @QueryMap HttpRequestMap requestParameter);


    /**
     * Named like a getter but sends a form-encoded POST, with an Object payload.
     */
    @FormUrlEncoded
    @POST("/api/paper/dailySign")
    Observable<HttpResponse<Object>> getDailySign(@HeaderMap Map<String, Object> maps,
                                               @FieldMap HttpRequestMap requestParameter);
}
