/*
 * A three-tab row inflated from layout_horizontal_question. It labels the tabs from data and
 * reports taps to a GetOnItemsOnclick listener. Only the two-argument constructor inflates the
 * layout and wires the clicks, so the row's children exist only when it comes from XML. The tvId,
 * indicatorId, data and ivView arrays are parallel: index i gives the label, indicator, text and
 * hot badge of tab i.
 */
package com.velvanex.cloudclassroom.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.velvanex.cloudclassroom.R;
import com.velvanex.cloudclassroom.mvp.modle.sat.navigation.QuestionNavigationBean;

import java.util.ArrayList;

public class HorizontalQuestionView extends LinearLayout implements View.OnClickListener {


    private GetOnItemsOnclick getOnItemsOnclick;
    /**
     * Must be at least as long as tvId, since the constructor indexes both with one counter.
     */
    int[] indicatorId = {R.id.view_one, R.id.view_two, R.id.view_three};
    private View mShowView;
    public HorizontalQuestionView(Context context) {
        super(context, null);
    }

    private TextView mTv;
    int[] tvId = {R.id.tv_one, R.id.tv_two, R.id.tv_three};

    String[] data = {"专项练习", "模拟考试", "真题演练"};

    int[] ivView = {R.id.iv_one, R.id.iv_two,R.id.iv_three};

    public HorizontalQuestionView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.layout_horizontal_question, this);
        mShowView = findViewById(R.id.show_space);
        // Each label and its indicator get this listener, but onClick only reports ids found in
        // tvId.
        for (int i = 0; i < tvId.length; i++) {
            TextView tv = findViewById(tvId[i]);
            tv.setText(data[i]);
            findViewById(tvId[i]).setOnClickListener(this);
            findViewById(indicatorId[i]).setOnClickListener(this);
        }

    }

    public void getOnClick(GetOnItemsOnclick getOnItemsOnclick) {
        this.getOnItemsOnclick = getOnItemsOnclick;
    }

    @Override








    public void onClick(View v) {
        // Compares the clicked id with each label id; a match at index i sends i and that TextView
        // to the listener, which must already be set through getOnClick.
        for (int i = 0; i < tvId.length; i++) {
            if (tvId[i] == v.getId()) {
                mTv = findViewById(tvId[i]);
                getOnItemsOnclick.getOnclickItems(i, mTv);

            } else {
                mTv = findViewById(tvId[i]);
            }
        }

    }


    public void setShowView(ArrayList<QuestionNavigationBean> data) {

        // A null list or one with more than three items is ignored because there are only three
        // badges; a shorter list updates only the first tabs.
        if (data == null || data.size() > 3) return;

        for (int i = 0; i < data.size(); i++) {
            ImageView iv = findViewById(ivView[i]);

            // Example: for hot flags false then true, the first badge is hidden, the second is
            // shown, and show_space ends up following the last item's flag.
            if (data.get(i).isHot()) {
                iv.setVisibility(VISIBLE);
                mShowView.setVisibility(VISIBLE);
            } else {
                iv.setVisibility(GONE);
                mShowView.setVisibility(GONE);
            }
        }
    }

    //接口的回调
    public interface GetOnItemsOnclick {
        /**
         * pos is the tab index from 0 to 2; view is that tab's label TextView.
         */
        void getOnclickItems(int pos, View view);
    }

}
