package com.velvanex.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.velvanex.backend.BackendServer.ApiError;
import com.velvanex.backend.BackendServer.Request;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import static com.velvanex.backend.UserData.find;
import static com.velvanex.backend.UserData.integer;
import static com.velvanex.backend.UserData.list;
import static com.velvanex.backend.UserData.money;
import static com.velvanex.backend.UserData.nextId;
import static com.velvanex.backend.UserData.nowText;
import static com.velvanex.backend.UserData.objects;
import static com.velvanex.backend.UserData.text;
import static com.velvanex.backend.UserData.today;

/**
 * Orders and what a user holds: sign-up for free courses and mocks, the order page, payment
 * orders (the price from the item, the coupon and the coins; the WeChat/Alipay parameters are
 * produced but the order stays unpaid until {@link #markPaid}), order lists, coupons, redeem codes
 * and the user's course list. User keys: "orders", "owned", "coupons", "redeem_records".
 * Seed keys (seed.json): "coupon_templates", "redeem_codes"; the catalogue's "courses" and "mocks".
 */
public final class OrderEndpoints {
    private static final SecureRandom RANDOM = new SecureRandom();
    /** The label id CourseActivity gives its own "套餐" tab. */
    private static final int PACKAGES_TAB = 12;

    private OrderEndpoints() {
    }

    static void register(BackendServer server) {
        State state = server.state();
        server.route("POST", "/api/order/signUp", r -> {
            State.User user = r.user();
            JsonObject item = product(state, r);
            if (needsPayment(item)) {
                throw new ApiError(0, "该课程需购买后学习");
            }
            refuseOwned(user, item);
            JsonObject order = newOrder(state, user, item, 0);
            order.addProperty("pay_status", 1);
            order.addProperty("pay_time", nowText());
            grant(state, user, item, "order");
            return null;
        });
        server.route("POST", "/api/order/reserve", r -> {
            State.User user = r.user();
            JsonObject item = product(state, r);
            refuseOwned(user, item);
            JsonObject reply = new JsonObject();
            JsonObject shown = new JsonObject();
            if (isMock(item)) {
                shown.addProperty("title", name(item));
                shown.addProperty("thumb", text(item, "thumb", text(item, "max_thumb", "")));
                shown.addProperty("price", money(price(item)));
                reply.add("mock", shown);
            } else {
                shown.addProperty("course_name", name(item));
                shown.addProperty("remark", text(item, "remark", ""));
                shown.addProperty("min_thumb", text(item, "min_thumb", ""));
                shown.addProperty("special_price", money(price(item)));
                shown.addProperty("make_price", text(item, "make_price", money(price(item))));
                shown.addProperty("setmeal", integer(item, "setmeal", 0));
                shown.addProperty("buy_number", Catalogue.of(state).buyers(item));
                shown.addProperty("last_date", today().plusDays(validDays(item)).toString());
                reply.add("course", shown);
            }
            return reply;
        });
        server.route("POST", "/api/order/toPay", r -> toPay(state, r));
        server.route("GET", "/api/user/myOrderList", r -> {
            List<JsonObject> orders = new ArrayList<>();
            for (JsonObject order : objects(list(r.user(), "orders"))) {
                if (r.get("pay_status") == null || integer(order, "pay_status", 0) == r.getInt("pay_status", 0)) {
                    orders.add(order);
                }
            }
            return UserData.page(orders, r);
        });
        server.route("GET", "/api/coupon/useCoupon", r -> {
            State.User user = r.user();
            JsonObject item = product(state, r);
            JsonObject reply = new JsonObject();
            JsonArray enable = new JsonArray();
            JsonArray disables = new JsonArray();
            for (JsonObject coupon : objects(list(user, "coupons"))) {
                if (integer(coupon, "order_id", 0) == 0) {
                    (usable(coupon, item) ? enable : disables).add(coupon);
                }
            }
            reply.add("enable", enable);
            reply.add("disables", disables);
            return reply;
        });
        server.route("GET", "/api/coupon/getLists", r -> {
            State.User user = r.user();
            JsonArray offered = new JsonArray();
            for (JsonObject template : objects(state.seedList("coupon_templates"))) {
                if (UserData.flag(template, "limited")) {
                    JsonObject shown = template.deepCopy();
                    int total = integer(template, "total", 0);
                    shown.addProperty("percentage", total == 0 ? 0 : Math.round(received(state, template) * 1000.0 / total) / 10.0);
                    shown.addProperty("receive_status", hasTemplate(user, template));
                    offered.add(shown);
                }
            }
            JsonArray mine = new JsonArray();
            for (JsonObject coupon : objects(list(user, "coupons"))) {
                if (integer(coupon, "order_id", 0) == 0 && !expired(coupon)) {
                    mine.add(coupon);
                }
            }
            JsonObject reply = new JsonObject();
            reply.add("coupon", offered);
            reply.add("my_coupon", mine);
            return reply;
        });
        server.route("POST", "/api/coupon/receive", r -> {
            State.User user = r.user();
            JsonObject template = UserData.seedItem(state, "coupon_templates", r.getInt("coupon_id", 0));
            if (template == null || !UserData.flag(template, "limited")) {
                throw new ApiError(0, "优惠券不存在");
            }
            if (hasTemplate(user, template)) {
                throw new ApiError(0, "您已经领过了优惠券");
            }
            if (received(state, template) >= integer(template, "total", 0)) {
                throw new ApiError(0, "优惠券已被抢光了");
            }
            giveCoupon(user, template);
            return new BackendServer.Reply("领取成功", null);
        });
        server.route("POST", "/api/coupon/exchange", r -> {
            State.User user = r.user();
            String code = r.require("code", "请输入兑换码");
            for (JsonObject template : objects(state.seedList("coupon_templates"))) {
                if (code.equalsIgnoreCase(text(template, "code", ""))) {
                    if (hasTemplate(user, template)) {
                        throw new ApiError(0, "该兑换码已使用");
                    }
                    giveCoupon(user, template);
                    JsonObject reply = new JsonObject();
                    reply.addProperty("favorable_price", integer(template, "favorable_price", 0));
                    return reply;
                }
            }
            throw new ApiError(0, "兑换码不存在");
        });
        server.route("POST", "/api/course/doExchangeCode", r -> redeem(state, r));
        server.route("GET", "/api/course/getExchangeRecord", r -> {
            return UserData.page(objects(list(r.user(), "redeem_records")), r);
        });
        // My courses by label; the app's own "套餐" tab asks for two_id 12, the packages.
        server.route("GET", "/api/user/myCourseList", r -> {
            List<JsonObject> courses = new ArrayList<>();
            int twoId = r.getInt("two_id", 0);
            for (JsonObject held : objects(list(r.user(), "owned"))) {
                JsonObject course = "course".equals(text(held, "kind", "")) && current(held)
                        ? UserData.seedItem(state, "courses", integer(held, "id", 0)) : null;
                if (course != null && matches(course, "one_id", r.getInt("one_id", 0))
                        && (twoId == PACKAGES_TAB ? integer(course, "setmeal", 0) == 1 : matches(course, "two_id", twoId))) {
                    JsonObject row = Catalogue.of(state).courseRow(course);
                    row.addProperty("diff_days", ChronoUnit.DAYS.between(today(), LocalDate.parse(text(held, "expire_date", ""))));
                    courses.add(row);
                }
            }
            return UserData.page(courses, r);
        });
    }

    /**
     * Marks a waiting order paid, as the payment provider's notice would: the coupon and coins are
     * taken, the item is granted and the inviters' commissions are paid. Nothing else marks an
     * order paid; tests call this directly with the order_id that toPay answers.
     */
    public static void markPaid(State state, int orderId) {
        synchronized (state) {
            for (State.User user : state.usersByMobile.values()) {
                JsonObject order = find(list(user, "orders"), "id", orderId);
                if (order == null) {
                    continue;
                }
                if (integer(order, "pay_status", 0) != 0) {
                    throw new IllegalStateException("order " + orderId + " is not waiting for payment");
                }
                JsonObject item = UserData.seedItem(state, text(order, "kind", "") + "s", integer(order, "item_id", 0));
                item.addProperty("kind", text(order, "kind", ""));
                JsonObject coupon = find(list(user, "coupons"), "id", integer(order, "coupon_id", 0));
                if (coupon != null && integer(coupon, "order_id", 0) != 0) {
                    throw new ApiError(0, "优惠券已使用");
                }
                int coins = integer(order, "use_coins", 0);
                if (coins > 0) {
                    UserData.addCoins(user, -coins, "购买《" + name(item) + "》抵扣");
                }
                if (coupon != null) {
                    coupon.addProperty("order_id", orderId);
                }
                order.addProperty("pay_status", 1);
                order.addProperty("pay_time", nowText());
                grant(state, user, item, "order");
                WalletEndpoints.payCommission(state, user, order);
                return;
            }
            throw new IllegalArgumentException("no order " + orderId);
        }
    }

    /** True while the user holds the course or mock (kind "course" or "mock") and it has not expired. */
    public static boolean owns(State.User user, String kind, int id) {
        for (JsonObject held : objects(list(user, "owned"))) {
            if (kind.equals(text(held, "kind", "")) && integer(held, "id", 0) == id && current(held)) {
                return true;
            }
        }
        return false;
    }

    private static Object toPay(State state, Request r) throws Exception {
        State.User user = r.user();
        JsonObject item = product(state, r);
        refuseOwned(user, item);
        if (!needsPayment(item)) {
            throw new ApiError(0, "免费内容无需支付，请直接报名");
        }
        int payType = r.getInt("pay_type", 0);
        if (payType != 1 && payType != 2) {
            throw new ApiError(0, "请选择支付方式");
        }
        if (!isMock(item) && find(list(user, "addresses"), "id", r.getInt("address_id", 0)) == null) {
            throw new ApiError(0, "请填写收货地址");
        }
        long pay = price(item);
        JsonObject coupon = null;
        if (r.get("coupon_id") != null && !r.get("coupon_id").isEmpty()) {
            coupon = find(list(user, "coupons"), "id", r.getInt("coupon_id", 0));
            if (coupon == null || integer(coupon, "order_id", 0) != 0 || !usable(coupon, item)) {
                throw new ApiError(0, "优惠券不可用");
            }
            pay -= integer(coupon, "favorable_price", 0) * 100L;
        }
        int coins = r.getInt("use_coins", 0);
        if (coins < 0 || coins > UserData.coinBalance(user)) {
            throw new ApiError(0, "松果余额不足");
        }
        // Ten coins are one yuan.
        pay -= coins * 10L;
        if (pay <= 0) {
            throw new ApiError(0, "抵扣金额不能超过订单金额");
        }
        // A new payment order for the same item replaces (cancels) the one still waiting.
        for (JsonObject earlier : objects(list(user, "orders"))) {
            if (integer(earlier, "pay_status", 0) == 0 && text(earlier, "kind", "").equals(text(item, "kind", ""))
                    && integer(earlier, "item_id", 0) == integer(item, "id", 0)) {
                earlier.addProperty("pay_status", 2);
            }
        }
        JsonObject order = newOrder(state, user, item, pay);
        order.addProperty("pay_status", 0);
        order.addProperty("pay_type", payType);
        order.addProperty("coupon_id", coupon == null ? 0 : integer(coupon, "id", 0));
        order.addProperty("use_coins", coins);
        order.addProperty("address_id", r.getInt("address_id", 0));

        JsonObject reply = new JsonObject();
        reply.addProperty("order_id", integer(order, "id", 0));
        String orderNo = text(order, "order_no", "");
        if (payType == 1) {
            // Alipay's app payment string also carries app_id, charset, sign_type and version, and
            // Alipay signs it with the merchant's RSA private key (RSA2). This stub builds only
            // biz_content, method and timestamp and contacts no Alipay server.
            String content = "biz_content={\"out_trade_no\":\"" + orderNo + "\",\"total_amount\":\"" + money(pay)
                    + "\",\"subject\":\"" + name(item) + "\"}&method=alipay.trade.app.pay&timestamp=" + text(order, "create_time", "");
            // Unlike Alipay's RSA2 signature, this sign is a plain uppercase SHA-256 hex digest of
            // the content and uses no key.
            reply.addProperty("order_string", content + "&sign=" + sign(content));
        } else {
            String nonce = Long.toHexString(RANDOM.nextLong());
            long timestamp = UserData.now().atZone(ZoneId.systemDefault()).toEpochSecond();
            // With WeChat Pay, prepay_id is returned by WeChat's order call. This stub makes one
            // up from "wx" and the local order number and never calls WeChat.
            reply.addProperty("prepay_id", "wx" + orderNo);
            reply.addProperty("noncestr", nonce);
            reply.addProperty("timestamp", timestamp);
            // WeChat Pay signs the app's payment parameters, which also include appid and
            // partnerid, with the merchant's key. This is a keyless SHA-256 hex over four fields,
            // shaped like a WeChat request but not signed as WeChat requires.
            reply.addProperty("sign", sign("noncestr=" + nonce + "&package=Sign=WXPay&prepayid=wx" + orderNo + "&timestamp=" + timestamp));
        }
        return reply;
    }

    private static Object redeem(State state, Request r) {
        State.User user = r.user();
        String code = r.require("code", "请输入兑换码");
        JsonObject entry = null;
        for (JsonObject candidate : objects(state.seedList("redeem_codes"))) {
            if (code.equalsIgnoreCase(text(candidate, "code", ""))) {
                entry = candidate;
            }
        }
        JsonObject course = entry == null ? null : UserData.seedItem(state, "courses", integer(entry, "course_id", 0));
        if (course == null) {
            throw new ApiError(0, "兑换码不存在");
        }
        for (State.User other : state.usersByMobile.values()) {
            for (JsonObject record : objects(list(other, "redeem_records"))) {
                if (code.equalsIgnoreCase(text(record, "code", ""))) {
                    throw new ApiError(0, "兑换码已被使用");
                }
            }
        }
        course.addProperty("kind", "course");
        refuseOwned(user, course);
        if (entry.has("valid_days")) {
            course.add("valid_days", entry.get("valid_days"));
        }
        JsonObject held = grant(state, user, course, "redeem");
        JsonObject record = new JsonObject();
        record.addProperty("code", text(entry, "code", code));
        record.addProperty("course_id", integer(course, "id", 0));
        record.addProperty("course_name", name(course));
        record.addProperty("use_time", nowText());
        record.addProperty("lists_effective_time", text(held, "expire_date", ""));
        list(user, "redeem_records").add(record);
        JsonObject reply = new JsonObject();
        reply.addProperty("course_id", integer(course, "id", 0));
        reply.addProperty("setmeal", integer(course, "setmeal", 0));
        reply.addProperty("wechat", text(course, "wechat", ""));
        reply.addProperty("wechat_qrcode", text(course, "wechat_qrcode", ""));
        return new BackendServer.Reply("兑换成功", reply);
    }

    /** The course or mock named by mock_id (when sent) or course_id, with "kind" set. */
    private static JsonObject product(State state, Request r) {
        String kind = r.get("mock_id") != null ? "mock" : "course";
        JsonObject item = UserData.seedItem(state, kind + "s", r.getInt(kind + "_id", 0));
        if (item == null) {
            throw new ApiError(0, "mock".equals(kind) ? "模考不存在" : "课程不存在");
        }
        if (integer(item, "status", 1) != 1) {
            throw new ApiError(0, "mock".equals(kind) ? "模考已下架" : "课程已下架");
        }
        item.addProperty("kind", kind);
        return item;
    }

    private static boolean isMock(JsonObject item) {
        return "mock".equals(text(item, "kind", ""));
    }

    static String name(JsonObject item) {
        return text(item, "course_name", text(item, "title", ""));
    }

    /** The price in cents: a course's special_price, a mock's price. */
    private static long price(JsonObject item) {
        return UserData.cents(text(item, isMock(item) ? "price" : "special_price", text(item, "price", "0")), "价格错误");
    }

    /** free 1 marks an item that is bought; any other value is signed up for without payment. */
    private static boolean needsPayment(JsonObject item) {
        return integer(item, "free", 0) == 1 && price(item) > 0;
    }

    private static int validDays(JsonObject item) {
        return integer(item, "valid_days", 365);
    }

    private static void refuseOwned(State.User user, JsonObject item) {
        if (owns(user, text(item, "kind", ""), integer(item, "id", 0))) {
            throw new ApiError(0, isMock(item) ? "您已报名该模考" : "您已拥有该课程");
        }
    }

    private static boolean current(JsonObject held) {
        String expire = text(held, "expire_date", "");
        return expire.isEmpty() || !LocalDate.parse(expire).isBefore(today());
    }

    /** Gives the user the item until its validity ends, with a notice for a course. */
    private static JsonObject grant(State state, State.User user, JsonObject item, String source) {
        JsonObject held = new JsonObject();
        held.addProperty("kind", text(item, "kind", ""));
        held.addProperty("id", integer(item, "id", 0));
        held.addProperty("source", source);
        held.addProperty("start_time", nowText());
        held.addProperty("expire_date", today().plusDays(validDays(item)).toString());
        list(user, "owned").add(held);
        if (!isMock(item)) {
            UserData.notify(user, 4, "报名成功", "您已成功报名《" + name(item) + "》，快去学习吧", integer(item, "id", 0));
        }
        TaskEndpoints.missions(state, user);
        return held;
    }

    private static JsonObject newOrder(State state, State.User user, JsonObject item, long pay) {
        int id = 1;
        for (State.User other : state.usersByMobile.values()) {
            id = Math.max(id, nextId(list(other, "orders")));
        }
        JsonObject order = new JsonObject();
        order.addProperty("id", id);
        order.addProperty("order_no", UserData.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")) + id);
        order.addProperty("kind", text(item, "kind", ""));
        order.addProperty("item_id", integer(item, "id", 0));
        order.addProperty("course_name", name(item));
        order.addProperty("remark", text(item, "remark", ""));
        order.addProperty("min_thumb", text(item, "min_thumb", text(item, "thumb", text(item, "max_thumb", ""))));
        order.addProperty("types_id", integer(item, "types_id", 0));
        order.addProperty("setmeal", integer(item, "setmeal", 0));
        order.addProperty("price", money(price(item)));
        order.addProperty("pay_price", money(pay));
        order.addProperty("create_time", nowText());
        list(user, "orders").add(order);
        return order;
    }

    /**
     * A coupon applies to an order while unexpired, when the price reaches its threshold
     * (min_price) and exceeds its value; textbook coupons (type 2) only to courses.
     */
    private static boolean usable(JsonObject coupon, JsonObject item) {
        long price = price(item);
        return !expired(coupon) && (integer(coupon, "type", 1) == 1 || !isMock(item))
                && price >= integer(coupon, "min_price", 0) * 100L && price > integer(coupon, "favorable_price", 0) * 100L;
    }

    private static boolean expired(JsonObject coupon) {
        return LocalDate.parse(text(coupon, "use_end_time", "")).isBefore(today());
    }

    private static boolean hasTemplate(State.User user, JsonObject template) {
        return find(list(user, "coupons"), "template_id", integer(template, "id", 0)) != null;
    }

    private static int received(State state, JsonObject template) {
        int count = 0;
        for (State.User user : state.usersByMobile.values()) {
            count += hasTemplate(user, template) ? 1 : 0;
        }
        return count;
    }

    private static void giveCoupon(State.User user, JsonObject template) {
        JsonArray coupons = list(user, "coupons");
        JsonObject coupon = new JsonObject();
        coupon.addProperty("id", nextId(coupons));
        coupon.addProperty("template_id", integer(template, "id", 0));
        coupon.addProperty("type", integer(template, "type", 1));
        coupon.addProperty("name", text(template, "name", ""));
        coupon.addProperty("remark", text(template, "remark", ""));
        coupon.addProperty("favorable_price", integer(template, "favorable_price", 0));
        coupon.addProperty("min_price", integer(template, "min_price", 0));
        coupon.addProperty("use_start_time", today().toString());
        coupon.addProperty("use_end_time", today().plusDays(integer(template, "valid_days", 30)).toString());
        coupon.addProperty("order_id", 0);
        coupons.add(coupon);
    }

    private static boolean matches(JsonObject course, String key, int wanted) {
        return wanted <= 0 || !course.has(key) || integer(course, key, 0) == wanted;
    }

    private static String sign(String content) throws Exception {
        byte[] digest = MessageDigest.getInstance("SHA-256").digest(content.getBytes(StandardCharsets.UTF_8));
        StringBuilder hex = new StringBuilder();
        for (byte b : digest) {
            hex.append(String.format(Locale.ROOT, "%02X", b));
        }
        return hex.toString();
    }
}
