/*
 * One message detail read by Gson, with every field a string. It holds a title, class_time,
 * course, teacher, people, remark, address, tips, content, and a location given by location_lat,
 * location_lng and location_name. No field has a setter.
 */
package com.velvanex.cloudclassroom.mvp.modle.notification;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MsgDetailBean implements Serializable {
    private String title;
    /**
     * class_time is kept as the raw string, with no date parsing.
     */
    @SerializedName("class_time")
    private String classTime;
    private String course;
    private String teacher;
    private String people;
    private String remark;
    private String address;
    private String tips;
    private String content;
    /**
     * Latitude and longitude are kept as strings, so any numeric use needs parsing, and parsing
     * fails on null or non-numeric text.
     */
    @SerializedName("location_lat")
    private String locationLat;
    @SerializedName("location_lng")
    private String locationLng;
    @SerializedName("location_name")
    private String locationName;

    public String getTitle() {
        return title;
    }

    public String getClassTime() {
        return classTime;
    }

    public String getCourse() {
        return course;
    }

    public String getTeacher() {
        return teacher;
    }

    public String getPeople() {
        return people;
    }

    public String getRemark() {
        return remark;
    }

    public String getAddress() {
        return address;
    }

    public String getTips() {
        return tips;
    }

    public String getContent() {
        return content;
    }

    public String getLocationLat() {
        return locationLat;
    }

    public String getLocationLng() {
        return locationLng;
    }

    public String getLocationName() {
        return locationName;
    }
}
