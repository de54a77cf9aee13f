/*
 * Robolectric tests of the home discovery screens against the fake backend: subject tabs, label
 * albums, open-class columns, bundle series, live lessons and search. A last test calls HomeModule
 * and MyModule directly. Most checks read row titles through titles() and poll with waitFor,
 * because lists fill in asynchronously. Course taps are verified through the course_id extra of
 * the next started activity. The search test depends on its call order, since the history and hot
 * words it checks are built by its own earlier searches.
 */
package com.velvanex.cloudclassroom.home;

import static com.velvanex.cloudclassroom.home.HomeFeedTest.fragment;
import static com.velvanex.cloudclassroom.home.HomeFeedTest.home;
import static com.velvanex.cloudclassroom.home.HomeFeedTest.tap;
import static com.velvanex.cloudclassroom.profile.ExamProfileTest.count;
import static com.velvanex.cloudclassroom.profile.ExamProfileTest.row;
import static com.velvanex.cloudclassroom.profile.ExamProfileTest.search;
import static com.velvanex.cloudclassroom.profile.ExamProfileTest.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.velvanex.cloudclassroom.AppTestBase;
import com.velvanex.cloudclassroom.R;
import com.velvanex.cloudclassroom.mvp.modle.home.GlobalSearchBean;
import com.velvanex.cloudclassroom.mvp.modle.home.HomeDynamicItemListBean;
import com.velvanex.cloudclassroom.mvp.module.HomeModule;
import com.velvanex.cloudclassroom.mvp.module.MyModule;
import com.velvanex.cloudclassroom.support.net.HttpRequestMap;
import com.velvanex.cloudclassroom.ui.activity.app.MainActivity;
import com.velvanex.cloudclassroom.ui.activity.home.LabelsActivity;
import com.velvanex.cloudclassroom.ui.activity.home.LabelsSingleSubActivity;
import com.velvanex.cloudclassroom.ui.activity.live.LiveActivity;
import com.velvanex.cloudclassroom.ui.activity.open.OpenClassActivity;
import com.velvanex.cloudclassroom.ui.activity.oursedetails.CombinationListActivity;
import com.velvanex.cloudclassroom.ui.activity.search.SearchActivity;
import com.velvanex.cloudclassroom.ui.fragment.home.HomeFragmentRevision;
import com.velvanex.cloudclassroom.ui.fragment.home.LabelsSingleSubFragment;
import com.jiancaimao.play.PlayView;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/** Subject tabs, albums, columns, bundles, live lessons and search. */
public class DiscoveryTest extends AppTestBase {

    /**
     * Titles are collected in adapter order, and rows without a tv_title view, such as headers,
     * are skipped. For example, a list whose row 0 is a header and whose rows 1 and 2 are courses
     * yields two titles.
     */
    private static List<String> titles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < count(list); i++) {
            View row = row(list, i);
            if (row.findViewById(R.id.tv_title) != null) {
                titles.add(text(row, R.id.tv_title));
            }
        }
        return titles;
    }

    /**
     * The intent's target class is checked before the screen is followed, so a wrong target fails
     * here instead of as a cast error.
     */
    private static <T extends android.app.Activity> T open(Intent intent, Class<T> type) {
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return follow(intent);
    }

    @Test
    public void subjectTabListsItsCoursesAndTheSingleSubjectScreenShowsItsAdvert() {
        MainActivity main = home(1, "管理类联考", 1);
        ViewPager tabs = fragment(main.getSupportFragmentManager(), HomeFragmentRevision.class).getView().findViewById(R.id.view_pager);
        // The fourth page is selected and the looper is idled so its fragment is created and
        // attached.
        tabs.setCurrentItem(3);
        shadowOf(Looper.getMainLooper()).idle();
        LabelsSingleSubFragment math = null;
        // Scans the home fragment's child fragments for the single-subject page whose twoId
        // argument is 3; if several match, the last one wins.
        for (Fragment page : fragment(main.getSupportFragmentManager(), HomeFragmentRevision.class).getChildFragmentManager().getFragments()) {
            if (page instanceof LabelsSingleSubFragment && page.getArguments().getInt("twoId") == 3) {
                math = (LabelsSingleSubFragment) page;
            }
        }
        RecyclerView list = math.getView().findViewById(R.id.mRcy);
        waitFor("the math courses", () -> titles(list).size() == 2);
        assertEquals(List.of("管综数学零基础入门", "管综数学系统强化班"), titles(list));
        row(list, 1).performClick();
        // The second math row opens course 2.
        assertEquals(2, shadowOf(app()).getNextStartedActivity().getIntExtra("course_id", 0));

        LabelsSingleSubActivity english = start(LabelsSingleSubActivity.class, LabelsSingleSubActivity.newInstate(app(), 2, "英语"));
        RecyclerView englishList = english.findViewById(R.id.mRcy);
        // The wait covers both the one course row and the adapter's header, which holds the
        // advert. An advert that has not yet loaded would otherwise leave the header count at 0.
        waitFor("the english course and advert", () -> titles(englishList).size() == 1
                && ((BaseQuickAdapter<?, ?>) englishList.getAdapter()).getHeaderLayoutCount() == 1);
        assertEquals("英语", ((TextView) withText(english.findViewById(R.id.title_bar), "英语")).getText().toString());
        assertEquals(List.of("英语(二)完形与翻译精讲"), titles(englishList));
    }

    @Test
    public void albumTabsListThePaidCoursesOfEachLabel() {
        LabelsActivity album = start(LabelsActivity.class, LabelsActivity.newInState(app(), 2, 2, "精品课程"));
        ViewPager pages = album.findViewById(R.id.id_vp);
        // The album loads five labels, and the third page is titled with the math label.
        waitFor("the labels", () -> pages.getAdapter() != null && pages.getAdapter().getCount() == 5);
        assertEquals("数学", pages.getAdapter().getPageTitle(2).toString());
        RecyclerView first = album.findViewById(R.id.mRcy);
        waitFor("the first label's courses", () -> titles(first).equals(List.of("管综直播冲刺营", "管综全程通关套餐")));
        pages.setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        // After page 2 is selected, the third fragment in the activity's manager is read as the
        // math page.
        Fragment math = album.getSupportFragmentManager().getFragments().get(2);
        RecyclerView mathList = math.getView().findViewById(R.id.mRcy);
        waitFor("the paid math course", () -> titles(mathList).equals(List.of("管综数学系统强化班")));
    }

    @Test
    public void columnsShowTheirCoursesAndPlayTheirIntroOnlyWhenTheyHaveOne() {
        MainActivity main = home(1, "管理类联考", 1);
        View head = row(main.findViewById(R.id.mRcy), 0);
        // The head row's shortcut pager must reach two pages before its shortcuts are tapped.
        waitFor("the shortcuts", () -> ((ViewPager) head.findViewById(R.id.vp)).getAdapter().getCount() == 2);
        OpenClassActivity open = open(tap(head, "公开课"), OpenClassActivity.class);
        RecyclerView list = open.findViewById(R.id.mRcy);
        waitFor("the column", () -> "管综公开课".equals(((TextView) open.findViewById(R.id.tv_title)).getText().toString()));
        // The course taken off sale is left out.
        assertEquals(List.of("管综数学零基础入门", "管综数学系统强化班"), titles(list));
        // This column has an intro, so tapping the cover hides the cover and starts playback.
        click(open, R.id.rl_cover);
        assertEquals(View.GONE, open.findViewById(R.id.rl_cover).getVisibility());
        assertTrue(((PlayView) open.findViewById(R.id.play)).getVideoView().isInPlaybackState());
        row(list, 0).performClick();
        assertEquals(1, shadowOf(app()).getNextStartedActivity().getIntExtra("course_id", 0));

        head.findViewById(R.id.iv_home_right_top).performClick();
        OpenClassActivity english = open(shadowOf(app()).getNextStartedActivity(), OpenClassActivity.class);
        waitFor("the english column", () -> "英语公开课".equals(((TextView) english.findViewById(R.id.tv_title)).getText().toString()));
        // The English column has no intro: its play icon stays hidden and tapping the cover leaves
        // the cover visible.
        assertEquals(View.GONE, english.findViewById(R.id.iv_play_two).getVisibility());
        click(english, R.id.rl_cover);
        assertEquals(View.VISIBLE, english.findViewById(R.id.rl_cover).getVisibility());
    }

    @Test
    public void bundleListShowsTheSeriesCoursesAndLiveLessonsAreSortedByState() {
        CombinationListActivity bundles = start(CombinationListActivity.class, CombinationListActivity.newInState(app(), 1, 0, "管综名师系列"));
        RecyclerView sections = bundles.findViewById(R.id.mRcy);
        waitFor("the series", () -> count(sections) == 1);
        assertEquals("管综名师系列", text(row(sections, 0), R.id.tv_name));
        // Each series row holds its own nested course list; the third course in it opens course 5.
        RecyclerView courses = row(sections, 0).findViewById(R.id.mRcy);
        assertEquals(List.of("管综数学系统强化班", "英语(二)完形与翻译精讲", "管综全程通关套餐"), titles(courses));
        row(courses, 2).performClick();
        assertEquals(5, shadowOf(app()).getNextStartedActivity().getIntExtra("course_id", 0));

        LiveActivity live = start(LiveActivity.class, LiveActivity.newInstate(app()));
        RecyclerView onAir = live.findViewById(R.id.mRcy);
        // The default tab lists only the lesson currently on air, and tapping it passes both
        // course 4 and video 402.
        waitFor("the lesson on air", () -> count(onAir) == 1);
        assertEquals("数学串讲", text(row(onAir, 0), R.id.tv_describe));
        row(onAir, 0).performClick();
        Intent lesson = shadowOf(app()).getNextStartedActivity();
        assertEquals(4, lesson.getIntExtra("course_id", 0));
        assertEquals(402, lesson.getIntExtra("videoId", 0));
        TabLayout tabs = live.findViewById(R.id.tab_layout);
        tabs.getTabAt(2).select();
        shadowOf(Looper.getMainLooper()).idle();
        // After the third tab is selected, the replay list is read from the second fragment in the
        // activity's manager.
        RecyclerView replays = live.getSupportFragmentManager().getFragments().get(1).getView().findViewById(R.id.mRcy);
        waitFor("the replay", () -> count(replays) == 1);
        assertEquals("逻辑串讲", text(row(replays, 0), R.id.tv_describe));
    }

    @Test
    public void searchShowsHotWordsFindsCoursesKeepsHistoryAndSaysWhenNothingIsFound() {
        loginAs("13899990001");
        SearchActivity search = start(SearchActivity.class, SearchActivity.newInstate(app()));
        View recommend = search.findViewById(R.id.tfl_recommend);
        waitFor("the hot words and no history", () -> search.findViewById(R.id.ll_recommend).getVisibility() == View.VISIBLE
                && search.findViewById(R.id.tfl_history).getVisibility() == View.GONE);

        // A query of spaces only must start nothing, and this search is not kept in history.
        search(search, R.id.et_search, "  ");
        assertNull(shadowOf(app()).getNextStartedActivity());
        search(search, R.id.et_search, "王老师");
        RecyclerView results = search.findViewById(R.id.mRcy);
        // Results are grouped into sections. The only section here is the course section, with
        // four courses, and the fourth opens course 5.
        waitFor("the courses", () -> results.getVisibility() == View.VISIBLE && count(results) == 1);
        assertEquals("课程", text(row(results, 0), R.id.tv_name));
        RecyclerView courses = row(results, 0).findViewById(R.id.mRcy);
        assertEquals(4, count(courses));
        row(courses, 3).performClick();
        assertEquals(5, shadowOf(app()).getNextStartedActivity().getIntExtra("course_id", 0));

        search(search, R.id.et_search, "量子力学");
        waitFor("nothing found", () -> search.findViewById(R.id.tv_no_data).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, results.getVisibility());
        // The two searches kept at this point are the teacher query and the query with no results.
        // The blank query is not counted, so the history shows two entries.
        click(search, R.id.ll_delete_data);
        ViewGroup history = search.findViewById(R.id.tfl_history);
        waitFor("the two searches kept", () -> history.getVisibility() == View.VISIBLE && history.getChildCount() == 2);

        // A hot word searches at once; the learner's own searches lead the hot words next time.
        tap(recommend, "数学");
        waitFor("the math courses", () -> results.getVisibility() == View.VISIBLE
                && count(results) == 1 && count(row(results, 0).findViewById(R.id.mRcy)) == 3);
        SearchActivity again = start(SearchActivity.class, SearchActivity.newInstate(app()));
        waitFor("the hot words", () -> again.findViewById(R.id.ll_recommend).getVisibility() == View.VISIBLE
                && ((ViewGroup) again.findViewById(R.id.tfl_recommend)).getChildCount() > 0);
        // In the new screen the learner's own search leads the hot words, and the history now
        // holds three entries.
        TextView first = (TextView) ((ViewGroup) again.findViewById(R.id.tfl_recommend)).getChildAt(0);
        assertEquals("数学", first.getText().toString());
        waitFor("the three searches kept", () -> ((ViewGroup) again.findViewById(R.id.tfl_history)).getChildCount() == 3);
        click(again, R.id.ll_delete_history);
        waitFor("the history cleared", () -> again.findViewById(R.id.tfl_history).getVisibility() == View.GONE);
    }

    @Test
    public void courseListsPageAndFilterAndSearchMatchesTeachersAndKeywords() {
        // HomeModule is called directly with a request map, and blockingFirst waits for the first
        // emitted list.
        HomeModule home = new HomeModule(app());
        HttpRequestMap map = new HttpRequestMap();
        map.put("one_id", 1);
        map.put("two_id", 0);
        // With page size 2 and is_free 2, page 2 is full and page 3 is empty, so exactly four
        // courses match that filter. With is_free 1 and page size 10, only one course matches.
        map.put("page", 2);
        map.put("page_num", 2);
        map.put("is_free", 2);
        ArrayList<HomeDynamicItemListBean> page = home.getLabelsLists(map).blockingFirst();
        assertEquals(2, page.size());
        assertEquals("管综直播冲刺营", page.get(0).getCourse_name());
        map.put("page", 3);
        assertEquals(0, home.getLabelsLists(map).blockingFirst().size());
        map.put("page", 1);
        map.put("page_num", 10);
        map.put("is_free", 1);
        assertEquals(1, home.getLabelsLists(map).blockingFirst().size());

        // The keyword search finds one section holding only course 2, while the second query finds
        // no section at all.
        ArrayList<GlobalSearchBean> found = new MyModule(app()).globalSearch("系统班").blockingFirst();
        assertEquals(1, found.get(0).getList().size());
        assertEquals(2, found.get(0).getList().get(0).getId());
        assertTrue(new MyModule(app()).globalSearch("逻辑入门").blockingFirst().isEmpty());
    }
}
