/*
 * A LinearLayout subclass with no behaviour of its own. Its three constructors only forward to the
 * matching LinearLayout constructors, so it can be built in code or inflated from XML, with or
 * without a default style attribute.
 */
package com.velvanex.cloudclassroom.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

public class HorizaontalSelectView extends LinearLayout {


    public HorizaontalSelectView(Context context) {
        super(context);
        
    }

    public HorizaontalSelectView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public HorizaontalSelectView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    
}
