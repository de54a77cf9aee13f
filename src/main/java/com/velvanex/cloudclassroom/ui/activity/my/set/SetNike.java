/*
 * Nickname editor. It pre-fills an EditText with the nickname passed in the launching Intent and
 * sends the trimmed text to the presenter when the title bar's right action is pressed. On the
 * presenter's success callback it stores that text locally, broadcasts it in a SatEvent and
 * closes. The submitted value is kept in mContent, so the success path uses exactly what was sent.
 * The other HomeCutView callbacks, getError included, are empty, so a failed save leaves the
 * screen open.
 */
package com.velvanex.cloudclassroom.ui.activity.my.set;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;
import com.velvanex.cloudclassroom.R;
import com.velvanex.cloudclassroom.base.BaseActivity;
import com.velvanex.cloudclassroom.mvp.interfaces.HomeCutView;
import com.velvanex.cloudclassroom.mvp.modle.cut.HomeCutBean;
import com.velvanex.cloudclassroom.mvp.modle.cut.MajorBean;
import com.velvanex.cloudclassroom.mvp.modle.cut.SchoolBean;
import com.velvanex.cloudclassroom.mvp.modle.event.SatEvent;
import com.velvanex.cloudclassroom.mvp.presenter.HomeCutPresent;
import com.velvanex.cloudclassroom.support.net.HttpRequestMap;
import com.velvanex.cloudclassroom.utils.SpUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class SetNike extends BaseActivity<HomeCutPresent> implements HomeCutView {

    /**
     * mContent holds the last submitted text, which getSucess reads again; mNike is the value
     * received at launch.
     */
    private String mContent, mNike;
    @BindView(R.id.et_nike)
    EditText mEtNike;
    @BindView(R.id.title_bar)
    TitleBar title_bar;

    /**
     * The nickname is stored under the extra key "nike", the same key initView reads back.
     */
    public static Intent newInstate(Context mContent,String nike) {
        Intent intent = new Intent(mContent,SetNike.class);
        intent.putExtra("nike",nike);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_set_nike;
    }

    @Override
    protected HomeCutPresent initPresenter() {
        return new HomeCutPresent(this,this);
    }

    @Override
    protected void initView() {
        // A missing extra gives null, which the EditText shows as empty.
        mNike = getIntent().getStringExtra("nike");
        mEtNike.setText(mNike);
        title_bar.setTitle("修改昵称");
        title_bar.setRightTitle("保存");
        title_bar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                finish();
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {
                // Because the text is trimmed first, input of only spaces counts as empty and is
                // refused with a toast instead of being sent.
                mContent = mEtNike.getText().toString().trim();
                if (mContent.isEmpty()){
                    ToastUtils.show("请勿提交空数据");
                }else {
                    HttpRequestMap map = new HttpRequestMap();
                    // Sent under the key "nickname"; for example, typing "  Ann " submits "Ann".
                    map.put("nickname",mContent);
                    getPresenter().setSaveBaseInfo(map);
                }
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    public void getSucess() {
        String nike = mEtNike.getText().toString().trim();
        SatEvent satEvent = new SatEvent();
        // Saves under the preference key "name" and posts the same value, so both reflect what was
        // submitted rather than any later edit of the field.
        SpUtils.setParam(getContext(),"name",mContent);
        satEvent.setName(mContent);
        EventBus.getDefault().post(satEvent);
        finish();
    }

    @Override
    public void getColleges(ArrayList<SchoolBean> schoolBeans) {

    }

    @Override
    public void getHomeSubject(ArrayList<HomeCutBean> homeSubject) {

    }

    @Override
    public void getMajorData(ArrayList<MajorBean> majorBeans) {

    }

    @Override
    public void getSearchData(ArrayList<SchoolBean.colleges> colleges) {

    }

    @Override
    public void getError(Throwable e) {

    }
}
