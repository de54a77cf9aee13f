/*
 * Binds the RecyclerView and SmartRefreshLayout of ExerciseHistoryFragment by id. Each lookup
 * throws if the view is missing or of the wrong type. unbind nulls both fields once and throws if
 * it is called again.
 */
package com.velvanex.cloudclassroom.ui.fragment.history;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velvanex.cloudclassroom.R;

public class ExerciseHistoryFragment_ViewBinding implements Unbinder {
  private ExerciseHistoryFragment target;

  @UiThread
  public ExerciseHistoryFragment_ViewBinding(ExerciseHistoryFragment target, View source) {
    this.target = target;

    // The quoted text names the field in the error thrown on a failed lookup.
    target.mRcy = Utils.findRequiredViewAsType(source, R.id.mRcy, "field 'mRcy'", RecyclerView.class);
    target.mSrl = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'mSrl'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExerciseHistoryFragment target = this.target;
    // The target is cleared on the first unbind, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRcy = null;
    target.mSrl = null;
  }
}
