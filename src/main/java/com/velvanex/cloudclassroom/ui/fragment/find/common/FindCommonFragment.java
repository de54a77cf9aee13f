/*
 * Gives the non-lazy base fragment the fragment_find_common layout; the view, data and error hooks
 * are empty and initPresenter returns null, so no presenter backs this page.
 */
package com.velvanex.cloudclassroom.ui.fragment.find.common;

import com.velvanex.cloudclassroom.R;
import com.velvanex.cloudclassroom.base.BaseFragment;
import com.youyan.gear.base.mvp.MvpPresenter;

public class FindCommonFragment extends BaseFragment {
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_find_common;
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

    @Override
    protected MvpPresenter initPresenter() {
        return null;
    }
}
