package com.velvanex.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.velvanex.backend.BackendServer.ApiError;
import com.velvanex.backend.BackendServer.Request;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.velvanex.backend.UserData.inMonth;
import static com.velvanex.backend.UserData.integer;
import static com.velvanex.backend.UserData.list;
import static com.velvanex.backend.UserData.money;
import static com.velvanex.backend.UserData.nowText;
import static com.velvanex.backend.UserData.object;
import static com.velvanex.backend.UserData.objects;
import static com.velvanex.backend.UserData.text;

/**
 * The wallet (balance, payment password, bank card, withdrawals, bills) and invitations (poster
 * with the user's invite code, invitees in two levels, commissions on their paid orders, which are
 * the wallet's income). User keys: "wallet", "withdrawals", "bills", "profits", "inviter_id",
 * "invited_at". Seed keys (seed.json): "banks", "invite_rule".
 */
public final class WalletEndpoints {
    /** Withdrawals below this many yuan are refused, as the withdraw screen says. */
    private static final long MIN_WITHDRAW_CENTS = 100_00;

    private WalletEndpoints() {
    }

    static void register(BackendServer server) {
        State state = server.state();
        server.route("GET", "/api/wallet/getBalances", r -> {
            State.User user = r.user();
            JsonObject wallet = object(user, "wallet");
            JsonObject reply = new JsonObject();
            reply.addProperty("is_wallet_pwd", wallet.has("password") ? 1 : 0);
            reply.addProperty("is_bank_card", wallet.has("card") ? 1 : 0);
            reply.addProperty("balance", money(UserData.walletBalance(user)));
            return reply;
        });
        // Identity check by the account's mobile before the payment password is set or reset.
        server.route("POST", "/api/wallet/verifySmsCode", r -> {
            State.User user = r.user();
            if (!user.mobile.equals(r.require("mobile", "请输入手机号"))) {
                throw new ApiError(0, "请使用账号绑定的手机号");
            }
            if (!state.useCode(user.mobile, r.require("code", "请输入验证码"))) {
                throw new ApiError(0, "验证码错误");
            }
            object(user, "wallet").addProperty("verified", true);
            return null;
        });
        server.route("POST", "/api/wallet/verifyOldPwd", r -> {
            State.User user = r.user();
            JsonObject wallet = object(user, "wallet");
            if (!wallet.has("password")) {
                throw new ApiError(0, "请先设置支付密码");
            }
            if (!wallet.get("password").getAsString().equals(password(r.require("old_pwd", "请输入支付密码")))) {
                throw new ApiError(0, "支付密码错误");
            }
            wallet.addProperty("verified", true);
            return new BackendServer.Reply("验证成功", null);
        });
        server.route("POST", "/api/wallet/setPassword", r -> {
            JsonObject wallet = object(r.user(), "wallet");
            String password = password(r.require("new_pwd", "请输入支付密码"));
            if (!password.equals(password(r.require("next_pwd", "请再次输入支付密码")))) {
                throw new ApiError(0, "两次输入的密码不一致");
            }
            useVerification(wallet);
            wallet.addProperty("password", password);
            return new BackendServer.Reply("支付密码设置成功", null);
        });
        server.route("GET", "/api/wallet/getBankList", r -> {
            r.user();
            return state.seedList("banks");
        });
        server.route("POST", "/api/wallet/bankCard", r -> {
            State.User user = r.user();
            JsonObject wallet = object(user, "wallet");
            if (wallet.has("card")) {
                throw new ApiError(0, "您已绑定银行卡，请先解绑");
            }
            JsonObject bank = UserData.seedItem(state, "banks", r.getInt("bank_id", 0));
            if (bank == null) {
                throw new ApiError(0, "请选择开户银行");
            }
            String account = r.require("account", "请输入银行卡号").replace(" ", "");
            if (!account.matches("\\d{12,19}")) {
                throw new ApiError(0, "银行卡号格式不正确");
            }
            String accountName = r.require("account_name", "请输入持卡人姓名");
            if (!r.require("id_card", "请输入身份证号").matches("\\d{17}[\\dXx]")) {
                throw new ApiError(0, "身份证号格式不正确");
            }
            String mobile = r.require("mobile", "请输入手机号");
            if (!state.useCode(mobile, r.require("code", "请输入验证码"))) {
                throw new ApiError(0, "验证码错误");
            }
            JsonObject card = new JsonObject();
            card.addProperty("id", integer(wallet, "next_card_id", 1));
            card.addProperty("code", text(bank, "code", ""));
            card.addProperty("bank_name", text(bank, "name", ""));
            card.addProperty("account", account);
            card.addProperty("account_name", accountName);
            wallet.addProperty("next_card_id", integer(card, "id", 0) + 1);
            wallet.add("card", card);
            return new BackendServer.Reply("银行卡绑定成功", null);
        });
        server.route("GET", "/api/wallet/myBankCard", r -> object(r.user(), "wallet").get("card"));
        server.route("POST", "/api/wallet/unbindCard", r -> {
            card(object(r.user(), "wallet"), r.getInt("account_id", 0));
            object(r.user(), "wallet").remove("card");
            return new BackendServer.Reply("银行卡已解绑", null);
        });
        server.route("POST", "/api/wallet/withdraw", r -> withdraw(r));
        server.route("GET", "/api/wallet/withdrawProgress", r -> {
            JsonObject withdrawal = null;
            for (JsonObject candidate : objects(list(r.user(), "withdrawals"))) {
                if (candidate.get("cash_no").getAsString().equals(r.require("cash_no", "缺少提现单号"))) {
                    withdrawal = candidate;
                }
            }
            if (withdrawal == null) {
                throw new ApiError(0, "提现记录不存在");
            }
            return withdrawal;
        });
        server.route("GET", "/api/wallet/withdrawRecode", r -> {
            List<JsonObject> inMonth = new ArrayList<>();
            long total = 0;
            for (JsonObject withdrawal : objects(list(r.user(), "withdrawals"))) {
                if (inMonth(text(withdrawal, "create_time", ""), r.get("month"))) {
                    inMonth.add(withdrawal);
                    total += withdrawal.get("cents").getAsLong();
                }
            }
            JsonObject reply = new JsonObject();
            reply.addProperty("total_money", money(total));
            reply.add("list", UserData.page(inMonth, r));
            return reply;
        });
        // change_type 0 lists every bill, 1 the income, 2 the spending; the sums cover the month.
        server.route("GET", "/api/wallet/balanceHistory", r -> {
            int changeType = r.getInt("change_type", 0);
            List<JsonObject> bills = new ArrayList<>();
            long increase = 0;
            long reduce = 0;
            for (JsonObject bill : objects(list(r.user(), "bills"))) {
                if (inMonth(text(bill, "create_time", ""), r.get("month"))) {
                    long cents = bill.get("cents").getAsLong();
                    increase += Math.max(cents, 0);
                    reduce -= Math.min(cents, 0);
                    if (changeType == 0 || integer(bill, "change_type", 0) == changeType) {
                        bills.add(bill);
                    }
                }
            }
            JsonObject reply = new JsonObject();
            reply.addProperty("increase", increase / 100);
            reply.addProperty("reduce", reduce / 100);
            reply.add("list", UserData.page(bills, r));
            return reply;
        });
        server.route("GET", "/api/Share/getPoster", r -> {
            State.User user = r.user();
            JsonObject rule = rule(state);
            JsonObject reply = new JsonObject();
            reply.addProperty("username", user.nickname);
            reply.addProperty("greet", text(rule, "greet", ""));
            reply.add("poster", rule.has("posters") ? rule.get("posters") : new JsonArray());
            reply.addProperty("qrcode_url", text(rule, "register_url", "") + "?invite_code=" + inviteCode(user));
            return reply;
        });
        server.route("GET", "/api/wallet/getMyTotalProfit", r -> {
            State.User user = r.user();
            long total = 0;
            for (JsonObject profit : objects(list(user, "profits"))) {
                total += profit.get("cents").getAsLong();
            }
            JsonObject reply = new JsonObject();
            reply.addProperty("total_profit", money(total));
            reply.addProperty("total_count", invitees(state, user, 1).size() + invitees(state, user, 2).size());
            return reply;
        });
        server.route("GET", "/api/share/getInviteList", r -> inviteList(state, r));
    }

    /** The user's invite code, shown in the poster's QR code link. */
    public static String inviteCode(State.User user) {
        return "WK" + Integer.toString(user.id, 36).toUpperCase();
    }

    /**
     * Records that the invitee registered through the invite link carrying inviteCode (the
     * registration page it opens is outside the app). Refused for an unknown code, one's own code
     * and a user already invited.
     */
    public static void bindInviter(State state, State.User invitee, String inviteCode) {
        synchronized (state) {
            State.User inviter = null;
            for (State.User user : state.usersByMobile.values()) {
                inviter = inviteCode(user).equalsIgnoreCase(inviteCode) ? user : inviter;
            }
            if (inviter == null || inviter == invitee) {
                throw new ApiError(0, "邀请码无效");
            }
            if (invitee.extra.has("inviter_id")) {
                throw new ApiError(0, "已绑定邀请人");
            }
            invitee.extra.addProperty("inviter_id", inviter.id);
            invitee.extra.addProperty("invited_at", nowText());
            TaskEndpoints.missions(state, inviter);
        }
    }

    /**
     * Pays the commissions on a paid order: the buyer's inviter gets invite_rule.level1_percent of
     * the paid price, that inviter's own inviter level2_percent, into their wallets.
     */
    static void payCommission(State state, State.User buyer, JsonObject order) {
        long paid = UserData.cents(text(order, "pay_price", "0"), "价格错误");
        State.User inviter = inviter(state, buyer);
        for (int level = 1; level <= 2 && inviter != null && paid > 0; level++) {
            long cents = paid * integer(rule(state), "level" + level + "_percent", 0) / 100;
            if (cents > 0) {
                JsonObject profit = new JsonObject();
                profit.addProperty("user_id", buyer.id);
                profit.addProperty("level", level);
                profit.addProperty("order_id", integer(order, "id", 0));
                profit.addProperty("pay_cents", paid);
                profit.addProperty("cents", cents);
                profit.addProperty("create_time", nowText());
                list(inviter, "profits").add(profit);
                UserData.addBalance(inviter, cents, 2, "邀请收益-" + buyer.nickname);
            }
            inviter = inviter(state, inviter);
        }
    }

    private static Object withdraw(Request r) {
        State.User user = r.user();
        JsonObject wallet = object(user, "wallet");
        JsonObject card = card(wallet, r.getInt("account_id", 0));
        long cents = UserData.cents(r.require("money", "请输入提现金额"), "提现金额格式不正确");
        if (cents < MIN_WITHDRAW_CENTS) {
            throw new ApiError(0, "提现金额不能低于100元");
        }
        if (cents > UserData.walletBalance(user)) {
            throw new ApiError(0, "提取金额大于可用余额");
        }
        useVerification(wallet);
        String account = text(card, "account", "");
        String title = "提现到" + text(card, "bank_name", "") + "(" + account.substring(account.length() - 4) + ")";
        UserData.addBalance(user, -cents, 3, title);
        JsonArray withdrawals = list(user, "withdrawals");
        String now = nowText();
        // Status 2 is under review; the steps: 1 done, 0 not reached yet.
        JsonObject withdrawal = new JsonObject();
        withdrawal.addProperty("cash_no", "TX" + now.replaceAll("\\D", "") + user.id + (withdrawals.size() + 1));
        withdrawal.addProperty("create_time", now);
        withdrawal.addProperty("title", title);
        withdrawal.addProperty("money", money(cents));
        withdrawal.addProperty("cents", cents);
        withdrawal.addProperty("status", 2);
        JsonArray progress = new JsonArray();
        String[][] steps = {{"提交申请", "提现申请已提交"}, {"审核中", "预计1-3个工作日内审核完成"}, {"到账", "审核通过后到账"}};
        for (int step = 0; step < steps.length; step++) {
            JsonObject shown = new JsonObject();
            shown.addProperty("step", step + 1);
            shown.addProperty("status_title", steps[step][0]);
            shown.addProperty("status_title_tip", steps[step][1]);
            shown.addProperty("status", step == 0 ? 1 : 0);
            shown.addProperty("update_time", step == 0 ? now : "");
            progress.add(shown);
        }
        withdrawal.add("progress", progress);
        withdrawals.add(withdrawal);
        return withdrawal;
    }

    /**
     * Invitees of the given level in the month. screen_type 1 lists their registrations, 2 their
     * paid orders (with the commissions they brought), one row per invitee; second-level rows
     * come in the child_list of their first-level inviter's row.
     */
    private static Object inviteList(State state, Request r) {
        State.User user = r.user();
        int level = r.getInt("child_level", 1);
        Map<Integer, JsonObject> rows = new LinkedHashMap<>();
        for (State.User invitee : invitees(state, user, level)) {
            if (r.getInt("screen_type", 1) == 1 && inMonth(text(invitee.extra, "invited_at", ""), r.get("month"))) {
                rows.put(invitee.id, row(invitee, text(invitee.extra, "invited_at", "")));
            }
        }
        for (JsonObject profit : objects(list(user, "profits"))) {
            if (r.getInt("screen_type", 1) == 2) {
                if (integer(profit, "level", 0) != level || !inMonth(text(profit, "create_time", ""), r.get("month"))) {
                    continue;
                }
                rows.computeIfAbsent(integer(profit, "user_id", 0), id -> row(userById(state, id), text(profit, "create_time", "")));
            }
            JsonObject row = rows.get(integer(profit, "user_id", 0));
            if (row != null) {
                row.addProperty("pay_cents", row.get("pay_cents").getAsLong() + profit.get("pay_cents").getAsLong());
                row.addProperty("profit_cents", row.get("profit_cents").getAsLong() + profit.get("cents").getAsLong());
            }
        }
        long total = 0;
        for (JsonObject row : rows.values()) {
            total += moneyFields(row);
        }
        // A second-level invitee is listed under the first-level invitee who invited them.
        Map<Integer, JsonObject> shown = rows;
        if (level == 2) {
            shown = new LinkedHashMap<>();
            for (Map.Entry<Integer, JsonObject> entry : rows.entrySet()) {
                State.User parent = inviter(state, userById(state, entry.getKey()));
                JsonObject group = shown.computeIfAbsent(parent.id, id -> row(parent, text(parent.extra, "invited_at", "")));
                if (!group.has("child_list")) {
                    group.add("child_list", new JsonArray());
                }
                group.getAsJsonArray("child_list").add(entry.getValue());
                group.addProperty("pay_cents", group.get("pay_cents").getAsLong() + entry.getValue().get("pay_cents").getAsLong());
                group.addProperty("profit_cents", group.get("profit_cents").getAsLong() + entry.getValue().get("profit_cents").getAsLong());
            }
            shown.values().forEach(WalletEndpoints::moneyFields);
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("total_count", rows.size());
        reply.addProperty("total_profit", money(total));
        reply.add("list", UserData.page(new ArrayList<>(shown.values()), r));
        return reply;
    }

    /** Adds the row's amounts as yuan text and answers its commission in cents. */
    private static long moneyFields(JsonObject row) {
        row.addProperty("pay_money", money(row.get("pay_cents").getAsLong()));
        row.addProperty("profit_money", money(row.get("profit_cents").getAsLong()));
        return row.get("profit_cents").getAsLong();
    }

    private static JsonObject row(State.User invitee, String time) {
        JsonObject row = new JsonObject();
        row.addProperty("username", invitee.nickname);
        row.addProperty("create_time", time);
        row.addProperty("pay_cents", 0L);
        row.addProperty("profit_cents", 0L);
        return row;
    }

    /** Level 1: the users the user invited; level 2: the users they invited. */
    private static List<State.User> invitees(State state, State.User user, int level) {
        List<State.User> result = new ArrayList<>();
        for (State.User other : state.usersByMobile.values()) {
            State.User inviter = inviter(state, other);
            if (inviter != null && (level == 1 ? inviter == user : inviter(state, inviter) == user)) {
                result.add(other);
            }
        }
        result.sort((a, b) -> text(a.extra, "invited_at", "").compareTo(text(b.extra, "invited_at", "")));
        return result;
    }

    private static State.User inviter(State state, State.User user) {
        return user.extra.has("inviter_id") ? userById(state, user.extra.get("inviter_id").getAsInt()) : null;
    }

    private static State.User userById(State state, int id) {
        for (State.User user : state.usersByMobile.values()) {
            if (user.id == id) {
                return user;
            }
        }
        return null;
    }

    private static JsonObject rule(State state) {
        return state.seed.has("invite_rule") ? state.seed.getAsJsonObject("invite_rule") : new JsonObject();
    }

    private static JsonObject card(JsonObject wallet, int accountId) {
        if (!wallet.has("card") || integer(wallet.getAsJsonObject("card"), "id", 0) != accountId) {
            throw new ApiError(0, "银行卡不存在");
        }
        return wallet.getAsJsonObject("card");
    }

    /** A 6-digit payment password, kept as typed, so "012345" keeps its leading zero. */
    private static String password(String raw) {
        if (!raw.matches("\\d{6}")) {
            throw new ApiError(0, "支付密码为6位数字");
        }
        return raw;
    }

    /** Uses up the identity check (SMS code or current password) that a password change or withdrawal needs. */
    private static void useVerification(JsonObject wallet) {
        if (!UserData.flag(wallet, "verified")) {
            throw new ApiError(0, "请先验证身份");
        }
        wallet.addProperty("verified", false);
    }
}
