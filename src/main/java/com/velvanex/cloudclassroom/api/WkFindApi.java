/*
 * Declares one Retrofit GET for the learning tools list as an RxJava Observable, taking no
 * parameters or headers.
 */
package com.velvanex.cloudclassroom.api;

import com.velvanex.cloudclassroom.mvp.modle.find.LearnToolsBean;
import com.youyan.net.model.HttpResponseListData;

import io.reactivex.Observable;

import retrofit2.http.GET;

public interface WkFindApi {
    /**
     * 学习工具
     *
     */
    @GET("/api/common/learnTools")
    Observable<HttpResponseListData<LearnToolsBean>> learnTools();
}
