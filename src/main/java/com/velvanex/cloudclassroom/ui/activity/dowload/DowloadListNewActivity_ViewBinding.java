/*
 * Binds the activity's views and its single click handler. The constructor looks up each required
 * view under the source view, the window's decor view by default, and assigns it to the target's
 * fields. The download button is wired to OnclickItem through a debouncing listener. unbind clears
 * those fields and the listener, and a second call throws IllegalStateException.
 */
package com.velvanex.cloudclassroom.ui.activity.dowload;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.velvanex.cloudclassroom.R;

public class DowloadListNewActivity_ViewBinding implements Unbinder {
  private DowloadListNewActivity target;

  /**
   * Kept only so unbind can remove the click listener it set.
   */
  private View btSelectDownloadGoView;

  @UiThread
  public DowloadListNewActivity_ViewBinding(DowloadListNewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DowloadListNewActivity_ViewBinding(final DowloadListNewActivity target, View source) {
    this.target = target;

    View view;
    target.mRcy = Utils.findRequiredViewAsType(source, R.id.mRcy, "field 'mRcy'", RecyclerView.class);
    target.title_bar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'title_bar'", TitleBar.class);
    target.tv_select_download_count = Utils.findRequiredViewAsType(source, R.id.tv_select_download_count, "field 'tv_select_download_count'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.pb, "field 'mProgressBar'", ProgressBar.class);
    // Throws if the view is absent; the message names both the field and the method bound to it.
    view = Utils.findRequiredView(source, R.id.bt_select_download_go, "field 'mBtSelectDownloadGo' and method 'OnclickItem'");
    target.mBtSelectDownloadGo = Utils.castView(view, R.id.bt_select_download_go, "field 'mBtSelectDownloadGo'", TextView.class);
    btSelectDownloadGoView = view;
    // The debouncing listener drops rapid repeat taps, so a quick double tap triggers OnclickItem
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnclickItem(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DowloadListNewActivity target = this.target;
    // Clearing target first makes any later call fail here instead of touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRcy = null;
    target.title_bar = null;
    target.tv_select_download_count = null;
    target.mTvContent = null;
    target.mProgressBar = null;
    target.mBtSelectDownloadGo = null;

    btSelectDownloadGoView.setOnClickListener(null);
    btSelectDownloadGoView = null;
  }
}
