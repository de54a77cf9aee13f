/*
 * Presenter for the daily-exercise screens: it builds request maps, sends them through a SatModule
 * created from the activity, and hands the results to the EveryDayView. Each request first gets a
 * ProgressObserver with its success and error listeners, and only then does addSubscription start
 * the call. getSubjectReport fetches a page of daily entries, and getDailySign sends a stars_id
 * without showing loading. questionList picks an endpoint by type, then fills in lettered option
 * lists and blank answer state on every question and sub-question before the view receives the
 * set.
 */
package com.velvanex.cloudclassroom.mvp.presenter;

import android.app.Activity;

import com.velvanex.cloudclassroom.mvp.interfaces.EveryDayView;
import com.velvanex.cloudclassroom.mvp.modle.sat.EveryDataBean;
import com.velvanex.cloudclassroom.mvp.modle.sat.QuestionsItemsBean;
import com.velvanex.cloudclassroom.mvp.modle.sat.special.SpecialBean;
import com.velvanex.cloudclassroom.mvp.module.SatModule;
import com.velvanex.cloudclassroom.support.net.HttpRequestMap;
import com.velvanex.cloudclassroom.utils.LogUtil;
import com.youyan.gear.base.mvp.MvpPresenter;
import com.youyan.net.ProgressObserver;
import com.youyan.net.interfaces.OnExceptionListener;
import com.youyan.net.interfaces.OnSuccessListener;
import com.youyan.net.model.HttpResponse;

import java.util.ArrayList;
import java.util.List;

public class EveryDayExercisePresent extends MvpPresenter<EveryDayView> {
    private SatModule satModule;
    private int allQuestionNumber = 0;//总题数
    public EveryDayExercisePresent(Activity activity, EveryDayView view) {
        super(activity, view);
        satModule=new SatModule(activity);
    }
    /**
     * Letters for option positions: the item at index j gets option[j], so the first choice is A
     * and the third is C. The same table labels both questions and sub-questions.
     */
    private String[] option = {"A", "B", "C", "D", "E", "F", "G", "H"};
    /**
     * Requests one page of daily entries for a subject; exam_type is always sent as 1, and page
     * and pageNum are passed through as given. The list reaches the view through getData, and any
     * failure is both toasted and passed to getError.
     */
    public void getSubjectReport(final int subject_id,final int page,final int pageNum) {
        ProgressObserver<ArrayList<EveryDataBean>> progressObserver=new ProgressObserver<>(getContext());
        progressObserver.addOnSucceedListener(new OnSuccessListener< ArrayList<EveryDataBean>>() {
            @Override
            public void onSuccess(ArrayList<EveryDataBean> data) {
                getView().getData(data);
            }
        });
        progressObserver.addOnExceptioListener(new OnExceptionListener() {
            @Override
            public void onError(Throwable throwable) {
                toast(throwable);
                getView().getError(throwable);
            }
        });
        HttpRequestMap httpRequestMap=new HttpRequestMap();
        httpRequestMap.put("exam_type",1);
        httpRequestMap.put("page",page);
        httpRequestMap.put("subject_id",subject_id);
        httpRequestMap.put("page_num",pageNum);
        // addSubscription starts the request with the observer already wired, which is why both
        // listeners are added above this line.
        addSubscription(satModule.getDailyList(getContext(),httpRequestMap),progressObserver);
    }
    /**
     * Sends the stars_id with the loading indicator turned off. A successful reply is ignored and
     * a failure only shows a toast, so the view is never told the outcome.
     */
    public void getDailySign(int stars_id){
        ProgressObserver<HttpResponse<Object>> progressObserver=new ProgressObserver<>(getContext());
        progressObserver.setShowLoading(false);
        progressObserver.addOnSucceedListener(new OnSuccessListener<HttpResponse<Object>>() {
            @Override
            public void onSuccess(HttpResponse<Object> data) {
            }
        });
        progressObserver.addOnExceptioListener(new OnExceptionListener() {
            @Override
            public void onError(Throwable throwable) {
                toast(throwable);
            }
        });
        HttpRequestMap httpRequestMap=new HttpRequestMap();
        httpRequestMap.put("stars_id",stars_id);
        addSubscription(satModule.getDailySign(getContext(),httpRequestMap),progressObserver);
    }
    /**
     * Loads a question set, using the endpoint and keys that match type (see the branch at the
     * end). Parameters the chosen branch does not read are ignored; for example, with type 6 only
     * dang_id is sent, as daily_id.
     */
    public void questionList(int subjectId,int type,int courseId,int video_id,int dang_id){

        ProgressObserver<HttpResponse<SpecialBean>> progressObserver=new ProgressObserver<>(getActivity());
        progressObserver.addOnExceptioListener(new OnExceptionListener() {
            @Override
            public void onError(Throwable throwable) {
                getView().getError(throwable);
                toast(throwable);
            }
        });
        progressObserver.addOnSucceedListener(new OnSuccessListener<HttpResponse<SpecialBean>>() {
            @Override
            public void onSuccess(HttpResponse<SpecialBean> data) {
                // When the reply has no data the view is not called at all, not even through
                // getError.
                if(data.getData()!=null){
                    SpecialBean specialBean=data.getData();
                    List<QuestionsItemsBean> questionsBeanList=data.getData().getQuestions();//所有问题
                    for (int i=0;i<questionsBeanList.size();i++){
                        QuestionsItemsBean questionsItemsBean= questionsBeanList.get(i);//问题
                        // Turns the plain option strings into selectable option objects, each
                        // named by its text and lettered by its position. A null or empty items
                        // list leaves the question's option items as they were.
                        if(questionsItemsBean.getItems()!=null){
                            List<String> optionListItem=questionsBeanList.get(i).getItems();
                            List<QuestionsItemsBean.setIsOnclickItem> optionlist=new ArrayList<>();
                            LogUtil.i("数量:"+optionListItem.size());
                            if(optionListItem.size()>0){
                                for (int j=0;j<optionListItem.size();j++){
                                    String optionData=optionListItem.get(j);
                                    QuestionsItemsBean.setIsOnclickItem  isOnclickItem=new QuestionsItemsBean.setIsOnclickItem();//每个小选项
                                    isOnclickItem.setName(optionData);
                                    isOnclickItem.setQuestionAnswer(option[j]);
                                    optionlist.add(isOnclickItem);
                                    // The same list object is passed on every pass, so after the
                                    // loop the question holds all its options; for example, three
                                    // strings give A, B and C.
                                    questionsItemsBean.setOptionItem(optionlist);
                                }
                            }
                        }
                        // Every top-level question starts unanswered, with -1 for both right
                        // markers and an empty user answer, whether or not it had options.
                        questionsItemsBean.setIsRightNumber(-1);
                        questionsItemsBean.setUseranswer("");
                        questionsItemsBean.setIsRight(-1);
                        // Sub-questions get the same treatment: their own lettered option list,
                        // then onclick false, isRightNumber -1 and an empty answer, so none counts
                        // as answered.
                        if(questionsItemsBean.getQuestions()!=null){
                            List<QuestionsItemsBean.questionsData> questions=questionsItemsBean.getQuestions();
                            LogUtil.i("小题数量:"+questions.size());
                            for (int y=0;y<questions.size();y++){//遍历小题
                                QuestionsItemsBean.questionsData questionsData=questions.get(y);//每一个子选项
                                List<String> optionListItem2=questionsData.getItems();
                                List<QuestionsItemsBean.setIsOnclickItem> optionlist2=new ArrayList<>();
                                if(questionsData.getItems()!=null&&optionListItem2.size()>0){
                                    for (int a=0;a<optionListItem2.size();a++){
                                        String optionData=optionListItem2.get(a);

                                        QuestionsItemsBean.setIsOnclickItem  isOnclickItem=new QuestionsItemsBean.setIsOnclickItem();//每个小选项
                                        isOnclickItem.setName(optionData);
                                        isOnclickItem.setQuestionAnswer(option[a]);
                                        optionlist2.add(isOnclickItem);
                                        questionsData.setOptionItem(optionlist2);
                                    }
                                }
                                questionsData.setOnclick(false);
                                questionsData.setIsRightNumber(-1);
                                questionsData.setUserAnswerData("");
                            }
                        }
                    }
                    // The view receives the same bean whose questions were changed in place above.
                    getView().getQuestionData(specialBean);
                }
            }
        });
        HttpRequestMap httpRequestMap=new HttpRequestMap();
        // Type 5 sends course_id and video_id to getCourseQuizzes, and type 6 sends daily_id to
        // getDailyQues. Any other type, for example 3, sends subject_id to getCourseQuizzes. All
        // branches share the one observer and its preparation step.
        if(type==5){
            httpRequestMap.put("course_id",courseId);
            httpRequestMap.put("video_id",video_id);
            addSubscription(satModule.getCourseQuizzes(getContext(),httpRequestMap),progressObserver);
        }else if(type==6){
            httpRequestMap.put("daily_id",dang_id);
            addSubscription(satModule.getDailyQues(getContext(),httpRequestMap),progressObserver);
        }else {
            httpRequestMap.put("subject_id",subjectId);
            addSubscription(satModule.getCourseQuizzes(getContext(),httpRequestMap),progressObserver);
        }
    }
}
