/*
 * Seek bar listener that moves the fragment's media player to the position the user picks.
 */
package app.editor.state;

import android.media.MediaPlayer;
import android.widget.SeekBar;

import com.lanrovo.videoeditor.ui.preview.PreviewFragment;

public final class SeekBarListener implements SeekBar.OnSeekBarChangeListener {

    public final PreviewFragment fragment;

    public SeekBarListener(PreviewFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        MediaPlayer mediaPlayer = fragment.mediaPlayer;
        // Only user drags cause a seek, because progress set from code arrives with fromUser
        // false; a null player is skipped.
        if (mediaPlayer != null && fromUser) {
            mediaPlayer.seekTo(progress);
        }

    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    /**
     * Starting and stopping a touch need no action here.
     */
    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }

}
