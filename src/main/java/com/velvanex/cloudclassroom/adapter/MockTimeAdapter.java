/*
 * String list adapter whose convert writes nothing, so every row shows its layout unchanged
 * whatever string it holds.
 */
package com.velvanex.cloudclassroom.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class MockTimeAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public MockTimeAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, @Nullable String item) {
    }
}
