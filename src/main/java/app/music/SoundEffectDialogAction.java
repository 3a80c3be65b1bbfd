/*
 * Deferred action bound to a SoundEffectDialog, whose behaviour is chosen by the kind fixed at
 * construction.
 */
package app.music;

import com.lanrovo.videoeditor.ui.music.SoundEffectDialog;

import app.editor.screens.SybeZaBar;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SoundEffectDialogAction implements Function0 {

    public final SoundEffectDialog dialog;
    public final int kind;

    public SoundEffectDialogAction(SoundEffectDialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public Object invoke() {

        // Kind 0 returns the result of m0() directly. Any other kind dispatches an action to the
        // dialog's MusicViewModel, calls x0() and returns Unit.
        switch (kind) {
            case 0:
                return dialog.m0();
            default:
                SoundEffectDialog dialog = this.dialog;
                MusicViewModel value = (MusicViewModel) ((fj0.h_2) dialog.viewModel).getValue();
                // The flag is read before x0() runs, so the dispatched SybeZaBar carries the state
                // as it was before that call.
                boolean initialized = dialog.isInitialized;
                value.dispatchAction(new SybeZaBar(initialized));
                dialog.x0();
                return Unit.INSTANCE;
        }
    }
}
