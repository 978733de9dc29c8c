/*
 * Draws a line chart in onDraw from state set by four setters, each of which calls invalidate so
 * the view redraws. The plot area is inset by one text height on the left and right and by two
 * text heights at the top and bottom. That leaves room for the title at top left and the labels
 * under the axis. Labels and the points of every series share one horizontal step, so index i of
 * each series lines up with label i.
 */
package com.lanmetix.yishionbusinessschool.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import com.lanmetix.yishionbusinessschool.R;

import java.util.ArrayList;

/**
 * 折线图：左上角标题文字，底部X轴标题，每组点连成一条折线，Y轴上限为maxNumber
 */
public class ChartView extends View {

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String text = "";
    /**
     * Each inner list is one series, drawn as its own line; lines are never joined across series.
     */
    private ArrayList<ArrayList<Float>> pointList = new ArrayList<>();
    private ArrayList<String> titleXList = new ArrayList<>();
    /**
     * Values are scaled against this, so with the default 100 a value of 100 reaches the top of
     * the plot area.
     */
    private float maxNumber = 100f;

    public ChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setColor(ContextCompat.getColor(context, R.color.colorDeepRed));
        linePaint.setStrokeWidth(SizeUtils.dp2px(getResources(), 2));
        textPaint.setColor(ContextCompat.getColor(context, R.color.gray));
        textPaint.setTextSize(SizeUtils.dp2px(getResources(), 12));
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
        invalidate();
    }

    public void setPointList(ArrayList<ArrayList<Float>> pointList) {
        this.pointList = pointList;
        invalidate();
    }

    public void setTitleXList(ArrayList<String> titleXList) {
        this.titleXList = titleXList;
        invalidate();
    }

    public void setMaxNumber(float maxNumber) {
        this.maxNumber = maxNumber;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float textHeight = textPaint.getTextSize();
        float left = getPaddingLeft() + textHeight, right = getWidth() - getPaddingRight() - textHeight;
        float top = getPaddingTop() + textHeight * 2, bottom = getHeight() - getPaddingBottom() - textHeight * 2;
        canvas.drawText(text, getPaddingLeft(), getPaddingTop() + textHeight, textPaint);
        //X轴
        canvas.drawLine(left, bottom, right, bottom, textPaint);
        // count is the longest of the labels and every series. With 5 labels and a 7-point series,
        // count is 7 and step is (right-left)/6, so the labels fill only the left two thirds.
        int count = titleXList.size();
        for (ArrayList<Float> points : pointList) {
            count = Math.max(count, points.size());
        }
        // With one point or no data the step is 0, which avoids dividing by zero; everything is
        // then drawn at the left edge.
        float step = count > 1 ? (right - left) / (count - 1) : 0;
        for (int i = 0; i < titleXList.size(); i++) {
            String title = titleXList.get(i);
            // Each label is centred on its x by subtracting half its measured width, and its
            // baseline sits 1.5 text heights below the axis.
            canvas.drawText(title, left + step * i - textPaint.measureText(title) / 2, bottom + textHeight * 1.5f, textPaint);
        }
        //折线，超过上限的点画在顶部
        for (ArrayList<Float> points : pointList) {
            float lastX = 0, lastY = 0;
            for (int i = 0; i < points.size(); i++) {
                float x = left + step * i;
                // With top 48, bottom 248 and maxNumber 100, a value of 50 gives 248 - 200*50/100
                // = 148, and a value of 150 is capped to 100, which gives top.
                float y = bottom - (bottom - top) * Math.min(points.get(i), maxNumber) / maxNumber;
                // Each point gets a dot whose radius is 1.5 times the line width.
                canvas.drawCircle(x, y, linePaint.getStrokeWidth() * 1.5f, linePaint);
                // lastX and lastY are reset for each series, so the first point of a series draws
                // no line back to the previous series.
                if (i > 0) {
                    canvas.drawLine(lastX, lastY, x, y, linePaint);
                }
                lastX = x;
                lastY = y;
            }
        }
    }
}
