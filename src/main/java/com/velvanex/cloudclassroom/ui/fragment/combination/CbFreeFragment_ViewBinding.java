/*
 * Butter Knife binding that finds the view with id mRcy, checks that it is a RecyclerView and
 * stores it in CbFreeFragment.mRcy. unbind clears both that field and the stored target, so a
 * second unbind throws IllegalStateException.
 */
package com.velvanex.cloudclassroom.ui.fragment.combination;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvanex.cloudclassroom.R;

public class CbFreeFragment_ViewBinding implements Unbinder {
  private CbFreeFragment target;

  @UiThread
  public CbFreeFragment_ViewBinding(CbFreeFragment target, View source) {
    this.target = target;

    // Throws if the inflated layout has no mRcy view or if that view is not a RecyclerView.
    target.mRcy = Utils.findRequiredViewAsType(source, R.id.mRcy, "field 'mRcy'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CbFreeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRcy = null;
  }
}
