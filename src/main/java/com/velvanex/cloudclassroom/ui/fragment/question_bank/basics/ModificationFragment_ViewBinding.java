/*
 * Connects ModificationFragment to its layout: the constructor looks up the list, placeholder and
 * time text by id and stores them in the fragment's fields, then sends clicks on the three layouts
 * to the fragment's onClick. The click views are kept in fields so unbind can detach their
 * listeners and drop every reference to the fragment.
 */
package com.velvanex.cloudclassroom.ui.fragment.question_bank.basics;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvanex.cloudclassroom.R;

public class ModificationFragment_ViewBinding implements Unbinder {
    private ModificationFragment target;

    private View view7f0902b7;
    private View view7f090275;
    private View view7f090298;

    @UiThread
    public ModificationFragment_ViewBinding(final ModificationFragment target, View source) {
        this.target = target;

        View view;
        // Required lookups fail at once if the id is missing from the layout, naming the field or
        // method in the message.
        target.mRcy = Utils.findRequiredViewAsType(source, R.id.mRcy, "field 'mRcy'", RecyclerView.class);
        target.mClPlaceholder = Utils.findRequiredViewAsType(source, R.id.cl_placeholder, "field 'mClPlaceholder'", ConstraintLayout.class);
        target.mTvExerciseTime = Utils.findRequiredViewAsType(source, R.id.tv_exercise_time, "field 'mTvExerciseTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_evaluating, "method 'onClick'");
        view7f0902b7 = view;
        // DebouncingOnClickListener ignores further clicks arriving right after one is handled, so
        // a quick double tap runs onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_all, "method 'onClick'");
        view7f090275 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_continue, "method 'onClick'");
        view7f090298 = view;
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
        ModificationFragment target = this.target;
        // A second unbind finds target null and throws, so bindings can only be cleared once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRcy = null;
        target.mClPlaceholder = null;
        target.mTvExerciseTime = null;

        // Each anonymous listener holds target, so removing them lets the fragment be collected
        // even if these views outlive it.
        view7f0902b7.setOnClickListener(null);
        view7f0902b7 = null;
        view7f090275.setOnClickListener(null);
        view7f090275 = null;
        view7f090298.setOnClickListener(null);
        view7f090298 = null;
    }
}
