/*
 * Binds TestActivity's annotated fields to views found by id under a root view, and attaches
 * listeners that forward to onclick and onclickLong. unbind undoes this. The one-argument
 * constructor uses the window's decor view as the root. Each view that receives a listener is kept
 * in its own field so unbind can detach that listener later. unbind works once, because it clears
 * target first and a second call then throws.
 */
package com.velvanex.cloudclassroom.ui.activity.other;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daquexian.flexiblerichtextview.FlexibleRichTextView;
import com.velvanex.cloudclassroom.R;
import com.velvanex.cloudclassroom.widget.WordAlignTextView;

public class TestActivity_ViewBinding implements Unbinder {
  private TestActivity target;

  private View view7f090265;

  private View view7f090690;

  private View view7f0905f2;

  private View view7f090160;

  @UiThread
  public TestActivity_ViewBinding(TestActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TestActivity_ViewBinding(final TestActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is missing or the view has another type. The quoted
    // text names the field in that error.
    target.messagetxt = Utils.findRequiredViewAsType(source, R.id.tv, "field 'messagetxt'", WordAlignTextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.tvRunecloth = Utils.findRequiredViewAsType(source, R.id.tv_runecloth, "field 'tvRunecloth'", TextView.class);
    target.flexibleRichTextView = Utils.findRequiredViewAsType(source, R.id.frtv, "field 'flexibleRichTextView'", FlexibleRichTextView.class);
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.fl_commt, "field 'frameLayout'", FrameLayout.class);
    target.et_money = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'et_money'", TextView.class);
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.live, "method 'onclick'");
    view7f090265 = view;
    // DebouncingOnClickListener suppresses repeat clicks that arrive in quick succession, so rapid
    // taps reach onclick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // All three long-press views share onclickLong, and its return value is passed back so the
    // framework knows whether the press was consumed.
    view = Utils.findRequiredView(source, R.id.tv_long, "method 'onclickLong'");
    view7f090690 = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.onclickLong(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_aca, "method 'onclickLong'");
    view7f0905f2 = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.onclickLong(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.get_tv_aca, "method 'onclickLong'");
    view7f090160 = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.onclickLong(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TestActivity target = this.target;
    // Clearing target before the fields makes a repeated unbind fail at once instead of nulling
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.messagetxt = null;
    target.webView = null;
    target.tvRunecloth = null;
    target.flexibleRichTextView = null;
    target.frameLayout = null;
    target.et_money = null;
    target.tvText = null;

    // Removing the listeners stops these views from holding anonymous listeners that reference
    // target.
    view7f090265.setOnClickListener(null);
    view7f090265 = null;
    view7f090690.setOnLongClickListener(null);
    view7f090690 = null;
    view7f0905f2.setOnLongClickListener(null);
    view7f0905f2 = null;
    view7f090160.setOnLongClickListener(null);
    view7f090160 = null;
  }
}
