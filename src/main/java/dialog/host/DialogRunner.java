package dialog.host;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public interface DialogRunner {
    /**
     * May return COROUTINE_SUSPENDED, so callers must treat it as a suspending call.
     */
    Object runDialog(DialogHostSource dialogHostSource, SuspendLambda continuation);
}
