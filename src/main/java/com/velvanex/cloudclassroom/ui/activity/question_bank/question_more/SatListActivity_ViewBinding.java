/*
 * Assigns SatListActivity's RecyclerView, TitleBar and SmartRefreshLayout from the ids mRcy,
 * title_bar and smart_refresh under a given root view; a missing id or wrong view type fails at
 * once. unbind nulls all three fields and drops the target, and a second call throws
 * IllegalStateException.
 */
package com.velvanex.cloudclassroom.ui.activity.question_bank.question_more;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velvanex.cloudclassroom.R;

public class SatListActivity_ViewBinding implements Unbinder {
  private SatListActivity target;

  @UiThread
  public SatListActivity_ViewBinding(SatListActivity target) {
    // Looks the views up under the activity's window decor view, so the activity's layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SatListActivity_ViewBinding(SatListActivity target, View source) {
    this.target = target;

    target.mRcy = Utils.findRequiredViewAsType(source, R.id.mRcy, "field 'mRcy'", RecyclerView.class);
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    target.mSrl = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'mSrl'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SatListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRcy = null;
    target.mTitleBar = null;
    target.mSrl = null;
  }
}
