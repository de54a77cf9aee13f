/*
 * Parses a grouped mission list. mission_group holds groups, each with a group_title and a
 * mission_list of entries that carry a title, description, reward, status and target_type. Every
 * nested type is Serializable, so the whole structure survives Java serialization.
 */
package com.velvanex.cloudclassroom.mvp.modle.sign;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ListsDataBean implements Serializable {
    @SerializedName("mission_group")
    private List<missionGroup> missionGroup;

    public List<missionGroup> getMissionGroup() {
        return missionGroup;
    }

    public static class missionGroup implements Serializable {
        @SerializedName("group_title")
        private String groupTitle;
        @SerializedName("mission_list")
        private List<missionList> missionList;

        public String getGroupTitle() {
            return groupTitle;
        }

        public List<missionList> getMissionList() {
            return missionList;
        }
    }

    public static class missionList implements Serializable {
        private String title;
        private String description;
        private int reward;
        /**
         * Both status and targetType are raw ints, passed through as the server sends them, and
         * they default to 0 when absent.
         */
        private int status;
        @SerializedName("target_type")
        private int targetType;

        public String getTitle() {
            return title;
        }

        public String getDescription() {
            return description;
        }

        public int getReward() {
            return reward;
        }

        public int getStatus() {
            return status;
        }

        public int getTargetType() {
            return targetType;
        }
    }
}
