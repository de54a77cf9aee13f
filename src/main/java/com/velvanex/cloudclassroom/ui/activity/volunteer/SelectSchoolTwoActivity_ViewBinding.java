/*
 * Wires SelectSchoolTwoActivity's views by ID. Six fields get their views, four views route taps
 * to the activity's onClick, and unbind() clears the fields and detaches the listeners. A missing
 * or wrongly typed view makes the constructor throw, so the layout and the activity's fields must
 * agree.
 */
package com.velvanex.cloudclassroom.ui.activity.volunteer;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velvanex.cloudclassroom.R;

/**
 * Binds the annotated fields and click handler of SelectSchoolTwoActivity to views under the
 * window's decor view, so the content view must be set first; unbind() undoes the bindings, and
 * only once.
 */
public class SelectSchoolTwoActivity_ViewBinding implements Unbinder {
  private SelectSchoolTwoActivity target;

  /**
   * Views given click listeners, kept only so unbind() can remove them; ll_select_region is also
   * stored as a field.
   */
  private View llSelectNatureView;
  private View llSelectRegionView;
  private View llSelectAcademyView;
  private View llSearchView;

  @UiThread
  public SelectSchoolTwoActivity_ViewBinding(SelectSchoolTwoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectSchoolTwoActivity_ViewBinding(final SelectSchoolTwoActivity target, View source) {
    this.target = target;

    // Reused for each clickable view in turn before that view is stored in its own member.
    View view;
    target.llView = Utils.findRequiredViewAsType(source, R.id.ll_view, "field 'llView'", LinearLayout.class);
    target.mEvTestSearch = Utils.findRequiredViewAsType(source, R.id.ev_test_search, "field 'mEvTestSearch'", EditText.class);
    target.mRcy = Utils.findRequiredViewAsType(source, R.id.mRcy, "field 'mRcy'", RecyclerView.class);
    target.mSrl = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'mSrl'", SmartRefreshLayout.class);
    // Throws an IllegalStateException carrying this description when the ID isn't found; castView
    // then checks the type, so the region row is both a field and a tap target.
    view = Utils.findRequiredView(source, R.id.ll_select_region, "field 'mLlSelectRegion' and method 'onClick'");
    target.mLlSelectRegion = Utils.castView(view, R.id.ll_select_region, "field 'mLlSelectRegion'", LinearLayout.class);
    llSelectRegionView = view;
    // Butter Knife's debouncing listener drops a click that arrives before the previous one's
    // re-enable has run on the main thread, so a double tap within one frame reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvAcademyNumber = Utils.findRequiredViewAsType(source, R.id.tv_academy_number, "field 'mTvAcademyNumber'", TextView.class);
    // Method-only binding: the view isn't stored on the activity, only here for unbind().
    view = Utils.findRequiredView(source, R.id.ll_select_nature, "method 'onClick'");
    llSelectNatureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_select_academy, "method 'onClick'");
    llSelectAcademyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_search, "method 'onClick'");
    llSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectSchoolTwoActivity target = this.target;
    // A second unbind() throws; target is cleared before any other work so that check holds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llView = null;
    target.mEvTestSearch = null;
    target.mRcy = null;
    target.mSrl = null;
    target.mLlSelectRegion = null;
    target.mTvAcademyNumber = null;

    // The anonymous listeners capture the activity, so detaching them stops these views from
    // keeping it reachable.
    llSelectNatureView.setOnClickListener(null);
    llSelectNatureView = null;
    llSelectRegionView.setOnClickListener(null);
    llSelectRegionView = null;
    llSelectAcademyView.setOnClickListener(null);
    llSelectAcademyView = null;
    llSearchView.setOnClickListener(null);
    llSearchView = null;
  }
}
