// Stand-in for Android-PickerView's WheelView (com.contrarywind.view): a vertical wheel of items
// that is dragged or flung and settles on one item.
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.OverScroller;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.interfaces.IPickerViewData;
import com.contrarywind.listener.OnItemSelectedListener;

/**
 * Draws the adapter's items in rows, the selected one in the middle between two divider lines.
 * Dragging moves the rows, a fling keeps them going, and the wheel always settles on a whole item;
 * the listener is told the new index when it settles on a different one. A tap above or below the
 * middle moves to the tapped item.
 */
public class WheelView extends View {
    /** Rows drawn at once; the middle one is the selected item. */
    private static final int VISIBLE_ITEMS = 5;
    /**
     * This is fixed in this stub, while the library's WheelView lets callers change the row
     * spacing through setLineSpacingMultiplier.
     */
    private static final float LINE_SPACING = 2.2f;

    private WheelAdapter adapter;
    private OnItemSelectedListener onItemSelectedListener;

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float textSize;
    private int itemHeight;
    private int textColorCenter = 0xFF2A2A2A;
    private int textColorOut = 0xFFA8A8A8;
    private boolean alphaGradient;

    /** Scroll position in pixels: item i is in the middle when it equals i * itemHeight. */
    private float scrollPos;
    private int selectedIndex;

    private final OverScroller scroller;
    private VelocityTracker velocityTracker;
    private final int touchSlop;
    private final int minFling;
    private final int maxFling;
    private float downY;
    private float lastY;
    private boolean dragging;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        scroller = new OverScroller(context);
        ViewConfiguration vc = ViewConfiguration.get(context);
        touchSlop = vc.getScaledTouchSlop();
        minFling = vc.getScaledMinimumFlingVelocity();
        maxFling = vc.getScaledMaximumFlingVelocity();
        textPaint.setTextAlign(Paint.Align.CENTER);
        dividerPaint.setColor(0xFFD5D5D5);
        dividerPaint.setStrokeWidth(Math.max(1f, getResources().getDisplayMetrics().density));
        setTextSizeInternal(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18,
                getResources().getDisplayMetrics()));
        setClickable(true);
    }

    private void setTextSizeInternal(float px) {
        textSize = px;
        textPaint.setTextSize(px);
        itemHeight = Math.max(1, (int) (px * LINE_SPACING));
        scrollPos = selectedIndex * itemHeight;
        requestLayout();
        invalidate();
    }

    /** Text size in sp. */
    public void setTextSize(float size) {
        if (size > 0) {
            setTextSizeInternal(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size,
                    getResources().getDisplayMetrics()));
        }
    }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        scroller.forceFinished(true);
        selectedIndex = clampIndex(selectedIndex);
        scrollPos = selectedIndex * itemHeight;
        requestLayout();
        invalidate();
    }

    public WheelAdapter getAdapter() {
        return adapter;
    }

    /** Moves to the item at once; the listener is not told. */
    public void setCurrentItem(int currentItem) {
        scroller.forceFinished(true);
        selectedIndex = clampIndex(currentItem);
        scrollPos = selectedIndex * itemHeight;
        invalidate();
    }

    /** Index of the item in the middle, or 0 when the wheel is empty. */
    public int getCurrentItem() {
        return clampIndex(selectedIndex);
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.onItemSelectedListener = listener;
    }

    public void setTextColorCenter(int color) {
        textColorCenter = color;
        invalidate();
    }

    public void setTextColorOut(int color) {
        textColorOut = color;
        invalidate();
    }

    public void setDividerColor(int color) {
        dividerPaint.setColor(color);
        invalidate();
    }

    /** Rows fade out towards the edges when set. */
    public void setAlphaGradient(boolean alphaGradient) {
        this.alphaGradient = alphaGradient;
        invalidate();
    }

    public int getItemsCount() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    private int clampIndex(int index) {
        int count = getItemsCount();
        if (count == 0) return 0;
        return Math.max(0, Math.min(count - 1, index));
    }

    private float maxScroll() {
        return Math.max(0, getItemsCount() - 1) * (float) itemHeight;
    }

    /** Text shown for one item. */
    protected String getContentText(Object item) {
        if (item == null) return "";
        if (item instanceof IPickerViewData) {
            String s = ((IPickerViewData) item).getPickerViewText();
            return s == null ? "" : s;
        }
        return String.valueOf(item);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int desiredWidth = getPaddingLeft() + getPaddingRight();
        int count = getItemsCount();
        float maxText = 0;
        for (int i = 0; i < count && i < 200; i++) {
            maxText = Math.max(maxText, textPaint.measureText(getContentText(adapter.getItem(i))));
        }
        desiredWidth += (int) (maxText + textSize);
        int desiredHeight = itemHeight * VISIBLE_ITEMS + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(desiredWidth, widthMeasureSpec),
                resolveSize(desiredHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int contentTop = getPaddingTop();
        int contentHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        float centerY = contentTop + contentHeight / 2f;
        float half = itemHeight / 2f;
        canvas.drawLine(0, centerY - half, width, centerY - half, dividerPaint);
        canvas.drawLine(0, centerY + half, width, centerY + half, dividerPaint);
        int count = getItemsCount();
        if (count == 0) return;

        float centerX = getPaddingLeft() + (width - getPaddingLeft() - getPaddingRight()) / 2f;
        int rowsEachSide = contentHeight / itemHeight / 2 + 1;
        int base = Math.round(scrollPos / itemHeight);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        float baselineShift = -(fm.ascent + fm.descent) / 2f;
        float available = width - getPaddingLeft() - getPaddingRight() - textSize / 2f;
        canvas.save();
        canvas.clipRect(0, contentTop, width, contentTop + contentHeight);
        // Rows are drawn flat, evenly spaced and with no label beside the middle item, whereas the
        // library's WheelView bends its rows round a cylinder and shrinks them towards the edges.
        for (int i = base - rowsEachSide; i <= base + rowsEachSide; i++) {
            if (i < 0 || i >= count) continue;
            float y = centerY + i * itemHeight - scrollPos;
            float distance = Math.abs(y - centerY);
            textPaint.setColor(distance < half ? textColorCenter : textColorOut);
            if (alphaGradient) {
                float fraction = Math.min(1f, distance / Math.max(1f, contentHeight / 2f));
                int alpha = (int) (255 * (1f - 0.8f * fraction));
                textPaint.setAlpha(Math.max(0, Math.min(255, alpha)));
            }
            String text = getContentText(adapter.getItem(i));
            float textWidth = textPaint.measureText(text);
            if (textWidth > available && available > 0) {
                textPaint.setTextSize(textSize * available / textWidth);
            }
            canvas.drawText(text, centerX, y + baselineShift, textPaint);
            textPaint.setTextSize(textSize);
        }
        canvas.restore();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getItemsCount() == 0) return super.onTouchEvent(event);
        if (velocityTracker == null) velocityTracker = VelocityTracker.obtain();
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                scroller.forceFinished(true);
                downY = lastY = event.getY();
                dragging = false;
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE: {
                float y = event.getY();
                if (!dragging && Math.abs(y - downY) > touchSlop) dragging = true;
                if (dragging) {
                    scrollPos -= (y - lastY);
                    // a little give past the ends, taken back when the wheel settles
                    scrollPos = Math.max(-itemHeight / 2f, Math.min(maxScroll() + itemHeight / 2f, scrollPos));
                    invalidate();
                }
                lastY = y;
                break;
            }
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    velocityTracker.computeCurrentVelocity(1000, maxFling);
                    float vy = velocityTracker.getYVelocity();
                    if (Math.abs(vy) > minFling) {
                        // The fling is bounded to the first and last item, so this stub never
                        // wraps round, whereas the library's WheelView can scroll cyclically when
                        // setCyclic is on.
                        scroller.fling(0, Math.round(scrollPos), 0, Math.round(-vy), 0, 0,
                                0, Math.round(maxScroll()));
                        postInvalidateOnAnimation();
                    } else {
                        settleTo(Math.round(scrollPos / itemHeight));
                    }
                } else {
                    float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
                    int steps = Math.round((event.getY() - centerY) / itemHeight);
                    settleTo(Math.round(scrollPos / itemHeight) + steps);
                    performClick();
                }
                releaseTracker();
                break;
            case MotionEvent.ACTION_CANCEL:
                settleTo(Math.round(scrollPos / itemHeight));
                releaseTracker();
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private void releaseTracker() {
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
        dragging = false;
    }

    /** Scrolls smoothly to the item, or stops there at once when already on it. */
    private void settleTo(int index) {
        int target = clampIndex(index);
        int targetPos = target * itemHeight;
        int from = Math.round(scrollPos);
        if (from == targetPos) {
            scrollPos = targetPos;
            onSettled();
            return;
        }
        scroller.startScroll(0, from, 0, targetPos - from, 200);
        postInvalidateOnAnimation();
    }

    @Override
    public void computeScroll() {
        if (scroller.isFinished()) return;
        if (scroller.computeScrollOffset()) {
            scrollPos = scroller.getCurrY();
            invalidate();
            if (!scroller.isFinished()) {
                postInvalidateOnAnimation();
                return;
            }
        }
        int target = Math.round(scrollPos / itemHeight);
        if (Math.abs(target * itemHeight - scrollPos) > 0.5f) {
            settleTo(target);
        } else {
            scrollPos = clampIndex(target) * itemHeight;
            onSettled();
        }
    }

    private void onSettled() {
        final int index = clampIndex(Math.round(scrollPos / itemHeight));
        scrollPos = index * itemHeight;
        invalidate();
        if (index != selectedIndex) {
            selectedIndex = index;
            final OnItemSelectedListener listener = onItemSelectedListener;
            if (listener == null) return;
            // told after the current frame, as the listener may refill wheels (adapters, layout)
            if (isAttachedToWindow()) {
                post(new Runnable() {
                    @Override
                    public void run() {
                        if (selectedIndex == index) listener.onItemSelected(index);
                    }
                });
            } else {
                listener.onItemSelected(index);
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (!scroller.isFinished()) {
            scroller.forceFinished(true);
            onSettled();
        }
    }

    @Override
    public CharSequence getAccessibilityClassName() {
        return WheelView.class.getName();
    }
}
