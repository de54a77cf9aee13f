/*
 * Plain interface, not an MvpView, with one boolean setter and three state queries.
 */
package com.velvanex.cloudclassroom.mvp.interfaces;

public interface ItemsOnclickItem {
    void setOnclickItem(boolean isRight);
    boolean isChecked();
    int selectState();
    boolean isRight();
}
