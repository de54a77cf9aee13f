package com.velvanex.cloudclassroom.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvanex.cloudclassroom.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Each string item only gets a click toggle; the item text itself is never shown.
 */
public class InviteItemAdapter extends BaseQuickAdapter<String, BaseViewHolder> implements LoadMoreModule {

    /**
     * This is one flag for the whole adapter, not one per row. Any row's click flips it.
     */
    private boolean isShoData = true;

    public InviteItemAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, @Nullable String item) {

        LinearLayout ll_one_item = holder.getView(R.id.ll_one_item);

        TextView tv_show = holder.getView(R.id.tv_show);

        // A new listener is attached on every bind, replacing the one from the row's last use.
        ll_one_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (isShoData) {
                    tv_show.setVisibility(View.GONE);
                    isShoData = false;
                } else {
                    isShoData = true;
                    tv_show.setVisibility(View.VISIBLE);
                }

                // This rebinds every visible row, not just the clicked one.
                notifyDataSetChanged();

            }
        });
    }
}
