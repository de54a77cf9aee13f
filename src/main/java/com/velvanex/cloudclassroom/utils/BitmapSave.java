/*
 * Writes a bitmap as a full-quality JPEG under the given name into the shared Pictures collection,
 * taking one of two write paths by Android version. An IOException on either path is only logged,
 * so the caller learns nothing of the outcome.
 */
package com.velvanex.cloudclassroom.utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Saves a bitmap as a JPEG into the phone's picture gallery.
 */
public class BitmapSave {

    /**
     * From Android 10 on the image goes through MediaStore into Pictures; before that it is written
     * into the public Pictures folder and handed to the media scanner. A null bitmap saves nothing.
     */
    public static void saveBitmap(Bitmap bitmap, String fileName, Context context) {
        if (bitmap == null) {
            return;
        }
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName);
                values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
                values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
                ContentResolver resolver = context.getContentResolver();
                // The gallery row is inserted before any bytes are written; a null Uri means no
                // row was made, so nothing is written.
                Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                if (uri == null) {
                    return;
                }
                // try-with-resources closes the stream on both success and exception.
                try (OutputStream out = resolver.openOutputStream(uri)) {
                    if (out != null) {
                        // Quality 100 is the highest JPEG setting. fileName is stored as given,
                        // with no extension added.
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                    }
                }
            } else {
                File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
                // Stops when the Pictures folder is missing and cannot be created.
                if (!dir.exists() && !dir.mkdirs()) {
                    return;
                }
                File file = new File(dir, fileName);
                try (OutputStream out = new FileOutputStream(file)) {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                }
                // The scan runs after the stream has been closed, so the gallery indexes the
                // finished file. The null callback means no scan result is awaited.
                MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, new String[]{"image/jpeg"}, null);
            }
        } catch (IOException e) {
            // Only IOException is caught here; other exceptions reach the caller.
            LogUtil.i("saveBitmap failed: " + e.getMessage());
        }
    }
}
