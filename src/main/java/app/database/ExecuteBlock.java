/*
 * A one-argument suspend lambda that prepares the SQL text in $key on the DatabaseImpl's
 * connection and passes the statement to $block. It returns whatever the block returns. The
 * statement is closed on both the normal and the throwing path, and any error from the block is
 * handed to the close helper.
 */
package app.database;

import app.media.compose.BaseInserter;

import continuations.SuspendLambda;

import coroutines.Continuation;

import functions.ValueCallback;

import intrinsics.CoroutineSingletons;

import lang.Unit;

import app.sql.SqlStatement;

public final class ExecuteBlock extends SuspendLambda implements ValueCallback {
    public final ValueCallback $block;
    public final String $key;
    public final DatabaseImpl this$0;

    public ExecuteBlock(DatabaseImpl databaseImpl, String str, ValueCallback valueCallback, Continuation continuation) {
        super(1, continuation);
        this.this$0 = databaseImpl;
        this.$key = str;
        this.$block = valueCallback;
    }

    @Override // continuations.SuspendLambda
    public final Continuation create(Continuation continuation) {
        return new ExecuteBlock(this.this$0, this.$key, this.$block, continuation);
    }

    @Override // functions.ValueCallback
    public final Object invoke(Object obj) {
        // Each call builds a fresh copy bound to the given continuation and runs it at once with
        // Unit.
        return ((ExecuteBlock) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // continuations.SuspendLambda
    public final Object invokeSuspend(Object $result) {
        ValueCallback valueCallback = this.$block;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        com.bumptech.glide.c_2.z($result);
        SqlStatement sqlStatementPrepare = this.this$0.connection.prepare(this.$key);
        Object result;
        try {
            result = valueCallback.invoke(sqlStatementPrepare);
        } catch (Throwable th) {
            // Rethrowing inside try-finally closes the statement together with the original error
            // before that error propagates.
            try {
                throw th;
            } finally {
                BaseInserter.closeFinally(sqlStatementPrepare, th);
            }
        }
        // On a normal exit the statement is closed with no error.
        BaseInserter.closeFinally(sqlStatementPrepare, null);
        return result;
    }
}
