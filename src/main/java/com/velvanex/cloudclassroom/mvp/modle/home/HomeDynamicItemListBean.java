/*
 * Carries one entry of a home-feed section or column course list as a flat set of display fields
 * that Gson fills from JSON. Fields without @SerializedName are matched to JSON keys spelled
 * exactly like the field under Gson's default naming, so many are snake_case. Annotated fields map
 * snake_case keys to camelCase fields. Every accessor simply reads or writes its field with no
 * validation, so absent keys leave strings and lists null, numbers 0 and booleans false. Because
 * it is Serializable, a whole entry can be passed along as one object.
 */
package com.velvanex.cloudclassroom.mvp.modle.home;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class HomeDynamicItemListBean implements Serializable {

    /**
     * Unannotated fields like these read the JSON key spelled exactly as the field name, so
     * renaming one changes which key it reads.
     */
    private String image;
    private String appid;
    private String name;
    private String content;
    private String username;
    private int live_status;
    private int play_times;
    private String live_time;
    private String live_time_interval;
    private String live_channel_id;
    private int setmeal;
    /**
     * Here the JSON key is the camelCase "oneId" while the field is snake_case, the reverse of the
     * other annotated fields.
     */
    @SerializedName("oneId")
    private int one_id;
    private String remark;
    private String teacher_name;
    private int id;
    private String course_name;
    private String min_thumb;
    private String max_thumb;
    private String labels;
    private String live_image;
    private int from_id;
    @SerializedName("video_id")
    private int videoId;
    private String title;
    @SerializedName("types_id")
    private int typesId;
    @SerializedName("video_name")
    private String videoName;
    private int quantity;


    /**
     * make_price is a double but special_price is a String, so one of them has to be converted
     * before the two can be compared or formatted alike.
     */
    private double make_price;
    private String special_price;
    private int free;
    @SerializedName("teacher_img")
    private String teacherImg;
    /**
     * This stays null rather than empty when the key is absent, so code that iterates keywords
     * must check for null first.
     */
    private List<String> keywords;
    /**
     * botView and mPosition have no annotation, so unless the JSON has "botView" or "mPosition"
     * keys they stay false and 0 until a setter runs.
     */
    private boolean botView;

    private int mPosition;
    @SerializedName("diff_days")
    private int diffDays;

    private int buy_number;//购课数

    public String getTeacherImg() {
        return teacherImg;
    }

    public void setTeacherImg(String teacherImg) {
        this.teacherImg = teacherImg;
    }

    public String getLabels() {
        return labels;
    }

    public void setLabels(String labels) {
        this.labels = labels;
    }

    /**
     * Gson reads the botView field directly, so the is-prefixed accessor name has no effect on
     * parsing.
     */
    public boolean isBotView() {
        return botView;
    }

    public void setBotView(boolean botView) {
        this.botView = botView;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public int getDiffDays() {
        return diffDays;
    }

    public void setDiffDays(int diffDays) {
        this.diffDays = diffDays;
    }

    /**
     * These accessors keep the field's m prefix in their names, so code that looks for getPosition
     * will not find them.
     */
    public int getmPosition() {
        return mPosition;
    }

    public void setmPosition(int mPosition) {
        this.mPosition = mPosition;
    }

    public int getVideoId() {
        return videoId;
    }

    public void setVideoId(int videoId) {
        this.videoId = videoId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getTypesId() {
        return typesId;
    }

    public void setTypesId(int typesId) {
        this.typesId = typesId;
    }

    public String getVideoName() {
        return videoName;
    }

    public void setVideoName(String videoName) {
        this.videoName = videoName;
    }

    public int getFrom_id() {
        return from_id;
    }

    public void setFrom_id(int from_id) {
        this.from_id = from_id;
    }

    public String getLive_image() {
        return live_image;
    }

    public void setLive_image(String live_image) {
        this.live_image = live_image;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public int getLive_status() {
        return live_status;
    }

    public void setLive_status(int live_status) {
        this.live_status = live_status;
    }

    public int getPlay_times() {
        return play_times;
    }

    public void setPlay_times(int play_times) {
        this.play_times = play_times;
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

    public String getLive_channel_id() {
        return live_channel_id;
    }

    public void setLive_channel_id(String live_channel_id) {
        this.live_channel_id = live_channel_id;
    }

    public int getSetmeal() {
        return setmeal;
    }

    public void setSetmeal(int setmeal) {
        this.setmeal = setmeal;
    }

    /**
     * Returns the value parsed from the "oneId" key, not from a "one_id" key.
     */
    public int getOne_id() {
        return one_id;
    }

    public void setOne_id(int one_id) {
        this.one_id = one_id;
    }

    public List<String> getKeywords() {
        return keywords;
    }

    public void setKeywords(List<String> keywords) {
        this.keywords = keywords;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getTeacher_name() {
        return teacher_name;
    }

    public void setTeacher_name(String teacher_name) {
        this.teacher_name = teacher_name;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCourse_name() {
        return course_name;
    }

    public void setCourse_name(String course_name) {
        this.course_name = course_name;
    }

    public String getMin_thumb() {
        return min_thumb;
    }

    public void setMin_thumb(String min_thumb) {
        this.min_thumb = min_thumb;
    }

    public String getMax_thumb() {
        return max_thumb;
    }

    public void setMax_thumb(String max_thumb) {
        this.max_thumb = max_thumb;
    }

    /**
     * A value of 0.0 here cannot tell an absent key apart from a price sent as zero.
     */
    public double getMake_price() {
        return make_price;
    }

    public void setMake_price(double make_price) {
        this.make_price = make_price;
    }

    /**
     * Returns the raw string from JSON, which is null when the key is missing, so any numeric use
     * needs the caller to parse it.
     */
    public String getSpecial_price() {
        return special_price;
    }

    public void setSpecial_price(String special_price) {
        this.special_price = special_price;
    }

    /**
     * An int, so 0 covers both an absent key and an explicit 0.
     */
    public int getFree() {
        return free;
    }

    public void setFree(int free) {
        this.free = free;
    }


    /**
     * Read from a key with the same name, and 0 when that key is absent.
     */
    public int getBuy_number() {
        return buy_number;
    }

    public void setBuy_number(int buy_number) {
        this.buy_number = buy_number;
    }

}
