/*
 * Stand-in for the music library's playback service (com.obrobex.musiclib, not served): the
 * workout binds it while music may play; ACTION_STOP stops the player (MusicPlayer2).
 */
package com.obrobex.musiclib.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import unnamed.MusicPlayer2;

public class PlayService extends Service {

    public static void sendAction(Context context, String action) {
        context.startService(new Intent(context, PlayService.class).setAction(action));
    }

    @Override
    public IBinder onBind(Intent intent) {
        return new Binder();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && "com.obrobex.musiclib.ACTION_STOP".equals(intent.getAction())) {
            MusicPlayer2.getInstance().stop();
            stopSelf();
        }
        return START_NOT_STICKY;
    }
}
