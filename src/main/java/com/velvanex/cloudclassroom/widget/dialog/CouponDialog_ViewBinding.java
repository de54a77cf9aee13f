/*
 * Wires a CouponDialog to its layout: the tv_content text view goes into the dialog's tvContent
 * field, and clicks on ll_ok are routed to the dialog's Onclick method through a debouncing
 * listener. unbind reverses both steps and may run only once.
 */
package com.velvanex.cloudclassroom.widget.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvanex.cloudclassroom.R;

public class CouponDialog_ViewBinding implements Unbinder {
    private CouponDialog target;

    private View view2131297022;

    @UiThread
    public CouponDialog_ViewBinding(CouponDialog target) {
        // The one-argument form searches the window's decor view, so the dialog's content must
        // already be set, or the required lookups throw an IllegalStateException that names the
        // missing field or method.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CouponDialog_ViewBinding(final CouponDialog target, View source) {
        this.target = target;

        View view;
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_ok, "method 'Onclick'");
        view2131297022 = view;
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
        CouponDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvContent = null;

        view2131297022.setOnClickListener(null);
        view2131297022 = null;
    }
}
