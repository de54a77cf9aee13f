/*
 * Connects WithdrawalRecordActivity's annotated fields to views found by id under a root view, and
 * sends clicks on the year-select row to the activity's onclickItem. unbind reverses this by
 * clearing the fields and removing the listener. unbind may run only once.
 */
package com.velvanex.cloudclassroom.ui.activity.my.wallet.withdraw;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.velvanex.cloudclassroom.R;

public class WithdrawalRecordActivity_ViewBinding implements Unbinder {
    private WithdrawalRecordActivity target;

    /**
     * Kept so that unbind can remove the click listener it set.
     */
    private View llYearSelectView;

    @UiThread
    public WithdrawalRecordActivity_ViewBinding(WithdrawalRecordActivity target) {
        // With no root view given, lookups start from the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WithdrawalRecordActivity_ViewBinding(final WithdrawalRecordActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup requires the view to exist, and the quoted description names the field or
        // method in the error raised when it is missing.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
        target.mRcy = Utils.findRequiredViewAsType(source, R.id.mRcy, "field 'mRcy'", RecyclerView.class);
        target.mViewCentenr = Utils.findRequiredView(source, R.id.view_center, "field 'mViewCentenr'");
        target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mTvRight'", TextView.class);
        target.tvYearMonth = Utils.findRequiredViewAsType(source, R.id.tv_year_month, "field 'tvYearMonth'", TextView.class);
        target.mTvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'mTvLeft'", TextView.class);
        target.mSrl = Utils.findRequiredViewAsType(source, R.id.mSrl, "field 'mSrl'", SwipeRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_year_select, "method 'onclickItem'");
        llYearSelectView = view;
        // The debouncing listener ignores rapid repeated taps, so a double tap does not open two
        // pickers.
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
        WithdrawalRecordActivity target = this.target;
        // A second call fails here, because the first call has already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.mRcy = null;
        target.mViewCentenr = null;
        target.mTvRight = null;
        target.tvYearMonth = null;
        target.mTvLeft = null;
        target.mSrl = null;

        // The listener is removed before the reference is dropped, so the row no longer calls back
        // into the activity.
        llYearSelectView.setOnClickListener(null);
        llYearSelectView = null;
    }
}
