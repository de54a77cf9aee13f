/*
 * The login answer as Gson reads it: a token, college, major, avatar, nickname, mobile and a
 * numeric id, with no setters. Missing keys leave the strings null and the id 0.
 */
package com.velvanex.cloudclassroom.mvp.modle.login;

import java.io.Serializable;

public class LoginBean implements Serializable {
    private String token;
    private String college;
    private String major;
    private String avatar;
    private String nickname;
    private String mobile;
    private int id;

    public String getToken() {
        return token;
    }

    public String getCollege() {
        return college;
    }

    public String getMajor() {
        return major;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public String getMobile() {
        return mobile;
    }

    public int getId() {
        return id;
    }
}
