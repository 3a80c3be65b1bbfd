package app.database;

import app.media.compose.BaseInserter;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function1;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;

import app.sql.SqlStatement;

/**
 * Prepares the statement for $key on the DatabaseImpl connection and passes it to $block,
 * returning the block's value.
 */
public final class ExecuteBlock extends SuspendLambda implements Function1<Object, Object> {
    public final Function1 $block;
    public final String $key;
    public final DatabaseImpl this$0;

    public ExecuteBlock(DatabaseImpl databaseImpl, String str, Function1 valueCallback, Continuation continuation) {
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
        // Each call builds a fresh copy bound to the given continuation, so one instance can be
        // invoked more than once.
        return ((ExecuteBlock) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // continuations.SuspendLambda
    public final Object invokeSuspend(Object $result) {
        Function1 valueCallback = this.$block;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure($result);
        SqlStatement sqlStatementPrepare = this.this$0.connection.prepare(this.$key);
        Object result;
        try {
            result = valueCallback.invoke(sqlStatementPrepare);
        } catch (Throwable th) {
            // The statement is closed on the failure path too, and the original throwable is
            // rethrown after closing.
            try {
                throw th;
            } finally {
                BaseInserter.closeFinally(sqlStatementPrepare, th);
            }
        }
        // On success the statement is closed before the result is returned, so it does not outlive
        // the block.
        BaseInserter.closeFinally(sqlStatementPrepare, null);
        return result;
    }
}
