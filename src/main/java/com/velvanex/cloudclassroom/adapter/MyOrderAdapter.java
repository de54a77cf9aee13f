/*
 * Fills one order row with the course name, remark, round-cornered thumbnail, price and a
 * course-type label. LoadMoreModule lets the list add further pages of orders.
 */
package com.velvanex.cloudclassroom.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvanex.cloudclassroom.R;
import com.velvanex.cloudclassroom.mvp.modle.order.MyOrderBean;
import com.velvanex.cloudclassroom.support.GlideHelper;

public class MyOrderAdapter extends BaseQuickAdapter<MyOrderBean, BaseViewHolder> implements LoadMoreModule {
    public MyOrderAdapter(int layoutResId){
        super(layoutResId);
    }
    @Override
    protected void convert(BaseViewHolder helper, MyOrderBean item) {
        //状态
        TextView tv_state = helper.getView(R.id.tv_state);
        int typesId = item.getTypesId();
        //标题
        helper.setText(R.id.tv_title,item.getCourse_name());
        helper.setText(R.id.tv_title_content,item.getRemark());
        //头像
        ImageView iv_head = helper.getView(R.id.iv_head);

        RelativeLayout rl_kao_yan = helper.getView(R.id.rl_kao_yan);
        TextView tc_price = helper.getView(R.id.tc_price);
        // Only the exact string "0.00" shows the free label. Any other value, e.g. "19.90", is
        // shown after the currency string from resources.
        if(item.getPay_price().equals("0.00")){
            tc_price.setText("免费");

        }else {
            tc_price.setText(getContext().getResources().getString(R.string.chy)+ item.getPay_price());
        }

        GlideHelper.getInstance().displaImageCircular(item.getMin_thumb(), iv_head, 20, R.drawable.ic_zhanwei_error, R.drawable.ic_zhanwei_error);

        if (item.getCourse_name() != null) {
            helper.setText(R.id.tv_title,item.getCourse_name());
        }
        // When setmeal is 0, the label depends on typesId: 1 uses hot_live, 2 uses bunch_planting,
        // and anything else clears it. Any non-zero setmeal shows set_meal instead.
        if (item.getSetmeal() == 0) {
            if (typesId == 1) {
                tv_state.setText(getContext().getResources().getString(R.string.hot_live));

            } else if (typesId == 2) {
                tv_state.setText(getContext().getResources().getString(R.string.bunch_planting));
            } else {
                tv_state.setText("");
            }
        } else {
            tv_state.setText(getContext().getResources().getString(R.string.set_meal));
        }
    }

}
