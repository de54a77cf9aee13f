/*
 * Robolectric tests of the Find tab's learning tools, which cannot open here because no WeChat
 * client is installed. They also cover the community fragments hosted in a bare activity, and
 * several test and demo screens opened on their own. rows and fragment are package-visible
 * helpers: fragment searches nested fragment managers for an instance of a type, and rows waits
 * for a list to fill and lays it out so its child views can be clicked.
 */
package com.velvanex.cloudclassroom.find;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.velvanex.cloudclassroom.AppTestBase;
import com.velvanex.cloudclassroom.R;
import com.velvanex.cloudclassroom.ui.activity.app.MainActivity;
import com.velvanex.cloudclassroom.ui.activity.find.details.DynamicDetailsActivity;
import com.velvanex.cloudclassroom.ui.activity.find.post_message.PostMessageActivity;
import com.velvanex.cloudclassroom.ui.activity.other.NewActivity;
import com.velvanex.cloudclassroom.ui.activity.other.TestActivity;
import com.velvanex.cloudclassroom.ui.activity.other.TextOne;
import com.velvanex.cloudclassroom.ui.activity.test.TextActicvityOne;
import com.velvanex.cloudclassroom.ui.activity.test.TextActivity;
import com.velvanex.cloudclassroom.ui.fragment.find.FindFragmentLazy;
import com.velvanex.cloudclassroom.ui.fragment.find.hot.HotFragment;
import com.velvanex.cloudclassroom.ui.fragment.find_new.LearningToolFragment;
import com.velvanex.cloudclassroom.ui.fragment.question_bank.calculator.CalculatorFragment;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** The Find tab's learning tools; the old community module and the test screens open from their own start. */
public class FindTest extends AppTestBase {

    /**
     * The method polls until the adapter exists and holds at least count items. It then measures
     * with spec 0, which is MeasureSpec UNSPECIFIED with size 0, and lays the list out at 1000 by
     * 4000 pixels so that getChildAt returns real row views.
     */
    static RecyclerView rows(View root, int count) {
        RecyclerView list = root.findViewById(R.id.mRcy);
        waitFor("the rows", () -> list.getAdapter() != null && list.getAdapter().getItemCount() >= count);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        return list;
    }

    /**
     * Searches depth first and checks each fragment itself before descending into its child
     * manager. Child managers are searched only for added fragments, because androidx throws when
     * getChildFragmentManager is called on a fragment that is not attached. The method returns
     * null when no fragment of the type is found anywhere.
     */
    static <F extends Fragment> F fragment(FragmentManager manager, Class<F> type) {
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
            F inner = fragment.isAdded() ? fragment(fragment.getChildFragmentManager(), type) : null;
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    @Test
    public void findTabListsTheBackendsLearningToolsAndOpensThemThroughWeChat() {
        MainActivity main = start(MainActivity.class);
        ((BottomNavigationView) main.findViewById(R.id.bv_home_navigation)).setSelectedItemId(R.id.menu_find);
        // Idling lets the tab switch's fragment transactions run, so the tools fragment and its
        // view exist.
        shadowOf(Looper.getMainLooper()).idle();
        View tools = fragment(main.getSupportFragmentManager(), LearningToolFragment.class).getView();
        // The three tools come from the backend, so the test waits for three rows before reading
        // the first and third titles.
        RecyclerView list = rows(tools, 3);
        assertEquals("单词速记", text(list.getChildAt(0), R.id.tv_title));
        assertEquals("番茄专注", text(list.getChildAt(2), R.id.tv_title));
        // No WeChat on this device: the mini program cannot open, the app says so.
        list.getChildAt(1).performClick();
        assertEquals("请先安装微信客户端", ShadowToast.getTextOfLatestToast());
        // The toast is cleared so that the second assertion can only pass on a toast raised by the
        // data bank tap.
        ShadowToast.reset();
        click(main, R.id.rl_data_bank);
        assertEquals("请先安装微信客户端", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void communityModuleShowsItsPlaceholderPostsAndOpensAPostAndThePostingScreen() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // commitNow adds the community fragment synchronously to a plain AppCompatActivity,
        // without MainActivity or its navigation.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, FindFragmentLazy.newInstance()).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        View hot = fragment(host.getSupportFragmentManager(), HotFragment.class).getView();
        // The hot list shows ten placeholder posts; the test waits until at least ten are bound
        // before clicking the first one.
        RecyclerView posts = rows(hot, 10);
        posts.getChildAt(0).performClick();
        Intent post = nextStarted();
        assertEquals(DynamicDetailsActivity.class.getName(), post.getComponent().getClassName());
        // The opened screen must not finish itself during creation.
        assertFalse(follow(post).isFinishing());

        hot.findViewById(R.id.iv_issue).performClick();
        // Tapping the issue icon shows a popup window, and the posting screen is reached from the
        // ll_quiz entry inside that popup.
        PopupWindow popup = shadowOf(app()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.ll_quiz).performClick();
        Intent posting = nextStarted();
        assertEquals(PostMessageActivity.class.getName(), posting.getComponent().getClassName());
        assertFalse(follow(posting).isFinishing());
    }

    @Test
    public void testAndDemoScreensOpenWithWhatTheyBuild() {
        TestActivity test = start(TestActivity.class, TestActivity.newInstate(app()));
        // The calculator fragment must already be added once TestActivity has started from its
        // newInstate intent.
        assertTrue(fragment(test.getSupportFragmentManager(), CalculatorFragment.class).isAdded());
        // Each demo screen starts from its own default intent and must not finish during startup.
        for (Class<? extends Activity> screen : List.of(TextOne.class, NewActivity.class, TextActicvityOne.class)) {
            assertFalse(start(screen).isFinishing());
        }
        TextActivity text = start(TextActivity.class, TextActivity.newInstate(app()));
        assertEquals("wwwww", text(text.getWindow().getDecorView(), R.id.tv_length));
    }
}
