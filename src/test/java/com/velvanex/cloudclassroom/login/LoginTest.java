/*
 * Tests of the login screens against the test backend. The backend keeps users by mobile, SMS
 * codes per phone (lastCode, smsOutbox), passwords and session tokens. open() clicks a view,
 * checks which screen started and follows it. assertLoggedIn() pops the started home screen and
 * checks that the stored token maps to a user with the given mobile and that the saved phone, name
 * and "look" id match. requestCode() types a phone, asks for a code and waits until the backend
 * records a new one. The one-key test drives SIM state and line number through
 * ShadowTelephonyManager.
 */
package com.velvanex.cloudclassroom.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.hjq.bar.TitleBar;
import com.velvanex.backend.State;
import com.velvanex.cloudclassroom.AppTestBase;
import com.velvanex.cloudclassroom.R;
import com.velvanex.cloudclassroom.me.MeTest;
import com.velvanex.cloudclassroom.ui.activity.app.MainActivity;
import com.velvanex.cloudclassroom.ui.activity.login.LoginActivity;
import com.velvanex.cloudclassroom.ui.activity.login.LoginPasswordActivity;
import com.velvanex.cloudclassroom.ui.activity.login.psw.CodeLoginActivity;
import com.velvanex.cloudclassroom.ui.activity.login.register.NewRegisterOrPswActivity;
import com.velvanex.cloudclassroom.ui.activity.login.set_new_psw.SetNewPswActivity;
import com.velvanex.cloudclassroom.ui.activity.web.WebViewActivity;
import com.velvanex.cloudclassroom.utils.SpUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowTelephonyManager;
import org.robolectric.shadows.ShadowToast;

/** The one-key login, SMS-code and password login, registration, a new password, the agreements. */
public class LoginTest extends AppTestBase {

    private static void toastSays(String text) {
        // Toasts arrive after asynchronous backend calls, so the latest toast is polled.
        // String.valueOf turns "no toast yet" into "null" instead of throwing.
        waitFor("the toast " + text, () -> text.equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
    }

    private static String error(Activity activity, int id) {
        // An EditText with no error returns null, which becomes "null", so an assertion shows a
        // readable mismatch.
        return String.valueOf(((EditText) activity.findViewById(id)).getError());
    }

    /** Clicks the view, expecting the screen to open the given one, and opens it. */
    private static <A extends Activity> A open(Activity from, int id, Class<A> expected) {
        click(from, id);
        Intent next = nextStarted();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return follow(next);
    }

    /** The login landed: the token the backend issued for this phone is stored and home opens. */
    private static State.User assertLoggedIn(Activity screen, String mobile) {
        // The home screen must be the next started activity, and the login screen must be
        // finishing.
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(screen.isFinishing());
        // The stored token is resolved on the server, which proves the backend issued it and not
        // some other value.
        State.User user = server.state().userByToken(SpUtils.getToken(app()));
        assertEquals(mobile, user.mobile);
        assertEquals(mobile, SpUtils.getParam(app(), "phone", ""));
        assertEquals(user.nickname, SpUtils.getUserName());
        assertEquals(user.id, SpUtils.getParam(app(), "look", 0));
        return user;
    }

    private static String requestCode(Activity screen, String mobile) {
        type(screen, R.id.et_phone, mobile);
        // The code present before the request is kept. != compares references, so any newly issued
        // code string counts as new even when its digits repeat.
        String before = server.state().lastCode(mobile);
        click(screen, R.id.ll_code);
        waitFor("the code", () -> server.state().lastCode(mobile) != null && server.state().lastCode(mobile) != before);
        return server.state().lastCode(mobile);
    }

    /** Opens the one-key page from the Me tab's login link and taps the one-key login. */
    private static LoginActivity oneKeyFromMeTab(View me) {
        // The Me tab's login link opens the one-key page. Tapping ll_oauth starts the one-key
        // attempt at once.
        me.findViewById(R.id.tv_personal_login).performClick();
        LoginActivity login = follow(nextStarted());
        click(login, R.id.ll_oauth);
        return login;
    }

    @Test
    public void oneKeyLoginSignsInTheSimsNumberAndWithoutASimLeavesThePasswordAndCodeLogins() {
        ShadowTelephonyManager telephony = shadowOf(app().getSystemService(TelephonyManager.class));
        // With no SIM the attempt stops with a toast and no session.
        telephony.setSimState(TelephonyManager.SIM_STATE_ABSENT);
        View me = MeTest.meTab();
        LoginActivity login = oneKeyFromMeTab(me);
        toastSays("未检测到可用的SIM卡");
        assertFalse(SpUtils.isLogin(app()));
        // A token that names no line number is refused by the backend.
        login.getPresenter().oneLogin(3, "carrier-token");
        toastSays("一键登录失败，请使用验证码登录");
        assertFalse(SpUtils.isLogin(app()));
        // Both fallback logins remain reachable from the one-key page after the failures.
        open(login, R.id.ll_account_psw_login, LoginPasswordActivity.class);
        open(login, R.id.ll_verification_code_login, CodeLoginActivity.class);

        telephony.setSimState(TelephonyManager.SIM_STATE_READY);
        // With a ready SIM, the line number is the phone the backend signs in.
        telephony.setLine1Number("13866660001");
        State.User user = assertLoggedIn(oneKeyFromMeTab(me), "13866660001");
        // The Me tab now shows the logged-in header with the user's nickname and hides the guest
        // block.
        assertEquals(View.VISIBLE, me.findViewById(R.id.ll_head).getVisibility());
        assertEquals(View.GONE, me.findViewById(R.id.ll_no_login).getVisibility());
        assertEquals(user.nickname, text(me, R.id.tv_name));
    }

    @Test
    public void smsCodeLoginChecksPhoneAndAgreementThenSignsInNewAndKnownPhones() {
        CodeLoginActivity screen = start(CodeLoginActivity.class);
        // For a malformed number the field shows an error and the outbox size stays the same, so
        // no SMS was requested.
        int sent = server.state().smsOutbox.size();
        type(screen, R.id.et_phone, "12800001111");
        click(screen, R.id.ll_code);
        assertEquals("请输入正确的手机号码", error(screen, R.id.et_phone));
        assertEquals(sent, server.state().smsOutbox.size());

        String code = requestCode(screen, "13811110001");
        // Logging in before ticking the agreement is stopped with the agreement toast, before the
        // code is even checked.
        click(screen, R.id.ll_go_log);
        toastSays(app().getString(R.string.agree_agreement));
        click(screen, R.id.ll_agreement);
        click(screen, R.id.ll_go_log);
        // With the agreement ticked, an empty code is the next thing refused, shown as a field
        // error.
        assertEquals("请输入验证码", error(screen, R.id.cet_code));
        type(screen, R.id.cet_code, code);
        click(screen, R.id.ll_go_log);
        // A phone new to the backend is registered by its first login.
        State.User fresh = assertLoggedIn(screen, "13811110001");

        // The second phone exists before it logs in. assertSame shows that login returns that user
        // and does not create a new one.
        State.User known = server.state().createUser("13811110002", "secret1");
        CodeLoginActivity again = start(CodeLoginActivity.class);
        type(again, R.id.cet_code, requestCode(again, "13811110002"));
        click(again, R.id.ll_agreement);
        click(again, R.id.ll_go_log);
        assertSame(known, assertLoggedIn(again, "13811110002"));
        assertNotEquals(fresh.id, known.id);
    }

    @Test
    public void passwordLoginRefusesShortAndWrongPasswords() {
        server.state().createUser("13822220001", "right-one");
        LoginPasswordActivity screen = start(LoginPasswordActivity.class);
        click(screen, R.id.ll_agreement);
        type(screen, R.id.et_phone, "13822220001");
        // "short" has five characters, below the 6 to 14 range, so it is refused locally without a
        // request.
        type(screen, R.id.cet_psw, "short");
        click(screen, R.id.ll_go_log);
        assertEquals("请输入6~14的密码", error(screen, R.id.cet_psw));
        type(screen, R.id.cet_psw, "wrong-one");
        click(screen, R.id.ll_go_log);
        toastSays("账号或密码错误");
        assertFalse(SpUtils.isLogin(app()));
        type(screen, R.id.cet_psw, "right-one");
        click(screen, R.id.ll_go_log);
        assertLoggedIn(screen, "13822220001");
    }

    @Test
    public void registeringNeedsMatchingPasswordsAndANewPhoneThenThePasswordLogsIn() {
        LoginPasswordActivity login = start(LoginPasswordActivity.class);
        NewRegisterOrPswActivity register = open(login, R.id.tv_new_register, NewRegisterOrPswActivity.class);
        assertEquals("新用户注册", ((TextView) register.findViewById(R.id.tv_title)).getText().toString());
        type(register, R.id.cet_code, requestCode(register, "13833330001"));
        type(register, R.id.et_new_psw, "first-pass");
        // Mismatched passwords are refused with a toast even though the code is valid.
        type(register, R.id.et_new_psw_agin, "other-pass");
        click(register, R.id.ll_agreement);
        click(register, R.id.ll_go_log);
        toastSays("两次密码不一致");
        type(register, R.id.et_new_psw_agin, "first-pass");
        click(register, R.id.ll_go_log);
        toastSays("注册成功");
        LoginPasswordActivity next = follow(nextStarted());
        // A successful registration goes back to password login, and the backend stores the chosen
        // password.
        assertEquals("first-pass", server.state().usersByMobile.get("13833330001").password);

        // The phone is taken now: the backend refuses a registration code for it.
        NewRegisterOrPswActivity twice = open(next, R.id.tv_new_register, NewRegisterOrPswActivity.class);
        type(twice, R.id.et_phone, "13833330001");
        click(twice, R.id.ll_code);
        toastSays("该手机号已注册");

        click(next, R.id.ll_agreement);
        type(next, R.id.et_phone, "13833330001");
        type(next, R.id.cet_psw, "first-pass");
        click(next, R.id.ll_go_log);
        assertLoggedIn(next, "13833330001");
    }

    @Test
    public void forgottenPasswordIsResetAfterTheCodeIsCheckedAndOldSessionsEnd() {
        State.User user = server.state().createUser("13844440001", "old-pass1");
        String oldToken = server.state().issueToken(user);
        LoginPasswordActivity login = start(LoginPasswordActivity.class);
        NewRegisterOrPswActivity verify = open(login, R.id.tv_forget_psw, NewRegisterOrPswActivity.class);
        assertEquals("身份验证", ((TextView) verify.findViewById(R.id.tv_title)).getText().toString());
        // An unregistered phone is refused when a reset code is asked for it.
        type(verify, R.id.et_phone, "13844449999");
        click(verify, R.id.ll_code);
        toastSays("该手机号未注册");

        String code = requestCode(verify, "13844440001");
        // The wrong code is whichever of two six-digit strings differs from the real one, so it
        // can never match by chance.
        type(verify, R.id.cet_code, code.equals("000000") ? "111111" : "000000");
        click(verify, R.id.ll_go_log);
        toastSays("验证码错误");
        // A fresh code is requested before the correct attempt, and the phone passes on to the
        // set-password screen.
        type(verify, R.id.cet_code, requestCode(verify, "13844440001"));
        click(verify, R.id.ll_go_log);
        Intent next = nextStarted();
        assertEquals("13844440001", next.getStringExtra("phone"));
        SetNewPswActivity setPassword = follow(next);

        type(setPassword, R.id.et_new_psw, "new-pass1");
        type(setPassword, R.id.et_new_psw_agin, "new-pass2");
        click(setPassword, R.id.ll_go_log);
        toastSays("两次密码不相同");
        type(setPassword, R.id.et_new_psw_agin, "new-pass1");
        click(setPassword, R.id.ll_go_log);
        toastSays("密码设置成功");
        assertEquals(LoginPasswordActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals("new-pass1", user.password);
        // Setting the password ends the earlier session: its token no longer resolves to a user.
        assertNull(server.state().userByToken(oldToken));
    }

    @Test
    public void changingThePasswordFromSettingsUsesTheStoredPhoneAndLogsOut() {
        State.User user = loginAs("13855550001");
        SpUtils.setParam(app(), "phone", "13855550001");
        // The verification screen is opened with mode 3 and takes the phone from the stored
        // "phone" value, which is why that value is saved first.
        NewRegisterOrPswActivity verify = start(NewRegisterOrPswActivity.class, NewRegisterOrPswActivity.newInState(app(), 3));
        assertEquals("  +86 13855550001", ((TextView) verify.findViewById(R.id.tv_phone_content)).getText().toString());
        click(verify, R.id.ll_code);
        waitFor("the code", () -> server.state().lastCode("13855550001") != null);
        type(verify, R.id.cet_code, server.state().lastCode("13855550001"));
        click(verify, R.id.ll_go_log);
        SetNewPswActivity setPassword = follow(nextStarted());
        type(setPassword, R.id.et_new_psw, "changed-1");
        type(setPassword, R.id.et_new_psw_agin, "changed-1");
        click(setPassword, R.id.ll_go_log);
        assertEquals(LoginPasswordActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals("changed-1", user.password);
        // After the change the app returns to password login with no session stored.
        assertFalse(SpUtils.isLogin(app()));
    }

    @Test
    public void agreementLinksOpenTheirPagesInTheWebShell() {
        CodeLoginActivity code = start(CodeLoginActivity.class);
        WebViewActivity service = open(code, R.id.tv_set_bottom_1, WebViewActivity.class);
        WebView page = service.findViewById(R.id.web_view);
        // tv_set_bottom_1 loads the service agreement. The page title reported by the
        // WebChromeClient becomes the title bar's first child text.
        assertEquals("http://api.example/index/help/service", shadowOf(page).getLastLoadedUrl());
        shadowOf(page).getWebChromeClient().onReceivedTitle(page, "用户协议");
        TitleBar title = service.findViewById(R.id.title_bar);
        assertEquals("用户协议", ((TextView) title.getChildAt(0)).getText().toString());
        // The registration screen (mode 1) links its privacy page through tv_set_bottom_2.
        NewRegisterOrPswActivity register = start(NewRegisterOrPswActivity.class, NewRegisterOrPswActivity.newInState(app(), 1));
        WebViewActivity privacy = open(register, R.id.tv_set_bottom_2, WebViewActivity.class);
        assertTrue(shadowOf((WebView) privacy.findViewById(R.id.web_view)).getLastLoadedUrl().endsWith("/index/help/privacy"));

        // Back walks the page's own history before it closes the shell.
        shadowOf(page).setCanGoBack(true);
        service.onBackPressed();
        // While the page can go back, Back calls goBack once and leaves the shell open. Once it
        // cannot, Back finishes the activity.
        assertEquals(1, shadowOf(page).getGoBackInvocations());
        assertFalse(service.isFinishing());
        shadowOf(page).setCanGoBack(false);
        service.onBackPressed();
        assertTrue(service.isFinishing());
    }
}
