/*
 * Shows the progress of one withdrawal, using a WithdrawDeposit that arrives in the launch Intent
 * under the key "data". initView reads the withdrawal number, submit time, progress steps and
 * status from it. The steps and status go to a vertical list adapter. The presenter supplies the
 * clickable contact-service text. Nothing is fetched here, so the screen shows only what the
 * caller passed in.
 */
package com.velvanex.cloudclassroom.ui.activity.my.wallet.withdraw;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.hjq.bar.TitleBar;
import com.velvanex.cloudclassroom.R;
import com.velvanex.cloudclassroom.adapter.VerticalDataAdapter;
import com.velvanex.cloudclassroom.base.BaseActivity;
import com.velvanex.cloudclassroom.mvp.modle.wallet.WithdrawDeposit;
import com.velvanex.cloudclassroom.mvp.presenter.WithdrawalSchedulePrensent;

import java.util.List;

public class WithdrawalScheduleActivity extends BaseActivity<WithdrawalSchedulePrensent> {
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    //提现单号
    @BindView(R.id.tv_withdraw_number)
    TextView mTvWithdrawNumber;
    //提交时间
    @BindView(R.id.tv_create_time)
    TextView mTvCreateTime;
    @BindView(R.id.mRcy)
    RecyclerView mRcy;
    @BindView(R.id.tv_service)
    TextView mTvService;
    private VerticalDataAdapter mAdapter;

    /**
     * 构建启动Intent，携带提现进度数据
     */
    public static Intent newInstance(Context context, WithdrawDeposit data) {
        Intent intent = new Intent(context, WithdrawalScheduleActivity.class);
        intent.putExtra("data", data);
        return intent;
    }

    @Override
    protected WithdrawalSchedulePrensent initPresenter() {
        return new WithdrawalSchedulePrensent(this, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_withdrawal_schedule;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        titleBar.setTitle("提现进度");
        // The extra is read back as a Serializable, so WithdrawDeposit must be Serializable for
        // putExtra and this cast to work.
        WithdrawDeposit data = (WithdrawDeposit) getIntent().getSerializableExtra("data");
        List<WithdrawDeposit.progress> progresses = data.getProgress();//进度数据
        int status = data.getStatus();//状态
        String cashNo = data.getCashNo();//提现单号
        // When the number or time is null, the text view keeps whatever the layout set.
        if (cashNo != null) {
            mTvWithdrawNumber.setText(cashNo);
        }
        String createTime = data.getCreateTime();//提交时间
        if (createTime != null) {
            mTvCreateTime.setText(createTime);
        }
        mRcy.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        // The status goes to the adapter together with the steps, and the adapter uses it when
        // drawing each progress row.
        mAdapter = new VerticalDataAdapter(R.layout.activity_withdraw_vertical, progresses, status);
        mRcy.setAdapter(mAdapter);
        //联系客服设置下划线，点击效果
        SpannableString s = getPresenter().getSpanna(this);
        mTvService.setText(s);
        // Without LinkMovementMethod, taps on the ClickableSpan in this text would not be
        // delivered.
        mTvService.setMovementMethod(LinkMovementMethod.getInstance());


    }

    @Override
    public void getError(Throwable error) {

    }
}
