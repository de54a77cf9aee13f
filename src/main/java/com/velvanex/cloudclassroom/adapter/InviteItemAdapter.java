/*
 * Shows a list of string rows whose tv_show detail is toggled by tapping the row. Toggles are
 * remembered by layout position in a set that outlives single binds, and every tap rebinds the
 * whole list.
 */
package com.velvanex.cloudclassroom.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvanex.cloudclassroom.R;

import java.util.HashSet;
import java.util.Set;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class InviteItemAdapter extends BaseQuickAdapter<String, BaseViewHolder> implements LoadMoreModule {

    /**
     * Starting visibility of each row's detail. Rows listed in toggledRows show the opposite.
     */
    private boolean isShoData = true;

    private final Set<Integer> toggledRows = new HashSet<>();

    public InviteItemAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, @Nullable String item) {

        LinearLayout ll_one_item = holder.getView(R.id.ll_one_item);

        TextView tv_show = holder.getView(R.id.tv_show);
        // Visible when isShoData differs from membership: with isShoData true, position 3 absent
        // gives VISIBLE, and once a tap adds 3 it gives GONE.
        tv_show.setVisibility(isShoData != toggledRows.contains(holder.getLayoutPosition()) ? View.VISIBLE : View.GONE);

        ll_one_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Read at tap time, not captured at bind time, so a row that moved since binding
                // toggles its current position.
                int position = holder.getLayoutPosition();
                // remove returns false when the position was absent, so one tap adds it and the
                // next removes it.
                if (!toggledRows.remove(position)) {
                    toggledRows.add(position);
                }
                tv_show.setVisibility(isShoData != toggledRows.contains(position) ? View.VISIBLE : View.GONE);

                notifyDataSetChanged();

            }
        });
    }
}
