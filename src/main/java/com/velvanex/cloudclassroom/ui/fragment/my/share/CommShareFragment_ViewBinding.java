/*
 * Binds the five views of CommShareFragment from a root view into its fields, and sets those
 * fields back to null on unbind. findRequiredViewAsType throws if an id is missing or the view has
 * a different type, so a layout without any one of these ids fails at bind time.
 */
package com.velvanex.cloudclassroom.ui.fragment.my.share;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvanex.cloudclassroom.R;

public class CommShareFragment_ViewBinding implements Unbinder {
  private CommShareFragment target;

  @UiThread
  public CommShareFragment_ViewBinding(CommShareFragment target, View source) {
    this.target = target;

    // The fields are assigned in the constructor, so they are ready before the fragment's initView
    // uses them.
    target.mcardview = Utils.findRequiredViewAsType(source, R.id.cardview, "field 'mcardview'", CardView.class);
    target.mBgIv = Utils.findRequiredViewAsType(source, R.id.ivBg, "field 'mBgIv'", ImageView.class);
    target.mtVName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mtVName'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mIvQrCode = Utils.findRequiredViewAsType(source, R.id.iv_qR_code, "field 'mIvQrCode'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommShareFragment target = this.target;
    // unbind may run only once. A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mcardview = null;
    target.mBgIv = null;
    target.mtVName = null;
    target.mTvContent = null;
    target.mIvQrCode = null;
  }
}
