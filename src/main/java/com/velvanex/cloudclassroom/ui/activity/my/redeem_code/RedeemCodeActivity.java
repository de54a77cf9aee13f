/*
 * Lets the user type a redemption code and exchange it for a course, with a link to the exchange
 * history. The input field's text watcher switches the exchange button's enabled state and look. A
 * tap on the button trims the code, rejects an empty one with a toast, and hands the code to the
 * presenter, which holds this activity as its RedeemCodeView. The succeed callback caches any
 * WeChat contact data and opens ApplyActivity for the redeemed course, choosing its mode from the
 * set-meal flag.
 */
package com.velvanex.cloudclassroom.ui.activity.my.redeem_code;

import android.graphics.Paint;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;
import com.velvanex.cloudclassroom.R;
import com.velvanex.cloudclassroom.base.BaseActivity;
import com.velvanex.cloudclassroom.mvp.interfaces.RedeemCodeView;
import com.velvanex.cloudclassroom.mvp.modle.redeem_code.RedeemCodeBean;
import com.velvanex.cloudclassroom.mvp.modle.redeem_code.RedeemCodeListBean;
import com.velvanex.cloudclassroom.mvp.presenter.RedeemCodePrensent;
import com.velvanex.cloudclassroom.ui.activity.oursedetails.ApplyActivity;
import com.velvanex.cloudclassroom.utils.ACache;
import com.velvanex.cloudclassroom.utils.LogUtil;
import com.velvanex.cloudclassroom.utils.SpUtils;

import java.util.ArrayList;

/**课程兑换界面*/
public class RedeemCodeActivity extends BaseActivity<RedeemCodePrensent> implements RedeemCodeView, TextWatcher {

    @BindView(R.id.redeem_code_list)
    TextView mRedeemCodeList;

    @BindView(R.id.title_bar)
    TitleBar mTitleBar;

    @BindView(R.id.conversion)
    EditText mEtConversion;

    @BindView(R.id.ll_exchange)
    LinearLayout mLlExchange;

    @BindView(R.id.tv_exchange)
    TextView mTvExchange;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_redeem_code;
    }

    @Override
    protected RedeemCodePrensent initPresenter() {
        return new RedeemCodePrensent(this,this);
    }

    @Override
    protected void initView() {
        // Underlines the history link's text by replacing the paint flags, and turns on
        // anti-aliasing so the underline is drawn smoothly.
        mRedeemCodeList.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        mRedeemCodeList.getPaint().setAntiAlias(true);
        mTitleBar.setTitle("课程兑换");

        // Registers this activity as the watcher, so onTextChanged drives the exchange button
        // state from the first edit onward.
        mEtConversion.addTextChangedListener(this);

    }

    @OnClick(value = {R.id.redeem_code_list,//跳转兑换记录
            R.id.ll_exchange})//获取数据
    public void Onclick(View v){
        switch (v.getId()){
            case R.id.redeem_code_list://跳转兑换记录
                startActivity(RedeemCodeListActivity.newInstate(getContext()));
            break;
            case R.id.ll_exchange://获取数据
                String code=mEtConversion.getText().toString().trim();
                // The watcher enables the button for any non-empty text, so this check catches
                // whitespace-only input: "  " has length 2 and enables the button, but it trims to
                // an empty code and shows the toast here.
                if (code.isEmpty()) {
                    ToastUtils.show("兑换码不能为空");
                    return;
                }
                hitKey();
                getPresenter().getMockList(code);
            break;
            default:
            break;
        }
    }

    @Override
    public void succeed(RedeemCodeBean data) {
        int courseId=data.getCourseId();
        // WeChat fields are stored only when a WeChat id is returned: the id goes to ACache under
        // "wechat" and the QR code to SpUtils under "wechat_qrcode".
        if (data.getWechat()!=null){
            String wechat= data.getWechat();
            LogUtil.i("wechat:"+wechat);
            ACache.get(getContext()).put("wechat", wechat);
            SpUtils.setParam(RedeemCodeActivity.this,"wechat_qrcode",data.getWechatQrcode());
        }
        // A set-meal value of 0 opens ApplyActivity with 1 as its third argument, and a value of 1
        // opens it with 2; any other value opens nothing.
        if (data.getSetmeal()==0){
            startActivity(ApplyActivity.newInSate(this,courseId,1,1));
        }else if (data.getSetmeal()==1){
            startActivity(ApplyActivity.newInSate(this,courseId,2,1));
        }
    }

    @Override
    public void succeedList(ArrayList<RedeemCodeListBean> dataList) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Runs on every edit and counts untrimmed characters. Clearing the field to zero length
        // disables and greys the button, and any character re-enables it.
        if (s.length()>0){
            mLlExchange.setEnabled(true);
            mLlExchange.setBackgroundResource(R.drawable.shape_bg_but);
            mTvExchange.setTextColor(getResources().getColor(R.color.white));
        }else{
            mLlExchange.setEnabled(false);
            mLlExchange.setBackgroundResource(R.drawable.shape_bg_pass_but_un);
            mTvExchange.setTextColor(getResources().getColor(R.color.color_FF666666));
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void getError(Throwable error) {

    }

    @Override
    protected void initData() {

    }
}
