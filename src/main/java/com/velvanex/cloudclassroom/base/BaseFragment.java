package com.velvanex.cloudclassroom.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.hjq.bar.OnTitleBarListener;
import com.velvanex.cloudclassroom.utils.Utils;
import com.youyan.gear.base.mvp.MvpPresenter;
import com.youyan.gear.base.mvp.MvpView;

import butterknife.ButterKnife;

import org.greenrobot.eventbus.EventBus;

/**
 * The base of every fragment: inflates the layout, binds the views, creates the presenter, then runs
 * initView and initData each time its view is created. A fragment with @Subscribe methods is
 * registered with EventBus from onCreate to onDestroy.
 */
public abstract class BaseFragment<P extends MvpPresenter> extends Fragment implements MvpView, OnTitleBarListener {

    private P mPresenter;
    private boolean mEventBusRegistered;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (BaseActivity.hasSubscribeMethods(getClass())) {
            EventBus.getDefault().register(this);
            mEventBusRegistered = true;
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        mPresenter = initPresenter();
        initView();
        loadData();
    }

    /**
     * Runs initData once the view is ready; BaseFragmentLazy defers it.
     */
    void loadData() {
        initData();
    }

    protected abstract int getLayoutId();

    protected abstract P initPresenter();

    protected abstract void initView();

    protected abstract void initData();

    public P getPresenter() {
        return mPresenter;
    }

    @Override
    public void onLeftClick(View v) {
    }

    @Override
    public void onTitleClick(View v) {
    }

    @Override
    public void onRightClick(View v) {
    }

    /**
     * 设置状态栏: gives the view the height of the status bar.
     */
    public void setViewHeight(View view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = Utils.getStatusBarHeight(requireActivity());
        view.setLayoutParams(params);
    }

    @Override
    public void onDestroy() {
        if (mEventBusRegistered) {
            EventBus.getDefault().unregister(this);
            mEventBusRegistered = false;
        }
        super.onDestroy();
    }
}
