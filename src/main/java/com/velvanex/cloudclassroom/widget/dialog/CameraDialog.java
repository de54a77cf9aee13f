package com.velvanex.cloudclassroom.widget.dialog;

import android.app.Activity;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.velvanex.cloudclassroom.R;

/**
 * Asks whether a new picture comes from the camera (position 1) or the album (position 2). It is
 * WithdrawDialog's bottom sheet of two choices and cancel with the choices renamed;
 * CameraDialog.OnclickItem is the inherited listener type.
 */
public class CameraDialog extends WithdrawDialog {

    public CameraDialog(@NonNull Activity activity) {
        super(activity);
        ((TextView) findViewById(R.id.tv_camera)).setText("拍照");
        ((TextView) findViewById(R.id.tv_camera_photo)).setText("从相册选择");
    }

    /**
     * Drops the listener, so a dialog kept past its screen holds no reference to it.
     */
    public void destroyView() {
        onclickItem = null;
    }
}
