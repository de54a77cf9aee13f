/*
 * Screen that renders formula text in several ways and opens a live class. initView creates the
 * login manager, focuses the amount field and asks for the soft keyboard, and adds a calculator
 * fragment. initData sets up the WebView and turns an HTML string with $...$ formulas into the
 * bracket markup that the FlexibleRichTextView shows. Long presses store and read back an AcaBean
 * in ACache under one shared key. The live button logs in through mLoginManager and launches the
 * cloud class screen, so goToLive depends on initView having created that manager.
 */
package com.velvanex.cloudclassroom.ui.activity.other;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.daquexian.flexiblerichtextview.FlexibleRichTextView;
import com.daquexian.flexiblerichtextview.Tokenizer;
import com.easefun.polyv.livecloudclass.scenes.PLVLCCloudClassActivity;
import com.easefun.polyv.livecommon.module.config.PLVLiveChannelConfigFiller;
import com.easefun.polyv.livescenes.config.PolyvLiveChannelType;
import com.easefun.polyv.livescenes.feature.login.IPLVSceneLoginManager;
import com.easefun.polyv.livescenes.feature.login.PLVSceneLoginManager;
import com.easefun.polyv.livescenes.feature.login.PolyvLiveLoginResult;
import com.hjq.toast.ToastUtils;
import com.velvanex.cloudclassroom.R;
import com.velvanex.cloudclassroom.base.BaseActivity;
import com.velvanex.cloudclassroom.mvp.modle.test.AcaBean;
import com.velvanex.cloudclassroom.ui.fragment.question_bank.calculator.CalculatorFragment;
import com.velvanex.cloudclassroom.utils.ACache;
import com.velvanex.cloudclassroom.utils.GetImgSrc;
import com.velvanex.cloudclassroom.utils.LogUtil;
import com.velvanex.cloudclassroom.utils.SpUtils;
import com.velvanex.cloudclassroom.widget.WordAlignTextView;
import com.zzhoujay.richtext.RichText;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TestActivity extends BaseActivity<TestPresent> implements Test {
    @BindView(R.id.tv)
    WordAlignTextView messagetxt;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.tv_runecloth)
    TextView tvRunecloth;
    @BindView(R.id.frtv)
    FlexibleRichTextView flexibleRichTextView;
    @BindView(R.id.fl_commt)
    FrameLayout frameLayout;
    @BindView(R.id.et_money)
    TextView et_money;
    @BindView(R.id.tv_text)
    TextView tvText;

    //匹配除img以外的所有标签
    private String replaceGetImg = "<(?!img).*?>";
    /**
     * Assigned in initView and read only by goToLive.
     */
    private IPLVSceneLoginManager mLoginManager;

    /**
     * Builds an explicit intent for this screen. Callers start it themselves.
     */
    public static Intent newInstate(Context context) {
        return new Intent(context, TestActivity.class);
    }

    @Override
    protected TestPresent initPresenter() {
        // This activity is passed both as the host Activity and as the Test view that the
        // presenter reports errors to.
        return new TestPresent(this, this);
    }

    @Override
    protected void initView() {
        mLoginManager = new PLVSceneLoginManager();
        setKeyboard();
        // The fragment is added only when the container is empty, so a fragment the fragment
        // manager restores after recreation is not added a second time.
        if (getSupportFragmentManager().findFragmentById(R.id.fl_commt) == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fl_commt, new CalculatorFragment()).commit();
        }
    }

    /**
     * Focus is taken at once. The keyboard request is posted 1000 ms later on a Handler bound to
     * the calling thread's looper, and it targets the same et_money view.
     */
    private void setKeyboard() {
        et_money.setFocusableInTouchMode(true);
        et_money.requestFocus();
        new Handler().postDelayed(new Runnable() {
            public void run() {
                InputMethodManager inputManager = (InputMethodManager) et_money.getContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(et_money, 0);
            }
        }, 1000);
    }

    /**
     * Carries the KITKAT marker because it calls webview(), which has the same requirement.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    protected void initData() {
        webview();
        RichText.from("")
                .into(tvRunecloth);

        // These delimiters are set through static calls on Tokenizer, not on one view. They make
        // <center> and <h> recognised as center and title blocks.
        Tokenizer.setCenterStartLabels("<center>");
        Tokenizer.setCenterEndLabels("</center>");
        Tokenizer.setTitleStartLabels("<h>");
        Tokenizer.setTitleEndLabels("</h>");

        String contentdata = "<p>已知$m,n$均为正实数，且$3m+n=6$，则$\\lg m+ \\lg n$的最大值为（  ）。<br/>" +
                "</p>";
        // The markup is set on tvText and read back trimmed, so mRerData holds the same string as
        // contentdata.
        tvText.setText(contentdata);
        String mRerData = tvText.getText().toString().trim();
        // Example: in contentdata, <p> is dropped and </p> becomes a newline. The tag filter below
        // then removes <br/>, and trim drops the trailing newline, which leaves only the sentence
        // with its $...$ formulas. <sub>2</sub> would become ^2.
        String mathText = mRerData.replace("<p>", "")
                .replace("</p>", "\n")
                .replace("&nbsp;", " ")
                .replace("<sub>", "^")
                .replace("</sub>", "");
        //过滤无用数据为空
        Pattern pattern = Pattern.compile(replaceGetImg);
        // The non-greedy pattern removes every tag whose name does not start right after < with
        // img. <br/> and <span ...> go, while <img ...> is kept for the loop below.
        Matcher m = pattern.matcher(mathText);
        mathText = m.replaceAll("");
        mathText = mathText.trim();
        // Each pass replaces the first img tag still left with the i-th src, so the list must be
        // in tag order for sources to line up. Example: two tags with srcs a and b become
        // [img]a[/img] and then [img]b[/img].
        List<String> mTaString = GetImgSrc.getImgSrc(mathText);
        for (int i = 0; i < mTaString.size(); i++) {
            mathText = mathText.replaceFirst("<img[^>]*>", "[img]" + mTaString.get(i) + "[/img]");
        }
        LogUtil.i("mathText" + mathText);
        flexibleRichTextView.setText(mathText);
    }

    /**
     * Sets up the WebView, loads the local math page, and once the page finishes it passes a
     * formula string to the page's callAndroid function.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    private void webview() {
        // Overview mode together with the wide viewport fits the page to the screen width, and the
        // single-column layout reflows text to that width.
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webView.setHorizontalScrollBarEnabled(true);
        webView.setVerticalScrollBarEnabled(true);
        // JavaScript must be enabled for the javascript: URL in onPageFinished to run.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.loadUrl("file:///android_asset/math_calculate.html");
        // 加载web页面完成监听
        webView.setWebViewClient(new WebViewClient() {
            // Calling the page only after it has loaded means its script has been parsed before
            // callAndroid is invoked.
            @Override
            public void onPageFinished(WebView view, String url) {
                // 公式转化
                String math = "\"<span id=\\\"quest_type\\\">(单项选择) </span>\"\n" +
                        "var content = \"<p>$x^2+y^2=2x+2y$上的点到$ax+by+sqrt{2}=0$的距离最小值大于$1$.<br>" +
                        "（1）$a^2+b^2=1$.<br>" +
                        "（2）$a>0,b>0$.<br></p >";
                // math sits between single quotes in the javascript: URL, so a single quote inside
                // it would end the argument early.
                webView.loadUrl("javascript:callAndroid('" + math + "')");
                super.onPageFinished(view, url);
            }
        });

        webView.setWebChromeClient(new WebChromeClient() {
            // Only calls the default handling, so alerts behave as if this method were not
            // overridden.
            @Override
            public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
                return super.onJsAlert(view, url, message, result);
            }
        });
    }

    @OnClick(R.id.live)
    public void onclick(View view) {
        goToLive("1861193", 19000L, true);
    }

    @OnLongClick({ R.id.tv_long, R.id.tv_aca, R.id.get_tv_aca })
    public boolean onclickLong(View view) {
        switch (view.getId()) {
            case R.id.tv_long:
                ToastUtils.show("你长按了我");
                break;
            case R.id.tv_aca:
                // Stores the bean under the key test, the same key that get_tv_aca reads back.
                AcaBean acaBean = new AcaBean();
                acaBean.setName("chaoyue");
                acaBean.setType(1);
                ACache.get(getContext()).put("test", acaBean);
                break;
            case R.id.get_tv_aca:
                // The cast assumes whatever is cached under test is an AcaBean. A null result is
                // skipped, so a read before anything was stored does nothing.
                AcaBean asObject = (AcaBean) ACache.get(getContext()).getAsObject("test");
                if (asObject != null) {
                    LogUtil.i("获取信息:" + asObject.getName());
                }
                break;
        }
        return true;
    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    /**
     * Logs into the live service for liveId. On success it launches PLVLCCloudClassActivity with
     * the channel type from the login result and the user's id, name and avatar from SpUtils, and
     * passes time and isAudition through unchanged. On failure the error message is logged and
     * shown as a toast.
     */
    public void goToLive(String liveId, long time, boolean isAudition) {
        LogUtil.i("用户Id:" + SpUtils.getVideoId());
        mLoginManager.loginLive("YOUR_APP_ID", "YOUR_APP_SECRET", "YOUR_USER_ID", liveId, new com.plv.livescenes.feature.login.IPLVSceneLoginManager.OnLoginListener<PolyvLiveLoginResult>() {
            @Override
            public void onLoginSuccess(PolyvLiveLoginResult polyvLiveLoginResult) {
                PolyvLiveChannelType liveType = polyvLiveLoginResult.getChannelType();
                // The account is set up only after a successful login, right before the launch.
                PLVLiveChannelConfigFiller.setupAccount("YOUR_USER_ID", "YOUR_APP_ID", "YOUR_APP_SECRET");
                PLVLCCloudClassActivity.launchLive(TestActivity.this, liveId, liveType, String.valueOf(SpUtils.getVideoId()), SpUtils.getUserName(), SpUtils.getUserHeadImageView(), time, isAudition);
            }

            @Override
            public void onLoginFailed(String s, Throwable throwable) {
                LogUtil.i("直播:" + throwable.getMessage());
                ToastUtils.show(throwable.getMessage());
            }
        });
    }

    /**
     * Errors that TestPresent reports through getView().getError are ignored here.
     */
    @Override
    public void getError(Throwable throwable) {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_test;
    }
}
