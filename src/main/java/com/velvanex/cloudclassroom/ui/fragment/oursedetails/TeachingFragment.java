/*
 * Lazy fragment that only inflates R.layout.fragment_note. It binds no views, loads no data,
 * creates no presenter and ignores any error passed to getError.
 */
package com.velvanex.cloudclassroom.ui.fragment.oursedetails;

import com.velvanex.cloudclassroom.R;
import com.velvanex.cloudclassroom.base.BaseFragmentLazy;
import com.youyan.gear.base.mvp.MvpPresenter;

public class TeachingFragment extends BaseFragmentLazy {
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_note;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {

    }

    @Override
    protected MvpPresenter initPresenter() {
        return null;
    }

    @Override
    public void getError(Throwable e) {

    }
}
