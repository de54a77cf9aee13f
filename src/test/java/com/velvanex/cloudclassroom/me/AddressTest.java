/*
 * Drives the shipping-address screens through their UI and checks each step against both the
 * screens and the backend user's stored JSON. A test logs in, then opens the address list or the
 * address form. It fills the form with fill and chooseArea and saves with save. It then reads the
 * list rows through shown and reopens a row with edit. chooseArea first waits for the form's
 * region list to load, then opens the picker dialog and taps one row per level. save counts as
 * done once the form finishes, so a rejected save leaves the form open for the next try.
 */
package com.velvanex.cloudclassroom.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.velvanex.backend.State;
import com.velvanex.cloudclassroom.AppTestBase;
import com.velvanex.cloudclassroom.R;
import com.velvanex.cloudclassroom.support.address.AddressSelector;
import com.velvanex.cloudclassroom.ui.activity.my.address.AddressActivity;
import com.velvanex.cloudclassroom.ui.activity.my.address.NewAddressActivity;
import com.velvanex.cloudclassroom.ui.activity.my.set.MysetActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.List;

/** The shipping addresses, with the area picker and one default address. */
public class AddressTest extends AppTestBase {

    /** Picks the province, city and area in the picker that the area field opens. */
    private static void chooseArea(NewAddressActivity form, String... names) throws Exception {
        // The private list is read by reflection only to know when the regions have loaded;
        // opening the picker before that would show no rows to tap.
        Field regions = NewAddressActivity.class.getDeclaredField("cities1");
        regions.setAccessible(true);
        waitFor("the region list", () -> {
            try {
                return !((List<?>) regions.get(form)).isEmpty();
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        });
        click(form, R.id.tv_edit_consignee_address_area);
        AddressSelector selector = inDialog(R.id.as);
        // The picker's third child is taken as its entry list; each tap replaces its rows with the
        // next level, so rows are looked up again per name.
        RecyclerView entries = (RecyclerView) selector.getChildAt(2);
        for (String name : names) {
            // Waiting per name covers the reload after the previous tap; the row is found again
            // for the click because the view from the wait is not kept.
            waitFor(name, () -> row(entries, name) != null);
            row(entries, name).performClick();
        }
    }

    /**
     * Returns the first attached child whose text equals the name, or null so that waitFor keeps
     * polling.
     */
    private static View row(RecyclerView entries, String name) {
        for (int i = 0; i < entries.getChildCount(); i++) {
            // Every row view is cast to TextView, so a row of any other view type fails here.
            if (name.equals(((TextView) entries.getChildAt(i)).getText().toString())) {
                return entries.getChildAt(i);
            }
        }
        return null;
    }

    private static NewAddressActivity newForm(AddressActivity list) {
        click(list, R.id.ll_creat_new_address);
        return follow(nextStarted());
    }

    private static void fill(NewAddressActivity form, String name, String mobile, String details) {
        type(form, R.id.et_edit_consignee_address_name, name);
        type(form, R.id.et_edit_consignee_address_mobile, mobile);
        type(form, R.id.et_edit_consignee_address_more, details);
    }

    private static void save(NewAddressActivity form) {
        MeTest.clickTitleItem(form, "保存");
        // A save that fails validation leaves the form open, so this wait times out rather than
        // passing quietly.
        waitFor("the save", form::isFinishing);
    }

    private static String shown(RecyclerView list, int position, int id) {
        TextView view = list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
        // A hidden view reads as "", so an empty result means the label is not shown.
        return view.getVisibility() == View.VISIBLE ? view.getText().toString() : "";
    }

    private static NewAddressActivity edit(RecyclerView rows, int position, String name) {
        rows.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.ll_edit).performClick();
        NewAddressActivity form = follow(nextStarted());
        // The edit form fills its fields after it starts; waiting for the saved name keeps later
        // typing from being overwritten by that load.
        waitFor("the saved address", () -> name.equals(((TextView) form.findViewById(R.id.et_edit_consignee_address_name)).getText().toString()));
        return form;
    }

    @Test
    public void addressesAreAddedEditedAndDeletedKeepingOneDefault() throws Exception {
        // The returned backend user holds the stored addresses in its extra JSON.
        State.User user = loginAs("13600000001");
        MysetActivity set = start(MysetActivity.class);
        click(set, R.id.ll_shipping_address);
        AddressActivity list = follow(nextStarted());

        NewAddressActivity form = newForm(list);
        fill(form, "张三", "13600000011", "学院路1号");
        chooseArea(form, "北京市", "北京市", "海淀区");
        assertEquals("北京市 北京市 海淀区", ((TextView) form.findViewById(R.id.tv_edit_consignee_address_area)).getText().toString());
        save(form);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());

        form = newForm(list);
        fill(form, "李四", "13600000012", "世纪大道2号");
        chooseArea(form, "上海市", "上海市", "浦东新区");
        ((Switch) form.findViewById(R.id.sw_edit_consignee_default)).setChecked(true);
        save(form);
        // The array is read once and checked again after the edit and the delete, so those checks
        // rely on the backend changing this same array.
        JsonArray saved = user.extra.getAsJsonArray("addresses");
        assertEquals(2, saved.size());
        assertEquals(0, saved.get(0).getAsJsonObject().get("isdefault").getAsInt());
        assertEquals(1, saved.get(1).getAsJsonObject().get("isdefault").getAsInt());

        RecyclerView rows = list.findViewById(R.id.mRcy);
        waitFor("both addresses", () -> rows.getAdapter().getItemCount() == 2);
        assertEquals("", shown(rows, 0, R.id.tv_default));
        // List details join province, city, area and street with no spaces, while the form's area
        // field at the top separates them with spaces.
        assertEquals("上海市上海市浦东新区世纪大道2号", shown(rows, 1, R.id.tv_details));
        assertFalse(shown(rows, 1, R.id.tv_default).isEmpty());

        NewAddressActivity first = edit(rows, 0, "张三");
        type(first, R.id.et_edit_consignee_address_more, "学院路9号");
        save(first);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("学院路9号", saved.get(0).getAsJsonObject().get("address").getAsString());
        // Only the street was edited, so the area id from the first pick is kept.
        assertEquals(110108, saved.get(0).getAsJsonObject().get("area_id").getAsLong());

        NewAddressActivity second = edit(rows, 1, "李四");
        click(second, R.id.ll_edit_consignee_address_delete);
        waitFor("the delete", second::isFinishing);
        // Deleting the default address leaves one, and that one becomes the default.
        assertEquals(1, saved.size());
        JsonObject left = saved.get(0).getAsJsonObject();
        assertEquals("张三", left.get("realname").getAsString());
        assertEquals(1, left.get("isdefault").getAsInt());
        waitFor("one address left", () -> rows.getAdapter().getItemCount() == 1);
    }

    @Test
    public void formRefusesEmptyOrMalformedFieldsOneAtATime() throws Exception {
        State.User user = loginAs("13600000002");
        NewAddressActivity form = start(NewAddressActivity.class, NewAddressActivity.newInState(app(), "", 2));
        // Each row holds name, mobile, details and the expected toast; each row fixes one more
        // field, which shows the checks run in that order.
        String[][] steps = {
                {"", "", "", "请输入收货人姓名"},
                {"王五", "", "", "请输入手机号码"},
                {"王五", "12345", "", "手机号码格式不正确"},
                {"王五", "13600000013", "", "请选择所在地区"}};
        for (String[] step : steps) {
            fill(form, step[0], step[1], step[2]);
            MeTest.clickTitleItem(form, "保存");
            assertEquals(step[3], ShadowToast.getTextOfLatestToast());
        }
        chooseArea(form, "广东省", "深圳市", "南山区");
        MeTest.clickTitleItem(form, "保存");
        // With the area chosen, the details field is the next check.
        assertEquals("请输入详细地址", ShadowToast.getTextOfLatestToast());
        // A new province alone, the picker then closed: the area must be picked again.
        chooseArea(form, "北京市");
        // Closing the picker after a province alone clears the earlier area, so the next save is
        // refused for the area again.
        ShadowDialog.getLatestDialog().dismiss();
        fill(form, "王五", "13600000013", "科技园1号");
        MeTest.clickTitleItem(form, "保存");
        assertEquals("请选择所在地区", ShadowToast.getTextOfLatestToast());
        // A refused save neither closes the form nor stores any address.
        assertFalse(form.isFinishing() || user.extra.has("addresses"));
    }
}
