/*
 * Renders a template details screen. TemplateDetailsScreen resolves a view model for the template,
 * collects its state and events, shows a rating dialog while a saved flag is set, and hands the
 * state and its callbacks to TemplateDetailsContent. TemplateDetailsContent builds a box that
 * holds a video player, an overlay, a column and an optional favorite toggle. The column holds the
 * title, a row of count, exports and duration labels, an optional rating section and a create
 * button. Both functions pack per-argument change flags into an int, skip their body when nothing
 * changed, and register a restart block that calls them again with the same arguments.
 */
package app.auth.effects

import app.mivovia.ui.StateToggleAction
import android.icu.number.Notation
import android.icu.number.NumberFormatter
import android.icu.number.Precision
import android.icu.number.UnlocalizedNumberFormatter
import android.icu.text.CompactDecimalFormat
import android.os.Build
import androidx.datastore.preferences.protobuf.i1
import androidx.media3.exoplayer.ExoPlayer
import bound.BoundAction
import buttons.ButtonContent
import com.google.android.gms.internal.ads.i90
import com.lanrovo.jalvomex.R
import common.Common
import composables.ComposableBlock
import composables.ComposableBlocks
import controls.Controls
import events.EventCollector
import formatting.FormatterCompat
import icons.CountIcon
import icons.DurationIcon
import icons.ExportsIcon
import injection.ScopeProvider
import layoutkit.BoxPolicies
import layoutkit.BoxScopeImpl
import layoutkit.ColumnPolicies
import layoutkit.Fills
import layoutkit.Paddings
import layoutkit.RowPolicies
import layoutkit.Spacing
import app.ui6.AppColors
import app.ui6.AppColorsKey
import material.AppTypography
import app.ui6.AppTypographyKey
import app.ui6.TextComposable
import material.ViewModelCallback
import app.media.compose.MiscHelpers
import app.model.TemplateModel
import modes.TemplatesMode
import modifiers.Alignments
import app.ui.modifier.ModifierCompanion
import modifiers.ModifierMaterializer
import modifiers.UiModifier
import nodes.UiNodeSetters
import numbers.NumberCompat
import overlays.Overlays
import player.VideoPlayers
import ratingdialog.RatingDialogState
import ratingdialog.RatingDialogs
import resources.StringResources
import restarts.TemplateScreenRestart
import runtime.CompositionWriter
import runtime.Markers
import runtime.NodeUpdater
import runtime.StateHolder
import saveable.SavedValues
import app.di.definitions.ServiceDefinitions
import statefactory.StateFactory
import states.StateCollectors
import toggles.FavoriteToggle
import ui.TemplatesDetailScreenPageState
import ui.TemplatesDetailScreenPageViewModel
import vectors.VectorIcon
import viewmodel.ViewModelOwners
import vmfactory.ViewModelResolver
import java.math.RoundingMode
import java.util.Locale
import java.util.concurrent.TimeUnit

@JvmField
val primaryContent: ComposableBlock = ComposableBlock(541162643, ServiceDefinitions(19, 0.toByte()), false)

/**
 * Content block for the favorite IconToggle in TemplateDetailsContent; as a top-level val it is
 * one instance shared by every call.
 */
@JvmField
val favoriteContent: ComposableBlock = ComposableBlock(852553714, ServiceDefinitions(20, 0.toByte()), false)

/**
 * The changed int gives each parameter a three-bit slot from bit 1 upward, in declaration order.
 * viewModel may be null; it is then resolved from the ViewModelStoreOwner in the composition.
 */
fun TemplateDetailsScreen(
    template: TemplateModel,
    templatesMode: TemplatesMode,
    createTemplateProject: (Any?, Any?) -> Unit,
    player: ExoPlayer?,
    isPlaying: Boolean,
    toggleFavorite: (Any?) -> Unit,
    openSignInPage: () -> Unit,
    viewModel: TemplatesDetailScreenPageViewModel?,
    composer: CompositionWriter,
    changed: Int
) {
    composer.startRestartGroup(1175262350)
    var dirty: Int
    // A slot whose two low bits arrive as 0 is filled by asking the composer: 4 means changed and
    // 2 means unchanged for template, and the same pattern repeats every three bits (32/16,
    // 256/128, and so on).
    if ((changed and 6) == 0) {
        dirty = (if (composer.changedInstance(template)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changedInt(templatesMode.ordinal)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.changedInstance(createTemplateProject)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.changedInstance(player)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composer.changedBoolean(isPlaying)) 16384 else 8192)
    }
    if ((0x30000 and changed) == 0) {
        dirty = dirty or (if (composer.changedInstance(toggleFavorite)) 131072 else 65536)
    }
    if ((0x180000 and changed) == 0) {
        dirty = dirty or (if (composer.changedInstance(openSignInPage)) 1048576 else 524288)
    }
    if ((0xc00000 and changed) == 0) {
        // The viewModel slot is always marked unchanged (0x400000 is its low bit), so a different
        // viewModel argument alone never forces the body to run.
        dirty = dirty or 0x400000
    }
    val resolvedViewModel: TemplatesDetailScreenPageViewModel?
    if (composer.shouldExecute(dirty and 1, (0x492493 and dirty) != 4793490)) {
        composer.startDefaults()
        val empty = Markers.empty
        val currentViewModel: TemplatesDetailScreenPageViewModel
        val flags: Int
        // When bit 0 of changed is set and the stored defaults are still valid, the defaults group
        // is skipped and the caller's viewModel is reused; it must then be non-null or the !!
        // throws.
        if ((changed and 1) != 0 && !composer.defaultsInvalid()) {
            composer.skipToGroupEnd()
            // Clears bits 22-24 so the viewModel slot plays no part in later change checks.
            flags = dirty and 0xfe3fffff.toInt()
            currentViewModel = viewModel!!
        } else {
            // The view model is resolved per template, keyed by its id
            val key = template.id.toString()
            val templateChanged = composer.changedInstance(template)
            var params = composer.rememberedValue()
            // The parameters lambda is rebuilt only when template changes, so the resolver gets
            // the same instance across recompositions for one template.
            if (templateChanged || params === empty) {
                params = BoundAction(18, template)
                composer.updateRememberedValue(params)
            }
            val parameters = params as () -> Any?
            val owner = ViewModelOwners.current(composer)
                ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
            val extras = StringResources.creationExtras(owner)
            val scope = ScopeProvider.current(composer)
            currentViewModel = ViewModelResolver.resolve(
                TemplatesDetailScreenPageViewModel::class,
                owner.viewModelStore,
                key,
                extras,
                null,
                scope,
                parameters
            ) as TemplatesDetailScreenPageViewModel
            flags = dirty and 0xfe3fffff.toInt()
        }
        composer.endDefaults()
        val state = StateCollectors.collect(currentViewModel.state, composer) as TemplatesDetailScreenPageState
        val inputs = arrayOfNulls<Any>(0)
        var initial = composer.rememberedValue()
        if (initial === empty) {
            initial = StateFactory(22)
            composer.updateRememberedValue(initial)
        }
        // The initializer is remembered once, so the same instance is passed on every
        // recomposition. The resulting StateHolder<Boolean> is given both to the event handler and
        // to the dialog's dismiss action.
        val ratingDialogVisible =
            SavedValues.rememberSaved(inputs, initial as () -> Any?, composer, 48) as StateHolder<Boolean>
        val events = currentViewModel.events
        // The handler captures openSignInPage, createTemplateProject, template and the dialog
        // flag, so it is rebuilt when any of them changes. Within mask 0x380000, 0x100000 is the
        // changed bit of openSignInPage's slot; within 0x380, 256 is the changed bit of
        // createTemplateProject's slot.
        val handlerChanged = ((flags and 0x380000) == 1048576) or
            composer.changed(ratingDialogVisible) or
            ((flags and 0x380) == 256) or
            composer.changedInstance(template)
        var handler = composer.rememberedValue()
        if (handlerChanged || handler === empty) {
            handler = TemplateEventHandler(openSignInPage, createTemplateProject, template, ratingDialogVisible, null, 0)
            composer.updateRememberedValue(handler)
        }
        // Events from the view model go to the handler remembered above, which holds the current
        // callbacks.
        EventCollector.collect(events, null, null, null, handler as (Any?, Any?) -> Any?, composer, 0, 14)
        // The dialog appears only when the flag is set and state.rating has a non-null value; a
        // null rating or a null value leaves an empty group.
        if (ratingDialogVisible.value) {
            composer.startReplaceGroup(-149244353)
            val rating = state.rating
            val number: Number?
            if (rating != null) {
                number = rating.value
            } else {
                number = null
            }
            // Each branch opens a replace group with its own key, and the end call below closes
            // it. Switching branches therefore swaps the group instead of shifting remembered
            // slots.
            if (number == null) {
                composer.startReplaceGroup(-331607646)
            } else {
                composer.startReplaceGroup(-331607645)
                val doubleValue = number.toDouble()
                val dialogState = RatingDialogState(template.title, doubleValue)
                // The dismiss action is remembered per flag holder and the rate callback per view
                // model, so the dialog gets stable callbacks across recompositions.
                val visibleChanged = composer.changed(ratingDialogVisible)
                var dismiss = composer.rememberedValue()
                if (visibleChanged || dismiss === empty) {
                    dismiss = StateToggleAction(ratingDialogVisible, 22)
                    composer.updateRememberedValue(dismiss)
                }
                val onDismiss = dismiss as () -> Unit
                val viewModelChanged = composer.changedInstance(currentViewModel)
                var rate = composer.rememberedValue()
                if (viewModelChanged || rate === empty) {
                    rate = ViewModelCallback(19, currentViewModel)
                    composer.updateRememberedValue(rate)
                }
                RatingDialogs.RatingDialog(dialogState, onDismiss, rate as (Any?) -> Unit, composer, 0)
            }
            composer.end(false)
        } else {
            composer.startReplaceGroup(-336277516)
        }
        // Closes the outer replace group opened in either branch of the visibility check.
        composer.end(false)
        val modeBottomSheetState = state.modeBottomSheetState
        // The back, select, create and rating callbacks all close over currentViewModel and are
        // rebuilt only when that instance changes.
        val backChanged = composer.changedInstance(currentViewModel)
        var back = composer.rememberedValue()
        if (backChanged || back === empty) {
            back = BoundAction(19, currentViewModel)
            composer.updateRememberedValue(back)
        }
        val onBack = back as () -> Unit
        val selectChanged = composer.changedInstance(currentViewModel)
        var select = composer.rememberedValue()
        if (selectChanged || select === empty) {
            select = currentViewModel::onItemSelected
            composer.updateRememberedValue(select)
        }
        i1.d(null, modeBottomSheetState, onBack, select as (Any?) -> Unit, composer, 0)
        val createChanged = composer.changedInstance(currentViewModel)
        var create = composer.rememberedValue()
        if (createChanged || create === empty) {
            create = currentViewModel::createProjectClick
            composer.updateRememberedValue(create)
        }
        val ratingChanged = composer.changedInstance(currentViewModel)
        var ratingClick = composer.rememberedValue()
        if (ratingChanged || ratingClick === empty) {
            val showRating: () -> Unit = currentViewModel::showRatingDialogClick
            ratingClick = showRating
            composer.updateRememberedValue(ratingClick)
        }
        // Stored so the restart block runs again with the resolved instance instead of the
        // argument, which may be null.
        resolvedViewModel = currentViewModel
        val onRatingClick = ratingClick as () -> Unit
        val onCreateClick = create as () -> Unit
        // The callee's changed int moves caller slots to callee slots. templatesMode goes from
        // slot 1 to slot 2 (shift by 3, mask 0x380), and player stays in slot 3 (0x1c00). template
        // goes from slot 0 to slot 4 (shift by 12, mask 0xe000). toggleFavorite goes from slot 5
        // to slot 6 (shift by 3, mask 0x380000), and isPlaying goes from slot 4 to slot 8 (shift
        // by 12, mask 0xe000000). The slots for state and the three view-model callbacks stay 0,
        // so the callee compares them itself.
        val shifted3 = flags shl 3
        val shifted12 = flags shl 12
        TemplateDetailsContent(
            null,
            state,
            templatesMode,
            player,
            template,
            onCreateClick,
            toggleFavorite,
            onRatingClick,
            isPlaying,
            composer,
            (shifted3 and 0x380000) or
                ((shifted3 and 0x380) or (flags and 0x1c00) or (0xe000 and shifted12)) or
                (0xe000000 and shifted12)
        )
    } else {
        // Nothing changed: the composer skips the stored group, and the passed viewModel, possibly
        // null, is kept for the restart block.
        composer.skipToGroupEnd()
        resolvedViewModel = viewModel
    }
    // A non-null scope means this group can be recomposed on its own. Its block calls the function
    // again with the same arguments and the original changed flags.
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.block = TemplateScreenRestart(
            template,
            templatesMode,
            createTemplateProject,
            player,
            isPlaying,
            toggleFavorite,
            openSignInPage,
            resolvedViewModel,
            changed
        )
    }
}

/**
 * Each of the nine parameters takes a three-bit slot in changed: modifier at bits 1-3, and so on
 * up to isPlaying at bits 25-27.
 */
fun TemplateDetailsContent(
    modifier: UiModifier?,
    state: TemplatesDetailScreenPageState,
    templatesMode: TemplatesMode,
    player: ExoPlayer?,
    template: TemplateModel,
    onCreateClick: () -> Unit,
    toggleFavorite: (Any?) -> Unit,
    onRatingClick: () -> Unit,
    isPlaying: Boolean,
    composer: CompositionWriter,
    changed: Int
) {
    composer.startRestartGroup(874953926)
    // Or-ing 6 always sets the modifier slot's unchanged bit, so that slot never triggers
    // execution by itself. The other slots are filled as in TemplateDetailsScreen.
    var dirty = changed or 6
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changed(state)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.changedInt(templatesMode.ordinal)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.changedInstance(player)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composer.changedInstance(template)) 16384 else 8192)
    }
    if ((changed and 0x30000) == 0) {
        dirty = dirty or (if (composer.changedInstance(onCreateClick)) 131072 else 65536)
    }
    if ((0x180000 and changed) == 0) {
        dirty = dirty or (if (composer.changedInstance(toggleFavorite)) 1048576 else 524288)
    }
    if ((0xc00000 and changed) == 0) {
        dirty = dirty or (if (composer.changedInstance(onRatingClick)) 8388608 else 4194304)
    }
    if ((0x6000000 and changed) == 0) {
        dirty = dirty or (if (composer.changedBoolean(isPlaying)) 67108864 else 33554432)
    }
    val resolvedModifier: UiModifier?
    if (composer.shouldExecute(dirty and 1, (0x2492493 and dirty) != 38347922)) {
        // Each layout node follows the same steps: compute the policy, key hash, locals and
        // materialized modifier; start a node, create it on first insertion or reuse it otherwise;
        // then apply the setters. The node is closed later with end(true).
        val boxPolicy = BoxPolicies.box(Alignments.boxAlignment, false)
        val boxKeyHash = composer.compoundKeyHash.hashCode()
        val boxLocals = composer.currentLocals()
        val base = ModifierCompanion.instance
        val boxModifier = ModifierMaterializer.materialize(base, composer)
        val nodeFactory = UiNodeSetters.nodeFactory
        composer.startNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        val setMeasurePolicy = UiNodeSetters.setMeasurePolicy
        NodeUpdater.set(setMeasurePolicy, boxPolicy, composer)
        val setLocals = UiNodeSetters.setLocals
        NodeUpdater.set(setLocals, boxLocals, composer)
        val setKeyHash = UiNodeSetters.setKeyHash
        NodeUpdater.setKeyHash(composer, boxKeyHash, setKeyHash)
        val onAttach = UiNodeSetters.onAttach
        NodeUpdater.attach(composer, onAttach)
        val setModifier = UiNodeSetters.setModifier
        NodeUpdater.set(setModifier, boxModifier, composer)
        val fillMaxSize = Fills.maxSize
        // VideoPlayer's changed int: slot 0 is fixed to 6. player moves from slot 3 to slot 1
        // (shift right 6, mask 0x70), and isPlaying moves from slot 8 to slot 2 (shift right 18,
        // mask 0x380).
        VideoPlayers.VideoPlayer(
            fillMaxSize,
            player,
            isPlaying,
            state.media,
            composer,
            ((dirty shr 6) and 0x70) or 6 or ((dirty shr 18) and 0x380)
        )
        Overlays.Overlay(null, composer, 0)
        val spacing = 16f
        // The column is padded 16 horizontally and spaces its children 12 apart.
        val columnModifier = Paddings.symmetric(Paddings.symmetric(base, spacing, 0.0f, 2), 0.0f, 0.0f, 3)
        val columnPolicy = ColumnPolicies.column(Spacing.spacedBy(12f), Alignments.columnAlignment, composer, 6)
        val columnKeyHash = composer.compoundKeyHash.hashCode()
        val columnLocals = composer.currentLocals()
        val columnMaterialized = ModifierMaterializer.materialize(columnModifier, composer)
        composer.startNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        NodeUpdater.set(setMeasurePolicy, columnPolicy, composer)
        NodeUpdater.set(setLocals, columnLocals, composer)
        i90.s(columnKeyHash, composer, setKeyHash, composer, onAttach)
        NodeUpdater.set(setModifier, columnMaterialized, composer)
        val title = template.title
        val rendCount = template.rendCount
        // Color and typography come from composition locals, so the title follows the current
        // theme without extra arguments.
        TextComposable.text(
            title,
            Paddings.edges(fillMaxSize, 0.0f, spacing, 0.0f, 0.0f, 13),
            (composer.consume(AppColorsKey.local) as AppColors).textColor,
            null, 0L, null, null, 0L, null,
            null, 0L, 0, false, 0, 0,
            (composer.consume(AppTypographyKey.local) as AppTypography).titleStyle,
            composer, 48, 0, 131064
        )
        // Row items are spaced 16 apart.
        val rowPolicy = RowPolicies.row(Spacing.spacedBy(spacing), Alignments.rowAlignment, composer, 6)
        val rowKeyHash = composer.compoundKeyHash.hashCode()
        val rowLocals = composer.currentLocals()
        val rowMaterialized = ModifierMaterializer.materialize(base, composer)
        composer.startNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        NodeUpdater.set(setMeasurePolicy, rowPolicy, composer)
        NodeUpdater.set(setLocals, rowLocals, composer)
        i90.s(rowKeyHash, composer, setKeyHash, composer, onAttach)
        NodeUpdater.set(setModifier, rowMaterialized, composer)
        val itemCount = template.itemCount
        // The item count is shown only when present and non-zero; both 0 and null leave the group
        // empty.
        if (itemCount == null) {
            composer.startReplaceGroup(1574326231)
            composer.end(false)
        } else {
            composer.startReplaceGroup(1574326232)
            val intValue = itemCount.toInt()
            if (intValue != 0) {
                MiscHelpers.IconText(
                    base, intValue.toString(), CountIcon.icon.value as VectorIcon, 0L, null, 1, 0L, 0.0f, null,
                    null, composer, 196614, 984
                )
            }
            composer.end(false)
        }
        // On API 30 and later the count is formatted with an ICU NumberFormatter in short compact
        // notation. Otherwise CompactDecimalFormat SHORT is used with no fraction digits, rounding
        // half down. Both use the default locale.
        if (rendCount == null) {
            composer.startReplaceGroup(1574619863)
        } else {
            composer.startReplaceGroup(1574619864)
            // The raw int drives the plus test below: 1000 gets no plus and 1001 does, whatever
            // the formatted text shows.
            val intValue = rendCount.toInt()
            val rendersStr: String
            if (Build.VERSION.SDK_INT >= 30) {
                val formatter = NumberFormatter.with()
                    .notation(Notation.compactShort()).precision(NumberCompat.compactPrecision() as Precision)
                val mode = RoundingMode.HALF_DOWN
                rendersStr = (FormatterCompat.withRounding(formatter) as UnlocalizedNumberFormatter)
                    .locale(Locale.getDefault()).format(rendCount)
                    .toString()
            } else {
                val instance = CompactDecimalFormat.getInstance(
                    Locale.getDefault(),
                    CompactDecimalFormat.CompactStyle.SHORT
                )
                instance.setMaximumFractionDigits(0)
                instance.setRoundingMode(RoundingMode.HALF_DOWN.ordinal)
                rendersStr = instance.format(rendCount).toString()
            }
            // Counts above a thousand get a trailing "+"
            MiscHelpers.IconText(
                base,
                (if (intValue > 1000) "$rendersStr+" else rendersStr) + " " +
                    StringResources.string(R.string.templates_exports, composer),
                ExportsIcon.icon.value as VectorIcon, 0L, null, 1, 0L, 0.0f, null, null, composer, 196614, 984
            )
        }
        // Closes whichever rendCount group was opened.
        composer.end(false)
        // maxDuration is taken first, read as seconds and shown as whole minutes (150 becomes 2,
        // 59 becomes 0). Otherwise a positive duration is shown in seconds, and anything else
        // falls back to the flexible label.
        val maxDuration = template.maxDuration
        var durationText: String?
        if (maxDuration == null) {
            composer.startReplaceGroup(1575150459)
            composer.end(false)
            durationText = null
        } else {
            composer.startReplaceGroup(1575150460)
            val args = arrayOfNulls<Any>(1)
            val longValue = maxDuration.toLong()
            args[0] = TimeUnit.SECONDS.toMinutes(longValue)
            durationText = StringResources.formattedString(R.string.up_to_min, args, composer)
            composer.end(false)
        }
        // Entered when maxDuration is null; nested groups keep each branch's slots apart.
        if (durationText == null) {
            composer.startReplaceGroup(1575267764)
            val duration = template.duration
            if (duration == null) {
                composer.startReplaceGroup(-1118534669)
                composer.end(false)
                durationText = null
            } else {
                composer.startReplaceGroup(-1118534668)
                val seconds = duration.toLong()
                // A zero or negative duration is treated like a missing one and leads to the
                // flexible label.
                if (seconds > 0L) {
                    composer.startReplaceGroup(-1220731683)
                    durationText = "$seconds " + StringResources.string(R.string.editor_lts_second, composer)
                    composer.end(false)
                } else {
                    composer.startReplaceGroup(-1228413855)
                    composer.end(false)
                    durationText = null
                }
                composer.end(false)
            }
            if (durationText == null) {
                composer.startReplaceGroup(1626492545)
                durationText = StringResources.string(R.string.filters_flexible, composer)
                composer.end(false)
            } else {
                composer.startReplaceGroup(1626485694)
                composer.end(false)
            }
            composer.end(false)
        } else {
            composer.startReplaceGroup(1020642043)
            composer.end(false)
        }
        MiscHelpers.IconText(
            base, durationText, DurationIcon.icon.value as VectorIcon, 0L, null, 1, 0L, 0.0f, null, null,
            composer, 196614, 984
        )
        // Given to the restart block as the modifier for later recompositions.
        resolvedModifier = base
        // Closes the row node; the rating section and button below belong to the column.
        composer.end(true)
        // The rating section appears only when the template does not hide it. onRatingClick's slot
        // 7, shifted right 15, lands in slot 2 of RatingSection's changed int (mask 0x380).
        if (!template.hideRating) {
            composer.startReplaceGroup(-394572407)
            Common.RatingSection(null, state.rating, onRatingClick, composer, (dirty shr 15) and 0x380)
        } else {
            composer.startReplaceGroup(645035800)
        }
        composer.end(false)
        // The create button's padding values are 8 and 10. onCreateClick moves from slot 5 to slot
        // 2 (shift right 9), and 0x30000 fills slot 5 for the remembered content block.
        Controls.Button(
            Paddings.edges(Paddings.insets(fillMaxSize), 0.0f, 8f, 0.0f, 10f, 5), null, onCreateClick, null, false,
            ComposableBlocks.remember(-1052274069, ButtonContent(template, 26, templatesMode), composer),
            composer, ((dirty shr 9) and 0x380) or 0x30000, 26
        )
        // Closes the column; the favorite toggle that follows is a direct child of the box.
        composer.end(true)
        val isFavorite = template.isFavorite
        // No toggle is shown when isFavorite is null; otherwise the toggle is aligned to the box
        // corner through BoxScopeImpl.
        if (isFavorite == null) {
            composer.startReplaceGroup(1625937582)
            composer.end(false)
        } else {
            composer.startReplaceGroup(1625937583)
            val booleanValue: Boolean = isFavorite
            val corner = Alignments.cornerAlignment
            val toggleModifier = Paddings.wrapContent(BoxScopeImpl.instance.align(base, corner))
            // The callback is rebuilt when toggleFavorite's changed bit (0x100000 within 0x380000)
            // is set or template changes, since FavoriteToggle captures both.
            val toggleChanged = ((dirty and 0x380000) == 1048576) or composer.changedInstance(template)
            var onToggle = composer.rememberedValue()
            if (toggleChanged || onToggle === Markers.empty) {
                onToggle = FavoriteToggle(toggleFavorite, 9, template)
                composer.updateRememberedValue(onToggle)
            }
            Controls.IconToggle(booleanValue, onToggle as (Any?) -> Unit, toggleModifier, false, favoriteContent, composer, 221184)
            composer.end(false)
        }
        // Closes the outer box node.
        composer.end(true)
    } else {
        composer.skipToGroupEnd()
        resolvedModifier = modifier
    }
    // Same restart registration as in TemplateDetailsScreen, carrying the resolved modifier.
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.block = TemplateContentRestart(
            resolvedModifier,
            state,
            templatesMode,
            player,
            template,
            onCreateClick,
            toggleFavorite,
            onRatingClick,
            isPlaying,
            changed
        )
    }
}
