/*
 * Binds LabelsActivity's three view fields to views found by id, and clears them again on unbind.
 * The one-argument constructor searches the activity window's decor view, and the two-argument
 * constructor searches any root it is given. Each lookup throws if the id is missing or the view
 * has the wrong type, and the message names the field.
 */
package com.velvanex.cloudclassroom.ui.activity.home;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.hjq.bar.TitleBar;
import com.velvanex.cloudclassroom.R;

public class LabelsActivity_ViewBinding implements Unbinder {
  private LabelsActivity target;

  @UiThread
  public LabelsActivity_ViewBinding(LabelsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LabelsActivity_ViewBinding(LabelsActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.idTab = Utils.findRequiredViewAsType(source, R.id.id_tab, "field 'idTab'", SlidingTabLayout.class);
    target.midVp = Utils.findRequiredViewAsType(source, R.id.id_vp, "field 'midVp'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LabelsActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The stored target is dropped before the fields are cleared, so any later unbind hits the
    // check above.
    this.target = null;

    target.titleBar = null;
    target.idTab = null;
    target.midVp = null;
  }
}
