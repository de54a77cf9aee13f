/*
 * Binds one lesson row of a course catalogue tree, a CatalogueRootBean.Videos node, into the
 * activity_coures_details layout under item view type 2. convert first sets the play-state icon
 * and title colour. It calls isPlay when the course is bought or the lesson is an audition, and
 * shows a lock otherwise. It then fills either the live-lesson block or the ordinary-lesson block,
 * with the time text from setTime. The row's views are stored in fields during convert, so isPlay,
 * statePlay and setTime act on whichever row was bound last and must be called only from inside
 * convert. Taps on ll_onclick reach onChildClick, which chooses between a toast, live playback
 * through the activity, or playVideo.
 */
package com.velvanex.cloudclassroom.adapter;

import android.content.res.AssetManager;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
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
import com.velvanex.cloudclassroom.widget.CustomHorizontalProgresNoNum;

import java.io.IOException;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import pl.droidsonroids.gif.GifDrawable;

public class CouresDetailsContentAdapter extends BaseNodeProvider {

    /**
     * Reassigned on every convert call, so these hold the views of the most recently bound row,
     * not of any fixed row.
     */
    private TextView mtitle, mTvTime, mTvLiveTime,mTvLiveState;
    private ImageView mIvState, mIvStateDy;
    /**
     * Stays null until a current, playing lesson is bound; after that it is replaced by a newly
     * loaded GIF on each such bind.
     */
    private GifDrawable gifFromAssets = null;
    /**
     * Written by onChildClick from the tapped lesson's play record, or reset to 0 when that lesson
     * has no record.
     */
    private int mPlayTimes = 0;

    public CouresDetailsContentAdapter() {
        // Registering ll_onclick makes the base provider route taps on that view to onChildClick.
        addChildClickViewIds(R.id.ll_onclick);
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, @Nullable BaseNode baseNode) {
        // The cast assumes every node routed to this provider is a Videos; any other node type
        // throws ClassCastException.
        CatalogueRootBean.Videos videos = (CatalogueRootBean.Videos) baseNode;
        LinearLayout re_exercise = holder.getView(R.id.ll_do_exercise);
        mIvState = holder.getView(R.id.iv_state);
        LinearLayout mLlLiveTime = holder.getView(R.id.ll_time);
        CustomHorizontalProgresNoNum mProgress = holder.getView(R.id.horizontalProgress01);
        TextView te = holder.getView(R.id.tv_item_schedule);
        mIvStateDy = holder.getView(R.id.iv_state_dy);
        mtitle = holder.getView(R.id.tv_name);
        mTvTime = holder.getView(R.id.tv_time);
        mTvLiveTime = holder.getView(R.id.tv_live_time);
        mTvLiveState = holder.getView(R.id.tv_live_state);
        holder.setText(R.id.tv_name, videos.getTitle());
        // Only 1 means a live lesson; every other value takes the ordinary-lesson branch further
        // down.
        int isLive = videos.getIs_live();//是否为视频直播课
        int liveStatus = videos.getLive_status();//直播状态
        LogUtil.i("adapter视频状态:" + videos.isPlay() + "isCurrent" + videos.isCurrent());
        // isBuy is a static flag on the activity and is shared by every row. A bought course or an
        // audition lesson (audition 1) gets its real play state; any other lesson gets the lock
        // icon and a grey title.
        if (CourseDetailsActivity.isBuy) {
            isPlay(videos, isLive, liveStatus);
        } else {
            if (videos.getAudition() == 1) {
                isPlay(videos, isLive, liveStatus);
            } else {
                //初始视频播放状态
                mIvState.setBackgroundResource(R.drawable.ic_lock_play);
                mIvStateDy.setVisibility(View.GONE);
                mIvState.setVisibility(View.VISIBLE);
                mtitle.setTextColor(context.getResources().getColor(R.color.Color_666666));
            }
        }
        // Example: is_live 1 with live_status 2 hides the exercise block, shows the live-time row,
        // labels it "课程回放" and shows tv_time through setTime.
        if (isLive == 1) {//为直播状态
            re_exercise.setVisibility(View.GONE);
            mLlLiveTime.setVisibility(View.VISIBLE);
            // The live time turns green only for the lesson flagged as playing.
            if (videos.isPlay()) {
                mTvLiveTime.setTextColor(getContext().getResources().getColor(R.color.appGreen));
            } else {
                mTvLiveTime.setTextColor(getContext().getResources().getColor(R.color.Color_666666));
            }
            // A live_status other than 0, 1 or 2 matches no case, so the state label and tv_time
            // keep whatever the recycled view showed before.
            switch (liveStatus) {
                case 0:
                    //即将直播
                    holder.setText(R.id.tv_live_state, "即将直播");
                    mTvLiveState.setBackgroundResource(R.drawable.shape_color_f1f1f1);
                    mTvLiveState.setTextColor(getContext().getResources().getColor(R.color.Color_9A9A9A));
                    mTvTime.setVisibility(View.GONE);
                    break;
                case 1:
                    holder.setText(R.id.tv_live_state, "正在直播");
                    mTvLiveState.setBackgroundResource(R.drawable.shape_gray);
                    mTvTime.setVisibility(View.GONE);
                    mTvLiveState.setTextColor(getContext().getResources().getColor(R.color.appGreen));
                    break;
                case 2:
                    //回放
                    mTvTime.setVisibility(View.VISIBLE);
                    holder.setText(R.id.tv_live_state, "课程回放");
                    mTvLiveState.setBackgroundResource(R.drawable.shape_course_playback);
                    setTime(holder, videos);
                    mTvLiveState.setTextColor(getContext().getResources().getColor(R.color.appGreen));
                    break;

            }
            // The live date and its time interval share one line, separated by two spaces.
            holder.setText(R.id.tv_live_time, videos.getLive_time() + "  " + videos.getLive_time_interval());
            holder.setVisible(R.id.ll_right, true);

        } else {//普通课程
            // With questions, the bar shows kn_number out of kn_questions_count, and the text
            // reads kn_percentage over the count, for example 3/10. The exercise block is hidden
            // in both branches.
            if (videos.getQuestions() != null) {
                re_exercise.setVisibility(View.GONE);
                CatalogueRootBean.questions questions = videos.getQuestions();
                mProgress.setProgress(questions.getKn_number());
                mProgress.setMax(questions.getKn_questions_count());
                te.setText(questions.getKn_percentage() + "/" + questions.getKn_questions_count());
            } else {
                re_exercise.setVisibility(View.GONE);
            }
            // Ordinary lessons hide the live-time row and always show tv_time.
            mLlLiveTime.setVisibility(View.GONE);
            holder.setVisible(R.id.ll_right, true);
            mTvTime.setVisibility(View.VISIBLE);
            setTime(holder, videos);
        }
    }


    /**
     * The current lesson gets the animated GIF when it is playing, otherwise the static play icon,
     * and a theme-coloured title in both cases. For other lessons, a live lesson with status 0 is
     * locked, while live statuses 1 and 2 and every non-live lesson get statePlay. A live status
     * outside 0 to 2 leaves the icon untouched.
     */
    private void isPlay(CatalogueRootBean.Videos videos, int isLive, int liveStatus) {
        if (videos.isCurrent()) {
            if (videos.isPlay()) {
                mIvStateDy.setVisibility(View.VISIBLE);
                mIvState.setVisibility(View.GONE);
                // The GIF is read from the app assets. On IOException only the stack trace is
                // printed, and the dynamic view stays visible with its previous drawable.
                AssetManager am = context.getAssets();
                try {
                    gifFromAssets = new GifDrawable(am, "ic_paying.gif");
                    mIvStateDy.setImageDrawable(gifFromAssets);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                mtitle.setTextColor(context.getResources().getColor(R.color.theme_color));
            } else {
                mIvStateDy.setVisibility(View.GONE);
                mIvState.setVisibility(View.VISIBLE);
                mIvState.setBackgroundResource(R.drawable.ic_play);
                mtitle.setTextColor(context.getResources().getColor(R.color.theme_color));
            }
        } else {
            if (isLive == 1) {
                switch (liveStatus) {
                    case 0:
                        //初始视频播放状态
                        mIvState.setBackgroundResource(R.drawable.ic_lock_play);
                        mIvStateDy.setVisibility(View.GONE);
                        mIvState.setVisibility(View.VISIBLE);
                        mtitle.setTextColor(context.getResources().getColor(R.color.Color_666666));
                        break;
                    case 1:
                    case 2:
                        statePlay();
                        break;
                }
            } else {
                statePlay();
            }
        }
    }

    private void playVideo(String vid, String videoId, int position, int audition){

    }

    /**
     * A bought lesson with a play record shows the last watched position in green, then "/" and
     * the duration. A bought lesson without a record, or any lesson of an unbought course, shows
     * only the duration.
     */
    private void setTime(@NotNull BaseViewHolder holder, CatalogueRootBean.Videos videos) {
        if (CourseDetailsActivity.isBuy) {//购买后的逻辑
            if (videos.getVideoRecord() != null) {
                int playTimes = videos.getVideoRecord().getPlay_times();
                LogUtil.i("上次观看时间:" + playTimes);
                // Html.fromHtml turns the font tag into a coloured span, so only the watched
                // position is green and the "/duration" part keeps the default colour.
                String time = "<font color=\"#31ac7d\">" + Utils.getTimeMinute(playTimes) + "</font>" + "/" + videos.getDuration();
                mTvTime.setText(Html.fromHtml(time));
            } else {
                holder.setText(R.id.tv_time, videos.getDuration());
            }
        } else {//没购买的逻辑
            mTvTime.setText(videos.getDuration());
        }
    }

    @Override
    public void onChildClick(@NotNull BaseViewHolder helper, @NotNull View view, BaseNode data, int position) {
        if (view.getId() == R.id.ll_onclick) {//item点击选择播放
            CatalogueRootBean.Videos videos = (CatalogueRootBean.Videos) data;
            int state = videos.getLive_status();
            int isLive = videos.getIs_live();
            String stream_id = videos.getLive_channel_id();
            String vid = videos.getPolyv_vid();
            String videoId = videos.getVideo_id();
            int groudPosition = videos.getGroudPosition();
            if (videos.getVideoRecord() != null) {
                mPlayTimes = videos.getVideoRecord().getPlay_times();
            } else {
                mPlayTimes = 0;
            }

            LogUtil.i("你点击了我:" + videos.getPolyv_vid());
            // A non-live lesson plays only when it has a non-empty Polyv vid; a null or empty vid
            // shows the "coming soon" toast.
            if (isLive == 0) {//不是直播课程
                if (videos.getPolyv_vid() != null && !videos.getPolyv_vid().isEmpty()) {
                    playVideo(vid, videoId, groudPosition, videos.getAudition());
                } else {
                    ToastUtils.show("课程即将上线");
                }

            } else {//是直播课程
                // For a live lesson, status 0 only shows a toast, status 1 hands the channel id to
                // the activity, and status 2 plays the recording like a normal video. Any other
                // status does nothing.
                switch (state) {
                    case 0:
                        ToastUtils.show("即将直播");
                        break;
                    case 1:
                        ((CourseDetailsActivity) context).onPlayLiveVideo(stream_id, videos.getAudition(), videos);
                        break;
                    case 2:
                        playVideo(vid, videoId, groudPosition, videos.getAudition());
                        break;

                }
            }
        }
    }

    /**
     * 视频播放初状态设置
     */
    public void statePlay() {
        // Shows the static unplayed icon, hides the GIF view and greys the title, all on the views
        // stored by the last convert.
        mIvState.setBackgroundResource(R.drawable.ic_un_play);
        mIvStateDy.setVisibility(View.GONE);
        mIvState.setVisibility(View.VISIBLE);
        mtitle.setTextColor(context.getResources().getColor(R.color.Color_666666));
    }

    @Override
    public int getItemViewType() {
        // The node adapter routes nodes whose item type equals this value to this provider.
        return 2;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_coures_details;
    }

}
