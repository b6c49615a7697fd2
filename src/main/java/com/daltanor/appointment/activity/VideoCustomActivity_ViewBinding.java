/*
 * Binds VideoCustomActivity's single player field to R.id.video_player under a root view, throwing
 * IllegalStateException if it is absent or not a StandardGSYVideoPlayer; unbind nulls it again.
 */
package com.daltanor.appointment.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltanor.appointment.R;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class VideoCustomActivity_ViewBinding implements Unbinder {
    private VideoCustomActivity target;

    @UiThread
    public VideoCustomActivity_ViewBinding(VideoCustomActivity target) {
        // Uses the decor view as the root, so setContentView must have run first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VideoCustomActivity_ViewBinding(VideoCustomActivity target, View source) {
        this.target = target;

        target.mVideoPlayer = Utils.findRequiredViewAsType(source, R.id.video_player, "field 'mVideoPlayer'", StandardGSYVideoPlayer.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VideoCustomActivity target = this.target;
        // unbind may run only once; a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mVideoPlayer = null;
    }
}
