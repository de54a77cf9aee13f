/*
 * Wires ModificationActivity's three annotated view fields and its click handler to views found
 * under a root view, and undoes this in unbind. ll_finish clicks are routed to onClickItem; unbind
 * clears the fields, detaches that listener and can succeed only once.
 */
package com.velvanex.cloudclassroom.ui.activity.question_bank.basics;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvanex.cloudclassroom.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ModificationActivity_ViewBinding implements Unbinder {
  private ModificationActivity target;

  /**
   * Kept so that unbind can remove the click listener installed on this view.
   */
  private View view7f0902bc;

  @UiThread
  public ModificationActivity_ViewBinding(ModificationActivity target) {
    // Searches the window's decor view, so the content layout must already be set or the lookups
    // throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModificationActivity_ViewBinding(final ModificationActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has a different type.
    target.mMagicIndicator = Utils.findRequiredViewAsType(source, R.id.mi, "field 'mMagicIndicator'", MagicIndicator.class);
    target.mVp = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mVp'", ViewPager.class);
    target.mLlTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'mLlTop'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_finish, "method 'onClickItem'");
    view7f0902bc = view;
    // The debouncing listener ignores clicks that arrive too soon after the previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickItem(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ModificationActivity target = this.target;
    // A second unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMagicIndicator = null;
    target.mVp = null;
    target.mLlTop = null;

    view7f0902bc.setOnClickListener(null);
    view7f0902bc = null;
  }
}
