package com.velvanex.cloudclassroom;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.velvanex.backend.BackendServer;
import com.velvanex.backend.State;
import com.velvanex.cloudclassroom.mvp.modle.login.LoginBean;
import com.velvanex.cloudclassroom.mvp.module.UserModule;
import com.velvanex.cloudclassroom.support.net.HttpRequestMap;
import com.velvanex.cloudclassroom.utils.SpUtils;
import com.youyan.net.model.HttpResponse;

import org.greenrobot.eventbus.EventBus;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Base of the tests that run the app under Robolectric against the backend replacement, started
 * in-process on 127.0.0.1 and named to the app by the "cloudclassroom.server" setting.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected static BackendServer server;

    /** A backend already running, named on the command line (-Dtry.server=URL, README), else our own. */
    @BeforeClass
    public static void startServer() throws Exception {
        String given = System.getProperty("try.server");
        if (given == null) {
            server = new BackendServer().start(0);
            given = server.url();
        }
        System.setProperty("cloudclassroom.server", given);
    }

    @AfterClass
    public static void stopServer() {
        if (server != null) {
            server.stop();
            server = null;
        }
        System.clearProperty("cloudclassroom.server");
    }

    /**
     * Static state that outlives a test: EventBus's one instance (the screens of an earlier test
     * would still answer this test's events), and ButterKnife's click debouncer, which stays shut
     * when a test ends before the main looper ran the debouncer's re-enable.
     */
    @Before
    public void resetStaticState() throws Exception {
        java.lang.reflect.Field instance = EventBus.class.getDeclaredField("defaultInstance");
        instance.setAccessible(true);
        instance.set(null, null);
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
    }

    protected static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Runs the main looper, for real time, until the condition holds (the network answers off it). */
    protected static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(15);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static <A extends Activity> A start(Class<A> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    protected static <A extends Activity> A start(Class<A> type) {
        return start(type, new Intent(app(), type));
    }

    /** The next activity the app asked to start, waiting for it. */
    protected static Intent nextStarted() {
        Intent[] next = new Intent[1];
        waitFor("an activity to start", () -> (next[0] = shadowOf(app()).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Starts the activity the intent names, as the system would. */
    @SuppressWarnings("unchecked")
    protected static <A extends Activity> A follow(Intent intent) {
        try {
            return start((Class<A>) Class.forName(intent.getComponent().getClassName()), intent);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Signs a new user in as the app does after a login: the backend issues the token through the
     * password login, and the app keeps it where SpUtils reads it. A known user signs in again.
     */
    protected static State.User loginAs(String mobile) {
        State.User known = server.state().usersByMobile.get(mobile);
        State.User user = known != null ? known : server.state().createUser(mobile, "secret1");
        HttpRequestMap map = new HttpRequestMap();
        map.put("mobile", mobile);
        map.put("password", "secret1");
        HttpResponse<LoginBean> response = new UserModule(app()).passwordLogin(map).blockingFirst();
        SpUtils.setParam(app(), "token", response.getData().getToken());
        SpUtils.setParam(app(), "look", response.getData().getId());
        return user;
    }

    /**
     * The view of a showing dialog, the newest that holds it (a loading dialog may show above it),
     * waiting for one when none does yet.
     */
    @SuppressWarnings("unchecked")
    protected static <V extends View> V inDialog(int id) {
        View[] found = new View[1];
        BooleanSupplier lookup = () -> {
            List<Dialog> shown = ShadowDialog.getShownDialogs();
            for (int i = shown.size() - 1; i >= 0; i--) {
                if (shown.get(i).isShowing() && (found[0] = shown.get(i).findViewById(id)) != null) {
                    return true;
                }
            }
            return false;
        };
        if (!lookup.getAsBoolean()) {
            waitFor("a dialog with " + app().getResources().getResourceEntryName(id), lookup);
        }
        return (V) found[0];
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    protected static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        if (view == null) {
            throw new AssertionError("no view " + activity.getResources().getResourceEntryName(id));
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }
}
