/*
 * Fills DynamicDetailsActivity's six view fields by looking up each id in a view tree and casting
 * it to the field's type, then nulls them on unbind. The one-argument constructor searches the
 * window's decor view, so it can only succeed once the activity's layout has been set. unbind may
 * run once; a second call throws.
 */
package com.velvanex.cloudclassroom.ui.activity.find.details;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.velvanex.cloudclassroom.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class DynamicDetailsActivity_ViewBinding implements Unbinder {
  private DynamicDetailsActivity target;

  @UiThread
  public DynamicDetailsActivity_ViewBinding(DynamicDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DynamicDetailsActivity_ViewBinding(DynamicDetailsActivity target, View source) {
    this.target = target;

    // Each lookup fails with the quoted field name in its message if the id is absent or the view
    // has a different type.
    target.mMagicIndicator = Utils.findRequiredViewAsType(source, R.id.mi, "field 'mMagicIndicator'", MagicIndicator.class);
    target.midVp = Utils.findRequiredViewAsType(source, R.id.id_vp, "field 'midVp'", ViewPager.class);
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    target.mLlQuizTitle = Utils.findRequiredViewAsType(source, R.id.ll_quiz_title, "field 'mLlQuizTitle'", LinearLayout.class);
    target.mLlLike = Utils.findRequiredViewAsType(source, R.id.ll_like, "field 'mLlLike'", LinearLayout.class);
    target.mLlTranspond = Utils.findRequiredViewAsType(source, R.id.ll_transpond, "field 'mLlTranspond'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DynamicDetailsActivity target = this.target;
    // target is cleared before the fields, so a repeated unbind is reported instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMagicIndicator = null;
    target.midVp = null;
    target.mTitleBar = null;
    target.mLlQuizTitle = null;
    target.mLlLike = null;
    target.mLlTranspond = null;
  }
}
