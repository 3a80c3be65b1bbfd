/*
 * Builds audio and video timeline items, filling the fields a new clip does not set with fixed
 * defaults and drawing a random id when the caller gives none. The WithDefaults variants only pin
 * extra arguments and forward to the main builders.
 */
package app.timeline

import android.net.Uri
import app.editor2.FadeType
import app.editor2.AudioType
import java.util.UUID
import kotlin.math.absoluteValue

object ClipFactory {

    /**
     * mediaEnd fills two constructor slots, and the item starts with no fade.
     */
    fun createItem(
        id: Int? = null,
        uri: Uri,
        start: Long,
        end: Long,
        mediaStart: Long,
        mediaEnd: Long,
        name: String,
        audioType: AudioType,
        data: TTSAudioData?,
        volume: Float
    ) = AudioTimelineItem(
        uri,
        start,
        end,
        mediaStart,
        mediaEnd,
        id ?: nextId(),
        volume,
        -1,
        null,
        null,
        mediaEnd,
        FadeType.NoFade,
        audioType,
        name,
        data
    )

    /**
     * Like createItem, this reuses mediaEnd for a later slot and falls back to nextId when id is
     * null; the other slots get fixed placeholders, new Adjustments and Position objects and an
     * empty list.
     */
    fun createTrackItem(
        id: Int?,
        uri: Uri,
        start: Long,
        end: Long,
        mediaStart: Long,
        mediaEnd: Long,
        canvasWidth: Int,
        canvasHeight: Int,
        aiContext: AIContext?
    ) = VideoTimelineItem(
        id ?: nextId(),
        uri,
        start,
        end,
        mediaStart,
        -9223372036854775807L,
        null,
        -1,
        null,
        Adjustments(),
        Position(),
        canvasWidth,
        canvasHeight,
        null,
        null,
        -1,
        emptyList(),
        mediaEnd,
        aiContext
    )

    /**
     * Fixes volume at 1.0f and forwards every other argument to createItem unchanged.
     */
    fun createItemWithDefaults(
        id: Int? = null,
        uri: Uri,
        start: Long,
        end: Long,
        mediaStart: Long,
        mediaEnd: Long,
        name: String,
        audioType: AudioType,
        data: TTSAudioData?
    ) = createItem(
        id = id,
        uri = uri,
        start = start,
        end = end,
        mediaStart = mediaStart,
        mediaEnd = mediaEnd,
        name = name,
        audioType = audioType,
        data = data,
        volume = 1.0f
    )

    /**
     * Always passes a null id, so each item built here gets its id from nextId.
     */
    fun createTrackItemWithDefaults(
        uri: Uri,
        start: Long,
        end: Long,
        mediaStart: Long,
        mediaEnd: Long,
        canvasWidth: Int,
        canvasHeight: Int,
        aiContext: AIContext? = null
    ) = createTrackItem(
        id = null,
        uri = uri,
        start = start,
        end = end,
        mediaStart = mediaStart,
        mediaEnd = mediaEnd,
        canvasWidth = canvasWidth,
        canvasHeight = canvasHeight,
        aiContext = aiContext
    )

    @Synchronized
    fun nextId(): Int = UUID.randomUUID().mostSignificantBits
        .toInt()
        .absoluteValue
}
