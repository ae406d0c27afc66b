/*
 * Starts a service in the foreground with an explicit foreground service type, which needs API 29
 * or later. Alarm and audio share the media-playback type but use different notification ids.
 * Monitoring uses the data-sync type. Each type must also be declared for the service in the
 * manifest.
 */
package a1;

import android.app.Notification;
import android.app.Service;
import android.content.pm.ServiceInfo;

/**
 * The API 29 calls: foreground starts that name the service's foreground service type.
 */
public abstract class ForegroundServiceHelper {

    public static void startAlarmForeground(Service service, Notification notification) {
        // 708 and 709 are the ids of the notifications that stay posted while the service runs in
        // the foreground. Because they differ, the alarm and audio notifications do not replace
        // each other.
        service.startForeground(708, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK);
    }

    public static void startAudioForeground(Service service, Notification notification) {
        service.startForeground(709, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK);
    }

    public static void startMonitorForeground(Service service, Notification notification) {
        // This start uses its own notification id, separate from the alarm and audio ones, so the
        // monitoring notification can sit beside either of them.
        service.startForeground(94444, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC);
    }
}
