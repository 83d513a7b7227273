/*
 * In back-and-forth mode the step flips sign before a move would leave the slides. With three
 * slides starting at 0, the positions run 1, 2; then 3 is out of range, so the step turns to -1,
 * giving 1, 0, and then 1 again. The first move comes one scroll time after startAutoCycle.
 */
package com.smarteist.autoimageslider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for the image slider library's view (no registry here serves the library). It shows the
 * adapter's slide at the current position, with a dot a slide under it in the indicator colours,
 * and once startAutoCycle() runs it moves on every scroll time: back and forth turns at either end,
 * any other direction goes forward and wraps. Animations are not drawn.
 */
public class SliderView extends FrameLayout {

    public static final int AUTO_CYCLE_DIRECTION_BACK_AND_FORTH = 2;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private SliderViewAdapter adapter;
    private int position, step = 1, direction, scrollTimeInSec = 2;
    private int selectedColor = Color.WHITE, unselectedColor = Color.GRAY;

    private final Runnable cycle = new Runnable() {
        @Override
        public void run() {
            int count = adapter.getCount();
            if (count > 1) {
                if (direction != AUTO_CYCLE_DIRECTION_BACK_AND_FORTH) {
                    show((position + 1) % count);
                } else {
                    if (position + step < 0 || position + step >= count) {
                        step = -step;
                    }
                    show(position + step);
                }
            }
            handler.postDelayed(this, scrollTimeInSec * 1000L);
        }
    };

    public SliderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    public void setSliderAdapter(SliderViewAdapter adapter) {
        this.adapter = adapter;
        show(0);
    }

    public void setIndicatorAnimation(IndicatorAnimations animation) {
    }

    public void setSliderTransformAnimation(SliderAnimations animation) {
    }

    public void setAutoCycleDirection(int direction) {
        this.direction = direction;
    }

    public void setIndicatorSelectedColor(int color) {
        selectedColor = color;
    }

    public void setIndicatorUnselectedColor(int color) {
        unselectedColor = color;
    }

    public void setScrollTimeInSec(int seconds) {
        scrollTimeInSec = seconds;
    }

    public void startAutoCycle() {
        handler.removeCallbacks(cycle);
        handler.postDelayed(cycle, scrollTimeInSec * 1000L);
    }

    public int getCurrentPagePosition() {
        return position;
    }

    private void show(int position) {
        this.position = position;
        removeAllViews();
        if (position < adapter.getCount()) {
            addView(adapter.getView(this, position));
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(cycle);
        super.onDetachedFromWindow();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        int count = adapter == null ? 0 : adapter.getCount();
        float radius = 4 * getResources().getDisplayMetrics().density;
        for (int i = 0; i < count; i++) {
            paint.setColor(i == position ? selectedColor : unselectedColor);
            canvas.drawCircle(getWidth() / 2f + (i - (count - 1) / 2f) * 4 * radius, getHeight() - 3 * radius, radius, paint);
        }
    }
}
