/*
 * Shows an essay answer page built from four strings passed as Intent extras: the question
 * content, the user's answer, the analysis text and a title. newInState packs the strings,
 * initView reads them and fills the rich-text views, and initData puts the title and a close
 * button on the title bar.
 */
package com.velvanex.cloudclassroom.ui.activity.question_bank.model_ssay;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.daquexian.flexiblerichtextview.FlexibleRichTextView;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.velvanex.cloudclassroom.R;
import com.velvanex.cloudclassroom.base.BaseActivity;
import com.velvanex.cloudclassroom.utils.ReplaceUtils;
import com.youyan.gear.base.mvp.MvpPresenter;

public class ModelEssayActivity extends BaseActivity {
    @BindView(R.id.tv_content)
    FlexibleRichTextView tvContent;
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.tv_content_model)
    FlexibleRichTextView tvContentModel;
    @BindView(R.id.tv_analysis)
    TextView tvAnalysis;
    @BindView(R.id.tv_model)
    TextView tvModel;
    @BindView(R.id.my_ft)
    FlexibleRichTextView myFt;
    private String mContent;
    private String mTitleContent;
    private String mAnalysisContent;

    /**
     * FLAG_ACTIVITY_NEW_TASK lets the Intent be started from a Context that is not an Activity.
     * Any argument passed as null comes back as null from getStringExtra.
     */
    public static Intent newInState(Context context, String content, String titleContent, String analysisContent, String myAnswer) {
        Intent intent = new Intent(context, ModelEssayActivity.class);
        intent.putExtra("titleContent", titleContent);
        intent.putExtra("myAnswer", myAnswer);
        intent.putExtra("content", content);
        intent.putExtra("analysisContent", analysisContent);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_model_essay;
    }

    @Override
    protected MvpPresenter initPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        mContent = getIntent().getStringExtra("content");
        mTitleContent = getIntent().getStringExtra("titleContent");
        mAnalysisContent = getIntent().getStringExtra("analysisContent");
        // The answer is used only here, so it stays a local and not a field.
        String mMyAnswer = getIntent().getStringExtra("myAnswer");
        // Null and empty both count as unanswered and show a fixed notice in place of the answer
        // text.
        if (TextUtils.isEmpty(mMyAnswer)) {
            myFt.setText("您未作答");
        } else {
            // Each of the three texts is wrapped in the same black color tags and passed through
            // ReplaceUtils.replaceData before it is shown.
            myFt.setText(ReplaceUtils.replaceData("[color=black]" + mMyAnswer + "[/color]"));
        }

        // When content is null or empty, this view and the analysis view below keep whatever the
        // layout gave them.
        if (!TextUtils.isEmpty(mContent)) {
            tvContent.setText(ReplaceUtils.replaceData("[color=black]" + mContent + "[/color]"));

        }
        if (!TextUtils.isEmpty(mAnalysisContent)) {
            tvContentModel.setText(ReplaceUtils.replaceData("[color=black]" + mAnalysisContent + "[/color]"));

        }

    }

    @Override
    protected void initData() {
        // mTitleContent is set in initView, so this needs initView to have run first; otherwise
        // the title is null.
        titleBar.setTitle(mTitleContent);
        titleBar.setLeftIcon(R.drawable.ic_close);
        titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                // The close icon on the left ends the screen.
                finish();
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {

            }
        });
    }

    @Override
    public void getError(Throwable tr) {

    }
}
