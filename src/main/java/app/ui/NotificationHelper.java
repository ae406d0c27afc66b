/*
 * Builds the two notifications the app posts and starts the alarm sound. showBatteryAlarm posts
 * the alarm notification, then starts AudioService with action_audio_play and the level and power
 * flag as extras. The alarm notification's tap and its Battery Info and Stop buttons are
 * broadcasts to CallingServiceReceiver that differ only by action. buildServiceNotification makes
 * a custom-layout notification whose stop text broadcasts action_stop_alarm_service with an extra
 * set.
 */
package app.ui;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.widget.RemoteViews;

import com.quadarel.batteryalarmpro.ApplicationMain;
import com.quadarel.batteryalarmpro.AudioService;
import com.quadarel.batteryalarmpro.CallingServiceReceiver;
import com.quadarel.batteryalarmpro.R;

import notification.NotificationAction;
import notification.NotificationBuilder;

/*
 * Helper class that builds and displays the alarm and service notifications.
 */

public abstract class NotificationHelper extends ContextWrapper {

    public static NotificationManager notificationManager;

    /**
     * Posting under the fixed id 708 replaces any earlier alarm notification instead of adding a
     * second one, and it is posted before the sound service starts.
     */
    public static void showBatteryAlarm(Context c, int batteryLevel, boolean powerConnected) {
        NotificationManager manager = (NotificationManager)c.getSystemService(Context.NOTIFICATION_SERVICE);

        Notification notification = buildAlarmNotification(c, batteryLevel);

        manager.notify(708, notification);
        Intent in = new Intent(c, AudioService.class);
        in.setAction("action_audio_play");
        Bundle bundle = new Bundle();
        // The level is passed to the service under the key aboveBatteryLevel, and powerConnected,
        // set by the power receiver, under playSoundOnPowerConnected to choose the power tone.
        bundle.putInt("aboveBatteryLevel", batteryLevel);
        bundle.putBoolean("playSoundOnPowerConnected", powerConnected);
        in.putExtras(bundle);
        // Android O and later limit service starts from the background, so that path goes through
        // the helper; older versions start the service directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            a2.NotificationChannelHelper.startForegroundService(c,in);
        } else {
            c.startService(in);
        }
    }

    public static Notification buildAlarmNotification(Context c, int batteryLevel){
        Intent notificationIntent = new Intent( c, CallingServiceReceiver.class);
        notificationIntent.setAction("action_openApp");
        // FLAG_IMMUTABLE stops receivers from altering the intent, and FLAG_UPDATE_CURRENT
        // refreshes an existing matching PendingIntent instead of keeping stale extras. Each
        // PendingIntent gets a copy, as notificationIntent is changed again for the next one.
        PendingIntent openAppIntent = PendingIntent.getBroadcast(c,123321, new Intent(notificationIntent), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        NotificationBuilder builder = new NotificationBuilder(c, "com.quadarel.batteryalarmpro.alarmchannel");
        builder.contentTitle = NotificationBuilder.asText("Battery alarm");

        // For a level of 85 the text reads "Battery level :85".
        builder.contentText = NotificationBuilder.asText("Battery level :" + batteryLevel);
        builder.notification.icon = R.drawable.icn_battery_level;
        // FLAG_AUTO_CANCEL removes the notification once the user taps it.
        builder.notification.flags |= Notification.FLAG_AUTO_CANCEL;
        builder.contentIntent = openAppIntent;

        if (!ApplicationMain.preferences.getBoolean("doNotVibrate",false) ) {
            // The pattern starts with a delay: wait 500 ms, vibrate 1000, pause 1000, vibrate
            // 1000, pause 1000, about 4.5 seconds in all, played once.
            builder.notification.vibrate = new long[]{500, 1000, 1000, 1000, 1000};
        }

        notificationIntent.setAction("action_showBatteryInfo");
        PendingIntent batteryInfoIntent = PendingIntent.getBroadcast(c,1234, new Intent(notificationIntent), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        builder.actions.add(new NotificationAction("Battery Info",batteryInfoIntent));

        notificationIntent.setAction("action_stop_audio");
        // This reuses request code 1234, but its action differs from Battery Info's, so the two
        // PendingIntents stay distinct rather than one updating the other. It takes the intent
        // itself, since no later step changes it.
        PendingIntent stopIntent = PendingIntent.getBroadcast(c,1234, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        builder.actions.add(new NotificationAction("Stop",stopIntent));

        return builder.build();
    }

    public static Notification buildServiceNotification(Context c) {
        Intent notificationIntent;

        RemoteViews contentView = new RemoteViews(c.getPackageName(),R.layout.alarm_service_notification);

        notificationIntent= new Intent( c, CallingServiceReceiver.class);
        notificationIntent.setAction("action_stop_alarm_service");
        // The extra travels with the stop action so the receiver can read it from the broadcast.
        notificationIntent.putExtra("action_closeit_notification", true);
        PendingIntent intentClose = PendingIntent.getBroadcast(c, 270000, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        contentView.setOnClickPendingIntent(R.id.txtStopService, intentClose);

        NotificationBuilder builder = new NotificationBuilder(c, "com.quadarel.batteryalarmpro.notchannel");
        builder.notification.icon = R.drawable.fulltransparent;
        // The same RemoteViews backs the collapsed, expanded and heads-up views, so the stop text
        // and its click action appear in each.
        builder.contentView = contentView;
        builder.bigContentView = contentView;
        builder.headsUpContentView = contentView;
        builder.contentTitle = NotificationBuilder.asText(c.getString(R.string.app_name));

        return builder.build();
    }

    /**
     * ContextWrapper requires a base, and null is passed here; the static methods use the Context
     * given to them instead.
     */
    protected NotificationHelper() {
        super(null);
    }

}
