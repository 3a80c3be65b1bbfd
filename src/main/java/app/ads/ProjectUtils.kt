/*
 * Bundles several unrelated implementations in one class, and the constructor's variant picks the
 * behaviour where it matters: provide() returns a Boolean, Int, Long or String chosen by variant,
 * toString() names variant 10, and the other overrides ignore variant. The companion object
 * formats stack frames, builds FloatRef keyframe holders and keeps one preset instance for each of
 * the variants 21 to 29. parse() turns a settings JSON object into a SettingsResult and falls back
 * to defaults for most fields when a lookup fails. readProject() reads a saved project file,
 * decodes each timeline part with Moshi adapters, parses the audio array by hand and wraps the
 * result with version metadata.
 */
package app.ads

import editor.core.EventLimits
import android.content.Context
import com.google.android.gms.internal.ads.a4_2
import com.google.android.gms.internal.ads.w2_2
import com.google.android.gms.internal.measurement.a7_2
import com.google.android.gms.internal.measurement.q7_2
import com.google.android.gms.internal.measurement.r7_2
import com.google.android.gms.internal.measurement.s7_2
import com.google.android.gms.internal.measurement.t7_2
import com.google.android.gms.internal.measurement.u7_2
import com.google.android.gms.internal.measurement.v7_2
import com.google.android.gms.internal.measurement.y6_2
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
import app.dispatch2.CommandHandler
import app.dispatch2.MviEvent
import app.dispatch2.UiState
import app.scroll.Provider
import app.editor2.AudioType
import app.editor2.FadeType
import app.editor2.mapTimeline
import fo.ColorInterpolator
import fo.ColorMath
import app.melnovex.MelnoVexListScreenState
import app.melnovex.TransitionBinding
import ip.SettingsParser
import ip.SettingsResult
import java.io.File
import java.io.IOException
import kf.ResultHolder
import kf.SettableResult
import kotlin.coroutines.CoroutineContext
import lh0.Pair2
import app.serial.Moshi
import app.serial.adapter
import org.json.JSONException
import p2.ColorDefaults
import p2.FloatRef
import app.media5.TaggedDispatcher
import pq.Tag
import qf.Errors
import app.parcel2.FlagRegistry
import app.parcel2.Stamp
import xj0.JsonTokenizer
import xj0.SafeJson
import ze.Marker

/** Shared implementation whose behaviour is selected by [variant]. */
class ProjectUtils(val variant: Int) : Provider, ColorInterpolator, CoroutineContext.Key<CoroutineContext.Element>,
    CommandHandler, SettingsParser, Marker, Tag, Stamp {
    companion object {
        @JvmStatic
        fun formatStackFrame(stackFrame: StackTraceElement): String {
            val result = StringBuilder()
            result.append(stackFrame.className)
            result.append(".")
            result.append(stackFrame.methodName)

            val fileName = stackFrame.fileName
            // The native check comes first, so a native frame never shows its file name, even when
            // one is set.
            if (stackFrame.isNativeMethod) {
                result.append("(Native Method)")
            } else if (fileName != null && fileName.isNotEmpty()) {
                result.append("(").append(fileName)
                val lineNumber = stackFrame.lineNumber
                // A negative line number is left out, giving "(A.kt)" rather than "(A.kt:-1)".
                if (lineNumber >= 0) {
                    result.append(":").append(lineNumber)
                }
                result.append(")")
            } else {
                result.append("(Unknown Source)")
            }

            return result.toString()
        }

        /**
         * Each Long packs the raw bits of two floats, the first in the high 32 bits and the second
         * in the low 32. The third argument is therefore two zeros (0L), and the fourth pairs zero
         * with positive infinity. The given values become the first argument and the second is
         * null.
         */
        @JvmStatic
        fun createDefaultKeyframes(count: Int, initialValues: List<*>): FloatRef {
            return FloatRef(
                initialValues,
                null,
                0.0f.toRawBits().toLong() shl 32 or (0.0f.toRawBits().toLong() and 0xFFFFFFFFL),
                0.0f.toRawBits().toLong() shl 32 or (Float.POSITIVE_INFINITY.toRawBits().toLong() and 0xFFFFFFFFL),
                0
            )
        }

        /**
         * Splits the pairs into two parallel lists in input order, so index i of both lists comes
         * from values[i]. Each second member is rewrapped as a new ColorDefaults built from its
         * value, and each first member goes into the Float list. ticks and offset pass through
         * unchanged.
         */
        @JvmStatic
        fun buildKeyframes(values: Array<out Pair2<Float, ColorDefaults>>, ticks: Long, offset: Long): FloatRef {
            val intervals = ArrayList<ColorDefaults>(values.size).apply { values.forEach { add(ColorDefaults(it.second.value)) } }
            val ranges = ArrayList<Float>(values.size).apply { for (i in values.indices) { add(values[i].first) } }
            return FloatRef(intervals, ranges, ticks, offset, 0)
        }

        /**
         * Preset instances, one for each branch of provide(); variant 29 has no case of its own
         * and takes provide()'s else branch.
         */
        @JvmField
        val BOOL_FLAG_PROVIDER = ProjectUtils(21)

        @JvmField
        val INT_FLAG_PROVIDER_A = ProjectUtils(22)

        @JvmField
        val INT_FLAG_PROVIDER_B = ProjectUtils(23)

        @JvmField
        val LONG_FLAG_PROVIDER_A = ProjectUtils(24)

        @JvmField
        val LONG_FLAG_PROVIDER_B = ProjectUtils(25)

        @JvmField
        val INT_FLAG_PROVIDER_C = ProjectUtils(26)

        @JvmField
        val STRING_FLAG_PROVIDER = ProjectUtils(27)

        @JvmField
        val BOOL_FLAG_PROVIDER_B = ProjectUtils(28)

        @JvmField
        val INT_FLAG_PROVIDER_D = ProjectUtils(29)

        /**
         * Starts as null and is neither read nor written by this class.
         */
        @JvmField
        var current: ProjectUtils? = null
    }

    /**
     * Takes no arguments, so the caller must know the variant to know the type it gets back: 21
     * and 28 give a Boolean, 24 and 25 give a Long, 27 gives a String, and 22, 23, 26 and every
     * other variant give an Int narrowed from a Long. The bare expressions before each return are
     * evaluated and their values discarded; a failed cast among them throws ClassCastException.
     */
    override fun provide(): Any? {
        when (variant) {
            21 -> {
                t7_2.r.g.g as u7_2
                return v7_2.a.b() as Boolean
            }
            22 -> {
                FlagRegistry.flags
                y6_2.r.get()
                // toInt() keeps only the low 32 bits, so a Long above Int.MAX_VALUE wraps; for
                // example 4294967297 becomes 1.
                return (a7_2.q0.b() as Long).toInt()
            }
            23 -> {
                FlagRegistry.flags
                y6_2.r.get()
                return (a7_2.P.b() as Long).toInt()
            }
            24 -> {
                FlagRegistry.flags
                y6_2.r.get()
                return a7_2.z.b() as Long
            }
            25 -> {
                FlagRegistry.flags
                y6_2.r.get()
                return a7_2.G.b() as Long
            }
            26 -> {
                FlagRegistry.flags
                y6_2.r.get()
                return (a7_2.d.b() as Long).toInt()
            }
            27 -> {
                FlagRegistry.flags
                y6_2.r.get()
                return a7_2.k.b() as String
            }
            28 -> {
                FlagRegistry.flags
                q7_2.r.g.g as r7_2
                return s7_2.a.b() as Boolean
            }
            else -> {
                // Reached by variant 29 and by any variant not listed above, including values
                // outside 21 to 29.
                FlagRegistry.flags
                y6_2.r.get()
                return (a7_2.m0.b() as Long).toInt()
            }
        }
    }

    /**
     * Reads each setting independently, so one bad field does not fail the rest. On any exception
     * the integer fields fall back to 3600 for the cache duration, 60 for the backoff step and 8
     * for custom exception events. The two doubles use the getter's default of 10.0 and 1.2, and
     * the second value of the session limits is always 15.
     */
    override fun parse(dispatcher: TaggedDispatcher, json: SafeJson): SettingsResult {
        val map = json.map
        try {
            json.getInt("settings_version")
        } catch (ignore: Exception) {
        }
        val cacheDuration = try {
            json.getInt("cache_duration")
        } catch (ignore: Exception) {
            3600
        }
        val onDemandUploadRatePerMinute = json.getDouble("on_demand_upload_rate_per_minute", 10.0)
        val onDemandBackoffBase = json.getDouble("on_demand_backoff_base", 1.2)
        val onDemandBackoffStepDurationSeconds = try {
            json.getInt("on_demand_backoff_step_duration_seconds")
        } catch (ignore: Exception) {
            60
        }
        // Without a "session" key, the limits are read from a new SafeJson instead of the settings
        // object, with the same fallback of 8 on failure.
        val sessionData = if (map.containsKey("session")) {
            json.getObject("session").let { data ->
                EventLimits(
                    try {
                        data.getInt("max_custom_exception_events")
                    } catch (ignore: Exception) {
                        8
                    },
                    15
                )
            }
        } else {
            EventLimits(
                try {
                    SafeJson().getInt("max_custom_exception_events")
                } catch (ignore: Exception) {
                    8
                },
                15
            )
        }
        // Unlike "session", "features" is fetched without a containsKey check. On failure
        // collect_reports defaults to true, while collect_anrs and collect_build_ids default to
        // false.
        val trackedEvent = json.getObject("features").let { features ->
            a4_2(
                try {
                    features.getBoolean("collect_reports")
                } catch (ignore: Exception) {
                    true
                },
                try {
                    features.getBoolean("collect_anrs")
                } catch (ignore: Exception) {
                    false
                },
                try {
                    features.getBoolean("collect_build_ids")
                } catch (ignore: Exception) {
                    false
                }
            )
        }
        // Without "expires_at" the expiry is derived from the cache duration.
        val expiresAt = if (map.containsKey("expires_at")) {
            json.getTimestamp("expires_at")
        } else {
            // The 1000L widens the product to a Long in milliseconds; with the default 3600 the
            // expiry is now plus 3,600,000 ms.
            System.currentTimeMillis() + cacheDuration * 1000L
        }
        return SettingsResult(
            expiresAt,
            sessionData,
            trackedEvent,
            onDemandUploadRatePerMinute,
            onDemandBackoffBase,
            onDemandBackoffStepDurationSeconds
        )
    }

    /**
     * Returns null as soon as canvas, transitions, media, text or overlays decodes to null, while
     * a null originalCanvas or templates value is passed through. Audio entries whose source
     * decodes to null are skipped, not rejected.
     */
    @Throws(IOException::class, JSONException::class)
    fun readProject(context: Context, moshi: Moshi, file: File, version: VersionDto, localPath: String?): ProjectDto? {
        val canvasAdapter = moshi.adapter<CanvasDto>()
        val transitionsAdapter = moshi.adapter<List<TransitionDto>>()
        val audioSourceAdapter = moshi.adapter<AudioSourceDto>()
        val mediaAdapter = moshi.adapter<MediaDto>()
        val textsAdapter = moshi.adapter<List<TextDto>>()
        val overlaysAdapter = moshi.adapter<List<OverlayDto>>()
        val templatesAdapter = moshi.adapter<List<TemplateItemDto>>()
        // use closes the reader even if reading throws; the whole file is loaded into memory as
        // one string.
        val text = file.bufferedReader().use { it.readText() }
        // The file stores the timeline as a JSON string, so parsing happens twice: first the file,
        // then that string.
        val timeline = SafeJson(SafeJson(text).getString("timeline"))
        val originalCanvas = canvasAdapter.fromJson(timeline.getString("originalCanvas"))
        val canvas = canvasAdapter.fromJson(timeline.getString("canvas")) ?: return null
        val transitions = transitionsAdapter.fromJson(timeline.getString("transitions")) ?: return null
        val media = mediaAdapter.fromJson(timeline.getString("media")) ?: return null
        val texts = textsAdapter.fromJson(timeline.getString("text")) ?: return null
        val overlays = overlaysAdapter.fromJson(timeline.getString("overlays")) ?: return null
        val templates = templatesAdapter.fromJson(timeline.getString("templates"))

        // Reads the "audio" array element by element.
        val tokenizer = JsonTokenizer(timeline.getString("audio"))
        val items = ArrayList<Any?>()
        // Accepts either '[' or '(' as the opener and records the matching closer; any other first
        // character throws.
        val first = tokenizer.nextClean()
        val closing: Char
        if (first == '[') {
            closing = ']'
        } else {
            if (first != '(') {
                throw tokenizer.syntaxError("A JSONArray text must start with '['")
            }
            closing = ')'
        }
        // An immediate ']' means an empty array and skips the loop; otherwise back() pushes the
        // character back so the first element is read from its start.
        if (tokenizer.nextClean() != ']') {
            tokenizer.back()
            while (true) {
                // A ',' where a value should be marks an omitted element and is stored as null, so
                // "[,1]" collects [null, 1]. The comma is pushed back so the separator check below
                // consumes it.
                if (tokenizer.nextClean() == ',') {
                    tokenizer.back()
                    items.add(null)
                } else {
                    tokenizer.back()
                    items.add(tokenizer.nextValue())
                }
                val separator = tokenizer.nextClean()
                if (separator != ')') {
                    // ',' and ';' both separate elements. A separator followed directly by ']'
                    // ends the array, so "[1,]" collects only [1].
                    if (separator == ',' || separator == ';') {
                        if (tokenizer.nextClean() == ']') {
                            break
                        }
                        tokenizer.back()
                        continue
                    }
                    if (separator != ']') {
                        throw tokenizer.syntaxError("Expected a ',' or ']'")
                    }
                }
                // The closer must match the opener, so both "[1)" and "(1]" throw here.
                if (closing != separator) {
                    throw tokenizer.syntaxError("Expected a '$closing'")
                }
                break
            }
        }

        val audios = ArrayList<AudioDto>()
        val size = items.size
        for (index in 0 until size) {
            val item = if (index >= 0 && index < items.size) items[index] else null
            // Every collected slot must be non-null, so an array with an omitted element such as
            // "[,1]" is rejected here with "JSONArray[0] not found.", even though the tokenizer
            // accepted it.
            if (item == null) {
                throw JSONException("JSONArray[$index] not found.")
            }
            // Each element must be a SafeJson object; any other value throws ClassCastException.
            val audio = item as SafeJson
            val source = audioSourceAdapter.fromJson(audio.getString("source"))
            if (source != null) {
                // When fromValue returns null for the type or fade string, MUSIC and NoFade are
                // used instead of failing.
                val type = AudioType.fromValue(audio.getString("type")) ?: AudioType.MUSIC
                val fadeType = FadeType.fromValue(audio.getString("fadeTypeDto")) ?: FadeType.NoFade
                // A speaker id of -1 means the track has no text-to-speech data.
                val ttsData = audio.getInt("speakerId").takeIf { it != -1 }?.let { speakerId ->
                    TTSAudioDataDto(speakerId, audio.getString("text"), 1.0f, "")
                }
                // Arguments are positional, so this order must match AudioDto's constructor: end
                // comes before start, and trackStart comes before trackEnd. volume is read as a
                // double and narrowed to Float.
                audios.add(
                    AudioDto(
                        audio.getLong("end"),
                        source,
                        audio.getInt("id"),
                        audio.getLong("start"),
                        audio.getString("title"),
                        audio.getLong("trackStart"),
                        audio.getDouble("volume").toFloat(),
                        type,
                        audio.getLong("trackEnd"),
                        audio.getLong("maxDuration"),
                        fadeType,
                        ttsData
                    )
                )
            }
        }
        // Parts go to TimelineDto by position in the order originalCanvas, canvas, templates,
        // media, transitions, texts, overlays, audios, and the result passes through mapTimeline
        // before it is wrapped.
        val timelineDto = mapTimeline(
            TimelineDto(originalCanvas, canvas, templates, media, transitions, texts, overlays, audios)
        )
        // The id, title and timestamps come from version, not from the file; localPath is stored
        // as given, null included.
        return ProjectDto(
            timeline = timelineDto,
            id = version.id,
            title = version.name,
            createdAt = version.createdAt,
            updatedAt = version.updatedAt,
            versionNumber = version.number,
            localPath = localPath
        )
    }

    /**
     * Only the first w2_2 argument varies: ColorMath.lerp gets 255 and 0 as its endpoints, along
     * with start, end and fraction, while the second argument is always 255.
     */
    override fun interpolate(fraction: Float, start: Float, end: Float): w2_2 {
        val alpha = ColorMath.lerp(255, 0, start, end, fraction)
        return w2_2(alpha, 255, false)
    }

    override fun reset() {}

    /**
     * Each call returns a new SettableResult that is already completed with Errors.NULL_RESULT and
     * a null value before the caller receives it.
     */
    override fun get(): Any {
        val error = Errors.NULL_RESULT
        val result: ResultHolder = SettableResult()
        result.complete(error, null)
        return result
    }

    override fun update(index: Int, value: Any?) {}

    /**
     * Any state other than MelnoVexListScreenState throws ClassCastException.
     */
    override fun mapState(state: UiState): Any {
        return state as MelnoVexListScreenState
    }

    /**
     * Only variant 10 has a custom name; every other instance, including the nine presets, uses
     * the inherited description.
     */
    override fun toString(): String {
        return when (variant) {
            10 -> "CompositionErrorContext"
            else -> super.toString()
        }
    }

    /**
     * Both casts throw ClassCastException on the wrong type: the state must be a
     * MelnoVexListScreenState and the event a TransitionBinding, which then computes the resulting
     * pair from the screen state.
     */
    override fun reduce(state: UiState, event: MviEvent): Pair2<*, *> {
        val screenState = state as MelnoVexListScreenState
        return (event as TransitionBinding).handle(screenState)
    }

    /**
     * Builds a new insertion-ordered set on each call, so no two results share one.
     */
    override fun create(): Any {
        return LinkedHashSet<Any?>()
    }
}
