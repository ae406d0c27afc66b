/*
 * Handles both buttons of the alarm level dialog: mode 0 first stores the picker value under the
 * owner's prefKey, then every mode calls the owner's valueListener.
 */
package app.ui;

import android.content.DialogInterface;
import android.widget.NumberPicker;

import com.quadarel.batteryalarmpro.ApplicationMain;

/*
 * Click listener for the alarm level dialog; mode 0 saves the picked value first.
 */

public final class NumberPickerClickListener implements DialogInterface.OnClickListener {

    public final AlarmLevelDialogFragment owner;
    public final int mode;
    public final NumberPicker picker;

    public NumberPickerClickListener(AlarmLevelDialogFragment parent, NumberPicker picker, int mode) {
        this.mode = mode;
        this.owner = parent;
        this.picker = picker;
    }

    @Override
    public final void onClick(DialogInterface dlg, int which) {
        switch (this.mode) {
            case 0: {
                // commit writes the value before the listener runs, so the listener can read the
                // new value back from preferences.
                ApplicationMain.preferences.edit().putInt(this.owner.prefKey, this.picker.getValue()).commit();
            }
            // falls through to notify the listener

            default:
                // The current value is passed as both old and new, because only the final choice
                // is known here.
                this.owner.valueListener.onValueChange(this.picker, this.picker.getValue(), this.picker.getValue());
            break;
        }
    }

}
