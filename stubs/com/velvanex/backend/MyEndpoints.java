package com.velvanex.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.velvanex.backend.BackendServer.ApiError;
import com.velvanex.backend.BackendServer.Request;

import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import static com.velvanex.backend.UserData.find;
import static com.velvanex.backend.UserData.integer;
import static com.velvanex.backend.UserData.list;
import static com.velvanex.backend.UserData.object;
import static com.velvanex.backend.UserData.objects;
import static com.velvanex.backend.UserData.text;
import static com.velvanex.backend.UserData.today;

/**
 * The Me tab: profile, avatar, shipping addresses (one default), notices with their read state,
 * the timetable and the user's class attendance, the study calendar of live lessons and mock
 * papers, the admission calendar of the user's target college, and the learning tools. User keys:
 * "addresses", "messages", "read_messages", "attendance"; "exam_custom" (saved by HomeEndpoints).
 * Seed keys (seed.json): "message_groups", "messages", "timetable_classes", "college_plans",
 * "learn_tools"; the catalogue's "colleges", "courses" and "mocks".
 */
public final class MyEndpoints {
    private static final ZoneId ZONE = ZoneId.systemDefault();

    private MyEndpoints() {
    }

    static void register(BackendServer server) {
        State state = server.state();
        server.route("GET", "/api/user/myBaseInfo", r -> {
            State.User user = r.user();
            JsonObject reply = new JsonObject();
            reply.addProperty("avatar", user.avatar);
            reply.addProperty("nickname", user.nickname);
            return reply;
        });
        // The picture is kept inline as a data URL, which the image loader reads like any link.
        server.route("POST", "/api/user/updateAvatar", r -> {
            State.User user = r.user();
            byte[] image = r.files.get("avatar");
            if (image == null || image.length == 0) {
                throw new ApiError(0, "请选择头像");
            }
            boolean jpeg = image.length > 2 && (image[0] & 0xFF) == 0xFF && (image[1] & 0xFF) == 0xD8;
            boolean png = image.length > 4 && image[0] == (byte) 0x89 && image[1] == 'P' && image[2] == 'N' && image[3] == 'G';
            if (!jpeg && !png) {
                throw new ApiError(0, "请上传jpg或png图片");
            }
            user.avatar = "data:image/" + (jpeg ? "jpeg" : "png") + ";base64," + Base64.getEncoder().encodeToString(image);
            TaskEndpoints.missions(state, user);
            return null;
        });
        server.route("POST", "/api/user/saveBaseInfo", r -> {
            State.User user = r.user();
            if (r.get("nickname") == null && r.get("major") == null && r.get("colleges_id") == null) {
                throw new ApiError(0, "没有要保存的信息");
            }
            if (r.get("nickname") != null) {
                String nickname = r.require("nickname", "昵称不能为空");
                if (nickname.length() > 16) {
                    throw new ApiError(0, "昵称不能超过16个字");
                }
                user.nickname = nickname;
            }
            if (r.get("colleges_id") != null) {
                JsonObject college = UserData.seedItem(state, "colleges", r.getInt("colleges_id", 0));
                if (college == null) {
                    throw new ApiError(0, "院校不存在");
                }
                user.college = text(college, "college_name", "");
            }
            if (r.get("major") != null) {
                user.major = r.get("major").trim();
            }
            TaskEndpoints.missions(state, user);
            return null;
        });
        server.route("GET", "/api/user/myAddressList", r -> list(r.user(), "addresses"));
        server.route("GET", "/api/user/myAddressDetail", r -> address(r.user(), r));
        server.route("GET", "/api/user/myDefaultAddress", r -> find(list(r.user(), "addresses"), "isdefault", 1));
        server.route("POST", "/api/user/saveAddress", r -> saveAddress(r));
        server.route("POST", "/api/user/delAddress", r -> {
            JsonArray addresses = list(r.user(), "addresses");
            JsonObject address = address(r.user(), r);
            addresses.remove(address);
            if (integer(address, "isdefault", 0) == 1 && addresses.size() > 0) {
                addresses.get(0).getAsJsonObject().addProperty("isdefault", 1);
            }
            return null;
        });

        server.route("GET", "/api/message/getUserMsg", r -> {
            State.User user = r.user();
            JsonArray groups = new JsonArray();
            for (JsonObject group : objects(state.seedList("message_groups"))) {
                List<JsonObject> messages = messages(state, user, integer(group, "type", 0));
                JsonObject latest = messages.isEmpty() ? new JsonObject() : messages.get(messages.size() - 1);
                group.addProperty("content", text(latest, "title", "暂无消息"));
                group.addProperty("create_time", text(latest, "create_time", ""));
                group.addProperty("unread_count", unread(messages));
                groups.add(group);
            }
            return groups;
        });
        server.route("GET", "/api/message/getMsgList", r -> UserData.page(messages(state, r.user(), r.getInt("type", 0)), r));
        server.route("GET", "/api/message/getMsgDetail", r -> message(state, r.user(), r.getInt("msg_id", 0)));
        server.route("POST", "/api/message/setMsgRead", r -> {
            State.User user = r.user();
            JsonObject message = message(state, user, r.getInt("msg_id", 0));
            if (integer(message, "is_read", 0) == 0) {
                list(user, "read_messages").add(integer(message, "id", 0));
            }
            return null;
        });
        server.route("GET", "/api/message/getMsgUnreadCount", r -> {
            State.User user = r.user();
            int unread = 0;
            for (JsonObject group : objects(state.seedList("message_groups"))) {
                unread += unread(messages(state, user, integer(group, "type", 0)));
            }
            JsonObject reply = new JsonObject();
            reply.addProperty("unread_count", unread);
            return reply;
        });

        server.route("GET", "/api/schedule/getTimetableCate", r -> {
            r.user();
            return state.seedList("timetable_classes");
        });
        server.route("GET", "/api/schedule/getTimetableList", r -> {
            r.user();
            JsonObject lessons = lessonClass(state, r.getInt("cate_id", 0));
            JsonArray days = new JsonArray();
            for (LocalDate day = day(r, "start_time"); !day.isAfter(day(r, "end_time")); day = day.plusDays(1)) {
                if (teaches(lessons, day)) {
                    JsonObject entry = new JsonObject();
                    entry.addProperty("class_style", 1);
                    entry.addProperty("class_date", String.valueOf(seconds(day)));
                    days.add(entry);
                }
            }
            return days;
        });
        server.route("GET", "/api/schedule/getList", r -> attendance(state, r));
        // show_type 1: the user's own lessons and check-in of the day; 2: the lessons of class cate_id.
        server.route("GET", "/api/schedule/getDetail", r -> {
            State.User user = r.user();
            LocalDate day = day(r, "date_time");
            boolean own = r.getInt("show_type", 1) == 1;
            List<JsonObject> classes = own ? myClasses(state, user, day) : List.of(lessonClass(state, r.getInt("cate_id", 0)));
            JsonArray courses = new JsonArray();
            for (JsonObject lessons : classes) {
                if (teaches(lessons, day)) {
                    courses.add(entry(text(lessons, "name", ""),
                            text(lessons, "time", "") + " " + text(lessons, "teacher", "") + " " + text(lessons, "address", "")));
                }
            }
            JsonObject reply = new JsonObject();
            String result = own ? result(user, day, courses.size() > 0) : null;
            if (result != null) {
                JsonArray signs = new JsonArray();
                signs.add(entry("签到", result));
                reply.add("sign_list", signs);
            }
            reply.add("course_list", courses.size() > 0 ? courses : null);
            return reply;
        });
        // The study calendar: the live lessons and mock papers of the exam type in the range.
        server.route("GET", "/api/course/schedule", r -> {
            LocalDateTime from = day(r, "start_time").atStartOfDay();
            LocalDateTime until = day(r, "end_time").plusDays(1).atStartOfDay();
            JsonArray starts = new JsonArray();
            for (JsonObject item : studyPlan(state, r.getInt("exam_type", 0))) {
                LocalDateTime start = LocalDateTime.parse(text(item, "start", ""));
                if (!start.isBefore(from) && start.isBefore(until)) {
                    JsonObject entry = new JsonObject();
                    entry.addProperty("start_time", start.atZone(ZONE).toEpochSecond());
                    starts.add(entry);
                }
            }
            return starts;
        });
        // The day's live lessons and mock papers, split at noon; an empty half is left out.
        server.route("GET", "/api/course/scheduleDetail", r -> {
            LocalDate day = day(r, "date_time");
            JsonArray am = new JsonArray();
            JsonArray pm = new JsonArray();
            for (JsonObject item : studyPlan(state, 0)) {
                LocalDateTime start = LocalDateTime.parse(text(item, "start", ""));
                if (start.toLocalDate().equals(day)) {
                    item.remove("start");
                    (start.getHour() < 12 ? am : pm).add(item);
                }
            }
            JsonObject reply = new JsonObject();
            reply.add("am", am.size() > 0 ? am : null);
            reply.add("pm", pm.size() > 0 ? pm : null);
            return reply;
        });
        // The admission calendar of the user's target college: the periods of its plan by day.
        server.route("GET", "/api/schedule/collegesPlan", r -> {
            List<JsonObject> plans = collegePlans(state, r.user());
            JsonArray schedules = new JsonArray();
            for (LocalDate day = day(r, "start_time"); !day.isAfter(day(r, "end_time")); day = day.plusDays(1)) {
                List<String> ids = new ArrayList<>();
                JsonArray flags = new JsonArray();
                for (JsonObject plan : plans) {
                    if (covers(plan, day)) {
                        ids.add(text(plan, "id", ""));
                        flags.add(legend(plan));
                    }
                }
                if (!ids.isEmpty()) {
                    JsonObject schedule = new JsonObject();
                    schedule.addProperty("date_time", seconds(day));
                    schedule.addProperty("flag_ids", String.join(",", ids));
                    schedule.add("flag_list", flags);
                    schedules.add(schedule);
                }
            }
            JsonArray explains = new JsonArray();
            plans.forEach(plan -> explains.add(legend(plan)));
            JsonObject reply = new JsonObject();
            reply.add("schedules", schedules);
            reply.add("explains", explains);
            return reply;
        });
        server.route("GET", "/api/schedule/collegesPlanDetail", r -> {
            LocalDate day = day(r, "date_time");
            List<String> ids = List.of(r.require("schedule_ids", "缺少参数: schedule_ids").split(","));
            JsonArray details = new JsonArray();
            for (JsonObject plan : collegePlans(state, r.user())) {
                if (ids.contains(text(plan, "id", "")) && covers(plan, day)) {
                    JsonObject detail = new JsonObject();
                    detail.addProperty("name", text(plan, "name", ""));
                    detail.addProperty("interval_time", text(plan, "start", "").replace("-", "月") + "日-" + text(plan, "end", "").replace("-", "月") + "日");
                    details.add(detail);
                }
            }
            return details;
        });
        server.route("GET", "/api/common/learnTools", r -> state.seedList("learn_tools"));
    }

    /**
     * Records a check-in at the user's class on the day, as the classroom's check-in device
     * reports it (outside the app): on time or late; on a day without a lesson it counts as
     * outside the plan.
     */
    public static void recordAttendance(State state, State.User user, LocalDate day, boolean late) {
        synchronized (state) {
            object(user, "attendance").addProperty(day.toString(), late ? "迟到" : "正常");
        }
    }

    private static Object saveAddress(Request r) {
        State.User user = r.user();
        JsonArray addresses = list(user, "addresses");
        int id = r.getInt("address_id", 0);
        JsonObject address = id > 0 ? address(user, r) : new JsonObject();
        String realname = r.require("realname", "请输入收货人姓名");
        String mobile = r.require("mobile", "请输入手机号");
        if (!mobile.matches("1\\d{10}")) {
            throw new ApiError(0, "手机号格式不正确");
        }
        String region = "请选择所在地区";
        address.addProperty("realname", realname);
        address.addProperty("mobile", mobile);
        address.addProperty("province", r.require("province", region));
        address.addProperty("province_id", UserData.longParam(r, "province_id"));
        address.addProperty("city", r.require("city", region));
        address.addProperty("city_id", UserData.longParam(r, "city_id"));
        address.addProperty("area", r.require("area", region));
        address.addProperty("area_id", UserData.longParam(r, "area_id"));
        address.addProperty("address", r.require("address", "请输入详细地址"));
        if (id <= 0) {
            address.addProperty("id", UserData.nextId(addresses));
            addresses.add(address);
        }
        // The first address is the default; choosing another default clears the old one.
        boolean makeDefault = r.getInt("isdefault", 0) == 1 || addresses.size() == 1;
        if (makeDefault) {
            addresses.forEach(other -> other.getAsJsonObject().addProperty("isdefault", 0));
        }
        address.addProperty("isdefault", makeDefault ? 1 : integer(address, "isdefault", 0));
        return null;
    }

    private static JsonObject address(State.User user, Request r) {
        JsonObject address = find(list(user, "addresses"), "id", r.getInt("address_id", 0));
        if (address == null) {
            throw new ApiError(0, "地址不存在");
        }
        return address;
    }

    /** The group's notices for the user, oldest first: the seed's and the user's own, with is_read. */
    private static List<JsonObject> messages(State state, State.User user, int type) {
        List<JsonObject> result = new ArrayList<>();
        JsonArray all = state.seedList("messages");
        all.addAll(list(user, "messages").deepCopy());
        for (JsonObject message : objects(all)) {
            if (integer(message, "type", 0) == type) {
                message.addProperty("is_read", list(user, "read_messages").contains(message.get("id")) ? 1 : 0);
                result.add(message);
            }
        }
        result.sort((a, b) -> text(a, "create_time", "").compareTo(text(b, "create_time", "")));
        return result;
    }

    private static int unread(List<JsonObject> messages) {
        int unread = 0;
        for (JsonObject message : messages) {
            unread += integer(message, "is_read", 0) == 0 ? 1 : 0;
        }
        return unread;
    }

    private static JsonObject message(State state, State.User user, int id) {
        for (JsonObject group : objects(state.seedList("message_groups"))) {
            for (JsonObject message : messages(state, user, integer(group, "type", 0))) {
                if (integer(message, "id", 0) == id) {
                    return message;
                }
            }
        }
        throw new ApiError(0, "消息不存在");
    }

    /**
     * The user's attendance in the range: the planned lessons of the classes of the courses the
     * user holds, and the check-ins recorded. class_style 1 on time, 2 late, 3 missed, 4 outside
     * the plan, 0 still to come.
     */
    private static Object attendance(State state, Request r) {
        State.User user = r.user();
        JsonArray signList = new JsonArray();
        int due = 0;
        int late = 0;
        int outside = 0;
        int checkIns = 0;
        for (LocalDate day = day(r, "start_time"); !day.isAfter(day(r, "end_time")); day = day.plusDays(1)) {
            boolean planned = false;
            for (JsonObject lessons : myClasses(state, user, day)) {
                planned |= teaches(lessons, day);
            }
            String result = result(user, day, planned);
            if (result == null) {
                continue;
            }
            due += planned && !day.isAfter(today()) ? 1 : 0;
            late += result.equals("迟到") ? 1 : 0;
            outside += result.equals("计划外") ? 1 : 0;
            checkIns += object(user, "attendance").has(day.toString()) ? 1 : 0;
            JsonObject entry = new JsonObject();
            entry.addProperty("class_style", List.of("待上课", "正常", "迟到", "缺卡", "计划外").indexOf(result));
            entry.addProperty("class_date", seconds(day));
            entry.addProperty("sign_result", result);
            signList.add(entry);
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("should_sign_count", due);
        reply.addProperty("out_plan_count", outside);
        reply.addProperty("late_count", late);
        reply.addProperty("total_count", checkIns);
        reply.add("sign_list", signList);
        return reply;
    }

    /** The day's check-in result, or null on a day with neither a lesson nor a check-in. */
    private static String result(State.User user, LocalDate day, boolean planned) {
        String recorded = text(object(user, "attendance"), day.toString(), null);
        if (recorded != null) {
            return planned ? recorded : "计划外";
        }
        return !planned ? null : day.isBefore(today()) ? "缺卡" : "待上课";
    }

    /**
     * The classes (timetable sub-entries) of the courses the user held on the day; a package
     * holds the courses it includes or gives.
     */
    private static List<JsonObject> myClasses(State state, State.User user, LocalDate day) {
        List<JsonObject> result = new ArrayList<>();
        for (JsonObject held : objects(list(user, "owned"))) {
            LocalDate from = LocalDate.parse(text(held, "start_time", "").substring(0, 10));
            LocalDate until = LocalDate.parse(text(held, "expire_date", ""));
            if ("course".equals(text(held, "kind", "")) && !day.isBefore(from) && !day.isAfter(until)) {
                JsonObject course = Catalogue.of(state).courses.get(integer(held, "id", 0));
                List<Integer> courseIds = new ArrayList<>(Catalogue.ints(Catalogue.array(course, "inclusion")));
                courseIds.addAll(Catalogue.ints(Catalogue.array(course, "gift")));
                courseIds.add(integer(held, "id", 0));
                for (JsonObject group : objects(state.seedList("timetable_classes"))) {
                    for (JsonElement lessons : group.getAsJsonArray("sublist")) {
                        if (courseIds.contains(integer(lessons.getAsJsonObject(), "course_id", 0)) && !result.contains(lessons.getAsJsonObject())) {
                            result.add(lessons.getAsJsonObject());
                        }
                    }
                }
            }
        }
        return result;
    }

    private static JsonObject lessonClass(State state, int id) {
        for (JsonObject group : objects(state.seedList("timetable_classes"))) {
            JsonObject lessons = find(group.getAsJsonArray("sublist"), "id", id);
            if (lessons != null) {
                return lessons;
            }
        }
        throw new ApiError(0, "班级不存在");
    }

    /**
     * The live lessons (type 1) of the courses on sale and the mock papers (type 2) of an exam
     * type (0 for all), by start time, as the study calendar shows them.
     */
    private static List<JsonObject> studyPlan(State state, int examType) {
        Catalogue catalogue = Catalogue.of(state);
        List<JsonObject> plan = new ArrayList<>();
        for (JsonObject lesson : catalogue.liveLessons(examType)) {
            plan.add(planItem(1, text(lesson, "title", ""), Catalogue.liveStart(lesson), Catalogue.liveEnd(lesson),
                    integer(lesson, "course_id", 0), 0));
        }
        for (JsonObject mock : catalogue.mocks.values()) {
            if (examType <= 0 || integer(mock, "exam_type", 0) == examType) {
                for (JsonObject paper : objects(mock.getAsJsonArray("papers"))) {
                    LocalDateTime start = QuestionEndpoints.mockStart(paper);
                    plan.add(planItem(2, text(mock, "title", ""), start, start.plusMinutes(integer(paper, "minutes", 0)),
                            0, integer(mock, "id", 0)));
                }
            }
        }
        plan.sort((a, b) -> text(a, "start", "").compareTo(text(b, "start", "")));
        return plan;
    }

    private static JsonObject planItem(int type, String title, LocalDateTime start, LocalDateTime end, int courseId, int mockId) {
        JsonObject item = new JsonObject();
        item.addProperty("type", type);
        item.addProperty("title", title);
        item.addProperty("interval_time", start.format(Catalogue.CLOCK) + "-" + end.format(Catalogue.CLOCK));
        item.addProperty("course_id", courseId);
        item.addProperty("mock_id", mockId);
        item.addProperty("start", start.toString());
        return item;
    }

    /**
     * The admission plan of the user's target college (saved by saveExamCustom): the periods for
     * every college and those naming it; none before a target college is chosen.
     */
    private static List<JsonObject> collegePlans(State state, State.User user) {
        List<JsonObject> plans = new ArrayList<>();
        if (user.extra.has("exam_custom")) {
            JsonPrimitive college = new JsonPrimitive(integer(user.extra.getAsJsonObject("exam_custom"), "college_id", 0));
            for (JsonObject plan : objects(state.seedList("college_plans"))) {
                if (!plan.has("college_ids") || plan.getAsJsonArray("college_ids").contains(college)) {
                    plans.add(plan);
                }
            }
        }
        return plans;
    }

    /** A plan period's colour and name, as the calendar's marks and legend read them. */
    private static JsonObject legend(JsonObject plan) {
        JsonObject legend = new JsonObject();
        legend.addProperty("color", text(plan, "color", ""));
        legend.addProperty("name", text(plan, "name", ""));
        return legend;
    }

    /** True when the day falls in the plan's yearly period, from start to end ("MM-dd"). */
    private static boolean covers(JsonObject plan, LocalDate day) {
        String monthDay = String.format("%02d-%02d", day.getMonthValue(), day.getDayOfMonth());
        return monthDay.compareTo(text(plan, "start", "")) >= 0 && monthDay.compareTo(text(plan, "end", "")) <= 0;
    }

    /** True when the class meets on the day's weekday (1 Monday ... 7 Sunday). */
    private static boolean teaches(JsonObject lessons, LocalDate day) {
        return lessons.getAsJsonArray("weekdays").contains(new JsonPrimitive(day.getDayOfWeek().getValue()));
    }

    private static LocalDate day(Request r, String key) {
        return Instant.ofEpochSecond(UserData.longParam(r, key)).atZone(ZONE).toLocalDate();
    }

    private static long seconds(LocalDate day) {
        return day.atStartOfDay(ZONE).toEpochSecond();
    }

    private static JsonObject entry(String title, String content) {
        JsonObject entry = new JsonObject();
        entry.addProperty("title", title);
        entry.addProperty("content", content);
        return entry;
    }
}
