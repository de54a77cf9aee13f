/*
 * Parses a mock-list response into nested types. The top level holds a mockList array, a rule
 * string and a MockShare block. Each mockList carries image, purchase, price and contact fields
 * plus a paperList array. Each paperList entry holds status, time, remark and record fields and a
 * course object, of which only the id is read. Every snake_case key is mapped with
 * @SerializedName, and every type is Serializable so the whole tree survives Java serialization.
 */
package com.velvanex.cloudclassroom.mvp.modle.sat.mocklist;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class MockListBean implements Serializable {
    @SerializedName("mock_list")
    private List<mockList> mockList;
    @SerializedName("mock_rule")
    private String mockRule;
    /**
     * Null when the response omits mock_share, so check it before reading the share fields.
     */
    @SerializedName("mock_share")
    private MockShare mockShare;

    public List<mockList> getMockList() {
        return mockList;
    }

    public String getMockRule() {
        return mockRule;
    }

    public MockShare getMockShare() {
        return mockShare;
    }

    public static class MockShare implements Serializable {
        @SerializedName("share_url")
        private String shareUrl;
        @SerializedName("share_title")
        private String shareTitle;
        @SerializedName("share_desc")
        private String shareDesc;

        public String getShareUrl() {
            return shareUrl;
        }

        public String getShareTitle() {
            return shareTitle;
        }

        public String getShareDesc() {
            return shareDesc;
        }
    }

    public static class mockList implements Serializable {
        private int id;
        private String title;
        @SerializedName("max_thumb")
        private String maxThumb;
        /**
         * Both free and isBuy are raw ints, kept as the server sends them, and read as 0 when
         * their keys are missing.
         */
        private int free;
        @SerializedName("is_buy")
        private int isBuy;
        private int number;
        /**
         * Price is a string, so any arithmetic on it needs parsing first.
         */
        private String price;
        private String wechat;
        @SerializedName("wechat_qrcode")
        private String wechatQrcode;
        @SerializedName("paper_list")
        private List<paperList> paperList;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getMaxThumb() {
            return maxThumb;
        }

        public int getFree() {
            return free;
        }

        public int getIsBuy() {
            return isBuy;
        }

        public int getNumber() {
            return number;
        }

        public String getPrice() {
            return price;
        }

        public String getWechat() {
            return wechat;
        }

        public String getWechatQrcode() {
            return wechatQrcode;
        }

        public List<paperList> getPaperList() {
            return paperList;
        }
    }

    public static class paperList implements Serializable {
        private int id;
        @SerializedName("category_id")
        private int categoryId;
        /**
         * An int status, which is 0 when the key is missing.
         */
        @SerializedName("mock_status")
        private int mockStatus;
        @SerializedName("mock_time")
        private String mockTime;
        private String remark;
        @SerializedName("paper_record")
        private String paperRecord;
        /**
         * The field and its type share the name course, which compiles because Java keeps type
         * names and variable names apart.
         */
        private course course;

        public int getId() {
            return id;
        }

        public int getCategoryId() {
            return categoryId;
        }

        public int getMockStatus() {
            return mockStatus;
        }

        public String getMockTime() {
            return mockTime;
        }

        public String getRemark() {
            return remark;
        }

        public String getPaperRecord() {
            return paperRecord;
        }

        public course getCourse() {
            return course;
        }
    }

    public static class course implements Serializable {
        /**
         * Only id is declared, so Gson ignores any other keys inside the course object.
         */
        private int id;

        public int getId() {
            return id;
        }
    }
}
