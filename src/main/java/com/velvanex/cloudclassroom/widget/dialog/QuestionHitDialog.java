/*
 * Shows the dialog_question_hit layout and holds no data of its own. Its only behaviour is closing
 * when ll_copy is tapped; QuestionHitDialog_ViewBinding routes that click to onClick.
 */
package com.velvanex.cloudclassroom.widget.dialog;

import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;

import butterknife.OnClick;

import com.velvanex.cloudclassroom.R;
import com.youyan.gear.base.BaseAlertDialog;

public class QuestionHitDialog extends BaseAlertDialog {


    public QuestionHitDialog(@NonNull Activity activity) {
        super(activity);

    }

    @Override
    protected int getContentViewId() {
        return R.layout.dialog_question_hit;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }


    @OnClick(R.id.ll_copy)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_copy:
                // ll_copy is the only id wired to this method, so this branch handles every click
                // that arrives.
                dismiss();
                break;
            default:
                break;
        }
    }
}
