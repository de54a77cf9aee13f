/*
 * Binds the question-more fragment's RecyclerView and SmartRefreshLayout from the inflated layout
 * into its fields, and nulls them again on unbind.
 */
package com.velvanex.cloudclassroom.ui.fragment.question_bank.more;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velvanex.cloudclassroom.R;

public class FragmentQuestionMore_ViewBinding implements Unbinder {
  private FragmentQuestionMore target;

  @UiThread
  public FragmentQuestionMore_ViewBinding(FragmentQuestionMore target, View source) {
    this.target = target;

    target.mRcy = Utils.findRequiredViewAsType(source, R.id.mRcy, "field 'mRcy'", RecyclerView.class);
    target.mSrl = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'mSrl'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentQuestionMore target = this.target;
    // Calling unbind a second time throws, because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRcy = null;
    target.mSrl = null;
  }
}
