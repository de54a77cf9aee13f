/*
 * An avatar and a nickname; only the nickname has a setter, so it can be changed locally after
 * reading while the avatar stays as read.
 */
package com.velvanex.cloudclassroom.mvp.modle.my;

import java.io.Serializable;

public class MySetBean implements Serializable {
    private String avatar;
    private String nickname;

    public String getAvatar() {
        return avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
}
