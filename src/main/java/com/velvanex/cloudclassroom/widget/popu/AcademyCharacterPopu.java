/*
 * Shows a list of CollegeAttrsBean entries as a four-column grid in a popup and reports the value
 * of the tapped entry to a listener set by the caller. The constructor stores the list, builds the
 * grid and adapter in initView, then hands the list to the adapter in initData. That order is
 * required because initData uses the adapter that initView creates. The listener must be
 * registered through getOnclickItem before the user can tap, because the click handler calls it
 * without a null check.
 */
package com.velvanex.cloudclassroom.widget.popu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.velvanex.cloudclassroom.R;
import com.velvanex.cloudclassroom.adapter.AcademyCharacterAdapter;
import com.velvanex.cloudclassroom.mvp.modle.academy.CollegeAttrsBean;

import java.util.ArrayList;

import razerdp.basepopup.BasePopupWindow;

public class AcademyCharacterPopu extends BasePopupWindow {


    private AcademyCharacterAdapter mAdapter;

    private ArrayList<CollegeAttrsBean> data;

    public AcademyCharacterPopu(Context context, ArrayList<CollegeAttrsBean> mData) {
        super(context);
        data = mData;
        initView();
        initData();
    }

    /**
     * Sets the one receiver of tap results; a later call replaces the earlier one.
     */
    public void getOnclickItem(onclickItem onclickItem) {
        this.onclickItem = onclickItem;

    }

    private onclickItem onclickItem;

    public interface onclickItem {
        void getOnclickItem(int selectPostion);
    }

    private void initView() {
        RecyclerView mRcy = findViewById(R.id.mRcy);
        mAdapter = new AcademyCharacterAdapter(R.layout.adapter_area_view);
        mRcy.setLayoutManager(new GridLayoutManager(getContext(), 4));
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.layout_bottom_15dp, null);
        mAdapter.setFooterView(inflate);
        mRcy.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Passes the bean's getValue(), not the grid position: if the third cell holds a
                // bean whose value is 7, the listener gets 7.
                int value = ((CollegeAttrsBean) adapter.getData().get(position)).getValue();
                onclickItem.getOnclickItem(value);

            }
        });
    }

    private void initData() {
        mAdapter.setNewData(data);
    }


    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popu_select_area);
    }

}
