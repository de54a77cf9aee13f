/*
 * Binds a JobRemindDialog to its layout: tv_content, tv_no and tv_go_set go into the dialog's
 * three TextView fields, and ll_left and ll_right clicks go to its Onclick method through
 * debouncing listeners. The two click views are kept here so that unbind can remove their
 * listeners; after unbind this binding cannot be used again.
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

public class JobRemindDialog_ViewBinding implements Unbinder {
    private JobRemindDialog target;

    private View view2131296981;
    private View view2131297066;

    @UiThread
    public JobRemindDialog_ViewBinding(JobRemindDialog target) {
        // Uses the window's decor view as the search root, so the dialog_job content must already
        // be in place; a missing id makes the lookup throw with the field or method named in its
        // message.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public JobRemindDialog_ViewBinding(final JobRemindDialog target, View source) {
        this.target = target;

        View view;
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.tvNo = Utils.findRequiredViewAsType(source, R.id.tv_no, "field 'tvNo'", TextView.class);
        target.tvGoSet = Utils.findRequiredViewAsType(source, R.id.tv_go_set, "field 'tvGoSet'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_left, "method 'Onclick'");
        view2131296981 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.Onclick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_right, "method 'Onclick'");
        view2131297066 = view;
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
        // A local copy is kept so the dialog's fields can still be nulled after this.target is
        // cleared.
        JobRemindDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvContent = null;
        target.tvNo = null;
        target.tvGoSet = null;

        view2131296981.setOnClickListener(null);
        view2131296981 = null;
        view2131297066.setOnClickListener(null);
        view2131297066 = null;
    }
}
