/*
 * Binds LaunchActivity's annotated fields to views found under a root view, and clears them again
 * on unbind. Each lookup fails with an error if the id is missing or the view has the wrong type.
 * The start button's clicks go through a debouncing listener to target.onClick. The one-argument
 * constructor uses the window's decor view as the root, and unbind may run only once.
 */
package com.velvanex.cloudclassroom.ui.activity.start;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvanex.cloudclassroom.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class LaunchActivity_ViewBinding implements Unbinder {
  private LaunchActivity target;

  /**
   * Keeps the start button so that unbind can detach its click listener.
   */
  private View view7f09008b;

  @UiThread
  public LaunchActivity_ViewBinding(LaunchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LaunchActivity_ViewBinding(final LaunchActivity target, View source) {
    this.target = target;

    View view;
    target.circleImageView1 = Utils.findRequiredViewAsType(source, R.id.civ_launch_1, "field 'circleImageView1'", CircleImageView.class);
    target.circleImageView2 = Utils.findRequiredViewAsType(source, R.id.civ_launch_2, "field 'circleImageView2'", CircleImageView.class);
    target.circleImageView3 = Utils.findRequiredViewAsType(source, R.id.civ_launch_3, "field 'circleImageView3'", CircleImageView.class);
    target.pointContainerView = Utils.findRequiredView(source, R.id.ll_launch_point_container, "field 'pointContainerView'");
    // A single lookup serves both the startButton field and the onClick binding.
    view = Utils.findRequiredView(source, R.id.bt_launch_start, "field 'startButton' and method 'onClick'");
    target.startButton = Utils.castView(view, R.id.bt_launch_start, "field 'startButton'", TextView.class);
    view7f09008b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_launch, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LaunchActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of touching views that were
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.circleImageView1 = null;
    target.circleImageView2 = null;
    target.circleImageView3 = null;
    target.pointContainerView = null;
    target.startButton = null;
    target.viewPager = null;

    view7f09008b.setOnClickListener(null);
    view7f09008b = null;
  }
}
