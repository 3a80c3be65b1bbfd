/*
 * Holds a flag supplier and a reducer, like its sibling loader, plus a field-by-field project
 * parser. `parseProject` reads the file as JSON and turns the string-valued "timeline" into its
 * own object. It then decodes each part with a separate Moshi adapter and parses the audio array
 * by hand with a tokener, building one AudioDto per entry. The parts are assembled into a
 * TimelineDto, mapped, and wrapped with `meta` into a ProjectDto. `kind` 2 selects the toggle
 * reducer branch and any other value the preview branch.
 */
package app.dispatch8

import android.content.Context

import com.google.android.gms.internal.measurement.i7_2
import com.google.android.gms.internal.measurement.j7_2
import com.google.android.gms.internal.measurement.k7_2
import com.lanrovo.redwood.project.AudioDto
import com.lanrovo.redwood.project.AudioSourceDto
import com.lanrovo.redwood.project.CanvasDto
import com.lanrovo.redwood.project.MediaDto
import com.lanrovo.redwood.project.OverlayDto
import com.lanrovo.redwood.project.ProjectDto
import com.lanrovo.redwood.project.TTSAudioDataDto
import com.lanrovo.redwood.project.TemplateItemDto
import com.lanrovo.redwood.project.TextDto
import com.lanrovo.redwood.project.TimelineDto
import com.lanrovo.redwood.project.TransitionDto
import com.lanrovo.redwood.project.VersionDto
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapter

import java.io.File
import java.io.IOException

import kotlin.NoWhenBranchMatchedException

import org.json.JSONException

import json.JsonObject
import json.JsonTokener
import app.project.convert.AudioSourceType
import app.project.convert.FadeType
import app.project.convert.ProjectMapper
import preview.PreviewEvent
import preview.PreviewState
import store.Action
import store.Reducer
import store.State
import toggle.ToggleAction
import toggle.ToggleState
import transition.Next

class ProjectParser(@JvmField val kind: Int) : FlagSupplier, Reducer {

    override fun get(): Any {
        // Touches the flag registry before reading the current flag value
        FlagRegistry.flags
        // The cast is only a type check whose result is dropped; the flag comes from the next
        // line.
        i7_2.r.g.g as j7_2
        return k7_2.a.b() as Boolean
    }

    @OptIn(ExperimentalStdlibApi::class)
    @Throws(IOException::class, JSONException::class)
    fun parseProject(
        context: Context,
        moshi: Moshi,
        inputFile: File,
        meta: VersionDto,
        timestampUri: String
    ): ProjectDto? {
        // Each adapter is created once, before the file is read, and then used for its own part of
        // the timeline.
        val canvasAdapter: JsonAdapter<CanvasDto> = moshi.adapter<CanvasDto>()
        val transitionsAdapter: JsonAdapter<List<TransitionDto>> =
            moshi.adapter<List<TransitionDto>>()
        val audioSourceDtoAdapter: JsonAdapter<AudioSourceDto> =
            moshi.adapter<AudioSourceDto>()
        val mediaDtoAdapter: JsonAdapter<MediaDto> = moshi.adapter<MediaDto>()
        val textDtoAdapter: JsonAdapter<List<TextDto>> = moshi.adapter<List<TextDto>>()
        val overlaysDtoAdapter: JsonAdapter<List<OverlayDto>> =
            moshi.adapter<List<OverlayDto>>()
        val templateItemAdapter: JsonAdapter<List<TemplateItemDto>> =
            moshi.adapter<List<TemplateItemDto>>()

        val string = inputFile.inputStream().bufferedReader().use { it.readText() }
        val json = JsonObject(string)
        // The timeline is stored as a JSON string inside the outer object and needs a second parse
        // to become an object.
        val timelineJson = JsonObject(json.getString("timeline"))
        val originalCanvas = timelineJson.getString("originalCanvas")
        // The original canvas may decode to null and is kept as null, while the current canvas and
        // the other required parts make the whole parse return null.
        val canvasDto: CanvasDto? = canvasAdapter.fromJson(originalCanvas)
        val currentCanvas = timelineJson.getString("canvas")
        val canvas: CanvasDto = canvasAdapter.fromJson(currentCanvas) ?: return null
        val transitions =
            transitionsAdapter.fromJson(timelineJson.getString("transitions")) ?: return null
        val media: MediaDto =
            mediaDtoAdapter.fromJson(timelineJson.getString("media")) ?: return null
        val textList: List<TextDto> = textDtoAdapter.fromJson(timelineJson.getString("text"))
            ?: return null
        val overlays: List<OverlayDto> = overlaysDtoAdapter.fromJson(
            timelineJson.getString("overlays")
        ) ?: return null
        // Templates are optional; a null decode is passed on rather than ending the parse.
        val templates: List<TemplateItemDto>? =
            templateItemAdapter.fromJson(timelineJson.getString("templates"))

        // Reads the audio array; '(' ... ')' is accepted as well as '[' ... ']'
        val tokener = JsonTokener(timelineJson.getString("audio"))
        // Holds the raw audio entries in order, with null standing for an empty slot such as the
        // gap in "[1,,2]".
        val audioItems = ArrayList<Any?>()
        // Remembers which closer matches the opener, so "(" must end with ")" and "[" with "]".
        val closing: Char = when (tokener.nextClean()) {
            '[' -> ']'
            '(' -> ')'
            else -> throw tokener.syntaxError("A JSONArray text must start with '['")
        }
        // An immediate "]" leaves the list empty; otherwise the character is pushed back so the
        // loop reads it as the first element.
        if (tokener.nextClean() != ']') {
            tokener.back()
            while (true) {
                // A comma where a value should be records a null slot and is pushed back to be
                // read as the separator, so "[,1]" gives [null, 1].
                if (tokener.nextClean() == ',') {
                    tokener.back()
                    audioItems.add(null)
                } else {
                    tokener.back()
                    audioItems.add(tokener.nextValue())
                }
                // A comma or semicolon continues the loop unless "]" follows, so "[1,2,]" ends
                // with two items. A ")" or "]" ends the array, and any other character is a syntax
                // error.
                val separator = tokener.nextClean()
                if (separator != ')') {
                    if (separator == ',' || separator == ';') {
                        if (tokener.nextClean() == ']') {
                            break
                        }
                        tokener.back()
                        continue
                    }
                    if (separator != ']') {
                        throw tokener.syntaxError("Expected a ',' or ']'")
                    }
                }
                // A closer that doesn't match the opener fails; "(1]" throws "Expected a ')'".
                if (closing != separator) {
                    throw tokener.syntaxError("Expected a '$closing'")
                }
                break
            }
        }

        val audio = ArrayList<AudioDto>()

        val size = audioItems.size
        for (i in 0 until size) {
            val item: Any? = if (i >= 0 && i < audioItems.size) audioItems[i] else null
            // Null slots left by empty entries make the parse fail here with JSONException naming
            // the index.
            if (item == null) {
                throw JSONException("JSONArray[$i] not found.")
            }
            // Each audio entry must be a JSON object; anything else throws ClassCastException.
            val audioDto = item as JsonObject
            val source: AudioSourceDto? = audioSourceDtoAdapter.fromJson(
                audioDto.getString("source")
            )
            // An entry whose source decodes to null is dropped silently, and the remaining entries
            // keep their order.
            if (source != null) {
                // An unknown or unmapped type string falls back to MUSIC, and an unknown fade to
                // NoFade.
                val type =
                    AudioSourceType.valueMap()[audioDto.getString("type")]
                        ?: AudioSourceType.MUSIC
                val fadeType =
                    FadeType.valueMap()[audioDto.getString("fadeTypeDto")]
                        ?: FadeType.NoFade

                // A speaker id of -1 means no spoken audio. Any other id, say 5, gives TTS data of
                // (5, the entry's text, 1.0f, "").
                val speakerId: Int? = audioDto.getInt("speakerId").takeIf { it != -1 }

                val aiAudioDto =
                    speakerId?.let { TTSAudioDataDto(it, audioDto.getString("text"), 1.0f, "") }
                // The trim bounds come from "trackStart" and "trackEnd", and the volume is
                // narrowed from double to float.
                audio.add(
                    AudioDto(
                        end = audioDto.getLong("end"),
                        source = source,
                        id = audioDto.getInt("id"),
                        start = audioDto.getLong("start"),
                        title = audioDto.getString("title"),
                        type = type,
                        trimStart = audioDto.getLong("trackStart"),
                        volume = audioDto.getDouble("volume").toFloat(),
                        trimEnd = audioDto.getLong("trackEnd"),
                        fadeType = fadeType,
                        ttsAudioData = aiAudioDto,
                        maxDuration = audioDto.getLong("maxDuration"),
                    )
                )
            }
        }

        val timelineDto: TimelineDto = TimelineDto(
            originalCanvas = canvasDto,
            canvas = canvas,
            media = media,
            text = textList,
            overlays = overlays,
            transitions = transitions,
            audio = audio,
            template = templates
        )
        // Only the timeline is read from the file; all other ProjectDto fields come from `meta`.
        val project = ProjectMapper.map(timelineDto)
        return ProjectDto(
            timeline = project,
            lastUpdatedAt = meta.lastUpdatedAt,
            version = meta.version,
            hash = meta.hash,
            assetFileToken = meta.assetFileToken,
            audioFileToken = meta.audioFileToken,
            version323Compatibility = timestampUri
        )
    }

    /**
     * Casting to the wrong state type for this `kind` throws ClassCastException.
     */
    override fun castState(state: State): Any {
        return when (kind) {
            2 -> state as ToggleState
            else -> state as PreviewState
        }
    }

    override fun reduce(state: State, action: Action): Next {
        return when (kind) {
            2 -> {
                val toggleState = state as ToggleState
                // Only Toggle is accepted; any other toggle action throws. Toggle flips `enabled`,
                // so true becomes false, with no follow-up.
                if ((action as ToggleAction) != ToggleAction.Toggle) {
                    throw NoWhenBranchMatchedException()
                }
                Next(ToggleState(!toggleState.enabled), null)
            }
            else -> {
                val previewState = state as PreviewState
                (action as PreviewEvent).applyTo(previewState)
            }
        }
    }

    companion object {

        /**
         * With `kind` 0 this shared instance always uses the preview branch.
         */
        @JvmField
        val INSTANCE = ProjectParser(0)

        /**
         * Gives `minuend - subtrahend`, or -1 when `subtrahend` is null: (10, 4) gives 6 and (10,
         * null) gives -1. A real difference of -1, as in (3, 4), looks the same as a missing
         * subtrahend.
         */
        @JvmStatic
        fun differenceOrMinusOne(minuend: Long, subtrahend: Long?): Long {
            return if (subtrahend != null) minuend - subtrahend else -1L
        }
    }
}
