/*
 * Extends SuspendingSource with a suspending open check and with runGated, which takes a
 * PlayerImpl target, a two-argument block and a suspend lambda.
 */
package app.templates2;

import functions.SuspendFunction2;

public
interface SuspendingGate
        extends SuspendingSource
{
    Boolean
    isOpen(coroutines.Continuation continuation);

    Object
    runGated(
            PlayerImpl target,
            SuspendFunction2 block,
            continuations.SuspendLambda lambda);
}
