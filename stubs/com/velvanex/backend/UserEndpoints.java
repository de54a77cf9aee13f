package com.velvanex.backend;

import com.google.gson.JsonObject;
import com.velvanex.backend.BackendServer.ApiError;
import com.velvanex.backend.BackendServer.Request;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Sign-in and account endpoints: SMS codes, the logins, registration and the login password. */
final class UserEndpoints {
    /** The carrier stand-in's token: "onekey:" and the SIM's line number. */
    private static final Pattern ONE_KEY_TOKEN = Pattern.compile("onekey:(?:\\+86)?(1\\d{10})");

    private UserEndpoints() {
    }

    static void register(BackendServer server) {
        State state = server.state();
        // type 1 registers (the phone must be new), 2 verifies for a new password (it must be known),
        // 3 logs in; other types (the wallet's) only need a phone.
        server.route("POST", "/api/sms/send", r -> {
            String mobile = mobile(r);
            int type = r.getInt("type", 0);
            if (type == 1 && state.usersByMobile.containsKey(mobile)) {
                throw new ApiError(0, "该手机号已注册");
            }
            if (type == 2 && !state.usersByMobile.containsKey(mobile)) {
                throw new ApiError(0, "该手机号未注册");
            }
            state.sendCode(mobile);
            return new BackendServer.Reply("验证码已发送", null);
        });
        server.route("POST", "/api/user/verifySmsCode", r -> {
            String mobile = mobile(r);
            if (!state.useCode(mobile, r.require("code", "请输入验证码"))) {
                throw new ApiError(0, "验证码错误");
            }
            state.verifiedMobiles.add(mobile);
            return null;
        });
        // Code login: a new mobile is registered on its first login.
        server.route("POST", "/api/user/login", r -> {
            if (r.get("login_way") != null) {
                // One-key login: the carrier stand-in's token names the phone's own number.
                Matcher token = ONE_KEY_TOKEN.matcher(String.valueOf(r.get("access_token")));
                if (!token.matches()) {
                    throw new ApiError(0, "一键登录失败，请使用验证码登录");
                }
                return loginOrRegister(state, token.group(1));
            }
            String mobile = mobile(r);
            if (!state.useCode(mobile, r.require("code", "请输入验证码"))) {
                throw new ApiError(0, "验证码错误");
            }
            return loginOrRegister(state, mobile);
        });
        server.route("POST", "/api/user/loginPwd", r -> {
            State.User user = state.usersByMobile.get(mobile(r));
            String password = r.require("password", "请输入密码");
            if (user == null || user.password == null || !user.password.equals(password)) {
                throw new ApiError(0, "账号或密码错误");
            }
            return login(state, user);
        });
        server.route("POST", "/api/user/register", r -> {
            String mobile = mobile(r);
            if (state.usersByMobile.containsKey(mobile)) {
                throw new ApiError(0, "该手机号已注册");
            }
            String password = password(r);
            if (!state.useCode(mobile, r.require("code", "请输入验证码"))) {
                throw new ApiError(0, "验证码错误");
            }
            state.createUser(mobile, password);
            return new BackendServer.Reply("注册成功", null);
        });
        server.route("POST", "/api/user/setLoginPwd", r -> {
            String mobile = mobile(r);
            State.User user = state.usersByMobile.get(mobile);
            if (user == null) {
                throw new ApiError(0, "该手机号未注册");
            }
            // A new password needs the mobile's code checked by verifySmsCode first.
            if (!state.verifiedMobiles.remove(mobile)) {
                throw new ApiError(0, "请先验证手机号");
            }
            user.password = password(r);
            state.revokeTokens(user);
            return new BackendServer.Reply("密码设置成功", null);
        });
    }

    private static String mobile(Request r) {
        String mobile = r.require("mobile", "请输入手机号");
        if (!mobile.matches("1\\d{10}")) {
            throw new ApiError(0, "手机号格式不正确");
        }
        return mobile;
    }

    private static String password(Request r) {
        String password = r.require("new_pwd", "请输入密码");
        if (!password.equals(r.get("next_pwd"))) {
            throw new ApiError(0, "两次输入的密码不一致");
        }
        if (password.length() < 6) {
            throw new ApiError(0, "密码至少6位");
        }
        return password;
    }

    /** Signs the mobile's user in, registering a new mobile on its first login. */
    private static JsonObject loginOrRegister(State state, String mobile) {
        State.User user = state.usersByMobile.get(mobile);
        return login(state, user == null ? state.createUser(mobile, null) : user);
    }

    private static JsonObject login(State state, State.User user) {
        JsonObject bean = new JsonObject();
        bean.addProperty("id", user.id);
        bean.addProperty("token", state.issueToken(user));
        bean.addProperty("mobile", user.mobile);
        bean.addProperty("nickname", user.nickname);
        bean.addProperty("avatar", user.avatar);
        bean.addProperty("college", user.college);
        bean.addProperty("major", user.major);
        return bean;
    }
}
