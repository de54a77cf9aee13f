/*
 * Wires WriteNotesActivity's bound fields and its Onclick handler to views in the layout. The
 * constructor looks up each required view by id and fills the six view fields. It also gives each
 * of the eight clickable views a DebouncingOnClickListener that forwards to Onclick. The view7f…
 * fields keep those eight views so unbind can detach their listeners. unbind clears the fields and
 * listeners and may run only once.
 */
package com.velvanex.cloudclassroom.ui.activity.oursedetails.study_details;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvanex.cloudclassroom.R;
import com.velvanex.cloudclassroom.widget.PaletteView;

public class WriteNotesActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here to tell that the bindings are
   * already cleared.
   */
  private WriteNotesActivity target;

  /**
   * Each of the eight view fields holds one clickable view, such as this one for the eraser, so
   * unbind can remove its listener.
   */
  private View view7f0800c9;

  private View view7f080483;

  private View view7f08054b;

  private View view7f080264;

  private View view7f08027c;

  private View view7f0800c1;

  private View view7f0800dd;

  private View view7f080467;

  @UiThread
  public WriteNotesActivity_ViewBinding(WriteNotesActivity target) {
    // Searches the whole window through the decor view, so the activity's layout must already be
    // set; findRequiredView fails on any id it cannot find.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WriteNotesActivity_ViewBinding(final WriteNotesActivity target, View source) {
    this.target = target;

    View view;
    target.mBgIv = Utils.findRequiredViewAsType(source, R.id.bg_iv, "field 'mBgIv'", ImageView.class);
    target.mPaletteView = Utils.findRequiredViewAsType(source, R.id.palette, "field 'mPaletteView'", PaletteView.class);
    // Eraser, pen, redo and undo are both fields and click targets, so each is found once, cast to
    // ImageView, stored in the activity and given a listener; the description string is what an
    // error names if the view is missing.
    view = Utils.findRequiredView(source, R.id.eraser, "field 'mEraserView' and method 'Onclick'");
    target.mEraserView = Utils.castView(view, R.id.eraser, "field 'mEraserView'", ImageView.class);
    view7f0800c9 = view;
    // DebouncingOnClickListener drops a click that arrives right after another, so quick repeated
    // taps do not each reach Onclick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pen, "field 'mPenView' and method 'Onclick'");
    target.mPenView = Utils.castView(view, R.id.pen, "field 'mPenView'", ImageView.class);
    view7f080483 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.redo, "field 'mRedoView' and method 'Onclick'");
    target.mRedoView = Utils.castView(view, R.id.redo, "field 'mRedoView'", ImageView.class);
    view7f08054b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.undo, "field 'mUndoView' and method 'Onclick'");
    target.mUndoView = Utils.castView(view, R.id.undo, "field 'mUndoView'", ImageView.class);
    view7f080264 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    // Back, save, clear and add-text have no field in the activity; only their reference is kept
    // here, for unbind.
    view = Utils.findRequiredView(source, R.id.ll_left, "method 'Onclick'");
    view7f08027c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_save, "method 'Onclick'");
    view7f0800c1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.clear, "method 'Onclick'");
    view7f0800dd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_add_text, "method 'Onclick'");
    view7f080467 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WriteNotesActivity target = this.target;
    // Because target is set to null right after this check, a second unbind call always throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields drops its references to the layout's views once the bindings
    // are released.
    target.mBgIv = null;
    target.mPaletteView = null;
    target.mEraserView = null;
    target.mPenView = null;
    target.mRedoView = null;
    target.mUndoView = null;

    // Removing each listener drops the view's reference to the listener, which holds the activity
    // as target.
    view7f0800c9.setOnClickListener(null);
    view7f0800c9 = null;
    view7f080483.setOnClickListener(null);
    view7f080483 = null;
    view7f08054b.setOnClickListener(null);
    view7f08054b = null;
    view7f080264.setOnClickListener(null);
    view7f080264 = null;
    view7f08027c.setOnClickListener(null);
    view7f08027c = null;
    view7f0800c1.setOnClickListener(null);
    view7f0800c1 = null;
    view7f0800dd.setOnClickListener(null);
    view7f0800dd = null;
    view7f080467.setOnClickListener(null);
    view7f080467 = null;
  }
}
