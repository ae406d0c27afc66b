/*
 * Pairs a number field with a chip that shows the same value as two digits. The constructor adds
 * the chip first and the field after it, and attaches a ChipTextWatcher. The watcher runs
 * formatText on every edit and writes the result to the chip.
 */
package com.google.android.material.timepicker;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Locale;

/**
 * A chip showing a two-digit value beside the text field it is typed in.
 */
public class ChipTextInputComboView extends LinearLayout {
    public final TextView chip;
    public final EditText editText;

    public ChipTextInputComboView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.chip = new TextView(context);
        this.editText = new EditText(context);
        // Restricting input to numbers keeps most typed text parseable by formatText.
        this.editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        this.editText.addTextChangedListener(new ChipTextWatcher(this));
        addView(this.chip);
        addView(this.editText);
    }

    /** The number in text as two digits, or null when text is no number. */
    public static String formatText(ChipTextInputComboView view, CharSequence text) {
        try {
            // Spaces are trimmed first, so " 7 " becomes "07", while "123" stays "123" because the
            // width is a minimum. The digits follow the default locale.
            return String.format(Locale.getDefault(), "%02d", Integer.parseInt(text.toString().trim()));
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
