/*
 * Connects LabelsSingleSubFragment's five view fields to the views with ids mRcy, iv_head,
 * title_bar, view_show and smart_refresh inside the given root. On unbind it sets them all to
 * null, so the fragment no longer holds those views.
 */
package com.velvanex.cloudclassroom.ui.fragment.home;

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

public class LabelsSingleSubFragment_ViewBinding implements Unbinder {
  private LabelsSingleSubFragment target;

  @UiThread
  public LabelsSingleSubFragment_ViewBinding(LabelsSingleSubFragment target, View source) {
    this.target = target;

    target.mRcy = Utils.findRequiredViewAsType(source, R.id.mRcy, "field 'mRcy'", RecyclerView.class);
    target.mIvHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mIvHead'", ImageView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    // viewShow is a plain View, so findRequiredView is used without a type check; only the view's
    // presence is required.
    target.viewShow = Utils.findRequiredView(source, R.id.view_show, "field 'viewShow'");
    target.srl = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'srl'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LabelsSingleSubFragment target = this.target;
    // Throws on a second unbind, because target is set to null before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRcy = null;
    target.mIvHead = null;
    target.titleBar = null;
    target.viewShow = null;
    target.srl = null;
  }
}
