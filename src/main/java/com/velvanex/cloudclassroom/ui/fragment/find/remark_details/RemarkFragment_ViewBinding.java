/*
 * Binds RemarkFragment's mRcy field to the mRcy view found in source, failing with an exception if
 * that view is absent or not a RecyclerView. unbind clears the field, and calling unbind a second
 * time throws IllegalStateException.
 */
package com.velvanex.cloudclassroom.ui.fragment.find.remark_details;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvanex.cloudclassroom.R;

public class RemarkFragment_ViewBinding implements Unbinder {
  private RemarkFragment target;

  @UiThread
  public RemarkFragment_ViewBinding(RemarkFragment target, View source) {
    this.target = target;

    target.mRcy = Utils.findRequiredViewAsType(source, R.id.mRcy, "field 'mRcy'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RemarkFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRcy = null;
  }
}
