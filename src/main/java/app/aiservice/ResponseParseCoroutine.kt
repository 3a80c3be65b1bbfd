/*
 * Runs one of two unrelated suspend actions behind a single function type, picked by the kind
 * fixed at construction. Each public constructor sets the kind and decides which fields matter.
 * invoke dispatches on that kind. The parse path waits on a gate, calls the repository API and
 * maps the reply into a Resource with SUCCESS, ERROR or FAILURE status.
 */
package app.aiservice

import com.lanrovo.core.network.base.ErrorResponse
import app.anchor.s2_2
import app.inject.LazyInjectedHolder
import pager.r_2
import app.lazylist.anim.y0_2
import ui.layout.l
import ui.layout.v_2
import resource.Resource
import resource.ResourceError
import resource.ServerCode
import resource.ServerMessage
import resource.Status

/**
 * Kind 0 requests the refill credits response and turns it into a [Resource];
 * kind 1 animates a scroll to [index] with [offset] on its receiver.
 */
class ResponseParseCoroutine private constructor(
    private val kind: Int,
    private val target: Any?,
    private val state: v_2?,
    private val index: Int,
    private val offset: Int,
) : suspend (Any?) -> Any? {

    /**
     * Kind 0 reads only target; state, index and offset stay at their unused defaults.
     */
    constructor(input: MelnoVexRepository) : this(0, input, null, 0, 0)

    /**
     * Kind 1 keeps layout as target, whose k field is read when the animation starts.
     */
    constructor(state: v_2, index: Int, offset: Int, layout: l) : this(1, layout, state, index, offset)

    override suspend fun invoke(receiver: Any?): Any? =
        when (kind) {
            0 -> parseNetworkResponse(target as MelnoVexRepository)
            else -> {
                // receiver must be an s2_2 or the cast throws; state is non-null here because only
                // this constructor yields kind 1.
                y0_2.a(r_2(receiver as s2_2, state!!, 1), index, offset, (target as l).k)
                Unit
            }
        }

    private suspend fun parseNetworkResponse(input: MelnoVexRepository): Any {
        val json = input.json
        // Suspends until the gate's value completes, so no request goes out before it opens; each
        // call builds a fresh holder.
        LazyInjectedHolder().requestGate.value.await()
        try {
            val response = input.api.fetchResponse()
            // When the raw response's V flag is set, the body's data becomes a SUCCESS resource,
            // with null data if there is no body.
            return if (response.a.V) {
                Resource(response.b?.data, null, status = Status.SUCCESS)
            } else {
                // The error body is decoded only when present and non-empty, otherwise
                // errorResponse stays null; a decode error is thrown and caught below as FAILURE.
                val errorResponse = response.c?.l()?.takeIf { it.isNotEmpty() }?.let {
                    json.decodeFromString(ErrorResponse.serializer(), it)
                }
                val raw = response.a
                Resource(
                    null,
                    ResourceError(
                        errorResponse,
                        ServerMessage(raw.y),
                        ServerCode(raw.J)
                    ), status = Status.ERROR
                )
            }
        } catch (ex: Exception) {
            // Any exception from the gate, request or decoding is logged and returned as a FAILURE
            // carrying the throwable instead of being rethrown.
            val logger = hl0.d_2.a
            logger.b(
                org.conscrypt.a_2.o(logger, "parseNetworkResponse", "Model: ", List::class.java, " -> Exception ")
                    .append(ex).toString()
            )
            return Resource(null, throwable = ex, status = Status.FAILURE)
        }
    }
}
