/*
 * Declares Retrofit endpoints for the question bank: a paged paper list, the subject list and a
 * subject report. Each is returned as an RxJava Observable wrapping the server's response
 * envelope.
 */
package com.velvanex.cloudclassroom.api;

import com.velvanex.cloudclassroom.mvp.modle.question_bank.QuestionPracticeZhiyeBean;
import com.velvanex.cloudclassroom.mvp.modle.question_bank.list.QuestionBankBean;
import com.velvanex.cloudclassroom.mvp.modle.sat.SubjectReportBean;
import com.velvanex.cloudclassroom.support.net.HttpRequestMap;
import com.youyan.net.model.HttpResponse;
import com.youyan.net.model.HttpResponseListData;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.QueryMap;

/**
 * Retrofit builds the implementation at runtime, and nothing is sent until the Observable is
 * subscribed. The header and query maps must not be null, because Retrofit rejects a null map
 * while it builds the request.
 */
public interface WkClassifyApi {
    /**
     * 题库--
     * @param map 页码以及分类id:classify_id
     * @return
     */
    @GET("/api/paper/paperList")
    Observable<HttpResponseListData<QuestionBankBean>> getLefetData(@QueryMap HttpRequestMap map, @HeaderMap Map<String, Object> headers);
    /***
     * 首页专业列表
     */
    @GET("/api/paper/subjectList")
    Observable<HttpResponseListData<QuestionPracticeZhiyeBean>> getSubjectList(@QueryMap HttpRequestMap map);
    /**
     * 题库--获取科目分类
     * @param map
     * @return
     */
    @GET("/api/question/getSubjectReport")
    Observable<HttpResponse<SubjectReportBean>> getSubjectReport(@HeaderMap Map<String, Object> headers, @QueryMap HttpRequestMap map);
}
