/*
 * Describes a selectable item by an integer id, a name and a selected flag.
 */
package com.velvanex.cloudclassroom.mvp.interfaces;

public interface ThreeSelectInterfaceView {
    int getViewId();
    String getViewName();
    boolean isViewSelect();
}
