/*
 * Supplies one value from the media library fragment by mode: 0 gives its activity, 1 the "areaId"
 * int, 2 the "fromVideoArea" flag, and any higher mode the "show_toolbar" flag.
 */
package app.ui.listeners;

import com.lanrovo.videoeditor.ui.screen.single.MediaLibraryFragment;

public final class MediaLibraryArgsProvider implements callbacks.ActionCallback {
    public final int mode;
    public final MediaLibraryFragment fragment;

    public MediaLibraryArgsProvider(MediaLibraryFragment fragment,
                             int i) {
        super();
        this.mode = i;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        MediaLibraryFragment fragment = this.fragment;
        switch(this.mode) {
            case 0:
                return fragment.requireActivity();
            case 1:
                // Missing keys read as 0 or false, and requireArguments throws if the fragment has
                // no arguments.
                return fragment.requireArguments().getInt("areaId");
            case 2:
                return fragment.requireArguments().getBoolean("fromVideoArea");
            default:
                return fragment.requireArguments().getBoolean("show_toolbar");
        }
    }
}
