/*
 * Shows a course outline. initView takes a DetailsBean.Course from the "data0" argument. initData,
 * which runs after it, builds a vertical PhotoAdapter list of the course's detail entries and puts
 * a presenter-made header for the same course above them. When the course has no detail list,
 * nothing is set up.
 */
package com.velvanex.cloudclassroom.ui.fragment.oursedetails;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.velvanex.cloudclassroom.R;
import com.velvanex.cloudclassroom.adapter.PhotoAdapter;
import com.velvanex.cloudclassroom.base.BaseFragmentLazy;
import com.velvanex.cloudclassroom.mvp.interfaces.CatalogueView;
import com.velvanex.cloudclassroom.mvp.modle.details.DetailsBean;
import com.velvanex.cloudclassroom.mvp.presenter.CataloguePresent;

import java.io.Serializable;
import java.util.List;

/**
 * 大纲
 */
public class CatalogueFragment extends BaseFragmentLazy<CataloguePresent> implements CatalogueView {
    @BindView(R.id.rcy_photo)
    RecyclerView mRcyPhoto;
    private PhotoAdapter mPhotoAdapter;
    private List<DetailsBean.Course.Teachers> teachers;
    private DetailsBean.Course detaCourse;

    @Override
    protected CataloguePresent initPresenter() {
        return new CataloguePresent(getActivity(), this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_about;
    }

    @Override
    protected void initView() {
        Bundle arguments = getArguments();
        Serializable data0 = arguments.getSerializable("data0");
        if (data0 != null) {
            // The caller must have stored a DetailsBean.Course under "data0"; any other
            // Serializable fails this cast with ClassCastException.
            detaCourse = (DetailsBean.Course) data0;
        }

    }

    @Override
    protected void initData() {
        List course_details = detaCourse.getCourse_details();
        if (course_details != null) {
            mRcyPhoto.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
            mPhotoAdapter = new PhotoAdapter(R.layout.layout_photos, course_details, getContext());
            mRcyPhoto.setAdapter(mPhotoAdapter);
            // The header is added after the adapter is attached, so it sits above the image rows
            // inside the same RecyclerView.
            mPhotoAdapter.addHeaderView(getPresenter().setHeadView(detaCourse));

        }
    }


    @Override
    public void getError(Throwable e) {

    }
}
