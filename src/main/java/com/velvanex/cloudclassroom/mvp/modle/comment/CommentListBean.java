/*
 * One comment: author, time, text and avatar URL, plus a like count and a like flag. Both can be
 * updated in place.
 */
package com.velvanex.cloudclassroom.mvp.modle.comment;

import java.io.Serializable;

public class CommentListBean implements Serializable {
    private int id;
    private String username;
    private String createtime;
    private String content;
    private String headimgurl;
    private int likes;
    /**
     * is_like is an int read under the same key name.
     */
    private int is_like;

    public int getId() {
        return id;
    }

    public String getUsername() {
        return username;
    }

    public String getCreatetime() {
        return createtime;
    }

    public String getContent() {
        return content;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public int getLikes() {
        return likes;
    }

    /**
     * The setters let a screen change the count and the flag after a like without reloading the
     * list.
     */
    public void setLikes(int likes) {
        this.likes = likes;
    }

    public int getIs_like() {
        return is_like;
    }

    public void setIs_like(int is_like) {
        this.is_like = is_like;
    }
}
