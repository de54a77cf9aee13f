/*
 * Drives the paper-answering flow end to end under Robolectric. A user logs in, opens a paper,
 * picks options page by page and submits through the answer sheet's confirm dialog. The graded
 * result screen is then checked against the records the backend state stored for that user. The
 * static helpers are shared with ReviewTest: openPaper and pages open a paper and wait for its
 * pages, choose and page find a page's fragment and tap an option, submitFromSheet runs the
 * sheet-then-dialog order, and records reads what was stored. The tap helpers idle the main looper
 * so posted work finishes before the next check.
 */
package com.velvanex.cloudclassroom.result;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.velvanex.backend.State;
import com.velvanex.cloudclassroom.AppTestBase;
import com.velvanex.cloudclassroom.R;
import com.velvanex.cloudclassroom.mvp.modle.sat.SynthesizeBean;
import com.velvanex.cloudclassroom.ui.activity.question_bank.answer_sheet.MistakesActivity;
import com.velvanex.cloudclassroom.ui.activity.question_bank.exercise.SyntheticalQuestionActivity;
import com.velvanex.cloudclassroom.ui.activity.question_bank.result.CorrectResultActivity;
import com.velvanex.cloudclassroom.ui.activity.question_bank.submit.SubmitActivity;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The answer sheet, submitting, the graded result and its reviews. */
public class ResultTest extends AppTestBase {

    /** The answering screen on a paper, as the paper lists open it. */
    public static SyntheticalQuestionActivity openPaper(int entrance, int paperId, int subjectId, int mockId) {
        // The extras go in under the keys the answering screen reads. patternType 1 is also what
        // the practise-again intent carries below, while the review intents carry 2. The tests
        // pass a mockId of -1.
        Intent intent = SyntheticalQuestionActivity.newInstate(app());
        intent.putExtra("patternType", 1);
        intent.putExtra("entrance", entrance);
        intent.putExtra("pagerId", paperId);
        intent.putExtra("subJectId", subjectId);
        intent.putExtra("mock_id", mockId);
        return pages(start(SyntheticalQuestionActivity.class, intent));
    }

    /**
     * Blocks until the pager's adapter reports at least one page, because the questions arrive
     * later and a swipe or tap before that finds no page fragments.
     */
    public static <A extends FragmentActivity> A pages(A answering) {
        ViewPager pager = answering.findViewById(R.id.view_pager);
        waitFor("the questions", () -> pager.getAdapter() != null && pager.getAdapter().getCount() > 0);
        return answering;
    }

    /** Taps an option of the question on a page, as the user does after swiping to it. */
    public static void choose(FragmentActivity answering, int page, int option) {
        ((ViewPager) answering.findViewById(R.id.view_pager)).setCurrentItem(page);
        // Idling lets the pager attach the fragment for the new page before its view is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView options = page(answering, page).getView().findViewById(R.id.mOptionRcy);
        // The option list is measured and laid out by hand in a 1000 by 2000 box so its rows exist
        // as children; option is then a child index, counted from the first row shown.
        options.measure(0, 0);
        options.layout(0, 0, 1000, 2000);
        options.getChildAt(option).performClick();
        // Idle again so whatever the click posts is done before the next page is chosen or the
        // sheet is opened.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Finds the page by its "position" argument rather than by pager index. Fragments without that
     * argument read as -1 and never match, and a fragment whose view is not created yet is
     * skipped, so a page never brought into view ends in an AssertionError.
     */
    public static Fragment page(FragmentActivity answering, int page) {
        for (Fragment fragment : answering.getSupportFragmentManager().getFragments()) {
            if (fragment.getArguments() != null && fragment.getArguments().getInt("position", -1) == page && fragment.getView() != null) {
                return fragment;
            }
        }
        throw new AssertionError("no page " + page);
    }

    /** Opens the answer sheet, taps submit and confirms. */
    public static void submitFromSheet(Activity answering) {
        // The sheet is opened from the answering screen and followed as its own activity; tv_ok
        // then confirms the dialog that tv_submit raises.
        click(answering, R.id.ll_answer_sheet);
        Activity sheet = follow(nextStarted());
        click(sheet, R.id.tv_submit);
        dialogButton(R.id.tv_ok);
    }

    public static void dialogButton(int id) {
        // Acts on the most recently shown dialog, so it must be called right after the tap that
        // opens that dialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static JsonArray records(State.User user) {
        // A user who has not submitted yet has no "answer_records" key, and the empty array lets a
        // size check of 0 pass instead of failing on the missing key.
        return user.extra.has("answer_records") ? user.extra.getAsJsonArray("answer_records") : new JsonArray();
    }

    @Test
    public void sheetAsksBeforeSubmittingAndTheResultShowsTheGradeTheBackendRecorded() {
        State.User user = loginAs("13800000101");
        SyntheticalQuestionActivity answering = openPaper(1, 1, 1, -1);
        choose(answering, 0, 0);
        choose(answering, 1, 0);

        click(answering, R.id.ll_answer_sheet);
        Intent sheetIntent = nextStarted();
        assertEquals(MistakesActivity.class.getName(), sheetIntent.getComponent().getClassName());
        MistakesActivity sheet = follow(sheetIntent);
        click(sheet, R.id.tv_submit);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The prompt counts the unanswered questions: 2 chosen, and the result below shows 1
        // right, 1 wrong and 6 empty.
        assertTrue(text(dialog.getWindow().getDecorView(), R.id.tv_content).contains("6"));
        // "Keep checking" sends nothing.
        dialogButton(R.id.tv_cancel);
        // Cancelling left the stored records empty, so the second tap on submit starts from
        // nothing sent.
        assertEquals(0, records(user).size());
        click(sheet, R.id.tv_submit);
        dialogButton(R.id.tv_ok);

        Intent resultIntent = nextStarted();
        assertEquals(CorrectResultActivity.class.getName(), resultIntent.getComponent().getClassName());
        // Answers are keyed "question:child". Option 0 is right for question 1 and wrong for
        // question 2, so is_right reads 1 and 0.
        JsonObject record = records(user).get(0).getAsJsonObject();
        assertEquals(1, record.get("paper_id").getAsInt());
        assertEquals(1, record.getAsJsonObject("answers").getAsJsonObject("1:0").get("is_right").getAsInt());
        assertEquals(0, record.getAsJsonObject("answers").getAsJsonObject("2:0").get("is_right").getAsInt());
        // Submitting closes the sheet as it opens the result.
        assertTrue(sheet.isFinishing());

        CorrectResultActivity result = follow(resultIntent);
        RecyclerView list = result.findViewById(R.id.mRcy);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        // The score of 3 comes from the single right answer; in ReviewTest two right answers on
        // this paper give 6.
        assertEquals("3", text(result, R.id.tv_score));
        assertEquals("1", text(result, R.id.tv_answer_right));
        assertEquals("1", text(result, R.id.tv_answer_wrong));
        assertEquals("6", text(result, R.id.tv_answer_empty));

        // Review the wrong answers, then all, then practise the paper again.
        click(result, R.id.ll_error);
        Intent wrong = nextStarted();
        // Reviews carry patternType 2 and the questions themselves as the serialized "data" bean.
        // The wrong review holds one group whose first question is id 2, the one answered wrongly
        // above.
        assertEquals(2, wrong.getIntExtra("patternType", 0));
        SynthesizeBean wrongOnes = (SynthesizeBean) wrong.getSerializableExtra("data");
        assertEquals(1, wrongOnes.getQuestions().size());
        assertEquals(2, wrongOnes.getQuestions().get(0).getQuestions().get(0).getId());
        follow(wrong);
        click(result, R.id.ll_all);
        Intent all = nextStarted();
        // The full review holds every top-level group, 3 here, with the child questions inside
        // them.
        assertEquals(3, ((SynthesizeBean) all.getSerializableExtra("data")).getQuestions().size());
        click(result, R.id.ll_continue);
        // Practising again asks for confirmation first. After tv_ok the answering screen is
        // started anew on paper 1, and the result screen closes.
        dialogButton(R.id.tv_ok);
        Intent again = nextStarted();
        assertEquals(1, again.getIntExtra("patternType", 0));
        assertEquals(1, again.getIntExtra("pagerId", 0));
        assertTrue(result.isFinishing());
    }

    @Test
    public void aQuestionKeepsItsTimeWhenTheUserGoesBackToTheOneBefore() {
        loginAs("13800000103");
        SyntheticalQuestionActivity answering = openPaper(1, 1, 1, -1);
        ViewPager pager = answering.findViewById(R.id.view_pager);
        // The second page is held for 3 seconds of looper time before the swipe back. Its view
        // time must read 3 on the sheet after leaving it.
        pager.setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        pager.setCurrentItem(0);
        shadowOf(Looper.getMainLooper()).idle();
        click(answering, R.id.ll_answer_sheet);
        SynthesizeBean sheet = (SynthesizeBean) nextStarted().getSerializableExtra("data");
        // Page 1 is the second child question of the first group in the sheet's bean.
        assertEquals(3, sheet.getQuestions().get(0).getQuestions().get(1).getViewTime());
    }

    @Test
    public void writtenAnswerIsGradedByTheUserWithinItsScoreAndComparedWithTheModelAnswer() {
        State.User user = loginAs("13800000102");
        // On paper 2 of subject 16, page 3 is the written question: its editor button opens a
        // separate screen instead of option rows.
        SyntheticalQuestionActivity answering = openPaper(1, 2, 16, -1);
        ((ViewPager) answering.findViewById(R.id.view_pager)).setCurrentItem(3);
        shadowOf(Looper.getMainLooper()).idle();
        page(answering, 3).getView().findViewById(R.id.tv_editor).performClick();
        // The editor is built from the intent it was started with, so the test keeps its
        // controller. It is paused and stopped, as on leaving it, before the sheet is submitted.
        ActivityController<SubmitActivity> editor = Robolectric.buildActivity(SubmitActivity.class, nextStarted()).setup();
        type(editor.get(), R.id.et_content, "广泛阅读能开阔视野");
        editor.pause().stop();
        submitFromSheet(answering);
        CorrectResultActivity result = follow(nextStarted());
        // is_right 2 marks the written answer as waiting for the user's own grade, so the result
        // counts 0 right.
        JsonObject answer = records(user).get(0).getAsJsonObject().getAsJsonObject("answers").getAsJsonObject("11:0");
        assertEquals(2, answer.get("is_right").getAsInt());
        assertEquals("0", text(result, R.id.tv_answer_right));

        RecyclerView essays = essayList(result);
        View row = essays.getChildAt(0);
        assertEquals("输入分值", text(row, R.id.tv_set_user_score));
        // The contrast button opens the model-answer comparison, carrying the user's own text as
        // myAnswer.
        row.findViewById(R.id.tv_answer_contrast).performClick();
        Intent essay = nextStarted();
        assertEquals("广泛阅读能开阔视野", essay.getStringExtra("myAnswer"));
        follow(essay);

        // Tapping the row opens the score dialog. 12 exceeds the question's score, so a toast is
        // shown and the dialog stays; an empty entry is also refused without closing it; 8 is
        // accepted.
        row.performClick();
        Dialog score = ShadowDialog.getLatestDialog();
        type(score, R.id.et_score, "12");
        dialogButton(R.id.tv_ok);
        assertEquals("输入的分数大于题目分数值!", ShadowToast.getTextOfLatestToast());
        assertTrue(score.isShowing());
        type(score, R.id.et_score, "");
        dialogButton(R.id.tv_ok);
        assertTrue(score.isShowing());
        type(score, R.id.et_score, "8");
        dialogButton(R.id.tv_ok);
        // The grade comes back later, so the test waits for the success toast before reading the
        // stored record.
        waitFor("the grade", () -> "分数修改成功".equals(ShadowToast.getTextOfLatestToast()));
        // The stored answer now holds score 8 and counts as right. The result recounts to 1 right
        // and a total printed as 8.0, unlike the 3 of the options-only paper.
        assertEquals(8, answer.get("score").getAsInt());
        assertEquals(1, answer.get("is_right").getAsInt());
        assertEquals("1", text(result, R.id.tv_answer_right));
        assertEquals("8.0", text(result, R.id.tv_score));
        // A graded row only answers a second tap with a toast.
        essays.getChildAt(0).performClick();
        assertEquals("您已经提交过了", ShadowToast.getTextOfLatestToast());
    }

    /** The list of the result's written answers, one row each with its grade. */
    static RecyclerView essayList(Activity result) {
        // The outer list is laid out 6000 tall so every group row is bound, and each inner list is
        // laid out 400 tall. The first inner list whose first row has a contrast button is
        // returned; if none has one, the test fails.
        RecyclerView groups = result.findViewById(R.id.mRcy);
        groups.measure(0, 0);
        groups.layout(0, 0, 1000, 6000);
        for (int i = 0; i < groups.getChildCount(); i++) {
            RecyclerView inner = groups.getChildAt(i).findViewById(R.id.mRcy);
            if (inner != null) {
                inner.measure(0, 0);
                inner.layout(0, 0, 1000, 400);
                if (inner.getChildCount() > 0 && inner.getChildAt(0).findViewById(R.id.tv_answer_contrast) != null) {
                    return inner;
                }
            }
        }
        throw new AssertionError("no written answers");
    }

    /**
     * Fills a dialog's field by setting its text; it is the dialog counterpart of the type call
     * used on the editor activity.
     */
    static void type(Dialog dialog, int id, String text) {
        ((TextView) dialog.findViewById(id)).setText(text);
    }
}
