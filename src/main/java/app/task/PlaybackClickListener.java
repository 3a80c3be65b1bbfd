package app.task;

import android.view.View;

import com.lanrovo.redwood.templates.video.IntroVideoTrimmerFragment;

import app.ads.ProjectUtils;

/**
 * Three playback buttons of the trimmer fragment share this one listener class, chosen by kind.
 * Kind 0 refreshes the icon from the player, 1 pauses and shows the paused icon, and any other
 * kind starts playback and shows the playing icon.
 */
public final class PlaybackClickListener implements View.OnClickListener {
    public final int kind;
    public final IntroVideoTrimmerFragment fragment;

    public PlaybackClickListener(IntroVideoTrimmerFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0 -> {
                ProjectUtils itemCallback = IntroVideoTrimmerFragment.itemCallback;
                // The icon follows isPlaying() at click time; this kind does not change player
                // state.
                fragment.showPlaybackIcon ( fragment.getPlayer ().isPlaying () );
            }

            case 1 -> {
                ProjectUtils itemCallback = IntroVideoTrimmerFragment.itemCallback;
                fragment.getPlayer ().pause ();
                fragment.showPlaybackIcon ( false );
            }

            default -> {
                ProjectUtils itemCallback = IntroVideoTrimmerFragment.itemCallback;
                fragment.getPlayer ().play ();
                fragment.showPlaybackIcon ( true );
            }
        }
    }
}
