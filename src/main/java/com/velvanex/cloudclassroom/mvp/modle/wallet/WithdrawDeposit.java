/*
 * Models one withdrawal record: its number, creation time, overall status and an ordered list of
 * steps, each a progress object with its own step number, title, tip, status and update time. Gson
 * fills fields from the snake_case keys named in @SerializedName, and fields without the
 * annotation by their own names. The overall status and each step's status use different code
 * sets: overall 0 means success, while for a step success is 2.
 */
package com.velvanex.cloudclassroom.mvp.modle.wallet;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 提现详情
 */
public class WithdrawDeposit implements Serializable {

    /**
     * cash_no : 20190826133713
     * create_time : 2019/08/26
     * progress : [{"step":1,"status_title":"审核中","status_title_tip":"提交成功，\n等待审核","status":2,"update_time":"2019/08/26 下午1:37"},{"step":2,"status_title":"审核成功","status_title_tip":"审核成功","status":2,"update_time":"2019/08/26 下午1:37"},{"step":3,"status_title":"转账","status_title_tip":"转账完成","status":1,"update_time":""},{"step":4,"status_title":"提现成功","status_title_tip":"提现完成","status":0,"update_time":""}]
     * status : 2
     */

    @SerializedName("cash_no")
    private String cashNo;
    @SerializedName("create_time")
    private String createTime;
    /**
     * The element type progress is the inner class below, not this field. In the sample, steps 1
     * to 4 arrive in order, and steps not yet reached have an empty update_time.
     */
    private List<progress> progress;
    private int status;//提现状态：0=提现成功；1=审核失败；2=审核中

    public String getCashNo() {
        return cashNo;
    }

    public void setCashNo(String cashNo) {
        this.cashNo = cashNo;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public List<progress> getProgress() {
        return progress;
    }

    public void setProgress(List<progress> progress) {
        this.progress = progress;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * This is a non-static inner class, so each instance holds a reference to its enclosing
     * WithdrawDeposit; both implement Serializable, so they can be serialized together.
     */
    public class progress implements Serializable{
        /**
         * step : 1
         * status_title : 审核中
         * status_title_tip : 提交成功，
                 等待审核
         * status : 2
         * update_time : 2019/08/26 下午1:37
         */

        private int step;
        @SerializedName("status_title")
        private String statusTitle;
        /**
         * The tip text can contain a line break, as the first sample step shows.
         */
        @SerializedName("status_title_tip")
        private String statusTitleTip;
        private int status; //状态：0进行中；1=审核失败；2=已完成
        @SerializedName("update_time")
        private String updateTime;

        public int getStep() {
            return step;
        }

        public void setStep(int step) {
            this.step = step;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getStatusTitle() {
            return statusTitle;
        }
        public void setStatusTitle(String statusTitle) {
            this.statusTitle = statusTitle;
        }
        public String getStatusTitleTip() {
            return statusTitleTip;
        }
        public void setStatusTitleTip(String statusTitleTip) {
            this.statusTitleTip = statusTitleTip;
        }
        public String getUpdateTime() {
            return updateTime;
        }
        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }
    }

}
