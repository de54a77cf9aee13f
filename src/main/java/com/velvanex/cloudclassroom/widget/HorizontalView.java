/*
 * A seven-tab strip inflated from layout_horizontal. Its labels come from data, and taps on a
 * label are reported to a GetOnItemsOnclick listener by index. As in HorizontalQuestionView, only
 * the XML constructor inflates and wires the children. tvId, indicatorId and data are read with
 * one index, so they must stay the same length.
 */
package com.velvanex.cloudclassroom.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.velvanex.cloudclassroom.R;

/**
 * Description 横向滚动条
 **/

public class HorizontalView extends LinearLayout implements View.OnClickListener {


    private GetOnItemsOnclick getOnItemsOnclick;
    int[] indicatorId = {R.id.view_one, R.id.view_two, R.id.view_three,R.id.view_four,R.id.view_five,R.id.view_six,R.id.tv_seventh};

    public HorizontalView(Context context) {
        super(context, null);
    }

    private TextView mTv;
    int[] tvId = {R.id.tv_one, R.id.tv_two, R.id.tv_three, R.id.tv_four, R.id.tv_five, R.id.tv_six,R.id.tv_seventh};

    String[] data = {"推 荐", "面试", "英语", "数学", "逻辑", "写作", "择校"};

    public HorizontalView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.layout_horizontal, this);
        // Each label and each id listed in indicatorId gets this view as its click listener.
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
        // Example: a tap on tv_three matches index 2, so the listener receives 2 and the tapped
        // view cast to TextView; the listener must be registered through getOnClick beforehand.
        for (int i = 0; i < tvId.length; i++) {
            if (tvId[i] == v.getId()) {
                mTv = (TextView) v;
                getOnItemsOnclick.getOnclickItems(i, mTv);
            }
        }

    }

    //接口的回调
    public interface GetOnItemsOnclick {

        /**
         * pos runs from 0 to 6 in tvId order.
         */
        void getOnclickItems(int pos,View view);
    }
}
