// Stand-in for Vitamio's VideoView (io.vov.vitamio.widget), written from this app's callers. It
// plays through Android's own VideoView and reports to the app's Vitamio-style listeners.
package io.vov.vitamio.widget;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;

import io.vov.vitamio.MediaPlayer;

public class VideoView extends android.widget.VideoView {

    private final MediaPlayer player = new MediaPlayer();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private MediaPlayer.OnPreparedListener onPreparedListener;
    private MediaPlayer.OnCompletionListener onCompletionListener;
    private MediaPlayer.OnInfoListener onInfoListener;
    private MediaController controller;
    private boolean prepared;

    public VideoView(Context context) {
        this(context, null);
    }

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setOnPreparedListener(mp -> prepared());
        super.setOnCompletionListener(mp -> {
            if (onCompletionListener != null) {
                onCompletionListener.onCompletion(player);
            }
        });
        super.setOnInfoListener((mp, what, extra) -> info(what, extra));
    }

    /**
     * Reports prepared once per URI: when Android's player is prepared, or from a post made here,
     * whichever comes first. The post lets the listener be set after this call, and covers hosts
     * that decode nothing.
     */
    @Override
    public void setVideoURI(Uri uri) {
        super.setVideoURI(uri);
        prepared = false;
        handler.post(this::prepared);
    }

    private void prepared() {
        if (!prepared) {
            prepared = true;
            if (onPreparedListener != null) {
                onPreparedListener.onPrepared(player);
            }
        }
    }

    private boolean info(int what, int extra) {
        return onInfoListener != null && onInfoListener.onInfo(player, what, extra);
    }

    /** Android's player buffers before it starts, so buffering is reported over once started. */
    @Override
    public void start() {
        super.start();
        handler.post(() -> info(MediaPlayer.MEDIA_INFO_BUFFERING_END, 0));
    }

    @Override
    public void stopPlayback() {
        handler.removeCallbacksAndMessages(null);
        super.stopPlayback();
    }

    public void setOnPreparedListener(MediaPlayer.OnPreparedListener l) {
        onPreparedListener = l;
    }

    /** Called when Android's player reaches the end. */
    public void setOnCompletionListener(MediaPlayer.OnCompletionListener l) {
        onCompletionListener = l;
    }

    public void setOnInfoListener(MediaPlayer.OnInfoListener l) {
        onInfoListener = l;
    }

    public void setMediaController(MediaController controller) {
        this.controller = controller;
        controller.player = this;
    }

    /** Android's player sizes its own buffer. */
    public void setBufferSize(int bufSize) {
    }

    /** Android's player picks the quality of the stream. */
    public void setVideoQuality(int quality) {
    }

    /** Android's VideoView scales the video to fit the view at its aspect ratio; this lays it out again. */
    public void setVideoLayout(int layout, float aspectRatio) {
        requestLayout();
    }

    /** A touch shows or hides the controller. It returns false so the parent still gets the gesture. */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN && controller != null) {
            controller.toggle();
        }
        return false;
    }
}
