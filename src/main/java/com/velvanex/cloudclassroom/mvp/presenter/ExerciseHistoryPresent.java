/*
 * Presenter for practice history: it lists past papers and loads a paper's analysis through a
 * SatModule, then reports to the ExerciseHistoryView. On a status-1 reply with data, checkAnalysis
 * runs setPaper on the returned SynthesizeBean before handing it to the view. The view therefore
 * gets questions whose option lists and answered, right and score flags were rebuilt from the
 * stored answers. setPaper is public and changes the bean in place, and the onclick flags it sets
 * are what ExamYouKnowPrensent counts.
 */
package com.velvanex.cloudclassroom.mvp.presenter;

import android.app.Activity;

import com.velvanex.cloudclassroom.mvp.interfaces.ExerciseHistoryView;
import com.velvanex.cloudclassroom.mvp.modle.history.PaperListBean;
import com.velvanex.cloudclassroom.mvp.modle.sat.QuestionsBean;
import com.velvanex.cloudclassroom.mvp.modle.sat.QuestionsItemsBean;
import com.velvanex.cloudclassroom.mvp.modle.sat.SynthesizeBean;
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

/**
 * 练习历史的页面
 */

public class ExerciseHistoryPresent extends MvpPresenter<ExerciseHistoryView> {
    private SatModule satModule;
    public ExerciseHistoryPresent(Activity activity, ExerciseHistoryView view) {
        super(activity, view);
        satModule=new SatModule(activity);
    }
    /**
     * Position letters for options: index 0 is A and index 3 is D.
     */
    private String[] option = {"A", "B", "C", "D", "E", "F", "G", "H"};
    /**
     * Fetches one page of the history list for a paper type; isShow decides whether the loading
     * indicator appears. Data goes to getData, and an error is toasted and also passed to
     * getError.
     */
    public void paperHistoryList(int type,int page,int page_num,boolean isShow){
        ProgressObserver<ArrayList<PaperListBean>> progressObserver=new ProgressObserver<>(getContext());
        progressObserver.setShowLoading(isShow);
        progressObserver.addOnSucceedListener(new OnSuccessListener<ArrayList<PaperListBean>>() {
            @Override
            public void onSuccess(ArrayList<PaperListBean> data) {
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
        addSubscription(satModule.paperHistoryList(getContext(),type,page,page_num),progressObserver);
    }

    /**
     * Asks for the analysis of one record; subjectId is sent as paper_id and type as paper_type. A
     * failure only shows a toast, so the view gets no getError call here.
     */
    public void checkAnalysis(int type,int subjectId,int recordId) {

        ProgressObserver<HttpResponse<SynthesizeBean>> progressObserver=new ProgressObserver<>(getActivity());
        progressObserver.addOnExceptioListener(new OnExceptionListener() {
            @Override
            public void onError(Throwable throwable) {
                toast(throwable);
            }
        });
        progressObserver.addOnSucceedListener(new OnSuccessListener<HttpResponse<SynthesizeBean>>() {
            @Override
            public void onSuccess(HttpResponse<SynthesizeBean> data) {
                // Only status 1 counts as success. Any other status is handed, with its message,
                // to LoginOutUtils.getCodeMasg, and the view is not updated. Status 1 with null
                // data also leaves the view untouched.
                if(data.getStatus()==1){
                    if(data.getData()!=null){
                        SynthesizeBean data1=data.getData();
                        // Must run before the view call, because the view reads the option items
                        // and flags that setPaper fills in.
                        setPaper(data1);
                        getView().getPagerData(data1);
                    }
                }else {
                    LoginOutUtils.getInstance().getCodeMasg(getActivity(),data.getMsg(),data.getStatus());
                }
            }
        });
        HttpRequestMap httpRequestMap=new HttpRequestMap();
        httpRequestMap.put("paper_type",type);
        httpRequestMap.put("paper_id",subjectId);
        httpRequestMap.put("record_id",recordId);
        addSubscription(satModule.checkAnalysis(getContext(),httpRequestMap),progressObserver);
    }
    /**
     * Rebuilds display state for every question in place. Each item gets lettered options, a score
     * flag, and answered state derived from its stored user answer and isRightNew. Each
     * sub-question gets the same from its own fields.
     */
    public void setPaper(SynthesizeBean specialBean){
        List<QuestionsBean> questionsBeansData=specialBean.getQuestions();
        for(int i=0;i<questionsBeansData.size();i++){
            QuestionsBean questionsBeans=questionsBeansData.get(i);//阅读题目
            List<QuestionsItemsBean> questionsItemsBeen=questionsBeans.getQuestions();
            for(int p=0;p<questionsItemsBeen.size();p++){//其中一个问题
                QuestionsItemsBean questionsItemsBean= questionsItemsBeen.get(p);//问题
                // Option strings become option objects lettered by index. Passing the list on each
                // pass leaves the full list on the item, and null or empty items keep the item's
                // previous option items.
                if(questionsItemsBean.getItems()!=null){
                    List<String> optionListItem=questionsItemsBeen.get(p).getItems();
                    List<QuestionsItemsBean.setIsOnclickItem> optionlist=new ArrayList<>();
                    LogUtil.i("数量:"+optionListItem.size());
                    if(optionListItem.size()>0){
                        for (int j=0;j<optionListItem.size();j++){
                            String optionData=optionListItem.get(j);
                            QuestionsItemsBean.setIsOnclickItem  isOnclickItem=new QuestionsItemsBean.setIsOnclickItem();//每个小选项
                            isOnclickItem.setName(optionData);
                            isOnclickItem.setQuestionAnswer(option[j]);
                            optionlist.add(isOnclickItem);
                            questionsItemsBean.setOptionItem(optionlist);
                        }
                    }
                }
                LogUtil.i("我的答案:"+questionsItemsBean.getUserAnswerNewAdd());
                LogUtil.i("自己答案:"+questionsItemsBean.getUserAnswerNewAdd()+"正确"+questionsItemsBean.getAnswer());
                // A non-null stored score marks the item as scored; a null score leaves setScore
                // untouched.
                if(questionsItemsBean.getUserScoreNew()!=null){
                    questionsItemsBean.setSetScore(true);
                }
                // A stored answer is mapped by isRightNew: 0 sets isRight 2 and 1 sets isRight 1,
                // both marking the item clicked, while -1 clears clicked without touching isRight.
                // Any other value leaves both flags as they were, and the stored answer is copied
                // into the user answer in every case.
                if(questionsItemsBean.getUserAnswerNewAdd()!=null){
                    int number=questionsItemsBean.getIsRightNew();
                    switch (number){
                        case -1:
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
                }else {
                    // With no stored answer the item is unclicked, with an empty answer,
                    // isRightNumber -1 and isRight 2, so a wrong answer and no answer share the
                    // isRight value 2.
                    questionsItemsBean.setOnclick(false);
                    questionsItemsBean.setUseranswer("");
                    questionsItemsBean.setIsRightNumber(-1);
                    questionsItemsBean.setIsRight(2);
                }
                // Sub-questions repeat the option step with their own list, so each sub-question's
                // letters start again at A.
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
                        //问题是否点击了
                        if(questionsData.getUserAnswerNewAdd()!=null){
                            int number=questionsData.getIsRightNew();//1对  0错 -1没有做
                            // Sub-questions keep the outcome in isRightNumber instead of isRight:
                            // 0 gives 2, 1 gives 1, and -1 only clears clicked. For example, a
                            // wrong sub-answer ends with isRightNumber 2, onclick true and its
                            // stored answer copied.
                            switch (number){
                                case -1:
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
                        }else {
                            // Without a stored answer the sub-question is unanswered:
                            // isRightNumber -1, not clicked, and an empty answer.
                            questionsData.setIsRightNumber(-1);
                            questionsData.setOnclick(false);
                            questionsData.setUseranswer("");
                        }
                    }
                }
            }
        }
    }
}
