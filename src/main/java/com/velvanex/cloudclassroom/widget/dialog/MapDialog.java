/*
 * Bottom-sheet dialog that reports the chosen map option through OnclickItem and closes: tv_baidu
 * sends 1, tv_gaode sends 2, and tv_cancel closes without notifying.
 */
package com.velvanex.cloudclassroom.widget.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import butterknife.OnClick;

import com.velvanex.cloudclassroom.R;
import com.youyan.gear.base.BaseBottomSheetDialog;

public class MapDialog extends BaseBottomSheetDialog {

    public interface OnclickItem {
        void Onclick(int index);
    }

    public OnclickItem onclickItem;

    /**
     * Must be called before tv_baidu or tv_gaode is tapped, because Onclick calls the listener
     * without a null check; tv_cancel works without a listener.
     */
    public void OnclickItem(OnclickItem onclickItem) {
        this.onclickItem = onclickItem;
    }

    public MapDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.dialog_map_select;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.tv_baidu, R.id.tv_gaode, R.id.tv_cancel})
    public void Onclick(View view) {
        switch (view.getId()) {
            case R.id.tv_baidu:
                onclickItem.Onclick(1);
                dismiss();
                break;
            case R.id.tv_gaode:
                onclickItem.Onclick(2);
                dismiss();
                break;
            case R.id.tv_cancel:
                dismiss();
                break;
        }
    }
}
