/*
 * Serializable item type whose implementers expose an image path as a string.
 */
package com.velvanex.cloudclassroom.mvp.interfaces;

import java.io.Serializable;

public interface IGalleryData extends Serializable {
    public String getImagePath();
}
