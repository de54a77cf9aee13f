/*
 * ButterKnife binding for PlayVideoActivity. The constructor finds two required views by id in the
 * given root view (the window's decor view by default) and stores them in the activity's fields.
 * unbind clears those fields and can succeed only once.
 */
package com.velvanex.cloudclassroom.ui.activity.play;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jiancaimao.play.PlayView;
import com.velvanex.cloudclassroom.R;

public class PlayVideoActivity_ViewBinding implements Unbinder {
  private PlayVideoActivity target;

  @UiThread
  public PlayVideoActivity_ViewBinding(PlayVideoActivity target) {
    // Uses the whole window as the search root, so the views must already be inflated before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlayVideoActivity_ViewBinding(PlayVideoActivity target, View source) {
    this.target = target;

    target.playView = Utils.findRequiredViewAsType(source, R.id.play_view, "field 'playView'", PlayView.class);
    target.llDowloadPlay = Utils.findRequiredViewAsType(source, R.id.ll_dowload_play, "field 'llDowloadPlay'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlayVideoActivity target = this.target;
    // A second unbind call fails here because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.playView = null;
    target.llDowloadPlay = null;
  }
}
