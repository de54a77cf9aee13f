/*
 * Connects PeeCalendarActivity's mTitleBar and mRcy to the views found by their ids, and nulls
 * both fields again on unbind.
 */
package com.velvanex.cloudclassroom.ui.activity.calenderview;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.velvanex.cloudclassroom.R;

public class PeeCalendarActivity_ViewBinding implements Unbinder {
  private PeeCalendarActivity target;

  @UiThread
  public PeeCalendarActivity_ViewBinding(PeeCalendarActivity target) {
    // With no source view given, the ids are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PeeCalendarActivity_ViewBinding(PeeCalendarActivity target, View source) {
    this.target = target;

    // Fails, naming the quoted field, when the id is missing or the view has another type.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    target.mRcy = Utils.findRequiredViewAsType(source, R.id.mRcy, "field 'mRcy'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PeeCalendarActivity target = this.target;
    // target is nulled after the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mRcy = null;
  }
}
