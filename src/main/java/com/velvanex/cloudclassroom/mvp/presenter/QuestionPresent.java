/*
 * Drives the answering screen: questionList and specialQuestionList fetch questions through
 * SatModule or QuestionModule, reset each one with setNewQuestion into an unanswered state with
 * lettered options, and pass the result to the view, or report getNoData or getError.
 * setEnglishData marks options right or wrong for the analysis. setQuestionDescribe,
 * getAllDataQuestion and getOnlcikItem fill stems and count total and answered items over the same
 * SynthesizeBean tree of groups, questions and sub-questions. showScratch builds a popup whose
 * scratch layout is wired in getChildView, and onClick and onUndoRedoStatusChanged use the views
 * stored there, so they depend on showScratch having shown that layout first.
 */
package com.velvanex.cloudclassroom.mvp.presenter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.velvanex.cloudclassroom.R;
import com.velvanex.cloudclassroom.mvp.interfaces.SatUpdateView;
import com.velvanex.cloudclassroom.mvp.modle.sat.QuestionsBean;
import com.velvanex.cloudclassroom.mvp.modle.sat.QuestionsItemsBean;
import com.velvanex.cloudclassroom.mvp.modle.sat.SynthesizeBean;
import com.velvanex.cloudclassroom.mvp.modle.sat.special.SpecialBean;
import com.velvanex.cloudclassroom.mvp.module.QuestionModule;
import com.velvanex.cloudclassroom.mvp.module.SatModule;
import com.velvanex.cloudclassroom.support.net.HttpRequestMap;
import com.velvanex.cloudclassroom.utils.LoginOutUtils;
import com.velvanex.cloudclassroom.utils.SpUtils;
import com.velvanex.cloudclassroom.widget.PaletteView;
import com.youyan.gear.base.mvp.MvpPresenter;
import com.youyan.gear.popupwindow.CommonPopupWindow;
import com.youyan.net.ProgressObserver;
import com.youyan.net.exception.ApiException;
import com.youyan.net.model.HttpResponse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import io.reactivex.Observable;

/**
 * Presenter of the answering screen: loads a paper (questionList) or a special set of questions by
 * entrance (specialQuestionList), prepares them for answering or for the analysis, counts them,
 * collects a question and opens the scratch paper. Ported from SpecialPrensent and
 * SubmitFirPrensent.
 */
public class QuestionPresent extends MvpPresenter<SatUpdateView> implements CommonPopupWindow.ViewInterface, PaletteView.Callback, View.OnClickListener {
    /**
     * module serves the paper, random-question, quiz and collect requests, and questionModule
     * serves only the analysis by question ids (entrance 101).
     */
    private SatModule module;
    private QuestionModule questionModule;
    // 题目的选项
    private String[] option = {"A", "B", "C", "D", "E", "F", "G", "H"};

    /**
     * These three stay null until getChildView receives the scratch layout, and onClick and
     * onUndoRedoStatusChanged read them without a check.
     */
    private ImageView mIvScratchLefet;
    private ImageView mIvScratchRight;
    private PaletteView mPaletteView;//画布
    /**
     * Replaced on each showScratch call, so ll_finish dismisses the most recently built popup.
     */
    private CommonPopupWindow commonPopupWindow;

    public QuestionPresent(Activity activity, SatUpdateView view) {
        super(activity, view);
        module = new SatModule(activity);
        questionModule = new QuestionModule(activity);
    }

    /**
     * 试卷题目: every question starts unanswered; a paper without questions gets getNoData.
     */
    public void questionList(int paperId) {
        ProgressObserver<SynthesizeBean> observer = new ProgressObserver<>(getActivity());
        // Network or parse failures both show a toast and reach the view through getError.
        observer.addOnExceptioListener(throwable -> {
            toast(throwable);
            getView().getError(throwable);
        });
        observer.addOnSucceedListener(data -> {
            // A null bean, null groups or zero groups count as no data, but a list of groups whose
            // inner lists are all null or empty still passes and reaches getQuestionData.
            if (data == null || data.getQuestions() == null || data.getQuestions().isEmpty()) {
                getView().getNoData();
                return;
            }
            // The reset runs before getQuestionData, so the view gets every question with lettered
            // options and cleared answers; a group with a null inner list is skipped.
            for (QuestionsBean group : data.getQuestions()) {
                if (group.getQuestions() != null) {
                    for (QuestionsItemsBean itemsBean : group.getQuestions()) {
                        setNewQuestion(itemsBean);
                    }
                }
            }
            getView().getQuestionData(data);
        });
        HttpRequestMap map = new HttpRequestMap();
        map.put("paper_id", paperId);
        addSubscription(module.questionList(getContext(), map), observer);
    }

    /**
     * Loads the questions of an entrance: 3 and 100 a knowledge point (100 with knowId 0, at random
     * in the subject), 4 the assessment of the subject, 5 a lesson's quiz, 7 the collected and 8 the
     * wrong questions, 101 the given question ids for their analysis. An empty set gets getNoData.
     */
    public void specialQuestionList(int knowId, int subjectId, int entrance, String questionIds, int courseId, int videoId) {
        ProgressObserver<HttpResponse<SpecialBean>> observer = new ProgressObserver<>(getActivity());
        observer.addOnExceptioListener(throwable -> {
            toast(throwable);
            getView().getError(throwable);
        });
        observer.addOnSucceedListener(response -> {
            // Status 1 is the only success code here: any other status goes to getError as an
            // ApiException carrying the server's code and message, and is also passed to
            // LoginOutUtils.
            if (response.getStatus() != 1) {
                getView().getError(new ApiException(response.getStatus(), response.getMsg()));
                LoginOutUtils.getInstance().getCodeMasg(getActivity(), response.getMsg(), response.getStatus());
                return;
            }
            SpecialBean data = response.getData();
            // Same empty rule as questionList, applied to the flat question list of SpecialBean,
            // since it has no groups.
            if (data == null || data.getQuestions() == null || data.getQuestions().isEmpty()) {
                getView().getNoData();
                return;
            }
            for (QuestionsItemsBean itemsBean : data.getQuestions()) {
                setNewQuestion(itemsBean);
            }
            getView().getSpecialData(data);
        });
        HttpRequestMap map = new HttpRequestMap();
        // subject_id is sent for every entrance; the other keys depend on the branch, so
        // parameters that a branch doesn't read are ignored.
        map.put("subject_id", subjectId);
        Observable<HttpResponse<SpecialBean>> request;
        // Entrance 5, for example, sends subject_id, course_id and video_id, and knowId and
        // questionIds go unused; any entrance not listed here, such as 3 or 100, falls to the
        // default branch and queries by know_id.
        switch (entrance) {
            case 4:
                request = module.getRandomAssess(getContext(), map);
                break;
            case 5:
                map.put("course_id", courseId);
                map.put("video_id", videoId);
                request = module.getCourseQuizzes(getContext(), map);
                break;
            case 7:
                request = module.getRandomCollects(getContext(), map);
                break;
            case 8:
                request = module.getRandomError(getContext(), map);
                break;
            case 101:
                // questionIds is sent as the caller's string, unchanged.
                map.put("question_ids", questionIds);
                request = questionModule.getAnalysis(getContext(), map);
                break;
            default:
                map.put("know_id", knowId);
                request = module.getRandom(getContext(), map);
                break;
        }
        addSubscription(request, observer);
    }

    /**
     * Gives a question (and its sub-questions) lettered options from its items and marks it
     * unanswered.
     */
    private void setNewQuestion(QuestionsItemsBean itemsBean) {
        // When items are null or empty, setOptionItem isn't called, so optionItem keeps whatever
        // value the bean already had.
        if (itemsBean.getItems() != null && !itemsBean.getItems().isEmpty()) {
            itemsBean.setOptionItem(getOptionItem(itemsBean.getItems()));
        }
        // These -1 values and the empty answer are the unanswered state both loaders rely on; the
        // same reset is applied to each sub-question below.
        itemsBean.setIsRightNumber(-1);
        itemsBean.setUseranswer("");
        itemsBean.setIsRight(-1);
        if (itemsBean.getQuestions() != null) {
            for (QuestionsItemsBean.questionsData questionsData : itemsBean.getQuestions()) {
                if (questionsData.getItems() != null && !questionsData.getItems().isEmpty()) {
                    questionsData.setOptionItem(getOptionItem(questionsData.getItems()));
                }
                // Clearing the click flag means a freshly loaded set counts 0 answered
                // sub-questions in getOnlcikItem.
                questionsData.setOnclick(false);
                questionsData.setIsRightNumber(-1);
                questionsData.setUserAnswerData("");
            }
        }
    }

    /**
     * Builds a new list on each call, pairing each item's text with the letter of its position:
     * items x, y, z give A, B and C, all unchecked.
     */
    private List<QuestionsItemsBean.setIsOnclickItem> getOptionItem(List<String> items) {
        List<QuestionsItemsBean.setIsOnclickItem> optionItem = new ArrayList<>();
        // Options are lettered by position, so a question holds at most eight choices.
        for (int i = 0; i < items.size() && i < option.length; i++) {
            QuestionsItemsBean.setIsOnclickItem item = new QuestionsItemsBean.setIsOnclickItem();
            item.setName(items.get(i));
            item.setQuestionAnswer(option[i]);
            item.setmChecked(false);
            optionItem.add(item);
        }
        return optionItem;
    }

    /**
     * Prepares the questions for the analysis: an option the user chose (checked, or in the user's
     * answers) that is not right gets selectStateId 2, a right option 1. Sub-question options then
     * all read as checked, so they can't be chosen again. Changes data in place and returns it.
     */
    public SynthesizeBean setEnglishData(SynthesizeBean data) {
        // A null bean or null groups are returned unchanged, so the caller always gets back the
        // same reference.
        if (data == null || data.getQuestions() == null) {
            return data;
        }
        for (QuestionsBean group : data.getQuestions()) {
            if (group.getQuestions() == null) {
                continue;
            }
            for (QuestionsItemsBean itemsBean : group.getQuestions()) {
                // Top-level options are marked but keep their checked flags; only sub-question
                // options are forced to checked below.
                setAnalysis(itemsBean.getOptionItem(), itemsBean.getAnswers(), itemsBean.getMyAnswers());
                if (itemsBean.getQuestions() != null) {
                    for (QuestionsItemsBean.questionsData questionsData : itemsBean.getQuestions()) {
                        List<QuestionsItemsBean.setIsOnclickItem> optionItem = questionsData.getOptionItem();
                        setAnalysis(optionItem, questionsData.getAnswers(), questionsData.getMyAnswers());
                        if (optionItem != null) {
                            for (QuestionsItemsBean.setIsOnclickItem item : optionItem) {
                                item.setmChecked(true);
                            }
                        }
                    }
                }
            }
        }
        return data;
    }

    /**
     * Option positions are 0-based and compared with the indices in answers and myAnswers: with
     * answers [1], myAnswers [2] and nothing checked, option 1 gets 1, option 2 gets 2, and
     * options 0 and 3 keep their earlier state.
     */
    private void setAnalysis(List<QuestionsItemsBean.setIsOnclickItem> optionItem, List<Integer> answers, List<Integer> myAnswers) {
        if (optionItem == null) {
            return;
        }
        // Null answer lists act as empty, so with both null only options already checked are
        // marked 2 and none is marked 1.
        List<Integer> right = answers == null ? Collections.<Integer>emptyList() : answers;
        List<Integer> mine = myAnswers == null ? Collections.<Integer>emptyList() : myAnswers;
        for (int k = 0; k < optionItem.size(); k++) {
            QuestionsItemsBean.setIsOnclickItem item = optionItem.get(k);
            // The int k is boxed to Integer for contains, so the lookup compares values in the
            // Integer lists.
            if ((item.ismChecked() || mine.contains(k)) && !right.contains(k)) {
                item.setSelectStateId(2);
            }
            // A right option gets 1 whether or not the user chose it, so a correctly chosen option
            // and a missed right one look the same.
            if (right.contains(k)) {
                item.setSelectStateId(1);
            }
        }
    }

    /**
     * Gives each question without a description of its own the title of its part of the paper, the
     * stem shown above it while answering.
     */
    public void setQuestionDescribe(SynthesizeBean data) {
        if (data == null || data.getQuestions() == null) {
            return;
        }
        for (QuestionsBean group : data.getQuestions()) {
            // Groups without a rule, with an empty title, or with no question list are left as
            // they are.
            if (group.getRule() == null || TextUtils.isEmpty(group.getRule().getTitle()) || group.getQuestions() == null) {
                continue;
            }
            for (QuestionsItemsBean itemsBean : group.getQuestions()) {
                // An existing description wins; only a null or empty one takes the group title.
                if (TextUtils.isEmpty(itemsBean.getDescription())) {
                    itemsBean.setDescription(group.getRule().getTitle());
                }
            }
        }
    }

    /**
     * Counts the questions to answer: each sub-question, and a question without sub-questions once.
     * Three questions with 4, 0 and 0 sub-questions give 6. The total is also kept under
     * "mAllQuestionNumber".
     */
    public int getAllDataQuestion(SynthesizeBean data) {
        int allQuestionNumber = 0;
        if (data != null && data.getQuestions() != null) {
            for (QuestionsBean group : data.getQuestions()) {
                if (group.getQuestions() == null) {
                    continue;
                }
                for (QuestionsItemsBean itemsBean : group.getQuestions()) {
                    // A non-null but empty sub-question list adds 0, not 1; only a null list
                    // counts the question itself.
                    allQuestionNumber += itemsBean.getQuestions() != null ? itemsBean.getQuestions().size() : 1;
                }
            }
        }
        // Written on each call, even when the total is 0, so it replaces any earlier stored total.
        SpUtils.setParam(getContext(), SpUtils.mAllQuestionNumber, allQuestionNumber);
        return allQuestionNumber;
    }

    /**
     * Counts answered items across all groups: each clicked sub-question, or the question's own
     * click when it has none. A null bean gives 0.
     */
    public int getOnlcikItem(SynthesizeBean synthesizeBean) {
        int chose = 0;
        if (synthesizeBean != null && synthesizeBean.getQuestions() != null) {
            for (QuestionsBean group : synthesizeBean.getQuestions()) {
                if (group.getQuestions() == null) {
                    continue;
                }
                for (QuestionsItemsBean itemsBean : group.getQuestions()) {
                    // Uses the same null test as getAllDataQuestion: a question with a non-null
                    // sub-question list is counted only through its sub-questions, even if the
                    // list is empty, and its own click flag is then ignored.
                    if (itemsBean.getQuestions() != null) {
                        for (QuestionsItemsBean.questionsData questionsData : itemsBean.getQuestions()) {
                            if (questionsData.isOnclick()) {
                                chose++;
                            }
                        }
                    } else if (itemsBean.isOnclick()) {
                        chose++;
                    }
                }
            }
        }
        return chose;
    }

    /**
     * 显示草稿纸弹窗, full width under the anchor.
     */
    public void showScratch(View view, int layout) {
        // -1 and -2 are ViewGroup.LayoutParams.MATCH_PARENT and WRAP_CONTENT; this presenter is
        // passed as the ViewInterface, whose getChildView wires the scratch layout.
        commonPopupWindow = new CommonPopupWindow.Builder(getContext())
                .setViewOnclickListener(this)
                .setWidthAndHeight(-1, -2)
                .setOutsideTouchable(true)
                .setView(layout)
                .create();
        commonPopupWindow.showAsDropDown(view);
    }

    /**
     * 收藏试题: subjectId is sent as subject_id; the screen has already switched its icon.
     */
    public void topicsCollect(int subjectId, int dataId, int questType) {
        ProgressObserver<HttpResponse<Object>> observer = new ProgressObserver<>(getActivity());
        // No loading dialog for a collect; failures reach getError, but unlike the loaders they
        // show no toast.
        observer.setShowLoading(false);
        observer.addOnExceptioListener(throwable -> getView().getError(throwable));
        observer.addOnSucceedListener(response -> {
            // Success needs no view callback; only a status other than 1 is passed to
            // LoginOutUtils.
            if (response.getStatus() != 1) {
                LoginOutUtils.getInstance().getCodeMasg(getActivity(), response.getMsg(), response.getStatus());
            }
        });
        HttpRequestMap map = new HttpRequestMap();
        map.put("subject_id", subjectId);
        map.put("question_id", dataId);
        map.put("question_type", questType);
        addSubscription(module.topicsCollect(getContext(), map), observer);
    }

    @Override
    public void getChildView(View view, int layoutResId) {
        // Only the scratch layout is wired; any other layout leaves the scratch fields as they
        // were.
        if (layoutResId == R.layout.activity_scratch) {
            mIvScratchLefet = view.findViewById(R.id.iv_scratch_lefet);
            mIvScratchRight = view.findViewById(R.id.iv_scratch_right);
            mPaletteView = view.findViewById(R.id.paletteView);
            // Registering here is what makes the palette call onUndoRedoStatusChanged as its
            // history changes.
            mPaletteView.setCallback(this);
            // Undo and redo stay disabled until the palette has history.
            mIvScratchLefet.setEnabled(false);
            mIvScratchRight.setEnabled(false);
            ((LinearLayout) view.findViewById(R.id.ll_scratch_lefet)).setOnClickListener(this);
            ((LinearLayout) view.findViewById(R.id.ll_scratch_delet)).setOnClickListener(this);
            ((LinearLayout) view.findViewById(R.id.ll_scratch_right)).setOnClickListener(this);
            ((LinearLayout) view.findViewById(R.id.ll_finish)).setOnClickListener(this);
        }
    }

    @Override
    public void onUndoRedoStatusChanged() {
        // Both flags are read again from the palette on each change, so the buttons follow its
        // history exactly.
        mIvScratchLefet.setEnabled(mPaletteView.canUndo());
        mIvScratchRight.setEnabled(mPaletteView.canRedo());
    }

    @Override
    public void onClick(View v) {
        // Ids other than these four fall through without effect.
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
}
