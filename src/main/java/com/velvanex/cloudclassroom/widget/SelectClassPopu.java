/*
 * Shows a two-pane class picker: the left list holds ClassBean entries, and tapping one fills the
 * right list with that entry's sublist. Taps are saved in SpUtils under "left_campus" and
 * "right_campus" so that the next popup reopens on the same left entry. A right-hand tap or the
 * "look my" row reports through the OnclickItem callback and closes the popup. The caller must
 * register the callback with getOnclickItem before the user can tap.
 */
package com.velvanex.cloudclassroom.widget;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.velvanex.cloudclassroom.R;
import com.velvanex.cloudclassroom.adapter.CheckLeftAdapter;
import com.velvanex.cloudclassroom.adapter.CheckRightAdapter;
import com.velvanex.cloudclassroom.mvp.modle.checking_in.ClassBean;
import com.velvanex.cloudclassroom.utils.SpUtils;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class SelectClassPopu extends BasePopupWindow implements View.OnClickListener,OnItemClickListener {
    private RecyclerView mLeftRcy, mRightRcy;
    private LinearLayout mLlLookMy;
    public OnclickItem onclickItem;
    private CheckLeftAdapter mAdapter;
    private CheckRightAdapter mRightAdapter;
    private ArrayList<ClassBean> list;
    private Context context;

    /**
     * Replaces the right pane with the sublist of the left entry at the given position.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        List<ClassBean.sublist> sublist = list.get(position).getSublist();
        mRightAdapter.setNewData(sublist);
    }

    /**
     * Receives a type tag ("rightItem" or "lookMe"), an id and a display name.
     */
    public interface OnclickItem {
        void getOnclick(String type, int id, String name);
    }

    public void getOnclickItem(OnclickItem onclick) {
        this.onclickItem = onclick;
    }


    /**
     * The list is assigned before initView because initView hands it straight to the left adapter
     * and searches it for the saved entry.
     */
    public SelectClassPopu(Context context, ArrayList<ClassBean> list) {
        super(context);
        this.context = context;
        this.list = list;

        initView();
    }

    public SelectClassPopu(Context context, boolean delayInit) {
        super(context, delayInit);
        initView();

    }

    public SelectClassPopu(Context context, int width, int height) {
        super(context, width, height);

        initView();
    }

    private void initView() {
        mLeftRcy = findViewById(R.id.left_rcy);
        mRightRcy = findViewById(R.id.right_rcy);
        mLlLookMy = findViewById(R.id.ll_look_my);
        mLlLookMy.setOnClickListener(this);
        mAdapter = new CheckLeftAdapter(R.layout.popu_check_left_adapter_layout);
        mLeftRcy.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mLeftRcy.setAdapter(mAdapter);
        mAdapter.setNewData(list);
        // On a left tap, the handler shows that entry's children, saves its id, and moves the
        // highlight to the tapped row.
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<ClassBean.sublist> sublist = list.get(position).getSublist();
                mRightAdapter.setNewData(sublist);
                int id = list.get(position).getId();
                SpUtils.setParam(getContext(), "left_campus", id);
                // Every bean's show flag is rewritten, so only the tapped row stays true;
                // notifyDataSetChanged then redraws all rows, clearing the old highlight.
                if (list != null && list.size() > 0) {
                    for (int i = 0; i < list.size(); i++) {
                        ClassBean bean = list.get(i);
                        if (i == position) {
                            bean.setShow(true);

                        } else {
                            bean.setShow(false);

                        }
                    }
                }

                mAdapter.notifyDataSetChanged();
            }
        });


        mRightAdapter = new CheckRightAdapter(R.layout.popu_check_right_adapter_layout);
        mRightRcy.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mRightRcy.setAdapter(mRightAdapter);
        // A right tap saves the child id, reports it with its name as "rightItem", and closes the
        // popup.
        mRightAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List data = adapter.getData();
                int id = ((ClassBean.sublist) data.get(position)).getId();
                SpUtils.setParam(getContext(), "right_campus", id);
                onclickItem.getOnclick("rightItem", ((ClassBean.sublist) data.get(position)).getId(),
                        ((ClassBean.sublist) data.get(position)).getName());

                dismiss();

            }
        });
        // Restores the last left selection, or id 1 on first use; if several entries share that
        // id, the last match fills the right pane. This block runs after mRightAdapter is created,
        // because it writes into it.
        int id = (int) SpUtils.getParam(getContext(), "left_campus", 1);

        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getId() == id) {
                    List<ClassBean.sublist> sublist = list.get(i).getSublist();
                    mRightAdapter.setNewData(sublist);
                }
            }

        }
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popu_select_class);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_look_my:
                // The "look my" row reports id -1 with a fixed label and saves -1 as the right
                // selection.
                onclickItem.getOnclick("lookMe", -1, "我的课程");
                SpUtils.setParam(getContext(), "right_campus", -1);
                dismiss();
                break;
        }
    }
}
