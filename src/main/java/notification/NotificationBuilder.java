/*
 * Gathers a notification's parts and then builds one platform Notification. Callers fill the
 * public fields and add NotificationAction entries. Icon, vibration and flags are set on the
 * notification field. build() copies all of these into a Notification.Builder and adds the flags
 * last.
 */
package notification;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;
import android.widget.RemoteViews;

import java.util.ArrayList;

/**
 * Collects a notification's parts in fields and builds a platform Notification on one channel.
 * The icon, flags and vibrate pattern are set on the notification field directly.
 */
public final class NotificationBuilder {
    public final Context context;
    public final String channelId;
    public final Notification notification = new Notification();
    public final ArrayList<NotificationAction> actions = new ArrayList<>();
    public CharSequence contentTitle;
    public CharSequence contentText;
    public PendingIntent contentIntent;
    public RemoteViews contentView;
    public RemoteViews bigContentView;
    public RemoteViews headsUpContentView;

    public NotificationBuilder(Context context, String channelId) {
        this.context = context;
        this.channelId = channelId;
    }

    /** Texts longer than the platform keeps (5120 characters) are cut. */
    public static CharSequence asText(CharSequence text) {
        // Null passes through unchanged. A text of 6000 characters keeps its first 5120.
        return text != null && text.length() > 5120 ? text.subSequence(0, 5120) : text;
    }

    public Notification build() {
        // Only API 26 and later use the channel id. Older versions build without one.
        Notification.Builder builder = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? new Notification.Builder(this.context, this.channelId) : new Notification.Builder(this.context);
        builder.setSmallIcon(this.notification.icon)
                .setContentTitle(this.contentTitle)
                .setContentText(this.contentText)
                .setContentIntent(this.contentIntent)
                .setVibrate(this.notification.vibrate)
                .setCustomContentView(this.contentView)
                .setCustomBigContentView(this.bigContentView)
                .setCustomHeadsUpContentView(this.headsUpContentView);
        for (NotificationAction action : this.actions) {
            // Icon 0 gives each action button no icon.
            builder.addAction(new Notification.Action.Builder(0, action.title, action.intent).build());
        }
        Notification built = builder.build();
        // The flags are combined with OR after building, so the builder's own flags stay and the
        // caller's are added.
        built.flags |= this.notification.flags;
        return built;
    }
}
