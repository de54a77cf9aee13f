/*
 * Checks the app's own helper rules under Robolectric, so Android classes such as views and motion
 * events run without a device. The tests cover phone validation, time stamp formatting, link query
 * parsing, image source extraction, question type names, and the drawing palette's undo and redo
 * history. Each test stands alone. The only shared state touched is the JVM default time zone,
 * which the date test puts back in a finally block.
 */
package com.velvanex.cloudclassroom.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.velvanex.cloudclassroom.helper.QuestionType;
import com.velvanex.cloudclassroom.widget.PaletteView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.atomic.AtomicInteger;

/** The rules the app's own utilities hold: input checks, date and link parsing, type names, drawing. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {

    @Test
    public void phoneNumbersAreElevenDigitsWithAMobilePrefix() {
        // The accepted number has eleven digits. Each rejected sample breaks one rule: a different
        // second digit, ten digits, twelve digits, or a letter. Empty and null inputs give false
        // rather than throwing.
        assertTrue(ValidateUtils.phone("13812345678"));
        assertFalse(ValidateUtils.phone("12812345678"));
        assertFalse(ValidateUtils.phone("1381234567"));
        assertFalse(ValidateUtils.phone("138123456789"));
        assertFalse(ValidateUtils.phone("1381234567a"));
        assertFalse(ValidateUtils.phone(""));
        assertFalse(ValidateUtils.phone(null));
    }

    @Test
    public void stampsInSecondsAreFormattedAndBadStampsGiveNothing() {
        TimeZone zone = TimeZone.getDefault();
        // The expected text depends on the default zone, so the zone is pinned here and restored
        // in finally, leaving later tests with the original.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
        try {
            assertEquals("2024-03-05 08:00", DateUtil.timeStamp2Date("1709596800", "yyyy-MM-dd HH:mm"));
        } finally {
            TimeZone.setDefault(zone);
        }
        // Both an empty stamp and a negative one give an empty string instead of an exception or a
        // formatted epoch.
        assertEquals("", DateUtil.timeStamp2Date("", "yyyy-MM-dd"));
        assertEquals("", DateUtil.timeStamp2Date("-5", "yyyy-MM-dd"));
        // getMonth returns text one greater than the number getMonthNoAdd returns.
        assertEquals(DateUtil.getMonthNoAdd() + 1, Integer.parseInt(DateUtil.getMonth()));
    }

    @Test
    public void linkParametersAndImageSourcesAreReadOut() {
        // Parsing takes the part after '?' and stops at '#', so the fragment is dropped. Percent
        // escapes are decoded, and a key with no '=' maps to an empty string, which gives exactly
        // three entries.
        Map<String, String> params = UrlParse.getUrlParams("wangkeh5://share?invite=0&name=%E5%BC%A0&flag#top");
        assertEquals("0", params.get("invite"));
        assertEquals("张", params.get("name"));
        assertEquals("", params.get("flag"));
        assertEquals(3, params.size());
        // A link with no query gives an empty map, not null.
        assertTrue(UrlParse.getUrlParams("https://example.test/page").isEmpty());

        // Tag and attribute names match in any case and with either quote style. An img with no
        // src still yields an empty string in its slot, so the list keeps one entry per img tag in
        // document order.
        assertEquals(Arrays.asList("a.png", "https://x.test/b.jpg", ""),
                GetImgSrc.getImgSrc("<p><img src=\"a.png\"/>x<IMG class=q SRC='https://x.test/b.jpg'><img alt=1></p>"));
        // Null HTML gives an empty list rather than throwing.
        assertEquals(Collections.emptyList(), GetImgSrc.getImgSrc(null));
    }

    @Test
    public void questionTypesHaveNamesAndUnknownCodesFallBack() {
        assertEquals("完形填空", QuestionType.getQuestionName(6));
        assertEquals("多选题", QuestionType.getQuestionName(13));
        // Codes outside the known range at both ends, 0 and 16, fall back to the same default
        // name.
        assertEquals("其他", QuestionType.getQuestionName(0));
        assertEquals("其他", QuestionType.getQuestionName(16));
    }

    @Test
    public void strokesAreDrawnUndoneAndRedoneAndANewStrokeDropsTheRedo() {
        PaletteView palette = new PaletteView(RuntimeEnvironment.getApplication());
        AtomicInteger changes = new AtomicInteger();
        // Counts every change callback the palette fires, so the total can be checked after the
        // whole sequence.
        palette.setCallback(changes::incrementAndGet);
        // The palette is attached to a parent and laid out at 200 by 100, so the touches land
        // inside its bounds and buildBitmap has a size to use.
        new FrameLayout(RuntimeEnvironment.getApplication()).addView(palette);
        palette.layout(0, 0, 200, 100);
        assertFalse(palette.canUndo());

        stroke(palette, 10, 10, 90, 50);
        palette.setMode(PaletteView.Mode.ERASER);
        stroke(palette, 20, 20, 40, 40);
        assertTrue(palette.canUndo());
        assertFalse(palette.canRedo());

        // Undo makes the last stroke redoable, and redo uses that entry up again.
        palette.undo();
        assertTrue(palette.canRedo());
        palette.redo();
        assertFalse(palette.canRedo());
        palette.undo();
        palette.setMode(PaletteView.Mode.DRAW);
        stroke(palette, 50, 50, 150, 90);
        assertFalse("a new stroke forgets what was undone", palette.canRedo());
        // Six matches two strokes, undo, redo, undo and one more stroke, which is one callback for
        // each stroke, undo and redo.
        assertEquals(6, changes.get());

        // The bitmap takes the view's laid-out width.
        assertEquals(200, palette.buildBitmap().getWidth());
        // Clearing empties both histories.
        palette.clear();
        assertFalse(palette.canUndo());
        assertFalse(palette.canRedo());
    }

    /**
     * Sends one gesture: down, a move to the midpoint, then up, 10 ms apart, all sharing the same
     * down time so the view sees them as a single stroke.
     */
    private static void stroke(PaletteView palette, float x0, float y0, float x1, float y1) {
        long t = SystemClock.uptimeMillis();
        palette.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y0, 0));
        palette.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, (x0 + x1) / 2, (y0 + y1) / 2, 0));
        palette.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, x1, y1, 0));
    }
}
