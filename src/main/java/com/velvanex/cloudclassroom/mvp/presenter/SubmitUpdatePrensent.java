/*
 * Presents the answer-submission step of a question set: it sends a submission through SatModule
 * and reports the outcome to the SubmitView, and it works on a question tree of groups
 * (QuestionsBean), questions (QuestionsItemsBean) and optional child questions. getMoreList grades
 * checked multiple-choice options in place, setting each user answer, correctness value and
 * onclick flag. The counting methods then read those flags, and setSubmit turns the tree into a
 * JSON string of answer records. Running getMoreList before the others lets them see the current
 * selections for the question types it grades. The JSON fields are scratch state that setSubmit
 * rebuilds on each call.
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

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SubmitUpdatePrensent extends MvpPresenter<SubmitView> {
    private SatModule module;
    /**
     * Inner array for the group setSubmit is currently serializing; it is replaced for every
     * QuestionsBean, so nothing carries over between groups or calls.
     */
    private JSONArray arrayItem;
    /**
     * Record being built in setSubmit; a new object is created for each answer record before it is
     * filled and appended.
     */
    private JSONObject jsonItem;
    private JSONArray mMathJs;
    /**
     * Holds the letter most recently appended by getMoreList; grading itself uses a local buffer,
     * so this value only reflects the last checked option handled.
     */
    private String mAnswer;
    /**
     * Total written by getAllQuestionData, which resets it to zero first so repeated calls never
     * accumulate.
     */
    private int numberQuestions = 0;

    public SubmitUpdatePrensent(Activity activity, SubmitView view) {
        super(activity, view);
        module = new SatModule(activity);
    }
    /**
     * Sends the given parameters with SatModule.submitAnswer; the request starts once
     * addSubscription attaches the observer, after both listeners are registered. Transport
     * failures only raise a toast and never reach the view.
     */
    public void specialSubmit(HttpRequestMap params) {
        ProgressObserver<HttpResponse<SubmitBean>> observer = new ProgressObserver<>(getActivity());
        observer.addOnExceptioListener(new OnExceptionListener() {
            @Override
            public void onError(Throwable error) {
                toast(error);
            }


        });
        observer.addOnSucceedListener(new OnSuccessListener<HttpResponse<SubmitBean>>() {
            @Override
            public void onSuccess(HttpResponse<SubmitBean> data) {
                // Status 1 hands the SubmitBean to onSucceed and 0 passes the server message to
                // error; any other status goes to LoginOutUtils with both message and code.
                if (data.getStatus() == 1) {
                    SubmitBean submitBean = data.getData();
                    getView().onSucceed(submitBean);
                } else if (data.getStatus() == 0) {
                    getView().error(data.getMsg());
                } else {
                    LoginOutUtils.getInstance().getCodeMasg(getActivity(), data.getMsg(), data.getStatus());
                }
            }

        });
        addSubscription(module.submitAnswer(getContext(), params), observer);
    }

    /**
     * Builds a JSON array with one inner array per QuestionsBean whose rule is set, each holding
     * one object per answer record; groups with a null rule are skipped entirely. A null or empty
     * list returns an empty string, otherwise the JSON text, e.g. a single ruled group of two
     * plain questions yields "[[{...},{...}]]".
     */
    public String setSubmit(List<QuestionsBean> listData) {
        JSONArray mJson = null;
        if (listData != null && listData.size() > 0) {
            mJson = new JSONArray();
            for (int i = 0; i < listData.size(); i++) {
                QuestionsBean dataItem = listData.get(i);
                List<QuestionsItemsBean> data = dataItem.getQuestions();
                arrayItem = new JSONArray();
                if (dataItem.getRule() != null) {
                    QuestionsBean.ruleData ruleData = dataItem.getRule();
                    // Rules 6, 7, 8 and 15 produce one record per child of each question, with
                    // questions_child_id set to the child's id; every other rule produces one
                    // record per question.
                    if (ruleData.getId() == 6 || ruleData.getId() == 7 || ruleData.getId() == 8||
                            ruleData.getId() == 15) {
                        for (int j = 0; j < data.size(); j++) {
                            QuestionsItemsBean dataItems=data.get(j);
                            List<QuestionsItemsBean.questionsData> dataOption = dataItems.getQuestions();
                            // A question whose child list is null adds no records in this branch.
                            if (dataOption != null) {
                                for (int k = 0; k < dataOption.size(); k++) {
                                    QuestionsItemsBean.questionsData dataOptionItems = dataOption.get(k);
                                    jsonItem = new JSONObject();
                                    try {
                                        int type = dataItems.getQuestType();
                                        //这些题型答案传空
                                        if (type == 4 || type == 5 || type == 9 || type == 10||
                                                type == 11 || type == 14) {
                                            jsonItem.put("answer","");
                                        } else {
                                            jsonItem.put("answer", dataOptionItems.getAnswer());
                                        }
                                        // is_right and user_answer are read from the child; for
                                        // type-15 questions getMoreList writes these through the
                                        // matching setters, so it has to run first for the
                                        // selections to be reflected here.
                                        jsonItem.put("is_right", dataOptionItems.getIsRightNumber());

                                        // A null user answer becomes an empty string so the key is
                                        // still written.
                                        if (dataOptionItems.getUseranswer()==null){
                                            jsonItem.put("user_answer","");
                                        }else {
                                            LogUtil.i("dataOptionItems.getUseranswer():"+ dataOptionItems.getUseranswer());
                                            jsonItem.put("user_answer", dataOptionItems.getUseranswer());
                                        }

                                        // subject_id, questions_id and ques_type come from the
                                        // parent question while the remaining keys come from the
                                        // child, so all children of one question share those three
                                        // values.
                                        jsonItem.put("subject_id", data.get(j).getSubjectId());
                                        jsonItem.put("questions_id", data.get(j).getId());
                                        jsonItem.put("questions_child_id", dataOptionItems.getId());
                                        jsonItem.put("ques_type", data.get(j).getQuestType());
                                        jsonItem.put("topic_index", dataOptionItems.getTopicIndex());
                                        jsonItem.put("score", dataOptionItems.getScore());
                                        jsonItem.put("usetime", dataOptionItems.getViewTime());
                                    } catch (JSONException e) {
                                        // 出错时跳过其余字段
                                    }
                                    // Appended whether or not a put threw, so a group keeps one
                                    // entry per child even when that entry is incomplete.
                                    arrayItem.put(jsonItem);
                                }
                            }
                        }
                    }else {
                        // One record per question here, with questions_child_id fixed at 0.
                        for (int j = 0; j < data.size(); j++) {
                            QuestionsItemsBean dataOptionItems = data.get(j);
                            jsonItem = new JSONObject();
                            try {
                                int type = dataOptionItems.getQuestType();
                                //这些题型答案传空
                                if (type == 4 || type == 5 || type == 9 || type == 10||
                                        type == 11 || type == 14) {
                                    jsonItem.put("answer", "");
                                } else {
                                    jsonItem.put("answer", dataOptionItems.getAnswer());
                                }
                                jsonItem.put("is_right", data.get(j).getIsRightNumber());
                                // user_answer is written exactly as the getter returns it, without
                                // the empty-string substitution applied to child records.
                                jsonItem.put("user_answer", data.get(j).getUseranswer());
                                jsonItem.put("subject_id", data.get(j).getSubjectId());
                                jsonItem.put("questions_id", data.get(j).getId());
                                jsonItem.put("questions_child_id", 0);
                                jsonItem.put("ques_type", data.get(j).getQuestType());
                                jsonItem.put("topic_index", data.get(j).getTopicIndex());
                                jsonItem.put("score", data.get(j).getScore());
                                jsonItem.put("usetime", dataOptionItems.getViewTime());
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            arrayItem.put(jsonItem);
                        }
                    }
                    // Added once per ruled group, even when it holds no records, so the outer
                    // array's length equals the number of groups that have a rule.
                    mJson.put(arrayItem);
                }
            }
        }
        // When the input was null or empty no array was created, so callers get "" rather than
        // "[]".
        if (mJson != null)
            return mJson.toString();
        else
            return "";
    }

    /**
     * Counts answered questions in a SpecialBean by their onclick flag, looking only at the
     * top-level list and never at children; flags true, false, true give 2.
     */
    public int setNumber(SpecialBean data) {
        int numberIsOnclick = 0;
        List<QuestionsItemsBean> listItems = data.getQuestions();
        for (int i = 0; i < listItems.size(); i++) {
            boolean isOnclick = listItems.get(i).isOnclick();
            if (isOnclick) {
                numberIsOnclick++;
            }
        }
        return numberIsOnclick;
    }

    /**
     * Inflates the bottom spacer layout with a null parent, so the root's layout_* attributes are
     * ignored and the container it is added to supplies its params; each call returns a new view.
     */
    public View setFootView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_bottom_20dp, null);
        return view;
    }

    /**
     * Counts answered units in a SynthesizeBean, matching the unit used by getAllQuestionData: a
     * question with children counts each child whose onclick flag is set and ignores its own flag,
     * a question without children counts itself. For example a 3-child question with two children
     * clicked plus one clicked plain question gives 3. Null data gives 0.
     */
    public int getOnlcikItem(SynthesizeBean data) {
        int numberIsOnclick = 0;
        if (data != null) {
            List<QuestionsBean> listData = data.getQuestions();
            for (int i = 0; i < listData.size(); i++) {
                QuestionsBean mQuest = listData.get(i);
                List<QuestionsItemsBean> listItems = mQuest.getQuestions();
                for (int j = 0; j < listItems.size(); j++) {
                    QuestionsItemsBean items = listItems.get(j);
                    if (items.getQuestions() != null) {
                        List<QuestionsItemsBean.questionsData> listOptionItem = items.getQuestions();
                        for (int k = 0; k < listOptionItem.size(); k++) {
                            boolean isOnclick = listOptionItem.get(k).isOnclick();
                            if (isOnclick) {
                                numberIsOnclick++;
                            }
                        }
                    } else {
                        boolean isOnclick = listItems.get(j).isOnclick();
                        if (isOnclick) {
                            numberIsOnclick++;
                        }
                    }
                }
            }
        }
        return numberIsOnclick;
    }

    //获取总题目数
    public int getAllQuestionData(SynthesizeBean data) {
        // Counts answer units the same way getOnlcikItem counts answered ones: every child of a
        // question that has children, otherwise the question itself. One group with a 3-child
        // question and a plain question gives 4; a null bean or null group list gives 0.
        numberQuestions = 0;
        if (data != null) {
            if (data.getQuestions() != null) {
                List<QuestionsBean> listData = data.getQuestions();
                for (int i = 0; i < listData.size(); i++) {
                    QuestionsBean mQuest = listData.get(i);
                    List<QuestionsItemsBean> listItems = mQuest.getQuestions();
                    for (int j = 0; j < listItems.size(); j++) {
                        QuestionsItemsBean items = listItems.get(j);
                        if (items.getQuestions() != null) {
                            List<QuestionsItemsBean.questionsData> listOptionItem = items.getQuestions();
                            for (int k = 0; k < listOptionItem.size(); k++) {
                                numberQuestions++;
                            }
                        } else {
                            numberQuestions++;
                        }
                    }
                }
            }
        }
        return numberQuestions;
    }

    //更新答题数据
    public List<QuestionsBean> getMoreList(List<QuestionsBean> dataList) {
        // Grades checked options in place and returns the list it was given. Type 15 questions
        // with children are graded child by child, type 13 questions without children are graded
        // on themselves; every other case is left untouched. A null list is returned as null.
        if (dataList != null) {
            for (int i = 0; i < dataList.size(); i++) {
                QuestionsBean dataQuests = dataList.get(i);
                if (dataQuests.getQuestions() != null) {
                    List<QuestionsItemsBean> listQuest = dataQuests.getQuestions();
                    for (int j = 0; j < listQuest.size(); j++) {
                        int questType = listQuest.get(j).getQuestType();
                        if (listQuest.get(j).getQuestions() != null) {
                            if (questType == 15) {
                                //更新小题答案
                                List<QuestionsItemsBean.questionsData> questionsDatas = listQuest.get(j).getQuestions();
                                for (int k = 0; k < questionsDatas.size(); k++) {
                                    QuestionsItemsBean.questionsData datas = questionsDatas.get(k);
                                    LogUtil.i("小题accept:"+ datas.getQuestId());
                                    // Checked options become letters in index order, so the built
                                    // answer is always in ascending letter order: options 0 and 2
                                    // checked give "AC".
                                    StringBuffer buffer = new StringBuffer();
                                    List<QuestionsItemsBean.setIsOnclickItem> subdata = datas.getOptionItem();
                                    for (int x = 0; x < subdata.size(); x++) {
                                        boolean Drawableid = subdata.get(x).ismChecked();
                                        if (Drawableid) {
                                            // Only indices 0 to 5 map to A to F; a checked option
                                            // at index 6 or later contributes no letter.
                                            switch (x) {
                                                case 0:
                                                    mAnswer = "A";
                                                    buffer.append(mAnswer);
                                                    break;
                                                case 1:
                                                    mAnswer = "B";
                                                    buffer.append(mAnswer);
                                                    break;
                                                case 2:
                                                    mAnswer = "C";
                                                    buffer.append(mAnswer);
                                                    break;
                                                case 3:
                                                    mAnswer = "D";
                                                    buffer.append(mAnswer);
                                                    break;
                                                case 4:
                                                    mAnswer = "E";
                                                    buffer.append(mAnswer);
                                                    break;
                                                case 5:
                                                    mAnswer = "F";
                                                    buffer.append(mAnswer);
                                                    break;
                                            }
                                        }
                                    }
                                    String dataAnswerMore = datas.getAnswer();
                                    // Nothing checked resets the child to unanswered: onclick
                                    // false, both correctness values -1 and an empty user answer,
                                    // which setSubmit then sends as is.
                                    if (buffer.toString().isEmpty()) {
                                        datas.setIsright(-1);
                                        datas.setOnclick(false);
                                        datas.setIsRightNumber(-1);
                                        datas.setUseranswer("");
                                    } else {
                                        datas.setOnclick(true);
                                        datas.setUseranswer(buffer.toString());
                                        // Correctness is an exact string comparison with the
                                        // stored answer, so "AC" matches only an answer stored as
                                        // "AC", not "CA" or "A,C"; a match sets both correctness
                                        // values to 1, anything else to 0.
                                        if (dataAnswerMore.equals(buffer.toString())) {
                                            datas.setIsright(1);
                                            datas.setIsRightNumber(1);
                                        } else {
                                            datas.setIsright(0);
                                            datas.setIsRightNumber(0);
                                        }
                                    }
                                }
                            }
                        } else {
                            // Type 13 without children gets the same treatment on the question
                            // itself: letters from checked options, then 1 for right, 0 for wrong,
                            // or -1 with onclick cleared when nothing is checked.
                            if (questType == 13) {
                                QuestionsItemsBean questionsDatas = listQuest.get(j);
                                StringBuffer buffer = new StringBuffer();
                                List<QuestionsItemsBean.setIsOnclickItem> newData = questionsDatas.getOptionItem();
                                for (int k = 0; k < newData.size(); k++) {
                                    boolean Drawableid = newData.get(k).ismChecked();
                                    if (Drawableid) {
                                        switch (k) {
                                            case 0:
                                                mAnswer = "A";
                                                buffer.append(mAnswer);
                                                break;
                                            case 1:
                                                mAnswer = "B";
                                                buffer.append(mAnswer);
                                                break;
                                            case 2:
                                                mAnswer = "C";
                                                buffer.append(mAnswer);
                                                break;
                                            case 3:
                                                mAnswer = "D";
                                                buffer.append(mAnswer);
                                                break;
                                            case 4:
                                                mAnswer = "E";
                                                buffer.append(mAnswer);
                                                break;
                                            case 5:
                                                mAnswer = "F";
                                                buffer.append(mAnswer);
                                                break;
                                        }
                                    }
                                }
                                String dataAnswerMore = questionsDatas.getAnswer();
                                if (buffer.toString().isEmpty()) {
                                    questionsDatas.setIsRight(-1);
                                    questionsDatas.setOnclick(false);
                                    questionsDatas.setIsRightNumber(-1);
                                    questionsDatas.setUseranswer("");
                                } else {
                                    questionsDatas.setOnclick(true);
                                    questionsDatas.setUseranswer(buffer.toString());
                                    if (dataAnswerMore.equals(buffer.toString())) {
                                        questionsDatas.setIsRight(1);
                                        questionsDatas.setIsRightNumber(1);
                                    } else {
                                        questionsDatas.setIsRight(0);
                                        questionsDatas.setIsRightNumber(0);
                                    }
                                }
                            }
                        }
                    }

                }
            }
        }

        return dataList;
    }
}
