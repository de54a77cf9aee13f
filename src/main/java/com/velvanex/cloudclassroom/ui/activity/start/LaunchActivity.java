/*
 * The app's first-launch intro screen: a three-page ViewPager with three dot indicators and a
 * start button. initView asks the presenter to load data with the fragment manager, and the
 * presenter answers through onAdapter, which attaches the adapter and starts listening for page
 * changes. Each selected page recolours the dots, and only the last page shows the start button.
 * Tapping start opens CutActivity, stores the "firstlaunch" preference as true and closes this
 * screen, so Back does not return to the intro.
 */
package com.velvanex.cloudclassroom.ui.activity.start;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.velvanex.cloudclassroom.R;
import com.velvanex.cloudclassroom.base.BaseActivity;
import com.velvanex.cloudclassroom.mvp.interfaces.LaunchView;
import com.velvanex.cloudclassroom.mvp.presenter.LaunchPresenter;
import com.velvanex.cloudclassroom.ui.activity.cut.CutActivity;
import com.velvanex.cloudclassroom.utils.SpUtils;

import de.hdodenhof.circleimageview.CircleImageView;

//app启动图的页面
public class LaunchActivity extends BaseActivity<LaunchPresenter>
        implements LaunchView, ViewPager.OnPageChangeListener, View.OnClickListener {

    @BindView(R.id.vp_launch)
    ViewPager viewPager;

    @BindView(R.id.civ_launch_1)
    CircleImageView circleImageView1;       //点--1

    @BindView(R.id.civ_launch_2)
    CircleImageView circleImageView2;     //点--2

    @BindView(R.id.civ_launch_3)
    CircleImageView circleImageView3;        //点--3

    @BindView(R.id.ll_launch_point_container)
    View pointContainerView;                //点的容器

    @BindView(R.id.bt_launch_start)
    TextView startButton;                    //开始按钮

    /**
     * Builds an explicit Intent for this screen; the caller decides when to start it.
     */
    public static Intent onNewState(Context content){
        Intent intent = new Intent(content, LaunchActivity.class);
        return intent;
    }

    /**
     * loadData is expected to call back onAdapter, and only then do page changes reach
     * changePointColor.
     */
    @Override
    protected void initView() {
        //点击事件
        startButton.setOnClickListener(this);
        //加载数据
        getPresenter().loadData(getSupportFragmentManager());
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_launch;
    }

    @Override
    protected LaunchPresenter initPresenter() {
        return new LaunchPresenter(this, this);
    }

    /**
     * With a limit of 2 and three pages, every page stays created whichever page is current, so
     * swiping does not rebuild fragments.
     */
    @Override
    public void onAdapter(LaunchPresenter.Adapter adapter) {
        viewPager.setAdapter(adapter);
        //设置缓冲最大页数
        viewPager.setOffscreenPageLimit(2);
        //设置监听
        viewPager.addOnPageChangeListener(this);
    }

    //根据当前的页面改变点的选中状态
    private void changePointColor(int index) {
        //判断
        switch (index) {
            case 0:
                //改变点的颜色
                circleImageView1.setImageResource(R.color.theme_color);
                circleImageView2.setImageResource(R.color.launchPoint);
                circleImageView3.setImageResource(R.color.launchPoint);
                //让容器显示
                pointContainerView.setVisibility(View.VISIBLE);
                //让按钮隐藏
                startButton.setVisibility(View.INVISIBLE);
                break;
            case 1:
                circleImageView1.setImageResource(R.color.launchPoint);
                circleImageView2.setImageResource(R.color.theme_color);
                circleImageView3.setImageResource(R.color.launchPoint);
                pointContainerView.setVisibility(View.VISIBLE);
                startButton.setVisibility(View.INVISIBLE);
                break;
            // Only this case makes the button visible; for example, swiping to position 2 colours
            // the third dot with theme_color and reveals the start button.
            case 2:
                circleImageView1.setImageResource(R.color.launchPoint);
                circleImageView2.setImageResource(R.color.launchPoint);
                circleImageView3.setImageResource(R.color.theme_color);
                pointContainerView.setVisibility(View.VISIBLE);
                startButton.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        //页面改变--设置点的改变
        changePointColor(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Undoes the addOnPageChangeListener call made in onAdapter, so the pager no longer calls back
     * into this activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        viewPager.removeOnPageChangeListener(this);
    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    @Override
    public void getError(Throwable e) {

    }

    @OnClick(R.id.bt_launch_start)
    @Override
    public void onClick(View v) {
        // Only the start button's id is handled, and both the binding and initView route clicks
        // here.
        switch (v.getId()){
            case R.id.bt_launch_start:
                //选择学校
                startActivity(CutActivity.newInState(getContext(),true));
                // The flag is written before finish(), so it is already saved when this activity
                // closes.
                SpUtils.setParam(this, "firstlaunch", true);     //app首次启动
                finish();
                break;
        }
    }
}
