/*
 * Connects OpenClassActivity to its layout. The constructor looks up each required view by id in
 * the source view, casts it and stores it in the activity's field. It also wires rl_cover and
 * ll_left to onclickItem through debouncing listeners. unbind reverses all of this once.
 */
package com.velvanex.cloudclassroom.ui.activity.open;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jiancaimao.play.PlayView;
import com.velvanex.cloudclassroom.R;

public class OpenClassActivity_ViewBinding implements Unbinder {
  private OpenClassActivity target;

  private View rlCoverView;
  private View llLeftView;

  @UiThread
  public OpenClassActivity_ViewBinding(OpenClassActivity target) {
    // Uses the window's decor view as the source, so the layout must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OpenClassActivity_ViewBinding(final OpenClassActivity target, View source) {
    this.target = target;

    View view;
    target.mRlPlay = Utils.findRequiredViewAsType(source, R.id.rl_play, "field 'mRlPlay'", RelativeLayout.class);
    target.mPlay = Utils.findRequiredViewAsType(source, R.id.play, "field 'mPlay'", PlayView.class);
    target.mRcy = Utils.findRequiredViewAsType(source, R.id.mRcy, "field 'mRcy'", RecyclerView.class);
    // rl_cover is both a field and a click target, so it is found once and then cast; the
    // description string names both for the error message.
    view = Utils.findRequiredView(source, R.id.rl_cover, "field 'mRlCover' and method 'onclickItem'");
    target.mRlCover = Utils.castView(view, R.id.rl_cover, "field 'mRlCover'", RelativeLayout.class);
    // The clickable views are kept so that unbind can detach their listeners.
    rlCoverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclickItem(p0);
      }
    });
    target.mLlTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'mLlTop'", LinearLayout.class);
    target.mRlNavigation = Utils.findRequiredViewAsType(source, R.id.rl_navigation, "field 'mRlNavigation'", RelativeLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.ivCoverBg = Utils.findRequiredViewAsType(source, R.id.iv_cover_bg, "field 'ivCoverBg'", ImageView.class);
    target.mIvPlayTwo = Utils.findRequiredViewAsType(source, R.id.iv_play_two, "field 'mIvPlayTwo'", ImageView.class);
    // ll_left only gets a click listener and is not stored in any activity field.
    view = Utils.findRequiredView(source, R.id.ll_left, "method 'onclickItem'");
    llLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclickItem(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OpenClassActivity target = this.target;
    // Clearing target first makes the binding single-use: a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlPlay = null;
    target.mPlay = null;
    target.mRcy = null;
    target.mRlCover = null;
    target.mLlTop = null;
    target.mRlNavigation = null;
    target.mTvTitle = null;
    target.ivCoverBg = null;
    target.mIvPlayTwo = null;

    // Removing the listeners drops their captured references to the activity.
    rlCoverView.setOnClickListener(null);
    rlCoverView = null;
    llLeftView.setOnClickListener(null);
    llLeftView = null;
  }
}
