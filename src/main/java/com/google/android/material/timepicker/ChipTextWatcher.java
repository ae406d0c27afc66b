/*
 * Mirrors every edit of the combo view's text field into its chip. It passes the text through
 * formatText and uses "00" whenever that yields nothing.
 */
package com.google.android.material.timepicker;

import android.text.Editable;
import android.text.TextUtils;

import q1.SimpleTextWatcher;

/**
 * Copies typed text into the chip, keeping chip and text field in step.
 */
public final class ChipTextWatcher extends SimpleTextWatcher {
    public final ChipTextInputComboView comboView;

    public ChipTextWatcher(ChipTextInputComboView comboView) {
        this.comboView = comboView;
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable s) {
        // Empty input, or input that formatText formats to empty, shows the formatted "00" so the
        // chip never goes blank.
        if (TextUtils.isEmpty(s)) {
            this.comboView.chip.setText(ChipTextInputComboView.formatText(this.comboView, "00"));
            return;
        }
        String formatted = ChipTextInputComboView.formatText(this.comboView, s);
        // Text that is not a number, such as "x", makes formatText return null. TextUtils.isEmpty
        // treats null as empty, so the chip shows "00", while "5" shows "05".
        this.comboView.chip.setText(TextUtils.isEmpty(formatted) ? ChipTextInputComboView.formatText(this.comboView, "00") : formatted);
    }
}
