/*
 * Routes clicks on ll_my_error and ll_my_collect in an ErrorsDialog to its Onclick method through
 * debouncing listeners. No fields of the dialog are bound, so only these two views are held, so
 * that unbind can detach them.
 */
package com.velvanex.cloudclassroom.widget.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvanex.cloudclassroom.R;

public class ErrorsDialog_ViewBinding implements Unbinder {
    private ErrorsDialog target;

    private View view2131297010;
    private View view2131297008;

    @UiThread
    public ErrorsDialog_ViewBinding(ErrorsDialog target) {
        // The views are looked up in the window's decor view, so the dialog_errors content must
        // already be set, or findRequiredView throws.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ErrorsDialog_ViewBinding(final ErrorsDialog target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.ll_my_error, "method 'Onclick'");
        view2131297010 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.Onclick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_my_collect, "method 'Onclick'");
        view2131297008 = view;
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
        // With no target fields to clear, target is checked and nulled directly; the check makes a
        // second unbind throw instead of calling setOnClickListener on a null view field.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;


        view2131297010.setOnClickListener(null);
        view2131297010 = null;
        view2131297008.setOnClickListener(null);
        view2131297008 = null;
    }
}
