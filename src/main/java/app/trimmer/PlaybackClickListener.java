/*
 * Click handler for the trimmer's playback controls, with kind choosing the action. Kind 0 syncs
 * the play icon to the player's current isPlaying state, kind 1 pauses and shows the non-playing
 * icon, and any other kind calls s0 on the player and shows the playing icon.
 */
package app.trimmer;

import android.view.View;

import app.config.Config;

import com.lanrovo.videoeditor.ui.video.VideoTrimmerFragment;

public final class PlaybackClickListener implements View.OnClickListener {
    public final int kind;
    public final VideoTrimmerFragment fragment;

    public PlaybackClickListener(VideoTrimmerFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                Config config = VideoTrimmerFragment.CONFIG;
                // Reads the player state rather than toggling it, so the icon follows whatever the
                // player already reports.
                this.fragment.updatePlayIcon(this.fragment.getPlayer().isPlaying());
                return;
            case 1:
                Config config2 = VideoTrimmerFragment.CONFIG;
                this.fragment.getPlayer().pause();
                this.fragment.updatePlayIcon(false);
                return;
            default:
                Config config3 = VideoTrimmerFragment.CONFIG;
                this.fragment.getPlayer().s0();
                // The icon is set to true right after s0 without querying the player, so it
                // reflects the request rather than a confirmed state.
                this.fragment.updatePlayIcon(true);
                return;
        }
    }
}
