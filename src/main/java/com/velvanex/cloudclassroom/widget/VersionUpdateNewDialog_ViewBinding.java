/*
 * Connects VersionUpdateNewDialog's annotated fields to the views in its layout and sends clicks
 * on the left, right and install buttons to its OnClick. The constructor that takes a source view
 * does every lookup and fails as soon as a required view is missing. unbind clears the fields and
 * click listeners a single time, and calling it again throws.
 */
package com.velvanex.cloudclassroom.widget;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvanex.cloudclassroom.R;

public class VersionUpdateNewDialog_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind; a null value means the bindings were already cleared.
   */
  private VersionUpdateNewDialog target;

  /**
   * Held only so unbind can detach the click listeners from these views.
   */
  private View viewTvLeft;
  private View viewTvRight;
  private View viewTvInstall;

  @UiThread
  public VersionUpdateNewDialog_ViewBinding(VersionUpdateNewDialog target) {
    // Uses the dialog window's decor view as the lookup root, so the content view must already be
    // in the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VersionUpdateNewDialog_ViewBinding(final VersionUpdateNewDialog target, View source) {
    this.target = target;

    View view;
    target.mTvVersion =
        Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'mTvVersion'", TextView.class);
    target.mTvContent =
        Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    // tv_left is needed as a field and as a click source, so it is found once and cast; tv_right
    // and tv_install only get listeners and are not stored on the dialog.
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'mTvLeft' and method 'OnClick'");
    target.mTvLeft = Utils.castView(view, R.id.tv_left, "field 'mTvLeft'", TextView.class);
    viewTvLeft = view;
    // The debouncing listener ignores a click that follows another one immediately, so a quick
    // double tap reaches OnClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.mLayoutUpdate = Utils.findRequiredViewAsType(source, R.id.layout_update,
        "field 'mLayoutUpdate'", LinearLayout.class);
    target.mLayoutInstall = Utils.findRequiredViewAsType(source, R.id.layout_install,
        "field 'mLayoutInstall'", LinearLayout.class);
    target.mProgressBar =
        Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'",
            ProgressBar.class);
    target.mTvProgress =
        Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'mTvProgress'",
            TextView.class);
    target.mLayoutProgress = Utils.findRequiredViewAsType(source, R.id.layout_progress,
        "field 'mLayoutProgress'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "method 'OnClick'");
    viewTvRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_install, "method 'OnClick'");
    viewTvInstall = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VersionUpdateNewDialog target = this.target;
    // Because target is cleared right after this check, a second unbind call ends up here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvVersion = null;
    target.mTvContent = null;
    target.mTvLeft = null;
    target.mLayoutUpdate = null;
    target.mLayoutInstall = null;
    target.mProgressBar = null;
    target.mTvProgress = null;
    target.mLayoutProgress = null;

    // Detaching the listeners drops the references that the anonymous click classes hold to the
    // dialog.
    viewTvLeft.setOnClickListener(null);
    viewTvLeft = null;
    viewTvRight.setOnClickListener(null);
    viewTvRight = null;
    viewTvInstall.setOnClickListener(null);
    viewTvInstall = null;
  }
}
