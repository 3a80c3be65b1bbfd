/*
 * Zero-argument supplier tied to a MediaLibraryFragment that returns one value chosen by the
 * variant. Variant 0 returns the fragment's m0() result, 1 returns the areaId int from its
 * arguments bundle, 2 returns the fromVideoArea flag, and any other value returns the show_toolbar
 * flag.
 */
package app.binding2;

import android.os.Bundle;

import app.dispatch8.MediaLibraryFactory;
import com.lanrovo.videoeditor.ui.screen.single.MediaLibraryFragment;

public final class MediaLibraryArgsProvider implements uj0.a_2 {
    public final int $r8$classId;
    public final MediaLibraryFragment f$0;

    public MediaLibraryArgsProvider(MediaLibraryFragment fragment, int i) {
        this.$r8$classId = i;
        this.f$0 = fragment;
    }

    @Override
    public final Object invoke() {
        int i = this.$r8$classId;
        // The fragment is held as its o6.b0_2 supertype, which provides m0 and k0.
        o6.b0_2 fragment = this.f$0;
        switch (i) {
            case 0:
                MediaLibraryFactory factory = MediaLibraryFragment.FACTORY;
                return fragment.m0();
            case 1:
                MediaLibraryFactory factory2 = MediaLibraryFragment.FACTORY;
                Bundle args = fragment.k0();
                // Bundle.getInt returns 0 and getBoolean returns false when the key is absent.
                return Integer.valueOf(args.getInt("areaId"));
            case 2:
                MediaLibraryFactory factory3 = MediaLibraryFragment.FACTORY;
                return Boolean.valueOf(fragment.k0().getBoolean("fromVideoArea"));
            default:
                MediaLibraryFactory factory4 = MediaLibraryFragment.FACTORY;
                return Boolean.valueOf(fragment.k0().getBoolean("show_toolbar"));
        }
    }
}
