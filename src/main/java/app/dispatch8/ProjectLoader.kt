/*
 * Holds one object, selected by `kind`, that plays several roles. It reads a boolean flag, acts as
 * a sample stream that only ever reports end of stream, and acts as a keyframe provider with no
 * keyframes. It loads a saved project's timeline from a file, keeps a card background's shadow
 * padding in step with its CardView, and reduces either panel or sheet state. `kind` 3 selects the
 * panel branch in `castState` and `reduce`; every other value, including the shared `INSTANCE`
 * with 0, selects the sheet branch.
 */
package app.dispatch8

import android.content.Context

import androidx.cardview.widget.CardView

import com.google.android.gms.internal.measurement.t6_2
import com.google.android.gms.internal.measurement.u6_2
import com.google.android.gms.internal.measurement.v6_2
import com.lanrovo.redwood.project.ProjectDto
import com.lanrovo.redwood.project.TimelineDto
import com.lanrovo.redwood.project.VersionDto
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapter

import java.io.File
import java.io.IOException

import kotlin.NoWhenBranchMatchedException

import animation.KeyframeProvider
import card.RoundedDrawable
import card.ShadowPadding
import cards.CardDelegate
import decoder.DecoderInputBuffer
import editorpanel.PanelEvent
import editorpanel.PanelState
import format.FormatHolder
import json.JsonObject
import keyframes.Keyframe
import app.project.convert.ProjectMapper
import media.SampleStream
import store.Action
import store.Reducer
import store.State
import transition.Next
import editor.sheets.SetOptionsEnabled
import editor.sheets.SetOptionsValue
import editor.sheets.SetPrimary
import editor.sheets.SetSecondary
import editor.sheets.SheetAction
import editor.sheets.SheetState

class ProjectLoader(@JvmField val kind: Int) : FlagSupplier, SampleStream, Reducer, KeyframeProvider {

    /**
     * The cast on the next line only checks the type and its result is dropped; a wrong type there
     * throws ClassCastException before the flag is read.
     */
    override fun get(): Any {
        // Touches the flag registry before reading the current flag value
        FlagRegistry.flags
        t6_2.r.g.g as u6_2
        return v6_2.a.b() as Boolean
    }

    /**
     * The stream always claims to be ready, because every read returns at once without waiting for
     * data.
     */
    override fun isReady(): Boolean {
        return true
    }

    override fun isCachedValueEnabled(progress: Float): Boolean {
        throw IllegalStateException("not implemented")
    }

    override fun getCurrentKeyframe(): Keyframe {
        throw IllegalStateException("not implemented")
    }

    /**
     * The provider is inert: the value never changes, the range is empty, and progress runs from a
     * start of 0 to an end of 1.
     */
    override fun isValueChanged(progress: Float): Boolean {
        return false
    }

    override fun maybeThrowError() {}

    /**
     * Nothing is ever skipped, whatever position is asked for.
     */
    override fun skipData(positionUs: Long): Int {
        return 0
    }

    override fun readData(formatHolder: FormatHolder, buffer: DecoderInputBuffer, readFlags: Int): Int {
        // Always reports the end of the stream
        buffer.flags = 4
        // The same result comes back on every call whatever `readFlags` is, and `formatHolder` is
        // never touched.
        return -4
    }

    override fun getEndProgress(): Float {
        return 1.0f
    }

    override fun isEmpty(): Boolean {
        return true
    }

    override fun getStartDelayProgress(): Float {
        return 0.0f
    }

    @OptIn(ExperimentalStdlibApi::class)
    @Throws(IOException::class)
    fun loadProject(
        context: Context,
        moshi: Moshi,
        inputFile: File,
        meta: VersionDto,
        timestampUri: String
    ): ProjectDto? {
        // `use` closes the reader even when `readText` throws, so the file handle is released on
        // IOException.
        val string = inputFile.inputStream().bufferedReader().use { reader ->
            reader.readText()
        }
        // The timeline is taken from the outer JSON as a string and decoded separately by Moshi.
        // Any other top-level fields are ignored.
        val timelineJson = JsonObject(string).getString("timeline")
        val timelineDto: TimelineDto? = moshi.adapter<TimelineDto>().fromJson(timelineJson)

        // Moshi yields null when the timeline text is the JSON literal null, and the whole load
        // then gives null instead of a project.
        if (timelineDto == null) {
            return null
        }

        // Map to entity
        val projectTimeline: TimelineDto = ProjectMapper.map(timelineDto)
        // Only the timeline comes from the file. All version, hash and token fields are copied
        // from `meta`.
        return ProjectDto(
            timeline = projectTimeline,
            lastUpdatedAt = meta.lastUpdatedAt,
            version = meta.version,
            hash = meta.hash,
            assetFileToken = meta.assetFileToken,
            audioFileToken = meta.audioFileToken,
            version323Compatibility = timestampUri

        )
    }

    /**
     * Stores `maxElevation` and the card's compat-padding and corner-overlap settings on the
     * background, then recomputes the card's shadow padding from them.
     */
    fun updateMaxElevation(delegate: CardDelegate, maxElevation: Float) {
        val background = delegate.background as RoundedDrawable
        val cardView = delegate.cardView as CardView
        val useCompatPadding = cardView.useCompatPadding
        val preventCornerOverlap = cardView.preventCornerOverlap
        // Bounds are recomputed and the drawable redrawn only when one of the three stored values
        // differs, so repeated calls with the same settings cause no redraw.
        if (maxElevation != background.padding ||
            background.insetForPadding != useCompatPadding ||
            background.insetForRadius != preventCornerOverlap
        ) {
            background.padding = maxElevation
            background.insetForPadding = useCompatPadding
            background.insetForRadius = preventCornerOverlap
            background.updateBounds(null)
            background.invalidateSelf()
        }
        // Without compat padding the shadow takes no room, so all four sides are zeroed and the
        // size calculation is skipped.
        if (!cardView.useCompatPadding) {
            delegate.setShadowPadding(0, 0, 0, 0)
            return
        }
        // At this point `padding` equals `maxElevation` whether or not the block above ran, so the
        // padding follows the latest elevation.
        val currentBackground = delegate.background as RoundedDrawable
        val elevation = currentBackground.padding
        val radius = currentBackground.radius
        // Rounds up to whole pixels, so a raw value of 2.1 becomes 3. Left and right share the
        // horizontal value, and top and bottom share the vertical one.
        val horizontalPadding = Math.ceil(
            ShadowPadding.horizontal(elevation, radius, cardView.preventCornerOverlap).toDouble()
        ).toInt()
        val verticalPadding = Math.ceil(
            ShadowPadding.vertical(elevation, radius, cardView.preventCornerOverlap).toDouble()
        ).toInt()
        delegate.setShadowPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
    }

    /**
     * Casting to the wrong state type for this `kind` throws ClassCastException.
     */
    override fun castState(state: State): Any {
        return when (kind) {
            3 -> state as PanelState
            else -> state as SheetState
        }
    }

    /**
     * The panel branch passes the work to the event itself. The sheet branch copies the state with
     * one field replaced and never returns a follow-up, and an action type it doesn't handle
     * throws NoWhenBranchMatchedException.
     */
    override fun reduce(state: State, action: Action): Next {
        return when (kind) {
            3 -> {
                val panelState = state as PanelState
                (action as PanelEvent).applyTo(panelState)
            }
            else -> {
                val sheetState = state as SheetState
                when (val sheetAction = action as SheetAction) {
                    is SetPrimary -> Next(sheetState.copy(primary = sheetAction.value), null)
                    is SetSecondary -> Next(sheetState.copy(secondary = sheetAction.value), null)
                    is SetOptionsValue -> Next(
                        sheetState.copy(options = sheetState.options.copy(value = sheetAction.value)),
                        null
                    )
                    is SetOptionsEnabled -> Next(
                        sheetState.copy(options = sheetState.options.copy(enabled = sheetAction.value)),
                        null
                    )
                    else -> throw NoWhenBranchMatchedException()
                }
            }
        }
    }

    companion object {

        /**
         * With `kind` 0 this shared instance always takes the sheet branch.
         */
        @JvmField
        val INSTANCE = ProjectLoader(0)
    }
}
