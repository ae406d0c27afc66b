package com.google.android.material.timepicker;

import android.view.GestureDetector;
import android.view.MotionEvent;

public final class k_2 extends GestureDetector.SimpleOnGestureListener {
    public final TimePickerView a;

    public k_2(TimePickerView timePickerView) {
        this.a = timePickerView;
    }

    @Override // android.view.GestureDetector.SimpleOnGestureListener, android.view.GestureDetector.OnDoubleTapListener
    public final boolean onDoubleTap(MotionEvent e) {
        int i = TimePickerView.q;
        this.a.getClass();
        return false;
    }
}
