package com.velvanex.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.velvanex.backend.BackendServer.ApiError;
import com.velvanex.backend.BackendServer.Request;

import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.function.Predicate;

import static com.velvanex.backend.UserData.integer;
import static com.velvanex.backend.UserData.list;
import static com.velvanex.backend.UserData.now;
import static com.velvanex.backend.UserData.objects;
import static com.velvanex.backend.UserData.text;
import static com.velvanex.backend.UserData.today;

/**
 * The catalogue side of the backend replacement: the seed catalogue (seed.json) indexed by id,
 * the content that users add to it (comments, solutions), and the helpers the
 * catalogue endpoints share: lookups, paging, ownership, course and lesson rows, live times.
 * Per-user catalogue data lives in {@link State.User#extra} under the keys the endpoint classes
 * name ("exam_custom", "searches", "progress", "notes", "rates", "answers", "wrong",
 * "answer_records", "collects", "special_sets", "daily_signs", "error_reports").
 */
final class Catalogue {
    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    static final DateTimeFormatter CLOCK = DateTimeFormatter.ofPattern("HH:mm");

    /** The seed catalogue and the server's users (not the State itself, so the state can be collected). */
    final JsonObject seed;
    final Map<String, State.User> users;
    final Map<Integer, JsonObject> courses;
    final Map<Integer, JsonObject> questions;
    final Map<Integer, JsonObject> papers;
    final Map<Integer, JsonObject> mocks;
    final Map<Integer, JsonObject> knowledge;
    final Map<Integer, JsonObject> teachers;
    /** Every lesson by id, with the "course_id" and "chapter_id" it sits under. */
    final Map<Integer, JsonObject> lessons = new HashMap<>();
    /** The seed's comments and those users post. */
    final JsonArray comments;
    /** Users' own solutions of questions. */
    final JsonArray solutions = new JsonArray();
    /** How often each keyword was searched, by every user. */
    final Map<String, Integer> searchCounts = new HashMap<>();
    int nextId = 1;

    private static final Map<State, Catalogue> BY_STATE = new WeakHashMap<>();

    /** The catalogue of a server's state, made on first use; every endpoint class shares it. */
    static synchronized Catalogue of(State state) {
        return BY_STATE.computeIfAbsent(state, Catalogue::new);
    }

    private Catalogue(State state) {
        seed = state.seed;
        users = state.usersByMobile;
        courses = index("courses");
        questions = index("questions");
        papers = index("papers");
        mocks = index("mocks");
        knowledge = index("knowledge");
        teachers = index("teachers");
        comments = seedList("comments");
        for (JsonObject course : courses.values()) {
            for (JsonObject chapter : objects(array(course, "chapters"))) {
                for (JsonObject lesson : objects(array(chapter, "videos"))) {
                    JsonObject copy = lesson.deepCopy();
                    copy.addProperty("course_id", integer(course, "id", 0));
                    copy.addProperty("chapter_id", integer(chapter, "id", 0));
                    lessons.put(integer(lesson, "id", 0), copy);
                }
            }
        }
    }

    private Map<Integer, JsonObject> index(String name) {
        Map<Integer, JsonObject> byId = new LinkedHashMap<>();
        for (JsonObject item : objects(seedList(name))) {
            byId.put(integer(item, "id", 0), item);
        }
        return byId;
    }

    // ---- lookups ----

    /** A copy of a seed list, as {@link State#seedList} gives it. */
    JsonArray seedList(String name) {
        JsonElement list = seed.get(name);
        return list == null ? new JsonArray() : list.getAsJsonArray().deepCopy();
    }

    static JsonArray array(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || !value.isJsonArray() ? new JsonArray() : value.getAsJsonArray();
    }

    static List<Integer> ints(JsonArray values) {
        List<Integer> result = new ArrayList<>();
        values.forEach(value -> result.add(value.getAsInt()));
        return result;
    }

    /** The ids in a comma-separated parameter ("1,3,5"); blanks are skipped. */
    static List<Integer> idList(String text) {
        List<Integer> ids = new ArrayList<>();
        for (String part : String.valueOf(text).split(",")) {
            if (!part.trim().isEmpty()) {
                try {
                    ids.add(Integer.parseInt(part.trim()));
                } catch (NumberFormatException e) {
                    throw new ApiError(0, "参数错误: " + part.trim());
                }
            }
        }
        return ids;
    }

    static JsonObject found(JsonObject item, String msg) {
        if (item == null) {
            throw new ApiError(0, msg);
        }
        return item;
    }

    /** Copies those of the keys that the source has into the target. */
    static void copy(JsonObject source, JsonObject target, String... keys) {
        for (String key : keys) {
            if (source.has(key)) {
                target.add(key, source.get(key));
            }
        }
    }

    /** A required int parameter: the missing-parameter refusal when absent. */
    static int requireInt(Request r, String key) {
        r.require(key, "缺少参数: " + key);
        return r.getInt(key, 0);
    }

    /** A course on sale by id: unknown ids and courses taken off sale are refused. */
    JsonObject course(int id) {
        JsonObject course = found(courses.get(id), "课程不存在");
        if (integer(course, "status", 1) != 1) {
            throw new ApiError(0, "课程已下架");
        }
        return course;
    }

    JsonObject lesson(int id) {
        JsonObject lesson = found(lessons.get(id), "视频不存在");
        course(integer(lesson, "course_id", 0));
        return lesson;
    }

    /** The courses on sale that pass the filter, in catalogue order. */
    List<JsonObject> coursesOnSale(Predicate<JsonObject> filter) {
        List<JsonObject> result = new ArrayList<>();
        for (JsonObject course : courses.values()) {
            if (integer(course, "status", 1) == 1 && filter.test(course)) {
                result.add(course);
            }
        }
        return result;
    }

    /** The seed entries of a list whose int key equals value (all of them when value is 0 or less). */
    List<JsonObject> where(String list, String key, int value) {
        List<JsonObject> result = new ArrayList<>();
        for (JsonObject item : objects(seedList(list))) {
            if (value <= 0 || integer(item, key, 0) == value) {
                result.add(item);
            }
        }
        return result;
    }

    String shareUrl(String path) {
        return text(seed, "shareUrl", "") + path;
    }

    // ---- paging ----

    /** One page of items in their order; page counts from 1, size 0 or less means all. */
    static JsonArray page(List<? extends JsonElement> items, int page, int size) {
        JsonArray result = new JsonArray();
        int from = size <= 0 ? 0 : (Math.max(1, page) - 1) * size;
        int to = size <= 0 ? items.size() : Math.min(items.size(), from + size);
        for (int i = from; i < to; i++) {
            result.add(items.get(i));
        }
        return result;
    }

    /** The page that the app's "page" and "page_num" parameters ask for. */
    static JsonArray page(List<? extends JsonElement> items, Request r) {
        return page(items, r.getInt("page", 1), r.getInt("page_num", 0));
    }

    // ---- ownership ----

    /** True when the user holds the course, itself or through a package that includes or gives it. */
    boolean owns(State.User user, JsonObject course) {
        if (user == null) {
            return false;
        }
        int id = integer(course, "id", 0);
        if (OrderEndpoints.owns(user, "course", id)) {
            return true;
        }
        for (JsonObject pack : courses.values()) {
            if ((ints(array(pack, "inclusion")).contains(id) || ints(array(pack, "gift")).contains(id))
                    && OrderEndpoints.owns(user, "course", integer(pack, "id", 0))) {
                return true;
            }
        }
        return false;
    }

    /** The seed's count of earlier buyers plus every user of this server who holds the course. */
    int buyers(JsonObject course) {
        int count = integer(course, "buy_number", 0);
        for (State.User user : users.values()) {
            count += OrderEndpoints.owns(user, "course", integer(course, "id", 0)) ? 1 : 0;
        }
        return count;
    }

    /** The day the user's hold of the course ends, or the end a purchase made today would have. */
    String lastDate(State.User user, JsonObject course) {
        int id = integer(course, "id", 0);
        String last = "";
        if (user != null) {
            for (JsonObject held : objects(list(user, "owned"))) {
                if ("course".equals(text(held, "kind", "")) && integer(held, "id", 0) == id) {
                    last = text(held, "expire_date", last);
                }
            }
        }
        return last.isEmpty() ? today().plusDays(integer(course, "valid_days", 365)).format(DAY) : last;
    }

    // ---- rows ----

    JsonObject teacher(int id) {
        JsonObject teacher = teachers.get(id);
        return teacher == null ? new JsonObject() : teacher.deepCopy();
    }

    /** A course as the list rows read it (HomeDynamicItemListBean, InclusionBean). */
    JsonObject courseRow(JsonObject course) {
        JsonObject row = new JsonObject();
        copy(course, row, "id", "free", "status", "setmeal", "types_id", "from_id", "remark", "min_thumb", "max_thumb", "make_price");
        row.addProperty("course_name", text(course, "title", ""));
        row.addProperty("special_price", text(course, "price", "0.00"));
        row.addProperty("oneId", integer(course, "one_id", 0));
        row.addProperty("buy_number", buyers(course));
        row.add("keywords", array(course, "keywords"));
        List<Integer> teacherIds = ints(array(course, "teacher_ids"));
        JsonObject teacher = teacher(teacherIds.isEmpty() ? 0 : teacherIds.get(0));
        row.addProperty("teacher_name", text(teacher, "teacher_name", ""));
        row.addProperty("teacher_img", text(teacher, "thumb", ""));
        return row;
    }

    /** A lesson as the live rows read it: its course, the lesson and the live time and state. */
    JsonObject liveRow(JsonObject lesson, State.User user) {
        JsonObject course = courses.get(integer(lesson, "course_id", 0));
        JsonObject row = courseRow(course);
        row.addProperty("video_id", integer(lesson, "id", 0));
        row.addProperty("video_name", text(lesson, "title", ""));
        row.addProperty("live_image", text(lesson, "live_image", text(course, "min_thumb", "")));
        row.addProperty("live_channel_id", text(lesson, "live_channel_id", ""));
        row.addProperty("labels", "直播");
        row.addProperty("play_times", playTimes(user, integer(lesson, "id", 0)));
        addLiveTimes(row, lesson);
        return row;
    }

    /** The play position the user last reached in a lesson, in seconds. */
    static int playTimes(State.User user, int lessonId) {
        if (user == null || !user.extra.has("progress")) {
            return 0;
        }
        JsonElement record = user.extra.getAsJsonObject("progress").get(String.valueOf(lessonId));
        return record == null ? 0 : integer(record.getAsJsonObject(), "play_times", 0);
    }

    // ---- live lessons ----

    static boolean isLive(JsonObject lesson) {
        return integer(lesson, "is_live", 0) == 1;
    }

    /** A live lesson starts live_offset_hours after today's midnight, so its state follows the clock. */
    static LocalDateTime liveStart(JsonObject lesson) {
        return today().atStartOfDay().plusHours(integer(lesson, "live_offset_hours", 0));
    }

    static LocalDateTime liveEnd(JsonObject lesson) {
        return liveStart(lesson).plusMinutes(integer(lesson, "live_minutes", 0));
    }

    /** 0 before the start, 1 while on air, 2 after the end (a replay). */
    static int liveStatus(JsonObject lesson) {
        return timeStatus(liveStart(lesson), liveEnd(lesson));
    }

    static int timeStatus(LocalDateTime start, LocalDateTime end) {
        LocalDateTime now = now();
        return now.isBefore(start) ? 0 : now.isBefore(end) ? 1 : 2;
    }

    /** live_status, live_time, live_time_interval, the start and end in epoch seconds and the days to go. */
    static void addLiveTimes(JsonObject row, JsonObject lesson) {
        if (!isLive(lesson)) {
            return;
        }
        LocalDateTime start = liveStart(lesson);
        LocalDateTime end = liveEnd(lesson);
        row.addProperty("is_live", 1);
        row.addProperty("live_status", liveStatus(lesson));
        row.addProperty("live_time", start.format(DAY));
        row.addProperty("live_time_interval", start.format(CLOCK) + "-" + end.format(CLOCK));
        row.addProperty("live_start_time", String.valueOf(start.atZone(ZoneId.systemDefault()).toEpochSecond()));
        row.addProperty("live_end_time", String.valueOf(end.atZone(ZoneId.systemDefault()).toEpochSecond()));
        row.addProperty("diff_days", Math.max(0, ChronoUnit.DAYS.between(today(), start.toLocalDate())));
    }

    /** The live lessons of the courses on sale for an exam type, by start time. */
    List<JsonObject> liveLessons(int examType) {
        List<JsonObject> result = new ArrayList<>();
        for (JsonObject lesson : lessons.values()) {
            JsonObject course = courses.get(integer(lesson, "course_id", 0));
            if (isLive(lesson) && integer(course, "status", 1) == 1 && (examType <= 0 || integer(course, "one_id", 0) == examType)) {
                result.add(lesson);
            }
        }
        result.sort(Comparator.comparing(Catalogue::liveStart));
        return result;
    }
}
