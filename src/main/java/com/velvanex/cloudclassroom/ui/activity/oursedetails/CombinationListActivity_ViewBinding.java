package com.velvanex.cloudclassroom.ui.activity.oursedetails;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.velvanex.cloudclassroom.R;

/**
 * Binds the annotated fields of CombinationListActivity to views under the window's decor view,
 * so the content view must be set first; unbind() undoes the bindings, and only once.
 */
public class CombinationListActivity_ViewBinding implements Unbinder {
  private CombinationListActivity target;

  @UiThread
  public CombinationListActivity_ViewBinding(CombinationListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CombinationListActivity_ViewBinding(CombinationListActivity target, View source) {
    this.target = target;

    target.mRcy = Utils.findRequiredViewAsType(source, R.id.mRcy, "field 'mRcy'", RecyclerView.class);
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CombinationListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRcy = null;
    target.mTitleBar = null;
  }
}
