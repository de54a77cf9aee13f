/*
 * Connects AddressActivity to its layout. It finds the title bar and the RecyclerView by id and
 * assigns them to the activity, and it sends clicks on ll_creat_new_address to Onclick. unbind
 * clears those fields and the listener.
 */
package com.velvanex.cloudclassroom.ui.activity.my.address;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.velvanex.cloudclassroom.R;

public class AddressActivity_ViewBinding implements Unbinder {
  private AddressActivity target;

  private View llCreatNewAddressView;

  @UiThread
  public AddressActivity_ViewBinding(AddressActivity target) {
    // The decor view is the lookup root, so the activity's content must be set first or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressActivity_ViewBinding(final AddressActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.mRcy = Utils.findRequiredViewAsType(source, R.id.mRcy, "field 'mRcy'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_creat_new_address, "method 'Onclick'");
    llCreatNewAddressView = view;
    // Debouncing drops repeat clicks until the current one has been handled, so a double tap opens
    // the new-address screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressActivity target = this.target;
    // target is cleared on the first unbind, so calling it again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.mRcy = null;

    llCreatNewAddressView.setOnClickListener(null);
    llCreatNewAddressView = null;
  }
}
