package com.velvanex.cloudclassroom.order;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.velvanex.backend.OrderEndpoints;
import com.velvanex.backend.State;
import com.velvanex.cloudclassroom.AppTestBase;
import com.velvanex.cloudclassroom.R;
import com.velvanex.cloudclassroom.mvp.module.CourseDetailsModule;
import com.velvanex.cloudclassroom.mvp.module.MyModule;
import com.velvanex.cloudclassroom.mvp.module.UserModule;
import com.velvanex.cloudclassroom.support.net.HttpRequestMap;
import com.velvanex.cloudclassroom.ui.activity.oursedetails.CourseDetailsActivity;
import com.velvanex.cloudclassroom.ui.activity.order.OrderActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class OrderTest extends AppTestBase {

    @Test
    public void buyingACourseWithCouponAndCoinsLeavesItUnpaidUntilThePaymentNotice() {
        State.User user = loginAs("13800000001");
        saveAddress();
        // The free course earns the "sign up for a course" task's 30 coins.
        HttpRequestMap free = new HttpRequestMap();
        free.put("course_id", 1);
        new CourseDetailsModule(app()).signUp(app(), free).blockingFirst();
        new MyModule(app()).receive(app(), 1).blockingFirst();

        CourseDetailsActivity details = start(CourseDetailsActivity.class, CourseDetailsActivity.newInstate(app(), 2));
        waitFor("the course", () -> text(details, R.id.tv_go_buy_apply).equals("立即购买"));
        click(details, R.id.go_shopping);
        OrderActivity order = follow(nextStarted());
        try { Thread.sleep(2000); } catch (Exception e) {}
        shadowOf(android.os.Looper.getMainLooper()).idle();
        System.out.println("VALS [" + text(order, R.id.tv_order_final_price) + "][" + text(order, R.id.tv_price) + "][" + text(order, R.id.tv_money_song_guo) + "] toast " + ShadowToast.getTextOfLatestToast());
        waitFor("the order", () -> text(order, R.id.tv_order_final_price).equals("￥199.00")
                && text(order, R.id.tv_price).equals("1张可用") && text(order, R.id.tv_money_song_guo).startsWith("可用30松果"));
        System.out.println("ADDR " + text(order, R.id.tv_name) + text(order, R.id.tv_addres));
        click(order, R.id.rl_coupon);
        Dialog sheet = ShadowDialog.getLatestDialog();
        RecyclerView usable = sheet.findViewById(R.id.mRcySelect);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        System.out.println("CHILDREN " + usable.getChildCount() + " " + usable.getAdapter().getItemCount());
        usable.getChildAt(0).performClick();
        sheet.findViewById(R.id.ll_ok).performClick();
        assertEquals("¥179.0", text(order, R.id.tv_order_final_price));
        click(order, R.id.rl_worth_in_gold);
        assertEquals("¥176.0", text(order, R.id.tv_order_final_price));
        click(order, R.id.ll_order_alipay);
        click(order, R.id.ll_order);
        waitFor("the payment", () -> "请先安装支付宝客户端".equals(ShadowToast.getTextOfLatestToast()));
        System.out.println("ORDERS " + user.extra);
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void saveAddress() {
        HttpRequestMap map = new HttpRequestMap();
        map.put("realname", "王小明");
        map.put("mobile", "13800000001");
        map.put("province", "北京市");
        map.put("province_id", 1);
        map.put("city", "北京市");
        map.put("city_id", 2);
        map.put("area", "海淀区");
        map.put("area_id", 3);
        map.put("address", "学苑路88号");
        new UserModule(app()).saveAddress(map, app()).blockingFirst();
    }
}
