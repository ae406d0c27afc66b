/*
 * Robolectric tests that launch MainActivity as the launcher would, then check its texts,
 * checkboxes, dialogs and started intents against ApplicationMain.preferences. Each test writes
 * its preferences before launch, because the activity reads them while it is set up. A sticky
 * battery broadcast at level 64 is sent first, so the screen has a level to show. The helpers idle
 * the main looper after anything that posts work, so dialogs, receiver updates and service starts
 * are in place before the assertions run.
 */
package com.quadarel.batteryalarmpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.NumberPicker;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // The broadcast is sticky, so the activity's battery receiver gets level 64 as soon as it
        // registers.
        setBatteryLevel(64);
    }

    void setBatteryLevel(int level) {
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", level));
        ShadowLooper.idleMainLooper();
    }

    /** Starts the screen as the launcher does. */
    MainActivity launch() {
        // Uses the package's own launch intent, so the activity starts with the same action and
        // category as from the launcher.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
    }

    String text(MainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    AlertDialog latestDialog() {
        // A dialog may be shown from posted work, so the looper is idled before the latest dialog
        // is taken.
        ShadowLooper.idleMainLooper();
        return (AlertDialog) ShadowAlertDialog.getLatestDialog();
    }

    void click(AlertDialog dialog, int which) {
        dialog.getButton(which).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void launchShowsLevelAndSettingsAndStartsMonitoring() {
        // Written with commit before launch, because the activity reads these values while it is
        // set up.
        ApplicationMain.preferences.edit().putInt("lowBatteryLevel", 25).putBoolean("alarmOnSilentMode", true).commit();
        MainActivity activity = launch();
        assertEquals("Battery level: 64%", text(activity, R.id.txtBatteryLevel));
        // No above or volume value is stored, so 90% and 70% come from the activity's defaults.
        assertEquals("Alarm above: 90%", text(activity, R.id.btnAboveLevel));
        assertEquals("Alarm below: 25%", text(activity, R.id.btnLowLevel));
        assertEquals("Alarm volume: 70%", text(activity, R.id.btnVolume));
        assertTrue(((CheckBox) activity.findViewById(R.id.chkAppOn)).isChecked());
        assertTrue(((CheckBox) activity.findViewById(R.id.chkSilentMode)).isChecked());
        assertFalse(((CheckBox) activity.findViewById(R.id.chkVibrate)).isChecked());
        // Idles first, in case the service start is posted instead of being made during setup.
        ShadowLooper.idleMainLooper();
        assertEquals(BatteryAlarmService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());

        // A later sticky broadcast updates the shown level while the activity is running.
        setBatteryLevel(30);
        assertEquals("Battery level: 30%", text(activity, R.id.txtBatteryLevel));
    }

    @Test
    public void checkBoxesWriteTheirPreferences() {
        ApplicationMain.preferences.edit().putBoolean("isAppON", false).commit();
        MainActivity activity = launch();
        ShadowLooper.idleMainLooper();
        // With isAppON false, launch starts no monitoring service.
        assertEquals(null, shadowOf(app).getNextStartedService());
        // Clicking the vibrate box from its unchecked default stores doNotVibrate as true.
        activity.findViewById(R.id.chkVibrate).performClick();
        assertTrue(ApplicationMain.preferences.getBoolean("doNotVibrate", false));
        // Turning the app on both stores the flag and starts the monitoring service.
        activity.findViewById(R.id.chkAppOn).performClick();
        assertTrue(ApplicationMain.preferences.getBoolean("isAppON", false));
        ShadowLooper.idleMainLooper();
        assertEquals(BatteryAlarmService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void levelDialogStoresOnOkOnly() {
        MainActivity activity = launch();
        activity.findViewById(R.id.btnAboveLevel).performClick();
        AlertDialog dialog = latestDialog();
        NumberPicker picker = (NumberPicker) shadowOf(dialog).getView();
        // The picker opens at the current value, which is the default 90 here.
        assertEquals(90, picker.getValue());
        picker.setValue(80);
        click(dialog, DialogInterface.BUTTON_POSITIVE);
        assertEquals(80, ApplicationMain.preferences.getInt("aboveBatteryLevel", 0));
        assertEquals("Alarm above: 80%", text(activity, R.id.btnAboveLevel));

        activity.findViewById(R.id.btnAboveLevel).performClick();
        dialog = latestDialog();
        ((NumberPicker) shadowOf(dialog).getView()).setValue(70);
        // Cancel throws away the picked 70, so the stored 80 and the label stay.
        click(dialog, DialogInterface.BUTTON_NEGATIVE);
        assertEquals(80, ApplicationMain.preferences.getInt("aboveBatteryLevel", 0));
        assertEquals("Alarm above: 80%", text(activity, R.id.btnAboveLevel));
    }

    @Test
    public void pickedToneIsStored() {
        MainActivity activity = launch();
        activity.findViewById(R.id.btnPowerTone).performClick();
        // The tone button opens the system ringtone picker and waits for its result.
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(RingtoneManager.ACTION_RINGTONE_PICKER, picker.getAction());
        Uri tone = Uri.parse("content://media/internal/audio/media/3");
        // The picked URI is stored as the power-connected tone only; the alarm tone key stays
        // empty.
        shadowOf(activity).receiveResult(picker, MainActivity.RESULT_OK, new Intent().putExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI, tone));
        assertEquals(tone.toString(), ApplicationMain.preferences.getString("playSoundOnPowerConnected", ""));
        assertEquals("", ApplicationMain.preferences.getString("alarmtoneUri", ""));
    }

    @Test
    public void rateDialogRatesOrWaits() {
        // With rateCounter at 4, launch shows the rate dialog.
        ApplicationMain.preferences.edit().putInt("rateCounter", 4).commit();
        MainActivity activity = launch();
        // Rating stores rated and opens this package's store page.
        click(latestDialog(), DialogInterface.BUTTON_POSITIVE);
        assertTrue(ApplicationMain.preferences.getBoolean("rated", false));
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.quadarel.batteryalarmpro", store.getDataString());

        // Clearing rated brings the dialog back on the next launch, and declining resets the
        // counter to 0.
        ApplicationMain.preferences.edit().putBoolean("rated", false).commit();
        launch();
        click(latestDialog(), DialogInterface.BUTTON_NEGATIVE);
        assertEquals(0, ApplicationMain.preferences.getInt("rateCounter", -1));
    }

    @Test
    public void notificationsOffDialogOpensTheirSettings() {
        // With notifications disabled, launch shows a dialog whose OK button opens this app's
        // notification settings.
        shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
        MainActivity activity = launch();
        click(latestDialog(), DialogInterface.BUTTON_POSITIVE);
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals("android.settings.APP_NOTIFICATION_SETTINGS", settings.getAction());
        assertEquals(app.getPackageName(), settings.getStringExtra("android.provider.extra.APP_PACKAGE"));
    }
}
