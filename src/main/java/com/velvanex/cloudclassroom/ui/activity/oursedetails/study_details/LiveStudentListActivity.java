/*
 * Shows a course's details and chapter list from course data cached as JSON, not from intent
 * extras. initView parses the cached entry, gets a header view from the presenter and attaches it
 * to a vertical list adapter. initHeadView then fills the header with the title, a live or replay
 * label, the last time and a horizontal teacher list, and loads the chapters into the adapter. If
 * nothing is cached, the header text and the list stay empty.
 */
package com.velvanex.cloudclassroom.ui.activity.oursedetails.study_details;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.velvanex.cloudclassroom.R;
import com.velvanex.cloudclassroom.adapter.LiveDetailsAdapter;
import com.velvanex.cloudclassroom.adapter.TeacherAdapter;
import com.velvanex.cloudclassroom.base.BaseActivity;
import com.velvanex.cloudclassroom.mvp.interfaces.LiveStudentListView;
import com.velvanex.cloudclassroom.mvp.modle.details.DetailsBean;
import com.velvanex.cloudclassroom.mvp.modle.details.catalogue.CatalogueRootBean;
import com.velvanex.cloudclassroom.mvp.presenter.LiveStudentListPresent;
import com.velvanex.cloudclassroom.utils.ACache;
import com.youyan.gear.utils.GsonUtil;

import java.util.ArrayList;
import java.util.List;

public class LiveStudentListActivity extends BaseActivity<LiveStudentListPresent> implements LiveStudentListView {
    @BindView(R.id.mRcy)
    RecyclerView mRcy;
    private LiveDetailsAdapter mAdapter;
    private View mHeadView;
    /**
     * Chapter nodes handed to the adapter; CatalogueRootBean entries are added directly, so they
     * serve as the list's top-level nodes.
     */
    private List<BaseNode> mDataNew;
    private TeacherAdapter mTeacherAdapter;
    /**
     * Null when the cache has no course details; initHeadView returns early in that case.
     */
    private DetailsBean mDetailsBean;

    /**
     * Carries no extras, because the screen reads its data from the cache entry.
     */
    public static Intent newInstate(Context context) {
        return new Intent(context, LiveStudentListActivity.class);
    }

    @Override
    protected LiveStudentListPresent initPresenter() {
        return new LiveStudentListPresent(this, this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // The cache key is read twice, once to test for null and once to parse.
        if (ACache.get(getContext())
                .getAsString("wangKeCourseDetails") != null) {
            mDetailsBean = GsonUtil.fromJson(ACache.get(getContext())
                    .getAsString("wangKeCourseDetails"), DetailsBean.class);
        }
        mHeadView = getPresenter().getHeadView();
        mRcy.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mAdapter = new LiveDetailsAdapter();
        mAdapter.getOnclickItem(new LiveDetailsAdapter.onClickItem() {
            @Override
            public void onClickItem(String hours) {

            }
        });
        // The header is attached before the adapter is set on the RecyclerView and before
        // initHeadView fills it, so the filled views appear in the list's first row.
        mAdapter.setHeaderView(mHeadView);
        mRcy.setAdapter(mAdapter);
        initHeadView(mHeadView);
    }

    private void initHeadView(View view) {
        TextView title = view.findViewById(R.id.tv_title);
        TextView introduce = view.findViewById(R.id.tv_introduce);
        TextView bunchPlanting = view.findViewById(R.id.tv_live_bunch_planting);
        RecyclerView mTeacherRcy = view.findViewById(R.id.mTeacherRcy);

        // No cached course details to show
        if (mDetailsBean == null) return;

        if (mDetailsBean.getCourse() != null) {
            DetailsBean.Course course = mDetailsBean.getCourse();
            if (course.getCourse_name() != null) title.setText(course.getCourse_name());
            // A typesId of 1 selects the live label; every other value, including 0, selects the
            // replay label.
            if (course.getTypesId() == 1) {
                bunchPlanting.setText(getResources().getString(R.string.play_is_live));
            } else bunchPlanting.setText(getResources().getString(R.string.play_is_play));
            // The last-time line is written only when a date exists; otherwise the layout's
            // default text stays.
            if (course.getLastDate() != null)
                introduce.setText(getResources().getString(R.string.course_last_time) + ": " + course.getLastDate());

            List<DetailsBean.Course.Teachers> teachers = course.getTeachers();
            mTeacherAdapter = new TeacherAdapter(R.layout.fragment_teacher);
            mTeacherRcy.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            mTeacherRcy.setAdapter(mTeacherAdapter);
            // The adapter receives whatever list getTeachers returns for the course.
            mTeacherAdapter.setNewData(teachers);
        }

        if (mDetailsBean.getChapter() != null) {
            //初始化数据
            List<CatalogueRootBean> chapter = mDetailsBean.getChapter();
            // Each video records the index of its chapter; for example, two chapters with 2 and 3
            // videos give positions 0,0,1,1,1.
            for (int i = 0; i < chapter.size(); i++) {
                List<CatalogueRootBean.Videos> videos = chapter.get(i).getVideos();
                for (int j = 0; j < videos.size(); j++) {
                    videos.get(j).setGroudPosition(i);
                }
            }
            // A fresh list replaces any earlier data each time this runs.
            mDataNew = new ArrayList<>();
            if (chapter != null) {
                mDataNew.addAll(chapter);
                mAdapter.setNewData(mDataNew);
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_live_student_list;
    }

    @Override
    public void getError(Throwable e) {

    }
}
