package com.daltanor.appointment.utils;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;

/**
 * One shared MediaPlayer for voice clips. playSound loads a local path or a URL and starts it
 * once prepared; pause and resume keep the position, reset and release end the clip.
 */
public class MediaManager {

    private static MediaPlayer mMediaPlayer;
    /**
     * True only between pause() and the next resume(), so resume never restarts a finished clip.
     */
    private static boolean isPause;

    public static void playSound(Context context, String filePath, MediaPlayer.OnCompletionListener onCompletionListener) {
        if (mMediaPlayer == null) {
            mMediaPlayer = new MediaPlayer();
            // An error leaves the player reusable for the next clip.
            mMediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    mp.reset();
                    return false;
                }
            });
        } else {
            mMediaPlayer.reset();
        }
        isPause = false;
        try {
            mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mMediaPlayer.setOnCompletionListener(onCompletionListener);
            // A plain path is read as a file; http(s) and content addresses are streamed.
            mMediaPlayer.setDataSource(context, Uri.parse(filePath));
            mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mp.start();
                }
            });
            mMediaPlayer.prepareAsync();
        } catch (Exception e) {
            LogUtils.e("MediaManager: " + e.toString());
        }
    }

    public static void pause() {
        if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
            mMediaPlayer.pause();
            isPause = true;
        }
    }

    public static void resume() {
        if (mMediaPlayer != null && isPause) {
            mMediaPlayer.start();
            isPause = false;
        }
    }

    public static void reset() {
        if (mMediaPlayer != null) {
            mMediaPlayer.reset();
        }
        isPause = false;
    }

    public static void release() {
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        isPause = false;
    }
}
