/*
 * Binds the title bar, order list and refresh layout of OrderListActivityNew to its fields, and
 * nulls them again in unbind. None of these views gets a click listener, so unbinding only clears
 * fields.
 */
package com.velvanex.cloudclassroom.ui.activity.order;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velvanex.cloudclassroom.R;

public class OrderListActivityNew_ViewBinding implements Unbinder {
    private OrderListActivityNew target;

    @UiThread
    public OrderListActivityNew_ViewBinding(OrderListActivityNew activity) {
        // Searches the window's decor view, so the content layout must already be set when this
        // runs.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public OrderListActivityNew_ViewBinding(OrderListActivityNew target, View source) {
        this.target = target;

        target.title_bar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'title_bar'", TitleBar.class);
        target.mRcy = Utils.findRequiredViewAsType(source, R.id.mRcy, "field 'mRcy'", RecyclerView.class);
        target.srl = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'srl'", SmartRefreshLayout.class);

    }

    @CallSuper
    @Override
    public void unbind() {
        OrderListActivityNew target = this.target;
        // A second unbind throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title_bar = null;
        target.mRcy = null;
        target.srl = null;
    }
}
