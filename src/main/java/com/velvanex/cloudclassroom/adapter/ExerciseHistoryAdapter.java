/*
 * Binds a paged history list of exercise papers, in which each PaperListBean is either a date
 * header or a paper card. Type 0 shows only the header text. Any other type shows the card with
 * its title, total score, a shadowed background, and two HTML lines giving the number of points
 * tested and the number of people who took it. Implementing LoadMoreModule turns on the library's
 * load-more support for this adapter.
 */
package com.velvanex.cloudclassroom.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvanex.cloudclassroom.R;
import com.velvanex.cloudclassroom.mvp.modle.history.PaperListBean;
import com.velvanex.cloudclassroom.utils.Utils;
import com.velvanex.cloudclassroom.widget.OnclickTextView;
import com.velvanex.cloudclassroom.widget.shadow.ShadowDrawable;
import com.zzhoujay.richtext.RichText;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class ExerciseHistoryAdapter extends BaseQuickAdapter<PaperListBean, BaseViewHolder> implements LoadMoreModule {


    public ExerciseHistoryAdapter(int layoutResId) {
        super(layoutResId);
        // Taps on ll_out arrive as child clicks at whatever item-child listener the host sets.
        addChildClickViewIds(R.id.ll_out);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, @Nullable PaperListBean item) {
        RelativeLayout rl = holder.getView(R.id.rl);
        TextView tv_time_type = holder.getView(R.id.tv_time_type);
        LinearLayout ll_score = holder.getView(R.id.ll_score);
        TextView tv_score = holder.getView(R.id.tv_score);




            // Header and card share one layout and are switched by visibility. When the header
            // text is null, the view keeps whatever text it already holds.
            if (item.getType() == 0) {
                //显示时间
                if (item.getText()==null){

                }else {
                    tv_time_type.setText(item.getText());
                }
                tv_time_type.setVisibility(View.VISIBLE);
                rl.setVisibility(View.GONE);
            } else {
                tv_time_type.setVisibility(View.GONE);
                rl.setVisibility(View.VISIBLE);
            }


        // Score text is set when it is non-null, and a null total shows empty text.
        if (item.getTotalScore()!= null)
        holder.setText(R.id.tv_score,item.getTotalScore());
        else
        holder.setText(R.id.tv_score,"");
        holder.setText(R.id.tv_title,item.getPaperName());


        // The card background is rebuilt on every bind from a white colour and a translucent
        // second colour, with 15dp and 6dp values converted to pixels through Utils.dipTopx.
        ShadowDrawable.setShadowDrawable(rl, Color.parseColor("#FFFFFFFF"), Utils.dipTopx(getContext(),15),
                Color.parseColor("#1C2C318C"), Utils.dipTopx(getContext(),6), 0, 0);


        OnclickTextView tv_testing = holder.getView(R.id.tv_testing);
        OnclickTextView number_human = holder.getView(R.id.number_human);


        // Each count is wrapped in a font tag with colour #00B38B and rendered by RichText as
        // HTML, so only the number takes that colour. For example, knowCount 5 reads as 考察了5个考点.
        String s = "考察了<font color='#00B38B'>" + item.getKnowCount() + "</font>个考点";
        RichText.fromHtml(s)
                .into(tv_testing);
        String s2 = "<font color='#00B38B'>" + item.getNumber() + "</font>人已做";
        RichText.fromHtml(s).into(tv_testing);

        RichText.fromHtml(s2).into(number_human);


    }
}
