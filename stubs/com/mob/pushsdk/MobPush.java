/*
 * Plain stand-in for MobPush (com.mob.pushsdk), which no registry serves. No push service is
 * reached: the device's registration id is made here once per process, and the tags are kept
 * in memory.
 */
package com.mob.pushsdk;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.UUID;

public class MobPush {
    private static String registrationId;
    private static final Set<String> tags = new LinkedHashSet<>();

    public static void getRegistrationId(MobPushCallback<String> callback) {
        synchronized (MobPush.class) {
            if (registrationId == null) {
                registrationId = UUID.randomUUID().toString().replace("-", "");
            }
        }
        callback.onCallback(registrationId);
    }

    public static synchronized void addTags(String[] newTags) {
        tags.addAll(Arrays.asList(newTags));
    }

    public static synchronized void cleanTags() {
        tags.clear();
    }
}
