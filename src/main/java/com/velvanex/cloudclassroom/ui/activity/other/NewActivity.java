/*
 * Activity that only supplies its layout resource, returns no presenter to the base class, and
 * leaves error handling, view setup and data loading empty.
 */
package com.velvanex.cloudclassroom.ui.activity.other;

import com.velvanex.cloudclassroom.R;
import com.velvanex.cloudclassroom.base.BaseActivity;
import com.youyan.gear.base.mvp.MvpPresenter;

public class NewActivity extends BaseActivity {
    @Override
    public void getError(Throwable e) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_activity_test;
    }

    @Override
    protected MvpPresenter initPresenter() {
        // With no presenter returned, this screen has nothing to forward work or errors to.
        return null;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }
}
