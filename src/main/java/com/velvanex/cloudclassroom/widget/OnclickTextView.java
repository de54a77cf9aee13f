/*
 * Fires the clickable span under the finger when the finger lifts, and leaves every touch that
 * misses a span unconsumed so the parent row handles it. onTouchEvent calls findSpan again for
 * each event, so a touch that starts on a link but lifts off it does not fire the link.
 */
package com.velvanex.cloudclassroom.widget;

import android.content.Context;
import android.text.Layout;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text view inside a list row whose links are tappable while a tap anywhere else on the text
 * still reaches the row's own click handling.
 */
public class OnclickTextView extends AppCompatTextView {

    public OnclickTextView(Context context) {
        super(context);
    }

    public OnclickTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false for a touch that misses every span leaves it unconsumed, so the row's
        // own click handling can take it.
        ClickableSpan span = findSpan(event);
        if (span == null) {
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            span.onClick(this);
        }
        return true;
    }

    private ClickableSpan findSpan(MotionEvent event) {
        Layout layout = getLayout();
        if (layout == null || !(getText() instanceof Spanned)) {
            return null;
        }
        // Removes the padding and adds the scroll offset so that x and y are in the layout's own
        // coordinates.
        int x = (int) event.getX() - getTotalPaddingLeft() + getScrollX();
        int y = (int) event.getY() - getTotalPaddingTop() + getScrollY();
        int line = layout.getLineForVertical(y);
        // Without this check, a tap past the end of a short line would map to that line's last
        // character and could trigger a span there.
        if (x < layout.getLineLeft(line) || x > layout.getLineRight(line)) {
            return null;
        }
        int offset = layout.getOffsetForHorizontal(line, x);
        ClickableSpan[] spans = ((Spanned) getText()).getSpans(offset, offset, ClickableSpan.class);
        return spans.length > 0 ? spans[0] : null;
    }
}
