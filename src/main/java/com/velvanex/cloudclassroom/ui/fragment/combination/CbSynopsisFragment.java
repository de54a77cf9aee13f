/*
 * Shows a course's detail images as a vertical list built from a DetailsBean.Course passed in the
 * "data0" argument. initView casts the argument. Only when both the course and its course_details
 * list are non-null does it attach a LinearLayoutManager and a PhotoAdapter over that list to
 * rcy_photo; otherwise the RecyclerView gets no layout manager or adapter. No presenter is used,
 * and errors are ignored.
 */
package com.velvanex.cloudclassroom.ui.fragment.combination;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.velvanex.cloudclassroom.R;
import com.velvanex.cloudclassroom.adapter.PhotoAdapter;
import com.velvanex.cloudclassroom.base.BaseFragmentLazy;
import com.velvanex.cloudclassroom.mvp.modle.details.DetailsBean;
import com.youyan.gear.base.mvp.MvpPresenter;

import java.io.Serializable;
import java.util.List;

/**
 * 视频，简介，目录
 */
public class CbSynopsisFragment extends BaseFragmentLazy {

    @BindView(R.id.rcy_photo)
    RecyclerView mRcyPhoto;
    private DetailsBean.Course detaCourse;//课程
    private PhotoAdapter mPhotoAdapter;


    @Override
    public void getError(Throwable e) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_cb_synopsis;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected MvpPresenter initPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        // A "data0" value of any other Serializable type would throw ClassCastException at the
        // cast below.
        Serializable data = getArguments().getSerializable("data0");
        if (data != null) {
            detaCourse = (DetailsBean.Course) data;//拿到详情数据
        }
        if (detaCourse != null && detaCourse.getCourse_details() != null){
            List course_details = detaCourse.getCourse_details();
            // The override returns true, which a vertical LinearLayoutManager already reports by
            // default.
            LinearLayoutManager lm = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false){
                @Override
                public boolean canScrollVertically() {
                    return true;
                }
            };
            mRcyPhoto.setLayoutManager(lm);
            // The adapter is given the list itself, not a copy, so later changes to course_details
            // reach the adapter's data.
            mPhotoAdapter = new PhotoAdapter(R.layout.layout_photos, course_details, getContext());
            mRcyPhoto.setAdapter(mPhotoAdapter);
        }
    }
}
