package com.velvanex.cloudclassroom.ui.activity.my.checking_in;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.velvanex.cloudclassroom.R;

/**
 * Binds the annotated fields of CheckingInActivity to views under the window's decor view, so the
 * content view must be set first; unbind() undoes the bindings, and only once.
 */
public class CheckingInActivity_ViewBinding implements Unbinder {
  private CheckingInActivity target;

  @UiThread
  public CheckingInActivity_ViewBinding(CheckingInActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckingInActivity_ViewBinding(CheckingInActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.mRcy = Utils.findRequiredViewAsType(source, R.id.mRcy, "field 'mRcy'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckingInActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.mRcy = null;
  }
}
