package app.templates2;

import kotlin.jvm.functions.Function2;
import app.di.definitions2.PlayerImpl;

/**
 * A source that also reports whether it is open and runs gated blocks.
 */
public
interface SuspendingGate
        extends SuspendingSource
{
    Boolean
    isOpen(kotlin.coroutines.Continuation continuation);

    Object
    runGated(
            PlayerImpl target,
            Function2 block,
            kotlin.coroutines.jvm.internal.SuspendLambda lambda);
}
