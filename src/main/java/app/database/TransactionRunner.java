/*
 * Runs a suspending block as a transaction, either read-only or not, and can be closed.
 */
package app.database;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.jvm.functions.Function2;

public interface TransactionRunner extends AutoCloseable {
    Object runTransaction(boolean readOnly, Function2 block, kotlin.coroutines.Continuation $completion);
}
