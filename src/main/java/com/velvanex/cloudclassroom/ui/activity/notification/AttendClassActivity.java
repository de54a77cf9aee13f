/*
 * Shows one notification's details and offers driving directions to its location in an external
 * map app. The activity reads a message id and type from its launch Intent and asks
 * NotificationPresenter for the detail. The detail comes back through getMsgDetails, which fills
 * either the class-info block (type 1) or a rich-text body (type 2). Tapping the address opens a
 * MapDialog, and the choice comes back through Onclick. Onclick builds a route request from the
 * stored detail, so directions work only after the detail has arrived.
 */
package com.velvanex.cloudclassroom.ui.activity.notification;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;
import com.velvanex.cloudclassroom.R;
import com.velvanex.cloudclassroom.base.BaseActivity;
import com.velvanex.cloudclassroom.mvp.interfaces.NotificationView;
import com.velvanex.cloudclassroom.mvp.modle.notification.MsgDetailBean;
import com.velvanex.cloudclassroom.mvp.modle.notification.NotificationBean;
import com.velvanex.cloudclassroom.mvp.presenter.NotificationPresenter;
import com.velvanex.cloudclassroom.utils.GPSUtil;
import com.velvanex.cloudclassroom.utils.LogUtil;
import com.velvanex.cloudclassroom.utils.Utils;
import com.velvanex.cloudclassroom.widget.dialog.MapDialog;
import com.zzhoujay.richtext.RichText;

import java.net.URISyntaxException;
import java.util.ArrayList;

/**
 * Acts as both the presenter's view and the MapDialog's item listener, so every data callback and
 * dialog callback lands here.
 */
public class AttendClassActivity extends BaseActivity<NotificationPresenter> implements NotificationView, MapDialog.OnclickItem {

    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.tv_course_title)
    TextView mTvCourseTitle;
    @BindView(R.id.tv_teacher)
    TextView mTvTeacher;
    @BindView(R.id.tv_object)
    TextView mTvObject;
    @BindView(R.id.tv_remark)
    TextView mTvRemark;
    @BindView(R.id.tv_map)
    TextView mTvMap;
    @BindView(R.id.tv_hit)
    TextView mTvHit;
    @BindView(R.id.ll_type_one)
    LinearLayout mLlTypeOne;
    @BindView(R.id.tv_type_two)
    TextView mTvTypeTwo;
    /**
     * Both default to -1 when the extra is missing. mMsgType decides which layout block
     * getMsgDetails shows and which fields it fills.
     */
    private int mMsgId;
    private int mMsgType;
    private MapDialog mMapDialog;
    /**
     * Kept from the last detail response. Onclick reads coordinates and names from it and does
     * nothing while it is null.
     */
    private MsgDetailBean msgDetailBean;
    /**
     * Set in Onclick from the converted coordinate pair: mBaiduWeidu takes index 0 and
     * mBaiduJingdu takes index 1.
     */
    private double mBaiduWeidu, mBaiduJingdu;
    private String mLocationName;
    private String mTitle;
    /**
     * Holds only the app-store Intent built when a map app is missing; the direction Intent in
     * Onclick is a separate local variable.
     */
    private Intent intent;


    /**
     * The extra keys msg_id, msg_type and title must match the keys read in initView and initData.
     */
    public static Intent newInstate(Context context, int id, int type, String title) {
        Intent intent = new Intent(context, AttendClassActivity.class);
        intent.putExtra("msg_id", id);
        intent.putExtra("msg_type", type);
        intent.putExtra("title", title);
        return intent;
    }


    @Override
    protected NotificationPresenter initPresenter() {
        return new NotificationPresenter(this,this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_attend_class;
    }

    @Override
    protected void initView() {
        mMsgId = getIntent().getIntExtra("msg_id",-1);
        mMsgType = getIntent().getIntExtra("msg_type",-1);
        // Starts the fetch whose result arrives in getMsgDetails. The id and type go to the
        // presenter unchanged, including -1 for a missing extra.
        getPresenter().getMsgDetail(mMsgId,mMsgType);
    }

    @Override
    protected void initData() {
        // Without a title extra, the title bar keeps whatever title the layout gives it.
        if (getIntent().getStringExtra("title") != null){
            mTitle = getIntent().getStringExtra("title");
            mTitleBar.setTitle(mTitle);
        }
    }

    @OnClick(R.id.tv_map)
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tv_map:
                // A new dialog is built on each tap and stored so that Onclick can dismiss the one
                // currently shown.
                mMapDialog = new MapDialog(this);
                mMapDialog.OnclickItem(this);
                mMapDialog.show();
                break;
            default:
                break;
        }
    }

    @Override
    public void getError(Throwable e) {

    }

    @Override
    public void getData(ArrayList<NotificationBean> list) {

    }

    @Override
    public void secondSucceed() {

    }

    @Override
    public void getMsgDetails(MsgDetailBean msgDetailBean) {
        this.msgDetailBean = msgDetailBean;
        // A null detail leaves every view as laid out. For a type other than 1 or 2, only the
        // title is filled and both blocks keep their layout visibility.
        if (msgDetailBean != null){
            if (mMsgType == 1){
                mLlTypeOne.setVisibility(View.VISIBLE);
                mTvTypeTwo.setVisibility(View.GONE);
            }else if (mMsgType == 2){
                mLlTypeOne.setVisibility(View.GONE);
                mTvTypeTwo.setVisibility(View.VISIBLE);
            }
            // Each field is set only when its value is non-null, so a missing value keeps the
            // layout's own text.
            if (msgDetailBean.getTitle() != null)
                mTvTitle.setText(msgDetailBean.getTitle());
            if (mMsgType == 1){
                if (msgDetailBean.getClassTime() != null)
                    mTvTime.setText(msgDetailBean.getClassTime());
                if (msgDetailBean.getCourse() != null)
                    mTvCourseTitle.setText(msgDetailBean.getCourse());
                if (msgDetailBean.getTeacher() != null)
                    mTvTeacher.setText(msgDetailBean.getTeacher());
                if (msgDetailBean.getPeople() != null)
                    mTvObject.setText(msgDetailBean.getPeople());
                if (msgDetailBean.getRemark() != null)
                    mTvRemark.setText(msgDetailBean.getRemark());
                if (msgDetailBean.getAddress() != null)
                    mTvMap.setText(msgDetailBean.getAddress());
                if (msgDetailBean.getTips() != null)
                    mTvHit.setText(msgDetailBean.getTips());
            }else if (mMsgType == 2){
                if (msgDetailBean.getContent() != null)
                    RichText.from(msgDetailBean.getContent()).into(mTvTypeTwo);
            }

        }
    }


    @Override
    public void Onclick(int position) {
        // The dialog is dismissed first, so it closes even when the detail lacks coordinates and
        // nothing else happens.
        mMapDialog.dismiss();
        // Both coordinate strings must be present. They are parsed as decimal numbers, so "116.40"
        // becomes 116.4, and a non-numeric string throws NumberFormatException.
        if (msgDetailBean != null && msgDetailBean.getLocationLng() != null && msgDetailBean.getLocationLat() != null) {
            double lng = Double.parseDouble(msgDetailBean.getLocationLng());
            double lat = Double.parseDouble(msgDetailBean.getLocationLat());
            // Latitude is passed first. The two route formats below use different sources: the
            // bdapp URI uses this converted pair, while the amapuri URI uses the detail's raw
            // latitude and longitude strings.
            double[] locations = GPSUtil.gcj02_To_Bd09(lat,lng);
            if (locations != null && locations.length > 0){
                mBaiduJingdu = locations[1];
                mBaiduWeidu= locations[0];
            }
            if (msgDetailBean.getLocationName() != null){
                mLocationName = msgDetailBean.getLocationName();
            }else {
                // A fixed fallback label is used when the detail has no location name, so the
                // destination always carries a name.
                mLocationName = "系统指定位置";
            }
            LogUtil.i("经纬度:"+locations[1]+":"+locations[0]);
            // Position 1 selects the com.baidu.BaiduMap route, and every other position selects
            // the com.autonavi.minimap route.
            if (position == 1) {
                if (Utils.isAvilible(this, "com.baidu.BaiduMap")) {

                    try {
                        // The destination is written as latlng:<index 0>,<index 1>|name:<encoded
                        // name> with driving mode. Uri.encode keeps spaces and separators in the
                        // name from breaking the query. A URISyntaxException is caught with no
                        // handling, so nothing opens and no message is shown.
                        Intent intent = Intent.getIntent("intent://map/direction?" +
                                "destination=latlng:" + mBaiduWeidu + "," + mBaiduJingdu + "|name:" + Uri.encode(mLocationName) +        //终点
                                "&mode=driving&" +          //导航路线方式
                                "&src=appname" +
                                "#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end");
                        startActivity(intent);
                    } catch (URISyntaxException e) {
                    }

                } else {
                    ToastUtils.show("您尚未安装百度地图");
                    // When the app is not installed, a toast is shown and the store page for that
                    // package opens instead of a route.
                    Uri uri = Uri.parse("market://details?id=com.baidu.BaiduMap");
                    intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);

                }
            } else {
                if (Utils.isAvilible(this, "com.autonavi.minimap")) {
                    // dlat and dlon are the detail's strings inserted verbatim, and only dname is
                    // encoded.
                    Uri uri = Uri.parse("amapuri://route/plan/?sid=BGVIS1&sname="
                            + "我的位置" + "&did=BGVIS2&dlat="
                            + msgDetailBean.getLocationLat() + "&dlon="
                            + msgDetailBean.getLocationLng()
                            + "&dname=" + Uri.encode(mLocationName) + "&dev=0&t=0");
                    startActivity(new Intent(Intent.ACTION_VIEW, uri));

                } else {
                    ToastUtils.show("您尚未安装高德地图");
                    Uri uri = Uri.parse("market://details?id=com.autonavi.minimap");
                    intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);

                }
            }


        }
    }
}
