/*
 * Checks the question-bank screens against the backend: the per-subject hub of the exam track,
 * past papers by subject, another exam's practice track, and the special-practice settings.
 * questionTab caches an exam, builds a new MainActivity and switches it to the question tab. page
 * then finds a subject or practice page among that tab's child fragments, and row and items read
 * the lists inside it. Answers sent through SatModule before the tab is built are what the hub's
 * stats and knowledge tree then report. Taps are checked by the intent each one starts.
 */
package com.velvanex.cloudclassroom.qbank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonObject;
import com.velvanex.backend.State;
import com.velvanex.cloudclassroom.AppTestBase;
import com.velvanex.cloudclassroom.R;
import com.velvanex.cloudclassroom.mvp.modle.event.SubCutEvent;
import com.velvanex.cloudclassroom.mvp.module.SatModule;
import com.velvanex.cloudclassroom.support.net.HttpRequestMap;
import com.velvanex.cloudclassroom.ui.activity.app.MainActivity;
import com.velvanex.cloudclassroom.ui.activity.login.LoginActivity;
import com.velvanex.cloudclassroom.ui.activity.question_bank.basics.ModificationActivity;
import com.velvanex.cloudclassroom.ui.activity.question_bank.exercise.SyntheticalQuestionActivity;
import com.velvanex.cloudclassroom.ui.activity.question_bank.question_more.SatActivity;
import com.velvanex.cloudclassroom.ui.activity.question_bank.question_more.SatListActivity;
import com.velvanex.cloudclassroom.ui.activity.question_bank.report.ReportActivity;
import com.velvanex.cloudclassroom.ui.activity.question_bank.revision.QuestionSetActivity;
import com.velvanex.cloudclassroom.ui.activity.question_bank.simulation.SimulationActivity;
import com.velvanex.cloudclassroom.ui.fragment.question_bank.QuestionBankSelectFragment;
import com.velvanex.cloudclassroom.ui.fragment.question_bank.QuestionPracticeNewFragment;
import com.velvanex.cloudclassroom.ui.fragment.question_bank.revision.HomeSubjectCommFragment;
import com.velvanex.cloudclassroom.ui.fragment.question_bank.revision.HomeSubjectEnglishCommFragment;
import com.velvanex.cloudclassroom.utils.ACache;
import com.velvanex.cloudclassroom.utils.SpUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The exam-track subject hub, past papers by subject, the practice track, special-practice settings. */
public class QbankTest extends AppTestBase {

    /** The question tab of a started main screen, for the exam of the given id and item group. */
    private static Fragment questionTab(int examId, int itemGroup) {
        // The exam is put in the SUB cache before MainActivity is built, so the new question tab
        // is built for it. Only id 3 is given the name 教师资格.
        SubCutEvent exam = new SubCutEvent();
        exam.setId(examId);
        exam.setItemGroup(itemGroup);
        exam.setName(examId == 3 ? "教师资格" : "管理类联考");
        ACache.get(app()).put("SUB", exam);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) main.findViewById(R.id.bv_home_navigation)).setSelectedItemId(R.id.menu_question);
        shadowOf(Looper.getMainLooper()).idle();
        // Clearing the started activities drops whatever the home launched while setting up, so
        // later nextStarted calls see only the test's own taps.
        shadowOf(app()).clearNextStartedActivities();
        for (Fragment tab : main.getSupportFragmentManager().getFragments()) {
            if (tab instanceof QuestionBankSelectFragment) {
                return tab;
            }
        }
        throw new AssertionError("no question tab");
    }

    /** The child page of the question tab for a subject (the exam track) or the practice page. */
    private static View page(Fragment tab, Class<?> type, int subjectId) {
        // Two levels are searched. A child's own children are matched first, by type and their
        // subjectId argument. Failing that, the child itself is matched by type alone, so
        // subjectId plays no part for the practice page.
        for (Fragment child : tab.getChildFragmentManager().getFragments()) {
            for (Fragment page : child.getChildFragmentManager().getFragments()) {
                if (type.isInstance(page) && page.getArguments().getInt("subjectId") == subjectId) {
                    return page.getView();
                }
            }
            if (type.isInstance(child)) {
                return child.getView();
            }
        }
        throw new AssertionError("no page " + type.getSimpleName());
    }

    /** A row of a list, laid out. */
    private static View row(View root, int listId, int position) {
        // Unlike ExamProfileTest.row there is no null check: a position outside the laid-out 4000
        // pixels ends in a NullPointerException.
        RecyclerView list = root.findViewById(listId);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The items a list's adapter holds (headers and footers aside). */
    private static int items(View root, int listId) {
        // getData counts only the data list, so a list with a header reports one fewer than its
        // adapter count.
        return ((BaseQuickAdapter<?, ?>) ((RecyclerView) root.findViewById(listId)).getAdapter()).getData().size();
    }

    private static void submit(int paperType, String answers) {
        HttpRequestMap map = new HttpRequestMap();
        map.put("paper_type", paperType);
        map.put("user_answer", answers);
        // Status 1 is the accepted reply, so a refused submission fails here and not in a later
        // assertion.
        assertEquals(1, new SatModule(app()).submitAnswer(app(), map).blockingFirst().getStatus());
    }

    @Test
    public void subjectHubShowsTheUsersStatsLastAssessmentAndKnowledgeTreeAndOpensItsEntries() {
        loginAs("13900000101");
        // A basics assessment in maths: 1 right, 2 wrong (answer C), 3 right.
        submit(4, "[[{\"questions_id\":1,\"questions_child_id\":0,\"user_answer\":\"A\"},"
                + "{\"questions_id\":2,\"questions_child_id\":0,\"user_answer\":\"A\"},"
                + "{\"questions_id\":3,\"questions_child_id\":0,\"user_answer\":\"CA\"}]]");
        View maths = page(questionTab(1, 1), HomeSubjectCommFragment.class, 1);
        waitFor("the report", () -> text(maths, R.id.tv_all_question).equals("3道"));
        assertEquals("3道", text(maths, R.id.tv_today_question));
        assertEquals("66%", text(maths, R.id.tv_today_question_precision));
        waitFor("the last assessment", () -> text(maths, R.id.tv_accuracy).equals("正确率 66%"));
        assertEquals("做对 2", text(maths, R.id.tv_right));
        assertEquals("做错 1", text(maths, R.id.tv_wrong));
        assertEquals(app().getString(R.string.completed_question), text(maths, R.id.tv_exercise_schedule));
        assertEquals("数学基础测评", text(maths, R.id.tv_type_second_title));

        // The knowledge tree: 算术 holds questions 1, 2, 3 and 8, of which 3 answered, 2 right.
        waitFor("the knowledge tree", () -> items(maths, R.id.mBottomRcy) == 2);
        View arithmetic = row(maths, R.id.mBottomRcy, 0);
        assertEquals("算术", text(arithmetic, R.id.tv_name));
        assertEquals("3/4", text(arithmetic, R.id.tv_question_count));
        assertEquals("正确率:66%", text(arithmetic, R.id.tv_accuracy_rate));
        assertEquals("0/4", text(row(maths, R.id.mBottomRcy, 1), R.id.tv_question_count));
        // ll_right starts practice on that knowledge point: entrance 3, knowId 101, subject 1.
        arithmetic.findViewById(R.id.ll_right).performClick();
        Intent practice = nextStarted();
        assertEquals(SyntheticalQuestionActivity.class.getName(), practice.getComponent().getClassName());
        assertEquals(3, practice.getIntExtra("entrance", 0));
        assertEquals(101, practice.getIntExtra("knowId", 0));
        assertEquals(1, practice.getIntExtra("subJectId", 0));
        // Tapping the head unfolds its points.
        arithmetic.performClick();
        // Unfolding inserts the head's points below it, so row 1 becomes the first point of 算术
        // instead of the second head.
        assertEquals("比与比例", text(row(maths, R.id.mBottomRcy, 1), R.id.tv_name));

        // Entry rows: 1 opens past papers on pager page 1, 2 opens the simulation, and 4 starts a
        // screen with type 2.
        row(maths, R.id.mRcy, 1).performClick();
        Intent papers = nextStarted();
        assertEquals(SatActivity.class.getName(), papers.getComponent().getClassName());
        assertEquals(1, papers.getIntExtra("vpPosition", 0));
        row(maths, R.id.mRcy, 2).performClick();
        assertEquals(SimulationActivity.class.getName(), nextStarted().getComponent().getClassName());
        row(maths, R.id.mRcy, 4).performClick();
        assertEquals(2, nextStarted().getIntExtra("type", 0));
        maths.findViewById(R.id.ll_evaluating).performClick();
        assertEquals(ModificationActivity.class.getName(), nextStarted().getComponent().getClassName());
        maths.findViewById(R.id.ll_more).performClick();
        assertEquals(ReportActivity.class.getName(), nextStarted().getComponent().getClassName());
        maths.findViewById(R.id.ll_random).performClick();
        // The random entry uses entrance 100, unlike the 3 used for a knowledge point.
        assertEquals(100, nextStarted().getIntExtra("entrance", 0));

        // English: a flat list of the top points.
        View english = page(questionTab(1, 1), HomeSubjectEnglishCommFragment.class, 16);
        waitFor("the English points", () -> items(english, R.id.mBottomRcy) == 2);
        assertEquals("完形填空", text(row(english, R.id.mBottomRcy, 0), R.id.tv_title));
        assertEquals("0/5", text(row(english, R.id.mBottomRcy, 0), R.id.tv_question_count));
        // The English page hides the special-practice settings entry that the maths page offers.
        assertEquals(View.GONE, english.findViewById(R.id.ll_question_set).getVisibility());
        row(english, R.id.mBottomRcy, 1).performClick();
        practice = nextStarted();
        // An English row starts practice on that point, knowId 203, in subject 16.
        assertEquals(203, practice.getIntExtra("knowId", 0));
        assertEquals(16, practice.getIntExtra("subJectId", 0));

        // A guest sees zeros and is sent to log in.
        SpUtils.setParam(app(), "token", "");
        // The token is cleared before this tab is built, so the whole page loads as a guest's, yet
        // the knowledge tree still fills.
        View guest = page(questionTab(1, 1), HomeSubjectCommFragment.class, 1);
        waitFor("the tree", () -> items(guest, R.id.mBottomRcy) == 2);
        assertEquals("0道", text(guest, R.id.tv_all_question));
        row(guest, R.id.mRcy, 3).performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void pastPapersAreListedBySubjectAndOpenForAnswering() {
        loginAs("13900000102");
        // newInstate(app(), 1) opens the pager on page 1, maths; page 2 is logic and page 3
        // English.
        SatActivity sat = start(SatActivity.class, SatActivity.newInstate(app(), 1));
        ViewPager pager = sat.findViewById(R.id.view_pager);
        assertEquals(1, pager.getCurrentItem());
        // instantiateItem returns the fragment the adapter holds for a page, so its view can be
        // read without swiping.
        View maths = ((Fragment) pager.getAdapter().instantiateItem(pager, 1)).getView();
        waitFor("the maths papers", () -> items(maths, R.id.mRcy) == 1);
        // Row 0 is the header; paper 1 covers four knowledge points.
        View paper = row(maths, R.id.mRcy, 1);
        assertEquals("2024年管综数学真题(节选)", text(paper, R.id.tv_title));
        assertTrue(text(paper, R.id.number_human).contains("1288"));
        // ll_out opens the paper for answering: entrance 1, with pagerId and subject both 1.
        paper.findViewById(R.id.ll_out).performClick();
        Intent open = nextStarted();
        assertEquals(SyntheticalQuestionActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(1, open.getIntExtra("entrance", 0));
        assertEquals(1, open.getIntExtra("pagerId", 0));
        assertEquals(1, open.getIntExtra("subJectId", 0));

        View english = ((Fragment) pager.getAdapter().instantiateItem(pager, 3)).getView();
        waitFor("the English papers", () -> items(english, R.id.mRcy) == 1);
        assertEquals("2024年英语(二)真题(节选)", text(row(english, R.id.mRcy, 1), R.id.tv_title));
        // Logic has no papers: the list's own empty view.
        View logic = ((Fragment) pager.getAdapter().instantiateItem(pager, 2)).getView();
        // The wait checks for the view itself, as tv_no_data is looked up only once the empty view
        // is in place.
        waitFor("the empty logic list", () -> logic.findViewById(R.id.tv_no_data) != null);
        assertEquals("暂无数据", text(logic, R.id.tv_no_data));
    }

    @Test
    public void practiceTrackPicksASubjectAndListsItsPastAndMockPapers() {
        loginAs("13900000103");
        // Exam id 3 with item group 2 gives the practice page, found by type with subjectId
        // unused.
        View practice = page(questionTab(3, 2), QuestionPracticeNewFragment.class, 0);
        practice.findViewById(R.id.rl_every_day).performClick();
        assertEquals("敬请期待", ShadowToast.getTextOfLatestToast());
        // Idling runs what the first tap posted before the subject picker is opened.
        shadowOf(Looper.getMainLooper()).idle();
        practice.findViewById(R.id.tv_selelct).performClick();
        View popup = shadowOf(app()).getLatestPopupWindow().getContentView();
        RecyclerView subjects = popup.findViewById(R.id.mRcy);
        waitFor("the subjects", () -> ((BaseQuickAdapter<?, ?>) subjects.getAdapter()).getData().size() == 2);
        row(popup, R.id.mRcy, 1).performClick();
        // The label keeps a trailing space after the picked subject's name.
        assertEquals("综合素质 ", text(practice, R.id.tv_selelct));
        // The error book opens for the subject just picked.
        practice.findViewById(R.id.ll_select).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_my_error).performClick();
        // The dialog's error-book entry opens for subject 22, the one picked in the popup.
        assertEquals(22, nextStarted().getIntExtra("subId", 0));

        practice.findViewById(R.id.rl_sat).performClick();
        SatListActivity past = follow(nextStarted());
        // Here the paper sits at row 0, and items and row are given the activity's content view as
        // their root.
        waitFor("the past papers", () -> items(past.findViewById(android.R.id.content), R.id.mRcy) == 1);
        View paper = row(past.findViewById(android.R.id.content), R.id.mRcy, 0);
        assertEquals("2024年教师资格《综合素质》真题(节选)", text(paper, R.id.tv_title));
        assertEquals("答题人数: 356", text(paper, R.id.tv_number));
        paper.performClick();
        Intent open = nextStarted();
        // The past paper opens with pagerId 6 and the picked subject 22.
        assertEquals(6, open.getIntExtra("pagerId", 0));
        assertEquals(22, open.getIntExtra("subJectId", 0));

        practice.findViewById(R.id.rl_test).performClick();
        SatListActivity mocks = follow(nextStarted());
        waitFor("the mock papers", () -> items(mocks.findViewById(android.R.id.content), R.id.mRcy) == 1);
        View mock = row(mocks.findViewById(android.R.id.content), R.id.mRcy, 0);
        assertEquals("教师资格《综合素质》模拟卷", text(mock, R.id.tv_title));
        mock.performClick();
        // Tapping a mock paper starts no screen.
        assertEquals(null, shadowOf(app()).getNextStartedActivity());
    }

    @Test
    public void specialPracticeSettingsAreCheckedSavedAndShapeTheRandomSet() {
        State.User user = loginAs("13900000104");
        View maths = page(questionTab(1, 1), HomeSubjectCommFragment.class, 1);
        maths.findViewById(R.id.ll_question_set).performClick();
        QuestionSetActivity set = follow(nextStarted());
        LinearLayout points = set.findViewById(R.id.ll_know);
        // The settings screen fills ll_know with 6 checkboxes, all ticked while nothing is saved.
        waitFor("the points", () -> points.getChildCount() == 6);
        // Nothing saved yet: every point is ticked. Unticking a head unticks its points.
        for (int i = 0; i < 6; i++) {
            assertTrue(((CheckBox) points.getChildAt(i)).isChecked());
        }
        // Child 0 is a head whose points include child 2. Unticking it and child 3 leaves nothing
        // ticked, so the save is refused and the screen stays open.
        points.getChildAt(0).performClick();
        points.getChildAt(3).performClick();
        assertFalse(((CheckBox) points.getChildAt(2)).isChecked());
        click(set, R.id.tv_submit);
        assertEquals("请至少选择一个知识点", ShadowToast.getTextOfLatestToast());
        assertFalse(set.isFinishing());

        // Ticking child 2 alone with 5 questions saves know_ids [103] and ques_num 5.
        points.getChildAt(2).performClick();
        click(set, R.id.rb_number_5);
        click(set, R.id.tv_submit);
        waitFor("the save", set::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        JsonObject saved = user.extra.getAsJsonObject("special_sets").getAsJsonObject("1");
        // Comparing the JSON text also checks that the id is stored as a number, since a string id
        // would print in quotes.
        assertEquals("[103]", saved.get("know_ids").toString());
        assertEquals(5, saved.get("ques_num").getAsInt());

        QuestionSetActivity again = start(QuestionSetActivity.class, QuestionSetActivity.newInstate(app(), 1));
        LinearLayout shown = again.findViewById(R.id.ll_know);
        waitFor("the saved points", () -> shown.getChildCount() == 6);
        // Reopening applies the saved ids: child 1 stays unticked and child 2 ticked.
        assertFalse(((CheckBox) shown.getChildAt(1)).isChecked());
        assertTrue(((CheckBox) shown.getChildAt(2)).isChecked());
        // The saved count shows checked, and a save without a change keeps it.
        assertTrue(((RadioButton) again.findViewById(R.id.rb_number_5)).isChecked());
        click(again, R.id.tv_submit);
        waitFor("the second save", again::isFinishing);
        assertEquals(5, user.extra.getAsJsonObject("special_sets").getAsJsonObject("1").get("ques_num").getAsInt());
    }
}
