package com.shuyu.gsyvideoplayer.listener;

/**
 * Stand-in for the video player's playback callbacks (the player library is not served by any
 * registry here). The app only ever clears them, so no callback method is declared.
 */
public interface VideoAllCallBack {
}
