/*
 * Binds each PolymersListBean into a list row: the row container gets a shadow background, a
 * FlexibleRichTextView shows the content, and a text view shows the source. When the item carries
 * a non-empty image list, the content is prefixed with the marker [图片]. BaseQuickAdapter calls
 * convert for every bound row, so every branch writes both views and a recycled row cannot keep
 * the previous item's text.
 */
package com.velvanex.cloudclassroom.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.daquexian.flexiblerichtextview.FlexibleRichTextView;
import com.velvanex.cloudclassroom.R;
import com.velvanex.cloudclassroom.mvp.modle.polymers.PolymersListBean;
import com.velvanex.cloudclassroom.utils.Utils;
import com.velvanex.cloudclassroom.widget.shadow.ShadowDrawable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class PolymersListAdapter extends BaseQuickAdapter<PolymersListBean, BaseViewHolder> {


    public PolymersListAdapter(int layoutResId) {
        super(layoutResId);


    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, @Nullable PolymersListBean item) {
        // The shadow is rebuilt on every bind because recycled views come back through convert.
        // Two of the sizes are Utils.dipTopx of 15 and 6, and the last two arguments are 0.
        ShadowDrawable.setShadowDrawable((RelativeLayout) helper.getView(R.id.rl),
                Color.parseColor("#FFFFFFFF"),
                Utils.dipTopx(getContext(),15),
                Color.parseColor("#1C2C318C"),
                Utils.dipTopx(getContext(),6),
                0,
                0);
        FlexibleRichTextView mathTitle = helper.getView(R.id.math_title);
        TextView title =helper.getView(R.id.tv_source);
        // A non-null, non-empty image list adds the [图片] marker in front of the content. Each of
        // the three branches calls setParameterSearch after setText, so the view is handled the
        // same way whatever text it gets.
        if (item.getImage() != null&&!item.getImage().isEmpty()) {

            mathTitle.setText("[图片]"+item.getContent());
            mathTitle.setParameterSearch();

        } else {
            if (!TextUtils.isEmpty(item.getContent())) {
                mathTitle.setText(item.getContent());
                mathTitle.setParameterSearch();

            } else {
                // Null or empty content writes an empty string instead of skipping the call, so a
                // reused row does not show the old item's text.
                mathTitle.setText("");
                mathTitle.setParameterSearch();
            }

        }
        // The source line is written when the source is non-empty and cleared otherwise.
        if (!TextUtils.isEmpty(item.getSource())) {
            title.setText(item.getSource());
        } else {
            title.setText("");
        }

    }
}
