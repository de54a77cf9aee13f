/*
 * Holds the HTTPS address of the server, without a trailing slash.
 */
package com.velvanex.cloudclassroom.api;

public interface Ulrs {
    /**
     * 正式接口域名
     */
    String SERVER = "https://api.edu-platform.example";

}
