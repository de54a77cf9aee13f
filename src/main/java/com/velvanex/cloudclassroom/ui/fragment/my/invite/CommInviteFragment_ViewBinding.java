/*
 * Binds a CommInviteFragment's view pager and indicator fields to views found by id in the given
 * root, and clears them again in unbind. findRequiredViewAsType throws if a view is absent or of
 * the wrong type. unbind may run only once, because a second call finds the target already null
 * and throws.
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

public class CommInviteFragment_ViewBinding implements Unbinder {
  private CommInviteFragment target;

  @UiThread
  public CommInviteFragment_ViewBinding(CommInviteFragment target, View source) {
    this.target = target;

    target.mVp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'mVp'", ChildViewPager.class);
    target.mMagicIndicator = Utils.findRequiredViewAsType(source, R.id.mGi, "field 'mMagicIndicator'", MagicIndicator.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommInviteFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVp = null;
    target.mMagicIndicator = null;
  }
}
