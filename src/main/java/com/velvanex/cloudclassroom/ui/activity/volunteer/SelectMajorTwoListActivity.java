/*
 * Shows the major list fetched by the presenter and turns a tap into the next step of the pick,
 * passing the chosen major's ids and code as extras to SelectSchoolTwoActivity. initView asks the
 * presenter for the list once. The presenter answers through getData, which fills the adapter, and
 * the click handler then reads from the adapter's own data. The screen closes itself when a
 * FinishCutBean reaches getEvent; SelectSchoolTwoActivity posts one once a school is chosen. The
 * other VolunteerView callbacks are left empty here.
 */
package com.velvanex.cloudclassroom.ui.activity.volunteer;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.velvanex.cloudclassroom.R;
import com.velvanex.cloudclassroom.adapter.SelectMajorTwoListAdapter;
import com.velvanex.cloudclassroom.base.BaseActivity;
import com.velvanex.cloudclassroom.mvp.interfaces.VolunteerView;
import com.velvanex.cloudclassroom.mvp.modle.academy.CollegeAttrsBean;
import com.velvanex.cloudclassroom.mvp.modle.academy.CollegeListBean;
import com.velvanex.cloudclassroom.mvp.modle.academy.CollegeTypeBean;
import com.velvanex.cloudclassroom.mvp.modle.academy.CommSelectBean;
import com.velvanex.cloudclassroom.mvp.modle.academy.ProvinceBean;
import com.velvanex.cloudclassroom.mvp.modle.event.FinishCutBean;
import com.velvanex.cloudclassroom.mvp.presenter.VolunteerPresent;
import com.velvanex.cloudclassroom.utils.ACache;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * 专业列表
 */
public class SelectMajorTwoListActivity extends BaseActivity<VolunteerPresent> implements VolunteerView {
    @BindView(R.id.mRcy)
    RecyclerView mRcy;
    private SelectMajorTwoListAdapter mAdapter;
    /**
     * The selected item's ids and code are copied on click and forwarded as extras, and they keep
     * the last pick until another tap.
     */
    private int mClassId;
    private int mCategoryId;
    private int mSubjectId;
    private String mMajorCode;
    /**
     * Entry mode read from the "enter" extra, -1 when absent; this screen only passes it on to the
     * school screen, where 1 means going back to the main screen instead of saving.
     */
    private int mEnter;

    /**
     * Builds a bare intent; callers add the "enter" and "id" extras that initView reads.
     */
    public static Intent newInstate(Context context) {
        Intent intent = new Intent(context, SelectMajorTwoListActivity.class);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_major_two_list;
    }

    @Override
    protected void initView() {
        mEnter = getIntent().getIntExtra("enter", -1);
        // Category id for the request, 1 when the extra is missing; the list arrives later in
        // getData, not here.
        int id = getIntent().getIntExtra("id", 1);
        getPresenter().getExamCategory(id, 3, false);
        mAdapter = new SelectMajorTwoListAdapter(R.layout.adapter_major_two_list);
        mRcy.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        mRcy.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Matching is by code, not position: every item whose code equals the tapped one
                // is marked selected and all others are cleared, so the rows can redraw the
                // highlight.
                List<CommSelectBean> data = adapter.getData();
                String code = data.get(position).getCode();
                for (int i = 0; i < data.size(); i++) {
                    CommSelectBean commSelectBean = data.get(i);
                    String code2 = commSelectBean.getCode();
                    if (code2.equals(code)) {
                        mMajorCode = commSelectBean.getCode();
                        mClassId = commSelectBean.getClassId();
                        mCategoryId = commSelectBean.getCategoryId();
                        mSubjectId = commSelectBean.getSubjectId();
                        String name = commSelectBean.getName();


                        // The name is cached under "ENTER" only when present, so a null name
                        // leaves the previously cached value in place.
                        if (name != null) {
                            ACache.get(getContext()).put("ENTER", name);
                        }

                        commSelectBean.setOnclickThree(true);

                        Intent intent = SelectSchoolTwoActivity.newInstate(getContext());
                        intent.putExtra("classId", mClassId);
                        intent.putExtra("categoryId", mCategoryId);
                        intent.putExtra("subjectId", mSubjectId);
                        intent.putExtra("majorCode", mMajorCode);
                        intent.putExtra("enter", mEnter);
                        intent.putExtra("majorName", name);
                        startActivity(intent);
                    } else {
                        commSelectBean.setOnclickThree(false);
                    }
                }

                // Redraws every row so the setOnclickThree flags changed in the loop become
                // visible.
                mAdapter.notifyDataSetChanged();


            }
        });

    }

    @Override
    protected void initData() {


    }

    @Override
    protected VolunteerPresent initPresenter() {
        return new VolunteerPresent(this, this);
    }

    @Override
    public void getData(ArrayList<CommSelectBean> mList, int page, boolean isClear) {
        // A null result leaves the current rows as they are; otherwise the whole list is replaced,
        // since this screen loads just one page.
        if (mList == null) {
            return;
        }
        mAdapter.setNewData(mList);
    }

    /**
     * Closes the list whenever a FinishCutBean arrives, whatever its type, so the user does not
     * return to the major list after the school screen finishes.
     */
    @Subscribe
    public void getEvent(FinishCutBean bean) {
        finish();
    }


    @Override
    public void getSearchMajor(ArrayList<CommSelectBean> mList) {

    }

    @Override
    public void getProvince(ArrayList<ProvinceBean> dataList) {

    }

    @Override
    public void getCollegeList(CollegeListBean mCollegeListBean) {

    }

    @Override
    public void getCollegeType(ArrayList<CollegeTypeBean> mList) {

    }

    @Override
    public void getCollegeAttrs(ArrayList<CollegeAttrsBean> mList) {

    }

    @Override
    public void getSucceed() {

    }

    @Override
    public void getError(Throwable mThrowable) {

    }
}
