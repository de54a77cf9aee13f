/*
 * Read-only accessors an update descriptor implements: APK URL, APK length as a long, version,
 * update text and a forced flag.
 */
package com.velvanex.cloudclassroom.mvp.interfaces;

public interface IVersionUpdateData {
    public String getApkUrl();
    public long getApkLength();
    public String getVersion();
    public String getUpdateContent();
    public boolean isForced();
}
