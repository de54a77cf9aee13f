/*
 * Asks for a score for one question, capped at a maximum that is passed in as text. The
 * constructor stores that maximum and fills in the button labels and the title. Onclick checks the
 * entry when tv_ok is tapped, and a passing entry goes as the trimmed string to the callback set
 * through getScore(getScore) before the dialog closes. tv_cancel only dismisses.
 */
package com.velvanex.cloudclassroom.widget.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.toast.ToastUtils;
import com.velvanex.cloudclassroom.R;
import com.youyan.gear.base.BaseAlertDialog;

public class ScoreDialog extends BaseAlertDialog {


    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    @BindView(R.id.et_score)
    EditText mEtScore;
    @BindView(R.id.tv_title_score)
    TextView tvTitleScore;
    /**
     * The maximum score as text, parsed again on every confirm.
     */
    private String newData;

    @OnClick({R.id.tv_cancel, R.id.tv_ok})
    public void Onclick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_ok:
                String score = mEtScore.getText().toString().trim();
                // Both values are floored before they are compared. With a maximum of "10", an
                // entry of "10.9" floors to 10 and passes, while "11" is rejected.
                int marks = (int) Math.floor(Float.valueOf(newData));
                int value;
                try {
                    value = (int) Math.floor(Float.valueOf(score));
                } catch (NumberFormatException e) {
                    ToastUtils.show("请输入分数!");
                    return;
                }
                if (value > marks) {
                    ToastUtils.show("输入的分数大于题目分数值!");
                    return;
                }
                getScore.getScore(score);

                dismiss();
                break;
            default:
                break;
        }
    }



    public interface getScore {
        void getScore(String score);
    }

    public getScore getScore;

    public void getScore(getScore getScore) {
        this.getScore = getScore;
    }

    public ScoreDialog(@NonNull Activity activity, String ok, String cancel, String score) {
        super(activity);
        this.newData = score;
        tvCancel.setText(cancel);
        tvOk.setText(ok);
        tvTitleScore.setText("输入分值(最大的分值:" + score + "分)");

    }


    @Override
    protected int getContentViewId() {
        return R.layout.dialog_score_show;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

}
