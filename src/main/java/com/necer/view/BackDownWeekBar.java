/*
 * Draws a row of seven weekday labels, each centred in an equal-width column of a TextView. The
 * first day is read from the NCalendar firstDayOfWeek attribute and can later be switched with
 * setFirstDayOfWeekIsMonday. A type of 301 starts the row on Monday; any other value uses the
 * array order, which starts with Sunday. onMeasure narrows the view by two margins, and onDraw
 * splits the remaining width between the labels.
 */
package com.necer.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.necer.R;

public class BackDownWeekBar extends AppCompatTextView {



    private TextPaint textPaint;


    public String[] days = {"日", "一", "二", "三", "四", "五", "六"};

    private int type;

    private final int dp_14;

    public BackDownWeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.NCalendar);
        // 300 is the default when the attribute is absent, so the row starts on Sunday unless
        // styled otherwise.
        type = typedArray.getInt(R.styleable.NCalendar_firstDayOfWeek, 300);
        typedArray.recycle();

        // getPaint returns the TextView's own paint, so text size and colour set on the view also
        // apply to the labels; setting CENTER alignment makes drawText x the middle of each
        // column.
        textPaint = getPaint();
        textPaint.setTextAlign(Paint.Align.CENTER);

        dp_14 = context.getResources().getDimensionPixelOffset(R.dimen.calendar_margin_14);
    }

    public void setFirstDayOfWeekIsMonday(Boolean isMonDay){
        if (isMonDay){
            type = 301;
        }else {
            type = 300;
        }
        // invalidate redraws the labels in the new order without another measure pass.
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // Takes dp_14 off each side and forces the width to EXACTLY, so the bar measures narrower
        // than the space its parent offers.
        width = width - dp_14*2;
        super.onMeasure(MeasureSpec.makeMeasureSpec(width,MeasureSpec.EXACTLY), heightMeasureSpec);
    }

    @Override
    protected void onDraw(Canvas canvas) {

        super.onDraw(canvas);

        int paddingLeft = getPaddingLeft();
        int paddingRight = getPaddingRight();
        int paddingTop = getPaddingTop();
        int paddingBottom = getPaddingBottom();
        int width = getMeasuredWidth() - paddingRight - paddingLeft;
        int height = getMeasuredHeight() - paddingTop - paddingBottom;

        for (int i = 0; i < days.length; i++) {
            // Column edges use integer division on i * width, so any leftover pixels are spread
            // out rather than piling up at the end. For example, width 703 gives edges 0, 100,
            // 200, 301, 401, 502, 602, 703.
            Rect rect = new Rect(i * width / days.length + paddingLeft, paddingTop, (i + 1) * width / days.length + paddingLeft, paddingTop + height);
            //计算baseLine
            Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
            float top = fontMetrics.top;
            float bottom = fontMetrics.bottom;
            // fontMetrics.top is negative and bottom positive, so this centres the text box on the
            // column. For example, centerY 20, top -14 and bottom 4 give 20 + 7 - 2 = 25.
            int baseLine = (int) (rect.centerY() - top / 2 - bottom / 2);

            //绘制文字
            String text;
            if (type == 301) {
                // Shifts the array by one and wraps at the end: i = 0 shows days[1], and i = 6
                // wraps to days[0], so index 0 becomes the last column.
                text = days[(i + 1) > days.length - 1 ? 0 : (i + 1)];
            } else {
                text = days[i];
            }

            canvas.drawText(text, rect.centerX(), baseLine, textPaint);
        }
    }
}
