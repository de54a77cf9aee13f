/*
 * Connects AttendClassActivity's annotated fields to views in its layout and routes taps on the
 * address view to the activity's onClick. The constructor looks up each required view by id and
 * casts it to the field's type. unbind reverses this by nulling every field and removing the click
 * listener. Binding needs the layout to be set already, and unbind may run only once.
 */
package com.velvanex.cloudclassroom.ui.activity.notification;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.velvanex.cloudclassroom.R;

public class AttendClassActivity_ViewBinding implements Unbinder {
  private AttendClassActivity target;

  /**
   * Held separately so that unbind can still remove the listener after the activity's mTvMap field
   * has been nulled.
   */
  private View tvMapView;

  @UiThread
  public AttendClassActivity_ViewBinding(AttendClassActivity target) {
    // The window's decor view is the root under which every id is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AttendClassActivity_ViewBinding(final AttendClassActivity target, View source) {
    this.target = target;

    View view;
    // A missing view, or one of another type, fails here with a message naming the field, instead
    // of leaving a null field to fail later.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvCourseTitle = Utils.findRequiredViewAsType(source, R.id.tv_course_title, "field 'mTvCourseTitle'", TextView.class);
    target.mTvTeacher = Utils.findRequiredViewAsType(source, R.id.tv_teacher, "field 'mTvTeacher'", TextView.class);
    target.mTvObject = Utils.findRequiredViewAsType(source, R.id.tv_object, "field 'mTvObject'", TextView.class);
    target.mTvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'mTvRemark'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_map, "field 'mTvMap' and method 'onClick'");
    target.mTvMap = Utils.castView(view, R.id.tv_map, "field 'mTvMap'", TextView.class);
    tvMapView = view;
    // The debouncing listener drops further clicks until the current one is handled, so a quick
    // double tap opens one dialog, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvHit = Utils.findRequiredViewAsType(source, R.id.tv_hit, "field 'mTvHit'", TextView.class);
    target.mLlTypeOne = Utils.findRequiredViewAsType(source, R.id.ll_type_one, "field 'mLlTypeOne'", LinearLayout.class);
    target.mTvTypeTwo = Utils.findRequiredViewAsType(source, R.id.tv_type_two, "field 'mTvTypeTwo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AttendClassActivity target = this.target;
    // Clearing target first makes a second unbind fail at once with IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mTvTitle = null;
    target.mTvTime = null;
    target.mTvCourseTitle = null;
    target.mTvTeacher = null;
    target.mTvObject = null;
    target.mTvRemark = null;
    target.mTvMap = null;
    target.mTvHit = null;
    target.mLlTypeOne = null;
    target.mTvTypeTwo = null;

    tvMapView.setOnClickListener(null);
    tvMapView = null;
  }
}
