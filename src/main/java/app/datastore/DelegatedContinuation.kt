/*
 * Keeps the resume point, a version counter reference and the last result; each resume re-enters
 * write with null and false in place of its first two arguments.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.datastore

import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

// Suspended state of DataStore.write, resumed by the coroutine machinery.
class DelegatedContinuation(
    @JvmField val store: DataStore,
    completion: ContinuationImpl,
) : ContinuationImpl(completion) {
    @JvmField var label: Int = 0
    @JvmField var versionRef: Ref.IntRef? = null
    var result: Result<Any?> = Result.success(null)

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Setting the sign bit flags the call as a resume while the lower bits keep the resume
        // point.
        this.label = this.label or Int.MIN_VALUE
        return this.store.write(null, false, this)
    }
}
