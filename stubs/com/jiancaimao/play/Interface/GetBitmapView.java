/*
 * Plain stand-in for the maker's video player module (com.jiancaimao.play), which no registry
 * serves: the callback that receives a still of the player.
 */
package com.jiancaimao.play.Interface;

import android.graphics.Bitmap;

public interface GetBitmapView {
    void getBitMapView(Bitmap bitmap);
}
