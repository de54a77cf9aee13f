/*
 * Shows a bottom sheet listing the VideoCourseBean items passed to the constructor, and opens a
 * screen for the item the user taps. initView builds the adapter over that list. initData then
 * registers the dialog itself as the item-click listener, so initView must run first. A tap opens
 * either video playback or the course details screen, depending on the item's buy status, and then
 * closes the sheet. The ll_delete control only closes the sheet.
 */
package com.velvanex.cloudclassroom.widget.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.velvanex.cloudclassroom.R;
import com.velvanex.cloudclassroom.adapter.VideoCourseDialogAdapter;
import com.velvanex.cloudclassroom.mvp.modle.sat.VideoCourseBean;
import com.velvanex.cloudclassroom.ui.activity.oursedetails.CourseDetailsActivity;
import com.velvanex.cloudclassroom.ui.activity.oursedetails.study_details.VideoPlayLiveActivity;
import com.youyan.gear.base.BaseBottomSheetDialog;

import java.util.ArrayList;

public class VideoCourseDialog extends BaseBottomSheetDialog implements OnItemClickListener {

    @BindView(R.id.mRcy)
    RecyclerView mRcy;
    /**
     * Kept as given until initView hands it to the adapter; on click the adapter's data is read
     * instead of this field.
     */
    private ArrayList<VideoCourseBean> list;
    private VideoCourseDialogAdapter mAdapter;
    /**
     * Passed unchanged to the playback screen. It stays false unless code in this package sets it.
     */
    boolean isAuditionTen=false;

    public VideoCourseDialog(@NonNull Context context, ArrayList<VideoCourseBean> list) {
        super(context);
        this.list = list;
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Reads the row from the adapter's own data, so the position matches the row that is
        // displayed.
        VideoCourseBean bean = (VideoCourseBean) ((ArrayList) adapter.getData()).get(position);
        int buyStatus = bean.getBuyStatus();
        int courseId = bean.getCourseId();
        int videoId = bean.getVideoId();
        // Only status 1 leads to playback; any other value, including 0, opens course details.
        // Example: status 1, course 12 and video 5 start playback with "12" and "5".
        if (buyStatus == 1) {
            getContext().startActivity(VideoPlayLiveActivity.newInstate(getContext(), String.valueOf(courseId), String.valueOf(videoId), isAuditionTen));
        } else {
            getContext().startActivity(CourseDetailsActivity.newInstate(getContext(), courseId));
        }
        // Runs on both branches, so the sheet closes after the new screen is started.
        dismiss();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.dialog_video_course;
    }


    public OnclickItem onclickItem;

    public void OnclickItem(OnclickItem onclickItem) {
        this.onclickItem = onclickItem;
    }

    public interface OnclickItem {
        public void Onclick(int position);
    }

    @Override
    protected void initView() {
        mAdapter = new VideoCourseDialogAdapter(R.layout.fragment_video_resolution);
        mRcy.setAdapter(mAdapter);
        mRcy.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // An empty list shows no rows.
        mAdapter.setNewData(list);
    }

    @Override
    protected void initData() {
        // Needs the mAdapter created in initView; called before initView, it would throw
        // NullPointerException.
        mAdapter.setOnItemClickListener(this);
    }

    @OnClick(R.id.ll_delete)
    public void Onclick(View v) {
        switch (v.getId()) {
            case R.id.ll_delete:
                dismiss();
                break;

        }

    }
}
