/*
 * Models a two-level pick list. Each know_list entry carries an id, a name, an is_selected value
 * and a sublist of entries that have the same fields plus pid. ques_num sits beside the list at
 * the top level.
 */
package com.velvanex.cloudclassroom.mvp.modle.sat;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class SpecialSetListBean implements Serializable {
    @SerializedName("know_list")
    private List<knowList> knowList;

    public List<knowList> getKnowList() {
        return knowList;
    }

    /**
     * Declared after its getter, which is harmless because Gson maps fields regardless of their
     * order in the class.
     */
    @SerializedName("ques_num")
    private int quesNum;

    public int getQuesNum() {
        return quesNum;
    }

    public static class knowList implements Serializable {
        private int id;
        private String name;
        /**
         * Kept as an int rather than a boolean, so whatever values the server sends pass through
         * unchanged, and a missing key gives 0.
         */
        @SerializedName("is_selected")
        private int isSelected;
        private List<sublist> sublist;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getIsSelected() {
            return isSelected;
        }

        public List<sublist> getSublist() {
            return sublist;
        }
    }

    public static class sublist implements Serializable {
        private int id;
        private int pid;
        private String name;
        @SerializedName("is_selected")
        private int isSelected;

        public int getId() {
            return id;
        }

        public int getPid() {
            return pid;
        }

        public String getName() {
            return name;
        }

        public int getIsSelected() {
            return isSelected;
        }
    }
}
