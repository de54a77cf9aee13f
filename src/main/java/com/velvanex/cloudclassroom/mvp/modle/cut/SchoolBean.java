/*
 * Groups colleges under a region: Gson maps region_name onto regionName and fills the colleges
 * list. Each college carries an id, a name and a list of nature strings. Both levels hold a click
 * flag with a setter, so the app can mark a region or a college after parsing.
 */
package com.velvanex.cloudclassroom.mvp.modle.cut;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class SchoolBean implements Serializable {
    @SerializedName("region_name")
    private String regionName;
    private List<colleges> colleges;
    private boolean onlcikItem;

    public String getRegionName() {
        return regionName;
    }

    public List<colleges> getColleges() {
        return colleges;
    }

    public boolean isOnlcikItem() {
        return onlcikItem;
    }

    public void setOnlcikItem(boolean onlcikItem) {
        this.onlcikItem = onlcikItem;
    }

    public static class colleges implements Serializable {
        private int id;
        private String name;
        /**
         * Holds a list of strings for each college; it is null when the key is absent.
         */
        private List<String> nature;
        private boolean onclickItem;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public List<String> getNature() {
            return nature;
        }

        public boolean isOnclickItem() {
            return onclickItem;
        }

        public void setOnclickItem(boolean onclickItem) {
            this.onclickItem = onclickItem;
        }
    }
}
