/*
 * Connects a SetActivity to its layout. The constructor finds each view the activity needs and
 * assigns ten of them to the activity's fields. Eleven views also get a debouncing click listener
 * that forwards to the activity's OnClick(View), where the id decides the action. This object
 * keeps the eleven clickable views in its own fields so unbind() can later strip their listeners.
 * The constructor must run on the UI thread after the layout exists, and unbind() is valid only
 * once: it nulls the activity's fields, then detaches each listener and drops its view.
 */
package com.velvanex.cloudclassroom.ui.activity.my.set;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.velvanex.cloudclassroom.R;

public class SetActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind(); a non-null value means the bindings are still live.
   */
  private SetActivity target;

  private View llOutLoginClick;
  private View flSetPersonalNoticeClick;
  private View flDowloadClick;
  private View flEqClick;
  private View llServiceAgreementClick;
  private View privacyPolicyClick;
  private View llClearClick;
  private View llPersonalSettingClick;
  private View llModificationPswClick;
  private View llUploadClick;
  private View llFeedbackMeClick;

  @UiThread
  public SetActivity_ViewBinding(SetActivity target) {
    // Searches the whole window content, so the layout must be inflated before this runs or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetActivity_ViewBinding(final SetActivity target, View source) {
    this.target = target;

    View view;
    target.title_bar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'title_bar'", TitleBar.class);
    // A view that is both a field and a click target is found once as a View and cast to the
    // field's type, and the same object is kept for unbinding.
    view = Utils.findRequiredView(source, R.id.ll_out_login, "field 'll_out_login' and method 'OnClick'");
    target.ll_out_login = Utils.castView(view, R.id.ll_out_login, "field 'll_out_login'", LinearLayout.class);
    llOutLoginClick = view;
    // Drops a click that arrives before the previous one has finished being dispatched, then
    // passes the clicked view to OnClick, which branches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The three switches are bound as fields only: no click listener goes on them here, and the
    // activity attaches its own checked listeners to them.
    target.noticeSwitch = Utils.findRequiredViewAsType(source, R.id.sw_set_personal_notice, "field 'noticeSwitch'", Switch.class);
    target.swDowload = Utils.findRequiredViewAsType(source, R.id.sw_dowload, "field 'swDowload'", Switch.class);
    target.mEq = Utils.findRequiredViewAsType(source, R.id.Eq, "field 'mEq'", Switch.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    // The frame around each switch is clickable, and when one is tapped OnClick toggles the
    // matching switch.
    view = Utils.findRequiredView(source, R.id.fl_set_personal_notice, "field 'flSetPersonalNotice' and method 'OnClick'");
    target.flSetPersonalNotice = Utils.castView(view, R.id.fl_set_personal_notice, "field 'flSetPersonalNotice'", FrameLayout.class);
    flSetPersonalNoticeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_dowload, "field 'flDowload' and method 'OnClick'");
    target.flDowload = Utils.castView(view, R.id.fl_dowload, "field 'flDowload'", FrameLayout.class);
    flDowloadClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_Eq, "field 'flEq' and method 'OnClick'");
    target.flEq = Utils.castView(view, R.id.fl_Eq, "field 'flEq'", FrameLayout.class);
    flEqClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // Each lookup stands alone, so the order in which fields are bound does not affect the result.
    target.mTvVersionTwo = Utils.findRequiredViewAsType(source, R.id.tv_version_two, "field 'mTvVersionTwo'", TextView.class);
    // The remaining six ids are bound for clicks only and have no matching field in SetActivity.
    view = Utils.findRequiredView(source, R.id.ll_service_agreement, "method 'OnClick'");
    llServiceAgreementClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.privacy_policy, "method 'OnClick'");
    privacyPolicyClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_clear, "method 'OnClick'");
    llClearClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_personal_setting, "method 'OnClick'");
    llPersonalSettingClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_modification_psw, "method 'OnClick'");
    llModificationPswClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_upload, "method 'OnClick'");
    llUploadClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_feedback_me, "method 'OnClick'");
    llFeedbackMeClick = view;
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
    SetActivity target = this.target;
    // Throws if unbind() has already run, so callers must not unbind twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_bar = null;
    target.ll_out_login = null;
    target.noticeSwitch = null;
    target.swDowload = null;
    target.mEq = null;
    target.tvVersion = null;
    target.flSetPersonalNotice = null;
    target.flDowload = null;
    target.flEq = null;
    target.mTvVersionTwo = null;

    // Setting each listener to null stops the views from reaching the activity through the
    // anonymous listeners, and nulling the field stops this binding from holding the view.
    llOutLoginClick.setOnClickListener(null);
    llOutLoginClick = null;
    flSetPersonalNoticeClick.setOnClickListener(null);
    flSetPersonalNoticeClick = null;
    flDowloadClick.setOnClickListener(null);
    flDowloadClick = null;
    flEqClick.setOnClickListener(null);
    flEqClick = null;
    llServiceAgreementClick.setOnClickListener(null);
    llServiceAgreementClick = null;
    privacyPolicyClick.setOnClickListener(null);
    privacyPolicyClick = null;
    llClearClick.setOnClickListener(null);
    llClearClick = null;
    llPersonalSettingClick.setOnClickListener(null);
    llPersonalSettingClick = null;
    llModificationPswClick.setOnClickListener(null);
    llModificationPswClick = null;
    llUploadClick.setOnClickListener(null);
    llUploadClick = null;
    llFeedbackMeClick.setOnClickListener(null);
    llFeedbackMeClick = null;
  }
}
