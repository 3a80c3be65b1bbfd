package app.database;

import continuations.ContinuationImpl;

import functions.SuspendFunction2;

public interface TransactionRunner extends AutoCloseable {
    /**
     * Runs block in a transaction, which is read-only when readOnly is true.
     */
    Object runTransaction(boolean readOnly, SuspendFunction2 block, ContinuationImpl $completion);
}
