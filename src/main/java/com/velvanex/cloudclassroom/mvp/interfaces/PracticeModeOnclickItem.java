package com.velvanex.cloudclassroom.mvp.interfaces;

/**
 * Not an MvpView; per-item answer state, with errors returning 0, 1 or 2.
 */
public interface PracticeModeOnclickItem {
    void setOnclickTest(boolean bl);
    boolean isChecked();//是否被选中的
    boolean isRight();//返回用户选择的答题卡，是否正确
    int userAnswer();//返回用户选择的答案
    int errors();//0 代表错误 ，1代表半对 2代表全对
}
