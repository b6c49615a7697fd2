package com.shuyu.gsyvideoplayer;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * Stand-in for the video player's shared playback manager (the player library is not served by
 * any registry here, and its decoder can't run on this host). It holds the player that last
 * started playing, so that releasing all videos stops it.
 */
public class GSYVideoManager {
    private static StandardGSYVideoPlayer sCurrentPlayer;

    public static void setCurrentPlayer(StandardGSYVideoPlayer player) {
        sCurrentPlayer = player;
    }

    public static void releaseAllVideos() {
        if (sCurrentPlayer != null) {
            sCurrentPlayer.release();
            sCurrentPlayer = null;
        }
    }
}
