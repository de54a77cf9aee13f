/*
 * Gives the lazily loading base fragment the fragment_attention layout; the view, data and error
 * hooks are empty and initPresenter returns null, so no presenter exists.
 */
package com.velvanex.cloudclassroom.ui.fragment.find.attention;

import com.velvanex.cloudclassroom.R;
import com.velvanex.cloudclassroom.base.BaseFragmentLazy;
import com.youyan.gear.base.mvp.MvpPresenter;

public class AttentionFragment extends BaseFragmentLazy {
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_attention;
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
