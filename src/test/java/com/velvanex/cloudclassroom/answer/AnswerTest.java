/*
 * Opens SyntheticalQuestionActivity with intents that differ in entrance, pattern type, subject
 * and extras. It answers by tapping option rows and reads the outcome from the pager, the dialogs,
 * the ACache entries and the intent handed to MistakesActivity. Static helpers build the intent,
 * wait for the pages, lay out lists so their rows can be tapped, and run a pager's scroll frame by
 * frame; ToolsTest reuses several of them. Answers the backend must already hold are sent through
 * SatModule.submitAnswer before the screen opens.
 */
package com.velvanex.cloudclassroom.answer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velvanex.cloudclassroom.AppTestBase;
import com.velvanex.cloudclassroom.R;
import com.velvanex.cloudclassroom.mvp.modle.sat.QuestionsItemsBean;
import com.velvanex.cloudclassroom.mvp.modle.sat.SynthesizeBean;
import com.velvanex.cloudclassroom.mvp.module.CourseDetailsModule;
import com.velvanex.cloudclassroom.mvp.module.SatModule;
import com.velvanex.cloudclassroom.support.net.HttpRequestMap;
import com.velvanex.cloudclassroom.ui.activity.question_bank.answer_sheet.MistakesActivity;
import com.velvanex.cloudclassroom.ui.activity.question_bank.exercise.SyntheticalQuestionActivity;
import com.velvanex.cloudclassroom.ui.activity.question_bank.submit.SubmitActivity;
import com.velvanex.cloudclassroom.utils.ACache;
import com.velvanex.cloudclassroom.utils.SpUtils;
import com.velvanex.cloudclassroom.utils.Utils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

/** Answering a question set from each entrance, in answer and analysis modes, with the timer and the cache. */
public class AnswerTest extends AppTestBase {

    static Intent set(int entrance, int patternType, int subjectId) {
        // Extras are keyed as the activity reads them, and "subJectId" keeps its spelling. Callers
        // add paper, point or lesson extras on the returned intent.
        return SyntheticalQuestionActivity.newInstate(app()).putExtra("entrance", entrance)
                .putExtra("patternType", patternType).putExtra("subJectId", subjectId);
    }

    /** The answering screen, once its pages are there. */
    static SyntheticalQuestionActivity open(Intent intent) {
        SyntheticalQuestionActivity answering = start(SyntheticalQuestionActivity.class, intent);
        ViewPager pager = answering.findViewById(R.id.view_pager);
        // The questions arrive after start returns, so the pager is polled until its adapter holds
        // at least one page.
        waitFor("the questions", () -> pager.getAdapter() != null && pager.getAdapter().getCount() > 0);
        return answering;
    }

    static View page(SyntheticalQuestionActivity answering, int position) {
        ViewPager pager = answering.findViewById(R.id.view_pager);
        // instantiateItem returns the fragment the adapter keeps for that position, and its view
        // holds that question's widgets.
        return ((Fragment) pager.getAdapter().instantiateItem(pager, position)).getView();
    }

    /** Robolectric draws no frames: runs the pagers' page scroll as the frames would. */
    static void settle(ViewPager pager) {
        // Forty 16 ms frames advance the looper by 640 ms in all. Each computeScroll moves the
        // pager one frame closer to its target page.
        for (int frame = 0; frame < 40; frame++) {
            pager.computeScroll();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
    }

    static int current(SyntheticalQuestionActivity answering) {
        return ((ViewPager) answering.findViewById(R.id.view_pager)).getCurrentItem();
    }

    @SuppressWarnings("unchecked")
    static List<QuestionsItemsBean.setIsOnclickItem> options(View page, int listId) {
        // Reads the option beans behind the list. The cast fixes the item type, so a list with
        // another adapter fails here with ClassCastException.
        return ((BaseQuickAdapter<QuestionsItemsBean.setIsOnclickItem, ?>) ((RecyclerView) page.findViewById(listId)).getAdapter()).getData();
    }

    /** Taps an option of a question page, as the user taps its row. */
    static void choose(View page, int listId, int index) {
        row(page, listId, index).performClick();
        // Runs what the click posted to the main looper, such as moving to the next question,
        // before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A row of a list, laid out. */
    static View row(View root, int listId, int position) {
        RecyclerView list = root.findViewById(listId);
        // A list that was never laid out has no view holders, so it is measured 1080 px wide and
        // up to 3000 px tall to create them. A row below that height gets none:
        // findViewHolderForAdapterPosition then returns null and itemView throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 3000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static void submit(int paperType, String answers) {
        HttpRequestMap map = new HttpRequestMap();
        map.put("paper_type", paperType);
        map.put("user_answer", answers);
        // blockingFirst waits for the backend's first response, and status 1 is required for the
        // answers to count as stored.
        assertEquals(1, new SatModule(app()).submitAnswer(app(), map).blockingFirst().getStatus());
    }

    static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void pastPaperIsTimedLeftWithItsProgressResumedFromTheCacheAndHandedToTheAnswerSheet() {
        loginAs("13900000201");
        // Paper 1 of subject 1, entered as a past paper (entrance 1); its eight questions give the
        // n/8 counter.
        Intent paper = set(1, 1, 1).putExtra("pagerId", 1);
        SyntheticalQuestionActivity answering = open(paper);
        assertEquals(8, ((ViewPager) answering.findViewById(R.id.view_pager)).getAdapter().getCount());
        assertEquals("1/8", text(answering, R.id.tv_content));
        View first = page(answering, 0);
        assertEquals("一、问题求解", text(first, R.id.tv_question_stem));
        assertEquals(View.GONE, first.findViewById(R.id.ll_analysis).getVisibility());

        // Three seconds of looper time run the timer three ticks, and getTimeMinute(3) is the text
        // it should show.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(Utils.getTimeMinute(3), text(answering, R.id.tv_time));
        // Choosing the first option moves the pager on, and settle plays that scroll out: position
        // 1, counter 2/8.
        choose(first, R.id.mOptionRcy, 0);
        settle(answering.findViewById(R.id.view_pager));
        assertEquals(1, current(answering));
        assertEquals("2/8", text(answering, R.id.tv_content));

        // Leaving keeps the progress: one of eight answered.
        answering.onBackPressed();
        assertEquals("还有7题未作答,确认要离开吗?", ((TextView) dialog().findViewById(R.id.tv_content)).getText().toString());
        // In this dialog tv_cancel is the button that confirms leaving, after which the activity
        // finishes.
        dialog().findViewById(R.id.tv_cancel).performClick();
        assertTrue(answering.isFinishing());
        String userId = SpUtils.getUserId(app());
        // Both cache keys end with the user id. That is why the second account below finds no
        // saved answer on the same paper.
        assertTrue(ACache.get(app()).getAsString("sat_number1" + userId).contains("\"completeNumber\":1"));
        // The paper is kept with its answers and the three seconds spent on the first question.
        assertTrue(ACache.get(app()).getAsString("sat_number_pager1" + userId).contains("\"viewTime\":3,"));
        // A second account on the same phone starts the paper afresh.
        loginAs("13900000203");
        assertFalse(options(page(open(paper), 0), R.id.mOptionRcy).get(0).isChecked());
        loginAs("13900000201");

        // Coming back starts from the cache: the first answer is still there.
        SyntheticalQuestionActivity again = open(paper);
        assertTrue(options(page(again, 0), R.id.mOptionRcy).get(0).isChecked());
        // Option index 2 is stored as answer C, which the sheet below reports for the second
        // question of the first part.
        choose(page(again, 1), R.id.mOptionRcy, 2);
        click(again, R.id.ll_finish_pager);
        assertEquals("还有6题未作答,确认提交批改吗?", ((TextView) dialog().findViewById(R.id.tv_content)).getText().toString());
        // With six of eight still open the submit dialog asks first. tv_ok confirms and opens the
        // answer sheet with the whole paper as serializable data.
        dialog().findViewById(R.id.tv_ok).performClick();
        Intent sheet = nextStarted();
        assertEquals(MistakesActivity.class.getName(), sheet.getComponent().getClassName());
        assertTrue(sheet.getBooleanExtra("isSubmit", false));
        assertEquals(1, sheet.getIntExtra("paperId", 0));
        SynthesizeBean data = (SynthesizeBean) sheet.getSerializableExtra("data");
        // get(0) is the paper's first part and get(1) the question answered on page 1. getIsRight
        // 1 marks C as correct.
        QuestionsItemsBean answered = data.getQuestions().get(0).getQuestions().get(1);
        assertEquals("C", answered.getUseranswer());
        assertEquals(1, answered.getIsRight());
    }

    /** The stem shown above a question: the name of its set or of its part of the paper. */
    static String stem(SyntheticalQuestionActivity answering, int position) {
        return text(page(answering, position), R.id.tv_question_stem);
    }

    static int pages(SyntheticalQuestionActivity answering) {
        return ((ViewPager) answering.findViewById(R.id.view_pager)).getAdapter().getCount();
    }

    @Test
    public void eachEntranceLoadsItsOwnSetAndAnEmptyOneSaysSo() {
        loginAs("13900000202");
        // No wrong answers yet: the code's own dialog, which closes the screen.
        SyntheticalQuestionActivity none = start(SyntheticalQuestionActivity.class, set(8, 1, 1));
        // Waits until the latest dialog is showing and has an ok button, not merely until some
        // dialog exists.
        waitFor("the empty set", () -> dialog() != null && dialog().isShowing() && dialog().findViewById(R.id.tv_ok) != null);
        assertEquals("暂无试题", ((TextView) dialog().findViewById(R.id.tv_content)).getText().toString());
        dialog().findViewById(R.id.tv_ok).performClick();
        assertTrue(none.isFinishing());

        // A knowledge point: the questions of 整除与余数 (2, 3, 8); collecting the first one.
        SyntheticalQuestionActivity point = open(set(3, 1, 1).putExtra("knowId", 103));
        assertEquals(3, pages(point));
        assertEquals("整除与余数", stem(point, 0));
        click(point, R.id.ll_collect);
        // The collect tap is checked on the backend state: the account's collects list holds only
        // question 2, the first page.
        waitFor("the collection", () -> server.state().usersByMobile.get("13900000202").extra.get("collects").toString().equals("[2]"));
        // A lesson's quiz, the basics test and a random set within the saved special practice.
        assertEquals("比与比例 课后练习", stem(open(set(5, 1, 1).putExtra("course_id", 1).putExtra("video_id", 101)), 0));
        assertEquals(8, pages(open(set(4, 1, 1))));
        HttpRequestMap special = new HttpRequestMap();
        special.put("subject_id", 1);
        special.put("know_ids", "105");
        special.put("ques_num", 5);
        // Saves a special set of five questions from point 105 on the backend. Entrance 100 with
        // knowId 0 then draws its random set, two pages here.
        new SatModule(app()).saveSpecialSet(app(), special).blockingFirst();
        SyntheticalQuestionActivity random = open(set(100, 1, 1).putExtra("knowId", 0));
        assertEquals(2, pages(random));
        assertEquals("专项练习", stem(random, 0));

        // The collected and (after a wrong answer to question 5) the wrong questions.
        SyntheticalQuestionActivity collected = open(set(7, 1, 1));
        assertEquals(1, pages(collected));
        assertEquals("收藏练习", stem(collected, 0));
        // Paper type 3 with one answer to question 5. The wrong-question set (entrance 8), empty
        // above, now opens with a page.
        submit(3, "[[{\"questions_id\":5,\"questions_child_id\":0,\"user_answer\":\"A\"}]]");
        assertEquals("错题练习", stem(open(set(8, 1, 1)), 0));

        // A mock paper opens to those signed up for the mock.
        Intent mock = set(2, 1, 1).putExtra("pagerId", 3).putExtra("mock_id", 1);
        start(SyntheticalQuestionActivity.class, mock);
        // Until the account signs up for mock 1 the screen only shows this toast, so the toast is
        // waited for instead of pages.
        waitFor("the refusal", () -> "请先报名该模考".equals(ShadowToast.getTextOfLatestToast()));
        HttpRequestMap signUp = new HttpRequestMap();
        signUp.put("mock_id", 1);
        new CourseDetailsModule(app()).signUp(app(), signUp).blockingFirst();
        SyntheticalQuestionActivity paper = open(mock);
        assertEquals(5, pages(paper));
        // Page 3 belongs to the paper's second part, whose name is its stem.
        assertEquals("二、多项选择", stem(paper, 3));
    }

    /**
     * Like page, but for the inner pager that holds a passage's blanks.
     */
    static View blank(ViewPager blanks, int position) {
        return ((Fragment) blanks.getAdapter().instantiateItem(blanks, position)).getView();
    }

    @Test
    public void englishPassageIsAnsweredBlankByBlankAndTheTranslationInTheEditor() {
        loginAs("13900000203");
        // Subject 16, paper 2.
        SyntheticalQuestionActivity answering = open(set(1, 1, 16).putExtra("pagerId", 2));
        // The passage (three blanks), two single questions and the translation: six to answer.
        assertEquals(4, pages(answering));
        View cloze = page(answering, 0);
        assertTrue(text(cloze, R.id.tv_english_content).startsWith("(完形填空)Many people believe"));
        ViewPager blanks = cloze.findViewById(R.id.id_vp);
        assertEquals(3, blanks.getAdapter().getCount());
        // The counter sits on each blank's page and counts questions, not outer pages: the blanks
        // are questions 1 to 3 of 6.
        assertEquals("1/6", text(blank(blanks, 0), R.id.tv_content));
        choose(blank(blanks, 0), R.id.mRcy, 0);
        settle(blanks);
        assertEquals(1, blanks.getCurrentItem());
        choose(blank(blanks, 1), R.id.mRcy, 1);
        settle(blanks);
        choose(blank(blanks, 2), R.id.mRcy, 3);
        // Answering the third blank moves the outer pager, so that pager is the one settled.
        settle(answering.findViewById(R.id.view_pager));
        // The last blank answered moves on to the next question.
        assertEquals(1, current(answering));
        // After the three blanks, outer page 1 is question 4 of 6.
        assertEquals("4/6", text(answering, R.id.tv_content));

        ViewPager pager = answering.findViewById(R.id.view_pager);
        // Jumps to the translation, the last of the four pages.
        pager.setCurrentItem(3);
        settle(pager);
        View translation = page(answering, 3);
        assertEquals(View.VISIBLE, translation.findViewById(R.id.ll_editor).getVisibility());
        assertEquals(View.GONE, translation.findViewById(R.id.mOptionRcy).getVisibility());
        // An empty essay leaves the question unanswered; a written one is the answer.
        translation.findViewById(R.id.tv_editor).performClick();
        Intent editor = nextStarted();
        // The first editor is closed with nothing typed. No screen follows, so the question stays
        // unanswered.
        Robolectric.buildActivity(SubmitActivity.class, editor).setup().pause().stop();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(app()).getNextStartedActivity());
        // A second editor is built from the same intent, this time with text; closing it writes
        // the text back to the page.
        ActivityController<SubmitActivity> written = Robolectric.buildActivity(SubmitActivity.class, editor).setup();
        type(written.get(), R.id.et_content, "广泛阅读开阔视野，帮助独立思考。");
        written.pause().stop();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("广泛阅读开阔视野，帮助独立思考。", text(translation, R.id.tv_editor));
        // With the translation answered, the answer sheet opens.
        Intent sheet = nextStarted();
        assertEquals(MistakesActivity.class.getName(), sheet.getComponent().getClassName());
        SynthesizeBean data = (SynthesizeBean) sheet.getSerializableExtra("data");
        // Group 0 is the passage, and its first question's first blank holds A (option index 0).
        // Group 2 holds the translation with the written text.
        assertEquals("A", data.getQuestions().get(0).getQuestions().get(0).getQuestions().get(0).getUseranswer());
        assertEquals("广泛阅读开阔视野，帮助独立思考。", data.getQuestions().get(2).getQuestions().get(0).getUseranswer());
    }

    @Test
    public void analysisOfGivenQuestionsShowsTheRightAndTheUsersWrongOptions() {
        loginAs("13900000204");
        // Question 1 is answered A and question 2 is answered B, so the analysis below can show
        // results per question.
        submit(3, "[[{\"questions_id\":1,\"questions_child_id\":0,\"user_answer\":\"A\"},"
                + "{\"questions_id\":2,\"questions_child_id\":0,\"user_answer\":\"B\"}]]");
        // As a row of the wrong-question book opens it.
        SyntheticalQuestionActivity analysis = open(set(101, 2, -1).putExtra("questionIds", "1,2"));
        assertEquals(2, pages(analysis));
        View second = page(analysis, 1);
        assertEquals(View.VISIBLE, second.findViewById(R.id.ll_analysis).getVisibility());
        assertEquals(View.GONE, second.findViewById(R.id.ll_query).getVisibility());
        List<QuestionsItemsBean.setIsOnclickItem> options = options(second, R.id.mOptionRcy);
        // On question 2 the user's B (index 1) has state 2, the right option at index 2 has state
        // 1, and untouched option 0 has state 0.
        assertEquals(2, options.get(1).getSelectStateId());
        assertEquals(1, options.get(2).getSelectStateId());
        assertEquals(0, options.get(0).getSelectStateId());
        // Question 2 shows 0% and the wrong answer B, while question 1, answered A, shows 100%.
        assertEquals("0%", text(second, R.id.tv_accuracy));
        assertEquals("B", text(second, R.id.tv_error));
        assertEquals("100%", text(page(analysis, 0), R.id.tv_accuracy));
        // Taps change nothing in the analysis, and back leaves at once.
        choose(second, R.id.mOptionRcy, 0);
        assertFalse(options.get(0).isChecked());
        analysis.onBackPressed();
        assertTrue(analysis.isFinishing());
    }
}
