/*
 * Adapts one upstream flow value at a time for a downstream FlowCollector, with the fixed
 * caseIndex choosing a single branch that filters, converts or unwraps the value before forwarding
 * it to delegate. Branches that use a hard cast throw ClassCastException on a value of the wrong
 * type, while branches that test with is quietly drop such values. Some branches emit nothing at
 * all for a value, so the delegate may receive fewer items than arrive upstream. Each emit call
 * suspends until the delegate's own emit returns, so the delegate sees values in arrival order.
 */
package app.mapping

import android.text.Editable
import app.welratro.model.WelraTroGenerationFailed
import app.welratro.model.WelraTroGenerationFinished
import app.connection.AudioType
import app.connection.MessageReceived
import app.credits.Success
import app.editor.project.HiddenSizing
import app.editor.project.ProjectMetaData
import app.collect.ClipMode
import app.export.ProgressContinuation
import app.projects2.AppUtils
import app.render.FeedContinuation
import app.welratro.model.WelraTroSource
import app.socket.Message
import app.socket.RenderState
import app.collect.CollectionUtils
import com.lanrovo.core.network.welratro.model.WelraTroEventDto
import com.lanrovo.core.network.quaverio.model.response.QuaveRioItemDto
import com.lanrovo.core.network.texttoimage.model.response.TextToImageSocketEventDto
import com.lanrovo.core.network.tts.model.TTSTrialEventDto
import com.lanrovo.templates.data.models.Filter
import com.lanrovo.videoeditor.data.models.SoundGenre
import kotlinx.coroutines.flow.FlowCollector
import kotlin.math.roundToInt

/**
 * Holds no state besides its constructor arguments, so one instance serves one transformation for
 * the whole life of the flow.
 */
class TransformingCollector(
    val delegate: FlowCollector<Any?>,
    val caseIndex: Int
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // Any caseIndex outside 0 through 28 falls through to the Filter branch at the end.
        when (caseIndex) {
            0 -> {
                // A null Editable is skipped rather than emitted as null, so downstream only ever
                // gets a String here.
                val source = value as Editable?
                if (source != null) {
                    delegate.emit(source.toString())
                }
            }

            1 -> {
                var result = value
                if (result is HiddenSizing) {
                    delegate.emit(result)
                }
            }

            2 -> {
                // Forwards only the textRange field and drops the rest of the metadata.
                delegate.emit((value as ProjectMetaData).textRange)
            }

            3 -> {
                val result = value as fj0.k
                if (result.g != null) {
                    delegate.emit(result)
                }
            }

            4 -> {
                val result = (value as Message<*>).data as QuaveRioItemDto
                val data = com.bumptech.glide.c_2.f(result)
                if (data != null) {
                    delegate.emit(data)
                }
            }

            5 -> {
                val message = value as Message<*>
                val event = message.data as WelraTroEventDto
                // Events of any other type, a null hash, or a state other than finished or error
                // produce no emission.
                if (event.type == "ai-avatar") {
                    val hash = event.hash
                    val state = event.state

                    if (hash != null) {
                        if (state == "finished") {
                            val projectId = event.projectId
                            // A null mediaItems list still yields a finished event, with an empty
                            // item list.
                            val mediaItems = event.mediaItems ?: emptyList()
                            val itemList = mediaItems.map { AppUtils.toEditorItem(it) }
                            delegate.emit(
                                WelraTroGenerationFinished(
                                    hash,
                                    projectId,
                                    itemList
                                )
                            )
                        } else if (state == "error") {
                            val projectId = event.projectId
                            delegate.emit(
                                WelraTroGenerationFailed(
                                    projectId,
                                    hash
                                )
                            )
                        }
                    }
                }
            }

            6 -> {
                var result = value
                if (result is WelraTroSource) {
                    delegate.emit(result)
                }
            }

            7 -> {
                // The c_2 case forwards its b field, the w0_2 case rethrows its b field into the
                // collecting coroutine, and the two remaining listed cases end the flow with an
                // IllegalStateException.
                when (val result = value as c6.e1_2) {
                    is c6.w0_2 -> {
                        throw result.b
                    }
                    is c6.c_2 -> {
                        delegate.emit(result.b)
                    }
                    is c6.k0_2, is c6.f1_2 -> throw IllegalStateException(
                        "This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542",
                    )
                    else -> throw NoWhenBranchMatchedException()
                }
            }

            8 -> {
                // Widening to Double lets one NaN check cover any Number subtype, but the original
                // value, not the Double, is what gets forwarded.
                val result = (value as Number).toDouble()
                if (!result.isNaN()) {
                    delegate.emit(value)
                }
            }

            9 -> {
                var result = value
                if (result is RenderState) {
                    delegate.emit(result)
                }
            }

            10 -> {
                val socket = value as Message<*>
                // Every message is wrapped without any filtering on its data.
                delegate.emit(MessageReceived(socket))
            }

            11 -> {
                // The cast serves only as a type check, since the same AudioType object is emitted
                // whatever RenderState arrives.
                value as RenderState
                delegate.emit(AudioType)
            }

            12 -> {
                var result = value
                if (result is WelraTroSource) {
                    delegate.emit(result)
                }
            }

            13 -> {
                var result = value
                if (result is WelraTroSource) {
                    delegate.emit(result)
                }
            }

            14 -> {
                val packed = (value as o2.e_2).a
                // both packed halves hold NaN
                val result = if (packed == 9205357640488583168L) {
                    qc.h_2.c
                } else if (o2.e_2.e(packed) >= 0.5 && o2.e_2.c(packed) >= 0.5) {
                    val width = o2.e_2.e(packed)
                    // An infinite half keeps the size but becomes qc.b_2.b instead of a rounded
                    // number; for example, 10.4 by infinity becomes qc.a_2(10) by qc.b_2.b.
                    val widthDimension = if (width.isFinite()) {
                        qc.a_2(o2.e_2.e(packed).roundToInt())
                    } else {
                        qc.b_2.b
                    }
                    val height = o2.e_2.c(packed)
                    val heightDimension = if (height.isFinite()) {
                        qc.a_2(o2.e_2.c(packed).roundToInt())
                    } else {
                        qc.b_2.b
                    }
                    qc.h_2(widthDimension, heightDimension)
                } else {
                    null
                }
                if (result != null) {
                    delegate.emit(result)
                }
            }

            15 -> {
                val packed = (value as h4.a_2).a
                val mode = (3L and packed).toInt()
                // Low bits 0, 1, 2 and 3 give a shift of 0, 2, 3 and 5, so the first field is 13,
                // 15, 16 or 18 bits wide and the second 18, 16, 15 or 13 bits wide, always
                // totalling 31.
                val shift = ((mode and 2) shr 1) * 3 + ((mode and 1) shl 1)
                // the two bit fields are located by the low two bits; either one equal to 1 yields no size
                val firstEmpty = ((packed shr 33).toInt() and ((1 shl (shift + 13)) - 1)) - 1 == 0
                val secondEmpty = (((1 shl (18 - shift)) - 1) and (packed shr (shift + 46)).toInt()) - 1 == 0
                val data = if (!(firstEmpty or secondEmpty)) {
                    // Each half becomes a concrete qc.a_2 only when the matching h4.a_2 test
                    // passes, and qc.b_2.b otherwise.
                    val width = if (h4.a_2.e(packed)) qc.a_2(h4.a_2.i(packed)) else qc.b_2.b
                    val height = if (h4.a_2.d(packed)) qc.a_2(h4.a_2.h(packed)) else qc.b_2.b
                    qc.h_2(width, height)
                } else {
                    null
                }
                if (data != null) {
                    delegate.emit(data)
                }
            }

            16 -> {
                delegate.emit((value as Message<*>).data)
            }

            17 -> {
                var result = value
                if (result is WelraTroSource) {
                    delegate.emit(result)
                }
            }

            18 -> {
                var result = value
                if (result is WelraTroSource) {
                    delegate.emit(result)
                }
            }

            19 -> {
                delegate.emit((value as Message<*>).data)
            }

            20 -> {
                val it = (value as Message<*>).data as TTSTrialEventDto
                // All of type, state, hash, data and url must match or be present, so a finished
                // event missing its url is silently dropped.
                if (it.type == "tts_trial" && it.state == "finished") {
                    val hash = it.hash
                    if (hash != null) {
                        val data = it.data
                        if (data != null) {
                            val url = data.url
                            if (url != null) {
                                delegate.emit(FeedContinuation(hash, url))
                            }
                        }
                    }
                }
            }

            21 -> {
                var result = value
                if (result is WelraTroSource) {
                    delegate.emit(result)
                }
            }

            22 -> {
                var result = value
                if (result is Success<*>) {
                    delegate.emit(result)
                }
            }

            23 -> {
                // The genre name is matched ignoring case, so "all" or "ALL" also match, and if
                // there is no such genre or its items are null an empty list is still emitted.
                val result = (value as List<SoundGenre>).find {
                    it.name.equals("All", true)
                }?.items ?: emptyList()
                delegate.emit(result)
            }

            24 -> {
                var result = value
                if (result is WelraTroSource) {
                    delegate.emit(result)
                }
            }

            25 -> {
                val socket = (value as Message<TextToImageSocketEventDto>).data
                delegate.emit(CollectionUtils.toTextToImageResult(socket))
            }

            26 -> {
                // toInt truncates, so 0.7 becomes 0 and is dropped, while 1.2 becomes 1 and is
                // forwarded unchanged.
                if ((value as Number).toInt() > 0) {
                    delegate.emit(value)
                }
            }

            27 -> {
                // Same positive-only rule as the previous branch, also forwarding the original
                // Number.
                if ((value as Number).toInt() > 0) {
                    delegate.emit(value)
                }
            }

            28 -> {
                val result = value as List<ProgressContinuation>
                // Emits true as soon as any entry is RUNNING, and false for an empty list, so a
                // Boolean is sent for every list that arrives.
                val data = result.any { it.label == ClipMode.RUNNING }
                delegate.emit(data)
            }

            else -> {
                val data = value as Filter
                // Emits the filter itself only when it is disabled, and emits null for an enabled
                // filter rather than skipping it.
                delegate.emit(data.takeUnless { it.isEnabled })
            }
        }
    }
}
