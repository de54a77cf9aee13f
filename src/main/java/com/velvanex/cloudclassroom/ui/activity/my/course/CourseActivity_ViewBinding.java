/*
 * Connects CourseActivity's annotated fields to the views in its layout, and routes taps on
 * ll_left and ll_right to OnClickItem; unbind undoes both. The constructor must run after the
 * activity's content view is set, because every lookup searches the window's decor view and each
 * required lookup throws when its id is missing.
 */
package com.velvanex.cloudclassroom.ui.activity.my.course;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velvanex.cloudclassroom.R;
import com.velvanex.cloudclassroom.widget.MoveViewGroup;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class CourseActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null marks the binding as already released.
   */
  private CourseActivity target;

  /**
   * The two clickable views are kept so that unbind can remove the listeners set on them.
   */
  private View llLeftView;

  private View llRightView;

  @UiThread
  public CourseActivity_ViewBinding(CourseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseActivity_ViewBinding(final CourseActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.mVp = Utils.findRequiredViewAsType(source, R.id.id_vp, "field 'mVp'", ViewPager.class);
    target.mRcy = Utils.findRequiredViewAsType(source, R.id.mRcy, "field 'mRcy'", RecyclerView.class);
    target.llSx = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llSx'", LinearLayout.class);
    target.llSt = Utils.findRequiredViewAsType(source, R.id.ll_st, "field 'llSt'", RelativeLayout.class);
    target.mSrl = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'mSrl'", SmartRefreshLayout.class);
    target.mMoveViewGroup = Utils.findRequiredViewAsType(source, R.id.mvg, "field 'mMoveViewGroup'", MoveViewGroup.class);
    target.mMagicIndicator = Utils.findRequiredViewAsType(source, R.id.mi, "field 'mMagicIndicator'", MagicIndicator.class);
    view = Utils.findRequiredView(source, R.id.ll_left, "field 'mLlLeft' and method 'OnClickItem'");
    target.mLlLeft = Utils.castView(view, R.id.ll_left, "field 'mLlLeft'", LinearLayout.class);
    llLeftView = view;
    // DebouncingOnClickListener ignores repeat taps made in quick succession, so a fast double tap
    // on ll_left or ll_right calls OnClickItem only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickItem(p0);
      }
    });
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_right, "field 'mLlRight' and method 'OnClickItem'");
    target.mLlRight = Utils.castView(view, R.id.ll_right, "field 'mLlRight'", LinearLayout.class);
    llRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickItem(p0);
      }
    });
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.mRlNavigation = Utils.findRequiredViewAsType(source, R.id.rl_navigation, "field 'mRlNavigation'", RelativeLayout.class);
  }

  /**
   * Calling unbind twice throws IllegalStateException because target is nulled on the first call;
   * afterwards every bound field of the activity is null and both click listeners are removed.
   */
  @Override
  @CallSuper
  public void unbind() {
    CourseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.mVp = null;
    target.mRcy = null;
    target.llSx = null;
    target.llSt = null;
    target.mSrl = null;
    target.mMoveViewGroup = null;
    target.mMagicIndicator = null;
    target.mLlLeft = null;
    target.mTvContent = null;
    target.mLlRight = null;
    target.llTop = null;
    target.mRlNavigation = null;

    llLeftView.setOnClickListener(null);
    llLeftView = null;
    llRightView.setOnClickListener(null);
    llRightView = null;
  }
}
