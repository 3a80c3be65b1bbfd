/*
 * Pairs a no-argument dismiss callback with a one-argument accept callback. The constructor takes
 * onDismiss first.
 */
package app.editor.project;

import kotlin.jvm.functions.Function0;

public final class DialogActions {
    public final kotlin.jvm.functions.Function1 onAccept;
    public final Function0 onDismiss;


    public DialogActions(Function0 onDismiss, kotlin.jvm.functions.Function1 onAccept) {
        super();
        this.onAccept = onAccept;
        this.onDismiss = onDismiss;
    }
}
