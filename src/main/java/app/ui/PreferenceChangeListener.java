package app.ui;

import android.content.SharedPreferences;

import com.quadarel.batteryalarmpro.BatteryAlarmService;

/*
 * Re-checks the battery level whenever a preference other than the last alarm time changes.
 */

public final class PreferenceChangeListener implements SharedPreferences.OnSharedPreferenceChangeListener {

    public final BatteryAlarmService service;

    public PreferenceChangeListener(BatteryAlarmService service) {
        this.service = service;
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
        // Every key except the last-alarm-time one, matched ignoring case, triggers a fresh
        // battery check.
        if (!key.equalsIgnoreCase("lastAlarmTimeMiliSecond")) {
            this.service.checkBatteryLevel();
        }
    }

}
