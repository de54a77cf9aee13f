/*
 * Records finger strokes into an offscreen bitmap the size of the view and draws that bitmap over
 * the background. onTouchEvent builds a Path as the finger moves and paints it into the buffer as
 * it grows. When the finger lifts, the path is stored in mStrokes with a copy of its paint. Undo
 * and redo move strokes between mStrokes and mRemovedStrokes and then rebuild the buffer from
 * mStrokes. The buffer exists only after onSizeChanged reports a positive size, and touches are
 * refused until then. mBufferLock guards the buffer so buildBitmap can read it while drawing goes
 * on.
 */
package com.velvanex.cloudclassroom.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A finger drawing board (notes, scratch paper). Strokes are drawn with a pen or rubbed out with
 * an eraser into a layer above the view's background; each finished stroke can be undone and
 * redone, and the board can be saved as one bitmap.
 */
public class PaletteView extends View {

    public enum Mode {
        DRAW,
        ERASER
    }

    public interface Callback {
        void onUndoRedoStatusChanged();
    }

    /**
     * Strokes currently shown, oldest first; redrawBuffer rebuilds the buffer from this list
     * alone.
     */
    private final List<Stroke> mStrokes = new ArrayList<>();
    /**
     * Undone strokes, with the most recently undone at the end; a new stroke empties this list, so
     * redo works only straight after undo.
     */
    private final List<Stroke> mRemovedStrokes = new ArrayList<>();
    private final Paint mPenPaint;
    private final Paint mEraserPaint;
    private Mode mMode = Mode.DRAW;
    /**
     * Held by every method that touches the buffer bitmap or canvas, so buildBitmap never reads a
     * buffer that is half redrawn or being replaced.
     */
    private final Object mBufferLock = new Object();
    private Bitmap mBufferBitmap;
    private Canvas mBufferCanvas;
    private Path mPath;
    private float mLastX;
    private float mLastY;
    private Callback mCallback;

    public PaletteView(Context context) {
        this(context, null);
    }

    public PaletteView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        mPenPaint = createPaint(3 * density);
        mPenPaint.setColor(Color.BLACK);
        // CLEAR turns pixels transparent in the buffer, which lets the background show through
        // where the eraser passes.
        mEraserPaint = createPaint(20 * density);
        mEraserPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
    }

    private static Paint createPaint(float width) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(width);
        return paint;
    }

    public void setCallback(Callback callback) {
        mCallback = callback;
    }

    public void setMode(Mode mode) {
        mMode = mode;
    }

    public boolean canUndo() {
        return !mStrokes.isEmpty();
    }

    public boolean canRedo() {
        return !mRemovedStrokes.isEmpty();
    }

    public void undo() {
        if (mStrokes.isEmpty()) {
            return;
        }
        // The newest stroke's pixels cannot be lifted out of the bitmap, so the buffer is rebuilt
        // from the remaining strokes; this also works when the removed stroke is an eraser stroke.
        mRemovedStrokes.add(mStrokes.remove(mStrokes.size() - 1));
        redrawBuffer();
        notifyStatus();
    }

    public void redo() {
        if (mRemovedStrokes.isEmpty()) {
            return;
        }
        mStrokes.add(mRemovedStrokes.remove(mRemovedStrokes.size() - 1));
        redrawBuffer();
        notifyStatus();
    }

    /**
     * Wipes the board and its history.
     */
    public void clear() {
        mStrokes.clear();
        mRemovedStrokes.clear();
        redrawBuffer();
        notifyStatus();
    }

    /**
     * The board as it looks: background and strokes, at the view's size. Safe to call off the
     * main thread.
     */
    public Bitmap buildBitmap() {
        // A view that has not been laid out has zero size; clamping to 1 keeps createBitmap, which
        // rejects zero dimensions, from throwing.
        int width = Math.max(getWidth(), 1);
        int height = Math.max(getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Drawable background = getBackground();
        if (background != null) {
            background.draw(canvas);
        } else {
            // With no background drawable, the strokes are put on white instead of leaving the
            // saved image transparent.
            canvas.drawColor(Color.WHITE);
        }
        synchronized (mBufferLock) {
            Bitmap strokes = mBufferBitmap;
            if (strokes != null) {
                canvas.drawBitmap(strokes, 0, 0, null);
            }
        }
        return bitmap;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w > 0 && h > 0) {
            synchronized (mBufferLock) {
                // A new size replaces the buffer; replaying mStrokes restores the drawing, but
                // anything outside the new bounds is cut off.
                mBufferBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
                mBufferCanvas = new Canvas(mBufferBitmap);
                redrawBuffer();
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mBufferBitmap != null) {
            canvas.drawBitmap(mBufferBitmap, 0, 0, null);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mBufferCanvas == null) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Stops a scrolling parent from taking over the gesture in the middle of a stroke.
                getParent().requestDisallowInterceptTouchEvent(true);
                mPath = new Path();
                mPath.moveTo(x, y);
                mLastX = x;
                mLastY = y;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mPath == null) {
                    return false;
                }
                // A quadratic curve through the midpoints keeps fast strokes smooth.
                mPath.quadTo(mLastX, mLastY, (x + mLastX) / 2, (y + mLastY) / 2);
                mLastX = x;
                mLastY = y;
                synchronized (mBufferLock) {
                    // The whole path so far is drawn on each move; with the pen this repaints the
                    // same pixels, and with CLEAR it clears them again.
                    mBufferCanvas.drawPath(mPath, currentPaint());
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mPath == null) {
                    return false;
                }
                // The curves end at the midpoint of the last two samples, so a final line carries
                // the stroke to the point where the finger lifted.
                mPath.lineTo(x, y);
                synchronized (mBufferLock) {
                    mBufferCanvas.drawPath(mPath, currentPaint());
                }
                // The paint is copied so that a later change to the shared pen or eraser paint
                // does not alter this stroke when it is replayed.
                mStrokes.add(new Stroke(mPath, new Paint(currentPaint())));
                mRemovedStrokes.clear();
                mPath = null;
                invalidate();
                notifyStatus();
                return true;
            default:
                return false;
        }
    }

    private Paint currentPaint() {
        return mMode == Mode.ERASER ? mEraserPaint : mPenPaint;
    }

    /**
     * Clears the buffer to transparent and then replays the strokes in order, so each eraser
     * stroke removes only what was drawn before it.
     */
    private void redrawBuffer() {
        if (mBufferBitmap == null) {
            return;
        }
        synchronized (mBufferLock) {
            mBufferBitmap.eraseColor(Color.TRANSPARENT);
            for (Stroke stroke : mStrokes) {
                mBufferCanvas.drawPath(stroke.mPath, stroke.mPaint);
            }
        }
        invalidate();
    }

    private void notifyStatus() {
        if (mCallback != null) {
            mCallback.onUndoRedoStatusChanged();
        }
    }

    private static class Stroke {
        private final Path mPath;
        private final Paint mPaint;

        Stroke(Path path, Paint paint) {
            mPath = path;
            mPaint = paint;
        }
    }
}
