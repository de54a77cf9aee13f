/*
 * Drives a home-screen header: it inflates the header views, binds a banner, a 5-column navigation
 * grid, a paged tag grid and four image tiles, fetches their data through HomeModule and passes
 * results to HomeView. listData is shared: getDataPlace fills it from a bundled JSON asset and
 * fastNavTags from the network, and initVp pages whichever list is current. setClassify must run
 * before initVp or fastNavTags, because it creates mVp, indicator and adapterView. The four tile
 * views are assigned in setHeadData, which therefore comes before fastNavBlock. Banner clicks
 * index bannerData and tile clicks index mFastNavBlockList, both filled only when their requests
 * succeed.
 */
package com.velvanex.cloudclassroom.mvp.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.res.AssetManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;
import com.velvanex.cloudclassroom.R;
import com.velvanex.cloudclassroom.adapter.HomeFragmentNavigationAdapter;
import com.velvanex.cloudclassroom.adapter.HomeGraduaHeadAdapter;
import com.velvanex.cloudclassroom.adapter.MyGridViewAdapter;
import com.velvanex.cloudclassroom.adapter.MyViewPagerAdapter;
import com.velvanex.cloudclassroom.mvp.interfaces.HomeView;
import com.velvanex.cloudclassroom.mvp.modle.home.FastNavTagsBean;
import com.velvanex.cloudclassroom.mvp.modle.home.FastNavTagsBigBean;
import com.velvanex.cloudclassroom.mvp.modle.home.HomeBanner;
import com.velvanex.cloudclassroom.mvp.modle.home.HomeDynamicItemBean;
import com.velvanex.cloudclassroom.mvp.modle.home.HomeSubject;
import com.velvanex.cloudclassroom.mvp.module.HomeModule;
import com.velvanex.cloudclassroom.support.GlideHelper;
import com.velvanex.cloudclassroom.ui.activity.calenderview.CalenderActivity;
import com.velvanex.cloudclassroom.ui.activity.calenderview.PeeCalendarActivity;
import com.velvanex.cloudclassroom.ui.activity.home.learning_report.LearningReportActivity;
import com.velvanex.cloudclassroom.ui.activity.login.LoginActivity;
import com.velvanex.cloudclassroom.ui.activity.my.course.CourseActivity;
import com.velvanex.cloudclassroom.ui.activity.open.OpenClassActivity;
import com.velvanex.cloudclassroom.ui.activity.oursedetails.CourseDetailsActivity;
import com.velvanex.cloudclassroom.ui.activity.question_bank.simulation.SimulationActivity;
import com.velvanex.cloudclassroom.ui.activity.web.WebViewActivity;
import com.velvanex.cloudclassroom.utils.GlideImageLoader;
import com.velvanex.cloudclassroom.utils.JumpApplet;
import com.velvanex.cloudclassroom.utils.LogUtil;
import com.velvanex.cloudclassroom.utils.SpUtils;
import com.velvanex.cloudclassroom.widget.indicator.CirclePageIndicator;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youyan.gear.base.mvp.MvpPresenter;
import com.youyan.net.ProgressObserver;
import com.youyan.net.interfaces.OnExceptionListener;
import com.youyan.net.interfaces.OnSuccessListener;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * The presenter is itself the banner and view click listener, so one instance handles banner taps
 * and all four tile taps.
 */
public class HomeGraduatePresenter extends MvpPresenter<HomeView> implements OnBannerListener, View.OnClickListener {
    private HomeModule homeModule;
    private HomeFragmentNavigationAdapter mNavigationAdapter;
    private ImageView mIvHomeLeft;
    private ImageView mIvHomeRightTop;
    private ImageView mIvHomeBottomLeft;
    private ImageView mIvHomeBottomRight;
    /**
     * Navigation tags paged by initVp; replaced wholesale by getDataPlace or by a fastNavTags
     * response.
     */
    private ArrayList<FastNavTagsBean> listData;

    /**
     * Created in setHeadData; setBannerData updates it later.
     */
    private Banner mBeaner;
    /**
     * Thumbnail URLs, rebuilt on every successful banner response.
     */
    private List<String> data;
    /**
     * Kept in the same order as the thumbnails given to the banner, so a click position indexes
     * straight into it.
     */
    public ArrayList<HomeBanner> bannerData;
    /**
     * Empty list shown as the banner's first images, before any data arrives.
     */
    private List<String> strings = new ArrayList<>();

    private ViewPager mVp;
    private CirclePageIndicator indicator;
    /**
     * Tags per pager page; for example, 12 tags give 3 pages of 5, 5 and 2.
     */
    private int mPageSize = 5;
    private int totalPage;
    private List<GridView> viewPagerList;
    private MyViewPagerAdapter adapterView;
    /**
     * Stays null until fastNavBlock succeeds; jumpToView ignores clicks while it is null.
     */
    private ArrayList<FastNavTagsBean> mFastNavBlockList;

    public HomeGraduatePresenter(Activity activity, HomeView interfaces) {
        super(activity, interfaces);
        homeModule = new HomeModule(getContext());
    }

    /**
     * Inflates the top layout and binds the four tiles, the banner and the navigation grid, then
     * chooses what is visible by style: style 2 shows only the banner, and any other value shows
     * only the tile block. The navigation bar is hidden in both cases. The caller adds the
     * returned view as a header.
     */
    public View setHeadData(Context context,int style) {
//        获取顶部布局
        View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_home_top, new FrameLayout(getContext()), false);
        // Navigation grid; its item clicks are dispatched below by each item's type.
        RecyclerView rcyNavigation = view.findViewById(R.id.rcy_navigation);

        LinearLayout navigationBar = view.findViewById(R.id.ll_navigation_bar);
        ConstraintLayout headLayout =  view.findViewById(R.id.cl_head);
        mIvHomeLeft = view.findViewById(R.id.iv_home_left);
        mIvHomeRightTop = view.findViewById(R.id.iv_home_right_top);
        mIvHomeBottomLeft = view.findViewById(R.id.iv_home_bottom_left);
        mIvHomeBottomRight = view.findViewById(R.id.iv_home_bottom_right);

        // Every tile routes to onClick, which turns the view id into a tile index from 0 to 3.
        mIvHomeLeft.setOnClickListener(this);
        mIvHomeRightTop.setOnClickListener(this);
        mIvHomeBottomLeft.setOnClickListener(this);
        mIvHomeBottomRight.setOnClickListener(this);

        //        获取轮播图布局
        mBeaner = view.findViewById(R.id.banner_head_home);
        // Banner taps arrive in OnBannerClick with the tapped position.
        mBeaner.setOnBannerListener(this);
//        设置播放响应时间
        mBeaner.setDelayTime(4000);
        // Starts with the empty list; real images replace it through setBannerData once getBanner
        // succeeds.
        mBeaner.setImages(strings)
                .setImageLoader(new GlideImageLoader())
                .start();
        // Five columns per row.
        rcyNavigation.setLayoutManager(new GridLayoutManager(context, 5));
//        数据源逻辑处理
        mNavigationAdapter = new HomeFragmentNavigationAdapter(R.layout.fragment_home_adapter_navigation);
        rcyNavigation.setAdapter(mNavigationAdapter);
        // Dispatches by item type: 1 opens a native page chosen by its androidPath name, 2 opens a
        // mini program, 3 opens a web URL, and 4 opens course details. Any other type does
        // nothing.
        mNavigationAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The item is read back from the adapter's own data at the tapped position.
                FastNavTagsBean fastNavTagsBean = (FastNavTagsBean) adapter.getData().get(position);
                int type = fastNavTagsBean.getType();//1原生页面，2小程序，3链接地址，4课程介绍
                LogUtil.i("path:" + fastNavTagsBean.getAndroidPath());
                if (type == 1) {
//                        直接跳转到原生页面
                    //                    判断undefined的情况
                    if (fastNavTagsBean.getAndroidPath() == null) {
                        // Items with no path are ignored.
                        return;
                    }
                    // The course and exam-calendar pages require login and open the login page
                    // otherwise; the study calendar and report pages open without a check. A path
                    // name that matches no branch does nothing.
                    if (fastNavTagsBean.getAndroidPath().equals("CourseActivity")) {
                        if (SpUtils.isLogin(context)) {
                            context.startActivity(CourseActivity.newInState(context, 2));
                        } else {
                            context.startActivity(LoginActivity.newInState(context));

                        }
                    } else if (fastNavTagsBean.getAndroidPath().equals("CalenderActivity")) {
                        //学习日历
                        context.startActivity(CalenderActivity.newInstate(context));
                    } else if (fastNavTagsBean.getAndroidPath().equals("LearningReportActivity")) {
                        //学习报告
                        context.startActivity(LearningReportActivity.newInstate(context));
                    } else if (fastNavTagsBean.getAndroidPath().equals("PeeCalendarActivity")) {
                        //备考日历
                        if (SpUtils.isLogin(context)) {
                            context.startActivity(PeeCalendarActivity.newInstate(context));
                        } else {
                            context.startActivity(LoginActivity.newInState(context));
                        }
                    } else if (fastNavTagsBean.getAndroidPath().equals("LabelsActivity") || fastNavTagsBean.getAndroidPath().equals("OpenClassActivity")) {
//                        LabelsActivity/OpenClassActivity
                        int columnId = fastNavTagsBean.getColumnId();
                        // Both path names open the same page, keyed by the item's columnId.
                        context.startActivity(OpenClassActivity.newInState(context, columnId));
                    }
                } else if (type == 2) {
                    //                            跳转小程序
                    LogUtil.i("判断线程:" + Thread.currentThread().getName());
                    LogUtil.i("小程序点击");
                    // An analytics event carrying the item name is recorded before the mini
                    // program launches.
                    MobclickAgent.onEvent(context, "mini_program", fastNavTagsBean.getName());
                    // This path passes an empty string and the mini program id; the tile path in
                    // jumpToView instead uses jumpAppletTwo with a page path.
                    JumpApplet.jumpApplet(context, "", fastNavTagsBean.getMpId());
                } else if (type == 3) {
                    // Items with a null URL are ignored.
                    if (fastNavTagsBean.getWeb_url() != null) {
                        context.startActivity(WebViewActivity.newInstate(context, fastNavTagsBean.getWeb_url()));
                    }
                } else if (type == 4) {
//                        课程介绍
                    int courseId = fastNavTagsBean.getCourseId();
                    // A course id of zero or less is ignored.
                    if (courseId > 0) {
                        context.startActivity(CourseDetailsActivity.newInstate(getContext(), courseId));
                    }

                }


            }
        });

        // Style 2 shows only the banner; every other style shows only the four-tile block.
        if(style == 2){
            headLayout.setVisibility(View.GONE);
            navigationBar.setVisibility(View.GONE);
            mBeaner.setVisibility(View.VISIBLE);
        }else{
            headLayout.setVisibility(View.VISIBLE);
            navigationBar.setVisibility(View.GONE);
            mBeaner.setVisibility(View.GONE);
        }

        return view;
    }

    /**
     * Inflates the alternative header layout and returns it without binding any views or
     * listeners.
     */
    public View setHeadDataThirdly() {
//        获取顶部布局
        View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_home_top_second, new FrameLayout(getContext()), false);
        return view;
    }

    /**
     * Reads the bundled asset synchronously on the calling thread, parses it into
     * FastNavTagsBigBean, stores its data list as listData, and then builds the paged grid header
     * through setClassify.
     */
    public void getDataPlace(HomeGraduaHeadAdapter mAdapter) {
        //使用gson解析出bean
        String jsonString = getJsonString();
        listData = new Gson().fromJson(jsonString, FastNavTagsBigBean.class).getData();
        setClassify(mAdapter);
    }


    /**
     * 读取存在于asset目录下的json文件并且返回Json格式的文本
     */
    private String getJsonString() {
        // Lines are joined without separators, which JSON parsing does not need.
        StringBuilder stringBuilder = new StringBuilder();
        AssetManager assets = getContext().getAssets();
        // try-with-resources closes the reader and the asset stream, even when reading fails.
        try (BufferedReader bf = new BufferedReader(new InputStreamReader(
                assets.open("navgtion.json")))) {
            String line;
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            // On a read error, the method returns whatever text was read before the failure, which
            // may be empty.
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }

    /**
     * 获取科目列表
     */
    public void getSubJect() {
        // Unlike getBanner, this observer does not turn off the loading display.
        ProgressObserver observer = new ProgressObserver<>(getActivity());
        observer.addOnExceptioListener(new OnExceptionListener() {
            @Override
            public void onError(Throwable error) {
                // Errors go to the view first and then to a toast.
                getView().getError(error);
                toast(error);
            }
        });
        observer.addOnSucceedListener(new OnSuccessListener<ArrayList<HomeSubject>>() {
            @Override
            public void onSuccess(ArrayList<HomeSubject> response) {
                getView().getSubJectData(response);
                LogUtil.i("数据是" + response.size());
            }
        });
        // Ties the module's request to this observer so that its listeners receive the result.
        addSubscription(homeModule.getsatList(), observer);
    }

    /**
     * 首页轮播图获取数据
     */
    public void getBanner(int position) {
        ProgressObserver observer = new ProgressObserver<>(getActivity());
        // The banner loads quietly, with no loading display.
        observer.setShowLoading(false);
        observer.addOnExceptioListener(new OnExceptionListener() {
            @Override
            public void onError(Throwable error) {
                getView().getError(error);
                toast(error);
            }
        });
        observer.addOnSucceedListener(new OnSuccessListener<ArrayList<HomeBanner>>() {
            @Override
            public void onSuccess(ArrayList<HomeBanner> response) {
                // A null response leaves the earlier banner data and images unchanged.
                if (response != null) {
                    bannerData = response;
                    getView().getBanner(response);
                    // Thumbnails are collected in response order, so banner position i matches
                    // bannerData index i.
                    data = new ArrayList<>();
                    for (int i = 0; i < response.size(); i++) {
                        String thumb = response.get(i).getThumb();
                        data.add(thumb);
                    }
                    setBannerData(data);
                    LogUtil.i("数据是" + response.size());
                }

            }
        });
        // The position argument is forwarded unchanged to the module's banner request.
        addSubscription(homeModule.getBanner(position), observer);
    }


    /**
     * 获取首页列表数据
     *
     * @param current 当前第几页
     * @param type    请求的数据类型
     */
    public void getDataList(int current, int type) {
        LogUtil.i("getDataList我调用了");
        ProgressObserver observer = new ProgressObserver<>(getActivity());
        observer.addOnExceptioListener(new OnExceptionListener() {
            @Override
            public void onError(Throwable error) {
                getView().getError(error);
                toast(error);
            }
        });
        observer.addOnSucceedListener(new OnSuccessListener<ArrayList<HomeDynamicItemBean>>() {
            @Override
            public void onSuccess(ArrayList<HomeDynamicItemBean> response) {
                // The page of items is handed to the view unchanged.
                getView().getHomeData(response);
            }
        });
        // Page number and data type are forwarded to the module as given.
        addSubscription(homeModule.getHomeData(current, type), observer);
    }

    /**
     * Network source for listData; on success it repages the grid, so setClassify must already
     * have created the indicator and pager adapter.
     */
    public void fastNavTags() {
        LogUtil.i("getDataList我调用了");
        ProgressObserver observer = new ProgressObserver<>(getActivity());
        observer.addOnExceptioListener(new OnExceptionListener() {
            @Override
            public void onError(Throwable error) {
                getView().getError(error);
                toast(error);
            }
        });
        observer.addOnSucceedListener(new OnSuccessListener<ArrayList<FastNavTagsBean>>() {
            @Override
            public void onSuccess(ArrayList<FastNavTagsBean> response) {
                listData = response;
                // listData is replaced even when the response is null or empty, but only a
                // non-empty list rebuilds the pages.
                if (listData != null && listData.size() > 0) {
                    // Five or fewer tags fit on a single page, so the indicator is hidden; 6 tags
                    // give 2 pages, and the indicator stays visible.
                    if (listData.size() < 6) {
                        indicator.setVisibility(View.GONE);
                    }
                    initVp();
                }
            }
        });
        addSubscription(homeModule.fastNavTags(), observer);
    }

    /**
     * Loads the four image tiles of the head layout and keeps the list for tile clicks.
     */
    public void fastNavBlock() {
        LogUtil.i("getDataList我调用了");
        ProgressObserver observer = new ProgressObserver<>(getActivity());
        observer.addOnExceptioListener(new OnExceptionListener() {
            @Override
            public void onError(Throwable error) {
                getView().getError(error);
                toast(error);
            }
        });
        observer.addOnSucceedListener(new OnSuccessListener<ArrayList<FastNavTagsBean>>() {
            @Override
            public void onSuccess(ArrayList<FastNavTagsBean> response) {
                // Stored before drawing, so tile index n clicks through to the same entry whose
                // icon it shows.
                mFastNavBlockList = response;
                // Only entries 0 to 3 get an icon; extra entries are not drawn, and with fewer
                // entries the remaining tiles keep their current image.
                for (int i = 0; i < response.size(); i++) {
                    FastNavTagsBean fastNavTagsBean = response.get(i);
                    if (i == 0) {
                        GlideHelper.getInstance().displaImage(fastNavTagsBean.getIcon(), mIvHomeLeft);
                    } else if (i == 1) {
                        GlideHelper.getInstance().displaImage(fastNavTagsBean.getIcon(), mIvHomeRightTop);
                    } else if (i == 2) {
                        GlideHelper.getInstance().displaImage(fastNavTagsBean.getIcon(), mIvHomeBottomLeft);
                    } else if (i == 3) {
                        GlideHelper.getInstance().displaImage(fastNavTagsBean.getIcon(), mIvHomeBottomRight);
                    }
                }
            }
        });
        addSubscription(homeModule.fastNavBlock(), observer);
    }

    /**
     * Inflates the pager header, links the indicator to the pager, inserts the header into
     * headAdapter at header position 2, and pages the current listData, which must already be set.
     */
    public void setClassify(HomeGraduaHeadAdapter headAdapter) {
        View classView = LayoutInflater.from(getContext()).inflate(R.layout.layout_home_na_head_view, new FrameLayout(getContext()), false);
        mVp = classView.findViewById(R.id.vp);
        indicator = classView.findViewById(R.id.indicator);
        adapterView = new MyViewPagerAdapter();
        mVp.setAdapter(adapterView);
        indicator.setViewPager(mVp);
        headAdapter.addHeaderView(classView, 2);
        initVp();
    }

    /**
     * Builds one GridView per page, giving each the whole list together with its page index and
     * the page size, and hands the page list to the pager adapter.
     */
    public void initVp() {
        LogUtil.i("Vp中的数据:" + listData.size());
        // Multiplying by 1.0 forces floating division before ceil: 12 tags give ceil(2.4) = 3,
        // where integer division would give 2.
        totalPage = (int) Math.ceil(listData.size() * 1.0 / mPageSize);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        //在这里进行对gridview的数据添加,使用GridView的适配器
        viewPagerList = new ArrayList<>();
        for (int i = 0; i < totalPage; i++) {
            //初始化viewpage布局
            View gridLayout = inflater.inflate(R.layout.layout_gridview, mVp, false);
            GridView gridView = gridLayout.findViewById(R.id.gv);
            gridView.setAdapter(new MyGridViewAdapter(getContext(), listData, i, mPageSize));
            viewPagerList.add(gridView);
        }
        // Each call hands a newly built page list to the pager adapter.
        adapterView.add(viewPagerList);
    }

    /**
     * Replaces the banner's images with the given URL list.
     */
    public void setBannerData(List<String> data) {
        mBeaner.update(data);
    }

    @Override
    public void OnBannerClick(int position) {
        if (bannerData != null) {
            // Relies on the banner showing bannerData's thumbnails in the same order.
            HomeBanner homeBanner = bannerData.get(position);
            int click_type = homeBanner.getClick_type();
            if (click_type == 1) {
//              点击类型1课程
                if (homeBanner.getCourse_info() != null) {
                    int id = homeBanner.getCourse_info().getId();
                    getContext().startActivity(CourseDetailsActivity.newInstate(getContext(), id));
                }
            } else if (click_type == 3) {
//              模拟考试
                getContext().startActivity(SimulationActivity.newInstate(getContext(), ""));
            } else if (click_type == 5) {
                // No jump happens without a mini program id.
                if(homeBanner.getMpId() == null || homeBanner.getMpId().isEmpty()) return;
                String mpId = homeBanner.getMpId();//userName
                // A null page path becomes an empty string before the jump.
                String pagePath = "";
                if(homeBanner.getPagePath() != null){//path
                    pagePath = homeBanner.getPagePath();
                }
                JumpApplet.jumpAppletTwo(getContext(), mpId,pagePath);
            } else {
                //其余类型跳转链接
                if (homeBanner.getUrl() != null && !homeBanner.getUrl().isEmpty()) {
                    // Only a non-empty URL opens the web view.
                    String url = homeBanner.getUrl();
                    getContext().startActivity(WebViewActivity.newInstate(getContext(), url));
                }
            }
        }
    }

    /**
     * Maps each tile id to the index under which fastNavBlock drew its icon (left 0, right-top 1,
     * bottom-left 2, bottom-right 3); other ids are ignored.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_home_left: {
                jumpToView(mFastNavBlockList, 0);
                break;
            }
            case R.id.iv_home_right_top: {
                jumpToView(mFastNavBlockList, 1);
                break;
            }
            case R.id.iv_home_bottom_left: {
                jumpToView(mFastNavBlockList, 2);
                break;
            }
            case R.id.iv_home_bottom_right: {
                jumpToView(mFastNavBlockList, 3);
                break;
            }
        }
    }

    /**
     * Acts only on the entry at index, using the same type dispatch as the navigation grid, except
     * that type 2 calls jumpAppletTwo with a page path. An index past the end of the list does
     * nothing.
     */
    public void jumpToView(ArrayList<FastNavTagsBean> listData, int index) {
        // 数据未加载完成时不处理点击
        if (listData == null) {
            return;
        }
        // The loop checks every position, but only the entry equal to index triggers navigation.
        for (int i = 0; i < listData.size(); i++) {
            FastNavTagsBean fastNavTagsBean = listData.get(i);
            if (i == index) {
                int type = fastNavTagsBean.getType();
                if (type == 1) {
//                        直接跳转到原生页面
                    //                    判断undefined的情况
                    if (fastNavTagsBean.getAndroidPath() == null) {
                        // Tiles with no path are ignored.
                        return;
                    }
                    // Login is required for the course and exam-calendar pages, just as in the
                    // grid dispatch.
                    if (fastNavTagsBean.getAndroidPath().equals("CourseActivity")) {
                        if (SpUtils.isLogin(getContext())) {
                            getContext().startActivity(CourseActivity.newInState(getContext(), 2));
                        } else {
                            getContext().startActivity(LoginActivity.newInState(getContext()));

                        }
                    } else if (fastNavTagsBean.getAndroidPath().equals("CalenderActivity")) {
                        //学习日历
                        getContext().startActivity(CalenderActivity.newInstate(getContext()));
                    } else if (fastNavTagsBean.getAndroidPath().equals("LearningReportActivity")) {
                        //学习报告
                        getContext().startActivity(LearningReportActivity.newInstate(getContext()));
                    } else if (fastNavTagsBean.getAndroidPath().equals("PeeCalendarActivity")) {
                        //备考日历
                        if (SpUtils.isLogin(getContext())) {
                            getContext().startActivity(PeeCalendarActivity.newInstate(getContext()));
                        } else {
                            getContext().startActivity(LoginActivity.newInState(getContext()));
                        }
                    } else if (fastNavTagsBean.getAndroidPath().equals("LabelsActivity") || fastNavTagsBean.getAndroidPath().equals("OpenClassActivity")) {
//                        LabelsActivity/OpenClassActivity
                        int columnId = fastNavTagsBean.getColumnId();
                        getContext().startActivity(OpenClassActivity.newInState(getContext(), columnId));
                    }
                } else if (type == 2) {
                    //                            跳转小程序
                    LogUtil.i("判断线程:" + Thread.currentThread().getName());
                    // Analytics event recorded before launching the mini program.
                    MobclickAgent.onEvent(getContext(), "mini_program", fastNavTagsBean.getName());
                    // A null page path is sent as an empty string.
                    String pagePath = "";
                    if(fastNavTagsBean.getPagePath() != null){//path
                        pagePath = fastNavTagsBean.getPagePath();
                    }
                    JumpApplet.jumpAppletTwo(getContext(), fastNavTagsBean.getMpId(),pagePath);
                } else if (type == 3) {
                    // A null URL is ignored.
                    if (fastNavTagsBean.getWeb_url() != null) {
                        getContext().startActivity(WebViewActivity.newInstate(getContext(), fastNavTagsBean.getWeb_url()));
                    }
                } else if (type == 4) {
//                        课程介绍
                    int courseId = fastNavTagsBean.getCourseId();
                    // A course id of zero or less is ignored.
                    if (courseId > 0) {
                        getContext().startActivity(CourseDetailsActivity.newInstate(getContext(), courseId));
                    }

                }
            }
        }
    }
}
