/*
 * Activity that shows a GridPasswordView and, half a second after initView runs, makes its input
 * take focus. It has no presenter and ignores errors.
 */
package com.velvanex.cloudclassroom.ui.activity.other;

import android.os.Handler;

import butterknife.BindView;

import com.jungly.gridpasswordview.GridPasswordView;
import com.velvanex.cloudclassroom.R;
import com.velvanex.cloudclassroom.base.BaseActivity;
import com.youyan.gear.base.mvp.MvpPresenter;

public class TextOne extends BaseActivity {
    @BindView(R.id.et_tx)
    GridPasswordView et_tx;

    @Override
    public void getError(Throwable throwable) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_text_one;
    }

    @Override
    protected MvpPresenter initPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        // The 500 ms task is posted on a Handler bound to the calling thread's looper, and et_tx
        // must still be bound when it runs.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                et_tx.forceInputViewGetFocus();
            }
        }, 500);
    }

    @Override
    protected void initData() {

    }
}
