package com.quadarel.batteryalarmpro;

import a2.NotificationChannelHelper;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

public class CallingServiceReceiver extends BroadcastReceiver {
    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        Intent intent2;
        String action = intent.getAction();
        if (action.equalsIgnoreCase("action_openApp")) {
            intent2 = new Intent(context, (Class<?>) MainActivity.class);
            // NEW_TASK is needed to start an activity from a receiver.
            intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(intent2);
        } else if (action.equalsIgnoreCase("action_showBatteryInfo")) {
            intent2 = new Intent("android.intent.action.POWER_USAGE_SUMMARY");
            intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(intent2);
        } else if (action.equalsIgnoreCase("action_stop_alarm_service")) {
            context.stopService(new Intent(context, (Class<?>) BatteryAlarmService.class));
        } else if (action.equalsIgnoreCase("action_startService") || action.equalsIgnoreCase("android.intent.action.BOOT_COMPLETED") || action.equalsIgnoreCase("android.intent.action.QUICKBOOT_POWERON")) {
            Intent intent3 = new Intent(context, (Class<?>) BatteryAlarmService.class);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannelHelper.startForegroundService(context, intent3);
            } else {
                context.startService(intent3);
            }
        }
        // Every broadcast, whatever its action, also sends a stop to AudioService, so any of these
        // actions silences a ringing alarm.
        Intent intent4 = new Intent(context, (Class<?>) AudioService.class);
        intent4.setAction("action_audio_stop");
        // From API 26 a background start must use startForegroundService; AudioService then calls
        // startForeground.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannelHelper.startForegroundService(context, intent4);
        } else {
            context.startService(intent4);
        }
    }
}
