/*
 * A three-argument suspend lambda with four bodies chosen by caseIndex, sharing payload for its
 * input and version as its resume label. invoke never runs the receiving instance; it builds a new
 * one and copies in payload (and version in case 3) from the arguments, then starts invokeSuspend
 * with a successful Unit. Case 0 waits on DataStoreCore.onDataComplete for the stored
 * DataStoreCore. Case 1 returns LoadedState.resolve for the given state. Case 2 emits a fixed
 * ProductsState to a collector. Case 3 returns a copy of an AuthUser with its sixth component
 * replaced by the given version.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package app.cache.store

import billing.ProductsState
import com.lanrovo.core.models.AuthUser
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda

class UserSuspendLambda : SuspendLambda, Function3<Any?, Any?, Any?, Any?> {
    val caseIndex: Int
    /**
     * Holds the store, LoadedState, collector or AuthUser for cases 0 to 3.
     */
    var payload: Any? = null

    /** Resume label for cases 0 to 2; the version handed over in case 3. */
    var version: Int = 0

    constructor(arity: Int, caseIndex: Int, completion: Continuation<Any?>?) : super(arity, completion) {
        this.caseIndex = caseIndex
    }

    /**
     * Always case 0, with the store kept in payload.
     */
    constructor(store: DataStoreCore, completion: Continuation<Any?>?) : super(3, completion) {
        this.caseIndex = 0
        this.payload = store
    }

    /**
     * p2 is read only in case 3; case 0 ignores p1 and takes the store from this instance's
     * payload.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        return when (caseIndex) {
            0 -> UserSuspendLambda(payload as DataStoreCore, p3 as Continuation<Any?>).invokeSuspend(Result.success(Unit))
            1 -> {
                val state = p1 as LoadedState
                val action = UserSuspendLambda(3, 1, p3 as Continuation<Any?>)
                action.payload = state
                action.invokeSuspend(Result.success(Unit))
            }
            2 -> {
                val collector = p1 as ok0.j_2<*>
                val action = UserSuspendLambda(3, 2, p3 as Continuation<Any?>)
                action.payload = collector
                action.invokeSuspend(Result.success(Unit))
            }
            else -> {
                val user = p1 as AuthUser
                // Number.toInt truncates, so 7L gives 7 and 7.9 gives 7.
                val version = (p2 as Number).toInt()
                val action = UserSuspendLambda(3, 3, p3 as Continuation<Any?>)
                action.payload = user
                action.version = version
                action.invokeSuspend(Result.success(Unit))
            }
        }
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        when (caseIndex) {
            0 -> {
                if (version != 0) {
                    if (version != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.getOrThrow()
                    return Unit
                }
                result.getOrThrow()
                val store = payload as DataStoreCore
                version = 1
                if (DataStoreCore.onDataComplete(store, this) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
                return Unit
            }
            1 -> {
                if (version != 0) {
                    if (version != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    // On resume, resolve's value comes back through result; a failure is rethrown.
                    return result.getOrThrow()
                }
                result.getOrThrow()
                val state = payload as LoadedState
                version = 1
                // resolve's return, including COROUTINE_SUSPENDED, passes straight to the caller,
                // so no suspension check is needed.
                return LoadedState.resolve(state, this)
            }
            2 -> {
                if (version != 0) {
                    if (version != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.getOrThrow()
                    return Unit
                }
                result.getOrThrow()
                val collector = payload as ok0.j_2<Any?>
                val state = ProductsState(true, gj0.s_2.g, gj0.s_2.g, null, false)
                // payload is cleared before emitting; the nested block keeps its own reference to
                // collector.
                payload = null
                version = 1
                if ((suspend { collector.e(state) }).startCoroutineUninterceptedOrReturn(this) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
                return Unit
            }
            else -> {
                // No label check: this case never suspends.
                val user = payload as AuthUser
                result.getOrThrow()
                // Every component is passed unchanged except the sixth, so version 5 yields a user
                // equal to the input apart from that component, now 5.
                return user.copy(user.component1(), user.component2(), user.component3(), user.component4(), user.component5(), version, user.component7(), user.component8(), user.component9(), user.component10())
            }
        }
    }
}
