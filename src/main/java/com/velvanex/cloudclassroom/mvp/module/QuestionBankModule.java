/*
 * Wraps WkClassifyApi requests as Observables. The two list endpoints are mapped through
 * ResponseListDataFunc into plain ArrayLists, while getSubjectReport returns the HttpResponse as
 * received. Only getSubjectList runs without a token.
 */
package com.velvanex.cloudclassroom.mvp.module;

import android.content.Context;

import com.velvanex.cloudclassroom.api.WkClassifyApi;
import com.velvanex.cloudclassroom.base.BaseHttpModule;
import com.velvanex.cloudclassroom.mvp.modle.question_bank.QuestionPracticeZhiyeBean;
import com.velvanex.cloudclassroom.mvp.modle.question_bank.list.QuestionBankBean;
import com.velvanex.cloudclassroom.mvp.modle.sat.SubjectReportBean;
import com.velvanex.cloudclassroom.support.net.HttpRequestMap;
import com.velvanex.cloudclassroom.support.net.ResponseListDataFunc;
import com.youyan.net.model.HttpResponse;

import io.reactivex.Observable;

import java.util.ArrayList;

public class QuestionBankModule extends BaseHttpModule<WkClassifyApi> {
    public QuestionBankModule(Context context) {
        super(context);
    }

    //题库列表
    public Observable<ArrayList<QuestionBankBean>> getsatList(HttpRequestMap postParam, Context context) {
        // The public name differs from the service method getLefetData that it calls, which takes
        // the map first and the token second.
        return getService().getLefetData(postParam, getToken(context)).map(new ResponseListDataFunc<>());
    }

    /**
     * 获取学科列表
     *
     * @return
     */
    public Observable<ArrayList<QuestionPracticeZhiyeBean>> getSubjectList(int examType) {
        // Takes no Context and sends no token; examType 1 becomes {exam_type=1}, and the list
        // payload is unwrapped.
        HttpRequestMap postParam = new HttpRequestMap();
        postParam.put("exam_type",examType);
        return getService().getSubjectList(postParam).map(new ResponseListDataFunc<>());
    }

    //題庫分析
    public Observable<HttpResponse<SubjectReportBean>> getSubjectReport(Context context, HttpRequestMap params) {
        // Here the token comes before the params, the reverse of getsatList's service call.
        return getService().getSubjectReport(getToken(context), params);
    }
}
