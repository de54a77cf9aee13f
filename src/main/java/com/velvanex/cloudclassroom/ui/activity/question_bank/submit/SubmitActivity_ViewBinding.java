/*
 * Binds SubmitActivity's et_content and title_bar views into its fields and sends clicks on
 * et_content to Onclcik through a debouncing listener. unbind clears the fields and the listener,
 * and it may run only once per binder.
 */
package com.velvanex.cloudclassroom.ui.activity.question_bank.submit;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.velvanex.cloudclassroom.R;

public class SubmitActivity_ViewBinding implements Unbinder {
  private SubmitActivity target;

  private View etContentView;

  @UiThread
  public SubmitActivity_ViewBinding(SubmitActivity target) {
    // Looks views up in the activity window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubmitActivity_ViewBinding(final SubmitActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.et_content, "field 'etContent' and method 'Onclcik'");
    target.etContent = Utils.castView(view, R.id.et_content, "field 'etContent'", EditText.class);
    // Kept so unbind can remove the click listener, which holds a reference to the activity.
    etContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclcik(p0);
      }
    });
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubmitActivity target = this.target;
    // A second unbind on the same binder throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etContent = null;
    target.titleBar = null;

    etContentView.setOnClickListener(null);
    etContentView = null;
  }
}
