/*
 * Binds paper rows for a paged list with load-more support. Each row looks up a saved record in
 * ACache under "sat_number" plus the paper id plus the user id. With no record, both the completed
 * and score areas are hidden. A record without a score shows the completed area, and a record with
 * a score shows the score. The row also gets a shadow background, the paper name, and two HTML
 * snippets rendered by RichText for the exam-point count and the number of people who took the
 * paper.
 */
package com.velvanex.cloudclassroom.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvanex.cloudclassroom.R;
import com.velvanex.cloudclassroom.mvp.modle.sat.PagerBean;
import com.velvanex.cloudclassroom.mvp.modle.sat.PlanTime;
import com.velvanex.cloudclassroom.utils.SpUtils;
import com.velvanex.cloudclassroom.utils.Utils;
import com.velvanex.cloudclassroom.widget.OnclickTextView;
import com.velvanex.cloudclassroom.widget.shadow.ShadowDrawable;
import com.youyan.gear.utils.ACache;
import com.youyan.gear.utils.GsonUtil;
import com.zzhoujay.richtext.RichText;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class QuestionMoreAdapter extends BaseQuickAdapter<PagerBean, BaseViewHolder> implements LoadMoreModule {

    public QuestionMoreAdapter(int layoutResId) {
        super(layoutResId);
        // Taps on ll_out reach the child-click listener that the caller sets on this adapter,
        // together with the row position.
        addChildClickViewIds(R.id.ll_out);


    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, @Nullable PagerBean item) {
        RelativeLayout rl = helper.getView(R.id.rl);
        LinearLayout llComplete = helper.getView(R.id.ll_complete);
        LinearLayout llScore = helper.getView(R.id.ll_score);
        TextView tvScore = helper.getView(R.id.tv_score);
        String userId = SpUtils.getUserId(getContext());
        int id = item.getId();
        // The key joins the id and the user id with no separator, so id 12 and user "7" give
        // "sat_number127".
        String strTime = ACache.get(getContext()).getAsString("sat_number" + id + userId);
        if (TextUtils.isEmpty(strTime)) {
            llComplete.setVisibility(View.GONE);
            llScore.setVisibility(View.GONE);
        } else {
            // The stored string is parsed as PlanTime JSON; an empty score means the paper counts
            // as completed but not yet scored.
            PlanTime planTime = GsonUtil.fromJson(strTime, PlanTime.class);
            if (TextUtils.isEmpty(planTime.getScore())) {
                llComplete.setVisibility(View.VISIBLE);
                llScore.setVisibility(View.GONE);
            } else {
                llComplete.setVisibility(View.GONE);
                llScore.setVisibility(View.VISIBLE);
                tvScore.setText(planTime.getScore());

            }
        }
        helper.setText(R.id.tv_title,item.getPaperName());

        ShadowDrawable.setShadowDrawable(rl,
                Color.parseColor("#FFFFFFFF"),
                Utils.dipTopx(getContext(),15),
                Color.parseColor("#1C2C318C"),
                Utils.dipTopx(getContext(),6),
                0,
                0);
        OnclickTextView tv_testing = helper.getView(R.id.tv_testing);
        OnclickTextView number_human = helper.getView(R.id.number_human);
        int knowCount = item.getKnowCount();
        // The count sits inside a coloured font tag, so 8 becomes 考察了<font
        // color='#00B38B'>8</font>个考点 before RichText renders it into the view.
        String knowCounts = "考察了<font color='#00B38B'>" + knowCount + "</font>" + "个考点";
        RichText.fromHtml(knowCounts).into(tv_testing);
        int number = item.getNumber();
        String numberhullman = "<font color='#00B38B'>" + number+"</font>人已做";
        RichText.fromHtml(knowCounts).into(tv_testing);
        RichText.fromHtml(numberhullman).into(number_human);

    }



}
