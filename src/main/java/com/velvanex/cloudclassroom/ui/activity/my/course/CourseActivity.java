/*
 * Shows courses in one of two layouts chosen by a saved preference: a tabbed ViewPager of
 * CourseFragment pages built from labels returned by LabelsPresenter, or a pull-to-refresh list
 * filled by myCourseList. initView starts the label request and, for the list layout, the first
 * page request. The presenter answers through getDataList, which builds the tabs, and getData,
 * which fills the list and registers push tags. A popup opened from the title bar or the right
 * header button switches layouts through onClick and setTypeData, which persist the choice. List
 * items open course details, and the floating MoveViewGroup opens check-in or login.
 */
package com.velvanex.cloudclassroom.ui.activity.my.course;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.binioter.guideview.Guide;
import com.binioter.guideview.GuideBuilder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hjq.bar.TitleBar;
import com.mob.pushsdk.MobPush;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.velvanex.cloudclassroom.R;
import com.velvanex.cloudclassroom.adapter.BaseFragmentPagerNewAdapter;
import com.velvanex.cloudclassroom.adapter.HomeVerticalAdapter;
import com.velvanex.cloudclassroom.base.BaseActivity;
import com.velvanex.cloudclassroom.mvp.interfaces.LabelsView;
import com.velvanex.cloudclassroom.mvp.modle.home.HomeDynamicItemListBean;
import com.velvanex.cloudclassroom.mvp.modle.home.HomelabelstBean;
import com.velvanex.cloudclassroom.mvp.presenter.LabelsPresenter;
import com.velvanex.cloudclassroom.support.AcacheData;
import com.velvanex.cloudclassroom.ui.activity.login.LoginActivity;
import com.velvanex.cloudclassroom.ui.activity.my.checking_in.CheckingInActivity;
import com.velvanex.cloudclassroom.ui.activity.oursedetails.CourseDetailsActivity;
import com.velvanex.cloudclassroom.ui.fragment.my.course.CourseFragment;
import com.velvanex.cloudclassroom.utils.LogUtil;
import com.velvanex.cloudclassroom.utils.SpUtils;
import com.velvanex.cloudclassroom.widget.GuidanceView;
import com.velvanex.cloudclassroom.widget.MoveViewGroup;
import com.velvanex.cloudclassroom.widget.ScaleTransitionPagerTitleView;
import com.youyan.gear.popupwindow.CommonPopupWindow;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

/**
 * Acts as the view for LabelsPresenter and as the listener for the popup, its row clicks, the
 * refresh layout, list item clicks and the floating view, so all of these callbacks land on this
 * one instance.
 */
public class CourseActivity extends BaseActivity<LabelsPresenter> implements LabelsView, CommonPopupWindow.ViewInterface,
        View.OnClickListener, OnRefreshListener, OnLoadMoreListener, OnItemClickListener, MoveViewGroup.setOncklick {
    @BindView(R.id.mi)
    MagicIndicator mMagicIndicator;
    @BindView(R.id.id_vp)
    ViewPager mVp;
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.mvg)
    MoveViewGroup mMoveViewGroup;
    @BindView(R.id.mRcy)
    RecyclerView mRcy;
    @BindView(R.id.ll_content)
    LinearLayout llSx;
    @BindView(R.id.ll_st)
    RelativeLayout llSt;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout mSrl;
    @BindView(R.id.ll_left)
    LinearLayout mLlLeft;
    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.ll_right)
    LinearLayout mLlRight;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.rl_navigation)
    RelativeLayout mRlNavigation;
    private CommonPopupWindow mCommonPopupWindow;
    /**
     * Chooses the layout: 1 shows the tabbed pager (llSx), any other value shows the list (llSt);
     * it is read from and written to the "CourseType" preference.
     */
    private int mCourseType = 1;
    private BaseFragmentPagerNewAdapter mVpadapter;
    private List<Fragment> mList;
    /**
     * Page number and page size sent to myCourseList by refresh and load-more; getData replaces
     * the list when page is 1 and appends otherwise.
     */
    private int page = 1;
    private int pageAll = 10;
    private HomeVerticalAdapter mStAdapter;
    /**
     * Empty-state view, inflated against the RecyclerView's parent without being attached, then
     * handed to the adapter when a result is empty.
     */
    private View notDataView;
    /**
     * Id from AcacheData, passed as the first argument of every presenter request in this class.
     */
    private int mOneId;
    private CommonNavigator mCommonNavigator;
    /**
     * Tab titles, one per label after initTab inserts its extra label.
     */
    private String[] mData;
    /**
     * Holds only the most recently created tab title view, since getTitleView overwrites it on
     * each call.
     */
    private ScaleTransitionPagerTitleView mSimplePagerTitleView;
    /**
     * Intent extra "type" (default -1), forwarded unchanged to every CourseFragment.
     */
    private int mType;

    /**
     * Builds the launch intent; the int is stored under "type", which initView reads back into
     * mType.
     */
    public static Intent newInState(Context context, int Type) {
        Intent intent = new Intent(context, CourseActivity.class);
        intent.putExtra("type", Type);
        return intent;
    }


    /**
     * The activity passes itself both as the context and as the LabelsView that receives results.
     */
    @Override
    protected LabelsPresenter initPresenter() {
        return new LabelsPresenter(this, this);
    }

    @Override
    protected void initView() {
        titleBar.setTitle("我的课程");
        mTvContent.setText("我的课程");
        setViewHeight(llTop);
        titleBar.setRightIcon(R.drawable.ic_my_select);
        mType = getIntent().getIntExtra("type", -1);
        mList = new ArrayList<>();
        mOneId = AcacheData.getId(CourseActivity.this);
        // Labels are requested whichever layout is active, so getDataList builds the tabs even
        // while the list layout is showing.
        getPresenter().getLabels(mOneId);
        // Restores the last layout chosen in the popup; with nothing saved it defaults to 1, the
        // tabbed pager.
        mCourseType = (int) SpUtils.getParam(getContext(), "CourseType", 1);
        mStAdapter = new HomeVerticalAdapter(R.layout.fragment_home_vertical_second, 1, getContext(), 100);
        mRcy.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mRcy.setAdapter(mStAdapter);
        mStAdapter.setOnItemClickListener(this);
        notDataView = LayoutInflater.from(getContext()).inflate(R.layout.msv_empty_def_comment, (ViewGroup) mRcy.getParent(), false);
        ((TextView) notDataView.findViewById(R.id.tv_no_data)).setText("暂无课程");
        mSrl.setOnRefreshListener(this);
        mSrl.setOnLoadMoreListener(this);
        // Load-more is switched off here, so in this class only pull-to-refresh triggers list
        // requests after the first one.
        mSrl.setEnableLoadMore(false);
        mMoveViewGroup.getOnclickItem(this);

        // The list layout needs its first page right away (page 1, size 10, with 0 as the second
        // argument); the pager layout waits for the labels instead.
        if (mCourseType == 1) {
            llSx.setVisibility(View.VISIBLE);
            llSt.setVisibility(View.GONE);

        } else {
            llSx.setVisibility(View.GONE);
            llSt.setVisibility(View.VISIBLE);
            getPresenter().myCourseList(mOneId, 0, 1, 10);
        }
        // The guide keeps appearing until it has been dismissed once, because onDismiss stores
        // true under "guidanceSub".
        if (!((Boolean) SpUtils.getParam(getContext(), "guidanceSub", false))) {
            initGuidance();
        }
    }

    /**
     * Highlights the right header button under a dimmed overlay and adds the layout_cut component
     * next to it.
     */
    private void initGuidance() {
        // Posting to mLlRight defers the guide until after the current layout pass, so the
        // highlight is built around a view that already has its size and position.
        mLlRight.post(new Runnable() {
            @Override
            public void run() {
                GuideBuilder builder = new GuideBuilder();
                builder.setTargetView(mLlRight)
                        .setAlpha(200)//透明度
                        .setHighTargetCorner(20)//设置高亮边界圆角
                        .setHighTargetPadding(10);//设置高亮边界与目标的间距
                //设置监听
                builder.setOnVisibilityChangedListener(new GuideBuilder.OnVisibilityChangedListener() {
                    @Override
                    public void onShown() {
                    }

                    @Override
                    public void onDismiss() {
                        // Recorded on dismiss so that initView skips the guide on later launches.
                        SpUtils.setParam(getContext(), "guidanceSub", true);

                    }
                });
                GuidanceView guidanceView = new GuidanceView(R.layout.layout_cut, 0, 10);
                builder.addComponent(guidanceView);
                Guide guide = builder.createGuide();
                guide.show(CourseActivity.this);
            }
        });
    }

    @Override
    public void getError(Throwable e) {

    }

    @Override
    public void getDataList(ArrayList<HomelabelstBean> bean) {
        // Callback for the label request; it passes the list straight on to initTab.
        LogUtil.i("数据" + bean.size());
        initTab(bean);
    }

    /**
     * Builds one CourseFragment per label and a matching tab strip bound to the ViewPager. When
     * the list has labels, an extra label with id 12 is inserted at index 1 of the caller's own
     * list, so three labels from the server become four tabs, with the extra one second. Each
     * fragment receives its index as "key", mType as "type" and the label id as "id".
     */
    public void initTab(ArrayList<HomelabelstBean> list) {
        // Recreated so that a second label callback replaces the pages instead of adding to them.
        mList = new ArrayList<>();
        if (list != null && list.size() > 0) {
            HomelabelstBean stbean = new HomelabelstBean();
            stbean.setId(12);
            stbean.setName("套餐");
            list.add(1, stbean);
        }
        mData = new String[list.size()];
        for (int i = 0; i < list.size(); i++) {
            CourseFragment newsFragment = new CourseFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("key", i);
            bundle.putInt("type", mType);
            bundle.putInt("id", list.get(i).getId());
            newsFragment.setArguments(bundle);
            mList.add(newsFragment);
            mData[i] = list.get(i).getName();
        }
        mMagicIndicator.setBackgroundColor(getResources().getColor(R.color.transparent));
        mCommonNavigator = new CommonNavigator(getContext());
        mCommonNavigator.setScrollPivotX(0.65f);
        mCommonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The tab count follows mList, which has the same length as list once the loop has
                // run.
                return mList == null ? 0 : mList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                mSimplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                // Titles are read from list, so index must stay within the list that built mList.
                mSimplePagerTitleView.setText(list.get(index).getName());
                mSimplePagerTitleView.setTextSize(18);
                mSimplePagerTitleView.setNormalColor(getResources().getColor(R.color.Color_969696));
                mSimplePagerTitleView.setSelectedColor(getResources().getColor(R.color.black));
                mSimplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Tapping a tab moves the pager; ViewPagerHelper.bind keeps the indicator
                        // in step when the pager is swiped.
                        mVp.setCurrentItem(index);
                    }
                });
                return mSimplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LogUtil.i("当前的宽度:");
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the fixed 25dp width instead of stretching it to
                // the title width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 4));
                indicator.setLineWidth(UIUtil.dip2px(context, 25));
                indicator.setRoundRadius(UIUtil.dip2px(context, 5));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(getResources().getColor(R.color.theme_color));//指示器背景线
                return indicator;
            }
        });
        mMagicIndicator.setNavigator(mCommonNavigator);
        ViewPagerHelper.bind(mMagicIndicator, mVp);
        mVpadapter = new BaseFragmentPagerNewAdapter(getSupportFragmentManager(), mList);
        mVp.setAdapter(mVpadapter);
        // Keeps every page besides the current one alive, e.g. four tabs give a limit of 3, so
        // switching tabs does not recreate fragments; with no labels the value is -1, which
        // ViewPager raises to its minimum of 1.
        mVp.setOffscreenPageLimit(list.size() - 1);

    }


    /**
     * Callback for myCourseList. An empty result shows the empty view and hides the floating
     * MoveViewGroup; otherwise page 1 replaces the adapter data and any later page is appended.
     */
    @Override
    public void getData(ArrayList<HomeDynamicItemListBean> bean) {
        if (bean.size() <= 0) {
            mStAdapter.setEmptyView(notDataView);
            mMoveViewGroup.setVisibility(View.GONE);
        } else {
            if (page == 1) {
                mStAdapter.setNewData(bean);
            } else{
                mStAdapter.addData(bean);
            }
        }
        // Each returned item is also registered as a MobPush tag built from its id, e.g. id 42
        // becomes "my_course_42"; no tags are added when the result is empty.
        String[] mycourseId = new String[bean.size()];
        for (int i = 0; i < bean.size(); i++) {
            mycourseId[i] = "my_course_" + bean.get(i).getId();
        }
        LogUtil.i("my_courseId:" + Arrays.toString(mycourseId));
        if (mycourseId.length > 0) {
            MobPush.addTags(mycourseId);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initData() {


    }

    /**
     * Opens the layout popup below the title bar; a new popup is built on each tap and replaces
     * mCommonPopupWindow.
     */
    @Override
    public void onRightClick(View v) {
        mCommonPopupWindow = new CommonPopupWindow.Builder(this)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setViewOnclickListener(this).setView(R.layout.popu_my_select)
                .create();
        mCommonPopupWindow.showAsDropDown(titleBar);

    }

    /**
     * Called by CommonPopupWindow with the inflated popup view; it wires the close area and both
     * layout options to onClick on this activity.
     */
    @Override
    public void getChildView(View view, int layoutResId) {
        switch (layoutResId) {
            case R.layout.popu_my_select:
                LinearLayout mDis_miss = view.findViewById(R.id.dissmiss);
                RelativeLayout mRl_xs = view.findViewById(R.id.rl_xs);
                RelativeLayout mRl_st = view.findViewById(R.id.rl_st);

                mDis_miss.setOnClickListener(this);
                mRl_xs.setOnClickListener(this);
                mRl_st.setOnClickListener(this);
                break;

        }
    }

    /**
     * ll_left closes the activity; ll_right opens the same layout popup as onRightClick, but
     * anchored below mRlNavigation.
     */
    @OnClick({R.id.ll_left, R.id.ll_right})
    public void OnClickItem(View v) {
        switch (v.getId()) {
            case R.id.ll_left:
                finish();
                break;
            case R.id.ll_right:
                mCommonPopupWindow = new CommonPopupWindow.Builder(this)
                        .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                        .setViewOnclickListener(this).setView(R.layout.popu_my_select)
                        .create();
                mCommonPopupWindow.showAsDropDown(mRlNavigation);
                break;
        }
    }

    /**
     * Handles the popup rows: rl_xs switches to the pager layout, rl_st switches to the list
     * layout and fetches its first page, and dissmiss only closes the popup.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_xs:
                mCourseType = 1;
                setTypeData();
                mCommonPopupWindow.dismiss();
                break;
            case R.id.dissmiss:
                mCommonPopupWindow.dismiss();
                break;
            case R.id.rl_st:
                mCourseType = 2;
                setTypeData();
                // Fetches page 1 of size 10 directly, without going through the page and pageAll
                // fields.
                getPresenter().myCourseList(mOneId, 0, 1, 10);
                mCommonPopupWindow.dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * Persists mCourseType under "CourseType" so that initView restores it, then shows the
     * matching container.
     */
    public void setTypeData() {
        if (mCourseType == 1) {
            SpUtils.setParam(getContext(), "CourseType", mCourseType);
            llSx.setVisibility(View.VISIBLE);
            llSt.setVisibility(View.GONE);

        } else {
            SpUtils.setParam(getContext(), "CourseType", mCourseType);
            llSx.setVisibility(View.GONE);
            llSt.setVisibility(View.VISIBLE);

        }
    }

    /**
     * Resets paging to page 1 of size 10 and, after a 1 second delay posted on the refresh
     * layout's view, requests the list; finishRefresh is called as soon as the request call
     * returns.
     */
    @Override
    public void onRefresh(@NonNull final RefreshLayout refreshLayout) {
        page = 1;
        pageAll = 10;
        refreshLayout.getLayout().postDelayed(new Runnable() {
            @Override
            public void run() {
                getPresenter().myCourseList(mOneId, 0, page, pageAll);
                refreshLayout.finishRefresh();
            }
        }, 1000L);
    }

    /**
     * Advances the page before the delayed request, so getData appends the result because page is
     * no longer 1.
     */
    @Override
    public void onLoadMore(@NonNull final RefreshLayout refreshLayout) {
        page++;
        refreshLayout.getLayout().postDelayed(new Runnable() {
            @Override
            public void run() {
                getPresenter().myCourseList(mOneId, 0, page, pageAll);
                refreshLayout.finishLoadMore();
            }
        }, 1000L);
    }

    /**
     * Opens course details for the tapped item, using the id of the bean at that adapter position.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ArrayList<HomeDynamicItemListBean> data = (ArrayList<HomeDynamicItemListBean>) adapter.getData();
        int productId = data.get(position).getId();
        startActivity(CourseDetailsActivity.newInstate(getContext(), productId));
    }

    /**
     * Callback from MoveViewGroup: it opens check-in when SpUtils reports a login, and the login
     * screen otherwise.
     */
    @Override
    public void onclickItem() {
        if (SpUtils.isLogin(getContext())) {
            startActivity(CheckingInActivity.newInstate(this));
        } else {
            startActivity(LoginActivity.newInState(getContext()));
        }

    }
}
