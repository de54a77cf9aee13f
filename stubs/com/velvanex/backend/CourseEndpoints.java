/*
 * Registers the course and lesson routes on a BackendServer. Each handler reads the Catalogue
 * shared through Catalogue.of(server.state()) and writes what users add into that catalogue's
 * comment list or into the requesting user's own objects (notes, rates, progress). Course and
 * lesson detail replies pass through withHandouts, which prefixes each handout's file_url with the
 * server's address. registerHandouts serves a generated one-page PDF at each handout path that the
 * courses and lessons hold when the routes are registered. Progress reports go through
 * saveProgress, which keeps each lesson's latest position and adds play_duration into watched; the
 * batch route looks up every record's lesson before it saves any of them. Lesson rows and details
 * combine the catalogue's live times, the user's progress and the quiz counts from
 * QuestionEndpoints.
 */
package com.velvanex.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.velvanex.backend.BackendServer.ApiError;
import com.velvanex.backend.BackendServer.Request;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static com.velvanex.backend.Catalogue.array;
import static com.velvanex.backend.Catalogue.copy;
import static com.velvanex.backend.Catalogue.found;
import static com.velvanex.backend.Catalogue.ints;
import static com.velvanex.backend.Catalogue.requireInt;
import static com.velvanex.backend.UserData.find;
import static com.velvanex.backend.UserData.integer;
import static com.velvanex.backend.UserData.list;
import static com.velvanex.backend.UserData.nowText;
import static com.velvanex.backend.UserData.object;
import static com.velvanex.backend.UserData.objects;
import static com.velvanex.backend.UserData.text;

/**
 * The backend replacement's course and lesson endpoints: a course's details (single course or
 * package), its comments and likes, a lesson's details with the user's notes and rating, watch
 * progress (one report, an offline batch, the last lesson watched) and the courses a lesson belongs
 * to.
 */
final class CourseEndpoints {
    private static final int COMMENT_LENGTH = 300;

    private CourseEndpoints() {
    }

    static void register(BackendServer server) {
        Catalogue catalogue = Catalogue.of(server.state());
        server.route("GET", "/api/course/detail", r -> withHandouts(server, detail(catalogue, r), "handout"));
        registerHandouts(server, catalogue);
        server.route("GET", "/api/course/comments", r -> {
            catalogue.course(requireInt(r, "course_id"));
            State.User user = r.userOrNull();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject comment : objects(catalogue.comments.deepCopy())) {
                if (integer(comment, "course_id", 0) == r.getInt("course_id", 0)) {
                    JsonArray likedBy = array(comment, "liked_by");
                    comment.addProperty("likes", integer(comment, "likes", 0) + likedBy.size());
                    comment.addProperty("is_like", user != null && ints(likedBy).contains(user.id) ? 1 : 0);
                    comment.remove("liked_by");
                    rows.add(comment);
                }
            }
            if ("hot".equals(r.get("order"))) {
                rows.sort(Comparator.comparingInt((JsonObject comment) -> -integer(comment, "likes", 0)));
            } else {
                rows.sort(Comparator.comparing((JsonObject comment) -> text(comment, "createtime", "")).reversed());
            }
            JsonObject comments = new JsonObject();
            comments.add("list", Catalogue.page(rows, r));
            JsonObject result = new JsonObject();
            result.add("comments", comments);
            return result;
        });
        // A like from the user, or its withdrawal when the user already likes the comment.
        server.route("POST", "/api/course/commentsDoLike", r -> {
            State.User user = r.user();
            catalogue.course(requireInt(r, "course_id"));
            JsonObject comment = find(catalogue.comments, "id", requireInt(r, "comment_id"));
            if (comment == null || integer(comment, "course_id", 0) != r.getInt("course_id", 0)) {
                throw new ApiError(0, "评论不存在");
            }
            if (!comment.has("liked_by")) {
                comment.add("liked_by", new JsonArray());
            }
            JsonArray likedBy = comment.getAsJsonArray("liked_by");
            if (!likedBy.remove(new JsonPrimitive(user.id))) {
                likedBy.add(user.id);
            }
            return null;
        });
        server.route("POST", "/api/course/commentsDoPut", r -> {
            State.User user = r.user();
            JsonObject course = catalogue.course(requireInt(r, "course_id"));
            String content = r.require("content", "请输入评论内容");
            if (content.length() > COMMENT_LENGTH) {
                throw new ApiError(0, "评论内容不能超过" + COMMENT_LENGTH + "字");
            }
            JsonObject comment = new JsonObject();
            comment.addProperty("id", UserData.nextId(catalogue.comments));
            comment.add("course_id", course.get("id"));
            comment.addProperty("username", user.nickname);
            comment.addProperty("headimgurl", user.avatar);
            comment.addProperty("content", content);
            comment.addProperty("createtime", nowText());
            comment.addProperty("likes", 0);
            catalogue.comments.add(comment);
            return null;
        });

        server.route("GET", "/api/video/detail", r -> withHandouts(server, videoDetail(catalogue, r), "video_handout"));
        server.route("GET", "/api/question/getQuesVideo", r -> video(catalogue.lesson(requireInt(r, "video_id")), r.userOrNull()));
        server.route("GET", "/api/course/videoCourse", r -> {
            JsonObject lesson = catalogue.lesson(requireInt(r, "video_id"));
            State.User user = r.userOrNull();
            JsonArray rows = new JsonArray();
            for (JsonObject course : catalogue.coursesOnSale(candidate -> integer(candidate, "id", 0) == integer(lesson, "course_id", 0)
                    || ints(array(candidate, "inclusion")).contains(integer(lesson, "course_id", 0)))) {
                JsonObject row = new JsonObject();
                row.addProperty("course_id", integer(course, "id", 0));
                row.addProperty("course_name", text(course, "title", ""));
                row.addProperty("video_id", integer(lesson, "id", 0));
                row.addProperty("video_name", text(lesson, "title", ""));
                row.addProperty("min_thumb", text(course, "min_thumb", ""));
                row.addProperty("buy_number", catalogue.buyers(course));
                row.addProperty("buy_status", catalogue.owns(user, course) ? 1 : 0);
                rows.add(row);
            }
            return rows;
        });
        server.route("POST", "/api/video/submitNote", r -> {
            State.User user = r.user();
            JsonObject lesson = catalogue.lesson(requireInt(r, "video_id"));
            byte[] image = r.files.get("image");
            if (image == null || image.length == 0) {
                throw new ApiError(0, "请上传笔记截图");
            }
            JsonArray notes = list(user, "notes");
            JsonObject note = new JsonObject();
            note.addProperty("id", catalogue.nextId++);
            note.add("video_id", lesson.get("id"));
            note.add("course_id", lesson.get("course_id"));
            note.addProperty("content", r.get("content") == null ? "" : r.get("content"));
            String path = "/uploads/notes/" + user.id + "-" + note.get("id").getAsInt() + ".jpg";
            // The screenshot is served at the address the note gives.
            server.route("GET", path, get -> new BackendServer.FileReply("image/jpeg", image));
            note.addProperty("image", server.url() + path);
            note.addProperty("image_size", image.length);
            note.addProperty("play_percent", r.getInt("play_percent", 0));
            note.addProperty("create_time", nowText());
            notes.add(note);
            return null;
        });
        server.route("POST", "/api/video/delNote", r -> {
            JsonArray notes = list(r.user(), "notes");
            JsonObject note = found(find(notes, "id", requireInt(r, "note_id")), "笔记不存在");
            notes.remove(note);
            return null;
        });
        server.route("POST", "/api/video/submitRate", r -> {
            State.User user = r.user();
            JsonObject lesson = catalogue.lesson(requireInt(r, "video_id"));
            JsonObject rates = object(user, "rates");
            String key = String.valueOf(integer(lesson, "id", 0));
            if (rates.has(key)) {
                throw new ApiError(0, "您已评价过该课程");
            }
            List<Integer> weights = ints(catalogue.seedList("rateWeights"));
            JsonObject rate = new JsonObject();
            rate.addProperty("id", catalogue.nextId++);
            int score = 0;
            for (int i = 1; i <= 5; i++) {
                int stars = r.getInt("rate_p" + i, 0);
                if (stars < 1 || stars > 5) {
                    throw new ApiError(0, "请完成全部评分");
                }
                rate.addProperty("rate_p" + i, stars);
                score += stars * weights.get(i - 1);
            }
            rate.addProperty("rate_score", String.valueOf(score));
            rate.addProperty("rate_share", r.getInt("rate_share", 0));
            rate.addProperty("proposal", r.get("proposal") == null ? "" : r.get("proposal"));
            rate.addProperty("teacher_id", r.getInt("teacher_id", integer(lesson, "teacher_id", 0)));
            rates.add(key, rate);
            return null;
        });

        // Watch progress: the position (play_times) and length of a lesson, kept per lesson.
        server.route("POST", "/api/course/recordUpload", r -> {
            State.User user = r.user();
            JsonObject record = new JsonObject();
            for (String key : new String[]{"course_id", "chapter_id", "video_id", "polyv_vid", "play_duration", "play_times", "duration"}) {
                record.addProperty(key, r.get(key));
            }
            saveProgress(catalogue, user, record);
            return null;
        });
        server.route("POST", "/api/course/syncRecordUploads", r -> {
            State.User user = r.user();
            JsonArray records;
            try {
                records = JsonParser.parseString(r.require("records", "缺少参数: records")).getAsJsonArray();
            } catch (RuntimeException e) {
                throw new ApiError(0, "参数错误: records");
            }
            for (JsonElement record : records) {
                catalogue.lesson(number(record.getAsJsonObject(), "video_id"));
            }
            for (JsonElement record : records) {
                saveProgress(catalogue, user, record.getAsJsonObject());
            }
            return null;
        });
        server.route("GET", "/api/course/lastRecord", r -> {
            State.User user = r.user();
            JsonObject last = null;
            for (JsonObject record : objects(values(object(user, "progress")))) {
                last = last == null || text(record, "time", "").compareTo(text(last, "time", "")) >= 0 ? record : last;
            }
            if (last == null) {
                return null;
            }
            JsonObject lesson = catalogue.lessons.get(integer(last, "video_id", 0));
            JsonObject course = catalogue.courses.get(integer(lesson, "course_id", 0));
            JsonObject result = new JsonObject();
            result.add("id", course.get("id"));
            result.addProperty("course_name", text(course, "title", ""));
            result.addProperty("remark", text(course, "remark", ""));
            result.addProperty("min_thumb", text(course, "min_thumb", ""));
            result.addProperty("title", text(lesson, "title", ""));
            result.addProperty("polyv_vid", text(lesson, "polyv_vid", ""));
            result.addProperty("play_times", integer(last, "play_times", 0));
            return result;
        });
    }

    /** Each handout's file, served at its path on this server (its file_url in the seed). */
    private static void registerHandouts(BackendServer server, Catalogue catalogue) {
        List<JsonObject> handouts = new ArrayList<>();
        catalogue.courses.values().forEach(course -> handouts.addAll(objects(array(course, "handout"))));
        for (JsonObject lesson : catalogue.lessons.values()) {
            if (lesson.has("handout") && lesson.get("handout").isJsonObject()) {
                handouts.add(lesson.getAsJsonObject("handout"));
            }
        }
        for (JsonObject handout : handouts) {
            String path = text(handout, "file_url", "");
            byte[] pdf = pdf("Handout " + path.substring(path.lastIndexOf('/') + 1));
            server.route("GET", path, r -> new BackendServer.FileReply("application/pdf", pdf));
        }
    }

    /** The answer with its handouts' file_url made whole (this server's address and the path). */
    private static JsonObject withHandouts(BackendServer server, JsonObject result, String key) {
        JsonElement handouts = result.get(key);
        if (handouts == null || handouts.isJsonNull()) {
            return result;
        }
        handouts = handouts.deepCopy();
        JsonArray list = handouts.isJsonArray() ? handouts.getAsJsonArray() : new JsonArray();
        if (handouts.isJsonObject()) {
            list.add(handouts);
        }
        for (JsonObject handout : objects(list)) {
            handout.addProperty("file_url", server.url() + text(handout, "file_url", ""));
        }
        result.add(key, handouts);
        return result;
    }

    /** A one-page PDF whose page reads the given (ASCII) line. */
    private static byte[] pdf(String line) {
        String stream = "BT /F1 18 Tf 72 720 Td (" + line.replaceAll("[^ -~]|[()\\\\]", "") + ") Tj ET";
        String[] objects = {
            "<< /Type /Catalog /Pages 2 0 R >>",
            "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
            "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 612 792] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
            "<< /Length " + stream.length() + " >>\nstream\n" + stream + "\nendstream",
            "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        StringBuilder xref = new StringBuilder("xref\n0 " + (objects.length + 1) + "\n0000000000 65535 f \n");
        for (int i = 0; i < objects.length; i++) {
            xref.append(String.format("%010d 00000 n \n", pdf.length()));
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int start = pdf.length();
        pdf.append(xref).append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n")
                .append(start).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.US_ASCII);
    }

    private static JsonArray values(JsonObject object) {
        JsonArray values = new JsonArray();
        object.entrySet().forEach(entry -> values.add(entry.getValue()));
        return values;
    }

    /** A whole number sent as text or number ("125", "125.6" and 125 all give 125). */
    private static int number(JsonObject record, String key) {
        try {
            return (int) Double.parseDouble(text(record, key, ""));
        } catch (NumberFormatException e) {
            throw new ApiError(0, "参数错误: " + key);
        }
    }

    /** Keeps a lesson's newest position and adds the seconds watched. */
    private static void saveProgress(Catalogue catalogue, State.User user, JsonObject record) {
        JsonObject lesson = catalogue.lesson(number(record, "video_id"));
        int position = number(record, "play_times");
        if (position < 0) {
            throw new ApiError(0, "参数错误: play_times");
        }
        JsonObject progress = object(user, "progress");
        String key = String.valueOf(integer(lesson, "id", 0));
        int watched = progress.has(key) ? integer(progress.getAsJsonObject(key), "watched", 0) : 0;
        JsonObject saved = new JsonObject();
        saved.add("video_id", lesson.get("id"));
        saved.add("course_id", lesson.get("course_id"));
        saved.add("chapter_id", lesson.get("chapter_id"));
        saved.addProperty("play_times", position);
        saved.addProperty("duration", record.has("duration") ? number(record, "duration") : integer(lesson, "seconds", 0));
        saved.addProperty("watched", watched + (record.has("play_duration") ? Math.max(0, number(record, "play_duration")) : 0));
        saved.addProperty("time", nowText());
        progress.add(key, saved);
    }

    /** A course's details: the course for the user, its chapters and handouts, or a package's courses. */
    private static JsonObject detail(Catalogue catalogue, Request r) {
        JsonObject course = catalogue.course(requireInt(r, "course_id"));
        State.User user = r.userOrNull();
        boolean owned = catalogue.owns(user, course);
        JsonObject shown = catalogue.courseRow(course);
        copy(course, shown, "course_details", "wechat", "wechat_qrcode", "is_qr_receive");
        shown.addProperty("effective_days", integer(course, "valid_days", 365));
        shown.addProperty("buy_status", owned ? 1 : 0);
        shown.addProperty("last_date", catalogue.lastDate(user, course));
        shown.addProperty("share_url", catalogue.shareUrl("course/" + integer(course, "id", 0)));
        shown.addProperty("share_title", text(course, "title", ""));
        shown.addProperty("share_icon", text(course, "min_thumb", ""));
        JsonArray teachers = new JsonArray();
        ints(array(course, "teacher_ids")).forEach(id -> teachers.add(catalogue.teacher(id)));
        shown.add("teachers", teachers);

        JsonObject result = new JsonObject();
        JsonArray chapters = new JsonArray();
        JsonObject last = null;
        int lessonCount = 0;
        for (JsonObject chapter : objects(array(course, "chapters"))) {
            JsonArray videos = new JsonArray();
            for (JsonObject seedLesson : objects(array(chapter, "videos"))) {
                JsonObject lesson = catalogue.lessons.get(integer(seedLesson, "id", 0));
                JsonObject row = lessonRow(catalogue, lesson, user);
                videos.add(row);
                lessonCount++;
                JsonObject record = user == null ? null : object(user, "progress").getAsJsonObject(String.valueOf(integer(lesson, "id", 0)));
                if (record != null && (last == null || text(record, "time", "").compareTo(text(last, "time", "")) >= 0)) {
                    last = record;
                    shown.add("last_video_record", row.get("video_record"));
                }
                // The course shows its first live lesson that is not over yet.
                if (Catalogue.isLive(lesson) && (!shown.has("live_status") || shown.get("live_status").getAsInt() == 2)) {
                    copy(row, shown, "live_status", "live_time", "live_time_interval");
                }
                if (!shown.has("polyv_vid")) {
                    copy(lesson, shown, "polyv_vid");
                }
            }
            JsonObject shownChapter = new JsonObject();
            shownChapter.add("id", chapter.get("id"));
            shownChapter.add("chapter_name", chapter.get("chapter_name"));
            shownChapter.add("lists_id", course.get("id"));
            shownChapter.addProperty("sort", chapters.size() + 1);
            shownChapter.add("videos", videos);
            chapters.add(shownChapter);
        }
        // A package's lessons are those of the courses it includes.
        List<Integer> included = ints(array(course, "inclusion"));
        lessonCount += (int) catalogue.lessons.values().stream().filter(lesson -> included.contains(integer(lesson, "course_id", 0))).count();
        shown.addProperty("class_hour1", lessonCount);
        result.add("course", shown);
        result.add("chapter", chapters);
        result.add("handout", array(course, "handout"));
        for (String part : new String[]{"inclusion", "gift"}) {
            JsonArray rows = new JsonArray();
            for (int id : ints(array(course, part))) {
                rows.add(catalogue.courseRow(catalogue.courses.get(id)));
            }
            result.add(part, rows);
        }
        return result;
    }

    /** A lesson in a course's catalogue, with its live times, the user's position and quiz result. */
    private static JsonObject lessonRow(Catalogue catalogue, JsonObject lesson, State.User user) {
        JsonObject row = new JsonObject();
        int id = integer(lesson, "id", 0);
        row.addProperty("video_id", String.valueOf(id));
        row.addProperty("subject_id", String.valueOf(integer(lesson, "subject_id", 0)));
        row.add("chapterId", lesson.get("chapter_id"));
        copy(lesson, row, "title", "duration", "audition", "polyv_vid", "live_channel_id");
        row.addProperty("is_live", integer(lesson, "is_live", 0));
        Catalogue.addLiveTimes(row, lesson);
        if (user != null && object(user, "progress").has(String.valueOf(id))) {
            JsonObject record = new JsonObject();
            record.addProperty("play_times", Catalogue.playTimes(user, id));
            record.addProperty("video_id", id);
            record.add("chapter_id", lesson.get("chapter_id"));
            copy(row, record, "audition", "is_live", "polyv_vid", "live_channel_id", "live_status");
            row.add("video_record", record);
        }
        List<Integer> quiz = ints(array(lesson, "quiz"));
        if (!quiz.isEmpty()) {
            int[] counts = QuestionEndpoints.itemCounts(catalogue, user, quiz);
            JsonObject questions = new JsonObject();
            questions.addProperty("kn_questions_count", counts[0]);
            questions.addProperty("subject_id", integer(lesson, "subject_id", 0));
            questions.addProperty("kn_number", counts[1]);
            questions.addProperty("kn_percentage", counts[1] == 0 ? 0 : counts[2] * 100 / counts[1]);
            row.add("questions", questions);
        }
        return row;
    }

    /** A lesson as VideoBean reads it. */
    private static JsonObject video(JsonObject lesson, State.User user) {
        JsonObject video = new JsonObject();
        copy(lesson, video, "title", "polyv_vid", "chapter_id", "duration");
        video.addProperty("subject_id", String.valueOf(integer(lesson, "subject_id", 0)));
        video.addProperty("is_live", integer(lesson, "is_live", 0));
        video.addProperty("play_times", Catalogue.playTimes(user, integer(lesson, "id", 0)));
        Catalogue.addLiveTimes(video, lesson);
        return video;
    }

    /**
     * A lesson for its player: open in a course the user holds and for trial lessons (audition 1);
     * the first lesson of a paid course gives a short trial (the app's rule); others are refused.
     */
    private static JsonObject videoDetail(Catalogue catalogue, Request r) {
        State.User user = r.user();
        JsonObject lesson = catalogue.lesson(requireInt(r, "video_id"));
        JsonObject course = catalogue.courses.get(integer(lesson, "course_id", 0));
        if (r.get("course_id") != null && r.getInt("course_id", 0) != integer(course, "id", 0)) {
            throw new ApiError(0, "视频不属于该课程");
        }
        JsonArray firstChapter = array(array(course, "chapters").get(0).getAsJsonObject(), "videos");
        boolean trial = integer(course, "free", 0) == 1 && integer(firstChapter.get(0).getAsJsonObject(), "id", 0) == integer(lesson, "id", 0);
        if (!catalogue.owns(user, course) && integer(lesson, "audition", 0) != 1 && !trial) {
            throw new ApiError(0, "请先购买或报名该课程");
        }
        String key = String.valueOf(integer(lesson, "id", 0));
        JsonObject result = new JsonObject();
        result.add("video", video(lesson, user));
        JsonObject conf = new JsonObject();
        List<Integer> weights = ints(catalogue.seedList("rateWeights"));
        for (int i = 1; i <= weights.size(); i++) {
            JsonObject value = new JsonObject();
            value.addProperty("value", weights.get(i - 1));
            conf.add("rate_p" + i, value);
        }
        result.add("video_rate_conf", conf);
        result.add("video_rate", object(user, "rates").get(key));
        List<Integer> quiz = ints(array(lesson, "quiz"));
        if (!quiz.isEmpty()) {
            JsonObject quizzes = new JsonObject();
            quizzes.addProperty("question_ids", String.join(",", quiz.stream().map(String::valueOf).toArray(String[]::new)));
            result.add("video_quizzes", quizzes);
        }
        result.add("video_handout", lesson.get("handout"));
        result.add("teacher", catalogue.teacher(integer(lesson, "teacher_id", 0)));
        JsonArray notes = new JsonArray();
        for (JsonObject note : objects(list(user, "notes"))) {
            if (integer(note, "video_id", 0) == integer(lesson, "id", 0)) {
                notes.add(note);
            }
        }
        result.add("video_note", notes);
        return result;
    }
}
