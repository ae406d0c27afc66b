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
    public final TextView a;
    public final EditText b;

    public ChipTextInputComboView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.a = new TextView(context);
        this.b = new EditText(context);
        this.b.setInputType(InputType.TYPE_CLASS_NUMBER);
        this.b.addTextChangedListener(new b_2(this));
        addView(this.a);
        addView(this.b);
    }

    /** The number in text as two digits, or null when text is no number. */
    public static String a(ChipTextInputComboView view, CharSequence text) {
        try {
            return String.format(Locale.getDefault(), "%02d", Integer.parseInt(text.toString().trim()));
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
