/*
 * Lazy-loading fragment that only supplies a layout resource: it creates no presenter, loads no
 * data, sets up no views and ignores any error passed to getError.
 */
package com.velvanex.cloudclassroom.ui.fragment.combination;

import com.velvanex.cloudclassroom.R;
import com.velvanex.cloudclassroom.base.BaseFragmentLazy;
import com.youyan.gear.base.mvp.MvpPresenter;

/**
 * 组合课程
 */
public class CbCourse extends BaseFragmentLazy {


    @Override
    public void getError(Throwable e) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_about;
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

    }
}
