/*
 * Shows an invite screen whose poster images are paged in a ViewPager and can be shared as
 * pictures. initView asks the presenter for poster data. getData then stores the ShareBean and
 * builds one CommShareFragment per poster URL. mIv holds the URL of the poster in view: getData
 * sets it first and onPageSelected keeps it updated. The submit button hands mIv to SharePop,
 * whose item callback turns the clicked view into an image file and shares it to WeChat. The share
 * and record screens receive whatever shareBean getData last stored.
 */
package com.velvanex.cloudclassroom.ui.activity.my.invite;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.bar.TitleBar;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.velvanex.cloudclassroom.R;
import com.velvanex.cloudclassroom.adapter.CommSatAdapter;
import com.velvanex.cloudclassroom.base.BaseActivity;
import com.velvanex.cloudclassroom.mvp.interfaces.InviteView;
import com.velvanex.cloudclassroom.mvp.modle.share.EarningsBean;
import com.velvanex.cloudclassroom.mvp.modle.share.InviteOutBean;
import com.velvanex.cloudclassroom.mvp.modle.share.ShareBean;
import com.velvanex.cloudclassroom.mvp.presenter.InvitePrensent;
import com.velvanex.cloudclassroom.ui.fragment.my.share.CommShareFragment;
import com.velvanex.cloudclassroom.utils.LogUtil;
import com.velvanex.cloudclassroom.utils.ScaleAlphaPageTransformer;
import com.velvanex.cloudclassroom.utils.thirdparty.share.ShareStringUtils;
import com.velvanex.cloudclassroom.widget.SharePop;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Description     邀请赚钱
 */

public class InviteActivity extends BaseActivity<InvitePrensent> implements InviteView, ViewPager.OnPageChangeListener {

    @BindView(R.id.vp)
    ViewPager mVp;
    @BindView(R.id.rl_select)
    RelativeLayout mRlSelect;
    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.rl)
    LinearLayout mRl;
    @BindView(R.id.tv_record)
    TextView mTvRecord;

    private List<Fragment> mList;
    private CommSatAdapter mAdapter;
    private String mIv;
    private ShareBean shareBean;

    /**
     * Builds the explicit intent used to open this screen; it carries no extras.
     */
    public static Intent newInstate(Context context) {
        return new Intent(context, InviteActivity.class);
    }

    @Override
    protected InvitePrensent initPresenter() {
        // The activity fills both presenter constructor arguments. Of the InviteView callbacks
        // below, only getData does any work.
        return new InvitePrensent(this, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invite;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        mTitleBar.setTitle("邀请赚钱");
        // setFlags replaces every existing paint flag with the underline flag, which is why
        // anti-aliasing is switched back on in the next step.
        mTvRecord.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        mTvRecord.getPaint().setAntiAlias(true);//抗锯齿
        // Until getData delivers the posters, the pager has no adapter and shareBean stays null.
        getPresenter().getPoster();
    }

    @Override
    public boolean isSupportSwipeBack() {
        // Returning false opts this screen out of the swipe-back support that BaseActivity
        // queries.
        return false;
    }

    @OnClick({R.id.rl_select, R.id.tv_record, R.id.tv_submit})
    public void OnclickItem(View view) {
        // One handler serves the three ids bound in the view binding; each case reads fields that
        // getData fills.
        switch (view.getId()) {
            case R.id.rl_select:
                startActivity(ShareActivity.newInstate(getContext(), shareBean));
                break;
            case R.id.tv_record:
                startActivity(InviteRecordActivity.newInstate(getContext(), shareBean));
                break;
            case R.id.tv_submit:
                // The popup gets the current poster URL, which onPageSelected keeps in step with
                // the pager.
                SharePop pop = new SharePop(this, mIv,shareBean);
                pop.getOnclickItem(new SharePop.onItemsOnclick() {
                    @Override
                    public void onItems(int position, View view) {
                        // For a popup item, the presenter renders the given view to a bitmap and
                        // returns a file path for it, which is wrapped as a File to share.
                        Bitmap imag = getPresenter().getImage(view);
                        String path = getPresenter().getImageUrl(imag);
                        File file = new File(path);
                        // Position 1 shares to a WeChat chat; any other position goes to WeChat
                        // Moments.
                        if (position == 1) {
                            ShareStringUtils.imageToAction(InviteActivity.this, SHARE_MEDIA.WEIXIN, file);
                        } else {
                            ShareStringUtils.imageToAction(InviteActivity.this, SHARE_MEDIA.WEIXIN_CIRCLE, file);
                        }
                    }
                });
                pop.showPopupWindow();
                break;

        }
    }

    @Override
    public void getData(ShareBean bean) {
        shareBean = bean;
        // A null poster list is treated as empty, which gives zero pages.
        List<String> list = bean.getPoster() != null ? bean.getPoster() : new ArrayList<String>();
        // Picks the first poster in view. With three posters, mIv is the second URL, matching
        // setCurrentItem(1) below. With one poster it is that poster, and with none mIv keeps its
        // previous value.
        if (list.size() >= 2) {
            mIv = list.get(1);
        } else if (!list.isEmpty()) {
            mIv = list.get(0);
        }
        mList = new ArrayList<>();
        // Each fragment receives its index and the whole bean through its arguments, so page i
        // shows poster i.
        for (int i = 0; i < list.size(); i++) {
            CommShareFragment fragment = new CommShareFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("position", i);
            bundle.putSerializable("ShareBean", bean);
            fragment.setArguments(bundle);
            mList.add(fragment);
        }
        mAdapter = new CommSatAdapter(getSupportFragmentManager(), mList);
        mVp.setAdapter(mAdapter);
        // Opens on page 1, the same poster chosen for mIv above.
        mVp.setCurrentItem(1);
        mVp.setPageMargin(1);
        if (bean.getPoster() != null && bean.getPoster().size() > 0) {
            // Keeps every other page alive: with 4 posters the limit is 3, so no poster fragment
            // is torn down while swiping.
            mVp.setOffscreenPageLimit(bean.getPoster().size() - 1);
        }
        mVp.setPageTransformer(true, new ScaleAlphaPageTransformer());
        // Forwards touches on the surrounding layout to the pager, so drags outside the pager's
        // own bounds still move it.
        mRl.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                return mVp.dispatchTouchEvent(event);
            }
        });
        // The listener is added after the adapter and current item are set, so the initial
        // setCurrentItem does not reach onPageSelected.
        mVp.addOnPageChangeListener(this);
    }

    @Override
    public void getInviteData(InviteOutBean bean) {

    }

    @Override
    public void getEarningsData(EarningsBean bean) {

    }

    @Override
    public void getError(Throwable e) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Logs the current poster URL on every scroll frame.
        LogUtil.i("当前图片值:" + mIv);

    }

    @Override
    public void onPageSelected(int position) {
        // Page index equals poster index because page i was built from poster i, so this returns
        // the URL shown.
        mIv = shareBean.getPoster().get(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
