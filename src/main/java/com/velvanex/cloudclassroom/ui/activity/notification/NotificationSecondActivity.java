/*
 * Lists the notifications of one type and routes each tapped entry to the screen that fits it.
 * initView reads the type and title from the launch Intent and asks NotificationPresenter for that
 * type's list. getData indexes and stores the result and hands it to the adapter. The adapter's
 * own callback, getOnclick, picks a target by the entry's type and then marks unread entries as
 * read. secondSucceed reloads the list for the same type.
 */
package com.velvanex.cloudclassroom.ui.activity.notification;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hjq.bar.TitleBar;
import com.velvanex.cloudclassroom.R;
import com.velvanex.cloudclassroom.adapter.NotificationSecondAdapter;
import com.velvanex.cloudclassroom.base.BaseActivity;
import com.velvanex.cloudclassroom.mvp.interfaces.NotificationView;
import com.velvanex.cloudclassroom.mvp.modle.notification.MsgDetailBean;
import com.velvanex.cloudclassroom.mvp.modle.notification.NotificationBean;
import com.velvanex.cloudclassroom.mvp.presenter.NotificationPresenter;
import com.velvanex.cloudclassroom.ui.activity.login.LoginActivity;
import com.velvanex.cloudclassroom.ui.activity.oursedetails.CourseDetailsActivity;
import com.velvanex.cloudclassroom.ui.activity.oursedetails.study_details.VideoPlayLiveActivity;
import com.velvanex.cloudclassroom.utils.SpUtils;

import java.util.ArrayList;

public class NotificationSecondActivity extends BaseActivity<NotificationPresenter> implements NotificationView, OnItemClickListener, NotificationSecondAdapter.getOnclickItem {

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.mRcy)
    RecyclerView mRcy;
    private NotificationSecondAdapter mAdapter;
    private int mType;
    private String mTitle;
    private ArrayList<NotificationBean> mData;
    /**
     * Always passed as false to the video screen; nothing in this class changes it.
     */
    boolean isAuditionTen = false;    //true 为试听课
    /**
     * Read again from SpUtils on every type 3 tap, so a login made in the meantime takes effect.
     */
    private boolean login;


    public static Intent newInstate(Context context, int type, String title) {
        Intent intent = new Intent(context, NotificationSecondActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("title", title);
        return intent;
    }


    @Override
    protected NotificationPresenter initPresenter() {
        return new NotificationPresenter(this, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_notification_second;
    }

    @Override
    protected void initView() {
        // Defaults to -1 when the extra is missing, and that value is still sent to the presenter.
        mType = getIntent().getIntExtra("type", -1);
        if (getIntent().getStringExtra("title") != null) {
            mTitle = getIntent().getStringExtra("title");
            titleBar.setTitle(mTitle);
        }
        getPresenter().getMsgList(mType);
    }

    @Override
    protected void initData() {
        mAdapter = new NotificationSecondAdapter(R.layout.activity_notification_details_adapter);
        mRcy.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mRcy.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
        mAdapter.getOnclickItem(this);
    }

    @Override
    public void getError(Throwable e) {

    }

    @Override
    public void getData(ArrayList<NotificationBean> mData) {
        // Each bean is stamped with its index in this list before the list is stored. getOnclick
        // looks entries up in mData by the pos it receives.
        for (int i = 0; i < mData.size(); i++) {
            mData.get(i).setPosition(i);
        }
        this.mData = mData;
        mAdapter.setNewData(mData);
    }

    @Override
    public void secondSucceed() {
        // Reloads the whole list for mType, which replaces the adapter data through getData.
        getPresenter().getMsgList(mType);
    }

    @Override
    public void getMsgDetails(MsgDetailBean msgDetailBean) {

    }


    //条目点击回调
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void getOnclick(int position, int pos) {
        // pos, not position, selects the bean in mData.
        NotificationBean notificationBean = mData.get(pos);
        int type = notificationBean.getType();
        int videoType = notificationBean.getVideoType();
        int id = notificationBean.getId();
        String title = notificationBean.getTitle();
        int courseId = notificationBean.getCourseId();
        int videoId = notificationBean.getVideoId();
        // Type 1 opens the class detail only when videoType is 3, and otherwise the course page.
        // Type 2 always opens the detail screen, which then shows the rich-text body. Type 3 opens
        // the video player, or the login screen when logged out. Type 4 opens the course page, and
        // any other type opens nothing.
        switch (type) {
            case 1:
                if (videoType == 3) {
                    // The entry's own type goes along as msg_type, which AttendClassActivity uses
                    // to choose its layout block.
                    startActivity(AttendClassActivity.newInstate(getContext(), id, type, title));
                } else {
                    startActivity(CourseDetailsActivity.newInstate(getContext(), courseId));
                }
                break;
            case 2:
                startActivity(AttendClassActivity.newInstate(getContext(), id, type, title));
                break;
            case 3:
                //点击视频条目时判断是否登录
                login = SpUtils.isLogin(getContext());
                if (login) {
                    // The course and video ids are sent as strings; for example, courseId 12 and
                    // videoId 7 become "12" and "7".
                    startActivity(VideoPlayLiveActivity.newInstate(getContext(), String.valueOf(courseId), String.valueOf(videoId),isAuditionTen));
                } else {
                    startActivity(LoginActivity.newInState(getContext()));
                }
                break;
            case 4:
                startActivity(CourseDetailsActivity.newInstate(getContext(), courseId));
                break;
            default:
                break;
        }
        //设置已读
        if (notificationBean.getIsRead() == 0) {
            getPresenter().setMsgRead(id);
        }
    }
}
