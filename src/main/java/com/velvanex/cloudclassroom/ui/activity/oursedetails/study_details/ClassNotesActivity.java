/*
 * Shows the notes attached to a video in a vertical list and lets each note either send playback
 * back to its position or be deleted. The notes come from the VideoDetailBean passed in through
 * the launching Intent. A play tap hands the note's play_percent back to the caller as an activity
 * result and closes the screen. A delete tap stores the note id in mId, asks for confirmation and
 * calls the presenter. When the presenter reports success through deleteSuccess, the note is
 * dropped from mVideoNotes, the list is refreshed and a VideoDetailsEvent is posted on EventBus.
 */
package com.velvanex.cloudclassroom.ui.activity.oursedetails.study_details;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.hjq.bar.TitleBar;
import com.velvanex.cloudclassroom.R;
import com.velvanex.cloudclassroom.adapter.ClassNotesAdapter;
import com.velvanex.cloudclassroom.base.BaseActivity;
import com.velvanex.cloudclassroom.mvp.interfaces.VideoPlayView;
import com.velvanex.cloudclassroom.mvp.modle.event.VideoDetailsEvent;
import com.velvanex.cloudclassroom.mvp.modle.video.ClassNotesBean;
import com.velvanex.cloudclassroom.mvp.modle.video.VideoDetailBean;
import com.velvanex.cloudclassroom.mvp.presenter.VideoPlayPresent;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ClassNotesActivity extends BaseActivity<VideoPlayPresent> implements VideoPlayView, OnItemChildClickListener {

    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.mRcy)
    RecyclerView mRcy;
    private ClassNotesAdapter mAdapter;
    /**
     * Id of the note awaiting deletion; set in onItemChildClick before the dialog opens and read
     * back in deleteSuccess to find which entry to drop.
     */
    private int mId;
    private List<ClassNotesBean> mData;
    private AlertDialog.Builder mAlterDialog;
    /**
     * Notes list taken from the VideoDetailBean in initView; deleteSuccess edits this list, so it
     * must be set before any delete completes.
     */
    private List<ClassNotesBean> mVideoNotes;

    /**
     * Builds the launch Intent; the bean travels as a Serializable extra under the same key that
     * initView reads back, so the two keys must match.
     */
    public static Intent newInstate(Context context, VideoDetailBean videoDetailBean) {
        Intent intent = new Intent(context, ClassNotesActivity.class);
        intent.putExtra("VideoDetailBean", videoDetailBean);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_class_notes;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected VideoPlayPresent initPresenter() {
        return new VideoPlayPresent(this, this);
    }

    @Override
    protected void initView() {
        mTitleBar.setTitle("随堂笔记");
        Intent intent = getIntent();
        VideoDetailBean videoDetailBean = (VideoDetailBean) intent.getSerializableExtra("VideoDetailBean");
        mAdapter = new ClassNotesAdapter(R.layout.activity_class_notes_adapter);
        mRcy.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mRcy.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(this);
        if (videoDetailBean != null) {
            mVideoNotes = videoDetailBean.getVideoNotes();
            mAdapter.setNewData(mVideoNotes);
        }
    }

    @Override
    public void deleteSuccess() {
        // Scans by index and removes each note whose id equals mId, then pushes the same list back
        // into the adapter.
        for (int i = 0; i < mVideoNotes.size(); i++) {
            if (mVideoNotes.get(i).getId() == mId) {
                mVideoNotes.remove(i);
            }
        }
        // Posted so other screens that show this video's details can reload once the note is gone.
        EventBus.getDefault().post(new VideoDetailsEvent());
        mAdapter.setNewData(mVideoNotes);
        mAdapter.notifyDataSetChanged();
    }

    //删除笔记
    public void deleteItem(int note_id) {
        mAlterDialog = new AlertDialog.Builder(ClassNotesActivity.this);
        mAlterDialog.setTitle(getResources().getString(R.string.warm_prompt));
        mAlterDialog.setMessage("确定要删除吗");
        mAlterDialog.setCancelable(true);
        mAlterDialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Only the request is sent here; the list changes later, in deleteSuccess, once
                // the presenter confirms.
                getPresenter().delNote(note_id);
                dialog.dismiss();
            }
        });
        mAlterDialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        mAlterDialog.create().show();
    }

    @Override
    public void getData(VideoDetailBean videoDetailBean) {

    }

    @Override
    public void getError(Throwable throwable) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mAlterDialog != null) {
            mAlterDialog = null;
        }
    }

    @Override
    public void getUrlFile(File file, String msg) {

    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Reads from the adapter's current data so the position matches what is on screen.
        mData = adapter.getData();
        ClassNotesBean classNotesBean = mData.get(position);
        switch (view.getId()) {
            case R.id.ll_play:
                int play_percent = classNotesBean.getPlay_percent();
                Intent intent1=new Intent();
                // The caller reads play_percent from the result Intent to seek playback, and
                // RESULT_OK tells it that a note was chosen.
                intent1.putExtra("play_percent",play_percent);
                setResult(RESULT_OK,intent1);
                finish();
                break;
            case R.id.ll_delete:
                mId = classNotesBean.getId();
                deleteItem(mId);
                break;
        }
    }

    @Override
    public void getMarkSuccess() {

    }
}
