/*
 * Connects WithdrawalScheduleActivity's five annotated fields to views found by id under a root
 * view, and unbind sets them back to null. No click listeners are attached here, so unbind has
 * only fields to clear.
 */
package com.velvanex.cloudclassroom.ui.activity.my.wallet.withdraw;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.velvanex.cloudclassroom.R;

public class WithdrawalScheduleActivity_ViewBinding implements Unbinder {
    private WithdrawalScheduleActivity target;

    @UiThread
    public WithdrawalScheduleActivity_ViewBinding(WithdrawalScheduleActivity target) {
        // With no root view given, lookups start from the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WithdrawalScheduleActivity_ViewBinding(WithdrawalScheduleActivity target, View source) {
        this.target = target;

        // Each lookup requires the view to exist and the declared type to match, and the quoted
        // description names the field in the error raised when it fails.
        target.mRcy = Utils.findRequiredViewAsType(source, R.id.mRcy, "field 'mRcy'", RecyclerView.class);
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
        target.mTvWithdrawNumber = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_number, "field 'mTvWithdrawNumber'", TextView.class);
        target.mTvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'mTvCreateTime'", TextView.class);
        target.mTvService = Utils.findRequiredViewAsType(source, R.id.tv_service, "field 'mTvService'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WithdrawalScheduleActivity target = this.target;
        // Calling unbind a second time fails here, because target was cleared the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRcy = null;
        target.titleBar = null;
        target.mTvWithdrawNumber = null;
        target.mTvCreateTime = null;
        target.mTvService = null;
    }
}
