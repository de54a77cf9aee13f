/*
 * Shows an update prompt built from an IVersionUpdateData and, once the user confirms, asks for
 * storage and install permissions, downloads the APK into a cache file and hands that file to the
 * installer. The dialog moves between three panels (prompt, progress, install) through
 * switchUIState. download() drives those moves, and onProgress, which the downloader calls back
 * on, fills the progress bar through the Handler made in initData. initData must run before any
 * download, because download, the install button and onProgress all rely on mApkPath and handler.
 * A forced update cannot be cancelled, and its left button posts an ExitAppEvent instead of only
 * closing.
 */
package com.velvanex.cloudclassroom.widget;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;
import com.hjq.toast.ToastUtils;
import com.velvanex.cloudclassroom.R;
import com.velvanex.cloudclassroom.mvp.interfaces.IVersionUpdateData;
import com.velvanex.cloudclassroom.mvp.modle.event.ExitAppEvent;
import com.velvanex.cloudclassroom.support.CacheHelper;
import com.velvanex.cloudclassroom.utils.LogUtil;
import com.youyan.gear.base.BaseAlertDialog;
import com.youyan.gear.utils.ApkUtils;
import com.youyan.gear.utils.FileUtils;
import com.youyan.gear.utils.L;
import com.youyan.gear.utils.TimeUtils;
import com.youyan.net.ProgressObserver;
import com.youyan.net.download.DownLoadClient;
import com.youyan.net.download.DownloadProgressListener;
import com.youyan.net.exception.NetworkException;
import com.youyan.net.exception.OtherException;
import com.zzhoujay.richtext.RichText;

import java.io.File;
import java.text.NumberFormat;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class VersionUpdateDialog extends BaseAlertDialog implements DownloadProgressListener {
  /**
   * Panel ids passed to switchUIState; each one selects which of the three layouts is visible.
   */
  private final int TYPE_UPDATE = 0x00;
  private final int TYPE_PROGRESS = 0x01;
  private final int TYPE_INSTALL = 0x02;

  @BindView(R.id.tv_version) TextView mTvVersion;
  @BindView(R.id.tv_content) TextView mTvContent;
  @BindView(R.id.tv_left) TextView mTvLeft;
  @BindView(R.id.layout_update) LinearLayout mLayoutUpdate;
  @BindView(R.id.layout_install) LinearLayout mLayoutInstall;
  @BindView(R.id.progressBar) ProgressBar mProgressBar;
  @BindView(R.id.tv_progress) TextView mTvProgress;
  @BindView(R.id.layout_progress) ConstraintLayout mLayoutProgress;

  /**
   * Supplies the version text, release notes, download URL and forced flag; assigned only in the
   * constructor.
   */
  private IVersionUpdateData mData;
  /**
   * Target file for the download, fixed once in initData; the install button reuses it, so
   * installing can be retried on the same file.
   */
  private String mApkPath;
  /**
   * Created in initData on the thread that runs it; onProgress posts its view writes here, so they
   * run on that thread and not on the thread that reports progress.
   */
  private Handler handler;

  public VersionUpdateDialog(@NonNull Activity context, IVersionUpdateData data) {
    super(context);
    this.mData = data;
    // A forced update turns off user cancelling, so the dialog can only be left through its
    // buttons.
    setCancelable(!data.isForced());
  }

  @Override protected int getContentViewId() {
    return R.layout.dialog_version_update;
  }

  @Override protected void initView() {
    switchUIState(TYPE_UPDATE);
    RichText.from(mData.getUpdateContent()).into(mTvContent);
    mTvVersion.setText("V" + mData.getVersion());
    // The left label reads as exit-app for a forced update and as postpone otherwise; onLeftClick
    // branches on the same flag.
    mTvLeft.setText(mData.isForced() ? "退出应用" : "稍后更新");
  }

  @Override protected void initData() {
    handler = new Handler();
    mApkPath = getApkPath();
  }

  @OnClick({ R.id.tv_left, R.id.tv_right, R.id.tv_install }) public void OnClick(View view) {
    switch (view.getId()) {
      case R.id.tv_left:
        onLeftClick();
        break;
      case R.id.tv_right:
        // Locks the dialog before the permission prompt and download start, so it can't be
        // cancelled while downloading.
        setCancelable(false);
        onRightClick();
        break;
      case R.id.tv_install:
        // Lets the user start installing mApkPath again after the automatic attempt made when
        // download() succeeded.
        ApkUtils.checkInstall(getActivity(), mApkPath);
        break;
    }
  }

  private void onLeftClick() {
    // Dismisses first; for a forced update it then posts ExitAppEvent on the default EventBus for
    // whichever subscriber handles it.
    dismiss();
    if (mData.isForced()) {
      // 强制更新 只可退出应用
      EventBus.getDefault().post(new ExitAppEvent());
    }
  }

  private void onRightClick() {
    // Downloading is started only from the permission callback, so it runs only after every
    // requested permission is granted.
    checkPermissions();
  }

  private void download() {
    // Hides the prompt buttons before the request starts, so the update button can't be tapped
    // again to start a second download.
    switchUIState(TYPE_PROGRESS);

    // Streams the APK from the data's URL into mApkPath and reports progress to this dialog's
    // onProgress.
    DownLoadClient downloader = new DownLoadClient.Builder().url(mData.getApkUrl())
        .file(mApkPath)
        .listener(this)
        .build();

    ProgressObserver<File> observer = new ProgressObserver<>(getActivity());
    // Progress is shown in the dialog's own panel, so the observer's loading display is switched
    // off.
    observer.setShowLoading(false);
    observer.addOnSucceedListener(file -> {
      L.e("download / Succeed " + Thread.currentThread().getName());
      // On success, switch to the install panel and immediately ask to install the returned file.
      switchUIState(TYPE_INSTALL);
      ApkUtils.checkInstall(getActivity(), file.getAbsolutePath());
    });
    observer.addOnExceptioListener(t -> {
      L.e("download / Error " + Thread.currentThread().getName());
      // Only these two exception types have their own message shown; any other error shows the
      // generic error string.
      if ((t instanceof NetworkException || t instanceof OtherException)) {
        ToastUtils.show(t.getMessage());
      } else {
        ToastUtils.show(R.string.str_def_error);
      }
      // Resets the bar and the label and returns to the prompt panel, so pressing update again
      // starts over from 0%.
      mTvProgress.setText("0%");
      mProgressBar.setProgress(0);
      switchUIState(TYPE_UPDATE);
    });
    // Subscribes the observer to the download stream through the base class's addSubscription.
    addSubscription(downloader.start(), observer);
  }

  private String getApkPath() {
    // date is the int sum of what TimeUtils.parseYyyy and parseMm return for now, so the file name
    // changes only when that sum changes.
    int date = TimeUtils.parseYyyy(new Date()) + TimeUtils.parseMm(new Date());
    // Joins the cache APK directory with "version_", the version, "_", date and ".apk"; for
    // version 2.1 and a date value d the name is version_2.1_d.apk.
    String wholePath =
        CacheHelper.getCacheApkPath() + File.separator + "version_" + mData.getVersion() + "_"
            + date + ".apk";
    // Makes sure the file exists before the downloader is pointed at it.
    FileUtils.createOrExistsFile(wholePath);
    L.e("APK Dowmload Path:" + wholePath);
    return wholePath;
  }

  /**
   * Shows exactly one of the three layouts and hides the other two; a value matching none of the
   * cases changes nothing.
   */
  private void switchUIState(int type) {
    LogUtil.i("我当前状态:" + type);
    switch (type) {
      case TYPE_UPDATE:
        mLayoutUpdate.setVisibility(View.VISIBLE);
        mLayoutInstall.setVisibility(View.GONE);
        mLayoutProgress.setVisibility(View.GONE);
        break;
      case TYPE_INSTALL:
        mLayoutInstall.setVisibility(View.VISIBLE);
        mLayoutProgress.setVisibility(View.GONE);
        mLayoutUpdate.setVisibility(View.GONE);
        break;
      case TYPE_PROGRESS:
        mLayoutProgress.setVisibility(View.VISIBLE);
        mLayoutInstall.setVisibility(View.GONE);
        mLayoutUpdate.setVisibility(View.GONE);
        break;
    }
  }

  private String format(double progress) {
    NumberFormat numberFormat = NumberFormat.getPercentInstance();
    numberFormat.setMaximumFractionDigits(2);
    // The percent style multiplies by 100, so progress is divided by 100 first; with at most two
    // decimals, 12.3456 becomes 0.123456 and formats as 12.35%, with separators taken from the
    // default locale.
    return numberFormat.format(progress / 100);
  }

  // 动态权限申请
  private void checkPermissions() {
    // Requests storage read, storage write and package-install together; hasPermission starts the
    // download only when isAll is true, so a partial grant does nothing there.
    XXPermissions.with(getActivity())
        .permission("android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.REQUEST_INSTALL_PACKAGES")
        .request(new OnPermission() {
          @Override public void hasPermission(List<String> granted, boolean isAll) {
            if (isAll) {
              download();
            }
          }

          // A plain denial offers a retry whose allow button calls checkPermissions again, so this
          // can loop until every permission is granted or the user cancels.
          @Override public void noPermission(List<String> denied, boolean quick) {
            // 不再询问
            if (quick) {
              // The system prompt can no longer be shown, so the only way forward is the app
              // settings screen; the null cancel listener leaves the update dialog as it is.
              showPermissionNeverAskDialog(R.string.permission_btn_cancel, null);
              return;
            }
            // 权限拒绝
            showPermissonDeniedDialog(R.string.permission_btn_cancel,
                (d, w) -> checkPermissions(), null);
          }
        });
  }

  /**
   * The positive button dismisses this prompt before calling allow, and allow may be null; the
   * negative button uses cancel as given, and setCancelable(false) forces the user to pick a
   * button.
   */
  private void showPermissonDeniedDialog(@StringRes int negativeBtn,
      DialogInterface.OnClickListener allow, DialogInterface.OnClickListener cancel) {
    // 权限被拒绝
    new AlertDialog.Builder(getActivity()).setPositiveButton(R.string.permission_btn_allow,
        (d, w) -> {
          d.dismiss();
          if (allow != null) {
            allow.onClick(d, w);
          }
        })
        .setNegativeButton(negativeBtn, cancel)
        .setCancelable(false)
        .setMessage(R.string.permission_denied)
        .show();
  }

  private void showPermissionNeverAskDialog(@StringRes int negativeBtn,
      DialogInterface.OnClickListener cancel) {
    // The positive button opens the app's permission settings through XXPermissions; the prompt
    // can't be backed out of without choosing a button.
    new AlertDialog.Builder(getActivity()).setPositiveButton(R.string.permission_btn_setting,
        new DialogInterface.OnClickListener() {
          @Override public void onClick(@NonNull DialogInterface dialog, int which) {
            dialog.dismiss();
            XXPermissions.gotoPermissionSettings(getContext());
          }
        })
        .setNegativeButton(negativeBtn, cancel)
        .setCancelable(false)
        .setMessage(R.string.permission_never_ask_again)
        .show();
  }

  /**
   * The label text is formatted on the calling thread and only the view writes go through handler;
   * the bar takes progress cast to int, so 37.9 shows as 37 on the bar and 37.9% in the label.
   */
  @Override public void onProgress(final float progress, final long total) {
    final String finalProgress = format(progress);
    handler.post(() -> {
      mProgressBar.setProgress((int) progress);
      mTvProgress.setText(finalProgress);
    });
  }
}
