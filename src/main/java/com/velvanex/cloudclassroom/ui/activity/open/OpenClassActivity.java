/*
 * Shows one course column: a video area with a cover image and an intro video, a title, and a
 * vertical list of courses. initView reads the column id from the launching intent, sets up the
 * player and binds the background playback service, builds the list, then asks the presenter for
 * the column. The presenter's getData callback stores the bean, fills the title, cover and list,
 * and hides the play icon when there is no intro video. Tapping the cover plays the stored intro
 * video, and tapping a row opens that course's details. The lifecycle methods coordinate the
 * in-page player with the bound service, and onDestroy releases both.
 */
package com.velvanex.cloudclassroom.ui.activity.open;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.IBinder;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.jiancaimao.play.Interface.GetBitmapView;
import com.jiancaimao.play.PlayView;
import com.jiancaimao.play.utils.PolyvScreenUtils;
import com.velvanex.cloudclassroom.R;
import com.velvanex.cloudclassroom.adapter.HomeVerticalAdapter;
import com.velvanex.cloudclassroom.base.BaseActivity;
import com.velvanex.cloudclassroom.mvp.interfaces.OpenClassView;
import com.velvanex.cloudclassroom.mvp.modle.home.HomeDynamicItemListBean;
import com.velvanex.cloudclassroom.mvp.modle.open.ColumnCourseBean;
import com.velvanex.cloudclassroom.mvp.presenter.OpenClassPresent;
import com.velvanex.cloudclassroom.support.GlideHelper;
import com.velvanex.cloudclassroom.ui.activity.oursedetails.CourseDetailsActivity;
import com.velvanex.cloudclassroom.ui.activity.service.PolyvBackgroundPlayService;
import com.velvanex.cloudclassroom.utils.LogUtil;
import com.velvanex.cloudclassroom.utils.SpUtils;

import java.util.List;

public class OpenClassActivity extends BaseActivity<OpenClassPresent> implements OpenClassView, OnItemClickListener {
    @BindView(R.id.rl_play)
    RelativeLayout mRlPlay;
    @BindView(R.id.play)
    PlayView mPlay;
    @BindView(R.id.mRcy)
    RecyclerView mRcy;
    @BindView(R.id.rl_cover)
    RelativeLayout mRlCover;
    @BindView(R.id.ll_top)
    LinearLayout mLlTop;
    @BindView(R.id.rl_navigation)
    RelativeLayout mRlNavigation;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.iv_cover_bg)
    ImageView ivCoverBg;
    @BindView(R.id.iv_play_two)
    ImageView mIvPlayTwo;
    private HomeVerticalAdapter mVerticalAdapter;
    /**
     * Column returned by the presenter; it stays null until getData runs, which is why the cover
     * click checks it first.
     */
    private ColumnCourseBean bean;

    /**
     * @description: 获取当前Intent
     */
    public static Intent newInState(Context context, int columnId) {
        // The "column_id" key must match the one initView reads.
        Intent intent = new Intent(context, OpenClassActivity.class);
        intent.putExtra("column_id", columnId);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_open_class;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // Yields -1 when the extra is absent, and that -1 is still passed to the presenter.
        int column_id = getIntent().getIntExtra("column_id", -1);
        // Read here and used by onResume to choose between stopping the background service and
        // resuming the in-page player.
        mEqPlay = (boolean) SpUtils.getParam(getContext(), "eq_play", false);
        setViewHeight(mLlTop);
        // initPolyv assigns playConnection, which onDestroy later passes to unbindService, so this
        // call must run.
        initPolyv();
        mVerticalAdapter = new HomeVerticalAdapter(R.layout.fragment_home_vertical_second, 1, getContext(), 2);
        mRcy.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        mRcy.setAdapter(mVerticalAdapter);
        View view = LayoutInflater.from(this).inflate(R.layout.layout_bottom_15dp, null);
        // Inflated with a null parent and added as a footer below the course rows.
        mVerticalAdapter.setFooterView(view);
        mVerticalAdapter.setOnItemClickListener(this);
        // The result comes back through getData on success or getError on failure.
        getPresenter().getColumnCourse(column_id);

    }

    @Override
    protected OpenClassPresent initPresenter() {
        return new OpenClassPresent(this, this);
    }

    /**
     * @description: 初始化播放器
     */
    private void initPolyv() {
        // 设置播放器高度为16:9
        PolyvScreenUtils.generateHeight16_9(this);
        // 获取播放器view
        mPlay.setLayoutView(mRlPlay);
        //设置是否允许使用网络流量
        mPlay.getIsNoWifi(SpUtils.isLocalNetworkSwitch());
        // The callback ignores the bitmap it receives and only pauses playback.
        mPlay.getBitmapView(new GetBitmapView() {
            @Override
            public void getBitMapView(Bitmap bitmap) {
                //暂停播放
                stopPlayVideo();
            }
        });

        // playBinder stays null until the service connects, and binding is asynchronous, so
        // onResume and onDestroy both null-check it.
        playConnection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder iBinder) {
                playBinder = (PolyvBackgroundPlayService.PlayBinder) iBinder;
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
            }
        };
        //绑定Service
        PolyvBackgroundPlayService.bindService(this, playConnection);
        //准备好后
        mPlay.getOnPrepared(new PlayView.onPrepared() {
            @Override
            public void onPrepared() {
            }
        });
        //设置点击暂停，播放方法
        mPlay.setHitView();
    }

    /**
     * @description: 暂停播放
     */
    public void stopPlayVideo() {
        mPlay.setonStop(this);
    }

    @OnClick({R.id.ll_left, R.id.rl_cover})
    public void onclickItem(View v) {
        switch (v.getId()) {
            case R.id.ll_left:
                finish();
                break;
            case R.id.rl_cover:
                // With no data yet, a null URL or an empty URL, the click does nothing and the
                // cover stays visible.
                if (bean == null) {
                    return;
                }
                if (bean.getIntroVideo() == null) {
                    return;
                }
                String toString = bean.getIntroVideo();
                if (!toString.isEmpty()) {
                    mPlay.PlayViedo(toString);
                    // The cover is hidden only after playback is started, so the player shows
                    // through.
                    mRlCover.setVisibility(View.GONE);
                }
                break;
        }
    }

    /**
     * @description: 屏幕切换
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        try {
            // Landscape hides the top bar and the navigation, while portrait shows the navigation
            // but keeps the top bar hidden. The player gets 0 in landscape and 8 (View.GONE) in
            // portrait. Any exception is swallowed, leaving the views in whatever state they had
            // reached.
            if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                mLlTop.setVisibility(View.GONE);
                mRlNavigation.setVisibility(View.GONE);
                mPlay.setShowOrView(0);
                LogUtil.i("屏幕方向:横屏");
            } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
                //竖屏
                mLlTop.setVisibility(View.GONE);
                mRlNavigation.setVisibility(View.VISIBLE);
                LogUtil.i("屏幕方向:竖屏");
                mPlay.setShowOrView(TextView.GONE);
            }
        } catch (Exception e) {

        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // When the "eq_play" preference is true, background playback is stopped instead of
        // resuming the page player; on an early resume the binder may still be null and nothing is
        // stopped.
        if (mEqPlay) {
            if (playBinder != null) {
                playBinder.stop();
            }
        } else {
            mPlay.setonResume(OpenClassActivity.this);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        LogUtil.i("失去焦点");

    }

    @Override
    protected void onStop() {
        super.onStop();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Teardown order: pause the player, destroy it, stop the background service if it is
        // connected, then unbind.
        stopPlayVideo();
        mPlay.setDestory();
        if (playBinder != null) {
            //停止后台播放
            playBinder.stop();
        }
        unbindService(playConnection);
    }

    @Override
    public void getError(Throwable e) {

    }

    @Override
    public void getData(ColumnCourseBean bean) {
        this.bean = bean;
        // Null title or image fields are skipped, leaving the layout defaults in place.
        if (bean.getTitle() != null) {
            String title = bean.getTitle();
            mTvTitle.setText(title);
        }

        if (bean.getIntroImage() != null) {
            String introImage = bean.getIntroImage();
            GlideHelper.getInstance().displaImage(introImage, ivCoverBg);
        }
        // The play icon is hidden for both a null and an empty video URL, which matches the guards
        // in the cover click.
        if (bean.getIntroVideo() != null) {
            if (bean.getIntroVideo().isEmpty()) {
                mIvPlayTwo.setVisibility(View.GONE);
            }
        } else {
            mIvPlayTwo.setVisibility(View.GONE);
        }

        List<HomeDynamicItemListBean> courseList = bean.getCourseList();
        // Replaces the adapter's whole list with this column's courses.
        mVerticalAdapter.setNewData(courseList);
    }

    private PolyvBackgroundPlayService.PlayBinder playBinder;
    private ServiceConnection playConnection;
    private boolean mEqPlay;

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Looks up the tapped row's bean in the adapter data by position and opens the details
        // screen with its id.
        startActivity(CourseDetailsActivity.newInstate(this, ((HomeDynamicItemListBean) adapter.getData().get(position)).getId()));
    }
}
