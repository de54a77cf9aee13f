/*
 * Lets the user edit a piece of text and returns it to the caller. initView fills the box from the
 * "content" extra. The right title action sends back the trimmed text in a "content" extra with
 * RESULT_OK. The left action only finishes, leaving the default cancelled result.
 */
package com.velvanex.cloudclassroom.ui.activity.oursedetails.study_details;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.velvanex.cloudclassroom.R;
import com.velvanex.cloudclassroom.base.BaseActivity;
import com.youyan.gear.base.mvp.MvpPresenter;

public class SetTextActivity extends BaseActivity {
    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.et_content)
    EditText mEtContent;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_set_text;
    }

    /**
     * Has no presenter; the screen does all its work in initView.
     */
    @Override
    protected MvpPresenter initPresenter() {
        return null;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        mTitleBar.setRightTitle("保存");
        mTitleBar.setTitle("添加文字");
        mTitleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                finish();
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {
                // Trimming means whitespace-only input comes back as an empty string, still with
                // RESULT_OK.
                String content = mEtContent.getText().toString().trim();
                Intent intent = new Intent();
                intent.putExtra("content", content);
                setResult(RESULT_OK, intent);
                finish();
            }
        });

        String content = getIntent().getStringExtra("content");
        // A null or empty extra leaves the box as the layout sets it.
        if (!TextUtils.isEmpty(content)) mEtContent.setText(content);
    }

    @Override
    public void getError(Throwable e) {

    }
}
