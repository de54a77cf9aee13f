/*
 * Groups shared integer constants, and ACTIVITY_GONE is negative so it stays distinct from ZERO
 * and ONE.
 */
package com.velvanex.cloudclassroom.mvp.modle.ohter;

/**
 * 这里定义了一些整型状态码, 常量
 */
public final class What {
    public final static int ZERO = 0;
    public final static int ONE = 1;

    /**
     * activity 不显示
     */
    public final static int ACTIVITY_GONE = -1;


}
