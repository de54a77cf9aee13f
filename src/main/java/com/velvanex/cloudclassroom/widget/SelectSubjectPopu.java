/*
 * Offers four subject buttons; a tap sends that button's fixed numeric id to the registered
 * OnclickItem and then dismisses the popup.
 */
package com.velvanex.cloudclassroom.widget;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.velvanex.cloudclassroom.R;

import razerdp.basepopup.BasePopupWindow;

public class SelectSubjectPopu extends BasePopupWindow implements View.OnClickListener {
    public OnclickItem onclickItem;
    private TextView tvEnglish, tvMath, tvLogic, tvWrite;

    public interface OnclickItem {
        void getOnclick(int id);
    }

    /**
     * Must be called before the popup is shown, because onClick calls the callback with no null
     * check.
     */
    public void getOnclickItem(OnclickItem onclick) {
        this.onclickItem = onclick;
    }


    public SelectSubjectPopu(Context context) {
        super(context);

        initView();
    }


    public SelectSubjectPopu(Context context, boolean delayInit) {
        super(context, delayInit);
        initView();

    }

    public SelectSubjectPopu(Context context, int width, int height) {
        super(context, width, height);

        initView();
    }

    /**
     * Binds the four text views from the layout that onCreateContentView supplies and routes all
     * of their clicks to this class's onClick.
     */
    private void initView() {
        tvEnglish = findViewById(R.id.tv_english);
        tvMath = findViewById(R.id.tv_math);
        tvLogic = findViewById(R.id.tv_logic);
        tvWrite = findViewById(R.id.tv_write);
        tvEnglish.setOnClickListener(this);
        tvMath.setOnClickListener(this);
        tvLogic.setOnClickListener(this);
        tvWrite.setOnClickListener(this);
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popu_select_subject);
    }


    @Override
    public void onClick(View view) {
        // Each case passes its id unchanged and closes the popup; clicks from any other view fall
        // through to default and do nothing.
        switch (view.getId()) {
            case R.id.tv_english:
                onclickItem.getOnclick(16);
                dismiss();
                break;
            case R.id.tv_logic:
                onclickItem.getOnclick(4);
                dismiss();
                break;

            case R.id.tv_math:
                onclickItem.getOnclick(1);
                dismiss();
                break;

            case R.id.tv_write:
                onclickItem.getOnclick(15);
                dismiss();
                break;
            default:
                break;

        }

    }
}
