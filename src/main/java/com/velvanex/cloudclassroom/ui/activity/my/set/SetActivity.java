/*
 * Settings screen. On start it copies three stored boolean preferences into switches and shows the
 * app version twice. Every bound click then goes through OnClick, which branches on the view id to
 * open other screens, clear caches after a confirmation dialog, copy a feedback contact to the
 * clipboard, ask the presenter about an app update, or toggle a switch. Toggling a switch, by
 * tapping it or its surrounding frame, fires the listener built by checkedListener, which writes
 * the new value to preferences under a key chosen by the switch's id. Of the MainView callbacks
 * only isUpApp reacts here, and an OutLoginEvent closes the screen.
 */
package com.velvanex.cloudclassroom.ui.activity.my.set;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;
import com.just.agentweb.AgentWebConfig;
import com.velvanex.cloudclassroom.R;
import com.velvanex.cloudclassroom.base.BaseActivity;
import com.velvanex.cloudclassroom.mvp.interfaces.MainView;
import com.velvanex.cloudclassroom.mvp.modle.advert.AdvertBean;
import com.velvanex.cloudclassroom.mvp.modle.common.CommonConfigBean;
import com.velvanex.cloudclassroom.mvp.modle.event.OutLoginEvent;
import com.velvanex.cloudclassroom.mvp.modle.notification.MsgUnreadCountBean;
import com.velvanex.cloudclassroom.mvp.presenter.MainPresenter;
import com.velvanex.cloudclassroom.support.GlideCacheUtil;
import com.velvanex.cloudclassroom.ui.activity.login.LoginActivity;
import com.velvanex.cloudclassroom.ui.activity.login.register.NewRegisterOrPswActivity;
import com.velvanex.cloudclassroom.ui.activity.web.WebViewActivity;
import com.velvanex.cloudclassroom.utils.LogUtil;
import com.velvanex.cloudclassroom.utils.SpUtils;
import com.velvanex.cloudclassroom.utils.Utils;

import org.greenrobot.eventbus.Subscribe;

public class SetActivity extends BaseActivity<MainPresenter> implements View.OnClickListener, MainView {
    @BindView(R.id.title_bar)
    TitleBar title_bar;
    @BindView(R.id.ll_out_login)
    LinearLayout ll_out_login;
    @BindView(R.id.sw_set_personal_notice)
    Switch noticeSwitch;
    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.fl_set_personal_notice)
    FrameLayout flSetPersonalNotice;
    @BindView(R.id.sw_dowload)
    Switch swDowload;
    @BindView(R.id.fl_dowload)
    FrameLayout flDowload;
    @BindView(R.id.Eq)
    Switch mEq;
    @BindView(R.id.fl_Eq)
    FrameLayout flEq;
    @BindView(R.id.tv_version_two)
    TextView mTvVersionTwo;


    @Override
    public void upDbIsUpload() {

    }

    /**
     * Builds the Intent that callers pass to startActivity; it carries no extras.
     */
    public static Intent newInstate(Context mContent) {
        return new Intent(mContent, SetActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_set;
    }

    @Override
    protected MainPresenter initPresenter() {
        // The activity is passed twice: once as the context and once as the MainView that receives
        // the presenter's callbacks.
        return new MainPresenter(this, this);
    }

    @Override
    protected void initView() {
        title_bar.setTitle("设置");
        LogUtil.i("流量播放" + SpUtils.isLocalNetworkSwitch() + "流量下载:" + SpUtils.isLocalNetworkSwitchDowload() + "后台:" + SpUtils.isEqPlay());
        // The stored states are set before the listeners are attached, so restoring them does not
        // trigger writes back to preferences.
        noticeSwitch.setChecked(SpUtils.isLocalNetworkSwitch());
        swDowload.setChecked(SpUtils.isLocalNetworkSwitchDowload());
        mEq.setChecked(SpUtils.isEqPlay());
        // Each switch gets its own listener, which captures that switch so the shared handler can
        // tell the switches apart by id.
        noticeSwitch.setOnCheckedChangeListener(checkedListener(noticeSwitch));
        swDowload.setOnCheckedChangeListener(checkedListener(swDowload));
        mEq.setOnCheckedChangeListener(checkedListener(mEq));
        // Both version labels get the same text; for example, a version name of 2.1.0 shows as
        // V2.1.0.
        tvVersion.setText("V" + Utils.getVersionName(SetActivity.this));
        mTvVersionTwo.setText("V" + Utils.getVersionName(SetActivity.this));

    }

    @Override
    protected void initData() {

    }


    @Override
    public void onClick(View view) {

    }

    /**
     * The ids listed here are the ones the binding class attaches listeners to; a clicked id with
     * no matching case falls through the switch and does nothing.
     */
    @OnClick({R.id.ll_personal_setting, R.id.ll_modification_psw, R.id.ll_feedback_me, R.id.privacy_policy, R.id.ll_service_agreement, R.id.ll_clear, R.id.ll_upload, R.id.ll_out_login, R.id.fl_set_personal_notice, R.id.fl_dowload, R.id.fl_Eq})
    public void OnClick(View view) {
        switch (view.getId()) {
            // Where personal settings open depends on the login state; see goMySet.
            case R.id.ll_personal_setting:
                goMySet();
                break;
            case R.id.ll_clear:
                // Nothing is cleared until the user confirms. Because setCancelable(true), back or
                // a touch outside closes the dialog with no clearing.
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("温馨提示");
                builder.setMessage("确定要删除所有缓存？离线内容以图片均会被清除。");
                builder.setCancelable(true);
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int i) {
                        // Clears the embedded web view's disk cache and all cached Glide images,
                        // then reports success with a toast built from a string resource.
                        AgentWebConfig.clearDiskCache(getContext());
                        GlideCacheUtil.getInstance().clearImageAllCache(getContext());
                        ToastUtils.show(getResources().getString(R.string.app_clear_success));
                        dialog.dismiss();
                    }
                });
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int i) {
                        dialog.dismiss();
                    }
                });
                builder.show();
                break;
            case R.id.privacy_policy:
                startActivity(WebViewActivity.newInstate(this, "http://api.edu-app.example/index/help/privacy"));
                break;
            case R.id.ll_service_agreement:
                startActivity(WebViewActivity.newInstate(this, "http://api.edu-app.example/index/help/service"));
                break;
            case R.id.ll_feedback_me:
                //反馈 -- 复制QQ
                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // The copied contact comes from a string resource, so changing it needs only a
                // resource edit.
                cmb.setText(getResources().getString(R.string.feedback_me_qq));
                ToastUtils.show("已经复制~快去QQ添加吧~");
                break;
            case R.id.ll_modification_psw:
                //点击修改密码
                startActivity(NewRegisterOrPswActivity.newInState(SetActivity.this, 3));
                break;
            case R.id.ll_upload:
                // Hands the update check to the presenter with argument 2; no result is handled
                // inline here.
                getPresenter().appActivate(2);//app更新
                break;
            case R.id.fl_set_personal_notice:
                // Tapping the frame toggles its switch, which fires that switch's checked
                // listener, so the preference is saved just as for a direct tap on the switch.
                noticeSwitch.toggle();
                break;
            case R.id.fl_dowload:
                swDowload.toggle();
                break;
            case R.id.fl_Eq:
                mEq.toggle();
                break;
        }
    }

    private void goMySet() {
        // Logged-in users go to MysetActivity; anyone else is sent to LoginActivity.
        if (SpUtils.isLogin(getContext())) {
            startActivity(MysetActivity.newInstate(getContext()));
        } else {
            startActivity(LoginActivity.newInState(getContext()));
        }
    }

    @Override
    public void getSucceed() {

    }

    @Override
    public void getError(Throwable e) {

    }


    @Override
    public void isUpApp(boolean isOpen) {
        // Only false shows the toast saying the app is already current; true produces nothing on
        // this screen.
        if (!isOpen){
            ToastUtils.show("已是最新版");
        }
    }

    //保存用户信息
    @Override
    public void onSucceedSaveBaseInfo() {

    }


    @Override
    public void unreadCount(MsgUnreadCountBean msgUnreadCountBean) {

    }


    @Override
    public void upVideo() {

    }

    /**
     * The key written depends on the switch this listener was created for, because it tests
     * switchView's id rather than the compoundButton argument. Mapping: sw_set_personal_notice to
     * network_look, sw_dowload to network_dowload, Eq to eq_play, each storing the new checked
     * state. Any other id writes nothing.
     */
    private CompoundButton.OnCheckedChangeListener checkedListener(Switch switchView) {
        return new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isCheck) {
                if (switchView.getId() == R.id.sw_set_personal_notice) {
                    //流量播放
                    SpUtils.setParam(getContext(), "network_look", isCheck);
                } else if (switchView.getId() == R.id.sw_dowload) {
                    //流量下载
                    SpUtils.setParam(getContext(), "network_dowload", isCheck);
                } else if (switchView.getId() == R.id.Eq) {
                    //后台
                    SpUtils.setParam(getContext(), "eq_play", isCheck);
                }
            }
        };
    }


    /**
     * When an OutLoginEvent is delivered through EventBus, the screen finishes so it does not stay
     * open after logout.
     */
    @Subscribe
    public void getEvent(OutLoginEvent outLoginEvent) {
        finish();
    }


    @Override
    public void getData(AdvertBean bean) {

    }

    @Override
    public void getCommonConfig(CommonConfigBean bean) {

    }
}
