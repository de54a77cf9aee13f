package com.velvanex.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.velvanex.backend.BackendServer.ApiError;
import com.velvanex.backend.BackendServer.Request;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.function.Predicate;

import static com.velvanex.backend.Catalogue.array;
import static com.velvanex.backend.Catalogue.copy;
import static com.velvanex.backend.Catalogue.found;
import static com.velvanex.backend.Catalogue.idList;
import static com.velvanex.backend.Catalogue.ints;
import static com.velvanex.backend.Catalogue.requireInt;
import static com.velvanex.backend.UserData.find;
import static com.velvanex.backend.UserData.integer;
import static com.velvanex.backend.UserData.list;
import static com.velvanex.backend.UserData.nowText;
import static com.velvanex.backend.UserData.object;
import static com.velvanex.backend.UserData.objects;
import static com.velvanex.backend.UserData.text;
import static com.velvanex.backend.UserData.today;

/**
 * The backend replacement's question bank endpoints: papers and mocks, question sets by knowledge
 * point, lesson, collection and wrong answers, the answer sheet graded against the stored answers,
 * self-grading of written answers, the collection and error books, reports computed from the user's
 * answers, solutions and error reports. An "item" is what the user answers: a question, or each
 * sub-question of a group (a cloze passage); its key is "question id:sub-question id" (0 for a
 * plain question). Per user: "answers" (the latest answer of each item), "wrong" (questions ever
 * answered wrong), "answer_records" (every submitted sheet), "collects", "special_sets",
 * "daily_signs", "error_reports".
 */
final class QuestionEndpoints {
    private static final int SET_SIZE = 10;
    private static final int DAILY_SIZE = 5;

    private QuestionEndpoints() {
    }

    static void register(BackendServer server) {
        Catalogue catalogue = Catalogue.of(server.state());

        // Papers, subjects and mocks.
        server.route("GET", "/api/paper/subjectList", r -> catalogue.where("subjects", "exam_type", requireInt(r, "exam_type")));
        server.route("GET", "/api/paper/homeNavList", r -> catalogue.where("questionNavs", "exam_type", r.getInt("exam_type", 0)));
        server.route("GET", "/api/paper/paperList", r -> {
            int examType = r.getInt("exam_type", 0);
            int subjectId = r.getInt("subject_id", 0);
            int paperType = r.getInt("paper_type", 0);
            List<JsonObject> rows = new ArrayList<>();
            Set<Integer> mocksListed = new LinkedHashSet<>();
            for (JsonObject paper : catalogue.papers.values()) {
                if ((examType <= 0 || integer(paper, "exam_type", 0) == examType) && (subjectId <= 0 || integer(paper, "subject_id", 0) == subjectId)
                        && (paperType <= 0 || integer(paper, "paper_type", 0) == paperType)) {
                    JsonObject mock = paperType == 2 ? mockHolding(catalogue, paper) : null;
                    if (mock != null) {
                        // A mock's paper is listed as its mock (the past mocks open by its id), once the mock has held a session.
                        JsonObject past = mocksListed.add(integer(mock, "id", 0)) ? pastMock(mock) : null;
                        if (past != null) {
                            rows.add(past);
                        }
                        continue;
                    }
                    JsonObject row = new JsonObject();
                    copy(paper, row, "id", "paper_name", "title", "createtime", "paper_type");
                    row.add("category_id", paper.get("subject_id"));
                    row.addProperty("number", takers(catalogue, paper));
                    row.addProperty("know_count", knowCount(catalogue, paperQuestions(paper)));
                    row.addProperty("question_count", itemCounts(catalogue, null, paperQuestions(paper))[0]);
                    rows.add(row);
                }
            }
            return Catalogue.page(rows, r);
        });
        server.route("GET", "/api/question/getList", r -> {
            JsonObject paper = found(catalogue.papers.get(requireInt(r, "paper_id")), "试卷不存在");
            State.User user = integer(paper, "paper_type", 1) == 2 ? r.user() : r.userOrNull();
            if (integer(paper, "paper_type", 1) == 2) {
                // Once over, a mock paper is open to everyone as a past paper.
                JsonObject mock = mockOf(catalogue, paper);
                if (mockStatus(mockPaper(mock, paper)) != 2) {
                    checkMock(mock, user, mockPaper(mock, paper));
                }
            }
            return paperSet(catalogue, paper, user, null);
        });
        server.route("GET", "/api/paper/getAnalysis", r -> {
            State.User user = r.user();
            JsonObject record = record(user, r);
            JsonObject paper = catalogue.papers.get(integer(record, "paper_id", 0));
            JsonObject set = paper != null ? paperSet(catalogue, paper, user, record)
                    : groupedSet(catalogue, text(record, "name", ""), ints(array(record, "question_ids")), user, record);
            set.add("record", submitBean(catalogue, user, record));
            return set;
        });
        server.route("GET", "/api/paper/mockList", r -> mockList(catalogue, r));
        server.route("GET", "/api/paper/lastAssess", r -> {
            State.User user = r.user();
            int subjectId = requireInt(r, "subject_id");
            JsonObject last = null;
            for (JsonObject record : objects(list(user, "answer_records"))) {
                last = integer(record, "paper_type", 0) == 4 && integer(record, "subject_id", 0) == subjectId ? record : last;
            }
            if (last == null) {
                return null;
            }
            int[] counts = summary(catalogue, last);
            JsonObject result = new JsonObject();
            result.add("id", last.get("id"));
            result.addProperty("paper_score", score(totalScore(catalogue, last)));
            result.addProperty("paper_ques_count", counts[0]);
            result.addProperty("total_score", score(userScore(last)));
            result.addProperty("total_ques_count", counts[1] + counts[2]);
            result.addProperty("total_correct_count", counts[1]);
            result.addProperty("total_error_count", counts[2]);
            int accuracy = counts[0] == 0 ? 0 : counts[1] * 100 / counts[0];
            result.addProperty("accuracy", accuracy);
            result.addProperty("grade", accuracy >= 80 ? "优" : accuracy >= 60 ? "良" : "差");
            return result;
        });
        server.route("GET", "/api/history/paperList", r -> history(catalogue, r));

        // Question sets.
        server.route("GET", "/api/question/getRandomKnow", r -> knowledgeSet(catalogue, r));
        server.route("GET", "/api/question/getRandomAssess", r -> {
            int subjectId = subject(catalogue, r);
            return specialSet(catalogue, "基础能力测评", questionsWhere(catalogue, question -> integer(question, "subject_id", 0) == subjectId), SET_SIZE, r.userOrNull());
        });
        server.route("GET", "/api/question/getCourseQuizzes", r -> {
            JsonObject lesson = catalogue.lesson(requireInt(r, "video_id"));
            if (r.get("course_id") != null && r.getInt("course_id", 0) != integer(lesson, "course_id", 0)) {
                throw new ApiError(0, "视频不属于该课程");
            }
            return specialSet(catalogue, text(lesson, "title", "") + " 课后练习", ints(array(lesson, "quiz")), 0, r.userOrNull());
        });
        server.route("GET", "/api/question/getRandomError", r -> {
            State.User user = r.user();
            int subjectId = subject(catalogue, r);
            return specialSet(catalogue, "错题练习", errorBook(catalogue, user, subjectId, false), SET_SIZE, user);
        });
        server.route("GET", "/api/question/getRandomCollects", r -> {
            State.User user = r.user();
            int subjectId = subject(catalogue, r);
            List<Integer> collected = inSubject(catalogue, ints(list(user, "collects")), subjectId);
            return specialSet(catalogue, "收藏练习", collected, SET_SIZE, user);
        });
        server.route("GET", "/api/question/getAnalysis", r -> {
            List<Integer> ids = idList(r.require("question_ids", "缺少参数: question_ids"));
            ids.forEach(id -> found(catalogue.questions.get(id), "题目不存在"));
            State.User user = r.userOrNull();
            JsonObject set = specialSet(catalogue, "题目解析", ids, 0, user);
            JsonObject latest = user == null ? new JsonObject() : object(user, "answers");
            for (JsonObject question : objects(set.getAsJsonArray("questions"))) {
                addUserAnswers(question, latest);
            }
            return set;
        });
        server.route("GET", "/api/question/getDailyQues", r -> {
            long day = daily(r.getInt("daily_id", (int) today().toEpochDay()));
            int subjectId = r.getInt("subject_id", 0);
            List<Integer> pool = questionsWhere(catalogue, question -> subjectId <= 0 || integer(question, "subject_id", 0) == subjectId);
            List<Integer> chosen = new ArrayList<>();
            for (int i = 0; i < Math.min(DAILY_SIZE, pool.size()); i++) {
                chosen.add(pool.get((int) ((day + i) % pool.size())));
            }
            return specialSet(catalogue, "每日一练 " + LocalDate.ofEpochDay(day).format(Catalogue.DAY), chosen, 0, r.userOrNull());
        });
        server.route("GET", "/api/paper/dailyLists", r -> {
            State.User user = r.user();
            List<JsonObject> days = new ArrayList<>();
            for (int back = 0; back < 30; back++) {
                LocalDate date = today().minusDays(back);
                JsonObject day = new JsonObject();
                day.addProperty("id", date.toEpochDay());
                day.addProperty("date", date.format(Catalogue.DAY));
                day.addProperty("is_sign", ints(list(user, "daily_signs")).contains((int) date.toEpochDay()) ? 1 : 0);
                days.add(day);
            }
            return Catalogue.page(days, r);
        });
        server.route("POST", "/api/paper/dailySign", r -> {
            JsonArray signs = list(r.user(), "daily_signs");
            long day = daily(requireInt(r, "stars_id"));
            if (ints(signs).contains((int) day)) {
                throw new ApiError(0, "该练习已打卡");
            }
            signs.add(day);
            return null;
        });

        // Answering, grading and the books.
        server.route("POST", "/api/question/submitAnswer", r -> submit(catalogue, r));
        server.route("POST", "/api/question/quesGrade", r -> grade(catalogue, r));
        server.route("POST", "/api/question/topicsCollect", r -> {
            JsonArray collects = list(r.user(), "collects");
            int id = integer(found(catalogue.questions.get(requireInt(r, "question_id")), "题目不存在"), "id", 0);
            if (!collects.remove(new JsonPrimitive(id))) {
                collects.add(id);
            }
            return null;
        });
        server.route("GET", "/api/question/myErrorQues", r -> {
            State.User user = r.user();
            int subjectId = r.getInt("subject_id", 0);
            // Only the groups that hold questions: with none, the book shows as empty.
            JsonArray groups = new JsonArray();
            addBook(groups, book(catalogue, "全部错题", errorBook(catalogue, user, subjectId, false)));
            addBook(groups, book(catalogue, "已消灭错题", errorBook(catalogue, user, subjectId, true)));
            return groups;
        });
        server.route("GET", "/api/question/myCollects", r -> {
            State.User user = r.user();
            JsonArray groups = new JsonArray();
            addBook(groups, book(catalogue, "全部收藏", inSubject(catalogue, ints(list(user, "collects")), r.getInt("subject_id", 0))));
            return groups;
        });

        // Knowledge points and reports.
        server.route("GET", "/api/knowledge/getList", r -> knowledgeTree(catalogue, r.userOrNull(), subject(catalogue, r)));
        server.route("GET", "/api/knowledge/getSpecialSetList", r -> {
            State.User user = r.user();
            int subjectId = subject(catalogue, r);
            JsonObject saved = object(user, "special_sets").getAsJsonObject(String.valueOf(subjectId));
            List<Integer> chosen = saved == null ? null : ints(array(saved, "know_ids"));
            JsonArray knowList = new JsonArray();
            for (JsonObject root : points(catalogue, subjectId, 0)) {
                JsonObject row = pointName(root, chosen);
                JsonArray sublist = new JsonArray();
                for (JsonObject leaf : points(catalogue, subjectId, integer(root, "id", 0))) {
                    JsonObject child = pointName(leaf, chosen);
                    child.add("pid", root.get("id"));
                    sublist.add(child);
                }
                row.add("sublist", sublist);
                knowList.add(row);
            }
            JsonObject result = new JsonObject();
            result.add("know_list", knowList);
            result.addProperty("ques_num", saved == null ? SET_SIZE : integer(saved, "ques_num", SET_SIZE));
            return result;
        });
        server.route("POST", "/api/knowledge/saveSpecialSet", r -> {
            State.User user = r.user();
            int subjectId = subject(catalogue, r);
            List<Integer> ids = idList(r.require("know_ids", "请选择知识点"));
            for (int id : ids) {
                JsonObject point = catalogue.knowledge.get(id);
                if (point == null || integer(point, "subject_id", 0) != subjectId) {
                    throw new ApiError(0, "知识点不存在");
                }
            }
            int count = requireInt(r, "ques_num");
            if (count < 1 || count > 50) {
                throw new ApiError(0, "题量需在1到50之间");
            }
            JsonObject saved = new JsonObject();
            saved.add("know_ids", BackendServer.GSON.toJsonTree(ids));
            saved.addProperty("ques_num", count);
            object(user, "special_sets").add(String.valueOf(subjectId), saved);
            return null;
        });
        server.route("GET", "/api/question/getSubjectReport", r -> {
            State.User user = r.user();
            int subjectId = subject(catalogue, r);
            int[] all = answered(catalogue, user, List.of(subjectId), record -> true);
            int[] today = answered(catalogue, user, List.of(subjectId), record -> text(record, "create_time", "").startsWith(today().format(Catalogue.DAY)));
            JsonObject result = new JsonObject();
            result.addProperty("accuracy", all[0] == 0 ? 0 : all[1] * 100 / all[0]);
            result.addProperty("ques_count_total", String.valueOf(all[0]));
            result.addProperty("today_ques_count", String.valueOf(today[0]));
            return result;
        });
        server.route("GET", "/api/studyreport/detail", r -> report(catalogue, r));

        // Solutions and error reports.
        server.route("GET", "/api/question/getUserSolution", r -> {
            State.User user = r.user();
            int status = r.getInt("status", 0);
            JsonArray rows = new JsonArray();
            for (JsonObject solution : objects(catalogue.solutions)) {
                if (integer(solution, "user_id", 0) == user.id && (status <= 0 || integer(solution, "status", 0) == status)) {
                    rows.add(solution);
                }
            }
            return rows;
        });
        server.route("POST", "/api/question/saveUserSolution", r -> {
            State.User user = r.user();
            JsonObject question = found(catalogue.questions.get(requireInt(r, "question_id")), "题目不存在");
            JsonObject solution = new JsonObject();
            solution.addProperty("id", catalogue.nextId++);
            solution.addProperty("user_id", user.id);
            solution.add("question_id", question.get("id"));
            solution.addProperty("username", user.nickname);
            solution.addProperty("content", r.require("content", "请输入解题思路"));
            solution.addProperty("source", text(question, "source", "") + " 第" + integer(question, "id", 0) + "题");
            // The photo is kept inline as a data URL, which the image loader reads like any link.
            byte[] image = r.files.get("image");
            boolean png = image != null && image.length > 4 && image[0] == (byte) 0x89 && image[1] == 'P';
            solution.addProperty("image", image == null || image.length == 0 ? ""
                    : "data:image/" + (png ? "png" : "jpeg") + ";base64," + java.util.Base64.getEncoder().encodeToString(image));
            solution.addProperty("status", 1);
            solution.addProperty("create_time", nowText());
            catalogue.solutions.add(solution);
            return new BackendServer.Reply("提交成功", null);
        });
        server.route("GET", "/api/question/getQuesErrorType", r -> catalogue.seedList("errorTypes"));
        server.route("POST", "/api/question/errorCorrect", r -> {
            State.User user = r.user();
            JsonObject question = found(catalogue.questions.get(requireInt(r, "question_id")), "题目不存在");
            JsonObject report = new JsonObject();
            report.add("question_id", question.get("id"));
            report.addProperty("error_type", r.require("error_type", "请选择错误类型"));
            report.addProperty("error_content", r.get("error_content") == null ? "" : r.get("error_content"));
            report.addProperty("create_time", nowText());
            list(user, "error_reports").add(report);
            return new BackendServer.Reply("感谢您的纠错", null);
        });
    }

    // ---- items and grading ----

    /** What the user answers in a question: its sub-questions, or the question itself. */
    static List<JsonObject> items(JsonObject question) {
        JsonArray children = array(question, "children");
        return children.size() == 0 ? List.of(question) : objects(children);
    }

    static String key(JsonObject question, JsonObject item) {
        return integer(question, "id", 0) + ":" + (item == question ? 0 : integer(item, "id", 0));
    }

    static boolean isChoice(JsonObject item) {
        return array(item, "items").size() > 0;
    }

    /** Option letters upper-cased, without repeats, in option order ("ca" gives "AC"). */
    static String letters(String answer) {
        TreeSet<String> chosen = new TreeSet<>();
        for (char letter : String.valueOf(answer).toUpperCase().toCharArray()) {
            if (letter >= 'A' && letter <= 'H') {
                chosen.add(String.valueOf(letter));
            }
        }
        return String.join("", chosen);
    }

    static JsonArray indices(String letters) {
        JsonArray result = new JsonArray();
        for (char letter : letters.toCharArray()) {
            result.add(letter - 'A');
        }
        return result;
    }

    static double itemScore(JsonObject item) {
        return item.has("score") ? item.get("score").getAsDouble() : 0;
    }

    /** Scores as the app shows them: 3 as "3", 1.5 as "1.5". */
    static String score(double value) {
        return value == Math.rint(value) ? String.valueOf((long) value) : String.valueOf(Math.round(value * 10) / 10.0);
    }

    /**
     * A graded answer: is_right 1 right, 0 wrong, 2 a written answer waiting for its grade (it counts
     * as not right until graded); an empty answer is no answer (null).
     */
    static JsonObject graded(JsonObject item, String answer) {
        String given = answer == null ? "" : answer.trim();
        if ((isChoice(item) ? letters(given) : given).isEmpty()) {
            return null;
        }
        JsonObject result = new JsonObject();
        if (isChoice(item)) {
            boolean right = letters(given).equals(letters(text(item, "answer", "")));
            result.addProperty("user_answer", letters(given));
            result.addProperty("is_right", right ? 1 : 0);
            result.addProperty("score", right ? itemScore(item) : 0);
        } else {
            result.addProperty("user_answer", given);
            result.addProperty("is_right", 2);
            result.addProperty("score", 0);
        }
        return result;
    }

    /** {items, items the user answered, items whose latest answer is right} of some questions. */
    static int[] itemCounts(Catalogue catalogue, State.User user, List<Integer> questionIds) {
        int[] counts = new int[3];
        JsonObject latest = user == null ? new JsonObject() : object(user, "answers");
        for (int id : questionIds) {
            JsonObject question = catalogue.questions.get(id);
            for (JsonObject item : items(question)) {
                JsonElement answer = latest.get(key(question, item));
                counts[0]++;
                counts[1] += answer == null ? 0 : 1;
                counts[2] += answer != null && integer(answer.getAsJsonObject(), "is_right", 0) == 1 ? 1 : 0;
            }
        }
        return counts;
    }

    /** True when every item of the question has a right latest answer. */
    private static boolean solved(JsonObject question, JsonObject latest) {
        for (JsonObject item : items(question)) {
            JsonElement answer = latest.get(key(question, item));
            if (answer == null || integer(answer.getAsJsonObject(), "is_right", 0) != 1) {
                return false;
            }
        }
        return true;
    }

    // ---- question sets ----

    private static int subject(Catalogue catalogue, Request r) {
        int subjectId = requireInt(r, "subject_id");
        found(find(catalogue.seedList("subjects"), "id", subjectId), "科目不存在");
        return subjectId;
    }

    private static List<Integer> questionsWhere(Catalogue catalogue, Predicate<JsonObject> filter) {
        List<Integer> ids = new ArrayList<>();
        catalogue.questions.values().stream().filter(filter).forEach(question -> ids.add(integer(question, "id", 0)));
        return ids;
    }

    private static List<Integer> inSubject(Catalogue catalogue, List<Integer> ids, int subjectId) {
        List<Integer> result = new ArrayList<>();
        for (int id : ids) {
            if (subjectId <= 0 || integer(catalogue.questions.get(id), "subject_id", 0) == subjectId) {
                result.add(id);
            }
        }
        return result;
    }

    /** The knowledge points of a subject under a parent (0: the top points). */
    private static List<JsonObject> points(Catalogue catalogue, int subjectId, int parent) {
        List<JsonObject> result = new ArrayList<>();
        for (JsonObject point : catalogue.knowledge.values()) {
            if (integer(point, "subject_id", 0) == subjectId && integer(point, "pid", 0) == parent) {
                result.add(point);
            }
        }
        return result;
    }

    /** A point and the points under it. */
    private static Set<Integer> pointAndBelow(Catalogue catalogue, int pointId) {
        Set<Integer> ids = new LinkedHashSet<>();
        ids.add(pointId);
        for (JsonObject point : catalogue.knowledge.values()) {
            if (integer(point, "pid", 0) == pointId) {
                ids.add(integer(point, "id", 0));
            }
        }
        return ids;
    }

    /**
     * A knowledge point's questions (know_id 0: the points of the user's special set, or the whole
     * subject), those not yet answered first, then those answered wrong, up to the set's size.
     */
    private static JsonObject knowledgeSet(Catalogue catalogue, Request r) {
        State.User user = r.userOrNull();
        int subjectId = subject(catalogue, r);
        int knowId = r.getInt("know_id", 0);
        Set<Integer> wanted = new LinkedHashSet<>();
        int size = SET_SIZE;
        String name = "随机练习";
        if (knowId > 0) {
            JsonObject point = found(catalogue.knowledge.get(knowId), "知识点不存在");
            wanted.addAll(pointAndBelow(catalogue, knowId));
            name = text(point, "name", name);
        } else if (user != null && object(user, "special_sets").has(String.valueOf(subjectId))) {
            JsonObject saved = object(user, "special_sets").getAsJsonObject(String.valueOf(subjectId));
            ints(array(saved, "know_ids")).forEach(id -> wanted.addAll(pointAndBelow(catalogue, id)));
            size = integer(saved, "ques_num", SET_SIZE);
            name = "专项练习";
        }
        List<Integer> pool = questionsWhere(catalogue, question -> integer(question, "subject_id", 0) == subjectId
                && (wanted.isEmpty() || wanted.contains(integer(question, "know_id", 0))));
        JsonObject latest = user == null ? new JsonObject() : object(user, "answers");
        pool.sort(Comparator.comparingInt(id -> rank(catalogue.questions.get(id), latest)));
        return specialSet(catalogue, name, pool, size, user);
    }

    /** 0 for a question never answered, 1 answered wrong, 2 solved. */
    private static int rank(JsonObject question, JsonObject latest) {
        boolean answered = false;
        for (JsonObject item : items(question)) {
            answered |= latest.has(key(question, item));
        }
        return !answered ? 0 : solved(question, latest) ? 2 : 1;
    }

    /** A set of questions (SpecialBean): name and questions, cut to size (0: all). */
    private static JsonObject specialSet(Catalogue catalogue, String name, List<Integer> ids, int size, State.User user) {
        JsonArray questions = new JsonArray();
        int[] topic = {1};
        for (int id : ids.subList(0, size <= 0 ? ids.size() : Math.min(size, ids.size()))) {
            questions.add(question(catalogue, catalogue.questions.get(id), user, topic, null));
        }
        JsonObject set = new JsonObject();
        set.addProperty("name", name);
        set.add("questions", questions);
        return set;
    }

    /**
     * A question as QuestionsItemsBean reads it, its sub-questions numbered on from topic[0]; with a
     * record's answers, the user's answer, its grade and score on each item.
     */
    private static JsonObject question(Catalogue catalogue, JsonObject question, State.User user, int[] topic, JsonObject answers) {
        JsonObject row = new JsonObject();
        copy(question, row, "id", "quest_type", "types", "subject_id", "question", "items", "sulution", "point", "source", "topic_type", "video_id");
        row.addProperty("topic_index", topic[0]);
        row.addProperty("share_url", catalogue.shareUrl("question/" + integer(question, "id", 0)));
        row.addProperty("is_collect", user != null && ints(list(user, "collects")).contains(integer(question, "id", 0)) ? 1 : 0);
        JsonArray solutions = new JsonArray();
        for (JsonObject solution : objects(catalogue.solutions)) {
            if (integer(solution, "question_id", 0) == integer(question, "id", 0)) {
                solutions.add(solution);
            }
        }
        if (solutions.size() > 0) {
            row.add("many_solution", solutions);
        }
        double total = 0;
        JsonArray children = new JsonArray();
        for (JsonObject item : items(question)) {
            JsonObject shown = item == question ? row : new JsonObject();
            if (item != question) {
                copy(item, shown, "id", "small_question", "items", "explain");
                shown.add("quest_id", question.get("id"));
                shown.addProperty("topic_index", topic[0]);
                children.add(shown);
            }
            topic[0]++;
            total += itemScore(item);
            String answer = text(item, "answer", "");
            shown.addProperty("answer", answer);
            shown.add("answers_idx", isChoice(item) ? indices(letters(answer)) : new JsonArray());
            shown.addProperty("score", score(itemScore(item)));
            addAccuracy(catalogue, shown, key(question, item));
            if (answers != null) {
                JsonElement given = answers.get(key(question, item));
                JsonObject mine = given == null ? null : given.getAsJsonObject();
                if (mine != null) {
                    // An unanswered item has no answer: the loaders mark it -1, and isRightNumber tells right from wrong.
                    shown.addProperty("user_answer", text(mine, "user_answer", ""));
                    shown.addProperty("isRightNumber", integer(mine, "is_right", 0));
                }
                shown.add("user_answers_idx", mine != null && isChoice(item) ? indices(text(mine, "user_answer", "")) : new JsonArray());
                shown.addProperty("user_isRight", mine == null ? -1 : integer(mine, "is_right", 0));
                if (mine == null || integer(mine, "is_right", 0) != 2) {
                    // A written answer waiting for its grade has no score yet: the result screen offers to grade it.
                    shown.addProperty("user_score", score(mine == null ? 0 : mine.get("score").getAsDouble()));
                }
            }
        }
        if (children.size() > 0) {
            row.add("questions", children);
            row.addProperty("score", score(total));
        }
        return row;
    }

    /** The share of users whose latest answer is right, and the wrong answer given most often. */
    private static void addAccuracy(Catalogue catalogue, JsonObject shown, String key) {
        int answered = 0;
        int right = 0;
        Map<String, Integer> wrongAnswers = new HashMap<>();
        for (State.User user : catalogue.users.values()) {
            JsonElement answer = user.extra.has("answers") ? user.extra.getAsJsonObject("answers").get(key) : null;
            if (answer != null) {
                JsonObject mine = answer.getAsJsonObject();
                answered++;
                right += integer(mine, "is_right", 0) == 1 ? 1 : 0;
                if (integer(mine, "is_right", 0) == 0) {
                    wrongAnswers.merge(text(mine, "user_answer", ""), 1, Integer::sum);
                }
            }
        }
        if (answered > 0) {
            shown.addProperty("accuracy", String.valueOf(right * 100 / answered));
        }
        wrongAnswers.entrySet().stream().max(Map.Entry.comparingByValue())
                .ifPresent(most -> shown.addProperty("error_likely_answer", most.getKey()));
    }

    /** Copies each item's latest answer into a question row (for the analysis of given questions). */
    private static void addUserAnswers(JsonObject row, JsonObject latest) {
        List<JsonObject> shown = row.has("questions") ? objects(row.getAsJsonArray("questions")) : List.of(row);
        for (JsonObject item : shown) {
            String key = row.get("id").getAsInt() + ":" + (item == row ? 0 : item.get("id").getAsInt());
            JsonElement given = latest.get(key);
            if (given != null) {
                JsonObject mine = given.getAsJsonObject();
                item.addProperty("user_answer", text(mine, "user_answer", ""));
                item.add("user_answers_idx", item.getAsJsonArray("answers_idx").size() > 0 ? indices(text(mine, "user_answer", "")) : new JsonArray());
                item.addProperty("user_isRight", integer(mine, "is_right", 0));
                item.addProperty("user_score", score(mine.get("score").getAsDouble()));
            }
        }
    }

    // ---- papers and mocks ----

    static List<Integer> paperQuestions(JsonObject paper) {
        List<Integer> ids = new ArrayList<>();
        objects(array(paper, "parts")).forEach(part -> ids.addAll(ints(array(part, "question_ids"))));
        return ids;
    }

    /** A paper with its parts (SynthesizeBean); each part's rule id is its questions' type. */
    private static JsonObject paperSet(Catalogue catalogue, JsonObject paper, State.User user, JsonObject record) {
        JsonObject shown = new JsonObject();
        copy(paper, shown, "id", "paper_name", "remark", "test_minute");
        shown.add("category_id", paper.get("subject_id"));
        shown.addProperty("question_count", itemCounts(catalogue, null, paperQuestions(paper))[0]);
        if (integer(paper, "paper_type", 1) == 2) {
            shown.addProperty("mock_status", mockStatus(mockPaper(mockOf(catalogue, paper), paper)));
        }
        JsonArray groups = new JsonArray();
        int[] topic = {1};
        for (JsonObject part : objects(array(paper, "parts"))) {
            groups.add(group(catalogue, text(part, "title", ""), ints(array(part, "question_ids")), user, topic, record));
        }
        JsonObject set = new JsonObject();
        set.add("paper", shown);
        set.add("questions", groups);
        return set;
    }

    /** A sheet that is no paper as SynthesizeBean: one part for each question type, in order. */
    private static JsonObject groupedSet(Catalogue catalogue, String name, List<Integer> ids, State.User user, JsonObject record) {
        Map<Integer, List<Integer>> byType = new LinkedHashMap<>();
        ids.forEach(id -> byType.computeIfAbsent(integer(catalogue.questions.get(id), "quest_type", 0), type -> new ArrayList<>()).add(id));
        JsonArray groups = new JsonArray();
        int[] topic = {1};
        byType.values().forEach(part -> groups.add(group(catalogue, name, part, user, topic, record)));
        JsonObject paper = new JsonObject();
        paper.addProperty("paper_name", name);
        paper.addProperty("question_count", itemCounts(catalogue, null, ids)[0]);
        JsonObject set = new JsonObject();
        set.add("paper", paper);
        set.add("questions", groups);
        return set;
    }

    private static JsonObject group(Catalogue catalogue, String title, List<Integer> ids, State.User user, int[] topic, JsonObject record) {
        JsonObject rule = new JsonObject();
        rule.addProperty("id", ids.isEmpty() ? 0 : integer(catalogue.questions.get(ids.get(0)), "quest_type", 0));
        rule.addProperty("title", title);
        JsonArray questions = new JsonArray();
        for (int id : ids) {
            questions.add(question(catalogue, catalogue.questions.get(id), user, topic, record == null ? null : record.getAsJsonObject("answers")));
        }
        JsonObject group = new JsonObject();
        group.add("rule", rule);
        group.add("questions", questions);
        return group;
    }

    /** The users of this server who submitted the paper, added to the seed's count. */
    private static int takers(Catalogue catalogue, JsonObject paper) {
        int count = integer(paper, "base_number", 0);
        for (State.User user : catalogue.users.values()) {
            boolean took = false;
            for (JsonObject record : objects(list(user, "answer_records"))) {
                took |= integer(record, "paper_id", 0) == integer(paper, "id", 0);
            }
            count += took ? 1 : 0;
        }
        return count;
    }

    private static int knowCount(Catalogue catalogue, List<Integer> ids) {
        Set<Integer> points = new LinkedHashSet<>();
        ids.forEach(id -> points.add(integer(catalogue.questions.get(id), "know_id", 0)));
        return points.size();
    }

    private static JsonObject mockOf(Catalogue catalogue, JsonObject paper) {
        return found(mockHolding(catalogue, paper), "模考不存在");
    }

    /** The mock a paper belongs to, or null. */
    private static JsonObject mockHolding(Catalogue catalogue, JsonObject paper) {
        for (JsonObject mock : catalogue.mocks.values()) {
            if (find(array(mock, "papers"), "paper_id", integer(paper, "id", 0)) != null) {
                return mock;
            }
        }
        return null;
    }

    private static JsonObject mockPaper(JsonObject mock, JsonObject paper) {
        return found(find(array(mock, "papers"), "paper_id", integer(paper, "id", 0)), "试卷不属于该模考");
    }

    /** A mock paper opens start_offset_hours after today's midnight, for its minutes. */
    static LocalDateTime mockStart(JsonObject entry) {
        return today().atStartOfDay().plusHours(integer(entry, "start_offset_hours", 0));
    }

    /** 0 not started, 1 under way, 2 over (open for a make-up). */
    private static int mockStatus(JsonObject entry) {
        return Catalogue.timeStatus(mockStart(entry), mockStart(entry).plusMinutes(integer(entry, "minutes", 0)));
    }

    /** A mock paper is answered by users who signed up for (or bought) the mock, once it has started. */
    private static void checkMock(JsonObject mock, State.User user, JsonObject entry) {
        if (!OrderEndpoints.owns(user, "mock", integer(mock, "id", 0))) {
            throw new ApiError(0, integer(mock, "free", 0) == 1 ? "请先购买该模考" : "请先报名该模考");
        }
        if (mockStatus(entry) == 0) {
            throw new ApiError(0, "模考尚未开始");
        }
    }

    private static JsonObject mockList(Catalogue catalogue, Request r) {
        State.User user = r.userOrNull();
        int examType = r.getInt("exam_type", 0);
        String mockId = r.get("mock_id");
        JsonArray rows = new JsonArray();
        for (JsonObject mock : catalogue.mocks.values()) {
            if ((examType > 0 && integer(mock, "exam_type", 0) != examType)
                    || (mockId != null && !mockId.isEmpty() && !mockId.equals(text(mock, "id", "")))) {
                continue;
            }
            int id = integer(mock, "id", 0);
            JsonObject row = new JsonObject();
            copy(mock, row, "id", "title", "max_thumb", "free", "price", "wechat", "wechat_qrcode");
            int holders = 0;
            for (State.User other : catalogue.users.values()) {
                holders += OrderEndpoints.owns(other, "mock", id) ? 1 : 0;
            }
            row.addProperty("number", integer(mock, "base_number", 0) + holders);
            row.addProperty("is_buy", user != null && OrderEndpoints.owns(user, "mock", id) ? 1 : 0);
            JsonArray papers = new JsonArray();
            for (JsonObject entry : objects(array(mock, "papers"))) {
                JsonObject paper = catalogue.papers.get(integer(entry, "paper_id", 0));
                LocalDateTime start = mockStart(entry);
                LocalDateTime end = start.plusMinutes(integer(entry, "minutes", 0));
                JsonObject shown = new JsonObject();
                shown.add("id", paper.get("id"));
                shown.add("category_id", paper.get("subject_id"));
                shown.add("remark", paper.get("paper_name"));
                shown.addProperty("mock_status", mockStatus(entry));
                shown.addProperty("mock_time", start.format(Catalogue.DAY) + " " + start.format(Catalogue.CLOCK) + "-"
                        + (end.toLocalDate().equals(start.toLocalDate()) ? "" : end.format(Catalogue.DAY) + " ") + end.format(Catalogue.CLOCK));
                if (user != null) {
                    for (JsonObject record : objects(list(user, "answer_records"))) {
                        if (integer(record, "mock_id", 0) == id && integer(record, "paper_id", 0) == integer(paper, "id", 0)) {
                            shown.addProperty("paper_record", text(record, "id", ""));
                        }
                    }
                }
                if (entry.has("course_id")) {
                    JsonObject course = new JsonObject();
                    course.add("id", entry.get("course_id"));
                    shown.add("course", course);
                }
                papers.add(shown);
            }
            row.add("paper_list", papers);
            rows.add(row);
        }
        JsonObject result = new JsonObject();
        result.add("mock_list", rows);
        result.add("mock_rule", catalogue.seed.get("mockRule"));
        result.add("mock_share", catalogue.seed.get("mockShare"));
        return result;
    }

    /** A mock as a row of the past mocks, dated by its first session; null while none is over. */
    private static JsonObject pastMock(JsonObject mock) {
        List<JsonObject> entries = objects(array(mock, "papers"));
        if (entries.stream().noneMatch(entry -> mockStatus(entry) == 2)) {
            return null;
        }
        JsonObject row = new JsonObject();
        copy(mock, row, "id", "title");
        row.add("paper_name", mock.get("title"));
        row.addProperty("paper_type", 2);
        row.addProperty("createtime", entries.stream().map(QuestionEndpoints::mockStart).min(Comparator.naturalOrder()).get().format(Catalogue.DAY));
        return row;
    }

    /** The daily exercise of an epoch day; days to come are not open yet. */
    private static long daily(long day) {
        if (day > today().toEpochDay() || day < 0) {
            throw new ApiError(0, "该练习尚未开放");
        }
        return day;
    }

    // ---- the answer sheet ----

    /**
     * Grades an answer sheet. user_answer is the app's JSON: arrays (one for each part) of entries
     * with questions_id, questions_child_id and user_answer. A paper (paper_type 1, or 2 in a mock)
     * is graded whole; other sheets (3 knowledge point, 4 assessment, 5 lesson quiz, 7 collected,
     * 8 wrong) consist of the questions they send.
     */
    private static JsonObject submit(Catalogue catalogue, Request r) {
        State.User user = r.user();
        int paperType = requireInt(r, "paper_type");
        Map<String, String> given = new HashMap<>();
        List<Integer> sent = new ArrayList<>();
        try {
            for (JsonElement element : JsonParser.parseString(r.require("user_answer", "请先作答")).getAsJsonArray()) {
                for (JsonElement entry : element.isJsonArray() ? element.getAsJsonArray() : List.of(element)) {
                    JsonObject answer = entry.getAsJsonObject();
                    int id = integer(answer, "questions_id", 0);
                    given.put(id + ":" + integer(answer, "questions_child_id", 0), text(answer, "user_answer", ""));
                    if (!sent.contains(id)) {
                        sent.add(id);
                    }
                }
            }
        } catch (RuntimeException e) {
            throw new ApiError(0, "答题数据格式错误");
        }
        sent.forEach(id -> found(catalogue.questions.get(id), "题目不存在"));
        JsonObject record = new JsonObject();
        record.addProperty("id", catalogue.nextId++);
        record.addProperty("paper_type", paperType);
        List<Integer> ids = sent;
        String name;
        if (paperType == 1 || paperType == 2) {
            JsonObject paper = found(catalogue.papers.get(requireInt(r, "paper_id")), "试卷不存在");
            if (integer(paper, "paper_type", 1) != paperType) {
                throw new ApiError(0, "试卷类型不符");
            }
            if (paperType == 2 && r.getInt("mock_id", 0) <= 0) {
                // A past mock paper answered as practice, outside its mock.
                if (mockStatus(mockPaper(mockOf(catalogue, paper), paper)) != 2) {
                    throw new ApiError(0, "模考尚未结束，请从模考入口作答");
                }
            } else if (paperType == 2) {
                JsonObject mock = found(catalogue.mocks.get(r.getInt("mock_id", 0)), "模考不存在");
                checkMock(mock, user, mockPaper(mock, paper));
                for (JsonObject earlier : objects(list(user, "answer_records"))) {
                    if (integer(earlier, "mock_id", 0) == integer(mock, "id", 0) && integer(earlier, "paper_id", 0) == integer(paper, "id", 0)) {
                        throw new ApiError(0, "您已提交过该试卷");
                    }
                }
                record.add("mock_id", mock.get("id"));
            }
            ids = paperQuestions(paper);
            if (!ids.containsAll(sent)) {
                throw new ApiError(0, "题目不属于该试卷");
            }
            record.add("paper_id", paper.get("id"));
            record.add("subject_id", paper.get("subject_id"));
            name = text(paper, "paper_name", "");
        } else {
            if (ids.isEmpty()) {
                throw new ApiError(0, "请先作答");
            }
            record.addProperty("subject_id", r.getInt("subject_id", integer(catalogue.questions.get(ids.get(0)), "subject_id", 0)));
            if (paperType == 3) {
                int knowId = r.getInt("know_id", 0);
                record.addProperty("know_id", knowId);
                name = knowId > 0 ? text(found(catalogue.knowledge.get(knowId), "知识点不存在"), "name", "") + " 专项练习" : "专项练习";
            } else if (paperType == 5) {
                JsonObject lesson = catalogue.lesson(requireInt(r, "video_id"));
                record.add("video_id", lesson.get("id"));
                record.add("course_id", lesson.get("course_id"));
                name = text(lesson, "title", "") + " 课后练习";
            } else {
                name = paperType == 4 ? "基础能力测评" : paperType == 7 ? "收藏练习" : paperType == 8 ? "错题练习" : "练习";
            }
        }
        record.addProperty("name", name);
        record.addProperty("use_time", Math.max(0, r.getInt("use_time", 0)));
        record.addProperty("create_time", nowText());
        record.add("question_ids", BackendServer.GSON.toJsonTree(ids));
        JsonObject answers = new JsonObject();
        JsonObject latest = object(user, "answers");
        for (int id : ids) {
            JsonObject question = catalogue.questions.get(id);
            boolean wrong = false;
            for (JsonObject item : items(question)) {
                JsonObject answer = graded(item, given.get(key(question, item)));
                if (answer != null) {
                    answers.add(key(question, item), answer);
                    JsonObject saved = answer.deepCopy();
                    saved.add("record_id", record.get("id"));
                    latest.add(key(question, item), saved);
                    wrong |= integer(answer, "is_right", 0) == 0;
                }
            }
            if (wrong) {
                object(user, "wrong").addProperty(String.valueOf(id), true);
            }
        }
        record.add("answers", answers);
        list(user, "answer_records").add(record);
        return submitBean(catalogue, user, record);
    }

    /** {items, right, wrong or waiting for a grade, unanswered} of a record. */
    private static int[] summary(Catalogue catalogue, JsonObject record) {
        int[] counts = new int[4];
        JsonObject answers = record.getAsJsonObject("answers");
        for (int id : ints(array(record, "question_ids"))) {
            JsonObject question = catalogue.questions.get(id);
            for (JsonObject item : items(question)) {
                JsonElement answer = answers.get(key(question, item));
                counts[0]++;
                if (answer == null) {
                    counts[3]++;
                } else if (integer(answer.getAsJsonObject(), "is_right", 0) == 1) {
                    counts[1]++;
                } else {
                    counts[2]++;
                }
            }
        }
        return counts;
    }

    private static double totalScore(Catalogue catalogue, JsonObject record) {
        double total = 0;
        for (int id : ints(array(record, "question_ids"))) {
            for (JsonObject item : items(catalogue.questions.get(id))) {
                total += itemScore(item);
            }
        }
        return total;
    }

    private static double userScore(JsonObject record) {
        double score = 0;
        for (Map.Entry<String, JsonElement> answer : record.getAsJsonObject("answers").entrySet()) {
            score += answer.getValue().getAsJsonObject().get("score").getAsDouble();
        }
        return score;
    }

    /** A record as SubmitBean: counts, scores, a comment and courses on the subject the user lacks. */
    private static JsonObject submitBean(Catalogue catalogue, State.User user, JsonObject record) {
        int[] counts = summary(catalogue, record);
        double total = totalScore(catalogue, record);
        double score = userScore(record);
        int percentage = total == 0 ? (counts[0] == 0 ? 0 : counts[1] * 100 / counts[0]) : (int) Math.round(score * 100 / total);
        JsonObject bean = new JsonObject();
        bean.addProperty("record_id", text(record, "id", ""));
        bean.addProperty("total_score", score(total));
        bean.addProperty("score", score(score));
        bean.addProperty("total_question_count", String.valueOf(counts[0]));
        bean.addProperty("total_correct_count", String.valueOf(counts[1]));
        bean.addProperty("total_error_count", String.valueOf(counts[2]));
        bean.addProperty("total_miss_count", String.valueOf(counts[3]));
        bean.addProperty("score_percentage", String.valueOf(percentage));
        bean.addProperty("usetime", integer(record, "use_time", 0));
        bean.addProperty("userTime", integer(record, "use_time", 0));
        JsonObject comment = new JsonObject();
        comment.addProperty("comment", percentage >= 80 ? "掌握扎实，继续保持！" : percentage >= 60 ? "基础不错，错题要及时回顾。"
                : "基础还需加强，建议先学习相关课程再练习。");
        bean.add("assess_comment", comment);
        int subjectId = integer(record, "subject_id", 0);
        JsonArray courses = new JsonArray();
        for (JsonObject course : catalogue.coursesOnSale(candidate -> !catalogue.owns(user, candidate))) {
            boolean teaches = false;
            for (JsonObject lesson : catalogue.lessons.values()) {
                teaches |= integer(lesson, "course_id", 0) == integer(course, "id", 0) && integer(lesson, "subject_id", 0) == subjectId;
            }
            if (teaches && courses.size() < 3) {
                courses.add(catalogue.courseRow(course));
            }
        }
        bean.add("course_list", courses);
        return bean;
    }

    /** The user's record named by record_id, or the latest of paper_id and paper_type. */
    private static JsonObject record(State.User user, Request r) {
        int recordId = r.getInt("record_id", 0);
        JsonObject found = null;
        for (JsonObject record : objects(list(user, "answer_records"))) {
            if (recordId > 0 ? integer(record, "id", 0) == recordId
                    : integer(record, "paper_id", 0) == r.getInt("paper_id", -1) && integer(record, "paper_type", 0) == r.getInt("paper_type", -1)) {
                found = record;
            }
        }
        return found(found, "答题记录不存在");
    }

    /** The user's own grade of a written answer; 60% of the item's score counts as right. */
    private static JsonObject grade(Catalogue catalogue, Request r) {
        State.User user = r.user();
        JsonObject record = found(find(list(user, "answer_records"), "id", requireInt(r, "record_id")), "答题记录不存在");
        JsonObject question = catalogue.questions.get(requireInt(r, "question_id"));
        if (question == null || !ints(array(record, "question_ids")).contains(integer(question, "id", 0))) {
            throw new ApiError(0, "题目不存在");
        }
        if (isChoice(question) || question.has("children")) {
            throw new ApiError(0, "客观题无需批改");
        }
        JsonElement given = record.getAsJsonObject("answers").get(key(question, question));
        if (given == null) {
            throw new ApiError(0, "该题未作答");
        }
        int points = requireInt(r, "score");
        if (points < 0 || points > itemScore(question)) {
            throw new ApiError(0, "分数需在0到" + score(itemScore(question)) + "之间");
        }
        JsonObject answer = given.getAsJsonObject();
        int right = points * 10 >= itemScore(question) * 6 ? 1 : 0;
        answer.addProperty("score", points);
        answer.addProperty("is_right", right);
        JsonObject latest = object(user, "answers").getAsJsonObject(key(question, question));
        if (latest != null && integer(latest, "record_id", 0) == integer(record, "id", 0)) {
            latest.addProperty("score", points);
            latest.addProperty("is_right", right);
        }
        if (right == 0) {
            object(user, "wrong").addProperty(text(question, "id", ""), true);
        }
        JsonObject result = new JsonObject();
        result.addProperty("is_right", right);
        return result;
    }

    // ---- books and reports ----

    /** The questions ever answered wrong: those still not solved, or (cleared) those solved since. */
    private static List<Integer> errorBook(Catalogue catalogue, State.User user, int subjectId, boolean cleared) {
        JsonObject latest = object(user, "answers");
        List<Integer> ids = new ArrayList<>();
        for (String id : object(user, "wrong").keySet()) {
            JsonObject question = catalogue.questions.get(Integer.parseInt(id));
            if ((subjectId <= 0 || integer(question, "subject_id", 0) == subjectId) && solved(question, latest) == cleared) {
                ids.add(integer(question, "id", 0));
            }
        }
        return ids;
    }

    /** A book group (CollectErrorBean): its questions by top knowledge point and by the points under it. */
    private static JsonObject book(Catalogue catalogue, String title, List<Integer> ids) {
        JsonArray rows = new JsonArray();
        for (JsonObject root : catalogue.knowledge.values()) {
            Set<Integer> below = pointAndBelow(catalogue, integer(root, "id", 0));
            if (integer(root, "pid", 0) != 0 || questionsAt(catalogue, ids, below).isEmpty()) {
                continue;
            }
            JsonObject row = bookRow(text(root, "name", ""), questionsAt(catalogue, ids, below));
            JsonArray children = new JsonArray();
            for (JsonObject leaf : catalogue.knowledge.values()) {
                List<Integer> atLeaf = questionsAt(catalogue, ids, Set.of(integer(leaf, "id", 0)));
                if (integer(leaf, "pid", 0) == integer(root, "id", 0) && !atLeaf.isEmpty()) {
                    children.add(bookRow(text(leaf, "name", ""), atLeaf));
                }
            }
            row.add("childlist", children);
            rows.add(row);
        }
        JsonObject group = new JsonObject();
        group.addProperty("title", title);
        group.addProperty("total", ids.size());
        group.add("list", rows);
        return group;
    }

    private static void addBook(JsonArray groups, JsonObject group) {
        if (integer(group, "total", 0) > 0) {
            groups.add(group);
        }
    }

    private static List<Integer> questionsAt(Catalogue catalogue, List<Integer> ids, Set<Integer> pointIds) {
        List<Integer> result = new ArrayList<>();
        ids.stream().filter(id -> pointIds.contains(integer(catalogue.questions.get(id), "know_id", 0))).forEach(result::add);
        return result;
    }

    private static JsonObject bookRow(String name, List<Integer> ids) {
        JsonObject row = new JsonObject();
        row.addProperty("name", name);
        row.addProperty("count", ids.size());
        row.addProperty("question_ids", String.join(",", ids.stream().map(String::valueOf).toArray(String[]::new)));
        return row;
    }

    private static JsonObject pointName(JsonObject point, List<Integer> chosen) {
        JsonObject row = new JsonObject();
        row.add("id", point.get("id"));
        row.add("name", point.get("name"));
        row.addProperty("is_selected", chosen == null || chosen.contains(integer(point, "id", 0)) ? 1 : 0);
        return row;
    }

    /** The subject's knowledge points with the user's progress and accuracy (KnowledgeBean). */
    private static JsonArray knowledgeTree(Catalogue catalogue, State.User user, int subjectId) {
        JsonArray roots = new JsonArray();
        for (JsonObject root : points(catalogue, subjectId, 0)) {
            JsonObject row = pointStats(catalogue, user, root, pointAndBelow(catalogue, integer(root, "id", 0)));
            JsonArray children = new JsonArray();
            for (JsonObject leaf : points(catalogue, subjectId, integer(root, "id", 0))) {
                children.add(pointStats(catalogue, user, leaf, Set.of(integer(leaf, "id", 0))));
            }
            row.add("childlist", children);
            roots.add(row);
        }
        return roots;
    }

    /** grasp: 1 mastered (80% right), 2 on the way (60%), 3 not mastered, 0 not practised yet. */
    private static JsonObject pointStats(Catalogue catalogue, State.User user, JsonObject point, Set<Integer> pointIds) {
        int[] counts = itemCounts(catalogue, user, questionsWhere(catalogue, question -> pointIds.contains(integer(question, "know_id", 0))));
        int accuracy = counts[1] == 0 ? 0 : counts[2] * 100 / counts[1];
        JsonObject row = new JsonObject();
        row.add("id", point.get("id"));
        row.add("name", point.get("name"));
        row.addProperty("ques_count", counts[0]);
        row.addProperty("user_ques_count", counts[1]);
        row.addProperty("progress", counts[0] == 0 ? 0 : counts[1] * 100 / counts[0]);
        row.addProperty("accuracy", accuracy);
        row.addProperty("grasp", counts[1] == 0 ? 0 : accuracy >= 80 ? 1 : accuracy >= 60 ? 2 : 3);
        return row;
    }

    /** {answered items, right items} over the user's sheets of the subjects that pass the filter. */
    private static int[] answered(Catalogue catalogue, State.User user, List<Integer> subjectIds, Predicate<JsonObject> filter) {
        int[] counts = new int[2];
        for (JsonObject record : objects(list(user, "answer_records"))) {
            if (subjectIds.contains(integer(record, "subject_id", 0)) && filter.test(record)) {
                int[] summary = summary(catalogue, record);
                counts[0] += summary[1] + summary[2];
                counts[1] += summary[1];
            }
        }
        return counts;
    }

    /**
     * The study report of a subject, or of the whole exam (exam_type) when the subject is none of
     * the exam's: today and in total, the last seven days, the points to master.
     */
    private static JsonObject report(Catalogue catalogue, Request r) {
        State.User user = r.user();
        List<Integer> exam = new ArrayList<>();
        catalogue.where("subjects", "exam_type", r.getInt("exam_type", 0)).forEach(subject -> exam.add(integer(subject, "id", 0)));
        List<Integer> subjectIds = exam.isEmpty() || exam.contains(requireInt(r, "subject_id")) ? List.of(subject(catalogue, r)) : exam;
        int[] all = answered(catalogue, user, subjectIds, record -> true);
        JsonObject result = new JsonObject();
        result.addProperty("today_ques_count", answered(catalogue, user, subjectIds, record -> text(record, "create_time", "").startsWith(today().format(Catalogue.DAY)))[0]);
        result.addProperty("ques_count_total", all[0]);
        result.addProperty("ques_accuracy", all[0] == 0 ? 0 : all[1] * 100 / all[0]);
        JsonArray times = new JsonArray();
        JsonArray accuracies = new JsonArray();
        int maxTime = 0;
        int maxAccuracy = 0;
        for (int back = 6; back >= 0; back--) {
            String day = today().minusDays(back).format(Catalogue.DAY);
            int[] counts = answered(catalogue, user, subjectIds, record -> text(record, "create_time", "").startsWith(day));
            int seconds = 0;
            for (JsonObject record : objects(list(user, "answer_records"))) {
                seconds += subjectIds.contains(integer(record, "subject_id", 0)) && text(record, "create_time", "").startsWith(day) ? integer(record, "use_time", 0) : 0;
            }
            JsonObject time = new JsonObject();
            time.addProperty("study_day", day.substring(5));
            time.addProperty("ques_time", (seconds + 59) / 60);
            times.add(time);
            JsonObject accuracy = new JsonObject();
            accuracy.addProperty("study_day", day.substring(5));
            accuracy.addProperty("accuracy", counts[0] == 0 ? 0 : counts[1] * 100 / counts[0]);
            accuracies.add(accuracy);
            maxTime = Math.max(maxTime, (seconds + 59) / 60);
            maxAccuracy = Math.max(maxAccuracy, accuracy.get("accuracy").getAsInt());
        }
        result.add("ques_time_list", times);
        result.add("ques_accuracy_list", accuracies);
        result.addProperty("ques_time_recent7_max", maxTime);
        result.addProperty("ques_accuracy_recent7_max", maxAccuracy);
        JsonArray tree = new JsonArray();
        subjectIds.forEach(subjectId -> tree.addAll(knowledgeTree(catalogue, user, subjectId)));
        JsonArray remaining = new JsonArray();
        for (JsonObject point : objects(tree)) {
            if (integer(point, "grasp", 0) != 1) {
                remaining.add(point);
            }
        }
        result.add("know_list", tree);
        result.add("know_remain_list", remaining);
        return result;
    }

    /** The user's sheets of a subject, newest first, a page at a time, under a row for each day. */
    private static JsonArray history(Catalogue catalogue, Request r) {
        State.User user = r.user();
        int subjectId = requireInt(r, "subject_id");
        List<JsonObject> rows = new ArrayList<>();
        JsonArray records = list(user, "answer_records");
        for (int i = records.size() - 1; i >= 0; i--) {
            JsonObject record = records.get(i).getAsJsonObject();
            if (integer(record, "subject_id", 0) == subjectId) {
                List<Integer> ids = ints(array(record, "question_ids"));
                JsonObject row = new JsonObject();
                row.addProperty("type", 1);
                row.add("record_id", record.get("id"));
                row.addProperty("paper_id", integer(record, "paper_id", 0));
                row.add("paper_type", record.get("paper_type"));
                row.add("paper_name", record.get("name"));
                row.addProperty("total_score", score(userScore(record)));
                row.addProperty("know_count", knowCount(catalogue, ids));
                JsonObject paper = catalogue.papers.get(integer(record, "paper_id", 0));
                row.addProperty("number", paper == null ? 1 : takers(catalogue, paper));
                row.addProperty("text", text(record, "create_time", "").substring(0, 10));
                rows.add(row);
            }
        }
        JsonArray page = Catalogue.page(rows, r);
        JsonArray result = new JsonArray();
        String day = "";
        for (JsonObject row : objects(page)) {
            if (!day.equals(text(row, "text", ""))) {
                day = text(row, "text", "");
                JsonObject header = new JsonObject();
                header.addProperty("type", 0);
                header.addProperty("text", day);
                result.add(header);
            }
            result.add(row);
        }
        return result;
    }
}
