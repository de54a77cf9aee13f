/*
 * Loads question sets for a practice screen through SatModule, rewrites each question in place so
 * it carries labelled option objects and reset answer state, and hands the result to the
 * SpecialView. A question is either a plain item with its own options or a group holding
 * sub-questions that have their own options, and most loops here branch on that shape. Later calls
 * grade a finished set by marking option states, and count answered or total questions across both
 * shapes. The presenter also listens to a scratch-paper popup: showScratch creates it,
 * getChildView wires its drawing board and buttons, and onClick drives undo, redo, clear and
 * close.
 */
package com.velvanex.cloudclassroom.mvp.presenter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.velvanex.cloudclassroom.R;
import com.velvanex.cloudclassroom.mvp.interfaces.SpecialView;
import com.velvanex.cloudclassroom.mvp.modle.sat.QuestionsItemsBean;
import com.velvanex.cloudclassroom.mvp.modle.sat.special.SpecialBean;
import com.velvanex.cloudclassroom.mvp.module.SatModule;
import com.velvanex.cloudclassroom.support.net.HttpRequestMap;
import com.velvanex.cloudclassroom.utils.LogUtil;
import com.velvanex.cloudclassroom.utils.LoginOutUtils;
import com.velvanex.cloudclassroom.utils.SpUtils;
import com.velvanex.cloudclassroom.widget.PaletteView;
import com.youyan.gear.base.mvp.MvpPresenter;
import com.youyan.gear.popupwindow.CommonPopupWindow;
import com.youyan.net.ProgressObserver;
import com.youyan.net.interfaces.OnExceptionListener;
import com.youyan.net.interfaces.OnSuccessListener;
import com.youyan.net.model.HttpResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * 专项-题库presenter
 */

public class SpecialPrensent extends MvpPresenter<SpecialView> implements CommonPopupWindow.ViewInterface, PaletteView.Callback, View.OnClickListener {
    /**
     * Built once in the constructor from the host activity; every network request in this
     * presenter goes through it.
     */
    private SatModule module;
    // 题目的选项
    private String[] option = {"A", "B", "C", "D", "E", "F", "G", "H"};

    /**
     * Undo and redo icons of the scratch popup. They stay null until getChildView handles the
     * activity_scratch layout, which also disables both at first.
     */
    private ImageView mIvScratchLefet;
    private ImageView mIvScratchRight;
    /**
     * Set only by the activity_scratch branch of getChildView; onClick and onUndoRedoStatusChanged
     * use it afterwards.
     */
    private PaletteView mPaletteView;//画布

    /**
     * Replaced on each showScratch call; the finish button in onClick dismisses the latest one, so
     * that click depends on showScratch having run.
     */
    private CommonPopupWindow commonPopupWindow;

    private LinearLayout mLlFinish;
    /**
     * Total question count: one per sub-question of a group and one per plain item. questionList
     * and setAnalyticalModelBean recompute it and also save it through SpUtils under
     * "mAllQuestionNumber".
     */
    private int allQuestionNumber = 0;
    /**
     * Holds the answered count last returned by setEnglishNumber.
     */
    private int englishNumner;
    /**
     * Flat list rebuilt from scratch by each getEnglishAllData call.
     */
    private List<QuestionsItemsBean> allQuestions;

    public SpecialPrensent(Activity activity, SpecialView view) {
        super(activity, view);
        module = new SatModule(activity);
    }

    /**
     * Picks the endpoint by type. Type 4 sends subject_id to getRandomAssess, type 5 sends
     * course_id and video_id to getCourseQuizzes, and any other type sends subject_id to getRandom
     * under the key know_id. On success it builds options, resets answer state and counts the
     * total before passing the bean to the view. Unlike getQuestionListRandom, the response status
     * is not checked here.
     */
    public void questionList(int subject_id, final int type, int course_id, int video_id) {
        ProgressObserver<HttpResponse<SpecialBean>> observer = new ProgressObserver<>(getActivity());
        observer.addOnExceptioListener(new OnExceptionListener() {
            @Override
            public void onError(Throwable throwable) {
                // A failed request is shown as a toast and also forwarded to the view.
                toast(throwable);
                getView().getError(throwable);
            }
        });
        observer.addOnSucceedListener(new OnSuccessListener<HttpResponse<SpecialBean>>() {
            @Override
            public void onSuccess(HttpResponse<SpecialBean> response) {
                SpecialBean data = response.getData();
                List<QuestionsItemsBean> questions = response.getData().getQuestions();
                // Reset before counting, so a repeated load does not add onto the previous total.
                allQuestionNumber = 0;
                for (int i = 0; i < questions.size(); i++) {
                    QuestionsItemsBean itemsBean = questions.get(i);
                    // Options are built only when the item has its own items list. Labels come
                    // from option by position, so items 0, 1 and 2 become A, B and C.
                    if (itemsBean.getItems() != null) {
                        List<String> items = itemsBean.getItems();
                        //选项数据
                        List<QuestionsItemsBean.setIsOnclickItem> optionItem = new ArrayList<>();
                        LogUtil.i("数量:" + items.size());
                        if (items.size() > 0) {
                            for (int j = 0; j < items.size(); j++) {
                                QuestionsItemsBean.setIsOnclickItem setIsOnclickItem = new QuestionsItemsBean.setIsOnclickItem();
                                setIsOnclickItem.setName(items.get(j));
                                setIsOnclickItem.setQuestionAnswer(option[j]);
                                optionItem.add(setIsOnclickItem);
                                itemsBean.setOptionItem(optionItem);
                            }
                        }
                    }
                    // Every top-level question, whatever its shape, starts with -1 in both
                    // right-state fields and an empty user answer.
                    itemsBean.setIsRightNumber(-1);
                    itemsBean.setUseranswer("");
                    itemsBean.setIsRight(-1);
                    // A group adds its sub-question count and a plain item adds 1. For example,
                    // one group of 4 sub-questions plus two plain items gives a total of 6.
                    if (itemsBean.getQuestions() != null) {
                        allQuestionNumber += itemsBean.getQuestions().size();
                        List<QuestionsItemsBean.questionsData> questions1 = itemsBean.getQuestions();
                        LogUtil.i("小题数量:" + questions1.size());
                        for (int j = 0; j < questions1.size(); j++) {
                            QuestionsItemsBean.questionsData questionsData = questions1.get(j);
                            List<String> items1 = questionsData.getItems();
                            //选项数据
                            List<QuestionsItemsBean.setIsOnclickItem> optionItem1 = new ArrayList<>();
                            // Each sub-question gets its own option list, labelled A, B and so on
                            // by index in the same way.
                            if (questionsData.getItems() != null && items1.size() > 0) {
                                for (int k = 0; k < items1.size(); k++) {
                                    QuestionsItemsBean.setIsOnclickItem setIsOnclickItem = new QuestionsItemsBean.setIsOnclickItem();
                                    setIsOnclickItem.setName(items1.get(k));
                                    setIsOnclickItem.setQuestionAnswer(option[k]);
                                    optionItem1.add(setIsOnclickItem);
                                    questionsData.setOptionItem(optionItem1);
                                }
                            }
                            // Sub-questions start not clicked, with -1 and an empty answer.
                            questionsData.setOnclick(false);
                            questionsData.setIsRightNumber(-1);
                            questionsData.setUserAnswerData("");
                        }
                    } else {
                        allQuestionNumber += 1;
                    }
                }
                // The total is stored on the bean and through SpUtils before the view receives the
                // data.
                data.setAllQuestionNumber(allQuestionNumber);
                SpUtils.setParam(getContext(), "mAllQuestionNumber", allQuestionNumber);
                getView().getData(data);
            }
        });
        if (type == 4) {
            HttpRequestMap map = new HttpRequestMap();
            map.put("subject_id", subject_id);
            addSubscription(module.getRandomAssess(getContext(), map), observer);
        } else if (type == 5) {
            HttpRequestMap map = new HttpRequestMap();
            map.put("course_id", course_id);
            map.put("video_id", video_id);
            addSubscription(module.getCourseQuizzes(getContext(), map), observer);
        } else {
            HttpRequestMap map = new HttpRequestMap();
            map.put("know_id", subject_id);
            addSubscription(module.getRandom(getContext(), map), observer);
        }

    }


    /**
     * Loads a random set from the error list (type 1) or from collected questions (any other
     * type), both keyed by subject_id. It prepares options and resets state like questionList but
     * does not compute or store a total.
     */
    public void getQuestionListRandom(int subjectId, int type) {
        LogUtil.i("getQuestionListRandom你调了几次"+subjectId);
        ProgressObserver<HttpResponse<SpecialBean>> observer = new ProgressObserver<>(getActivity());
        observer.addOnExceptioListener(new OnExceptionListener() {
            @Override
            public void onError(Throwable throwable) {
                toast(throwable);
                getView().getError(throwable);
            }
        });
        observer.addOnSucceedListener(new OnSuccessListener<HttpResponse<SpecialBean>>() {
            @Override
            public void onSuccess(HttpResponse<SpecialBean> response) {
                // Any status other than 1 goes to LoginOutUtils with its message, and the view
                // gets no data for that response.
                if (response.getStatus() != 1) {
                    LoginOutUtils.getInstance().getCodeMasg(getActivity(), response.getMsg(), response.getStatus());
                    return;
                }
                SpecialBean data = response.getData();
                List<QuestionsItemsBean> questions = response.getData().getQuestions();
                for (int i = 0; i < questions.size(); i++) {
                    QuestionsItemsBean itemsBean = questions.get(i);
                    if (itemsBean.getItems() != null) {
                        List<String> items = itemsBean.getItems();
                        //选项数据
                        List<QuestionsItemsBean.setIsOnclickItem> optionItem = new ArrayList<>();
                        LogUtil.i("数量:" + items.size());
                        if (items.size() > 0) {
                            for (int j = 0; j < items.size(); j++) {
                                QuestionsItemsBean.setIsOnclickItem setIsOnclickItem = new QuestionsItemsBean.setIsOnclickItem();
                                setIsOnclickItem.setName(items.get(j));
                                setIsOnclickItem.setQuestionAnswer(option[j]);
                                optionItem.add(setIsOnclickItem);
                                itemsBean.setOptionItem(optionItem);
                            }
                        }
                    }
                    itemsBean.setIsRightNumber(-1);
                    itemsBean.setUseranswer("");
                    itemsBean.setIsRight(-1);
                    if (itemsBean.getQuestions() != null) {
                        List<QuestionsItemsBean.questionsData> questions1 = itemsBean.getQuestions();
                        LogUtil.i("小题数量:" + questions1.size());
                        for (int j = 0; j < questions1.size(); j++) {
                            QuestionsItemsBean.questionsData questionsData = questions1.get(j);
                            List<String> items1 = questionsData.getItems();
                            //选项数据
                            List<QuestionsItemsBean.setIsOnclickItem> optionItem1 = new ArrayList<>();
                            if (questionsData.getItems() != null && items1.size() > 0) {
                                for (int k = 0; k < items1.size(); k++) {
                                    QuestionsItemsBean.setIsOnclickItem setIsOnclickItem = new QuestionsItemsBean.setIsOnclickItem();
                                    setIsOnclickItem.setName(items1.get(k));
                                    setIsOnclickItem.setQuestionAnswer(option[k]);
                                    optionItem1.add(setIsOnclickItem);
                                    // Unlike questionList, each new sub-question option is also
                                    // set unchecked here.
                                    setIsOnclickItem.setmChecked(false);
                                    questionsData.setOptionItem(optionItem1);
                                }
                            }
                            questionsData.setOnclick(false);
                            questionsData.setIsRightNumber(-1);
                            questionsData.setUserAnswerData("");
                        }
                    }
                }
                getView().getData(data);

            }
        });
        HttpRequestMap map = new HttpRequestMap();
        map.put("subject_id", subjectId);
        if (type == 1){
            addSubscription(module.getRandomError(getContext(), map), observer);
        } else {
            addSubscription(module.getRandomCollects(getContext(), map), observer);
        }


    }

    /**
     * Applies the same option building and state reset as getQuestionListRandom to a bean the
     * caller already holds. It changes the bean in place and returns the same object, without
     * counting or storing a total.
     */
    public SpecialBean setRandomPracticeData(SpecialBean data) {
        List<QuestionsItemsBean> questions = data.getQuestions();
        for (int i = 0; i < questions.size(); i++) {
            QuestionsItemsBean itemsBean = questions.get(i);
            if (itemsBean.getItems() != null) {
                List<String> items = itemsBean.getItems();
                //选项数据
                List<QuestionsItemsBean.setIsOnclickItem> optionItem = new ArrayList<>();
                LogUtil.i("数量:" + items.size());
                if (items.size() > 0) {
                    for (int j = 0; j < items.size(); j++) {
                        QuestionsItemsBean.setIsOnclickItem setIsOnclickItem = new QuestionsItemsBean.setIsOnclickItem();
                        setIsOnclickItem.setName(items.get(j));
                        setIsOnclickItem.setQuestionAnswer(option[j]);
                        optionItem.add(setIsOnclickItem);
                        itemsBean.setOptionItem(optionItem);
                    }
                }
            }
            itemsBean.setIsRightNumber(-1);
            itemsBean.setUseranswer("");
            // Reset is unconditional, so calling this on a bean with answers already given wipes
            // them.
            itemsBean.setIsRight(-1);
            if (itemsBean.getQuestions() != null) {
                List<QuestionsItemsBean.questionsData> questions1 = itemsBean.getQuestions();
                LogUtil.i("小题数量:" + questions1.size());
                for (int j = 0; j < questions1.size(); j++) {
                    QuestionsItemsBean.questionsData questionsData = questions1.get(j);
                    List<String> items1 = questionsData.getItems();
                    //选项数据
                    List<QuestionsItemsBean.setIsOnclickItem> optionItem1 = new ArrayList<>();
                    if (questionsData.getItems() != null && items1.size() > 0) {
                        for (int k = 0; k < items1.size(); k++) {
                            QuestionsItemsBean.setIsOnclickItem setIsOnclickItem = new QuestionsItemsBean.setIsOnclickItem();
                            setIsOnclickItem.setName(items1.get(k));
                            setIsOnclickItem.setQuestionAnswer(option[k]);
                            optionItem1.add(setIsOnclickItem);
                            setIsOnclickItem.setmChecked(false);
                            questionsData.setOptionItem(optionItem1);
                        }
                    }
                    questionsData.setOnclick(false);
                    questionsData.setIsRightNumber(-1);
                    questionsData.setUserAnswerData("");
                }
            }
        }
        return data;
    }

    /**
     * 显示草稿纸弹窗
     *
     * @param view
     * @param layout
     */
    public void showScratch(View view, int layout) {
        // This presenter is passed to setViewOnclickListener, and getChildView below handles the
        // inflated layout. The -1 and -2 sizes are Android's MATCH_PARENT and WRAP_CONTENT, so the
        // popup takes full width and content height.
        commonPopupWindow = new CommonPopupWindow.Builder(getContext())
                //设置子View的点击监听
                .setViewOnclickListener(this)
                //设置宽高
                .setWidthAndHeight(-1, -2)
                //设置点击外部可关闭
                .setOutsideTouchable(true)
                //加载布局
                .setView(layout)
                //创建PopupWindow
                .create();
        // The popup drops down below the given anchor view.
        commonPopupWindow.showAsDropDown(view);

    }

    /**
     * 收藏试题
     *
     * @param resourceId
     * @param questionId
     * @param questionType
     */
    public void topicsCollect(int resourceId, int questionId, int questionType) {
        // Success is ignored and an error is only forwarded to the view, with no toast.
        ProgressObserver<HttpResponse<Object>> observer = new ProgressObserver<>(getActivity());
        observer.addOnExceptioListener(new OnExceptionListener() {
            @Override
            public void onError(Throwable throwable) {
                getView().getError(throwable);
            }
        });
        observer.addOnSucceedListener(new OnSuccessListener<HttpResponse<Object>>() {
            @Override
            public void onSuccess(HttpResponse<Object> response) {
            }
        });
        HttpRequestMap map = new HttpRequestMap();
        // resourceId is sent under the key subject_id.
        map.put("subject_id", resourceId);
        map.put("question_id", questionId);
        map.put("question_type", questionType);
        addSubscription(module.topicsCollect(getContext(), map), observer);
    }

    /**
     * 解析视图，获取数据
     *
     * @param data
     * @return
     */
    public SpecialBean setAnalyticalModelBean(SpecialBean data) {
        // Grades group sub-questions against their answers lists and recounts the total in the
        // same pass. An option whose index is in answers gets state 1, and a checked option not in
        // answers gets state 2. For example, with answers [1], checked option 0 becomes 2, option
        // 1 becomes 1, and unchecked option 2 keeps its state. Plain items are only counted here.
        List<QuestionsItemsBean> questions = data.getQuestions();
        allQuestionNumber = 0;
        for (int i = 0; i < questions.size(); i++) {
            if (questions.get(i).getQuestions() != null) {
                List<QuestionsItemsBean.questionsData> questions1 = questions.get(i).getQuestions();
                allQuestionNumber += questions1.size();
                for (int j = 0; j < questions1.size(); j++) {
                    QuestionsItemsBean.questionsData questionsData = questions1.get(j);
                    List<Integer> answers1 = questionsData.getAnswers();
                    List<QuestionsItemsBean.setIsOnclickItem> optionItem = questionsData.getOptionItem();
                    // Assumes every sub-question already has an option list from one of the
                    // loading methods above.
                    for (int k = 0; k < optionItem.size(); k++) {
                        QuestionsItemsBean.setIsOnclickItem setIsOnclickItem = optionItem.get(k);
                        if (setIsOnclickItem.ismChecked() && (answers1.contains(k) == false)) {
                            setIsOnclickItem.setSelectStateId(2);
                        }
                        if (answers1.contains(k)) {
                            setIsOnclickItem.setSelectStateId(1);
                        }
                    }
                }

            } else {
                allQuestionNumber += 1;

            }
        }
        // Saved before the second pass, overwriting any value stored by questionList.
        SpUtils.setParam(getContext(), "mAllQuestionNumber", allQuestionNumber);
        // Runs only after grading, because checked is read in the first pass; marking every option
        // checked first would turn every wrong option into state 2.
        for (int i = 0; i < questions.size(); i++) {
            if (questions.get(i).getQuestions() != null) {
                List<QuestionsItemsBean.questionsData> questions1 = questions.get(i).getQuestions();
                for (int j = 0; j < questions1.size(); j++) {
                    QuestionsItemsBean.questionsData questionsData = questions1.get(j);
                    List<QuestionsItemsBean.setIsOnclickItem> optionItem = questionsData.getOptionItem();
                    for (int k = 0; k < optionItem.size(); k++) {
                        QuestionsItemsBean.setIsOnclickItem setIsOnclickItem = optionItem.get(k);
                        setIsOnclickItem.setmChecked(true);
                    }
                }
            }
        }
        return data;
    }

    /**
     * Grades plain items the same way: an index found in answers gets state 1, and a checked index
     * not in answers gets state 2. Items without an option list are skipped. It does not touch
     * sub-questions, recount the total or change checked flags, and it returns the same bean.
     */
    public SpecialBean setMathAnalyticalModelBean(SpecialBean data) {
        List<QuestionsItemsBean> questions = data.getQuestions();
        for (int i = 0; i < questions.size(); i++) {
            QuestionsItemsBean questionsItemsBean = questions.get(i);
            if (questionsItemsBean.getOptionItem() != null) {
                List<QuestionsItemsBean.setIsOnclickItem> optionItem = questionsItemsBean.getOptionItem();
                List<Integer> answers1 = questionsItemsBean.getAnswers();
                for (int j = 0; j < optionItem.size(); j++) {
                    QuestionsItemsBean.setIsOnclickItem setIsOnclickItem = optionItem.get(j);
                    if (setIsOnclickItem.ismChecked() && (answers1.contains(j) == false)) {
                        setIsOnclickItem.setSelectStateId(2);
                    }
                    if (answers1.contains(j)) {
                        setIsOnclickItem.setSelectStateId(1);
                    }
                }
            }
        }
        for (int i = 0; i < questions.size(); i++) {
            QuestionsItemsBean questionsItemsBean = questions.get(i);
            if (questionsItemsBean.getOptionItem() != null) {
                List<QuestionsItemsBean.setIsOnclickItem> optionItem = questionsItemsBean.getOptionItem();
                for (int j = 0; j < optionItem.size(); j++) {
                    QuestionsItemsBean.setIsOnclickItem setIsOnclickItem = optionItem.get(j);
                }
            }
        }
        return data;
    }

    /**
     * The activity_scratch layout wires the drawing board, its three buttons and the finish
     * button. The popu_calculate layout wires only the finish button, and any other layout is
     * ignored.
     */
    @Override
    public void getChildView(View view, int layoutResId) {
        switch (layoutResId) {
            case R.layout.activity_scratch:
                LinearLayout mLlScratchLefet = (LinearLayout) view.findViewById(R.id.ll_scratch_lefet);
                LinearLayout mLlScratchDelet = (LinearLayout) view.findViewById(R.id.ll_scratch_delet);
                LinearLayout mLlScratchRight = (LinearLayout) view.findViewById(R.id.ll_scratch_right);
                mLlFinish = (LinearLayout) view.findViewById(R.id.ll_finish);
                mIvScratchLefet = (ImageView) view.findViewById(R.id.iv_scratch_lefet);
                mIvScratchRight = (ImageView) view.findViewById(R.id.iv_scratch_right);
                mPaletteView = (PaletteView) view.findViewById(R.id.paletteView);
                mPaletteView.setCallback(this);
                // Both icons start disabled because a new board has nothing to undo or redo;
                // onUndoRedoStatusChanged updates them after each change.
                mIvScratchLefet.setEnabled(false);
                mIvScratchRight.setEnabled(false);
                mLlScratchLefet.setOnClickListener(this);
                mLlScratchDelet.setOnClickListener(this);
                mLlScratchRight.setOnClickListener(this);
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
        // Called by the board through the callback set in getChildView, so it relies on the fields
        // from the activity_scratch branch.
        mIvScratchLefet.setEnabled(mPaletteView.canUndo());
        mIvScratchRight.setEnabled(mPaletteView.canRedo());
    }

    @Override
    public void onClick(View v) {
        // Finish closes the popup from the last showScratch. The other three buttons clear, undo
        // or redo the board, so they only work with the activity_scratch layout.
        switch (v.getId()) {
            case R.id.ll_finish:
                commonPopupWindow.dismiss();
                break;
            case R.id.ll_scratch_delet:
                mPaletteView.clear();
                break;
            case R.id.ll_scratch_lefet:
                mPaletteView.undo();
                break;
            case R.id.ll_scratch_right:
                mPaletteView.redo();
                break;
        }
    }

    /**
     * 获取已做过的题目数
     */
    public int setNumber(SpecialBean data) {
        // Counts only top-level items whose clicked flag is set; sub-questions inside a group are
        // not looked at.
        int number = 0;
        List<QuestionsItemsBean> questions = data.getQuestions();
        for (int i = 0; i < questions.size(); i++) {
            if ((questions.get(i).isOnclick())) {
                number += 1;
            }
        }
        return number;
    }


    public int setEnglishNumber(SpecialBean data) {
        // For a group, each sub-question with its checked flag counts; a plain item counts if it
        // is clicked. For example, a group of 3 with 2 checked plus one clicked plain item gives
        // 3.
        englishNumner = 0;
        List<QuestionsItemsBean> questions = data.getQuestions();
        for (int i = 0; i < questions.size(); i++) {
            if (questions.get(i).getQuestions() != null) {
                List<QuestionsItemsBean.questionsData> questions1 = questions.get(i).getQuestions();
                LogUtil.i("小题数据" + questions1.size());
                for (int j = 0; j < questions1.size(); j++) {
                    QuestionsItemsBean.questionsData data1 = questions1.get(j);
                    LogUtil.i("点击事件" + data1.isChecked());
                    if (data1.isChecked()) {
                        englishNumner += 1;
                    }
                }
            } else {
                if ((questions.get(i).isOnclick())) {
                    englishNumner += 1;
                }
            }
        }
        return englishNumner;
    }

    public int getEnglishAllData(SpecialBean data) {
        // Flattens the set into one new bean per sub-question or plain item, each copying only the
        // clicked flag. The returned size follows the same rule as allQuestionNumber, and a null
        // question list gives 0.
        allQuestions = new ArrayList<>();
        if (data.getQuestions() != null) {
            List<QuestionsItemsBean> questions = data.getQuestions();
            for (int i = 0; i < questions.size(); i++) {
                if (questions.get(i).getQuestions() != null) {
                    List<QuestionsItemsBean.questionsData> questions1 = questions.get(i).getQuestions();
                    List<QuestionsItemsBean> list = new ArrayList<>();
                    for (int j = 0; j < questions1.size(); j++) {
                        QuestionsItemsBean questionsItemsBean = new QuestionsItemsBean();
                        questionsItemsBean.setOnclick(questions1.get(j).isOnclick());
                        list.add(questionsItemsBean);
                    }
                    allQuestions.addAll(list);
                } else {
                    QuestionsItemsBean itemsBean = new QuestionsItemsBean();
                    itemsBean.setOnclick(questions.get(i).isOnclick());
                    allQuestions.add(itemsBean);
                }
            }
        }
        return allQuestions.size();
    }



}
