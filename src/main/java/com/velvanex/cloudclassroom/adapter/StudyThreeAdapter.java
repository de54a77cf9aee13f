/*
 * Holds a list of strings but uses none of their text; each row only has its ImaginaryLineView
 * recoloured.
 */
package com.velvanex.cloudclassroom.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvanex.cloudclassroom.R;
import com.velvanex.cloudclassroom.widget.ImaginaryLineView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class StudyThreeAdapter extends BaseQuickAdapter<String, BaseViewHolder>  {
    public StudyThreeAdapter(int layoutResId) {
        super(layoutResId);

    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, @Nullable String shopFlowInList) {
        ImaginaryLineView ila = helper.getView(R.id.il);
        // On every bind this passes the Color_85D4C2 colour, 1 and null to setLineAttribute, so
        // every row's line gets the same settings.
        ila.setLineAttribute( getContext().getResources().getColor(R.color.Color_85D4C2),1, null);


    }
}
