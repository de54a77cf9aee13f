/*
 * Holds a full selection as plain mutable fields: numeric class, category, subject and college
 * ids, a major code, and the major and academy names. Each of the seven fields has a setter, so
 * the object is built field by field and read back the same way.
 */
package com.velvanex.cloudclassroom.mvp.modle.save;

import java.io.Serializable;

/**
 * The major and academy picked on the volunteer screen, kept in ACache.
 */
public class SaveBean implements Serializable {
    private int classId;
    private int categoryId;
    private int subjectId;
    /**
     * A string, unlike the int ids beside it, so leading zeros or letters in a code survive.
     */
    private String majorCode;
    private int collegeId;
    private String majorName;
    private String academyName;

    public int getClassId() {
        return classId;
    }

    public void setClassId(int classId) {
        this.classId = classId;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public int getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(int subjectId) {
        this.subjectId = subjectId;
    }

    public String getMajorCode() {
        return majorCode;
    }

    public void setMajorCode(String majorCode) {
        this.majorCode = majorCode;
    }

    public int getCollegeId() {
        return collegeId;
    }

    public void setCollegeId(int collegeId) {
        this.collegeId = collegeId;
    }

    public String getMajorName() {
        return majorName;
    }

    public void setMajorName(String majorName) {
        this.majorName = majorName;
    }

    public String getAcademyName() {
        return academyName;
    }

    public void setAcademyName(String academyName) {
        this.academyName = academyName;
    }
}
