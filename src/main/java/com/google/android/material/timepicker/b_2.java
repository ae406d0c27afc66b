package com.google.android.material.timepicker;

import android.text.Editable;
import android.text.TextUtils;

import q1.SimpleTextWatcher;

/**
 * Copies typed text into the chip, keeping chip and text field in step.
 */
public final class b_2 extends SimpleTextWatcher {
    public final ChipTextInputComboView a;

    public b_2(ChipTextInputComboView comboView) {
        this.a = comboView;
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable s) {
        ChipTextInputComboView chipTextInputComboView = this.a;
        boolean isEmpty = TextUtils.isEmpty(s);
        // Empty input, or input that a formats to empty, shows a's form of "00" so the chip never
        // goes blank.
        if (isEmpty) {
            chipTextInputComboView.a.setText(ChipTextInputComboView.a(chipTextInputComboView, "00"));
            return;
        }
        String formatted = ChipTextInputComboView.a(chipTextInputComboView, s);
        chipTextInputComboView.a.setText(TextUtils.isEmpty(formatted) ? ChipTextInputComboView.a(chipTextInputComboView, "00") : formatted);
    }
}
