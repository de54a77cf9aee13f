/*
 * Wires the profile screen's views into a MysetActivity. The constructor finds each required view
 * by id and stores seven of them in the activity's fields. It also hangs a debouncing click
 * listener on six views, and each listener forwards to the activity's single OnClick(View) method.
 * The views that carry listeners are kept in this object's own fields so unbind() can detach them
 * later. Binding must happen after the layout is inflated, and unbind() may run only once: it
 * clears the activity's fields first, then the listeners.
 */
package com.velvanex.cloudclassroom.ui.activity.my.set;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.velvanex.cloudclassroom.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MysetActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields get filled; unbind() sets it to null, and that is how a second
   * unbind() is detected.
   */
  private MysetActivity target;

  /**
   * Views that hold a click listener, kept only so unbind() can remove it; each is the same object
   * the listener was set on.
   */
  private View llOutLoginClick;
  private View rlHeadClick;
  private View llNicknameClick;
  private View llShippingAddressClick;
  private View llMajorClick;
  private View llAcademyClick;

  @UiThread
  public MysetActivity_ViewBinding(MysetActivity target) {
    // Uses the window's decor view as the search root, so every id below is looked up across the
    // whole content of the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MysetActivity_ViewBinding(final MysetActivity target, View source) {
    this.target = target;

    View view;
    target.title_bar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'title_bar'", TitleBar.class);
    // ll_out_login is both a field and a click target, so it is found once as a plain View and
    // then cast; castView throws an exception naming the field if the view is not a LinearLayout.
    view = Utils.findRequiredView(source, R.id.ll_out_login, "field 'll_out_login' and method 'OnClick'");
    target.ll_out_login = Utils.castView(view, R.id.ll_out_login, "field 'll_out_login'", LinearLayout.class);
    llOutLoginClick = view;
    // DebouncingOnClickListener drops a click that arrives while another is still being
    // dispatched. Every listener passes the clicked view along, so OnClick can branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, so a layout change that drops one of these views fails here at bind time.
    target.mHeadImgView = Utils.findRequiredViewAsType(source, R.id.civ_personal_head, "field 'mHeadImgView'", CircleImageView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.tvShippingAddress = Utils.findRequiredViewAsType(source, R.id.tv_shipping_address, "field 'tvShippingAddress'", TextView.class);
    target.tvShippingMajor = Utils.findRequiredViewAsType(source, R.id.tv_shipping_major, "field 'tvShippingMajor'", TextView.class);
    target.tvShippingAcademy = Utils.findRequiredViewAsType(source, R.id.tv_shipping_academy, "field 'tvShippingAcademy'", TextView.class);
    // rl_head, ll_nickname, ll_shipping_address, ll_major and ll_academy are bound for clicks only
    // and give the activity no field.
    view = Utils.findRequiredView(source, R.id.rl_head, "method 'OnClick'");
    rlHeadClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_nickname, "method 'OnClick'");
    llNicknameClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_shipping_address, "method 'OnClick'");
    llShippingAddressClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_major, "method 'OnClick'");
    llMajorClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_academy, "method 'OnClick'");
    llAcademyClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MysetActivity target = this.target;
    // The null check makes a second call fail loudly instead of clearing again without notice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_bar = null;
    target.ll_out_login = null;
    target.mHeadImgView = null;
    target.tvNickname = null;
    target.tvShippingAddress = null;
    target.tvShippingMajor = null;
    target.tvShippingAcademy = null;

    // Nulling the listeners stops these views from holding the activity through the anonymous
    // listeners, and nulling the fields stops this binding from holding the views.
    llOutLoginClick.setOnClickListener(null);
    llOutLoginClick = null;
    rlHeadClick.setOnClickListener(null);
    rlHeadClick = null;
    llNicknameClick.setOnClickListener(null);
    llNicknameClick = null;
    llShippingAddressClick.setOnClickListener(null);
    llShippingAddressClick = null;
    llMajorClick.setOnClickListener(null);
    llMajorClick = null;
    llAcademyClick.setOnClickListener(null);
    llAcademyClick = null;
  }
}
