/*
 * Holds a course detail response: one Course with its pricing, sharing, contact and teacher
 * fields, plus two lists of InclusionBean named inclusion and gift. Course is a non-static inner
 * class and Teachers is nested inside Course, so building them directly needs root.new Course()
 * and then course.new Teachers(). Gson @SerializedName annotations map snake_case keys such as
 * buy_status, share_url and class_hour1 onto camelCase fields, while unannotated fields use a JSON
 * key equal to their name. Prices are Strings here, unlike InclusionBean.make_price, which is a
 * double.
 */
package com.velvanex.cloudclassroom.mvp.modle.details.combination;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class DetailsCombinationBean implements Serializable {


    /**
     * Null until set or deserialized; nothing here creates a default Course.
     */
    private Course course;

    /**
     * inclusion and gift share the InclusionBean element type but are separate lists, and either
     * may be null when its key is absent.
     */
    private List<InclusionBean> inclusion;
    private List<InclusionBean> gift;

    public List<InclusionBean> getInclusion() {
        return inclusion;
    }

    public void setInclusion(List<InclusionBean> inclusion) {
        this.inclusion = inclusion;
    }

    public List<InclusionBean> getGift() {
        return gift;
    }

    public void setGift(List<InclusionBean> gift) {
        this.gift = gift;
    }

    public Course getCourse() {
        return course;
    }

    public void setCourse(Course course) {
        this.course = course;
    }

    public  class Course implements Serializable{
        private  int id;
        /**
         * Read from the key buy_status; being an int, it is 0 when the key is missing.
         */
        @SerializedName("buy_status")
        private int buyStatus;
        private int effective_days;
        private int types_id;

        public List<String> getCourse_details() {
            return course_details;
        }

        public void setCourse_details(List<String> course_details) {
            this.course_details = course_details;
        }

        private List<String> course_details;
        /**
         * The key class_hour1 fills allTime, and getAllTime and setAllTime only read and write
         * this stored value, not a computed total.
         */
        @SerializedName("class_hour1")
        private int allTime;

        public int getBuy_number() {
            return buy_number;
        }

        public void setBuy_number(int buy_number) {
            this.buy_number = buy_number;
        }

        private int buy_number;
        /**
         * Inner class of Course, so each Teachers instance needs an enclosing Course.
         */
        public class Teachers implements Serializable{

            public String getIn_word() {
                return in_word;
            }

            public void setIn_word(String in_word) {
                this.in_word = in_word;
            }

            private String in_word;
            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            private int id;
            public String getTeacher_name() {
                return teacher_name;
            }

            public void setTeacher_name(String teacher_name) {
                this.teacher_name = teacher_name;
            }

            private String teacher_name;

            public String getThumb() {
                return thumb;
            }

            public void setThumb(String thumb) {
                this.thumb = thumb;
            }

            private String thumb;

            public String getDetail() {
                return detail;
            }

            public void setDetail(String detail) {
                this.detail = detail;
            }

            private String detail;
        }

        public String getCourse_name() {
            return course_name;
        }

        public void setCourse_name(String course_name) {
            this.course_name = course_name;
        }

        private String  course_name;
        private  int free;
        /**
         * Element type is the inner Teachers class; the list is null when the key is absent.
         */
        private List<Teachers>  teachers;//teachers

        public String getMax_thumb() {
            return max_thumb;
        }

        public void setMax_thumb(String max_thumb) {
            this.max_thumb = max_thumb;
        }

        private String  max_thumb;
        /**
         * make_price and special_price are kept as Strings, so any arithmetic on them needs
         * parsing first.
         */
        public String getMake_price() {
            return make_price;
        }

        public void setMake_price(String make_price) {
            this.make_price = make_price;
        }

        private String make_price;

        public String getSpecial_price() {
            return special_price;
        }

        public void setSpecial_price(String special_price) {
            this.special_price = special_price;
        }

        private String special_price;


        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        private String remark;
        public int getBuyStatus() {
            return buyStatus;
        }

        public void setBuyStatus(int buyStatus) {
            this.buyStatus = buyStatus;
        }



        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }
        public String getWechat() {
            return wechat;
        }

        public void setWechat(String wechat) {
            this.wechat = wechat;
        }

        private String wechat;
        public int getEffective_days() {
            return effective_days;
        }

        public void setEffective_days(int effective_days) {
            this.effective_days = effective_days;
        }

        public String getShareUrl() {
            return shareUrl;
        }

        public void setShareUrl(String shareUrl) {
            this.shareUrl = shareUrl;
        }

        /**
         * share_url, share_title and share_icon each map to a camelCase String field with a
         * matching getter and setter.
         */
        @SerializedName("share_url")
        private String shareUrl ;

        public String getLastDate() {
            return lastDate;
        }

        public void setLastDate(String lastDate) {
            this.lastDate = lastDate;
        }

        /**
         * last_date is kept as a raw String, with no date parsing in this class.
         */
        @SerializedName("last_date")
        private String lastDate;

        public String getShareTitle() {
            return shareTitle;
        }

        public void setShareTitle(String shareTitle) {
            this.shareTitle = shareTitle;
        }

        @SerializedName("share_title")
        private String shareTitle;

        public String getShareIcon() {
            return shareIcon;
        }

        public void setShareIcon(String shareIcon) {
            this.shareIcon = shareIcon;
        }

        @SerializedName("share_icon")
        private String shareIcon;

        public int getIsQrReceive() {
            return isQrReceive;
        }

        public void setIsQrReceive(int isQrReceive) {
            this.isQrReceive = isQrReceive;
        }

        /**
         * is_qr_receive is stored as an int rather than a boolean, so 0 is both the absent value
         * and one of its possible settings.
         */
        @SerializedName("is_qr_receive")
        private int isQrReceive;

        public String getWechatQrcode() {
            return wechatQrcode;
        }

        public void setWechatQrcode(String wechatQrcode) {
            this.wechatQrcode = wechatQrcode;
        }

        @SerializedName("wechat_qrcode")
        private String wechatQrcode;
        public List<Teachers> getTeachers() {
            return teachers;
        }

        public void setTeachers(List<Teachers> teachers) {
            this.teachers = teachers;
        }
        public int getTypes_id() {
            return types_id;
        }

        public void setTypes_id(int types_id) {
            this.types_id = types_id;
        }

        public int getAllTime() {
            return allTime;
        }

        public void setAllTime(int allTime) {
            this.allTime = allTime;
        }

        public int getFree() {
            return free;
        }

        public void setFree(int free) {
            this.free = free;
        }
    }
}
