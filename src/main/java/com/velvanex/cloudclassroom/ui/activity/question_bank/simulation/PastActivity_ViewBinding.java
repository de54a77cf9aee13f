package com.velvanex.cloudclassroom.ui.activity.question_bank.simulation;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.velvanex.cloudclassroom.R;

/**
 * Binds the annotated fields of PastActivity to views under the window's decor view, so the
 * content view must be set first; unbind() undoes the bindings, and only once.
 */
public class PastActivity_ViewBinding implements Unbinder {
  private PastActivity target;

  @UiThread
  public PastActivity_ViewBinding(PastActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PastActivity_ViewBinding(PastActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.mRcy = Utils.findRequiredViewAsType(source, R.id.mRcy, "field 'mRcy'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PastActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.mRcy = null;
  }
}
