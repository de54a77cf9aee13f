/*
 * Carries one public pagePosition int, reachable directly or through its getter and setter; unset,
 * it reads 0.
 */
package com.velvanex.cloudclassroom.mvp.modle.event;

/**
 * @des: 推荐有礼支付宝转账成功时，刷新个人中心
 */

public class InviteOutSecondRefreshEvent {


    public int pagePosition;

    public int getPagePosition() {
        return pagePosition;
    }

    public void setPagePosition(int pagePosition) {
        this.pagePosition = pagePosition;
    }
}
