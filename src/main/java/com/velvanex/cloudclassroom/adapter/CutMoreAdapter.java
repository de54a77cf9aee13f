/*
 * Shows one group's subjects as selectable cells. The highlight comes from each subject's
 * isOnclickItem flag, not from mId. A tap first calls the registered OnclickItme with the
 * subject's id, name and group, then calls CutActivity.setSelectPositon with the group position
 * and the cell position.
 */
package com.velvanex.cloudclassroom.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvanex.cloudclassroom.R;
import com.velvanex.cloudclassroom.mvp.modle.home.HomeSubject;
import com.velvanex.cloudclassroom.ui.activity.cut.CutActivity;
import com.velvanex.cloudclassroom.utils.LogUtil;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class CutMoreAdapter extends BaseQuickAdapter<HomeSubject, BaseViewHolder> {


    private OnclickItme onclickItme;
    /**
     * -1 until setBgColor stores a picked id; in this class it is only written to the log.
     */
    private int mId = -1;//二级id
    /**
     * Position of the owning group in the parent list, set at construction or through setPosition
     * and sent to CutActivity on each tap.
     */
    private int mPosition;//一级
    /**
     * Must be a CutActivity, because the tap handler casts it to one.
     */
    private Context context;

    public CutMoreAdapter(int layoutResId, Context applicationContext, int adapterPosition) {
        super(layoutResId);
        this.context = applicationContext;
        mPosition = adapterPosition;
    }


    public void getOnclickItems(OnclickItme onclickItems) {
        this.onclickItme = onclickItems;
    }

    public void setPosition(int position) {
        this.mPosition = position;
    }

    public void setBgColor(int id) {
        mId = id;
    }

    @Override
    protected void convert(@NotNull BaseViewHolder baseViewHolder, @Nullable HomeSubject item) {
        LinearLayout mLlSon = baseViewHolder.getView(R.id.ll_sub);
        // The tag keeps the cell's position from bind time, and the click handler reads it back as
        // the second argument to setSelectPositon.
        mLlSon.setTag(baseViewHolder.getAdapterPosition());
        LogUtil.i("点击切换的Id" + mId);
        if (item.isOnclickItem()) {
            baseViewHolder.setBackgroundResource(R.id.ll_sub, R.drawable.shape_select_subject_ok);
        } else {
            baseViewHolder.setBackgroundResource(R.id.ll_sub, R.drawable.shape_select_subject_un);
        }
        baseViewHolder.setText(R.id.tv_name, item.getName());
        mLlSon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int layoutPosition = baseViewHolder.getLayoutPosition();//二级列表position
                LogUtil.i("点击的position父类:" + mPosition);
                // The parent callback must be set through getOnclickItems before any tap. It runs
                // first, and the activity is told afterwards.
                onclickItme.getdataSecon(item.getId(), item.getName(), item.getItemGroup());
                ((CutActivity) context).setSelectPositon(mPosition, (int) v.getTag());
            }
        });

    }

    public interface OnclickItme {
        void getdataSecon(int id, String name, int itemGroup);
    }


}
