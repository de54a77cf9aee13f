/*
 * Shows a course catalogue as a download list where the user picks videos, displays device storage
 * usage, and starts the download through the presenter. initView reads the catalogue, course id
 * and buy-effective-time from the intent, stamps each video with its chapter id, sets up the
 * recycler and registers a broadcast receiver. initData then asks the presenter which items can be
 * chosen and fills the adapter. The button checks the network type, shows a loading dialog and
 * calls getVideoVO. The view callbacks getData (caches via inSertData), goDowloadListData
 * (refreshes the list and opens PolyvDownloadActivity) and getError finish that flow, and the
 * receiver refreshes the list whenever the update broadcast arrives.
 */
package com.velvanex.cloudclassroom.ui.activity.dowload;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.hjq.bar.TitleBar;
import com.jiancaimao.play.utils.PolyvNetworkDetection;
import com.velvanex.cloudclassroom.R;
import com.velvanex.cloudclassroom.adapter.DowloadListAdaper;
import com.velvanex.cloudclassroom.base.BaseActivity;
import com.velvanex.cloudclassroom.mvp.interfaces.DowloadListView;
import com.velvanex.cloudclassroom.mvp.modle.details.catalogue.CatalogueRootBean;
import com.velvanex.cloudclassroom.mvp.presenter.DowloadListNewPrensent;
import com.velvanex.cloudclassroom.ui.activity.dowload.polyv.PolyvDownloadActivity;
import com.velvanex.cloudclassroom.utils.LogUtil;
import com.velvanex.cloudclassroom.utils.SpUtils;
import com.velvanex.cloudclassroom.utils.Tools;
import com.velvanex.cloudclassroom.widget.dialog.SimpleDialog;
import com.youyan.net.LoadingDialogDowload;

import java.util.ArrayList;
import java.util.List;

public class DowloadListNewActivity extends BaseActivity<DowloadListNewPrensent> implements DowloadListView {

    @BindView(R.id.mRcy)
    RecyclerView mRcy;
    @BindView(R.id.title_bar)
    TitleBar title_bar;
    /**
     * Consulted on each button click to tell mobile data from other networks, and released in
     * onDestroy.
     */
    public PolyvNetworkDetection networkDetection;
    @BindView(R.id.tv_select_download_count)
    TextView tv_select_download_count;
    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.pb)
    ProgressBar mProgressBar;
    @BindView(R.id.bt_select_download_go)
    TextView mBtSelectDownloadGo;

    private DowloadListAdaper adapter;
    /**
     * The catalogue taken from the intent; these same objects are handed to the presenter for
     * counting, downloading and caching.
     */
    private List<CatalogueRootBean> list;
    private int mCourseId;
    /**
     * Backing list given to the adapter; setNewAdapter clears and refills it in place rather than
     * replacing it.
     */
    private List<BaseNode> mDataNew;
    private downloadData mDownloadData;
    private LoadingDialogDowload loadingDialog;
    /**
     * initView overwrites this default with the intent extra, which may be null, so getData and
     * setNewAdapter put "-1" back before passing it to the presenter.
     */
    private String mBuyEffectiveTime = "-1";
    private SimpleDialog mDialog;
    /**
     * Result of setisChoosableNew; later refreshes re-evaluate from this list, not from the raw
     * intent data.
     */
    private List<CatalogueRootBean> mSetData;

    /**
     * Adds no extras, so callers must still put "data", "courseId" and "buyEffectiveTime", because
     * initView iterates the "data" list without a null check.
     */
    public static Intent onNewInState(Context mContext) {
        return new Intent(mContext, DowloadListNewActivity.class);
    }


    @Override
    protected DowloadListNewPrensent initPresenter() {
        return new DowloadListNewPrensent(this, this);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_dowload;
    }

    @Override
    protected void initView() {
        title_bar.setTitle("下载课程");
        list = (List<CatalogueRootBean>) getIntent().getSerializableExtra("data");
        // A missing course id reads as -1.
        mCourseId = getIntent().getIntExtra("courseId",-1);
        mBuyEffectiveTime = getIntent().getStringExtra("buyEffectiveTime");
        LogUtil.i("mBuyEffectiveTime:"+mBuyEffectiveTime);
        // Copies each chapter's id onto all of its videos so each video item carries its chapter;
        // every chapter must have a non-null videos list.
        for (int i = 0; i < list.size(); i++) {
            CatalogueRootBean bean = list.get(i);
            List<CatalogueRootBean.Videos> chapterVideoList = bean.getVideos();
            for (int j = 0; j < chapterVideoList.size(); j++) {
                chapterVideoList.get(j).setChapterId(bean.getId());
            }
        }
        mDataNew = new ArrayList<>();
        mRcy.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        adapter = new DowloadListAdaper(this);
        mRcy.setAdapter(adapter);

        //监听网络状态
        networkDetection = new PolyvNetworkDetection(getContext());
        // Storage figures are read only once, when the screen is built.
        getToatalsize();
        //监听删除广播
        IntentFilter filter = new IntentFilter();
        // The same action string is compared again in downloadData.onReceive.
        filter.addAction(getString(R.string.br_dowload_update));
        mDownloadData = new downloadData();
        registerReceiver(mDownloadData, filter);
    }

    //获取内存空间
    private void getToatalsize() {
        //总内存空间
        String internalToatalSpace = Tools.getInternalToatalSpace(this).trim();
        //可用内存空间
        String available = Tools.getAvailable(this).trim();

        LogUtil.i("总容量" + Tools.getRomAvailableSize(internalToatalSpace) + "可用容量:" + Tools.getRomAvailableSize(available));
        if (internalToatalSpace != null) {
            // Both strings must reduce to text Double.valueOf and Float.valueOf can parse,
            // otherwise the conversions below throw NumberFormatException.
            String mTInternalToatalSpace = Tools.getNumeber(internalToatalSpace);//总
            String mAvailable = Tools.getNumeber(available);//可用
            //使用
            Double mUseSize = Double.valueOf(mTInternalToatalSpace) - Double.valueOf(mAvailable);
            mTvContent.setText("已使用容量:" + String.format("%.2f", mUseSize) + " GB,可用容量:" + available);
            // The progress bar works in whole units and rounds each side separately: total 64,
            // used round(64.0) - round(20.5) = 64 - 21 = 43.
            int mToatal = Math.round(Float.valueOf(mTInternalToatalSpace));
            int mUse = Math.round(Float.valueOf(mTInternalToatalSpace)) - Math.round(Float.valueOf(mAvailable));
            setSchedule(mToatal, mUse);
        }
    }

    /**
     * Max is set before progress so the progress value is judged against the new range.
     */
    public void setSchedule(int max, int progress) {
        //设置进度
        mProgressBar.setMax(max);
        mProgressBar.setProgress(progress);
    }

    @Override
    protected void initData() {
       // The presenter marks which items can be chosen; the result is kept in mSetData for later
       // refreshes.
       mSetData = ((DowloadListNewPrensent) getPresenter()).setisChoosableNew(list, mCourseId);
        mDataNew.addAll(mSetData);
        adapter.setNewData(mDataNew);
    }

    @OnClick({R.id.bt_select_download_go})
    public void OnclickItem(View v) {
        switch (v.getId()) {
            default:
                break;
            case R.id.bt_select_download_go:
                // On mobile data without the detector's allow flag, the download starts only if
                // the stored preference permits it; otherwise a confirmation dialog is shown.
                if (networkDetection.isMobileType() && !networkDetection.isAllowMobile()) {
                    boolean isDowl = SpUtils.isLocalNetworkSwitchDowload();
                    if (isDowl) {
                        dowloaDing();
                        //去下载
                        ((DowloadListNewPrensent) getPresenter()).getVideoVO(list);
                    } else {
                        isoutlogin();
                    }
                } else {
                    dowloaDing();
                    //去下载
                    ((DowloadListNewPrensent) getPresenter()).getVideoVO(list);
                }
                // Runs on every path, including while the confirmation dialog is still open, so
                // the label and button text reset before any download has started.
                tv_select_download_count.setText(getResources().getString(R.string.no_select_dowload));
                mBtSelectDownloadGo.setText("查看下载");
                break;
        }
    }

    /**
     * Creates a new dialog on each call and shows it only for a non-empty catalogue; callers
     * request the download either way.
     */
    private void dowloaDing() {
        loadingDialog = new LoadingDialogDowload(this);
        loadingDialog.setCancelable(false);
        if (list != null && list.size() > 0) {
            loadingDialog.show();
        }
    }

    /**
     * Updates the button and counter from the presenter's count of selected items; a negative
     * count is treated as zero.
     */
    public void setnumber() {
        int count = 0;
        int number = ((DowloadListNewPrensent) getPresenter()).getNumber(list);
        if (number > 0) {
            count = number;
        }
        if (count > 0) {
            mBtSelectDownloadGo.setText("立即下载");
            tv_select_download_count.setText("已选下载:" + count);
        } else {
            mBtSelectDownloadGo.setText("查看下载");
            tv_select_download_count.setText(getResources().getString(R.string.no_select_dowload));
        }
    }

    @Override
    public void getData(List<CatalogueRootBean> listdata) {
        LogUtil.i("数据源:"+mDataNew.size());
        // Posted to the UI thread, so the thread this callback arrives on doesn't matter; the
        // cache is written from the activity's own list and course id.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mBuyEffectiveTime == null) {
                    mBuyEffectiveTime = "-1";
                }
                //缓存
                ((DowloadListNewPrensent) getPresenter()).inSertData(list,mCourseId,mBuyEffectiveTime);
            }
        });

    }

    @Override
    public void goDowloadListData() {
        // Expects dowloaDing to have run first, because loadingDialog is dismissed without a null
        // check.
        loadingDialog.dismiss();
        setNewAdapter();
        startActivity(PolyvDownloadActivity.newInState(getContext(), true));
    }


    /**
     * 设置新的adapter-刷新数据
     */
    private void setNewAdapter() {
        if (mBuyEffectiveTime == null) {
            mBuyEffectiveTime = "-1";
        }
        // Re-evaluates choosability from mSetData with the course id and buy time; a null result
        // leaves the current list on screen.
        List<CatalogueRootBean> listdata = ((DowloadListNewPrensent) getPresenter()).setisChoosableEble(mSetData, mCourseId,mBuyEffectiveTime);
        if (listdata != null) {
            mDataNew.clear();
            mDataNew.addAll(listdata);
            adapter.setNewData(mDataNew);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void getError(Throwable throwable) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The null check covers an error that arrives before any loading dialog was
                // created.
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                Toast.makeText(getContext(), "下载失败", Toast.LENGTH_SHORT).show();
            }
        });
    }


    @Override
    protected void onDestroy() {
        // Also unregisters the receiver from initView and releases the network detector, presenter
        // and any open dialog.
        super.onDestroy();
        if (mDownloadData != null) {
            unregisterReceiver(mDownloadData);
        }
        networkDetection.destroy();
        getPresenter().destory();
        if (mDialog != null) {
            mDialog.disDialog();
            mDialog = null;
        }
    }


    /**
     * 当前网络处于移动网络，是否继续
     */
    public void isoutlogin() {
        mDialog = SimpleDialog.getInstance();
        mDialog.showDialog(this, getResources().getString(R.string.warm_prompt), "是否进行流量下载", "确定", "取消", new SimpleDialog.DialogCallBack() {
            @Override
            public void eventEnsure() {
                // Stores "network_dowload" as true before starting the download; cancelling leaves
                // the preference and the list unchanged.
                SpUtils.setParam(getContext(), "network_dowload", true);
                dowloaDing();
                //去下载
                ((DowloadListNewPrensent) getPresenter()).getVideoVO(list);
            }

            @Override
            public void eventCancel() {

            }
        });
    }

    /**
     * 删除下载广播
     */
    public class downloadData extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            String br_dowload_update = context.getString(R.string.br_dowload_update);
            // Broadcasts with a null or empty action are ignored.
            if (!TextUtils.isEmpty(action)) {
                if (action.equals(br_dowload_update)) {
                    LogUtil.i("你删除了 ");//刷新adapter
                    setNewAdapter();
                }
            }
        }
    }

    @Override
    public boolean isFinshViewRelevance() {
        return false;
    }
}
