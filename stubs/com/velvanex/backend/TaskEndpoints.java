package com.velvanex.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.velvanex.backend.BackendServer.ApiError;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static com.velvanex.backend.UserData.inMonth;
import static com.velvanex.backend.UserData.integer;
import static com.velvanex.backend.UserData.list;
import static com.velvanex.backend.UserData.objects;
import static com.velvanex.backend.UserData.text;
import static com.velvanex.backend.UserData.today;

/**
 * Coins ("松果"), the daily sign-in and the task centre. Signing in once a day pays the reward of
 * the day's place in a run of consecutive days (seed "sign_rewards", one entry a day of the cycle);
 * a task pays its reward once (a daily task once a day) when its rule first holds. User keys:
 * "coins", "coin_records", "sign_days", "missions_done"; read: "progress", "answer_records". Seed
 * keys (seed.json): "sign_rewards", "mission_groups".
 */
final class TaskEndpoints {
    private static final String SIGN_TITLE = "每日签到";

    private TaskEndpoints() {
    }

    static void register(BackendServer server) {
        State state = server.state();
        server.route("GET", "/api/mission/coinBalance", r -> {
            JsonObject reply = new JsonObject();
            reply.addProperty("balance", UserData.coinBalance(r.user()));
            return reply;
        });
        server.route("GET", "/api/mission/signStatus", r -> {
            JsonObject reply = new JsonObject();
            reply.addProperty("status", signDays(r.user()).contains(today().toString()) ? 1 : 0);
            return reply;
        });
        server.route("POST", "/api/mission/signIn", r -> {
            State.User user = r.user();
            if (signDays(user).contains(today().toString())) {
                throw new ApiError(0, "今日已签到");
            }
            JsonArray rewards = state.seedList("sign_rewards");
            int reward = rewards.size() == 0 ? 0 : rewards.get(streak(user) % rewards.size()).getAsInt();
            list(user, "sign_days").add(today().toString());
            UserData.addCoins(user, reward, SIGN_TITLE);
            missions(state, user);
            JsonObject reply = new JsonObject();
            reply.addProperty("reward_coin", reward);
            return reply;
        });
        server.route("GET", "/api/mission/signList", r -> {
            State.User user = r.user();
            Set<String> days = signDays(user);
            boolean signedToday = days.contains(today().toString());
            JsonArray rewards = state.seedList("sign_rewards");
            int cycle = Math.max(1, rewards.size());
            int run = streak(user);
            // The cycle shown starts on the first day of the current run's cycle.
            LocalDate start = today().minusDays(signedToday ? (run - 1) % cycle : run % cycle);
            JsonArray signList = new JsonArray();
            for (int i = 0; i < rewards.size(); i++) {
                LocalDate day = start.plusDays(i);
                JsonObject entry = new JsonObject();
                entry.addProperty("date", day.format(DateTimeFormatter.ofPattern("MM.dd")));
                entry.addProperty("status", days.contains(day.toString()) ? 1 : 0);
                entry.addProperty("reward", rewards.get(i).getAsInt());
                signList.add(entry);
            }
            JsonObject reply = new JsonObject();
            reply.addProperty("sign_status", signedToday ? 1 : 0);
            reply.addProperty("online_coin", String.valueOf(UserData.coinBalance(user)));
            reply.add("sign_tips", signTips(state));
            reply.add("sign_list", signList);
            return reply;
        });
        server.route("GET", "/api/mission/lists", r -> {
            State.User user = r.user();
            // Rules met elsewhere (a lesson watched, a practice done) are paid when the tasks are shown.
            missions(state, user);
            JsonArray groups = state.seedList("mission_groups");
            for (JsonElement group : groups) {
                for (JsonElement mission : group.getAsJsonObject().getAsJsonArray("mission_list")) {
                    mission.getAsJsonObject().addProperty("status", done(user, mission.getAsJsonObject()) ? 1 : 0);
                }
            }
            JsonObject reply = new JsonObject();
            reply.add("mission_group", groups);
            return reply;
        });
        // change_type 1 lists the coins earned, 2 the coins spent, in the month.
        server.route("GET", "/api/mission/coinRecord", r -> {
            List<JsonObject> records = new ArrayList<>();
            int coins = 0;
            for (JsonObject record : objects(list(r.user(), "coin_records"))) {
                if (integer(record, "type", 1) == r.getInt("change_type", 1) && inMonth(text(record, "create_time", ""), r.get("month"))) {
                    records.add(record);
                    coins += integer(record, "coins", 0);
                }
            }
            JsonObject reply = new JsonObject();
            reply.addProperty("total", records.size());
            reply.addProperty("coins", String.valueOf(coins));
            reply.add("list", UserData.page(records, r));
            return reply;
        });
    }

    /** Pays the reward of every task whose rule now holds and has not been paid (today, for a daily task). */
    static void missions(State state, State.User user) {
        for (JsonElement group : state.seedList("mission_groups")) {
            for (JsonElement element : group.getAsJsonObject().getAsJsonArray("mission_list")) {
                JsonObject mission = element.getAsJsonObject();
                if (!done(user, mission) && holds(state, user, text(mission, "rule", ""))) {
                    list(user, "missions_done").add(key(mission));
                    UserData.addCoins(user, integer(mission, "reward", 0), "完成任务:" + text(mission, "title", ""));
                }
            }
        }
    }

    /** The rules a task can name: profile, course, order, invite, sign, study, practice. */
    private static boolean holds(State state, State.User user, String rule) {
        switch (rule) {
            case "profile":
                return !user.avatar.isEmpty() && !user.nickname.equals("学员" + user.mobile.substring(user.mobile.length() - 4));
            case "course":
                return list(user, "owned").size() > 0;
            case "order":
                for (JsonObject order : objects(list(user, "orders"))) {
                    if (integer(order, "pay_status", 0) == 1 && UserData.cents(text(order, "pay_price", "0"), "") > 0) {
                        return true;
                    }
                }
                return false;
            case "invite":
                for (State.User other : state.usersByMobile.values()) {
                    if (integer(other.extra, "inviter_id", 0) == user.id) {
                        return true;
                    }
                }
                return false;
            case "sign":
                return signDays(user).contains(today().toString());
            case "study":
                JsonObject progress = UserData.object(user, "progress");
                for (String lesson : progress.keySet()) {
                    if (text(progress.getAsJsonObject(lesson), "time", "").startsWith(today().toString())) {
                        return true;
                    }
                }
                return false;
            case "practice":
                for (JsonObject record : objects(list(user, "answer_records"))) {
                    if (text(record, "create_time", "").startsWith(today().toString())) {
                        return true;
                    }
                }
                return false;
            default:
                return false;
        }
    }

    private static boolean done(State.User user, JsonObject mission) {
        for (JsonElement key : list(user, "missions_done")) {
            if (key.getAsString().equals(key(mission))) {
                return true;
            }
        }
        return false;
    }

    private static String key(JsonObject mission) {
        return integer(mission, "id", 0) + (UserData.flag(mission, "daily") ? "@" + today() : "");
    }

    private static Set<String> signDays(State.User user) {
        Set<String> days = new HashSet<>();
        list(user, "sign_days").forEach(day -> days.add(day.getAsString()));
        return days;
    }

    /** Consecutive days signed up to today, or up to yesterday while today is not signed yet. */
    private static int streak(State.User user) {
        Set<String> days = signDays(user);
        LocalDate day = days.contains(today().toString()) ? today() : today().minusDays(1);
        int run = 0;
        while (days.contains(day.toString())) {
            run++;
            day = day.minusDays(1);
        }
        return run;
    }

    /** The latest sign-ins of all users, for the notice ticker. */
    private static JsonArray signTips(State state) {
        List<String[]> signIns = new ArrayList<>();
        for (State.User user : state.usersByMobile.values()) {
            for (JsonObject record : objects(list(user, "coin_records"))) {
                if (SIGN_TITLE.equals(text(record, "title", ""))) {
                    signIns.add(new String[]{text(record, "create_time", ""), user.nickname + " 签到获得" + text(record, "coins", "0") + "松果"});
                }
            }
        }
        signIns.sort((a, b) -> b[0].compareTo(a[0]));
        JsonArray tips = new JsonArray();
        signIns.stream().limit(10).forEach(tip -> tips.add(tip[1]));
        return tips;
    }
}
