package com.velvanex.cloudclassroom.base;

import com.youyan.gear.base.mvp.MvpPresenter;

/**
 * A fragment that loads its data when it is first resumed after its view is created, i.e. when its
 * page comes into view in a pager that resumes only the current page.
 */
public abstract class BaseFragmentLazy<P extends MvpPresenter> extends BaseFragment<P> {

    private boolean mDataPending;

    @Override
    void loadData() {
        mDataPending = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mDataPending) {
            mDataPending = false;
            initData();
        }
    }
}
