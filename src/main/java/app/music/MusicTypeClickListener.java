/*
 * Click handler that opens the sounds screen for the id of one AudioType, choosing the music or
 * voice sampler from the kind fixed at construction.
 */
package app.music;

import android.view.View;

import com.lanrovo.videoeditor.ui.music.NewMusicFragment;

public final class MusicTypeClickListener implements View.OnClickListener {
    public final int kind;
    public final NewMusicFragment fragment;
    public final AudioType item;

    public MusicTypeClickListener(NewMusicFragment fragment, AudioType item, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.item = item;
    }

    @Override
    public void onClick(View view) {

        // Kind 0 selects AudioSampler.Music; any other value, not only 1, selects
        // AudioSampler.Voice.
        switch(kind) {
            case 0:
                fragment.openSounds(item.id,
                        AudioSampler.Music);
                break;
            default:
                fragment.openSounds(item.id,
                        AudioSampler.Voice);
        }

    }
}
