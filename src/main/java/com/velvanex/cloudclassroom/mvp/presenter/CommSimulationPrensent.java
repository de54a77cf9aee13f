/*
 * Drives a mock-exam screen for a CommSimulationView. It checks whether a paper may be started,
 * signs the user up for a mock exam, and loads a finished paper's answer analysis. Each public
 * method builds a ProgressObserver, wires its success and error listeners to view callbacks and
 * toasts, fills an HttpRequestMap and subscribes through addSubscription. Paper requests go
 * through SatModule, while sign-up goes through CourseDetailsModule. Before getSatData is called,
 * the analysis path reshapes the returned SynthesizeBean in place: it letters every option list
 * from the shared option array and turns the server's answer flags into the click and
 * right-or-wrong state that the view reads.
 */
package com.velvanex.cloudclassroom.mvp.presenter;

import android.app.Activity;

import com.hjq.toast.ToastUtils;
import com.velvanex.cloudclassroom.mvp.interfaces.CommSimulationView;
import com.velvanex.cloudclassroom.mvp.modle.sat.QuestionsBean;
import com.velvanex.cloudclassroom.mvp.modle.sat.QuestionsItemsBean;
import com.velvanex.cloudclassroom.mvp.modle.sat.SynthesizeBean;
import com.velvanex.cloudclassroom.mvp.module.CourseDetailsModule;
import com.velvanex.cloudclassroom.mvp.module.SatModule;
import com.velvanex.cloudclassroom.support.net.HttpRequestMap;
import com.velvanex.cloudclassroom.utils.LogUtil;
import com.velvanex.cloudclassroom.utils.LoginOutUtils;
import com.youyan.gear.base.mvp.MvpPresenter;
import com.youyan.net.ProgressObserver;
import com.youyan.net.interfaces.OnExceptionListener;
import com.youyan.net.interfaces.OnSuccessListener;
import com.youyan.net.model.HttpResponse;

import java.util.ArrayList;
import java.util.List;

public class CommSimulationPrensent extends MvpPresenter<CommSimulationView> {
    private SatModule module;
    private CourseDetailsModule Coursemodule;
    /**
     * Letters are assigned by list index, so an option list may hold at most eight entries,
     * because any index past seven falls outside this array.
     */
    private String[] option = {"A", "B", "C", "D","E","F","G","H"};//选项字母

    public CommSimulationPrensent(Activity context, CommSimulationView mView) {
        super(context, mView);
        module = new SatModule(context);
        Coursemodule=new CourseDetailsModule(context);
    }

    /**
     * 判断是否提交
     */
    public void questionList(int paper_id) {
        ProgressObserver<HttpResponse<SynthesizeBean>> progressObserver = new ProgressObserver<>(getActivity());
        progressObserver.addOnExceptioListener(new OnExceptionListener() {
            @Override
            public void onError(Throwable e) {
                // Errors reach the view through getError and are also shown as a toast.
                getView().getError(e);
                toast(e);
            }
        });
        progressObserver.addOnSucceedListener(new OnSuccessListener<HttpResponse<SynthesizeBean>>() {
            @Override
            public void onSuccess(HttpResponse<SynthesizeBean> data) {
                int status = data.getStatus();
                String msg = data.getMsg();
                // Only status 0 blocks the exercise: the server message is toasted and nothing
                // else happens. Every other status, not only 1, calls doExercise.
                if (status == 0) {
                    ToastUtils.show("" + msg);
                }else{
                    getView().doExercise();
                }
            }

        });
      HttpRequestMap httpRequestMap=new HttpRequestMap();
      httpRequestMap.put("paper_id",paper_id);
        addSubscription(module.getIudgeQuestionList(getContext(), httpRequestMap), progressObserver);
    }


    /**
     * 报名
     * @param mock_id 模拟考试的id
     */
    public void signUp(int mock_id){
        ProgressObserver<HttpResponse<Object>> progressObserver = new ProgressObserver<>(getActivity());
        progressObserver.addOnExceptioListener(new OnExceptionListener() {
            @Override
            public void onError(Throwable e) {
                getView().getError(e);
                toast(e);
                // applySuccess(false) is sent here on a request error and again below on a non-1
                // status, so the view receives a sign-up result on every completed or failed
                // request.
                getView().applySuccess(false);
            }
        });
        progressObserver.addOnSucceedListener(new OnSuccessListener<HttpResponse<Object>>() {
            @Override
            public void onSuccess(HttpResponse<Object> data) {
                int status=data.getStatus();
                // Only status 1 counts as signed up. Any other status is passed with its message
                // to LoginOutUtils.getCodeMasg, toasted, and reported as a failed sign-up.
                if(status==1){
                    getView().applySuccess(true);
                }else{
                    LoginOutUtils.getInstance().getCodeMasg(getActivity(),data.getMsg(),data.getStatus());
                    ToastUtils.show("" + data.getMsg());
                    getView().applySuccess(false);
                }

            }

        });
        HttpRequestMap httpRequestMap=new HttpRequestMap();
        httpRequestMap.put("mock_id",mock_id);
        // Sign-up goes through CourseDetailsModule rather than SatModule, and the exam id is sent
        // as mock_id.
        addSubscription(Coursemodule.signUp(getContext(), httpRequestMap), progressObserver);
    }
    /**
     * 获取试卷的解析界面的user回答的问题和整张试卷的信息
     */
    public void questionResultList(int id, int skillid, String mockid) {
        ProgressObserver<HttpResponse<SynthesizeBean>> progressObserver = new ProgressObserver<>(getActivity());
        progressObserver.addOnExceptioListener(new OnExceptionListener() {
            @Override
            public void onError(Throwable e) {
                getView().getError(e);
                toast(e);
            }
        });
        progressObserver.addOnSucceedListener(new OnSuccessListener<HttpResponse<SynthesizeBean>>() {
            @Override
            public void onSuccess(HttpResponse<SynthesizeBean> data) {
                // On status 1 the data and its section and question lists are read without null
                // checks, so the server must send them. Any other status only toasts the message,
                // and the view receives nothing.
                if (data.getStatus() == 1) {
                    SynthesizeBean newBean = null;
                    newBean = data.getData();
                    //正确和我的答案解析
                    List<QuestionsBean> questions = newBean.getQuestions();
                    // The loop walks three levels, mutating every object in place: each
                    // QuestionsBean section holds QuestionsItemsBean questions, and each question
                    // may hold questionsData sub-questions.
                    for (int i = 0; i < questions.size(); i++) {
                        List<QuestionsItemsBean> questions1 = questions.get(i).getQuestions();
                        for (int j = 0; j < questions1.size(); j++) {
                            QuestionsItemsBean questionsItemsBean = questions1.get(j);
                            //选项，依次标上 A、B、C...
                            if (questionsItemsBean.getItems() != null) {
                                List<String> items = questionsItemsBean.getItems();
                                List<QuestionsItemsBean.setIsOnclickItem> mlist = new ArrayList<>();
                                LogUtil.i("数量:"+items.size());
                                if (items.size() > 0) {
                                    for (int f = 0; f < items.size(); f++) {
                                        QuestionsItemsBean.setIsOnclickItem setItems = new QuestionsItemsBean.setIsOnclickItem();
                                        setItems.setName(items.get(f));
                                        setItems.setQuestionAnswer(option[f]);
                                        mlist.add(setItems);
                                        questionsItemsBean.setOptionItem(mlist);
                                    }
                                }
                            }
                            LogUtil.i("我的答案:"+questionsItemsBean.getUserAnswerNewAdd());
                            LogUtil.i("自己答案:"+questionsItemsBean.getUserAnswerNewAdd()+"正确"+questionsItemsBean.getAnswer());
                            // A non-null user score is flagged with setSetScore(true). A null
                            // score leaves the flag as it was.
                            if(questionsItemsBean.getUserScoreNew()!=null){
                                questionsItemsBean.setSetScore(true);
                            }
                            // When there is a user answer, getIsRightNew is mapped as follows. A
                            // value of 1 gives isRight 1 and clickable, and 0 gives isRight 2 and
                            // clickable. A value of -1 only makes the question not clickable, and
                            // any other value changes neither field. In every one of these cases
                            // the answer text is copied into useranswer.
                            if(questionsItemsBean.getUserAnswerNewAdd()!=null){
                              int num= questionsItemsBean.getIsRightNew();
                              switch (num){
                                  case  -1:
                                      questionsItemsBean.setOnclick(false);
                                      break;
                                  case 0:
                                      questionsItemsBean.setIsRight(2);
                                      questionsItemsBean.setOnclick(true);
                                      break;
                                  case 1:
                                      questionsItemsBean.setIsRight(1);
                                      questionsItemsBean.setOnclick(true);
                                      break;
                              }
                              questionsItemsBean.setUseranswer(questionsItemsBean.getUserAnswerNewAdd());
                            }else{
                                // Without an answer, the question is not clickable, its answer
                                // becomes an empty string, isRightNumber is set to -1, and isRight
                                // is set to 2, the same value a wrong answer gets.
                                questionsItemsBean.setOnclick(false);
                                questionsItemsBean.setUseranswer("");
                                questionsItemsBean.setIsRightNumber(-1);
                                questionsItemsBean.setIsRight(2);
                            }
                            //小题目
                            if (questionsItemsBean.getQuestions() != null) {
                                List<QuestionsItemsBean.questionsData> questions2 = questionsItemsBean.getQuestions();
                                LogUtil.i("小题数量:"+questions2.size());
                                for (int f = 0; f < questions2.size(); f++) {
                                    QuestionsItemsBean.questionsData questionsData = questions2.get(f);
                                    List<String> items1 = questionsData.getItems();
                                    List<QuestionsItemsBean.setIsOnclickItem> mlist = new ArrayList<>();
                                    if (questionsData.getItems() != null) {
                                        if(items1!=null){
                                            if (items1.size() > 0) {
                                                for (int k = 0; k < items1.size(); k++) {
                                                    QuestionsItemsBean.setIsOnclickItem setItems = new QuestionsItemsBean.setIsOnclickItem();
                                                    setItems.setName(items1.get(k));
                                                    setItems.setQuestionAnswer(option[k]);
                                                    mlist.add(setItems);
                                                    questionsData.setOptionItem(mlist);
                                                }
                                            }
                                        }
                                    }
                                    if(questionsData.getUserAnswerNewAdd()!=null){
                                        int num1= questionsData.getIsRightNew();
                                        switch (num1){
                                            case  -1:
                                                questionsData.setOnclick(false);
                                                break;
                                            case 0:
                                                questionsData.setIsRightNumber(2);
                                                questionsData.setOnclick(true);
                                                break;
                                            case 1:
                                                questionsData.setIsRightNumber(1);
                                                questionsData.setOnclick(true);
                                                break;
                                        }
                                        questionsData.setUseranswer(questionsData.getUserAnswerNewAdd());
                                    }else{
                                        // An unanswered sub-question ends with isRightNumber -1,
                                        // is not clickable, and has an empty answer string.
                                        questionsData.setIsRightNumber(-1);
                                        questionsData.setOnclick(false);
                                        questionsData.setUseranswer("");
                                    }
                                }
                            }
                        }
                    }
                    // The view receives the same bean object that was returned, now carrying the
                    // option items and answer state set above.
                    getView().getSatData(newBean);
                }else{
                    ToastUtils.show(""+data.getMsg());
                }
            }
        });
        HttpRequestMap httpRequestMap=new HttpRequestMap();
        // The arguments id, skillid and mockid are sent under the keys paper_id, paper_type and
        // record_id.
        httpRequestMap.put("paper_id",id);
        httpRequestMap.put("paper_type",skillid);
        httpRequestMap.put("record_id",mockid);
        addSubscription(module.getResulteAnalysis(getContext(), httpRequestMap), progressObserver);
    }
    public void setRightAndwrong(SynthesizeBean synthesizeBean){
    }

}
