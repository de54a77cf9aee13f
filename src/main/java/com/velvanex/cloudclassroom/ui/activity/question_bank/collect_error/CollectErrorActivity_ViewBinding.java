/*
 * Links CollectErrorActivity's three annotated view fields to views found under a root view, and
 * sets them back to null in unbind. No click listener is attached here.
 */
package com.velvanex.cloudclassroom.ui.activity.question_bank.collect_error;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.velvanex.cloudclassroom.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class CollectErrorActivity_ViewBinding implements Unbinder {
  private CollectErrorActivity target;

  @UiThread
  public CollectErrorActivity_ViewBinding(CollectErrorActivity target) {
    // Searches the window's decor view, so the content layout must be in place before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CollectErrorActivity_ViewBinding(CollectErrorActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type.
    target.mMagicIndicator = Utils.findRequiredViewAsType(source, R.id.mi, "field 'mMagicIndicator'", MagicIndicator.class);
    target.mVp = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mVp'", ViewPager.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectErrorActivity target = this.target;
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMagicIndicator = null;
    target.mVp = null;
    target.titleBar = null;
  }
}
