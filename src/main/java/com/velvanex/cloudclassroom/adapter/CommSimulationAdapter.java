/*
 * Binds one mock-exam paper per row with its remark, its time, an optional video button and a
 * status button. The row count passed to the constructor decides which row hides its divider. The
 * status button's two views are kept in fields while a row binds, and setBg and setBgUn style
 * whatever views those fields hold. They therefore apply to the row bound most recently and must
 * follow the field assignments in convert.
 */
package com.velvanex.cloudclassroom.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvanex.cloudclassroom.R;
import com.velvanex.cloudclassroom.mvp.modle.sat.mocklist.MockListBean;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class CommSimulationAdapter extends BaseQuickAdapter<MockListBean.paperList, BaseViewHolder> {

    /**
     * Set in convert for each bound row, and null until the first row is bound.
     */
    private LinearLayout mLlIsShow;
    private TextView mTvIsShow;
    private int allSize = 0;

    public CommSimulationAdapter(int layoutResId, int size) {
        super(layoutResId);
        allSize = size;
        addChildClickViewIds(R.id.ll_video);
        addChildClickViewIds(R.id.ll_is_show);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, @Nullable MockListBean.paperList item) {
        helper.setText(R.id.tv_title, item.getRemark());
        helper.setText(R.id.tv_time, item.getMockTime());
        LinearLayout llVideo = helper.getView(R.id.ll_video);
        TextView tvVideo = helper.getView(R.id.tv_video);
        mLlIsShow = helper.getView(R.id.ll_is_show);
        mTvIsShow = helper.getView(R.id.tv_is_show);

        // Hides the divider under the last row, e.g. size 5 hides it at position 4; other rows
        // show it.
        if ((allSize - 1) == helper.getAdapterPosition()) {
            helper.setVisible(R.id.view_level, false);
        } else {
            helper.setVisible(R.id.view_level, true);
        }

        // A paper with a linked course shows a green video button; without one the button is
        // hidden and reset to the grey style.
        if (item.getCourse() != null) {
            llVideo.setVisibility(View.VISIBLE);
            llVideo.setBackgroundResource(R.drawable.shape_practice_is_show);
            tvVideo.setTextColor(getContext().getResources().getColor(R.color.appGreen));
        } else {
            llVideo.setVisibility(View.GONE);
            llVideo.setBackgroundResource(R.drawable.shape_practice_video);
            tvVideo.setTextColor(getContext().getResources().getColor(R.color.Color_A0A0A0));
        }

        // An existing record makes the button show the view-results text, whatever the status.
        // Otherwise status 0, 1 or 2 picks the text, and any other status value sets none.
        if (item.getPaperRecord()!=null){
            mTvIsShow.setText(getContext().getResources().getString(R.string.lookResult));
        }else {
            switch (item.getMockStatus()){
                case 0:
                    mTvIsShow.setText(getContext().getResources().getString(R.string.new_start));
                    break;
                case 1:
                    mTvIsShow.setText(getContext().getResources().getString(R.string.underway));
                    break;
                case 2:
                    mTvIsShow.setText(getContext().getResources().getString(R.string.makeup));
                    break;
            }
        }

        // Styling depends on status alone: status 0 is grey and every other value is green, even
        // when a record has changed the text.
        if (item.getMockStatus() == 0) {
            setBgUn();
        } else {
            setBg();
        }
    }

    private void setBg() {
        mLlIsShow.setBackgroundResource(R.drawable.shape_practice_is_show);
        mTvIsShow.setTextColor(getContext().getResources().getColor(R.color.appGreen));
    }

    public void setBgUn() {
        mLlIsShow.setBackgroundResource(R.drawable.shape_practice_video);
        mTvIsShow.setTextColor(getContext().getResources().getColor(R.color.Color_A0A0A0));
    }
}
