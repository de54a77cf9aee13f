package com.velvanex.cloudclassroom.ui.fragment.my;

import android.app.Activity;
import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velvanex.cloudclassroom.R;
import com.velvanex.cloudclassroom.base.BaseFragmentLazy;
import com.velvanex.cloudclassroom.mvp.interfaces.MyView;
import com.velvanex.cloudclassroom.mvp.modle.event.GoFragmentEvent;
import com.velvanex.cloudclassroom.mvp.modle.event.LoginEvent;
import com.velvanex.cloudclassroom.mvp.modle.event.MajorOrAcademyEvent;
import com.velvanex.cloudclassroom.mvp.modle.event.NotificationHomeEvent;
import com.velvanex.cloudclassroom.mvp.modle.event.OutLoginEvent;
import com.velvanex.cloudclassroom.mvp.modle.event.UpMyVideoEvent;
import com.velvanex.cloudclassroom.mvp.modle.my.LastRecordBean;
import com.velvanex.cloudclassroom.mvp.modle.notification.MsgUnreadCountBean;
import com.velvanex.cloudclassroom.mvp.modle.sign.CoinBalanceBean;
import com.velvanex.cloudclassroom.mvp.modle.sign.SignInBean;
import com.velvanex.cloudclassroom.mvp.modle.sign.SignStatusBean;
import com.velvanex.cloudclassroom.mvp.presenter.MyPresenter;
import com.velvanex.cloudclassroom.support.AcacheData;
import com.velvanex.cloudclassroom.support.GlideHelper;
import com.velvanex.cloudclassroom.ui.activity.calenderview.PeeCalendarActivity;
import com.velvanex.cloudclassroom.ui.activity.cut.SelectMajorActivity;
import com.velvanex.cloudclassroom.ui.activity.dowload.polyv.PolyvDownloadActivity;
import com.velvanex.cloudclassroom.ui.activity.login.LoginActivity;
import com.velvanex.cloudclassroom.ui.activity.my.coupon.DiscountCouponActivity;
import com.velvanex.cloudclassroom.ui.activity.my.course.CourseActivity;
import com.velvanex.cloudclassroom.ui.activity.my.integral.TaskCenterActivity;
import com.velvanex.cloudclassroom.ui.activity.my.invite.InviteActivity;
import com.velvanex.cloudclassroom.ui.activity.my.redeem_code.RedeemCodeActivity;
import com.velvanex.cloudclassroom.ui.activity.my.set.MysetActivity;
import com.velvanex.cloudclassroom.ui.activity.my.set.SetActivity;
import com.velvanex.cloudclassroom.ui.activity.my.wallet.WalletActivity;
import com.velvanex.cloudclassroom.ui.activity.notification.NotificationActivity;
import com.velvanex.cloudclassroom.ui.activity.order.OrderListActivityNew;
import com.velvanex.cloudclassroom.ui.activity.oursedetails.CourseDetailsActivity;
import com.velvanex.cloudclassroom.ui.activity.question_bank.history.ExerciseHistoryActivity;
import com.velvanex.cloudclassroom.ui.activity.question_bank.polykeys.PolymersListActivity;
import com.velvanex.cloudclassroom.ui.activity.web.WebViewActivity;
import com.velvanex.cloudclassroom.utils.BaseHandler;
import com.velvanex.cloudclassroom.utils.SpUtils;
import com.velvanex.cloudclassroom.utils.Utils;
import com.velvanex.cloudclassroom.widget.dialog.ShowResultDialog;

import de.hdodenhof.circleimageview.CircleImageView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 我的
 */
public class MyFragment extends BaseFragmentLazy<MyPresenter> implements MyView {

    @BindView(R.id.tv_number)
    TextView mTvState;
    @BindView(R.id.ll_head)
    LinearLayout ll_head;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_title_content)
    TextView tvTitleContent;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.look_time)
    TextView lookTime;
    @BindView(R.id.iv_head)
    ImageView iv_head;
    @BindView(R.id.ll_no_login)
    LinearLayout ll_no_login;
    @BindView(R.id.tv_msg_count)
    TextView mTvMsgCount;
    @BindView(R.id.ll_msg_count)
    LinearLayout mLlMsgCount;
    @BindView(R.id.tv_my_money)
    TextView mTvMyMoney;
    @BindView(R.id.tv_sign_state_right)
    TextView mTvSignState;
    @BindView(R.id.iv_sign_state_right)
    ImageView mIvSignStateRight;
    @BindView(R.id.rl_course)
    RelativeLayout rlCourse;
    @BindView(R.id.ll_courser_data)
    LinearLayout llCourserData;
    @BindView(R.id.civ_personal_head)
    CircleImageView mHeadImgView;
    @BindView(R.id.fl_information)
    View mFlInformation;
    /*专业*/
    @BindView(R.id.tv_major_name)
    TextView mTvMajorName;
    /*院校*/
    @BindView(R.id.tv_academy_name)
    TextView mTvAcademyName;

    private int mId;
    private boolean login;
    private MyHandler mMyHandler;
    private ShowResultDialog mShowResultDialog;
    private int mSignStatus = 0;

    public MyFragment() {
    }

    public static MyFragment newInstance() {
        return new MyFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_wy;
    }

    @Override
    protected MyPresenter initPresenter() {
        return new MyPresenter(getActivity(), this);
    }

    @Override
    protected void initView() {
        // When logged in, this shows the header and requests the last record, unread count and
        // coin balance. When logged out, it shows the login prompt with the default head image.
        if (SpUtils.isLogin(getContext())) {
            login();
            getPresenter().lastRecord();
            getPresenter().getMsgUnreadCount();
            getPresenter().getCoinBalance();
        } else {
            mHeadImgView.setImageResource(R.drawable.ic_my_head);
            ll_head.setVisibility(View.GONE);
            ll_no_login.setVisibility(View.VISIBLE);
        }
        // Both cases start on the course-picker row. data() switches to the last-played row once a
        // record arrives.
        rlCourse.setVisibility(View.VISIBLE);
        llCourserData.setVisibility(View.GONE);
    }

    private void login() {
        ll_head.setVisibility(View.VISIBLE);
        ll_no_login.setVisibility(View.GONE);
        setNikeName();//昵称
        String idImgView = SpUtils.getUserHeadImageView();
        GlideHelper.getInstance().displaImageCircular(idImgView, mHeadImgView, R.drawable.ic_my_head, R.drawable.ic_my_head);
    }

    private void setNikeName() {
        String name = SpUtils.getUserName();
        // A null or empty stored name falls back to the default name string.
        if (!TextUtils.isEmpty(name)) {
            tv_name.setText(name);
        } else {
            tv_name.setText(getResources().getString(R.string.default_name));
        }
    }

    @Override
    protected void initData() {
        // The handler is created here, and getSignData() relies on it to close the result dialog.
        mMyHandler = new MyHandler(getActivity());
    }

    @OnClick({R.id.fl_information, R.id.iv_setting, R.id.ll_modification, R.id.ll_my_wallet, R.id.ll_look_more, R.id.ll_coupon, R.id.ll_sign_in,
            R.id.ll_redeem_code, R.id.rl_integral, R.id.ll_look_money, R.id.ll_courser_data, R.id.tv_personal_login, R.id.tv_name,
            R.id.tv_my_course, R.id.ll_my_order, R.id.ll_questiin_history, R.id.ll_question_more,
            R.id.ll_service, R.id.ll_set, R.id.ll_share_return, R.id.ll_my_dowload, R.id.rl_course, R.id.civ_personal_head, R.id.tv_number, R.id.ll_no_login, R.id.ll_academy_view})
    public void Onclick(View view) {
        // login is refreshed on every click and read by initHead(), so initHead() is only correct
        // after this assignment.
        login = SpUtils.isLogin(getContext());
        switch (view.getId()) {
            case R.id.fl_information: //消息
                if (login) {
                    startActivity(NotificationActivity.newInstate(getContext()));
                } else {
                    startActivity(LoginActivity.newInState(getContext()));
                }
                break;
            case R.id.iv_setting://更多
                break;
            case R.id.civ_personal_head://头像
            case R.id.tv_name:
            case R.id.ll_modification://编辑
                initHead();
                break;
            case R.id.ll_my_wallet://我的钱包
                if (login) {
                    startActivity(WalletActivity.newInstate(getContext()));
                } else {
                    startActivity(LoginActivity.newInState(getContext()));
                }
                break;
            case R.id.ll_look_more://查看所有
                break;
            case R.id.ll_coupon://优惠券
                if (login) {
                    startActivity(DiscountCouponActivity.newInstate(getContext()));
                } else {
                    startActivity(LoginActivity.newInState(getContext()));
                }
                break;
            case R.id.ll_sign_in://签到
                if (SpUtils.isLogin(getContext())){
                    startActivity(PeeCalendarActivity.newInstate(getContext()));
                }else {
                    startActivity(LoginActivity.newInState(getContext()));
                }
                break;
            case R.id.ll_redeem_code://兑换码
                if (login) {
                    startActivity(new Intent(getContext(), RedeemCodeActivity.class));
                } else {
                    startActivity(LoginActivity.newInState(getContext()));
                }
                break;
            case R.id.rl_integral://任务中心
            case R.id.ll_look_money:
                if (login) {
                    startActivity(TaskCenterActivity.newInstance(getContext()));
                } else {
                    startActivity(LoginActivity.newInState(getContext()));
                }
                break;
            case R.id.ll_courser_data://最近播放
            case R.id.tv_number:
                // mId is set only in data(), so it holds 0 until a last record arrives.
                startActivity(CourseDetailsActivity.newInstate(getContext(), mId));
                break;
            case R.id.ll_my_order://我的订单
                if (login) {
                    startActivity(OrderListActivityNew.newInsate(getContext()));
                } else {
                    startActivity(LoginActivity.newInState(getContext()));
                }
                break;
            case R.id.tv_my_course://我的课程
                if (login) {
                    startActivity(CourseActivity.newInState(getContext(),2));
                } else {
                    startActivity(LoginActivity.newInState(getContext()));
                }
                break;
            case R.id.ll_questiin_history://答题历史
                if (SpUtils.isLogin(getContext())){
                    startActivity(ExerciseHistoryActivity.newInstate(getContext()));
                }else {
                    startActivity(LoginActivity.newInState(getContext()));
                }
                break;
            case R.id.ll_question_more:
                if (SpUtils.isLogin(getContext())){
                    startActivity(PolymersListActivity.newInstate(getContext()));
                }else {
                    startActivity(LoginActivity.newInState(getContext()));
                }
                break;
            case R.id.ll_service://小松鼠秘书
                // This opens without a login check, using the URL cached under "consultUrl".
                String consultUrl = (String) SpUtils.getParam(getContext(), "consultUrl", "");
                startActivity(WebViewActivity.newInstate(getContext(), consultUrl));
                break;
            case R.id.ll_set://设置
                startActivity(SetActivity.newInstate(getContext()));
                break;
            case R.id.ll_share_return: //邀请返奖
                if (login) {
                    startActivity(InviteActivity.newInstate(getContext()));
                } else {
                    startActivity(LoginActivity.newInState(getContext()));
                }
                break;
            case R.id.ll_my_dowload://离线课程
                if (login) {
                    startActivity(PolyvDownloadActivity.newInState(getContext(),false));
                } else {
                    startActivity(LoginActivity.newInState(getContext()));
                }
                break;
            case R.id.tv_personal_login://登录
                startActivity(LoginActivity.newInState(getContext()));
                break;
            case R.id.ll_no_login://无登录
                // The no-login panel stays clickable, so this check keeps it from opening login
                // for a user who is already signed in.
                if (!login) {
                    startActivity(LoginActivity.newInState(getContext()));
                }
                break;
            case R.id.rl_course://请选择课程
                // This hands off through EventBus instead of starting an activity. The subscriber
                // decides what index 0 selects.
                EventBus.getDefault().post(new GoFragmentEvent(0));
                break;
            case R.id.ll_academy_view://专业院校
                if (SpUtils.isLogin(getContext())) {
                    startActivity(SelectMajorActivity.newInstate(getContext(), null, 2));
                } else {
                    startActivity(LoginActivity.newInState(getContext()));
                }
                break;
        }
    }

    /**
     * This depends on the login field set at the top of Onclick. Called from anywhere else, it
     * would read whatever value the last click left.
     */
    private void initHead() {
        if (login) {
            startActivity(MysetActivity.newInstate(getContext()));
        } else {
            startActivity(LoginActivity.newInState(getContext()));
        }
    }

    @Subscribe
    public void LoginEvent(LoginEvent loginEvent) {
        // Only the header and last record refresh here. Coin balance and unread count are fetched
        // in initView and onResume.
        login();
        getPresenter().lastRecord();
    }

    @Subscribe
    public void OutLoginEvent(OutLoginEvent outLoginEvent) {
        // This restores the logged-out layout, including the course-picker row and the hidden
        // unread badge.
        ll_head.setVisibility(View.GONE);
        ll_no_login.setVisibility(View.VISIBLE);
        mHeadImgView.setImageResource(R.drawable.ic_my_head);
        rlCourse.setVisibility(View.VISIBLE);
        llCourserData.setVisibility(View.GONE);
        mLlMsgCount.setVisibility(View.GONE);
        // Posting a zero count lets other NotificationHomeEvent subscribers clear their badge as
        // well.
        NotificationHomeEvent notificationEvent = new NotificationHomeEvent();
        notificationEvent.setNumber(0);
        EventBus.getDefault().post(notificationEvent);
    }

    //最近播放
    @Override
    public void data(LastRecordBean lastRecordBean) {
        // A null record shows the course-picker row instead of the last-played row.
        if (lastRecordBean != null) {
            mId = lastRecordBean.getId();
            // A null thumbnail, course name or title leaves the previous view content in place.
            // The title falls back to the remark.
            if (lastRecordBean.getMin_thumb() != null) {
                GlideHelper.getInstance().displaImageCircular(lastRecordBean.getMin_thumb(), iv_head, 20,
                        R.drawable.ic_zhanwei_error, R.drawable.ic_zhanwei_error);
            }
            if (lastRecordBean.getCourse_name() != null) {
                tvTitle.setText(lastRecordBean.getCourse_name());
            }
            if (lastRecordBean.getTitle() != null) {
                tvTitleContent.setText(lastRecordBean.getTitle());
            } else if (lastRecordBean.getRemark() != null) {
                tvTitleContent.setText(lastRecordBean.getRemark());
            }
            // A null or empty video id shows "开始学习" with the time hidden. Only a non-empty id
            // shows "继续观看" and the formatted play time.
            if (lastRecordBean.getPolyv_vid() != null) {
                if (lastRecordBean.getPolyv_vid().isEmpty()) {
                    lookTime.setVisibility(View.GONE);
                    mTvState.setText("开始学习");
                } else {
                    lookTime.setVisibility(View.VISIBLE);
                    mTvState.setText("继续观看");
                    lookTime.setText("上次观看至" + Utils.getTime(lastRecordBean.getPlay_times()));
                }
            } else {
                mTvState.setText("开始学习");
                lookTime.setVisibility(View.GONE);
            }
            rlCourse.setVisibility(View.GONE);
            llCourserData.setVisibility(View.VISIBLE);
        } else {
            rlCourse.setVisibility(View.VISIBLE);
            llCourserData.setVisibility(View.GONE);
        }
    }

    //未读消息数
    @Override
    public void unreadCount(MsgUnreadCountBean msgUnreadCountBean) {
        // A count of zero hides the badge, but the text is still set and the event is still
        // posted.
        int unreadCount = msgUnreadCountBean.getUnreadCount();
        if (unreadCount == 0) {
            mLlMsgCount.setVisibility(View.GONE);
        } else {
            mLlMsgCount.setVisibility(View.VISIBLE);
        }
        mTvMsgCount.setText(unreadCount + "");
        // The same count is broadcast so other subscribers stay in step with this badge.
        NotificationHomeEvent notificationEvent = new NotificationHomeEvent();
        notificationEvent.setNumber(unreadCount);
        EventBus.getDefault().post(notificationEvent);
    }

    @Override
    public void getSignData(SignInBean bean) {
        // This shows the reward dialog, schedules message 1 to close it after 1500 ms, and then
        // reloads the coin balance.
        int rewardCoin = bean.getRewardCoin();
        mShowResultDialog = new ShowResultDialog(getActivity(), rewardCoin);
        mShowResultDialog.show();
        mMyHandler.sendEmptyMessageDelayed(1, 1500);
        getPresenter().getCoinBalance();
    }


    @Override
    public void getError(Throwable e) {

    }

    @Override
    public void getSignStatus(SignStatusBean bean) {
        // Status 0 is shown as not signed in, and any other value as signed in.
        mSignStatus = bean.getStatus();
        if (mSignStatus == 0) {
            mTvSignState.setText("未签到");
            mIvSignStateRight.setBackground(getContext().getResources().getDrawable(R.drawable.ic_no_signature));
        } else {
            mTvSignState.setText("已签到");
            mIvSignStateRight.setBackground(getContext().getResources().getDrawable(R.drawable.ic_signature));
        }
    }

    //松果币
    @Override
    public void getCoinBalanceBean(CoinBalanceBean CoinBalanceBean) {
        // The balance is shown followed by "松果"; for example, 120 becomes "120松果".
        int balance = CoinBalanceBean.getBalance();
        mTvMyMoney.setText(balance + "松果");
    }

    @Override
    public void onResume() {
        super.onResume();

        // This runs on every resume, so the head image, name, coins and unread count reload each
        // time the page returns to the front.
        if (SpUtils.isLogin(getContext())) {
            // Presenter calls are skipped while there is no presenter. Major and academy names are
            // still set.
            if (getPresenter() != null) {
                String idImgView = SpUtils.getUserHeadImageView();
                GlideHelper.getInstance().displaImageCircular(idImgView, mHeadImgView, R.drawable.ic_my_head, R.drawable.ic_my_head);
                setNikeName();
                getPresenter().getCoinBalance();
                getPresenter().getMsgUnreadCount();
            }
            setMajor();
        } else {
            setMajorUn();
            mHeadImgView.setImageResource(R.drawable.ic_my_head);
        }
    }

    /**
     * Only what == 1 is handled, and it closes the sign-in result dialog if one exists.
     */
    class MyHandler extends BaseHandler {
        public MyHandler(Activity activity) {
            super(activity);
        }

        @Override
        public void handleMessage(Message msg, int what) {
            if (msg.what == 1) {
                if (mShowResultDialog != null) {
                    mShowResultDialog.dismiss();
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This drops the pending dismiss message so it does not run after the fragment is
        // destroyed.
        if (mMyHandler != null) {
            mMyHandler.removeCallbacksAndMessages(null);
        }
    }

    @Subscribe
    public void getEvent(UpMyVideoEvent upMyVideoEvent) {
        // The last record is reloaded only for a logged-in user.
        if (SpUtils.isLogin(getContext())) {
            getPresenter().lastRecord();//最近播放
        }
    }

    //专业院校
    private void setMajor() {
        // An empty cached value leaves the previous text in place, such as the placeholder from
        // setMajorUn().
        if (!AcacheData.getMajor(getContext()).isEmpty()) {
            mTvMajorName.setText(AcacheData.getMajor(getContext()));
        }

        if (!AcacheData.getAcademyName(getContext()).isEmpty()) {
            mTvAcademyName.setText(AcacheData.getAcademyName(getContext()));
        }
    }

    //未登录专业院校
    private void setMajorUn() {
        mTvMajorName.setText("暂无专业");
        mTvAcademyName.setText("暂无院校");
    }

    //修改院校返回的event
    @Subscribe
    public void getEvent(MajorOrAcademyEvent majorOrAcademyEvent) {
        // Logged-out users keep the placeholder names.
        if (SpUtils.isLogin(getContext())) {
            setMajor();
        }
    }
}
