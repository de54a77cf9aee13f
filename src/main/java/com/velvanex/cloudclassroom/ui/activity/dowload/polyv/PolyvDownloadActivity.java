/*
 * Lists the Polyv lesson downloads stored in PolyvDownloadSQLiteHelper and splits them between two
 * tabs by isFinished(); the user can play, pause, resume or delete each one. showList reloads the
 * rows from the database whenever the tab changes, a row is deleted or a download finishes. While
 * the under-way tab is shown, it gives each unfinished downloader a ProgressListener, which writes
 * progress to the database and redraws the list on the UI thread. onDestroy replaces those
 * listeners with DatabaseListeners. Each time a row is drawn, the adapter asks the downloader
 * manager whether that download is running or waiting.
 */
package com.velvanex.cloudclassroom.ui.activity.dowload.polyv;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.easefun.polyvsdk.PolyvDownloader;
import com.easefun.polyvsdk.PolyvDownloaderErrorReason;
import com.easefun.polyvsdk.PolyvDownloaderManager;
import com.easefun.polyvsdk.download.listener.IPolyvDownloaderProgressListener2;
import com.google.android.material.tabs.TabLayout;
import com.hjq.toast.ToastUtils;
import com.velvanex.cloudclassroom.R;
import com.velvanex.cloudclassroom.base.BaseActivity;
import com.velvanex.cloudclassroom.ui.activity.dowload.polyv.bean.PolyvDownloadInfo;
import com.velvanex.cloudclassroom.ui.activity.dowload.polyv.database.PolyvDownloadSQLiteHelper;
import com.velvanex.cloudclassroom.ui.activity.play.PlayVideoActivity;
import com.youyan.gear.base.mvp.MvpPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的下载: the downloaded lessons (tap plays them offline) and the downloads under way (tap pauses
 * or resumes); either can be deleted with its file.
 */
public class PolyvDownloadActivity extends BaseActivity<MvpPresenter> implements TabLayout.OnTabSelectedListener {
    /**
     * Comes from getInstance, so it is the same helper the listeners write to, and those writes
     * outlive this screen.
     */
    private PolyvDownloadSQLiteHelper mHelper;
    private BaseQuickAdapter<PolyvDownloadInfo, BaseViewHolder> mAdapter;
    private View mTvNoData;
    /**
     * True while the tab of the downloads under way is shown.
     */
    private boolean mDownloading;

    /**
     * @param downloading true opens the tab of the downloads under way
     */
    public static Intent newInState(Context context, boolean downloading) {
        return new Intent(context, PolyvDownloadActivity.class).putExtra("downloading", downloading);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_polyv_download_list;
    }

    @Override
    protected MvpPresenter initPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        mHelper = PolyvDownloadSQLiteHelper.getInstance(this);
        // Both tabs are added below with explicit selection before the listener is attached, so no
        // onTabSelected fires at start; initData's showList uses this value instead.
        mDownloading = getIntent().getBooleanExtra("downloading", false);
        mTvNoData = findViewById(R.id.tv_no_data);
        RecyclerView recyclerView = findViewById(R.id.mRcy);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new BaseQuickAdapter<PolyvDownloadInfo, BaseViewHolder>(R.layout.adapter_polyv_download) {
            @Override
            protected void convert(@NonNull BaseViewHolder holder, PolyvDownloadInfo item) {
                // Percent of bytes done, computed in long before the int cast. For example,
                // 5,242,880 of 10,485,760 bytes gives 50. A size that is still 0 shows 0 instead
                // of dividing by zero.
                int progress = item.getTotal() > 0 ? (int) (item.getPercent() * 100 / item.getTotal()) : 0;
                holder.setText(R.id.tv_title, item.getTitle());
                ProgressBar progressBar = holder.getView(R.id.progressBar);
                progressBar.setProgress(progress);
                progressBar.setVisibility(item.isFinished() ? View.GONE : View.VISIBLE);
                String state;
                if (item.isFinished()) {
                    // The megabyte size of a finished file. For example, a total of 10,485,760
                    // bytes shows "10.0M".
                    state = String.format("%.1fM", item.getTotal() / 1024f / 1024f);
                } else if (isDownloading(item)) {
                    state = "下载中 " + progress + "%";
                } else {
                    state = "已暂停 " + progress + "%";
                }
                holder.setText(R.id.tv_state, state);
            }
        };
        // tv_delete is registered as a child click so it reaches the child listener, which
        // deletes, and not the row click, which plays or toggles.
        mAdapter.addChildClickViewIds(R.id.tv_delete);
        mAdapter.setOnItemClickListener((adapter, view, position) -> onItemClick(mAdapter.getData().get(position)));
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> delete(mAdapter.getData().get(position)));
        recyclerView.setAdapter(mAdapter);

        TabLayout tabLayout = findViewById(R.id.tab_layout);
        // The tab matching the extra is selected; the finished tab is at index 0 and the under-way
        // tab at 1, as onTabSelected assumes.
        tabLayout.addTab(tabLayout.newTab().setText("已下载"), !mDownloading);
        tabLayout.addTab(tabLayout.newTab().setText("下载中"), mDownloading);
        tabLayout.addOnTabSelectedListener(this);
    }

    @Override
    protected void initData() {
        showList();
    }

    private void showList() {
        List<PolyvDownloadInfo> list = new ArrayList<>();
        for (PolyvDownloadInfo info : mHelper.getAll()) {
            // On the finished tab (false) only finished rows pass; on the under-way tab (true)
            // only unfinished ones. This includes rows whose total is still 0.
            if (info.isFinished() != mDownloading) {
                list.add(info);
                if (mDownloading) {
                    // Hands this screen's listener the same info object the list holds, so its
                    // progress updates show up on the next redraw.
                    getDownloader(info).setPolyvDownloadProressListener2(new ProgressListener(info));
                }
            }
        }
        // The empty-state view is shown only when the filtered list has no rows.
        mTvNoData.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
        mAdapter.setNewData(list);
    }

    private PolyvDownloader getDownloader(PolyvDownloadInfo info) {
        // A downloader is looked up by vid, bitrate and file type, so a bitrate changed by
        // onDownloadSuccess identifies a different one.
        return PolyvDownloaderManager.getPolyvDownloader(info.getVid(), info.getBitrate(), info.getFileType());
    }

    private boolean isDownloading(PolyvDownloadInfo info) {
        // A download queued behind others counts as under way too, so tapping it pauses it instead
        // of starting it again.
        return getDownloader(info).isDownloading()
                || PolyvDownloaderManager.isWaitingDownload(info.getVid(), info.getBitrate(), info.getFileType());
    }

    private void onItemClick(PolyvDownloadInfo info) {
        if (info.isFinished()) {
            // A finished file plays offline with its course, chapter and lesson ids.
            startActivity(PlayVideoActivity.newInstate(this, info.getVid(), info.getCourse_id(), info.getChapter_id(), info.getVideo_id(), 1));
            return;
        }
        PolyvDownloader downloader = getDownloader(info);
        if (isDownloading(info)) {
            downloader.stop();
        } else {
            downloader.start(this);
        }
        // Redraws every row, since the tapped row's label depends on the downloader's new state.
        mAdapter.notifyDataSetChanged();
    }

    private void delete(PolyvDownloadInfo info) {
        // The order matters: the downloader is cleared and its file deleted, then the row is
        // removed, and only then is the list reloaded. That way the deleted item is gone from
        // showList's query, and the picker learns of the change last.
        PolyvDownloader downloader = PolyvDownloaderManager.clearPolyvDownload(info.getVid(), info.getBitrate(), info.getFileType());
        downloader.deleteVideo();
        mHelper.delete(info);
        showList();
        notifyPicker();
    }

    /**
     * Tells the lesson picker (DowloadListNewActivity) to refresh which lessons are downloaded.
     */
    private void notifyPicker() {
        sendBroadcast(new Intent(getString(R.string.br_dowload_update)).setPackage(getPackageName()));
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Position 1 is the under-way tab; any other position shows the finished rows.
        mDownloading = tab.getPosition() == 1;
        showList();
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public void getError(Throwable e) {
    }

    @Override
    protected void onDestroy() {
        // A download that goes on after this screen closes still keeps its progress in the
        // database, through a listener that holds no screen.
        for (PolyvDownloadInfo info : mHelper.getAll()) {
            if (!info.isFinished()) {
                getDownloader(info).setPolyvDownloadProressListener2(new DatabaseListener(mHelper, info));
            }
        }
        super.onDestroy();
    }

    /**
     * Keeps a download's progress in the database only.
     */
    private static class DatabaseListener implements IPolyvDownloaderProgressListener2 {
        /**
         * The screen-less listener holds only the helper and the row, so a download that keeps
         * running references no activity.
         */
        private final PolyvDownloadSQLiteHelper helper;
        private final PolyvDownloadInfo info;

        DatabaseListener(PolyvDownloadSQLiteHelper helper, PolyvDownloadInfo info) {
            this.helper = helper;
            this.info = info;
        }

        @Override
        public void onDownload(long current, long total) {
            // update also copies the values into info, which is why the list drawn from the same
            // object shows them.
            helper.update(info, current, total);
        }

        @Override
        public void onDownloadSuccess(int bitrate) {
            // When the size was never reported, 1 of 1 is stored, so that isFinished(), which
            // needs total > 0, becomes true.
            long total = info.getTotal() == 0 ? 1 : info.getTotal();
            // Set before update, because update writes info's bitrate into the row.
            info.setBitrate(bitrate);
            helper.update(info, total, total);
        }

        @Override
        public void onDownloadFail(@NonNull PolyvDownloaderErrorReason error) {
            ToastUtils.show("下载失败(error code " + error.getType().getCode() + ")");
        }
    }

    /**
     * Keeps a download's progress in the list and the database; a finished one leaves this tab.
     */
    private class ProgressListener extends DatabaseListener {

        ProgressListener(PolyvDownloadInfo info) {
            super(mHelper, info);
        }

        @Override
        public void onDownload(long current, long total) {
            super.onDownload(current, total);
            // Progress may arrive off the main thread, so the adapter is redrawn on the UI thread
            // after the database write.
            runOnUiThread(() -> mAdapter.notifyDataSetChanged());
        }

        @Override
        public void onDownloadSuccess(int bitrate) {
            super.onDownloadSuccess(bitrate);
            runOnUiThread(() -> {
                // Reloading makes the finished row leave the under-way tab. The picker is then
                // told the lesson is downloaded.
                showList();
                notifyPicker();
            });
        }

        @Override
        public void onDownloadFail(@NonNull PolyvDownloaderErrorReason error) {
            // Unlike the parent, the toast and redraw run on the UI thread; the row stays, shown
            // as paused.
            runOnUiThread(() -> {
                ToastUtils.show("下载失败(error code " + error.getType().getCode() + ")");
                mAdapter.notifyDataSetChanged();
            });
        }
    }
}
