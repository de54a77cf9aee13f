/*
 * Carries two independent int indexes, outPagePosition and pagePosition, each a public field also
 * wrapped by accessors; an unset one reads 0, so a receiver cannot tell it apart from position 0.
 */
package com.velvanex.cloudclassroom.mvp.modle.event;

public class InviteRefreshEvent {

    /**
     * 返现列表位置
     */
    public int outPagePosition;

    public int getOutPagePosition() {
        return outPagePosition;
    }

    public void setOutPagePosition(int outPagePosition) {
        this.outPagePosition = outPagePosition;
    }
    /**
     * 邀请返现列表位置
     */
    public int pagePosition;

    public int getPagePosition() {
        return pagePosition;
    }

    public void setPagePosition(int pagePosition) {
        this.pagePosition = pagePosition;
    }
}
