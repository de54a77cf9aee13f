package com.velvanex.cloudclassroom.mvp.modle.event;

/**
 * The notification event with the number of unread messages.
 */
public class NotificationHomeEvent extends NotificationEvent {
    private int number;

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }
}
