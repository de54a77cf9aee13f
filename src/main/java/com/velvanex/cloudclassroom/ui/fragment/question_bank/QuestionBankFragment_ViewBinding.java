/*
 * Connects QuestionBankFragment's three view fields to views looked up by id in the inflated
 * layout, and clears them again on unbind. Each lookup is required, so a missing or wrongly typed
 * view fails at bind time.
 */
package com.velvanex.cloudclassroom.ui.fragment.question_bank;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvanex.cloudclassroom.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class QuestionBankFragment_ViewBinding implements Unbinder {
  private QuestionBankFragment target;

  @UiThread
  public QuestionBankFragment_ViewBinding(QuestionBankFragment target, View source) {
    this.target = target;

    target.mMagicIndicator = Utils.findRequiredViewAsType(source, R.id.mi, "field 'mMagicIndicator'", MagicIndicator.class);
    target.midVp = Utils.findRequiredViewAsType(source, R.id.id_vp, "field 'midVp'", ViewPager.class);
    target.mLlTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'mLlTop'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionBankFragment target = this.target;
    // A second unbind throws instead of silently clearing nothing, because target is nulled on the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMagicIndicator = null;
    target.midVp = null;
    target.mLlTop = null;
  }
}
