/*
 * Plain stand-in for the maker's video player module (com.jiancaimao.play), which no registry
 * serves: the network check of the download screen, read from the system when asked.
 */
package com.jiancaimao.play.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class PolyvNetworkDetection {
    private final ConnectivityManager connectivityManager;

    public PolyvNetworkDetection(Context context) {
        connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    /**
     * @return whether the active network is mobile data
     */
    public boolean isMobileType() {
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.getType() == ConnectivityManager.TYPE_MOBILE;
    }

    /**
     * @return whether mobile data was allowed through this check; nothing here allows it, so the
     * app asks its user (or reads its own setting)
     */
    public boolean isAllowMobile() {
        return false;
    }

    /**
     * Nothing is registered, so nothing is released.
     */
    public void destroy() {
    }
}
