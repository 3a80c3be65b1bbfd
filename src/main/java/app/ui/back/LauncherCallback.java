/*
 * Forwards each input to the launcher in a shared LauncherHolder, read when a runs. The launcher
 * may therefore be assigned after construction, as long as that happens before the first a.
 */
package app.ui.back;

public final class LauncherCallback extends g.c_2 {
    public final LauncherHolder holder;

    public LauncherCallback(LauncherHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void a(Object input) {
        g.h_2 launcher = holder.launcher;
        if (launcher == null) {
            throw new IllegalStateException("Launcher has not been initialized");
        }
        launcher.a(input);
    }
}
