/*
 * Holds a total_money string and a list of records, each with a title, create_time, money and
 * cash_no. cash_no keeps its snake_case name and so matches its key without @SerializedName.
 */
package com.velvanex.cloudclassroom.mvp.modle.wallet;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class WithdrawalRecordBean implements Serializable {
    @SerializedName("total_money")
    private String totalMoney;
    private List<ListData> list;

    public String getTotalMoney() {
        return totalMoney;
    }

    public List<ListData> getList() {
        return list;
    }

    public static class ListData implements Serializable {
        private String title;
        @SerializedName("create_time")
        private String createTime;
        /**
         * Amounts stay strings, so they must be parsed before any sum or comparison.
         */
        private String money;
        private String cash_no;

        public String getTitle() {
            return title;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getMoney() {
            return money;
        }

        public String getCash_no() {
            return cash_no;
        }
    }
}
