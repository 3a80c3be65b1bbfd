/*
 * Click handler that dispatches the track chosen for a numbered slot. It reads the current
 * selection from the fragment's MusicViewModel and looks up the track at index - 1 in the selected
 * type's list. If a track is found, it dispatches an IntEditorSignatureUpdated action carrying the
 * index and the track. The dialog is dismissed in every case, even when nothing is selected or no
 * track is found.
 */
package app.music;

import android.view.View;

import com.lanrovo.videoeditor.ui.music.NewMusicFragment;

import app.editor.screens.IntEditorSignatureUpdated;

import java.util.ArrayList;

import tracks.SoundTrackEntry;
import tracks.TrackEntry;

public final class PickSoundClickListener implements View.OnClickListener {

    public final NewMusicFragment fragment;
    public final int index;
    public final bn.k dialog;

    public PickSoundClickListener(NewMusicFragment fragment,
                                  int index,
                                  bn.k cancelableDialog) {
        this.fragment = fragment;
        this.index = index;
        this.dialog = cancelableDialog;
    }

    @Override
    public void onClick(View view) {
        MusicViewModel model = fragment.getViewModel();
        AudioType audioType = (AudioType) model.selection.d();
        if (audioType != null) {
            ArrayList items = audioType.tracks.items;
            // The index is shifted down by one before the lookup, so index 1 reads position 0. A
            // null result skips the dispatch.
            TrackEntry trackEntry = (TrackEntry) gj0.n_2.o0(index - 1, items);
            if (trackEntry != null) {
                // The cast requires each entry in the selected list to be a SoundTrackEntry; any
                // other TrackEntry subtype throws ClassCastException.
                SoundTrackEntry soundEntry = (SoundTrackEntry) trackEntry;
                model.dispatchAction(new IntEditorSignatureUpdated(index, soundEntry));
            }
        }
        dialog.dismiss();
    }
}
