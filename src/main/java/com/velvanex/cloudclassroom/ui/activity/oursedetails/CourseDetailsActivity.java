/*
 * Shows one course's detail page and routes the user's actions from it. initView reads the course
 * id and an optional video id from the intent and asks the presenter for details. The presenter
 * calls back getAdapter to build the tabs and getDataDetails to fill in price, title and the buy
 * button, and to store mCourse, mChapter and mFree. The click handlers and the catalogue callbacks
 * (live, on-demand and upcoming-live plays) check login first and then the static isBuy flag,
 * sending the user to the login, order, download, video or live screens. Until details arrive,
 * mCourse and mChapter are null, so shopping and sharing either do nothing or show a toast.
 */
package com.velvanex.cloudclassroom.ui.activity.oursedetails;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.easefun.polyv.livecloudclass.scenes.PLVLCCloudClassActivity;
import com.easefun.polyv.livecommon.module.config.PLVLiveChannelConfigFiller;
import com.easefun.polyv.livescenes.config.PolyvLiveChannelType;
import com.easefun.polyv.livescenes.feature.login.IPLVSceneLoginManager;
import com.easefun.polyv.livescenes.feature.login.PLVSceneLoginManager;
import com.easefun.polyv.livescenes.feature.login.PolyvLiveLoginResult;
import com.flyco.tablayout.SlidingTabLayout;
import com.hjq.toast.ToastUtils;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.velvanex.cloudclassroom.R;
import com.velvanex.cloudclassroom.adapter.ViewpagerAdapter;
import com.velvanex.cloudclassroom.base.BaseActivity;
import com.velvanex.cloudclassroom.mvp.interfaces.CourseDetailsView;
import com.velvanex.cloudclassroom.mvp.modle.comment.CommentBean;
import com.velvanex.cloudclassroom.mvp.modle.common.CommonConfigBean;
import com.velvanex.cloudclassroom.mvp.modle.details.DetailsBean;
import com.velvanex.cloudclassroom.mvp.modle.details.catalogue.CatalogueRootBean;
import com.velvanex.cloudclassroom.mvp.modle.event.BuyEvent;
import com.velvanex.cloudclassroom.mvp.modle.share.ShareNewBean;
import com.velvanex.cloudclassroom.mvp.presenter.CourseDetailsPresenter;
import com.velvanex.cloudclassroom.support.AcacheData;
import com.velvanex.cloudclassroom.support.GlideHelper;
import com.velvanex.cloudclassroom.ui.activity.dowload.DowloadListNewActivity;
import com.velvanex.cloudclassroom.ui.activity.login.LoginActivity;
import com.velvanex.cloudclassroom.ui.activity.order.OrderActivity;
import com.velvanex.cloudclassroom.ui.activity.oursedetails.study_details.LiveStudentListActivity;
import com.velvanex.cloudclassroom.ui.activity.oursedetails.study_details.VideoPlayLiveActivity;
import com.velvanex.cloudclassroom.ui.activity.web.WebViewActivity;
import com.velvanex.cloudclassroom.utils.ACache;
import com.velvanex.cloudclassroom.utils.JumpApplet;
import com.velvanex.cloudclassroom.utils.LogUtil;
import com.velvanex.cloudclassroom.utils.ShareUtil;
import com.velvanex.cloudclassroom.utils.SpUtils;
import com.velvanex.cloudclassroom.utils.Utils;
import com.velvanex.cloudclassroom.utils.thirdparty.share.ShareNewUtils;
import com.velvanex.cloudclassroom.utils.thirdparty.share.ShareStringUtils;
import com.velvanex.cloudclassroom.widget.MoveFrameLayout;
import com.velvanex.cloudclassroom.widget.dialog.ServiceDialog;
import com.velvanex.cloudclassroom.widget.popu.CourseSharePop;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

public class CourseDetailsActivity extends BaseActivity<CourseDetailsPresenter> implements View.OnClickListener, CourseDetailsView {


    @BindView(R.id.go_shopping)
    LinearLayout mGoShopping;
    @BindView(R.id.id_tab)
    SlidingTabLayout mTabLayout;
    @BindView(R.id.id_vp)
    ViewPager midVp;
    /**
     * Tab titles picked in getAdapter. Their count also sets the ViewPager's offscreen page limit.
     */
    private String[] mDataTab;
    private ViewpagerAdapter mAdapter;
    @BindView(R.id.tv_wechat)
    TextView mTvWechat;
    @BindView(R.id.rl_wechat_out)
    RelativeLayout rlWechatOut;
    @BindView(R.id.tv_retract)
    TextView tvRetract;
    @BindView(R.id.ll_wechat_frist)
    LinearLayout mLLWechatFrist;
    /**
     * Chapter list from the details response, null until getDataDetails runs. The download screen
     * receives it whole, and onPlayDianBo indexes it by group position.
     */
    private List<CatalogueRootBean> mChapter;
    /**
     * Only setMessage reads this field. It is never reassigned here, and the int isHot parameters
     * of getAdapter and getDataDetails shadow it.
     */
    private boolean isHot = true;
    @BindView(R.id.ll_dowload_new)
    LinearLayout mLlDowLoadNew;
    @BindView(R.id.ll_share_new)
    LinearLayout mLlShareNew;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_title_meal)
    TextView mTvTitleMeal;
    @BindView(R.id.ll_set_meal)
    View mLlSetMeal;
    @BindView(R.id.tv_curren_price)
    TextView tvCurrenPrice;
    @BindView(R.id.tv_original_price)
    TextView tvOriginalPrice;
    @BindView(R.id.tv_introduce)
    TextView tvIntroduce;
    @BindView(R.id.tv_money_number)
    TextView mTvMoneyNumber;
    @BindView(R.id.ll_meal_view)
    LinearLayout mLlMealView;
    @BindView(R.id.ll_free_buy)
    LinearLayout mLlFreeBuy;
    @BindView(R.id.tv_number_man)
    TextView tvNumberMan;
    @BindView(R.id.tv_go_buy_apply)
    TextView mTvGoBuyApply;
    @BindView(R.id.iv_head)
    ImageView iv_head;
    private SpUtils sp = new SpUtils();
    /**
     * Stays -1 when the intent carries no course_id extra, and that value is still sent to the
     * presenter.
     */
    private int mCourseId;
    private DetailsBean.Course mCourse;
    /**
     * Copied from the course in getDataDetails. A value of 1 marks a paid course: buying opens an
     * order and previewing the first free lesson is allowed. Other values sign the user up with no
     * payment.
     */
    private int mFree;
    @BindView(R.id.tv_class_hour)
    TextView mTvClassHour;
    /**
     * Defaults to 0 when the intent was built without a video id.
     */
    private int mVideoId = 0;
    @BindView(R.id.home_line)
    LinearLayout line;
    @BindView(R.id.ll_buy)
    LinearLayout mLlBuy;
    @BindView(R.id.mGif)
    GifImageView mGif;
    @BindView(R.id.move_fl)
    MoveFrameLayout mMoveFl;
    private int statusBarHeight;
    private IPLVSceneLoginManager mLoginManager;
    @BindView(R.id.rl_navigation)
    RelativeLayout mRlNavigation;


    /**
     * Passed to the download list as "-1" whenever the course or its effective time is missing.
     */
    private String mBuyEffectiveTime = "-1";

    /**
     * True while the WeChat consult strip is expanded. A tap on the strip while it is open
     * launches the consult applet instead of just expanding.
     */
    private boolean isOpen = false;

    /**
     * FLAG_ACTIVITY_NEW_TASK lets callers start this page from a context that is not an Activity.
     */
    public static Intent newInstate(Context context, int courseId) {
        Intent intent = new Intent(context, CourseDetailsActivity.class);
        intent.putExtra("course_id", courseId);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    /**
     * Adds a videoId extra, which initView forwards to the presenter's getDetail call.
     */
    public static Intent newInstate(Context context, int courseId, int videoId) {
        Intent intent = new Intent(context, CourseDetailsActivity.class);
        intent.putExtra("course_id", courseId);
        intent.putExtra("videoId", videoId);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }


    /**
     * Builds the same intent as the two-argument overload; the boolean is not put into the intent.
     */
    public static Intent newInstate(Context context, int courseId, boolean b) {
        Intent intent = new Intent(context, CourseDetailsActivity.class);
        intent.putExtra("course_id", courseId);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    @Override
    protected CourseDetailsPresenter initPresenter() {
        return new CourseDetailsPresenter(this, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.course_details_activity;
    }

    @Override
    protected void initView() {
        setViewHeight(line);
        mEqPlay = (boolean) SpUtils.getParam(getContext(), "eq_play", false);
        // Extras must be read here, before the presenter request at the end of this method,
        // because that request uses them.
        mCourseId = getIntent().getIntExtra("course_id", -1);
        mVideoId = getIntent().getIntExtra("videoId", 0);
        LogUtil.i("mVideoId:" + mVideoId);
        mLoginManager = new PLVSceneLoginManager();
        //顶部边距为屏幕的一半+所要设置的距离
        int topHeight = Utils.getScreenHeight(this) / 2 + Utils.dipTopx(getContext(), 250);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mLLWechatFrist.getLayoutParams();
        layoutParams.topMargin = topHeight;
        // 40 dp is the collapsed width; retract restores this value, and expanding sets 180 dp.
        layoutParams.width = Utils.dipTopx(getContext(), 40);
        mLLWechatFrist.setLayoutParams(layoutParams);
        // Starts the asynchronous load. Results arrive later through getAdapter and
        // getDataDetails.
        getPresenter().getDetail(mCourseId, mVideoId);

    }

    /**
     * Static, so every instance of this page shares one value. It is not assigned in this class
     * but gates download, shopping, playback and the choice of GIF.
     */
    public static boolean isBuy;

    /**
     * Checks login first, then purchase, then that chapters have loaded. If chapters are still
     * null, the tap does nothing and shows no message.
     */
    private void goDowlaodView() {
        if (SpUtils.isLogin(getContext())) {
            if (isBuy) {
                if (mCourse != null) {
                    if (!TextUtils.isEmpty(mCourse.getBuyEffectiveTime())) {
                        mBuyEffectiveTime = mCourse.getBuyEffectiveTime();
                    } else {
                        mBuyEffectiveTime = "-1";
                    }
                } else {
                    mBuyEffectiveTime = "-1";
                }
                if (mChapter != null) {
                    Intent intent = DowloadListNewActivity.onNewInState(this);
                    // The cast selects the Serializable putExtra overload. The runtime list must
                    // really be Serializable, or the cast throws ClassCastException.
                    intent.putExtra("data", (Serializable) mChapter);
                    intent.putExtra("courseId", mCourseId);
                    intent.putExtra("buyEffectiveTime", mBuyEffectiveTime);
                    startActivity(intent);
                }
            } else {
                ToastUtils.show("您还未购买或报名");
            }
        } else {
            startActivity(LoginActivity.newInState(CourseDetailsActivity.this));
        }

    }

    // 直播跳转
    public void goToLive(String userLiveUrl, long lookBackWatchStart, boolean bookedStudentLiveWatch) {
        LogUtil.i("用户Id:" + SpUtils.getVideoId());
        mLoginManager.loginLive("YOUR_POLYV_APP_ID", "YOUR_POLYV_APP_SECRET", "YOUR_POLYV_USER_ID", userLiveUrl, new com.plv.livescenes.feature.login.IPLVSceneLoginManager.OnLoginListener<PolyvLiveLoginResult>() {
            @Override
            public void onLoginSuccess(PolyvLiveLoginResult polyvLiveLoginResult) {

                // The launch needs the channel type reported by the login result, so it can only
                // happen inside this callback.
                PolyvLiveChannelType polyvLiveChannelType = polyvLiveLoginResult.getChannelType();
                // The account is set in the SDK's channel config before launchLive so that the
                // launched screen has it available.
                PLVLiveChannelConfigFiller.setupAccount("YOUR_POLYV_USER_ID", "YOUR_POLYV_APP_ID", "YOUR_POLYV_APP_SECRET");
                PLVLCCloudClassActivity.launchLive(CourseDetailsActivity.this, userLiveUrl, polyvLiveChannelType
                        , String.valueOf(SpUtils.getVideoId()), SpUtils.getUserName(), SpUtils.getUserHeadImageView(), lookBackWatchStart, bookedStudentLiveWatch);
            }

            @Override
            public void onLoginFailed(String errorMsg, Throwable error) {
                LogUtil.i(error.getMessage());
                // A failed login shows the error's message as a toast.
                ToastUtils.show(error.getMessage());
            }
        });
    }

    private boolean mEqPlay;

    @OnClick({R.id.ll_consult, R.id.ll_share_new, R.id.ll_wechat,
            R.id.tv_retract, R.id.rl_wechat_out, R.id.ll_free_buy,R.id.go_shopping,R.id.tv_wechat,R.id.ll_dowload_new,R.id.ll_left})
    public void Onclick(View v) {
        // Read once because both the expand and the collapse cases below change this same params
        // width.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mLLWechatFrist.getLayoutParams();
        switch (v.getId()) {
            case R.id.ll_consult://咨询logo的点击事件
                JumpApplet.jumpAppletPt(this, AcacheData.getWechat(getContext()));
                break;
            case R.id.go_shopping://购物车
                // Ignored until getDataDetails has stored the course.
                if (mCourse == null) {
                    break;
                }
                // Local variable that shadows the field; it is read fresh from the loaded course.
                int mFree = mCourse.getFree();
                if (SpUtils.isLogin(getContext())) {
                    if (isBuy) {
                        // Buyers go to the student list instead of a purchase flow.
                        startActivity(LiveStudentListActivity.newInstate(getContext()));
                    } else {
                        if (mFree == 1) {
                            // The 1 passed here is a fixed argument to the order screen.
                            startActivity(OrderActivity.newInState(this, mCourseId, 1));
                        } else {
                            //相当于不需要支付
                            getPresenter().signUp(mCourseId);
                        }
                    }
                } else {
                    startActivity(LoginActivity.newInState(getContext()));
                }

                break;
            case R.id.ll_left:
                finish();
                break;
            case R.id.ll_dowload_new://下载

                goDowlaodView();

                break;
            case R.id.ll_free_buy://免费购买
                // The fetched config comes back through getCommonConfig, which shows it in a
                // ServiceDialog.
                getPresenter().getCommonConfig();
                break;
            case R.id.ll_share_new://分享
                if (mCourse != null) {
                    // A direct share is used when the course has both a share icon and a share
                    // title. Otherwise the image pop-up needs a non-null url, name and remark; if
                    // any is null, nothing happens.
                    if (!TextUtils.isEmpty(mCourse.getShareIcon()) && !TextUtils.isEmpty(mCourse.getShareTitle())) {
                        ShareNewUtils.share(this, mCourse.getShareUrl(), mCourse.getShareTitle(), getString(R.string.share_title), mIwwapi, mWmc, mStringId, mCourse.getShareIcon());
                    } else {
                        if (mCourse.getShareUrl() != null && mCourse.getCourse_name() != null && mCourse.getRemark() != null) {
                            ShareNewBean shareNewBean = new ShareNewBean();
                            shareNewBean.setCourseDescribe(mCourse.getRemark());
                            shareNewBean.setCourseName(mCourse.getCourse_name());
                            shareNewBean.setCourseIvUrl(mCourse.getMax_thumb());
                            shareNewBean.setCourseShareLink(mCourse.getShareUrl());
                            CourseSharePop courseSharePop = new CourseSharePop(this, shareNewBean);
                            courseSharePop.getOnclickItem(new OnItemPopOnclick());
                            courseSharePop.showPopupWindow();
                        }
                    }
                } else {
                    ToastUtils.show("暂时不支持分享");
                }
                break;
            case R.id.ll_wechat:
            case R.id.tv_wechat:
                // First tap only expands the strip; later taps also open the consult applet while
                // leaving it expanded.
                if (isOpen) {
                    JumpApplet.jumpAppletPt(this, AcacheData.getWechat(getContext()));
                }
                isOpen = true;
                rlWechatOut.setVisibility(View.VISIBLE);
                tvRetract.setVisibility(View.VISIBLE);
                mTvWechat.setVisibility(View.VISIBLE);
                // Expanded width. It must stay wider than the 40 dp collapsed width so the text
                // fits.
                params.width = Utils.dipTopx(getContext(), 180);
                mLLWechatFrist.setLayoutParams(params);
                break;
            case R.id.tv_retract:
            case R.id.rl_wechat_out:
                retract(params);
                break;
            default:
                break;
        }
    }


    /**
     * Renders the pop-up view to a bitmap through the presenter and saves it to a file path.
     * Position 0 shares to a WeChat friend, 1 to WeChat Moments, and 2 goes to
     * companyWeChatShareIv with the bitmap. Any other position does nothing.
     */
    private class OnItemPopOnclick implements CourseSharePop.onItemsOnclick {
        @Override
        public void onItems(int positioin, View view) {
            Bitmap image = getPresenter().getImage(view);
            String imageUrl = getPresenter().getImageUrl(image);
            File file = new File(imageUrl);
            // Logs the saved file's length in bytes, which is 0 if the file does not exist.
            LogUtil.i("实际大小:" + file.length());
            if (positioin == 0) {//微信好友 微圈
                ShareStringUtils.imageToAction(CourseDetailsActivity.this, SHARE_MEDIA.WEIXIN, file);
            } else if (positioin == 1) {
                ShareStringUtils.imageToAction(CourseDetailsActivity.this, SHARE_MEDIA.WEIXIN_CIRCLE, file);
            } else if (positioin == 2) {
                LogUtil.i("imageUrl1:" + imageUrl);
                ShareUtil.companyWeChatShareIv(mWmc, mIwwapi, getContext(), mStringId, image);
            }
        }
    }


    /**
     * Clearing isOpen makes the next strip tap expand the strip again instead of jumping to the
     * applet.
     */
    private void retract(RelativeLayout.LayoutParams params) {
        isOpen = false;
        rlWechatOut.setVisibility(View.GONE);
        mTvWechat.setVisibility(View.GONE);
        tvRetract.setVisibility(View.GONE);
        params.width = Utils.dipTopx(getContext(), 40);
        mLLWechatFrist.setLayoutParams(params);
    }

    @Override
    public void onClick(View view) {
    }

    @Override
    protected void initData() {
        // Handles a tap on the draggable floating button. With consultMode 1 (also the default
        // when unset), a ServiceDialog of type 2 shows the course's WeChat id and QR code. Any
        // other mode opens the stored consultUrl in a web view, which may be an empty string.
        mMoveFl.getOnclickItems(new MoveFrameLayout.onClickItem() {
            @Override
            public void onItems() {
                LogUtil.i("我是回调点击事件");
                int consultMode = (int) SpUtils.getParam(getContext(), "consultMode", 1);
                LogUtil.i("consultMode:" + consultMode);
                if (consultMode == 1) {
                    CommonConfigBean bean = new CommonConfigBean();
                    // Before details load, the dialog gets a bean with no contact fields set.
                    if (mCourse != null) {
                        if (mCourse.getWechatQrcode() != null) {
                            bean.setConsultWechatQrcode(mCourse.getWechatQrcode());
                        }
                        if (mCourse.getWechat() != null) {
                            bean.setConsultWechat(mCourse.getWechat());
                        }
                    }

                    bean.setType(2);
                    new ServiceDialog(CourseDetailsActivity.this, bean).show();
                } else {
                    String consultUrl = (String) SpUtils.getParam(getContext(), "consultUrl", "");
                    startActivity(WebViewActivity.newInstate(getContext(), consultUrl));
                }
            }
        });

    }

    @Override
    public void getData() {

    }

    /**
     * An isHot of 0 gives four tabs; any other value gives three. The offscreen limit of length
     * minus 1 keeps every page alive, e.g. 4 tabs give a limit of 3.
     */
    @Override
    public void getAdapter(List<Fragment> mList, int isHot) {
        if (isHot == 0) {
            mDataTab = new String[]{"简介", "目录", "讲义", "评论"};
        } else {
            mDataTab = new String[]{"简介", "课程包含", "免费赠送"};
        }
        mAdapter = new ViewpagerAdapter(getSupportFragmentManager(), mList, mDataTab);
        midVp.setAdapter(mAdapter);
        midVp.setOffscreenPageLimit(mDataTab.length - 1);
        mTabLayout.setViewPager(midVp);
        // Opens on the second tab, which is the catalogue when there are four tabs.
        midVp.setCurrentItem(1);
    }


    @Override
    public void getDataDetails(DetailsBean bean, int isHot) {
        // A null bean or course leaves the page unchanged, so mCourse and mChapter stay as they
        // were.
        if (bean == null) {
            return;
        }
        if (bean.getCourse() == null) {
            return;
        }


        if (bean.getCourse() != null) {
            // Courses with typesId 3 hide the share button.
            if (bean.getCourse().getTypesId() == 3) {
                mLlShareNew.setVisibility(View.GONE);
            }

            DetailsBean.Course course = bean.getCourse();
            if (!TextUtils.isEmpty(course.getSpecial_price())) {
                String specialPrice = course.getSpecial_price();
                // The special price is shown only when non-empty, prefixed with the chy string
                // resource.
                mTvMoneyNumber.setText(getResources().getString(R.string.chy) + specialPrice);
            }
            // An isQrReceive of 0 hides the free-get button; any other value shows it.
            if (course.getIsQrReceive() == 0) {
                mLlFreeBuy.setVisibility(View.GONE);
            } else {
                mLlFreeBuy.setVisibility(View.VISIBLE);
            }
        }
        // Safe to dereference from here on, because a null course returned earlier.
        mCourse = bean.getCourse();
        GlideHelper.getInstance().displaImage(mCourse.getMax_thumb(), iv_head);
        if (mCourse.getWechat() != null) {
            // Stores the WeChat id under the "wechat" key in ACache.
            ACache.get(getContext()).put("wechat", mCourse.getWechat());
        }

        mChapter = bean.getChapter();
        mFree = mCourse.getFree();
        int buyStatus = mCourse.getBuyStatus();

        if (mCourse.getCourse_name() != null) {
            mTvTitle.setText(mCourse.getCourse_name());
        }
        if (mCourse.getWechatQrcode() != null) {
            // Persists the QR code under "wechat_qrcode" in SpUtils preferences.
            SpUtils.setParam(this, "wechat_qrcode", mCourse.getWechatQrcode());
        }


        // A buyStatus of 1 always shows "去学习" (go study). Otherwise a paid course (free is 1)
        // shows "立即购买" (buy now) and a free one shows "立即报名" (sign up now).
        if (mFree == 1) {
            LogUtil.i("当前状态值:" + buyStatus);
            if (mCourse.getBuyStatus() == 1) {
                mTvGoBuyApply.setText("去学习");
            } else {
                mTvGoBuyApply.setText("立即购买");
            }
        } else {
            if (mCourse.getBuyStatus() == 1) {
                mTvGoBuyApply.setText("去学习");
            } else {
                mTvGoBuyApply.setText("立即报名");
            }
        }


        // The static isBuy flag picks the GIF asset. If the asset fails to load, the IOException
        // is printed and the previous image stays.
        if (isBuy) {
            try {
                AssetManager manager = getContext().getAssets();
                GifDrawable gifFromAssets = new GifDrawable(manager, "gif_join_the_class.gif");
                mGif.setImageDrawable(gifFromAssets);
            } catch (IOException e) {
                e.printStackTrace();
            }
            // The WeChat strip is hidden on both branches; the buy bar shows only for non-buyers.
            mLLWechatFrist.setVisibility(View.GONE);
            mLlBuy.setVisibility(View.GONE);

        } else {
            try {
                AssetManager manager = getContext().getAssets();
                GifDrawable gifFromAssets = new GifDrawable(manager, "gif_consult.gif");
                mGif.setImageDrawable(gifFromAssets);
            } catch (IOException e) {
                e.printStackTrace();
            }
            mLlBuy.setVisibility(View.VISIBLE);
            mLLWechatFrist.setVisibility(View.GONE);
        }
        // An isHot of 1 switches to the package layout: download is hidden and the meal panel with
        // price, validity, hours and buyer count is shown.
        if (isHot == 1) {
            LogUtil.i("显示套餐");
            mLlDowLoadNew.setVisibility(View.GONE);
            mLlMealView.setVisibility(View.VISIBLE);
            DetailsBean.Course course = bean.getCourse();
            if (course.getCourse_name() != null) {
                mTvTitleMeal.setText(course.getCourse_name());
            }
            // Only the exact string "0.00" shows "免费" (free). For example "0" or "0.0" would still
            // show as ¥0 or ¥0.0.
            if ("0.00".equals(course.getSpecial_price())) {
                tvCurrenPrice.setText("免费");
            } else {
                tvCurrenPrice.setText("￥" + course.getSpecial_price());
            }
            if (course.getLastDate() != null) {
                tvIntroduce.setText("课程有效期至:" + course.getLastDate());
            }
            if (course.getMake_price() != null) {
                tvOriginalPrice.setText("原价￥" + course.getMake_price());
            }
            // ORs in the strike-through flag so the paint's existing flags are kept.
            tvOriginalPrice.getPaint().setFlags(tvOriginalPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            mLlSetMeal.setVisibility(View.VISIBLE);
            mTvClassHour.setText(course.getAllTime() + getResources().getString(R.string.class_hour));
            tvNumberMan.setText(course.getBuy_number() + "人已经购买");

        }
    }

    @Override
    public void setMessage() {
        // Requests comments using the fixed values 1 and 10 and the boolean isHot field.
        getPresenter().getComments(mCourseId, 1, isHot, 10);
    }

    @Override
    public void getError(Throwable e) {

    }

    @Override
    public void applySuccess(boolean status) {
        // After signUp succeeds, opens ApplyActivity with the course id and the fixed values 1 and
        // -1; false does nothing.
        if (status) {
            startActivity(ApplyActivity.newInSate(this, mCourseId, 1, -1));
        }
    }

    @Override
    public void getCommentData(CommentBean.comments comments) {
    }

    @Override
    public void getCommonConfig(CommonConfigBean bean) {
        // Shown for the config that the free-get button requested.
        new ServiceDialog(CourseDetailsActivity.this, bean).show();

    }

    //直播播放
    public void onPlayLiveVideo(String course, int uId, CatalogueRootBean.Videos videos) {
        if (SpUtils.isLogin(this)) {
            if (isBuy) {
                if (course != null) {
                    goToLive(course, 0, false);
                } else {
                    ToastUtils.show(getResources().getString(R.string.live_number_no));
                }
            } else {
                if (uId == 1) {
                    if (!TextUtils.isEmpty(videos.getLive_start_time())) {
                        long liveStartTime = Long.parseLong(videos.getLive_start_time());
                        long l = System.currentTimeMillis() / 1000;
                        long l1 = l - liveStartTime;
                        LogUtil.i("当前值:" + l1 + "系统时间戳:" + l + "直播时间戳:" + liveStartTime);
                        //小于0是直播未开启，1800是60秒的30倍
                        if (l1 > 0) {
                            if (l1 > 1800) {
                                ToastUtils.show("直播试看已结束");
                            } else {
                                goToLive(course, l1, true);
                            }
                        } else {
                            ToastUtils.show("直播还未开始");
                        }
                    }
                } else {
                    ToastUtils.show("您还未购买或报名");
                }
            }
        } else {
            startActivity(LoginActivity.newInState(CourseDetailsActivity.this));
        }

    }

    /**
     * Only shows toasts; it opens no screen. uId 1 counts as preview access, like a purchase.
     */
    public void onLiveNew(int uId) {
        if (SpUtils.isLogin(this)) {
            //等于1是试看，否则要判断是否购买了这套课程
            if (isBuy || uId == 1) {
                ToastUtils.show("即将直播");
            } else {
                ToastUtils.show("您还未购买或报名");
            }
        } else {
            startActivity(LoginActivity.newInState(CourseDetailsActivity.this));
        }

    }

    //点播播放
    public void onPlayDianBo(String id, String videoUrl, int groupPosition, int position, int uId, String videoName, CatalogueRootBean.Videos videos, int positionS) {
        // Runs before the login check, so mChapter must already be loaded and groupPosition must
        // be in range. Otherwise it throws NullPointerException or IndexOutOfBoundsException.
        String index = String.valueOf(mChapter.get(groupPosition).getId());
        if (SpUtils.isLogin(this)) {
            // Buyers and uId 1 entries play with the flag false. Otherwise only group 0 at
            // positionS 1 on a paid course (free is 1) plays, with the flag true.
            if (isBuy) {
                goToVideoPlayView(id, String.valueOf(mCourseId), index, videoUrl, videoName, videos, false);
            } else {
                if (uId == 1) {
                    goToVideoPlayView(id, String.valueOf(mCourseId), index, videoUrl, videoName, videos, false);
                } else {
                    LogUtil.i("groudPosition:" + groupPosition + "position:" + positionS);
                    if (groupPosition == 0 && positionS == 1) {
                        if (mFree == 1) {
                            goToVideoPlayView(id, String.valueOf(mCourseId), index, videoUrl, videoName, videos, true);
                        } else {
                            ToastUtils.show("您还未购买或报名");
                        }
                    } else {
                        ToastUtils.show("您还未购买或报名");
                    }
                }

            }
        } else {
            startActivity(LoginActivity.newInState(CourseDetailsActivity.this));
        }

    }

    //点播的跳转
    public void goToVideoPlayView(String id, String courseId, String index, String videoUrl, String videoName, CatalogueRootBean.Videos videos, boolean isBuy) {
        // Only courseId, videoUrl and the flag are forwarded; the other arguments are not used
        // here.
        startActivity(VideoPlayLiveActivity.newInstate(getContext(), courseId, videoUrl, isBuy));
    }


    /**
     * Any BuyEvent delivered to this subscriber closes the page.
     */
    @Subscribe
    public void getEvent(BuyEvent eventBus) {
        finish();

    }

    @Override
    public boolean isSupportSwipeBack() {
        return true;
    }

    @Override
    public boolean isStatusBarEnabled() {
        return false;
    }
}
