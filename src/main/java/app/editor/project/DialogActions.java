package app.editor.project;

import kotlin.jvm.functions.Function0;

public final class DialogActions {
    public final uj0.c_2 onAccept;
    public final Function0 onDismiss;


    /**
     * Parameter order is onDismiss first, which is the reverse of field order.
     */
    public DialogActions(Function0 onDismiss, uj0.c_2 onAccept) {
        super();
        this.onAccept = onAccept;
        this.onDismiss = onDismiss;
    }
}
