/*
 * Pairs a color string with a click flag, where setOnclick writes the same isOnclick field that
 * isOnclick reads. The color is stored without any parsing.
 */
package com.velvanex.cloudclassroom.mvp.modle.paintcolor;

import java.io.Serializable;

/**
 * 笔画颜色
 */
public class PaintColorBean implements Serializable {

    private String color;
    private boolean isOnclick;

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public boolean isOnclick() {
        return isOnclick;
    }

    public void setOnclick(boolean onclick) {
        isOnclick = onclick;
    }

}
