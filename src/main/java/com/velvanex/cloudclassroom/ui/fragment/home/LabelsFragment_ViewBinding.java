/*
 * Connects LabelsFragment's mRcy, mIvHead and srl fields to the views with ids mRcy, iv_head and
 * smart_refresh inside the given root, and sets them to null on unbind.
 */
package com.velvanex.cloudclassroom.ui.fragment.home;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velvanex.cloudclassroom.R;

public class LabelsFragment_ViewBinding implements Unbinder {
  private LabelsFragment target;

  @UiThread
  public LabelsFragment_ViewBinding(LabelsFragment target, View source) {
    this.target = target;

    target.mRcy = Utils.findRequiredViewAsType(source, R.id.mRcy, "field 'mRcy'", RecyclerView.class);
    // The layout must hold an ImageView with id iv_head; a missing view or one of another type
    // throws here, naming 'mIvHead'.
    target.mIvHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mIvHead'", ImageView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'srl'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LabelsFragment target = this.target;
    // A second unbind finds target null and throws, because the reference is cleared before the
    // fields are.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRcy = null;
    target.mIvHead = null;
    target.srl = null;
  }
}
