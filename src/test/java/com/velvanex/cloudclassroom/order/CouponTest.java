/*
 * Covers the coupon centre reached from the Me tab: claiming offered coupons, exchanging codes
 * through an input dialog, server limits on claims and codes, and the coupon sheet hosted in a
 * DialogFragment. UI steps tap through OrderTest.tap and read results from toasts, dialogs and the
 * adapter data of the owned-coupons list, while the limits test chains module calls and reads the
 * refusal text with OrderTest.refusal.
 */
package com.velvanex.cloudclassroom.order;

import static com.velvanex.cloudclassroom.order.OrderTest.refusal;
import static com.velvanex.cloudclassroom.order.OrderTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velvanex.cloudclassroom.AppTestBase;
import com.velvanex.cloudclassroom.R;
import com.velvanex.cloudclassroom.mvp.module.MyModule;
import com.velvanex.cloudclassroom.ui.activity.app.MainActivity;
import com.velvanex.cloudclassroom.ui.activity.my.coupon.DiscountCouponActivity;
import com.velvanex.cloudclassroom.ui.activity.order.OrderListActivity;
import com.velvanex.cloudclassroom.ui.fragment.order.coupon.CouponCommtFragment;
import com.velvanex.cloudclassroom.widget.DialogCoupon;
import com.velvanex.cloudclassroom.widget.dialog.CouponDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Claiming, exchanging and using coupons. */
public class CouponTest extends AppTestBase {

    @Test
    public void claimAndExchangeCouponsFromTheMeTab() {
        loginAs("13800000011");
        MainActivity main = start(MainActivity.class);
        click(main, R.id.menu_me);
        click(main, R.id.ll_coupon);
        DiscountCouponActivity coupons = follow(nextStarted());
        RecyclerView offered = coupons.findViewById(R.id.mRcyHead);
        // The adapter of the owned coupons is kept so its data size can be checked without waiting
        // for rows to lay out.
        BaseQuickAdapter<?, ?> mine = (BaseQuickAdapter<?, ?>) ((RecyclerView) coupons.findViewById(R.id.mRcy)).getAdapter();
        waitFor("the offers", () -> offered.getAdapter().getItemCount() == 3);
        assertEquals("新人专享券", ((TextView) offered.getChildAt(0).findViewById(R.id.tv_use)).getText());
        // Claiming the first offer adds one owned coupon and flips its status label to claimed.
        tap(offered.getChildAt(0));
        waitFor("the claimed coupon", () -> mine.getData().size() == 1);
        assertEquals("领取成功", ShadowToast.getTextOfLatestToast());
        assertEquals("已领取", ((TextView) offered.getChildAt(0).findViewById(R.id.tv_status_type)).getText());
        // A second claim of the same offer is refused with a toast.
        tap(offered.getChildAt(0));
        assertEquals("您已经领过了优惠券", ShadowToast.getTextOfLatestToast());

        click(coupons, R.id.ll_import_data);
        Dialog input = ShadowDialog.getLatestDialog();
        // An empty code is refused before any request is made.
        tap(input.findViewById(R.id.tv_ok));
        assertEquals("请输入兑换码", ShadowToast.getTextOfLatestToast());
        ((EditText) input.findViewById(R.id.et_content)).setText("NOPE1");
        // An unknown code is refused by the server, so the toast arrives asynchronously and is
        // waited for.
        tap(input.findViewById(R.id.tv_ok));
        waitFor("the refusal", () -> "兑换码不存在".equals(ShadowToast.getTextOfLatestToast()));
        click(coupons, R.id.ll_import_data);
        Dialog again = ShadowDialog.getLatestDialog();
        ((EditText) again.findViewById(R.id.et_content)).setText(" kc2024 ");
        // The code is typed with spaces and in lower case and is still accepted; the next test
        // uses it as KC2024.
        tap(again.findViewById(R.id.tv_ok));
        // A successful exchange shows a CouponDialog naming the coupon gained.
        waitFor("the result", () -> ShadowDialog.getLatestDialog() instanceof CouponDialog);
        assertEquals("30元优惠券", ((TextView) inDialog(R.id.tv_content)).getText());
        waitFor("the exchanged coupon", () -> mine.getData().size() == 2);

        ((RecyclerView) coupons.findViewById(R.id.mRcy)).getChildAt(1).performClick();
        // Tapping the exchanged coupon starts a screen whose class name ends in LabelsActivity.
        assertTrue(nextStarted().getComponent().getClassName().endsWith("LabelsActivity"));
    }

    @Test
    public void aLimitedCouponRunsOutAndACodeServesEachUserOnce() {
        // Three users each claim coupon 3, which uses up its limited stock.
        for (int i = 1; i <= 3; i++) {
            loginAs("1380000002" + i);
            new MyModule(app()).receive(app(), 3).blockingFirst();
        }
        // flatMap sends the second exchange only after the first succeeds, so the refusal is for a
        // code this user already used.
        assertEquals("该兑换码已使用", refusal(new MyModule(app()).exchange(app(), "KC2024").flatMap(
                first -> new MyModule(app()).exchange(app(), "KC2024"))));
        loginAs("13800000024");
        // A fourth user finds coupon 3 gone, while coupon 4 does not exist at all.
        assertEquals("优惠券已被抢光了", refusal(new MyModule(app()).receive(app(), 3)));
        assertEquals("优惠券不存在", refusal(new MyModule(app()).receive(app(), 4)));
    }

    /** Shows DialogCoupon as a dialog fragment's dialog, so that its fragments go into its own container. */
    public static class Sheet extends DialogFragment {
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // The child fragment manager lets the dialog's pages be attached as children of this
            // fragment.
            return new DialogCoupon(requireContext(), getChildFragmentManager());
        }
    }

    @Test
    public void theDormantCouponSheetShowsItsListPages() {
        loginAs("13800000025");
        OrderListActivity host = start(OrderListActivity.class);
        Sheet sheet = new Sheet();
        sheet.show(host.getSupportFragmentManager(), "coupon");
        // show() commits asynchronously, so the dialog exists only after the wait.
        waitFor("the sheet", () -> sheet.getDialog() != null && sheet.getDialog().isShowing());
        tap(sheet.getDialog().findViewById(R.id.ll_select_out));
        // The page asks for the coupons of course 143, which the catalogue does not have.
        waitFor("the answer", () -> "课程不存在".equals(ShadowToast.getTextOfLatestToast()));
        // The other tab adds a second child fragment, a CouponCommtFragment, whose view is placed
        // inside the dialog's fl container.
        tap(sheet.getDialog().findViewById(R.id.ll_un_select_out));
        assertEquals(2, sheet.getChildFragmentManager().getFragments().size());
        assertTrue(sheet.getChildFragmentManager().getFragments().get(1) instanceof CouponCommtFragment);
        assertTrue(((ViewGroup) sheet.getDialog().findViewById(R.id.fl)).indexOfChild(
                sheet.getChildFragmentManager().getFragments().get(1).getView()) >= 0);
    }
}
