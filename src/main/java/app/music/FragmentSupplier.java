/*
 * Supplies one of two values on demand for a music library fragment. Kind 0 returns the fragment's
 * library state. Any other kind builds a new ExoPlayer from the fragment's context on every call
 * to invoke.
 */
package app.music;

import com.lanrovo.musiclibrary.library.MusicLibraryFragment;

import dispatch.ExoPlayerBuilder;

import functions.ActionCallback;

public final class FragmentSupplier
        implements ActionCallback
{
    public final int kind;
    public final MusicLibraryFragment fragment;

    public FragmentSupplier(MusicLibraryFragment musicLibraryFragment, int i)
    {
        this.kind = i;
        this.fragment = musicLibraryFragment;
    }

    @Override
    public final Object invoke()
    {
        int i = this.kind;
        switch (i)
        {
            case 0:
                return fragment.getLibraryState();
            default:
                ExoPlayerBuilder newPlayer =
                        new ExoPlayerBuilder(fragment.getContext());
                return newPlayer.build();
        }
    }
}
