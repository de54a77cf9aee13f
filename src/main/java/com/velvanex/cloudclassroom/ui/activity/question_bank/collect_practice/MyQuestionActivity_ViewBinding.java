/*
 * Connects MyQuestionActivity's annotated fields and its OnclickItem handler to views found under
 * a source view, and undoes this in unbind. Both ll_select_subject and tv_submit route clicks to
 * the same OnclickItem, which switches on the view id.
 */
package com.velvanex.cloudclassroom.ui.activity.question_bank.collect_practice;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.velvanex.cloudclassroom.R;

public class MyQuestionActivity_ViewBinding implements Unbinder {
  private MyQuestionActivity target;

  /**
   * Views with click listeners are kept so unbind can detach them after the activity's fields are
   * cleared.
   */
  private View llSelectSubjectView;

  private View submitView;

  @UiThread
  public MyQuestionActivity_ViewBinding(MyQuestionActivity target) {
    // Uses the window's decor view as the root for all lookups, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyQuestionActivity_ViewBinding(final MyQuestionActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has a different type, so a
    // layout change fails here rather than later.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.mRcy = Utils.findRequiredViewAsType(source, R.id.mRcy, "field 'mRcy'", RecyclerView.class);
    target.tvAllNumber = Utils.findRequiredViewAsType(source, R.id.tv_all_number, "field 'tvAllNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_select_subject, "field 'mLlSelectSubject' and method 'OnclickItem'");
    target.mLlSelectSubject = Utils.castView(view, R.id.ll_select_subject, "field 'mLlSelectSubject'", RelativeLayout.class);
    llSelectSubjectView = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
    // thread, so a double tap does not open two popups or send two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnclickItem(p0);
      }
    });
    target.llSelectView = Utils.findRequiredViewAsType(source, R.id.ll_select_view, "field 'llSelectView'", LinearLayout.class);
    target.mTvSelectSubject = Utils.findRequiredViewAsType(source, R.id.tv_select_subject, "field 'mTvSelectSubject'", TextView.class);
    // tv_submit has no field in the activity; only its click is bound.
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'OnclickItem'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnclickItem(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyQuestionActivity target = this.target;
    // A second unbind throws because target was already set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.mRcy = null;
    target.tvAllNumber = null;
    target.mLlSelectSubject = null;
    target.llSelectView = null;
    target.mTvSelectSubject = null;

    // Removing the listeners stops these views from keeping a reference to the activity after
    // unbinding.
    llSelectSubjectView.setOnClickListener(null);
    llSelectSubjectView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
