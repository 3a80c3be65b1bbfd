/*
 * Holds one class whose fixed integer mode picks its behaviour across several interfaces: for
 * modes 5 and 9 it reduces media-library and home screen events into a Transition of state plus an
 * optional action, and for modes 21 to 29, held as companion singletons, get() returns one typed
 * config value. The mode is set once in the constructor, and get, castState and reduce all branch
 * on it. parseProject does not read the mode: it turns a saved project JSON file into a
 * ProjectDto, resizing media, text and overlays to the canvas as it goes. The companion also holds
 * a piecewise-linear interpolate, a default Policy builder and a row-by-column cell builder.
 */
package app.project

import android.content.Context
import android.graphics.RectF
import android.util.SizeF
import androidx.core.net.toUri
import anim.AlphaEvaluator
import anim.Interpolation
import blank.EmptyState
import clock.Clock
import com.google.android.gms.internal.ads.a4_2
import com.google.android.gms.internal.ads.w2_2
import com.google.android.gms.internal.measurement.a7_2
import com.google.android.gms.internal.measurement.k7_2
import com.google.android.gms.internal.measurement.l7_2
import com.google.android.gms.internal.measurement.l8_2
import com.google.android.gms.internal.measurement.m7_2
import com.google.android.gms.internal.measurement.n8_2
import com.google.android.gms.internal.measurement.q7_2
import com.google.android.gms.internal.measurement.r7_2
import com.google.android.gms.internal.measurement.s7_2
import com.google.android.gms.internal.measurement.y6_2
import com.google.android.gms.internal.play_billing.n3
import com.lanrovo.redwood.project.AudioDto
import com.lanrovo.redwood.project.CanvasDto
import com.lanrovo.redwood.project.FilterDto
import com.lanrovo.redwood.project.FrameAdjustmentsDto
import com.lanrovo.redwood.project.ImageDto
import com.lanrovo.redwood.project.ImageSource
import com.lanrovo.redwood.project.MediaDto
import com.lanrovo.redwood.project.MotionItemDto
import com.lanrovo.redwood.project.OverlayDto
import com.lanrovo.redwood.project.OverlayMotionDto
import com.lanrovo.redwood.project.OverlaySourceDto
import com.lanrovo.redwood.project.ProjectDto
import com.lanrovo.redwood.project.TextDto
import com.lanrovo.redwood.project.TimelineDto
import com.lanrovo.redwood.project.TransformDto
import com.lanrovo.redwood.project.TransitionDto
import com.lanrovo.redwood.project.VersionDto
import com.lanrovo.redwood.project.VideoAudio
import com.lanrovo.redwood.project.VideoDto
import com.lanrovo.redwood.project.VideoSource
import common.TemplateRef
import editor.OverlayType
import editor.TextAlignment
import factory.ObjectFactory
import fitting.FitMode
import fitting.RectFitting
import flags.FlagRegistry
import flags.FlagSupplier
import geometry.SizeFitting
import grid.GridCell
import home.ApplyConfig
import home.ApplyTokens
import home.ConfigLoaded
import home.Dismiss
import home.DismissClicked
import home.DownloadSheet
import home.ErrorOccurred
import home.FreeProjects
import home.HomeEvent
import home.HomeState
import home.InAppReview
import home.Navigate
import home.OpenSavedTemplates
import home.Plans
import home.PlatformMerging
import home.Retry
import home.RetryClicked
import home.ScreenRequested
import home.ShowError
import home.TemplateDetail
import home.TemplateOpened
import home.TemplateVideo
import home.TemplateVideoRequested
import home.TokensReceived
import home.VideoPlayback
import home.WebViewWithBackButtonAndTitle
import home.WebViewWithToolbar
import home.WebViewWithoutToolbar
import images.BitmapLoader
import imaging.ImageSize
import input.PolicyInput
import java.io.File
import java.io.IOException
import java.util.Arrays
import java.util.TreeSet
import jsonlite.JsonMap
import jsonlite.JsonTokenReader
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt
import kotlin.math.sign
import kotlin.reflect.typeOf
import lifecycle.Releasable
import limits.Bounds
import mapping.Mapper
import medialibrary.AudioOnlyChanged
import medialibrary.HeaderChanged
import medialibrary.HeaderClicked
import medialibrary.MediaLibraryEvent
import medialibrary.MediaLibraryState
import medialibrary.OpenHeader
import medialibrary.OpenReport
import medialibrary.ReportClicked
import medialibrary.SearchChanged
import medialibrary.TabChanged
import mvi.Reducer
import app.categories.ViewEvent
import mvi.ViewState
import org.json.JSONException
import outcome.Transition
import policy.Policy
import policy.PolicyParser
import serialization.JsonCodec
import serialization.JsonCodecs

/**
 * Methods that do not branch on mode behave the same for every instance, so the companion
 * singletons can also stand in for any of these interfaces.
 */
class ProjectModeHandler(@JvmField val mode: Int) : ObjectFactory, Reducer, AlphaEvaluator, PolicyParser,
    Clock, Releasable, Mapper, FlagSupplier {

    /**
     * Each call returns a new, empty TreeSet with natural ordering, so elements added later must
     * be mutually Comparable or the set throws ClassCastException.
     */
    override fun construct(): Any = TreeSet<Any>()

    /**
     * Alpha runs on the 0 to 255 scale. Interpolation.lerp gives the new alpha from start, end and
     * value, and the result carries the full 255, that new alpha and true.
     */
    override fun evaluate(value: Float, start: Float, end: Float): w2_2 {
        val alpha = 255
        val newAlpha = Interpolation.lerp(0, alpha, start, end, value)
        return w2_2(alpha, newAlpha, true)
    }

    /**
     * Wall-clock milliseconds since the epoch, so the value can jump if the device clock is
     * changed.
     */
    override fun now(): Long {
        return System.currentTimeMillis()
    }

    override fun get(): Any? {
        // Modes 21 to 28 each return one typed value read through b(). Any other mode, including
        // 29 and the reducer modes 5 and 9, falls to the Boolean read in the else branch. Int
        // modes narrow a Long with toInt, which keeps only the low 32 bits; for example,
        // 4294967297L becomes 1.
        return when (mode) {
            21 -> {
                val flagSource = k7_2.r.g.g as l7_2
                m7_2.a.b() as Boolean
            }

            22 -> {
                val instance = FlagRegistry.ALL
                y6_2.r.get()
                (a7_2.k0.b() as Long).toInt()
            }

            23 -> {
                val instance = FlagRegistry.ALL
                y6_2.r.get()
                (a7_2.K.b() as Long).toInt()
            }

            24 -> {
                val instance = FlagRegistry.ALL
                y6_2.r.get()
                a7_2.i.b() as Long
            }

            25 -> {
                val instance = FlagRegistry.ALL
                y6_2.r.get()
                (a7_2.t.b() as Long).toInt()
            }

            26 -> {
                val instance = FlagRegistry.ALL
                y6_2.r.get()
                (a7_2.q.b() as Long).toInt()
            }

            27 -> {
                val instance = FlagRegistry.ALL
                y6_2.r.get()
                a7_2.w0.b() as String?
            }

            28 -> {
                val instance = FlagRegistry.ALL
                val flagSource = q7_2.r.g.g as r7_2
                s7_2.b.b() as Boolean
            }

            else -> {
                val instance = FlagRegistry.ALL
                l8_2.r.get()
                n8_2.f.b() as Boolean
            }
        }
    }

    /**
     * Input that is not an n3 throws ClassCastException before a() is called.
     */
    override fun apply(t: Any?): Any? {
        return (t as n3).a()
    }

    /**
     * The cast is the only check. A state of the wrong class for this mode throws
     * ClassCastException; for example, a HomeState passed to mode 5 fails.
     */
    override fun castState(state: ViewState): Any {
        return when (mode) {
            5 -> state as MediaLibraryState
            9 -> state as HomeState
            else -> state as EmptyState
        }
    }

    /**
     * Pure function of state and event. State changes come back as copies, and navigation-style
     * work is only described by the second Transition argument for the caller to carry out, so no
     * branch here has side effects.
     */
    override fun reduce(state: ViewState, event: ViewEvent?): Transition {
        return when (mode) {
            5 -> {
                val libraryState = state as MediaLibraryState
                // A null event, or any event type not listed below, reaches the else branch and
                // throws NoWhenBranchMatchedException.
                val libraryEvent = event as MediaLibraryEvent?
                when (libraryEvent) {
                    is AudioOnlyChanged -> {
                        Transition(libraryState.copy(isAudioOnly = libraryEvent.isVideo), null)
                    }

                    is ReportClicked -> {
                        Transition(libraryState, OpenReport(libraryEvent.args))
                    }

                    is TabChanged -> {
                        Transition(libraryState.copy(tabLayoutPosition = libraryEvent.pos), null)
                    }

                    is SearchChanged -> {
                        Transition(libraryState.copy(isSearched = libraryEvent.isSearch), null)
                    }

                    is HeaderChanged -> {
                        // Sending the header that is already selected clears it, so the same
                        // HeaderChanged event toggles. For example, with header A set, event A
                        // gives null, and event B gives B.
                        Transition(
                            libraryState.copy(
                                header = if (libraryEvent.header == libraryState.header) null else libraryEvent.header
                            ),
                            null
                        )
                    }

                    // Clicking with no header selected keeps the state and emits no action, so
                    // OpenHeader never carries a null header.
                    HeaderClicked -> {
                        val header = libraryState.header
                        Transition(libraryState, if (header != null) OpenHeader(header) else null)
                    }

                    else -> throw NoWhenBranchMatchedException()
                }
            }

            9 -> {
                val homeState = state as HomeState
                // As in mode 5, a null or unlisted event throws NoWhenBranchMatchedException, and
                // none of these branches changes homeState.
                val homeEvent = event as HomeEvent?
                when (homeEvent) {
                    is ScreenRequested -> when (homeEvent.screenId.ordinal) {
                        // Dispatch is by the enum ordinal, so reordering or inserting constants in
                        // screenId's enum silently changes which destination each screen maps to.
                        // Ordinal 10 or above throws.
                        0 -> Transition(homeState, OpenSavedTemplates)
                        1 -> Transition(homeState, Navigate(VideoPlayback))
                        2 -> Transition(homeState, Navigate(WebViewWithoutToolbar))
                        3 -> Transition(homeState, Navigate(WebViewWithToolbar))
                        4 -> Transition(homeState, Navigate(WebViewWithBackButtonAndTitle))
                        5 -> Transition(homeState, Navigate(InAppReview))
                        6 -> Transition(homeState, Navigate(DownloadSheet))
                        7 -> Transition(homeState, Navigate(PlatformMerging))
                        8 -> Transition(homeState, Navigate(FreeProjects))
                        9 -> Transition(homeState, Navigate(Plans))
                        else -> throw NoWhenBranchMatchedException()
                    }

                    is TemplateOpened -> Transition(
                        homeState,
                        Navigate(TemplateDetail(homeEvent.source, TemplateRef(homeEvent.templateJson)))
                    )

                    DismissClicked -> Transition(homeState, Dismiss)
                    is TemplateVideoRequested -> Transition(
                        homeState,
                        Navigate(
                            TemplateVideo(
                                homeEvent.templateId, homeEvent.templateScreenId, homeEvent.videoId, homeEvent.screenId
                            )
                        )
                    )

                    RetryClicked -> Transition(homeState, Retry)
                    is ConfigLoaded -> Transition(homeState, ApplyConfig(homeEvent.configResponse, homeEvent.error))
                    is TokensReceived -> Transition(homeState, ApplyTokens(homeEvent.token_fill, homeEvent.token_invite))
                    is ErrorOccurred -> Transition(homeState, ShowError(homeEvent.error))
                    else -> throw NoWhenBranchMatchedException()
                }
            }

            else -> {
                // For any other mode the only accepted input is EmptyState with a null event. A
                // non-null event throws ClassCastException, and the result is always EmptyState
                // with no action.
                state as EmptyState
                if (event != null) throw ClassCastException()
                Transition(EmptyState, null)
            }
        }
    }

    /**
     * Both inputs are ignored. The policy is rebuilt from the clock on every call, so two calls
     * give different timestamps.
     */
    override fun parse(policy: PolicyInput, json: JsonMap): Policy = createDefaultPolicy(policy)
    override fun prepare() {}
    override fun release() {}

    @Suppress("UNCHECKED_CAST")
    @Throws(IOException::class, JSONException::class)
    fun parseProject(
        context: Context,
        json: JsonCodec,
        file: File,
        versionDto: VersionDto,
        projectName: String
    ): ProjectDto? {
        // One reader per DTO type, built once per call and reused inside the loops below. Each
        // read returns Any?, hence the unchecked casts that follow.
        val canvasAdapter = JsonCodecs.readerFor(json, typeOf<CanvasDto>())
        val transitionsAdapter = JsonCodecs.readerFor(json, typeOf<List<TransitionDto>>())
        val audioAdapter = JsonCodecs.readerFor(json, typeOf<List<AudioDto>>())
        val imageSourceAdapter = JsonCodecs.readerFor(json, typeOf<ImageSource>())
        val videoSourceAdapter = JsonCodecs.readerFor(json, typeOf<VideoSource>())
        val overlaySourceAdapter = JsonCodecs.readerFor(json, typeOf<OverlaySourceDto>())
        val filterAdapter = JsonCodecs.readerFor(json, typeOf<FilterDto>())
        val adjustmentsAdapter = JsonCodecs.readerFor(json, typeOf<FrameAdjustmentsDto>())
        val audioAdjustmentsAdapter = JsonCodecs.readerFor(json, typeOf<VideoAudio>())

        // The whole file is read as UTF-8 into memory before parsing. I/O errors propagate as
        // IOException, and malformed JSON as JSONException.
        val jsonText = file.bufferedReader(Charsets.UTF_8).use { it.readText() }

        // Parse the timeline object of the project file
        val projectJsonObject = JsonMap(JsonMap(jsonText).getString("timeline"))


        // 1. Get canvas and transitions
        val canvasOriginal = canvasAdapter.read(projectJsonObject.getString("originalCanvas")) as CanvasDto?
        val canvas = canvasAdapter.read(projectJsonObject.getString("canvas")) as CanvasDto? ?: return null
        // Canvas size is taken from the current canvas, not originalCanvas. Every fit and centre
        // below depends on it, so a null canvas ends parsing before any media is read.
        val canvasWidth = canvas.width
        val canvasHeight = canvas.height
        // A missing or null transitions or audio list makes the whole project null. In contrast,
        // media, text and overlay entries with bad parts are only skipped one by one.
        val transitions =
            transitionsAdapter.read(projectJsonObject.getString("transitions")) as List<TransitionDto>? ?: return null


        // 2. Get audio tracks
        val audio = audioAdapter.read(projectJsonObject.getString("audio")) as List<AudioDto>? ?: return null

        // 3. Get media
        val mediaObj = projectJsonObject.getString("media")
        // The media object holds two arrays, images and videos. Each is parsed with readArray and
        // walked by index, with objectAt turning every entry into a JsonMap.
        val mediaObjEmpty = JsonMap(mediaObj)
        val imagesArr = readArray(mediaObjEmpty.getString("images"))
        val images = mutableListOf<ImageDto>()
        for (i in 0 until imagesArr.size) {
            val o = objectAt(imagesArr, i)
            // An image whose source or adjustments read as null is dropped with continue, so
            // output ids can have gaps. A filter is optional and stays null when the key is
            // absent.
            val source = imageSourceAdapter.read(o.getString("source")) as ImageSource? ?: continue
            val imageFilter =
                if (o.map.containsKey("filter")) filterAdapter.read(o.getString("filter")) as FilterDto? else null
            val imageAdjustments =
                adjustmentsAdapter.read(o.getString("adjustments")) as FrameAdjustmentsDto? ?: continue
            val transform = JsonMap(o.getString("transform"))
            // Fit the image inside the canvas to get its initial size
            val uri = source.uri.toUri()
            // The bitmap is decoded only to learn its pixel size. A failing load throws out of
            // parseProject, which aborts the whole project, unlike the skipped entries above.
            val bitmap = BitmapLoader.load(context, uri, ImageSize.Large)

            val sourceSize = SizeF(bitmap.width.toFloat(), bitmap.height.toFloat())
            val targetRect = RectF(0f, 0f, canvasWidth.toFloat(), canvasHeight.toFloat())
            // The image's width and height are recomputed from its own aspect ratio within a rect
            // the size of the canvas, so any size stored in the file is not used.
            val resultRect = RectFitting.fit(targetRect, sourceSize, FitMode.Fit)
            val currentWidth2 = resultRect.width()
            val currentHeight2 = resultRect.height()

            // Only the two flip flags come from the stored transform. The last two values are half
            // the canvas size; for example, a 1080 by 1920 canvas gives 540.0 and 960.0.
            val transformDto = TransformDto(
                0.0,
                transform.getBoolean("flipHorizontal"),
                transform.getBoolean("flipVertical"),
                1.0,
                canvasWidth / 2.0,
                canvasHeight / 2.0
            )
            // Width and height are rounded to the nearest int; for example, 607.5 becomes 608.
            images.add(
                ImageDto(
                    o.getInt("zIndex"),
                    o.getInt("id"),
                    o.getLong("end"),
                    source,
                    transformDto,
                    o.getLong("start"),
                    imageFilter,
                    imageAdjustments,
                    currentWidth2.roundToInt(),
                    currentHeight2.roundToInt(),
                    null
                )
            )
        }
        val videosArr = readArray(mediaObjEmpty.getString("videos"))
        val videos = mutableListOf<VideoDto>()
        for (i in 0 until videosArr.size) {
            val o = objectAt(videosArr, i)
            // Same skip rules as images: a null source or null adjustments drop the video, and a
            // filter is optional.
            val source = videoSourceAdapter.read(o.getString("source")) as VideoSource? ?: continue
            val videoFilter =
                if (o.map.containsKey("filter")) filterAdapter.read(o.getString("filter")) as FilterDto? else null
            val videoAdjustments =
                adjustmentsAdapter.read(o.getString("adjustments")) as FrameAdjustmentsDto? ?: continue
            val transform = JsonMap(o.getString("transform"))
            val transformDto = TransformDto(
                0.0,
                transform.getBoolean("flipHorizontal"),
                transform.getBoolean("flipVertical"),
                1.0,
                Float.MAX_VALUE.toDouble(),
                0.0
            )
            // Audio settings are optional per video and stay null when the key is absent.
            val videoAudio = if (o.map.containsKey("audio")) audioAdjustmentsAdapter.read(
                o.getString(
                    "audio"
                )
            ) as VideoAudio? else null
            videos.add(
                VideoDto(
                    o.getLong("end"),
                    source,
                    o.getInt("id"),
                    o.getLong("trackStart"),
                    o.getLong("start"),
                    o.getInt("zIndex"),
                    videoFilter,
                    videoAdjustments,
                    o.getLong("trackEnd"),
                    transformDto,
                    videoAudio,
                    o.getLong("maxDuration"),
                    0,
                    0,
                    null
                )
            )
        }
        // Built from the filtered lists, so entries skipped above simply do not appear.
        val media = MediaDto(images, videos)

        // 4. Deserialize text
        val textArr = readArray(projectJsonObject.getString("text"))
        val texts = mutableListOf<TextDto>()
        for (i in 0 until textArr.size) {
            val o = objectAt(textArr, i)
            val transform = JsonMap(o.getString("transform"))
            val transformDto = TransformDto(
                0.0,
                transform.getBoolean("flipHorizontal"),
                transform.getBoolean("flipVertical"),
                1.0,
                canvasWidth / 2.0,
                canvasHeight / 2.0
            )
            // valueOf needs the exact constant name. An unknown alignment string throws
            // IllegalArgumentException and aborts the whole parse, not just this text.
            val aligmentText = TextAlignment.valueOf(o.getString("alignment"))
            val fontPath = if (o.map.containsKey("fontPath")) o.getString("fontPath") else null
            val fontName = if (o.map.containsKey("fontName")) o.getString("fontName") else null
            // The stored width and height are passed with the canvas size to
            // SizeFitting.fitInside, and the returned rect's width and height replace them in the
            // TextDto.
            val rect = SizeFitting.fitInside(
                canvasWidth,
                canvasHeight,
                o.getInt("width"),
                o.getInt("height")
            )
            val start = o.getLong("start")
            val end = o.getLong("end")
            // The motion splits the clip into two "None" items of half its duration each, by
            // integer division. For start 1000 and end 4000 each gets 1500; for a span of 3001
            // each gets 1500, so 1 ms is lost.
            texts.add(
                TextDto(
                    o.getInt("id"),
                    start,
                    rect.width,
                    transformDto,
                    o.getString("color"),
                    o.getString("value"),
                    aligmentText,
                    o.getDouble("opacity").toFloat(),
                    rect.height,
                    o.getInt("fontSize"),
                    fontPath,
                    end,
                    fontName,
                    o.getInt("zIndex"),
                    OverlayMotionDto(
                        MotionItemDto("None", (end - start) / 2),
                        MotionItemDto("None", (end - start) / 2),
                        MotionItemDto("None", 1L)
                    )
                )
            )
        }

        // 5. Deserialize overlays
        val overlaysArr = readArray(projectJsonObject.getString("overlays"))
        val overlays = mutableListOf<OverlayDto>()
        for (i in 0 until overlaysArr.size) {
            val o = objectAt(overlaysArr, i)
            val transform = JsonMap(o.getString("transform"))
            val transformDto = TransformDto(
                0.0,
                transform.getBoolean("flipHorizontal"),
                transform.getBoolean("flipVertical"),
                1.0,
                canvasWidth / 2.0,
                canvasHeight / 2.0
            )
            // Unlike images and videos, an overlay is skipped only for a null source. Adjustments
            // and filter are both optional here.
            val source = overlaySourceAdapter.read(o.getString("source")) as OverlaySourceDto? ?: continue
            // As with text alignment, an unknown type name throws IllegalArgumentException and
            // stops parsing.
            val type = OverlayType.valueOf(o.getString("type"))
            val overlayAdjustments =
                if (o.map.containsKey("adjustments")) adjustmentsAdapter.read(o.getString("adjustments")) as FrameAdjustmentsDto? else null
            val overlayFilter =
                if (o.map.containsKey("filter")) filterAdapter.read(o.getString("filter")) as FilterDto? else null
            val width = o.getInt("width")
            val height = o.getInt("height")
            val start = o.getLong("start")
            val end = o.getLong("end")
            val rect = SizeFitting.fitInside(
                canvasWidth,
                canvasHeight,
                width,
                height
            )
            // Overlays get the same canvas-fitted size and the same split-in-half "None" motion as
            // text entries.
            overlays.add(
                OverlayDto(
                    rect.height,
                    end,
                    source,
                    o.getInt("id"),
                    start,
                    rect.width,
                    o.getInt("zIndex"),
                    type,
                    o.getDouble("opacity").toFloat(),
                    transformDto,
                    overlayAdjustments,
                    overlayFilter,
                    OverlayMotionDto(
                        MotionItemDto("None", (end - start) / 2),
                        MotionItemDto("None", (end - start) / 2),
                        MotionItemDto("None", 1L)
                    )
                )
            )
        }

        // The third timeline slot is always an empty list. Version fields come from versionDto
        // rather than the file, and the title is the caller's projectName.
        val editableProject = ProjectDto(
            TimelineDto(
                canvasOriginal,
                canvas,
                emptyList(),
                media,
                transitions,
                texts,
                overlays,
                audio
            ),
            resolution = versionDto.resolution,
            width = versionDto.width,
            watermark = versionDto.watermark,
            id = versionDto.id,
            frameRate = versionDto.frameRate,
            title = projectName // Use the passed project name
        )
        return editableProject
    }

    // Reads a JSON array literal into its raw items
    private fun readArray(text: String): List<Any?> {
        // Array text is parsed by hand into raw items, where nested objects become whatever
        // nextValue returns. objectAt relies on objects arriving as JsonMap.
        val tokener = JsonTokenReader(text)
        val items = ArrayList<Any?>()
        // Either '[' or '(' may open the array, and the matching closer is remembered for the
        // check at the end.
        val closing = when (tokener.nextClean()) {
            '[' -> ']'
            '(' -> ')'
            else -> throw tokener.syntaxError("A JSONArray text must start with '['")
        }
        // An immediately closing ']' yields an empty list. Otherwise the reader is pushed back so
        // the first value can be read.
        if (tokener.nextClean() != ']') {
            tokener.back()
            while (true) {
                // A comma where a value is expected stands for a missing item and adds null; for
                // example, "[1,,2]" gives 1, null, 2.
                if (tokener.nextClean() == ',') {
                    tokener.back()
                    items.add(null)
                } else {
                    tokener.back()
                    items.add(tokener.nextValue())
                }
                // After each value a separator must follow. ',' and ';' both continue, ']' or ')'
                // ends the array, and anything else is a syntax error.
                val separator = tokener.nextClean()
                if (separator != ')') {
                    if (separator == ',' || separator == ';') {
                        // A separator followed straight by ']' ends the array, so a trailing comma
                        // is tolerated; for example, "[1,2,]" gives two items.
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
                // The closer must match the opener; for example, "[1)" fails with "Expected a
                // ']'".
                if (closing != separator) {
                    throw tokener.syntaxError("Expected a '$closing'")
                }
                break
            }
        }
        return items
    }

    // Returns the item at the index as an object, failing when it is missing
    private fun objectAt(items: List<Any?>, index: Int): JsonMap {
        // An index out of range and a stored null both become a JSONException naming the index, so
        // callers see one error type for a missing entry.
        val item = if (index >= 0 && index < items.size) items[index] else null
        if (item == null) {
            throw JSONException("JSONArray[$index] not found.")
        }
        // An entry that is not an object, such as a number, throws ClassCastException here.
        return item as JsonMap
    }

    /**
     * Each constant is a fixed-mode handler for the get() branch it names. The value 29 has no
     * branch of its own and uses get()'s else branch.
     */
    companion object {
        @JvmField
        val BOOLEAN_FLAG = ProjectModeHandler(21)
        @JvmField
        val INT_CONFIG = ProjectModeHandler(22)
        @JvmField
        val INT_CONFIG_B = ProjectModeHandler(23)
        @JvmField
        val LONG_CONFIG = ProjectModeHandler(24)
        @JvmField
        val INT_CONFIG_C = ProjectModeHandler(25)
        @JvmField
        val INT_CONFIG_D = ProjectModeHandler(26)
        @JvmField
        val STRING_CONFIG = ProjectModeHandler(27)
        @JvmField
        val BOOLEAN_CONFIG = ProjectModeHandler(28)
        @JvmField
        val BOOLEAN_CONFIG_B = ProjectModeHandler(29)

        /**
         * Expects xPoints sorted ascending, non-empty and paired index by index with yPoints. The
         * curve is mirrored for negative input: the lookup uses the absolute value, and the sign
         * is applied at the end.
         */
        @JvmStatic
        fun interpolate(input: Float, xPoints: FloatArray, yPoints: FloatArray): Float {
            val absInput = abs(input)
            val signInput = sign(input)
            var index = Arrays.binarySearch(xPoints, absInput)

            // An exact hit returns the stored y, signed. For example, with xPoints [1, 2] and
            // yPoints [10, 30], input -2 gives -30.
            if (index >= 0) return yPoints[index] * signInput
            // binarySearch returns -(insertion point) - 1 on a miss, so this recovers the
            // insertion point; for 1.5 in [1, 2] it is 1.
            index = -index - 1

            // Past the last point, the value extends along the line from the origin through that
            // point; for example, input 3 gives 30 / 2 * 3 = 45. A last x of 0 returns 0 to avoid
            // dividing by zero.
            if (index - 1 >= xPoints.size - 1) {
                val x = xPoints[xPoints.size - 1]
                val y = yPoints[xPoints.size - 1]
                return if (x == 0f) 0f else y / x * input
            }

            var xMin: Float
            var xMax: Float
            var yMin: Float
            var yMax: Float
            // Below the first point, the segment starts at the origin; for example, input 0.5
            // gives halfway from 0 to 10, which is 5.
            if (index - 1 == -1) {
                xMin = 0.0f
                xMax = xPoints[0]
                yMin = 0.0f
                yMax = yPoints[0]
            } else {
                xMin = xPoints[index - 1]
                xMax = xPoints[index]
                yMin = yPoints[index - 1]
                yMax = yPoints[index]
            }
            // Equal neighbouring x values give t 0 instead of dividing by zero, and t is clamped
            // to 0 to 1. Input 1.5 between (1, 10) and (2, 30) gives t 0.5 and result 20.
            val t = if (xMin == xMax) 0f else (absInput - xMin) / (xMax - xMin)
            val tr = max(0.0f, min(1.0f, t))
            return (yMin + (yMax - yMin) * tr) * signInput
        }

        /**
         * The input is not read. The first value is 3,600,000 ms, one hour after the current
         * wall-clock time, and the other arguments are constants.
         */
        @JvmStatic
        fun createDefaultPolicy(policy: PolicyInput): Policy =
            Policy(
                System.currentTimeMillis() + 3600000,
                Bounds(8, 15),
                a4_2(true, false, false),
                10.0,
                1.2,
                60
            )

        /**
         * Pairs every row with every column in row-major order; for example, rows [1, 2] and
         * columns [0, 1] give (1,0), (1,1), (2,0), (2,1).
         */
        @JvmStatic
        fun crossProduct(handler: ProjectModeHandler, rows: List<Int>, columns: List<Int>) {
            rows.flatMap { row ->
                columns.map { column ->
                    GridCell(
                        row,
                        column
                    )
                }
            }.toList()
        }
    }
}
