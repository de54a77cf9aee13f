/*
 * Binds NotificationSecondActivity's title bar and list fields to views looked up by id, by
 * default under the activity's decor view, and nulls both in unbind. A missing or mistyped view
 * fails during binding, and calling unbind twice throws IllegalStateException.
 */
package com.velvanex.cloudclassroom.ui.activity.notification;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.velvanex.cloudclassroom.R;

public class NotificationSecondActivity_ViewBinding implements Unbinder {
  private NotificationSecondActivity target;

  @UiThread
  public NotificationSecondActivity_ViewBinding(NotificationSecondActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NotificationSecondActivity_ViewBinding(NotificationSecondActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.mRcy = Utils.findRequiredViewAsType(source, R.id.mRcy, "field 'mRcy'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotificationSecondActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.mRcy = null;
  }
}
