/*
 * Drives the exam-type, major and school pickers and checks where each choice is kept: the ACache
 * entries read through AcacheData, the backend user, and the saveMajorAcademy flag. Before login,
 * a school pick is cached and the home opens; the upload follows a posted LoginEvent. With a user
 * logged in, the pick is saved on the backend and the picker closes. The public helpers at the top
 * lay out a RecyclerView and find rows or texts in it. chooseExam and popupList build on them to
 * step through CutActivity and the school filters.
 */
package com.velvanex.cloudclassroom.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velvanex.backend.State;
import com.velvanex.cloudclassroom.AppTestBase;
import com.velvanex.cloudclassroom.R;
import com.velvanex.cloudclassroom.mvp.modle.event.LoginEvent;
import com.velvanex.cloudclassroom.mvp.modle.login.LoginBean;
import com.velvanex.cloudclassroom.mvp.modle.save.SaveBean;
import com.velvanex.cloudclassroom.mvp.module.UserModule;
import com.velvanex.cloudclassroom.support.net.HttpRequestMap;
import com.velvanex.cloudclassroom.support.AcacheData;
import com.velvanex.cloudclassroom.ui.activity.app.MainActivity;
import com.velvanex.cloudclassroom.ui.activity.cut.CutActivity;
import com.velvanex.cloudclassroom.ui.activity.cut.SelectMajorActivity;
import com.velvanex.cloudclassroom.ui.activity.cut.SelectShoolActivity;
import com.velvanex.cloudclassroom.ui.activity.volunteer.SelectMajorTwoListActivity;
import com.velvanex.cloudclassroom.ui.activity.volunteer.SelectSchoolTwoActivity;
import com.velvanex.cloudclassroom.utils.ACache;
import com.velvanex.cloudclassroom.utils.SpUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The exam type, the target major and school, and the upload after login. */
public class ExamProfileTest extends AppTestBase {

    /** The view of an adapter position of a list, laid out as the screen shows it. */
    public static View row(RecyclerView list, int position) {
        // Measuring at 1080 by 6000 and laying out by hand binds holders without waiting for a
        // frame. A row below that height has no holder and ends in the AssertionError.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 6000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) {
            // The item count in the message tells an empty list apart from a position beyond the
            // laid-out rows.
            throw new AssertionError("no row " + position + " of " + list.getAdapter().getItemCount());
        }
        return holder.itemView;
    }

    /** The view under root that shows the text, or null. */
    public static View withText(View root, String text) {
        // The search is depth-first in child order: root is tested before its children, and the
        // first matching TextView wins.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public static int count(RecyclerView list) {
        // This is the adapter's full count, so any row beyond the data, such as the extra one in
        // the 1 + 3 waits, is included.
        return list.getAdapter().getItemCount();
    }

    /** Taps a filter and returns the list of the popup it opens, once it shows. */
    private static RecyclerView popupList(Activity activity, int filter) {
        // The popup shown before the tap is remembered so the wait accepts only a new, showing
        // one. The one-element array lets the lambda store what it found.
        PopupWindow before = shadowOf(app()).getLatestPopupWindow();
        click(activity, filter);
        PopupWindow[] popup = new PopupWindow[1];
        waitFor("a popup", () -> (popup[0] = shadowOf(app()).getLatestPopupWindow()) != null && popup[0] != before && popup[0].isShowing());
        return popup[0].getContentView().findViewById(R.id.mRcy);
    }

    public static void search(Activity activity, int id, String text) {
        EditText field = activity.findViewById(id);
        field.setText(text);
        // IME_ACTION_SEARCH runs the field's editor-action handling, as pressing search on the
        // keyboard would.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    /** The exam type picked on CutActivity, then its button. */
    private static Intent chooseExam(int group, int position, String name) {
        CutActivity cut = start(CutActivity.class, CutActivity.newInState(app(), true));
        RecyclerView groups = cut.findViewById(R.id.mRcy);
        waitFor("the exam types", () -> count(groups) == 2);
        // Each group row holds its exam types in a nested mRcySecond, so the outer row is laid out
        // first and the inner list is laid out from it.
        View exam = row(row(groups, group).findViewById(R.id.mRcySecond), position);
        assertEquals(name, text(exam, R.id.tv_name));
        exam.findViewById(R.id.ll_sub).performClick();
        // ll_sub selects the exam and ll_study confirms it. The screen this leads to is returned
        // for the caller to check.
        click(cut, R.id.ll_study);
        return nextStarted();
    }

    @Test
    public void anotherExamTypeOpensTheHomeAtOnceAndIsKeptForItAndTheQuestionBank() {
        // Group 1, row 0 is stored as id 3 with item group 2, so the cached item group is not the
        // group's list position.
        Intent main = chooseExam(1, 0, "教师资格");
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals(3, AcacheData.getId(app()));
        assertEquals(2, AcacheData.getitemGroup(app()));
        assertEquals("教师资格", AcacheData.getStingName(app()));

        // Opened again, the list marks the kept choice.
        CutActivity cut = start(CutActivity.class, CutActivity.newInState(app(), false));
        RecyclerView groups = cut.findViewById(R.id.mRcy);
        waitFor("the exam types", () -> count(groups) == 2);
        RecyclerView second = row(groups, 1).findViewById(R.id.mRcySecond);
        assertEquals("教师资格", text(row(second, 0), R.id.tv_name));
    }

    @Test
    public void managementExamLeadsThroughMajorAndFilteredSchoolsAndIsUploadedAfterLogin() {
        // The management exam leads to the major screen instead of the home.
        Intent next = chooseExam(0, 0, "管理类联考");
        assertEquals(SelectMajorActivity.class.getName(), next.getComponent().getClassName());
        SelectMajorActivity majors = follow(next);
        RecyclerView subjects = majors.findViewById(R.id.mRcy);
        // The count holds one item besides the three subjects, and accounting sits at adapter
        // position 2.
        waitFor("the subjects", () -> count(subjects) == 1 + 3);
        View accounting = row(subjects, 2);
        assertEquals("会计", text(accounting, R.id.tv_name));
        accounting.performClick();

        SelectMajorTwoListActivity majorList = follow(nextStarted());
        RecyclerView codes = majorList.findViewById(R.id.mRcy);
        waitFor("the majors", () -> count(codes) == 2);
        // The code in brackets, 125300, is later kept as the major code, while the uploaded major
        // name drops it.
        assertEquals("【125300】会计硕士(MPAcc)", text(row(codes, 0), R.id.tv_name));
        row(codes, 0).performClick();

        SelectSchoolTwoActivity schools = follow(nextStarted());
        RecyclerView list = schools.findViewById(R.id.mRcy);
        TextView total = schools.findViewById(R.id.tv_academy_number);
        // The filters stack: 8 schools, 3 in Shanghai, 1 of those finance, 0 also 985, and 1 again
        // once the nature becomes 211.
        waitFor("the schools", () -> "共8所".equals(total.getText().toString()));
        RecyclerView provinces = popupList(schools, R.id.ll_select_region);
        assertEquals("上海", text(row(provinces, 1), R.id.tv_name));
        row(provinces, 1).performClick();
        waitFor("the schools of Shanghai", () -> "共3所".equals(total.getText().toString()));
        RecyclerView types = popupList(schools, R.id.ll_select_academy);
        assertEquals("财经类", text(row(types, 2), R.id.tv_name));
        row(types, 2).performClick();
        waitFor("the finance school of Shanghai", () -> "共1所".equals(total.getText().toString()));
        RecyclerView natures = popupList(schools, R.id.ll_select_nature);
        assertEquals("985", text(row(natures, 0), R.id.tv_name));
        row(natures, 0).performClick();
        waitFor("no 985 finance school", () -> "共0所".equals(total.getText().toString()));
        // A fresh nature popup is opened, and row 1 replaces the 985 choice, as the count
        // returning to 1 shows.
        row(popupList(schools, R.id.ll_select_nature), 1).performClick();
        waitFor("the 211 finance school", () -> "共1所".equals(total.getText().toString()));
        // The single remaining school is at adapter position 1.
        View school = row(list, 1);
        assertEquals("上海财经大学", text(school, R.id.tv_school_name));
        assertEquals("211 双一流", text(school, R.id.tv_describe));
        school.performClick();

        // Before login the choice is only kept; the home opens.
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(schools.isFinishing());
        // With no user logged in, the pick is cached as a SaveBean under saveMajorOrAcademy, and
        // the school name is kept for AcacheData.
        SaveBean kept = (SaveBean) ACache.get(app()).getAsObject("saveMajorOrAcademy");
        assertEquals("125300", kept.getMajorCode());
        assertEquals("上海财经大学", AcacheData.getAcademyName(app()));

        // A home screen is started before LoginEvent is posted, and the upload this leads to sets
        // the saveMajorAcademy flag the wait polls.
        MainActivity main = follow(new Intent(app(), MainActivity.class));
        State.User user = loginAs("13877770001");
        EventBus.getDefault().post(new LoginEvent());
        waitFor("the upload", () -> (Boolean) SpUtils.getParam(app(), SpUtils.saveMajorAcademy, false));
        assertEquals("上海财经大学", user.college);
        assertEquals("会计硕士(MPAcc)", user.major);
        // The accounting subject picked earlier is stored on the user as subject_id 12 under
        // exam_custom.
        assertEquals(12, user.extra.getAsJsonObject("exam_custom").get("subject_id").getAsInt());
        assertFalse(main.isFinishing());
    }

    @Test
    public void fromMeTheSchoolFoundByNameIsSavedAtOnceAndAnUnknownNameFindsNone() {
        // With a user already logged in, the pick is saved at once, both picker screens close, and
        // no home is started.
        State.User user = loginAs("13877770002");
        SelectMajorActivity majors = start(SelectMajorActivity.class, SelectMajorActivity.newInstate(app(), null, 2));
        RecyclerView subjects = majors.findViewById(R.id.mRcy);
        waitFor("the subjects", () -> count(subjects) == 1 + 3);
        row(subjects, 1).performClick();
        SelectMajorTwoListActivity majorList = follow(nextStarted());
        RecyclerView codes = majorList.findViewById(R.id.mRcy);
        waitFor("the majors", () -> count(codes) == 2);
        row(codes, 1).performClick();

        SelectSchoolTwoActivity schools = follow(nextStarted());
        TextView total = schools.findViewById(R.id.tv_academy_number);
        waitFor("the schools", () -> "共8所".equals(total.getText().toString()));
        // A name that matches nothing empties the list and shows the no-data text. 同济 then narrows
        // 8 schools to 1.
        search(schools, R.id.ev_test_search, "不存在的学院");
        waitFor("no school", () -> "共0所".equals(total.getText().toString()));
        assertEquals("暂无院校", ((TextView) schools.findViewById(R.id.tv_no_data)).getText().toString());
        search(schools, R.id.ev_test_search, "同济");
        waitFor("one school", () -> "共1所".equals(total.getText().toString()));
        RecyclerView list = schools.findViewById(R.id.mRcy);
        row(list, 1).performClick();
        waitFor("the save", schools::isFinishing);
        assertTrue(majorList.isFinishing());
        assertEquals("同济大学", user.college);
        assertEquals("高级管理人员工商管理硕士(EMBA)", user.major);
        // Nothing is started after this save, unlike the pre-login path that opens the home.
        assertNull(shadowOf(app()).getNextStartedActivity());
        // The next login returns the saved school and major.
        HttpRequestMap login = new HttpRequestMap();
        login.put("mobile", user.mobile);
        login.put("password", "secret1");
        // A password login reads the saved school and major back from the backend.
        LoginBean bean = new UserModule(app()).passwordLogin(login).blockingFirst().getData();
        assertEquals("同济大学", bean.getCollege());
        assertEquals("高级管理人员工商管理硕士(EMBA)", bean.getMajor());
    }

    @Test
    public void skippingTheMajorOpensTheHomeWithTheExamChosen() {
        // The economics exam goes straight to the home, with no major step.
        Intent next = chooseExam(0, 1, "经济类联考");
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // Management again, then skip on the major screen.
        SelectMajorActivity majors = follow(chooseExam(0, 0, "管理类联考"));
        // The skip entry is found by its text inside the title bar.
        withText(majors.findViewById(R.id.title_bar), "跳过").performClick();
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(majors.isFinishing());
        // The cached id is still the management exam's 1, so skipping keeps the exam choice.
        assertEquals(1, AcacheData.getId(app()));
    }

    @Test
    public void olderPickerListsSchoolsByRegionFindsByNameAndSavesThePickedOne() {
        // The older picker lists regions on the left and their colleges on the right. A region tap
        // swaps the right list, a blank search is refused with a toast, and a name search fills
        // the right list with matches.
        State.User user = loginAs("13877770003");
        SelectShoolActivity picker = start(SelectShoolActivity.class, SelectShoolActivity.newInstate(app(), null, 2));
        RecyclerView regions = picker.findViewById(R.id.mRcyLefet);
        RecyclerView colleges = picker.findViewById(R.id.mRcyRight);
        waitFor("the regions", () -> count(regions) == 3);
        assertEquals("北京大学", text(row(colleges, 0), R.id.tv_content));
        // Region row 2 shows 中山大学 first, replacing 北京大学 from the first region.
        row(regions, 2).performClick();
        assertEquals("中山大学", text(row(colleges, 0), R.id.tv_content));
        search(picker, R.id.ev_test_search, " ");
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        search(picker, R.id.ev_test_search, "财经");
        waitFor("the finance schools", () -> count(colleges) == 3);
        // Row 1 of the three finance matches is saved as the user's college, and the picker
        // closes.
        row(colleges, 1).performClick();
        waitFor("the save", picker::isFinishing);
        assertEquals("上海财经大学", user.college);
    }
}
