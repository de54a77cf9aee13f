/*
 * Holds a course's description, name, courseIvUrl and share link as a mutable record with no JSON
 * annotations. It is filled through its setters or by keys named exactly like its fields.
 */
package com.velvanex.cloudclassroom.mvp.modle.share;

import java.io.Serializable;

public class ShareNewBean implements Serializable {
    private String courseDescribe;
    private String courseName;
    private String courseIvUrl;
    private String courseShareLink;

    public String getCourseDescribe() {
        return courseDescribe;
    }

    public void setCourseDescribe(String courseDescribe) {
        this.courseDescribe = courseDescribe;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public String getCourseIvUrl() {
        return courseIvUrl;
    }

    public void setCourseIvUrl(String courseIvUrl) {
        this.courseIvUrl = courseIvUrl;
    }

    public String getCourseShareLink() {
        return courseShareLink;
    }

    public void setCourseShareLink(String courseShareLink) {
        this.courseShareLink = courseShareLink;
    }
}
