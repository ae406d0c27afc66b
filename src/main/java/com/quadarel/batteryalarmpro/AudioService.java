/*
 * Plays and stops a looping alarm tone in a started service driven by intents: action_audio_play
 * starts playback and action_audio_stop ends it. Any start without the stop action raises the
 * music stream and may vibrate. On Android O and later the service first enters the foreground,
 * with an alarm notification when the intent carries a battery level and a plain service
 * notification otherwise. The player and the saved stream volume are kept in fields across start
 * commands, so a play followed later by a stop restores the volume and releases that same player.
 */
package com.quadarel.batteryalarmpro;

import a1.ForegroundServiceHelper;

import a2.NotificationChannelHelper;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Vibrator;

import app.ui.AudioCompletionListener;
import app.ui.NotificationHelper;

public class AudioService extends Service {
    public MediaPlayer player;
    // The music stream's level before a play raised it, restored by the stop; -1 while unchanged.
    public int savedVolume = -1;

    public AudioService() {
        new Handler();
    }

    @Override // android.app.Service
    public final void onLowMemory() {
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
    public final int onStartCommand(Intent intent, int flags, int startId) {
        int batteryLevel = -1;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (intent != null && intent.getExtras() != null) {
                batteryLevel = intent.getIntExtra("aboveBatteryLevel", -1);
            }
            // A level of -1, the default when the extra is absent, selects the service
            // notification; for example, a level of 95 shows the alarm notification, which below
            // Android Q uses id 708.
            if (batteryLevel > -1) {
                Notification alarmNotification = NotificationHelper.buildAlarmNotification(getApplicationContext(), batteryLevel);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    ForegroundServiceHelper.startAlarmForeground(this, alarmNotification);
                } else {
                    startForeground(708, alarmNotification);
                }
            } else {
                Notification serviceNotification = NotificationHelper.buildServiceNotification(getApplicationContext());
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    ForegroundServiceHelper.startAudioForeground(this, serviceNotification);
                } else {
                    startForeground(709, serviceNotification);
                }
            }
        }
        Uri defaultUri = RingtoneManager.getActualDefaultRingtoneUri(this, RingtoneManager.TYPE_ALL);
        // With no system default tone the fallback is empty, and an empty stored tone leaves
        // audioUri null, so no player is created.
        String defaultTone = defaultUri != null ? defaultUri.toString() : "";
        String alarmTone = ApplicationMain.preferences.getString("alarmtoneUri", defaultTone);
        Uri audioUri = alarmTone.length() > 0 ? Uri.parse(alarmTone) : null;
        // When the intent asks for the power-connected sound, that setting's stored tone replaces
        // the alarm tone, unless that setting is empty.
        if (intent != null && intent.getExtras() != null && intent.getBooleanExtra("playSoundOnPowerConnected", false)) {
            String powerTone = ApplicationMain.preferences.getString("playSoundOnPowerConnected", defaultTone);
            if (powerTone.length() > 0) {
                audioUri = Uri.parse(powerTone);
            }
        }
        AudioManager audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        boolean stopping = intent != null && intent.getAction() != null && intent.getAction().equalsIgnoreCase("action_audio_stop");
        // Unless stopping, the music stream is set to maximum and volumeLevel scales the player
        // instead; the default 70 gives 0.7f.
        if (!stopping) {
            // Only the first raise records the prior volume, so repeated plays do not overwrite it
            // with the already raised maximum.
            if (this.savedVolume < 0) {
                this.savedVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            }
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC), 0);
        }
        float volume = ApplicationMain.preferences.getInt("volumeLevel", 70) / 100.0f;
        // The player is created only once per service instance; later plays reuse it with its
        // first tone and volume until a stop releases it.
        if (this.player == null && audioUri != null) {
            this.player = MediaPlayer.create(this, audioUri);
            // create returns null when the tone cannot be played
            if (this.player != null) {
                this.player.setLooping(true);
                this.player.setVolume(volume, volume);
            }
        }
        // A play vibrates unless doNotVibrate is true.
        if (!stopping && !ApplicationMain.preferences.getBoolean("doNotVibrate", false)) {
            Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                vibrator.vibrate(NotificationChannelHelper.createVibrationEffect());
            } else {
                vibrator.vibrate(1000L);
            }
        }
        if (intent != null && intent.getAction() != null && intent.getAction().equalsIgnoreCase("action_audio_play")) {
            if (this.player != null) {
                this.player.start();
                this.player.setOnCompletionListener(new AudioCompletionListener(this));
            }
        }
        // Releasing the player and setting it to null lets the next play create a fresh one from
        // the current tone preference.
        if (stopping) {
            ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).cancel(708);
            if (this.savedVolume > -1) {
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, this.savedVolume, 0);
            }
            if (this.player != null && this.player.isPlaying()) {
                this.player.stop();
            }
            if (this.player != null) {
                this.player.release();
                this.player = null;
            }
            stopSelf();
        }
        // The system does not restart the service after killing it.
        return START_NOT_STICKY;
    }

    @Override // android.app.Service
    public final void onDestroy() {
        // Teardown repeats the player part of the stop path but leaves the stream volume as it is,
        // and it swallows any exception, such as the IllegalStateException that isPlaying can
        // throw on a player in an error state.
        try {
            if (this.player != null && this.player.isPlaying()) {
                this.player.stop();
            }
            if (this.player != null) {
                this.player.release();
                this.player = null;
            }
        } catch (Exception ignored) {
        }
    }
}
