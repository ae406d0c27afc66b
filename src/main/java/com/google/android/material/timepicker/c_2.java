package com.google.android.material.timepicker;

import android.view.ViewTreeObserver;

public final class c_2 implements ViewTreeObserver.OnPreDrawListener {
    public final ClockFaceView a;

    public c_2(ClockFaceView clockFace) {
        this.a = clockFace;
    }

    @Override
    public final boolean onPreDraw() {
        ClockFaceView clockFaceView = this.a;
        if (!clockFaceView.isShown()) {
            return true;
        }
        // Removed before resizing so later layout passes do not recompute the radius.
        clockFaceView.getViewTreeObserver().removeOnPreDrawListener(this);
        // Radius is half the height less s.d and A; height 400, s.d 20, A 10 gives 200 - 20 - 10 =
        // 170.
        int height = (clockFaceView.getHeight() / 2) - clockFaceView.s.d;
        int padding = clockFaceView.A;
        int newRadius = height - padding;
        // Only a changed radius re-lays out the items and redraws the hand.
        if (newRadius != clockFaceView.q) {
            clockFaceView.q = newRadius;
            clockFaceView.g();
            int radius = clockFaceView.q;
            ClockHandView clockHandView = clockFaceView.s;
            clockHandView.l = radius;
            clockHandView.invalidate();
        }
        return true;
    }
}
