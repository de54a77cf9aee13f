/*
 * Plain stand-in for the Polyv live cloud-class room (com.easefun.polyv.livecloudclass), a
 * source module of the vendor's demo that no registry serves. The room is a plain screen that
 * shows the channel and the viewer; no live stream is reached.
 */
package com.easefun.polyv.livecloudclass.scenes;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.easefun.polyv.livescenes.config.PolyvLiveChannelType;

public class PLVLCCloudClassActivity extends Activity {
    private static final String EXTRA_CHANNEL_ID = "channelId";
    private static final String EXTRA_VIEWER_NAME = "viewerName";
    private static final String EXTRA_AUDITION = "audition";

    /**
     * Only the channel id, viewer name and audition flag go into the intent; the channel type,
     * viewer id, avatar and watch start are ignored in this stub, unlike Polyv's room, which
     * passes the viewer's id and avatar on to the live room.
     */
    public static void launchLive(Activity activity, String channelId, PolyvLiveChannelType channelType,
                                  String viewerId, String viewerName, String viewerAvatar,
                                  long watchStart, boolean audition) {
        Intent intent = new Intent(activity, PLVLCCloudClassActivity.class);
        intent.putExtra(EXTRA_CHANNEL_ID, channelId);
        intent.putExtra(EXTRA_VIEWER_NAME, viewerName);
        intent.putExtra(EXTRA_AUDITION, audition);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        addLine(layout, "直播频道：" + intent.getStringExtra(EXTRA_CHANNEL_ID));
        addLine(layout, "观众：" + intent.getStringExtra(EXTRA_VIEWER_NAME));
        if (intent.getBooleanExtra(EXTRA_AUDITION, false)) {
            addLine(layout, "试听");
        }
        addLine(layout, "无法连接直播服务");
        setContentView(layout);
    }

    private void addLine(LinearLayout layout, String text) {
        TextView line = new TextView(this);
        line.setText(text);
        line.setGravity(Gravity.CENTER);
        layout.addView(line);
    }
}
