/*
 * Runs the main screen: a pager of fragments from HomeMainFragmentAdapter, kept in step with the
 * bottom navigation bar, plus the start-up work launched from initView. On start it asks the
 * presenter for the saved home tab, an advert, app activation, common config and the sync of
 * stored watch records, and it opens a course or live screen when the launching intent carries a
 * push payload. Presenter results come back through the MainView callbacks (getData, unreadCount,
 * upDbIsUpload, getSucceed and others). The @Subscribe methods let other screens switch tabs,
 * close this screen, refresh after login, report playback progress and set the unread badge, which
 * setBottomView creates and two methods update.
 */
package com.velvanex.cloudclassroom.ui.activity.app;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.google.android.material.bottomnavigation.BottomNavigationItemView;
import com.google.android.material.bottomnavigation.BottomNavigationMenuView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.mob.pushsdk.MobPush;
import com.mob.pushsdk.MobPushCallback;
import com.velvanex.cloudclassroom.R;
import com.velvanex.cloudclassroom.adapter.HomeMainFragmentAdapter;
import com.velvanex.cloudclassroom.app.App;
import com.velvanex.cloudclassroom.base.BaseActivity;
import com.velvanex.cloudclassroom.base.BottomNavigationViewHelper;
import com.velvanex.cloudclassroom.mvp.interfaces.MainView;
import com.velvanex.cloudclassroom.mvp.modle.advert.AdvertBean;
import com.velvanex.cloudclassroom.mvp.modle.common.CommonConfigBean;
import com.velvanex.cloudclassroom.mvp.modle.event.ExitAppEvent;
import com.velvanex.cloudclassroom.mvp.modle.event.GoFragmentEvent;
import com.velvanex.cloudclassroom.mvp.modle.event.LoginEvent;
import com.velvanex.cloudclassroom.mvp.modle.event.MajorOrAcademyEvent;
import com.velvanex.cloudclassroom.mvp.modle.event.NotificationHomeEvent;
import com.velvanex.cloudclassroom.mvp.modle.event.UpMyVideoEvent;
import com.velvanex.cloudclassroom.mvp.modle.event.UploadingEvent;
import com.velvanex.cloudclassroom.mvp.modle.notification.MsgUnreadCountBean;
import com.velvanex.cloudclassroom.mvp.modle.save.SaveBean;
import com.velvanex.cloudclassroom.mvp.presenter.MainPresenter;
import com.velvanex.cloudclassroom.support.AcacheData;
import com.velvanex.cloudclassroom.support.net.HttpRequestMap;
import com.velvanex.cloudclassroom.ui.activity.dowload.polyv.bean.PolyvDownloadInfo;
import com.velvanex.cloudclassroom.ui.activity.dowload.polyv.database.PolyvDownloadSQLiteHelper;
import com.velvanex.cloudclassroom.ui.activity.login.LoginActivity;
import com.velvanex.cloudclassroom.ui.activity.my.coupon.DiscountCouponActivity;
import com.velvanex.cloudclassroom.ui.activity.my.invite.InviteActivity;
import com.velvanex.cloudclassroom.ui.activity.oursedetails.CourseDetailsActivity;
import com.velvanex.cloudclassroom.ui.activity.oursedetails.study_details.VideoPlayLiveActivity;
import com.velvanex.cloudclassroom.ui.activity.question_bank.simulation.SimulationActivity;
import com.velvanex.cloudclassroom.ui.activity.web.WebViewActivity;
import com.velvanex.cloudclassroom.utils.ACache;
import com.velvanex.cloudclassroom.utils.LogUtil;
import com.velvanex.cloudclassroom.utils.SpUtils;
import com.velvanex.cloudclassroom.utils.Utils;
import com.youyan.gear.popupwindow.CommonPopupWindow;
import com.youyan.widget.ScrollNoOverturnViewPager;

import java.util.LinkedList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends BaseActivity<MainPresenter> implements BottomNavigationView.OnNavigationItemSelectedListener, ViewPager.OnPageChangeListener, MainView, CommonPopupWindow.ViewInterface, View.OnClickListener {

    @BindView(R.id.vp_home_pager)
    ScrollNoOverturnViewPager mViewPager;
    @BindView(R.id.bv_home_navigation)
    BottomNavigationView mHomeNavigation;
    @BindView(R.id.ll_home)
    LinearLayout mLlHome;
    private HomeMainFragmentAdapter mAdapter;
    /**
     * Time in ms of the last back press that showed the exit toast; it starts at 0, so the first
     * press always shows the toast.
     */
    private long mStartTime;
    /**
     * Last playback progress event received by upVideoLook.
     */
    private UploadingEvent mUploadingEvent;
    /**
     * Badge text on the fourth navigation item; it stays null until setBottomView runs, and
     * unreadCount and getNumberMyTv dereference it.
     */
    private TextView mTvMsgCount = null;
    /**
     * Static, so other classes can read the screen size without an instance; initView overwrites
     * both on every MainActivity created.
     */
    public static int screenWidth;
    public static int screenHeight;
    private CommonPopupWindow commonPopupWindow;
    /**
     * Not reassigned in this class; passed to VideoPlayLiveActivity when a live push is opened.
     */
    boolean isAuditionTen = false;
    /**
     * Passed to getVidData to choose the records to sync, and with noUpLoad to upVideoOne once
     * upDbIsUpload is called.
     */
    int isUpdate = 1;
    int noUpLoad = 0;
    /**
     * Set by getData; getChildView loads its image and onClick picks the jump target from its
     * type.
     */
    private AdvertBean mAdvertBean;
    private int mCourseId;
    /**
     * Popup marker read in setAd before the advert request; getData checks it with Utils.IsToday
     * to decide whether to show the popup again.
     */
    private String mHomePopu;
    /**
     * Sent with every advert request made by getAdvert.
     */
    private String mShowType = "0";

    /**
     * Login state, re-read at the start of each onClick.
     */
    private boolean login;

    /**
     * Returns an explicit intent only; the caller starts it.
     */
    public static Intent newInstance(Activity activity) {
        return new Intent(activity, MainActivity.class);
    }

    @Override
    protected MainPresenter initPresenter() {
        return new MainPresenter(this, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {

        // Static screen size in pixels, taken from the current display metrics.
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        screenHeight = getResources().getDisplayMetrics().heightPixels;

        // A null tint list makes the bar draw each icon in its own colors instead of tinting it.
        mHomeNavigation.setItemIconTintList(null);

        mHomeNavigation.setOnNavigationItemSelectedListener(this);

        mHomeNavigation.setItemTextAppearanceActive(R.style.bottom_selected_text);
        mHomeNavigation.setItemTextAppearanceInactive(R.style.bottom_normal_text);
        // The start-up requests below run in this order once the bar is set up: home tab tag,
        // advert and activation, watch-record sync, push handling, then common config.
        BottomNavigationViewHelper.disableShiftMode(mHomeNavigation);

        //获取首页切换存储
        getPresenter().homeNavTag();
        //广告数据
        setAd();
        //上传数据
        upVideoDate();
        //推送跳转页面
        initMob();
        //客服地址
        getPresenter().getCommonConfig();
        LogUtil.i("我是打印");

    }

    private void initMob() {
        // Reads the "pushData" extra; a missing or empty extra skips straight to the
        // registration-id lookup below.
        if (getIntent().getStringExtra("pushData") != null) {
            String pushData = getIntent().getStringExtra("pushData");
            if (!TextUtils.isEmpty(pushData)) {
                LogUtil.i("pushData 首页:" + pushData);
                try {
                    // The payload must be a JSON array of objects. For example
                    // [{"notice_type":"4","course_id":"12"}] opens course 12. Each matching
                    // element starts its own screen, so several entries open several screens.
                    JSONArray jsonArray = new JSONArray(pushData);

                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        if (!jsonObject.isNull("notice_type")) {
                            String notice_type = jsonObject.getString("notice_type");
                            if (!TextUtils.isEmpty(notice_type)) {
                                // Types "1" and "4" open course details and "3" opens live
                                // playback; any other type is ignored.
                                switch (notice_type) {
                                    //课程
                                    case "1":
                                    case "4":
                                        //课程专区跳转
                                        if (!jsonObject.isNull("course_id") && jsonObject.isNull("video_id")) {
                                            String course_id = jsonObject.getString("course_id");
                                            if (!TextUtils.isEmpty(course_id)) {
                                                // Integer.valueOf throws NumberFormatException on
                                                // non-numeric ids, and the JSONException handler
                                                // below does not catch it.
                                                startActivity(CourseDetailsActivity.newInstate(getContext(), Integer.valueOf(course_id)));
                                            }
                                        } else {
                                            //章节跳转
                                            if (!jsonObject.isNull("course_id") && !jsonObject.isNull("video_id")) {
                                                String course_id = jsonObject.getString("course_id");
                                                String video_id = jsonObject.getString("video_id");
                                                if (!TextUtils.isEmpty(course_id) && !TextUtils.isEmpty(video_id)) {
                                                    startActivity(CourseDetailsActivity.newInstate(getContext(), Integer.valueOf(course_id), Integer.valueOf(video_id)));
                                                }
                                            }
                                        }
                                        break;
                                    case "3":
                                        //直播专区跳转
                                        if (!jsonObject.isNull("course_id") && !jsonObject.isNull("video_id")) {
                                            String course_id = jsonObject.getString("course_id");
                                            String video_id = jsonObject.getString("video_id");
                                            if (!TextUtils.isEmpty(course_id) && !TextUtils.isEmpty(video_id)) {
                                                startActivity(VideoPlayLiveActivity.newInstate(getContext(), String.valueOf(course_id), String.valueOf(video_id), isAuditionTen));
                                            }
                                        }
                                        break;
                                }
                            }
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }

        // The registration id arrives asynchronously and is only logged.
        MobPush.getRegistrationId(new MobPushCallback<String>() {
            @Override
            public void onCallback(String s) {
                // 获取设备id的操作
                LogUtil.i("RegistrationId:" + s);
            }
        });
        LogUtil.i("isDebug:" + App.isDebug());
        // Debug builds add a test tag so pushes can be aimed at test devices.
        if (App.isDebug()) {
            MobPush.addTags(new String[]{"android测试"});
        }

    }

    /**
     * Captures the popup marker before the advert request, so getData compares against the value
     * from before this response. It also reports activation with 1 and stores "goMain" = "ok" in
     * preferences.
     */
    private void setAd() {

        mHomePopu = SpUtils.isShowHomePopu(getContext());
        getAdvert();
        getPresenter().appActivate(1);

        SpUtils.setParam(getContext(), "goMain", "ok");

    }

    /**
     * Called at start-up and again on LoginEvent; it sends the AcacheData id and mShowType.
     */
    private void getAdvert() {
        //广告
        getPresenter().advert(String.valueOf(AcacheData.getId(this)), mShowType);
    }

    @Override
    protected void initData() {
        mAdapter = new HomeMainFragmentAdapter(this);
        mViewPager.setAdapter(mAdapter);
        // A limit equal to the page count keeps every fragment alive, so switching tabs does not
        // recreate them.
        mViewPager.setOffscreenPageLimit(mAdapter.getCount());
        // The badge must exist before the unread-count request below, because its callback writes
        // to mTvMsgCount.
        setBottomView();
        // Unread counts are fetched only for a logged-in user.
        if (SpUtils.isLogin(getContext())) {
            getPresenter().getMsgUnreadCount();
        }
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // Maps the four menu ids to pages 0 to 3. Returning true lets the bar mark the item
        // selected; an unknown id returns false and keeps the old selection.
        switch (item.getItemId()) {
            case R.id.menu_home:
                mViewPager.setCurrentItem(0);
                return true;
            case R.id.menu_question:
                mViewPager.setCurrentItem(1);
                return true;
            case R.id.menu_find:
                mViewPager.setCurrentItem(2);
                return true;
            case R.id.menu_me:
                mViewPager.setCurrentItem(3);
                return true;
        }
        return false;
    }

    @Override
    public boolean isSupportSwipeBack() {
        // Swipe-back is turned off for this screen.
        return false;
    }

    @Override
    public void onBackPressed() {
        //连续点击
        if (System.currentTimeMillis() - mStartTime > 2000) {
            mStartTime = System.currentTimeMillis();
            toast("再按一下返回键退出");
        } else {
            finish();
        }
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int i) {
        // Inverse of onNavigationItemSelected: page index back to menu id. Indices outside 0 to 3
        // change nothing.
        switch (i) {
            case 0:
                mHomeNavigation.setSelectedItemId(R.id.menu_home);
                break;
            case 1:
                mHomeNavigation.setSelectedItemId(R.id.menu_question);
                break;
            case 2:
                mHomeNavigation.setSelectedItemId(R.id.menu_find);
                break;
            case 3:
                mHomeNavigation.setSelectedItemId(R.id.menu_me);
                break;
        }
    }

    @Subscribe
    public void goFragment(GoFragmentEvent goFragmentEvent) {
        setViewpager(goFragmentEvent.getType());
    }

    /**
     * Type 0 selects home and page 0, type 1 selects menu_me and asks for page 4, type 2 selects
     * the question tab and page 1; other types are ignored.
     */
    public void setViewpager(int type) {
        switch (type) {
            case 0:
                mViewPager.setCurrentItem(0);
                mHomeNavigation.setSelectedItemId(R.id.menu_home);
                break;
            case 1:
                mViewPager.setCurrentItem(4);
                mHomeNavigation.setSelectedItemId(R.id.menu_me);
                break;
            case 2:
                mViewPager.setCurrentItem(1);
                mHomeNavigation.setSelectedItemId(R.id.menu_question);
                break;
        }
    }

    @Subscribe
    public void outApp(ExitAppEvent exitAppEvent) {
        finish();
    }

    @Override
    public void getData(AdvertBean advertBean) {
        //记录打开的时间
        if (advertBean != null) {
            if (Utils.getTime() == null) {
                SpUtils.setParam(this, "advertising_home_time", "");

            } else {
                SpUtils.setParam(this, "advertising_home_time", Utils.getTime());
            }
            mAdvertBean = advertBean;
            LogUtil.i("时间:" + mHomePopu);
            if (advertBean != null) {
                if (advertBean.getType() == 2) {
                    showPopu();
                } else {
                    // This re-reads preferences after the time write above, while mHomePopu still
                    // holds the value read in setAd.
                    if (SpUtils.isShowHomePopu(getContext()).isEmpty()) {
                        showPopu();
                    } else {
                        if (!TextUtils.isEmpty(mHomePopu)) {
                            if (!Utils.IsToday(mHomePopu)) {
                                //是否是今天
                                showPopu();
                            }
                        } else {
                            showPopu();
                        }
                    }
                }
            }
        }
    }

    //上传观看视频记录
    @Override
    public void upVideo() {
        EventBus.getDefault().post(new UpMyVideoEvent());

    }

    /**
     * Builds a full-screen popup dimmed to 0.3, closed by an outside touch and anchored below
     * mLlHome. Each call creates a new window and overwrites commonPopupWindow, so onClick
     * dismisses only the newest one.
     */
    private void showPopu() {
        commonPopupWindow = new CommonPopupWindow.Builder(this).setViewOnclickListener(this).
                setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                .setBackGroundLevel(0.3f)
                .setOutsideTouchable(true)
                .setView(R.layout.dialog_adpopup).create();
        commonPopupWindow.showAsDropDown(mLlHome);

    }

    @Override
    public void getChildView(View view, int layoutResId) {
        switch (layoutResId) {
            case R.layout.dialog_adpopup:
                ImageView ivAdvertising = view.findViewById(R.id.iv_home_advertising);
                ImageView ivDelet = view.findViewById(R.id.iv_delet);
                ivDelet.setOnClickListener(this);
                ivAdvertising.setOnClickListener(this);
                ivAdvertising.setVisibility(View.VISIBLE);
                LogUtil.i("图片链接:" + mAdvertBean.getThumb());
                Glide.with(this).load(mAdvertBean.getThumb()).into(ivAdvertising);
                break;
        }

    }

    @Override
    public void onClick(View v) {
        // Login state is read on every click, so a login made while the popup is open counts.
        login = SpUtils.isLogin(getContext());
        switch (v.getId()) {
            case R.id.iv_delet:
                commonPopupWindow.dismiss();
                break;
            case R.id.iv_home_advertising:
                //广告跳转--------根据接口返回的属性操作
                if (mAdvertBean != null) {
                    switch (mAdvertBean.getType()) {
                        case 1://课程详情
                            if (mAdvertBean.getCourse() != null) {
                                mCourseId = mAdvertBean.getCourse().getId();
                                startActivity(CourseDetailsActivity.newInstate(getContext(), mCourseId));

                            }
                            break;
                        case 0://网页链接
                            if (mAdvertBean.getLink() != null) {
                                startActivity(WebViewActivity.newInstate(getContext(), mAdvertBean.getLink()));

                            }
                            break;
                        case 2://优惠券
                            if (login) {
                                startActivity(DiscountCouponActivity.newInstate(getContext()));
                            } else {
                                startActivity(LoginActivity.newInState(getContext()));
                            }
                            break;
                        case 3://模考
                            if (SpUtils.isLogin(getContext())) {
                                startActivity(SimulationActivity.newInstate(getContext(), ""));
                            } else {
                                startActivity(LoginActivity.newInState(getContext()));
                            }
                            break;
                        case 4://邀请好友
                            if (login) {
                                startActivity(InviteActivity.newInstate(getContext()));
                            } else {
                                startActivity(LoginActivity.newInState(getContext()));
                            }
                            break;
                    }
                }
                commonPopupWindow.dismiss();
                break;
        }
    }

    //从其他地方根据场景登录
    @Subscribe
    public void getEvent(LoginEvent loginEvent) {
        //获取广告信息
        getAdvert();
        setSaveBaseInfoTwo();
    }

    //上传学校或者专业
    private void setSaveBaseInfoTwo() {
        // Skipped once getSucceed has stored "saveMajorAcademy" = true. The cast is safe here
        // because the default passed is false.
        Boolean isSave = (Boolean) SpUtils.getParam(getContext(), "saveMajorAcademy", false);
        if (!isSave) {
            SaveBean saveBean = (SaveBean) ACache.get(getContext()).getAsObject("saveMajorOrAcademy");
            if (saveBean != null) {
                String major_code = saveBean.getMajorCode();
                // A SaveBean without a major code sends nothing.
                if (major_code != null && !TextUtils.isEmpty(major_code)) {
                    HttpRequestMap requestMap = new HttpRequestMap();
                    requestMap.put("college_id", saveBean.getCollegeId());
                    requestMap.put("class_id", saveBean.getClassId());
                    requestMap.put("category_id", saveBean.getCategoryId());
                    requestMap.put("subject_id", saveBean.getSubjectId());
                    requestMap.put("major_code", saveBean.getMajorCode());
                    // save_type 2 marks this request as coming from the login path, as opposed to
                    // the local-save path in setSaveBaseInfo.
                    requestMap.put("save_type", 2);
                    if (saveBean.getMajorName() != null) {
                        String majorName = saveBean.getMajorName();
                        // Names are cached before the request runs, so they stay cached even if
                        // the upload fails.
                        ACache.get(getContext()).put("ENTER", majorName);
                    }
                    if (saveBean.getAcademyName() != null) {
                        String academyName = saveBean.getAcademyName();
                        ACache.get(getContext()).put("SCHOOLDATANAME", academyName);
                    }
                    getPresenter().saveExamCustom(requestMap);
                }
            }
        }
    }

    /**
     * Runs only while AcacheData.getIsLocality is empty. It sends whichever of ENTER_New and
     * SCHOOLDATA_New is non-empty. If both are empty it returns without writing the "locality"
     * marker.
     */
    private void setSaveBaseInfo() {
        HttpRequestMap httpRequestMap = new HttpRequestMap();
        //暂存
        if (AcacheData.getIsLocality(getContext()).isEmpty()) {
            if (!TextUtils.isEmpty(ACache.get(this).getAsString("ENTER_New")) || !TextUtils.isEmpty(ACache.get(this).getAsString("SCHOOLDATA_New"))) {
                if (!TextUtils.isEmpty(ACache.get(this).getAsString("ENTER_New"))) {
                    httpRequestMap.put("major", ACache.get(this).getAsString("ENTER_New"));
                }
                if (!TextUtils.isEmpty(ACache.get(this).getAsString("SCHOOLDATA_New"))) {
                    httpRequestMap.put("colleges_id", ACache.get(this).getAsString("SCHOOLDATA_New"));
                }
                getPresenter().setSaveBaseInfo(httpRequestMap);
            } else {
                return;
            }
        }

        // Also reached when getIsLocality is already non-empty, which rewrites the marker without
        // sending anything.
        ACache.get(getContext()).put("locality", "上传了");


    }

    //上传结果
    @Override
    public void onSucceedSaveBaseInfo() {

        LogUtil.i("onSucceedSaveBaseInfo:进来了");
        // On success the pending school name becomes the current SCHOOLDATANAME; a missing pending
        // name changes nothing.
        if (ACache.get(this).getAsString("SCHOOLDATANAME_New") != null) {
            String schoolName = ACache.get(this).getAsString("SCHOOLDATANAME_New");
            ACache.get(this).put("SCHOOLDATANAME", schoolName);
        }

    }

    @Override
    public void getCommonConfig(CommonConfigBean commonConfigBean) {
        //存到本地
        if (commonConfigBean != null) {
            String consultUrl = commonConfigBean.getConsultUrl();
            int consultMode = commonConfigBean.getConsultMode();
            SpUtils.setParam(getContext(), "consultUrl", consultUrl);
            SpUtils.setParam(getContext(), "consultMode", consultMode);
        }
    }

    @Override
    public void getError(Throwable throwable) {

    }

    @Override
    public void getSucceed() {

        // The flag stops setSaveBaseInfoTwo from sending again on later logins; the event tells
        // listeners the major or school changed.
        SpUtils.setParam(getContext(), "saveMajorAcademy", true);
        EventBus.getDefault().post(new MajorOrAcademyEvent());
    }

    //播放器
    //实时上报数据
    @Subscribe
    public void upVideoLook(UploadingEvent uploadingEvent) {
        mUploadingEvent = uploadingEvent;
        LogUtil.i("UploadingEvent:我到了");
        String course_id = mUploadingEvent.getCourseId();
        String chapter_id = mUploadingEvent.getSectionId();
        String video_id = mUploadingEvent.getVideoId();
        String polyv_vid = mUploadingEvent.getPolyvVid();
        String play_duration = mUploadingEvent.getNewtime();
        String play_times = mUploadingEvent.getWatchTime();
        String duration = mUploadingEvent.getAllTime();
        // Video played offline with no network is stored in the database with 1 for a later sync.
        // Offline play with a network, and any online play, is uploaded at once.
        if (uploadingEvent.isOffLine()) {
            //离线
            if (!Utils.isNetworkOK(this)) {
                //无网络时存入数据库
                PolyvDownloadSQLiteHelper.getInstance(getContext()).videoUpdateData(mUploadingEvent, 1);
            } else {
                getPresenter().setRecordUpload(course_id, chapter_id, video_id, polyv_vid, play_duration, play_times, duration, this);
            }
        } else {
            getPresenter().setRecordUpload(course_id, chapter_id, video_id, polyv_vid, play_duration, play_times, duration, this);
        }

    }

    //同步方法二
    public void upVideoDate() {
        // Loads stored records by isUpdate and sends them in one syncRecordUploads call as a JSON
        // array of seven-field objects. For example, two records produce
        // [{"course_id":..},{"course_id":..}]. An empty list sends nothing.
        LinkedList<PolyvDownloadInfo> vidData = PolyvDownloadSQLiteHelper.getInstance(getContext()).getVidData(isUpdate);
        LogUtil.i("返回数量:" + vidData.size());
        if (vidData != null && vidData.size() > 0) {
            JSONArray jArray = new JSONArray();
            for (int i = 0; i < vidData.size(); i++) {
                JSONObject jObject2 = new JSONObject();
                PolyvDownloadInfo polyvBean = vidData.get(i);
                int course_id = polyvBean.getCourse_id();
                int chapter_id = polyvBean.getChapter_id();
                int video_id = polyvBean.getVideo_id();
                String polyv_vid = polyvBean.getVid();
                String play_duration = polyvBean.getPlay_duration();
                String play_times = polyvBean.getPlay_times();
                String duration = polyvBean.getAllTime();
                try {
                    jObject2.put("course_id", course_id);
                    jObject2.put("chapter_id", chapter_id);
                    jObject2.put("video_id", video_id);
                    jObject2.put("polyv_vid", polyv_vid);
                    jObject2.put("play_duration", play_duration);
                    jObject2.put("play_times", play_times);
                    jObject2.put("duration", duration);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                jArray.put(jObject2);
            }
            getPresenter().syncRecordUploads(jArray.toString());
        }

    }

    @Override
    public void upDbIsUpload() {
        // Presenter callback after a sync; it updates stored rows through upVideoOne with noUpLoad
        // and isUpdate.
        PolyvDownloadSQLiteHelper.getInstance(getContext()).upVideoOne(noUpLoad, isUpdate);
    }

    @Override
    public void unreadCount(MsgUnreadCountBean msgUnreadCountBean) {
        int unreadCount = msgUnreadCountBean.getUnreadCount();
        // 0 hides the badge; any other count shows it as text, so 5 shows "5".
        if (unreadCount == 0) {
            mTvMsgCount.setVisibility(View.GONE);
        } else {
            mTvMsgCount.setVisibility(View.VISIBLE);
            mTvMsgCount.setText(unreadCount + "");

        }

    }

    /**
     * 底部BottomNavigationView
     */
    public void setBottomView() {
        BottomNavigationMenuView menuView = (BottomNavigationMenuView) mHomeNavigation.getChildAt(0);
        BottomNavigationItemView itemView = (BottomNavigationItemView) menuView.getChildAt(3);
        // Inflated without attaching so the badge takes layout params from menuView, then added to
        // the item view.
        View badge = LayoutInflater.from(this).inflate(R.layout.menu_badge, menuView, false);
        itemView.addView(badge);
        mTvMsgCount = badge.findViewById(R.id.tv_msg_count);
    }

    //推送改变首页消息条数()
    @Subscribe
    public void getNumberMyTv(NotificationHomeEvent notificationHomeEvent) {
        // Same show/hide rule as unreadCount, driven by a push-side event.
        int number = notificationHomeEvent.getNumber();
        if (number == 0) {
            mTvMsgCount.setVisibility(View.GONE);
        } else {
            mTvMsgCount.setVisibility(View.VISIBLE);
            mTvMsgCount.setText(number + "");
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }

    @Override
    public void isUpApp(boolean ver) {

    }
}
