/*
 * Connects a DialogFragment to its layout: seven views are looked up and stored in the dialog's
 * @BindView fields. Clicks on ll_ok, ll_select_out and ll_un_select_out all go to the dialog's
 * single Onclick method, which tells them apart by view id. The three click views are also kept
 * here so that unbind can detach their listeners. unbind clears everything and throws if it is run
 * a second time.
 */
package com.velvanex.cloudclassroom.widget.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvanex.cloudclassroom.R;

public class DialogFragment_ViewBinding implements Unbinder {
    private DialogFragment target;

    private View view2131297022;
    private View view2131297090;
    private View view2131297142;

    @UiThread
    public DialogFragment_ViewBinding(DialogFragment target) {
        // Binds against the window's decor view, which must already contain the
        // dialog_order_coupon content; otherwise the first required lookup throws an
        // IllegalStateException naming the missing field.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DialogFragment_ViewBinding(final DialogFragment target, View source) {
        this.target = target;

        View view;
        target.mLlSelect = Utils.findRequiredViewAsType(source, R.id.ll_select, "field 'mLlSelect'", LinearLayout.class);
        target.mLLUnSelect = Utils.findRequiredViewAsType(source, R.id.view_un_select, "field 'mLLUnSelect'", LinearLayout.class);
        target.mRcy = Utils.findRequiredViewAsType(source, R.id.mRcySelect, "field 'mRcy'", RecyclerView.class);
        target.mUnRcy = Utils.findRequiredViewAsType(source, R.id.mRcyUnSelect, "field 'mUnRcy'", RecyclerView.class);
        target.mTvSelect = Utils.findRequiredViewAsType(source, R.id.tv_select, "field 'mTvSelect'", TextView.class);
        target.mTvUnSelect = Utils.findRequiredViewAsType(source, R.id.tv_un_select, "field 'mTvUnSelect'", TextView.class);
        // ll_ok is both a bound field and a click target, so it is found once and then cast to
        // LinearLayout for llOk.
        view = Utils.findRequiredView(source, R.id.ll_ok, "field 'llOk' and method 'Onclick'");
        target.llOk = Utils.castView(view, R.id.ll_ok, "field 'llOk'", LinearLayout.class);
        view2131297022 = view;
        // The debouncing listener drops a click that arrives before the previous one has finished
        // dispatching, so one tap cannot run Onclick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.Onclick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_select_out, "method 'Onclick'");
        view2131297090 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.Onclick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_un_select_out, "method 'Onclick'");
        view2131297142 = view;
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
        DialogFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a second unbind call fail at the check above, before it
        // touches views that were already released.
        this.target = null;

        target.mLlSelect = null;
        target.mLLUnSelect = null;
        target.mRcy = null;
        target.mUnRcy = null;
        target.mTvSelect = null;
        target.mTvUnSelect = null;
        target.llOk = null;

        view2131297022.setOnClickListener(null);
        view2131297022 = null;
        view2131297090.setOnClickListener(null);
        view2131297090 = null;
        view2131297142.setOnClickListener(null);
        view2131297142 = null;
    }
}
