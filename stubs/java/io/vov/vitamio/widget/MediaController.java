// Stand-in for the app's customised Vitamio MediaController (io.vov.vitamio.widget), written from
// this app's callers: a bar at the bottom of the video's container with play/pause and full-screen
// buttons.
package io.vov.vitamio.widget;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

public class MediaController extends LinearLayout {

    VideoView player;
    private final ImageButton pauseButton;
    private final ImageButton fullScreenButton;
    private boolean fullScreen;

    /**
     * Adds the bar to the bottom of container, the video's parent. The flag is taken as given: the
     * bar has no other buttons.
     */
    public MediaController(Context context, boolean flag, FrameLayout container) {
        super(context);
        setBackgroundColor(0x80000000);
        pauseButton = addButton(v -> {
            if (player.isPlaying()) {
                player.pause();
            } else {
                player.start();
            }
            updatePauseButton();
        });
        addView(new View(context), new LayoutParams(0, 1, 1));
        // Full screen is landscape; the activity lays itself out in onConfigurationChanged.
        fullScreenButton = addButton(v -> {
            ((Activity) getContext()).setRequestedOrientation(fullScreen
                    ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            setFullScreenIconState(!fullScreen);
        });
        updatePauseButton();
        setFullScreenIconState(false);
        container.addView(this, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    private ImageButton addButton(OnClickListener l) {
        ImageButton button = new ImageButton(getContext());
        button.setBackgroundColor(0);
        button.setOnClickListener(l);
        addView(button);
        return button;
    }

    private void updatePauseButton() {
        pauseButton.setImageResource(player != null && player.isPlaying()
                ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
    }

    /** Shows the icon for leaving full screen when true, for entering it when false. */
    public void setFullScreenIconState(boolean fullScreen) {
        this.fullScreen = fullScreen;
        fullScreenButton.setImageResource(fullScreen ? android.R.drawable.ic_menu_revert : android.R.drawable.ic_menu_zoom);
    }

    void toggle() {
        setVisibility(getVisibility() == VISIBLE ? GONE : VISIBLE);
        updatePauseButton();
    }
}
