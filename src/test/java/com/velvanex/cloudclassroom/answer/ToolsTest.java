/*
 * Exercises the tool bar of a question page opened with AnswerTest's helpers: marking, peeking,
 * collecting, scratch paper, sharing and the explanation video. It then covers the error report
 * screen and the users' own solutions screen. Each step is checked on what follows it: the next
 * started intent, a toast, a popup or dialog, or the backend user's extra data in State. Where
 * solutions are opened the answer is peeked at first, because before that the solutions button
 * starts nothing.
 */
package com.velvanex.cloudclassroom.answer;

import static com.velvanex.cloudclassroom.answer.AnswerTest.dialog;
import static com.velvanex.cloudclassroom.answer.AnswerTest.open;
import static com.velvanex.cloudclassroom.answer.AnswerTest.page;
import static com.velvanex.cloudclassroom.answer.AnswerTest.row;
import static com.velvanex.cloudclassroom.answer.AnswerTest.set;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.velvanex.backend.State;
import com.velvanex.cloudclassroom.AppTestBase;
import com.velvanex.cloudclassroom.R;
import com.velvanex.cloudclassroom.mvp.modle.polymers.PolymersListBean;
import com.velvanex.cloudclassroom.mvp.modle.sat.QuestionsItemsBean;
import com.velvanex.cloudclassroom.ui.activity.play.PlayVideoActivity;
import com.velvanex.cloudclassroom.ui.activity.question_bank.error.ErrorActivity;
import com.velvanex.cloudclassroom.ui.activity.question_bank.exercise.SyntheticalQuestionActivity;
import com.velvanex.cloudclassroom.ui.activity.question_bank.polykeys.PolykeysActivity;
import com.velvanex.cloudclassroom.ui.activity.question_bank.polykeys.PolymersListActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/** The tools of a question, its video, error reports and the users' own solutions. */
public class ToolsTest extends AppTestBase {

    private static int listed(Activity activity) {
        // Counts the data items of the activity's mRcy list; callers poll it while the list loads.
        return ((BaseQuickAdapter<?, ?>) ((RecyclerView) activity.findViewById(R.id.mRcy)).getAdapter()).getData().size();
    }

    @Test
    public void questionToolsMarkPeekScratchShareAndPlayTheExplanation() {
        State.User user = loginAs("13900000301");
        // The point 比与比例 holds question 1 alone, explained in lesson 101.
        SyntheticalQuestionActivity answering = open(set(3, 1, 1).putExtra("knowId", 102));
        View question = page(answering, 0);
        question.findViewById(R.id.ll_query).performClick();
        // The query mark is kept on the activity's question bean, not only on the view.
        assertTrue(answering.mData.get(0).isiSQuery());

        // Multiple solutions open only once the answer is peeked at.
        click(answering, R.id.ll_polykeys);
        // Before the peek, the solutions button starts no screen.
        assertEquals(null, shadowOf(app()).getNextStartedActivity());
        click(answering, R.id.ll_peek);
        assertEquals(View.VISIBLE, question.findViewById(R.id.ll_analysis).getVisibility());
        // Peeking shows the analysis and relabels the peek button.
        assertEquals("已偷看", text(answering, R.id.tv_peek));
        click(answering, R.id.ll_polykeys);
        Intent solutions = nextStarted();
        assertEquals(PolykeysActivity.class.getName(), solutions.getComponent().getClassName());
        // The solutions screen receives the question bean itself, and id 1 is the point's only
        // question.
        assertEquals(1, ((QuestionsItemsBean) solutions.getSerializableExtra("data")).getId());

        click(answering, R.id.ll_collect);
        // Collect toggles: the first tap adds question 1 on the backend and the second removes it.
        // Both are polled because the request completes later.
        waitFor("the collection", () -> String.valueOf(user.extra.get("collects")).equals("[1]"));
        click(answering, R.id.ll_collect);
        waitFor("the removal", () -> String.valueOf(user.extra.get("collects")).equals("[]"));

        click(answering, R.id.ll_scratch_paper);
        // The scratch paper is a popup holding a drawing view, and its finish button dismisses it.
        PopupWindow scratch = shadowOf(app()).getLatestPopupWindow();
        assertTrue(scratch.isShowing());
        assertTrue(scratch.getContentView().findViewById(R.id.paletteView) != null);
        scratch.getContentView().findViewById(R.id.ll_finish).performClick();
        assertFalse(scratch.isShowing());

        click(answering, R.id.ll_share);
        assertTrue(dialog().isShowing());

        question.findViewById(R.id.rl_video_play).performClick();
        Intent video = nextStarted();
        assertEquals(PlayVideoActivity.class.getName(), video.getComponent().getClassName());
        // The player gets the lesson's video id under the extra key plyvId.
        assertEquals("a1f3c9_101", video.getStringExtra("plyvId"));
        // follow starts the player from that intent, and the player must stay open.
        assertFalse(follow(video).isFinishing());

        // A translation can be neither peeked at nor shared.
        SyntheticalQuestionActivity translation = open(set(3, 1, 16).putExtra("knowId", 204));
        // Subject 16, point 204 holds a translation question, which refuses both peeking and
        // sharing with a toast.
        click(translation, R.id.ll_peek);
        assertEquals("该题型不能偷看答案", ShadowToast.getTextOfLatestToast());
        click(translation, R.id.ll_share);
        assertEquals("暂不支持此题型分享", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void errorReportNeedsATypeAndIsStoredWithItsText() {
        State.User user = loginAs("13900000302");
        SyntheticalQuestionActivity answering = open(set(3, 1, 1).putExtra("knowId", 102));
        click(answering, R.id.ll_wrong_with);
        ErrorActivity report = follow(nextStarted());
        // The error types load from the backend, so the list is polled until it holds five items.
        waitFor("the error types", () -> listed(report) == 5);
        click(report, R.id.tv_submit);
        // Submitting with no type chosen only shows a toast.
        assertEquals("请选择错误类型", ShadowToast.getTextOfLatestToast());

        // Row 0 is the header: the types 答案有误 and 解析有误.
        View root = report.findViewById(android.R.id.content);
        // Adapter positions 2 and 3 are the two types tapped.
        row(root, R.id.mRcy, 2).performClick();
        row(root, R.id.mRcy, 3).performClick();
        type(report, R.id.et_content, "答案应为 B");
        click(report, R.id.tv_submit);
        waitFor("the report", report::isFinishing);
        assertEquals("感谢您的纠错", ShadowToast.getTextOfLatestToast());
        // The report is stored in the user's extra data under error_reports, with the chosen types
        // joined by a comma.
        JsonObject stored = user.extra.getAsJsonArray("error_reports").get(0).getAsJsonObject();
        assertEquals(1, stored.get("question_id").getAsInt());
        assertEquals("答案有误,解析有误", stored.get("error_type").getAsString());
        assertEquals("答案应为 B", stored.get("error_content").getAsString());
    }

    @Test
    public void ownSolutionWithAPhotoIsSentListedAsMineAndShownToOthers() throws Exception {
        loginAs("13900000303");
        SyntheticalQuestionActivity answering = open(set(3, 1, 1).putExtra("knowId", 102));
        click(answering, R.id.ll_peek);
        click(answering, R.id.ll_polykeys);
        Intent intent = nextStarted();
        PolykeysActivity polykeys = follow(intent);
        // No solution exists yet for question 1, so the empty view shows.
        assertEquals(View.VISIBLE, polykeys.findViewById(R.id.tv_no_data).getVisibility());
        click(polykeys, R.id.tv_submit);
        assertEquals("请输入解题思路", ShadowToast.getTextOfLatestToast());

        click(polykeys, R.id.iv_image);
        // The image button opens the picker. The test answers it with a real 8 x 8 PNG written to
        // the cache dir and wrapped by PictureSelector.putIntentResult.
        Intent picker = nextStarted();
        File photo = new File(app().getCacheDir(), "solution.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        LocalMedia media = new LocalMedia();
        media.setPath(photo.getPath());
        shadowOf(polykeys).receiveResult(picker, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(List.of(media))));
        type(polykeys, R.id.et_content, "设 a=8k，则 b=12k，c=15k");
        click(polykeys, R.id.tv_submit);
        // The screen finishes once the backend accepts the solution.
        waitFor("the solution", polykeys::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());

        PolymersListActivity mine = start(PolymersListActivity.class, PolymersListActivity.newInstate(app()));
        waitFor("my solutions", () -> listed(mine) == 1);
        // The own-solutions list shows one row with its source paper and question number.
        assertEquals("2019年管综真题 第1题", text(row(mine.findViewById(android.R.id.content), R.id.mRcy, 0), R.id.tv_source));
        PolymersListBean sent = (PolymersListBean) ((BaseQuickAdapter<?, ?>) ((RecyclerView) mine.findViewById(R.id.mRcy)).getAdapter()).getData().get(0);
        // The image reached the backend as a data URI with base64 PNG content.
        assertTrue(sent.getImage().startsWith("data:image/png;base64,"));

        // Another user sees it under the question.
        loginAs("13900000304");
        // A second account sees that solution listed under the same question, with the empty view
        // hidden.
        SyntheticalQuestionActivity other = open(set(3, 1, 1).putExtra("knowId", 102));
        click(other, R.id.ll_peek);
        click(other, R.id.ll_polykeys);
        PolykeysActivity shown = follow(nextStarted());
        assertEquals(1, listed(shown));
        assertEquals(View.GONE, shown.findViewById(R.id.tv_no_data).getVisibility());
    }
}
