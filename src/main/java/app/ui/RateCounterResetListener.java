/*
 * Sets the stored rateCounter preference back to 0 whenever its dialog button is clicked.
 */
package app.ui;

import android.content.DialogInterface;

import com.quadarel.batteryalarmpro.ApplicationMain;

public final class RateCounterResetListener implements DialogInterface.OnClickListener {

    @Override
    public void onClick(DialogInterface dlg, int which) {
        ApplicationMain.preferences.edit().putInt("rateCounter", 0).commit();
    }

}
