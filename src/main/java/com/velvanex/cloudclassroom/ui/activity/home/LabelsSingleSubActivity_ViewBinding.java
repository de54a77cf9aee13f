/*
 * Binds LabelsSingleSubActivity's five view fields to views found by id, and clears them again on
 * unbind. The one-argument constructor searches the window's decor view, and the two-argument
 * constructor searches a given root. viewShow is fetched as a plain View, while the other four
 * lookups are checked against their classes. Any missing id throws, and the message names the
 * field.
 */
package com.velvanex.cloudclassroom.ui.activity.home;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velvanex.cloudclassroom.R;

public class LabelsSingleSubActivity_ViewBinding implements Unbinder {
  private LabelsSingleSubActivity target;

  @UiThread
  public LabelsSingleSubActivity_ViewBinding(LabelsSingleSubActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LabelsSingleSubActivity_ViewBinding(LabelsSingleSubActivity target, View source) {
    this.target = target;

    target.mRcy = Utils.findRequiredViewAsType(source, R.id.mRcy, "field 'mRcy'", RecyclerView.class);
    target.mIvHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mIvHead'", ImageView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.viewShow = Utils.findRequiredView(source, R.id.view_show, "field 'viewShow'");
    target.srl = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'srl'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LabelsSingleSubActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is released first, so any later call to unbind fails the check above.
    this.target = null;

    target.mRcy = null;
    target.mIvHead = null;
    target.titleBar = null;
    target.viewShow = null;
    target.srl = null;
  }
}
