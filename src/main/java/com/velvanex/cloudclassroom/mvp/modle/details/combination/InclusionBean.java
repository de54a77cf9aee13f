/*
 * Describes one course entry in the inclusion or gift lists of DetailsCombinationBean, as flat
 * fields with getters and setters. Most fields take the JSON key equal to their name, but one_id
 * is read from oneId and typesId from types_id.
 */
package com.velvanex.cloudclassroom.mvp.modle.details.combination;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class InclusionBean implements Serializable {
    private  int id;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    private  int status;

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

    private String course_name;

    public String getMin_thumb() {
        return min_thumb;
    }

    public void setMin_thumb(String min_thumb) {
        this.min_thumb = min_thumb;
    }

    private String min_thumb;

    public String getMax_thumb() {
        return max_thumb;
    }

    public void setMax_thumb(String max_thumb) {
        this.max_thumb = max_thumb;
    }

    private String max_thumb;

    public double getMake_price() {
        return make_price;
    }

    public void setMake_price(double make_price) {
        this.make_price = make_price;
    }

    /**
     * make_price is a double, while special_price stays a String, so comparing the two prices
     * needs one of them converted first.
     */
    private double make_price;

    public String getSpecial_price() {
        return special_price;
    }

    public void setSpecial_price(String special_price) {
        this.special_price = special_price;
    }

    private String special_price;

    public int getFree() {
        return free;
    }

    public void setFree(int free) {
        this.free = free;
    }

    private int free;

    public int getBuy_number() {
        return buy_number;
    }

    public void setBuy_number(int buy_number) {
        this.buy_number = buy_number;
    }

    private int buy_number;

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    private String remark;

    public int getOne_id() {
        return one_id;
    }

    public void setOne_id(int one_id) {
        this.one_id = one_id;
    }

    /**
     * Maps the camelCase key oneId onto the snake_case field one_id, the reverse direction of the
     * other annotations in these files.
     */
    @SerializedName("oneId")
    private int one_id;

    /**
     * Read from the key types_id, the same key Course reads into types_id without an annotation.
     */
    @SerializedName("types_id")
    private int typesId;

    public int getTypesId() {
        return typesId;
    }

    public void setTypesId(int typesId) {
        this.typesId = typesId;
    }


    public int getSetmeal() {
        return setmeal;
    }

    public void setSetmeal(int setmeal) {
        this.setmeal = setmeal;
    }

    /**
     * setmeal is an unannotated int, so it reads the key setmeal and is 0 when that key is absent.
     */
    private int setmeal;
}
