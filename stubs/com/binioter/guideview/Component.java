/*
 * Stands for com.binioter.guideview.Component (GuideView library).
 * A small replacement written from the app's calls: a view shown beside the highlighted
 * target. getAnchor says on which side, getFitPosition how it lines up along that side, and
 * the offsets (in dp) move it.
 */
package com.binioter.guideview;

import android.view.LayoutInflater;
import android.view.View;

public interface Component {

    int ANCHOR_LEFT = 1;
    int ANCHOR_RIGHT = 2;
    int ANCHOR_TOP = 3;
    int ANCHOR_BOTTOM = 4;
    int ANCHOR_OVER = 5;

    int FIT_CENTER = 16;
    int FIT_START = 32;
    int FIT_END = 48;

    View getView(LayoutInflater inflater);

    int getAnchor();

    int getFitPosition();

    int getXOffset();

    int getYOffset();
}
