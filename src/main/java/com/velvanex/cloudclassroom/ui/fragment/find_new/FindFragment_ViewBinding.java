/*
 * Connects a FindFragment to its inflated layout. The constructor looks up three required views by
 * id and writes them into the fragment's fields. It then attaches listeners to the two rows that
 * forward clicks to onclickItem. DebouncingOnClickListener drops rapid repeat clicks across bound
 * views. unbind reverses all of this once and throws if it is called again.
 */
package com.velvanex.cloudclassroom.ui.fragment.find_new;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.velvanex.cloudclassroom.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class FindFragment_ViewBinding implements Unbinder {
  private FindFragment target;

  /**
   * Row views are kept so unbind can detach their listeners.
   */
  private View rlDataBankView;
  private View rlCollectView;

  @UiThread
  public FindFragment_ViewBinding(final FindFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.mMagicIndicator = Utils.findRequiredViewAsType(source, R.id.mi, "field 'mMagicIndicator'", MagicIndicator.class);
    target.mVp = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mVp'", ViewPager.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    // The same local variable is reused for both rows; each row is also saved to its own field for
    // unbind.
    view = Utils.findRequiredView(source, R.id.rl_data_bank, "method 'onclickItem'");
    rlDataBankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclickItem(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_collect, "method 'onclickItem'");
    rlCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclickItem(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FindFragment target = this.target;
    // Makes unbind one-shot: the target is cleared below, so a second call reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields keeps the fragment from holding views after they are destroyed.
    target.mMagicIndicator = null;
    target.mVp = null;
    target.titleBar = null;

    // Listeners are removed before the references are dropped, so the rows no longer call back
    // into the fragment.
    rlDataBankView.setOnClickListener(null);
    rlDataBankView = null;
    rlCollectView.setOnClickListener(null);
    rlCollectView = null;
  }
}
