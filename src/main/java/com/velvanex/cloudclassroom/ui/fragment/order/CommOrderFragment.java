/*
 * Fragment shell that gives BaseFragment its layout and reads an int argument when the view is set
 * up, while its data, presenter and error hooks do nothing.
 */
package com.velvanex.cloudclassroom.ui.fragment.order;

import android.os.Bundle;

import com.velvanex.cloudclassroom.R;
import com.velvanex.cloudclassroom.base.BaseFragment;
import com.velvanex.cloudclassroom.mvp.presenter.CommOrderPresent;

public class CommOrderFragment extends BaseFragment<CommOrderPresent> {
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_commorder;
    }

    @Override
    protected void initView() {
        Bundle arguments = getArguments();
        // Needs the creator to have set arguments; Bundle.getInt returns 0 when "key" is absent.
        int anInt = arguments.getInt("key");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected CommOrderPresent initPresenter() {
        return null;
    }

    @Override
    public void getError(Throwable e) {

    }
}
