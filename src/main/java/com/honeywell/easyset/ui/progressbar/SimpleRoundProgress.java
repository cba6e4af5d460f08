/*
 * Draws a circular progress indicator. A ring is drawn twice, once plain and once with a shadow,
 * and over it an arc sweeps progress out of max, turned into degrees. The constructor reads
 * colours, widths, max, start angle and style from styled attributes, with defaults. setProgress
 * clamps the value and posts a redraw. getProgress, setMax, setProgress and onDraw synchronize on
 * the view, so a setter on another thread cannot change progress or max in the middle of a draw.
 */
package com.honeywell.easyset.ui.progressbar;

import res.ResourceIds;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class SimpleRoundProgress extends View {

    /**
     * 画笔对象
     */
    public final Paint paint = new Paint();
    /**
     * Serves both as the shadow blur radius and as an inset: the ring is drawn this many pixels
     * inside the computed radius, leaving room for the shadow.
     */
    public final int shadowRadius = 20;
    /**
     * 圆环的颜色
     */
    public int roundColor;

    /**
     * 圆环进度的颜色
     */
    public final int progressColor;

    /**
     * 圆环的宽度
     */
    public final float roundWidth;

    public final float progressStrokeWidth;

    /**
     * 最大进度
     */
    public int max;

    /**
     * 当前进度
     */
    public int progress;

    /**
     * 进度的风格，实心或者空心
     */
    public final int progressStyle;

    public final int startAngle;

    private static final int STROKE = 0;
    private static final int FILL = 1;

    public SimpleRoundProgress(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        // Attributes are read by index: 0 max, 1 progress colour, 2 progress stroke width, 3 ring
        // colour, 4 ring width, 5 start angle, 6 style. The array is recycled once all of them are
        // read.
        TypedArray mTypedArray = context.obtainStyledAttributes(attrs, ResourceIds.roundProgress);

        //获取自定义属性和默认值
        roundColor = mTypedArray.getColor(3, Color.RED);
        roundWidth = mTypedArray.getDimension(4, 5);
        progressColor = mTypedArray.getColor(1, Color.GREEN);
        // The progress stroke defaults to the ring width, so the ring width must be read first.
        progressStrokeWidth = mTypedArray.getDimension(2, roundWidth);
        max = mTypedArray.getInteger(0, 100);
        progressStyle = mTypedArray.getInt(6, 0);

        startAngle = mTypedArray.getInt(5, 90);

        mTypedArray.recycle();
    }

    /**
     * 获取进度
     */
    public synchronized int getProgress() {
        return progress;
    }

    public int getRoundColor() {
        return roundColor;
    }

    @Override
    public final synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        /**
         * 画所有圆弧
         */
        int centre = getWidth() / 2; //获取圆心的x坐标
        int centre2 = getHeight() / 2; //获取圆心的y坐标
        // Example: for a 200 by 300 view with a ring width of 10, centre is 100 and centre2 is
        // 150, so radius is 100 minus 5, which is 95, and radius2 is 75.
        float radius = (float) (Math.min(centre, centre2) - roundWidth / 2); //圆环的半径
        int radius2 = (int) radius - shadowRadius;
        paint.setStrokeWidth(roundWidth); //设置圆环的宽度
        paint.setColor(getResources().getColor(2131034910));  //设置圆环的颜色
        paint.setAntiAlias(false);
        paint.setStyle(Paint.Style.STROKE); //设置空心
        canvas.drawCircle(centre, centre2, radius2, paint); //画出圆环

        paint.setShadowLayer(shadowRadius, 0, 0, getResources().getColor(2131034910));
        // Hardware-accelerated drawing before API 28 ignores shadow layers on shapes; a software
        // layer lets the shadow show there.
        setLayerType(View.LAYER_TYPE_SOFTWARE, paint);
        paint.setColor(getResources().getColor(2131034910));  //设置圆环的颜色
        paint.setAntiAlias(true);  //消除锯齿
        paint.setStyle(Paint.Style.STROKE); //设置空心
        paint.setAlpha(200);
        canvas.drawCircle(centre, centre2, radius2, paint); //画出圆环
        // Alpha goes back to full, so the progress arc is drawn opaque.
        paint.setAlpha(255);


        paint.setStrokeWidth(progressStrokeWidth); //设置圆环的宽度
        paint.setColor(progressColor);  //设置圆环的颜色

        // With a style other than 0 or 1, neither case runs: the paint keeps the stroke style from
        // the ring, and the second switch draws no arc.
        switch (progressStyle) {
            case STROKE:
                paint.setStyle(Paint.Style.STROKE);
                break;
            case FILL: {
                paint.setStyle(Paint.Style.FILL_AND_STROKE);
                break;
            }
        }

        // Only a progress of exactly 100 swaps in a second resource colour; with the default max
        // of 100, that is the full circle.
        if (progress == 100) paint.setColor(getResources().getColor(2131034181));

        RectF oval = new RectF(centre - radius2, centre2 - radius2, centre + radius2, centre2 + radius2); //用于定义的圆弧的形状和大小的界限

        // Integer math multiplies before it divides, so progress 25 of max 100 gives 90 degrees
        // and 1 of 3 gives 120. A max of 0 gives 0 instead of dividing by zero.
        int progressAngle = max == 0 ? 0 : progress * 360 / max;

        switch (progressStyle) {
            case STROKE: {
                // Angle 0 points to three o'clock and sweeps run clockwise, so the default start
                // of 90 begins at the bottom. In the fill case, useCenter true draws a wedge to
                // the centre.
                canvas.drawArc(oval, startAngle, progressAngle, false, paint);  //根据进度画圆弧
                break;
            }
            case FILL: {
                canvas.drawArc(oval, startAngle, progressAngle, true, paint);
                break;
            }
        }
    }

    /**
     * 设置最大值
     */
    public synchronized void setMax(int max) {
        // Zero is allowed. The current progress is not re-clamped and no redraw is posted.
        if (max < 0) {
            throw new IllegalArgumentException("max not less than 0");
        }
        this.max = max;
    }

    /**
     * 设置进度
     */
    public synchronized void setProgress(int progress) {
        if (progress < 0) {
            throw new IllegalArgumentException("progress not less than 0");
        }
        // Values above max are clamped, so with a max of 100 a progress of 150 stores 100.
        // postInvalidate allows this to be called off the UI thread.
        if (progress > max) {
            progress = max;
        }
        this.progress = progress;

        postInvalidate();
    }

    public void setRoundColor(int roundColor) {
        this.roundColor = roundColor;
    }

}
