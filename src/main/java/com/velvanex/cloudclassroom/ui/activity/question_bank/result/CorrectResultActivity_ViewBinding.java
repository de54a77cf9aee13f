/*
 * Connects CorrectResultActivity to its layout. The constructor finds the title bar, list,
 * continue container and label in the given root view. Clicks on ll_continue, ll_all and ll_error
 * are sent to the activity's onclickItem through debouncing listeners. unbind clears those fields
 * and listeners, and it may be called only once.
 */
package com.velvanex.cloudclassroom.ui.activity.question_bank.result;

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

public class CorrectResultActivity_ViewBinding implements Unbinder {
  private CorrectResultActivity target;

  /**
   * The three clickable views are kept so unbind can remove their listeners.
   */
  private View view7f090298;

  private View view7f090275;

  private View view7f0902b6;

  @UiThread
  public CorrectResultActivity_ViewBinding(CorrectResultActivity target) {
    // The window's decor view is used as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CorrectResultActivity_ViewBinding(final CorrectResultActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    target.mRcy = Utils.findRequiredViewAsType(source, R.id.mRcy, "field 'mRcy'", RecyclerView.class);
    // findRequiredView throws if the id is missing; the description string names the field and
    // method for that error message.
    view = Utils.findRequiredView(source, R.id.ll_continue, "field 'mLlContinue' and method 'onclickItem'");
    target.mLlContinue = Utils.castView(view, R.id.ll_continue, "field 'mLlContinue'", LinearLayout.class);
    view7f090298 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclickItem(p0);
      }
    });
    target.mTvTestAgain = Utils.findRequiredViewAsType(source, R.id.tv_test_again, "field 'mTvTestAgain'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_all, "method 'onclickItem'");
    view7f090275 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclickItem(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_error, "method 'onclickItem'");
    view7f0902b6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclickItem(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CorrectResultActivity target = this.target;
    // A second call fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mRcy = null;
    target.mLlContinue = null;
    target.mTvTestAgain = null;

    // Listeners are removed so the views no longer reference the activity through the anonymous
    // listener classes.
    view7f090298.setOnClickListener(null);
    view7f090298 = null;
    view7f090275.setOnClickListener(null);
    view7f090275 = null;
    view7f0902b6.setOnClickListener(null);
    view7f0902b6 = null;
  }
}
