/*
 * Gson fills the update fields: apk_url, apk_length, update_content and is_forced map through
 * @SerializedName, while version keeps its own name. The class declares IVersionUpdateData, and no
 * field has a setter.
 */
package com.velvanex.cloudclassroom.mvp.modle.ohter;

import com.google.gson.annotations.SerializedName;
import com.velvanex.cloudclassroom.mvp.interfaces.IVersionUpdateData;

import java.io.Serializable;

/**
 * The newest version of the app, as the version dialogs show it.
 */
public class UpAppBean implements Serializable, IVersionUpdateData {
    @SerializedName("apk_url")
    private String apkUrl;
    /**
     * apkLength is a long, so sizes beyond the int limit of about 2.1 billion still fit.
     */
    @SerializedName("apk_length")
    private long apkLength;
    private String version;
    @SerializedName("update_content")
    private String updateContent;
    /**
     * If is_forced is absent, forced stays false.
     */
    @SerializedName("is_forced")
    private boolean forced;

    public String getApkUrl() {
        return apkUrl;
    }

    public long getApkLength() {
        return apkLength;
    }

    public String getVersion() {
        return version;
    }

    public String getUpdateContent() {
        return updateContent;
    }

    public boolean isForced() {
        return forced;
    }
}
