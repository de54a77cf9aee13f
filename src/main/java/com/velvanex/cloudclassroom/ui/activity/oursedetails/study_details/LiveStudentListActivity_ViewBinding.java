/*
 * Binds the single RecyclerView of the live student list screen into LiveStudentListActivity with
 * ButterKnife; unbind() clears it and throws if called twice.
 */
package com.velvanex.cloudclassroom.ui.activity.oursedetails.study_details;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvanex.cloudclassroom.R;

public class LiveStudentListActivity_ViewBinding implements Unbinder {
  private LiveStudentListActivity target;

  @UiThread
  public LiveStudentListActivity_ViewBinding(LiveStudentListActivity target) {
    // Looks up views under the window's decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveStudentListActivity_ViewBinding(LiveStudentListActivity target, View source) {
    this.target = target;

    // Throws IllegalStateException if mRcy is absent or is not a RecyclerView.
    target.mRcy = Utils.findRequiredViewAsType(source, R.id.mRcy, "field 'mRcy'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveStudentListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRcy = null;
  }
}
