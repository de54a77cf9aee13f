package com.velvanex.cloudclassroom.utils;

import com.velvanex.cloudclassroom.app.App;
import com.velvanex.cloudclassroom.mvp.modle.event.OutLoginEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * The signed-in user's local data.
 */
public class UsersDataUtils {

    /**
     * Forgets the signed-in user as the settings screen's log-out does: the token, the cached major
     * and college; then tells the screens through OutLoginEvent.
     */
    public static void logOut() {
        App app = App.getInstance();
        SpUtils.clearToken(app);
        ACache.get(app).put("ENTER", "");
        ACache.get(app).put("SCHOOLDATANAME", "");
        EventBus.getDefault().post(new OutLoginEvent());
    }
}
