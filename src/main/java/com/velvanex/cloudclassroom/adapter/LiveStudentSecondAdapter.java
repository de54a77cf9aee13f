/*
 * Renders and handles taps for video nodes in a course catalogue tree. convert chooses which
 * badges, time lines and audition icon to show from several inputs: whether the video is live, its
 * live status, purchase state, audition flag and place in the first chapter. setTime formats
 * watched time against total duration. onChildClick routes a row tap to on-demand playback, an
 * upcoming-live call or live playback on CourseDetailsActivity, which the provider's context must
 * be.
 */
package com.velvanex.cloudclassroom.adapter;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hjq.toast.ToastUtils;
import com.velvanex.cloudclassroom.R;
import com.velvanex.cloudclassroom.mvp.modle.details.catalogue.CatalogueRootBean;
import com.velvanex.cloudclassroom.ui.activity.oursedetails.CourseDetailsActivity;
import com.velvanex.cloudclassroom.utils.LogUtil;
import com.velvanex.cloudclassroom.utils.Utils;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/*
 *
 * @function 直播详情  针对子的节点  视频章节信息
 */

public class LiveStudentSecondAdapter extends BaseNodeProvider {


    /**
     * These view fields hold the views of the row being bound. setTime and setAudition use them
     * rather than taking views as arguments, so both must run inside convert for that same row.
     */
    private TextView mTvName;
    private TextView mTvLiveState;
    private TextView mTvTime;
    //试听图标容器
    private LinearLayout mLlAudition;

    /**
     * Refreshed from the tapped video's watch record on every click, with zero when there is no
     * record, so a value from an earlier tap never carries over. playVideo then passes it to
     * onPlayDianBo.
     */
    private int mPlayTimes = 0;//从0开始  到播放的时长

    private onClickItem onClickItem;

    private List<String> list;

    private BaseViewHolder helper;

    public LiveStudentSecondAdapter() {
        super();
        // Registers the row container so that taps on it are delivered to onChildClick.
        addChildClickViewIds(R.id.rl_onclick);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, @Nullable BaseNode item) {
        // The cast holds because LiveDetailsAdapter maps only CatalogueRootBean.Videos nodes to
        // type 2, the type this provider reports.
        CatalogueRootBean.Videos videos = (CatalogueRootBean.Videos) item;

        //视频标题
        mTvName = helper.getView(R.id.tv_name);
        if (videos.getTitle() != null) {
            mTvName.setText(videos.getTitle());
        }
        //视频时间
        mTvLiveState = helper.getView(R.id.tv_live_state);
        mTvTime = helper.getView(R.id.tv_time);
        TextView tvLiveTime = helper.getView(R.id.tv_live_time);
        View view_placeholder = helper.getView(R.id.view_placeholder);
        View view_placeholder_one = helper.getView(R.id.view_placeholder_one);
        int isLive = videos.getIs_live();
        int liveStatus = videos.getLive_status();

        int groudPosition = videos.getGroudPosition();

        LogUtil.i("position:" + helper.getAdapterPosition());

        //试听
        mLlAudition = helper.getView(R.id.ll_audition);
        // When is_live is 1, the live badge, scheduled time and spacer views are shown, and the
        // watched-time line appears only for status 2. Otherwise those views are hidden and the
        // duration line is always shown.
        if (isLive == 1) {
            mTvLiveState.setVisibility(View.VISIBLE);
            tvLiveTime.setVisibility(View.VISIBLE);
            view_placeholder.setVisibility(View.VISIBLE);
            view_placeholder_one.setVisibility(View.VISIBLE);

            switch (liveStatus) {
//                0：未直播  即将直播
                case 0: {
                    helper.setText(R.id.tv_live_state, "即将直播");
                    mTvLiveState.setBackgroundResource(R.drawable.shape_color_f1f1f1);
                    mTvLiveState.setTextColor(getContext().getResources().getColor(R.color.Color_9A9A9A));
                    mTvTime.setVisibility(View.GONE);
                }
                break;

//                2： 直播结束  回放
                case 2: {
                    mTvTime.setVisibility(View.VISIBLE);
                    helper.setText(R.id.tv_live_state, "课程回放");
                    mTvLiveState.setBackgroundResource(R.drawable.shape_course_playback);
                    setTime(videos);
                    mTvLiveState.setTextColor(getContext().getResources().getColor(R.color.appGreen));
                }
                break;

//                1：直播中
                case 1: {
                    helper.setText(R.id.tv_live_state, "正在直播");
                    mTvLiveState.setBackgroundResource(R.drawable.shape_gray);
                    mTvTime.setVisibility(View.GONE);
                    mTvLiveState.setTextColor(getContext().getResources().getColor(R.color.appGreen));
                }
                break;
                default:
                    break;
            }

            //看课程
            if (videos.getAddBuyStatus() == 1) {//已付费直接看视频
                mLlAudition.setVisibility(View.GONE);
            } else {
                if (liveStatus == 2) {
                    setAudition(groudPosition, helper, videos);
                } else {
                    //直播中的情况
                    if (liveStatus == 1) {
                        if (videos.getAudition() == 1) {
                            mLlAudition.setVisibility(View.VISIBLE);
                        } else {
                            mLlAudition.setVisibility(View.GONE);
                        }
                    } else {
                        mLlAudition.setVisibility(View.GONE);
                    }
                }
            }
            helper.setText(R.id.tv_live_time, videos.getLive_time() + " " + videos.getLive_time_interval());

        } else {
            mTvLiveState.setVisibility(View.GONE);
            tvLiveTime.setVisibility(View.GONE);
            view_placeholder.setVisibility(View.GONE);
            view_placeholder_one.setVisibility(View.GONE);
            mTvTime.setVisibility(View.VISIBLE);
            setTime(videos);
            //看课程
            if (videos.getAddBuyStatus() == 1) {//已付费直接看视频
                mLlAudition.setVisibility(View.GONE);
            } else {
                setAudition(groudPosition, helper, videos);
            }

        }

        // This runs after both branches, so an addFree of 0 hides the audition icon whatever was
        // decided above.
        if (videos.getAddFree() == 0) {
            mLlAudition.setVisibility(View.GONE);
        }

        // Both branches set a colour, so a recycled row drops an earlier highlight. Only the video
        // flagged by isItemOnclickItem gets the theme colour.
        if (videos.isItemOnclickItem()) {
            mTvName.setTextColor(context.getResources().getColor(R.color.theme_color));
        } else {
            mTvName.setTextColor(context.getResources().getColor(R.color.black));
        }

    }

    /*
     *
     * @function  设置试听
     */
    public void setAudition(int groupPosition, BaseViewHolder helper, @Nullable CatalogueRootBean.Videos item) {

        // A null item changes nothing. An audition value of 1 shows the icon. Otherwise only the
        // row at adapter position 1 within group 0 shows it, and every other row hides it.
        if (item != null) {

            if (item.getAudition() == 1) {
                mLlAudition.setVisibility(View.VISIBLE);
            } else {

                if (groupPosition == 0) {
                    if (helper.getAdapterPosition() == 1) {
                        mLlAudition.setVisibility(View.VISIBLE);
                    } else {
                        mLlAudition.setVisibility(View.GONE);
                    }
                } else {
                    mLlAudition.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void onChildClick(@NotNull BaseViewHolder helper, @NotNull View view, BaseNode data, int position) {
        this.helper = helper;
        CatalogueRootBean.Videos videos = (CatalogueRootBean.Videos) data;
        switch (view.getId()) {
            case R.id.rl_onclick:
                LogUtil.i("你点击了我");

                int isLive = videos.getIs_live();

                int liveStatus = videos.getLive_status();

                String polyv_vid = videos.getPolyv_vid();
                String videoId = videos.getVideo_id();
                int groudPosition = videos.getGroudPosition();
                String live_channel_id = videos.getLive_channel_id();


                if (videos.getVideoRecord() != null) {
                    mPlayTimes = videos.getVideoRecord().getPlay_times();
                } else {
                    mPlayTimes = 0;
                }

//是否是点播  0：点播  1：直播
                if (isLive == 0) {
                    LogUtil.i("position:" + position + "groudPosition:" + groudPosition);
//直接进行数据的请求播放视频
                    if (!TextUtils.isEmpty(videos.getPolyv_vid())) {
                        playVideo(polyv_vid, videoId, groudPosition, videos.getAudition(), videos.getTitle(), videos, position);
                    } else {
                        ToastUtils.show("课程即将上线");
                    }
                } else {

                    switch (liveStatus) {
//               0：未直播  即将直播
                        case 0: {
                            ((CourseDetailsActivity) context).onLiveNew(videos.getAudition());
                        }
                        break;
//                2： 直播结束  回放
                        case 2: {
                            if (!TextUtils.isEmpty(videos.getPolyv_vid())) {
                                playVideo(polyv_vid, videoId, groudPosition, videos.getAudition(), videos.getTitle(), videos, position);
                            } else {
                                ToastUtils.show("课程即将上线");
                            }
                        }
                        break;
//                1：直播中
                        case 1: {
                            ((CourseDetailsActivity) context).onPlayLiveVideo(live_channel_id, videos.getAudition(), videos);
                        }
                    }
                }

                break;
        }
    }

    public void getOnclickItem(onClickItem onClickItem) {
        this.onClickItem = onClickItem;
    }


    /**
     * The listener gets the video id before the activity starts playback, so getOnclickItem must
     * have been called first; LiveDetailsAdapter does this in its constructor.
     */
    private void playVideo(String polyv_vid, String videoId, int groudPosition, int audition, String title, CatalogueRootBean.Videos videos, int position) {
        onClickItem.onClickItem(videoId);
        ((CourseDetailsActivity) context).onPlayDianBo(polyv_vid, videoId, groudPosition, mPlayTimes, audition, title, videos, position);
    }


    /*
     *
     * @function  设置观看时长
     */
    private void setTime(CatalogueRootBean.Videos videos) {
        //  没有看    00：00   有的话获取
        if (videos.getVideoRecord() != null) {
            // With a watch record, the text is HTML: the label, then the watched time from
            // Utils.getTimeMinute in the highlight colour, then a slash and the duration. Without
            // a record, only the label and duration are shown as plain text.
            int playTimes = videos.getVideoRecord().getPlay_times();
            LogUtil.i("上次观看时间:" + playTimes);
            String count = getContext().getResources().getString(R.string.duration_data) + " <font color=\"#31ac7d\">" + Utils.getTimeMinute(playTimes) + "</font>/" + videos.getDuration();
            mTvTime.setText(Html.fromHtml(count));
        } else {
            mTvTime.setText(getContext().getResources().getString(R.string.duration_data) + " " + videos.getDuration());
        }
    }

    @Override
    public int getItemViewType() {
        // Must equal the type LiveDetailsAdapter.getItemType returns for video nodes.
        return 2;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activiety_live_student_second_adapter;
    }


    public interface onClickItem {
        void onClickItem(String videoId);
    }
}
