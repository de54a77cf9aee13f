/*
 * Gives its base fragment only a layout id and no presenter. The view, data and error hooks are
 * empty, so everything on the page comes from that layout.
 */
package com.velvanex.cloudclassroom.ui.fragment.question_bank.calculator;

import com.velvanex.cloudclassroom.R;
import com.velvanex.cloudclassroom.base.BaseFragmentLazy;
import com.youyan.gear.base.mvp.MvpPresenter;
import com.youyan.gear.base.mvp.MvpView;

/**
 * 计算器: the bundled calculator page (assets/math_calculate.html) in a WebViewCustom, which loads
 * it itself.
 */
public class CalculatorFragment extends BaseFragmentLazy<MvpPresenter> implements MvpView {

    @Override
    protected int getLayoutId() {
        // Changing this layout changes the whole page, because nothing else here draws or loads
        // content.
        return R.layout.fragment_calculator_web;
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
