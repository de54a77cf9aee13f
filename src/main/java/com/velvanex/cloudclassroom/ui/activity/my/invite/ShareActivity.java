/*
 * Shows a web page in a CustomWebView and turns links that use a custom scheme into native
 * actions. Through a WebViewClient, URLs containing the custom prefix are consumed and, depending
 * on their invite parameter, either open the share popup or InviteRecordActivity, while other URLs
 * load in the same WebView. The InviteView callbacks are left empty; InvitePrensent is used only
 * to turn the share view into an image file.
 */
package com.velvanex.cloudclassroom.ui.activity.my.invite;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.velvanex.cloudclassroom.R;
import com.velvanex.cloudclassroom.base.BaseActivity;
import com.velvanex.cloudclassroom.mvp.interfaces.InviteView;
import com.velvanex.cloudclassroom.mvp.modle.share.EarningsBean;
import com.velvanex.cloudclassroom.mvp.modle.share.InviteOutBean;
import com.velvanex.cloudclassroom.mvp.modle.share.ShareBean;
import com.velvanex.cloudclassroom.mvp.presenter.InvitePrensent;
import com.velvanex.cloudclassroom.utils.CustomWebView;
import com.velvanex.cloudclassroom.utils.LogUtil;
import com.velvanex.cloudclassroom.utils.UrlParse;
import com.velvanex.cloudclassroom.utils.thirdparty.share.ShareStringUtils;
import com.velvanex.cloudclassroom.widget.SharePop;

import java.io.File;
import java.util.List;
import java.util.Map;

public class ShareActivity extends BaseActivity<InvitePrensent> implements InviteView{


    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.web)
    CustomWebView mWeb;
    private ShareBean mData;
    private String mIv;
    /**
     * The key "shareBean" must match the one read in initView; it differs from
     * InviteRecordActivity's "ShareBean".
     */
    public static Intent newInstate(Context context, ShareBean mData) {
        Intent intent = new Intent(context, ShareActivity.class);
        intent.putExtra("shareBean",mData);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_share;
    }

    @Override
    protected InvitePrensent initPresenter() {
        return new InvitePrensent(this,this);
    }

    @Override
    protected void initView(){
        // Null when the extra is absent, in which case invite() only shows a toast.
        mData = (ShareBean) getIntent().getSerializableExtra("shareBean");
        mTitleBar.setTitle("邀请赚钱");
        mWeb.loadUrl("https://www.edu-portal.example/m/invite/index.html");
        mWeb.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                LogUtil.i("url" + url);

                // The query parameters are parsed for every URL, before the scheme check.
                Map<String, String> params = UrlParse.getUrlParams(url);
                if (url.contains("wangkeh5:")){
                    // invite equal to "0" opens the share popup, and any other non-null value,
                    // such as "1", opens the record screen.
                    if (url.contains("invite") && params.get("invite") != null){
                        if (params.get("invite").equals("0")){
                            // JS 页面立即邀赚
                            //跳转到分享页面
                            invite();
                        }else {
                            //跳转到记录页面
                            startActivity(InviteRecordActivity.newInstate(getContext(),mData));
                        }
                    }
                    // Every URL containing the prefix is consumed, even one without an invite
                    // parameter, so the WebView never tries to load it.
                    return true;
                }

                if (url != null && url.equals(url)) {
                    // Other URLs load inside this WebView instead of being handed to another app.
                    view.loadUrl(url);
                    return true;
                }

                return super.shouldOverrideUrlLoading(view, url);
            }

        });
    }
    /**
     * Builds the same poster popup as InviteRecordActivity.invite(), using the first poster entry
     * when one exists.
     */
    private void invite() {
        if (mData != null) {
            List<String> poster = mData.getPoster();
            if(poster!=null && poster.size()>0){
                mIv = poster.get(0);
            }
            SharePop sharePop = new SharePop(ShareActivity.this,mIv, mData);
            sharePop.getOnclickItem(new SharePop.onItemsOnclick() {
                @Override
                public void onItems(int imageType, View view) {
                    Bitmap image = getPresenter().getImage(view);
                    String imageUri = getPresenter().getImageUrl(image);
                    File file = new File(imageUri);
                    // 1微信好友 2朋友圈
                    if(imageType==1){
                        ShareStringUtils.imageToAction(ShareActivity.this, SHARE_MEDIA.WEIXIN, file);
                    }else{
                        ShareStringUtils.imageToAction(ShareActivity.this, SHARE_MEDIA.WEIXIN_CIRCLE, file);
                    }
                }
            });
            sharePop.showPopupWindow();
        } else {
            ToastUtils.show("空数据");
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    public void getEarningsData(EarningsBean bean) {

    }

    @Override
    public void getInviteData(InviteOutBean bean) {

    }

    @Override
    public void getError(Throwable e) {

    }

    @Override
    public void getData(ShareBean bean) {

    }
}
