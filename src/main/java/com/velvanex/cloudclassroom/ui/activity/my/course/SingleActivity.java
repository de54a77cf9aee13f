/*
 * Lists the courses for one second-level id passed in the launch intent, under a title taken from
 * the same intent, and opens course details when an item is tapped. initView sends a single
 * myCourseList request through HotPresent for page 1 of size 10 and builds the adapter. initData
 * then attaches that adapter, so initData must run after initView. Each getData result replaces
 * the whole list.
 */
package com.velvanex.cloudclassroom.ui.activity.my.course;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hjq.bar.TitleBar;
import com.velvanex.cloudclassroom.R;
import com.velvanex.cloudclassroom.adapter.CourseAdapter;
import com.velvanex.cloudclassroom.base.BaseActivity;
import com.velvanex.cloudclassroom.mvp.interfaces.HotView;
import com.velvanex.cloudclassroom.mvp.modle.home.HomeBanner;
import com.velvanex.cloudclassroom.mvp.modle.home.HomeDynamicItemListBean;
import com.velvanex.cloudclassroom.mvp.presenter.HotPresent;
import com.velvanex.cloudclassroom.support.AcacheData;
import com.velvanex.cloudclassroom.ui.activity.oursedetails.CourseDetailsActivity;

import java.util.ArrayList;

public class SingleActivity extends BaseActivity<HotPresent> implements HotView, OnItemClickListener {

    private int page = 1;
    private int pageAll = 10;
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.mRcy)
    RecyclerView mRcy;
    @BindView(R.id.iv_head)
    ImageView mIvHead;
    private CourseAdapter mAdapter;
    private View headView;
    private ImageView mIv;

    /**
     * Stores the id under "TwoId" and the title under "classname"; initView reads both back.
     */
    public static Intent newInState(Context context, int towId,String classname) {
        Intent intent = new Intent(context, SingleActivity.class);
        intent.putExtra("TwoId", towId);
        intent.putExtra("classname", classname);

        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_labels;
    }

    @Override
    protected HotPresent initPresenter() {
        return new HotPresent(this, this);
    }

    @Override
    protected void initView() {
        int id = AcacheData.getId(getContext());
        // A missing "TwoId" extra falls back to -1, which is still sent to the presenter.
        int TwoId = getIntent().getIntExtra("TwoId", -1);
        String classname = getIntent().getStringExtra("classname");
        titleBar.setVisibility(View.VISIBLE);
        titleBar.setTitle(classname);
        getPresenter().myCourseList(id, TwoId, page, pageAll);
        // The header view is built by the presenter, and mIv is found inside it rather than in the
        // activity layout.
        headView = getPresenter().headView();
        mIv = headView.findViewById(R.id.iv_head);
        mAdapter = new CourseAdapter(R.layout.fragment_my_coursel, 2, getContext());
        mRcy.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mAdapter.setOnItemClickListener(this);
    }

    @Override
    protected void initData() {
        mRcy.setAdapter(mAdapter);
    }

    @Override
    public void getError(Throwable e) {

    }


    @Override
    public void getData(ArrayList<HomeDynamicItemListBean> bean) {
        // Replaces the adapter data on every result; no page is appended.
        mAdapter.setNewData(bean);
    }

    @Override
    public void getImage(ArrayList<HomeBanner> bean) {

    }

    /**
     * Opens details for the tapped course, using the id of the bean at that adapter position.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ArrayList<HomeDynamicItemListBean> data = (ArrayList<HomeDynamicItemListBean>) adapter.getData();
        int productId = data.get(position).getId();
        startActivity(CourseDetailsActivity.newInstate(getContext(), productId));

    }
}
