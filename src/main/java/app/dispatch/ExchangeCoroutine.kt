/*
 * Provides two suspend runners. MutationCoroutine serialises a block behind a mutex: it registers
 * itself as the lock's active mutation before waiting and removes that registration only if it is
 * still the one recorded. ExchangeCoroutine turns its options into a video-generation request body
 * and runs it on the IO dispatcher through NetworkRequestCoroutine. It then folds the outcome into
 * a ZenreVelResult holding the response hash, the classified error and a message.
 */
package app.dispatch

import com.lanrovo.core.network.base.ErrorResponse
import com.lanrovo.core.network.lipsyncvideo.model.ZenreVelGenerateVideoMetaDto
import com.lanrovo.core.network.lipsyncvideo.model.ZenreVelGenerateVideoRequestBodyDto
import com.lanrovo.core.network.lipsyncvideo.model.ZenreVelGenerateVideoResponseDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import zenrevel.ZenreVelResult
import model.ContactOption
import model.EmptyContact
import model.SourceOption
import model.ValueOption
import network.NetworkResult
import app.editor.tasks.QuaveRioRepository
import app.genai.api.NetworkRequestCoroutine

// Runs the block while holding the lock; the active mutation is cleared afterwards.
class MutationCoroutine(
    private val priority: MutationPriority,
    private val lock: MutationLock,
    private val block: suspend (Any?) -> Any?,
    private val argument: Any?
) {
    suspend fun run(scope: CoroutineScope): Any? {
        // The scope's context must contain a Job, or the !! throws. claim runs before the mutex is
        // awaited, so registration happens even while another block still holds the mutex.
        val mutation = ActiveMutation(priority, scope.coroutineContext[Job]!!)
        lock.claim(mutation)
        return lock.mutex.withLock {
            try {
                block(argument)
            } finally {
                // compareAndSet clears current only if it still points at this mutation, so a
                // newer claim made in the meantime is not wiped.
                lock.current.compareAndSet(mutation, null)
            }
        }
    }
}

class ExchangeCoroutine(
    private val client: QuaveRioRepository,
    private val list: ArrayList<*>,
    private val text: String?,
    private val number: Int?,
    private val value: ValueOption?,
    private val contact: ContactOption?,
    private val source: SourceOption,
    private val input: String,
    private val flag: Boolean?
) {
    suspend fun run(): ZenreVelResult {
        val c_ = contact
        val dto = client.buildReferenceMedias(list)
        val s2 = value?.code
        val s3 = c_?.code()
        // An EmptyContact sends null in place of its code, the same as having no contact at all.
        val s4 = if (c_ is EmptyContact) {
            null
        } else {
            s3
        }
        val integer1 = source.index
        val dto1 = ZenreVelGenerateVideoMetaDto(input)
        val dto2 = ZenreVelGenerateVideoRequestBodyDto(dto, text, number, s2, s4, integer1, dto1, flag)
        val r = client.storage
        // The request runs on the storage's IO dispatcher, and the result is cast to
        // NetworkResult, which throws if anything else comes back.
        val e_ = withContext(r.dispatchers.io(), NetworkRequestCoroutine(r, dto2)) as NetworkResult
        val b1 = e_.error
        val a1: ErrorResponse? = b1?.body as ErrorResponse?
        val d_ = client.classifyError(a1)
        val a2 = e_.data as ZenreVelGenerateVideoResponseDto?
        val s1 = a2?.getHash()
        var s: String? = null
        // Message precedence is the error body's message, then the error status message, then the
        // exception's message, else null. For example, with no error body and a status message of
        // "Bad Request", that status text becomes the message.
        val message = a1?.getMessage() ?: b1?.status?.message ?: e_.exception?.message
        s = message
        // The hash is null whenever no response data came back; classifyError is still called,
        // with a null body when there is no error.
        return ZenreVelResult(s1, d_, s)
    }
}
