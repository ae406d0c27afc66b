/*
 * Holds a TimePickerView for use as a double-tap gesture listener.
 */
package com.google.android.material.timepicker;

import android.view.GestureDetector;
import android.view.MotionEvent;

public final class TimePickerDoubleTapListener extends GestureDetector.SimpleOnGestureListener {
    public final TimePickerView timePicker;

    public TimePickerDoubleTapListener(TimePickerView timePickerView) {
        this.timePicker = timePickerView;
    }

    @Override // android.view.GestureDetector.SimpleOnGestureListener, android.view.GestureDetector.OnDoubleTapListener
    public final boolean onDoubleTap(MotionEvent e) {
        // The listener returns false, so the double tap is not consumed and other handlers can
        // still respond to it.
        this.timePicker.getClass();
        return false;
    }
}
