/*
 * Three tests drive real app code against the in-process backend: a password login parsed into
 * LoginBean, a wrong SMS code surfacing as a toast, and a logged-out answer that wipes the stored
 * token and opens the login screen. Each test sets up and checks its case through the server's
 * State directly.
 */
package com.velvanex.cloudclassroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.velvanex.backend.State;
import com.velvanex.cloudclassroom.mvp.module.OrderModule;
import com.velvanex.cloudclassroom.mvp.module.UserModule;
import com.velvanex.cloudclassroom.mvp.modle.login.LoginBean;
import com.velvanex.cloudclassroom.support.net.HttpRequestMap;
import com.velvanex.cloudclassroom.ui.activity.login.LoginActivity;
import com.velvanex.cloudclassroom.ui.activity.login.psw.CodeLoginActivity;
import com.velvanex.cloudclassroom.utils.SpUtils;
import com.youyan.net.ProgressObserver;
import com.youyan.net.exception.ApiException;
import com.youyan.net.model.HttpResponse;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicReference;

/** The network layer end to end: module → Retrofit → interceptors → backend → envelope → observer. */
public class NetworkLayerTest extends AppTestBase {

    @Test
    public void moduleCallIsParsedIntoItsBean() {
        // The user is created on the backend first, so the login must return this record's id and
        // a token the backend maps back to it.
        State.User user = server.state().createUser("13800000001", "secret1");
        HttpRequestMap map = new HttpRequestMap();
        map.put("mobile", "13800000001");
        map.put("password", "secret1");
        HttpResponse<LoginBean> response = new UserModule(app()).passwordLogin(map).blockingFirst();
        assertEquals(1, response.getStatus());
        assertEquals(user.id, response.getData().getId());
        assertEquals("13800000001", String.valueOf(response.getData().getMobile()));
        assertSame(user, server.state().userByToken(response.getData().getToken()));
    }

    @Test
    public void aRefusalReachesTheErrorListenerAsApiException() {
        CodeLoginActivity screen = start(CodeLoginActivity.class);
        type(screen, R.id.et_phone, "13800000002");
        click(screen, R.id.ll_code);
        waitFor("the code", () -> server.state().lastCode("13800000002") != null);
        // Picks a code sure to differ from the one the backend sent: 000000 unless that was the
        // sent code, then 111111.
        type(screen, R.id.cet_code, "000000".equals(server.state().lastCode("13800000002")) ? "111111" : "000000");
        click(screen, R.id.ll_agreement);
        click(screen, R.id.ll_go_log);
        waitFor("the refusal", () -> "验证码错误".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // The refused login leaves no token stored.
        assertEquals("", SpUtils.getToken(screen));
    }

    @Test
    public void loggedOutStatusClearsTheTokenAndOpensLogin() {
        // The stale token belongs to no backend user, so the order call gets the logged-out
        // status, which the assertions below expect as code -2.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SpUtils.setParam(activity, "token", "stale-token");
        AtomicReference<Throwable> heard = new AtomicReference<>();
        ProgressObserver<Object> observer = new ProgressObserver<>(activity);
        observer.setShowLoading(false);
        observer.addOnExceptioListener(heard::set);
        HttpRequestMap map = new HttpRequestMap();
        map.put("course_id", 1);
        new OrderModule(activity).getToPay(map, activity).subscribe(observer);
        waitFor("the token to be cleared", () -> SpUtils.getToken(activity).isEmpty());
        assertTrue(heard.get() instanceof ApiException);
        assertEquals(-2, ((ApiException) heard.get()).getCode());
        // nextStarted waits until the app has asked for an activity, here the login screen.
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
