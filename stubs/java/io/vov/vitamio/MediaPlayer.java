// Stand-in for Vitamio's MediaPlayer (io.vov.vitamio), written from this app's callers: the
// listener interfaces and constants that widget.VideoView reports through. The playing itself is
// done by Android's VideoView.
package io.vov.vitamio;

public class MediaPlayer {

    /** Accepted by VideoView.setVideoQuality; Android's player picks the quality itself. */
    public static final int VIDEOQUALITY_HIGH = 0;
    public static final int MEDIA_INFO_BUFFERING_END = android.media.MediaPlayer.MEDIA_INFO_BUFFERING_END;

    public interface OnPreparedListener {
        void onPrepared(MediaPlayer mp);
    }

    public interface OnCompletionListener {
        void onCompletion(MediaPlayer mp);
    }

    public interface OnInfoListener {
        boolean onInfo(MediaPlayer mp, int what, int extra);
    }
}
