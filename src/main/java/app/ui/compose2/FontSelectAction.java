/*
 * Callback that forwards a font choice by calling the stored two-argument function with the fonts
 * data and the dialog state's font role. The role is read when invoke runs, not at construction,
 * so a later change to state.fontRole is picked up. Both kind values behave the same.
 */
package app.ui.compose2;

import app.editor.state.FontDialogState;
import app.editor.state.FontRole;

import com.lanrovo.videoeditor.data.models.font.FontsGeneralData;

import functions.ActionCallback;
import functions.SuspendFunction2;

import lang.Unit;

public final class FontSelectAction implements ActionCallback {
    public final int kind;
    public final SuspendFunction2 content;
    public final FontsGeneralData data;
    public final FontDialogState state;

    public FontSelectAction(SuspendFunction2 callback, FontsGeneralData fontsGeneralData1, FontDialogState fontDialogState, int kind) {
        this.kind = kind;
        this.content = callback;
        this.data = fontsGeneralData1;
        this.state = fontDialogState;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                FontRole fontRole = state.fontRole;
                // The callback's return value is dropped, and Unit is always returned.
                content.invoke(data, fontRole);
                return Unit.INSTANCE;
            }
            default: {
                FontRole fontRole0 = state.fontRole;
                content.invoke(data, fontRole0);
                return Unit.INSTANCE;
            }
        }
    }
}
