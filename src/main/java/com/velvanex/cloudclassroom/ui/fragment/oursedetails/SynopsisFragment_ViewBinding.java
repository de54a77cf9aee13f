/*
 * ButterKnife binding that assigns the RecyclerView with id mRcy to SynopsisFragment.mRcy and
 * clears that field on unbind. Binding fails when the view is absent or is not a RecyclerView.
 * Calling unbind twice throws IllegalStateException, because the target reference is dropped on
 * the first call.
 */
package com.velvanex.cloudclassroom.ui.fragment.oursedetails;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvanex.cloudclassroom.R;

public class SynopsisFragment_ViewBinding implements Unbinder {
  private SynopsisFragment target;

  @UiThread
  public SynopsisFragment_ViewBinding(SynopsisFragment target, View source) {
    this.target = target;

    target.mRcy = Utils.findRequiredViewAsType(source, R.id.mRcy, "field 'mRcy'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SynopsisFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRcy = null;
  }
}
