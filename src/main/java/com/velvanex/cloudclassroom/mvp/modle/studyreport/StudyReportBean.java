/*
 * Holds a study report decoded by Gson: question counts and accuracy, two per-day series and two
 * knowledge-point lists. The series use the inner classes quesTimeList and quesAccuracyList, each
 * keyed by a study_day string, while the knowledge lists reuse KnowledgeBean from the mycollect
 * package. Int fields stay 0 and list fields stay null when their keys are missing.
 */
package com.velvanex.cloudclassroom.mvp.modle.studyreport;

import com.google.gson.annotations.SerializedName;
import com.velvanex.cloudclassroom.mvp.modle.mycollect.KnowledgeBean;

import java.io.Serializable;
import java.util.List;

public class StudyReportBean implements Serializable{

    @SerializedName("today_ques_count")
    private int todayQuesCount;
    @SerializedName("ques_count_total")
    private int quesCountTotal;
    @SerializedName("ques_accuracy")
    private int quesAccuracy;
    /**
     * This field and the one below keep snake-case names in both the field and its accessors,
     * unlike the camel-case fields above.
     */
    @SerializedName("ques_time_recent7_max")
    private int ques_time_recent7_max;
    @SerializedName("ques_accuracy_recent7_max")
    private int ques_accuracy_recent7_max;


    //做题时间
    @SerializedName("ques_time_list")
    private List<quesTimeList> ques_time_list;
    //正确率
    @SerializedName("ques_accuracy_list")
    private List<quesAccuracyList> quesAccuracyList;


    //已掌握知识点
    @SerializedName("know_list")
    private List<KnowledgeBean> knowList;
    //未掌握知识点
    @SerializedName("know_remain_list")
    private List<KnowledgeBean> knowRemainList;

    public int getQues_time_recent7_max() {
        return ques_time_recent7_max;
    }

    public void setQues_time_recent7_max(int ques_time_recent7_max) {
        this.ques_time_recent7_max = ques_time_recent7_max;
    }

    public int getQues_accuracy_recent7_max() {
        return ques_accuracy_recent7_max;
    }

    public void setQues_accuracy_recent7_max(int ques_accuracy_recent7_max) {
        this.ques_accuracy_recent7_max = ques_accuracy_recent7_max;
    }

    public int getTodayQuesCount() {
        return todayQuesCount;
    }

    public void setTodayQuesCount(int todayQuesCount) {
        this.todayQuesCount = todayQuesCount;
    }

    public int getQuesCountTotal() {
        return quesCountTotal;
    }

    public void setQuesCountTotal(int quesCountTotal) {
        this.quesCountTotal = quesCountTotal;
    }

    public int getQuesAccuracy() {
        return quesAccuracy;
    }

    public void setQuesAccuracy(int quesAccuracy) {
        this.quesAccuracy = quesAccuracy;
    }

    /**
     * Keeps the snake-case field name, while the accuracy series accessor below uses camel case;
     * both hand back the held list itself.
     */
    public List<quesTimeList> getQues_time_list() {
        return ques_time_list;
    }

    public void setQues_time_list(List<quesTimeList> ques_time_list) {
        this.ques_time_list = ques_time_list;
    }

    public List<quesAccuracyList> getQuesAccuracyList() {
        return quesAccuracyList;
    }

    public void setQuesAccuracyList(List<quesAccuracyList> quesAccuracyList) {
        this.quesAccuracyList = quesAccuracyList;
    }

    /**
     * Decoded from know_list; getKnowRemainList below reads know_remain_list, and both hold
     * KnowledgeBean items.
     */
    public List<KnowledgeBean> getKnowList() {
        return knowList;
    }

    public void setKnowList(List<KnowledgeBean> knowList) {
        this.knowList = knowList;
    }

    public List<KnowledgeBean> getKnowRemainList() {
        return knowRemainList;
    }

    public void setKnowRemainList(List<KnowledgeBean> knowRemainList) {
        this.knowRemainList = knowRemainList;
    }


    /**
     * 做题时间
     */

    public class quesTimeList implements Serializable{

        /**
         * One point of the question-time series: the day as a string from study_day and an int
         * ques_time value for that day.
         */
        @SerializedName("study_day")
        private String studyDay;
        @SerializedName("ques_time")
        private int quesTime;

        public String getStudyDay() {
            return studyDay;
        }

        public void setStudyDay(String studyDay) {
            this.studyDay = studyDay;
        }

        public int getQuesTime() {
            return quesTime;
        }

        public void setQuesTime(int quesTime) {
            this.quesTime = quesTime;
        }
    }

    public class quesAccuracyList implements Serializable{

        @SerializedName("study_day")
        private String studyDay;
        private int accuracy;

        public String getStudyDay() {
            return studyDay;
        }

        public void setStudyDay(String studyDay) {
            this.studyDay = studyDay;
        }

        public int getAccuracy() {
            return accuracy;
        }

        public void setAccuracy(int accuracy) {
            this.accuracy = accuracy;
        }
    }

}
