/*
 * Drives checkout and the order backend through the app's own modules and activities, then reads
 * the backend's per-user state to check what each step stored. Prices are checked on screen after
 * each choice and again in the stored order. Ownership and coins change only once
 * OrderEndpoints.markPaid is called. The static helpers at the end build request maps and read the
 * newest stored order. RedeemCodeTest also imports refusal.
 */
package com.velvanex.cloudclassroom.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.velvanex.backend.OrderEndpoints;
import com.velvanex.backend.State;
import com.velvanex.cloudclassroom.AppTestBase;
import com.velvanex.cloudclassroom.R;
import com.velvanex.cloudclassroom.mvp.module.CourseDetailsModule;
import com.velvanex.cloudclassroom.mvp.module.MyModule;
import com.velvanex.cloudclassroom.mvp.module.OrderModule;
import com.velvanex.cloudclassroom.mvp.module.UserModule;
import com.velvanex.cloudclassroom.support.net.HttpRequestMap;
import com.velvanex.cloudclassroom.ui.activity.app.MainActivity;
import com.velvanex.cloudclassroom.ui.activity.order.OrderActivity;
import com.velvanex.cloudclassroom.ui.activity.order.OrderListActivity;
import com.velvanex.cloudclassroom.ui.activity.order.OrderListActivityNew;
import com.velvanex.cloudclassroom.ui.activity.oursedetails.CourseDetailsActivity;
import com.velvanex.cloudclassroom.wxapi.WXPayEntryActivity;
import com.youyan.net.model.HttpResponse;

import io.reactivex.Observable;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Checking out and paying, and my orders. */
public class OrderTest extends AppTestBase {

    /**
     * Coin and price arithmetic traced: the balance starts at 37, and 199.00 minus the usable
     * coupon gives 179.0. The 37 coins would allow 3.7 yuan, but only 30 are spent for 3.0, giving
     * 176.0. The balance still reads 37 until the payment notice, after which it is 37 − 30 + 50 =
     * 57.
     */
    @Test
    public void aCourseBoughtWithCouponAndCoinsStaysUnpaidUntilThePaymentNotice() {
        State.User user = loginAs("13800000001");
        saveAddress("13800000001");
        // The free course and the sign-in earn 30 + 5 + 2 coins; coupon 2 needs an order of 299.
        new CourseDetailsModule(app()).signUp(app(), courseMap(1)).blockingFirst();
        new MyModule(app()).signIn(app()).blockingFirst();
        // Both coupons are claimed, but only one fits a 199.00 order, which is why the sheet later
        // counts one unusable coupon.
        new MyModule(app()).receive(app(), 1).blockingFirst();
        new MyModule(app()).receive(app(), 2).blockingFirst();

        CourseDetailsActivity details = start(CourseDetailsActivity.class, CourseDetailsActivity.newInstate(app(), 2));
        waitFor("the course", () -> text(details, R.id.tv_title).equals("管综数学系统强化班"));
        assertEquals("立即购买", text(details, R.id.tv_go_buy_apply));
        click(details, R.id.go_shopping);
        // follow is handed the intent that the buy tap started, giving the running OrderActivity.
        OrderActivity order = follow(nextStarted());
        // Before any choice the prices use the full-width ￥ and two decimals, while after a coupon
        // or coins they show ¥ with one decimal, so both forms are pinned as they stand.
        waitFor("the order page", () -> text(order, R.id.tv_order_final_price).equals("￥199.00")
                && text(order, R.id.tv_price).equals("1张可用") && text(order, R.id.tv_money_song_guo).equals("可用37松果,可抵扣:3.7元")
                && text(order, R.id.tv_name).equals("王小明"));
        click(order, R.id.rl_coupon);
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertEquals("不可用优惠券(1)", ((TextView) sheet.findViewById(R.id.tv_un_select)).getText().toString());
        // tap is used here instead of click because the sheet is a dialog outside the activity's
        // views. tap also idles the main looper so the row and OK handlers run before the price is
        // read.
        tap(((RecyclerView) sheet.findViewById(R.id.mRcySelect)).getChildAt(0));
        tap(sheet.findViewById(R.id.ll_ok));
        assertEquals("¥179.0", text(order, R.id.tv_order_final_price));
        // Coins go in tens: 30 of the 37 are used, 3 yuan off.
        click(order, R.id.rl_worth_in_gold);
        assertEquals("¥176.0", text(order, R.id.tv_order_final_price));
        assertEquals("可用37松果抵扣:3.0元\n已抵扣松果:30", text(order, R.id.tv_money_song_guo));
        click(order, R.id.ll_order_alipay);
        // ll_order_alipay picks the wallet payment before ll_order submits the order.
        click(order, R.id.ll_order);

        // No wallet app is installed: nothing is paid and the order waits.
        waitFor("the payment", () -> "请先安装支付宝客户端".equals(ShadowToast.getTextOfLatestToast()));
        // The screen stays open and the stored order is unpaid at the chosen 176.00. The course
        // isn't owned yet and the balance is untouched, so coins are only taken at payment.
        assertFalse(order.isFinishing());
        JsonObject waiting = lastOrder(user);
        assertEquals(0, waiting.get("pay_status").getAsInt());
        assertEquals("176.00", waiting.get("pay_price").getAsString());
        assertFalse(OrderEndpoints.owns(user, "course", 2));
        assertEquals(37, user.extra.get("coins").getAsInt());

        OrderEndpoints.markPaid(server.state(), waiting.get("id").getAsInt());
        assertTrue(OrderEndpoints.owns(user, "course", 2));
        // 30 coins are spent; the first paid purchase earns its task's 50.
        assertEquals(57, user.extra.get("coins").getAsInt());
        // The coupon now carries the paid order's id, tying its use to that order.
        assertEquals(waiting.get("id").getAsInt(), user.extra.getAsJsonArray("coupons").get(0).getAsJsonObject().get("order_id").getAsInt());

        MainActivity main = start(MainActivity.class);
        click(main, R.id.menu_me);
        click(main, R.id.ll_my_order);
        OrderListActivityNew orders = follow(nextStarted());
        RecyclerView list = orders.findViewById(R.id.mRcy);
        // The list holds the paid course and the earlier free sign-up. Row 0 is the later
        // purchase, and the free one is priced as free.
        waitFor("the paid orders", () -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == 2);
        assertEquals("管综数学系统强化班", rowText(list, 0, R.id.tv_title));
        assertEquals("¥176.00", rowText(list, 0, R.id.tc_price));
        assertEquals("免费", rowText(list, 1, R.id.tc_price));
    }

    /**
     * A course order without a saved address is stopped before anything is stored. A mock order
     * goes on to payment with no address saved.
     */
    @Test
    public void aMockGoesToWeChatWhileACourseNeedsAnAddress() {
        State.User user = loginAs("13800000002");
        OrderActivity course = start(OrderActivity.class, OrderActivity.newInState(app(), 3, 1));
        waitFor("the order page", () -> text(course, R.id.tv_order_final_price).equals("￥99.00"));
        // This user has saved no address, so the empty-address row is shown and ordering stops at
        // the toast.
        assertEquals(View.VISIBLE, course.findViewById(R.id.rl_no_data).getVisibility());
        click(course, R.id.ll_order);
        assertEquals("请填写收货地址", ShadowToast.getTextOfLatestToast());
        // No orders key exists at all for the user after the refused tap.
        assertFalse(user.extra.has("orders"));

        // The free course earns 30 coins: 3 yuan off the mock's 29.90.
        new CourseDetailsModule(app()).signUp(app(), courseMap(1)).blockingFirst();
        OrderActivity mock = start(OrderActivity.class, OrderActivity.newInState(app(), 2, 2));
        waitFor("the mock", () -> text(mock, R.id.tv_price_mock).equals("￥29.90") && text(mock, R.id.tv_price).equals("无可用")
                && text(mock, R.id.tv_money_song_guo).equals("可用30松果,可抵扣:3.0元"));
        click(mock, R.id.rl_worth_in_gold);
        // 29.90 − 3.0 gives 26.9 on screen and 26.90 in the stored order.
        assertEquals("¥26.9", text(mock, R.id.tv_order_final_price));
        click(mock, R.id.ll_order);
        waitFor("the payment", () -> "请先安装微信客户端".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("mock", lastOrder(user).get("kind").getAsString());
        assertEquals("26.90", lastOrder(user).get("pay_price").getAsString());

        // A result that does not come from WeChat reports nothing to the order screen.
        WXPayEntryActivity entry = start(WXPayEntryActivity.class);
        assertTrue(entry.isFinishing());
        assertFalse(mock.isFinishing());
        assertEquals(0, lastOrder(user).get("pay_status").getAsInt());

        OrderListActivity dormant = start(OrderListActivity.class);
        // The older list screen is only checked for its title, read from the first child of the
        // title bar.
        assertEquals("订单记录", ((TextView) ((ViewGroup) dormant.findViewById(R.id.title_bar)).getChildAt(0)).getText());
    }

    /**
     * One request map gains a field after each refusal, so every rule is reached only once the one
     * before it passes: pay type, then coupon, then coins.
     */
    @Test
    public void theBackendPricesOrdersAndRefusesWhatTheRulesForbid() {
        State.User user = loginAs("13800000003");
        saveAddress("13800000003");
        new MyModule(app()).receive(app(), 2).blockingFirst();
        HttpRequestMap order = courseMap(2);
        order.put("address_id", 1);
        assertEquals("请选择支付方式", refusal(new OrderModule(app()).getToPay(order, app())));
        order.put("pay_type", 2);
        order.put("coupon_id", 1);
        // This user claimed coupon 2 only, so coupon 1 is refused.
        assertEquals("优惠券不可用", refusal(new OrderModule(app()).getToPay(order, app())));
        order.remove("coupon_id");
        order.put("use_coins", 10);
        // No coins were earned, so asking for 10 exceeds the balance, while 0 is then accepted.
        assertEquals("松果余额不足", refusal(new OrderModule(app()).getToPay(order, app())));
        order.put("use_coins", 0);
        new OrderModule(app()).getToPay(order, app()).blockingFirst();
        JsonObject first = lastOrder(user);
        // first is not fetched again, so the pay_status check relies on the backend changing that
        // same JsonObject in place when the second order replaces it.
        new OrderModule(app()).getToPay(order, app()).blockingFirst();
        // A new payment order for the same course replaces the one still waiting.
        assertEquals(2, first.get("pay_status").getAsInt());
        OrderEndpoints.markPaid(server.state(), lastOrder(user).get("id").getAsInt());
        // With no coupon or coins the paid price is the full 199.00.
        assertEquals("199.00", lastOrder(user).get("pay_price").getAsString());
        assertEquals("您已拥有该课程", refusal(new OrderModule(app()).getReserve(courseMap(2), app())));
        // Course 1 is free, so a payment order for it is refused instead of priced at zero.
        assertEquals("免费内容无需支付，请直接报名", refusal(new OrderModule(app()).getToPay(courseMap(1), app())));
    }

    /** The message of a refused call: a status other than 1, unwrapped or not. */
    static String refusal(Observable<?> call) {
        // An Observable that unwraps replies fails with the backend's message, which the catch
        // returns. One that emits the raw HttpResponse yields getMsg(). AssertionError is an
        // Error, not a RuntimeException, so an accepted call escapes the catch and fails the test.
        try {
            Object answer = call.blockingFirst();
            if (answer instanceof HttpResponse) {
                return ((HttpResponse<?>) answer).getMsg();
            }
            throw new AssertionError("accepted");
        } catch (RuntimeException e) {
            return e.getMessage();
        }
    }

    /**
     * The last element is read as the newest order. This fails when the user has no orders key or
     * the array is empty.
     */
    private static JsonObject lastOrder(State.User user) {
        JsonArray orders = user.extra.getAsJsonArray("orders");
        return orders.get(orders.size() - 1).getAsJsonObject();
    }

    private static HttpRequestMap courseMap(int courseId) {
        HttpRequestMap map = new HttpRequestMap();
        map.put("course_id", courseId);
        return map;
    }

    /**
     * The realname is the name the order page is expected to show, and the mobile is the logged-in
     * user's own.
     */
    public static void saveAddress(String mobile) {
        HttpRequestMap map = new HttpRequestMap();
        map.put("realname", "王小明");
        map.put("mobile", mobile);
        map.put("province", "北京市");
        map.put("province_id", 1);
        map.put("city", "北京市");
        map.put("city_id", 2);
        map.put("area", "海淀区");
        map.put("area_id", 3);
        map.put("address", "学苑路88号");
        new UserModule(app()).saveAddress(map, app()).blockingFirst();
    }

    /**
     * Idling the main looper runs what the click posted, such as a dialog's row and OK handlers.
     */
    static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * getChildAt counts laid-out child views, so row is the on-screen position, not an adapter
     * position.
     */
    private static String rowText(RecyclerView list, int row, int id) {
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }
}
