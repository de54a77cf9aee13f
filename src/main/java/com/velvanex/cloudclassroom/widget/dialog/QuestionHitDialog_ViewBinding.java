/*
 * Connects a QuestionHitDialog's ll_copy view to its onClick method through a debouncing click
 * listener and keeps that view so unbind can detach it. The dialog has no bound fields, so unbind
 * only drops the target reference and the listener, and it throws if called a second time.
 */
package com.velvanex.cloudclassroom.widget.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvanex.cloudclassroom.R;

public class QuestionHitDialog_ViewBinding implements Unbinder {
  private QuestionHitDialog target;

  private View view7f09029a;

  @UiThread
  public QuestionHitDialog_ViewBinding(QuestionHitDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuestionHitDialog_ViewBinding(final QuestionHitDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_copy, "method 'onClick'");
    view7f09029a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // No local copy of the target is taken because no dialog fields need clearing here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;


    view7f09029a.setOnClickListener(null);
    view7f09029a = null;
  }
}
