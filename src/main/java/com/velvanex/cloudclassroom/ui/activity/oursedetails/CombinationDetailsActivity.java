/*
 * Shows the details of a course bundle. initView reads the "id" extra and asks the presenter for
 * details, and the view callbacks getDataDetails and getAdapter then fill the header, prices, buy
 * bar and the three tab pages. The course received in getDataDetails is kept in detaCourse, which
 * the click handler, the share flow and the consult callback read later, so each of them checks it
 * for null until details arrive. A floating consult panel is widened by Onclick and narrowed by
 * retract, and isOpen records which state it is in. A successful sign-up opens the apply screen,
 * and any BuyEvent closes this one.
 */
package com.velvanex.cloudclassroom.ui.activity.oursedetails;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.hjq.toast.ToastUtils;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.velvanex.cloudclassroom.R;
import com.velvanex.cloudclassroom.adapter.ViewpagerAdapter;
import com.velvanex.cloudclassroom.base.BaseActivity;
import com.velvanex.cloudclassroom.mvp.interfaces.CombinationDetailsView;
import com.velvanex.cloudclassroom.mvp.modle.common.CommonConfigBean;
import com.velvanex.cloudclassroom.mvp.modle.details.combination.DetailsCombinationBean;
import com.velvanex.cloudclassroom.mvp.modle.event.BuyEvent;
import com.velvanex.cloudclassroom.mvp.modle.share.ShareNewBean;
import com.velvanex.cloudclassroom.mvp.presenter.CombinationDetailsPresenter;
import com.velvanex.cloudclassroom.support.AcacheData;
import com.velvanex.cloudclassroom.support.GlideHelper;
import com.velvanex.cloudclassroom.ui.activity.login.LoginActivity;
import com.velvanex.cloudclassroom.ui.activity.order.OrderActivity;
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
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

public class CombinationDetailsActivity extends BaseActivity<CombinationDetailsPresenter> implements CombinationDetailsView {
    @BindView(R.id.iv_finish_portrait)
    ImageView ivFinishPortrait;
    @BindView(R.id.iv_head)
    ImageView iv_head;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_number_man)
    TextView tvNumberMan;
    @BindView(R.id.tv_curren_price)
    TextView tvCurrenPrice;
    @BindView(R.id.tv_original_price)
    TextView tvOriginalPrice;
    @BindView(R.id.tv_introduce)
    TextView tvIntroduce;
    @BindView(R.id.tv_money_number)
    TextView mTvMoneyNumber;
    @BindView(R.id.id_tab)
    SlidingTabLayout mTabLayout;
    @BindView(R.id.id_vp)
    ViewPager midVp;
    @BindView(R.id.move_fl)
    MoveFrameLayout mMoveFl;
    @BindView(R.id.tv_go_buy_apply)
    TextView mTvGoBuyApply;
    @BindView(R.id.ll_dowload_new)
    LinearLayout mLlDowloadNew;
    @BindView(R.id.ll_set_meal)
    View mLlSetMeal;
    @BindView(R.id.tv_title_new)
    TextView mTvTitleNew;
    @BindView(R.id.tv_class_hour)
    TextView mTvClassHour;
    @BindView(R.id.iv_share)
    ImageView mIvShare;
    @BindView(R.id.ll_free_buy)
    LinearLayout mLlFreeBuy;
    @BindView(R.id.mGif)
    GifImageView mGif;
    @BindView(R.id.ll_buy)
    LinearLayout mLlBuy;
    @BindView(R.id.tv_wechat)
    TextView mTvWechat;
    @BindView(R.id.home_line)
    LinearLayout line;

    @BindView(R.id.ll_wechat_frist)
    LinearLayout mLLWechatFrist;

    @BindView(R.id.rl_wechat_out)
    RelativeLayout rlWechatOut;

    @BindView(R.id.tv_retract)
    TextView tvRetract;

    /**
     * Becomes true on the first tap of the wechat entry, which only expands the panel. A later tap
     * while it is true opens the applet. retract sets it back to false.
     */
    private boolean isOpen = false;

    /**
     * Tab titles handed to the adapter together with the fragment list. Its length of 3 gives an
     * offscreen limit of 2 in getAdapter.
     */
    private String[] mdata = {"简介", "课程包含", "免费赠送"};
    private ViewpagerAdapter mAdapter;
    private int statusBarHeight;
    /**
     * Stays null until getDataDetails receives a non-null course, so every reader in this class
     * checks it first.
     */
    private DetailsCombinationBean.Course detaCourse;


    @Override
    protected CombinationDetailsPresenter initPresenter() {
        return new CombinationDetailsPresenter(this, this);
    }

    @Override
    protected void initView() {
        // Sizes the status-bar spacer before any data arrives, so the layout is already correct
        // when the details load.
        initHight();
        // Is -1 when the caller gave no "id", and is still passed on to getDetail as it is.
        int id = getIntent().getIntExtra("id", -1);
        // newInstate puts only "id", so this stays -1 unless the caller adds "course_id" itself.
        // go_shopping passes this value to signUp, or the id from the details when it is -1.
        mCourseId = getIntent().getIntExtra("course_id", -1);
        getPresenter().getDetail(id);
        mLlDowloadNew.setVisibility(View.GONE);
        mIvShare.setVisibility(View.GONE);

        // Half the screen height. For example, if getScreenHeight returns 2000 and dipTopx(200)
        // returns 600, then topMargin is 1000 + 600 = 1600.
        int screenHeight = Utils.getScreenHeight(this) / 2;
        // The cast requires mLLWechatFrist to sit directly in a RelativeLayout, or it throws
        // ClassCastException.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mLLWechatFrist.getLayoutParams();
        //距上边为半屏高度再加200dp
        params.topMargin =screenHeight+Utils.dipTopx(getContext(),200);
        //设置就是这个微信的宽度
        params.width = Utils.dipTopx(getContext(),40);
        // Starts the panel at its collapsed 40 dp width, the same width that retract restores.
        mLLWechatFrist.setLayoutParams(params);
    }

    //设置布局位置
    private void initHight() {
        // Stretches home_line to the full screen width and to the status bar height. The height is
        // also kept in statusBarHeight.
        ViewGroup.LayoutParams pl = line.getLayoutParams();
        int screenWidth = Utils.getScreenWidth(this);
        pl.width = screenWidth;
        statusBarHeight = Utils.getStatusBarHeight(this);
        pl.height = statusBarHeight;
        line.setLayoutParams(pl);
    }

    @Override
    protected void initData() {
        // The tap handler of the movable layout picks its action from the stored "consultMode".
        // With the default of 1 it shows the service dialog, and with any other value it opens the
        // stored "consultUrl" (empty if none is stored) in the web view.
        mMoveFl.getOnclickItems(new MoveFrameLayout.onClickItem() {
            @Override
            public void onItems() {
                LogUtil.i("我是回调点击事件");
                if ((int) SpUtils.getParam(getContext(), "consultMode", 1) == 1) {
                    CommonConfigBean commonConfigBean = new CommonConfigBean();
                    // A tap before the details load still shows the dialog, with only type 2 set.
                    if (detaCourse != null) {
                        if (detaCourse.getWechatQrcode() != null) {
                            commonConfigBean.setConsultWechatQrcode(detaCourse.getWechatQrcode());
                        }
                        if (detaCourse.getWechat() != null) {
                            commonConfigBean.setConsultWechat(detaCourse.getWechat());
                        }
                    }
                    commonConfigBean.setType(2);
                    new ServiceDialog(CombinationDetailsActivity.this, commonConfigBean)
                            .show();
                } else {
                    String consult_url = (String) SpUtils.getParam(getContext(), "consultUrl", "");
                    startActivity(WebViewActivity.newInstate(getContext(), consult_url));
                }
            }
        });
    }

    private int mCourseId;

    @Override
    public void getAdapter(List<Fragment> fragments) {
        mAdapter = new ViewpagerAdapter(getSupportFragmentManager(), fragments, mdata);
        midVp.setAdapter(mAdapter);
        // mdata.length - 1 = 2 keeps all three pages alive once the middle page is selected.
        midVp.setOffscreenPageLimit(mdata.length - 1);
        mTabLayout.setViewPager(midVp);
        // Opens on index 1, the second tab, and not on the first.
        midVp.setCurrentItem(1);
    }

    @Override
    public void getDataDetails(DetailsCombinationBean data) {
        // A response without a course changes nothing, and detaCourse keeps its earlier value.
        if (data.getCourse() != null) {
            mLlSetMeal.setVisibility(View.VISIBLE);
            detaCourse = data.getCourse();
            // An isQrReceive of 0 hides the free-receive entry, and any other value shows it.
            if (detaCourse.getIsQrReceive() == 0) {
                mLlFreeBuy.setVisibility(View.GONE);
            } else {
                mLlFreeBuy.setVisibility(View.VISIBLE);
            }

            // An empty special price leaves the bottom price text as it was in the layout.
            if (!TextUtils.isEmpty(detaCourse.getSpecial_price())) {
                String special_price = detaCourse.getSpecial_price();
                mTvMoneyNumber.setText(getResources().getString(R.string.chy) + special_price);
            }
            tvTitle.setText(detaCourse.getCourse_name());
            if (detaCourse.getLastDate() != null) {
                tvIntroduce.setText("课程有效期至:" + detaCourse.getLastDate());
            }
            tvNumberMan.setText(detaCourse.getBuy_number() + "人已经购买");
            GlideHelper.getInstance().displaImage(detaCourse.getMax_thumb(), iv_head);
            if (detaCourse.getWechat() != null) {
                // The wechat value is cached under the key "wechat" only when it is present, so an
                // absent value leaves any earlier cached one in place.
                ACache.get(getContext()).put("wechat", detaCourse.getWechat());
            }
            mTvClassHour.setText(detaCourse.getAllTime() + getResources().getString(R.string.class_hour));
            if (data.getCourse() != null) {
                if (data.getCourse().getCourse_name() != null) {
                    String courseName = data.getCourse().getCourse_name();
                    mTvTitleNew.setText(courseName);
                }
            }

            //设置价格
            if ("0.00".equals(detaCourse.getSpecial_price())) {
                // Only the exact string "0.00" shows the free label. A price of "0" or "0.0" falls
                // to the else branch and shows "￥0".
                tvCurrenPrice.setText("免费");
            } else {
                tvCurrenPrice.setText("￥" + detaCourse.getSpecial_price());
            }
            tvOriginalPrice.setText("原价￥" + detaCourse.getMake_price());
            // Strike-through is added to the existing paint flags.
            tvOriginalPrice.getPaint().setFlags(tvOriginalPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            // A free value of 1 sets the button to 立即购买, and go_shopping then opens the order
            // screen. Any other value sets 立即报名, and go_shopping calls signUp. Within value 1,
            // buyStatus 0 picks the consult GIF and shows the buy bar. Any other buyStatus picks
            // the join GIF and hides the buy bar.
            if (detaCourse.getFree() == 1) {
                if (detaCourse.getBuyStatus() == 0) {
                    try {
                        AssetManager assets = getContext().getAssets();
                        // A failed GIF load is only logged, and mGif keeps its previous drawable.
                        GifDrawable gifAsset = new GifDrawable(assets, "gif_consult.gif");
                        mGif.setImageDrawable(gifAsset);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    mLlBuy.setVisibility(View.VISIBLE);
                    // When free is 1 the consult panel is hidden in both branches. Otherwise its
                    // visibility is left as the layout set it.
                    mLLWechatFrist.setVisibility(View.GONE);

                } else {
                    try {
                        AssetManager assets = getContext().getAssets();
                        GifDrawable gifAsset = new GifDrawable(assets, "gif_join_the_class.gif");
                        mGif.setImageDrawable(gifAsset);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    //咨询我的微信隐藏
                    mLLWechatFrist.setVisibility(View.GONE);
                    mLlBuy.setVisibility(View.GONE);
                }
                mTvGoBuyApply.setText("立即购买");
            } else {
                mTvGoBuyApply.setText("立即报名");
                mLlBuy.setVisibility(View.VISIBLE);
            }
            if (detaCourse.getWechatQrcode() != null) {
                // Also saved to SpUtils under "wechat_qrcode" when present.
                SpUtils.setParam(this, "wechat_qrcode", detaCourse.getWechatQrcode());
            }
        }
    }

    @Override
    public void applySuccess(boolean isSuccess) {
        // On false nothing happens. detaCourse is non-null here because this class calls signUp
        // only after the null check in go_shopping.
        if (isSuccess) {
            startActivity(ApplyActivity.newInSate
                    (this, detaCourse.getId(), 2, -1));
        }
    }

    @Override
    public void getCommonConfig(CommonConfigBean config) {
        // The config comes from the presenter after an ll_free_buy tap. Unlike initData, the
        // dialog here is built from that response and not from the course.
        new ServiceDialog(this, config)
                .show();
    }

    @OnClick({R.id.go_shopping, R.id.iv_finish_portrait, R.id.ll_left, R.id.ll_buy,
            R.id.ll_share_new, R.id.rl_wechat_out, R.id.ll_free_buy,
            R.id.ll_consult, R.id.ll_wechat, R.id.tv_wechat, R.id.tv_retract})
    public void Onclick(View view) {
        // Fetched once per click, so the wechat cases and retract change this same object and then
        // re-apply it.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mLLWechatFrist.getLayoutParams();
        switch (view.getId()) {
            case R.id.iv_finish_portrait:
            case R.id.ll_left:
                finish();
                break;
            case R.id.go_shopping:
                // Purchase taps do nothing until the details have loaded.
                if (detaCourse == null) {
                    break;
                }
                int free = detaCourse.getFree();
                if (SpUtils.isLogin(getContext())) {
                    if (free == 1) {
                        if (detaCourse != null) {
                            startActivity(OrderActivity.newInState(this, detaCourse.getId(), 1));
                        }
                    } else {
                        // The "course_id" extra wins when it is set. For example, a course_id of
                        // 57 is sent even if the details id is 12. A value of -1 falls back to the
                        // details id.
                        getPresenter().signUp(mCourseId != -1 ? mCourseId : detaCourse.getId());
                    }
                } else {
                    startActivity(LoginActivity.newInState(getContext()));
                }
                break;
            case R.id.ll_share_new:
                if (detaCourse != null) {
                    // When either the share icon or the share title is empty, a poster popup is
                    // built instead. It needs the share URL, the course name and the remark all
                    // non-null, or the tap returns silently.
                    if (TextUtils.isEmpty(detaCourse.getShareIcon()) || TextUtils.isEmpty(detaCourse.getShareTitle())) {
                        if (detaCourse.getShareUrl() == null || detaCourse.getCourse_name() == null || detaCourse.getRemark() == null) {
                            return;
                        }
                        ShareNewBean shareNewBean = new ShareNewBean();
                        shareNewBean.setCourseDescribe(detaCourse.getRemark());
                        shareNewBean.setCourseName(detaCourse.getCourse_name());
                        shareNewBean.setCourseIvUrl(detaCourse.getMax_thumb());
                        shareNewBean.setCourseShareLink(detaCourse.getShareUrl());
                        CourseSharePop courseSharePop = new CourseSharePop(this, shareNewBean);
                        courseSharePop.getOnclickItem(new CourseSharePop.onItemsOnclick() {
                            @Override
                            public void onItems(int flag, View view) {
                                // The presenter turns the popup view into a bitmap and then into a
                                // file path. Flag 0 shares the file to a WeChat chat and flag 1 to
                                // Moments. Flag 2 passes the bitmap itself to
                                // companyWeChatShareIv, and any other flag does nothing.
                                Bitmap bitmap = getPresenter().getImage(view);
                                String imageUrl = getPresenter().getImageUrl(bitmap);
                                File fileImage = new File(imageUrl);
                                if (flag == 0) {
                                    ShareStringUtils.imageToAction(CombinationDetailsActivity.this, SHARE_MEDIA.WEIXIN, fileImage);
                                } else if (flag == 1) {
                                    ShareStringUtils.imageToAction(CombinationDetailsActivity.this, SHARE_MEDIA.WEIXIN_CIRCLE, fileImage);
                                } else if (flag == 2) {
                                    ShareUtil.companyWeChatShareIv(mWmc, mIwwapi, getContext(), mStringId, bitmap);
                                }
                            }
                        });
                        courseSharePop.showPopupWindow();
                    } else {
                        // With both the icon and the title present, the link is shared directly
                        // without a poster.
                        ShareNewUtils.share(this, detaCourse.getShareUrl(), detaCourse.getShareTitle(),
                                getString(R.string.share_title), mIwwapi, mWmc, mStringId, detaCourse.getShareIcon());
                    }
                } else {
                    // Shown when the tap comes before the details load.
                    ToastUtils.show("暂时不支持分享");
                }

                break;
            case R.id.ll_free_buy:
                getPresenter().getCommonConfig();
                break;
            case R.id.ll_consult: {
                JumpApplet.jumpAppletPt(this, AcacheData.getWechat(getContext()));
                break;
            }
            case R.id.ll_wechat:
            case R.id.tv_wechat: {
                // Only a tap while the panel is already expanded opens the applet. The expand
                // steps below run again either way, which leaves the panel expanded.
                if (isOpen) {
                    JumpApplet.jumpAppletPt(this, AcacheData.getWechat(getContext()));
                }

                isOpen =true;
                rlWechatOut.setVisibility(View.VISIBLE);

                tvRetract.setVisibility(View.VISIBLE);

                mTvWechat.setVisibility(View.VISIBLE);

                //设置就是这个微信的宽度
                params.width = Utils.dipTopx(getContext(), 180);
                // Re-applies the same params object with the wider 180 dp width.
                mLLWechatFrist.setLayoutParams(params);

                break;
            }
            case R.id.rl_wechat_out:
            case R.id.tv_retract: {
                // Both the outer overlay and the retract label collapse the panel.
                retract(params);
                break;
            }
        }

    }

    /**
     * Restores the 40 dp width set in initView and hides the overlay, the label and the retract
     * text. Resetting isOpen makes the next tap expand the panel instead of opening the applet.
     */
    private void retract(RelativeLayout.LayoutParams params) {
        isOpen =false;
        rlWechatOut.setVisibility(View.GONE);
        
        mTvWechat.setVisibility(View.GONE);

        tvRetract.setVisibility(View.GONE);

        //设置就是这个微信的宽度
        params.width = Utils.dipTopx(getContext(), 40);
        mLLWechatFrist.setLayoutParams(params);
    }

    @Subscribe
    public void getEvent(BuyEvent buyEvent) {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_combination;
    }

    /**
     * Puts only "id" in the Intent. FLAG_ACTIVITY_NEW_TASK lets a non-activity Context start it.
     */
    public static Intent newInstate(Context context, int id) {
        Intent intent = new Intent(context, CombinationDetailsActivity.class);
        intent.putExtra("id", id);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    @Override
    public boolean isStatusBarEnabled() {
        return false;
    }

    @Override
    public boolean isSupportSwipeBack() {
        return true;
    }

    @Override
    public void getError(Throwable e) {

    }
}
