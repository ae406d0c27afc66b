package com.google.android.material.timepicker;

import android.view.View;

public final class j_2 implements View.OnClickListener {
    public final TimePickerView a;

    public j_2(TimePickerView timePickerView) {
        this.a = timePickerView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = TimePickerView.q;
        this.a.getClass();
    }
}
