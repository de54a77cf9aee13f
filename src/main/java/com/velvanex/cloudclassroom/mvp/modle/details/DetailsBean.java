/*
 * Gson model of a course detail response: lists of included and gift items, handouts and chapter
 * catalogue roots, plus one Course object with its price, sharing, live and purchase fields.
 * Course nests Teachers entries and a lastVideoRecord describing the last watched video. Fields
 * with @SerializedName take their JSON key from the annotation; under Gson's default naming the
 * rest are read from keys spelled exactly like the field, which is why many fields and getters
 * keep snake_case names. Any key absent from the JSON leaves an int at 0 and a String, list or
 * object at null.
 */
package com.velvanex.cloudclassroom.mvp.modle.details;

import com.google.gson.annotations.SerializedName;
import com.velvanex.cloudclassroom.mvp.modle.details.catalogue.CatalogueRootBean;
import com.velvanex.cloudclassroom.mvp.modle.details.combination.InclusionBean;

import java.io.Serializable;
import java.util.List;

public class DetailsBean implements Serializable {

    /**
     * gift and inclusion both hold InclusionBean items, read from the keys gift and inclusion;
     * each stays null, not empty, when its key is missing.
     */
    private List<InclusionBean> gift;
    private List<InclusionBean> inclusion;
    private List<HandoutBean> handout;
    /**
     * Read from the JSON key course; when that key is absent getCourse() returns null and any
     * chained call on it throws a NullPointerException.
     */
    private Course course;
    /**
     * Read from the JSON key chapter, each element a CatalogueRootBean.
     */
    private List<CatalogueRootBean> chapter;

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

    public List<HandoutBean> getHandout() {
        return handout;
    }

    public void setHandout(List<HandoutBean> handout) {
        this.handout = handout;
    }

    public Course getCourse() {
        return course;
    }

    public void setCourse(Course course) {
        this.course = course;
    }

    public List<CatalogueRootBean> getChapter() {
        return chapter;
    }

    public void setChapter(List<CatalogueRootBean> chapter) {
        this.chapter = chapter;
    }

    /**
     * Non-static inner class, so each Course holds a reference to its enclosing DetailsBean; both
     * are Serializable, so the pair can go through Java serialization together.
     */
    public class Course implements Serializable{

        /**
         * id, course_name, make_price, special_price, remark, max_thumb, buy_number, free and
         * effective_days have no annotation and are read from keys with the same spelling.
         */
        private int id;
        /**
         * The JSON key types_id lands in the camelCase typesId, read by getTypesId.
         */
        @SerializedName("types_id")
        private int typesId;
        private String course_name;
        /**
         * Both prices are Strings, so the value stays as the server sends it and any arithmetic
         * needs parsing first; Gson also accepts a JSON number here and stores its text.
         */
        private String make_price;
        private String special_price;
        private String remark;
        private String max_thumb;
        private int buy_number;
        /**
         * Each element is the inner Teachers type; null when teachers is absent.
         */
        private List<Teachers> teachers;
        private int free;
        private int effective_days;
        private String wechat;
        /**
         * share_url, share_title and share_icon land in the camelCase shareUrl, shareTitle and
         * shareIcon.
         */
        @SerializedName("share_url")
        private String shareUrl;
        @SerializedName("share_title")
        private String shareTitle;
        @SerializedName("share_icon")
        private String shareIcon;
        @SerializedName("is_qr_receive")
        private int isQrReceive;
        /**
         * buy_effective_time and last_date are kept as Strings, so no date parsing happens here.
         */
        @SerializedName("buy_effective_time")
        private String buyEffectiveTime;
        @SerializedName("last_date")
        private String lastDate;
        /**
         * live_time and live_time_interval are read from matching snake_case keys as plain text.
         */
        private String live_time;
        private String live_time_interval;
        /**
         * The JSON key live_status is stored in live_state and exposed as getLive_state; the
         * nested lastVideoRecord reads the same key into its own liveStatus, so the two values
         * come from different levels of the JSON.
         */
        @SerializedName("live_status")
        private int live_state;
        /**
         * Field name matches the key last_video_record; its type is the inner lastVideoRecord
         * class defined below.
         */
        private lastVideoRecord last_video_record;
        /**
         * JSON key buy_status lands in buyStatus; 0 when absent.
         */
        @SerializedName("buy_status")
        private int buyStatus;
        /**
         * course_details is a list of Strings, one per entry in the JSON array.
         */
        private List<String> course_details;
        /**
         * polyv_vid exists both here and in lastVideoRecord, each read from its own object's key.
         */
        private String polyv_vid;
        /**
         * The key class_hour1 fills allTime, so JSON {"class_hour1": 12} makes getAllTime() return
         * 12.
         */
        @SerializedName("class_hour1")
        private int allTime;
        /**
         * wechat_qrcode lands in wechatQrcode, separate from the plain wechat field read from the
         * key wechat.
         */
        @SerializedName("wechat_qrcode")
        private String wechatQrcode;
        /**
         * Lowercase key setmeal maps to setMeal, reached through getSetMeal and setSetMeal.
         */
        @SerializedName("setmeal")
        private int setMeal;

        public int getSetMeal() {
            return setMeal;
        }

        public void setSetMeal(int setMeal) {
            this.setMeal = setMeal;
        }

        public String getWechatQrcode() {
            return wechatQrcode;
        }

        public void setWechatQrcode(String wechatQrcode) {
            this.wechatQrcode = wechatQrcode;
        }

        public String getBuyEffectiveTime() {
            return buyEffectiveTime;
        }

        public void setBuyEffectiveTime(String buyEffectiveTime) {
            this.buyEffectiveTime = buyEffectiveTime;
        }

        public int getIsQrReceive() {
            return isQrReceive;
        }

        public void setIsQrReceive(int isQrReceive) {
            this.isQrReceive = isQrReceive;
        }

        public String getShareIcon() {
            return shareIcon;
        }

        public void setShareIcon(String shareIcon) {
            this.shareIcon = shareIcon;
        }

        public String getShareTitle() {
            return shareTitle;
        }

        public void setShareTitle(String shareTitle) {
            this.shareTitle = shareTitle;
        }

        public String getLastDate() {
            return lastDate;
        }

        public void setLastDate(String lastDate) {
            this.lastDate = lastDate;
        }

        public String getShareUrl() {
            return shareUrl;
        }

        public void setShareUrl(String shareUrl) {
            this.shareUrl = shareUrl;
        }

        public String getWechat() {
            return wechat;
        }

        public void setWechat(String wechat) {
            this.wechat = wechat;
        }

        public int getEffective_days() {
            return effective_days;
        }

        public void setEffective_days(int effective_days) {
            this.effective_days = effective_days;
        }

        /**
         * Returns the value read from the JSON key live_status, not from a key named live_state.
         */
        public int getLive_state() {
            return live_state;
        }

        public void setLive_state(int live_state) {
            this.live_state = live_state;
        }

        public String getLive_time() {
            return live_time;
        }

        public void setLive_time(String live_time) {
            this.live_time = live_time;
        }

        public String getLive_time_interval() {
            return live_time_interval;
        }

        public void setLive_time_interval(String live_time_interval) {
            this.live_time_interval = live_time_interval;
        }

        public String getPolyv_vid() {
            return polyv_vid;
        }

        public void setPolyv_vid(String polyv_vid) {
            this.polyv_vid = polyv_vid;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public lastVideoRecord getLast_video_record() {
            return last_video_record;
        }

        public void setLast_video_record(lastVideoRecord last_video_record) {
            this.last_video_record = last_video_record;
        }

        public int getBuyStatus() {
            return buyStatus;
        }

        public void setBuyStatus(int buyStatus) {
            this.buyStatus = buyStatus;
        }

        public List<String> getCourse_details() {
            return course_details;
        }

        public void setCourse_details(List<String> course_details) {
            this.course_details = course_details;
        }

        /**
         * Returns the value from the JSON key class_hour1; 0 when that key is absent.
         */
        public int getAllTime() {
            return allTime;
        }

        public void setAllTime(int allTime) {
            this.allTime = allTime;
        }

        public int getTypesId() {
            return typesId;
        }

        public void setTypesId(int typesId) {
            this.typesId = typesId;
        }

        public int getFree() {
            return free;
        }

        public void setFree(int free) {
            this.free = free;
        }

        public List<Teachers> getTeachers() {
            return teachers;
        }

        public void setTeachers(List<Teachers> teachers) {
            this.teachers = teachers;
        }

        public int getBuy_number() {
            return buy_number;
        }

        public void setBuy_number(int buy_number) {
            this.buy_number = buy_number;
        }

        public String getCourse_name() {
            return course_name;
        }

        public void setCourse_name(String course_name) {
            this.course_name = course_name;
        }

        public String getMax_thumb() {
            return max_thumb;
        }

        public void setMax_thumb(String max_thumb) {
            this.max_thumb = max_thumb;
        }

        public String getMake_price() {
            return make_price;
        }

        public void setMake_price(String make_price) {
            this.make_price = make_price;
        }

        public String getSpecial_price() {
            return special_price;
        }

        public void setSpecial_price(String special_price) {
            this.special_price = special_price;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        /**
         * Inner class of Course describing the last video record; every field except liveStatus is
         * read from a key spelled like the field.
         */
        public class lastVideoRecord implements Serializable {
            private int play_times;
            private int video_id;
            private int chapter_id;
            private String live_channel_id;
            private int audition;
            private int is_live;
            private String polyv_vid;
            /**
             * live_status at this level lands in liveStatus, independent of Course.live_state.
             */
            @SerializedName("live_status")
            private int liveStatus;

            public int getLiveStatus() {
                return liveStatus;
            }

            public void setLiveStatus(int liveStatus) {
                this.liveStatus = liveStatus;
            }

            public int getPlay_times() {
                return play_times;
            }

            public void setPlay_times(int play_times) {
                this.play_times = play_times;
            }

            public int getChapter_id() {
                return chapter_id;
            }

            public void setChapter_id(int chapter_id) {
                this.chapter_id = chapter_id;
            }

            public String getLive_channel_id() {
                return live_channel_id;
            }

            public void setLive_channel_id(String live_channel_id) {
                this.live_channel_id = live_channel_id;
            }

            public int getVideo_id() {
                return video_id;
            }

            public void setVideo_id(int video_id) {
                this.video_id = video_id;
            }

            public int getAudition() {
                return audition;
            }

            public void setAudition(int audition) {
                this.audition = audition;
            }

            public int getIs_live() {
                return is_live;
            }

            public void setIs_live(int is_live) {
                this.is_live = is_live;
            }

            public String getPolyv_vid() {
                return polyv_vid;
            }

            public void setPolyv_vid(String polyv_vid) {
                this.polyv_vid = polyv_vid;
            }
        }

        /**
         * Inner class of Course for one teacher; all five fields are read from keys spelled
         * exactly like the field names, such as teacher_name and in_word.
         */
        public class Teachers implements Serializable{

            private int id;
            private String teacher_name;
            private String thumb;
            private String detail;
            private String in_word;


            public String getIn_word() {
                return in_word;
            }

            public void setIn_word(String in_word) {
                this.in_word = in_word;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getTeacher_name() {
                return teacher_name;
            }

            public void setTeacher_name(String teacher_name) {
                this.teacher_name = teacher_name;
            }

            public String getThumb() {
                return thumb;
            }

            public void setThumb(String thumb) {
                this.thumb = thumb;
            }

            public String getDetail() {
                return detail;
            }

            public void setDetail(String detail) {
                this.detail = detail;
            }
        }
    }
}
