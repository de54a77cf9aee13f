package com.youyan.gear.base;

import android.content.Context;
import android.os.Bundle;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import butterknife.ButterKnife;

/**
 * A small replacement of the maker's private library (com.youyan.gear), written from the app's callers.
 * A bottom sheet: its layout is set and bound in the constructor; initView and initData run when it
 * is first shown, after the subclass has set its own fields.
 */
public abstract class BaseBottomSheetDialog extends BottomSheetDialog {

    public BaseBottomSheetDialog(Context context) {
        super(context);
        setContentView(getContentViewId());
        ButterKnife.bind(this);
    }

    protected abstract int getContentViewId();

    protected abstract void initView();

    protected abstract void initData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initData();
    }
}
