/*
 * Extends MvpView with seven callbacks: comment data, a Fragment list with a count, common config,
 * a DetailsBean with a category count, a boolean, and two argument-free signals.
 */
package com.velvanex.cloudclassroom.mvp.interfaces;

import androidx.fragment.app.Fragment;

import com.velvanex.cloudclassroom.mvp.modle.comment.CommentBean;
import com.velvanex.cloudclassroom.mvp.modle.common.CommonConfigBean;
import com.velvanex.cloudclassroom.mvp.modle.details.DetailsBean;
import com.youyan.gear.base.mvp.MvpView;

import java.util.List;

public interface CourseDetailsView extends MvpView {
    void getCommentData(CommentBean.comments comments);
   /**
    * allCount arrives as a separate int next to the fragment list, and the interface does not tie
    * it to the list's size.
    */
   void getAdapter(List<Fragment> fList,int allCount);

   void getCommonConfig(CommonConfigBean commonConfigBean);

   void getData();

   void getDataDetails(DetailsBean detailsbean,int categoryCount);
   void applySuccess(boolean follow);

   void setMessage();
}
