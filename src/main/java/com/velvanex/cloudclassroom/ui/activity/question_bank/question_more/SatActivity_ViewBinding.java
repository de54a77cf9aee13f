/*
 * Assigns SatActivity's indicator, pager and title bar from the ids mi, view_pager and title_bar
 * under a root view, and fails at once if a view is absent or of another type. unbind nulls all
 * three fields and drops the target, so a second unbind throws.
 */
package com.velvanex.cloudclassroom.ui.activity.question_bank.question_more;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.velvanex.cloudclassroom.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class SatActivity_ViewBinding implements Unbinder {
  private SatActivity target;

  @UiThread
  public SatActivity_ViewBinding(SatActivity target) {
    // This form searches the activity's window decor view, so the layout must already be set for
    // the ids to resolve.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SatActivity_ViewBinding(SatActivity target, View source) {
    this.target = target;

    target.mMagicIndicator = Utils.findRequiredViewAsType(source, R.id.mi, "field 'mMagicIndicator'", MagicIndicator.class);
    target.mVp = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mVp'", ViewPager.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SatActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMagicIndicator = null;
    target.mVp = null;
    target.titleBar = null;
  }
}
