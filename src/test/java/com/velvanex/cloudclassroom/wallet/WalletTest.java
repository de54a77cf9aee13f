/*
 * Drives the wallet screens and the MyModule wallet calls against the in-process backend.
 * Commissions reach a user's wallet when an invited account buys courses and each order is marked
 * paid. The payment password is set only after an SMS code check, and withdrawals need a bound
 * card. The helpers at the bottom build this server state directly through the app's modules, so
 * each UI test begins past the steps it does not exercise. The backend refuses a withdrawal made
 * before verifyOldPwd, and the loop below checks the password before every withdrawal.
 */
package com.velvanex.cloudclassroom.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonArray;
import com.velvanex.backend.OrderEndpoints;
import com.velvanex.backend.State;
import com.velvanex.backend.WalletEndpoints;
import com.velvanex.cloudclassroom.AppTestBase;
import com.velvanex.cloudclassroom.R;
import com.velvanex.cloudclassroom.mvp.module.MyModule;
import com.velvanex.cloudclassroom.mvp.module.OrderModule;
import com.velvanex.cloudclassroom.order.OrderTest;
import com.velvanex.cloudclassroom.mvp.module.UserModule;
import com.velvanex.cloudclassroom.support.net.HttpRequestMap;
import com.velvanex.cloudclassroom.ui.activity.app.MainActivity;
import com.velvanex.cloudclassroom.ui.activity.my.wallet.WalletActivity;
import com.velvanex.cloudclassroom.ui.activity.my.wallet.password.SetFristPasswordActivity;
import com.velvanex.cloudclassroom.ui.activity.my.wallet.password.SetPasswordActivity;
import com.velvanex.cloudclassroom.ui.activity.my.wallet.withdraw.WithdrawalRecordActivity;
import com.velvanex.cloudclassroom.utils.SpUtils;
import com.youyan.net.model.HttpResponse;
import com.velvanex.cloudclassroom.widget.dialog.WalletPwDialog;

import io.reactivex.Observable;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The wallet, its password, bank cards, withdrawals and bills. */
public class WalletTest extends AppTestBase {

    @Test
    public void theWalletAsksForAPasswordAndSetsItAfterTheSmsCheck() {
        State.User user = signIn("13800000041");
        // One commission on course 5 puts 49.90 in the wallet.
        inviteeBuys(user, "13900000041", 5);
        MainActivity main = start(MainActivity.class);
        click(main, R.id.menu_me);
        click(main, R.id.ll_my_wallet);
        WalletActivity wallet = follow(nextStarted());
        // With no password set, the wallet opens its password prompt. The prompt's right button
        // leads to the SMS check screen.
        waitFor("the prompt", () -> ShadowDialog.getLatestDialog() instanceof WalletPwDialog);
        assertEquals("49.90", text(wallet, R.id.tv_money));
        assertEquals("未设置", text(wallet, R.id.tv_no_setPassword));
        tap(inDialog(R.id.ll_right));

        Activity check = follow(nextStarted());
        // The mobile comes from the phone preference signIn writes, masked down to its first three
        // and last two digits.
        assertEquals("本次操作需要短信确认,138******41手机号码收到的短信验证码", text(check, R.id.tv_phone_content));
        click(check, R.id.ll_code);
        // Sending a code is asynchronous, so the test waits until the server holds a code for this
        // mobile. A wrong code is then refused by the server.
        waitFor("the code", () -> server.state().lastCode(user.mobile) != null);
        type(check, R.id.cet_code, "000000");
        click(check, R.id.ll_ok);
        waitFor("the refusal", () -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        type(check, R.id.cet_code, server.state().lastCode(user.mobile));
        click(check, R.id.ll_ok);
        Activity first = follow(nextStarted());
        // The first password screen moves on by itself once six digits are typed. The second
        // screen needs ll_ok, and a mismatch is refused until the digits are retyped.
        password(first, "123456");
        Activity again = follow(nextStarted());
        password(again, "654321");
        click(again, R.id.ll_ok);
        waitFor("the refusal", () -> "两次输入的密码不一致".equals(ShadowToast.getTextOfLatestToast()));
        password(again, "123456");
        click(again, R.id.ll_ok);
        // Success opens a fresh wallet and finishes both the first password screen and the old
        // wallet.
        WalletActivity back = follow(nextStarted());
        assertTrue(first.isFinishing() && wallet.isFinishing());
        waitFor("the card prompt", () -> text(back, R.id.tv_no_setPassword).equals("已设置"));
        // The fresh wallet has no card bound yet, so it prompts to bind one.
        assertEquals("未绑定银行卡，是否马上去绑定？", text(ShadowDialog.getLatestDialog(), R.id.tv_content));
    }

    @Test
    public void changingThePasswordAsksForTheOldOne() {
        State.User user = signIn("13800000042");
        setPassword(user, "123456");
        WalletActivity wallet = start(WalletActivity.class);
        waitFor("the wallet", () -> text(wallet, R.id.tv_no_setPassword).equals("已设置"));
        click(wallet, R.id.ll_set_password);
        SetPasswordActivity old = follow(nextStarted());
        // Five digits are refused on the device at once, with no server call. A wrong old password
        // is refused by the server, which is why that check waits.
        password(old, "12345");
        click(old, R.id.ll_ok);
        assertEquals("请输入完整密码", ShadowToast.getTextOfLatestToast());
        password(old, "111111");
        click(old, R.id.ll_ok);
        waitFor("the refusal", () -> "旧密码错误".equals(ShadowToast.getTextOfLatestToast()));
        password(old, "123456");
        click(old, R.id.ll_ok);
        Intent next = nextStarted();
        assertEquals(SetFristPasswordActivity.class.getName(), next.getComponent().getClassName());
        password(follow(next), "024680");
        Activity again = follow(nextStarted());
        password(again, "024680");
        click(again, R.id.ll_ok);
        waitFor("the new password", () -> "支付密码设置成功".equals(ShadowToast.getTextOfLatestToast()));
        // After the change the server rejects the old password and accepts the new one, keeping
        // its leading zero as text.
        assertEquals("支付密码错误", refusal(new MyModule(app()).verifyOldPwd(app(), map("old_pwd", "123456"))));
        new MyModule(app()).verifyOldPwd(app(), map("old_pwd", "024680")).blockingFirst();
        // The old password with its leading zero opens the next change.
        WalletActivity reopened = follow(nextStarted());
        waitFor("the wallet", () -> text(reopened, R.id.tv_no_setPassword).equals("已设置"));
        click(reopened, R.id.ll_set_password);
        SetPasswordActivity second = follow(nextStarted());
        password(second, "024680");
        click(second, R.id.ll_ok);
        assertEquals(SetFristPasswordActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void bindViewAndUnbindABankCard() {
        State.User user = signIn("13800000043");
        setPassword(user, "123456");
        WalletActivity wallet = start(WalletActivity.class);
        waitFor("the card prompt", () -> ShadowDialog.getLatestDialog() instanceof WalletPwDialog);
        tap(inDialog(R.id.ll_right));
        Activity form = follow(nextStarted());
        click(form, R.id.tv_opening_bank);
        Intent pick = nextStarted();
        Activity banks = follow(pick);
        RecyclerView bankList = banks.findViewById(R.id.mRcy);
        // The bank picker lists eight banks. The sixth row, index 5, comes back as the bank whose
        // name fills the form, the same bank id 6 that bindCard uses.
        waitFor("the banks", () -> bankList.getChildCount() == 8);
        tap(bankList.getChildAt(5));
        shadowOf(form).receiveResult(pick, Activity.RESULT_OK, shadowOf(banks).getResultIntent());
        assertEquals("招商银行", text(form, R.id.tv_opening_bank));
        type(form, R.id.et_bank_numbers, "6225880112233445");
        click(form, R.id.ll_ok);
        // A missing holder name is flagged as an EditText error rather than a toast.
        assertEquals("请填写持卡人", ((EditText) form.findViewById(R.id.et_bank_nameet_bank_name)).getError());
        type(form, R.id.et_bank_nameet_bank_name, "张小三");
        type(form, R.id.et_identity_card, "11010519900307123X");
        type(form, R.id.et_phone, user.mobile);
        // The outbox size is taken first, so the wait below sees exactly one new message.
        int sent = server.state().smsOutbox.size();
        click(form, R.id.cv_get_sms_code);
        waitFor("the code", () -> server.state().smsOutbox.size() == sent + 1);
        // A wrong code is refused by the server, not by the form.
        type(form, R.id.cet_code, "98765432100");
        click(form, R.id.ll_ok);
        waitFor("the refusal", () -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        type(form, R.id.cet_code, server.state().lastCode(user.mobile));
        click(form, R.id.ll_ok);
        WalletActivity bound = follow(nextStarted());
        waitFor("the card", () -> text(bound, R.id.tv_binding).equals("已绑定"));

        click(bound, R.id.rl_sat);
        Activity card = follow(nextStarted());
        // The card screen shows only the last four digits of the account, and the holder's name
        // with its first character masked.
        waitFor("the card", () -> text(card, R.id.tv_bank_number).equals("3445"));
        assertEquals("*小三", text(card, R.id.tv_name));
        // The title bar's third child unbinds the card. The screen finishes, and the open wallet
        // updates back to not bound.
        tap(((ViewGroup) card.findViewById(R.id.title_bar)).getChildAt(2));
        waitFor("the unbinding", () -> card.isFinishing());
        assertEquals("银行卡已解绑", ShadowToast.getTextOfLatestToast());
        waitFor("the wallet", () -> text(bound, R.id.tv_binding).equals("未绑定"));
    }

    @Test
    public void withdrawAndTrackTheWithdrawal() {
        State.User user = signIn("13800000044");
        // Three commissions, on courses 5, 4 and 2, make 109.70.
        inviteeBuys(user, "13900000044", 5, 4, 2);
        setPassword(user, "123456");
        bindCard(user);
        WalletActivity wallet = start(WalletActivity.class);
        waitFor("the wallet", () -> text(wallet, R.id.tv_money).equals("109.70"));
        click(wallet, R.id.rl_withdraw);
        Activity withdraw = follow(nextStarted());
        waitFor("the card", () -> text(withdraw, R.id.tv_bank_content).equals("招商银行"));
        // 99.9 is under the 100 minimum and 109.71 is over the balance, and both are refused on
        // the device. 100 opens the password dialog showing ¥100.
        type(withdraw, R.id.et_money, "99.9");
        click(withdraw, R.id.ll_ok);
        assertEquals("请输入面值大于100", ShadowToast.getTextOfLatestToast());
        type(withdraw, R.id.et_money, "109.71");
        click(withdraw, R.id.ll_ok);
        assertEquals("提取金额大于可用余额", ShadowToast.getTextOfLatestToast());
        type(withdraw, R.id.et_money, "100");
        click(withdraw, R.id.ll_ok);
        assertEquals("¥100", text(ShadowDialog.getLatestDialog(), R.id.tv_content));
        // A wrong password is refused by the server, and ll_ok is clicked again to get a fresh
        // password dialog.
        password(ShadowDialog.getLatestDialog(), "111111");
        waitFor("the refusal", () -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        click(withdraw, R.id.ll_ok);
        password(ShadowDialog.getLatestDialog(), "123456");
        // The right password opens the progress screen with a TX number and three steps, and the
        // balance drops from 109.70 to 9.70.
        Activity progress = follow(nextStarted());
        assertTrue(text(progress, R.id.tv_withdraw_number).startsWith("TX"));
        assertEquals(3, ((RecyclerView) progress.findViewById(R.id.mRcy)).getAdapter().getItemCount());
        waitFor("the balance", () -> text(wallet, R.id.tv_money).equals("9.70"));

        click(wallet, R.id.rl_withdraw);
        Activity menu = follow(nextStarted());
        waitFor("the card", () -> text(menu, R.id.tv_bank_content).equals("招商银行"));
        // The withdraw screen's title bar action opens a dialog whose tv_camera entry leads to the
        // records.
        tap(((ViewGroup) menu.findViewById(R.id.title_bar)).getChildAt(2));
        tap(inDialog(R.id.tv_camera));
        Activity records = follow(nextStarted());
        RecyclerView list = records.findViewById(R.id.mRcy);
        waitFor("the records", () -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == 1);
        assertEquals("累计提现  ¥100.00", text(records, R.id.tv_left));
        // Each record names the bank and the card's last four digits. Tapping a record reopens the
        // progress screen for the same withdrawal number.
        assertEquals("提现到招商银行(3445)", text(list.getChildAt(0), R.id.tv_title));
        tap(list.getChildAt(0));
        Intent again = nextStarted();
        assertEquals(text(progress, R.id.tv_withdraw_number), text(follow(again), R.id.tv_withdraw_number));
    }

    @Test
    public void aFullPageOfWithdrawalsStaysListedWhenTheNextPageIsEmpty() {
        State.User user = signIn("13800000047");
        setPassword(user, "123456");
        bindCard(user);
        // The balance is raised straight in the server state so that ten withdrawals of 100 fit.
        user.extra.getAsJsonObject("wallet").addProperty("balance", 100000);
        HttpRequestMap cash = map("account_id", "1");
        cash.put("money", "100");
        for (int i = 0; i < 10; i++) {
            new MyModule(app()).verifyOldPwd(app(), map("old_pwd", "123456")).blockingFirst();
            new MyModule(app()).withdraw(app(), cash).blockingFirst();
        }
        Activity records = start(WithdrawalRecordActivity.class);
        BaseQuickAdapter<?, ?> rows = (BaseQuickAdapter<?, ?>) ((RecyclerView) records.findViewById(R.id.mRcy)).getAdapter();
        // Ten rows make a full first page, so the list asks for a second one.
        waitFor("the first page", () -> rows.getData().size() == 10);
        // Each answer writes the total again: it shows once the second, empty, page is in.
        ((TextView) records.findViewById(R.id.tv_left)).setText("");
        rows.getLoadMoreModule().loadMoreToLoading();
        waitFor("the second page", () -> text(records, R.id.tv_left).equals("累计提现  ¥1000.00"));
        // The empty second page neither adds rows nor drops the ten already listed.
        assertEquals(10, rows.getData().size());
    }

    @Test
    public void billsSplitIncomeAndSpendingOfTheMonth() {
        State.User user = signIn("13800000045");
        inviteeBuys(user, "13900000045", 5, 4, 2);
        setPassword(user, "123456");
        bindCard(user);
        // One 100 withdrawal, made after the password check, is the month's only spending.
        new MyModule(app()).verifyOldPwd(app(), map("old_pwd", "123456")).blockingFirst();
        HttpRequestMap cash = map("account_id", "1");
        cash.put("money", "100");
        new MyModule(app()).withdraw(app(), cash).blockingFirst();

        WalletActivity wallet = start(WalletActivity.class);
        click(wallet, R.id.rl_every_day);
        FragmentActivity bills = follow(nextStarted());
        // tv_reduce carries the income line and tv_increase the spending line. The 109.70 earned
        // shows as ¥109.
        waitFor("the month", () -> text(bills, R.id.tv_reduce).equals("收入 ¥109") && text(bills, R.id.tv_increase).equals("支出 ¥100"));
        // The tabs list all bills, the income (three commissions) and the spending (the withdrawal).
        int[] expected = {4, 3, 1};
        for (int tab = 0; tab < 3; tab++) {
            // Fragments are read in tab order from the fragment manager, and rows is copied per
            // pass so the lambda has a final value.
            RecyclerView list = bills.getSupportFragmentManager().getFragments().get(tab).getView().findViewById(R.id.mRcy);
            int rows = expected[tab];
            waitFor("the bills", () -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == rows);
        }
    }

    @Test
    public void theBackendKeepsWithdrawalsWithinTheBalanceAndBehindThePassword() {
        State.User user = signIn("13800000046");
        inviteeBuys(user, "13900000046", 5, 4, 2);
        // verifyOldPwd is refused before any password exists, and setting a password is refused
        // without the SMS check.
        assertEquals("请先设置支付密码", refusal(new MyModule(app()).verifyOldPwd(app(), map("old_pwd", "123456"))));
        assertEquals("请先验证身份", refusal(new MyModule(app()).getSetPassword(app(), passwords("123456", "123456"))));
        setPassword(user, "123456");
        bindCard(user);
        HttpRequestMap card = map("bank_id", "1");
        // A second card cannot be bound while one is bound.
        assertEquals("您已绑定银行卡，请先解绑", refusal(new MyModule(app()).bankCard(app(), card)));
        HttpRequestMap cash = map("account_id", "1");
        cash.put("money", "100");
        // A withdrawal is refused until the password has been checked.
        assertEquals("请先验证身份", refusal(new MyModule(app()).withdraw(app(), cash)));
        new MyModule(app()).verifyOldPwd(app(), map("old_pwd", "123456")).blockingFirst();
        cash.put("money", "99.99");
        // The server applies the same rules as the form: 99.99 is under the minimum and 109.71
        // exceeds 109.70. Withdrawing exactly the whole balance is allowed and leaves 0.00.
        assertEquals("提现金额不能低于100元", refusal(new MyModule(app()).withdraw(app(), cash)));
        cash.put("money", "109.71");
        assertEquals("提取金额大于可用余额", refusal(new MyModule(app()).withdraw(app(), cash)));
        cash.put("money", "109.70");
        new MyModule(app()).withdraw(app(), cash).blockingFirst();
        assertEquals("0.00", new MyModule(app()).getBalance(app()).blockingFirst().getData().getBalance());
    }

    /** Signs in as the login screens do, which also keep the mobile the wallet's SMS check reads. */
    private static State.User signIn(String mobile) {
        State.User user = loginAs(mobile);
        SpUtils.setParam(app(), "phone", mobile);
        return user;
    }

    /** Sets the payment password after the SMS check, as AuthenticationActivity and the two password screens do. */
    private static void setPassword(State.User user, String digits) {
        // A code is requested with type 4 and checked through getVerifySmsCode before
        // getSetPassword, which the server refuses without that check.
        HttpRequestMap send = map("mobile", user.mobile);
        send.put("type", "4");
        new UserModule(app()).getCode(send).blockingFirst();
        HttpRequestMap check = map("mobile", user.mobile);
        check.put("code", server.state().lastCode(user.mobile));
        new MyModule(app()).getVerifySmsCode(app(), check).blockingFirst();
        new MyModule(app()).getSetPassword(app(), passwords(digits, digits)).blockingFirst();
    }

    /** Binds a card of 招商银行 (bank 6), as AddBankCardActivity does. */
    private static void bindCard(State.User user) {
        HttpRequestMap send = map("mobile", user.mobile);
        send.put("type", "5");
        // This code is requested with type 5, and the last code sent is read from the server state
        // for the bind call.
        new UserModule(app()).getCode(send).blockingFirst();
        HttpRequestMap card = map("bank_id", "6");
        card.put("bank_name", "招商银行");
        card.put("account", "6225880112233445");
        card.put("account_name", "张小三");
        card.put("id_card", "11010519900307123X");
        card.put("mobile", user.mobile);
        card.put("code", server.state().lastCode(user.mobile));
        new MyModule(app()).bankCard(app(), card).blockingFirst();
    }

    /**
     * A user invited by the inviter buys the courses and each payment notice arrives: the
     * inviter's wallet earns the commission on each.
     */
    private static void inviteeBuys(State.User inviter, String mobile, int... courseIds) {
        // The order calls run as the invitee: the token preference is swapped to one issued for
        // the invitee and put back after the loop.
        State state = server.state();
        State.User invitee = state.createUser(mobile, "secret1");
        WalletEndpoints.bindInviter(state, invitee, WalletEndpoints.inviteCode(inviter));
        Object own = SpUtils.getParam(app(), "token", "");
        SpUtils.setParam(app(), "token", state.issueToken(invitee));
        // Saves an address for the invitee, which the orders use as address_id 1.
        OrderTest.saveAddress(mobile);
        for (int courseId : courseIds) {
            HttpRequestMap order = map("address_id", "1");
            order.put("course_id", courseId);
            order.put("pay_type", 1);
            new OrderModule(app()).getToPay(order, app()).blockingFirst();
            JsonArray orders = invitee.extra.getAsJsonArray("orders");
            // The invitee's newest order is marked paid, standing for the payment notice that
            // credits the inviter.
            OrderEndpoints.markPaid(state, orders.get(orders.size() - 1).getAsJsonObject().get("id").getAsInt());
        }
        SpUtils.setParam(app(), "token", own);
    }

    private static HttpRequestMap passwords(String first, String second) {
        HttpRequestMap map = map("new_pwd", first);
        map.put("next_pwd", second);
        return map;
    }

    private static HttpRequestMap map(String key, String value) {
        HttpRequestMap map = new HttpRequestMap();
        map.put(key, value);
        return map;
    }

    /**
     * Returns the response's message when the call emits, or the exception's message when it
     * fails, so a refused answer and an error give comparable text.
     */
    private static String refusal(Observable<? extends HttpResponse<?>> call) {
        try {
            return call.blockingFirst().getMsg();
        } catch (RuntimeException e) {
            return e.getMessage();
        }
    }

    /** Types into a GridPasswordView, whose second child is the input that takes the digits. */
    private static void password(Object screen, String digits) {
        // Looks up the grid in either a dialog or an activity.
        View grid = screen instanceof Dialog ? ((Dialog) screen).findViewById(R.id.gpv) : ((Activity) screen).findViewById(R.id.gpv);
        ((EditText) ((ViewGroup) grid).getChildAt(1)).setText(digits);
        // Idling runs the listeners the typed digits trigger, such as a password screen moving on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void tap(View view) {
        // Idles after the click so work it posts to the main looper runs before the next check.
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Object screen, int id) {
        // Accepts a dialog, an activity or a view as the place to search.
        View view = screen instanceof Dialog ? ((Dialog) screen).findViewById(id)
                : screen instanceof Activity ? ((Activity) screen).findViewById(id) : ((View) screen).findViewById(id);
        return ((TextView) view).getText().toString();
    }
}
