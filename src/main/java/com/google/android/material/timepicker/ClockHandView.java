/*
 * Draws the clock hand and turns it to follow touches. A touch computes the angle from the view's
 * centre to the touch point and stores it in degrees. onDraw then uses sine and cosine of that
 * angle to place the hand's end on a circle of circleRadius. ClockFaceSizeListener sets that
 * radius.
 */
package com.google.android.material.timepicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * The clock's hand: a line from the centre to a selector circle of radius selectorRadius on the
 * circle of radius circleRadius. A touch turns it to the touched point.
 */
public class ClockHandView extends View {
    public int selectorRadius;
    /**
     * The radius starts at 0 until the face has been sized. At 0 the line has no length and the
     * selector is drawn at the centre.
     */
    public int circleRadius;
    /** The hand's angle in degrees, 0 at the top, clockwise. */
    public float degrees;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ClockHandView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // At a density of 2, the selector radius is 48 px.
        this.selectorRadius = (int) (24 * getResources().getDisplayMetrics().density);
        this.paint.setColor(0xFF3F51B5);
        this.paint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Passing dx as the first argument and the upward dy as the second measures the angle
        // clockwise from the top. A touch straight to the right gives 90, and one to the left
        // gives -90.
        double angle = Math.toDegrees(Math.atan2(event.getX() - getWidth() / 2f, getHeight() / 2f - event.getY()));
        // Adding 360 maps negative angles into the range 0 to 360, so -90 becomes 270.
        this.degrees = (float) (angle < 0 ? angle + 360 : angle);
        invalidate();
        // Every event type is consumed, including moves, so dragging keeps turning the hand.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerX = getWidth() / 2f;
        float centerY = getHeight() / 2f;
        double radians = Math.toRadians(this.degrees);
        // At 90 degrees, the end lands at (centerX + circleRadius, centerY).
        float endX = centerX + (float) (this.circleRadius * Math.sin(radians));
        float endY = centerY - (float) (this.circleRadius * Math.cos(radians));
        canvas.drawLine(centerX, centerY, endX, endY, this.paint);
        canvas.drawCircle(endX, endY, this.selectorRadius, this.paint);
    }
}
