/*
 * Extends MvpView with a callback that takes the nested CommentBean.comments type, an int state
 * callback and two argument-free signals.
 */
package com.velvanex.cloudclassroom.mvp.interfaces;

import com.velvanex.cloudclassroom.mvp.modle.comment.CommentBean;
import com.youyan.gear.base.mvp.MvpView;

public interface CommentsView extends MvpView {
   void getCommentData(CommentBean.comments comments);
   void hotNumber(int state);

   void likeSucces();

   void setMessage();
}
