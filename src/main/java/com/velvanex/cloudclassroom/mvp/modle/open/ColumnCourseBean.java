/*
 * Holds an intro image, intro video, title and course list, which Gson parses from snake_case
 * keys. The course list reuses HomeDynamicItemListBean, so each course is the same entry type the
 * home feed uses. getCourseList returns the stored list itself, so a caller that changes it also
 * changes this bean.
 */
package com.velvanex.cloudclassroom.mvp.modle.open;

import com.google.gson.annotations.SerializedName;
import com.velvanex.cloudclassroom.mvp.modle.home.HomeDynamicItemListBean;

import java.io.Serializable;
import java.util.List;

public class ColumnCourseBean implements Serializable {

    @SerializedName("intro_image")
    private String introImage;
    @SerializedName("intro_video")
    private String introVideo;
    private String title;
    @SerializedName("course_list")
    private List<HomeDynamicItemListBean> courseList;

    public String getIntroImage() {
        return introImage;
    }

    public void setIntroImage(String introImage) {
        this.introImage = introImage;
    }

    public String getIntroVideo() {
        return introVideo;
    }

    public void setIntroVideo(String introVideo) {
        this.introVideo = introVideo;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<HomeDynamicItemListBean> getCourseList() {
        return courseList;
    }

    public void setCourseList(List<HomeDynamicItemListBean> courseList) {
        this.courseList = courseList;
    }

}
