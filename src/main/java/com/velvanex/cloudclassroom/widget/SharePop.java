/*
 * Builds a share poster from a background image, the user's name and a greeting, and adds a QR
 * code made from ShareBean's link. The constructor stores the image URL and bean before initView,
 * because initView starts QR generation from the bean. The QR codes are built on a worker thread;
 * a small one is shown and a large one is kept for saving. Share buttons pass a type number and
 * the poster view to the onItemsOnclick callback. Save buttons write bitmaps through BitmapSave.
 */
package com.velvanex.cloudclassroom.widget;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.hjq.toast.ToastUtils;
import com.uuzuche.lib_zxing.activity.CodeUtils;
import com.velvanex.cloudclassroom.R;
import com.velvanex.cloudclassroom.mvp.modle.share.ShareBean;
import com.velvanex.cloudclassroom.support.GlideHelper;
import com.velvanex.cloudclassroom.utils.BitmapSave;
import com.velvanex.cloudclassroom.utils.ThreadHelper;

import razerdp.basepopup.BasePopupWindow;

public class SharePop extends BasePopupWindow implements View.OnClickListener {
    private RelativeLayout mRlOut;
    /**
     * mImage is the 200 px QR code shown in the popup; mOutBimage is the 500 px version used by
     * the save-code button.
     */
    private Bitmap mImage, mOutBimage;
    private LinearLayout llWechat, llWechatFriend, llSavePoster, llSaveCode;
    private String img;
    private ShareBean shareBean;
    private TextView mTvName, mTvContent;
    private ImageView mIvQrCode, mIvBg;
    private onItemsOnclick onItemsOnclick;


    public void getOnclickItem(onItemsOnclick onclick) {
        this.onItemsOnclick = onclick;
    }


    public SharePop(@NonNull Activity context, String img, ShareBean shareBean) {
        super(context);
        this.img = img;
        this.shareBean = shareBean;
        initView();
        initData();
    }


    private void initData() {
        // Loads the background image into mIvBg with rounded corners of radius 10 through
        // GlideHelper.
        GlideHelper.getInstance().displaImageCircular(img, mIvBg, 10);
        if (shareBean != null) {
            mTvName.setText(shareBean.getUsername());
            // The greeting may contain a literal backslash-n pair, which is turned into a real
            // line break before display.
            mTvContent.setText(shareBean.getGreet().replace("\\n", "\n"));
        }
    }

    private void initView() {
        mIvBg = findViewById(R.id.ivBg);
        mTvName = findViewById(R.id.tv_name);
        mTvContent = findViewById(R.id.tv_content);
        mRlOut = findViewById(R.id.rlView);
        llWechat = findViewById(R.id.ll_wechat);
        llWechatFriend = findViewById(R.id.ll_wechat_friend);
        mIvQrCode = findViewById(R.id.iv_qR_code);
        llSavePoster = findViewById(R.id.ll_save_poster);
        llSaveCode = findViewById(R.id.ll_save_code);
        // QR generation needs the bean's qrcode_url, so it is skipped when no bean was given.
        if (shareBean != null) {
            getImg();
        }

        llWechat.setOnClickListener(this);
        llWechatFriend.setOnClickListener(this);
        llSavePoster.setOnClickListener(this);
        llSaveCode.setOnClickListener(this);
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.dialog_invite_share);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_wechat:
                // Type 1 and type 2 tell the callback which share target was chosen; the poster
                // layout is passed along so the receiver can render it.
                onItemsOnclick.onItems(1, mRlOut);
                dismiss();
                break;

            case R.id.ll_wechat_friend:
                onItemsOnclick.onItems(2, mRlOut);
                dismiss();
                break;

            case R.id.ll_save_poster:
                // The poster is saved only when a background URL was given; it is captured from
                // the live layout and named with the current millisecond timestamp.
                if (img != null && !img.isEmpty()) {
                    BitmapSave.saveBitmap(getImage(mRlOut), System.currentTimeMillis() + ".jpg", getContext());
                    ToastUtils.show(getContext().getString(R.string.save_img));
                    dismiss();
                } else {
                    ToastUtils.show("海报不能空");
                }
                break;
            case R.id.ll_save_code:
                if (shareBean != null && !shareBean.getQrcode_url().isEmpty()) {
                    // If the background job has not yet finished, mOutBimage is still null and the
                    // tap is ignored without closing the popup.
                    if (mOutBimage == null) {
                        break;
                    }
                    BitmapSave.saveBitmap(mOutBimage, "二维码" + System.currentTimeMillis() + ".jpg", getContext());
                    ToastUtils.show(getContext().getString(R.string.save_img));
                    dismiss();
                } else {
                    ToastUtils.show("二维码链接不能为空");
                }
                break;

        }
    }

    /**
     * Runs on ThreadHelper's executor, decoding bg_qr_code as the QR overlay image and encoding
     * the same URL at two sizes. Only the view update is posted to the main looper, because views
     * must be touched on the UI thread.
     */
    public void getImg() {
        ThreadHelper.getInstance().get().execute(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.bg_qr_code);
                mImage = CodeUtils.createImage(shareBean.getQrcode_url(), 200, 200, bitmap);
                mOutBimage = CodeUtils.createImage(shareBean.getQrcode_url(), 500, 500, bitmap);
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        mIvQrCode.setImageBitmap(mImage);
                    }
                });
            }
        });
    }

    public interface onItemsOnclick {
        void onItems(int type, View view);
    }

    /**
     * Draws the view as currently laid out into a new ARGB_8888 bitmap of its size. The view must
     * already be measured, since Bitmap.createBitmap rejects a zero width or height.
     */
    public Bitmap getImage(View view) {
        Bitmap returnedBitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(returnedBitmap);
        view.draw(canvas);
        return returnedBitmap;
    }
}
