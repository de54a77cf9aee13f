/*
 * Inflates the test_one layout into this RelativeLayout; setData writes text into its tv_one view.
 */
package com.velvanex.cloudclassroom.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velvanex.cloudclassroom.R;

public class TextRele extends RelativeLayout {
    private TextView viewById;

    /**
     * Only the (Context, AttributeSet) constructor exists, so the view is built through XML
     * inflation.
     */
    public TextRele(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.test_one, this);
        viewById = inflate.findViewById(R.id.tv_one);
    }

    public void setData(String content) {
        viewById.setText(content);
    }
}
