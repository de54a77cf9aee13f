/*
 * Holds one entry's content, source and image strings; with no setters or constructor, only
 * reflective deserialization can fill these fields.
 */
package com.velvanex.cloudclassroom.mvp.modle.polymers;

import java.io.Serializable;

public class PolymersListBean implements Serializable {
    private String content;
    private String source;
    private String image;

    public String getContent() {
        return content;
    }

    public String getSource() {
        return source;
    }

    public String getImage() {
        return image;
    }
}
