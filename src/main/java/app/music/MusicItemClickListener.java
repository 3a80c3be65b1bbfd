/*
 * Click handler that forwards a captured level and position to the fragment's onOptionSelected,
 * then dismisses the captured dialog.
 */
package app.music;

import android.view.View;

import com.lanrovo.videoeditor.ui.music.NewMusicFragment;

public final class MusicItemClickListener implements View.OnClickListener {
    public final NewMusicFragment fragment;
    public final double level;
    public final int position;
    public final bn.k dialog;

    public MusicItemClickListener(NewMusicFragment fragment,
                                  double level,
                                  int position,
                                  bn.k cancelableDialog) {
        this.fragment = fragment;
        this.level = level;
        this.position = position;
        this.dialog = cancelableDialog;
    }

    @Override
    public void onClick(View v) {
        // The option is applied before the dismiss, so the choice reaches the fragment even though
        // the dialog closes on this same click.
        fragment.onOptionSelected(level, position);
        dialog.dismiss();
    }
}
