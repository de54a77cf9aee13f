/*
 * Provides the shared frame for a bar chart. It reads colors, text size and title from the
 * ChartStyle attributes and keeps one antialiased Paint. On each draw it recomputes the plot width
 * and height, then calls the subclass steps in a fixed order. Subclasses read the public origin,
 * size, division and columnInfo fields directly, so those must be set before drawing. Each step
 * sets its own color and stroke on the shared Paint, but text size carries over from one step to
 * the next.
 */
package com.velvanex.cloudclassroom.widget.barchart;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.velvanex.cloudclassroom.R;
import com.velvanex.cloudclassroom.utils.Utils;

public abstract class BaseView extends View {

    private Context mContext;
    private String mGraphTitle;
    public int mAxisTextColor;
    public int mLineColor;
    private float mAxisTextSize;



    public int originalX=80;//原点的X坐标
    /**
     * Field initializers run after the View constructor, so getContext() is already set here; at
     * density 2, 150 dp becomes 300 px.
     */
    public int originalY= Utils.dipTopx(getContext(),150);//原点的Y坐标
    public int width;
    public int height;
    private Paint mPaint;
    /**
     * Subclass steps divide width by this, so it must be non-zero before the first draw.
     */
    public int axisDividedSizeX;//设置X轴份数
    /**
     * Bar tops scale each value by this, so a value equal to it reaches the full plot height.
     */
    public int axisDividedSizeY;//设置Y轴份数
    public int[][] columnInfo;

    public BaseView(Context context) {
        this(context, null);
    }

    public BaseView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public BaseView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        TypedArray typedArray = mContext.obtainStyledAttributes(attrs, R.styleable.ChartStyle);
        // ChartStyle 属性索引：0 坐标轴颜色，1 坐标轴文字大小，2 标题，3 线条颜色
        mGraphTitle = typedArray.getString(2);
        mAxisTextColor = typedArray.getColor(0, mContext.getResources().getColor(android.R.color.black));
        mLineColor = typedArray.getColor(3, mContext.getResources().getColor(android.R.color.black));
        mAxisTextSize = typedArray.getDimension(1, 12);
        if (typedArray != null) {
            typedArray.recycle();
        }
        initPaint();
    }
    public  void setAxisDividedSizeX(int num){
        axisDividedSizeX=num;
    }
    public  void setAxisDividedSizeY(int num){
        axisDividedSizeY=num;

    }
    public void setColumnInfo(int[][] columnInfo){
        this.columnInfo = columnInfo;
    }

    /**
     * 初始化画笔
     */
    private void initPaint() {
        if(mPaint==null){
            mPaint=new Paint();
            mPaint.setDither(true);
            mPaint.setAntiAlias(true);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Leaves 80 px on each side; a 1080 px wide view gives a width of 920.
        width=getWidth()-originalX-80;

        // Caps the origin's Y at the view height, then keeps 100 px above the plot: with a 300 px
        // origin in a 400 px view, height is 200.
        height=originalY>getHeight()?getHeight():originalY;
        height-=100;
        // drawTitle resets the text size, so drawLineNumber, which runs later, uses the attribute
        // size rather than the 30 set by drawColumnData.
        drawColumnData(canvas,mPaint);
        drawPortraitView(canvas, mPaint);
        drawXAxis(canvas, mPaint);
        drawTitle(canvas, mPaint);
        drawColumn(canvas,mPaint);
        drawLineNumber(canvas,mPaint);
    }

    /**
     * Y轴数据
     * @param canvas
     * @param paint
     */
    protected abstract void drawColumnData(Canvas canvas, Paint paint);

    /**
     * 画图标题
     * @param canvas
     * @param paint
     */
    private void drawTitle(Canvas canvas, Paint paint) {
        if (!TextUtils.isEmpty(mGraphTitle)) {
            paint.setTextSize(mAxisTextSize);
            paint.setColor(mAxisTextColor);
            // 先测量一下字符串的长度
            float txtSpanSize = paint.measureText(mGraphTitle);
            // 画图标题
            canvas.drawText(mGraphTitle, (getWidth() / 2) - (txtSpanSize / 2), originalY+70, paint);
        }
    }
    /**
     * 画垂直轴
     * @param mCanvas
     * @param paint
     */
    protected  abstract void drawPortraitView(Canvas mCanvas, Paint paint);

    /**
     * 画X轴 纵坐标
     * @param mCanvas
     * @param paint
     */
    protected abstract void drawXAxis(Canvas mCanvas, Paint paint);
    /**
     * 画值
     * @param canvas
     * @param paint
     */
    protected abstract void drawColumnValue(Canvas canvas, Paint paint);
    /**
     * 画柱子
     * @param mCanvas
     * @param paint
     */
    protected abstract void drawColumn(Canvas mCanvas,Paint paint);
    /**
     * 画横坐标数据
     * @param canvas
     * @param paint
     */
    protected abstract void drawLineNumber(Canvas canvas,Paint paint);
}
