/*
 * Looks up the address form's name, mobile and detail fields, the default switch, the title bar,
 * the delete row and the area text in a view tree, and stores each in the matching
 * NewAddressActivity field. Clicks on the delete row and on the area text both go to the
 * activity's OnclickItems through ButterKnife debouncing listeners. All binding happens in the
 * constructor. unbind must then be called once to null those fields and detach both listeners, and
 * a second call throws IllegalStateException.
 */
package com.velvanex.cloudclassroom.ui.activity.my.address;

import android.view.View;
import android.widget.EditText;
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

public class NewAddressActivity_ViewBinding implements Unbinder {
  private NewAddressActivity target;

  private View view7f0902b3;

  private View view7f090644;

  @UiThread
  public NewAddressActivity_ViewBinding(NewAddressActivity target) {
    // Binding against the window's decor view needs the activity's content view to be set already,
    // or the required lookups find nothing.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewAddressActivity_ViewBinding(final NewAddressActivity target, View source) {
    this.target = target;

    View view;
    target.nameEditText = Utils.findRequiredViewAsType(source, R.id.et_edit_consignee_address_name, "field 'nameEditText'", EditText.class);
    target.mobileEditText = Utils.findRequiredViewAsType(source, R.id.et_edit_consignee_address_mobile, "field 'mobileEditText'", EditText.class);
    target.moreAddressEditText = Utils.findRequiredViewAsType(source, R.id.et_edit_consignee_address_more, "field 'moreAddressEditText'", EditText.class);
    target.aSwitch = Utils.findRequiredViewAsType(source, R.id.sw_edit_consignee_default, "field 'aSwitch'", Switch.class);
    // Only the two clickable views are kept in fields, so that unbind can later remove the
    // listeners attached to them.
    view = Utils.findRequiredView(source, R.id.ll_edit_consignee_address_delete, "field 'deleteView' and method 'OnclickItems'");
    target.deleteView = Utils.castView(view, R.id.ll_edit_consignee_address_delete, "field 'deleteView'", LinearLayout.class);
    view7f0902b3 = view;
    // The debouncing listener ignores further clicks for a moment after one is delivered, which
    // keeps a double tap from running OnclickItems twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnclickItems(clicked);
      }
    });
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    view = Utils.findRequiredView(source, R.id.tv_edit_consignee_address_area, "field 'mTvAddress' and method 'OnclickItems'");
    target.mTvAddress = Utils.castView(view, R.id.tv_edit_consignee_address_area, "field 'mTvAddress'", TextView.class);
    view7f090644 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnclickItems(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewAddressActivity target = this.target;
    // Clearing target before the fields makes a repeated unbind fail fast with the exception
    // instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameEditText = null;
    target.mobileEditText = null;
    target.moreAddressEditText = null;
    target.aSwitch = null;
    target.deleteView = null;
    target.mTitleBar = null;
    target.mTvAddress = null;

    // Detaching the listeners drops the anonymous listeners' references to the activity, so the
    // views no longer keep it reachable.
    view7f0902b3.setOnClickListener(null);
    view7f0902b3 = null;
    view7f090644.setOnClickListener(null);
    view7f090644 = null;
  }
}
