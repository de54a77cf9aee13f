/*
 * Shows a success screen after a purchase or redemption, with a contact account and a QR code
 * image, and sends the user on to the next screen when they leave. initView reads the three extras
 * set by newInSate, picks the title wording from the entrance value, and fills the account text
 * and QR image from cached values. The title bar's left and right actions and the back key all go
 * through buySucceed, which posts a BuyEvent, may open a follow-up screen based on the type, and
 * then finishes. Tapping the copy row copies the cached account, and long-pressing the QR image
 * saves a snapshot of it.
 */
package com.velvanex.cloudclassroom.ui.activity.oursedetails;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;
import com.velvanex.cloudclassroom.R;
import com.velvanex.cloudclassroom.base.BaseActivity;
import com.velvanex.cloudclassroom.mvp.modle.event.BuyEvent;
import com.velvanex.cloudclassroom.support.AcacheData;
import com.velvanex.cloudclassroom.support.GlideHelper;
import com.velvanex.cloudclassroom.ui.activity.question_bank.simulation.SimulationActivity;
import com.velvanex.cloudclassroom.utils.BitmapSave;
import com.velvanex.cloudclassroom.utils.JumpApplet;
import com.velvanex.cloudclassroom.utils.SpUtils;
import com.youyan.gear.base.mvp.MvpPresenter;

import org.greenrobot.eventbus.EventBus;

public class ApplyActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    TitleBar mTb;
    @BindView(R.id.tv_apply_succeed)
    TextView mTvApplySucceed;
    @BindView(R.id.iv_qr_code)
    ImageView mIvQrCode;
    @BindView(R.id.tv_wechat)
    TextView mTvWechat;

    private int mEntrance;
    //商品id
    private int mId;

    private int mType;

    /**
     * The extra keys here must match the ones read in initView, where each one defaults to -1 if
     * it is missing.
     */
    public static Intent newInSate(Context context, int id, int type, int entance) {
        Intent intent = new Intent(context, ApplyActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("type", type);
        intent.putExtra("entrance", entance);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_apply_new_second;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        mEntrance = getIntent().getIntExtra("entrance", -1);
        // Entrance 1 shows the redemption wording. Any other value, including the -1 default,
        // shows the sign-up wording.
        if (mEntrance == 1) {
            mTb.setTitle("兑换成功");
            mTvApplySucceed.setText("兑换成功");
        } else {
            mTb.setTitle("报名成功");
            mTvApplySucceed.setText("报名成功");
        }

        mId = getIntent().getIntExtra("id", -1);
        mType = getIntent().getIntExtra("type", -1);
        mTb.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View titleBar) {
                buySucceed();
            }

            @Override
            public void onTitleClick(View titleBar) {

            }

            @Override
            public void onRightClick(View titleBar) {
                buySucceed();
            }
        });
        //右键名称的跳转
        if (mType == 3) {
            mTb.setRightTitle(getResources().getString(R.string.goMock));
        } else {
            mTb.setRightTitle(getResources().getString(R.string.into_the_curriculum));
        }
        // The account line is set only when the cached value is non-null and non-empty; otherwise
        // the layout's own text stays.
        if(AcacheData.getWechat(getContext())!=null){
            String wechat = AcacheData.getWechat(getContext());
            if(!TextUtils.isEmpty(wechat)){
                mTvWechat.setText(getResources().getString(R.string.weChat)+wechat);
            }
        }
        mTb.setRightColor(getResources().getColor(R.color.appGreen));
        mTb.setRightSize(2,16);
        // A built-in image address is used when nothing is stored under "wechat_qrcode".
        String wechatQrcode = (String) SpUtils.getParam(getContext(), "wechat_qrcode",
                "http://api.school.example//assets//img//consult//xsmba_002.jpg");
        GlideHelper.getInstance().displaImage(wechatQrcode,mIvQrCode);



    }

    @Override
    protected MvpPresenter initPresenter() {
        return null;
    }

    @Override
    public void getError(Throwable error) {

    }
    @OnClick({R.id.ll_copy})
    public void Onclick(View view) {
        switch (view.getId()) {
            case R.id.ll_copy:
                // JumpApplet is called whether or not an account is cached. The clipboard write
                // and the toast happen only when one is.
                JumpApplet.getWechatApi(this);
                if(AcacheData.getWechat(getContext())!=null){
                    String wechat = AcacheData.getWechat(getContext());
                    ClipboardManager systemService = (ClipboardManager)getSystemService(CLIPBOARD_SERVICE);
                    systemService.setText(wechat);
                    ToastUtils.show(getResources().getString(R.string.applySucceed));
                }
                break;
        }
    }
    @OnLongClick({R.id.iv_qr_code})
    public boolean onLongClick(View view) {
        switch (view.getId()) {
            case R.id.iv_qr_code:
                // The file name comes from the current time in milliseconds, so each long press
                // writes a new file. Returning true consumes the long press.
                BitmapSave.saveBitmap(getImage(mIvQrCode),System.currentTimeMillis() + ".jpg",getContext());
                ToastUtils.show(getContext().getString(R.string.save_img));
                break;
            default:
                break;
        }
        return true;
    }


    /**
     * The BuyEvent is posted before any navigation. Types 1 and 2 open course details for mId, and
     * type 3 opens the simulation screen with an empty string. Any other type, including -1, only
     * finishes.
     */
    private void buySucceed() {
            BuyEvent buyEvent = new BuyEvent();
            EventBus.getDefault().post(buyEvent);
        if (mType == 1 || mType == 2) {
            startActivity(CourseDetailsActivity.newInstate(this, mId));
        } else if (mType == 3) {
            startActivity(SimulationActivity.newInstate(getContext(),""));
        }
        finish();
    }

    /**
     * super is not called here; the finish() in buySucceed is what closes the screen.
     */
    @Override
    public void onBackPressed() {
       buySucceed();
    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }
    /**
     * The view is drawn at its current size into a new ARGB_8888 bitmap, so it must already be
     * laid out. A zero width or height makes createBitmap throw IllegalArgumentException.
     */
    public Bitmap getImage(View v) {
        Bitmap bmp = Bitmap.createBitmap(v.getWidth(), v.getHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bmp);
        v.draw(c);

        return  bmp;
    }

}
