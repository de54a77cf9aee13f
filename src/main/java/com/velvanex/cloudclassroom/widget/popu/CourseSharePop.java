/*
 * Builds a course share poster in a popup, with five share actions in a horizontal row below it.
 * The constructor binds the views and starts a background task that turns the course link into two
 * QR bitmaps: a small one shown on the poster and a larger one kept for saving. It then fills in
 * the user's avatar and name and the course text. Every tap is first passed to the caller's
 * onItemsOnclick along with the poster view; indexes 3 and 4 are then handled here by saving a
 * bitmap. The listener must be set before any tap.
 */
package com.velvanex.cloudclassroom.widget.popu;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hjq.toast.ToastUtils;
import com.uuzuche.lib_zxing.activity.CodeUtils;
import com.velvanex.cloudclassroom.R;
import com.velvanex.cloudclassroom.adapter.CourseShareAdapter;
import com.velvanex.cloudclassroom.mvp.modle.share.ShareNewBean;
import com.velvanex.cloudclassroom.support.GlideHelper;
import com.velvanex.cloudclassroom.utils.BitmapSave;
import com.velvanex.cloudclassroom.utils.SpUtils;
import com.velvanex.cloudclassroom.utils.ThreadHelper;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class CourseSharePop extends BasePopupWindow implements OnItemClickListener {

    private CircleImageView mHeadImgView;
    private ImageView mIvCourse;
    private ImageView mIvQrCode;
    private TextView mTvName;
    private TextView mTvCourseName;
    private TextView mTvCourseDescribe;
    private RecyclerView mRcy;
    private RelativeLayout mRlOut;
    private String img;
    /**
     * mImage is the 200 by 200 QR shown on the poster. mOutBimage is the 500 by 500 copy saved by
     * the QR action, about 1,000,000 bytes at 4 bytes per pixel.
     */
    private Bitmap mImage, mOutBimage;
    /**
     * These labels are shown in this order, so each array index is the position onItemClick
     * receives.
     */
    private String[] shareName = {"微信", "朋友圈", "企业微信", "保存海报", "保存二维码"};
    private List<String> mShareList;
    private ShareNewBean shareBean;

    public CourseSharePop(@NonNull Activity context, ShareNewBean bean) {
        super(context);
        shareBean = bean;
        mShareList = new ArrayList<>();
        initView();
        initData();

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // This runs before the local handling, so the caller sees every tap, including the two
        // saves, together with the poster layout.
        onItemsOnclick.onItems(position, mRlOut);
        // 3: save the poster, 4: save the QR code
        if (position == 3) {
            // Captures the poster as it is drawn right now, so the avatar, course image and QR
            // code appear in it only if they have already loaded.
            Bitmap bitmap = getImage(mRlOut);
            BitmapSave.saveBitmap(bitmap, System.currentTimeMillis() + ".jpg", getContext());
            ToastUtils.show(getContext().getString(R.string.save_img));
            dismiss();
        } else if (position == 4) {
            if (!shareBean.getCourseShareLink().isEmpty()) {
                // mOutBimage is set on the main thread once the getImg task has posted; until then it is built here.
                if (mOutBimage == null) {
                    Bitmap centre = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.bg_phone_log);
                    // Uses the same link, size and centre logo as getImg, so the saved file is the
                    // same whichever path produced it.
                    mOutBimage = CodeUtils.createImage(shareBean.getCourseShareLink(), 500, 500, centre);
                }
                BitmapSave.saveBitmap(mOutBimage, "二维码" + System.currentTimeMillis() + ".jpg", getContext());
                ToastUtils.show(getContext().getString(R.string.save_img));
                dismiss();
            } else {
                ToastUtils.show("二维码链接不能为空");
            }

        }
        dismiss();
    }

    public void getOnclickItem(onItemsOnclick onItemsOnclick) {
        this.onItemsOnclick = onItemsOnclick;
    }

    public interface onItemsOnclick {
        void onItems(int position, View view);
    }

    private onItemsOnclick onItemsOnclick;

    private void initData() {
        for (int i = 0; i < shareName.length; i++) {
            mShareList.add(shareName[i]);
        }

        mRcy.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        CourseShareAdapter adapter = new CourseShareAdapter(R.layout.layout_course_share);
        mRcy.setAdapter(adapter);
        adapter.setNewData(mShareList);
        adapter.setOnItemClickListener(this);

        String headImg;
        // Logged-in users get their stored avatar, or the default drawable if none is stored, and
        // their stored name, or the layout's own text if none is stored; logged-out users get a
        // fixed placeholder name and the default avatar.
        if (SpUtils.isLogin(getContext())) {
            if (!TextUtils.isEmpty(SpUtils.getUserHeadImageView())) {
                headImg = SpUtils.getUserHeadImageView();
                GlideHelper.getInstance().displaImage(headImg, mHeadImgView);
            } else {
                mHeadImgView.setImageResource(R.drawable.bg_phone_log);
            }
            if (!TextUtils.isEmpty(SpUtils.getUserName())) {
                String userName = SpUtils.getUserName();
                mTvName.setText(userName);
            }
        } else {
            mTvName.setText("我");
            mHeadImgView.setImageResource(R.drawable.bg_phone_log);
        }

        // Each course field is applied only when it is non-empty, so a blank value keeps whatever
        // the layout already shows.
        if (!TextUtils.isEmpty(shareBean.getCourseName())) mTvCourseName.setText(shareBean.getCourseName());
        if (!TextUtils.isEmpty(shareBean.getCourseDescribe()))
            mTvCourseDescribe.setText(shareBean.getCourseDescribe());
        if (!TextUtils.isEmpty(shareBean.getCourseIvUrl())) {
            GlideHelper.getInstance().displaImageCircular(shareBean.getCourseIvUrl(), mIvCourse, 20);
        }
    }

    private void initView() {
        mHeadImgView = findViewById(R.id.civ_personal_head);
        mTvName = findViewById(R.id.tv_name);
        mTvCourseName = findViewById(R.id.tv_course_name);
        mTvCourseDescribe = findViewById(R.id.tv_course_describe);
        mIvCourse = findViewById(R.id.iv_course);
        mRcy = findViewById(R.id.mRcy);
        mRlOut = findViewById(R.id.rlView);
        mIvQrCode = findViewById(R.id.iv_qR_code);
        // Starts QR generation as soon as the views are bound, so it runs alongside initData; a
        // null bean skips it.
        if (shareBean != null) getImg();
    }


    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.dialog_course_share);
    }

    public void getImg() {
        ThreadHelper.getInstance().get().execute(new Runnable() {
            @Override
            public void run() {
                // Runs on a ThreadHelper pool thread so QR encoding stays off the main thread; the
                // centre logo is decoded once and used for both sizes.
                Bitmap bitmap = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.bg_phone_log);
                mImage = CodeUtils.createImage(shareBean.getCourseShareLink(), 200, 200, bitmap);
                final Bitmap outImage = CodeUtils.createImage(shareBean.getCourseShareLink(), 500, 500, bitmap);
                // Posting through the main looper keeps view updates on the UI thread and makes
                // the bitmaps written in the background visible there.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        mOutBimage = outImage;
                        mIvQrCode.setImageBitmap(mImage);
                    }
                });
            }
        });
    }

    /**
     * Draws the view into a new ARGB_8888 bitmap of its current size. The view must already be
     * laid out, since a zero width or height makes createBitmap throw.
     */
    public Bitmap getImage(View screenView) {
        Bitmap screenshot;
        screenshot = Bitmap.createBitmap(screenView.getWidth(), screenView.getHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(screenshot);
        screenView.draw(c);
        return screenshot;
    }
}
