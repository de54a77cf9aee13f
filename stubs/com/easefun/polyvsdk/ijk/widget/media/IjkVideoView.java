/*
 * Plain stand-in for Polyv's ijkplayer video view (com.easefun.polyvsdk.ijk), which comes with the
 * ijkplayer native libraries that no registry serves. Only what the served Polyv VOD classes call
 * here is given: the log file the downloader writes (on a failure or a deletion) asks the view for
 * the messages of its native player, and there is none.
 */
package com.easefun.polyvsdk.ijk.widget.media;

import java.util.ArrayList;
import java.util.List;

public class IjkVideoView {

    private IjkVideoView() {
    }

    /** The native player's messages: none, as no native player runs here. */
    public static List<String> getNativeInvokeMessages() {
        return new ArrayList<>();
    }
}
