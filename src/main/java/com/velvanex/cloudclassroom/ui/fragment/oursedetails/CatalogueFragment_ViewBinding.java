/*
 * Butter Knife binding for CatalogueFragment. The constructor finds the rcy_photo RecyclerView
 * under the source view and assigns it to mRcyPhoto; the lookup fails if the view is missing or of
 * another type. unbind nulls that field.
 */
package com.velvanex.cloudclassroom.ui.fragment.oursedetails;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvanex.cloudclassroom.R;

public class CatalogueFragment_ViewBinding implements Unbinder {
  private CatalogueFragment target;

  @UiThread
  public CatalogueFragment_ViewBinding(CatalogueFragment target, View source) {
    this.target = target;

    target.mRcyPhoto = Utils.findRequiredViewAsType(source, R.id.rcy_photo, "field 'mRcyPhoto'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CatalogueFragment target = this.target;
    // Guards against unbinding twice, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRcyPhoto = null;
  }
}
