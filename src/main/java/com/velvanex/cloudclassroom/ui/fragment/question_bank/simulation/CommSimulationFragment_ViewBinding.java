/*
 * Binds CommSimulationFragment's header and list views to its fields by id and sends taps on
 * ll_go_buy to its onclick method. unbind clears those fields and the listener, and it may run
 * only once.
 */
package com.velvanex.cloudclassroom.ui.fragment.question_bank.simulation;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvanex.cloudclassroom.R;

public class CommSimulationFragment_ViewBinding implements Unbinder {
  private CommSimulationFragment target;

  /**
   * ll_go_buy has no field on the fragment, so this reference is what unbind uses to remove the
   * listener.
   */
  private View viewLlGoBuy;

  @UiThread
  public CommSimulationFragment_ViewBinding(final CommSimulationFragment target, View source) {
    this.target = target;

    View view;
    // A missing id or a wrong view type throws IllegalStateException that cites the quoted field.
    target.mCardView = Utils.findRequiredViewAsType(source, R.id.cardview, "field 'mCardView'", CardView.class);
    target.mIvHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mIvHead'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvSign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'mTvSign'", TextView.class);
    target.mTvIsFree = Utils.findRequiredViewAsType(source, R.id.tv_is_free, "field 'mTvIsFree'", TextView.class);
    target.mTvGoBuy = Utils.findRequiredViewAsType(source, R.id.tv_go_buy, "field 'mTvGoBuy'", TextView.class);
    target.mRcy = Utils.findRequiredViewAsType(source, R.id.mRcy, "field 'mRcy'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_go_buy, "method 'onclick'");
    viewLlGoBuy = view;
    // The anonymous listener captures target, and the debouncing base class drops rapid repeated
    // taps before onclick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CommSimulationFragment target = this.target;
    // A second call throws here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCardView = null;
    target.mIvHead = null;
    target.mTvTitle = null;
    target.mTvSign = null;
    target.mTvIsFree = null;
    target.mTvGoBuy = null;
    target.mRcy = null;

    // Detaching the listener drops its captured reference to the fragment.
    viewLlGoBuy.setOnClickListener(null);
    viewLlGoBuy = null;
  }
}
