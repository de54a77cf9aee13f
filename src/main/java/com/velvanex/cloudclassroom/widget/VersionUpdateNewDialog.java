/*
 * Shows the same update prompt as VersionUpdateDialog, but on confirmation hands the download to
 * AppUpdater, which runs it in the background with no progress shown in this dialog. Once all
 * permissions are granted, a toast announces the background download and a non-forced dialog
 * closes. A forced dialog stays open and cannot be cancelled, and its left button still posts
 * ExitAppEvent. The permission flow matches VersionUpdateDialog: a full grant starts the update, a
 * plain denial offers a retry, and a never-ask denial points to the app settings.
 */
package com.velvanex.cloudclassroom.widget;

import android.app.Activity;
import android.content.Context;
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
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;
import com.hjq.toast.ToastUtils;
import com.king.app.updater.AppUpdater;
import com.velvanex.cloudclassroom.R;
import com.velvanex.cloudclassroom.mvp.interfaces.IVersionUpdateData;
import com.velvanex.cloudclassroom.mvp.modle.event.ExitAppEvent;
import com.velvanex.cloudclassroom.utils.LogUtil;
import com.youyan.gear.base.BaseAlertDialog;
import com.zzhoujay.richtext.RichText;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class VersionUpdateNewDialog extends BaseAlertDialog {
  /**
   * Panel ids for switchUIState; exactly one of the three layouts shows for each valid value.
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
   * Supplies the version, release notes, download URL and forced flag; assigned only in the
   * constructor.
   */
  private IVersionUpdateData mData;
  private AppUpdater mAppUpdater;
  private Handler handler;
  private String fileMD5 = "";

  public VersionUpdateNewDialog(@NonNull Activity context, IVersionUpdateData data) {
    super(context);
    this.mData = data;
    // A forced update cannot be cancelled by the user and can only be left through the left
    // button.
    setCancelable(!data.isForced());
  }

  @Override protected int getContentViewId() {
    return R.layout.dialog_version_update;
  }

  @Override protected void initView() {
    switchUIState(TYPE_UPDATE);
    RichText.from(mData.getUpdateContent()).into(mTvContent);
    mTvVersion.setText("V" + mData.getVersion());
    // The left label reads as exit-app for forced updates and as postpone otherwise, matching the
    // branch in onLeftClick.
    mTvLeft.setText(mData.isForced() ? "退出应用" : "稍后更新");
  }

  @Override protected void initData() {
    handler = new Handler();
  }

  @OnClick({ R.id.tv_left, R.id.tv_right, R.id.tv_install }) public void OnClick(View view) {
    switch (view.getId()) {
      case R.id.tv_left:
        onLeftClick();
        break;
      case R.id.tv_right:
        onRightClick();
        break;
    }
  }

  private void onLeftClick() {
    // Dismisses, then for a forced update posts ExitAppEvent on the default EventBus for whichever
    // subscriber handles it.
    dismiss();
    if (mData.isForced()) {
      // 强制更新 只可退出应用
      EventBus.getDefault().post(new ExitAppEvent());
    }
  }

  private void onRightClick() {
    // The update starts only from the permission callback, after every requested permission is
    // granted.
    checkPermissions();
  }

  private void switchUIState(int type) {
    LogUtil.i("我当前状态:" + type);
    // Each case shows one layout and hides the other two; any other value leaves visibility
    // unchanged.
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

  // 动态权限申请
  private void checkPermissions() {
    // Requests storage read, storage write and package-install at once; hasPermission acts only
    // when isAll is true.
    XXPermissions.with(getActivity())
        .permission("android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.REQUEST_INSTALL_PACKAGES")
        .request(new OnPermission() {
          @Override public void hasPermission(List<String> granted, boolean isAll) {
            // A new AppUpdater is built from the data's URL for each full grant, and the download
            // and whatever follows it are left to that updater.
            if (isAll) {
              // 后台下载APK
              new AppUpdater(getContext(), mData.getApkUrl()).start();

              ToastUtils.show("正在后台默默下载...");
              // A non-forced dialog closes once the background download is under way; a forced one
              // stays open and uncancellable.
              if (!mData.isForced()) {
                dismiss();
              }
            }
          }

          // A never-ask denial goes to the settings prompt; a plain denial shows the retry prompt,
          // whose allow button calls checkPermissions again.
          @Override public void noPermission(List<String> denied, boolean quick) {
            // 不再询问
            if (quick) {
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
   * The positive button dismisses this prompt before calling allow, if allow is non-null; the
   * negative button uses cancel, and the prompt can't be backed out of.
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
    // Opens the app's permission settings; the negative button's null listener only closes the
    // prompt.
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
   * Takes the first entry of ContextCompat.getExternalFilesDirs for the "apk" subfolder, which is
   * the primary external storage location, and falls back to Context.getExternalFilesDir only when
   * that array is null or empty; returns the absolute path.
   */
  private String getExternalFilesDir(Context context) {
    File path = null;
    File[] files = ContextCompat.getExternalFilesDirs(context, "apk");
    if (files != null && files.length > 0) {
      path = files[0];
    } else {
      path = context.getExternalFilesDir("apk");
    }
    return path.getAbsolutePath();
  }
}
