/*
 * Splash advertisement screen. It shows the image from the StartDataBean in the intent and counts
 * down three seconds before opening MainActivity, passing along any "pushData" string. The Handler
 * ticks once a second and calls jumpActivity at zero. Tapping skip jumps at once; tapping the
 * image opens the ad link in a web view when the bean's type is 0. Both exits call stopHandler
 * first, and onDestroy calls it too, so a pending tick cannot start a second navigation.
 */
package com.velvanex.cloudclassroom.ui.activity.app;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velvanex.cloudclassroom.R;
import com.velvanex.cloudclassroom.base.BaseActivity;
import com.velvanex.cloudclassroom.mvp.modle.ohter.StartDataBean;
import com.velvanex.cloudclassroom.support.GlideHelper;
import com.velvanex.cloudclassroom.ui.activity.web.NewWebViewActivity;
import com.youyan.gear.base.mvp.MvpPresenter;

/**
 * 欢迎界面
 */
public class AdverActivity extends BaseActivity {

    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.iv_advertising)
    ImageView mIvAdvertising;
    private StartDataBean mData;

    final int count = 3;
    /**
     * Seconds left on the countdown; each handler tick lowers it by one.
     */
    private int time = 3;
    private String mPushData;

    /**
     * Stores the bean under "data", which initView reads back with getSerializableExtra.
     */
    public static Intent newInstate(Context context, StartDataBean startDataBean) {
        Intent intent = new Intent(context, AdverActivity.class);
        intent.putExtra("data", startDataBean);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_advertising;
    }

    @Override
    protected MvpPresenter initPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        // The label starts at 3, and the first tick one second later draws the same 3 again before
        // time drops to 2.
        mTvTime.setText("3 | 跳过");
        handler.sendEmptyMessageDelayed(0, 1000);

        mData = (StartDataBean) getIntent().getSerializableExtra("data");
        if (getIntent().getStringExtra("pushData") != null) {
            mPushData = getIntent().getStringExtra("pushData");
        }

        // The "data" extra is required, because mData is used here without a null check.
        GlideHelper.getInstance().displaImage(mData.getThumb(), mIvAdvertising, R.drawable.bg_start);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        stopHandler();
    }



    @Override
    protected void initData() {

    }

    @OnClick({R.id.ll_jump, R.id.iv_advertising})
    public void Onclick(View view) {
        switch (view.getId()) {
            case R.id.ll_jump:
                jumpActivity();
                break;
            case R.id.iv_advertising:
                // Type 0 marks a linkable ad. For any other type, or with no bean, a tap does
                // nothing and the countdown goes on.
                if (mData != null && mData.getType() == 0) {
                    stopHandler();
                    startActivity(NewWebViewActivity.newInstate(getContext(), mData.getLink(), 1));
                    finish();
                }
                break;
        }
    }

    @Override
    public void finish() {
        super.finish();
        //淡入效果
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    public void jumpActivity() {
        stopHandler();
        new MainActivity();
        Intent intent = MainActivity.newInstance(this);
        // Push data is forwarded only when it is not empty; otherwise MainActivity gets no such
        // extra at all.
        if(!TextUtils.isEmpty(mPushData)){
            intent.putExtra("pushData",mPushData);
        }
        startActivity(intent);
        finish();
    }

    @Override
    public void getError(Throwable e) {

    }

    // 每秒更新倒计时，结束后跳转主界面
    public Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Ticks in order: with time 3 the label shows "3" and time becomes 2, then "2" and 1,
            // then "1" and 0. The last tick calls jumpActivity about three seconds after initView.
            if (time > 0) {
                mTvTime.setText(time + " | 跳过");
            }
            time--;
            if (time < 1) {
                jumpActivity();
            } else {
                // Each tick schedules the next one only while time remains, so removing pending
                // messages ends the chain.
                handler.sendEmptyMessageDelayed(0, 1000);
            }
            return false;
        }
    });

    public void stopHandler() {
        // Passing null removes every pending message and callback on this handler.
        handler.removeCallbacksAndMessages(null);
    }



}
