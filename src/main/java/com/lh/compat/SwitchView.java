package com.lh.compat;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A drawn on/off toggle. 开关控件
 * <p>
 * A tap asks the {@link OnStateChangedListener} to move the switch (toggleToOn / toggleToOff);
 * the listener decides and calls {@link #toggleSwitch(boolean)}. Without a listener the tap
 * toggles the switch itself. While {@code canClickable} is false a tap leaves the state alone and
 * only reaches the plain click listener.
 */
public class SwitchView extends View {

    private static final int COLOR_ON = Color.parseColor("#7A6EF3");
    private static final int COLOR_OFF = Color.parseColor("#E5E5EA");
    private static final int COLOR_KNOB = Color.WHITE;

    /**
     * Reused across draws, so onDraw allocates nothing.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    /** 当前是否打开 */
    private boolean opened = false;
    /** 点击是否可以切换状态 */
    private boolean canClickable = true;
    /** Knob position: 0 is off (left), 1 is on (right). 滑块位置 */
    private float progress = 0f;
    /**
     * Kept so that a new toggle or setOpened can cancel a running animation.
     */
    private ValueAnimator animator;

    private OnStateChangedListener onStateChangedListener;
    private OnStateChangeSingleListener onSingleChangeListener;

    public SwitchView(Context context) {
        this(context, null);
    }

    public SwitchView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwitchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Clickable even when canClickable is false, so a plain OnClickListener still gets the tap.
        setClickable(true);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // wrap_content gives a 48dp x 28dp switch. 默认大小
        int width = resolveSize((int) (48 * density + 0.5f), widthMeasureSpec);
        int height = resolveSize((int) (28 * density + 0.5f), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float right = getWidth() - getPaddingRight();
        float bottom = getHeight() - getPaddingBottom();
        float h = bottom - top;
        // Nothing is drawn when padding leaves no room.
        if (right - left <= 0 || h <= 0) {
            return;
        }
        // Track: the off colour blends into the on colour as the knob moves. 背景
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(blend(COLOR_OFF, COLOR_ON, progress));
        rect.set(left, top, right, bottom);
        // A corner radius of half the height makes both ends semicircles.
        canvas.drawRoundRect(rect, h / 2f, h / 2f, paint);
        // Knob: a circle inset by a tenth of the height. 滑块
        float inset = h / 10f;
        float radius = h / 2f - inset;
        float startX = left + inset + radius;
        float endX = right - inset - radius;
        float cx = startX + (endX - startX) * progress;
        paint.setColor(COLOR_KNOB);
        canvas.drawCircle(cx, top + h / 2f, radius, paint);
    }

    /**
     * A tap (touch or performClick) asks for the other state, unless the switch is locked; the
     * plain click listener runs in both cases.
     */
    @Override
    public boolean performClick() {
        // When locked, the state is left alone, but super.performClick still runs the click
        // listener.
        if (canClickable) {
            // With this listener set, a tap only asks. The state changes only if the listener
            // calls toggleSwitch.
            if (onStateChangedListener != null) {
                if (opened) {
                    onStateChangedListener.toggleToOff(this);
                } else {
                    onStateChangedListener.toggleToOn(this);
                }
            } else {
                toggleSwitch(!opened);
            }
        }
        return super.performClick();
    }

    /**
     * Moves the switch with an animation and reports the change to the single-change listener.
     * 切换状态（带动画）
     */
    public void toggleSwitch(boolean open) {
        // The same state again starts no animation and tells no listener.
        if (open == opened) {
            return;
        }
        // The state changes at once; only the knob takes its time, so readers see the new value.
        opened = open;
        if (animator != null) {
            animator.cancel();
        }
        // Starts from the current progress, so a reversal midway continues from where the knob is.
        // It takes 200ms whatever the distance.
        animator = ValueAnimator.ofFloat(progress, open ? 1f : 0f);
        animator.setDuration(200);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                progress = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
        // Called right after the animation starts, with opened already updated.
        if (onSingleChangeListener != null) {
            onSingleChangeListener.toggleChange(this, open);
        }
    }

    public boolean isOpened() {
        return opened;
    }

    /**
     * Sets the state at once, without animation and without telling any listener. 直接设置状态
     */
    public void setOpened(boolean opened) {
        // Cancelled first, so a running animation cannot overwrite progress afterwards.
        if (animator != null) {
            animator.cancel();
        }
        this.opened = opened;
        progress = opened ? 1f : 0f;
        invalidate();
    }

    public boolean getCanClickable() {
        return canClickable;
    }

    /**
     * false keeps taps from changing the state. 是否允许点击切换
     */
    public void setCanClickable(boolean canClickable) {
        this.canClickable = canClickable;
    }

    public void setOnStateChangedListener(OnStateChangedListener listener) {
        this.onStateChangedListener = listener;
    }

    public void setOnSingleChangeListener(OnStateChangeSingleListener listener) {
        this.onSingleChangeListener = listener;
    }

    /**
     * Linear per channel, truncated. Ratio 0 gives from and 1 gives to; for example, red 200 and
     * 100 at 0.5 give 150.
     */
    private static int blend(int from, int to, float ratio) {
        float inverse = 1f - ratio;
        int a = (int) (Color.alpha(from) * inverse + Color.alpha(to) * ratio);
        int r = (int) (Color.red(from) * inverse + Color.red(to) * ratio);
        int g = (int) (Color.green(from) * inverse + Color.green(to) * ratio);
        int b = (int) (Color.blue(from) * inverse + Color.blue(to) * ratio);
        return Color.argb(a, r, g, b);
    }

    /**
     * Asked on a tap; the listener moves the switch with toggleSwitch if it agrees. 点击回调
     */
    public interface OnStateChangedListener {
        /**
         * Asked when the switch is off.
         */
        void toggleToOn(SwitchView view);

        /**
         * Asked when the switch is on.
         */
        void toggleToOff(SwitchView view);
    }

    /**
     * Told after each change made by toggleSwitch. 状态变化回调
     */
    public interface OnStateChangeSingleListener {
        /**
         * isOpen is the new state. setOpened never calls this.
         */
        void toggleChange(SwitchView view, boolean isOpen);
    }
}
