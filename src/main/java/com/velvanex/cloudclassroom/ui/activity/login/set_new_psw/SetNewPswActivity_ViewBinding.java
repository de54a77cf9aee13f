/*
 * Connects SetNewPswActivity to its layout. The constructor finds the two password fields and the
 * title bar by id and assigns them to the activity's fields, and it routes clicks on ll_go_log to
 * Onclick. unbind undoes all of this.
 */
package com.velvanex.cloudclassroom.ui.activity.login.set_new_psw;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.velvanex.cloudclassroom.R;
import com.youyan.widget.ClearEditText;

public class SetNewPswActivity_ViewBinding implements Unbinder {
  private SetNewPswActivity target;

  private View llGoLogView;

  @UiThread
  public SetNewPswActivity_ViewBinding(SetNewPswActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set, or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetNewPswActivity_ViewBinding(final SetNewPswActivity target, View source) {
    this.target = target;

    View view;
    target.mEtNewPsw = Utils.findRequiredViewAsType(source, R.id.et_new_psw, "field 'mEtNewPsw'", ClearEditText.class);
    target.mEtNewPswAgin = Utils.findRequiredViewAsType(source, R.id.et_new_psw_agin, "field 'mEtNewPswAgin'", ClearEditText.class);
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    view = Utils.findRequiredView(source, R.id.ll_go_log, "method 'Onclick'");
    llGoLogView = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // fast double tap submits only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SetNewPswActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtNewPsw = null;
    target.mEtNewPswAgin = null;
    target.mTitleBar = null;

    llGoLogView.setOnClickListener(null);
    llGoLogView = null;
  }
}
