/*
 * Draws three stacked rounded rectangles whose size comes from the measured width and height, on a
 * transparent background. Two tinted layers are drawn first, each inset horizontally by a fraction
 * of the width. A black layer spans the full width last, and its bottom is raised by a larger
 * fraction, so the tinted layers show beneath it. The rectangles are rebuilt in onMeasure, and
 * onDraw only paints them, so drawing relies on a measure pass having run first.
 */
package com.necer.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class MonthCalendarCardView extends View {

    private Paint paint = new Paint();

    private RectF firstRect, secondRect, thirdRect;
    /**
     * Fractions of the width for side insets and of the height for bottom cuts. For example, a 500
     * by 200 view gives first 40 to 460 by 0 to 200, second 17 to 483 by 0 to 196, and third 0 to
     * 500 by 0 to 192.
     */
    private double firstInsetRatio = 0.08, secondInsetRatio = 0.034, secondBottomRatio = 0.02, thirdBottomRatio = 0.04;


    public MonthCalendarCardView(Context context) {
        this(context, null);
    }

    public MonthCalendarCardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MonthCalendarCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(Color.TRANSPARENT);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int measureWidth = MeasureSpec.getSize(widthMeasureSpec);
        int measureHeight = MeasureSpec.getSize(heightMeasureSpec);
        //最大高度
        int maxboundsHeight = measureHeight;

        //width height
        setMeasuredDimension(measureWidth, measureHeight);

        // The bounds come from the raw spec sizes, so under an AT_MOST or UNSPECIFIED spec they
        // can differ from the size the view finally gets.
        firstRect = new RectF((float) (measureWidth * firstInsetRatio), 0, (float) (measureWidth - measureWidth * firstInsetRatio), measureHeight);
        secondRect = new RectF((float) (measureWidth * secondInsetRatio), 0, (float) (measureWidth - measureWidth * secondInsetRatio), (float) (measureHeight - maxboundsHeight * secondBottomRatio));
        thirdRect = new RectF(0, 0, measureWidth, (float) (measureHeight - maxboundsHeight * thirdBottomRatio));
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setColor(Color.parseColor("#ACB2FC"));
        // Drawing order matters: each later rectangle covers the earlier ones, and the black one
        // is drawn last on top.
        canvas.drawRoundRect(firstRect, dp2px(12), dp2px(12), paint);
        paint.setColor(Color.parseColor("#E4E3FE"));
        canvas.drawRoundRect(secondRect, dp2px(12), dp2px(12), paint);
        paint.setColor(Color.BLACK);
        canvas.drawRoundRect(thirdRect, dp2px(8), dp2px(8), paint);
    }

    public static int dp2px(int dp) {
        float density = Resources.getSystem().getDisplayMetrics().density;
        // Adds 0.5 before truncating to round to the nearest pixel. For example, 12 dp at density
        // 2.75 gives 33.5, which becomes 33. It uses the system display metrics, not this view's
        // context.
        return (int) (dp * density + 0.5f);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }
}
