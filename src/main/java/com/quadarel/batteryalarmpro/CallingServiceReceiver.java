/*
 * Turns app broadcast actions and boot or quick-boot completion into work: opening the main
 * activity, opening the system battery usage screen, stopping the battery service, or starting it,
 * as a foreground service on Android O and later. Whatever the action, it then sends a stop
 * request to the audio service.
 */
package com.quadarel.batteryalarmpro;

import a2.NotificationChannelHelper;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

public class CallingServiceReceiver extends BroadcastReceiver {
    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        Intent activityIntent;
        String action = intent.getAction();
        // Actions are matched ignoring case; an unmatched action does only the audio stop below.
        if (action.equalsIgnoreCase("action_openApp")) {
            activityIntent = new Intent(context, MainActivity.class);
            // NEW_TASK is needed to start an activity from a receiver.
            activityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(activityIntent);
        } else if (action.equalsIgnoreCase("action_showBatteryInfo")) {
            activityIntent = new Intent("android.intent.action.POWER_USAGE_SUMMARY");
            activityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(activityIntent);
        } else if (action.equalsIgnoreCase("action_stop_alarm_service")) {
            context.stopService(new Intent(context, BatteryAlarmService.class));
        } else if (action.equalsIgnoreCase("action_startService") || action.equalsIgnoreCase("android.intent.action.BOOT_COMPLETED") || action.equalsIgnoreCase("android.intent.action.QUICKBOOT_POWERON")) {
            Intent serviceIntent = new Intent(context, BatteryAlarmService.class);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannelHelper.startForegroundService(context, serviceIntent);
            } else {
                context.startService(serviceIntent);
            }
        }
        // A boot or start action also sends this stop, so each of these actions silences a playing
        // alarm; on Android O and later it goes through startForegroundService, so AudioService
        // must enter the foreground, which its start command does.
        Intent stopAudioIntent = new Intent(context, AudioService.class);
        stopAudioIntent.setAction("action_audio_stop");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannelHelper.startForegroundService(context, stopAudioIntent);
        } else {
            context.startService(stopAudioIntent);
        }
    }
}
