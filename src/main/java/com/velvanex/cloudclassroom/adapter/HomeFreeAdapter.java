/*
 * Fills one row of the vertical list used for sections flagged as free. It shows the title, a
 * remark, the enrolment count and the price. A state tag comes from the setmeal flag or the course
 * type, and the teacher's avatar is loaded into a circular image view.
 */
package com.velvanex.cloudclassroom.adapter;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvanex.cloudclassroom.R;
import com.velvanex.cloudclassroom.mvp.modle.home.HomeDynamicItemListBean;
import com.velvanex.cloudclassroom.support.GlideHelper;

import de.hdodenhof.circleimageview.CircleImageView;

public class HomeFreeAdapter extends BaseQuickAdapter<HomeDynamicItemListBean, BaseViewHolder> {
    public HomeFreeAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, @Nullable HomeDynamicItemListBean items) {
        TextView tv_state = helper.getView(R.id.tv_state);
        CircleImageView teacher_circle_iv = helper.getView(R.id.teach_civ);
        if (items.getCourse_name() != null) {
            helper.setText(R.id.tv_title, items.getCourse_name());
        }
        // A null remark is written as an empty string, so a recycled row never shows an earlier
        // item's remark.
        if (items.getRemark() != null) {
            helper.setText(R.id.tv_title_content, items.getRemark());
        } else {
            helper.setText(R.id.tv_title_content, "");
        }
        // The enrolment count is written straight into the text. For example, 120 becomes "120"
        // followed by the "people enrolled" suffix.
        helper.setText(R.id.tv_number, items.getBuy_number() + "人已报名");
        // A free flag of 0 shows the "free" label. Any other value shows the special price with a
        // yuan sign, so a special price of 99 gives "￥99".
        if (items.getFree() == 0) {
            helper.setText(R.id.tc_price, "免费");
        } else {
            helper.setText(R.id.tc_price, "￥" + items.getSpecial_price());
        }

        int type = items.getTypesId();

        if (items.getCourse_name() != null) {
            helper.setText(R.id.tv_title, items.getCourse_name());
        }

        // A non-zero setmeal wins over typesId. With setmeal 0, only typesId 1 or 2 set the state
        // text; other types clear tv_state.
        if (items.getSetmeal() == 0) {
            switch (type) {
                case 1:
                    // Type 1 uses the hot_live string resource and type 2 uses bunch_planting,
                    // both read through the adapter's context.
                    tv_state.setText(getContext().getResources().getString(R.string.hot_live));
                    break;
                case 2:
                    tv_state.setText(getContext().getResources().getString(R.string.bunch_planting));
                    break;
                default:
                    tv_state.setText("");
                    break;
            }
        } else {
            tv_state.setText(getContext().getResources().getString(R.string.set_meal));
        }
        // The avatar is requested on every bind whatever the state branch, so each row always asks
        // GlideHelper for the current teacher's image.
        GlideHelper.getInstance().displaImage(items.getTeacherImg(), teacher_circle_iv);

    }
}
