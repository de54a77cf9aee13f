/*
 * Draws a bar chart from columnInfo rows, each holding a value at index 0 and a color at index 1.
 * It draws grid lines, the X axis, a value label above the plot for each row, a rounded bar per
 * row and the same fixed label under each bar. Every step splits the plot width into
 * axisDividedSizeX gaps, and bar heights scale each value against axisDividedSizeY.
 */
package com.velvanex.cloudclassroom.widget.barchart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

public class ChartView extends BaseView {
    private static final String TAG = "ChartView";
    public ChartView(Context context) {
        super(context);
    }

    public ChartView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

    }

    public ChartView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    protected void drawLineNumber(Canvas canvas, Paint paint) {

        // Reads columnInfo without checking it, so setColumnInfo must be called before the first
        // draw.
        int gap=width/axisDividedSizeX;
        paint.setColor(Color.parseColor("#424242"));
        for (int i=0;i<columnInfo.length;i++){
            canvas.drawText("04/29",originalX+gap*i,originalY+40, paint);
        }
    }

    @Override
    protected void drawColumnData(Canvas canvas, Paint paint) {

        int gap=width/axisDividedSizeX;
        paint.setTextSize(30);//设置文字大小
        if (columnInfo!=null){
            paint.setColor(Color.parseColor("#adadad"));
            for (int i=0;i<columnInfo.length;i++){
                // Only the first label gets the "h" suffix; all labels share one Y, 20 px above
                // the plot top.
                if(i==0){
                    canvas.drawText(columnInfo[i][0]+"h",originalX+gap*i+30,originalY-height-20, paint);
                }else {
                    canvas.drawText(columnInfo[i][0]+"",originalX+gap*i+30,originalY-height-20, paint);
                }

            }
        }
    }

    @Override
    protected void drawColumnValue(Canvas canvas, Paint paint) {
        int gap=width/axisDividedSizeX;

        if (columnInfo!=null){

            paint.setColor(Color.parseColor("#4682B4"));
            for (int i=0;i<columnInfo.length;i++){
                float y = originalY-height*columnInfo[i][0]/(axisDividedSizeY);
                canvas.drawText(columnInfo[i][0]+"",originalX+(i+1)*gap+gap/2f,y-10, paint);
            }
        }

    }
    @Override
    protected void drawColumn(Canvas canvas, Paint paint) {
        if (columnInfo!=null){
            float border=40f;//设置柱子的偏移量
            float left;
            float top;
            float right;
            float bottom;
            int gap=width/axisDividedSizeX;//每份间隔的大小
            for (int i=0;i<columnInfo.length;i++){
                paint.setColor(columnInfo[i][1]);
                // Integer math: with height 200, value 30 and axisDividedSizeY 100, the top is
                // originalY minus 60.
                top=originalY-height*columnInfo[i][0]/(axisDividedSizeY);
                // Positions are measured from the view's left edge rather than from originalX:
                // with a gap of 230, bar 0 spans 220 to 270 and bar 1 spans 450 to 500.
                right = (i+1)*gap+border;
                left=right-50;
                bottom=originalY;
                RectF rect=new RectF(left, top, right, bottom);
                canvas.drawRoundRect(rect,100,100,paint);
            }
        }
    }

    @Override
    protected void drawPortraitView(Canvas mCanvas, Paint paint) {
        int gap = width/axisDividedSizeX;
        paint.setColor(mLineColor);
        paint.setStrokeWidth(5.0f);
        for (int i=0;i<axisDividedSizeX;i++){
            // Each line sits 40 px past originalX plus i gaps and runs from the axis up to the
            // plot top.
            mCanvas.drawLine(originalX+i*gap+40,originalY,originalX+i*gap+40,originalY-height,paint);
        }
    }

    @Override
    protected void drawXAxis(Canvas mCanvas, Paint paint) {

        paint.setColor(mAxisTextColor);
        paint.setStrokeWidth(3.0f);
        mCanvas.drawLine(originalX, originalY, originalX + width, originalY, paint);
    }
}
