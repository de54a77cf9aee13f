/*
 * Connects LearningReportActivity's view fields and click handling to views found under a root
 * view, and undoes the connection in unbind. The constructor looks up each required view by id,
 * casts it and stores it in the activity's fields. The two tab containers and the close button get
 * debouncing click listeners that forward to the activity's onClick. Those three views are also
 * kept here so unbind can remove their listeners.
 */
package com.velvanex.cloudclassroom.ui.activity.home.learning_report;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvanex.cloudclassroom.R;

public class LearningReportActivity_ViewBinding implements Unbinder {
  private LearningReportActivity target;

  private View view2131297145;

  private View view2131297052;

  private View view2131296732;

  @UiThread
  public LearningReportActivity_ViewBinding(LearningReportActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set, otherwise the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LearningReportActivity_ViewBinding(final LearningReportActivity target, View source) {
    this.target = target;

    View view;
    // The quoted description appears only in the error raised when the id is missing or has the
    // wrong type.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_video, "field 'mLlVideo' and method 'onClick'");
    target.mLlVideo = Utils.castView(view, R.id.ll_video, "field 'mLlVideo'", LinearLayout.class);
    view2131297145 = view;
    // The debouncing listener drops extra clicks that arrive before the previous one has settled,
    // so a fast double tap does not switch tabs twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_question, "field 'mLlQuestion' and method 'onClick'");
    target.mLlQuestion = Utils.castView(view, R.id.ll_question, "field 'mLlQuestion'", LinearLayout.class);
    view2131297052 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.ns, "field 'mScrollView'", NestedScrollView.class);
    target.llTitlebar = Utils.findRequiredViewAsType(source, R.id.ll_titlebar, "field 'llTitlebar'", LinearLayout.class);
    // The close button is bound only to the click method, so no activity field is set for it.
    view = Utils.findRequiredView(source, R.id.iv_finish, "method 'onClick'");
    view2131296732 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LearningReportActivity target = this.target;
    // A second unbind call throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.llTop = null;
    target.mLlVideo = null;
    target.mLlQuestion = null;
    target.mScrollView = null;
    target.llTitlebar = null;

    // Clearing these listeners removes the last references from the views back to the activity.
    view2131297145.setOnClickListener(null);
    view2131297145 = null;
    view2131297052.setOnClickListener(null);
    view2131297052 = null;
    view2131296732.setOnClickListener(null);
    view2131296732 = null;
  }
}
