/*
 * Lets the user edit one text value in an EditText whose text, hint and screen title all come from
 * the launching Intent. The text is posted back as a SubmitEvent on the default EventBus from
 * onStop, along with the position the caller supplied. Both title-bar buttons only finish the
 * screen, so the event from onStop is the only way the text reaches the caller. The factory
 * methods write the extra keys "content", "title", "contentData" and "position", and initView
 * reads the same keys, so the two sides must stay in step.
 */
package com.velvanex.cloudclassroom.ui.activity.question_bank.submit;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.velvanex.cloudclassroom.R;
import com.velvanex.cloudclassroom.base.BaseActivity;
import com.velvanex.cloudclassroom.mvp.modle.event.SubmitEvent;
import com.youyan.gear.base.mvp.MvpPresenter;

import org.greenrobot.eventbus.EventBus;

public class SubmitActivity extends BaseActivity {
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.et_content)
    EditText etContent;
    private int position;
    private String mContent;
    /**
     * Builds the launch Intent without a "position" extra, so initView falls back to -1 and the
     * SubmitEvent carries -1.
     */
    public static Intent newInState(Context activity, String content, String name, String contentData) {
        Intent intent = new Intent(activity, SubmitActivity.class);
        intent.putExtra("content", content);
        intent.putExtra("title", name);
        intent.putExtra("contentData", contentData);
        intent.putExtra("contentData", contentData);
        return intent;
    }

    /**
     * Like the other factory, but stores a caller-chosen position that comes back unchanged in the
     * SubmitEvent, so the receiver can tell which item was edited.
     */
    public static Intent newInState(Context activity, String content, String name, String contentData, int position) {
        Intent intent = new Intent(activity, SubmitActivity.class);
        intent.putExtra("content", content);
        intent.putExtra("title", name);
        intent.putExtra("contentData", contentData);
        intent.putExtra("position", position);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_submit;
    }

    @Override
    protected void initView() {
        String title = getIntent().getStringExtra("title");
        String contentData = getIntent().getStringExtra("contentData");
        position = getIntent().getIntExtra("position", -1);
        etContent.setHint(contentData);
        titleBar.setTitle(title);
        // The right button ("保存") finishes the screen just as the left one does; the text is sent
        // from onStop, not from this click.
        titleBar.setRightTitle("保存");
        titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                SubmitActivity.this.finish();
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {
                SubmitActivity.this.finish();
            }
        });
        // Both factories put a "content" extra; isEmpty is called on it below without a null
        // check.
        mContent = getIntent().getStringExtra("content");

        if (!mContent.isEmpty()) {
            etContent.setText(mContent);
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onStop() {
        super.onStop();
        SubmitEvent event = new SubmitEvent();
        event.setPosition(position);
        event.setContent(etContent.getText().toString().trim());
        EventBus.getDefault().post(event);
    }

    @Override
    protected MvpPresenter initPresenter() {
        return null;
    }

    @Override
    public void getError(Throwable e) {

    }

    @OnClick(R.id.et_content)
    public void Onclcik(View view) {
        switch (view.getId()) {

        }
    }
}
