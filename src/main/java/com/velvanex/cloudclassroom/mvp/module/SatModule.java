/*
 * Wraps the SAT endpoints of the WkSatApi service from BaseHttpModule, one method per endpoint:
 * question lists, collections and wrong answers, random papers, reports, daily practice, video
 * solutions and paper history. Each method returns an RxJava Observable for the caller to
 * subscribe to. Most methods get a token with getToken(context) and pass it along with a map the
 * caller builds; detail, getUserSolution and paperHistoryList build their own map from typed
 * arguments. Results come in two shapes. Some are mapped through ResponseFunc or
 * ResponseListDataFunc to the bare bean or ArrayList, and the rest keep the HttpResponse envelope
 * for the caller to inspect. The class declares no fields of its own.
 */
package com.velvanex.cloudclassroom.mvp.module;

import android.content.Context;
import android.text.TextUtils;

import com.velvanex.cloudclassroom.api.WkSatApi;
import com.velvanex.cloudclassroom.base.BaseHttpModule;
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
import com.velvanex.cloudclassroom.support.AcacheData;
import com.velvanex.cloudclassroom.support.net.HttpRequestMap;
import com.velvanex.cloudclassroom.support.net.ResponseFunc;
import com.velvanex.cloudclassroom.support.net.ResponseListDataFunc;
import com.youyan.net.model.HttpResponse;

import io.reactivex.Observable;

import java.io.File;
import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Each method takes its own Context only to look up the token for that call; this is separate from
 * the Context handed to the base constructor.
 */
public class SatModule extends BaseHttpModule<WkSatApi> {

    public SatModule(Context context) {
        super(context);
    }

    //后去sat题目
    public Observable<SynthesizeBean> questionList(Context context, HttpRequestMap map) {
        // ResponseFunc unwraps the response, so subscribers get only the SynthesizeBean.
        // getIudgeQuestionList, getResulteAnalysis and checkAnalysis return the same bean type
        // still wrapped in HttpResponse.
        return getService().questionList(getToken(context), map).map(new ResponseFunc<>());
    }

    //后去sat判断题目
    public Observable<HttpResponse<SynthesizeBean>> getIudgeQuestionList(Context context, HttpRequestMap map) {
        // The service method called is judgeQuestionList, not the Java method's own name, so
        // search for that name when tracing this endpoint.
        return getService().judgeQuestionList(getToken(context), map);
    }

    //获取错误类型
    public Observable<ArrayList<ErrorSatBean>> getQuesErrorType() {
        // Sends neither a token nor any parameters. ResponseListDataFunc turns the response into
        // an ArrayList of ErrorSatBean.
        return getService().getQuesErrorType().map(new ResponseListDataFunc<>());
    }

    //纠错
    public Observable<HttpResponse<Object>> errorCorrect(Context context, HttpRequestMap map) {
        return getService().errorCorrect(getToken(context), map);
    }

    //题目收藏/取消收藏
    public Observable<HttpResponse<Object>> topicsCollect(Context context, HttpRequestMap map) {
        return getService().topicsCollect(getToken(context), map);
    }

    //sat提交试卷
    public Observable<HttpResponse<SubmitBean>> submitAnswer(Context context, HttpRequestMap map) {
        return getService().submitAnswer(getToken(context), map);
    }

    //题目批改（生词本）
    public Observable<HttpResponse<LastRecordBean>> quesGrade(Context context, HttpRequestMap map) {
        return getService().quesGrade(getToken(context), map);
    }

    //我的收藏列表
    public Observable<ArrayList<CollectErrorBean>> myCollects(Context context, HttpRequestMap map) {
        // myCollects and myErrorQues both yield ArrayList<CollectErrorBean>, so a consumer of one
        // result type can take either.
        return getService().myCollects(getToken(context), map).map(new ResponseListDataFunc<>());
    }

    //我的错题列表
    public Observable<ArrayList<CollectErrorBean>> myErrorQues(Context context, HttpRequestMap map) {
        return getService().myErrorQues(getToken(context), map).map(new ResponseListDataFunc<>());
    }

    //根据章节ID获取知识点
    public Observable<ArrayList<KnowledgeBean>> getList(Context context, HttpRequestMap map) {
        return getService().getList(getToken(context), map).map(new ResponseListDataFunc<>());
    }

    //生成随机模拟试卷
    public Observable<HttpResponse<SpecialBean>> getRandom(Context context, HttpRequestMap map) {
        // getRandom, getRandomCollects, getRandomError, getRandomAssess, getCourseQuizzes and
        // getDailyQues all yield HttpResponse<SpecialBean>. They differ only in the service
        // endpoint they call.
        return getService().getRandom(getToken(context), map);
    }

    //收藏生成随机模拟试卷
    public Observable<HttpResponse<SpecialBean>> getRandomCollects(Context context, HttpRequestMap map) {
        return getService().getRandomCollects(getToken(context), map);
    }

    //错题生成随机模拟试卷
    public Observable<HttpResponse<SpecialBean>> getRandomError(Context context, HttpRequestMap map) {
        return getService().getRandomError(getToken(context), map);
    }

    //sat学科报告最新
    public Observable<HttpResponse<SubjectReportBean>> getSubjectReport(Context context, HttpRequestMap map) {
        return getService().getSubjectReport(getToken(context), map);
    }

    //每日一练历史
    public Observable<ArrayList<EveryDataBean>> getDailyList(Context context, HttpRequestMap map) {
        return getService().getDailyList(getToken(context), map).map(new ResponseListDataFunc<>());
    }

    //每日一练提交写的和阅读
    public Observable<HttpResponse<Object>> getDailySign(Context context, HttpRequestMap map) {
        return getService().getDailySign(getToken(context), map);
    }

    //获取预约信息
    public Observable<HttpResponse<MockListBean>> getMockList(Context context, HttpRequestMap map) {
        return getService().getMockList(getToken(context), map);
    }

    //新版考试导航列表
    public Observable<ArrayList<QuestionNavigationBean>> getHomeNavList(HttpRequestMap map) {
        // Unlike its neighbours, this sends no token and needs no Context. The caller's map is
        // passed on unchanged.
        return getService().getHomeNavList(map).map(new ResponseListDataFunc<>());
    }

    //获取SAT最后作答情况
    public Observable<HttpResponse<SynthesizeBean>> getResulteAnalysis(Context context, HttpRequestMap map) {
        // Calls the service method getResultAnalysis, whose spelling differs from this method's
        // name.
        return getService().getResultAnalysis(getToken(context), map);
    }

    //考试导航最新模考和每日一练
    public Observable<HttpResponse<SpecialBean>> getRandomAssess(Context context, HttpRequestMap map) {
        return getService().getRandomAssess(getToken(context), map);
    }

    //考试导航最新课程练习
    public Observable<HttpResponse<SpecialBean>> getCourseQuizzes(Context context, HttpRequestMap map) {
        return getService().getCourseQuizzes(getToken(context), map);
    }

    //考试导航课程的 每日一练
    public Observable<HttpResponse<SpecialBean>> getDailyQues(Context context, HttpRequestMap map) {
        return getService().getDailyQues(getToken(context), map);
    }

    //视频课程
    public Observable<ArrayList<VideoCourseBean>> getVideoCourse(Context context, HttpRequestMap map) {
        return getService().getVideoCourse(getToken(context), map).map(new ResponseListDataFunc<>());
    }

    //获取模考大赛最后一次考试
    public Observable<HttpResponse<LastAssessBean>> lastAssess(Context context, HttpRequestMap map) {
        return getService().lastAssess(getToken(context), map);
    }

    //获取我的专项试卷列表
    public Observable<HttpResponse<SpecialSetListBean>> getSpecialSetList(Context context, HttpRequestMap map) {
        return getService().getSpecialSetList(getToken(context), map);
    }

    //保存自定义试卷
    public Observable<HttpResponse<Object>> saveSpecialSet(Context context, HttpRequestMap map) {
        return getService().saveSpecialSet(getToken(context), map);
    }
    //详情
    public Observable<HttpResponse<StudyReportBean>> detail(Context context,int subject_id) {
        // subject_id and the current exam are sent: a subject that is none of the exam's asks
        // for the whole exam. Callers cannot add other parameters to this request.
        HttpRequestMap map=new HttpRequestMap();
        map.put("subject_id",subject_id);
        // exam_type is read from AcacheData each time detail runs, so the request uses whatever id
        // is cached for this Context at that moment.
        map.put("exam_type",AcacheData.getId(context));
        return getService().detail(getToken(context),map);
    }
    //SAT错题练习卷
    public Observable<ArrayList<PagerBean>> getPaperList(Context context, HttpRequestMap map) {
        return getService().getPaperList(getToken(context), map).map(new ResponseListDataFunc<>());
    }

    //提交用户解答，有图片路径时附带图片
    public Observable<HttpResponse<Object>> saveUserSolution(Context context,String img,MultipartBody.Builder builder) {
        // img must not be null, because new File(null) throws NullPointerException. Pass an empty
        // string when there is no picture, and the image part is left out.
        File img1 = new File(img);
        if (!TextUtils.isEmpty(img)){
            // The file part is labelled multipart/form-data rather than an image type. OkHttp
            // reads the file only when the body is written, so a missing file surfaces when the
            // request is sent, not here.
            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), img1);
            // The part is named "image" and takes its filename from getName, so a path
            // /sdcard/pic/a.png is sent as a.png. The builder belongs to the caller, and reusing
            // it for a second call would add a second image part.
            builder.addFormDataPart("image",img1.getName(), requestBody);
        }
        // Setting the type just before build makes the body multipart/form-data whatever the
        // caller's builder had. Any form fields the caller added earlier are kept.
        builder.setType(MultipartBody.FORM);
        MultipartBody requestBody=  builder.build();
        return getService().saveUserSolution(getToken(context), requestBody );
    }

    //我的视频解析列表
    public Observable<ArrayList<PolymersListBean>> getUserSolution(Context context,int status) {
        HttpRequestMap map = new HttpRequestMap();
        // status is the only parameter and is sent unchecked.
        map.put("status", status);
        return getService().getUserSolution(getToken(context),map ).map(new ResponseListDataFunc<>());
    }

    public Observable<HttpResponse<VideoBean>> getQuesVideo(Context context,HttpRequestMap map) {
        return getService().getQuesVideo(getToken(context),map);
    }

    public Observable<ArrayList<PaperListBean>> paperHistoryList(Context context, int subject_id, int page, int page_num) {
        HttpRequestMap map = new HttpRequestMap();
        // Paging is driven by the caller. subject_id, page and page_num go out exactly as given,
        // with no bounds check, so zero or negative values reach the server unchanged.
        map.put("subject_id", subject_id);
        map.put("page", page);
        map.put("page_num", page_num);
        return getService().paperHistoryList(getToken(context),map ).map(new ResponseListDataFunc<>());
    }

    public Observable<HttpResponse<SynthesizeBean>> checkAnalysis(Context context, HttpRequestMap map) {
        return getService().checkAnalysis(getToken(context), map);
    }
}
