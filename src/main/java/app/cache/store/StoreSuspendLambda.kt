/*
 * A two-argument suspend lambda with three bodies chosen by caseIndex, each a state machine driven
 * by resumeLabel. invoke calls create for a fresh instance with the same store and index, then
 * runs invokeSuspend with a successful Unit, so calls never share labels. Case 0 waits on
 * DataStoreCore.onDataStart. Case 1 waits on the store's startup job, then collects its update
 * flow into a StoreMigrator. Case 2 returns a cached FailedResult as it is; otherwise it runs
 * initialize, turning any failure into ErrorResult(-1, e), and then returns what readState yields.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package app.cache.store

import app.cache.store.StoreMigrator
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda

class StoreSuspendLambda : kotlin.coroutines.jvm.internal.SuspendLambda, Function2<Any?, Any?, Any?> {
    val caseIndex: Int
    val store: DataStoreCore

    constructor(store: DataStoreCore, completion: Continuation<Any?>?, caseIndex: Int) : super(2, completion) {
        this.caseIndex = caseIndex
        this.store = store
    }

    /**
     * value is ignored; any caseIndex above 1 gives a case-2 instance.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return when (caseIndex) {
            0 -> StoreSuspendLambda(store, completion as Continuation<Any?>, 0)
            1 -> StoreSuspendLambda(store, completion as Continuation<Any?>, 1)
            else -> StoreSuspendLambda(store, completion as Continuation<Any?>, 2)
        } as Continuation<Unit>
    }

    /**
     * Starts at 0 and is set to the next label before each suspending call, so a resume continues
     * after it; any other value throws IllegalStateException.
     */
    var resumeLabel: Int = 0
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (caseIndex) {
            // p1 is cast only to check its type; create does not use it.
            0 -> (create(p1 as ok0.j_2<*>, p2 as Continuation<Any?>) as StoreSuspendLambda).invokeSuspend(Result.success(Unit))
            1 -> (create(p1 as lk0.y_2, p2 as Continuation<Any?>) as StoreSuspendLambda).invokeSuspend(Result.success(Unit))
            else -> (create(p1 as lk0.y_2, p2 as Continuation<Any?>) as StoreSuspendLambda).invokeSuspend(Result.success(Unit))
        }
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        when (caseIndex) {
            0 -> {
                if (resumeLabel != 0) {
                    if (resumeLabel != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    // Reached on resume after onDataStart suspended; getOrThrow rethrows its
                    // failure.
                    result.getOrThrow()
                    return Unit
                }
                result.getOrThrow()
                resumeLabel = 1
                if (DataStoreCore.onDataStart(store, this) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
                return Unit
            }
            1 -> {
                if (resumeLabel != 0) {
                    if (resumeLabel != 1) {
                        if (resumeLabel != 2) {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        result.getOrThrow()
                        return Unit
                    }
                    // Resumed after startup: a failure is rethrown, otherwise control falls
                    // through to collecting updates.
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val deferred = store.startup.job as lk0.q_2<*>
                    resumeLabel = 1
                    // The nested block runs with this lambda as its continuation, so a suspended
                    // wait re-enters invokeSuspend at label 1.
                    if ((suspend { deferred.t() }).startCoroutineUninterceptedOrReturn(this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                // Collect the update flow with an unlimited buffer once startup has completed.
                val flow = ok0.o_2.h(store.updateSource().updates(), -1, 2)
                val collector = StoreMigrator(4, store)
                // Label 2 makes a later resume return Unit once collection has finished.
                resumeLabel = 2
                if ((suspend { flow.b(collector) }).startCoroutineUninterceptedOrReturn(this) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
                return Unit
            }
            else -> {
                val stateCache = store.stateCache
                if (resumeLabel != 0) {
                    if (resumeLabel != 1) {
                        if (resumeLabel != 2) {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        // Resume after readState: its result is returned as a MediaItem.
                        return result.getOrThrow() as MediaItem
                    }
                    // Resume after initialize: a failure becomes an ErrorResult, just as a failure
                    // thrown before suspending does.
                    try {
                        result.getOrThrow()
                    } catch (e: Throwable) {
                        return ErrorResult(-1, e)
                    }
                } else {
                    result.getOrThrow()
                    // A FailedResult skips both initialize and readState.
                    if (stateCache.currentState() is FailedResult) {
                        return stateCache.currentState()
                    }
                    // The try covers only initialize; exceptions from readState propagate.
                    try {
                        resumeLabel = 1
                        if (store.initialize(this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    } catch (e: Throwable) {
                        return ErrorResult(-1, e)
                    }
                }
                resumeLabel = 2
                val state = DataStoreCore.readState(store, false, this)
                if (state === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
                return state as MediaItem
            }
        }
    }
}
