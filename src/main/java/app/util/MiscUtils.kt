/*
 * Collects unrelated helpers in one singleton object. The integer codes for WorkManager states,
 * backoff policies, network types and quota policies convert in both directions, and stateToInt
 * and toWorkState must stay mirror images. Byte-array decoders read ObjectInputStream data in a
 * fixed field order. The toJavaType, buildParameterizedType and toJavaProjection functions call
 * each other recursively to turn a Kotlin KType into a java.lang.reflect.Type. The Compose
 * functions lay out the QuaveRio screen, its pager panel and the video controls, and getPauseIcon
 * caches its vector in the shared pauseIcon field.
 */
package app.util

import android.content.Context
import android.hardware.display.DisplayManager
import android.net.Uri
import android.os.Build
import android.util.Log
import android.util.Size
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.widget.TextView
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SlotReader
import androidx.compose.runtime.SlotWriter
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.unit.dp
import androidx.work.BackoffPolicy
import androidx.work.NetworkType
import androidx.work.OutOfQuotaPolicy
import androidx.work.WorkInfo
import androidx.work.impl.utils.NetworkRequestCompat
import app.coroutine.SwitchFunction
import com.bumptech.glide.c_2
import com.giphy.sdk.core.models.Media
import com.google.android.gms.internal.measurement.z3_2
import com.lanrovo.feature.quaverio.model.QuaveRioMode
import events.ObserveEvents
import flows.collectValue
import actions.GeneratorState
import app.support.AppHelpers
import icons.PauseIconVector
import icons.PlayIconVector
import quaverio.QuaveRioBody
import quaverio.QuaveRioCallbacks
import quaverio.QuaveRioPage
import quaverio.QuaveRioRequest
import quaverio.QuaveRioTopBar
import quaverio.LocalQuaveRioMode
import quaverio.LocalNavigator
import quaverio.handleQuaveRioEvent
import java.io.ByteArrayInputStream
import java.io.IOException
import java.io.ObjectInputStream
import java.lang.reflect.Method
import java.lang.reflect.Type
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedHashSet
import java.util.UUID
import kotlin.reflect.GenericArrayTypeImpl
import kotlin.reflect.KClass
import kotlin.reflect.KType
import kotlin.reflect.KTypeProjection
import kotlin.reflect.KVariance
import kotlin.reflect.ParameterizedTypeImpl
import kotlin.reflect.WildcardTypeImpl
import kotlin.time.DurationUnit
import kotlinx.coroutines.launch
import app.generationlimit.GenerationLimitDialogs
import media.MediaRepository
import messages.LocalMessageController
import modifiers.noRippleClickable
import navigation.Navigator
import okhttp3.Headers
import okhttp3.MultipartBody
import okhttp3.RequestBody
import org.koin.compose.koinInject
import panel.PanelState
import player.VideoPlayerState
import player.formatDuration
import app.size.PixelDimension
import scaling.SizeScaleType
import seekbar.SeekSlider
import sizing.ImageDimension
import upload.QuaveRioSource
import tabs.OptionTabs
import theme.iconTint
import theme.secondaryText
import theme.sliderActive
import theme.sliderInactive
import app.coroutines.ui.QuaveRioViewModel

object MiscUtils {
    /**
     * Returns at once when there is no input connection or when the editor already has hint text.
     * Otherwise it follows parent links until it reaches a parent that is not a View, and it
     * returns nothing.
     */
    fun walkParentViews(inputConnection: InputConnection?, outAttrs: EditorInfo, textView: TextView) {
        if (inputConnection == null) return
        outAttrs.hintText ?: run {
            // Walks up to the root of the view hierarchy.
            var view = textView.parent
            while (view is View) {
                view = view.parent
            }
        }
    }
    /**
     * Creates the user dictionary when it is absent, so the put below always has a map to write
     * into. Any earlier value under "nck" is overwritten.
     */
    fun putUserDictionaryEntry(media: Media, value: String) {
        media.userDictionary = media.userDictionary ?: HashMap()
        media.userDictionary?.put("nck", value)
    }

    /**
     * These codes must mirror toWorkState, so that stateToInt(toWorkState(n)) == n for 0..5.
     * Otherwise stored codes decode to the wrong state. The when covers every enum value, so a new
     * WorkInfo.State stops compilation here until it gets a code.
     */
    fun stateToInt(state: WorkInfo.State): Int {
        return when (state) {
            WorkInfo.State.ENQUEUED -> 0
            WorkInfo.State.RUNNING -> 1
            WorkInfo.State.SUCCEEDED -> 2
            WorkInfo.State.FAILED -> 3
            WorkInfo.State.BLOCKED -> 4
            WorkInfo.State.CANCELLED -> 5
        }
    }

    /**
     * Below API 28, or for empty input, this returns a wrapper around null without reading
     * anything. The stream holds an Int count followed by that many Ints, and then a second count
     * with its Ints. For example, the values 2, 10, 11, 1, 7 give firstValues [10, 11] and
     * secondValues [7]. The two arrays go to ac.l.c with the second array first. A negative count
     * throws NegativeArraySizeException, and a truncated stream throws EOFException. Neither is
     * caught here.
     */
    fun deserializeBytes(bytes: ByteArray): NetworkRequestCompat {
        if (Build.VERSION.SDK_INT < 28 || bytes.isEmpty()) return NetworkRequestCompat(null)

        ByteArrayInputStream(bytes).use { byteStream ->
            ObjectInputStream(byteStream).use { objectStream ->
                val firstCount = objectStream.readInt()
                val firstValues = IntArray(firstCount) { objectStream.readInt() }

                val secondCount = objectStream.readInt()
                val secondValues = IntArray(secondCount) { objectStream.readInt() }

                return ac.l.c(secondValues, firstValues)
            }
        }
    }

    /**
     * A PixelDimension yields its exact px. Any other dimension falls back to the scale type:
     * MATCH gives Int.MAX_VALUE and WRAP gives Int.MIN_VALUE.
     */
    fun boundOf(dim: ImageDimension, scaleType: SizeScaleType): Int {
        return when (dim) {
            is PixelDimension -> dim.px
            else -> when (scaleType) {
                SizeScaleType.MATCH -> Int.MAX_VALUE
                SizeScaleType.WRAP -> Int.MIN_VALUE
            }
        }
    }

    // Walks from a group up through its parents, recording each group with the anchor of the child it came from.
    fun collectSlots(slots: SlotReader, start: Int, parentContext: Int?): ArrayList<Any?> {
        var contextStack = h2.i_2(slots)
        var nextScopeStart = slots.q(start)
        var currentContext = slots.a(start)
        var childContext: Any? = parentContext
        var index = start

        // Each pass records the group at index and then moves to nextScopeStart. The loop ends
        // once that value is negative.
        while (index >= 0) {
            // Groups that fail the slots.k check get Composer.Empty in place of a token.
            val parentToken = if (slots.k(index)) {
                slots.p(slots.b, index)
            } else Composer.Empty

            // The context lags one step behind the walk. The first record receives parentContext,
            // and each later record receives the value that slots.a returned for the group
            // recorded before it.
            contextStack.c(slots.i(index), parentToken, slots.a.h(index), childContext)
            childContext = currentContext
            index = nextScopeStart

            // This guard stops slots.a and slots.q from being called with a negative index once
            // the walk has passed the topmost group.
            if (nextScopeStart >= 0) {
                currentContext = slots.a(nextScopeStart)
                nextScopeStart = slots.q(nextScopeStart)
            }
        }

        return contextStack.b
    }

    /**
     * The block's own false result and the three reflection lookup exceptions are all logged under
     * "ReflectionGuard", and each returns false. For example, a block that throws
     * NoSuchMethodException logs "NoSuchMethod: " followed by errorMessage. Any other exception
     * propagates to the caller.
     */
    fun guardReflection(errorMessage: String, block: () -> Boolean): Boolean {
        return try {
            val result = block()
            if (!result) Log.e("ReflectionGuard", errorMessage)
            result
        } catch (e: ClassNotFoundException) {
            Log.e("ReflectionGuard", "ClassNotFound: $errorMessage")
            false
        } catch (e: NoSuchMethodException) {
            Log.e("ReflectionGuard", "NoSuchMethod: $errorMessage")
            false
        } catch (e: NoSuchFieldException) {
            Log.e("ReflectionGuard", "NoSuchField: $errorMessage")
            false
        }
    }

    @Composable
    fun QuaveRioContent(
        spaceOwners: QuaveRioRequest,
        setQuaveRioResult: (Any?) -> Unit,
        viewModel: QuaveRioViewModel,
        his: Navigator = LocalNavigator.current,
        ll: QuaveRioCallbacks,
        switchFunction: SwitchFunction,
    ) {
        // The screen recomposes from this collected UI state. The same snapshot is handed to the
        // event handler, the top bar and the body.
        val state = collectValue(viewModel.uiState)
        // The page count is a lambda, so the pager follows changes to state.items.size without
        // being recreated.
        val pagerState = rememberPagerState { state.items.size }
        val focusManager = LocalFocusManager.current
        val messageController = LocalMessageController.current
        val context = LocalContext.current
        val mediaRepository: MediaRepository = koinInject()
        val mode: QuaveRioMode = LocalQuaveRioMode.current
        val panelState = c_2.w()
        // rememberSaveable keeps the dialog flag across configuration changes. The flag is shared
        // with handleQuaveRioEvent as a MutableState, and the dialog below is shown while it is
        // true.
        val powerMode = rememberSaveable { mutableStateOf(false) }
        // Results from the launcher are forwarded to viewModel.onPickerResult.
        val launcher = z3_2.q(h.a_2(4)) { result -> viewModel.onPickerResult(result) }

        // Every event from viewModel.events goes through handleQuaveRioEvent, together with the
        // launcher, pager, panel state and result callback built above.
        ObserveEvents(viewModel.events) { event ->
            handleQuaveRioEvent(
                event,
                messageController,
                context,
                powerMode,
                viewModel,
                launcher,
                his,
                spaceOwners,
                mediaRepository,
                ll,
                setQuaveRioResult,
                panelState,
                state,
                pagerState,
            )
        }

        Scaffold(
            // Tapping outside of an input clears the focus.
            modifier = Modifier.pointerInput(Unit) {
                detectTapGestures(onTap = { focusManager.clearFocus() })
            },
            topBar = { QuaveRioTopBar(viewModel, state) },
        ) { padding ->
            QuaveRioBody(padding, viewModel, his, state, pagerState, panelState, switchFunction)
        }

        // canGoBack is true only when the screen was opened from the EDITOR source. It is passed
        // with the loading flag and closeGeneratingState to z3_2.b.
        val canGoBack = mode.source == QuaveRioSource.EDITOR
        val currentStatus = state.loading
        z3_2.b(canGoBack, currentStatus, viewModel::closeGeneratingState)

        // Both dialog callbacks reset powerMode so the dialog closes. Only the confirm path calls
        // onPowerModeConfirmed.
        if (powerMode.value) {
            val isPowerMode = state.isPowerMode
            GenerationLimitDialogs.showPowerModeDialog(
                isPowerMode,
                {
                    viewModel.onPowerModeConfirmed()
                    powerMode.value = false
                },
                { powerMode.value = false },
                null,
            )
        }
    }

    @Composable
    fun QuaveRioPanel(
        characterDraft: Modifier,
        state: GeneratorState,
        onOptionChange: PagerState,
        onGenerate: () -> Unit,
        onCancelGenerate: (Any?) -> Unit,
        onNavigateBack: () -> Unit,
        context: (Any?) -> Unit,
        onLaunchSubscription: (Any?) -> Unit,
        settingsViewModel: (Any?) -> Unit,
        lifecycleOwner: PanelState,
        closePages: (Any?) -> Unit,
        isLoading: (Any?) -> Unit,
        settings: (Any?) -> Unit,
        spacer: (Any?) -> Unit,
        switchFunction: SwitchFunction,
        enableJni: (Any?) -> Unit,
    ) {
        val items = state.items
        val scope = rememberCoroutineScope()
        val focusManager = LocalFocusManager.current
        // characterDraft is the Column's modifier. onOptionChange is the pager state shared by the
        // tabs and the pages.
        Column(
            modifier = characterDraft,
            verticalArrangement = Arrangement.spacedBy(28.dp),
            horizontalAlignment = i2.d_2.S,
        ) {
            // Tabs appear only when there are at least two items. A single item shows just its
            // page.
            if (state.items.size > 1) {
                OptionTabs(
                    onOptionChange.currentPage,
                    { page ->
                        scope.launch { onOptionChange.animateScrollToPage(page) }
                        focusManager.clearFocus()
                    },
                    Modifier.padding(horizontal = 8.dp),
                    items,
                )
            }
            // QuaveRioPage also receives the pager state, scope and focus manager, so a page can
            // change pages in the same way the tabs do.
            HorizontalPager(state = onOptionChange, userScrollEnabled = false) { page ->
                QuaveRioPage(
                    page,
                    items,
                    state,
                    onGenerate,
                    onCancelGenerate,
                    onNavigateBack,
                    context,
                    onLaunchSubscription,
                    closePages,
                    isLoading,
                    settings,
                    spacer,
                    settingsViewModel,
                    lifecycleOwner,
                    scope,
                    onOptionChange,
                    focusManager,
                    enableJni,
                    switchFunction,
                )
            }
        }
    }

    @Composable
    fun VideoPlayerControls(
        modifier: Modifier,
        videoPlayerState: VideoPlayerState,
        adaptiveTopSpacing: Color = MaterialTheme.colorScheme.sliderInactive,
    ) {
        // pauseIcon holds the playing flag and currentMillis holds the total duration. Both are
        // state objects, and reading their value subscribes this composable to changes.
        val pauseIcon = videoPlayerState.isPlaying
        val currentMillis = videoPlayerState.duration
        val scope = rememberCoroutineScope()

        Row(
            modifier = modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = i2.d_2.Q,
        ) {
            val iconModifier = Modifier
                .size(20.dp)
                .noRippleClickable { scope.launch { videoPlayerState.togglePlayback() } }
            // A pause glyph is shown while playing and a play glyph otherwise, and the content
            // description changes to match.
            val playPauseIcon = if (pauseIcon.value) PauseIconVector else PlayIconVector
            val description = if (pauseIcon.value) "Pause" else "Play"
            Icon(playPauseIcon, description, iconModifier, MaterialTheme.colorScheme.iconTint)

            // While the duration converts to zero microseconds, the position shows "--:--" instead
            // of a formatted time. Any duration shorter than one microsecond also counts as zero.
            val currentTime = if (currentMillis.value.toLong(DurationUnit.MICROSECONDS) == 0L) {
                "--:--"
            } else {
                formatDuration(videoPlayerState.position.value)
            }
            Text(
                currentTime,
                color = MaterialTheme.colorScheme.secondaryText,
                style = MaterialTheme.typography.k.copy(fontFamily = y3.i_2.J),
            )

            val progress = videoPlayerState.progress.value
            // seekTo is the value-change callback and onSeekFinished is the finish callback. The
            // slider position comes from the player's progress state.
            SeekSlider(
                Modifier.height(20.dp).weight(1f),
                progress,
                videoPlayerState::seekTo,
                { videoPlayerState.onSeekFinished() },
                SliderDefaults.colors(
                    thumbColor = p2.r_2.g,
                    activeTrackColor = MaterialTheme.colorScheme.sliderActive,
                    inactiveTrackColor = adaptiveTopSpacing,
                ),
            )

            // This uses the same zero-microsecond test as the position text, so both labels switch
            // between "--:--" and real times together.
            val totalTime = if (currentMillis.value.toLong(DurationUnit.MICROSECONDS) != 0L) {
                formatDuration(currentMillis.value)
            } else {
                "--:--"
            }
            Text(
                totalTime,
                color = MaterialTheme.colorScheme.secondaryText,
                style = MaterialTheme.typography.k.copy(fontFamily = y3.i_2.J),
            )
        }
    }

    /**
     * Array classes are unwrapped through getComponentType down to the innermost element type, and
     * bracket pairs follow that type's name. Other classes use getName, and any other Type uses
     * its toString.
     */
    fun typeToString(type: Type): String =
        if (type is Class<*>) {
            if (type.isArray) {
                val unwrap = generateSequence(type, Class<*>::getComponentType)
                unwrap.last().getName() + "[]".repeat(unwrap.count())
            } else type.getName()
        } else {
            type.toString()
        }

    // Same walk as collectSlots, but over a writer, starting from the group at [start].
    fun listNodeKeys(slots: SlotWriter, childContext: Int?, start: Int, parentContext: Int?): List<Any?> {
        // Returns an empty list without walking when slots.w_3 is set or when slots.p() returns
        // zero.
        if (slots.w_3 || slots.p() == 0) return emptyList()

        val f = h2.i_2(slots)
        // A supplied parentContext becomes the first parent. Otherwise slots.v_3 is used when it
        // is non-negative, and slots.G computes the parent of start when it is not.
        var affectedStartGroup = parentContext ?: run {
            val i = slots.v_3
            if (i >= 0) i else slots.G(slots.b, start)
        }

        // When childContext is null, the first record's context is computed from slots.i, slots.P
        // and an optional offset from slots.s. A missing slots.s contributes 0.
        var newContext: Any? = childContext
            ?: ((slots.i - slots.P(slots.b, slots.r(start))) + (slots.s?.b(start)?.b ?: 0))

        var affectedGroup = start
        var group: Int

        // Records in slots.b are five Ints wide. When slots.r(start) addresses a record inside the
        // array, the walk begins at start. Otherwise it begins at that group's parent, and
        // affectedStartGroup moves up one more level.
        if (slots.r(start) * 5 < slots.b.size) {
            group = slots.s(start)
        } else {
            val i = affectedStartGroup
            affectedStartGroup = if (i >= 0) slots.G(slots.b, i) else i
            group = slots.s(i)
            affectedGroup = i
        }

        while (affectedGroup >= 0) {
            f.c(
                group,
                if ((slots.b[slots.r(affectedGroup) * 5 + 1] and 0x20000000) != 0) slots.t(affectedGroup) else Composer.Empty,
                slots.Q(affectedGroup),
                newContext
            )
            // As in collectSlots, the context passed for each record comes from the group recorded
            // before it. The loop ends when affectedStartGroup becomes negative.
            newContext = slots.b(affectedGroup)
            affectedGroup = affectedStartGroup

            if (affectedStartGroup >= 0) {
                affectedStartGroup = slots.G(slots.b, affectedStartGroup)
                group = slots.s(affectedGroup)
            }
        }

        return f.b
    }

    /**
     * Empty input returns an empty set without opening a stream. Each entry is a UTF string parsed
     * as a Uri, followed by a Boolean. The LinkedHashSet keeps entries in the order they were
     * read.
     */
    fun deserializeUriSet(bytes: ByteArray): LinkedHashSet<rb.d_2> {
        val set: LinkedHashSet<rb.d_2> = LinkedHashSet()
        if (bytes.isEmpty()) {
            return set
        }
        ByteArrayInputStream(bytes).use { byteArrayInputStream ->
            try {
                ObjectInputStream(byteArrayInputStream).use { objectInputStream ->
                    val readInt = objectInputStream.readInt()
                    for (i in 0 until readInt) {
                        val uri = Uri.parse(objectInputStream.readUTF())
                        val readBoolean = objectInputStream.readBoolean()
                        set.add(rb.d_2(readBoolean, uri))
                    }
                }
            } catch (e2: IOException) {
                e2.printStackTrace()
            }
        }
        return set
    }

    fun requireNonNegative(value: Int, name: String) {
        // A zero value passes. A negative value throws IllegalArgumentException with a message
        // such as "count (-1) must be >= 0".
        require(value >= 0) { "$name ($value) must be >= 0" }
    }

    fun requireNonNegativeLong(value: Long, name: String) {
        // This is the Long counterpart of requireNonNegative, with the same message format.
        require(value >= 0L) { "$name ($value) must be >= 0" }
    }

    @Composable
    fun rememberFlagState(interactionSource: InteractionSource): MutableState<Boolean> {
        // This state is not keyed to interactionSource, so it keeps its last value when the source
        // changes until the new source emits an interaction.
        val isFlagged = remember { mutableStateOf(false) }
        // The effect restarts for a new source, and each restart begins with an empty press list.
        LaunchedEffect(interactionSource) {
            val presses = mutableListOf<PressInteraction.Press>()
            interactionSource.interactions.collect { interaction ->
                when (interaction) {
                    is PressInteraction.Press -> presses.add(interaction)
                    is PressInteraction.Release -> presses.remove(interaction.press)
                    is PressInteraction.Cancel -> presses.remove(interaction.press)
                }
                // The flag stays true while any press is still open. For example, Press A, then
                // Press B, then Release A leaves it true, and Release B makes it false. A Cancel
                // removes its press just like a Release.
                isFlagged.value = presses.isNotEmpty()
            }
        }
        return isFlagged
    }

    /**
     * Classifiers that are not KClass, such as type parameters, throw
     * UnsupportedOperationException. With forceWrapper set, the Kotlin Int class maps to
     * java.lang.Integer instead of the primitive int.
     */
    fun toJavaType(type: KType, forceWrapper: Boolean): Type {
        val classifier = type.classifier
        if (classifier !is KClass<*>) {
            throw UnsupportedOperationException("Unsupported type classifier: $type")
        }
        val rawType: Class<*> = if (forceWrapper) classifier.javaObjectType else classifier.java

        val args = type.arguments
        if (args.isEmpty()) return rawType
        // Generic classes that are not arrays go to buildParameterizedType, which converts each
        // argument through toJavaProjection.
        if (!rawType.isArray) return buildParameterizedType(rawType, args)
        if (rawType.componentType.isPrimitive) return rawType

        val projection = args.singleOrNull()
            ?: throw IllegalArgumentException("kotlin.Array must have exactly one type argument: $type")

        val variance = projection.variance
        val elementType = projection.type
        // For invariant or out projections, the element type is converted first. A plain Class
        // element keeps the raw array class, while a generic element such as List<String> produces
        // a GenericArrayTypeImpl. Star (null) and in projections fall back to the raw array class.
        return when (variance) {
            KVariance.INVARIANT, KVariance.OUT -> {
                val componentJavaType = toJavaType(elementType!!, false)
                if (componentJavaType is Class<*>) rawType else GenericArrayTypeImpl(componentJavaType)
            }
            null, KVariance.IN -> rawType
        }
    }

    fun formatTimestamp(timestamp: String): String? {
        // The input must match this pattern exactly, including milliseconds and the literal Z, and
        // it is read as GMT. Text that does not match makes parse throw ParseException, which
        // propagates. SimpleDateFormat instances are not thread-safe, and building them per call
        // means no instance is shared.
        val sdfInput = java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", java.util.Locale("en", "US", "POSIX")).apply {
            timeZone = java.util.TimeZone.getTimeZone("GMT") // Input is in UTC
        }
        val sdfOutput = java.text.SimpleDateFormat("MM.dd.yyyy HH:mm", java.util.Locale.getDefault()).apply {
            timeZone = java.util.TimeZone.getDefault() // Convert to local time
        }

        val date = sdfInput.parse(timestamp) ?: return null
        return sdfOutput.format(date)
    }

    fun createFormDataPart(name: String, filename: String?, body: RequestBody): MultipartBody.Part {
        // The disposition always names the part. The filename attribute is added only when a
        // filename is given, and both values go through AppHelpers.appendQuoted.
        val disposition = buildString {
            append("form-data; name=")
            AppHelpers.appendQuoted(this, name)
            if (filename != null) {
                append("; filename=")
                AppHelpers.appendQuoted(this, filename)
            }
        }

        val headers = Headers.Builder().run {
            l("Content-Disposition", disposition)
            build()
        }
        // OkHttp's MultipartBody.Part does not accept Content-Type or Content-Length among the
        // part headers, because those are taken from the body.
        require(headers["Content-Type"] == null) { "Unexpected header: Content-Type" }
        require(headers["Content-Length"] == null) { "Unexpected header: Content-Length" }

        return MultipartBody.Part.create(headers, body)
    }

    fun buildParameterizedType(rawClass: Class<*>, arguments: List<KTypeProjection>): ParameterizedTypeImpl {
        // Classes with no declaring class get no owner type and receive every argument.
        val declaringClass = rawClass.getDeclaringClass()
            ?: return ParameterizedTypeImpl(rawClass, null, arguments.map { toJavaProjection(it) })

        // A static nested class takes its raw declaring class as owner, and all arguments belong
        // to it.
        if (java.lang.reflect.Modifier.isStatic(rawClass.modifiers)) {
            return ParameterizedTypeImpl(rawClass, declaringClass, arguments.map { toJavaProjection(it) })
        }

        // For an inner class, the first typeParameters.size arguments belong to this class and the
        // rest belong to the enclosing class, which is built recursively. For example,
        // Outer<A>.Inner<B> with arguments [B, A] gives Inner [B] and owner Outer<A>.
        val numTypeParameters = rawClass.typeParameters.size
        val ownerArguments = arguments.subList(numTypeParameters, arguments.size)
        val ownerParameterizedType = buildParameterizedType(declaringClass, ownerArguments)

        val myArguments = arguments.subList(0, numTypeParameters)

        return ParameterizedTypeImpl(rawClass, ownerParameterizedType, myArguments.map { toJavaProjection(it) })
    }

    /**
     * The target is 80% of the limit when the image exceeds it and 20% otherwise, and the other
     * side follows the aspect ratio. For example, with maxWidth 1000, a 2000x1000 image gives
     * 800x400, while a 500x250 image gives 200x100. With maxHeight 800, a 600x1200 image gives
     * 320x640. A zero height with a positive width makes the ratio infinite, which gives a height
     * of 0. A zero width and zero height give NaN, which takes the portrait branch with a width of
     * 0.
     */
    fun computeScaledSize(maxWidth: Int, maxHeight: Int, width: Int, height: Int): Size {
        val ratio = width.toFloat() / height

        val scaledWidth: Int
        val scaledHeight: Int

        if (ratio > 1) { // landscape image
            scaledWidth = (maxWidth * if (width > maxWidth) .80 else .20).toInt()
            scaledHeight = (scaledWidth / ratio).toInt()
        } else { // portrait or square
            scaledHeight = (maxHeight * if (height > maxHeight) .80 else .20).toInt()
            scaledWidth = (scaledHeight * ratio).toInt()
        }

        return Size(scaledWidth, scaledHeight)
    }

    fun supportsHdr(context: Context): Boolean {
        val display = (context.getSystemService("display") as DisplayManager?)?.getDisplay(0)

        // Returns true only when the display reports HDR and its supported types include the value
        // 1. A missing service or display gives false.
        return display?.isHdr == true &&
                display.hdrCapabilities.supportedHdrTypes.any { it == 1 }
    }

    /**
     * This compares the Class objects exactly, so a subclass, or int against java.lang.Integer,
     * does not match.
     */
    fun hasReturnType(method: Method, clazz: Class<*>): Boolean =
        method.getReturnType() == clazz

    // Searches the groups in [groupStart, groupEnd) for the reference group (key 206) that holds [tag].
    fun findTaggedIndex(slots: SlotReader, tag: u1.t_2, groupStart: Int, groupEnd: Int): Int? {
        var index = groupStart
        val data = slots.b

        while (index < groupEnd) {
            // Adding the fourth Int of the record to index gives the position just past this group
            // and its children, which is where the next sibling starts.
            val size = data[index * 5 + 3]
            val dataEnd = size + index

            if (slots.j(index) &&
                slots.i(index) == 206 &&
                slots.p(data, index) == u1.r_2.e
            ) {
                // The chain of safe casts yields null whenever a slot has a different type, so
                // such groups never match tag.
                val name = ((slots.h(index, 0) as? u1.w1_2)?.a as? u1.m_2)?.g
                if (name == tag) {
                    return index
                }
            }

            // When slots.d(index) holds, the children are searched before the siblings. The first
            // match found depth-first is returned.
            if (slots.d(index)) {
                val match = findTaggedIndex(slots, tag, index + 1, dataEnd)
                if (match != null) {
                    return match
                }
            }

            index = dataEnd
        }

        return null
    }

    @Throws(NoSuchAlgorithmException::class)
    fun getHashedDeviceId() : String {
        val deviceId = z3_2.j()

        // When no stored id exists, a random UUID is generated and handed to z3_2.s, and z3_2.j is
        // then read again. Later calls therefore hash the same id as long as z3_2 keeps it.
        if (deviceId.isNullOrEmpty()) {
            val newId = UUID.randomUUID().toString()
            z3_2.s(newId)
        }

        val storedId = z3_2.j()!!
        val messageDigest = MessageDigest.getInstance("MD5").apply {
            update(storedId.toByteArray())
        }

        // The 16-byte MD5 digest becomes 32 lowercase hex characters. "%02x" keeps a leading zero
        // for small bytes and formats negative bytes as their unsigned two-digit value.
        return messageDigest.digest().joinToString("") { "%02x".format(it) }
    }

    fun toJavaProjection(projection: KTypeProjection): Type {
        // A null variance is a star projection and becomes the shared STAR wildcard. Arguments are
        // converted with forceWrapper set, because Java generic arguments cannot be primitives.
        val variance = projection.variance ?: return WildcardTypeImpl.STAR
        val projectionType = projection.type!!
        return when (variance) {
            KVariance.INVARIANT -> toJavaType(projectionType, true)
            // In projections become a lower-bounded wildcard, for example List<in Int> becomes
            // List<? super Integer>. Out projections become an upper-bounded wildcard.
            KVariance.IN -> WildcardTypeImpl(null, toJavaType(projectionType, true))
            KVariance.OUT -> WildcardTypeImpl(toJavaType(projectionType, true), null)
        }
    }
    fun getPauseIcon(): ImageVector {
        // The vector is built on the first call and stored in pauseIcon, and later calls return
        // the cached instance.
        return pauseIcon ?: run {
            val icon = ImageVector.Builder(
                name = "Rounded.Pause",
                defaultWidth = 24.0f.dp,
                defaultHeight = 24.0f.dp,
                viewportWidth = 24.0f,
                viewportHeight = 24.0f
            ).apply {
                path(
                    fill = SolidColor(Color.Black),
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Bevel,
                    strokeLineMiter = 1f,
                ) {
                    // Draws two vertical bars with rounded ends on the 24x24 viewport. They span x
                    // 6 to 10 and x 14 to 18, and y 5 to 19.
                    moveTo(8f, 19f)
                    curveToRelative(1.1f, 0f, 2f, -0.9f, 2f, -2f)
                    lineTo(10f, 7f)
                    curveToRelative(0f, -1.1f, -0.9f, -2f, -2f, -2f)
                    reflectiveCurveToRelative(-2f, 0.9f, -2f, 2f)
                    verticalLineToRelative(10f)
                    curveToRelative(0f, 1.1f, 0.9f, 2f, 2f, 2f)
                    close()
                    moveTo(14f, 7f)
                    verticalLineToRelative(10f)
                    curveToRelative(0f, 1.1f, 0.9f, 2f, 2f, 2f)
                    reflectiveCurveToRelative(2f, -0.9f, 2f, -2f)
                    lineTo(18f, 7f)
                    curveToRelative(0f, -1.1f, -0.9f, -2f, -2f, -2f)
                    reflectiveCurveToRelative(-2f, 0.9f, -2f, 2f)
                    close()
                }
            }.build()

            pauseIcon = icon
            icon
        }
    }
    fun toBackoffPolicy(value: Int): BackoffPolicy =
        when (value) {
            // Codes other than 0 and 1 throw IllegalArgumentException.
            0 -> BackoffPolicy.EXPONENTIAL
            1 -> BackoffPolicy.LINEAR
            else -> throw IllegalArgumentException("Could not convert $value to BackoffPolicy")
        }

    fun toNetworkType(value: Int): NetworkType =
        when (value) {
            0 -> NetworkType.NOT_REQUIRED
            1 -> NetworkType.CONNECTED
            2 -> NetworkType.UNMETERED
            3 -> NetworkType.NOT_ROAMING
            4 -> NetworkType.METERED
            // TEMPORARILY_UNMETERED is only returned on API 30 (R) and later. On older versions,
            // code 5 fails the same way as an unknown code.
            5 -> if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                NetworkType.TEMPORARILY_UNMETERED
            } else {
                throw IllegalArgumentException("Could not convert $value to NetworkType")
            }
            else -> throw IllegalArgumentException("Could not convert $value to NetworkType")
        }

    fun toOutOfQuotaPolicy(value: Int): OutOfQuotaPolicy =
        when (value) {
            0 -> OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST
            1 -> OutOfQuotaPolicy.DROP_WORK_REQUEST
            else -> throw IllegalArgumentException("Could not convert $value to OutOfQuotaPolicy")
        }

    fun toWorkState(value: Int): WorkInfo.State =
        when (value) {
            0 -> WorkInfo.State.ENQUEUED
            1 -> WorkInfo.State.RUNNING
            2 -> WorkInfo.State.SUCCEEDED
            3 -> WorkInfo.State.FAILED
            4 -> WorkInfo.State.BLOCKED
            5 -> WorkInfo.State.CANCELLED
            else -> throw IllegalArgumentException("Could not convert $value to State")
        }
    /**
     * Returns null when the dictionary or the "iek" key is missing. Otherwise String.toBoolean
     * gives true only for "true" in any letter case, and false for every other value.
     */
    fun Media.parseIekFlag(): Boolean? =
        userDictionary?.get("iek")?.toBoolean()

    /**
     * The block runs lazily. It suspends at each yield until next is requested, so work after the
     * last element read never runs.
     */
    fun <T> buildSequenceIterator(block: suspend SequenceScope<T>.() -> Unit): Iterator<T> =
        iterator(block)

    var placeholderIcon: ImageVector? = null
    /**
     * This field is the cache for getPauseIcon. Setting it to null makes the next call rebuild the
     * vector.
     */
    var pauseIcon: ImageVector? = null
}
