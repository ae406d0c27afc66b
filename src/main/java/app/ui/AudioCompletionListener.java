package app.ui;

import android.media.MediaPlayer;

import com.quadarel.batteryalarmpro.AudioService;

/*
 * Releases the player and stops the audio service once playback completes.
 */

public final class AudioCompletionListener implements MediaPlayer.OnCompletionListener {

    public final AudioService service;

    public AudioCompletionListener(AudioService service) {
        this.service = service;
    }

    @Override
    public final void onCompletion(MediaPlayer player) {
        // The player is released first and must not be used after this call; stopping the service
        // ends the playback.
        player.release();
        this.service.stopSelf();
    }

}
