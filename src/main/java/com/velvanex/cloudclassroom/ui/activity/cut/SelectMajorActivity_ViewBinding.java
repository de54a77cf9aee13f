/*
 * Connects SelectMajorActivity's annotated views to the layout and releases them on unbind. The
 * study bar is bound twice, once as a field and once as a click target.
 */
package com.velvanex.cloudclassroom.ui.activity.cut;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.velvanex.cloudclassroom.R;

public class SelectMajorActivity_ViewBinding implements Unbinder {
  private SelectMajorActivity target;

  private View llStudyView;

  @UiThread
  public SelectMajorActivity_ViewBinding(SelectMajorActivity target) {
    // Searches the window's decor view, so it must run after the activity's content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectMajorActivity_ViewBinding(SelectMajorActivity target, View source) {
    this.target = target;

    target.mRcy = Utils.findRequiredViewAsType(source, R.id.mRcy, "field 'mRcy'", RecyclerView.class);
    target.title_bar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'title_bar'", TitleBar.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    View view;
    // One lookup serves both the llStudy field and the click handler; castView fails if that view
    // is not a LinearLayout.
    view = Utils.findRequiredView(source, R.id.ll_study, "field 'llStudy' and method 'onClickItme'");
    target.llStudy = Utils.castView(view, R.id.ll_study, "field 'llStudy'", LinearLayout.class);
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
    SelectMajorActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRcy = null;
    target.title_bar = null;
    target.mTvContent = null;
    // Clearing the view fields stops the activity from holding views after unbind.
    target.llStudy = null;

    // Removing the listener stops the view from keeping a reference back to the activity.
    llStudyView.setOnClickListener(null);
    llStudyView = null;
  }
}
