/*
 * Shows a contact dialog built from a CommonConfigBean. initView shows the getConsultWechat value,
 * loads the QR code image through GlideHelper, and swaps the description text when the config type
 * is 2. Tapping ll_copy calls JumpApplet.getWechatApi, copies the stored value to the clipboard,
 * shows a toast and closes; ll_finish only closes. A long press on the image draws the view into a
 * bitmap, saves it with BitmapSave under a time-based name and closes.
 */
package com.velvanex.cloudclassroom.widget.dialog;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.hjq.toast.ToastUtils;
import com.velvanex.cloudclassroom.R;
import com.velvanex.cloudclassroom.mvp.modle.common.CommonConfigBean;
import com.velvanex.cloudclassroom.support.GlideHelper;
import com.velvanex.cloudclassroom.utils.BitmapSave;
import com.velvanex.cloudclassroom.utils.JumpApplet;
import com.youyan.gear.base.BaseAlertDialog;

public class ServiceDialog extends BaseAlertDialog {
    @BindView(R.id.iv_service)
    ImageView mIvService;
    @BindView(R.id.tv_weChat_number)
    TextView mTvWeChatNumber;
    @BindView(R.id.tv_describe)
    TextView mTvDescribe;

    private CommonConfigBean commonConfigBean;

    /**
     * Starts empty, so the copy row puts an empty string on the clipboard when the config's
     * getConsultWechat is null.
     */
    private String wechatNumber = "";

    public ServiceDialog(@NonNull Activity activity, CommonConfigBean commonConfigBean) {
        super(activity);
        this.commonConfigBean = commonConfigBean;
    }


    @OnClick({R.id.ll_copy, R.id.ll_finish})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_copy:
                JumpApplet.getWechatApi(getActivity());
                ClipboardManager cm = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                cm.setText(wechatNumber);
                ToastUtils.show(getActivity().getResources().getString(R.string.applySucceed));
                dismiss();
                break;
            case R.id.ll_finish:
                dismiss();
                break;
            default:
                break;
        }
    }

    @OnLongClick({R.id.iv_service})
    public boolean onLongClick(View view) {
        if (view.getId() == R.id.iv_service) {
            // The file name is the current time in milliseconds plus ".jpg", so saves made in
            // different milliseconds get different names.
            BitmapSave.saveBitmap(getImage(mIvService), System.currentTimeMillis() + ".jpg", getContext());
            ToastUtils.show(getContext().getString(R.string.save_img));
            dismiss();
        }
        // Returns true even for other ids, which marks every long press as consumed.
        return true;
    }

    public Bitmap getImage(View view) {
        // Draws the view at its current laid-out size. createBitmap throws if the width or height
        // is zero, as happens before the view has been laid out.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;

    }


    @Override
    protected int getContentViewId() {
        return R.layout.dialog_serverse;
    }

    @Override
    protected void initView() {
        if (commonConfigBean.getConsultWechat() != null) {
            wechatNumber = commonConfigBean.getConsultWechat();
            mTvWeChatNumber.setText("微信号:" + wechatNumber);
        }
        if (!TextUtils.isEmpty(commonConfigBean.getConsultWechatQrcode())) {
            GlideHelper.getInstance().displaImage(commonConfigBean.getConsultWechatQrcode(), mIvService);
        }
        // Type 2 switches to the service_course string; any other type keeps the text from the
        // layout.
        if (commonConfigBean.getType()==2) {
            mTvDescribe.setText(getContext().getResources().getString(R.string.service_course));
        }
    }

    @Override
    protected void initData() {

    }
}
