/*
 * Tests of the invite feature against the test backend. They cover the poster pager and its QR
 * code, the share popup, the ShareActivity web page whose WebViewClient intercepts a custom
 * scheme, and the invite records. Each QR code is decoded with ZXing and compared with the seed's
 * register_url plus the code WalletEndpoints.inviteCode gives the user. The records test builds a
 * chain of three users, each paying for a mock exam through OrderModule and marked paid on the
 * server. Every loginAs replaces the stored token, so a test that acts as several users must
 * restore the viewer's token before opening screens.
 */
package com.velvanex.cloudclassroom.invite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.velvanex.backend.OrderEndpoints;
import com.velvanex.backend.State;
import com.velvanex.backend.WalletEndpoints;
import com.velvanex.cloudclassroom.AppTestBase;
import com.velvanex.cloudclassroom.R;
import com.velvanex.cloudclassroom.adapter.CommSatAdapter;
import com.velvanex.cloudclassroom.mvp.module.OrderModule;
import com.velvanex.cloudclassroom.support.net.HttpRequestMap;
import com.velvanex.cloudclassroom.ui.activity.my.invite.InviteActivity;
import com.velvanex.cloudclassroom.ui.activity.my.invite.InviteRecordActivity;
import com.velvanex.cloudclassroom.ui.activity.my.invite.ShareActivity;
import com.velvanex.cloudclassroom.ui.activity.my.wallet.WalletActivity;
import com.velvanex.cloudclassroom.utils.SpUtils;
import com.velvanex.cloudclassroom.utils.WkPathUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** The invite posters, sharing them, the invite page and the invite records. */
public class InviteTest extends AppTestBase {

    /**
     * The pager's adapter is null until the poster data arrives, so the wait checks for null
     * before counting the two posters.
     */
    private static InviteActivity invite() {
        InviteActivity invite = start(InviteActivity.class);
        ViewPager posters = invite.findViewById(R.id.vp);
        waitFor("the posters", () -> posters.getAdapter() != null && posters.getAdapter().getCount() == 2);
        return invite;
    }

    /**
     * The popup is the latest one Robolectric recorded, and it must still be showing when read.
     */
    private static PopupWindow sharePopup() {
        PopupWindow popup = shadowOf(app()).getLatestPopupWindow();
        assertTrue(popup != null && popup.isShowing());
        return popup;
    }

    /** The text a QR code image holds, read as a phone's camera would. */
    private static String scan(ImageView code) throws Exception {
        // The code image is taken to be a BitmapDrawable.
        Bitmap bitmap = ((BitmapDrawable) code.getDrawable()).getBitmap();
        // getPixels fills the array row by row in ARGB, with the width as the stride, which is the
        // layout RGBLuminanceSource reads.
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        RGBLuminanceSource source = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
        // HybridBinarizer turns luminance into black and white for the reader. decode throws when
        // no code is found, which fails the test.
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
    }

    @Test
    public void posterCodeCarriesTheInviteCodeAndIsSharedFromThePopup() throws Exception {
        State.User user = loginAs("13400000001");
        InviteActivity invite = invite();
        ViewPager posters = invite.findViewById(R.id.vp);
        // The pager opens on the second poster, index 1, and that poster's view is the one
        // checked.
        assertEquals(1, posters.getCurrentItem());
        View poster = ((CommSatAdapter) posters.getAdapter()).getItem(1).getView();
        assertEquals(user.nickname, text(poster, R.id.tv_name));
        ImageView code = poster.findViewById(R.id.iv_qR_code);
        waitFor("the QR code", () -> code.getDrawable() != null);
        // The expected text is register_url, then "?invite_code=", then the user's invite code.
        // The popup's code below must hold the same text.
        String link = server.state().seed.getAsJsonObject("invite_rule").get("register_url").getAsString()
                + "?invite_code=" + WalletEndpoints.inviteCode(user);
        assertEquals(link, scan(code));

        click(invite, R.id.tv_submit);
        View menu = sharePopup().getContentView();
        waitFor("the popup's QR code", () -> ((ImageView) menu.findViewById(R.id.iv_qR_code)).getDrawable() != null);
        assertEquals(link, scan(menu.findViewById(R.id.iv_qR_code)));
        menu.findViewById(R.id.ll_wechat).performClick();
        // Sharing to ll_wechat must first write share.png into the image cache. A non-empty file
        // shows the poster was rendered to disk.
        assertTrue(new File(WkPathUtils.getImageCacheDir(), "share.png").length() > 0);
    }

    @Test
    public void invitePageLinksOpenTheShareMenuOrTheRecords() {
        loginAs("13400000002");
        InviteActivity invite = invite();
        click(invite, R.id.rl_select);
        ShareActivity page = follow(nextStarted());
        WebView web = page.findViewById(R.id.web);
        // rl_select opens ShareActivity, which loads the invite page into its WebView.
        assertEquals("https://www.edu-portal.example/m/invite/index.html", shadowOf(web).getLastLoadedUrl());

        // URLs in the custom scheme are consumed (true). With invite=0 the share popup opens with
        // its save-code option, and with invite=1 the records screen starts.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "wangkeh5://share?invite=0"));
        assertTrue(sharePopup().getContentView().findViewById(R.id.ll_save_code).isShown());
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "wangkeh5://share?invite=1"));
        assertEquals(InviteRecordActivity.class.getName(), nextStarted().getComponent().getClassName());
        // An ordinary page link is not intercepted and loads in the same WebView.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://www.edu-portal.example/m/invite/rule.html");
        assertEquals("https://www.edu-portal.example/m/invite/rule.html", shadowOf(web).getLastLoadedUrl());
    }

    /** Pays for the mock exam 2 (29.90) as the signed-in user, as the payment provider would confirm it. */
    private static void buyMock(State.User buyer) {
        HttpRequestMap order = new HttpRequestMap();
        order.put("mock_id", 2);
        order.put("pay_type", 1);
        new OrderModule(app()).getToPay(order, app()).blockingFirst();
        // Each buyer places one order, so their first order in extra "orders" is this one. Marking
        // it paid on the server stands in for the payment callback.
        OrderEndpoints.markPaid(server.state(), buyer.extra.getAsJsonArray("orders").get(0).getAsJsonObject().get("id").getAsInt());
    }

    @Test
    public void recordsListInviteesByLevelWithTheCommissionsOfTheirOrders() {
        State.User inviter = loginAs("13400000010");
        String inviterToken = SpUtils.getToken(app());
        State.User friend = loginAs("13400000011");
        // The friend binds to the inviter's code and the friend of the friend binds to the
        // friend's code. This gives the inviter a first-level invitee and a second-level invitee.
        WalletEndpoints.bindInviter(server.state(), friend, WalletEndpoints.inviteCode(inviter));
        buyMock(friend);
        State.User friendOfFriend = loginAs("13400000012");
        WalletEndpoints.bindInviter(server.state(), friendOfFriend, WalletEndpoints.inviteCode(friend));
        buyMock(friendOfFriend);
        // loginAs left the last buyer signed in. Restoring the inviter's saved token makes the
        // records belong to the inviter.
        SpUtils.setParam(app(), "token", inviterToken);

        InviteActivity invite = invite();
        click(invite, R.id.tv_record);
        InviteRecordActivity records = follow(nextStarted());
        View screen = records.getWindow().getDecorView();
        // 10% of 29.90 from the friend's order, 5% from the order of the friend's friend.
        waitFor("the earnings", () -> text(screen, R.id.tv_money).equals("4.48"));
        // The month's summary counts only the one direct invitee and the 2.99 from them.
        waitFor("the month's invitees", () -> text(screen, R.id.tv_increase).equals("共1条记录,累计收入2.99元"));

        RecyclerView firstLevel = screen.findViewById(R.id.mRcy);
        waitFor("the first level", () -> firstLevel.findViewHolderForAdapterPosition(0) != null);
        // The first-level row shows the friend's spend of 29.90 and the 2.99 the inviter earned
        // from it.
        View row = firstLevel.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(friend.nickname, text(row, R.id.tv_name));
        assertEquals("29.90", text(row, R.id.tv_consumption));
        assertEquals("2.99", text(row, R.id.tv_add_money));

        RecyclerView secondLevel = screen.findViewById(R.id.mRcyList);
        waitFor("the second level", () -> secondLevel.findViewHolderForAdapterPosition(1) != null);
        // The second-level list shows the friend first, then the friend's invitee, whose order
        // earned the inviter 1.49.
        assertEquals(friend.nickname, text(secondLevel.findViewHolderForAdapterPosition(0).itemView, R.id.tv_name));
        View child = secondLevel.findViewHolderForAdapterPosition(1).itemView;
        assertEquals(friendOfFriend.nickname, text(child, R.id.tv_name));
        assertEquals("1.49", text(child, R.id.tv_add_money));

        click(records, R.id.rl_withdraw);
        assertEquals(WalletActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void continuingToInviteWithoutThePosterDataIsRefused() {
        loginAs("13400000020");
        // The records screen is started with null poster data, so its continue-inviting action has
        // nothing to show and answers with a toast.
        InviteRecordActivity records = start(InviteRecordActivity.class, InviteRecordActivity.newInstate(app(), null));
        click(records, R.id.ll_continue_to_invite);
        assertEquals("空数据", ShadowToast.getTextOfLatestToast());
    }
}
