/*
 * Draws a bar chart from lists passed to setColumnInfo, which stores them with the division counts
 * and display type and schedules a redraw. It draws an X axis line and a text label per bar. For
 * each non-zero value it draws a two-layer rounded bar with its number or percentage above it. The
 * label and bar steps draw nothing while a count they divide by is zero.
 */
package com.velvanex.cloudclassroom.widget.barchartTwo;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import java.util.List;

public class ChartView extends BaseView {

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
    protected void drawXAxis(Canvas mCanvas, Paint paint) {

        paint.setColor(mAxisTextColor);
        paint.setStrokeWidth(1.0f);
        mCanvas.drawLine(originalX, originalY, originalX + width, originalY, paint);
    }



    //柱子数值
    private List<Integer> y = null;
    //X轴标签
    private List<String> x = null;
    public int axisDividedSizeX;
    public int axisDividedSizeY;

    @Override
    protected void drawLineNumber(Canvas canvas, Paint paint) {
        if(axisDividedSizeX==0){
            return;
        }
        int gap=width/axisDividedSizeX;
        paint.setColor(Color.parseColor("#666666"));
        paint.setTextSize(dipTopx(getContext(),10));//设置字体大小
        // Loops over y but reads labels from x, so x needs at least as many entries as y; labels
        // start at a fixed 100 px.
        for (int i=0;i<y.size();i++){
            canvas.drawText(x.get(i),100+gap*i,originalY+40, paint);
        }

    }


    private int angle = 20;//矩形角的弧度
    private int type;//0显示数值，1显示百分比
    private int spaceWidth = 28;

    @Override
    protected void drawColumn(Canvas canvas, Paint paint) {
        canvas.save();
        // Restores before returning, so each save is matched by one restore.
        if(axisDividedSizeX==0||axisDividedSizeY==0){
            canvas.restore();
            return;
        }
        if(y!=null){
            int gap=width/axisDividedSizeX;
            Paint paint1 = new Paint();
            for (int i=0;i<y.size();i++){
                paint1.setStrokeCap(Paint.Cap.ROUND);//设置圆形线帽
                paint1.setColor(Color.parseColor("#C2F5EF"));
                if(y.get(i)==0){
                    continue;
                }
                // Integer math: with height 200, value 45 and axisDividedSizeY 100, the top is
                // originalY minus 90; a value equal to axisDividedSizeY reaches the plot top.
                float top=originalY-height*y.get(i)/(axisDividedSizeY);
                float right = (i+1)*gap;
                float bottom=originalY;
                // This first pass draws a pale bar 20 px taller than the value; the gradient bar
                // drawn over it in the second pass leaves that strip showing as a cap.
                RectF rect=new RectF(right, top - 20, right + spaceWidth, bottom);
                canvas.drawRoundRect(rect,angle,angle,paint1);

                Paint paint2 = new Paint();
                paint2.setTextSize(dipTopx(getContext(),10));
                paint2.setAntiAlias(true);
                paint2.setColor(Color.parseColor("#666666"));
                if(type==0){
                    canvas.drawText(" "+String.valueOf(y.get(i)), right, top - 40, paint2);
                }else{
                    canvas.drawText(String.valueOf(y.get(i))+"%", right, top - 40, paint2);
                }

            }
        }

        if(y!=null){
            Paint granPaint = new Paint();
            int gap=width/axisDividedSizeX;
            for (int i=0;i<y.size();i++){

                // With a gap of 100 and spaceWidth 28, bar 0 spans 100 to 128 and bar 1 spans 200
                // to 228.
                float left = (i+1)*gap;

                float mStartPosition=left;
                float mEndPosition=left+spaceWidth;
                // The gradient runs across the bar's width, so it is rebuilt for each bar to
                // follow that bar's position.
                LinearGradient lg = new LinearGradient(mStartPosition, originalY, mEndPosition, originalY, Color.parseColor("#04CDB8"), Color.parseColor("#8BEBE1"), Shader.TileMode.CLAMP);
                granPaint.setShader(lg);
                if(y.get(i)==0){
                    continue;
                }

                float top=originalY-height*y.get(i)/(axisDividedSizeY);

                float right = left + spaceWidth;
                float bottom=originalY;
                RectF rect=new RectF(left, top, right, bottom);
                canvas.drawRoundRect(rect,angle,angle,granPaint);

            }
        }
        canvas.restore();
    }
    public void setColumnInfo(List<Integer> yaxis,List<String>xaxis,int axisDividedSizeX, int
            axisDividedSizeY,int type){
        this.y=yaxis;
        this.x=xaxis;
        this.axisDividedSizeX=axisDividedSizeX;
        this.axisDividedSizeY=axisDividedSizeY;
        this.type=type;
        postInvalidate();
    }

    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating: 10 dp at density 2.75 gives
     * 27.5 + 0.5, which truncates to 28.
     */
    public static int dipTopx(Context context,float pxValue){
        float scale=context.getResources().getDisplayMetrics().density;
        return (int)(pxValue*scale+0.5f);
    }
}
