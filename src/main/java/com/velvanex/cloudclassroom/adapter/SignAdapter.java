/*
 * Renders the sign-in task list, where each mission row shows a title, the reward as +N, a
 * description and a completion button. A status of 0 draws the yellow 去完成 ("go complete") state;
 * any other status draws the grey 已完成 ("completed") state with white text.
 */
package com.velvanex.cloudclassroom.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvanex.cloudclassroom.R;
import com.velvanex.cloudclassroom.mvp.modle.sign.ListsDataBean;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

//签到适配器
public class SignAdapter extends BaseQuickAdapter<ListsDataBean.missionList, BaseViewHolder> {
    public SignAdapter(int layoutResId) {
        super(layoutResId);
        // Registering ll_is_complete here makes every row's button report through the adapter's
        // child-click listener; without it, taps on the button reach no listener.
        addChildClickViewIds(R.id.ll_is_complete);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder baseViewHolder, @Nullable ListsDataBean.missionList list) {
        TextView tv_title = baseViewHolder.getView(R.id.tv_title);
        TextView tv_add_money = baseViewHolder.getView(R.id.tv_add_money);
        TextView tv_content_describe = baseViewHolder.getView(R.id.tv_content_describe);
        LinearLayout ll_is_complete = baseViewHolder.getView(R.id.ll_is_complete);
        TextView tv_is_accomplish = baseViewHolder.getView(R.id.tv_is_accomplish);
        if (list.getTitle() != null) {
            tv_title.setText(list.getTitle());
        }
        // The reward is concatenated after a plus sign, so 5 shows as +5. The title and
        // description, by contrast, are set only when non-null.
        tv_add_money.setText("+" + list.getReward());
        if (list.getDescription()!= null) {
            tv_content_describe.setText(list.getDescription());
        }

        if (list.getStatus() == 0) {
            ll_is_complete.setBackground(getContext().getResources().getDrawable(R.drawable.shape_color_f7bf0d));
            tv_is_accomplish.setTextColor(getContext().getResources().getColor(R.color.Color_F7BF0D));
            tv_is_accomplish.setText("去完成");
        } else {
            ll_is_complete.setBackground(getContext().getResources().getDrawable(R.drawable.shape_color_c8ced6));
            tv_is_accomplish.setTextColor(getContext().getResources().getColor(R.color.white));
            tv_is_accomplish.setText("已完成");
        }

    }
}
