/*
 * Keeps a service running that watches the battery and raises alarms. Each start command enters
 * the foreground on Android O and later, re-registers a preference listener, registers receivers
 * for battery-changed and power connect or disconnect broadcasts once, and runs checkBatteryLevel.
 * That check reads the last battery broadcast and fires an alarm above the upper threshold, below
 * the lower threshold, or at full charge. All three alarms share one stored timestamp, so at most
 * one fires per ten minutes.
 */
package com.quadarel.batteryalarmpro;

import a1.ForegroundServiceHelper;

import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.Build;
import android.os.IBinder;

import app.ui.NotificationHelper;
import app.ui.PreferenceChangeListener;
import app.ui.ReceiverDispatcher;

public class BatteryAlarmService extends Service {
    public IntentFilter batteryFilter;
    public int batteryLevel;
    public ReceiverDispatcher batteryReceiver;
    public final String levelExtraKey = "level";
    public ReceiverDispatcher powerReceiver;
    public final PreferenceChangeListener preferenceListener;

    public BatteryAlarmService() {
        this.preferenceListener = new PreferenceChangeListener(this);
    }

    public final void checkBatteryLevel() {
        // With the alarm switched off the service stops and no check runs.
        if (!ApplicationMain.preferences.getBoolean("isAppON", true)) {
            stopSelf();
            return;
        }
        boolean alarmOnSilentMode = ApplicationMain.preferences.getBoolean("alarmOnSilentMode", false);
        // In silent mode no alarm fires unless alarmOnSilentMode is set.
        if (((AudioManager) getSystemService(AUDIO_SERVICE)).getRingerMode() == AudioManager.RINGER_MODE_SILENT && !alarmOnSilentMode) {
            return;
        }
        if (this.batteryFilter == null) {
            this.batteryFilter = new IntentFilter("android.intent.action.BATTERY_CHANGED");
        }
        // Registering with a null receiver registers nothing and returns the last sticky
        // BATTERY_CHANGED broadcast, which gives the current level without waiting for a new one.
        Intent batteryIntent = registerReceiver(null, this.batteryFilter);
        this.batteryLevel = batteryIntent.getIntExtra(this.levelExtraKey, -1);
        if (this.batteryLevel > -1) {
            int aboveLevel = ApplicationMain.preferences.getInt("aboveBatteryLevel", 90);
            // The 600000 ms gap is ten minutes: if the last alarm was at time T, a level of 95
            // over a threshold of 90 fires again only after T + 600000.
            if (this.batteryLevel > aboveLevel && ApplicationMain.preferences.getLong("lastAlarmTimeMiliSecond", 0L) + 600000 < System.currentTimeMillis()) {
                // commit writes synchronously, so the new timestamp is stored before the next
                // check reads it; for example, a level of 100 with the full-battery option on
                // fires here under the default threshold of 90 and is then held back by the
                // full-battery check below.
                ApplicationMain.preferences.edit().putLong("lastAlarmTimeMiliSecond", System.currentTimeMillis()).commit();
                NotificationHelper.showBatteryAlarm(getApplicationContext(), this.batteryLevel, false);
            }
        }
        if (this.batteryLevel > -1) {
            int lowLevel = ApplicationMain.preferences.getInt("lowBatteryLevel", 20);
            if (this.batteryLevel < lowLevel && ApplicationMain.preferences.getLong("lastAlarmTimeMiliSecond", 0L) + 600000 < System.currentTimeMillis()) {
                ApplicationMain.preferences.edit().putLong("lastAlarmTimeMiliSecond", System.currentTimeMillis()).commit();
                NotificationHelper.showBatteryAlarm(getApplicationContext(), this.batteryLevel, false);
            }
        }
        boolean notifyOnFullBattery = ApplicationMain.preferences.getBoolean("isNotifyOnfullBattery", false);
        if (notifyOnFullBattery && this.batteryLevel > -1 && this.batteryLevel > 99) {
            if (ApplicationMain.preferences.getLong("lastAlarmTimeMiliSecond", 0L) + 600000 < System.currentTimeMillis()) {
                ApplicationMain.preferences.edit().putLong("lastAlarmTimeMiliSecond", System.currentTimeMillis()).commit();
                NotificationHelper.showBatteryAlarm(getApplicationContext(), this.batteryLevel, false);
            }
        }
    }

    @Override // android.app.Service
    public final IBinder onBind(Intent intent) {
        return null;
    }

    @Override // android.app.Service
    public final void onCreate() {
        super.onCreate();
    }

    @Override // android.app.Service
    public final void onDestroy() {
        // Each receiver is unregistered only if it was registered, and the listener is removed so
        // preference changes stop reaching a destroyed service.
        if (this.batteryReceiver != null) {
            unregisterReceiver(this.batteryReceiver);
        }
        if (this.powerReceiver != null) {
            unregisterReceiver(this.powerReceiver);
        }
        ApplicationMain.preferences.unregisterOnSharedPreferenceChangeListener(this.preferenceListener);
        super.onDestroy();
    }

    @Override // android.app.Service
    public final int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ForegroundServiceHelper.startMonitorForeground(this, NotificationHelper.buildServiceNotification(getApplicationContext()));
            } else {
                startForeground(94444, NotificationHelper.buildServiceNotification(getApplicationContext()));
            }
        }
        // stopSelf only requests the stop; the rest of this method still runs, and
        // checkBatteryLevel requests the stop again.
        if (!ApplicationMain.preferences.getBoolean("isAppON", true)) {
            stopSelf();
        }
        // Removing the listener before adding it keeps a single registration when the service gets
        // several start commands.
        ApplicationMain.preferences.unregisterOnSharedPreferenceChangeListener(this.preferenceListener);
        ApplicationMain.preferences.registerOnSharedPreferenceChangeListener(this.preferenceListener);
        // The null checks stop repeated start commands from registering a second receiver for the
        // same broadcasts; onDestroy unregisters both.
        if (this.batteryReceiver == null) {
            this.batteryReceiver = new ReceiverDispatcher(0, this);
            IntentFilter batteryChangedFilter = new IntentFilter();
            batteryChangedFilter.addAction("android.intent.action.BATTERY_CHANGED");
            registerReceiver(this.batteryReceiver, batteryChangedFilter);
        }
        if (this.powerReceiver == null) {
            this.powerReceiver = new ReceiverDispatcher(1, this);
            IntentFilter powerFilter = new IntentFilter();
            powerFilter.addAction("android.intent.action.ACTION_POWER_CONNECTED");
            powerFilter.addAction("android.intent.action.ACTION_POWER_DISCONNECTED");
            registerReceiver(this.powerReceiver, powerFilter);
        }
        // The check runs at once on each start command, without waiting for the next battery
        // broadcast.
        checkBatteryLevel();
        // The system restarts the service after killing it.
        return START_STICKY;
    }
}
