/*
 * Holds a TimePickerView for use as a click listener.
 */
package com.google.android.material.timepicker;

import android.view.View;

public final class TimePickerClickListener implements View.OnClickListener {
    public final TimePickerView timePicker;

    public TimePickerClickListener(TimePickerView timePickerView) {
        this.timePicker = timePickerView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The click handler only reads the class of the picker it holds.
        this.timePicker.getClass();
    }
}
