/*
 * Loads a set of practice questions and prepares each one for answering. It also runs a
 * scratch-paper popup with undo, redo and clear, and sends a request to collect a question.
 * questionList picks one of three endpoints based on type. Before handing the SpecialBean to the
 * view, it gives every question and sub-question a lettered option list and resets its answer
 * state. The scratch widgets are found in getChildView when the popup inflates a layout. onClick
 * and onUndoRedoStatusChanged rely on those fields, so they work only after showScratch has
 * created the popup.
 */
package com.velvanex.cloudclassroom.mvp.presenter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.velvanex.cloudclassroom.R;
import com.velvanex.cloudclassroom.mvp.interfaces.BasicslNewMathView;
import com.velvanex.cloudclassroom.mvp.modle.sat.QuestionsItemsBean;
import com.velvanex.cloudclassroom.mvp.modle.sat.special.SpecialBean;
import com.velvanex.cloudclassroom.mvp.module.SatModule;
import com.velvanex.cloudclassroom.support.net.HttpRequestMap;
import com.velvanex.cloudclassroom.utils.LogUtil;
import com.velvanex.cloudclassroom.widget.PaletteView;
import com.youyan.gear.base.mvp.MvpPresenter;
import com.youyan.gear.popupwindow.CommonPopupWindow;
import com.youyan.net.ProgressObserver;
import com.youyan.net.interfaces.OnExceptionListener;
import com.youyan.net.interfaces.OnSuccessListener;
import com.youyan.net.model.HttpResponse;

import java.util.ArrayList;
import java.util.List;

public class BasicslNewMathPresent extends MvpPresenter<BasicslNewMathView> implements CommonPopupWindow.ViewInterface, PaletteView.Callback, View.OnClickListener {

    private SatModule satModule;
    /**
     * Option letters by position: item 0 becomes "A", item 3 becomes "D". Eight letters are
     * available.
     */
    private String[] option = new String[]{"A", "B", "C", "D", "E","F","G","H"};
    /**
     * These widgets are set in getChildView; only the scratch layout sets all of them, while the
     * calculate layout sets only mLlFinish.
     */
    private PaletteView mPaletteView;
    private ImageView mIvScratchLefet, mIvScratchRight;
    private LinearLayout mLlFinish;
    /**
     * Holds the most recently created popup; the finish button dismisses whichever popup this
     * field refers to.
     */
    private CommonPopupWindow commonPopupWindow;

    public BasicslNewMathPresent(Activity activity, BasicslNewMathView view) {
        super(activity, view);
        satModule=new SatModule(activity);
    }


    /**
     * Only the arguments matching type are sent. For example, type 5 sends course_id and video_id
     * and ignores subject_id and daily_id.
     */
    public void questionList(int subject_id,int type,int course_id,int video_id,int daily_id){
        ProgressObserver<HttpResponse<SpecialBean>> observer = new ProgressObserver<>(getActivity());
        observer.addOnExceptioListener(new OnExceptionListener() {
            @Override
            public void onError(Throwable e) {
                getView().getError(e);
                toast(e);

            }
        });
        observer.addOnSucceedListener(new OnSuccessListener<HttpResponse<SpecialBean>>() {
            @Override
            public void onSuccess(HttpResponse<SpecialBean> data) {
                // With no data body nothing is prepared and the view's getData is never called.
                if (data.getData()!=null) {
                    SpecialBean specialBean=data.getData();
                    List<QuestionsItemsBean> questions=data.getData().getQuestions();
                    for (int i=0;i<questions.size();i++){
                        QuestionsItemsBean questionsItemsBean=questions.get(i);
                        // Each text item is wrapped with its letter. For example, items ["x","y"]
                        // become ("x","A") and ("y","B"). The list is set on the question inside
                        // the loop, so the question holds the same, growing list instance.
                        if (questionsItemsBean.getItems()!=null){
                            List<String> items=questionsItemsBean.getItems();
                            List<QuestionsItemsBean.setIsOnclickItem> setIsOnclickItemList=new ArrayList<>();
                            LogUtil.i("数量:"+items.size());
                            if (items.size()>0){
                                for (int m=0;m<items.size();m++){
                                    QuestionsItemsBean.setIsOnclickItem setIsOnclickItem=new QuestionsItemsBean.setIsOnclickItem();
                                    setIsOnclickItem.setName(items.get(m));
                                    setIsOnclickItem.setQuestionAnswer(option[m]);
                                    setIsOnclickItemList.add(setIsOnclickItem);
                                    questionsItemsBean.setOptionItem(setIsOnclickItemList);
                                }
                            }
                        }
                        // The answer state is reset to -1 and "" for every question, including
                        // those without items, so the view starts from an unanswered state.
                        questionsItemsBean.setIsRightNumber(-1);
                        questionsItemsBean.setUseranswer("");
                        questionsItemsBean.setIsRight(-1);

                        // Sub-questions get the same letter mapping and reset, plus an unclicked
                        // flag, which the top-level question does not get here.
                        if (questionsItemsBean.getQuestions()!=null){
                            List<QuestionsItemsBean.questionsData> questionsData=questionsItemsBean.getQuestions();
                            LogUtil.i("小题数量:"+questionsData.size());
                            for (int j=0;j<questionsData.size();j++){
                                QuestionsItemsBean.questionsData question=questionsData.get(j);
                                List<String> listItem=question.getItems();
                                List<QuestionsItemsBean.setIsOnclickItem> listItems=new ArrayList<>();
                                if (question.getItems()!=null){
                                    if (listItem.size()>0){
                                        for (int n=0;n<listItem.size();n++){
                                            QuestionsItemsBean.setIsOnclickItem setIsOnclickItems=new QuestionsItemsBean.setIsOnclickItem();
                                            setIsOnclickItems.setName(listItem.get(n));
                                            setIsOnclickItems.setQuestionAnswer(option[n]); 
                                            listItems.add(setIsOnclickItems);
                                            question.setOptionItem(listItems);
                                        }
                                    }
                                }
                                // These resets happen even when a sub-question has no items.
                                question.setOnclick(false);
                                question.setIsRightNumber(-1);
                                question.setUserAnswerData("");
                            }
                        }
                    }
                    getView().getData(specialBean);

                }
            }
        });
        HttpRequestMap httpRequestMap = new HttpRequestMap();
        // Type 5 loads course quizzes, type 6 loads daily questions, and any other type loads a
        // random assessment by subject.
        if (type==5){
            httpRequestMap.put("course_id",course_id);
            httpRequestMap.put("video_id",video_id);
            addSubscription(satModule.getCourseQuizzes(getContext(),httpRequestMap),observer);
        }else if (type==6){
            httpRequestMap.put("daily_id",daily_id);
            addSubscription(satModule.getDailyQues(getContext(),httpRequestMap),observer);
        }else {
            httpRequestMap.put("subject_id",subject_id);
            addSubscription(satModule.getRandomAssess(getContext(), httpRequestMap), observer);
        }

    }

    /**
     * 草稿纸弹窗
     */
    public void showScratch(View view,int layoutid) {
        // The popup matches its parent's width and wraps its content's height. Touching outside
        // dismisses it. getChildView is called back with layoutid to wire the contents.
        commonPopupWindow = new CommonPopupWindow.Builder(getContext())
                .setViewOnclickListener(this)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setOutsideTouchable(true)
                .setView(layoutid)
                .create();
        commonPopupWindow.showAsDropDown(view);
    }

    //算一算数字
    public int  setNumber(SpecialBean specialBean){
        // Counts the questions whose clicked flag is set. For example, three questions with flags
        // true, false and true give 2.
        int number=0;
        List<QuestionsItemsBean> questionsItemsBeanList=specialBean.getQuestions();
        for (int i=0;i<questionsItemsBeanList.size();i++){
            if (questionsItemsBeanList.get(i).isOnclick()){
                number=number+1;
            }
        }
        return number;

    }
    @Override
    public void getChildView(View view, int layoutResId) {

        // Layouts other than these two are left unwired.
        switch (layoutResId) {
            case R.layout.activity_scratch:
                LinearLayout llScratchLefet = (LinearLayout) view.findViewById(R.id.ll_scratch_lefet);
                LinearLayout llScratchDelet = (LinearLayout) view.findViewById(R.id.ll_scratch_delet);
                LinearLayout llScratchRight = (LinearLayout) view.findViewById(R.id.ll_scratch_right);
                mLlFinish = (LinearLayout) view.findViewById(R.id.ll_finish);
                mIvScratchLefet = (ImageView) view.findViewById(R.id.iv_scratch_lefet);
                mIvScratchRight = (ImageView) view.findViewById(R.id.iv_scratch_right);
                mPaletteView = (PaletteView) view.findViewById(R.id.paletteView);
                mPaletteView.setCallback(this);
                // Undo and redo start disabled and are re-enabled only by onUndoRedoStatusChanged
                // once the palette reports drawing history.
                mIvScratchLefet.setEnabled(false);
                mIvScratchRight.setEnabled(false);
                llScratchLefet.setOnClickListener(this);
                llScratchDelet.setOnClickListener(this);
                llScratchRight.setOnClickListener(this);
                mLlFinish.setOnClickListener(this);
                break;
            case R.layout.popu_calculate:
                mLlFinish = (LinearLayout) view.findViewById(R.id.ll_finish);
                mLlFinish.setOnClickListener(this);
                break;
        }
    }

    @Override
    public void onUndoRedoStatusChanged() {
        // Called by PaletteView after changes, so the arrow icons follow its undo and redo
        // availability.
        mIvScratchLefet.setEnabled(mPaletteView.canUndo());
        mIvScratchRight.setEnabled(mPaletteView.canRedo());
    }

    @Override
    public void onClick(View view) {
        // The left button undoes and the right button redoes. Delete clears the whole palette, and
        // finish dismisses the current popup.
        switch (view.getId()) {
            case R.id.ll_scratch_lefet:
                mPaletteView.undo();
                break;
            case R.id.ll_scratch_delet:
                mPaletteView.clear();
                break;
            case R.id.ll_scratch_right:
                mPaletteView.redo();
                break;
            case R.id.ll_finish:
                commonPopupWindow.dismiss();
                break;
        }
    }
    /**
     * The success result is ignored; only failures reach the view and a toast.
     */
    public void topicsCollect(int subject_id,int question_id,int type){
        ProgressObserver<HttpResponse<Object>> observer = new ProgressObserver<>(getActivity());
        observer.addOnExceptioListener(new OnExceptionListener() {
            @Override
            public void onError(Throwable e) {
                getView().getError(e);
                toast(e);

            }
        });
        observer.addOnSucceedListener(new OnSuccessListener<HttpResponse<Object>>() {
            @Override
            public void onSuccess(HttpResponse<Object> data) {
            }
        });
        HttpRequestMap httpRequestMap = new HttpRequestMap();
        httpRequestMap.put("subject_id",subject_id);
        httpRequestMap.put("question_id",question_id);
        // The caller's type is sent under the key question_type.
        httpRequestMap.put("question_type",type);
        addSubscription(satModule.topicsCollect(getContext(),httpRequestMap),observer);
    }
}
