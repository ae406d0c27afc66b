/*
 * Robolectric tests for the monitoring side: BatteryAlarmService watching the battery level and
 * preferences, AudioService playing and stopping tones, and the notification and broadcast intents
 * that drive both. startMonitoring sends the level as a sticky broadcast before it creates and
 * starts the service, so the service sees that level at once. An alarm shows up as an AudioService
 * start with action_audio_play, which nextAudioPlay finds by draining the queue of started
 * services. The tests then build AudioService from that intent to check playback. Both tone URIs
 * are registered with ShadowMediaPlayer so that setting them as a data source and playing them
 * works.
 */
package com.quadarel.batteryalarmpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Vibrator;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class MonitoringTest {
    static final Uri ALARM_TONE = Uri.parse("content://media/internal/audio/media/1");
    static final Uri POWER_TONE = Uri.parse("content://media/internal/audio/media/2");

    Application app;
    NotificationManager notificationManager;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        notificationManager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // MediaInfo(10000, 0) gives a 10000 ms duration and no preparation delay, so playback
        // starts without waiting.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, ALARM_TONE), new ShadowMediaPlayer.MediaInfo(10000, 0));
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, POWER_TONE), new ShadowMediaPlayer.MediaInfo(10000, 0));
    }

    void setBatteryLevel(int level) {
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", level));
        ShadowLooper.idleMainLooper();
    }

    ServiceController<BatteryAlarmService> startMonitoring(int level) {
        setBatteryLevel(level);
        // startCommand(0, 1) passes no flags and start id 1.
        return Robolectric.buildService(BatteryAlarmService.class).create().startCommand(0, 1);
    }

    /** The AudioService start that an alarm made, or null when none was made. */
    Intent nextAudioPlay() {
        Intent started;
        // Drains the queue up to the first play start, dropping other service starts on the way,
        // so each call uses up whatever it skips.
        while ((started = shadowOf(app).getNextStartedService()) != null) {
            if ("action_audio_play".equals(started.getAction())) {
                return started;
            }
        }
        return null;
    }

    AudioService play(Intent intent) {
        return Robolectric.buildService(AudioService.class, intent).create().startCommand(0, 1).get();
    }

    @Test
    public void appStartCreatesBothChannels() {
        // The channels exist before any test code runs, so application startup creates them.
        assertEquals(NotificationManager.IMPORTANCE_HIGH, notificationManager.getNotificationChannel("com.quadarel.batteryalarmpro.alarmchannel").getImportance());
        assertEquals(NotificationManager.IMPORTANCE_LOW, notificationManager.getNotificationChannel("com.quadarel.batteryalarmpro.notchannel").getImportance());
    }

    @Test
    public void levelAboveOrBelowTheLimitsRaisesTheAlarm() {
        BatteryAlarmService service = startMonitoring(95).get();
        assertNotNull(shadowOf(service).getLastForegroundNotification());
        // doNotVibrate is off by default, so the alarm vibrates.
        assertNotNull(shadowOf(notificationManager).getNotification(708).vibrate);
        Intent play = nextAudioPlay();
        assertEquals(AudioService.class.getName(), play.getComponent().getClassName());
        // The play intent carries the current level under aboveBatteryLevel.
        assertEquals(95, play.getIntExtra("aboveBatteryLevel", -1));
        // false marks a battery alarm rather than a power-connected tone.
        assertFalse(play.getBooleanExtra("playSoundOnPowerConnected", true));

        // A battery change stores its time, a preference change, which checks the level again.
        ApplicationMain.preferences.edit().putLong("lastAlarmTimeMiliSecond", 0L).commit();
        setBatteryLevel(15);
        // 15 crosses the low limit, so it raises an alarm too.
        assertEquals(15, nextAudioPlay().getIntExtra("aboveBatteryLevel", -1));

        ApplicationMain.preferences.edit().putLong("lastAlarmTimeMiliSecond", 0L).commit();
        setBatteryLevel(50);
        // 50 lies between the limits, so there is no alarm even with the cooldown cleared.
        assertNull(nextAudioPlay());
    }

    @Test
    public void cooldownSilentModeAndSwitchOffHoldTheAlarmBack() {
        // An alarm one minute ago is still inside the cooldown, so a new one is held back.
        ApplicationMain.preferences.edit().putLong("lastAlarmTimeMiliSecond", System.currentTimeMillis() - 60000).commit();
        startMonitoring(95);
        assertNull(nextAudioPlay());

        ApplicationMain.preferences.edit().putLong("lastAlarmTimeMiliSecond", 0L).commit();
        ((AudioManager) app.getSystemService(Context.AUDIO_SERVICE)).setRingerMode(AudioManager.RINGER_MODE_SILENT);
        startMonitoring(95);
        assertNull(nextAudioPlay());
        ApplicationMain.preferences.edit().putBoolean("alarmOnSilentMode", true).commit();
        assertNotNull(nextAudioPlay());

        ApplicationMain.preferences.edit().putLong("lastAlarmTimeMiliSecond", 0L).commit();
        ServiceController<BatteryAlarmService> controller = startMonitoring(95);
        nextAudioPlay();
        // Switching isAppON off makes the service stop itself instead of raising an alarm.
        ApplicationMain.preferences.edit().putLong("lastAlarmTimeMiliSecond", 0L).putBoolean("isAppON", false).commit();
        assertNull(nextAudioPlay());
        assertTrue(shadowOf(controller.get()).isStoppedBySelf());
    }

    @Test
    public void fullBatteryAlarmsOnlyWhenAsked() {
        // With the upper limit at 100, a full battery raises an alarm only once
        // isNotifyOnfullBattery is on.
        ApplicationMain.preferences.edit().putInt("aboveBatteryLevel", 100).commit();
        startMonitoring(100);
        assertNull(nextAudioPlay());
        ApplicationMain.preferences.edit().putBoolean("isNotifyOnfullBattery", true).commit();
        assertEquals(100, nextAudioPlay().getIntExtra("aboveBatteryLevel", -1));
    }

    @Test
    public void audioServicePlaysTheStoredToneAndStops() {
        // volumeLevel 40 becomes player volume 0.4. The music stream is raised to its maximum
        // while the tone plays and set back to 5 on stop.
        ApplicationMain.preferences.edit().putString("alarmtoneUri", ALARM_TONE.toString()).putInt("volumeLevel", 40).commit();
        AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);
        AudioService service = play(new Intent(app, AudioService.class).setAction("action_audio_play").putExtra("aboveBatteryLevel", 95));
        ShadowMediaPlayer player = shadowOf(service.player);
        assertEquals(DataSource.toDataSource(app, ALARM_TONE), player.getDataSource());
        assertTrue(service.player.isPlaying());
        assertTrue(service.player.isLooping());
        assertEquals(0.4f, player.getLeftVolume(), 0.001f);
        assertTrue(shadowOf((Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE)).isVibrating());
        assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC), audio.getStreamVolume(AudioManager.STREAM_MUSIC));

        // Stop releases the player to state END, clears the field, restores the stream volume and
        // stops the service.
        service.onStartCommand(new Intent(app, AudioService.class).setAction("action_audio_stop"), 0, 2);
        assertEquals(ShadowMediaPlayer.State.END, player.getState());
        assertNull(service.player);
        assertEquals(5, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        assertTrue(shadowOf(service).isStoppedBySelf());
    }

    @Test
    public void powerConnectedPlaysThePowerTone() {
        ApplicationMain.preferences.edit().putString("alarmtoneUri", ALARM_TONE.toString()).putString("playSoundOnPowerConnected", POWER_TONE.toString()).commit();
        startMonitoring(50);
        // Connecting power leads to a play intent flagged playSoundOnPowerConnected, and
        // AudioService then plays the power tone instead of the alarm tone.
        app.sendBroadcast(new Intent(Intent.ACTION_POWER_CONNECTED));
        ShadowLooper.idleMainLooper();
        Intent play = nextAudioPlay();
        assertTrue(play.getBooleanExtra("playSoundOnPowerConnected", false));
        assertEquals(DataSource.toDataSource(app, POWER_TONE), shadowOf(play(play).player).getDataSource());

        // Disconnecting leads to another play intent, this time without the power-connected flag.
        app.sendBroadcast(new Intent(Intent.ACTION_POWER_DISCONNECTED));
        ShadowLooper.idleMainLooper();
        assertFalse(nextAudioPlay().getBooleanExtra("playSoundOnPowerConnected", true));
    }

    @Test
    public void notificationIntentsReachTheReceiver() throws Exception {
        BatteryAlarmService monitor = startMonitoring(95).get();
        // The content intent, both actions and the service's stop view each lead to the started
        // activity or service checked after them.
        Notification alarm = shadowOf(notificationManager).getNotification(708);
        alarm.contentIntent.send();
        ShadowLooper.idleMainLooper();
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        alarm.actions[0].actionIntent.send();
        ShadowLooper.idleMainLooper();
        assertEquals("android.intent.action.POWER_USAGE_SUMMARY", shadowOf(app).getNextStartedActivity().getAction());

        // Clears earlier starts, so the next one found is the stop sent by the second action.
        shadowOf(app).clearStartedServices();
        alarm.actions[1].actionIntent.send();
        ShadowLooper.idleMainLooper();
        assertEquals("action_audio_stop", shadowOf(app).getNextStartedService().getAction());

        Notification service = shadowOf(monitor).getLastForegroundNotification();
        // Inflates the foreground notification's custom view so its stop control can be clicked.
        View stop = service.contentView.apply(app, new FrameLayout(app)).findViewById(R.id.txtStopService);
        stop.performClick();
        ShadowLooper.idleMainLooper();
        Intent stopped = shadowOf(app).getNextStoppedService();
        assertEquals(BatteryAlarmService.class.getName(), stopped.getComponent().getClassName());
    }

    @Test
    public void bootStartsMonitoring() {
        // setPackage limits delivery to this app's own receivers.
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED).setPackage(app.getPackageName()));
        ShadowLooper.idleMainLooper();
        assertEquals(BatteryAlarmService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void finishedToneReleasesThePlayerAndStops() {
        ApplicationMain.preferences.edit().putString("alarmtoneUri", ALARM_TONE.toString()).commit();
        AudioService service = play(new Intent(app, AudioService.class).setAction("action_audio_play").putExtra("aboveBatteryLevel", 95));
        ShadowMediaPlayer player = shadowOf(service.player);
        // Simulates the tone ending; the service releases the player and stops itself.
        player.invokeCompletionListener();
        assertEquals(ShadowMediaPlayer.State.END, player.getState());
        assertTrue(shadowOf(service).isStoppedBySelf());
    }
}
