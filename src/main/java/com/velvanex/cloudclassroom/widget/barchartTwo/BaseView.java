/*
 * Provides the frame for a second bar chart. It reads axis and line colors from ChartStyle and
 * keeps one antialiased Paint. It computes the plot width and height on each layout. On each draw
 * it calls the subclass steps for the axis, the X labels and the bars, in that order. Subclasses
 * read the public origin and size fields directly.
 */
package com.velvanex.cloudclassroom.widget.barchartTwo;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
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
     * Field initializers run after the View constructor, so getContext() is set; at density 2 this
     * is 300 px.
     */
    public int originalY= Utils.dipTopx(getContext(),150);//原点的Y坐标
    public int originalYtwo= Utils.dipTopx(getContext(),160);//原点的Y坐标

    public int width;
    public int height;
    private Paint mPaint;
    public BaseView(Context context) {
        this(context, null);
    }

    public BaseView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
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
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Computed on layout, not on draw, so width and height stay 0 until the first layout; 100
        // px is left on the right.
        width=getWidth()-originalX-100;
        // Caps the origin's Y at the view height, less 100 px for the labels above the bars: a 300
        // px origin in a taller view gives 200.
        height=originalY>getHeight()?getHeight():originalY;
        height-=100;
    }


        @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The axis is drawn first, so bars painted later cover it where their bottoms meet it.
        drawXAxis(canvas, mPaint);
        drawLineNumber(canvas,mPaint);
        drawColumn(canvas,mPaint);
    }


    /**
     * 画X轴 纵坐标
     * @param mCanvas
     * @param paint
     */
    protected abstract void drawXAxis(Canvas mCanvas, Paint paint);

    /**
     * 画横坐标数据
     * @param canvas
     * @param paint
     */
    protected abstract void drawLineNumber(Canvas canvas,Paint paint);

    /**
     * 画柱子
     * @param mCanvas
     * @param paint
     */
    protected abstract void drawColumn(Canvas mCanvas,Paint paint);
}
