/*
 * Connects CollectErrorFragment's views. The constructor looks up mRcy and ll_random in the given
 * source view, failing if either is missing. It routes ll_random clicks through a debouncing
 * listener to target.onClick. unbind releases both views and may run only once.
 */
package com.velvanex.cloudclassroom.ui.fragment.question_bank.collect_error;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvanex.cloudclassroom.R;

public class CollectErrorFragment_ViewBinding implements Unbinder {
  private CollectErrorFragment target;

  /**
   * Kept so unbind can remove the click listener it set.
   */
  private View llRandomView;

  @UiThread
  public CollectErrorFragment_ViewBinding(final CollectErrorFragment target, View source) {
    this.target = target;

    View view;
    target.mRcy = Utils.findRequiredViewAsType(source, R.id.mRcy, "field 'mRcy'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_random, "method 'onClick'");
    llRandomView = view;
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
    CollectErrorFragment target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRcy = null;

    llRandomView.setOnClickListener(null);
    llRandomView = null;
  }
}
