/*
 * A splash screen that sets no layout of its own and routes the user to the next screen. It first
 * reads push data from the launch intent and asks the presenter for start-up advert data; data()
 * caches the reply in ACache under "ADVERTDATA". One second later it either initializes the
 * analytics, video and live SDKs directly, when consent is already stored, or shows a privacy
 * dialog that does so on acceptance. After SDK setup it checks storage permission, and every
 * permission outcome ends in initNew. initNew reads whatever advert is cached at that moment,
 * which may be left over from an earlier launch, picks the next activity and finishes the splash.
 */
package com.velvanex.cloudclassroom.ui.activity.app;

import android.Manifest;
import android.content.Intent;

import com.easefun.polyv.livecommon.module.config.PLVLiveSDKConfig;
import com.easefun.polyvsdk.PolyvDownloaderManager;
import com.easefun.polyvsdk.PolyvSDKClient;
import com.easefun.polyvsdk.log.PolyvCommonLog;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.hjq.toast.ToastUtils;
import com.mob.MobSDK;
import com.umeng.commonsdk.UMConfigure;
import com.velvanex.cloudclassroom.R;
import com.velvanex.cloudclassroom.base.BaseActivity;
import com.velvanex.cloudclassroom.mvp.modle.ohter.StartDataBean;
import com.velvanex.cloudclassroom.mvp.modle.splash.SplashView;
import com.velvanex.cloudclassroom.mvp.presenter.SplashPresent;
import com.velvanex.cloudclassroom.ui.activity.start.LaunchActivity;
import com.velvanex.cloudclassroom.utils.ACache;
import com.velvanex.cloudclassroom.utils.LogUtil;
import com.velvanex.cloudclassroom.utils.MobPushUtils;
import com.velvanex.cloudclassroom.utils.PolyvStorageUtils;
import com.velvanex.cloudclassroom.utils.SpUtils;
import com.velvanex.cloudclassroom.widget.dialog.PrivacyDialog;
import com.youyan.net.model.HttpResponse;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;

public class SplashActivityNew extends BaseActivity<SplashPresent> implements SplashView {
    /**
     * Passed as the channel to preInit only; init below uses the literal "umeng".
     */
    private String mUmengChannel = "umeng";
    /**
     * Set in initView and forwarded as the "pushData" string extra to the advert or main screen,
     * never to LaunchActivity.
     */
    private JSONArray mPushJsonArray;
    /**
     * Filled lazily on the first initPlay call; its first entry is the root of the download
     * folder.
     */
    private ArrayList<File> externalFilesDirs = new ArrayList<>();
    /**
     * 自定义,默认文件夹名称
     */
    private static final String DEFAULT_DOWNLOAD_DIR = "Wangke";
    /**
     * Kept so onDestroy can cancel the delayed task and stop it showing a dialog or starting
     * screens after the activity is gone.
     */
    private Timer mTimer;

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void initData() {

    }

    /**
     * Routing happens in three ways: when SpUtils.isFristLogin is true and the cached advert has a
     * thumb, AdverActivity opens; when it is true without one, the main screen opens; otherwise
     * LaunchActivity opens.
     */
    private void initNew() {
        if( SpUtils.isFristLogin(this)) {
            if (ACache.get(getContext()).getAsObject("ADVERTDATA") != null) {
                // The cast assumes "ADVERTDATA" always holds a StartDataBean, which data() is the
                // only writer of here.
                StartDataBean startDataBean = (StartDataBean) ACache.get(getContext()).getAsObject("ADVERTDATA");
                if (startDataBean.getThumb() != null) {
                    Intent intent = AdverActivity.newInstate(this, startDataBean);
                    if (mPushJsonArray != null) {
                        String jsonStr = mPushJsonArray.toString();
                        intent.putExtra("pushData", jsonStr);
                    }
                    // Same flag as startMain, so both routes start the next screen the same way.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    overridePendingTransition(R.anim.start_fade_in, R.anim.start_fade_out);
                } else {
                    startMain();
                }


            } else {
                startMain();
            }
        }else {
            startActivity(LaunchActivity.onNewState(this));
        }
        // Runs on every route, so the splash never stays in the back stack.
        finish();
    }

    @Override
    protected void initView() {
        /**
          解析Push
         */
        mPushJsonArray = MobPushUtils.parseSchemePluginPushIntent(getIntent());
        LogUtil.i("jsonArray:" + mPushJsonArray.toString());

        // Async; the reply reaches data(), which caches it for initNew to read later.
        getPresenter().getStartAdvert(2);

        // TimerTask runs on the Timer's background thread, so the work is posted to the UI thread
        // because it shows a dialog and starts activities.
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {      // UI thread
                    @Override
                    public void run() {
                        // Once consent is stored, the dialog is skipped and the third-party SDKs
                        // are set up here as in the dialog callback.
                        if (SpUtils.getPrivacy()) {
                            initUm();
                            initPlay();
                            livePlyv();
                            isHasPermission();
                        } else {
                            PrivacyDialog privacyDialog = new PrivacyDialog(SplashActivityNew.this);
                            privacyDialog.OnclickItem(new PrivacyDialog.onclick() {
                                @Override
                                public void onclick(int typekey) {
                                    // typekey 1 closes the splash with nothing initialized; any
                                    // other value is treated as acceptance.
                                    if (typekey == 1) {
                                        finish();
                                    } else {
                                        // Stored under the "privacy" key, with consent also
                                        // reported to MobSDK before the permission check.
                                        SpUtils.setParam(getContext(), "privacy", true);
                                        initUm();
                                        initPlay();
                                        livePlyv();
                                        MobSDK.submitPolicyGrantResult(true, null);
                                        isHasPermission();
                                    }
                                }
                            });
                            privacyDialog.show();
                        }
                    }

                });
            }


        };

        mTimer = new Timer();
        // One-shot delay of 1000 ms before the consent check.
        mTimer.schedule(task, 1000);

    }

    @Override
    protected SplashPresent initPresenter() {
        return new SplashPresent(this, this);
    }

    @Override
    protected void onDestroy() {
        if (mTimer != null) {
            mTimer.cancel();
        }
        super.onDestroy();
    }


    public void startMain() {
        Intent itent = MainActivity.newInstance(this);
        if (mPushJsonArray != null) {
            String jsonStr = mPushJsonArray.toString();
            itent.putExtra("pushData", jsonStr);
        }
        itent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(itent);
    }

    public void isHasPermission() {
        // Both routes end in initNew: directly when storage access is held, otherwise after the
        // request callback.
        boolean equipment = XXPermissions.isHasPermission(getApplicationContext(), Permission.Group.STORAGE);
        if (!equipment) {//判断读写权限，没有则申请，有则进行下一步
            requestPermission();
        } else {
            initNew();
        }
    }

    public void requestPermission() {
        XXPermissions.with(this)
                .permission(Permission.Group.STORAGE)
                .request(new OnPermission() {
                    @Override
                    public void hasPermission(List<String> granted, boolean all) {
                        // initNew runs here only when read and write are both in granted; with
                        // only one of them this callback does nothing.
                        if (granted.contains(Manifest.permission.READ_EXTERNAL_STORAGE) && granted.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                            initNew();
                        }
                    }

                    @Override
                    public void noPermission(List<String> denied, boolean quick) {
                        // Denial still continues to initNew, so the app starts without storage
                        // access; only the toast differs between permanent and one-time denial.
                        if (quick) {
                            ToastUtils.show("被永久拒绝授权，请手动授予权限");
                            initNew();
                        } else {
                            ToastUtils.show("获取权限失败");
                            initNew();
                        }
                    }
                });
    }


    @Override
    public void data(HttpResponse<StartDataBean> response) {
        /** 获取广告数据
         */
        if (response != null) {
            StartDataBean sta;
            if (response.getData() != null) {
                sta = response.getData();
            } else {
                sta = new StartDataBean();
            }

            ACache.get(this).put("ADVERTDATA", sta);
        } else {
            StartDataBean sta = new StartDataBean();
            ACache.get(this).put("ADVERTDATA", sta);
        }
    }

    @Override
    public void getError(Throwable msg) {

    }

    /**
     * 初始化友盟
     */
    private void initUm() {
        // Pre-initialization comes before the full init call.
        UMConfigure.preInit(this, "YOUR_UMENG_APP_KEY", mUmengChannel);//友盟预初始化
        UMConfigure.init(this, "YOUR_UMENG_APP_KEY", "umeng", UMConfigure.DEVICE_TYPE_PHONE,
                "YOUR_UMENG_PUSH_SECRET");
    }

    /**
     * 初始化保利盟
     */
    private void initPlay() {
        //Log模式
        PolyvCommonLog.setDebug(true);

        //登录获取到 secretkey、appid、appsecret后调用该方法设定SDK的基础参数
        PolyvSDKClient client = PolyvSDKClient.getInstance();
        client.settingsWithConfigString("YOUR_POLYV_CONFIG_STRING", "YOUR_POLYV_AES_KEY", "YOUR_POLYV_IV");
        //客户端的Context，初始化缓存
        client.initSetting(getApplicationContext());

        // Looked up once per activity; later calls reuse the list.
        if (externalFilesDirs.isEmpty()) {
            externalFilesDirs = PolyvStorageUtils.getExternalFilesDirs(getApplicationContext());
        }

        //sdcard不存在
        if (externalFilesDirs.size() == 0) {
            // With no external directory, the download folder and the queue size are left unset.
            return;
        }

        // The "Wangke" subfolder of the first external files dir becomes the video download
        // directory.
        File defaultFile = new File(externalFilesDirs.get(0), DEFAULT_DOWNLOAD_DIR);
        client.setDownloadDir(defaultFile);

        // 设置同时下载个数
        PolyvDownloaderManager.setDownloadQueueCount(1);
    }

    /**
     * 直播保利盟
     */
    private void livePlyv(){
        // Live SDK with debug logging on and HttpDNS off.
        PLVLiveSDKConfig.init(new PLVLiveSDKConfig.Parameter(getApplication())
                .isOpenDebugLog(true)
                .isEnableHttpDns(false));
    }
}
