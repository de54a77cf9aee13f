/*
 * Finds the activity's list, head image and title bar in a view tree and stores them in the
 * activity's fields, then clears those fields on unbind. The one-argument constructor searches the
 * window's decor view. The required lookups fail when an id is missing or its view has another
 * type.
 */
package com.velvanex.cloudclassroom.ui.activity.my.course;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.velvanex.cloudclassroom.R;

public class SingleActivity_ViewBinding implements Unbinder {
  private SingleActivity target;

  @UiThread
  public SingleActivity_ViewBinding(SingleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SingleActivity_ViewBinding(SingleActivity target, View source) {
    this.target = target;

    target.mRcy = Utils.findRequiredViewAsType(source, R.id.mRcy, "field 'mRcy'", RecyclerView.class);
    target.mIvHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mIvHead'", ImageView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SingleActivity target = this.target;
    // Clearing target first means unbind works only once; a second call finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRcy = null;
    target.mIvHead = null;
    target.titleBar = null;
  }
}
