/*
 * Sets up process-wide state when the application starts. The application context and default
 * shared preferences go into static fields that the services and receiver read. On Android O and
 * later, two notification channels are built, configured and registered with the system: one for
 * alarms and one for the running service.
 */
package com.quadarel.batteryalarmpro;

import a2.NotificationChannelHelper;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.preference.PreferenceManager;

import app.ui.NotificationHelper;

public class ApplicationMain extends Application {
    public static SharedPreferences preferences;
    public static Context appContext;

    @Override // android.app.Application
    public final void onCreate() {
        super.onCreate();
        // Application.onCreate runs before any activity, service or receiver is created, so these
        // statics are already set when those components read them.
        ApplicationMain.appContext = getApplicationContext();
        ApplicationMain.preferences = PreferenceManager.getDefaultSharedPreferences(ApplicationMain.appContext);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel alarmChannel = NotificationChannelHelper.createAlarmChannel();
            NotificationChannelHelper.configureCommon(alarmChannel);
            NotificationChannelHelper.configureAlarmSound(alarmChannel);
            NotificationChannelHelper.configureAlarmVibration(alarmChannel);
            NotificationChannelHelper.configureVisibility(alarmChannel);
            // The shared manager is fetched lazily and cached in NotificationHelper, so it may
            // already be set; the second check, before the service channel, finds it set and
            // reuses it.
            if (NotificationHelper.notificationManager == null) {
                NotificationHelper.notificationManager = (NotificationManager) ApplicationMain.appContext.getSystemService(Context.NOTIFICATION_SERVICE);
            }
            // Creating a channel that already exists leaves the user's settings on it in place, so
            // this can run on every launch.
            NotificationHelper.notificationManager.createNotificationChannel(alarmChannel);
            NotificationChannel serviceChannel = NotificationChannelHelper.createServiceChannel();
            NotificationChannelHelper.configureCommon(serviceChannel);
            NotificationChannelHelper.configureServiceSound(serviceChannel);
            NotificationChannelHelper.configureServiceVibration(serviceChannel);
            NotificationChannelHelper.configureVisibility(serviceChannel);
            if (NotificationHelper.notificationManager == null) {
                NotificationHelper.notificationManager = (NotificationManager) ApplicationMain.appContext.getSystemService(Context.NOTIFICATION_SERVICE);
            }
            NotificationHelper.notificationManager.createNotificationChannel(serviceChannel);
        }
    }
}
