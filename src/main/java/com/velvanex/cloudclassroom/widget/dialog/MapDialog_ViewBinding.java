/*
 * Routes clicks on a MapDialog's three option views, tv_baidu, tv_gaode and tv_cancel, to its
 * Onclick method. The dialog has no bound fields, so this class only holds the three views, so
 * that unbind can detach their listeners.
 */
package com.velvanex.cloudclassroom.widget.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvanex.cloudclassroom.R;

public class MapDialog_ViewBinding implements Unbinder {
    private MapDialog target;

    private View view2131297804;
    private View view2131297890;
    private View view2131297817;

    @UiThread
    public MapDialog_ViewBinding(MapDialog target) {
        // Searches the window's decor view, which must already hold the dialog_map_select content;
        // otherwise the tv_baidu lookup throws an IllegalStateException.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MapDialog_ViewBinding(final MapDialog target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_baidu, "method 'Onclick'");
        view2131297804 = view;
        // Each view gets its own debouncing listener instance, and all of them call the same
        // Onclick, which branches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.Onclick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_gaode, "method 'Onclick'");
        view2131297890 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.Onclick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'Onclick'");
        view2131297817 = view;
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
        // Nulling target before the listeners are detached makes any later unbind call throw here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;


        view2131297804.setOnClickListener(null);
        view2131297804 = null;
        view2131297890.setOnClickListener(null);
        view2131297890 = null;
        view2131297817.setOnClickListener(null);
        view2131297817 = null;
    }
}
