/*
 * Confirm-order screen for either a course (type 1) or a mock exam (type 2), where the user picks
 * an address, coupon, pay method and whether to spend coins before paying. initView reads the
 * intent extras and fires presenter requests, and the presenter answers through the OrderView
 * callbacks that fill the views and set the price fields. mMoney keeps the original price and
 * mCalculateMoney the price after any coupon. setMoneySongGuo recomputes the shown total from
 * mCalculateMoney, the coin balance and sgMoneyType. Submitting sends the chosen ids and
 * getUseCoins to getToPay, and paySuccess routes to ApplyActivity and closes the screen.
 */
package com.velvanex.cloudclassroom.ui.activity.order;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;
import com.velvanex.cloudclassroom.R;
import com.velvanex.cloudclassroom.base.BaseActivity;
import com.velvanex.cloudclassroom.mvp.interfaces.OrderView;
import com.velvanex.cloudclassroom.mvp.modle.address.MyAddressList;
import com.velvanex.cloudclassroom.mvp.modle.coupon.OderCouponBean;
import com.velvanex.cloudclassroom.mvp.modle.event.AddressSucessEvent;
import com.velvanex.cloudclassroom.mvp.modle.event.SimulationRefEvent;
import com.velvanex.cloudclassroom.mvp.modle.order.OrderBean;
import com.velvanex.cloudclassroom.mvp.modle.order.OrderMockBean;
import com.velvanex.cloudclassroom.mvp.modle.sign.CoinBalanceBean;
import com.velvanex.cloudclassroom.mvp.presenter.OrderPresenter;
import com.velvanex.cloudclassroom.support.GlideHelper;
import com.velvanex.cloudclassroom.ui.activity.my.address.AddressActivity;
import com.velvanex.cloudclassroom.ui.activity.oursedetails.ApplyActivity;
import com.velvanex.cloudclassroom.utils.LogUtil;
import com.velvanex.cloudclassroom.widget.dialog.DialogFragment;

import de.hdodenhof.circleimageview.CircleImageView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class OrderActivity extends BaseActivity<OrderPresenter> implements OrderView {

    @BindView(R.id.tv_addres)
    TextView tv_addres;
    @BindView(R.id.tv_more_address)
    TextView tv_more_address;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.ll_order_wx)
    LinearLayout wxPayView;

    @BindView(R.id.ll_order_alipay)
    LinearLayout alipayView;

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.tv_title_content)
    TextView tv_title_content;
    @BindView(R.id.tc_price)
    TextView tc_price;
    @BindView(R.id.tv_number)
    TextView tv_number;
    @BindView(R.id.tv_teacher_name)
    TextView tv_teacher_name;
    @BindView(R.id.rl_square)
    RelativeLayout rlSquare;
    @BindView(R.id.tv_order_final_price)
    TextView tvOrderFinaPrice;
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.rl_kao_yan)
    RelativeLayout rl_kao_yan;
    @BindView(R.id.rl_no_data)
    RelativeLayout rlNoData;
    @BindView(R.id.rl_coupon)
    RelativeLayout rlCoupon;
    @BindView(R.id.tv_price)
    TextView tvCouponPrice;
    @BindView(R.id.civ_personal_head)
    CircleImageView civPersonalHead;
    @BindView(R.id.tv_validity)
    TextView mTvValidity;
    @BindView(R.id.rl_worth_in_gold)
    RelativeLayout mRlWorthInGold;
    @BindView(R.id.iv_worth_in_gold)
    ImageView mIvWorthInGold;
    @BindView(R.id.tv_money_song_guo)
    TextView mTvMoneySongGuo;
    @BindView(R.id.ll_address_select)
    LinearLayout mLlAddressSelect;
    //模考的控制
    @BindView(R.id.iv_head_mock)
    ImageView mIvHeadMock;
    @BindView(R.id.tv_title_mock)
    TextView mTvTitleMock;
    @BindView(R.id.tv_price_mock)
    TextView mTvPriceMock;
    @BindView(R.id.ll_mock_view)
    LinearLayout mLlMockView;
    @BindView(R.id.ll_course_view)
    LinearLayout mLlCourseView;
    @BindView(R.id.iv_head)
    ImageView mIvHead;


    /**
     * Code that is sent to getToPay; changePayMode sets it, and its view numbering is the reverse
     * of these codes.
     */
    private int payMode = 2;// 1 支付宝 2 微信

    /**
     * Read from the intent in initView, where -1 means the extra was absent; it decides course
     * versus mock loading and whether an address is required.
     */
    private int mType;//1 考研课程 2 模考

    /**
     * Request code for the address picker, matched again in onActivityResult.
     */
    private static final int mCode = 100;
    /**
     * -1 means no address is chosen yet; a course order is only submitted when this is above zero.
     */
    private int mAddressId = -1;
    private int mCourse_id;
    /**
     * Set from the course in getData; paySuccess uses 0 versus non-zero to pick the ApplyActivity
     * mode.
     */
    private int setmeal = 0;
    private OderCouponBean oderCouponBean;
    private DialogFragment mDialogFragment;
    private String mCouponId = "";
    private String mCalculateMoney;//计算后的金额进行判断
    private String mMoney = ""; //原始的价格


    /**
     * Toggled by tapping the coin row, and also passed to getToPay to say whether coins are spent.
     */
    private int sgMoneyType = 0; //0不需要使用，1使用
    private double mUseCoins = 0;

    /**
     * Result of setMoneySongGuo: the coins to spend, cast to int when passed to getToPay.
     */
    public double getUseCoins = 0;
    /**
     * Payable amount after coins, as computed by setMoneySongGuo.
     */
    public double getMoney = 0;


    /**
     * Builds the launch intent; initView reads both extras back with a default of -1.
     */
    public static Intent newInState(Context context, int course_id, int type) {
        Intent intent = new Intent(context, OrderActivity.class);
        intent.putExtra("course_id", course_id);
        intent.putExtra("type", type);


        return intent;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_order;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected OrderPresenter initPresenter() {
        return new OrderPresenter(this, this);
    }

    @Override
    protected void initView() {

        // The no-address panel starts visible for courses and stays until isData or a picked
        // address replaces it; mock orders never show it.
        titleBar.setTitle("确认订单");
        mType = getIntent().getIntExtra("type", -1);
        if (mType == 1) {
            rlNoData.setVisibility(View.VISIBLE);
        } else {
            rlNoData.setVisibility(View.GONE);
        }
        mCourse_id = getIntent().getIntExtra("course_id", -1);

        // Requested for both order types, with mType passed so the presenter can tell them apart.
        getPresenter().getReceive(mCourse_id, mType);

        tv_number.setVisibility(View.GONE);

        if (mType == 1) {
            getPresenter().getReserve(mCourse_id);


        } else {
            getPresenter().getReserveMock(mCourse_id);

        }

        //获取金币的可用价值
        getPresenter().getCoinBalance();


        // Selects WeChat by default, which stores payMode 2.
        changePayMode(1);
        getPresenter().myAddressdefault();


        rlSquare.setVisibility(View.VISIBLE);
        civPersonalHead.setVisibility(View.GONE);

        mTvValidity.setVisibility(View.VISIBLE);

    }


    /**
     * Resource ids appear as raw numbers here, so the switch below matches them through R.id
     * constants.
     */
    @OnClick({2131297033, 2131297034, 2131297032, 2131297560, 2131296883, 2131298103, 2131297539, 2131297583})
    public void OnclickItem(View view) {

        switch (view.getId()) {

            case R.id.ll_address_select:
            case R.id.rl_no_data:

                startActivityForResult(AddressActivity.newInState(this), mCode);

                break;

            case R.id.ll_order:

                if (mType == 1) { //考研的需要选择地址

                    if (mAddressId > 0) {
                        // The coin count is truncated to int before sending, matching the whole
                        // coin counts that setMoneySongGuo produces.
                        getPresenter().getToPay(mCourse_id, mAddressId, mCouponId, payMode, mType, (int) getUseCoins, sgMoneyType);
                    } else {

                        ToastUtils.show("请填写收货地址");

                    }

                } else {
                    // Mock orders skip the address check and may send mAddressId as -1.
                    getPresenter().getToPay(mCourse_id, mAddressId,
                            mCouponId, payMode, mType, (int) getUseCoins, sgMoneyType);
                }


                break;
            case R.id.ll_order_alipay:
                changePayMode(2);
                break;
            case R.id.ll_order_wx:
                changePayMode(1);
                break;

            case R.id.rl_coupon:
                // Does nothing until getDataDialog has stored coupon data.
                if (oderCouponBean != null) {
                    mDialogFragment = new DialogFragment(OrderActivity.this, oderCouponBean);

                    mDialogFragment.getSelectData(new DialogFragment.getSelectData() {
                        @Override
                        public void getScore(int coupon_id, int coupon_price) {
                            LogUtil.i("对话框返回值:" + coupon_id + "money:" + coupon_price);

                            // A pair of zeros from the dialog means the coupon was cleared, so the
                            // price goes back to mMoney and the coupon label to its available
                            // count.
                            if (coupon_price == 0 && coupon_id == 0) { //当优惠券为0的时候进行金额重置

                                if (oderCouponBean.getEnable().size() > 0) {

                                    tvCouponPrice.setText(oderCouponBean.getEnable().size() + "张可用");
                                } else {

                                    tvCouponPrice.setText("无可用");
                                }

                                mCalculateMoney = mMoney;
                                tvOrderFinaPrice.setText("￥" + mMoney);
                                mCouponId = "";

                                // Coins are reapplied to the restored price so the total stays
                                // consistent with the coin toggle.
                                setMoneySongGuo(mCalculateMoney, mUseCoins);

                            } else {

                                // Relies on mMoney already holding a numeric price from getData or
                                // getMockData; an empty or non-numeric value makes Float.valueOf
                                // throw. Example: "100" with a coupon of 20 gives 80.0, shown as
                                // "￥80.0".
                                Float full_money = Float.valueOf(mMoney);
                                Float reduced_money = (float) coupon_price;
                                float final_price = full_money - reduced_money;


                                tvOrderFinaPrice.setText("￥" + final_price);

                                tvCouponPrice.setText("已抵扣" + reduced_money);
                                mCouponId = String.valueOf(coupon_id);
                                // The discounted price becomes the base that setMoneySongGuo takes
                                // coins from.
                                mCalculateMoney = String.valueOf(final_price);


                                //计算松果的数值
                                setMoneySongGuo(mCalculateMoney, mUseCoins);
                            }

                        }
                    });

                    mDialogFragment.show();

                }
                break;

            case R.id.rl_worth_in_gold: //点击可用

                // Below 10 coins the toggle is refused and the state stays unchanged.
                if (mUseCoins < 10) {
                    ToastUtils.show(getResources().getString(R.string.order_form));
                    return;
                }

                if (sgMoneyType == 0) {
                    sgMoneyType = 1;
                } else {
                    sgMoneyType = 0;
                }


                setViewStyle(sgMoneyType);
                //点击后进行数据的计算
                setMoneySongGuo(mCalculateMoney, mUseCoins);

                break;
        }

    }


    private OrderBean.Course course;


    @Override
    public void getData(OrderBean.Course course) {
        // Stored before the null check, so orderRefresh sees null and skips restoring the price.
        this.course = course;
        if (course == null) {
            return;
        }
        // Both price fields start at the special price; later coupon choices change only
        // mCalculateMoney.
        mMoney = course.getSpecial_price();
        mCalculateMoney = course.getSpecial_price();
        setmeal = course.getSetmeal();
        rl_kao_yan.setVisibility(View.VISIBLE);
        if (course.getCourse_name() != null) {
            tv_title.setText(course.getCourse_name());
        }
        // The check is on make_price, but the text shown is the special price.
        if (course.getMake_price() != null) {
            tc_price.setText("￥" + course.getSpecial_price());
        }
        if (course.getRemark() != null) {
            tv_title_content.setText(course.getRemark());
        }

        if (course.getLastDate() != null) {
            mTvValidity.setText("课程有效期至:" + course.getLastDate());
        }
        // Filled in, but tv_number was hidden in initView.
        tv_number.setText(course.getBuy_number() + "人已经报名");

        if (course.getSpecial_price() != null) {

            tvOrderFinaPrice.setText("￥" + course.getSpecial_price());

        }

        //头像地址
        GlideHelper.getInstance().displaImageCircular(course.getMin_thumb(),
                mIvHead, 20, R.drawable.ic_zhanwei_error, R.drawable.ic_zhanwei_error);

    }

    @Override
    public void getError(Throwable e) {

    }

    @Override
    public void getMockData(OrderMockBean orderMockBean) {

        // Swaps the course card for the mock card, since the same layout holds both.
        mLlMockView.setVisibility(View.VISIBLE);
        mLlCourseView.setVisibility(View.GONE);

        OrderMockBean.mock mock = orderMockBean.getMock();

        // The mock price feeds the same coupon and coin arithmetic as a course price.
        mMoney = mock.getPrice();
        mCalculateMoney = mock.getPrice();

        if (mock.getTitle() != null) {
            mTvTitleMock.setText(mock.getTitle());
        }

        if (mock.getPrice() != null) {
            mTvPriceMock.setText("￥" + mock.getPrice());
        }

        if (mock.getPrice() != null) {
            tvOrderFinaPrice.setText("￥" + mock.getPrice());
        }

        GlideHelper.getInstance().displaImage(mock.getThumb(), mIvHeadMock);


    }

    @Override
    public void myAddressdefault(MyAddressList myAddressList) {

        // A null result leaves any earlier address and mAddressId in place.
        if (myAddressList == null) {
            return;
        }
        String addres = myAddressList.getProvince()
                + myAddressList.getCity() + myAddressList.getArea();
        mAddressId = myAddressList.getId();

        tv_addres.setText(addres);//居住地址


        tv_more_address.setText(myAddressList.getAddress());//详细地址

        tv_name.setText(myAddressList.getRealname());//姓名

        tv_phone.setText(myAddressList.getMobile());//手机号

    }


    @Override
    public void isData(boolean data) {

        LogUtil.i("当前状态:" + data);

        // Only course orders switch between the empty-address panel and the address block; mock
        // orders ignore the flag.
        if (mType == 1) {

            if (data) {
                rlNoData.setVisibility(View.GONE);
                mLlAddressSelect.setVisibility(View.VISIBLE);
            } else {
                rlNoData.setVisibility(View.VISIBLE);
                mLlAddressSelect.setVisibility(View.GONE);
            }

        }

    }

    @Override
    public void paySuccess(boolean paySuccess) {
        if (paySuccess) {

            // Mock orders post a refresh event before opening ApplyActivity in mode 3; courses use
            // mode 1 when setmeal is 0 and mode 2 otherwise.
            if (mType == 2) {//当为模考的时候进行刷新

                //传递事件
                EventBus.getDefault().post(new SimulationRefEvent(1));
                startActivity(ApplyActivity.newInSate(OrderActivity.this, mCourse_id, 3, -1));


            } else {

                if (setmeal == 0) {
                    startActivity(ApplyActivity.newInSate(OrderActivity.this, mCourse_id, 1, -1));
                } else {
                    startActivity(ApplyActivity.newInSate(OrderActivity.this, mCourse_id, 2, -1));
                }

            }



        }
        // Runs whether or not payment succeeded, so the screen always closes here.
        finish();

    }

    /**
     * 优惠券数据
     *
     * @param dataDialog
     */
    @Override
    public void getDataDialog(OderCouponBean dataDialog) {
        oderCouponBean = dataDialog;

        // Assumes the enable list is non-null; its size becomes the coupon label.
        if (oderCouponBean.getEnable().size() > 0) {

            tvCouponPrice.setText(oderCouponBean.getEnable().size() + "张可用");
        } else {

            tvCouponPrice.setText("无可用");

        }
    }

    /**
     * 松果的数量
     */
    @Override
    public void getCoinBalanceBean(CoinBalanceBean coinBalanceBean) {

        // The balance is also the ceiling that setMoneySongGuo spends from, at 10 coins per yuan;
        // for example, 1234 coins reads as 123.4 yuan.
        int num = coinBalanceBean.getBalance();
        mUseCoins = num;

        mTvMoneySongGuo.setText("可用" + num + "松果,可抵扣:" + mUseCoins / 10.0 + "元");
        mRlWorthInGold.setVisibility(View.VISIBLE);

    }

    @Override
    public void orderRefresh() {

        // Clears the coin toggle and the coupon id and resets the icon, then reloads coupons and
        // balance from the presenter.
        sgMoneyType = 0;

        mCouponId = "";

        setViewStyle(sgMoneyType);

        // Only a course price is restored here; for mock orders the total text stays as it was.
        if (course != null && !TextUtils.isEmpty(course.getSpecial_price())) {
            tvOrderFinaPrice.setText("￥" + course.getSpecial_price());
        }

        //课程刷新
        getPresenter().getReceive(mCourse_id, mType);
        //金币刷新
        getPresenter().getCoinBalance();

    }


    //切换选中的支付方式
    private void changePayMode(int payMode) {
        // 1 means the WeChat row and 2 means the Alipay row; each stores the opposite pay code,
        // and any other value changes nothing.
        if (payMode == 1) {//选中微信
            wxPayView.setBackgroundResource(R.drawable.layer_bg_pay_color);
            alipayView.setBackgroundResource(R.color.white);
            this.payMode = 2;
        } else if (payMode == 2) {
            //选中支付宝
            alipayView.setBackgroundResource(R.drawable.layer_bg_pay_color);
            wxPayView.setBackgroundResource(R.color.white);
            this.payMode = 1;
        }

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only a successful return from the address picker is handled, and it expects the picker
        // to put a MyAddressList under "myAddressList".
        if (requestCode == mCode && resultCode == Activity.RESULT_OK) {

            MyAddressList myAddressList = (MyAddressList) data.getSerializableExtra("myAddressList");

            mAddressId = myAddressList.getId();

            String addres = myAddressList.getProvince() + myAddressList.getCity() + myAddressList.getArea();

            tv_addres.setText(addres);//居住地址

            tv_more_address.setText(myAddressList.getAddress());//详细地址

            tv_name.setText(myAddressList.getRealname());//姓名

            tv_phone.setText("" + myAddressList.getMobile());//手机号

            // A picked address replaces the empty-address panel, as isData does for true.
            rlNoData.setVisibility(View.GONE);
            mLlAddressSelect.setVisibility(View.VISIBLE);
        }
        // Called after handling so the base class still sees every result.
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Dismisses any open coupon dialog so it does not outlive the activity.
        if (mDialogFragment != null) {
            mDialogFragment.dismiss();
            mDialogFragment = null;
        }

    }

    /**
     * EventBus handler that reloads the default address only when the event says the default
     * changed.
     */
    @Subscribe
    public void succes(AddressSucessEvent addressSucessEvent) {

        if (addressSucessEvent.isDefaultSite()) {
            LogUtil.i("默认地址刷新");
            getPresenter().myAddressdefault();
        }
    }


    /**
     * 1 shows the active coin icon and any other value shows the inactive one.
     */
    public void setViewStyle(int type) {
        if (type == 1) {
            mIvWorthInGold.setBackground(getResources().getDrawable(R.drawable.ic_worth_in_gold));
        } else {
            mIvWorthInGold.setBackground(getResources().getDrawable(R.drawable.ic_worth_in_gold_un));
        }
    }


    public void setMoneySongGuo(String moneys, double coins) { //保证价格固定

        // Returns early when no price has arrived yet, leaving the current text alone.
        if (TextUtils.isEmpty(moneys)) {
            return;
        }

        LogUtil.i("金额:" + moneys);
        //以金额为基准进行最大使用的松果进行计算
        if (coins < 10) {
            ToastUtils.show("松果不得低于10");
            return;
        }
        if (sgMoneyType == 1) { //使用


            Double aFloat = Double.valueOf(moneys);

            double value = coins;


            // Coins are worth 10 per yuan. Example: price "50" and 1234 coins gives 1234 >= 500,
            // so it spends 499 coins and the total is fixed at 0.1.
            if (value >= aFloat * 10) { //松果足够抵扣全部金额

                getUseCoins = (int) (aFloat * 10 - 1);

                getMoney = 0.1; // 这里进行固定的减少

            } else {

                double v = aFloat.doubleValue();

                // Only whole tens of coins are spent. Example: price "200" and 1234 coins gives
                // 1234 % 10 = 4, so it spends 1230 coins and the total is 200 - 123 = 77.0.
                getMoney = v - (coins - value % 10) / 10.0;

                double v1 = value % 10;

                if (v1 > 0) {
                    getUseCoins = coins - v1;
                } else {
                    getUseCoins = coins;
                }


            }

            LogUtil.i("getUseCoins:" + getUseCoins);
            tvOrderFinaPrice.setText(getResources().getString(R.string.chy) + getMoney);
            double v = getUseCoins / 10.0;

            mTvMoneySongGuo.setText("可用" + (int) coins + "松果抵扣:" + v + "元" + "\n已抵扣松果:" + (int) getUseCoins);


        } else {//不使用
            // With coins off, the price shown is the given one, and the label gives the full
            // balance's yuan value.
            tvOrderFinaPrice.setText(getResources().getString(R.string.chy) + moneys);
            mTvMoneySongGuo.setText("可用" + (int) coins + "松果抵扣:" + coins / 10.0 + "元");


        }

    }
}
