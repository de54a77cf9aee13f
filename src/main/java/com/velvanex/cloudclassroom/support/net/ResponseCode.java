/*
 * Status values the server puts in a response's status field; the response functions here treat
 * anything other than CODE_SUCCEED (1) as an error.
 */
package com.velvanex.cloudclassroom.support.net;

public interface ResponseCode {

    /**
     * 默认失败
     */
    int CODE_DEFEATED = 0;

    /**
     * 成功
     */
    int CODE_SUCCEED = 1;


    /**
     * 用户未认证
     */
    int CODE_USER_UNVERIFIED = -2;


    int CODE_DIALOG = 402;

    int CODE_TOAST = 400;
}
