/*
 * Binds FirstBootFragment's imageView field to the view with id iv_item_first_boot inside a given
 * root view, and clears that field again on unbind.
 */
package com.velvanex.cloudclassroom.ui.fragment.start;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvanex.cloudclassroom.R;

public class FirstBootFragment_ViewBinding implements Unbinder {
    private FirstBootFragment target;

    @UiThread
    public FirstBootFragment_ViewBinding(FirstBootFragment target, View source) {
        this.target = target;

        // Throws if source has no view with this id or if that view is not an ImageView.
        target.imageView = Utils.findRequiredViewAsType(source, R.id.iv_item_first_boot, "field 'imageView'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FirstBootFragment target = this.target;
        // Unbinding works only once, because target is nulled below and a second call reaches this
        // throw.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.imageView = null;
    }
}
