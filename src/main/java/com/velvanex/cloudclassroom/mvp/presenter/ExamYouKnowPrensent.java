/*
 * Counts answered questions in a SynthesizeBean that holds sections of question items; neither
 * method calls the network or the view. setNumber counts only top-level items marked clicked.
 * getOnlcikItem counts the sub-questions where an item has them, and the item itself otherwise.
 */
package com.velvanex.cloudclassroom.mvp.presenter;

import android.app.Activity;

import com.velvanex.cloudclassroom.mvp.modle.sat.QuestionsBean;
import com.velvanex.cloudclassroom.mvp.modle.sat.QuestionsItemsBean;
import com.velvanex.cloudclassroom.mvp.modle.sat.SynthesizeBean;
import com.youyan.gear.base.mvp.MvpPresenter;
import com.youyan.gear.base.mvp.MvpView;

import java.util.List;

public class ExamYouKnowPrensent extends MvpPresenter {
    public ExamYouKnowPrensent(Activity activity, MvpView view) {
        super(activity, view);
    }


    /**
     * Walks every section and item and adds one for each item whose isOnclick is true. The data
     * and its lists are read without null checks, so they must be non-null.
     */
    public int setNumber(SynthesizeBean data){
        List<QuestionsBean> questionsBeansData=data.getQuestions();
        int questionsNumber=0;
        for(int i=0;i<questionsBeansData.size();i++){
            QuestionsBean questionsBeans=questionsBeansData.get(i);
            List<QuestionsItemsBean> questionsItemsBeen=questionsBeans.getQuestions();
            for(int p=0;p<questionsItemsBeen.size();p++){
                if(questionsItemsBeen.get(p).isOnclick()){
                    questionsNumber=questionsNumber+1;
                }
            }
        }
        return questionsNumber;
    }

    /**
     * A null source gives 0. An item that has a sub-question list contributes its clicked
     * sub-questions, and its own flag is then ignored; for example, one item with 2 of 3
     * sub-questions clicked plus one clicked plain item gives 3.
     */
    public int  getOnlcikItem(SynthesizeBean source){
        int questionsNumber=0;
        if(source!=null){
            List<QuestionsBean> questionsBeansData=source.getQuestions();
            for(int i=0;i<questionsBeansData.size();i++){
                QuestionsBean questionsBeans=questionsBeansData.get(i);
                List<QuestionsItemsBean> questionsItemsBeen=questionsBeans.getQuestions();
                for(int p=0;p<questionsItemsBeen.size();p++){
                    if(questionsItemsBeen.get(p).getQuestions()!=null){
                        List<QuestionsItemsBean.questionsData> questionsData=questionsItemsBeen.get(p).getQuestions();
                        for (int y=0;y<questionsData.size();y++){
                            if(questionsData.get(y).isOnclick()){
                                questionsNumber=questionsNumber+1;
                            }
                        }
                    }else {
                        if(questionsItemsBeen.get(p).isOnclick()){
                            questionsNumber=questionsNumber+1;
                        }
                    }
                }
            }
        }

        return questionsNumber;
    }
}
