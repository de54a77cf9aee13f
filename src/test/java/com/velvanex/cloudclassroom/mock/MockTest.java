/*
 * Tests the mock-exam screens: mock cards, sign-up and purchase, taking a mock paper, its score,
 * past mocks and sharing. mocks starts the list for a mock id, with "" for all, and waits for its
 * pager adapter. card swipes to an index and finds the card fragment whose mock id is index + 1.
 * paper lays out a card's paper list so its rows exist. Answering and submitting reuse the result
 * tests' helpers. Ownership and payment are checked and set through the backend's order endpoints.
 */
package com.velvanex.cloudclassroom.mock;

import static com.velvanex.cloudclassroom.result.ResultTest.choose;
import static com.velvanex.cloudclassroom.result.ResultTest.pages;
import static com.velvanex.cloudclassroom.result.ResultTest.submitFromSheet;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonArray;
import com.velvanex.backend.OrderEndpoints;
import com.velvanex.backend.State;
import com.velvanex.cloudclassroom.AppTestBase;
import com.velvanex.cloudclassroom.R;
import com.velvanex.cloudclassroom.mvp.modle.sat.mocklist.MockListBean;
import com.velvanex.cloudclassroom.mvp.module.OrderModule;
import com.velvanex.cloudclassroom.result.ReviewTest;
import com.velvanex.cloudclassroom.support.net.HttpRequestMap;
import com.velvanex.cloudclassroom.ui.activity.login.LoginActivity;
import com.velvanex.cloudclassroom.ui.activity.order.OrderActivity;
import com.velvanex.cloudclassroom.ui.activity.oursedetails.ApplyActivity;
import com.velvanex.cloudclassroom.ui.activity.oursedetails.CourseDetailsActivity;
import com.velvanex.cloudclassroom.ui.activity.question_bank.exercise.SyntheticalQuestionActivity;
import com.velvanex.cloudclassroom.ui.activity.question_bank.result.CorrectResultActivity;
import com.velvanex.cloudclassroom.ui.activity.question_bank.simulation.PastActivity;
import com.velvanex.cloudclassroom.ui.activity.question_bank.simulation.SimulationActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The mocks by state, sign-up and purchase, taking a paper, its score, past mocks, share. */
public class MockTest extends AppTestBase {

    static SimulationActivity mocks(String mockId) {
        SimulationActivity screen = start(SimulationActivity.class, SimulationActivity.newInstate(app(), mockId));
        waitFor("the mocks", () -> ((ViewPager) screen.findViewById(R.id.vp)).getAdapter() != null);
        return screen;
    }

    /** The card of a mock, swiped into view. */
    static View card(SimulationActivity screen, int index) {
        ((ViewPager) screen.findViewById(R.id.vp)).setCurrentItem(index);
        // Idling lets the pager create its fragments before they are searched.
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            // The pager keeps neighbouring cards alive, so the card is matched by its mock id;
            // index 0 matches mock id 1.
            MockListBean.mockList mock = (MockListBean.mockList) fragment.getArguments().getSerializable("data");
            // Detached fragments are skipped even when their id matches.
            if (fragment.isAdded() && mock.getId() == index + 1) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no mock card " + index);
    }

    static View paper(View card, int row) {
        RecyclerView papers = card.findViewById(R.id.mRcy);
        // A fixed measure and layout make the RecyclerView create row views; a row past the
        // laid-out ones comes back null.
        papers.measure(0, 0);
        papers.layout(0, 0, 1000, 2000);
        return papers.getChildAt(row);
    }

    @Test
    public void freeMockIsSignedUpThenItsOpenPaperIsTakenOnceAndItsScoreShown() {
        View guestCard = card(mocks(""), 0);
        assertEquals("第一次全国模考", text(guestCard, R.id.tv_title));
        assertEquals("免费", text(guestCard, R.id.tv_is_free));
        assertEquals("立即报名", text(guestCard, R.id.tv_go_buy));
        // A guest tapping sign-up is sent to login.
        guestCard.findViewById(R.id.ll_go_buy).performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());

        State.User user = loginAs("13800000301");
        SimulationActivity screen = mocks("");
        View card = card(screen, 0);
        assertEquals("进行中", text(paper(card, 0), R.id.tv_is_show));
        assertEquals("补考", text(paper(card, 1), R.id.tv_is_show));
        paper(card, 0).findViewById(R.id.ll_is_show).performClick();
        // A paper cannot be opened before sign-up.
        assertEquals("请先购买", ShadowToast.getTextOfLatestToast());
        paper(card, 0).findViewById(R.id.ll_video).performClick();
        Intent course = nextStarted();
        assertEquals(CourseDetailsActivity.class.getName(), course.getComponent().getClassName());
        assertEquals(2, course.getIntExtra("course_id", 0));

        card.findViewById(R.id.ll_go_buy).performClick();
        Intent applied = nextStarted();
        assertEquals(ApplyActivity.class.getName(), applied.getComponent().getClassName());
        // Following the apply screen completes the free sign-up, and the list screen closes.
        follow(applied);
        assertTrue(OrderEndpoints.owns(user, "mock", 1));
        assertTrue(screen.isFinishing());

        SimulationActivity signedUp = mocks("");
        View mine = card(signedUp, 0);
        assertEquals("已报名", text(mine, R.id.tv_go_buy));
        paper(mine, 0).findViewById(R.id.ll_is_show).performClick();
        // The paper launch carries entrance 2, paper 3 and mock 1; paperIntent builds the same
        // keys for a direct start.
        Intent take = nextStarted();
        assertEquals(2, take.getIntExtra("entrance", 0));
        assertEquals(3, take.getIntExtra("pagerId", 0));
        assertEquals(1, take.getIntExtra("mock_id", 0));
        SyntheticalQuestionActivity answering = pages(follow(take));
        choose(answering, 0, 0);
        // Moving the clock on by 139 seconds (2 min 19 s) makes the recorded time start with 2
        // minutes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(139));
        submitFromSheet(answering);
        CorrectResultActivity result = follow(nextStarted());
        assertEquals("3", ((TextView) result.findViewById(R.id.tv_score)).getText().toString());
        String taken = text(result, R.id.tv_use_time);
        assertTrue(taken, taken.startsWith("答题时间: 2分"));

        // The submit refreshed the mock: the paper now opens its score.
        waitFor("the refreshed card", () -> text(paper(card(signedUp, 0), 0), R.id.tv_is_show).equals("查看结果"));
        paper(card(signedUp, 0), 0).findViewById(R.id.ll_is_show).performClick();
        CorrectResultActivity score = follow(nextStarted());
        assertEquals("3", ((TextView) score.findViewById(R.id.tv_score)).getText().toString());
        assertEquals(taken, text(score, R.id.tv_use_time));
        // Only the first question was answered, and right: there is no wrong one to review.
        click(score, R.id.ll_error);
        assertEquals(app().getString(R.string.no_errors), ShadowToast.getTextOfLatestToast());

        // A mock paper is submitted once.
        assertEquals("您已提交过该试卷", ReviewTest.send(2, 3, 1, "1:0=B").getMsg());
        assertEquals(1, user.extra.getAsJsonArray("answer_records").size());
    }

    @Test
    public void paidMockIsBoughtThroughItsOrderAndItsPaperWaitsForItsTime() {
        State.User user = loginAs("13800000302");
        SimulationActivity screen = mocks("");
        View card = card(screen, 1);
        assertEquals("¥29.90", text(card, R.id.tv_is_free));
        assertEquals("立即购买", text(card, R.id.tv_go_buy));
        // The paid mock's paper shows no video link.
        assertEquals(View.GONE, paper(card, 0).findViewById(R.id.ll_video).getVisibility());
        paper(card, 0).findViewById(R.id.ll_is_show).performClick();
        // Before its time, opening the paper only shows a toast.
        assertEquals("未开始", ShadowToast.getTextOfLatestToast());

        card.findViewById(R.id.ll_go_buy).performClick();
        Intent order = nextStarted();
        assertEquals(OrderActivity.class.getName(), order.getComponent().getClassName());
        // The order screen is opened with type 2 for the mock.
        assertEquals(2, order.getIntExtra("type", 0));
        OrderActivity ordering = follow(order);
        waitFor("the reserved mock", () -> "考前冲刺模考".equals(text(ordering.getWindow().getDecorView(), R.id.tv_title_mock)));

        HttpRequestMap pay = new HttpRequestMap();
        pay.put("mock_id", 2);
        pay.put("pay_type", 1);
        // Payment is made through the module directly, then the newest order, the last in the
        // user's list, is marked paid in the server state.
        new OrderModule(app()).getToPay(pay, app()).blockingFirst();
        JsonArray orders = user.extra.getAsJsonArray("orders");
        OrderEndpoints.markPaid(server.state(), orders.get(orders.size() - 1).getAsJsonObject().get("id").getAsInt());
        View bought = card(mocks(""), 1);
        assertEquals("已购买", text(bought, R.id.tv_go_buy));
        // Bought, but its paper opens at its time only: the backend refuses it before.
        SyntheticalQuestionActivity early = start(SyntheticalQuestionActivity.class, paperIntent(5, 2));
        waitFor("the refusal", () -> "模考尚未开始".equals(ShadowToast.getTextOfLatestToast()));
        // The refusal stores no answer record.
        assertEquals(0, user.extra.getAsJsonArray("answer_records").size());
    }

    /**
     * Builds the same extras the paper launch above carries, with pattern type and subject set to
     * 1.
     */
    static Intent paperIntent(int paperId, int mockId) {
        Intent intent = SyntheticalQuestionActivity.newInstate(app());
        intent.putExtra("patternType", 1);
        intent.putExtra("entrance", 2);
        intent.putExtra("pagerId", paperId);
        intent.putExtra("subJectId", 1);
        intent.putExtra("mock_id", mockId);
        return intent;
    }

    @Test
    public void pastMocksOpenTheirMockAndTheMockIsShared() {
        SimulationActivity screen = mocks("");
        click(screen, R.id.rl_past);
        PastActivity past = follow(nextStarted());
        RecyclerView rows = past.findViewById(R.id.mRcy);
        // One past mock is listed.
        waitFor("the past mocks", () -> rows.getAdapter().getItemCount() == 1);
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 2000);
        assertEquals("第一次全国模考", text(rows.getChildAt(0), R.id.tv_title));
        rows.getChildAt(0).performClick();
        // Tapping a past mock finishes the mock list and opens a single-mock screen.
        assertTrue(screen.isFinishing());
        Intent one = nextStarted();
        // The mock id goes as a string extra, as mocks passes it.
        assertEquals("1", one.getStringExtra("mock_id"));
        SimulationActivity single = follow(one);
        waitFor("the mock", () -> ((ViewPager) single.findViewById(R.id.vp)).getAdapter() != null);
        // A screen for one mock id shows one card.
        assertEquals(1, ((ViewPager) single.findViewById(R.id.vp)).getAdapter().getCount());

        ((ViewGroup) single.findViewById(R.id.title_bar)).getChildAt(2).performClick();
        Dialog share = ShadowDialog.getLatestDialog();
        assertTrue(share.isShowing());
    }
}
