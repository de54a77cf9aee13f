/*
 * Walks the redeem screen from the Me tab through blank, unknown and valid codes, then opens the
 * records list. A second user then tries the same code through MyModule.doExchangeCode, without a
 * screen, and is refused.
 */
package com.velvanex.cloudclassroom.order;

import static com.velvanex.cloudclassroom.order.OrderTest.refusal;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velvanex.backend.OrderEndpoints;
import com.velvanex.backend.State;
import com.velvanex.cloudclassroom.AppTestBase;
import com.velvanex.cloudclassroom.R;
import com.velvanex.cloudclassroom.mvp.module.MyModule;
import com.velvanex.cloudclassroom.support.net.HttpRequestMap;
import com.velvanex.cloudclassroom.ui.activity.app.MainActivity;
import com.velvanex.cloudclassroom.ui.activity.my.redeem_code.RedeemCodeActivity;
import com.velvanex.cloudclassroom.ui.activity.my.redeem_code.RedeemCodeListActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Redeeming a course code and seeing the records. */
public class RedeemCodeTest extends AppTestBase {

    /**
     * The code is typed in lowercase yet the record shows XUEXI0001, and the second user's
     * uppercase request is refused as used, so codes are matched regardless of case.
     */
    @Test
    public void aCodeEnrolsOnceAndShowsInTheRecords() {
        State.User user = loginAs("13800000031");
        MainActivity main = start(MainActivity.class);
        click(main, R.id.menu_me);
        click(main, R.id.ll_redeem_code);
        RedeemCodeActivity redeem = follow(nextStarted());
        // A single space leaves the button enabled, yet the tap is refused as empty, so the code
        // is checked after trimming.
        type(redeem, R.id.conversion, " ");
        assertTrue(redeem.findViewById(R.id.ll_exchange).isEnabled());
        click(redeem, R.id.ll_exchange);
        assertEquals("兑换码不能为空", ShadowToast.getTextOfLatestToast());
        type(redeem, R.id.conversion, "XUEXI9999");
        click(redeem, R.id.ll_exchange);
        waitFor("the refusal", () -> "兑换码不存在".equals(ShadowToast.getTextOfLatestToast()));
        type(redeem, R.id.conversion, "xuexi0001");
        click(redeem, R.id.ll_exchange);
        // A valid code enrols at once: it opens the apply screen for course 2, and the backend
        // records ownership.
        Intent apply = nextStarted();
        assertTrue(apply.getComponent().getClassName().endsWith("ApplyActivity"));
        assertEquals(2, apply.getIntExtra("id", 0));
        assertEquals("兑换成功", ShadowToast.getTextOfLatestToast());
        assertTrue(OrderEndpoints.owns(user, "course", 2));

        click(redeem, R.id.redeem_code_list);
        RedeemCodeListActivity records = follow(nextStarted());
        RecyclerView list = records.findViewById(R.id.mRcy);
        // The wait also requires tv_redeem_code, so a bound row without that view doesn't satisfy
        // it.
        waitFor("the record", () -> list.getChildCount() == 1 && list.getChildAt(0).findViewById(R.id.tv_redeem_code) != null);
        View row = list.getChildAt(0);
        assertEquals("兑换码: XUEXI0001", ((TextView) row.findViewById(R.id.tv_redeem_code)).getText());
        assertEquals("兑换课程: 管综数学系统强化班", ((TextView) row.findViewById(R.id.tv_change_course)).getText());
        // The row's link opens the redeemed course by course_id 2.
        row.findViewById(R.id.llGoCourse).performClick();
        assertEquals(2, nextStarted().getIntExtra("course_id", 0));

        // The code is spent: another user gets the refusal.
        loginAs("13800000032");
        assertEquals("兑换码已被使用", refusal(new MyModule(app()).doExchangeCode(app(), code("XUEXI0001"))));
    }

    private static HttpRequestMap code(String code) {
        HttpRequestMap map = new HttpRequestMap();
        map.put("code", code);
        return map;
    }
}
