/*
 * Connects SelectShoolActivity to its layout for ButterKnife. The constructor looks up the five
 * annotated views under the given root, which is the window's decor view by default. It stores
 * them in the activity's fields and attaches debounced click listeners that route taps on the
 * search field and the clear icon to onCliclk. unbind reverses this by nulling those fields and
 * detaching both listeners.
 */
package com.velvanex.cloudclassroom.ui.activity.cut;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.velvanex.cloudclassroom.R;

public class SelectShoolActivity_ViewBinding implements Unbinder {
  private SelectShoolActivity target;

  /**
   * Kept so unbind can detach the listener from the same view it was set on.
   */
  private View evTestSearchView;

  private View ivDeleteView;

  @UiThread
  public SelectShoolActivity_ViewBinding(SelectShoolActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectShoolActivity_ViewBinding(final SelectShoolActivity target, View source) {
    this.target = target;

    View view;
    target.mLefetRcy = Utils.findRequiredViewAsType(source, R.id.mRcyLefet, "field 'mLefetRcy'", RecyclerView.class);
    target.mRcyRight = Utils.findRequiredViewAsType(source, R.id.mRcyRight, "field 'mRcyRight'", RecyclerView.class);
    target.title_bar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'title_bar'", TitleBar.class);
    // The search field carries both a field binding and a click handler, so it is looked up as a
    // plain View and cast afterwards.
    view = Utils.findRequiredView(source, R.id.ev_test_search, "field 'mEvTestSearch' and method 'onCliclk'");
    target.mEvTestSearch = Utils.castView(view, R.id.ev_test_search, "field 'mEvTestSearch'", EditText.class);
    evTestSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCliclk(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'mIvDelete' and method 'onCliclk'");
    target.mIvDelete = Utils.castView(view, R.id.iv_delete, "field 'mIvDelete'", ImageView.class);
    ivDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCliclk(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectShoolActivity target = this.target;
    // A second unbind call throws, because target is cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLefetRcy = null;
    target.mRcyRight = null;
    target.title_bar = null;
    target.mEvTestSearch = null;
    target.mIvDelete = null;

    // Clearing the listeners drops the anonymous classes' references to the activity.
    evTestSearchView.setOnClickListener(null);
    evTestSearchView = null;
    ivDeleteView.setOnClickListener(null);
    ivDeleteView = null;
  }
}
