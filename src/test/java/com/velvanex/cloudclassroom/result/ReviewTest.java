/*
 * Checks the screens that read back submitted work: the assessment tab and its result, the study
 * report per subject, exercise history with its graded results, and the wrong-question and
 * collection books. Most sheets are submitted straight through the app's SatModule with send or
 * submit, so stored answers are prepared without driving the answering screen. Each test then
 * opens a screen and uses tab and list to bring one subject's page into view and wait for its
 * rows. The assessment test still answers through the UI with ResultTest's helpers.
 */
package com.velvanex.cloudclassroom.result;

import static com.velvanex.cloudclassroom.result.ResultTest.choose;
import static com.velvanex.cloudclassroom.result.ResultTest.essayList;
import static com.velvanex.cloudclassroom.result.ResultTest.pages;
import static com.velvanex.cloudclassroom.result.ResultTest.submitFromSheet;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.velvanex.backend.State;
import com.velvanex.cloudclassroom.AppTestBase;
import com.velvanex.cloudclassroom.R;
import com.velvanex.cloudclassroom.mvp.modle.sat.SynthesizeBean;
import com.velvanex.cloudclassroom.mvp.module.SatModule;
import com.velvanex.cloudclassroom.mvp.modle.sat.submit.SubmitBean;
import com.velvanex.cloudclassroom.support.net.HttpRequestMap;
import com.velvanex.cloudclassroom.ui.activity.login.LoginActivity;
import com.velvanex.cloudclassroom.ui.activity.question_bank.basics.ModificationActivity;
import com.velvanex.cloudclassroom.ui.activity.question_bank.collect_error.CollectErrorActivity;
import com.velvanex.cloudclassroom.ui.activity.question_bank.collect_practice.MyQuestionActivity;
import com.velvanex.cloudclassroom.ui.activity.question_bank.exercise.SyntheticalQuestionActivity;
import com.velvanex.cloudclassroom.ui.activity.question_bank.history.ExerciseHistoryActivity;
import com.velvanex.cloudclassroom.ui.activity.question_bank.report.ReportActivity;
import com.velvanex.cloudclassroom.ui.activity.question_bank.result.CorrectResultActivity;
import com.velvanex.cloudclassroom.utils.SpUtils;
import com.youyan.net.model.HttpResponse;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The basic-ability assessment, the study report, exercise history, the wrong and collection books. */
public class ReviewTest extends AppTestBase {

    /** Submits a sheet through the app's own module, as the answer sheet does: answers by "question:child". */
    static SubmitBean submit(int paperType, int paperId, String... answers) {
        // Mock id 0 keeps mock_id out of the request. The status must be 1, and the response
        // message becomes the failure text otherwise.
        HttpResponse<SubmitBean> response = send(paperType, paperId, 0, answers);
        assertEquals(response.getMsg(), 1, response.getStatus());
        return response.getData();
    }

    public static HttpResponse<SubmitBean> send(int paperType, int paperId, int mockId, String... answers) {
        // Builds the nested user_answer array as text. Each answer is split on ':' or '=', so
        // "1:0=A" gives question 1, child 0, answer A, and "1:0=A","2:0=A" give
        // [[{"questions_id":1,"questions_child_id":0,"user_answer":"A"},{"questions_id":2,...}]].
        // The builder is exactly 2 long only before the first entry, so no comma leads the array.
        StringBuilder json = new StringBuilder("[[");
        for (String answer : answers) {
            String[] parts = answer.split("[:=]");
            json.append(json.length() > 2 ? "," : "").append("{\"questions_id\":").append(parts[0])
                    .append(",\"questions_child_id\":").append(parts[1]).append(",\"user_answer\":\"").append(parts[2]).append("\"}");
        }
        HttpRequestMap map = new HttpRequestMap();
        map.put("paper_type", paperType);
        map.put("paper_id", paperId);
        // Every sheet sent this way records 120 seconds, which history shows as 2 minutes and 0
        // seconds.
        map.put("use_time", 120);
        map.put("user_answer", json.append("]]").toString());
        // Only a positive id adds mock_id; 0 and negative ids leave the key out.
        if (mockId > 0) {
            map.put("mock_id", mockId);
        }
        // blockingFirst waits for the observable's first emission, so the parsed response is
        // returned on the test thread.
        return new SatModule(app()).submitAnswer(app(), map).blockingFirst();
    }

    /** The page of a tabbed screen for a subject, brought into view. */
    static Fragment tab(FragmentActivity activity, int index, int subId) {
        ((ViewPager) activity.findViewById(R.id.view_pager)).setCurrentItem(index);
        // Idling lets the pager create the selected page. The fragment is then matched by its
        // subId argument, not by index, because tab order differs between screens. Subject 1 is
        // index 0 on the assessment and book screens but 1 on the report and history, where
        // subject 16 sits at 0 and 3.
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment.getArguments().getInt("subId") == subId) {
                return fragment;
            }
        }
        throw new AssertionError("no tab for subject " + subId);
    }

    static RecyclerView list(View root, int id, int rows) {
        RecyclerView list = root.findViewById(id);
        // Waits until the adapter holds at least rows items, then lays the list out 1000 by 4000
        // so those rows exist as children to read and tap.
        waitFor("the list", () -> list.getAdapter() != null && list.getAdapter().getItemCount() >= rows);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        return list;
    }

    @Test
    public void assessmentIsTakenFromItsTabAndItsResultShowsThere() {
        // Without a login, the assessment button leads to the login screen.
        ModificationActivity guest = start(ModificationActivity.class, ModificationActivity.newInstate(app(), 0));
        tab(guest, 0, 1).getView().findViewById(R.id.ll_evaluating).performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());

        State.User user = loginAs("13800000201");
        ModificationActivity tabs = start(ModificationActivity.class, ModificationActivity.newInstate(app(), 0));
        View math = tab(tabs, 0, 1).getView();
        // The placeholder shows while the subject has no assessment result.
        assertEquals(View.VISIBLE, math.findViewById(R.id.cl_placeholder).getVisibility());
        math.findViewById(R.id.ll_evaluating).performClick();
        Intent test = nextStarted();
        // The assessment is opened with entrance 4, and the stored sheet has paper_type 4.
        assertEquals(4, test.getIntExtra("entrance", 0));
        SyntheticalQuestionActivity answering = pages(follow(test));
        choose(answering, 0, 0);
        submitFromSheet(answering);

        Intent result = nextStarted();
        assertEquals(4, ResultTest.records(user).get(0).getAsJsonObject().get("paper_type").getAsInt());
        // Submitting closes the tab screen. The result is shown by a new tab screen opened at page
        // 0, not by the usual result screen.
        assertTrue(tabs.isFinishing());
        assertEquals(0, result.getIntExtra("vpPosition", -1));
        ModificationActivity shown = follow(result);
        View page = tab(shown, 0, 1).getView();
        assertEquals(View.GONE, page.findViewById(R.id.cl_placeholder).getVisibility());
        list(page, R.id.mRcy, 2);
        assertEquals("3", text(page, R.id.tv_score));
        assertEquals("1", text(page, R.id.tv_answer_right));
        // The teacher's comment is checked word for word.
        assertEquals("基础还需加强，建议先学习相关课程再练习。", text(page, R.id.tv_teacher_content));
        // The other subjects have no result yet.
        assertEquals(View.VISIBLE, tab(shown, 1, 4).getView().findViewById(R.id.cl_placeholder).getVisibility());
    }

    @Test
    public void studyReportCountsTheAnswersOfEachSubjectAndPractisesAWeakPoint() {
        loginAs("13800000202");
        // In ResultTest, 1:0=A is right and 2:0=A wrong, so 66% for three answers makes 5:0=B the
        // second right one. The 2/3 is cut to 66, not rounded.
        submit(1, 1, "1:0=A", "2:0=A", "5:0=B");
        ReportActivity report = start(ReportActivity.class, ReportActivity.newInState(app(), 1));
        View math = tab(report, 1, 1).getView();
        // The report fills in later, so the test waits on the question count.
        waitFor("the report", () -> text(math, R.id.tv_exercise_question).equals("3道"));
        assertEquals("3道", text(math, R.id.tv_answer_number));
        assertEquals("66%", text(math, R.id.tv_accuracy));
        RecyclerView points = list(math, R.id.mRcy, 3);
        assertEquals("比与比例", text(points.getChildAt(1), R.id.tv_name));
        // A point row opens knowledge-point practice with entrance 3; the second row carries
        // knowId 102.
        points.getChildAt(1).performClick();
        Intent practice = nextStarted();
        assertEquals(3, practice.getIntExtra("entrance", 0));
        assertEquals(102, practice.getIntExtra("knowId", 0));
        assertEquals(1, practice.getIntExtra("subJectId", 0));

        View english = tab(report, 0, 16).getView();
        // English got no answers, so its tab shows 0% and 0 questions.
        waitFor("the English report", () -> text(english, R.id.tv_accuracy).equals("0%"));
        assertEquals("0道", text(english, R.id.tv_exercise_question));
    }

    @Test
    public void historyListsTheSheetsBySubjectAndOpensTheirGradedResult() {
        loginAs("13800000203");
        // Here 1:0=A and 2:0=C are right and 5:0=A wrong, so the sheet scores 6 from 2 right
        // answers. The second sheet holds the written answer 11:0.
        submit(1, 1, "1:0=A", "2:0=C", "5:0=A");
        submit(1, 2, "10:0=A", "11:0=广泛阅读开阔视野");
        ExerciseHistoryActivity history = start(ExerciseHistoryActivity.class, ExerciseHistoryActivity.newInstate(app()));
        // Row 0 is the day's heading and row 1 the paper 1 sheet.
        RecyclerView rows = list(tab(history, 1, 1).getView(), R.id.mRcy, 2);
        assertEquals("2024年管综数学真题(节选)", text(rows.getChildAt(1), R.id.tv_title));
        assertEquals("6", text(rows.getChildAt(1), R.id.tv_score));
        // The day's heading row is no sheet.
        rows.getChildAt(0).performClick();
        // The heading has no record behind it, so tapping it only shows a toast.
        waitFor("the refusal", () -> "答题记录不存在".equals(ShadowToast.getTextOfLatestToast()));
        rows.getChildAt(1).performClick();
        CorrectResultActivity result = follow(nextStarted());
        assertEquals("6", text(result, R.id.tv_score));
        assertEquals("2", text(result, R.id.tv_answer_right));
        assertEquals("答题时间: 2分0秒", text(result, R.id.tv_use_time));
        // The review of the wrong answers holds the wrong one only, not the right or unanswered ones.
        click(result, R.id.ll_error);
        SynthesizeBean wrongOnes = (SynthesizeBean) nextStarted().getSerializableExtra("data");
        // The one group holds a single question, id 5, the wrong one.
        assertEquals(1, wrongOnes.getQuestions().size());
        assertEquals(1, wrongOnes.getQuestions().get(0).getQuestions().size());
        assertEquals(5, wrongOnes.getQuestions().get(0).getQuestions().get(0).getId());

        // The written answer of the English paper waits for the user's own grade.
        RecyclerView english = list(tab(history, 3, 16).getView(), R.id.mRcy, 2);
        english.getChildAt(1).performClick();
        CorrectResultActivity englishResult = follow(nextStarted());
        // The English sheet reopened from history carries entrance 1, and its written answer still
        // shows the ungraded prompt.
        assertEquals(1, englishResult.getIntent().getIntExtra("entrance", 0));
        assertEquals("输入分值", text(essayList(englishResult).getChildAt(0), R.id.tv_set_user_score));
    }

    @Test
    public void wrongBookGroupsTheWrongQuestionsByPointAndCollectionBookIsEmptyUntilSomethingIsCollected() {
        State.User user = loginAs("13800000204");
        // 2:0=A is the only wrong answer. The all row counts 1, followed by a parent point row and
        // its child point.
        submit(1, 1, "1:0=A", "2:0=A");
        CollectErrorActivity errors = start(CollectErrorActivity.class, CollectErrorActivity.newState(app(), 1));
        View math = tab(errors, 0, 1).getView();
        RecyclerView tree = list(math, R.id.mRcy, 4);
        assertEquals("全部错题", text(tree.getChildAt(0), R.id.tv_name));
        assertEquals("1", text(tree.getChildAt(0), R.id.tv_number));
        assertEquals("算术", text(tree.getChildAt(1), R.id.tv_name));
        assertEquals("整除与余数", text(tree.getChildAt(2), R.id.tv_name));
        // A point row opens practice with entrance 101 and its wrong question ids as the string
        // "2".
        tree.getChildAt(2).performClick();
        Intent one = nextStarted();
        assertEquals(101, one.getIntExtra("entrance", 0));
        assertEquals("2", one.getStringExtra("questionIds"));
        tree.getChildAt(0).performClick();
        // After the top row is tapped, the adapter holds 2 rows.
        assertEquals(2, tree.getAdapter().getItemCount());
        math.findViewById(R.id.ll_random).performClick();
        Intent random = nextStarted();
        // Random practice from the book uses entrance 8 and the tab's subject.
        assertEquals(8, random.getIntExtra("entrance", 0));
        assertEquals(1, random.getIntExtra("subJectId", 0));

        // Book 2 is the collection book. With nothing collected, its list still has rows, but
        // random practice only shows a toast.
        CollectErrorActivity collects = start(CollectErrorActivity.class, CollectErrorActivity.newState(app(), 2));
        View empty = tab(collects, 0, 1).getView();
        waitFor("the empty book", () -> ((RecyclerView) empty.findViewById(R.id.mRcy)).getAdapter().getItemCount() > 0);
        empty.findViewById(R.id.ll_random).performClick();
        assertEquals("暂无试题", ShadowToast.getTextOfLatestToast());

        // The practice track's books count the same questions.
        MyQuestionActivity mine = start(MyQuestionActivity.class, MyQuestionActivity.newInState(app(), 1, 1));
        // The count fills in later; the 1 is the wrong question above.
        waitFor("the count", () -> text(mine, R.id.tv_all_number).contains("1"));
        click(mine, R.id.tv_submit);
        Intent practice = nextStarted();
        assertEquals(8, practice.getIntExtra("entrance", 0));
        assertEquals(1, practice.getIntExtra("subJectId", 0));
        SyntheticalQuestionActivity again = pages(follow(practice));
        // The practice holds that single wrong question as one page, from its source paper.
        assertEquals(1, ((ViewPager) again.findViewById(R.id.view_pager)).getAdapter().getCount());
        assertEquals("2020年管综真题", text(ResultTest.page(again, 0).getView(), R.id.tv_source));
        // Track 2, the collection, has nothing to practise.
        MyQuestionActivity collected = start(MyQuestionActivity.class, MyQuestionActivity.newInState(app(), 2, 1));
        click(collected, R.id.tv_submit);
        waitFor("no questions", () -> "暂无题目".equals(ShadowToast.getTextOfLatestToast()));
        // Signed out, the random practice asks for a login.
        SpUtils.setParam(app(), "token", "");
        // The still-open screen is reused after the token is cleared, and its button now opens the
        // login screen with a toast.
        click(mine, R.id.tv_submit);
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
    }
}
