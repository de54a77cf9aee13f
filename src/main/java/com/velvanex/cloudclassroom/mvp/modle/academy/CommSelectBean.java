/*
 * A selectable option carrying a name, a code and three ids read from class_id, category_id and
 * subject_id.
 */
package com.velvanex.cloudclassroom.mvp.modle.academy;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CommSelectBean implements Serializable {
    private String name;
    private String code;
    @SerializedName("class_id")
    private int classId;
    @SerializedName("category_id")
    private int categoryId;
    @SerializedName("subject_id")
    private int subjectId;
    /**
     * No SerializedName and a setter, so the app sets this flag itself unless the JSON happens to
     * carry "onclickThree".
     */
    private boolean onclickThree;

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    public int getClassId() {
        return classId;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public int getSubjectId() {
        return subjectId;
    }

    public boolean isOnclickThree() {
        return onclickThree;
    }

    public void setOnclickThree(boolean onclickThree) {
        this.onclickThree = onclickThree;
    }
}
