/*
 * Builds the header view of a course detail page from a DetailsBean.Course: price texts, a live or
 * recorded label, live-state panels, a teacher strip, title, expiry date and buyer count, plus an
 * animated live icon loaded from assets. Each setHeadView call inflates a fresh view and replaces
 * the stored TeacherAdapter.
 */
package com.velvanex.cloudclassroom.mvp.presenter;

import android.app.Activity;
import android.content.res.AssetManager;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.velvanex.cloudclassroom.R;
import com.velvanex.cloudclassroom.adapter.TeacherAdapter;
import com.velvanex.cloudclassroom.mvp.interfaces.CatalogueView;
import com.velvanex.cloudclassroom.mvp.modle.details.DetailsBean;
import com.youyan.gear.base.mvp.MvpPresenter;

import java.io.IOException;
import java.util.List;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

public class CataloguePresent extends MvpPresenter<CatalogueView> {
    /**
     * Replaced on every setHeadView call; it holds the teachers of the latest course.
     */
    private TeacherAdapter adapter;

    public CataloguePresent(Activity activity, CatalogueView view) {
        super(activity, view);

    }

    public View setHeadView(DetailsBean.Course course) {
        // With a non-null root the inflater attaches the layout to this new LinearLayout and
        // returns that LinearLayout, which is what the method returns.
        View head = LayoutInflater.from(getContext()).inflate(R.layout.fragment_about_head, new LinearLayout(getContext()));

        TextView tvTitle = head.findViewById(R.id.tv_title);
        TextView tvInTtoduce = head.findViewById(R.id.tv_introduce);
        TextView tvTime = head.findViewById(R.id.tv_time);
        TextView tvLiveBunchPlanting = head.findViewById(R.id.tv_live_bunch_planting);
        TextView tvNumberMan = head.findViewById(R.id.tv_number_man);
        TextView tvCurrentPrice = head.findViewById(R.id.tv_curren_price);
        TextView tvOriginalPrice = head.findViewById(R.id.tv_original_price);
        RecyclerView mRcy = head.findViewById(R.id.mRcy);

         GifImageView ivLive = head.findViewById(R.id.iv_live);
        //直播状态
        LinearLayout llLiveState = head.findViewById(R.id.ll_live_state);
        TextView tvContent = head.findViewById(R.id.tv_content);
        TextView tvAbout= head.findViewById(R.id.tv_about);

        //直播中、未开始、已结束各状态的视图
        LinearLayout llLivePlay = head.findViewById(R.id.ll_live_play);
        LinearLayout llNoLive = head.findViewById(R.id.ll_no_live);
        ImageView ivSupport = head.findViewById(R.id.iv_support);
        TextView tvOver = head.findViewById(R.id.tv_over);

        LinearLayout llTeacher = head.findViewById(R.id.ll_teacher);

        // Prices are written only when special_price is non-null, and the original price depends
        // on that too.
        if (course.getSpecial_price() != null) {
            String special_price = course.getSpecial_price();
            // This is an exact string compare: "0.00" shows 免费, while "0" or "0.0" would show "￥0"
            // or "￥0.0".
            if (special_price.equals("0.00")){
                tvCurrentPrice.setText("免费");
            }else {
                if (special_price != null){
                    tvCurrentPrice.setText("￥"+ special_price);
                }
            }
            // For a special price of "12.00" and a make price of "30.00", the views read "￥12.00"
            // and "原价￥30.00".
            if (course.getMake_price() != null){
                tvOriginalPrice.setText("原价￥"+course.getMake_price());
            }
        }
        //中划线
        tvOriginalPrice.getPaint().setFlags(tvOriginalPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // typesId 1 labels the course as live and shows the live-state row; any other value uses
        // the bunch_planting string and hides it, while the time count shows in both branches.
        if (course.getTypesId() == 1) {
            tvTime.setVisibility(View.VISIBLE);
            tvLiveBunchPlanting.setText("直播");
            llLiveState.setVisibility(View.VISIBLE);
        } else {
            tvTime.setVisibility(View.VISIBLE);
            tvLiveBunchPlanting.setText(getContext().getResources().getString(R.string.bunch_planting));
            llLiveState.setVisibility(View.GONE);
        }
        // For example, getAllTime of 24 gives "24课时".
        tvTime.setText(course.getAllTime() + "课时");



        // Values other than 0, 1 or 2 leave every panel at its layout default.
        switch (course.getLive_state()) {
            case 0://未开始
                tvAbout.setText("直播未开始");
                tvAbout.setVisibility(View.VISIBLE);
                llNoLive.setVisibility(View.VISIBLE);
                llLivePlay.setVisibility(View.GONE);
                ivSupport.setVisibility(View.GONE);
                tvOver.setVisibility(View.GONE);

                // The time and interval are joined with no separator.
                tvContent.setText(course.getLive_time() + course.getLive_time_interval());
                break;
            case 1://直播中

                llNoLive.setVisibility(View.GONE);
                tvAbout.setVisibility(View.GONE);
                llLivePlay.setVisibility(View.VISIBLE);
                tvOver.setVisibility(View.GONE);
                ivSupport.setVisibility(View.VISIBLE);
                ivLive.setVisibility(View.VISIBLE);
                // The live and ended states differ in which panels show, in ivLive visibility, and
                // in the support image background.
                ivSupport.setBackgroundResource(R.drawable.ic_live_back_un);
                break;
            case 2://直播已结束
                tvAbout.setVisibility(View.GONE);
                llNoLive.setVisibility(View.GONE);
                llLivePlay.setVisibility(View.GONE);
                tvOver.setVisibility(View.VISIBLE);
                ivSupport.setVisibility(View.VISIBLE);
                ivLive.setVisibility(View.GONE);
                ivSupport.setBackgroundResource(R.drawable.ic_live_back);

                break;
        }

        // Teachers scroll horizontally.
        adapter = new TeacherAdapter(R.layout.fragment_teacher);
        mRcy.setLayoutManager(new LinearLayoutManager(getContext(), OrientationHelper.HORIZONTAL, false));
        mRcy.setAdapter(adapter);

        if (course.getTeachers() != null) {
            List<DetailsBean.Course.Teachers> teachers = course.getTeachers();
            adapter.setNewData(teachers);
            // The teacher section shows only for a non-null, non-empty list; any non-null list is
            // still handed to the adapter.
            if (teachers.size() > 0) {
                llTeacher.setVisibility(View.VISIBLE);

            } else {
                llTeacher.setVisibility(View.GONE);
            }
        } else {
            llTeacher.setVisibility(View.GONE);
        }


        tvTitle.setText(course.getCourse_name());
        // The expiry date and buyer count are concatenated as the course returns them, with no
        // formatting.
        tvInTtoduce.setText("课程有效期至:" + course.getLastDate());
        tvNumberMan.setText(course.getBuy_number() + "人已经购买");
        // If the asset cannot be read, the IOException is printed, ivLive keeps whatever drawable
        // it had, and the header is still returned.
        try {
            // 获取AssetManager
            AssetManager assetManager = getActivity().getAssets();
            // 创建GifDrawable对象
            GifDrawable gifFromAssets = new GifDrawable(assetManager, "ic_live.gif");
            ivLive.setImageDrawable(gifFromAssets);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return head;

    }

}
