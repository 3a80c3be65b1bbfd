/*
 * Handles clicks on the sound trimmer's play controls, with one class serving both buttons through
 * the kind fixed at construction.
 */
package app.editor.trimmer;

import android.view.View;

import com.lanrovo.videoeditor.ui.music.trimmer.SoundTrimmer;

// Kind 0 starts playback, any other kind stops it.
public final class TrimmerClickListener implements View.OnClickListener {
    /**
     * Set once in the constructor and read on every click. Only 0 is treated specially.
     */
    public final int kind;
    public final SoundTrimmer trimmer;

    public TrimmerClickListener(SoundTrimmer trimmer, int kind) {
        this.kind = kind;
        this.trimmer = trimmer;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                {
                    SoundTrimmer soundTrimmer = this.trimmer;
                    // The player state is changed first and the play buttons are then updated with
                    // the same flag, so the controls match the player.
                    soundTrimmer.getSoundPlayer().setPlaying(true);
                    soundTrimmer.updatePlayButtons(true);
                    return;
                }
            default:
                {
                    SoundTrimmer soundTrimmer = this.trimmer;
                    // Any kind other than 0, including negative values, takes this branch and
                    // pauses the player.
                    soundTrimmer.getSoundPlayer().setPlaying(false);
                    soundTrimmer.updatePlayButtons(false);
                    return;
                }
        }
    }
}
