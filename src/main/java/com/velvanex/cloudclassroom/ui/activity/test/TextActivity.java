/*
 * A test screen built on AppCompatActivity rather than BaseActivity. initView looks up the views,
 * sends clicks from two buttons to onClick, loads a fixed page into a WebView whose client
 * intercepts a custom scheme, and gives focus to the amount field. Every handled click also sets
 * "2222" on the TextRele widget.
 */
package com.velvanex.cloudclassroom.ui.activity.test;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.InputFilter;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.hjq.toast.ToastUtils;
import com.velvanex.cloudclassroom.R;
import com.velvanex.cloudclassroom.utils.LogUtil;
import com.velvanex.cloudclassroom.utils.Utils;
import com.velvanex.cloudclassroom.widget.TextRele;

import java.io.File;

public class TextActivity extends AppCompatActivity implements View.OnClickListener {
    private TextRele viewById;
    private EditText et_money;
    private WebView mWb;
    private String url;
    private Button tv_content;
    private TextView tvRunecloth;
    private TextView tv_length;

    /**
     * Builds an explicit Intent for this screen.
     */
    public static Intent newInstate(Context context) {
        Intent intent = new Intent(context, TextActivity.class);
        return intent;
    }

    @SuppressLint("HandlerLeak")
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text);
        initView();

        new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
            }
        };
    }

    private void initView() {
        url = "http://www.school-site.example/m/invite/index.html";
        tv_length = findViewById(R.id.tv_length);

        viewById = findViewById(R.id.text);
        et_money = findViewById(R.id.et_money);
        Button button = findViewById(R.id.bt);
        mWb = findViewById(R.id.web);
        tv_content = findViewById(R.id.tv_content);
        tv_content.setOnClickListener(this);

        // setText also runs through the filters, so the 40-character string set next is cut to its
        // first five characters.
        tv_length.setFilters(new InputFilter[]{new InputFilter.LengthFilter(5)});
        tv_length.setText("wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww");

        button.setOnClickListener(this);

        mWb.loadUrl(url);
        mWb.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Decides which URLs the WebView loads itself and which this code handles.
                LogUtil.i("url" + url);

                // 约定的 wangkeh5 协议由本地处理，不交给WebView加载
                if (url.contains("wangkeh5:")) {

                    if (url.contains("invite")) {

                        ToastUtils.show("分享了");

                    }

                    return true;
                }

                // Other links are loaded into this same WebView and reported as handled, so the
                // page never leaves the app.
                if (url != null && url.equals(url)) {
                    //其他链接在当前WebView中加载
                    view.loadUrl(url);
                    return true;
                }
                //调用系统的加载(点击事件)
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
        setKeyboard();

    }

    /**
     * Makes the amount field focusable by touch and then requests focus for it, so it is the
     * focused field when the screen opens.
     */
    private void setKeyboard() {
        //设置可获得焦点
        et_money.setFocusableInTouchMode(true);
        //请求获得焦点
        et_money.requestFocus();
    }

    @Override
    public void onClick(View v) {
        // Runs before the switch, so both the bt button and tv_content update the widget on every
        // click.
        viewById.setData("2222");
        switch (v.getId()) {
            case R.id.tv_content: {
                // Logs the result of Utils.isFastClick for this tap.
                LogUtil.i("我是按钮点击:" + Utils.isFastClick());
            }
            break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        viewById.setData("2222");
    }

    /**
     * Computes a File for the Pictures folder under external storage and does not create or read
     * it.
     */
    public void go(View view) {
        //获取外部存储目录
        File SDDir = Environment.getExternalStorageDirectory();
        File pictureDir = new File(SDDir, Environment.DIRECTORY_PICTURES);
    }

    public void goEnglish(View view) {
        jumpEnglish();
    }

    private void jumpEnglish() {
    }

    public void liveVideo(View view) {
    }
}
