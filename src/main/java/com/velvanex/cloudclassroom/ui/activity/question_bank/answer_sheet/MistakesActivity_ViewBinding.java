/*
 * Connects MistakesActivity to its layout. The constructor looks up the list, title bar and bottom
 * bar, stores them in the activity's fields, and makes the submit view call onClickItem(View)
 * through a debouncing listener. unbind reverses this, clearing the fields and the click listener,
 * and throws if it is called a second time.
 */
package com.velvanex.cloudclassroom.ui.activity.question_bank.answer_sheet;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.velvanex.cloudclassroom.R;

public class MistakesActivity_ViewBinding implements Unbinder {
  private MistakesActivity target;

  private View tvSubmitView;

  @UiThread
  public MistakesActivity_ViewBinding(MistakesActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MistakesActivity_ViewBinding(final MistakesActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the field, if the id is missing or the view has the wrong type.
    target.mRcy = Utils.findRequiredViewAsType(source, R.id.mRcy, "field 'mRcy'", RecyclerView.class);
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    target.mLlBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'mLlBottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClickItem'");
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickItem(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MistakesActivity target = this.target;
    // target is set to null before the fields are cleared, so a second unbind finds null and
    // throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRcy = null;
    target.mTitleBar = null;
    target.mLlBottom = null;

    // Dropping the listener and the stored view means the button no longer keeps a reference to
    // the activity.
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
