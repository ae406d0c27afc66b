/*
 * The settings screen. Every switch and button reads and writes the preference named by its tag,
 * so a tag must match the key other code reads. Check boxes commit as they change. Level buttons
 * open AlarmLevelDialogFragment, which reports back through onValueChange so the labels are
 * redrawn. Tone buttons open the system ringtone picker, whose result is stored in
 * onActivityResult. While the screen is resumed, a receiver for battery changes is registered so
 * the level text stays current. Monitoring starts through a broadcast whenever the app switch is
 * on.
 */
package com.quadarel.batteryalarmpro;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.NumberPicker;
import android.widget.TextView;

import app.ui.AlarmLevelDialogFragment;
import app.ui.RateCounterResetListener;
import app.ui.RateDialogClickListener;
import app.ui.ReceiverDispatcher;

import receiver.BroadcastHandler;

/**
 * The settings screen: battery level, alarm switches, levels, volume and tones. Each view's tag in
 * activity_main is the preference key it shows and writes.
 */
public class MainActivity extends Activity implements BroadcastHandler, NumberPicker.OnValueChangeListener, CompoundButton.OnCheckedChangeListener, View.OnClickListener {
    /**
     * Each view's tag is the preference key it reads and writes.
     */
    public static final int[] CHECK_BOX_IDS = {R.id.chkAppOn, R.id.chkSilentMode, R.id.chkFullBattery, R.id.chkVibrate};
    public static final int[] LEVEL_BUTTON_IDS = {R.id.btnAboveLevel, R.id.btnLowLevel, R.id.btnVolume};
    // The tone buttons' request codes are their index here.
    public static final int[] TONE_BUTTON_IDS = {R.id.btnAlarmTone, R.id.btnPowerTone};

    /**
     * A receiver is created on every resume and unregistered on the matching pause.
     */
    public ReceiverDispatcher batteryReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        for (int id : CHECK_BOX_IDS) {
            CheckBox checkBox = findViewById(id);
            String key = (String) checkBox.getTag();
            // isAppON is on until switched off; the other switches start off.
            checkBox.setChecked(ApplicationMain.preferences.getBoolean(key, key.equals("isAppON")));
            // The listener is attached after setChecked, so loading a saved state neither writes
            // it back nor starts monitoring.
            checkBox.setOnCheckedChangeListener(this);
        }
        for (int id : LEVEL_BUTTON_IDS) {
            findViewById(id).setOnClickListener(this);
        }
        for (int id : TONE_BUTTON_IDS) {
            findViewById(id).setOnClickListener(this);
        }
        // The level labels are drawn once from saved values and drawn again after each dialog
        // change.
        showLevels();
        if (ApplicationMain.preferences.getBoolean("isAppON", true)) {
            // The default of true here matches the check box's default, so a fresh install starts
            // monitoring.
            startMonitoring();
        }
        int rateCounter = ApplicationMain.preferences.getInt("rateCounter", 0) + 1;
        // The count goes up on every creation, including recreation after rotation. commit writes
        // it before the dialog check.
        ApplicationMain.preferences.edit().putInt("rateCounter", rateCounter).commit();
        // On the fifth creation the count reaches 5, and the dialog then appears every time until
        // "rated" is true.
        if (rateCounter >= 5 && !ApplicationMain.preferences.getBoolean("rated", false)) {
            new AlertDialog.Builder(this).setTitle("Rate the app").setMessage("Do you like the battery alarm? Please rate it.")
                    .setPositiveButton("Rate", new RateDialogClickListener(this, 0))
                    .setNegativeButton("Later", new RateCounterResetListener()).show();
        }
        // This check is separate from the rating dialog, so both dialogs can appear together.
        if (!((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).areNotificationsEnabled()) {
            new AlertDialog.Builder(this).setTitle("Notifications are off").setMessage("Battery alarms need notifications.")
                    .setPositiveButton("Settings", new RateDialogClickListener(this, 1))
                    .setNegativeButton("CANCEL", null).show();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        this.batteryReceiver = new ReceiverDispatcher(2, this);
        // Registering here and unregistering in onPause keeps the pair balanced. Unregistering a
        // receiver that was never registered throws IllegalArgumentException.
        registerReceiver(this.batteryReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        // The direct call fills the text immediately rather than waiting for a broadcast.
        handleBroadcast();
    }

    @Override
    protected void onPause() {
        unregisterReceiver(this.batteryReceiver);
        super.onPause();
    }

    @Override
    public void handleBroadcast() {
        // A null receiver returns the last sticky battery intent.
        Intent battery = registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        // The text reads "-1%" when there is no sticky intent or the intent has no level. The
        // level is shown as it arrives.
        int level = battery == null ? -1 : battery.getIntExtra("level", -1);
        ((TextView) findViewById(R.id.txtBatteryLevel)).setText("Battery level: " + level + "%");
    }

    /**
     * The defaults of 90, 20 and 70 are shown until the user saves a value.
     */
    public void showLevels() {
        ((Button) findViewById(R.id.btnAboveLevel)).setText("Alarm above: " + ApplicationMain.preferences.getInt("aboveBatteryLevel", 90) + "%");
        ((Button) findViewById(R.id.btnLowLevel)).setText("Alarm below: " + ApplicationMain.preferences.getInt("lowBatteryLevel", 20) + "%");
        ((Button) findViewById(R.id.btnVolume)).setText("Alarm volume: " + ApplicationMain.preferences.getInt("volumeLevel", 70) + "%");
    }

    public void startMonitoring() {
        // An explicit broadcast to CallingServiceReceiver with this action starts the service.
        sendBroadcast(new Intent(this, CallingServiceReceiver.class).setAction("action_startService"));
    }

    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        // This does not save the value. It only redraws the labels from preferences.
        showLevels();
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        String key = (String) button.getTag();
        ApplicationMain.preferences.edit().putBoolean(key, isChecked).commit();
        // Turning the switch off only saves the flag, while turning it on also starts monitoring.
        if (isChecked && key.equals("isAppON")) {
            startMonitoring();
        }
    }

    @Override
    public void onClick(View view) {
        String key = (String) view.getTag();
        if (view.getId() == R.id.btnAlarmTone || view.getId() == R.id.btnPowerTone) {
            Intent picker = new Intent(RingtoneManager.ACTION_RINGTONE_PICKER);
            picker.putExtra(RingtoneManager.EXTRA_RINGTONE_TYPE, RingtoneManager.TYPE_ALL);
            String current = ApplicationMain.preferences.getString(key, "");
            // An empty stored string means no tone is set, so the picker opens without a
            // preselected tone.
            if (current.length() > 0) {
                picker.putExtra(RingtoneManager.EXTRA_RINGTONE_EXISTING_URI, Uri.parse(current));
            }
            // The request code is the button's index in TONE_BUTTON_IDS: 0 for the alarm tone, 1
            // for the power tone.
            startActivityForResult(picker, view.getId() == R.id.btnAlarmTone ? 0 : 1);
            return;
        }
        AlarmLevelDialogFragment dialog = new AlarmLevelDialogFragment();
        Bundle args = new Bundle();
        // The dialog learns which preference it edits from the "currentpref" argument. The
        // fragment tag is the same key.
        args.putString("currentpref", key);
        dialog.setArguments(args);
        // Setting this activity as the listener makes each change call onValueChange, which
        // redraws the labels.
        dialog.valueListener = this;
        dialog.show(getFragmentManager(), key);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The range check keeps the request code a valid index into TONE_BUTTON_IDS.
        if (resultCode != RESULT_OK || data == null || requestCode < 0 || requestCode >= TONE_BUTTON_IDS.length) {
            return;
        }
        Uri picked = data.getParcelableExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI);
        // The request code leads back to the button, and the button's tag gives the preference
        // key.
        String key = (String) findViewById(TONE_BUTTON_IDS[requestCode]).getTag();
        // No URI means the user picked silent.
        ApplicationMain.preferences.edit().putString(key, picked == null ? "" : picked.toString()).commit();
    }
}
