/*
 * Binds AdverActivity's views. The constructor looks up tv_time and iv_advertising into the
 * activity's fields and sends clicks on the image and on ll_jump to Onclick through debouncing
 * listeners; unbind undoes this. A view missing from the layout fails at lookup. unbind may run
 * only once: a second call finds target cleared and throws IllegalStateException.
 */
package com.velvanex.cloudclassroom.ui.activity.app;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvanex.cloudclassroom.R;

public class AdverActivity_ViewBinding implements Unbinder {
  private AdverActivity target;

  private View advertisingView;

  private View jumpView;

  @UiThread
  public AdverActivity_ViewBinding(AdverActivity target) {
    // The one-argument form binds against the activity's decor view, so the ids are searched
    // across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdverActivity_ViewBinding(final AdverActivity target, View source) {
    this.target = target;

    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.iv_advertising, "field 'mIvAdvertising' and method 'Onclick'");
    target.mIvAdvertising = Utils.castView(view, R.id.iv_advertising, "field 'mIvAdvertising'", ImageView.class);
    advertisingView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so quick double taps reach Onclick
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    // ll_jump has no field in the activity; its view is kept here only so that unbind can detach
    // the listener.
    view = Utils.findRequiredView(source, R.id.ll_jump, "method 'Onclick'");
    jumpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AdverActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared first, so any later unbind call fails at the check above instead of
    // touching released views.
    this.target = null;

    target.mTvTime = null;
    target.mIvAdvertising = null;

    advertisingView.setOnClickListener(null);
    advertisingView = null;
    jumpView.setOnClickListener(null);
    jumpView = null;
  }
}
