/*
 * Butter Knife binding for CommentsFragment. The constructor finds each annotated view under the
 * source root and assigns it to the matching field. It also routes tv_hot and ll_send clicks to
 * the fragment's onClick through debouncing listeners. Both clickable views are kept so unbind can
 * detach their listeners after nulling the fragment's fields, and unbind may run only once.
 */
package com.velvanex.cloudclassroom.ui.fragment.oursedetails;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velvanex.cloudclassroom.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class CommentsFragment_ViewBinding implements Unbinder {
  private CommentsFragment target;

  private View tvHotClickView;

  private View llSendClickView;

  @UiThread
  public CommentsFragment_ViewBinding(final CommentsFragment target, View source) {
    this.target = target;

    View view;
    target.mRcy = Utils.findRequiredViewAsType(source, R.id.mRcy, "field 'mRcy'", RecyclerView.class);
    // tv_hot is both a field and a click source, so it is fetched as a plain View first and then
    // cast for the field.
    view = Utils.findRequiredView(source, R.id.tv_hot, "field 'tv_hot' and method 'onClick'");
    target.tv_hot = Utils.castView(view, R.id.tv_hot, "field 'tv_hot'", TextView.class);
    tvHotClickView = view;
    // Butter Knife's debouncing listener suppresses repeated taps in quick succession before
    // forwarding to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mSmartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'mSmartRefresh'", SmartRefreshLayout.class);
    target.tvNumberHot = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumberHot'", TextView.class);
    target.llImport = Utils.findRequiredViewAsType(source, R.id.ll_import, "field 'llImport'", LinearLayout.class);
    target.llShow = Utils.findRequiredViewAsType(source, R.id.ll_show, "field 'llShow'", LinearLayout.class);
    target.mHeadIv = Utils.findRequiredViewAsType(source, R.id.civ_personal_head, "field 'mHeadIv'", CircleImageView.class);
    // ll_send has only a click binding and no field, so it is looked up without a cast.
    view = Utils.findRequiredView(source, R.id.ll_send, "method 'onClick'");
    llSendClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRcy = null;
    target.tv_hot = null;
    target.mSmartRefresh = null;
    target.tvNumberHot = null;
    target.llImport = null;
    target.llShow = null;
    target.mHeadIv = null;

    // The listeners are removed so the views no longer call into the fragment after unbinding.
    tvHotClickView.setOnClickListener(null);
    tvHotClickView = null;
    llSendClickView.setOnClickListener(null);
    llSendClickView = null;
  }
}
