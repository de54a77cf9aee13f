/*
 * Assigns PostMessageActivity's title bar and image picker fields by looking up their ids in a
 * view tree, and nulls both on unbind, which may be called only once.
 */
package com.velvanex.cloudclassroom.ui.activity.find.post_message;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.velvanex.cloudclassroom.R;
import com.velvanex.cloudclassroom.widget.ImagePickerLayout;

public class PostMessageActivity_ViewBinding implements Unbinder {
  private PostMessageActivity target;

  @UiThread
  public PostMessageActivity_ViewBinding(PostMessageActivity target) {
    // The decor view is searched, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PostMessageActivity_ViewBinding(PostMessageActivity target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    // Fails with the quoted field name if the id is missing or is not an ImagePickerLayout.
    target.mIpl = Utils.findRequiredViewAsType(source, R.id.ipl, "field 'mIpl'", ImagePickerLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PostMessageActivity target = this.target;
    // A second unbind throws, because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mIpl = null;
  }
}
