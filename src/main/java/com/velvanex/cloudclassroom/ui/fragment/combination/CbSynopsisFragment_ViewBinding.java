/*
 * Butter Knife binding that finds the view with id rcy_photo, checks that it is a RecyclerView and
 * stores it in CbSynopsisFragment.mRcyPhoto. unbind nulls that field and the stored target;
 * calling unbind a second time throws IllegalStateException.
 */
package com.velvanex.cloudclassroom.ui.fragment.combination;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvanex.cloudclassroom.R;

public class CbSynopsisFragment_ViewBinding implements Unbinder {
  private CbSynopsisFragment target;

  @UiThread
  public CbSynopsisFragment_ViewBinding(CbSynopsisFragment target, View source) {
    this.target = target;

    // Throws if the layout lacks rcy_photo or if that view is not a RecyclerView.
    target.mRcyPhoto = Utils.findRequiredViewAsType(source, R.id.rcy_photo, "field 'mRcyPhoto'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CbSynopsisFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRcyPhoto = null;
  }
}
