package com.velvanex.cloudclassroom.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The draggable check-in button of the course list: a MoveFrameLayout whose tap is reported
 * through setOncklick.
 */
public class MoveViewGroup extends MoveFrameLayout {

    public interface setOncklick {
        void onclickItem();
    }

    public MoveViewGroup(Context context) {
        super(context);
    }

    public MoveViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void getOnclickItem(final setOncklick listener) {
        getOnclickItems(new onClickItem() {
            @Override
            public void onItems() {
                listener.onclickItem();
            }
        });
    }
}
