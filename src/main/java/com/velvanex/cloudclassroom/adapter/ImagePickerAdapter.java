/*
 * Lists an add button and picked images as two item types, each with its own layout. The delete
 * icon is registered for child clicks, so the owner's child-click listener receives delete taps.
 */
package com.velvanex.cloudclassroom.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvanex.cloudclassroom.R;
import com.velvanex.cloudclassroom.mvp.modle.find.ImagePickerBean;
import com.velvanex.cloudclassroom.support.GlideHelper;

import java.util.List;

public class ImagePickerAdapter extends BaseMultiItemQuickAdapter<ImagePickerBean, BaseViewHolder> {

    public ImagePickerAdapter(List<ImagePickerBean> list) {
        super(list);
        // 0: add button, 1: picked image
        addItemType(0, R.layout.item_image_picker_add);
        addItemType(1, R.layout.item_image_picker_img);

        addChildClickViewIds(R.id.iv_del);
    }

    @Override
    protected void convert(BaseViewHolder helper, ImagePickerBean item) {
        // Type 0 needs no binding. For type 1, the image path is loaded only when gallery data is
        // non-null; otherwise R.mipmap.icon is shown.
        switch (helper.getItemViewType()) {
            case 0:
                break;
            case 1:
                if (item.getGalleryData() != null) {
                    GlideHelper.getInstance().displaImage(item.getImagePath(), (ImageView) helper.getView(R.id.iv_image), R.mipmap.icon);
                } else {
                    helper.setImageResource(R.id.iv_image, R.mipmap.icon);
                }
                break;
        }
    }
}
