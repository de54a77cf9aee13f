/*
 * Lets the user enter a new password twice and, when ll_go_log is clicked, passes both entries to
 * LoginPswPresenter through setLoginPwd. The phone and an int type come in as Intent extras built
 * by newInState, and initView reads them. Field errors show on the matching ClearEditText through
 * pswEtError and pswAginEtError. On success, pswSucceed opens LoginPasswordActivity and closes
 * this screen, and first wipes the stored login state when type is 3. Most other LoginPswView
 * callbacks are empty or return null.
 */
package com.velvanex.cloudclassroom.ui.activity.login.set_new_psw;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.bar.TitleBar;
import com.velvanex.cloudclassroom.R;
import com.velvanex.cloudclassroom.base.BaseActivity;
import com.velvanex.cloudclassroom.mvp.interfaces.LoginPswView;
import com.velvanex.cloudclassroom.mvp.modle.event.OutLoginEvent;
import com.velvanex.cloudclassroom.mvp.modle.login.LoginBean;
import com.velvanex.cloudclassroom.mvp.presenter.LoginPswPresenter;
import com.velvanex.cloudclassroom.ui.activity.login.LoginPasswordActivity;
import com.velvanex.cloudclassroom.utils.ACache;
import com.velvanex.cloudclassroom.utils.SpUtils;
import com.youyan.widget.ClearEditText;

import org.greenrobot.eventbus.EventBus;

public class SetNewPswActivity extends BaseActivity<LoginPswPresenter> implements LoginPswView {
    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    /**
     * Set from the "phone" extra in initView and returned unchanged by getPhone; it is null when
     * the extra is missing.
     */
    private String mPhone;
    /**
     * Read from the "type" extra, defaulting to -1 when absent; only the value 3 changes what
     * pswSucceed does.
     */
    private int mType;

    @BindView(R.id.et_new_psw)
    ClearEditText mEtNewPsw;
    @BindView(R.id.et_new_psw_agin)
    ClearEditText mEtNewPswAgin;

    /**
     * The keys "phone" and "type" must match the ones initView reads. Example: passing type 3
     * means a successful change also clears the stored login state before the login screen opens.
     */
    public static Intent newInState(Context context, String phone, int type) {
        Intent intent = new Intent(context, SetNewPswActivity.class);
        intent.putExtra("phone", phone);
        intent.putExtra("type", type);
        return intent;
    }

    @Override
    protected LoginPswPresenter initPresenter() {
        return new LoginPswPresenter(this, this);
    }

    @Override
    protected void initView() {
        mTitleBar.setLeftIcon(R.drawable.ic_back_commt);
        mPhone = getIntent().getStringExtra("phone");
        mType = getIntent().getIntExtra("type",-1);
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.ll_go_log})
    public void Onclick(View view) {
        switch (view.getId()) {
            case R.id.ll_go_log:
                // Both entries are trimmed, so surrounding spaces never reach setLoginPwd; no
                // other check is made here.
                String newPsw = mEtNewPsw.getText().toString().trim();
                String newPswAgin = mEtNewPswAgin.getText().toString().trim();
                getPresenter().setLoginPwd(newPsw, newPswAgin);
                break;
        }
    }

    @Override
    public void onLeftClick(View view) {
        super.onLeftClick(view);
        finish();
    }

    @Override
    public String getType() {
        return null;
    }

    @Override
    public void getcodeSucces() {

    }

    @Override
    public void getcodeError(String error) {

    }

    @Override
    public String getPhone() {
        return mPhone;
    }

    @Override
    public void showPhonePsw(String psw) {

    }

    @Override
    public String getPsw() {
        return null;
    }

    @Override
    public String getSmsCode() {
        return null;
    }

    @Override
    public void registerSucceed() {

    }

    @Override
    public void showPhoneError(String error) {

    }

    @Override
    public void userOk() {

    }

    @Override
    public void onSucceedSaveBaseInfo() {

    }

    @Override
    public void pswSucceed() {
        // type 3: clear the login state before returning to the login page
        if (mType == 3){
            // The token, three boolean settings, two ACache entries and the advertising time are
            // all reset before OutLoginEvent is posted.
            SpUtils.clearToken(getContext());
            SpUtils.setParam(getContext(),"network_look",false);
            SpUtils.setParam(getContext(),"network_dowload",false);
            SpUtils.setParam(getContext(),"eq_play",false);
            ACache.get(getContext()).put("ENTER","");
            ACache.get(getContext()).put("SCHOOLDATANAME","");
            SpUtils.setParam(getContext(),"advertising_home_time","");
            EventBus.getDefault().post(new OutLoginEvent());
        }
        // Runs for every type, so success always ends on the password-login screen, with this
        // screen finished.
        startActivity(LoginPasswordActivity.newInState(getContext()));
        finish();
    }

    @Override
    public void getError(Throwable e) {

    }

    @Override
    public void pswEtError(String error) {
        // Shows the message on the first field and moves focus there; pswAginEtError does the same
        // for the second field.
        mEtNewPsw.setError(error);
        mEtNewPsw.requestFocus();
    }

    @Override
    public void pswAginEtError(String error) {
        mEtNewPswAgin.setError(error);
        mEtNewPswAgin.requestFocus();
    }

    @Override
    public void getLoginData(LoginBean bean) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_psw;
    }
}
