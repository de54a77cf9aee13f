/*
 * Turns answered exam question models into JSON answer sheets, posts them to the server and counts
 * how many questions the learner has touched. The builders setSubmit, setSubmitMath,
 * getSpecialSubmit and getSpecialSubmitEnglish each return a JSON array of arrays, with one inner
 * array per question group, and the caller passes that string as answerSheet to submit or
 * specialSubmit. Those two methods put the sheet and the exam parameters into an HttpRequestMap
 * and subscribe a ProgressObserver to SatModule.submitAnswer, so results reach the SubmitView
 * through onSucceed or error. Some builders keep their work-in-progress JSON in instance fields,
 * which are overwritten on every call.
 */
package com.velvanex.cloudclassroom.mvp.presenter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import com.velvanex.cloudclassroom.R;
import com.velvanex.cloudclassroom.mvp.interfaces.SubmitView;
import com.velvanex.cloudclassroom.mvp.modle.sat.QuestionsBean;
import com.velvanex.cloudclassroom.mvp.modle.sat.QuestionsItemsBean;
import com.velvanex.cloudclassroom.mvp.modle.sat.SynthesizeBean;
import com.velvanex.cloudclassroom.mvp.modle.sat.special.SpecialBean;
import com.velvanex.cloudclassroom.mvp.modle.sat.submit.SubmitBean;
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Presenter bound to a SubmitView; getView, getActivity, getContext, toast and addSubscription
 * come from MvpPresenter.
 */
public class SubmitFirPrensent extends MvpPresenter<SubmitView> {
    /**
     * Created once in the constructor and used by both submit calls for the network request.
     */
    private SatModule module;
    /**
     * Object under construction in setSubmit; it is replaced with a fresh JSONObject for each
     * sub-question or question, so no keys carry over from one entry to the next.
     */
    private JSONObject jsonItem;
    /**
     * Inner array for the current group in setSubmit, recreated at the top of each group
     * iteration.
     */
    private JSONArray arrayItem;
    /**
     * Filled only by getEnglishAllData, which replaces it with a new list on every call;
     * getSpecialSubmitEnglish declares a local of the same name and leaves this field alone.
     */
    private List<QuestionsItemsBean> allQuestions;
    /**
     * Working array and object for setSubmitMath, renewed per group and per question in the same
     * way as the fields used by setSubmit.
     */
    private JSONArray mMathJs;
    private JSONObject mathItems;

    /**
     * Holds the letter most recently appended while reading checked options, so after a call it
     * keeps the last letter written.
     */
    private String mAnswer;


    public SubmitFirPrensent(Activity context, SubmitView view) {
        super(context, view);
        module = new SatModule(context);
    }

    /**
     * Sends a full paper's answer sheet; answerSheet is expected to be a string from one of the
     * builders below and goes out unchanged as user_answer.
     */
    public void submit(int exam_type, int subject_id, int paper_id, int paper_type, int use_time, String answerSheet) {
        ProgressObserver observable = new ProgressObserver<HttpResponse<SubmitBean>>(getActivity());
        // Transport failures never reach the view's error callback; they are only shown as a
        // toast.
        observable.addOnExceptioListener(new OnExceptionListener() {
            @Override
            public void onError(Throwable error) {
                toast(error);
            }
        });
        observable.addOnSucceedListener(new OnSuccessListener<HttpResponse<SubmitBean>>() {
            @Override
            public void onSuccess(HttpResponse<SubmitBean> result) {
                // Status 1 passes the result data to the view and status 0 passes the server
                // message to view.error. Any other status, with its message, goes to
                // LoginOutUtils, so those codes are handled apart from ordinary failures.
                if (result.getStatus() == 1) {
                    SubmitBean data = result.getData();
                    getView().onSucceed(data);
                } else if (result.getStatus() == 0) {
                    getView().error(result.getMsg());
                } else {
                    LoginOutUtils.getInstance().getCodeMasg(getActivity(),result.getMsg(), result.getStatus()); //分开处理的

                }
            }
        });

        HttpRequestMap map = new HttpRequestMap();
        map.put("exam_type", exam_type);
        map.put("subject_id", subject_id);
        map.put("paper_id", paper_id);
        map.put("paper_type", paper_type);
        map.put("use_time", use_time);
        map.put("user_answer", answerSheet);

        // The request starts only once it is subscribed here, so both listeners must be attached
        // before this line, as they are above.
        addSubscription(module.submitAnswer(getContext(), map), observable);
    }

    /**
     * Uses the same flow and status handling as submit, but for a practice set: know_id is added
     * and paper_id is always sent as 0.
     */
    public void specialSubmit(int exam_type, int subject_id, int paper_type, int use_time, String answerSheet, int know_id) {
        ProgressObserver observable = new ProgressObserver<HttpResponse<SubmitBean>>(getActivity());
        observable.addOnExceptioListener(new OnExceptionListener() {
            @Override
            public void onError(Throwable error) {
                toast(error);
            }
        });
        observable.addOnSucceedListener(new OnSuccessListener<HttpResponse<SubmitBean>>() {
            @Override
            public void onSuccess(HttpResponse<SubmitBean> result) {
                if (result.getStatus() == 1) {
                    SubmitBean data = result.getData();
                    getView().onSucceed(data);
                } else if (result.getStatus() == 0) {
                    getView().error(result.getMsg());
                } else {
                    LoginOutUtils.getInstance().getCodeMasg(getActivity(),result.getMsg(), result.getStatus()); //分开处理的
                }
            }
        });

        HttpRequestMap map = new HttpRequestMap();
        map.put("exam_type", exam_type);
        map.put("subject_id", subject_id);
        map.put("paper_type", paper_type);
        map.put("use_time", use_time);
        map.put("user_answer", answerSheet);
        map.put("know_id", know_id);
        map.put("paper_id", 0);

        addSubscription(module.submitAnswer(getContext(), map), observable);
    }

    /**
     * Builds the sheet for a paper split into QuestionsBean groups. Groups whose rule id is 15 are
     * expanded into their sub-questions and graded here from the checked options. Every other
     * group sends one entry per question, using the answer and correctness already stored on the
     * item.
     */
    public String setSubmit(List<QuestionsBean> mListBean) {
        JSONArray jArray = new JSONArray();
        for (int i = 0; i < mListBean.size(); i++) {
            List<QuestionsItemsBean> questions = mListBean.get(i).getQuestions();
            // A fresh inner array per group keeps each section separate, so the outer array gets
            // exactly one inner array per group, even when that group is empty.
            arrayItem = new JSONArray();
            if (mListBean.get(i).getRule().getId() == 15) {
                for (int a = 0; a < questions.size(); a++) {
                    List<QuestionsItemsBean.questionsData> list = questions.get(a).getQuestions();
                    // A question with no sub-question list adds no entry on this path, and the log
                    // below reports it as zero.
                    if (list != null) {
                        for (int b = 0; b < list.size(); b++) {
                            QuestionsItemsBean.questionsData bean = list.get(b);
                            jsonItem = new JSONObject();
                            try {
                                jsonItem.put("subject_id", questions.get(a).getSubjectId());

                                jsonItem.put("questions_id", questions.get(a).getId());

                                jsonItem.put("questions_child_id", bean.getId());

                                jsonItem.put("ques_type", questions.get(a).getQuestType());

                                jsonItem.put("topic_index", bean.getTopicIndex());
                                jsonItem.put("score", bean.getScore());
                                // Option letters follow list position: the first checked index
                                // gives A and the sixth gives F, while options from the seventh on
                                // add no letter. Checked positions are appended in ascending
                                // order, so checking options 0 and 2 yields "AC".
                                StringBuffer answerSb = new StringBuffer();
                                List<QuestionsItemsBean.setIsOnclickItem> itemBeans = bean.getOptionItem();
                                for (int j = 0; j < itemBeans.size(); j++) {
                                    if (itemBeans.get(j).ismChecked()) {
                                        switch (j) {
                                            case 0:
                                                mAnswer = "A";
                                                answerSb.append(mAnswer);
                                                break;
                                            case 1:
                                                mAnswer = "B";
                                                answerSb.append(mAnswer);
                                                break;
                                            case 2:
                                                mAnswer = "C";
                                                answerSb.append(mAnswer);
                                                break;
                                            case 3:
                                                mAnswer = "D";
                                                answerSb.append(mAnswer);
                                                break;
                                            case 4:
                                                mAnswer = "E";
                                                answerSb.append(mAnswer);
                                                break;
                                            case 5:
                                                mAnswer = "F";
                                                answerSb.append(mAnswer);
                                            default:
                                                break;
                                        }
                                    }
                                }
                                String correctAnswer = bean.getAnswer();
                                // There are three outcomes: nothing checked gives -1, a string
                                // equal to the stored answer gives 1, and anything else gives 0.
                                // With a correct answer of "AC", checking C and then A still
                                // builds "AC" and scores 1, while "A" alone scores 0. The
                                // comparison is exact, so the order and case of the letters
                                // matter.
                                if (answerSb.toString().isEmpty()) {
                                    jsonItem.put("is_right", -1);
                                } else {
                                    if (correctAnswer.equals(answerSb.toString())) {
                                        jsonItem.put("is_right", 1);
                                    } else {
                                        jsonItem.put("is_right", 0);
                                    }
                                }
                                // The built letters and the stored answer are both sent, so the
                                // server receives the choice and the reference together.
                                jsonItem.put("user_answer", answerSb.toString());
                                jsonItem.put("answer",bean.getAnswer());
                            } catch (JSONException e) {

                            }
                            // If a put fails, the exception is dropped and the partly filled
                            // object is still appended, so the array keeps one entry per
                            // sub-question.
                            arrayItem.put(jsonItem);
                        }
                    }
                    LogUtil.i("小题总数:" + (list != null ? list.size() : 0));
                }
            } else {
                for (int j = 0; j < questions.size(); j++) {
                    jsonItem = new JSONObject();
                    try {
                        jsonItem.put("subject_id", questions.get(j).getSubjectId());

                        jsonItem.put("questions_id", questions.get(j).getId());

                        // Entries on this path have no sub-question, so the child id is sent as 0.
                        jsonItem.put("questions_child_id", 0);

                        jsonItem.put("ques_type", questions.get(j).getQuestType());

                        jsonItem.put("topic_index", questions.get(j).getTopicIndex());

                        // The user answer and is_right are taken as already recorded on the item,
                        // not recomputed.
                        jsonItem.put("user_answer", questions.get(j).getUseranswer());

                        jsonItem.put("score", questions.get(j).getScore());

                        jsonItem.put("is_right", questions.get(j).getIsRightNumber());

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    arrayItem.put(jsonItem);
                }
            }
            jArray.put(arrayItem);
        }
        return jArray.toString();
    }

    /**
     * Builds the sheet for math papers. Every group is flat, with one entry per question, and only
     * question type 13 is graded from option checkboxes, using the same A to F lettering and
     * -1/1/0 rule as setSubmit.
     */
    public String setSubmitMath(List<QuestionsBean> mListBean) {
        JSONArray jArray = new JSONArray();
        for (int i = 0; i < mListBean.size(); i++) {
            mMathJs = new JSONArray();
            List<QuestionsItemsBean> mItem = mListBean.get(i).getQuestions();
            for (int k = 0; k < mItem.size(); k++) {
                mathItems = new JSONObject();
                QuestionsItemsBean beans = mItem.get(k);
                try {
                    mathItems.put("subject_id", beans.getSubjectId());

                    mathItems.put("questions_id", beans.getId());

                    mathItems.put("questions_child_id", 0);

                    mathItems.put("ques_type", beans.getQuestType());

                    mathItems.put("topic_index", beans.getTopicIndex());

                    mathItems.put("score", beans.getScore());

                    // For type 13, for example, checking options 1 and 3 gives user_answer "BD",
                    // and is_right is 1 only if the stored answer is exactly "BD".
                    if (beans.getQuestType() == 13) {
                        StringBuffer answer = new StringBuffer();
                        List<QuestionsItemsBean.setIsOnclickItem> itemBeans = beans.getOptionItem();
                        for (int j = 0; j < itemBeans.size(); j++) {
                            if (itemBeans.get(j).ismChecked()) {
                                switch (j) {
                                    case 0:
                                        mAnswer = "A";
                                        answer.append(mAnswer);
                                        break;
                                    case 1:
                                        mAnswer = "B";
                                        answer.append(mAnswer);
                                        break;
                                    case 2:
                                        mAnswer = "C";
                                        answer.append(mAnswer);
                                        break;
                                    case 3:
                                        mAnswer = "D";
                                        answer.append(mAnswer);
                                        break;
                                    case 4:
                                        mAnswer = "E";
                                        answer.append(mAnswer);
                                        break;
                                    case 5:
                                        mAnswer = "F";
                                        answer.append(mAnswer);
                                    default:
                                        break;
                                }
                            }
                        }
                        String correctAnswer = beans.getAnswer();
                        if (answer.toString().isEmpty()) {
                            mathItems.put("is_right", -1);
                        } else {
                            if (correctAnswer.equals(answer.toString())) {
                                mathItems.put("is_right", 1);
                            } else {
                                mathItems.put("is_right", 0);
                            }
                        }
                        mathItems.put("user_answer", answer.toString());
                        mathItems.put("answer",beans.getAnswer());
                    } else {
                        // For other types, the stored correctness flag and the stored user answer
                        // are sent as they are.
                        mathItems.put("is_right", beans.getIsRightNumber());
                        // Types 4, 5, 9, 10, 11 and 14 send the reference answer as an empty
                        // string, and every other type sends the item's stored answer.
                        switch (beans.getQuestType()) {
                            case 4:
                            case 5:
                            case 9:
                            case 10:
                            case 11:
                            case 14:
                                mathItems.put("answer","");
                                break;
                            default:
                                mathItems.put("answer",beans.getAnswer());
                         }
                        mathItems.put("user_answer", beans.getUseranswer());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The append sits outside the try, so an entry is added even when one of its puts
                // failed.
                mMathJs.put(mathItems);
            }
            jArray.put(mMathJs);
        }
        return jArray.toString();
    }

    /**
     * Builds a sheet for a special practice set from a single flat question list. The result is
     * still an array of arrays with one inner array, matching the shape of the paper builders; two
     * questions give [[{...},{...}]].
     */
    public String getSpecialSubmit(SpecialBean bean) {
        List<QuestionsItemsBean> listItems = bean.getQuestions();
        JSONArray jArray = new JSONArray();
        JSONArray mJarray = new JSONArray();
        for (int j = 0; j < listItems.size(); j++) {
            JSONObject object = new JSONObject();
            QuestionsItemsBean itemsBean = listItems.get(j);
            try {

                object.put("subject_id", itemsBean.getSubjectId());

                object.put("questions_id", itemsBean.getId());

                object.put("questions_child_id", 0);

                object.put("ques_type", itemsBean.getQuestType());

                object.put("topic_index", itemsBean.getTopicIndex());

                object.put("score", itemsBean.getScore());

                object.put("is_right", itemsBean.getIsRightNumber());

                // Applies the same blanking rule by question type as setSubmitMath.
                switch (itemsBean.getQuestType()) {
                    case 4:
                    case 5:
                    case 9:
                    case 10:
                    case 11:
                    case 14:
                        object.put("answer","");
                        break;
                    default:
                        object.put("answer",itemsBean.getAnswer());
                }
                object.put("user_answer", itemsBean.getUseranswer());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            mJarray.put(object);
        }
        jArray.put(mJarray);
        return jArray.toString();
    }

    //英语数据上传
    public String getSpecialSubmitEnglish(SpecialBean bean) {
        // Builds the English practice sheet: each top-level item becomes one inner array, holding
        // one entry per sub-question when it has them, or one entry for itself otherwise.
        List<QuestionsItemsBean> allQuestions = bean.getQuestions();
        JSONArray jaArray = new JSONArray();
        for (int i = 0; i < allQuestions.size(); i++) {
            QuestionsItemsBean itemBean = allQuestions.get(i);
            JSONArray secondArray = new JSONArray();
            List<QuestionsItemsBean.questionsData> second = allQuestions.get(i).getQuestions();
            // With sub-questions, the id, score, index and correctness come from each
            // sub-question, while the question type and reference answer come from the parent, so
            // every child shares the parent's answer and blanking rule.
            if (allQuestions.get(i).getQuestions() != null) {
                for (int j = 0; j < second.size(); j++) {
                    QuestionsItemsBean.questionsData secondBean = second.get(j);
                    // Here the append is inside the try, so an entry whose put fails is left out,
                    // unlike in setSubmit.
                    try {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("subject_id", itemBean.getSubjectId());
                        jsonObject.put("questions_id", secondBean.getQuestId());
                        jsonObject.put("questions_child_id", secondBean.getId());
                        jsonObject.put("ques_type", itemBean.getQuestType());
                        jsonObject.put("topic_index", secondBean.getTopicIndex());
                        jsonObject.put("score", secondBean.getScore());
                        jsonObject.put("is_right", secondBean.getIsRightNumber());
                        switch (itemBean.getQuestType()) {
                            case 4:
                            case 5:
                            case 9:
                            case 10:
                            case 11:
                            case 14:
                                jsonObject.put("answer","");
                                break;
                            default:
                                jsonObject.put("answer",itemBean.getAnswer());
                        }
                        // A missing sub-answer becomes an empty string so the key is always sent.
                        if (secondBean.getUseranswer() == null) {
                            jsonObject.put("user_answer", "");
                        } else {
                            jsonObject.put("user_answer", secondBean.getUseranswer());
                        }
                        /**此处数据为空是为了上传的时候数据为空**/
                        secondArray.put(jsonObject);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            } else {
                // Without sub-questions, the item stands for itself: questions_child_id repeats
                // the item id instead of 0, and user_answer is put as returned, without the null
                // check used above.
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("subject_id", itemBean.getSubjectId());

                    jsonObject.put("questions_id", itemBean.getId());

                    jsonObject.put("questions_child_id", itemBean.getId());

                    jsonObject.put("ques_type", itemBean.getQuestType());

                    jsonObject.put("topic_index", itemBean.getTopicIndex());

                    jsonObject.put("score", itemBean.getScore());

                    jsonObject.put("is_right", itemBean.getIsRightNumber());

                    switch (itemBean.getQuestType()) {
                        case 4:
                        case 5:
                        case 9:
                        case 10:
                        case 11:
                        case 14:
                            jsonObject.put("answer","");
                            break;
                        default:
                            jsonObject.put("answer",itemBean.getAnswer());
                    }

                    jsonObject.put("user_answer", itemBean.getUseranswer());
                    secondArray.put(jsonObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // Every item adds one inner array, which is empty if the item's sub-question list is
            // empty.
            jaArray.put(secondArray);
        }
        return jaArray.toString();
    }

    /**
     * Counts top-level items whose onclick flag is set. Sub-questions are not examined, and an
     * empty list returns 0.
     */
    public int setNumber(SpecialBean bean) {
        int temp = 0;
        List<QuestionsItemsBean> listItems = bean.getQuestions();
        for (int j = 0; j < listItems.size(); j++) {
            if (listItems.get(j).isOnclick()) {
                temp++;
            }
        }
        return temp;
    }

    //英语做题数据
    public int getEnglishAllData(SpecialBean bean) {
        // Rebuilds the field on each call: every sub-question, or the item itself when it has
        // none, becomes a placeholder QuestionsItemsBean carrying only the onclick flag. The
        // return value is the total; one item with 3 sub-questions plus one item with none gives
        // 4. A null question list returns 0.
        allQuestions = new ArrayList<>();
        if (bean.getQuestions() != null) {
            List<QuestionsItemsBean> itemsBeans = bean.getQuestions();
            for (int i = 0; i < itemsBeans.size(); i++) {
                if (itemsBeans.get(i).getQuestions() != null) {
                    List<QuestionsItemsBean.questionsData> listData = itemsBeans.get(i).getQuestions();
                    List<QuestionsItemsBean> mbeanList = new ArrayList<>();
                    for (int j = 0; j < listData.size(); j++) {
                        // Only the onclick flag is copied; the placeholder's other fields keep the
                        // bean's defaults.
                        QuestionsItemsBean beanss = new QuestionsItemsBean();
                        QuestionsItemsBean.questionsData data = listData.get(j);
                        beanss.setOnclick(data.isOnclick());
                        mbeanList.add(beanss);
                    }
                    allQuestions.addAll(mbeanList);
                } else {
                    QuestionsItemsBean itemBea = new QuestionsItemsBean();
                    QuestionsItemsBean itemBean = itemsBeans.get(i);
                    itemBea.setOnclick(itemBean.isOnclick());
                    allQuestions.add(itemBea);
                }

            }
        }
        return allQuestions.size();
    }

    /**
     * Counts touched questions across all groups of a synthesized paper. It goes into
     * sub-questions where a list is present and uses the item's own flag otherwise, and a null
     * bean gives 0. A group with one item of 4 sub-questions, 2 of them clicked, plus a clicked
     * single item gives 3.
     */
    public int getOnlcikItem(SynthesizeBean synthesizeBean) {
        int chose = 0;
        if (synthesizeBean != null) {
            List<QuestionsBean> questionsBeans = synthesizeBean.getQuestions();

            for (int i = 0; i < questionsBeans.size(); i++) {
                List<QuestionsItemsBean> questionsItemsBeans = questionsBeans.get(i).getQuestions();
                for (int j = 0; j < questionsItemsBeans.size(); j++) {
                    List<QuestionsItemsBean.questionsData> inData = questionsItemsBeans.get(j).getQuestions();
                    // Whether the nested list exists, not its length, picks the branch: an empty
                    // sub-list counts nothing even when the item's own flag is set.
                    if (questionsItemsBeans.get(j).getQuestions() != null) {
                        for (int k = 0; k < inData.size(); k++) {
                            if (inData.get(k).isOnclick()) {
                                chose++;
                            }
                        }
                    } else {
                        if (questionsItemsBeans.get(j).isOnclick()) {
                            chose++;
                        }
                    }
                }
            }
        }
        return chose;
    }

    /**
     * Inflates the English practice header with no parent, so the view comes back detached and the
     * caller must add it to a container.
     */
    public View getHeadView() {
        return LayoutInflater.from(getContext()).inflate(R.layout.layout_special_english_head, null);
    }
}
