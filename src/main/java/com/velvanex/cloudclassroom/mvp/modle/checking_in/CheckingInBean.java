/*
 * Gson model of an attendance summary: four integer counts plus a list of per-class sign records,
 * each read from a snake_case JSON key named by @SerializedName. The nested signList type holds
 * one record's class style, date and result. Keys missing from the JSON leave the counts at 0 and
 * the list null.
 */
package com.velvanex.cloudclassroom.mvp.modle.checking_in;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class CheckingInBean implements Serializable {

    @SerializedName("total_count")
    private int totalCount;
    @SerializedName("should_sign_count")
    private int shouldSignCount;
    @SerializedName("out_plan_count")
    private int outPlanCount;
    @SerializedName("late_count")
    private int lateCount;
    /**
     * Null, not empty, when sign_list is absent, so callers iterating getSignList must check for
     * null first.
     */
    @SerializedName("sign_list")
    private List<signList> signList;

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public int getShouldSignCount() {
        return shouldSignCount;
    }

    public void setShouldSignCount(int shouldSignCount) {
        this.shouldSignCount = shouldSignCount;
    }

    public int getOutPlanCount() {
        return outPlanCount;
    }

    public void setOutPlanCount(int outPlanCount) {
        this.outPlanCount = outPlanCount;
    }

    public int getLateCount() {
        return lateCount;
    }

    public void setLateCount(int lateCount) {
        this.lateCount = lateCount;
    }

    public List<signList> getSignList() {
        return signList;
    }

    public void setSignList(List<signList> signList) {
        this.signList = signList;
    }

    /**
     * Non-static inner class holding one entry of sign_list; its lowercase name is also the
     * element type of the outer list.
     */
    public class signList{

        @SerializedName("class_style")
        private int classStyle;
        /**
         * Read as an int here, so a JSON class_date must be numeric; CheckingInOhterBean reads the
         * same key as a String.
         */
        @SerializedName("class_date")
        private int classDate;
        @SerializedName("sign_result")
        private String signResult;

        public int getClassStyle() {
            return classStyle;
        }

        public void setClassStyle(int classStyle) {
            this.classStyle = classStyle;
        }

        public int getClassDate() {
            return classDate;
        }

        public void setClassDate(int classDate) {
            this.classDate = classDate;
        }

        public String getSignResult() {
            return signResult;
        }

        public void setSignResult(String signResult) {
            this.signResult = signResult;
        }
    }
}
