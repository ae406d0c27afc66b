/*
 * Builds and tunes the two notification channels, one loud for alarms and one quiet for
 * monitoring, and wraps two other calls that need API 26. A caller creates a channel, applies the
 * configure methods it needs, and only then registers it with NotificationManager. Once a channel
 * is registered, the platform ignores the app's later changes to its sound, vibration and lights.
 */
package a2;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.VibrationEffect;

/**
 * The API 26 calls: notification channels, the vibration effect and foreground service starts.
 */
public abstract class NotificationChannelHelper {

    public static NotificationChannel createAlarmChannel() {
        // High importance lets alarm notifications interrupt the user and appear as heads-up
        // notifications.
        return new NotificationChannel("com.quadarel.batteryalarmpro.alarmchannel", "Battery alarm", NotificationManager.IMPORTANCE_HIGH);
    }

    public static NotificationChannel createServiceChannel() {
        // Low importance keeps the ongoing monitoring notification from making a sound or popping
        // up.
        return new NotificationChannel("com.quadarel.batteryalarmpro.notchannel", "Battery monitoring", NotificationManager.IMPORTANCE_LOW);
    }

    public static void configureCommon(NotificationChannel channel) {
        channel.enableLights(true);
    }

    public static void configureAlarmSound(NotificationChannel channel) {
        // AudioService plays the alarm tone itself, so the channel stays silent.
        channel.setSound(null, null);
    }

    public static void configureAlarmVibration(NotificationChannel channel) {
        // The same pattern NotificationHelper sets on the alarm notification.
        channel.enableVibration(true);
        // In the platform's pattern format, the first value is a 500 ms wait, and the values after
        // it alternate between vibrating and pausing, 1000 ms each: vibrate, pause, vibrate,
        // pause.
        channel.setVibrationPattern(new long[]{500, 1000, 1000, 1000, 1000});
    }

    public static void configureServiceSound(NotificationChannel channel) {
        // Passing null for both the sound and its audio attributes leaves the monitoring channel
        // with no sound at all.
        channel.setSound(null, null);
    }

    public static void configureServiceVibration(NotificationChannel channel) {
        channel.enableVibration(false);
    }

    public static void configureVisibility(NotificationChannel channel) {
        // With public visibility, the lock screen shows the whole notification instead of hiding
        // its content.
        channel.setLockscreenVisibility(android.app.Notification.VISIBILITY_PUBLIC);
    }

    public static VibrationEffect createVibrationEffect() {
        // Produces a single 1000 ms pulse at the device's default strength.
        return VibrationEffect.createOneShot(1000L, VibrationEffect.DEFAULT_AMPLITUDE);
    }

    public static void startForegroundService(Context context, Intent intent) {
        // A service started this way must call startForeground soon after it starts, otherwise the
        // platform stops it.
        context.startForegroundService(intent);
    }
}
