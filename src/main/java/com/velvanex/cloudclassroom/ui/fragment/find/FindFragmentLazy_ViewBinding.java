/*
 * Butter Knife binding for FindFragmentLazy that, once the layout has been inflated, looks up four
 * views by id, checks each one's type and assigns it to the matching fragment field. unbind nulls
 * all four fields and the stored target, so the fragment must not touch those views afterwards. A
 * second unbind throws IllegalStateException.
 */
package com.velvanex.cloudclassroom.ui.fragment.find;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvanex.cloudclassroom.R;

import de.hdodenhof.circleimageview.CircleImageView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class FindFragmentLazy_ViewBinding implements Unbinder {
  private FindFragmentLazy target;

  @UiThread
  public FindFragmentLazy_ViewBinding(FindFragmentLazy target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the layout or the view has the wrong type, so
    // the fragment fails at binding time rather than on first use.
    target.mCivPersonalHead = Utils.findRequiredViewAsType(source, R.id.civ_personal_head, "field 'mCivPersonalHead'", CircleImageView.class);
    target.mIvSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'mIvSearch'", ImageView.class);
    target.mMagicIndicator = Utils.findRequiredViewAsType(source, R.id.mi, "field 'mMagicIndicator'", MagicIndicator.class);
    target.mVp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'mVp'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindFragmentLazy target = this.target;
    // The target is cleared before the fields, so a call that repeats unbind fails here without
    // nulling anything again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCivPersonalHead = null;
    target.mIvSearch = null;
    target.mMagicIndicator = null;
    target.mVp = null;
  }
}
