/*
 * Lets the user draw a note on a PaletteView, which can show a cached background image, attach
 * text typed in SetTextActivity, and submit both through WriteNotesPrensent. initView reads the
 * course, chapter, video and progress values from the extras that newInstate puts in, so the keys
 * in both places must match. Saving turns the canvas into a bitmap on a worker thread and has the
 * presenter turn it into a path. It then goes back to the UI thread to submit. On success, succeed
 * posts a VideoDetailsEvent and closes the screen, while PaletteView reports history changes
 * through onUndoRedoStatusChanged.
 */
package com.velvanex.cloudclassroom.ui.activity.oursedetails.study_details;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.toast.ToastUtils;
import com.velvanex.cloudclassroom.R;
import com.velvanex.cloudclassroom.base.BaseActivity;
import com.velvanex.cloudclassroom.mvp.interfaces.WriteNotesView;
import com.velvanex.cloudclassroom.mvp.modle.event.VideoDetailsEvent;
import com.velvanex.cloudclassroom.mvp.presenter.WriteNotesPrensent;
import com.velvanex.cloudclassroom.utils.ACache;
import com.velvanex.cloudclassroom.utils.LogUtil;
import com.velvanex.cloudclassroom.widget.PaletteView;

import org.greenrobot.eventbus.EventBus;

/**
 * 写笔记的activity
 */
public class WriteNotesActivity extends BaseActivity<WriteNotesPrensent> implements WriteNotesView, PaletteView.Callback {
    @BindView(R.id.bg_iv)
    ImageView mBgIv;
    @BindView(R.id.palette)
    PaletteView mPaletteView;
    @BindView(R.id.eraser)
    ImageView mEraserView;
    @BindView(R.id.pen)
    ImageView mPenView;
    @BindView(R.id.redo)
    ImageView mRedoView;
    @BindView(R.id.undo)
    ImageView mUndoView;
    /** 课程id */
    private String mCourseId;
    /** 章节id */
    private String mChapterId;
    /** 视频id */
    private String mVideoId;
    /** 笔记进度 */
    private String mPlayPercent;
    /** 输入的文字 */
    private String mContentText = "";
    /**请求码,用做标识*/
    private int mRequestCode = 100;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_write_notes;
    }

    /**
     * Builds the launch Intent; initView reads these four keys back, so a key renamed here must
     * also be renamed there.
     */
    public static Intent newInstate(Context context, String courseId, String chapterId, String videoId, String playPercent) {
        Intent intent = new Intent(context, WriteNotesActivity.class);
        intent.putExtra("courseId", courseId);
        intent.putExtra("chapterId", chapterId);
        intent.putExtra("videoId", videoId);
        intent.putExtra("playPercent", playPercent);
        return intent;
    }

    @Override
    protected WriteNotesPrensent initPresenter() {
        return new WriteNotesPrensent(this, this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // 获取参数
        mCourseId = getIntent().getStringExtra("courseId");
        mChapterId = getIntent().getStringExtra("chapterId");
        mVideoId = getIntent().getStringExtra("videoId");
        mPlayPercent = getIntent().getStringExtra("playPercent");

        // The canvas has no history at start, so both buttons begin disabled; they are only turned
        // back on through onUndoRedoStatusChanged, which needs the callback registered on the next
        // line.
        mUndoView.setEnabled(false);
        mRedoView.setEnabled(false);
        mPaletteView.setCallback(this);

        //获取ACache中的bitmap
        if (ACache.get(getContext()).getAsBitmap("bitmap") != null) {
            // When ACache holds a "bitmap" entry, it becomes the palette's background, so strokes
            // are drawn over it; with no entry the palette keeps its own background.
            Bitmap bitmap = ACache.get(getContext()).getAsBitmap("bitmap");
            BitmapDrawable drawable = new BitmapDrawable(bitmap);
            mPaletteView.setBackground(drawable);
        }
    }

    @OnClick({R.id.pen, R.id.eraser, R.id.undo, R.id.redo, R.id.ll_left, R.id.ll_save, R.id.clear, R.id.ll_add_text})
    public void Onclick(View view) {
        switch (view.getId()) {
            // Pen and eraser exclude each other: the clicked one is marked selected, the other is
            // cleared, and the palette switches mode to match.
            case R.id.pen: //画笔
                view.setSelected(true);
                mEraserView.setSelected(false);
                mPaletteView.setMode(PaletteView.Mode.DRAW);
                break;
            case R.id.eraser: //橡皮擦
                view.setSelected(true);
                mPenView.setSelected(false);
                mPaletteView.setMode(PaletteView.Mode.ERASER);
                break;
            case R.id.undo: //撤销
                // Undo and redo only act on the palette; the enabled state of the buttons is
                // refreshed later by PaletteView through onUndoRedoStatusChanged.
                mPaletteView.undo();
                break;
            case R.id.redo: //重做
                mPaletteView.redo();
                break;
            case R.id.clear://清除
                mPaletteView.clear();
                break;
            case R.id.ll_add_text://加文字
                // The current text goes out as "content" so SetTextActivity can show it for
                // editing; the edited text comes back in onActivityResult under the same request
                // code.
                Intent intent = new Intent(this, SetTextActivity.class);
                intent.putExtra("content", mContentText);

                /*
                 带参数的提交
                 1、第一个参数intent：跳转到指定的activity
                 2、第二个参数requestCode：请求码,用做标识
                 */
                startActivityForResult(intent, mRequestCode);
                break;
            case R.id.ll_left:  //返回
                WriteNotesActivity.this.finish();
                break;
            case R.id.ll_save:  //提交
                // Building the bitmap and getting its path run off the main thread; the submit or
                // the "local image save failed" toast is then posted back with runOnUiThread.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        Bitmap bitmap = mPaletteView.buildBitmap();
                        // Declared final so the inner Runnable can capture it; a null result means
                        // the image could not be stored, and nothing is submitted in that case.
                        final String pathUrl = getPresenter().getPathUrl(bitmap);
                        //主线程刷新UI
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (pathUrl != null) {
                                    LogUtil.i("pathUrl:" + pathUrl);
                                    // Sends the ids from the launch Intent, the stored image path,
                                    // the latest text (empty if none was added) and the progress
                                    // value.
                                    getPresenter().submitNote(mCourseId, mChapterId, mVideoId, pathUrl, mContentText, mPlayPercent);
                                } else {
                                    ToastUtils.show("本地存图失败");
                                }
                            }
                        });
                    }
                }).start();
                break;
        }
    }

    @Override
    public void getError(Throwable e) {

    }

    @Override
    public void succeed() {
        //添加笔记后更新笔记列表
        EventBus.getDefault().post(new VideoDetailsEvent());
        // Closing only after the event is posted means the list screen hears about the new note
        // before this one goes away.
        finish();
    }

    @Override
    public void onUndoRedoStatusChanged() {
        // Reads canUndo and canRedo straight from the palette each time, so the buttons always
        // match its current history.
        mUndoView.setEnabled(mPaletteView.canUndo());
        mRedoView.setEnabled(mPaletteView.canRedo());
    }

    /**
     * 回调数据的处理
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result or another request code leaves mContentText unchanged, so any text
        // added earlier is kept.
        if (requestCode == mRequestCode && resultCode == Activity.RESULT_OK) { //返回码和请求码都有正确的值
            //获取文本数据
            mContentText = data.getStringExtra("content");
        }
    }
}
