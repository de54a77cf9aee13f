/*
 * Presenter for the note-writing screen. getPathUrl saves a screenshot Bitmap as a JPEG file and
 * returns its path, and submitNote sends the note as a multipart form whose image part is read
 * from that path. The two are used in that order, because submitNote opens a File from the path it
 * is given. Text fields become plain form parts and the image becomes an image/jpeg file part; all
 * of them go to CourseDetailsModule.submitNote through addSubscription.
 */
package com.velvanex.cloudclassroom.mvp.presenter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Build;

import com.easefun.polyvsdk.sub.auxilliary.SDCardUtil;
import com.hjq.toast.ToastUtils;
import com.velvanex.cloudclassroom.R;
import com.velvanex.cloudclassroom.mvp.interfaces.WriteNotesView;
import com.velvanex.cloudclassroom.mvp.module.CourseDetailsModule;
import com.velvanex.cloudclassroom.utils.LogUtil;
import com.velvanex.cloudclassroom.utils.LoginOutUtils;
import com.youyan.gear.base.mvp.MvpPresenter;
import com.youyan.net.ProgressObserver;
import com.youyan.net.interfaces.OnExceptionListener;
import com.youyan.net.interfaces.OnSuccessListener;
import com.youyan.net.model.HttpResponse;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class WriteNotesPrensent extends MvpPresenter<WriteNotesView> {
    private CourseDetailsModule courseDetailsModule;

    public WriteNotesPrensent(Activity activity, WriteNotesView view) {
        super(activity, view);
        this.courseDetailsModule = new CourseDetailsModule(activity);

    }

    //把传进来的图片保存为文件并返回路径
    public String getPathUrl(Bitmap bitmap) {
        // Stays null when the bitmap is null or saving fails, so callers must check it before
        // calling submitNote.
        String printScreen_path = null;
        if (bitmap != null) {
            File file;
            // Below Android 10 (API 29) the file goes in the folder that SDCardUtil.createPathPF
            // makes for printScreen. From Android 10 on it goes in the app's external cache
            // directory.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                String path = SDCardUtil.createPathPF(getContext(), "printScreen");
                // The file name is fixed, so each call overwrites the previous screenshot.
                file = new File(path, "printScreen.jpg");
            } else {
                File fileDir = getContext().getExternalCacheDir();
                file = new File(fileDir, "printScreen.jpg");
            }


            // Write errors are printed, and the path below is set only when the image was saved.
            boolean saved = false;
            try (FileOutputStream fos = new FileOutputStream(file)) {
                // Writes JPEG at quality 100, the highest. If compress returns false, saved stays
                // false and no path is returned.
                if (bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)) {
                    LogUtil.i("保存成功");
                    fos.flush();
                    saved = true;
                }
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (saved) {
                printScreen_path = file.getAbsolutePath();
            }

        }
        return printScreen_path;
    }

    public void submitNote(String course_id, String chapter_id, String video_id, String printScreen_path, String content,String rate) {
        ProgressObserver<HttpResponse<Object>> dataObserver = new ProgressObserver<>(getActivity());

        dataObserver.addOnExceptioListener(new OnExceptionListener() {
            @Override
            public void onError(Throwable error) {
                toast(error);
                // On failure the view gets getError after the toast, so it can leave its waiting
                // state.
                getView().getError(error);
            }
        });
        dataObserver.addOnSucceedListener(new OnSuccessListener<HttpResponse<Object>>() {
            @Override
            public void onSuccess(HttpResponse<Object> data) {
                LogUtil.i("我成功了" + data.getStatus());
                // Status 1 calls the view's succeed and then toasts the save_class_notes string.
                // Status 0 toasts the server message. Any other status goes to
                // LoginOutUtils.getCodeMasg.
                if (data.getStatus() == 1) {
                    getView().succeed();
                    ToastUtils.show(getContext().getResources().getString(R.string.save_class_notes));
                } else {
                    if (data.getStatus() == 0) {
                        ToastUtils.show(data.getMsg());
                    } else {
                        LoginOutUtils.getInstance().getCodeMasg(getActivity(), data.getMsg(), data.getStatus());
                    }
                }
            }
        });
        // Parts are added in this fixed order: course_id, chapter_id, video_id, image, content,
        // and then play_percent, which carries the rate argument.
        List<MultipartBody.Part> parts = new ArrayList<>();
        parts.add(toRequestBodyOfText("course_id", course_id));
        parts.add(toRequestBodyOfText("chapter_id", chapter_id));
        parts.add(toRequestBodyOfText("video_id", video_id));
        // printScreen_path must be non-null, since new File(null) throws NullPointerException, so
        // a null result from getPathUrl must be caught before this call.
        parts.add(toRequestBodyOfImage("image", new File(printScreen_path)));
        parts.add(toRequestBodyOfText("content", content));
        parts.add(toRequestBodyOfText("play_percent", rate));
        addSubscription(courseDetailsModule.submitNote(parts, getContext()), dataObserver);
    }

    private MultipartBody.Part toRequestBodyOfText(String key, String value) {
        // Creates a plain form field with no filename or content type.
        return MultipartBody.Part.createFormData(key, value);
    }


    /**
     * 把图片文件转为MultipartBody.Part类型
     */
    private MultipartBody.Part toRequestBodyOfImage(String key, File imgFile) {
        // The file's bytes become the body with type image/jpeg. The file's own name,
        // printScreen.jpg when the path came from getPathUrl, is sent as the part's filename.
        RequestBody fileBody = RequestBody.create(MediaType.parse("image/jpeg"), imgFile);
        return MultipartBody.Part.createFormData(key, imgFile.getName(), fileBody);
    }

}
