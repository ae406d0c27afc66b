/*
 * Sizes the clock face once it is first shown. Before each draw, it waits until the face is
 * visible, then derives the label radius from the face's height. It pushes that radius to the
 * label layout and to the hand, so the labels and the selector circle line up.
 */
package com.google.android.material.timepicker;

import android.view.ViewTreeObserver;

public final class ClockFaceSizeListener implements ViewTreeObserver.OnPreDrawListener {
    public final ClockFaceView clockFace;

    public ClockFaceSizeListener(ClockFaceView clockFace) {
        this.clockFace = clockFace;
    }

    @Override
    public final boolean onPreDraw() {
        if (!this.clockFace.isShown()) {
            // While the face is hidden, the listener stays registered and returns true, so the
            // draw goes ahead and the size is checked again on the next draw.
            return true;
        }
        // Removed before resizing so later layout passes do not recompute the radius.
        this.clockFace.getViewTreeObserver().removeOnPreDrawListener(this);
        // Radius is half the height less the selector radius and the hand padding; height 400,
        // selector 20, padding 10 gives 200 - 20 - 10 = 170.
        int newRadius = this.clockFace.getHeight() / 2 - this.clockFace.clockHandView.selectorRadius - this.clockFace.clockHandPadding;
        // Only a changed radius re-lays out the items and redraws the hand.
        if (newRadius != this.clockFace.radius) {
            this.clockFace.radius = newRadius;
            this.clockFace.updateLayoutParams();
            // The hand draws its selector on a circle of this same radius, so the selector passes
            // over the label centres.
            this.clockFace.clockHandView.circleRadius = this.clockFace.radius;
            this.clockFace.clockHandView.invalidate();
        }
        return true;
    }
}
