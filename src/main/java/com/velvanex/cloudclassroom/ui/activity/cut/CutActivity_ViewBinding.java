/*
 * Connects CutActivity's annotated views and its study-button handler to views found in the
 * layout, and undoes this on unbind. The three fields and the click listener are set in the
 * constructor, and unbind clears them again.
 */
package com.velvanex.cloudclassroom.ui.activity.cut;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.velvanex.cloudclassroom.R;

public class CutActivity_ViewBinding implements Unbinder {
  private CutActivity target;

  private View llStudyView;

  @UiThread
  public CutActivity_ViewBinding(CutActivity target) {
    // Searches the window's decor view, so it must run after the activity's content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CutActivity_ViewBinding(CutActivity target, View source) {
    this.target = target;

    target.mRcy = Utils.findRequiredViewAsType(source, R.id.mRcy, "field 'mRcy'", RecyclerView.class);
    target.title_bar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'title_bar'", TitleBar.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    View view;
    // A required lookup, so binding fails if the layout has no ll_study view.
    view = Utils.findRequiredView(source, R.id.ll_study, "method 'onClickItme'");
    llStudyView = view;
    // The debouncing listener drops rapid repeat clicks before calling onClickItme.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickItme(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CutActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRcy = null;
    target.title_bar = null;
    target.mTvContent = null;

    // Removing the listener stops the view from keeping a reference back to the activity.
    llStudyView.setOnClickListener(null);
    llStudyView = null;
  }
}
