/*
 * Forwards question requests to WkSatApi. Each method passes getToken(context) first and the
 * caller's HttpRequestMap second, and returns the HttpResponse without unwrapping it. Five of the
 * six methods share SpecialBean as their response type, so their results have one shape;
 * questionList alone returns SynthesizeBean.
 */
package com.velvanex.cloudclassroom.mvp.module;

import android.content.Context;

import com.velvanex.cloudclassroom.api.WkSatApi;
import com.velvanex.cloudclassroom.base.BaseHttpModule;
import com.velvanex.cloudclassroom.mvp.modle.sat.SynthesizeBean;
import com.velvanex.cloudclassroom.mvp.modle.sat.special.SpecialBean;
import com.velvanex.cloudclassroom.support.net.HttpRequestMap;
import com.youyan.net.model.HttpResponse;

import io.reactivex.Observable;

public class QuestionModule extends BaseHttpModule<WkSatApi> {
    public QuestionModule(Context context) {
        super(context);
    }

    //获取随机测试
    public Observable<HttpResponse<SpecialBean>> getRandom(Context context, HttpRequestMap postParam) {
        // The caller supplies every request key; only the token is added.
        return getService().getRandom(getToken(context), postParam);
    }

    //获取随机分析
    public Observable<HttpResponse<SpecialBean>> getAnalysis(Context context, HttpRequestMap postParam) {
        // Same shape as getRandom but calls the getAnalysis endpoint.
        return getService().getAnalysis(getToken(context), postParam);
    }

    //综合素养题目列表
    public Observable<HttpResponse<SynthesizeBean>> questionList(Context context, HttpRequestMap postParam) {
        // The only method here whose response type is SynthesizeBean rather than SpecialBean.
        return getService().questionList(getToken(context), postParam);
    }

    //评估题目
    public Observable<HttpResponse<SpecialBean>> getRandomAssess(Context context, HttpRequestMap postParam) {
        // Returns SpecialBean like getRandom, from the getRandomAssess endpoint.
        return getService().getRandomAssess(getToken(context), postParam);
    }


    //题目收藏
    public Observable<HttpResponse<SpecialBean>> getRandomCollects(Context context, HttpRequestMap postParam) {
        // Forwards to getRandomCollects with the token first and the caller's params second.
        return getService().getRandomCollects(getToken(context), postParam);
    }


    //错题重做
    public Observable<HttpResponse<SpecialBean>> getRandomError(Context context, HttpRequestMap postParam) {
        // Uses the same token-then-params pattern, calling getRandomError.
        return getService().getRandomError(getToken(context), postParam);
    }


}
