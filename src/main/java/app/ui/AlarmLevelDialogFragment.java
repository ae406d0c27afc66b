/*
 * Shows a dialog holding a NumberPicker whose range, starting value, title and message depend on
 * the preference key passed in the "currentpref" argument. The starting value comes from
 * ApplicationMain.preferences, with a default for each key. OK and CANCEL both go to
 * NumberPickerClickListener, which saves the value only for OK and then calls valueListener in
 * both cases, so valueListener must be set before either button is tapped.
 */
package app.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.widget.NumberPicker;

import com.quadarel.batteryalarmpro.ApplicationMain;

/*
 * Dialog that lets the user pick an alarm battery level or the alarm volume.
 */

public final class AlarmLevelDialogFragment extends DialogFragment {

    /**
     * Read by NumberPickerClickListener as the key under which OK saves the value. It starts
     * empty, so without arguments none of the branches below matches.
     */
    public String prefKey;
    /**
     * Called by both buttons through NumberPickerClickListener, and never assigned by this class.
     */
    public NumberPicker.OnValueChangeListener valueListener;

    public AlarmLevelDialogFragment() {
        super();
        this.prefKey = "";
    }

    @Override
    public Dialog onCreateDialog(Bundle savedstate) {
        // The arguments are read on every dialog creation and replace the constructor's empty key.
        Bundle args = this.getArguments();
        if (args != null) {
            this.prefKey = args.getString("currentpref");
        }

        // The key checks ignore case, so "VOLUMELEVEL" takes the volume branch; any other key
        // leaves the picker at NumberPicker's own range and the dialog without title or message.
        NumberPicker picker = new NumberPicker(this.getActivity());
        AlertDialog.Builder builder = new AlertDialog.Builder(this.getActivity());
        // Both battery levels allow 10 to 99, defaulting to 90 above and 20 below; volume allows 0
        // to 100, defaulting to 70.
        if (this.prefKey.equalsIgnoreCase("aboveBatteryLevel")) {
            picker.setMinValue(10);
            picker.setMaxValue(99);
            picker.setValue(ApplicationMain.preferences.getInt(this.prefKey, 90));
            builder.setTitle("Alarm level");
            builder.setMessage("Above battery level");
        } else if (this.prefKey.equalsIgnoreCase("lowBatteryLevel")) {
            picker.setMinValue(10);
            picker.setMaxValue(99);
            picker.setValue(ApplicationMain.preferences.getInt(this.prefKey, 20));
            builder.setTitle("Alarm level");
            builder.setMessage("Below battery level");
        } else if (this.prefKey.equalsIgnoreCase("volumeLevel")) {
            picker.setMinValue(0);
            picker.setMaxValue(100);
            picker.setValue(ApplicationMain.preferences.getInt(this.prefKey, 70));
            builder.setTitle("Alarm Volume");
            builder.setMessage("Alarm Volume level(%)");
        }

        // Mode 0 makes OK store the picked value before notifying; mode 1 makes CANCEL only
        // notify, so nothing is saved.
        builder.setPositiveButton("OK", new NumberPickerClickListener(this, picker, 0));
        builder.setNegativeButton("CANCEL", new NumberPickerClickListener(this, picker, 1));
        builder.setView(picker);
        return builder.create();
    }
}
