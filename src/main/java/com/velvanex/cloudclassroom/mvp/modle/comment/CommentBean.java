/*
 * The comments response, nested one level: comments wraps the list of CommentListBean.
 */
package com.velvanex.cloudclassroom.mvp.modle.comment;

import java.io.Serializable;
import java.util.List;

public class CommentBean implements Serializable {
    private comments comments;

    public comments getComments() {
        return comments;
    }

    public static class comments implements Serializable {
        private List<CommentListBean> list;

        public List<CommentListBean> getList() {
            return list;
        }
    }
}
