package com.velvanex.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.velvanex.backend.BackendServer.ApiError;
import com.velvanex.backend.BackendServer.Request;

import java.math.BigDecimal;
import java.time.Clock;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

/**
 * The per-user records of the user-state endpoints (orders, coupons, wallet, coins, messages,
 * addresses), kept as JSON in {@link State.User#extra} under the keys the endpoint classes name,
 * and the helpers those classes share: time, money in cents, paging, month filters, the seed
 * catalogue, coins, wallet changes and notices.
 */
public final class UserData {
    /** The server's clock. A test may set a fixed clock to move the server through days. */
    public static Clock clock = Clock.systemDefaultZone();
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private UserData() {
    }

    static LocalDateTime now() {
        return LocalDateTime.now(clock);
    }

    static String nowText() {
        return now().format(TIME);
    }

    static LocalDate today() {
        return now().toLocalDate();
    }

    /** The list kept under key for a user, created empty on first use. */
    static JsonArray list(State.User user, String key) {
        if (!user.extra.has(key)) {
            user.extra.add(key, new JsonArray());
        }
        return user.extra.getAsJsonArray(key);
    }

    /** The object kept under key for a user, created empty on first use. */
    static JsonObject object(State.User user, String key) {
        if (!user.extra.has(key)) {
            user.extra.add(key, new JsonObject());
        }
        return user.extra.getAsJsonObject(key);
    }

    /** One more than the largest "id" in the list. */
    static int nextId(JsonArray items) {
        int max = 0;
        for (JsonElement item : items) {
            max = Math.max(max, integer(item.getAsJsonObject(), "id", 0));
        }
        return max + 1;
    }

    /** The element whose int field key equals value, or null. */
    static JsonObject find(JsonArray items, String key, long value) {
        for (JsonElement item : items) {
            JsonObject object = item.getAsJsonObject();
            if (object.has(key) && !object.get(key).isJsonNull() && object.get(key).getAsLong() == value) {
                return object;
            }
        }
        return null;
    }

    /** A copy of the seed entry with the given id in the named seed list, or null. */
    static JsonObject seedItem(State state, String list, int id) {
        return find(state.seedList(list), "id", id);
    }

    static String text(JsonObject object, String key, String fallback) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? fallback : value.getAsString();
    }

    static int integer(JsonObject object, String key, int fallback) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() || value.getAsString().isEmpty() ? fallback : value.getAsInt();
    }

    /** True when the object's key holds true. */
    static boolean flag(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value != null && !value.isJsonNull() && value.getAsBoolean();
    }

    /** Yuan text ("199", "19.9") as cents; anything else is refused with msg. */
    static long cents(String yuan, String msg) {
        try {
            return new BigDecimal(yuan.trim()).movePointRight(2).longValueExact();
        } catch (RuntimeException e) {
            throw new ApiError(0, msg);
        }
    }

    /** Cents as yuan text with two decimals, e.g. 1990 as "19.90". */
    static String money(long cents) {
        return BigDecimal.valueOf(cents, 2).toPlainString();
    }

    static long longParam(Request r, String key) {
        try {
            return Long.parseLong(r.require(key, "缺少参数: " + key));
        } catch (NumberFormatException e) {
            throw new ApiError(0, "参数错误: " + key);
        }
    }

    /** True when time ("yyyy-MM-dd ...") lies in month ("yyyyMM" or "yyyyM"); an empty month takes all. */
    static boolean inMonth(String time, String month) {
        if (month == null || month.trim().isEmpty()) {
            return true;
        }
        try {
            YearMonth wanted = YearMonth.of(Integer.parseInt(month.trim().substring(0, 4)), Integer.parseInt(month.trim().substring(4)));
            return YearMonth.from(LocalDate.parse(time.substring(0, 10))).equals(wanted);
        } catch (RuntimeException e) {
            throw new ApiError(0, "月份格式错误");
        }
    }

    /**
     * The items newest first (the lists are kept in order of creation), cut to the page that page
     * and page_num ask for; all of them when no page_num is sent.
     */
    static JsonArray page(List<JsonObject> items, Request r) {
        int page = Math.max(1, r.getInt("page", 1));
        int size = Math.max(1, r.getInt("page_num", items.size()));
        JsonArray result = new JsonArray();
        for (int i = items.size() - 1 - (page - 1) * size; i >= 0 && result.size() < size; i--) {
            result.add(items.get(i));
        }
        return result;
    }

    static List<JsonObject> objects(JsonArray items) {
        List<JsonObject> result = new ArrayList<>();
        items.forEach(item -> result.add(item.getAsJsonObject()));
        return result;
    }

    static int coinBalance(State.User user) {
        return user.extra.has("coins") ? user.extra.get("coins").getAsInt() : 0;
    }

    /** Credits (or, with a negative count, spends) coins and records the change. */
    static void addCoins(State.User user, int coins, String title) {
        if (coinBalance(user) + coins < 0) {
            throw new ApiError(0, "松果余额不足");
        }
        user.extra.addProperty("coins", coinBalance(user) + coins);
        JsonObject record = new JsonObject();
        record.addProperty("title", title);
        record.addProperty("create_time", nowText());
        record.addProperty("type", coins >= 0 ? 1 : 2);
        record.addProperty("coins", String.valueOf(Math.abs(coins)));
        list(user, "coin_records").add(record);
    }

    static long walletBalance(State.User user) {
        JsonObject wallet = object(user, "wallet");
        return wallet.has("balance") ? wallet.get("balance").getAsLong() : 0;
    }

    /**
     * Changes the wallet balance by cents and records the bill: event type 2 is an order's
     * commission, 3 a withdrawal (the app's bill icons).
     */
    static void addBalance(State.User user, long cents, int eventType, String title) {
        if (walletBalance(user) + cents < 0) {
            throw new ApiError(0, "余额不足");
        }
        object(user, "wallet").addProperty("balance", walletBalance(user) + cents);
        JsonObject bill = new JsonObject();
        bill.addProperty("change_type", cents >= 0 ? 1 : 2);
        bill.addProperty("event_type", eventType);
        bill.addProperty("event_title", title);
        bill.addProperty("create_time", nowText());
        bill.addProperty("change_money", (cents >= 0 ? "+" : "-") + money(Math.abs(cents)));
        bill.addProperty("cents", cents);
        list(user, "bills").add(bill);
    }

    /** Leaves a notice of the given message group in the user's own messages. */
    static void notify(State.User user, int type, String title, String content, int courseId) {
        JsonArray messages = list(user, "messages");
        JsonObject message = new JsonObject();
        message.addProperty("id", 100000 + messages.size() + 1);
        message.addProperty("type", type);
        message.addProperty("title", title);
        message.addProperty("content", content);
        message.addProperty("create_time", nowText());
        message.addProperty("course_id", courseId);
        messages.add(message);
    }
}
