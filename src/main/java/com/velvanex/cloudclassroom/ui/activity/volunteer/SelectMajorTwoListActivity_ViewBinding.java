/*
 * Links the activity's mRcy field to the RecyclerView with id mRcy inside a given root view, and
 * clears it again on unbind.
 */
package com.velvanex.cloudclassroom.ui.activity.volunteer;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvanex.cloudclassroom.R;

public class SelectMajorTwoListActivity_ViewBinding implements Unbinder {
  private SelectMajorTwoListActivity target;

  @UiThread
  public SelectMajorTwoListActivity_ViewBinding(SelectMajorTwoListActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectMajorTwoListActivity_ViewBinding(SelectMajorTwoListActivity target, View source) {
    this.target = target;

    target.mRcy = Utils.findRequiredViewAsType(source, R.id.mRcy, "field 'mRcy'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectMajorTwoListActivity target = this.target;
    // A second unbind throws instead of doing nothing, because the target is nulled on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRcy = null;
  }
}
