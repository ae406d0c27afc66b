/*
 * Turns a stored fraction into a corner radius measured against the bounds given at each call, so
 * the radius follows the bounds as they change size.
 */
package x1;

import android.graphics.RectF;

/**
 * A corner whose radius is a fraction of the shorter side of the bounds; 0.5 makes a circle.
 */
public final class ProportionalCornerSize {
    public final float fraction;

    public ProportionalCornerSize(float fraction) {
        this.fraction = fraction;
    }

    public float getCornerSize(RectF bounds) {
        // For bounds of 200 by 100 and a fraction of 0.25, the radius is 0.25 * 100 = 25.
        return this.fraction * Math.min(bounds.width(), bounds.height());
    }
}
