/*
 * Binds LearningToolFragment's single RecyclerView by id, throwing if it is missing or of the
 * wrong type. unbind clears the field and throws if it is called a second time.
 */
package com.velvanex.cloudclassroom.ui.fragment.find_new;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvanex.cloudclassroom.R;

public class LearningToolFragment_ViewBinding implements Unbinder {
  private LearningToolFragment target;

  @UiThread
  public LearningToolFragment_ViewBinding(LearningToolFragment target, View source) {
    this.target = target;

    target.mRcy = Utils.findRequiredViewAsType(source, R.id.mRcy, "field 'mRcy'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LearningToolFragment target = this.target;
    // The target is nulled on the first call, so a repeat unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRcy = null;
  }
}
