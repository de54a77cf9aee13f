/*
 * Connects a NoQuestionsDialog to its layout. The constructor looks up the tv_title and tv_content
 * text views and stores them in the dialog's fields. It then gives tv_ok a debouncing click
 * listener that forwards to onclickItem. unbind undoes this once by clearing the dialog's fields
 * and the listener, and a second call throws.
 */
package com.velvanex.cloudclassroom.widget.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvanex.cloudclassroom.R;

public class NoQuestionsDialog_ViewBinding implements Unbinder {
  private NoQuestionsDialog target;

  private View view7f0906b3;

  @UiThread
  public NoQuestionsDialog_ViewBinding(NoQuestionsDialog target) {
    // Lookups search from the window's decor view, so the dialog's content must already be set or
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NoQuestionsDialog_ViewBinding(final NoQuestionsDialog target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_ok, "method 'onclickItem'");
    view7f0906b3 = view;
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
    NoQuestionsDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvContent = null;

    view7f0906b3.setOnClickListener(null);
    view7f0906b3 = null;
  }
}
