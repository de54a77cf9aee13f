/*
 * Every screen gets the same onCreate sequence: set up Enterprise WeChat sharing, set the layout,
 * bind the views, create the presenter, hook the first TitleBar, then run initView and initData.
 * The sharing fields mIwwapi, mWmc and mStringId are protected so subclasses can share through
 * them. The presenter is created before initView, so initView and initData can already call
 * getPresenter. EventBus registration comes last and is paired with onDestroy through
 * mEventBusRegistered.
 */
package com.velvanex.cloudclassroom.base;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;
import com.tencent.wework.api.IWWAPI;
import com.tencent.wework.api.WWAPIFactory;
import com.tencent.wework.api.model.WWMediaMergedConvs;
import com.velvanex.cloudclassroom.R;
import com.velvanex.cloudclassroom.utils.ShareUtil;
import com.velvanex.cloudclassroom.utils.Utils;
import com.youyan.gear.base.mvp.MvpPresenter;
import com.youyan.gear.base.mvp.MvpView;

import java.lang.reflect.Method;

import butterknife.ButterKnife;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * The base of every screen: sets the layout, binds the views, creates the presenter, listens to the
 * title bar, then runs initView and initData. A screen with @Subscribe methods is registered with
 * EventBus from onCreate to onDestroy.
 */
public abstract class BaseActivity<P extends MvpPresenter> extends AppCompatActivity implements MvpView, OnTitleBarListener {

    /**
     * Set once in onCreate from initPresenter; getPresenter returns null before that.
     */
    private P mPresenter;
    /**
     * Records whether onCreate registered this screen, so onDestroy unregisters only a screen that
     * was registered.
     */
    private boolean mEventBusRegistered;

    /** 企业微信分享 */
    protected IWWAPI mIwwapi;
    protected WWMediaMergedConvs mWmc;
    protected int mStringId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every screen creates its own Enterprise WeChat API and registers it under
        // ShareUtil.SCHEMA before its layout is set.
        mIwwapi = WWAPIFactory.createWWAPI(this);
        mIwwapi.registerApp(ShareUtil.SCHEMA);
        mWmc = new WWMediaMergedConvs();
        // Defaults to the app name string resource; a subclass may replace it after
        // super.onCreate.
        mStringId = R.string.app_name;
        // A screen with layout 0 (the splash) draws nothing of its own.
        if (getLayoutId() != 0) {
            setContentView(getLayoutId());
        }
        // Binding comes after setContentView so the bound fields find the screen's views; with
        // layout 0 there is no own layout to bind from.
        ButterKnife.bind(this);
        mPresenter = initPresenter();
        // The search starts at the content root, so only a TitleBar inside the screen's own views
        // is found.
        TitleBar titleBar = findTitleBar(findViewById(android.R.id.content));
        if (titleBar != null) {
            titleBar.setOnTitleBarListener(this);
        }
        initView();
        initData();
        // Registration happens after initData, so events posted during initView or initData do not
        // reach this screen.
        if (hasSubscribeMethods(getClass())) {
            EventBus.getDefault().register(this);
            mEventBusRegistered = true;
        }
    }

    protected abstract int getLayoutId();

    protected abstract P initPresenter();

    protected abstract void initView();

    protected void initData() {
    }

    public P getPresenter() {
        return mPresenter;
    }

    public Context getContext() {
        return this;
    }

    public boolean isSupportSwipeBack() {
        return false;
    }

    public boolean isStatusBarEnabled() {
        return true;
    }

    public boolean isFinshViewRelevance() {
        return true;
    }

    @Override
    public void onLeftClick(View v) {
        // The title bar's back button closes the screen by default.
        finish();
    }

    @Override
    public void onTitleClick(View v) {
    }

    @Override
    public void onRightClick(View v) {
    }

    /**
     * 隐藏软键盘
     */
    public void hitKey() {
        // With nothing focused, the keyboard is hidden through the window's decor view.
        View view = getCurrentFocus() != null ? getCurrentFocus() : getWindow().getDecorView();
        Utils.hideKeyboard(view);
    }

    public void toast(CharSequence text) {
        ToastUtils.show(text);
    }

    /**
     * 设置状态栏: gives the view the height of the status bar.
     */
    public void setViewHeight(View view) {
        // The view must already have layout params, as one inflated from a layout does.
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = Utils.getStatusBarHeight(this);
        view.setLayoutParams(params);
    }

    @Override
    protected void onDestroy() {
        if (mEventBusRegistered) {
            EventBus.getDefault().unregister(this);
            mEventBusRegistered = false;
        }
        super.onDestroy();
    }

    /**
     * Depth-first and in child order, so the first TitleBar met is returned. For example, a
     * TitleBar nested in the first child is found before one that is a later sibling.
     */
    static TitleBar findTitleBar(View view) {
        if (view instanceof TitleBar) {
            return (TitleBar) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TitleBar titleBar = findTitleBar(group.getChildAt(i));
                if (titleBar != null) {
                    return titleBar;
                }
            }
        }
        return null;
    }

    /**
     * EventBus refuses to register an object without @Subscribe methods, so the bases ask first.
     */
    static boolean hasSubscribeMethods(Class<?> type) {
        // The walk goes up the superclass chain and stops at the first class whose name starts
        // with "android", which also covers androidx classes. Methods of the app's own classes are
        // checked, private ones included.
        for (Class<?> c = type; c != null && !c.getName().startsWith("android"); c = c.getSuperclass()) {
            for (Method method : c.getDeclaredMethods()) {
                if (method.isAnnotationPresent(Subscribe.class)) {
                    return true;
                }
            }
        }
        return false;
    }
}
