/*
 * Personal settings screen: it loads the profile through the presenter, shows the nickname and
 * avatar, and lets the user change the avatar, edit the nickname, open shipping addresses or log
 * out. The last profile from getData is kept in mySetBean; it is read when the nickname row is
 * tapped and updated when a SatEvent brings a new name. An avatar change starts at the head row
 * and goes through CameraDialog, whose Onclick callback opens the picker. The picked path returns
 * in onActivityResult, and setImgview saves it, shows it and passes it to the presenter. Logging
 * out clears stored session data behind a confirmation dialog and closes the screen.
 */
package com.velvanex.cloudclassroom.ui.activity.my.set;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.mob.pushsdk.MobPush;
import com.velvanex.cloudclassroom.R;
import com.velvanex.cloudclassroom.base.BaseActivity;
import com.velvanex.cloudclassroom.mvp.interfaces.MySetView;
import com.velvanex.cloudclassroom.mvp.modle.event.OutLoginEvent;
import com.velvanex.cloudclassroom.mvp.modle.event.SatEvent;
import com.velvanex.cloudclassroom.mvp.modle.my.MySetBean;
import com.velvanex.cloudclassroom.mvp.presenter.MysetPresent;
import com.velvanex.cloudclassroom.support.AcacheData;
import com.velvanex.cloudclassroom.support.GlideHelper;
import com.velvanex.cloudclassroom.ui.activity.my.address.AddressActivity;
import com.velvanex.cloudclassroom.utils.ACache;
import com.velvanex.cloudclassroom.utils.LogUtil;
import com.velvanex.cloudclassroom.utils.SpUtils;
import com.velvanex.cloudclassroom.widget.dialog.CameraDialog;
import com.velvanex.cloudclassroom.widget.dialog.SimpleDialog;

import de.hdodenhof.circleimageview.CircleImageView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.List;

/**个人设置界面*/
public class MysetActivity extends BaseActivity<MysetPresent> implements CameraDialog.OnclickItem, MySetView {
    /**
     * Path of the most recently picked image, compressed when available; it stays empty until a
     * pick succeeds.
     */
    private String LisencePath="";
    @BindView(R.id.title_bar)
    TitleBar title_bar;
    private SimpleDialog mDialog;
    //修改头像
    @BindView(R.id.civ_personal_head)
    CircleImageView mHeadImgView;
    private PictureSelectionModel mPhotos;
    private CameraDialog mCameraDialog;
    @BindView(R.id.ll_out_login)
    LinearLayout ll_out_login;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;

    @BindView(R.id.tv_shipping_academy)
    TextView tvShippingAcademy;
    @BindView(R.id.tv_shipping_major)
    TextView tvShippingMajor;

    @BindView(R.id.tv_shipping_address)
    TextView tvShippingAddress;

    private String mNickname;
    /**
     * Null until getData runs, so the nickname tap and getEvent both check it before use.
     */
    private MySetBean mySetBean;
    @Override
    protected int getLayoutId() {
        return R.layout.my_set;
    }

    public static Intent newInstate(Context context){
        return new Intent(context,MysetActivity.class);
    }

    @Override
    protected MysetPresent initPresenter() {
        return new MysetPresent(this,this);
    }

    @Override
    protected void initView() {
        title_bar.setTitle("个人设置");
        // The logout row shows only when SpUtils reports a logged-in user.
        if(SpUtils.isLogin(getContext())){
            ll_out_login.setVisibility(View.VISIBLE);
        }else{
            ll_out_login.setVisibility(View.GONE);
        }
        getPresenter().getMyBaseInfo();

    }

    @OnClick(value = {R.id.ll_nickname,//昵称
            R.id.ll_out_login,//退出登录
            R.id.ll_shipping_address,//配送地址
            R.id.rl_head,//头像
            R.id.btn_submit,
            R.id.btn_layout})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.rl_head://更改头像
                mCameraDialog = new CameraDialog(this);
                mCameraDialog.OnclickItem(this);
                mCameraDialog.show();
                break;
            case R.id.ll_nickname://昵称
                // Before the profile loads, or if it has no nickname, the editor opens with an
                // empty string rather than null.
                if (mySetBean!=null && mySetBean.getNickname()!=null){
                    mNickname=mySetBean.getNickname();
                }else{
                    mNickname="";
                }


                startActivity(SetNike.newInstate(getContext(),mNickname));
                break;
            case R.id.ll_out_login://退出登录
                isOutlogin();
                break;
            case R.id.ll_shipping_address://配送地址
                startActivity(AddressActivity.newInState(getContext()));
                break;
            default:
                break;
        }
    }

    public void isOutlogin() {
        mDialog = SimpleDialog.getInstance();
        mDialog.showDialog(this, getResources().getString(R.string.warm_prompt), "是否退出登录", "退出", "再想想", new SimpleDialog.DialogCallBack() {
            @Override
            public void eventEnsure() {
                // Runs only on the confirm button. The token and the listed playback, download and
                // ad-time preferences are reset, and OutLoginEvent is posted for other
                // subscribers. The cached ENTER and school-name entries are blanked before the
                // screen closes.
                SpUtils.clearToken(getContext());
                SpUtils.setParam(getContext(),"network_look",false);
                SpUtils.setParam(getContext(),"network_dowload",false);
                SpUtils.setParam(getContext(),"eq_play",false);
                SpUtils.setParam(getContext(),"advertising_home_time","");
                EventBus.getDefault().post(new OutLoginEvent());
                ACache.get(getContext()).put("ENTER", "");
                ACache.get(getContext()).put("SCHOOLDATANAME", "");
                ll_out_login.setVisibility(View.GONE);
                //清空推送标签
                MobPush.cleanTags();
                ToastUtils.show("退出登录成功");
                finish();
            }

            @Override
            public void eventCancel() {
            }
        });
    }
    private void openAlbum(int maxSelectNum, int type) {
        //相册
        if (type==1){
            // Type 1 opens the gallery for images only; any other type opens the camera for all
            // media types, using the default picture style.
            mPhotos=PictureSelector.create(this)
                    .openGallery(PictureMimeType.ofImage());
        }else{
            //相机
            mPhotos=PictureSelector.create(this)
                    .openCamera(PictureMimeType.ofAll()).theme(R.style.picture_default_style);
        }
        // These settings are shared by both sources: single selection, compression on and cropping
        // off. The pick is delivered to onActivityResult under PictureConfig.CHOOSE_REQUEST.
        mPhotos.maxSelectNum(maxSelectNum)
                .imageSpanCount(4)
                .selectionMode(PictureConfig.SINGLE)//单选
                .previewImage(true)
                .isCamera(true)
                .isZoomAnim(true)
                .sizeMultiplier(0.5f)
                .enableCrop(false)
                .compress(true)
                .glideOverride(160, 160)
                .withAspectRatio(1, 1)
                .isGif(false)
                .freeStyleCropEnabled(true)
                .circleDimmedLayer(true)
                .showCropFrame(false)
                .showCropGrid(false)
                .openClickSound(false)
                .previewEggs(true)
                .cropCompressQuality(90)// 裁剪压缩质量
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .synOrAsy(false)//同步true或异步false 压缩
                .rotateEnabled(true) // 裁剪是否可旋转图片
                .scaleEnabled(true)// 裁剪是否可放大缩小图片
                .isDragFrame(true)//是否可拖动裁剪框(固定)
                .forResult(PictureConfig.CHOOSE_REQUEST);

    }
    @Override
    public void Onclick(int pos) {
        // Maps the dialog's choice: 1 opens the camera (type 2) and 2 opens the gallery (type 1);
        // other positions do nothing. In both cases at most one item is picked.
        switch (pos) {
            case 1 :
                //系统相机
                openAlbum(1,2);
                break ;
            case 2 ://相册
                openAlbum(1,1);
                break;
        }
    }
    @Override
    public void getData(MySetBean data) {
        // The bean is kept before the views are filled. A null nickname or avatar leaves the
        // current label or default head image in place.
        mySetBean=data;
        if(data.getNickname()!=null){
            tvNickname.setText(data.getNickname());
        }
        if( data.getAvatar()!=null){
            GlideHelper.getInstance().displaImage(data.getAvatar(), mHeadImgView, R.drawable.ic_my_head, R.drawable.ic_my_head);
        }
    }

    @Override
    public void getError(Throwable error) {

    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK result for request code 188 is handled, so a cancelled pick leaves the
        // avatar unchanged.
        if (resultCode == RESULT_OK && requestCode == 188) {
            // 图片、视频、音频选择结果回调
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            // 选择后返回的路径
            for (LocalMedia media : selectList) {
                // Each picked item prefers its compressed path. setImgview runs once per item, so
                // with several items the last path is the one left in LisencePath and in
                // preferences.
                if (media.isCompressed()) {
                    //已压缩则取压缩后的路径
                    LisencePath = media.getCompressPath();
                    LogUtil.i("LisencePath:" + LisencePath);
                    setImgview();
                } else {
                    LisencePath = media.getPath();
                    LogUtil.i("LisencePath:" + LisencePath);
                    setImgview();

                }
            }
        }
    }

    /**
     * Saves the path under "headImg" and shows the local file at once, without waiting for the
     * presenter. It then passes the path to getUpdateAvatar.
     */
    private void setImgview() {
        SpUtils.setParam(getContext(),"headImg",LisencePath);
        GlideHelper.getInstance().displaImage(LisencePath, mHeadImgView, R.drawable.ic_my_head, R.drawable.ic_my_head);
        getPresenter().getUpdateAvatar(LisencePath);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The dialogs are released here and the fields nulled so the dialogs do not outlive the
        // activity's window. The null checks cover the case where neither dialog was ever opened.
        if(mCameraDialog!=null){
            mCameraDialog.destroyView();
            mCameraDialog.dismiss();
            mCameraDialog=null;
        }
        if(mDialog!=null){
            mDialog.disDialog();
            mDialog=null;
        }
    }

    @Subscribe
    //学院专业更改
    public void getEvent(SatEvent event) {
        // The labels change only when the cached major or academy name is non-empty, so an empty
        // cache keeps what is already shown.
        if(!AcacheData.getMajor(getContext()).isEmpty()){
            tvShippingMajor.setText(AcacheData.getMajor(getContext()));
        }
        if(!AcacheData.getAcademyName(getContext()).isEmpty()){
            tvShippingAcademy.setText(AcacheData.getAcademyName(getContext()));
        }
        // The new nickname goes into mySetBean (once the profile has loaded) as well as the view,
        // so the next nickname tap sends the updated value.
        if(event.getName()!=null){
            if(mySetBean!=null){
                mySetBean.setNickname(event.getName());
            }
            tvNickname.setText(event.getName());
        }
    }

    @Override
    protected void initData() {
        
    }
}
