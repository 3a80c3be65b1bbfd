/*
 * Gathers unrelated static helpers behind one companion object. They are a native-library loader
 * whose delegate must be installed through initialize before loadLibrary succeeds, several
 * composables written directly against the composer's group and dirty-flag API, and a parser that
 * writes constraint objects into ConstraintLayoutState references. The parser enters at
 * applyWidgetConstraints, which sends each key to applyConstraintAttribute; that method handles
 * sizes, transforms, motion and custom values itself and passes anchor keys to
 * applyConstraintValue, which the guideline and chain helpers also reuse. showNavigationSuite
 * calls showScaffold with its own change flags already packed in, and the composables keep
 * per-call state only through remembered values and restart scopes. The rest are pure integer,
 * byte and string utilities plus a cached menu icon.
 */
package app.support

import android.database.SQLException
import android.os.Build
import android.provider.MediaStore
import androidx.constraintlayout.core.parser.CLArray
import androidx.constraintlayout.core.parser.CLNumber
import androidx.constraintlayout.core.parser.CLObject
import androidx.constraintlayout.core.parser.CLParsingException
import androidx.constraintlayout.core.parser.CLString
import app.actions.SemanticsLambdas
import app.adsettings.AdSettings
import app.ai.AspectRatio
import app.ai.QuaveRioItemModel
import app.ai.ItemStatus
import app.common.StateCollectors
import app.compose.ComposableBlocks
import app.compose.ScaffoldRestart
import app.constraints.ConstraintLayoutState
import app.constrainthelpers.GuidelineStyler
import app.constrainthelpers.StyledItemsApplier
import layout.styles.StyledItemsApplierOne
import layout.styles.StyledItemsApplierTwo
import app.constraintstate.ChainMode
import app.constraintstate.ConstraintRef
import app.constraintstate.DimensionSpec
import app.draw.ClipModifiers
import app.effects.EffectBlock
import app.flow.ReadOnlyStream
import app.foundation.BoxPolicies
import app.foundation.InsetsSpec
import app.compose5.LayoutDefaults
import app.graphics.ColorDefaults
import app.graphics.SolidColorBrush
import app.home.ContentActions
import app.homeui.HomeRestart
import app.imaging.ComposeUiUtils
import app.layout.ContentScales
import app.loading.ProgressIndicators
import app.ui6.AppColors
import app.ui6.AppColorsKey
import app.material.ScreenScaffold
import app.material.SnackbarQueue
import app.motion.MotionKeys
import app.nav.BackStackEntry
import app.nav.ParserVariables
import app.nav.ScreenNavigator
import app.navhost.MainNavHost
import app.navui.NavSuiteContent
import app.navui.NavSuiteRestart
import app.node.UiNodeSetters
import prirozo.PathDataBuilder
import app.pickmedia.ImageAndVideoType
import app.pickmedia.MediaTypeFilter
import app.pickmedia.PhotosTab
import app.picker.PickRequest
import app.player.VideoPlayerState
import app.player.VideoPlayerViews
import app.playerui.PlayerContentLambda
import app.preview.PreviewRestart
import app.routes.RouteIds
import app.runtime.ComposeHelpers
import app.runtime.ComposerEmpty
import app.runtime.EmptyMarker
import app.runtime.UiComposer
import app.screens.NavHosts
import app.sdk.SdkExtensionInfo
import app.semantics.SemanticsModifiers
import shape.CornerShapes
import app.size.PixelDimension
import app.size.ScaleType
import app.snack.SnackbarBarLambda
import app.sql.SqlConnection
import app.state.AppState
import app.system.SystemUiEffects
import app.ui.Alignments
import app.ui.ComposedModifiers
import app.ui.modifier.ModifierCompanion
import app.ui.UiModifier
import app.util.MiscUtils
import app.vector.ImageVectorBuilder
import app.vector.VectorDefaults
import app.vector.VectorImage
import app.work.WorkEntry
import app.work.WorkEntryId
import com.google.android.gms.internal.ads.qp_2
import com.lanrovo.lanrovo.compose.ui.navigationsuite.TopLevelDestination
import com.lanrovo.lanrovo.compose.ui.navigationsuite.navigation.NavigationSuiteScreenRoute
import dispatch.DispatchingCallback
import java.io.UnsupportedEncodingException
import java.math.RoundingMode
import java.nio.charset.Charset

abstract class AppHelpers {

    abstract fun processItems(items: ArrayList<*>)

    companion object {
        // Set by initialize and read by loadLibrary, both under the lock on the AppHelpers class
        // object; null means no delegate has been installed yet.
        @JvmField
        var delegate: NativeLoaderDelegate? = null

        // Cache filled by buildMenuIcon on its first call; once non-null it is not rebuilt.
        @JvmField
        var menuIcon: VectorImage? = null

        @JvmField
        var fallbackIcon: VectorImage? = null

        // Installs the delegate that loadLibrary forwards to. The first lock only reads; the
        // second lock checks again, so when two threads both saw null, the later one finds the
        // delegate already set and gets IllegalStateException instead of replacing it.
        @JvmStatic
        fun initialize(nativeDelegate: NativeLoaderDelegate) {
            // A second call after a completed initialization is ignored.
            val initialized = synchronized(AppHelpers::class.java) {
                delegate != null
            }
            if (!initialized) {
                synchronized(AppHelpers::class.java) {
                    // Re-checked inside the second lock because another thread may have set
                    // delegate between the two synchronized blocks.
                    if (delegate != null) {
                        throw IllegalStateException("Cannot re-initialize NativeLoader.")
                    }
                    delegate = nativeDelegate
                }
            }
        }

        // Forwards the name to the installed delegate and returns its answer; throws
        // IllegalStateException when initialize has not run.
        @JvmStatic
        fun loadLibrary(s: String): Boolean {
            val nativeLoaderDelegate: NativeLoaderDelegate
            // The delegate is copied to a local under the lock and the load itself runs outside
            // it, so callers of initialize or loadLibrary are not blocked while a library loads.
            synchronized(AppHelpers::class.java) {
                nativeLoaderDelegate = delegate
                    ?: throw IllegalStateException("NativeLoader has not been initialized.  To use standard native library loading, call NativeLoader.init(new SystemDelegate()).")
            }
            return nativeLoaderDelegate.loadLibrary(s)
        }

        // Composable wrapper that shows MainNavHost with a remembered navigation controller and
        // the given actions. changed carries the caller's per-parameter flags in three-bit slots,
        // with bit 0 a separate flag read by shouldExecute.
        @JvmStatic
        fun showMainNavHost(actions: ContentActions, composer: UiComposer, changed: Int) {
            composer.startRestartGroup(-293743451)
            // The actions slot (mask 0xe) becomes 4 when the composer sees a different instance
            // and 2 when it is the same one; the caller's own bits are kept by the or.
            val dirty = (if (composer.changedInstance(actions)) 4 else 2) or changed
            // The body may be skipped only when bit 0 is clear and the actions slot reads exactly
            // 2; for example changed = 0 with the same actions gives dirty = 2, so dirty and 3
            // equals 2 and the group is skipped.
            if (composer.shouldExecute(dirty and 1, (dirty and 3) != 2)) {
                // The controller starts from an empty navigator array. Shifting dirty left by 3
                // moves the actions slot from mask 0xe to 0x70, the second slot, which matches
                // actions being the second argument of show.
                MainNavHost.show(
                    NavHosts.rememberController(arrayOf<ScreenNavigator>(), composer),
                    actions,
                    composer,
                    dirty shl 3 and 0x70
                )
            } else {
                // Skipping moves the composer past this group's stored content, so the previous
                // output stays in place.
                composer.skipToGroupEnd()
            }
            // endRestartGroup returns null when the group has no scope to restart; otherwise the
            // scope gets a block built from the same actions and the caller's original changed
            // flags.
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = HomeRestart(actions, changed, 19)
            }
        }

        // Composable that shows a clipped, aspect-ratio box for an item: a video player when the
        // item is READY, a placeholder with a spinner while it is GENERATING, and an empty box
        // otherwise. Nothing is emitted while aspectRatio or its value is null.
        @JvmStatic
        fun showVideoPreview(
            modifier: UiModifier,
            videoPlayerState: VideoPlayerState,
            aspectRatio: AspectRatio?,
            item: QuaveRioItemModel?,
            composer: UiComposer,
            changed: Int
        ) {
            composer.startRestartGroup(-962082611)
            // Four three-bit slots, one per parameter: modifier at 4/2, videoPlayerState at 32/16,
            // aspectRatio at 256/128 and item at 2048/1024, the higher value in each pair meaning
            // changed.
            val dirty = changed or (if (composer.changed(modifier)) 4 else 2) or
                (if (composer.changedInstance(videoPlayerState)) 32 else 16) or
                (if (composer.changedInstance(aspectRatio)) 256 else 128) or
                (if (composer.changedInstance(item)) 2048 else 1024)
            // 0x493 picks bit 0 plus the "same" bit of each slot, and 1170 is 2 + 16 + 128 + 1024,
            // so skipping is allowed only when all four parameters are unchanged and bit 0 is
            // clear; one changed parameter sets its higher bit instead and the comparison fails.
            if (composer.shouldExecute(dirty and 1, (dirty and 0x493) != 1170)) {
                // A null aspectRatio also yields a null number and takes the empty branch.
                val number: Number? = aspectRatio?.value()
                if (number == null) {
                    // Separate replace-group keys for the null and non-null branches let the
                    // composer tell the two shapes apart, so switching between them replaces the
                    // old content; both branches are closed by the end(false) further down.
                    composer.startReplaceGroup(-1086071947)
                } else {
                    composer.startReplaceGroup(-1086071946)
                    // For example a ratio of 16/9 becomes about 1.78f and, with the 16-unit
                    // rounded clip, sizes the box.
                    val ratio = number.toFloat()
                    // The clip is layered first and the aspect ratio over it, both on top of the
                    // caller's modifier.
                    val boxModifier = LayoutDefaults.withAspectRatio(
                        ClipModifiers.clip(modifier, CornerShapes.rounded(16)),
                        ratio
                    )
                    val measurePolicy = BoxPolicies.measurePolicyFor(Alignments.contentAlignment, false)
                    // The compound key hash, current local map and materialized modifier are
                    // captured before the node starts, so the setters below can attach them to it.
                    val keyHash = composer.compoundKeyHash.hashCode()
                    val localMap = composer.currentLocalMap()
                    val nodeModifier = ComposedModifiers.materialize(boxModifier, composer)
                    val factory = UiNodeSetters.nodeConstructor
                    // A new node is created only while inserting; on recomposition the existing
                    // node is reused and only its setters run again.
                    composer.startNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    // Measure policy, local map and key hash are set first, the deferred apply
                    // runs next, and the modifier is set last; this order is the same for the node
                    // built here.
                    ComposeHelpers.applySetter(UiNodeSetters.setMeasurePolicy, measurePolicy, composer)
                    ComposeHelpers.applySetter(UiNodeSetters.setLocalMap, localMap, composer)
                    ComposeHelpers.setKeyHash(composer, keyHash, UiNodeSetters.setKeyHash)
                    ComposeHelpers.applyDeferred(composer, UiNodeSetters.applyDeferred)
                    ComposeHelpers.applySetter(UiNodeSetters.setModifier, nodeModifier, composer)
                    // A null item falls into the else branch, like any status other than READY or
                    // GENERATING.
                    when (item?.status) {
                        ItemStatus.READY -> {
                            composer.startReplaceGroup(1772480092)
                            // The player content lambda is remembered under a fixed key, so the
                            // same block is reused across recompositions.
                            val content = ComposableBlocks.rememberBlock(
                                73862669,
                                PlayerContentLambda(videoPlayerState, 2),
                                composer
                            )
                            // dirty and 0x70 is the videoPlayerState slot, passed in place because
                            // videoPlayerState is also the second argument of player.
                            VideoPlayerViews.player(
                                null, videoPlayerState, 0L, ContentScales.fillMode, 0, null, content,
                                composer, 0x180c40 or (dirty and 0x70), 53
                            )
                            composer.end(false)
                        }

                        ItemStatus.GENERATING -> {
                            composer.startReplaceGroup(1772769601)
                            VideoPlayerViews.placeholder(null, composer, 0, 1)
                            // The spinner is drawn after the placeholder, inside the same box.
                            ProgressIndicators.spinner(null, 0L, 0, composer, 0, 7)
                            composer.end(false)
                        }

                        else -> {
                            composer.startReplaceGroup(1772872831)
                            composer.end(false)
                        }
                    }
                    // end(true) closes the node opened by startNode; the end(false) after it
                    // closes the replace group of whichever aspect-ratio branch ran.
                    composer.end(true)
                }
                composer.end(false)
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                // The restart block receives all four arguments and the original changed value
                // rather than dirty.
                scope.block = PreviewRestart(modifier, videoPlayerState, aspectRatio, item, changed, 5)
            }
        }

        // Builds a photo-picker request for the requested media filter that opens on the photos
        // tab. The item limit is the platform limit from MediaStore when the SDK is 33 or higher,
        // or 30 or higher with extension version 2 or more, and Int.MAX_VALUE otherwise.
        @JvmStatic
        fun buildPickRequest(requestedType: MediaTypeFilter): PickRequest {
            val sdkInt = Build.VERSION.SDK_INT
            // The version test guards getPickImagesMaxLimit, which exists only on platforms that
            // meet it.
            val maxLimit =
                if (sdkInt >= 33 || sdkInt >= 30 && SdkExtensionInfo.extensionVersion() >= 2) {
                    MediaStore.getPickImagesMaxLimit()
                } else {
                    Int.MAX_VALUE
                }
            if (sdkInt >= 33 || sdkInt >= 30 && SdkExtensionInfo.extensionVersion() >= 2) {
                MediaStore.getPickImagesMaxLimit()
            }
            return PickRequest().apply {
                mediaType = ImageAndVideoType.instance
                if (sdkInt >= 33 || sdkInt >= 30 && SdkExtensionInfo.extensionVersion() >= 2) {
                    MediaStore.getPickImagesMaxLimit()
                }
                // Replaces the image-and-video default set above, so the request carries the
                // caller's filter.
                mediaType = requestedType
                maxItems = maxLimit
                defaultTab = PhotosTab.instance
            }
        }

        // Composable root of the navigation suite: remembers a snackbar queue, collects the app's
        // status flow, runs the system UI update, launches an effect built from the queue and
        // status, and then draws showScaffold.
        @JvmStatic
        fun showNavigationSuite(
            appState: AppState,
            startDestination: TopLevelDestination,
            modifier: UiModifier,
            composer: UiComposer,
            changed: Int
        ) {
            // Starts as the caller's modifier and becomes the empty modifier once the body runs;
            // the restart block receives whichever value it holds at the end.
            var currentModifier = modifier
            composer.startRestartGroup(-1176061456)
            // appState uses slot 0xe (4 changed, 2 same) and startDestination is compared by
            // ordinal in slot 0x70 (32 changed, 16 same). 0x180 fills the third slot with bits
            // that include 128, so that slot always reads as unchanged.
            val dirty = (if (composer.changed(appState)) 4 else 2) or changed or
                (if (composer.changedInt(startDestination.ordinal)) 32 else 16) or 0x180
            // 0x93 checks bit 0 and the "same" bits 2, 16 and 128; 146 is their sum without bit 0,
            // so the body is skipped only when appState and startDestination are both unchanged
            // and bit 0 is clear.
            if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
                var remembered = composer.rememberedValue()
                val empty: EmptyMarker = ComposerEmpty.value
                // The first composition sees the empty marker and stores a new SnackbarQueue;
                // later passes get the same queue back, so queued snackbars survive recomposition.
                if (remembered === empty) {
                    remembered = SnackbarQueue()
                    composer.updateRememberedValue(remembered)
                }
                val snackbarQueue = remembered as SnackbarQueue
                val statusState = StateCollectors.collect(appState.statusFlow, composer)
                SystemUiEffects.update(0, composer)
                // The cast throws ClassCastException if the collected value is not a Boolean.
                val value = statusState.value as Boolean
                val stateChanged = composer.changed(statusState)
                var effect = composer.rememberedValue()
                // The effect block is rebuilt when the state object changes or when nothing has
                // been remembered yet, and is stored back into the same slot.
                if (stateChanged || effect === empty) {
                    effect = EffectBlock(snackbarQueue, statusState, null, 11)
                    composer.updateRememberedValue(effect)
                }
                // The effect is passed together with the current Boolean status value.
                ComposeHelpers.launchEffect(effect as Function2<*, *, *>, value, composer)
                // Flags for showScaffold: dirty shl 6 and 0x1c00 moves the startDestination slot
                // from 0x70 to the fourth slot, dirty and 0xe keeps appState in the first slot,
                // and 0x1b0 pre-fills the second and third slots so showScaffold does not compare
                // its root modifier or the snackbar queue itself.
                showScaffold(
                    appState,
                    snackbarQueue,
                    startDestination,
                    composer,
                    dirty shl 6 and 0x1c00 or (dirty and 0xe or 0x1b0)
                )
                currentModifier = ModifierCompanion.empty
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = NavSuiteRestart(appState, startDestination, currentModifier, changed)
            }
        }

        // Composable that lays out ScreenScaffold with a snackbar host and the navigation-suite
        // content. Each of its four slots is compared here only when the caller left that slot
        // zero; a non-zero slot from the caller is used as is.
        @JvmStatic
        fun showScaffold(
            appState: AppState,
            snackBarHostState: SnackbarQueue,
            startDestination: TopLevelDestination,
            composer: UiComposer,
            changed: Int
        ) {
            composer.startRestartGroup(287113159)
            // A non-zero value under mask 6 means the caller already settled appState's slot.
            var dirty = if ((changed and 6) == 0) {
                (if (composer.changed(appState)) 4 else 2) or changed
            } else {
                changed
            }
            // The root modifier is always the empty modifier here, yet it still has its own slot
            // in dirty.
            val rootModifier = ModifierCompanion.empty
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changed(rootModifier)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changed(snackBarHostState)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.changedInt(startDestination.ordinal)) 2048 else 1024)
            }
            // Same 0x493 and 1170 test as in showVideoPreview: the body is skipped only when all
            // four slots read unchanged and bit 0 is clear.
            if (composer.shouldExecute(dirty and 1, (dirty and 0x493) != 1170)) {
                val entryFlow = appState.navController.stack.currentEntryFlow
                // Collects the current back-stack entry as state, starting from null, so this
                // group depends on navigation changes.
                val entry = ComposeHelpers.collectAsState(ReadOnlyStream(entryFlow), null, null, composer, 48, 2)
                    .value as BackStackEntry?
                val destination = entry?.destination
                // The bars are hidden while the navigation suite screen itself is on top.
                val onSuiteScreen = destination != null &&
                    destination.info.id == RouteIds.idOf(NavigationSuiteScreenRoute.Companion.serializer())
                // showBars is false only when a destination exists and its id equals the suite
                // route's id; with no entry yet it stays true.
                val showBars = !onSuiteScreen
                var semanticsBlock = composer.rememberedValue()
                // The semantics lambda is created once and remembered, so the modifier built from
                // it keeps the same block across passes.
                if (semanticsBlock === ComposerEmpty.value) {
                    semanticsBlock = SemanticsLambdas(18)
                    composer.updateRememberedValue(semanticsBlock)
                }
                val scaffoldModifier = SemanticsModifiers.semantics(rootModifier, false, semanticsBlock as Function1<*, *>)
                // The background color is read from the AppColors composition local.
                val background = (composer.consume(AppColorsKey.local) as AppColors).background
                val insets = InsetsSpec(0, 0)
                // The snackbar block gets the queue and showBars, the content block gets appState
                // and startDestination, and both are remembered under fixed keys.
                ScreenScaffold.show(
                    scaffoldModifier,
                    null,
                    null,
                    ComposableBlocks.rememberBlock(-1753523135, SnackbarBarLambda(1, snackBarHostState, showBars), composer),
                    null,
                    0,
                    0L,
                    background,
                    insets,
                    ComposableBlocks.rememberBlock(-1669465768, NavSuiteContent(appState, 6, startDestination), composer),
                    composer,
                    805309440,
                    118
                )
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                // The restart block stores the caller's changed value, not the computed dirty.
                scope.block = ScaffoldRestart(appState, snackBarHostState, startDestination, changed)
            }
        }

        /**
         * Appends [key] in double quotes, escaping line breaks and quotes.
         */
        @JvmStatic
        fun appendQuotedKey(builder: StringBuilder, key: String) {
            builder.append('"')
            val length = key.length
            // Each character is copied except three that become percent codes; for example the key
            // a"b followed by a line feed and c is written as "a%22b%0Ac". Other characters,
            // including % itself, pass through unchanged.
            for (i in 0 until length) {
                val charAt = key[i]
                when (charAt) {
                    '\n' -> builder.append("%0A")
                    '\r' -> builder.append("%0D")
                    '"' -> builder.append("%22")
                    else -> builder.append(charAt)
                }
            }
            builder.append('"')
        }

        // Maps a size keyword or literal to a DimensionSpec: keywords select wrap, parent, spread
        // or a suggested form, a trailing percent sign gives a percent spec, a colon gives a ratio
        // spec, and any other text gives a fixed size of 0.
        @JvmStatic
        @Throws(CLParsingException::class)
        fun parseDimensionString(text: String): DimensionSpec {
            val fixed = DimensionSpec.fixed(0)
            val wrap = DimensionSpec.wrapType
            val spread = DimensionSpec.spreadType
            return when (text) {
                "preferWrap" -> DimensionSpec.suggested(wrap)
                "parent" -> DimensionSpec(DimensionSpec.parentType)
                "spread" -> DimensionSpec.suggested(spread)
                "wrap" -> DimensionSpec(wrap)
                else -> if (text.endsWith("%")) {
                    // Only the text before the first percent sign is parsed, so "50%" gives 0.5f;
                    // a non-numeric prefix such as "abc%" makes toFloat throw
                    // NumberFormatException.
                    val percent = text.substring(0, text.indexOf('%')).toFloat() / 100.0f
                    val dimension = DimensionSpec(DimensionSpec.percentType)
                    dimension.percent = percent
                    dimension.isSuggested = true
                    dimension.max = 0
                    dimension
                } else if (text.contains(":")) {
                    val dimension = DimensionSpec(DimensionSpec.ratioType)
                    // The whole text, for example "16:9", is kept as the ratio string, with spread
                    // as the initial value.
                    dimension.ratioString = text
                    dimension.initialValue = spread
                    dimension.isSuggested = true
                    dimension
                } else {
                    // Numeric strings such as "12" also land here; numeric sizes are read as sizes
                    // only when parseDimension sees them as numbers.
                    fixed
                }
            }
        }

        // Reads the dimension under key s from element. A string goes through
        // parseDimensionString, a number is scaled by density and rounded into a fixed size, and
        // an object combines an optional value string with optional min and max; any other type
        // returns fixed 0.
        @JvmStatic
        @Throws(CLParsingException::class)
        fun parseDimension(
            element: CLObject,
            s: String,
            state: ConstraintLayoutState,
            converter: DispatchingCallback
        ): DimensionSpec {
            val c = element.get(s)
            var dimension = DimensionSpec.fixed(0)
            if (c is CLString) {
                return parseDimensionString(c.content())
            } else if (c is CLNumber) {
                // The number is read again through getFloat, scaled by the converter, then rounded
                // by the state.
                return DimensionSpec.fixed(state.roundToInt(converter.scaleByDensity(element.getFloat(s))))
            } else if (c is CLObject) {
                val value = c.getStringOrNull("value")
                if (value != null) {
                    // Without a value key the object keeps the fixed 0 base, and min and max are
                    // applied to that.
                    dimension = parseDimensionString(value)
                }
                val min = c.getOrNull("min")
                if (min != null) {
                    if (min is CLNumber) {
                        // For example min 10 at a density scale of 2 becomes 20; a negative result
                        // is dropped and min stays as it was.
                        val minValue = state.roundToInt(converter.scaleByDensity(min.getFloat()))
                        if (minValue >= 0) {
                            dimension.min = minValue
                        }
                    } else if (min is CLString) {
                        // Any string min, whatever its text, stores -2.
                        dimension.min = -2
                    }
                }
                val max = c.getOrNull("max")
                if (max != null) {
                    if (max is CLNumber) {
                        val maxValue = state.roundToInt(converter.scaleByDensity(max.getFloat()))
                        // A numeric max is stored only when the spec's current max is not
                        // negative, and the function returns right after storing it.
                        if (dimension.max >= 0) {
                            dimension.max = maxValue
                            return dimension
                        }
                    } else if (max is CLString) {
                        // A string max only affects suggested specs, which then start from wrap
                        // with Int.MAX_VALUE as max.
                        if (dimension.isSuggested) {
                            dimension.initialValue = DimensionSpec.wrapType
                            dimension.max = Int.MAX_VALUE
                        }
                    }
                }
            }

            return dimension
        }

        // Entry point for one widget: finds or creates the reference for id s, gives it wrap width
        // and height when none is set, then applies every key of element in name order. Because
        // the defaults are written first, width or height keys in element override them.
        @JvmStatic
        @Throws(CLParsingException::class)
        fun applyWidgetConstraints(
            state: ConstraintLayoutState,
            variables: ParserVariables,
            s: String,
            element: CLObject
        ) {
            val stateWidget = state.stateFor(s)
            if (stateWidget.width == null) {
                stateWidget.width = DimensionSpec(DimensionSpec.wrapType)
            }
            if (stateWidget.height == null) {
                stateWidget.height = DimensionSpec(DimensionSpec.wrapType)
            }
            for (name in element.names()) {
                applyConstraintAttribute(name, state, variables, element, stateWidget)
            }
        }

        // Configures guideline s, ensuring a helper of kind 0 for orientation 0 and kind 1
        // otherwise. left, right, start and end give a density-scaled offset from one side;
        // percent gives a fraction, as a number or a [side, value] pair. With several keys, the
        // last one processed decides both offset and side.
        @JvmStatic
        @Throws(CLParsingException::class)
        fun applyGuidelineSide(
            orientation: Int,
            state: ConstraintLayoutState,
            s: String,
            element: CLObject
        ) {
            val name = element.names()
            val stateWidget = state.stateFor(s)
            if (orientation == 0) {
                state.ensureHelper(0, s)
            } else {
                state.ensureHelper(1, s)
            }
            // isLtr is forced true for orientation 0, so start and end then act as left and right;
            // otherwise it follows measureRequested.
            val isLtr = state.measureRequested || orientation == 0
            // Throws ClassCastException if the widget's facade is not a GuidelineStyler after
            // ensureHelper.
            val styler = stateWidget.facade as GuidelineStyler
            var percent = false
            var ltrSide = true
            var offset = 0f
            for (key in name) {
                when (key) {
                    "right" -> {
                        offset = element.getFloat(key)
                        offset = state.measureHelper.scaleByDensity(offset)
                        ltrSide = false
                    }
                    "start" -> {
                        offset = element.getFloat(key)
                        offset = state.measureHelper.scaleByDensity(offset)
                        ltrSide = isLtr
                    }
                    "left" -> {
                        offset = element.getFloat(key)
                        offset = state.measureHelper.scaleByDensity(offset)
                        ltrSide = true
                    }
                    "percent" -> {
                        val c = element.getOrNull(key)
                        val array = if (c is CLArray) c else null
                        // A plain number is a fraction from the left; "percent": 0.25 ends as
                        // percent 0.25. Percent values are not scaled by density.
                        if (array == null) {
                            offset = element.getFloat(key)
                            ltrSide = true
                            percent = true
                        } else if (array.size() > 1) {
                            val side = array.getString(0)
                            offset = array.getFloat(1)
                            ltrSide = when (side) {
                                "end" -> !isLtr
                                "left" -> true
                                "right" -> false
                                "start" -> isLtr
                                else -> ltrSide
                            }
                        }
                        percent = true
                    }
                    "end" -> {
                        offset = element.getFloat(key)
                        offset = state.measureHelper.scaleByDensity(offset)
                        ltrSide = !isLtr
                    }
                }
            }
            // Exactly one of begin, end and percent carries the position; the others are set to -1
            // or 0f.
            if (percent) {
                if (ltrSide) {
                    styler.begin = -1
                    styler.end = -1
                    styler.percent = offset
                } else {
                    styler.begin = -1
                    styler.end = -1
                    styler.percent = 1f - offset
                }
            } else {
                if (ltrSide) {
                    // For example "right": 16 at density 2 gives offset 32, which is rounded into
                    // end while begin stays -1.
                    styler.begin = styler.state.roundToInt(offset)
                    styler.end = -1
                    styler.percent = 0f
                } else {
                    styler.begin = -1
                    styler.end = styler.state.roundToInt(offset)
                    styler.percent = 0f
                }
            }
        }

        // Applies one anchor key s (left, right, start, end, top, bottom, baseline or circular) to
        // reference. The array form [targetId, anchor, margin, marginGone] sets the anchor plus
        // density-scaled margins; a plain string names only the target and anchors the matching
        // side. Target "parent" resolves to stateFor(0), any other id to its own reference.
        @JvmStatic
        @Throws(CLParsingException::class)
        fun applyConstraintValue(
            s: String,
            state: ConstraintLayoutState,
            variables: ParserVariables,
            element: CLObject,
            reference: ConstraintRef
        ) {
            val isLtr = state.measureRequested
            var applies = false
            val c = element.getOrNull(s)
            val constraint = if (c is CLArray) c else null
            // Arrays with fewer than two elements skip this branch and go to the string form.
            if (constraint != null && constraint.size() > 1) {
                val targetId = constraint.getString(0)
                val anchorElement = constraint.getOrNull(1)
                val anchor = if (anchorElement is CLString) anchorElement.content() else null
                val size = constraint.size()
                var margin = 0f
                if (size > 2) {
                    // Each margin goes through variables.resolve and then density scaling;
                    // marginGone is read only from a fourth element.
                    val value = variables.resolve(constraint.getOrNull(2))
                    margin = state.measureHelper.scaleByDensity(value)
                }
                var marginGone = 0f
                if (constraint.size() > 3) {
                    val value = variables.resolve(constraint.getOrNull(3))
                    marginGone = state.measureHelper.scaleByDensity(value)
                }
                val target = if (targetId == "parent") state.stateFor(0) else state.stateFor(targetId)
                // For horizontal keys, depth records whether the source side is left (true) or
                // right (false), with start and end choosing from isLtr. Because depth is a val it
                // must be assigned in every branch; for other keys applies stays false and depth
                // is not read.
                val depth: Boolean
                when (s) {
                    "right" -> {
                        depth = false
                        applies = true
                    }
                    "left" -> {
                        depth = true
                        applies = true
                    }
                    "bottom" -> {
                        // Vertical anchors are set here directly; applies stays false, so the
                        // horizontal block below is skipped.
                        when (anchor!!) {
                            "baseline" -> {
                                // Baseline targets are registered through addReference before they
                                // are linked.
                                state.addReference(target.key)
                                reference.lastConstraint = 14
                                reference.bottomToBaseline = target
                            }
                            "bottom" -> reference.bottomToBottom(target)
                            "top" -> {
                                reference.lastConstraint = 12
                                reference.bottomToTop = target
                            }
                        }
                        depth = true
                    }
                    "end" -> {
                        applies = true
                        depth = !isLtr
                    }
                    "top" -> {
                        when (anchor!!) {
                            "baseline" -> {
                                state.addReference(target.key)
                                reference.lastConstraint = 11
                                reference.topToBaseline = target
                            }
                            "bottom" -> {
                                reference.lastConstraint = 10
                                reference.topToBottom = target
                            }
                            "top" -> reference.topToTop(target)
                        }
                        depth = true
                    }
                    "baseline" -> {
                        when (anchor!!) {
                            "baseline" -> {
                                // Baseline to baseline registers both references, while baseline
                                // to top or bottom registers only the source.
                                state.addReference(reference.key)
                                state.addReference(target.key)
                                reference.lastConstraint = 15
                                reference.baselineToBaseline = target
                            }
                            "bottom" -> {
                                state.addReference(reference.key)
                                reference.lastConstraint = 17
                                reference.baselineToBottom = target
                            }
                            "top" -> {
                                state.addReference(reference.key)
                                reference.lastConstraint = 16
                                reference.baselineToTop = target
                            }
                        }
                        depth = true
                    }
                    "start" -> {
                        applies = true
                        depth = isLtr
                    }
                    "circular" -> {
                        // For circular, index 1 holds the angle instead of an anchor name and
                        // index 2 the distance; ["b", 45, 20] at density 2 gives angle 45 and
                        // distance 40. Index 2 is also read as the margin above.
                        val angle = variables.resolve(constraint.get(1))
                        var distance = 0f
                        if (constraint.size() > 2) {
                            val value = variables.resolve(constraint.getOrNull(2))
                            distance = state.measureHelper.scaleByDensity(value)
                        }
                        reference.circularTarget = reference.resolve(target)
                        reference.circularAngle = angle
                        reference.circularDistance = distance
                        reference.lastConstraint = 20
                        depth = true
                    }
                    else -> depth = true
                }
                // The four combinations of source side and target side give lastConstraint 1 to 4;
                // for example key "end" with anchor "start" in left-to-right has depth false and a
                // left target, so rightToLeft with lastConstraint 3.
                if (applies) {
                    // Whether the anchor on the target is its left side.
                    applies = when (anchor!!) {
                        "start" -> isLtr
                        "end" -> !isLtr
                        "right" -> false
                        else -> true
                    }
                    if (depth) {
                        if (applies) {
                            reference.lastConstraint = 1
                            reference.leftToLeft = target
                        } else {
                            reference.lastConstraint = 2
                            reference.leftToRight = target
                        }
                    } else {
                        if (applies) {
                            reference.lastConstraint = 3
                            reference.rightToLeft = target
                        } else {
                            reference.lastConstraint = 4
                            reference.rightToRight = target
                        }
                    }
                }
                // Margins are applied for every array form, horizontal or not, and stay 0 when the
                // array has two elements.
                reference.margin(margin).marginGone(marginGone)
            } else {
                // A missing or non-string value leaves the reference unchanged, and keys left,
                // right and circular have no case here.
                val targetId = element.getStringOrNull(s)
                if (targetId != null) {
                    val target = if (targetId == "parent") state.stateFor(0) else state.stateFor(targetId)
                    when (s) {
                        "start" -> if (isLtr) {
                            reference.lastConstraint = 1
                            reference.leftToLeft = target
                        } else {
                            reference.lastConstraint = 4
                            reference.rightToRight = target
                        }
                        "end" -> if (isLtr) {
                            reference.lastConstraint = 4
                            reference.rightToRight = target
                        } else {
                            reference.lastConstraint = 1
                            reference.leftToLeft = target
                        }
                        "baseline" -> {
                            state.addReference(reference.key)
                            state.addReference(target.key)
                            reference.lastConstraint = 15
                            reference.baselineToBaseline = target
                        }
                        "bottom" -> reference.bottomToBottom(target)
                        "top" -> reference.topToTop(target)
                    }
                }
            }
        }

        // Dispatches one attribute key of a widget object. Size keys go to parseDimension, center
        // keys set two or four anchors on the same target, transform, bias and weight keys are
        // resolved through variables, and any key not listed is handled as an anchor by
        // applyConstraintValue.
        @JvmStatic
        @Throws(CLParsingException::class)
        fun applyConstraintAttribute(
            s: String,
            state: ConstraintLayoutState,
            variables: ParserVariables,
            element: CLObject,
            reference: ConstraintRef
        ) {
            when (s) {
                "width", "height" -> {
                    if ("width" == s) {
                        reference.width = parseDimension(element, s, state, state.measureHelper)
                    } else {
                        reference.height = parseDimension(element, s, state, state.measureHelper)
                    }
                }

                "centerHorizontally" -> {
                    // centerHorizontally anchors start and end, so its sides follow the layout
                    // direction.
                    val targetId = element.getString(s)
                    val stateWidget = if (targetId == "parent") state.stateFor(0) else state.stateFor(targetId)
                    reference.startToStart(stateWidget)
                    reference.endToEnd(stateWidget)
                }

                "centerVertically" -> {
                    val targetId = element.getString(s)
                    val stateWidget = if (targetId == "parent") state.stateFor(0) else state.stateFor(targetId)
                    reference.topToTop(stateWidget)
                    reference.bottomToBottom(stateWidget)
                }

                "center" -> {
                    val targetId = element.getString(s)
                    val stateWidget = if (targetId == "parent") state.stateFor(0) else state.stateFor(targetId)
                    reference.startToStart(stateWidget)
                    reference.endToEnd(stateWidget)
                    reference.topToTop(stateWidget)
                    reference.bottomToBottom(stateWidget)
                }

                "alpha" -> reference.alpha = variables.resolve(element.get(s))
                "translationX" -> {
                    // Translations are scaled by density, while rotations, scales and pivots are
                    // stored as resolved.
                    val value = variables.resolve(element.get(s))
                    reference.translationX = state.measureHelper.scaleByDensity(value)
                }

                "translationY" -> {
                    val value = variables.resolve(element.get(s))
                    reference.translationY = state.measureHelper.scaleByDensity(value)
                }

                "translationZ" -> {
                    val value = variables.resolve(element.get(s))
                    reference.translationZ = state.measureHelper.scaleByDensity(value)
                }

                "rotationX" -> reference.rotationX = variables.resolve(element.get(s))
                "rotationY" -> reference.rotationY = variables.resolve(element.get(s))
                "rotationZ" -> reference.rotationZ = variables.resolve(element.get(s))
                "scaleX" -> reference.scaleX = variables.resolve(element.get(s))
                "scaleY" -> reference.scaleY = variables.resolve(element.get(s))
                "pivotX" -> reference.pivotX = variables.resolve(element.get(s))
                "pivotY" -> reference.pivotY = variables.resolve(element.get(s))

                "visibility" -> when (element.getString(s)) {
                    "gone" -> reference.visibility = 8
                    "invisible" -> {
                        // 8, 4 and 0 are the Android View GONE, INVISIBLE and VISIBLE values;
                        // invisible also zeroes alpha, and an unknown string changes nothing.
                        reference.visibility = 4
                        reference.alpha = 0f
                    }

                    "visible" -> reference.visibility = 0
                }

                "motion" -> {
                    // Only an object value is read; recognized keys are stored under numeric ids
                    // in a new MotionKeys, which replaces motionProperties even when no key
                    // matched.
                    val motion = element.get(s)
                    if (motion is CLObject) {
                        val m = motion
                        val keys = MotionKeys()
                        for (key in m.names()) {
                            when (key) {
                                "relativeTo" -> keys.addString(605, m.getString(key))
                                "easing" -> keys.addString(603, m.getString(key))
                                "quantize" -> {
                                    val quantize = m.get(key)
                                    if (quantize is CLArray) {
                                        // An array reads up to three parts in order (an int, then
                                        // a string, then a float); a non-array value is read as
                                        // one int.
                                        val size = quantize.size()
                                        if (size > 0) {
                                            keys.addInt(610, quantize.getInt(0))
                                            if (size > 1) {
                                                keys.addString(611, quantize.getString(1))
                                                if (size > 2) {
                                                    keys.addFloat(602, quantize.getFloat(2))
                                                }
                                            }
                                        }
                                    } else {
                                        keys.addInt(610, m.getInt(key))
                                    }
                                }

                                "stagger" -> keys.addFloat(600, m.getFloat(key))
                                "pathArc" -> {
                                    val arc = m.getString(key)
                                    val modes = arrayOf<String?>(
                                        "none",
                                        "startVertical",
                                        "startHorizontal",
                                        "flip",
                                        "below",
                                        "above"
                                    )
                                    // The index of the name in modes is stored, so "flip" gives 3;
                                    // an unrecognized name is printed to standard error and
                                    // nothing is stored.
                                    var mode = -1
                                    for (i in 0..5) {
                                        if (modes[i] == arc) {
                                            mode = i
                                            break
                                        }
                                    }
                                    if (mode == -1) {
                                        System.err.println("0 pathArc = '$arc'")
                                    } else keys.addInt(607, mode)
                                }
                            }
                        }
                        reference.motionProperties = keys
                    }
                }

                "custom" -> {
                    // Numbers go into customFloats, created on first use, and strings starting
                    // with # into customColors; other strings and types are ignored.
                    val custom = element.getOrNull(s)
                    if (custom is CLObject) {
                        val obj = custom
                        val allNames = obj.names()
                        for (allName in allNames) {
                            val value = obj.get(allName)
                            if (value is CLNumber) {
                                val v2 = value.getFloat()
                                if (reference.customFloats == null) {
                                    reference.customFloats = HashMap<String, Float>()
                                }
                                reference.customFloats!![allName] = v2
                            } else if (value is CLString) {
                                val text = value.content()
                                var color: Long = -1
                                // "#RRGGBB" gets an opaque alpha; "#AARRGGBB" is taken as is.
                                if (text.startsWith("#")) {
                                    var hex = text.substring(1)
                                    if (hex.length == 6) {
                                        hex = "FF" + hex
                                    }
                                    // For example "#336699" becomes "FF336699", parsed as
                                    // 0xFF336699; toInt keeps the low 32 bits, giving a negative
                                    // Int. Non-hex text after # makes toLong throw
                                    // NumberFormatException.
                                    color = hex.toLong(16)
                                }
                                // -1 marks a string with no leading #, which is not stored.
                                if (color != -1L) reference.customColors.put(allName, color.toInt())
                            }
                        }
                    }
                }

                "hRtlBias" -> {
                    // When measureRequested is false the bias is mirrored, so 0.2 becomes 0.8.
                    val bias = variables.resolve(element.get(s))
                    reference.horizontalBias = if (state.measureRequested) bias else 1.0f - bias
                }

                "hBias" -> reference.horizontalBias = variables.resolve(element.get(s))
                "vBias" -> reference.verticalBias = variables.resolve(element.get(s))
                "hWeight" -> reference.horizontalWeight = variables.resolve(element.get(s))
                "vWeight" -> reference.verticalWeight = variables.resolve(element.get(s))
                else -> applyConstraintValue(s, state, variables, element, reference)
            }
        }

        @JvmStatic
        fun defaultPadding(): InsetsSpec = LayoutDefaults.createInsets(0, 14)

        // Always throws; code 5 with message "busy" gives "Error code: 5, message: busy", and a
        // null message drops the second part.
        @JvmStatic
        fun throwSqlError(i3: Int, s: String?) {
            val sb = StringBuilder()
            sb.append("Error code: $i3")
            if (s != null) {
                sb.append(", message: $s")
            }
            throw SQLException(sb.toString())
        }

        @JvmStatic
        fun toAsciiBytes(s: String): ByteArray =
            try {
                //noinspection CharsetObjectCanBeUsed
                s.toByteArray(Charset.forName("ASCII"))
            } catch (e: UnsupportedEncodingException) {
                throw RuntimeException("ASCII not found!", e)
            }

        // For example flags 2 with z true gives first true and second false, while flags 1 gives
        // first false and leaves second equal to z.
        @JvmStatic
        fun buildAdOptions(settings: AdSettings, z: Boolean, flags: Int): qp_2 {
            // Bit 0 of flags clears the first option, bit 1 forces the second one to false.
            val first = (flags and 1) == 0
            val second = if ((flags and 2) != 0) false else z
            val options = qp_2()
            options.g = first
            options.r = second
            options.y = settings
            return options
        }

        // True when byteArray begins with pattern; an empty pattern always matches.
        @JvmStatic
        fun startsWith(byteArray: ByteArray, pattern: ByteArray): Boolean {
            return matchesAt(0, byteArray, pattern)
        }

        @JvmStatic
        fun matchesAt(pos: Int, byteArray: ByteArray, pattern: ByteArray): Boolean {
            // The length check comes first, so the loop never indexes past the end for a
            // non-negative pos; pos 3 with a 4-byte pattern needs at least 7 bytes.
            if (pos + pattern.size > byteArray.size) {
                return false
            }
            for (i in pattern.indices) {
                if (byteArray[pos + i] != pattern[i]) {
                    return false
                }
            }
            return true
        }

        // Returns px for a PixelDimension; any other value yields a sentinel chosen by scaleType,
        // the smallest positive float for EXPLICIT and the largest float for INFERRED.
        @JvmStatic
        fun getDimension(
            value: ComposeUiUtils,
            scaleType: ScaleType
        ): Float {
            if (value is PixelDimension) {
                return value.px
            }
            return when (scaleType) {
                ScaleType.EXPLICIT -> Float.MIN_VALUE
                ScaleType.INFERRED -> Float.MAX_VALUE
            }
        }

        // Binary greatest common divisor of two non-negative longs, both checked by
        // requireNonNegativeLong first; gcd(0, b) is b and gcd(a, 0) is a.
        @JvmStatic
        fun gcd(l: Long, l1: Long): Long {
            var l1 = l1
            var l = l
            MiscUtils.requireNonNegativeLong(l, "a")
            MiscUtils.requireNonNegativeLong(l1, "b")
            if (l == 0L) {
                return l1
            }
            if (l1 == 0L) {
                return l
            }
            // Powers of two are stripped from both numbers, leaving both odd; the common power
            // min(i, i2) is restored at the end.
            val i = java.lang.Long.numberOfTrailingZeros(l)
            l = l shr i
            val i2 = java.lang.Long.numberOfTrailingZeros(l1)
            l1 = l1 shr i2
            while (l != l1) {
                // Branch-free step: l4 is l3 when l3 is negative and 0 otherwise, so l5 is the
                // absolute difference and l1 becomes the smaller value. The difference of two odd
                // numbers is even, and stripping its trailing zeros keeps l odd.
                val l3 = l - l1
                val l4 = l3 shr 63 and l3
                val l5 = l3 - l4 - l4
                l = l5 shr java.lang.Long.numberOfTrailingZeros(l5)
                l1 = l4 + l1
            }
            // For gcd(12, 18), 12 becomes 3 with i = 2 and 18 becomes 9 with i2 = 1; one step
            // gives l = 3 and l1 = 3, and 3 shl 1 returns 6.
            return l shl Math.min(i, i2)
        }

        // Maps a phase in [0, 1] to a triangle wave: 0 gives 0, 0.25 gives 1, 0.5 gives 0, 0.75
        // gives -1 and 1 gives 0, linear in between. Inputs outside the range extend the end
        // segments instead of wrapping.
        @JvmStatic
        fun triangleWave(f2: Float): Float {
            return if (f2 <= 0.25f) f2 / 0.25f
            else if (f2 <= 0.75f) 1f - (f2 - 0.25f) * 2f / 0.5f
            else (f2 - 0.75f) / 0.25f - 1f
        }

        /**
         * Multiplies two longs, saturating at [Long.MIN_VALUE] or [Long.MAX_VALUE] on overflow.
         */
        @JvmStatic
        fun saturatingMultiply(l: Long, l1: Long): Long {
            // Leading zeros of a value and of its complement together count the high bits that
            // only copy the sign; the more such bits both factors have, the smaller their product.
            val i = java.lang.Long.numberOfLeadingZeros(l) + java.lang.Long.numberOfLeadingZeros(l.inv())
            val i3 = i + java.lang.Long.numberOfLeadingZeros(l1) + java.lang.Long.numberOfLeadingZeros(l1.inv())
            // Above 65 such bits in total the product always fits; 3 * 4 gives 62 + 61 = 123, so
            // 12 is returned directly.
            if (i3 > 65) return l * l1
            // Long.MAX_VALUE when the signs agree; when they differ, MAX_VALUE + 1 wraps to
            // Long.MIN_VALUE.
            val l2 = Long.MAX_VALUE + ((l xor l1) ushr 63)
            // Under 64 the product surely overflows, so 2^40 * 2^30 (23 + 33 = 56) returns
            // Long.MAX_VALUE. At 64 or 65 the product is computed and checked by dividing back,
            // and l1 = Long.MIN_VALUE with a negative l goes straight to saturation.
            if (!((i3 < 64) or ((l1 == Long.MIN_VALUE) and (l < 0)))) {
                val product = l * l1
                if (l == 0L || product / l == l1) return product
            }
            return l2
        }

        // Divides l by l1 under the given rounding mode; a zero divisor throws ArithmeticException
        // from the division itself.
        @JvmStatic
        fun divideRounded(l: Long, l1: Long, roundingMode: RoundingMode): Long {
            // Long division truncates toward zero, so div is already the DOWN result.
            val div = l / l1
            val rem = l - l1 * div // equal sign since it must have the same sign as l
            if (rem == 0L) return div
            // 1 or -1, the sign of the exact quotient
            val increment = ((l xor l1) shr 63).toInt() or 1
            // For -7 / 2, div = -3, rem = -1 and increment = -1, so FLOOR and UP give -4 while
            // DOWN and CEILING keep -3.
            when (roundingMode) {
                RoundingMode.UNNECESSARY -> {
                    if (rem == 0L) return div
                    throw ArithmeticException("mode was UNNECESSARY, but rounding was necessary")
                }

                RoundingMode.DOWN -> return div
                RoundingMode.FLOOR -> return if (increment < 0) div + increment else div
                RoundingMode.UP -> return div + increment
                RoundingMode.CEILING -> return if (increment > 0) div + increment else div
                RoundingMode.HALF_DOWN, RoundingMode.HALF_UP, RoundingMode.HALF_EVEN -> {}
                else -> throw AssertionError()
            }
            val absRem = Math.abs(rem)
            // This equals 2|rem| - |l1|, whose sign says whether the remainder is below, at or
            // above half the divisor without halving an odd divisor; 7 / 2 gives 1 - 1 = 0, a tie.
            val cmpRemToHalfDivisor = absRem - (Math.abs(l1) - absRem)
            if (cmpRemToHalfDivisor == 0L) {
                // Ties move away from zero for HALF_UP, to the even neighbour for HALF_EVEN and
                // toward zero for HALF_DOWN, so 7 / 2 gives 4, 4 and 3 respectively.
                return if (roundingMode == RoundingMode.HALF_UP || (roundingMode == RoundingMode.HALF_EVEN && div and 1L != 0L)) div + increment else div
            }
            return if (cmpRemToHalfDivisor > 0) div + increment else div
        }

        // Prepares sql and steps it once, so only the first step's effect happens; use closes the
        // statement even when step throws.
        @JvmStatic
        fun executeSql(connection: SqlConnection, sql: String) {
            val statement = connection.prepare(sql)
            statement.use {
                it.step()
            }
        }

        @JvmStatic
        fun toModel(spec: WorkEntry): WorkEntryId {
            // Keeps only id and generation; other fields of the entry are not carried over.
            return WorkEntryId(spec.id, spec.generation)
        }

        // Builds the outlined menu icon on the first call and stores it in menuIcon; later calls
        // return at once.
        @JvmStatic
        fun buildMenuIcon() {
            if (menuIcon != null) {
                return
            }
            val builder = ImageVectorBuilder("Outlined.Menu", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
            val defaultFillType = VectorDefaults.fillType
            val fill = SolidColorBrush(ColorDefaults.black)
            // Three closed rectangles in a 24 by 24 viewport, each 18 wide from x 3 to 21 and 2
            // high, with upper edges at y 16, 11 and 6.
            val path = PathDataBuilder(4)
            path.moveTo(3.0f, 18.0f)
            path.horizontalLineToRelative(18.0f)
            path.verticalLineToRelative(-2.0f)
            path.lineTo(3.0f, 16.0f)
            path.verticalLineToRelative(2.0f)
            path.close()
            path.moveTo(3.0f, 13.0f)
            path.horizontalLineToRelative(18.0f)
            path.verticalLineToRelative(-2.0f)
            path.lineTo(3.0f, 11.0f)
            path.verticalLineToRelative(2.0f)
            path.close()
            path.moveTo(3.0f, 6.0f)
            path.verticalLineToRelative(2.0f)
            path.horizontalLineToRelative(18.0f)
            path.lineTo(21.0f, 6.0f)
            path.lineTo(3.0f, 6.0f)
            path.close()
            // All three rectangles go into one path with a solid black fill.
            ImageVectorBuilder.addPath(builder, path.nodes, 0, fill, 1.0f, null, 1.0f, 1.0f, 0, 2, 1.0f)
            menuIcon = builder.build()
        }

        /**
         * Adds a horizontal (orientation 0) or vertical chain described by a helper array:
         * element 1 lists the chained ids, element 2 may hold a style and further constraints.
         */
        @JvmStatic
        @Throws(CLParsingException::class)
        fun applyChainConstraints(
            orientation: Int,
            state: ConstraintLayoutState,
            variables: ParserVariables,
            helper: CLArray
        ) {
            // Retrieve or create the appropriate chain helper
            val chain: StyledItemsApplier =
                if (orientation == 0) state.ensureHelperByType(1) as StyledItemsApplierOne else state.ensureHelperByType(
                    2
                ) as StyledItemsApplierTwo
            // The ids must be an array with at least one entry; otherwise nothing is added and the
            // properties are not read.
            val ids = helper.get(1)
            if (ids is CLArray) {
                val arr = ids
                if (arr.size() >= 1) {
                    for (i in 0 until arr.size()) {
                        // Ids are added in array order, which sets their order in the chain.
                        chain.add(arr.getString(i))
                    }
                    if (helper.size() > 2) {
                        val properties = helper.get(2)
                        if (properties is CLObject) {
                            val ckd = properties
                            // Keys other than style go to applyConstraintValue with the chain
                            // itself as the reference, so a chain can be anchored like a single
                            // widget.
                            for (key in ckd.names()) {
                                when (key) {
                                    "style" -> {
                                        val str: String
                                        val cStyle = ckd.get(key)
                                        // style may be a plain name or a [name, bias] pair, and
                                        // only the pair sets the bias; any name other than packed
                                        // or spread_inside selects SPREAD.
                                        if (cStyle is CLArray && cStyle.size() > 1) {
                                            str = cStyle.getString(0)
                                            chain.bias = cStyle.getFloat(1)
                                        } else {
                                            str = cStyle.content()
                                        }
                                        when (str) {
                                            "packed" -> chain.style = ChainMode.PACKED
                                            "spread_inside" -> chain.style = ChainMode.SPREAD_INSIDE
                                            else -> chain.style = ChainMode.SPREAD
                                        }
                                    }

                                    else -> applyConstraintValue(key, state, variables, ckd, chain)
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
