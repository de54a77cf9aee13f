/*
 * Connects CommInviteFragmentSecond's pager and tab strip fields to the views with ids vp and mGi
 * under the given root view, and sets them back to null on unbind.
 */
package com.velvanex.cloudclassroom.ui.fragment.my.invite;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvanex.cloudclassroom.R;
import com.velvanex.cloudclassroom.widget.ChildViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class CommInviteFragmentSecond_ViewBinding implements Unbinder {
  private CommInviteFragmentSecond target;

  @UiThread
  public CommInviteFragmentSecond_ViewBinding(CommInviteFragmentSecond target, View source) {
    this.target = target;

    // Throws if either view is missing or is not a ChildViewPager or MagicIndicator, respectively.
    target.mVp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'mVp'", ChildViewPager.class);
    target.mMagicIndicator = Utils.findRequiredViewAsType(source, R.id.mGi, "field 'mMagicIndicator'", MagicIndicator.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommInviteFragmentSecond target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVp = null;
    target.mMagicIndicator = null;
  }
}
