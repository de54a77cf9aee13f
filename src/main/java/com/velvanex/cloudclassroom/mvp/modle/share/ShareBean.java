/*
 * Holds a username, a greeting, a list of poster strings and qrcode_url. The snake_case field name
 * of qrcode_url matches its key without @SerializedName.
 */
package com.velvanex.cloudclassroom.mvp.modle.share;

import java.io.Serializable;
import java.util.List;

public class ShareBean implements Serializable {
    private String username;
    private String greet;
    private List<String> poster;
    private String qrcode_url;

    public String getUsername() {
        return username;
    }

    public String getGreet() {
        return greet;
    }

    public List<String> getPoster() {
        return poster;
    }

    public String getQrcode_url() {
        return qrcode_url;
    }
}
