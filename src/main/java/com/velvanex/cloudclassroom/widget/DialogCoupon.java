/*
 * A bottom-sheet dialog that shows dialog_order_coupon and switches its FrameLayout between two
 * CouponCommtFragment instances. Clicks reach Onclick through DialogCoupon_ViewBinding and are
 * passed to selectSubject as tab 1 or tab 2. Each fragment is created and added the first time its
 * tab is chosen. After that it is only hidden and shown, so both fragments stay alive while the
 * dialog is in use.
 */
package com.velvanex.cloudclassroom.widget;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.velvanex.cloudclassroom.R;
import com.velvanex.cloudclassroom.ui.fragment.order.coupon.CouponCommtFragment;
import com.youyan.gear.base.BaseBottomSheetDialog;

/**
 * 描述：选择优惠券
 */
public class DialogCoupon extends BaseBottomSheetDialog {
    @BindView(R.id.fl)
    FrameLayout fl;

    /**
     * Supplied by the caller, and every transaction in selectSubject runs on it.
     */
    private FragmentManager fragmentManager;

    /**
     * Fragment for tab 1; stays null until that tab is chosen for the first time.
     */
    private CouponCommtFragment selectFragment;
    /**
     * Fragment for tab 2; stays null until that tab is chosen for the first time.
     */
    private CouponCommtFragment selectFragment2;

    /**
     * The fragment now on screen, hidden before another is shown; null before any selection.
     */
    private Fragment currentFragment;


    public DialogCoupon(@NonNull Context context, FragmentManager fragmentManager) {
        super(context);
        this.fragmentManager = fragmentManager;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.dialog_order_coupon;
    }


    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {

    }

    /**
     * Maps ll_select_out to tab 1 and ll_un_select_out to tab 2.
     */
    @OnClick({R.id.ll_select_out, R.id.ll_un_select_out, R.id.ll_ok})
    public void Onclick(View view) {
        switch (view.getId()) {
            case R.id.ll_select_out:
                selectSubject(1);
                break;
            case R.id.ll_un_select_out:
                selectSubject(2);
                break;
            case R.id.ll_ok:
                break;
        }
    }


    /**
     * Any position other than 1 or 2 changes nothing. Example: choosing 1, then 2, then 1 adds
     * fragment one, then hides it and adds fragment two, then hides two and shows the existing
     * fragment one again without adding it a second time.
     */
    public void selectSubject(int position) {

        if (position == 1) {
            if (currentFragment != null) {
                // commitAllowingStateLoss lets the switch run even after the host has saved its
                // state, but such a change may be lost on restore.
                fragmentManager.beginTransaction().hide(currentFragment).commitAllowingStateLoss();
            }
            if (selectFragment == null) {
                selectFragment = new CouponCommtFragment();
                fragmentManager.beginTransaction().add(R.id.fl, selectFragment).commitAllowingStateLoss();
            } else {
                fragmentManager.beginTransaction().show(selectFragment).commitAllowingStateLoss();
            }
            // Recorded so the next switch knows what to hide; choosing the same tab twice hides it
            // and then shows it again.
            currentFragment = selectFragment;

        } else if (position == 2) {
            if (currentFragment != null) {
                fragmentManager.beginTransaction().hide(currentFragment).commitAllowingStateLoss();
            }
            if (selectFragment2 == null) {
                selectFragment2 = new CouponCommtFragment();
                fragmentManager.beginTransaction().add(R.id.fl, selectFragment2).commitAllowingStateLoss();
            } else {
                fragmentManager.beginTransaction().show(selectFragment2).commitAllowingStateLoss();
            }
            currentFragment = selectFragment2;

        }

    }

}
