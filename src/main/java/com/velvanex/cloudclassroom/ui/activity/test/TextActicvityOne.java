/*
 * A placeholder activity on BaseActivity that shows the activity_text_two layout, has no presenter
 * because initPresenter returns null, and leaves its view, data and error hooks empty.
 */
package com.velvanex.cloudclassroom.ui.activity.test;

import com.velvanex.cloudclassroom.R;
import com.velvanex.cloudclassroom.base.BaseActivity;
import com.youyan.gear.base.mvp.MvpPresenter;

public class TextActicvityOne extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_text_two;
    }

    @Override
    protected MvpPresenter initPresenter() {
        return null;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    public void getError(Throwable e) {

    }
}
