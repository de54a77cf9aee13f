package com.velvanex.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The backend replacement's in-memory state: users, SMS codes, tokens, and the seed catalogue read
 * from seed.json beside this class. Callers hold the state's lock (BackendServer does).
 */
public class State {

    /** A registered user; the fields are the ones the app's beans read. */
    public static class User {
        public int id;
        public String mobile;
        public String password;
        public String nickname;
        public String avatar = "";
        public String college = "";
        public String major = "";
        /** Anything an area keeps per user (exam profile, wallet, ...), by the area's own keys. */
        public final JsonObject extra = new JsonObject();
    }

    public final JsonObject seed;
    public final Map<String, User> usersByMobile = new HashMap<>();
    final Map<String, User> usersByToken = new HashMap<>();
    /** The last code sent to each mobile: what sms/send issued, until it is used. */
    final Map<String, String> smsCodes = new HashMap<>();
    /** Mobiles whose code verifySmsCode accepted, until a new password is set. */
    final java.util.Set<String> verifiedMobiles = new java.util.HashSet<>();
    /** Every code sent, in order, as the SMS gateway's outbox (mobile, code). */
    public final List<String[]> smsOutbox = new ArrayList<>();
    private final SecureRandom random = new SecureRandom();
    private int nextUserId = 1000;

    public State(JsonObject seed) {
        this.seed = seed;
    }

    /** A state over the seed catalogue in seed.json. */
    public static State seeded() {
        try (InputStream in = State.class.getResourceAsStream("seed.json")) {
            return new State(JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject());
        } catch (Exception e) {
            throw new IllegalStateException("seed.json missing from the class path", e);
        }
    }

    /** A copy of a seed list, so that callers can change what they answer. */
    public JsonArray seedList(String name) {
        JsonElement list = seed.get(name);
        return list == null ? new JsonArray() : list.getAsJsonArray().deepCopy();
    }

    public User userByToken(String token) {
        return token == null ? null : usersByToken.get(token);
    }

    public User createUser(String mobile, String password) {
        User user = new User();
        user.id = nextUserId++;
        user.mobile = mobile;
        user.password = password;
        user.nickname = "学员" + mobile.substring(mobile.length() - 4);
        usersByMobile.put(mobile, user);
        return user;
    }

    public String issueToken(User user) {
        String token = Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
        usersByToken.put(token, user);
        return token;
    }

    public void revokeTokens(User user) {
        usersByToken.values().removeIf(u -> u == user);
    }

    public String sendCode(String mobile) {
        String code = String.valueOf(100000 + random.nextInt(900000));
        smsCodes.put(mobile, code);
        smsOutbox.add(new String[]{mobile, code});
        System.out.println("[sms] code " + code + " to " + mobile);
        return code;
    }

    /** The code last sent to a mobile, as the phone that receives it would read it. */
    public String lastCode(String mobile) {
        for (int i = smsOutbox.size() - 1; i >= 0; i--) {
            if (smsOutbox.get(i)[0].equals(mobile)) {
                return smsOutbox.get(i)[1];
            }
        }
        return null;
    }

    /** True when the code is the one last sent to the mobile; a matched code is used up. */
    public boolean useCode(String mobile, String code) {
        if (code == null || !code.equals(smsCodes.get(mobile))) {
            return false;
        }
        smsCodes.remove(mobile);
        return true;
    }

}
