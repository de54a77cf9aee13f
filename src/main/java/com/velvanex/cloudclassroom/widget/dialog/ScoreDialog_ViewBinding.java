/*
 * Connects a ScoreDialog to its layout. tv_cancel and tv_ok are each looked up once, cast into the
 * dialog's fields and given a debouncing listener that calls Onclick, so one view serves as both
 * the field and the click source. et_score and tv_title_score are only assigned. unbind clears all
 * four dialog fields and both listeners, and it refuses a second call.
 */
package com.velvanex.cloudclassroom.widget.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvanex.cloudclassroom.R;

public class ScoreDialog_ViewBinding implements Unbinder {
  private ScoreDialog target;

  private View view7f090619;

  private View view7f0906b3;

  @UiThread
  public ScoreDialog_ViewBinding(ScoreDialog target) {
    // Lookups search the window's decor view, so the layout must be in place before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScoreDialog_ViewBinding(final ScoreDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'Onclick'");
    // castView checks that the found view is a TextView; the same object is then kept for the
    // listener.
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    view7f090619 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'Onclick'");
    target.tvOk = Utils.castView(view, R.id.tv_ok, "field 'tvOk'", TextView.class);
    view7f0906b3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    target.mEtScore = Utils.findRequiredViewAsType(source, R.id.et_score, "field 'mEtScore'", EditText.class);
    target.tvTitleScore = Utils.findRequiredViewAsType(source, R.id.tv_title_score, "field 'tvTitleScore'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScoreDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a second unbind fails the null check instead of touching
    // released views.
    this.target = null;

    target.tvCancel = null;
    target.tvOk = null;
    target.mEtScore = null;
    target.tvTitleScore = null;

    view7f090619.setOnClickListener(null);
    view7f090619 = null;
    view7f0906b3.setOnClickListener(null);
    view7f0906b3 = null;
  }
}
