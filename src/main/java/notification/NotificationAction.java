/*
 * A single notification button. NotificationBuilder turns each one into a platform action.
 */
package notification;

import android.app.PendingIntent;

/**
 * A notification button: its title and the intent it sends.
 */
public final class NotificationAction {
    public final CharSequence title;
    public final PendingIntent intent;

    public NotificationAction(CharSequence title, PendingIntent intent) {
        this.title = title;
        this.intent = intent;
    }
}
