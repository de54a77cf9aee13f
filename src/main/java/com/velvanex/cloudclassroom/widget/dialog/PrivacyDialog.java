/*
 * Shows a consent dialog that cannot be cancelled, with an HTML body rendered by RichText whose
 * links open in WebViewActivity. The two bottom rows report the user's choice to the onclick
 * callback registered with OnclickItem: ll_no passes 1 and ll_ok passes 2, then the dialog closes.
 * OnclickItem must be called before either row is tapped.
 */
package com.velvanex.cloudclassroom.widget.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.velvanex.cloudclassroom.R;
import com.velvanex.cloudclassroom.ui.activity.web.WebViewActivity;
import com.velvanex.cloudclassroom.utils.LogUtil;
import com.youyan.gear.base.BaseAlertDialog;
import com.zzhoujay.richtext.RichText;
import com.zzhoujay.richtext.callback.OnUrlClickListener;

public class PrivacyDialog extends BaseAlertDialog {
    @BindView(R.id.tv_content)
    TextView tv_content;

    /**
     * HTML source for the body; initView hands it to RichText, which turns its anchor tags into
     * clickable links in tv_content.
     */
    private String dayThree = "尊敬的用户，感谢您信任并使用示例应用！<br/>我们依据相关法律指定了<a href=\"http://api.sample-school.example/index/help/service\">《服务协议》</a>和<a href=\"http://api.sample-school.example/index/help/privacy\">《隐私政策》</a>,请您仔细阅读并充分理解相关条款方便了解自己的权利。";

    public PrivacyDialog(@NonNull Activity activity) {
        super(activity);
        // With this off, the back key cannot close the dialog, so the user has to pick one of the
        // two rows.
        setCancelable(false);
    }

    @OnClick({R.id.ll_no, R.id.ll_ok})
    public void onclick(View view) {
        switch (view.getId()){
            case R.id.ll_no:
                onclick.onclick(1);
                dismiss();
                break;
            case R.id.ll_ok:
                onclick.onclick(2);
                dismiss();
                break;
        }
    }

    /**
     * Set only through OnclickItem and null until then.
     */
    private PrivacyDialog.onclick onclick;
    public interface onclick{
      public  void onclick(int p);
    }

   public   void OnclickItem(PrivacyDialog.onclick onclick){
        this.onclick=onclick;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.dialog_privacy;
    }

    @Override
    protected void initView() {

        RichText.fromHtml(dayThree).urlClick(new OnUrlClickListener() {
            @Override
            public boolean urlClicked(String url) {
                LogUtil.i("url:"+url);
                // Each clicked link is logged and then opened in WebViewActivity, built by
                // newInstate with the same URL.
                getContext().startActivity(WebViewActivity.newInstate(getContext(), url));
                return true;
            }
        }).into(tv_content);
    }

    @Override
    protected void initData() {

    }

}
