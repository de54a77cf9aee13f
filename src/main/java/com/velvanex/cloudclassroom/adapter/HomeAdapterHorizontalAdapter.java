/*
 * Fills each card of a horizontal course list on the home screen. It shows the cover image, course
 * name, video name and an optional labels strip. It then switches on the item's live status to
 * decide which status group is visible: the upcoming-live group, the live-now animation, or the
 * ended/playback group. Each view group is set VISIBLE or GONE on every bind, because
 * BaseQuickAdapter reuses view holders and a reused card still carries the previous item's
 * visibility.
 */
package com.velvanex.cloudclassroom.adapter;

import android.content.res.AssetManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvanex.cloudclassroom.R;
import com.velvanex.cloudclassroom.mvp.modle.home.HomeDynamicItemListBean;
import com.velvanex.cloudclassroom.support.GlideHelper;

import java.io.IOException;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

/**
 * Adapter for the horizontal row that HomeGraduaHeadAdapter builds for sections of type 1, using
 * the fragment_home_horizontal_sencond layout.
 */
public class HomeAdapterHorizontalAdapter extends BaseQuickAdapter<HomeDynamicItemListBean, BaseViewHolder> {
    public HomeAdapterHorizontalAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeDynamicItemListBean items) {
        GlideHelper.getInstance().displaImage(items.getLive_image(), (ImageView) helper.getView(R.id.iv_head));
        helper.setText(R.id.tv_title, items.getCourse_name());
        helper.setText(R.id.tv_remark, items.getVideoName());
        LinearLayout ll_live_play = helper.getView(R.id.ll_live_play);
        GifImageView iv_live = helper.getView(R.id.iv_live);
        LinearLayout ll_no_live = helper.getView(R.id.ll_no_live);
        TextView tv_about = helper.getView(R.id.tv_about);
        LinearLayout ll_labels = helper.getView(R.id.ll_labels);
        TextView tv_labels = helper.getView(R.id.tv_labels);
        LinearLayout ll_support_playback = helper.getView(R.id.ll_support_playback);
        // An empty or null labels string hides the whole ll_labels container, not just the text,
        // so no empty tag box is drawn.
        if (!TextUtils.isEmpty(items.getLabels())) {
            ll_labels.setVisibility(View.VISIBLE);
            tv_labels.setText(items.getLabels());
        } else {
            ll_labels.setVisibility(View.GONE);
        }

        // Live status 0 means not yet live, 1 means live now and 2 means ended. Any other value
        // matches no case, so these views keep the visibility they had from the card's last bind.
        switch (items.getLive_status()) {
            case 0:
                ll_no_live.setVisibility(View.VISIBLE);
                // getDiffDays() gives the day count. For example, 3 produces the "days until live"
                // text with 3 in it, while 0 or a negative value falls through to the "live today"
                // text.
                if (items.getDiffDays() > 0) {
                    tv_about.setText("距直播 " + items.getDiffDays() + "天");
                } else {
                    tv_about.setText("今日直播");
                }
                tv_about.setVisibility(View.VISIBLE);
                ll_live_play.setVisibility(View.GONE);
                ll_support_playback.setVisibility(View.GONE);
                // The content line joins the live date and the time interval with a single space.
                helper.setText(R.id.tv_content, items.getLive_time() + " " + items.getLive_time_interval());
                break;

            // The countdown text is still set here, but tv_about is hidden a few lines below, so
            // only the animated icon inside ll_live_play shows.
            case 1:
                if (items.getDiffDays() > 0) {
                    tv_about.setText("距直播 " + items.getDiffDays() + "天");
                } else {
                    tv_about.setText("今日直播");
                }
                // The GIF is decoded from the assets folder on every bind of a live card. If
                // decoding fails, the stack trace is printed and the views are still made visible,
                // just without the animation.
                try {
                    AssetManager am = getContext().getAssets();
                    iv_live.setImageDrawable(new GifDrawable(am, "ic_live.gif"));

                } catch (IOException e) {
                    e.printStackTrace();
                }
                ll_live_play.setVisibility(View.VISIBLE);
                iv_live.setVisibility(View.VISIBLE);
                tv_about.setVisibility(View.GONE);
                ll_no_live.setVisibility(View.VISIBLE);
                ll_support_playback.setVisibility(View.GONE);
                helper.setText(R.id.tv_content, items.getLive_time() + " " + items.getLive_time_interval());
                break;

            // The ended state only swaps views: the upcoming group and the live group are hidden,
            // and the playback-support group is shown with the "live ended" text.
            case 2:
                tv_about.setText("直播结束");
                ll_no_live.setVisibility(View.GONE);
                ll_live_play.setVisibility(View.GONE);
                tv_about.setVisibility(View.VISIBLE);
                ll_support_playback.setVisibility(View.VISIBLE);
                break;
        }


    }
}
