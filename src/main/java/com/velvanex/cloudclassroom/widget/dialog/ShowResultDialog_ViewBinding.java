/*
 * Connects ShowResultDialog's money text and animated image fields to the views with those ids,
 * found in the dialog's window or in a given root view; unbind() then drops both references so the
 * dialog no longer holds its views.
 */
package com.velvanex.cloudclassroom.widget.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvanex.cloudclassroom.R;

/**
 * Binds the fields of ShowResultDialog to views in its window; unbind() clears them, and only
 * once.
 */
public class ShowResultDialog_ViewBinding implements Unbinder {
  private ShowResultDialog target;

  @UiThread
  public ShowResultDialog_ViewBinding(ShowResultDialog target) {
    // The dialog's decor view is the root searched for both ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShowResultDialog_ViewBinding(ShowResultDialog target, View source) {
    this.target = target;

    target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);
    target.ivShowGif = Utils.findRequiredViewAsType(source, R.id.iv_show_gif, "field 'ivShowGif'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShowResultDialog target = this.target;
    // A second unbind() finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvMoney = null;
    target.ivShowGif = null;
  }
}
