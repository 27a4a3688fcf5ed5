/*
 * A bound and started service share one looping player: onCreate prepares it, each start command
 * plays it, bound clients reach the instance through MusicBinder to pause or resume it, and
 * onDestroy releases it.
 */
package com.velbedex.jkquiz.Background_Music;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Binder;
import android.os.IBinder;

import com.velbedex.jkquiz.R;

/**
 * Plays the background track in a loop from when it is started until it is destroyed. Screens
 * bind to it to pause and resume the track.
 */
public class MusicServiceActivity extends Service {
    public final IBinder binder = new MusicBinder();
    public MediaPlayer player;

    public class MusicBinder extends Binder {
        /**
         * Clients in this process get the service itself and call pauseMusic and resumeMusic on it
         * directly.
         */
        public MusicServiceActivity getService() {
            return MusicServiceActivity.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        player = MediaPlayer.create(this, R.raw.music);
        player.setLooping(true);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        player.start();
        // START_STICKY has the system recreate a killed service and call this again, possibly with
        // a null intent, which is never read here.
        return START_STICKY;
    }

    public void pauseMusic() {
        if (player.isPlaying()) {
            player.pause();
        }
    }

    public void resumeMusic() {
        if (!player.isPlaying()) {
            player.start();
        }
    }

    @Override
    public void onDestroy() {
        player.release();
        super.onDestroy();
    }
}
