package com.velvanex.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.velvanex.backend.BackendServer.ApiError;
import com.velvanex.backend.BackendServer.Request;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.MonthDay;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.function.Predicate;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import static com.velvanex.backend.Catalogue.array;
import static com.velvanex.backend.Catalogue.found;
import static com.velvanex.backend.Catalogue.ints;
import static com.velvanex.backend.Catalogue.page;
import static com.velvanex.backend.UserData.find;
import static com.velvanex.backend.UserData.integer;
import static com.velvanex.backend.UserData.list;
import static com.velvanex.backend.UserData.objects;
import static com.velvanex.backend.UserData.text;
import static com.velvanex.backend.UserData.today;

/**
 * The backend replacement's start, shell and discovery endpoints: adverts and banners, the version
 * check and common configuration, the exam profile (exam types, majors, colleges and the user's
 * choice), the home feed (countdown, shortcuts, course sections, albums, columns, series, live
 * lessons) and the global search with each user's search history.
 */
final class HomeEndpoints {
    /** Rows a home section shows before its "more" link. */
    private static final int SECTION_SIZE = 3;

    private HomeEndpoints() {
    }

    static void register(BackendServer server) {
        State state = server.state();
        Catalogue catalogue = Catalogue.of(state);
        // With one_id the banners of a course album (an array); with show_type the one advert of
        // that place (start page 2, home popup 0, home capsule strip 1) for the exam type cate_id.
        server.route("GET", "/api/home/advert", r -> {
            if (r.get("one_id") != null) {
                return banners(catalogue, r.getInt("one_id", 0), r.getInt("two_id", 0));
            }
            int showType = Catalogue.requireInt(r, "show_type");
            List<JsonObject> adverts = adverts(catalogue, showType, r.getInt("cate_id", 0));
            return adverts.isEmpty() ? null : adverts.get(0);
        });
        server.route("GET", "/api/home/banner", r -> banners(catalogue, Catalogue.requireInt(r, "one_id"), 0));
        server.route("GET", "/api/system/checkVersion", r -> checkVersion(server, r));
        server.route("GET", text(state.seed.getAsJsonObject("appVersion"), "apk_url", ""),
                r -> new BackendServer.FileReply("application/vnd.android.package-archive", apk(state)));
        server.route("GET", "/api/system/getCommonConfig", r -> state.seed.get("commonConfig"));
        server.route("GET", "/api/paper/homeNavTag", r -> {
            JsonObject tag = new JsonObject();
            List<JsonObject> navs = objects(state.seedList("questionNavs"));
            int hot = 0;
            while (hot < navs.size() - 1 && !navs.get(hot).get("is_hot").getAsBoolean()) {
                hot++;
            }
            tag.addProperty("hot_idx", hot);
            return tag;
        });

        // The exam profile.
        server.route("GET", "/api/system/getExamType", r -> state.seedList("examTypes"));
        server.route("GET", "/api/system/getExamSubject", r -> catalogue.where("examSubjects", "cate_id", r.getInt("cate_id", 0)));
        server.route("GET", "/api/system/getExamMajor", r -> {
            int subjectId = Catalogue.requireInt(r, "subject_id");
            found(find(state.seedList("examSubjects"), "id", subjectId), "学科门类不存在");
            return catalogue.where("examMajors", "subject_id", subjectId);
        });
        server.route("GET", "/api/system/getProvince", r -> state.seedList("provinces"));
        server.route("GET", "/api/system/getCollegeType", r -> state.seedList("collegeTypes"));
        server.route("GET", "/api/system/getCollegeAttrs", r -> state.seedList("collegeAttrs"));
        server.route("POST", "/api/system/getCollegeList", r -> collegeList(state, r));
        server.route("GET", "/api/home/getColleges", r -> collegesByRegion(state));
        server.route("POST", "/api/home/searchColleges", r -> {
            String keyword = r.require("keyword", "请输入院校名称");
            JsonArray result = new JsonArray();
            for (JsonObject college : objects(state.seedList("colleges"))) {
                if (text(college, "college_name", "").contains(keyword)) {
                    result.add(schoolRow(state, college));
                }
            }
            return result;
        });
        server.route("POST", "/api/user/saveExamCustom", r -> saveExamCustom(state, r));

        // The home feed.
        server.route("GET", "/api/home/examLeftTime", r -> examLeftTime(state));
        server.route("GET", "/api/home/fastNavTags", r -> state.seedList("fastNavTags"));
        server.route("GET", "/api/home/fastNavBlock", r -> state.seedList("fastNavBlock"));
        server.route("GET", "/api/course/index", r -> homeSections(state, catalogue, r));
        server.route("GET", "/api/course/lists", r -> {
            int oneId = r.getInt("one_id", 0);
            int twoId = r.getInt("two_id", 0);
            Predicate<JsonObject> priced = priced(r.getInt("is_free", 0));
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject course : catalogue.coursesOnSale(candidate -> (oneId <= 0 || integer(candidate, "one_id", 0) == oneId)
                    && (twoId <= 0 || integer(candidate, "two_id", 0) == twoId) && priced.test(candidate))) {
                rows.add(catalogue.courseRow(course));
            }
            return page(rows, r);
        });
        server.route("GET", "/api/course/labels", r -> catalogue.where("labels", "one_id", r.getInt("one_id", 0)));
        server.route("GET", "/api/course/columnCourse", r -> {
            JsonObject column = found(find(state.seedList("columns"), "id", Catalogue.requireInt(r, "column_id")), "专栏不存在");
            List<Integer> ids = ints(array(column, "course_ids"));
            JsonArray rows = new JsonArray();
            for (JsonObject course : catalogue.coursesOnSale(candidate -> ids.contains(integer(candidate, "id", 0)))) {
                rows.add(catalogue.courseRow(course));
            }
            column.remove("course_ids");
            column.add("course_list", rows);
            return column;
        });
        server.route("GET", "/api/course/fromLists", r -> {
            int oneId = r.getInt("one_id", 0);
            int fromId = r.getInt("from_id", 0);
            JsonArray sections = new JsonArray();
            for (JsonObject series : catalogue.where("series", "one_id", oneId)) {
                int seriesId = integer(series, "id", 0);
                if (fromId <= 0 || fromId == seriesId) {
                    List<JsonObject> rows = new ArrayList<>();
                    catalogue.coursesOnSale(candidate -> integer(candidate, "from_id", 0) == seriesId).forEach(candidate -> rows.add(catalogue.courseRow(candidate)));
                    sections.add(section(text(series, "name", ""), 2, 2, rows, rows.size()));
                }
            }
            return sections;
        });
        server.route("GET", "/api/course/lives", r -> {
            State.User user = r.userOrNull();
            int status = r.getInt("status", -1);
            JsonArray rows = new JsonArray();
            for (JsonObject lesson : catalogue.liveLessons(r.getInt("exam_type", 0))) {
                if (status < 0 || Catalogue.liveStatus(lesson) == status) {
                    rows.add(catalogue.liveRow(lesson, user));
                }
            }
            return rows;
        });

        // The global search: hot words with the user's own history first, and course results.
        server.route("GET", "/api/home/globalSearch", r -> {
            Set<String> words = new LinkedHashSet<>();
            State.User user = r.userOrNull();
            if (user != null) {
                JsonArray history = list(user, "searches");
                for (int i = history.size() - 1; i >= 0 && words.size() < 5; i--) {
                    words.add(history.get(i).getAsString());
                }
            }
            List<String> hot = new ArrayList<>();
            state.seedList("hotWords").forEach(word -> hot.add(word.getAsString()));
            catalogue.searchCounts.keySet().stream().filter(word -> !hot.contains(word)).forEach(hot::add);
            hot.sort(Comparator.comparingInt((String word) -> -catalogue.searchCounts.getOrDefault(word, 0)));
            hot.stream().limit(10).forEach(words::add);
            JsonObject recommend = new JsonObject();
            recommend.add("recommend", BackendServer.GSON.toJsonTree(words));
            return recommend;
        });
        server.route("POST", "/api/home/globalSearch", r -> {
            String keyword = r.require("keyword", "请输入搜索内容");
            catalogue.searchCounts.merge(keyword, 1, Integer::sum);
            State.User user = r.userOrNull();
            if (user != null) {
                JsonArray history = list(user, "searches");
                history.remove(new JsonPrimitive(keyword));
                history.add(keyword);
            }
            String wanted = keyword.toLowerCase(Locale.ROOT);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject course : catalogue.coursesOnSale(candidate -> matches(catalogue, candidate, wanted))) {
                rows.add(catalogue.courseRow(course));
            }
            JsonArray groups = new JsonArray();
            if (!rows.isEmpty()) {
                groups.add(section("课程", 1, 0, rows, rows.size()));
            }
            return groups;
        });
    }

    private static boolean matches(Catalogue catalogue, JsonObject course, String wanted) {
        StringBuilder text = new StringBuilder(text(course, "title", "") + " " + text(course, "remark", ""));
        array(course, "keywords").forEach(word -> text.append(' ').append(word.getAsString()));
        for (int teacherId : ints(array(course, "teacher_ids"))) {
            text.append(' ').append(text(catalogue.teacher(teacherId), "teacher_name", ""));
        }
        return text.toString().toLowerCase(Locale.ROOT).contains(wanted);
    }

    /** is_free 1 keeps the free courses, 2 the paid ones, anything else all. */
    private static Predicate<JsonObject> priced(int isFree) {
        return course -> isFree == 1 ? integer(course, "free", 0) == 0 : isFree != 2 || integer(course, "free", 0) == 1;
    }

    private static JsonArray banners(Catalogue catalogue, int oneId, int twoId) {
        JsonArray result = new JsonArray();
        for (JsonObject banner : catalogue.where("banners", "one_id", oneId)) {
            if (integer(banner, "two_id", 0) == twoId) {
                JsonObject row = banner.deepCopy();
                if (banner.has("course_id")) {
                    JsonObject course = new JsonObject();
                    course.add("id", banner.get("course_id"));
                    row.add("course_info", course);
                }
                result.add(row);
            }
        }
        return result;
    }

    /** The adverts of a place for an exam type (cate_id 0 in the seed: every type), as AdvertBean. */
    private static List<JsonObject> adverts(Catalogue catalogue, int showType, int examType) {
        List<JsonObject> result = new ArrayList<>();
        for (JsonObject advert : catalogue.where("adverts", "show_type", showType)) {
            int cateId = integer(advert, "cate_id", 0);
            if (integer(advert, "show_type", -1) == showType && (cateId == 0 || cateId == examType)) {
                JsonObject row = advert.deepCopy();
                if (advert.has("course_id")) {
                    JsonObject course = new JsonObject();
                    course.add("id", advert.get("course_id"));
                    row.add("course", course);
                }
                result.add(row);
            }
        }
        return result;
    }

    /**
     * The newest version when the installed one (app_version) is older, else the installed one. The
     * newest one's package is downloaded from this server (apk_url is its path here).
     */
    private static JsonObject checkVersion(BackendServer server, Request r) throws IOException {
        String installed = r.require("app_version", "缺少参数: app_version");
        if (r.getInt("client_type", 1) != 1) {
            throw new ApiError(0, "暂不支持该客户端");
        }
        JsonObject latest = server.state().seed.getAsJsonObject("appVersion").deepCopy();
        if (compareVersions(text(latest, "version", ""), installed) > 0) {
            latest.addProperty("apk_url", server.url() + text(latest, "apk_url", ""));
            latest.addProperty("apk_length", apk(server.state()).length);
            return latest;
        }
        JsonObject current = new JsonObject();
        current.addProperty("version", installed);
        current.addProperty("apk_url", "");
        current.addProperty("update_content", "已是最新版本");
        current.addProperty("is_forced", false);
        return current;
    }

    /** The newest version's package: an archive that names its version (no app is rebuilt here). */
    private static byte[] apk(State state) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry("version.txt"));
            zip.write(text(state.seed.getAsJsonObject("appVersion"), "version", "").getBytes(StandardCharsets.UTF_8));
        }
        return bytes.toByteArray();
    }

    private static int compareVersions(String a, String b) {
        String[] left = a.split("\\.");
        String[] right = b.split("\\.");
        for (int i = 0; i < Math.max(left.length, right.length); i++) {
            int difference = part(left, i) - part(right, i);
            if (difference != 0) {
                return difference;
            }
        }
        return 0;
    }

    private static int part(String[] parts, int index) {
        try {
            return index < parts.length ? Integer.parseInt(parts[index].replaceAll("\\D", "")) : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Colleges by province, type code and attribute, or by name, page by page with the total. */
    private static JsonObject collegeList(State state, Request r) {
        int provinceId = r.getInt("province_id", -1);
        String typeId = r.get("type_id");
        int attrId = r.getInt("attr_id", -1);
        String name = r.get("college_name");
        int limit = r.getInt("limit", 20);
        if (limit <= 0 || limit > 100) {
            throw new ApiError(0, "参数错误: limit");
        }
        List<JsonElement> rows = new ArrayList<>();
        for (JsonObject college : objects(state.seedList("colleges"))) {
            if ((provinceId < 0 || integer(college, "province_id", 0) == provinceId)
                    && (typeId == null || typeId.isEmpty() || typeId.equals(text(college, "type_code", "")))
                    && (attrId < 0 || ints(array(college, "attrs")).contains(attrId))
                    && (name == null || text(college, "college_name", "").contains(name.trim()))) {
                JsonObject row = new JsonObject();
                row.add("id", college.get("id"));
                row.add("college_name", college.get("college_name"));
                row.add("school_badge_url", college.get("school_badge_url"));
                row.addProperty("college_type", text(typeNamed(state, text(college, "type_code", "")), "name", ""));
                row.addProperty("attr", String.join(" ", attrNames(state, college)));
                rows.add(row);
            }
        }
        JsonObject result = new JsonObject();
        result.addProperty("total", rows.size());
        result.add("list", page(rows, r.getInt("page", 1), limit));
        return result;
    }

    private static JsonObject typeNamed(State state, String code) {
        for (JsonObject type : objects(state.seedList("collegeTypes"))) {
            if (code.equals(text(type, "code", ""))) {
                return type;
            }
        }
        return new JsonObject();
    }

    private static List<String> attrNames(State state, JsonObject college) {
        List<String> names = new ArrayList<>();
        for (int value : ints(array(college, "attrs"))) {
            JsonObject attr = find(state.seedList("collegeAttrs"), "value", value);
            if (attr != null) {
                names.add(text(attr, "name", ""));
            }
        }
        return names;
    }

    private static JsonObject schoolRow(State state, JsonObject college) {
        JsonObject row = new JsonObject();
        row.add("id", college.get("id"));
        row.add("name", college.get("college_name"));
        row.add("nature", BackendServer.GSON.toJsonTree(attrNames(state, college)));
        return row;
    }

    private static JsonArray collegesByRegion(State state) {
        JsonArray regions = new JsonArray();
        for (JsonObject province : objects(state.seedList("provinces"))) {
            JsonArray colleges = new JsonArray();
            for (JsonObject college : objects(state.seedList("colleges"))) {
                if (integer(college, "province_id", 0) == integer(province, "id", 0)) {
                    colleges.add(schoolRow(state, college));
                }
            }
            JsonObject region = new JsonObject();
            region.add("region_name", province.get("name"));
            region.add("colleges", colleges);
            regions.add(region);
        }
        return regions;
    }

    /** Keeps the user's target college and major; the profile's names follow them. */
    private static Object saveExamCustom(State state, Request r) {
        State.User user = r.user();
        JsonObject college = found(find(state.seedList("colleges"), "id", Catalogue.requireInt(r, "college_id")), "院校不存在");
        String code = r.require("major_code", "请选择专业");
        JsonObject major = null;
        for (JsonObject candidate : objects(state.seedList("examMajors"))) {
            major = code.equals(text(candidate, "code", "")) ? candidate : major;
        }
        found(major, "专业不存在");
        JsonObject custom = new JsonObject();
        for (String key : new String[]{"college_id", "class_id", "category_id", "subject_id", "major_code", "save_type"}) {
            custom.addProperty(key, r.get(key));
        }
        user.extra.add("exam_custom", custom);
        user.college = text(college, "college_name", "");
        user.major = text(major, "name", "");
        return null;
    }

    /** Days to the next exam day (the seed's month and day, this year or next) and the day's verse. */
    private static JsonObject examLeftTime(State state) {
        JsonObject countdown = state.seed.getAsJsonObject("examCountdown");
        LocalDate today = today();
        LocalDate exam = MonthDay.parse("--" + text(countdown, "month_day", "12-20")).atYear(today.getYear());
        if (exam.isBefore(today)) {
            exam = exam.plusYears(1);
        }
        JsonArray verses = array(countdown, "verses");
        JsonObject result = verses.size() == 0 ? new JsonObject()
                : verses.get(today.getDayOfYear() % verses.size()).getAsJsonObject().deepCopy();
        result.addProperty("exam_date", exam.format(Catalogue.DAY));
        result.addProperty("exam_days", ChronoUnit.DAYS.between(today, exam));
        return result;
    }

    /** The home feed of an exam type: the sections of its item group, each filled from the catalogue. */
    private static JsonArray homeSections(State state, Catalogue catalogue, Request r) {
        int examType = Catalogue.requireInt(r, "exam_type");
        int itemGroup = -1;
        for (JsonObject category : objects(state.seedList("examTypes"))) {
            JsonObject type = find(array(category, "list"), "id", examType);
            itemGroup = type == null ? itemGroup : integer(type, "item_group", 0);
        }
        if (itemGroup < 0) {
            throw new ApiError(0, "考试类型不存在");
        }
        itemGroup = r.getInt("item_group", itemGroup);
        State.User user = r.userOrNull();
        JsonArray sections = new JsonArray();
        for (JsonObject spec : catalogue.where("homeSections", "item_group", itemGroup)) {
            int type = integer(spec, "type", 0);
            int isFree = integer(spec, "is_free", 0);
            List<JsonObject> rows = new ArrayList<>();
            if (type == 6) {
                JsonObject capsules = section(text(spec, "name", ""), type, isFree, rows, 0);
                List<JsonObject> adverts = adverts(catalogue, 1, examType);
                capsules.add("capsule", BackendServer.GSON.toJsonTree(adverts));
                if (!adverts.isEmpty()) {
                    sections.add(capsules);
                }
                continue;
            } else if (type == 1) {
                // Lessons to come or on air; "more" leads to every live lesson, replays included.
                List<JsonObject> lessons = catalogue.liveLessons(examType);
                lessons.stream().filter(lesson -> Catalogue.liveStatus(lesson) < 2).forEach(lesson -> rows.add(catalogue.liveRow(lesson, user)));
                if (!rows.isEmpty()) {
                    sections.add(section(text(spec, "name", ""), type, isFree, rows.subList(0, Math.min(SECTION_SIZE, rows.size())), lessons.size()));
                }
                continue;
            } else if (type == 2) {
                Predicate<JsonObject> priced = priced(isFree);
                catalogue.coursesOnSale(candidate -> integer(candidate, "one_id", 0) == examType && priced.test(candidate))
                        .forEach(course -> rows.add(catalogue.courseRow(course)));
            } else if (type == 3) {
                rows.addAll(objects(state.seedList("miniPrograms")));
            } else if (type == 4) {
                for (JsonObject series : catalogue.where("series", "one_id", examType)) {
                    int seriesId = integer(series, "id", 0);
                    JsonObject row = series.deepCopy();
                    row.addProperty("course_name", text(series, "name", ""));
                    row.addProperty("from_id", seriesId);
                    row.addProperty("oneId", examType);
                    row.addProperty("buy_number", catalogue.coursesOnSale(candidate -> integer(candidate, "from_id", 0) == seriesId)
                            .stream().mapToInt(catalogue::buyers).sum());
                    rows.add(row);
                }
            }
            if (!rows.isEmpty()) {
                sections.add(section(text(spec, "name", ""), type, isFree, rows.subList(0, Math.min(SECTION_SIZE, rows.size())), rows.size()));
            }
        }
        return sections;
    }

    /** A section of rows (HomeDynamicItemBean, GlobalSearchBean); "more" shows when rows were left out. */
    private static JsonObject section(String name, int type, int isFree, List<JsonObject> rows, int total) {
        JsonObject section = new JsonObject();
        section.addProperty("name", name);
        section.addProperty("type", type);
        section.addProperty("is_free", isFree);
        section.addProperty("is_more", total > rows.size());
        section.add("list", BackendServer.GSON.toJsonTree(rows));
        return section;
    }
}
