/*
 * A popup built from popu_show_find that offers two choices. Tapping either one reports an index
 * to the registered OnclickItem and then closes the popup. Every constructor calls initView, so
 * both rows get this class as their listener once the base class is set up. A callback must be
 * registered through getOnclickItem before the user taps, because onClick calls it directly.
 */
package com.velvanex.cloudclassroom.widget;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.velvanex.cloudclassroom.R;

import razerdp.basepopup.BasePopupWindow;

/**
 * Description 发现点击发布popu
 **/

public class FindIssuetPopu extends BasePopupWindow implements View.OnClickListener {

    /**
     * Despite its name, this stores the callback that onClick uses.
     */
    public void getOnclickItem(OnclickItem onclickItem) {
        this.onclickItem = onclickItem;
    }

    public OnclickItem onclickItem;
    private LinearLayout mLlDynamic;
    private LinearLayout mLlQuiz;

    public FindIssuetPopu(Context context) {
        super(context);
        initView();
    }

    public FindIssuetPopu(Context context, boolean delayInit) {
        super(context, delayInit);
        initView();
    }

    public FindIssuetPopu(Context context, int width, int height) {
        super(context, width, height);
        initView();
    }

    private void initView() {
        mLlDynamic = findViewById(R.id.ll_dynamic);
        mLlQuiz = findViewById(R.id.ll_quiz);

        mLlDynamic.setOnClickListener(this);
        mLlQuiz.setOnClickListener(this);
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popu_show_find);
    }

    @Override
    public void onClick(View v) {
        // ll_dynamic reports 0 and ll_quiz reports 1; the callback runs before dismiss.
        switch (v.getId()) {
            case R.id.ll_dynamic:
                //跳转动态页面
                onclickItem.getOnclick(0);
                dismiss();
                break;
            case R.id.ll_quiz:
                //跳转问答页面
                onclickItem.getOnclick(1);
                dismiss();
                break;
            default:
                break;
        }
    }


//点击事件接口
    public interface OnclickItem {

        /**
         * Receives 0 for the dynamic row and 1 for the quiz row.
         */
        void getOnclick(int postion);

    }

}
