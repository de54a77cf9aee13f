/*
 * Lists the user's notification groups and opens the second-level list for a tapped group. On each
 * onResume the screen asks NotificationPresenter for the user's messages. These come back through
 * getData and replace the adapter's contents; the other view callbacks are left empty. A tap reads
 * the group's type and title from the adapter data and passes them on to
 * NotificationSecondActivity.
 */
package com.velvanex.cloudclassroom.ui.activity.notification;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hjq.bar.TitleBar;
import com.velvanex.cloudclassroom.R;
import com.velvanex.cloudclassroom.adapter.NotificationAdapter;
import com.velvanex.cloudclassroom.base.BaseActivity;
import com.velvanex.cloudclassroom.mvp.interfaces.NotificationView;
import com.velvanex.cloudclassroom.mvp.modle.notification.MsgDetailBean;
import com.velvanex.cloudclassroom.mvp.modle.notification.NotificationBean;
import com.velvanex.cloudclassroom.mvp.presenter.NotificationPresenter;

import java.util.ArrayList;

public class NotificationActivity extends BaseActivity<NotificationPresenter> implements NotificationView, OnItemClickListener {


    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.mRcy)
    RecyclerView mRcy;
    private NotificationAdapter mAdapter;
    /**
     * Inflated once in initView and given to the adapter as its empty view when a load returns
     * nothing.
     */
    private View notDataView;


    public static Intent newInstate(Context context){
        return new Intent(context,NotificationActivity.class);
    }


    @Override
    protected NotificationPresenter initPresenter() {
        return new NotificationPresenter(this,this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_notification;
    }

    @Override
    protected void initView() {
        titleBar.setTitle("重要通知");
        // Inflated against the list's parent with attachToRoot false, so it gets that parent's
        // layout params without being added to it.
        notDataView = LayoutInflater.from(getContext()).inflate(
                R.layout.msv_empty_def,
                (ViewGroup) mRcy.getParent(),
                false);

        TextView tvNoData = (TextView) notDataView.findViewById(R.id.tv_no_data);
        tvNoData.setText("暂无通知");
    }

    @Override
    protected void initData() {
        mAdapter = new NotificationAdapter(R.layout.activity_notification_adapter);
        mRcy.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL,false));
        mRcy.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
    }

    @Override
    public void getError(Throwable e) {

    }

    @Override
    public void getData(ArrayList<NotificationBean> data) {
        //填充空数据页面
        if (data == null|| data.size() <=0)
            mAdapter.setEmptyView(notDataView);
        mAdapter.setNewData(data);

    }

    @Override
    public void secondSucceed() {

    }

    @Override
    public void getMsgDetails(MsgDetailBean msgDetailBean) {

    }


    //adapter条目点击回调
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The cast requires the adapter to hold an ArrayList. position indexes the same data shown
        // in the list.
        ArrayList<NotificationBean> mData = (ArrayList<NotificationBean>) adapter.getData();
        NotificationBean notificationBean = mData.get(position);
        int type = notificationBean.getType();
        String title = notificationBean.getTitle();
        // Only type and title are passed, and NotificationSecondActivity reads them back under the
        // keys type and title.
        startActivity(NotificationSecondActivity.newInstate(getContext(),type,title));

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching here instead of once at creation reloads the list every time the screen returns
        // to the front, including on return from the screens it opens.
        getPresenter().getUserMsg();

    }
}
