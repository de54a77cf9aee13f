/*
 * Binds one quick-navigation tag to a grid cell: the icon is loaded through GlideHelper and the
 * name goes into the text view.
 */
package com.velvanex.cloudclassroom.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvanex.cloudclassroom.R;
import com.velvanex.cloudclassroom.mvp.modle.home.FastNavTagsBean;
import com.velvanex.cloudclassroom.support.GlideHelper;

public class HomeFragmentNavigationAdapter extends BaseQuickAdapter<FastNavTagsBean,BaseViewHolder> {
    public HomeFragmentNavigationAdapter(int gridViewName) {
        super(gridViewName);
    }

    @Override
    protected void convert(BaseViewHolder helper, FastNavTagsBean items) {
        ImageView iv=helper.getView(R.id.iv_login);
        TextView tv_c=helper.getView(R.id.tv_content);
        // A null icon or a null name leaves that view unchanged, so a recycled cell keeps the icon
        // or text from its previous item.
        if (items.getIcon()!=null) {
            GlideHelper.getInstance().displaImage(items.getIcon(),iv);
        }
        if (items.getName()!=null) {
            tv_c.setText(items.getName());
        }
    }
}
