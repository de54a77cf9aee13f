/*
 * Shows a paged list of coin ("松果") change records for one month, switchable between earned (type
 * 1) and spent (type 2). State lives in mMonth, mChangeType and mPage. A tab click or a month
 * choice updates one of them and calls refresh, which resets mPage to 1 and asks the presenter for
 * the first page. Scrolling to the end asks for page mPage with the same month and type. Results
 * return through getCoinChangeList, which replaces or appends adapter rows, updates the summary
 * text and advances mPage, while getError marks load-more as failed.
 */
package com.velvanex.cloudclassroom.ui.activity.my.integral;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.hjq.bar.TitleBar;
import com.velvanex.cloudclassroom.R;
import com.velvanex.cloudclassroom.adapter.SignDetailsAdapter;
import com.velvanex.cloudclassroom.base.BaseActivity;
import com.velvanex.cloudclassroom.mvp.interfaces.TaskCenterView;
import com.velvanex.cloudclassroom.mvp.modle.sign.CoinChangeListBean;
import com.velvanex.cloudclassroom.mvp.modle.sign.ListsDataBean;
import com.velvanex.cloudclassroom.mvp.modle.sign.SignInBean;
import com.velvanex.cloudclassroom.mvp.modle.sign.SignListBean;
import com.velvanex.cloudclassroom.mvp.presenter.TaskCenterPresent;
import com.velvanex.cloudclassroom.utils.DateUtil;
import com.velvanex.cloudclassroom.utils.LogUtil;
import com.velvanex.cloudclassroom.utils.Utils;
import com.velvanex.cloudclassroom.widget.shadow.ShadowDrawable;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class TaskCenterDetailsActivity extends BaseActivity<TaskCenterPresent> implements TaskCenterView {
    @BindView(R.id.mRcy)
    RecyclerView mRcy;
    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.ll_content)
    LinearLayout mLlContent;
    @BindView(R.id.rl_my_song_guo)
    RelativeLayout mRlMySongGuo;
    @BindView(R.id.tv_data)
    TextView mTvData;
    @BindView(R.id.tv_money)
    TextView mTvMoney;
    @BindView(R.id.ll_acquisition)
    LinearLayout mLlAcquisition;
    @BindView(R.id.ll_consume)
    LinearLayout mLlConsume;
    @BindView(R.id.tv_consume)
    TextView mTvConsume;
    @BindView(R.id.tv_acquisition)
    TextView mTvAcquisition;
    @BindView(R.id.tv_record)
    TextView mTvRecord;
    private int mChangeType = 1; //变动类型 1=获得松果 2=消费松果
    /**
     * Next page to request. refresh resets it to 1 and each successful response increments it, so
     * once page 1 has arrived a load-more asks for page 2.
     */
    private int mPage = 1;
    /**
     * Page size sent with every request; a response shorter than this is treated as the last page.
     */
    private int mAllPage = 20;
    /**
     * A yyyyMM string produced by getTime. It starts empty and is set to the current month in
     * initView before the first request.
     */
    private String mMonth = "";
    /**
     * Display label written to mTvData as a side effect of getTime.
     */
    private String mSetYearData;
    private SignDetailsAdapter mAdapter;
    private View notDataView;
    /**
     * Kept in a field so the custom layout's buttons, wired before build returns, can reach the
     * picker when they are clicked.
     */
    private TimePickerView pvCustomLunar;
    private String coins = "0";//获取或者消耗的总金额

    /**
     * Builds the launch Intent. The balance passed here is shown once in initView, and this screen
     * never updates it afterwards.
     */
    public static Intent newInState(Context context,int money) {
        Intent intent = new Intent(context,TaskCenterDetailsActivity.class);
        intent.putExtra("money",money);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_task_center_details;
    }

    @Override
    protected TaskCenterPresent initPresenter() {
        return new TaskCenterPresent(this, this);
    }

    @Override
    protected void initView() {
        mTitleBar.setTitle("松果明细");
        // Defaults to 0 when the extra is absent.
        int money = getIntent().getIntExtra("money",0);
        mTvMoney.setText(money+"");
        mAdapter = new SignDetailsAdapter(R.layout.activity_sign_data_adapter);
        mRcy.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        mRcy.setAdapter(mAdapter);
        ShadowDrawable.setShadowDrawable(mLlContent, Color.parseColor("#FFFFFFFF"), Utils.dipTopx(getContext(), 8),
                Color.parseColor("#1C2C318C"), Utils.dipTopx(getContext(), 6), 0, 0);
        ShadowDrawable.setShadowDrawable(mRlMySongGuo, Color.parseColor("#FFFFFFFF"), Utils.dipTopx(getContext(), 8),
                Color.parseColor("#1C2C318C"), Utils.dipTopx(getContext(), 6), 0, 0);
        // Inflated against the RecyclerView's parent without being attached, so it can be handed
        // to the adapter later as its empty view.
        notDataView = LayoutInflater.from(getContext()).inflate(R.layout.msv_empty_def_comment, (ViewGroup) mRcy.getParent(), false);
        // getTime also writes the month label, so this line both seeds the request month and fills
        // mTvData.
        mMonth = getTime(new Date());
        LogUtil.i("time:" + mMonth);
        refresh();
        initLoadMore();
    }

    @Override
    protected void initData() {

    }

    private void initLoadMore() {
        // Each load-more reuses the current month and type with mPage, which getCoinChangeList has
        // already moved past the last page shown.
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                getPresenter().coinChangeList(mMonth, mChangeType, mPage, mAllPage,false);
            }
        });
        mAdapter.getLoadMoreModule().setAutoLoadMore(true);
        // With this off, a first page too short to fill the screen does not trigger further
        // loading.
        mAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
    }

    @Override
    public void getCoinChangeList(CoinChangeListBean coinListBean) {
        int total = coinListBean.getTotal();
        // A null or empty total falls back to "0", so the summary never shows a blank amount.
        if (!TextUtils.isEmpty(coinListBean.getCoins())){
            coins = coinListBean.getCoins();
        }else{
            coins = "0";
        }
        // The summary wording follows mChangeType: type 1 says 获得 and any other value says 消耗.
        if (mChangeType == 1){
            mTvRecord.setText("共"+total+"条记录,累计获得"+coins+"松果");
        }else {
            mTvRecord.setText("共"+total+"条记录,累计消耗"+coins+"松果");
        }
        List<CoinChangeListBean.list> list = coinListBean.getList();
        // Stamps every returned item with 1 or 2 to match the current tab, whatever type the item
        // carried before.
        for (int index =0 ; index < list.size() ; index++){
            if (mChangeType == 1){
                list.get(index).setType(1);
            }else {
                list.get(index).setType(2);
            }
        }
        // Later pages are appended, and an empty later page adds nothing. Page 1 replaces the
        // whole list, so switching tab or month discards the old rows.
        if (mPage > 1) {
            //加载后面分页数据
            if (list.size() > 0) {
                //显示数据
                mAdapter.addData(list);
            }
        } else {
            //加载第一页的数据
            if (list.size() <= 0) {
                // 显示空数据
                mAdapter.setNewData(list);
                // The empty view is set only when page 1 comes back with no items.
                mAdapter.setEmptyView(notDataView);
            } else {
                //显示加载的数据
                mAdapter.setNewData(list);
            }
        }
        //如果全部数据不足20条
        if (list.size() < mAllPage) {
            //取消加载loading
            mAdapter.getLoadMoreModule().loadMoreEnd();
        } else {
            // Reached only for a full page, for example 20 items with mAllPage at 20, which leaves
            // load-more open. A page of 7 items would have taken loadMoreEnd instead.
            mAdapter.getLoadMoreModule().loadMoreComplete();
        }
        // Advanced after every successful response, including a short one, so the next load-more
        // requests the following page.
        mPage++;
    }

    @Override
    public void getSignData(SignInBean signInBean) {
    }

    @Override
    public void getVpData(ListsDataBean listsDataBean) {

    }

    @Override
    public void getData(SignListBean signListBean) {

    }

    @Override
    public void getError(Throwable e) {
        // Only the load-more state changes here; the list and the summary keep what they showed
        // before.
        mAdapter.getLoadMoreModule().loadMoreFail();
    }

    @OnClick({R.id.ll_data, R.id.ll_acquisition, R.id.ll_consume})
    public void onClickItem(View view) {
        // A tab click sets the type, recolours both tabs and reloads from page 1. The month view
        // opens the picker, which reloads only after a confirmed choice.
        switch (view.getId()) {
            case R.id.ll_acquisition:
                //获得
                mChangeType = 1;
                setViewType(1);
                refresh();
                break;
            case R.id.ll_consume:
                //消耗
                mChangeType = 2;
                setViewType(2);
                refresh();
                break;
            case R.id.ll_data:
                //选择月份
                initLunarPicker();
                break;
        }
    }

    private void initLunarPicker() {
        Calendar calendar = Calendar.getInstance();
        Calendar startCalendar = Calendar.getInstance();//起始时间
        // Lower bound of the picker range. Calendar months are zero-based, so the 0 passed here is
        // the first month.
        startCalendar.set(2020, 0, 23);
        Calendar endCalendar = Calendar.getInstance();//终止时间
        // The upper bound is today, read from DateUtil. getMonthNoAdd's result goes straight into
        // Calendar.set, which expects a zero-based month.
        endCalendar.set(DateUtil.getYear(), DateUtil.getMonthNoAdd(), DateUtil.getDay());
        // Builds a year-month picker, with only the first two type flags enabled, opened at the
        // current time and limited to the range above. Taps outside the picker do not cancel it.
        pvCustomLunar = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // Converting the picked date updates the label and sets the request month before
                // page 1 is reloaded.
                mMonth = getTime(date);
                LogUtil.i("选择时间是: " + mMonth);
                refresh();
            }
        }).setDate(calendar)
                .setRangDate(startCalendar, endCalendar)
                .setOutSideCancelable(false)
                .setLayoutRes(R.layout.activity_pickerview_custom_lunar, new CustomListener() {

                    @Override
                    public void customLayout(View v) {
                        final TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);
                        TextView ivCancel = (TextView) v.findViewById(R.id.iv_cancel);
                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData delivers the wheels' current date to onTimeSelect,
                                // and the picker is closed after that.
                                pvCustomLunar.returnData();
                                pvCustomLunar.dismiss();
                            }
                        });
                        ivCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Cancel only dismisses the picker; mMonth and the list change
                                // only through onTimeSelect.
                                pvCustomLunar.dismiss();
                            }
                        });
                    }
                })
                .setType(new boolean[]{true, true, false, false, false, false})
                .isCenterLabel(false)
                .setDividerColor(getContext().getResources().getColor(R.color.black))

                .build();
        pvCustomLunar.show();
    }

    /**
     * Returns the date as yyyyMM for requests and, as a side effect, writes a label to mTvData.
     * Calendar.MONTH is zero-based, so a date in March gives month 2, which is shown as 3月, while
     * the returned string ends in 03.
     */
    private String getTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMM");
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int i = calendar.get(Calendar.DATE);
        mSetYearData = year + "年" + (month + 1) + "月";
        mTvData.setText(mSetYearData);
        return format.format(date);
    }

    /**
     * Type 1 highlights the earned tab and greys the spent one; any other value does the reverse.
     * Only colours change here, and callers set mChangeType and call refresh themselves.
     */
    public void setViewType(int type) {
        if (type == 1) {
            mLlAcquisition.setBackground(getContext().getResources().getDrawable(R.drawable.shape_color_f7bf0d));
            mLlConsume.setBackground(getContext().getResources().getDrawable(R.drawable.shape_color_c8ced6));
            mTvAcquisition.setTextColor(getContext().getResources().getColor(R.color.Color_F7BF0D));
            mTvConsume.setTextColor(getContext().getResources().getColor(R.color.white));
        } else {
            mLlAcquisition.setBackground(getContext().getResources().getDrawable(R.drawable.shape_color_c8ced6));
            mLlConsume.setBackground(getContext().getResources().getDrawable(R.drawable.shape_color_f7bf0d));
            mTvAcquisition.setTextColor(getContext().getResources().getColor(R.color.white));
            mTvConsume.setTextColor(getContext().getResources().getColor(R.color.Color_F7BF0D));
        }
    }

    /**
     * Always requests page 1 with the flag true, so the response replaces the list instead of
     * appending to it.
     */
    public void refresh(){
        mPage = 1;
        getPresenter().coinChangeList(mMonth,mChangeType,mPage,mAllPage,true);
    }


}
