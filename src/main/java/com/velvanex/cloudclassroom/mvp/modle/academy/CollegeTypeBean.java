/*
 * A college type option: a display name and a string code, with a select flag the app changes
 * through setSelect.
 */
package com.velvanex.cloudclassroom.mvp.modle.academy;

import java.io.Serializable;

public class CollegeTypeBean implements Serializable {
    private String name;
    private String code;
    private boolean select;

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
