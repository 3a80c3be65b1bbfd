/*
 * Pairs a result callback with its contract; it is stored in the registry's keyToCallback map
 * under a launcher key.
 */
package ui.activityresult;

import com.facebook.imagepipeline.nativecode.c_2;

public final class LauncherEntry {
    public final ActivityResultCallback launcher;
    public final c_2 contract;

    public LauncherEntry(c_2 contract, ActivityResultCallback launcher) {
        this.launcher = launcher;
        this.contract = contract;
    }
}
