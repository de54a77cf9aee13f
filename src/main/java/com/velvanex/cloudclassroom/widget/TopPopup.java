package com.velvanex.cloudclassroom.widget;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.widget.GridView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.velvanex.cloudclassroom.R;
import com.velvanex.cloudclassroom.adapter.HomeGvAdapter;
import com.velvanex.cloudclassroom.adapter.PopuAdapter;
import com.velvanex.cloudclassroom.mvp.modle.home.HomeSubject;
import com.velvanex.cloudclassroom.mvp.modle.home.PopuBean;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

/**
 * Shows a drop-down panel that holds two grids: a three-column RecyclerView filled by getData and
 * a GridView with six generated placeholder entries. A tap in the RecyclerView reports only its
 * position to the OnclickItem callback. The caller must register that callback with getOnclickItem
 * before the user taps.
 */
public class TopPopup extends BasePopupWindow {
    private final RecyclerView mRcy;
    private final PopuAdapter mAdapter;
    private OnclickItem onclickItem;
    private GridView gridView;
    private ArrayList<HomeSubject> classifyLeftBean;

    public interface OnclickItem {
        void onItemOnclick(int position);
    }

    public void getOnclickItem(OnclickItem onclick) {
        this.onclickItem = onclick;
    }

    private List<PopuBean> popuBeans = new ArrayList<>();

    public TopPopup(Context context) {
        super(context);

        // Both views come from the layout that onCreateContentView returns, which the base class
        // has already inflated by the time super returns.
        mRcy = findViewById(R.id.mRcy);
        gridView = findViewById(R.id.gv);

        //gridView数据（测试）
        for (int i = 0; i < 6; i++) {
            PopuBean popuBean = new PopuBean();
            popuBean.setName("测试数据" + i);
            popuBeans.add(popuBean);
        }
        mAdapter = new PopuAdapter(R.layout.layout_top_home_item_name, context);
        // Three columns, so for example six items fill two rows.
        mRcy.setLayoutManager(new GridLayoutManager(context, 3));
        mRcy.setAdapter(mAdapter);
        mRcy.setHasFixedSize(true);
        setBackground(0);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //回调点击位置
                onclickItem.onItemOnclick(position);
            }
        });

        //设置gridView适配器
        HomeGvAdapter adapter = new HomeGvAdapter(context, popuBeans);
        gridView.setAdapter(adapter);

    }
    //设置数据
    public void getData(ArrayList<HomeSubject> arrayList) {
        // Replaces the RecyclerView's items; click positions index into this list.
        mAdapter.setNewData(arrayList);

    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.layout_top_home);
    }

    /**
     * Keeps the base class's dismiss animation unchanged.
     */
    @Override
    protected Animation onCreateDismissAnimation() {
        return super.onCreateDismissAnimation();

    }
}
