/*
 * Draws the cells of a project grid as composable functions. renderProjectList feeds entries and
 * callbacks into ProjectScreens.projectGrid, renderProjectItem draws one entry, and the remaining
 * functions draw its parts: the scheduled box, labels, thumbnail placeholder, option button,
 * loading box and progress row. Every function opens a restart group and asks shouldExecute, using
 * change bits, whether to run or skip its body. On exit it registers a lambda that calls it again
 * with the same arguments. Remembered values are read back through rememberedValue in call order,
 * so the order of those reads is part of the stored state.
 */
package app.lambdas

import app.binding2.ActionDispatcher
import welratro.voice.ActionLambda
import app.compose.ItemContentFactory
import app.compose.lambdas.ApplyLambda
import app.compose.lambdas.ConstraintContent
import app.compose.lambdas.ConstraintMeasurePolicy
import app.compose.lambdas.ToggleStateAction
import jalrobex.ComposeLambda
import app.screens.ScreenContentLambda
import app.ui.FallbackListAction
import app.util.AppUtils
import base.Unit
import checks.Preconditions
import clicks.ClickModifiers
import ui.projects.ProjectScreens
import com.google.android.gms.internal.ads.ComposeKeyUpdater
import com.lanrovo.jalvomex.R
import app.ui.actions.ComposableLambda
import app.ui.actions.ComposableLambdaFactory
import constraint.ConstraintController
import constraint.DragCallback
import constraint.Measurer
import draw.DrawModifiers
import effects.UiEffects
import app.dispatch.TextFieldHelper
import functions.Callback
import functions.ContentLambda
import genai2.EditableProject
import genai2.SolneVikStatus
import genai2.ProjectStatus
import glyphs.CloseIcons
import graphics.GraphicsShapes
import icons.StatusIcons
import layout.Arrangements
import layout.BoxScope
import app.ui.layout.ColumnLayoutUtil
import layout.LayoutModifiers
import layout.LayoutWeight
import app.ui.layout.ModifierBox
import layout.RowLayoutUtil
import app.ui.layout.SizeModifiers
import lazy.MediaState
import lazy.ValueHolder
import app.layout2.BoolLocal
import app.layout2.ColorScheme
import app.layout2.ResourceLabel
import material.ScheduleStatusLambda
import material.SliderComposable
import app.layout2.TextComposable
import app.layout2.TypographyLocal
import app.layout2.TypographyStyle
import measure.BoxMeasurePolicy
import measure.ConnectivityFlow
import app.coroutine2.Composables
import platform.ConfigKey
import projects.PercentStatus
import projects.ProgressStatus
import projects.ProjectEntry
import projects.SeekBarState
import projects.list.ProjectGridLambda
import recompose.AppUtilsLambda
import resources.IconPainter
import app.coroutine2.ComposeUpdater
import app.coroutine2.Composer
import runtime.ComposerMarker
import app.coroutine2.EmptySlot
import app.coroutine2.MutableState
import runtime.MutableStateHolder
import semantics.SemanticsModifiers
import shape.Shapes
import strings.StringChecks
import theme.ThemeExtensions
import editor.sheets.Alignments
import editor.sheets.ComposeModifiers
import editor.sheets.EmptyModifier
import app.combinators.Modifier2
import units.Density

/**
 * Holds a ComposableLambda built from ItemContentFactory(14) with a fixed integer key as third
 * argument; the two properties below have the same shape with arguments 15 and 16.
 */
val projectItemContentLambda: ComposableLambda = ComposableLambda(ItemContentFactory(14), false, -812538032)

val projectListLambda: ComposableLambda = ComposableLambda(ItemContentFactory(15), false, -253597734)

val projectItemFooterLambda: ComposableLambda = ComposableLambda(ItemContentFactory(16), false, 404791735)

/**
 * Draws one project cell. Content that is a SolneVikStatus is handed to renderScheduleStatus,
 * after which the function returns. Any other content gets a clickable column holding a
 * constraint-laid-out card with the title below it.
 */
public fun renderProjectItem(
        modifier: Modifier2?,
        projectItemState: ProjectEntry,
        onItemClick: ContentLambda,
        onOptionClick: ContentLambda,
        onCancelClick: ContentLambda,
        composer: Composer,
        `$changed`: Int
) {
        val senderCardModel = projectItemState.content
        composer.startRestartGroup(1122659598)
        // The modifier is always taken as its default value
        var `$dirty` = `$changed` or 6
        // Each argument owns a bit field in `$changed`. When that field is zero the caller gave no
        // verdict, so the composer is asked and the field gets the changed code (32 here) or the
        // unchanged code (16). For example, a ProjectEntry that differs from the stored one leaves
        // 32 in bits 4-5.
        if (`$changed` and 0x30 == 0) {
                `$dirty` = `$dirty` or (if (composer.changed(projectItemState)) 32 else 16)
        }
        if (`$changed` and 0x180 == 0) {
                // Callbacks are compared by instance, so a new lambda object on each pass counts
                // as a change and prevents skipping.
                `$dirty` = `$dirty` or (if (composer.changedInstance(onItemClick)) 256 else 128)
        }
        if (`$changed` and 0xc00 == 0) {
                `$dirty` = `$dirty` or (if (composer.changedInstance(onOptionClick)) 2048 else 1024)
        }
        if (`$changed` and 0x6000 == 0) {
                `$dirty` = `$dirty` or (if (composer.changedInstance(onCancelClick)) 16384 else 8192)
        }
        // restartModifier is what the restart lambda passes back: the empty modifier when the body
        // ran, or the caller's modifier when it was skipped. The skip test masks 0x2493, which
        // keeps bit 0 and the low bit of each of the five fields. It equals 9362 only when every
        // field reads unchanged. For example, 6|16|128|1024|8192 = 9366, masked to 9362, so the
        // body is skipped; a 32 for projectItemState drops 0x10 and the body runs.
        val restartModifier: Modifier2?
        if (composer.shouldExecute(`$dirty` and 1, (`$dirty` and 0x2493) != 9362)) {
                // The cast yields null for every content type other than SolneVikStatus, and those
                // fall through to the card layout.
                val scheduledStatus = senderCardModel as? SolneVikStatus
                val emptyModifier = EmptyModifier.INSTANCE
                if (scheduledStatus != null) {
                        // The two branches open different replace groups, so switching content
                        // type replaces the branch's slots instead of reusing them.
                        composer.startReplaceGroup(242058115)
                        // The flags passed on keep the modifier field (0xe) in place. They shift
                        // onOptionClick's field left by 3, from bits 10-12 to bits 13-15, which is
                        // where renderScheduleStatus reads onRetryClick. An unchanged option
                        // callback therefore arrives as an unchanged retry callback.
                        renderScheduleStatus(
                                emptyModifier,
                                projectItemState.cellStyle.thumbnailHeight,
                                projectItemState.title,
                                scheduledStatus.status,
                                onOptionClick,
                                composer,
                                (`$dirty` and 0xe) or (`$dirty` shl 3 and 0xe000)
                        )
                        composer.end(false)
                        // This branch returns before the shared exit at the bottom, so it closes
                        // the restart group itself. It registers its own restart lambda, passing 0
                        // as the last argument where the normal exit passes 1.
                        val endRecord = composer.endRestartGroup() ?: return
                        endRecord.block = RenderProjectItemLambda(emptyModifier, projectItemState, onItemClick, onOptionClick, onCancelClick, `$changed`, 0)
                        return
                }
                // An empty replace group takes the place of the scheduled branch's group on this
                // path.
                composer.startReplaceGroup(238655028)
                composer.end(false)
                // Null unless the content is an EditableProject; ConstraintContent receives it in
                // either case.
                val receivingPortStatus = senderCardModel as? EditableProject
                // Taps reach onItemClick only while uploadTask is null, so an entry with an
                // uploadTask set ignores them.
                val clickableModifier = ClickModifiers.itemClickable(6, emptyModifier, onItemClick, projectItemState.uploadTask == null)
                val columnPolicy = ColumnLayoutUtil.columnMeasurePolicy(Arrangements.TOP, Alignments.COLUMN_START, composer, 0)
                val keyHash = composer.compoundKeyHash.hashCode()
                val localMap = composer.currentLocalMap()
                val materializedModifier = ComposeModifiers.materialize(clickableModifier, composer)
                val nodeFactory = Composables.CONSTRUCTOR
                // On first composition (inserting) a node is created from Composables.CONSTRUCTOR;
                // otherwise the existing node is reused. The setters that follow apply the measure
                // policy, composition locals, key hash, attach action and modifier. They must run
                // between startReusableNode and the matching end(true).
                composer.startReusableNode()
                if (composer.inserting) {
                        composer.createNode(nodeFactory)
                } else {
                        composer.useNode()
                }
                ComposeUpdater.set(columnPolicy, composer, Composables.SET_MEASURE_POLICY)
                ComposeUpdater.set(localMap, composer, Composables.SET_LOCAL_MAP)
                ComposeUpdater.setCompositeKeyHash(composer, keyHash, Composables.SET_KEY_HASH)
                ComposeUpdater.applyNodeAction(composer, Composables.ON_ATTACH)
                ComposeUpdater.set(materializedModifier, composer, Composables.SET_MODIFIER)
                // Opens the group holding the column's children. The end(false) after the layout
                // call closes it, and the end(true) after the title closes the column node.
                composer.startReplaceGroup(-1003410150)
                composer.startReplaceGroup(212064437)
                composer.end(false)
                // Remembered state of the constraint layout that draws the card
                val density = composer.consume(ConfigKey.DENSITY) as Density
                val empty = EmptySlot.EMPTY
                // Each remembered value follows one pattern: read the next slot, and only when it
                // holds EmptySlot.EMPTY create the object and store it. Slots are handed out in
                // call order, so these reads must run on every pass in this order. Otherwise one
                // slot's object would come back as another type and the cast would fail.
                var measurerSlot = composer.rememberedValue()
                if (measurerSlot == empty) {
                        // The Measurer is built from the density read when its slot is first
                        // filled. The slot is never rebuilt, so a later density value does not
                        // replace it.
                        measurerSlot = Measurer(density)
                        composer.updateRememberedValue(measurerSlot)
                }
                val measurer = measurerSlot as Measurer
                var dragCallbackSlot = composer.rememberedValue()
                if (dragCallbackSlot == empty) {
                        dragCallbackSlot = DragCallback()
                        composer.updateRememberedValue(dragCallbackSlot)
                }
                val dragCallback = dragCallbackSlot as DragCallback
                var layoutStateSlot = composer.rememberedValue()
                if (layoutStateSlot == empty) {
                        // A boolean state starting at false, shared by ConstraintMeasurePolicy and
                        // ToggleStateAction, so both work on the same flag.
                        layoutStateSlot = ComposeUpdater.mutableStateOf(false)
                        composer.updateRememberedValue(layoutStateSlot)
                }
                val layoutState = layoutStateSlot as MutableState
                var controllerSlot = composer.rememberedValue()
                if (controllerSlot == empty) {
                        // The controller wraps the same DragCallback instance that
                        // ConstraintContent receives, so both refer to one object.
                        controllerSlot = ConstraintController(dragCallback)
                        composer.updateRememberedValue(controllerSlot)
                }
                val controller = controllerSlot as ConstraintController
                var remeasureSlot = composer.rememberedValue()
                if (remeasureSlot == empty) {
                        // A state holding Unit under STATE_POLICY. The same instance goes to both
                        // ConstraintMeasurePolicy and ConstraintContent.
                        val remeasureHolder = MutableStateHolder(Unit.INSTANCE, ComposerMarker.STATE_POLICY)
                        composer.updateRememberedValue(remeasureHolder)
                        remeasureSlot = remeasureHolder
                }
                val remeasureState = remeasureSlot as MutableState
                // The measure policy is rebuilt when either check reports a change and reused
                // otherwise. This keeps it bound to the current measurer together with the stored
                // controller and states.
                val measurerChanged = composer.changedInstance(measurer) or composer.changedInt(257)
                var measurePolicySlot = composer.rememberedValue()
                if (measurerChanged || measurePolicySlot == empty) {
                        measurePolicySlot = ConstraintMeasurePolicy(remeasureState, measurer, controller, layoutState, 11)
                        composer.updateRememberedValue(measurePolicySlot)
                }
                val measurePolicy = measurePolicySlot as BoxMeasurePolicy
                var invalidatorSlot = composer.rememberedValue()
                if (invalidatorSlot == empty) {
                        // Stored once and never rebuilt, so it keeps acting on the layoutState and
                        // controller it was created with.
                        invalidatorSlot = ToggleStateAction(layoutState, controller, 11)
                        composer.updateRememberedValue(invalidatorSlot)
                }
                val invalidator = invalidatorSlot as ContentLambda
                val measurerInstanceChanged = composer.changedInstance(measurer)
                var semanticsSlot = composer.rememberedValue()
                // The semantics callback is rebuilt only when the Measurer instance changes, which
                // keeps it tied to the measurer the policy uses.
                if (measurerInstanceChanged || semanticsSlot == empty) {
                        semanticsSlot = ApplyLambda(measurer, 11)
                        composer.updateRememberedValue(semanticsSlot)
                }
                // Emits the card. It combines a semantics modifier on an empty base, content
                // remembered under a fixed key and built from the shared state, the entry and its
                // option and cancel callbacks, and the remembered measure policy.
                ConnectivityFlow.layout(
                        SemanticsModifiers.semantics(emptyModifier, false, semanticsSlot as Callback),
                        ComposableLambdaFactory.rememberComposableLambda(
                                1200550679,
                                ConstraintContent(remeasureState, dragCallback, invalidator, projectItemState, onOptionClick, onCancelClick, receivingPortStatus),
                                composer
                        ),
                        measurePolicy,
                        composer,
                        48
                )
                composer.end(false)
                // Of the four padding values, only the second is nonzero (8).
                val titleModifier = LayoutModifiers.paddingMasked(emptyModifier, 0.0F, 8f, 0.0F, 0.0F, 13)
                // Title drawn in the scheme's titleText color with the caption style. Both are
                // read from composition locals on every pass.
                TextComposable.text(
                        projectItemState.title,
                        titleModifier,
                        (composer.consume(BoolLocal.LOCAL) as ColorScheme).titleText,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        2,
                        false,
                        1,
                        0,
                        (composer.consume(TypographyLocal.LOCAL) as TypographyStyle).caption,
                        composer,
                        48,
                        24960,
                        110584
                )
                composer.end(true)
                // The body was built on the empty modifier, so that is what the restart lambda
                // receives.
                restartModifier = emptyModifier
        } else {
                // Skipping leaves every node and slot of the body as it was, and the caller's
                // modifier is kept for the restart lambda.
                composer.skipToGroupEnd()
                restartModifier = modifier
        }
        // endRestartGroup returns null when there is nothing to restart. Otherwise the block
        // captures all arguments so the composer can rerun this function alone.
        val endRecord = composer.endRestartGroup() ?: return
        endRecord.block = RenderProjectItemLambda(restartModifier, projectItemState, onItemClick, onOptionClick, onCancelClick, `$changed`, 1)
}

/**
 * Lays out the project grid. newStatusEntries become grid items, a non-empty oldStatusEntries adds
 * a section callback built by ProjectGridLambda, and loadMore with the two loading flags drives
 * paging. scrollState has a default: when that default is in effect, a remembered grid state
 * replaces it.
 */
public fun renderProjectList(
        modifier: Modifier2,
        newStatusEntries: List<ProjectEntry>,
        oldStatusEntries: List<ProjectEntry>,
        isLoadingMore: Boolean,
        hasMorePages: Boolean,
        loadMore: Callback,
        scrollState: MediaState?,
        onItemClick: Callback,
        onCancelClick: Callback,
        onOptionClick: Callback,
        composer: Composer,
        `$changed`: Int
) {
        composer.startRestartGroup(391480497)
        var `$dirty`: Int
        // Here the modifier is compared, so its field reads 4 (changed) or 2 (unchanged).
        if (`$changed` and 6 == 0) {
                `$dirty` = (if (composer.changed(modifier)) 4 else 2) or `$changed`
        } else {
                `$dirty` = `$changed`
        }
        if (`$changed` and 0x30 == 0) {
                `$dirty` = `$dirty` or (if (composer.changedInstance(newStatusEntries)) 32 else 16)
        }
        if (`$changed` and 0x180 == 0) {
                `$dirty` = `$dirty` or (if (composer.changedInstance(oldStatusEntries)) 256 else 128)
        }
        if (`$changed` and 0xc00 == 0) {
                `$dirty` = `$dirty` or (if (composer.changedBoolean(isLoadingMore)) 2048 else 1024)
        }
        if (`$changed` and 0x6000 == 0) {
                `$dirty` = `$dirty` or (if (composer.changedBoolean(hasMorePages)) 16384 else 8192)
        }
        if (`$changed` and 0x30000 == 0) {
                `$dirty` = `$dirty` or (if (composer.changedInstance(loadMore)) 131072 else 65536)
        }
        // scrollState's field is set to 0x80000 without asking the composer. The defaults step
        // below clears bits 19-21 from the value it passes on, so this field does not reach the
        // grid call.
        if (`$changed` and 0x180000 == 0) {
                `$dirty` = `$dirty` or 0x80000
        }
        if (`$changed` and 0xc00000 == 0) {
                `$dirty` = `$dirty` or (if (composer.changedInstance(onItemClick)) 8388608 else 4194304)
        }
        if (`$changed` and 0x6000000 == 0) {
                `$dirty` = `$dirty` or (if (composer.changedInstance(onCancelClick)) 67108864 else 33554432)
        }
        if (`$changed` and 0x30000000 == 0) {
                `$dirty` = `$dirty` or (if (composer.changedInstance(onOptionClick)) 536870912 else 268435456)
        }
        // listStateValue carries the resolved scroll state to the restart lambda. The skip test
        // masks 0x12492493 and compares it with 306783378 (0x12492492). It holds only if bit 0 is
        // clear and all ten fields have their unchanged bit set. For example, a changed
        // isLoadingMore puts 2048 instead of 1024, the comparison fails, and the body runs.
        val listStateValue: MediaState?
        if (composer.shouldExecute(`$dirty` and 1, (0x12492493 and `$dirty`) != 306783378)) {
                // Defaults are resolved between startDefaults and endDefaults. When bit 0 of
                // `$changed` is set and the defaults are still valid, the step is skipped and
                // scrollState is used as passed. Otherwise a grid state comes from
                // rememberGridState. Both paths clear scrollState's bits from the flags.
                composer.startDefaults()
                val dirtyWithDefaults: Int
                if ((`$changed` and 1) != 0 && !composer.isDefaultsInvalid()) {
                        composer.skipToGroupEnd()
                        dirtyWithDefaults = `$dirty` and 0x380000.inv()
                        listStateValue = scrollState
                } else {
                        listStateValue = ThemeExtensions.rememberGridState(composer)
                        dirtyWithDefaults = `$dirty` and 0x380000.inv()
                }
                composer.endDefaults()
                // True when either flag is true. False only when no load is running and
                // hasMorePages is false.
                val hasMoreOrLoading = isLoadingMore || hasMorePages
                // A new ValueHolder is made on every pass and is not stored through the composer.
                val listState = ValueHolder()
                val spacing = 12f
                // False only when both lists are empty. For example, no new entries and one old
                // entry still count as having items.
                val hasActualItems = !(newStatusEntries.isEmpty() && oldStatusEntries.isEmpty())
                val arrangement = Arrangements.spacedBy(spacing)
                val contentPadding = LayoutModifiers.paddingValues(0.0F, 20f, 1)
                val empty = EmptySlot.EMPTY
                val sectionTitle: Callback?
                if (!oldStatusEntries.isEmpty()) {
                        composer.startReplaceGroup(1760687369)
                        val oldEntriesChanged = composer.changedInstance(oldStatusEntries)
                        var sectionTitleSlot = composer.rememberedValue()
                        if (oldEntriesChanged || sectionTitleSlot == empty) {
                                sectionTitleSlot = ProjectGridLambda(oldStatusEntries, 6)
                                composer.updateRememberedValue(sectionTitleSlot)
                        }
                        sectionTitle = sectionTitleSlot as Callback
                        composer.end(false)
                } else {
                        composer.startReplaceGroup(1760885644)
                        composer.end(false)
                        sectionTitle = null
                }
                // The key and span callbacks are stored once and never rebuilt, so they do not
                // depend on any argument of this call.
                var itemKeySlot = composer.rememberedValue()
                if (itemKeySlot == empty) {
                        itemKeySlot = ProjectItemCallbacks(1)
                        composer.updateRememberedValue(itemKeySlot)
                }
                val itemKeyProvider = itemKeySlot as Callback
                // The item content is remembered under a fixed key and captures the three click
                // callbacks.
                val itemContent = ComposableLambdaFactory.rememberComposableLambda(1469371828, ScreenContentLambda(onItemClick, onOptionClick, onCancelClick, 11), composer)
                var itemSpanSlot = composer.rememberedValue()
                if (itemSpanSlot == empty) {
                        itemSpanSlot = ProjectItemCallbacks(2)
                        composer.updateRememberedValue(itemSpanSlot)
                }
                // The first flags word keeps the modifier bits (0xe) and shifts newStatusEntries'
                // field left by 18, from bits 4-6 to bits 22-24. The second word shifts loadMore's
                // field right by 9, from bits 16-18 to bits 7-9. The remaining callee fields are
                // filled with fixed constants.
                ProjectScreens.projectGrid(
                        modifier,
                        listState,
                        hasMoreOrLoading,
                        spacing,
                        arrangement,
                        contentPadding,
                        listStateValue,
                        newStatusEntries,
                        hasActualItems,
                        itemKeyProvider,
                        itemContent,
                        itemSpanSlot as Callback,
                        loadMore,
                        sectionTitle,
                        composer,
                        (dirtyWithDefaults and 0xe) or 0x30036c00 or (dirtyWithDefaults shl 18 and 0x1c00000),
                        (dirtyWithDefaults shr 9 and 0x380) or 0x36,
                        0
                )
        } else {
                // When skipped, the caller's scrollState is kept for the restart lambda.
                composer.skipToGroupEnd()
                listStateValue = scrollState
        }
        val endRecord = composer.endRestartGroup() ?: return
        // The restart lambda gets the resolved listStateValue, not the raw scrollState.
        endRecord.block = ProjectMapper(modifier, newStatusEntries, oldStatusEntries, isLoadingMore, hasMorePages, loadMore, listStateValue, onItemClick, onCancelClick, onOptionClick, `$changed`)
}

/**
 * Draws a scheduled-status cell: a full-width column holding a box of height statusBarHeight with
 * rounded corners, then an optional caption. SCHEDULING fills the box with a placeholder and a
 * label with no icon. Any other status shows the empty thumbnail, a label with icon, and an option
 * button that calls onRetryClick.
 */
public fun renderScheduleStatus(
        modifier: Modifier2,
        statusBarHeight: Float,
        sectionText: String,
        scheduleState: ProjectStatus,
        onRetryClick: ContentLambda,
        composer: Composer,
        `$changed`: Int
) {
        val labelAlignment = Alignments.CORNER_START
        composer.startRestartGroup(1349153731)
        var `$dirty`: Int
        if (`$changed` and 6 == 0) {
                `$dirty` = (if (composer.changed(modifier)) 4 else 2) or `$changed`
        } else {
                `$dirty` = `$changed`
        }
        if (`$changed` and 0x30 == 0) {
                `$dirty` = `$dirty` or (if (composer.changedFloat(statusBarHeight)) 32 else 16)
        }
        if (`$changed` and 0x180 == 0) {
                `$dirty` = `$dirty` or (if (composer.changed(sectionText)) 256 else 128)
        }
        if (`$changed` and 0xc00 == 0) {
                // The status is compared by ordinal, so only a move to a different enum constant
                // counts as a change.
                `$dirty` = `$dirty` or (if (composer.changedInt(scheduleState.ordinal)) 2048 else 1024)
        }
        if (`$changed` and 0x6000 == 0) {
                `$dirty` = `$dirty` or (if (composer.changedInstance(onRetryClick)) 16384 else 8192)
        }
        // Skipped only when bit 0 is clear and all five fields carry their unchanged bit (masked
        // value 9362).
        if (composer.shouldExecute(`$dirty` and 1, (`$dirty` and 0x2493) != 9362)) {
                val fillWidth = SizeModifiers.FILL_MAX_WIDTH
                val columnModifier = modifier.then(fillWidth)
                val columnPolicy = ColumnLayoutUtil.columnMeasurePolicy(Arrangements.TOP, Alignments.COLUMN_START, composer, 0)
                val keyHash = composer.compoundKeyHash.hashCode()
                val localMap = composer.currentLocalMap()
                val materializedModifier = ComposeModifiers.materialize(columnModifier, composer)
                val nodeFactory = Composables.CONSTRUCTOR
                composer.startReusableNode()
                if (composer.inserting) {
                        composer.createNode(nodeFactory)
                } else {
                        composer.useNode()
                }
                val setMeasurePolicy = Composables.SET_MEASURE_POLICY
                ComposeUpdater.set(columnPolicy, composer, setMeasurePolicy)
                val setLocalMap = Composables.SET_LOCAL_MAP
                ComposeUpdater.set(localMap, composer, setLocalMap)
                val setKeyHash = Composables.SET_KEY_HASH
                ComposeUpdater.setCompositeKeyHash(composer, keyHash, setKeyHash)
                val onAttach = Composables.ON_ATTACH
                ComposeUpdater.applyNodeAction(composer, onAttach)
                val setModifier = Composables.SET_MODIFIER
                ComposeUpdater.set(materializedModifier, composer, setModifier)
                // The box is full width, exactly statusBarHeight tall and clipped with rounded
                // corners of 8. The same 8 is reused below as the inset of the label and the
                // button.
                val heightModifier = LayoutModifiers.height(fillWidth, statusBarHeight)
                val inset = 8f
                val clippedModifier = DrawModifiers.clip(heightModifier, Shapes.rounded(inset))
                val boxPolicy = ModifierBox.boxMeasurePolicy(Alignments.DEFAULT_BOX, false)
                val boxKeyHash = composer.compoundKeyHash.hashCode()
                val boxLocalMap = composer.currentLocalMap()
                val boxModifier = ComposeModifiers.materialize(clippedModifier, composer)
                composer.startReusableNode()
                if (composer.inserting) {
                        composer.createNode(nodeFactory)
                } else {
                        composer.useNode()
                }
                ComposeUpdater.set(boxPolicy, composer, setMeasurePolicy)
                ComposeUpdater.set(boxLocalMap, composer, setLocalMap)
                // The box node uses the column's node factory and setters, with the key hash and
                // attach action applied in one combined call.
                ComposeKeyUpdater.updateKeyHash(boxKeyHash, composer, setKeyHash, composer, onAttach)
                ComposeUpdater.set(boxModifier, composer, setModifier)
                val emptyModifier = EmptyModifier.INSTANCE
                // BoxScope.INSTANCE provides align, which places the label at CORNER_START and the
                // option button at CORNER_END inside the box.
                val boxScope = BoxScope.INSTANCE
                when (scheduleState) {
                        // Each branch opens its own replace group, so a status switch swaps the
                        // box content as a whole.
                        ProjectStatus.SCHEDULING -> {
                                composer.startReplaceGroup(1610291032)
                                val fillSize = SizeModifiers.FILL_MAX_SIZE
                                val colorsLocal = BoolLocal.LOCAL
                                ModifierBox.box(
                                        UiEffects.placeholder(
                                                TextFieldHelper.background(fillSize, ThemeExtensions.placeholderColor(composer.consume(colorsLocal) as ColorScheme), GraphicsShapes.RECTANGLE),
                                                false,
                                                null,
                                                0,
                                                null,
                                                63
                                        ),
                                        composer,
                                        0
                                )
                                // A last argument of 8 marks the icon flag as defaulted, so
                                // renderSectionTitle forces showIcon to false and draws this label
                                // without an icon.
                                renderSectionTitle(
                                        LayoutModifiers.padding(boxScope.align(emptyModifier, labelAlignment), inset),
                                        IconPainter.stringResource(R.string.gen_ai_project_cell_scheduling, composer),
                                        ThemeExtensions.schedulingBackground(composer.consume(colorsLocal) as ColorScheme),
                                        false,
                                        composer,
                                        0,
                                        8
                                )
                                composer.end(false)
                        }

                        else -> {
                                composer.startReplaceGroup(1610757954)
                                renderEmptyThumbnail(0, composer)
                                val labelModifier = LayoutModifiers.padding(boxScope.align(emptyModifier, labelAlignment), inset)
                                val text = IconPainter.stringResource(R.string.gen_ai_project_cell_scheduled, composer)
                                val colors = composer.consume(BoolLocal.LOCAL) as ColorScheme
                                // Here the icon flag is passed as true. 3072 (0xc00) fills the
                                // callee's icon field, so renderSectionTitle skips comparing it
                                // and treats it as unchanged.
                                renderSectionTitle(labelModifier, text, colors.scheduledBackground, true, composer, 3072, 0)
                                // `$dirty` shr 9 and 0x70 moves onRetryClick's field from bits
                                // 13-15 to bits 4-6, where renderOptionButton reads onClick.
                                renderOptionButton(
                                        LayoutModifiers.padding(boxScope.align(emptyModifier, Alignments.CORNER_END), inset),
                                        onRetryClick,
                                        composer,
                                        `$dirty` shr 9 and 0x70
                                )
                                composer.end(false)
                        }
                }
                // Closes the box node; the column stays open for the caption.
                composer.end(true)
                // The caption appears only for non-blank sectionText. Otherwise an empty replace
                // group is opened, and the single end(false) below closes whichever group was
                // started.
                if (!StringChecks.isBlank(sectionText)) {
                        composer.startReplaceGroup(1410406590)
                        val textModifier = LayoutModifiers.paddingMasked(emptyModifier, 0.0F, inset, 0.0F, 0.0F, 13)
                        val textStyle = ThemeExtensions.captionStyle(composer.consume(TypographyLocal.LOCAL) as TypographyStyle)
                        // The flags shift sectionText's field from bits 7-9 to bits 1-3, the text
                        // parameter's field, and add 0x30 for the modifier field.
                        TextComposable.text(
                                sectionText,
                                textModifier,
                                ThemeExtensions.subtitleColor(composer.consume(BoolLocal.LOCAL) as ColorScheme),
                                null,
                                0L,
                                null,
                                null,
                                0L,
                                null,
                                null,
                                0L,
                                2,
                                false,
                                1,
                                0,
                                textStyle,
                                composer,
                                (`$dirty` shr 6 and 0xe) or 0x30,
                                24960,
                                110584
                        )
                } else {
                        composer.startReplaceGroup(1400294421)
                }
                composer.end(false)
                composer.end(true)
        } else {
                composer.skipToGroupEnd()
        }
        val endRecord = composer.endRestartGroup() ?: return
        endRecord.block = ScheduleStatusLambda(modifier, statusBarHeight, sectionText, scheduleState, onRetryClick, `$changed`)
}

/**
 * Draws a pill: a row clipped with rounded corners of 8 and filled with the given color, holding
 * an optional schedule icon and the label text. modifier, label and color are always compared with
 * the composer, whatever `$changed` says.
 */
public fun renderSectionTitle(
        modifier: Modifier2,
        label: String,
        color: Long,
        actualShowHistoryHeader: Boolean,
        composer: Composer,
        `$changed`: Int,
        `$changed1`: Int
) {
        composer.startRestartGroup(532739009)
        var `$dirty` = (if (composer.changed(modifier)) 4 else 2) or `$changed` or (if (composer.changed(label)) 32 else 16) or (if (composer.changedLong(color)) 256 else 128)
        // Bit 8 of the default mask means the icon flag was not passed
        val defaultShowIcon = `$changed1` and 8
        // When the default flag is set, the icon field becomes 0xc00 (unchanged) and showIcon is
        // forced to false inside the body.
        if (defaultShowIcon != 0) {
                `$dirty` = `$dirty` or 0xc00
        } else if (`$changed` and 0xc00 == 0) {
                `$dirty` = `$dirty` or (if (composer.changedBoolean(actualShowHistoryHeader)) 2048 else 1024)
        }
        var showIcon = actualShowHistoryHeader
        // Skipped only when bit 0 is clear and the modifier, label, color and icon fields all
        // carry their unchanged bit (masked value 1170).
        if (composer.shouldExecute(`$dirty` and 1, (`$dirty` and 0x493) != 1170)) {
                if (defaultShowIcon != 0) {
                        showIcon = false
                }
                val padding = 8f
                // Clipping comes before the background so the fill takes the rounded shape.
                // Symmetric padding of 8 and 4 then sits inside the fill, and the row spaces its
                // children by 4.
                val background = TextFieldHelper.background(DrawModifiers.clip(modifier, Shapes.rounded(padding)), color, GraphicsShapes.RECTANGLE)
                val spacing = 4f
                val rowModifier = LayoutModifiers.paddingSymmetric(background, padding, spacing)
                val verticalAlignment = Alignments.ROW_CENTER
                val rowPolicy = RowLayoutUtil.rowMeasurePolicy(Arrangements.spacedBy(spacing), verticalAlignment, composer, 54)
                val keyHash = composer.compoundKeyHash.hashCode()
                val localMap = composer.currentLocalMap()
                val materializedModifier = ComposeModifiers.materialize(rowModifier, composer)
                val nodeFactory = Composables.CONSTRUCTOR
                composer.startReusableNode()
                if (composer.inserting) {
                        composer.createNode(nodeFactory)
                } else {
                        composer.useNode()
                }
                ComposeUpdater.set(rowPolicy, composer, Composables.SET_MEASURE_POLICY)
                ComposeUpdater.set(localMap, composer, Composables.SET_LOCAL_MAP)
                ComposeUpdater.setCompositeKeyHash(composer, keyHash, Composables.SET_KEY_HASH)
                ComposeUpdater.applyNodeAction(composer, Composables.ON_ATTACH)
                ComposeUpdater.set(materializedModifier, composer, Composables.SET_MODIFIER)
                // A 12-size schedule icon in labelColor comes before the text when showIcon is
                // true. The else branch only opens an empty replace group, which the shared
                // end(false) closes.
                if (showIcon) {
                        composer.startReplaceGroup(71860525)
                        val iconModifier = SizeModifiers.size(EmptyModifier.INSTANCE, 12f)
                        val icon = StatusIcons.scheduleIcon()
                        ResourceLabel.icon(432, 0, ThemeExtensions.labelColor(composer.consume(BoolLocal.LOCAL) as ColorScheme), iconModifier, null, composer, icon)
                } else {
                        composer.startReplaceGroup(61042021)
                }
                composer.end(false)
                val style = (composer.consume(TypographyLocal.LOCAL) as TypographyStyle).label
                // The label's change bits move from bits 4-6 to bits 1-3, the text parameter's
                // field.
                TextComposable.text(
                        label,
                        null,
                        ThemeExtensions.labelColor(composer.consume(BoolLocal.LOCAL) as ColorScheme),
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        style,
                        composer,
                        `$dirty` shr 3 and 0xe,
                        0,
                        131066
                )
                composer.end(true)
        } else {
                composer.skipToGroupEnd()
        }
        val endRecord = composer.endRestartGroup() ?: return
        // The restart lambda gets the resolved showIcon, so after a default it passes false along
        // with the original flag words.
        endRecord.block = ProjectItemFooterLambda(modifier, label, color, showIcon, `$changed`, `$changed1`)
}

/**
 * Draws a full-size box with rounded corners of 8 in the placeholder color, with a 48-size
 * no-thumbnail image centered in it. The body runs whenever `$changed` is nonzero; a zero value
 * leaves it open to skipping.
 */
public fun renderEmptyThumbnail(`$changed`: Int, composer: Composer) {
        composer.startRestartGroup(1703589352)
        if (composer.shouldExecute(`$changed` and 1, `$changed` != 0)) {
                val background = TextFieldHelper.background(
                        DrawModifiers.clip(SizeModifiers.FILL_MAX_SIZE, Shapes.rounded(8f)),
                        ThemeExtensions.placeholderColor(composer.consume(BoolLocal.LOCAL) as ColorScheme),
                        GraphicsShapes.RECTANGLE
                )
                val boxPolicy = ModifierBox.boxMeasurePolicy(Alignments.CENTER, false)
                val keyHash = composer.compoundKeyHash.hashCode()
                val localMap = composer.currentLocalMap()
                val materializedModifier = ComposeModifiers.materialize(background, composer)
                val nodeFactory = Composables.CONSTRUCTOR
                composer.startReusableNode()
                if (composer.inserting) {
                        composer.createNode(nodeFactory)
                } else {
                        composer.useNode()
                }
                ComposeUpdater.set(boxPolicy, composer, Composables.SET_MEASURE_POLICY)
                ComposeUpdater.set(localMap, composer, Composables.SET_LOCAL_MAP)
                ComposeUpdater.setCompositeKeyHash(composer, keyHash, Composables.SET_KEY_HASH)
                ComposeUpdater.applyNodeAction(composer, Composables.ON_ATTACH)
                ComposeUpdater.set(materializedModifier, composer, Composables.SET_MODIFIER)
                TextFieldHelper.image(
                        AppUtils.painterResource(R.drawable.no_project_thumbnail, 0, composer),
                        null,
                        SizeModifiers.size(EmptyModifier.INSTANCE, 48f),
                        null,
                        null,
                        0.0F,
                        null,
                        composer,
                        440,
                        120
                )
                composer.end(true)
        } else {
                composer.skipToGroupEnd()
        }
        val endRecord = composer.endRestartGroup() ?: return
        endRecord.block = AppUtilsLambda(`$changed`, 29)
}

/**
 * Draws the option button. The modifier is made clickable with onClick, clipped with rounded
 * corners of 4, set to 0.6 alpha and filled with optionBackground. An options icon in the content
 * color sits inside.
 */
public fun renderOptionButton(modifier: Modifier2, onClick: ContentLambda, composer: Composer, `$changed`: Int) {
        composer.startRestartGroup(1740807108)
        var `$dirty`: Int
        if (`$changed` and 6 == 0) {
                `$dirty` = (if (composer.changed(modifier)) 4 else 2) or `$changed`
        } else {
                `$dirty` = `$changed`
        }
        if (`$changed` and 0x30 == 0) {
                `$dirty` = `$dirty` or (if (composer.changedInstance(onClick)) 32 else 16)
        }
        // Skipped only when bit 0 is clear and the modifier and onClick fields both carry their
        // unchanged bit (masked value 18).
        if (composer.shouldExecute(`$dirty` and 1, (`$dirty` and 0x13) != 18)) {
                val fadedModifier = DrawModifiers.alpha(DrawModifiers.clip(TextFieldHelper.clickable(modifier, null, false, onClick, 15), Shapes.rounded(4f)), 0.6F)
                val colorsLocal = BoolLocal.LOCAL
                val background = TextFieldHelper.background(fadedModifier, (composer.consume(colorsLocal) as ColorScheme).optionBackground, GraphicsShapes.RECTANGLE)
                val boxPolicy = ModifierBox.boxMeasurePolicy(Alignments.DEFAULT_BOX, false)
                val keyHash = composer.compoundKeyHash.hashCode()
                val localMap = composer.currentLocalMap()
                val materializedModifier = ComposeModifiers.materialize(background, composer)
                val nodeFactory = Composables.CONSTRUCTOR
                composer.startReusableNode()
                if (composer.inserting) {
                        composer.createNode(nodeFactory)
                } else {
                        composer.useNode()
                }
                ComposeUpdater.set(boxPolicy, composer, Composables.SET_MEASURE_POLICY)
                ComposeUpdater.set(localMap, composer, Composables.SET_LOCAL_MAP)
                ComposeUpdater.setCompositeKeyHash(composer, keyHash, Composables.SET_KEY_HASH)
                ComposeUpdater.applyNodeAction(composer, Composables.ON_ATTACH)
                ComposeUpdater.set(materializedModifier, composer, Composables.SET_MODIFIER)
                val iconModifier = LayoutModifiers.paddingSymmetricMasked(EmptyModifier.INSTANCE, 0.0F, 0f, 1)
                val icon = UiEffects.optionsIcon()
                // The icon's name serves as its content description.
                val contentDescription = UiEffects.optionsIcon().name
                ResourceLabel.icon(384, 0, (composer.consume(colorsLocal) as ColorScheme).content, iconModifier, contentDescription, composer, icon)
                composer.end(true)
        } else {
                composer.skipToGroupEnd()
        }
        val endRecord = composer.endRestartGroup() ?: return
        endRecord.block = ActionLambda(modifier, onClick, `$changed`, 6)
}

/**
 * Draws a full-size placeholder box like the one in the SCHEDULING branch of renderScheduleStatus,
 * but clipped with rounded corners of 8.
 */
public fun renderLoadingIndicator(`$changed`: Int, composer: Composer) {
        composer.startRestartGroup(272907218)
        if (composer.shouldExecute(`$changed` and 1, `$changed` != 0)) {
                ModifierBox.box(
                        UiEffects.placeholder(
                                TextFieldHelper.background(
                                        DrawModifiers.clip(SizeModifiers.FILL_MAX_SIZE, Shapes.rounded(8f)),
                                        ThemeExtensions.placeholderColor(composer.consume(BoolLocal.LOCAL) as ColorScheme),
                                        GraphicsShapes.RECTANGLE
                                ),
                                false,
                                null,
                                0,
                                null,
                                63
                        ),
                        composer,
                        0
                )
        } else {
                composer.skipToGroupEnd()
        }
        val endRecord = composer.endRestartGroup() ?: return
        endRecord.block = AppUtilsLambda(`$changed`, 28)
}

/**
 * Draws a status block: a column padded by 8 with a message line above a full-width row. The row
 * holds a weighted progress slider, a spacer of 8 and, when status.canCancel, a round cancel
 * button that calls onClick. All three arguments are always compared, whatever `$changed` says.
 */
public fun renderStatusRow(modifier: Modifier2, status: SeekBarState, onClick: ContentLambda, composer: Composer, `$changed`: Int) {
        composer.startRestartGroup(1026317723)
        val `$dirty` = `$changed` or (if (composer.changed(modifier)) 4 else 2) or (if (composer.changed(status)) 32 else 16) or (if (composer.changedInstance(onClick)) 256 else 128)
        // Skipped only when bit 0 is clear and the modifier, status and onClick fields all carry
        // their unchanged bit (masked value 146).
        if (composer.shouldExecute(`$dirty` and 1, (`$dirty` and 0x93) != 146)) {
                val padding = 8f
                val containerModifier = LayoutModifiers.padding(modifier, padding)
                val columnPolicy = ColumnLayoutUtil.columnMeasurePolicy(Arrangements.TOP, Alignments.COLUMN_START, composer, 0)
                val keyHash = composer.compoundKeyHash.hashCode()
                val localMap = composer.currentLocalMap()
                val materializedModifier = ComposeModifiers.materialize(containerModifier, composer)
                val nodeFactory = Composables.CONSTRUCTOR
                composer.startReusableNode()
                if (composer.inserting) {
                        composer.createNode(nodeFactory)
                } else {
                        composer.useNode()
                }
                val setMeasurePolicy = Composables.SET_MEASURE_POLICY
                ComposeUpdater.set(columnPolicy, composer, setMeasurePolicy)
                val setLocalMap = Composables.SET_LOCAL_MAP
                ComposeUpdater.set(localMap, composer, setLocalMap)
                val setKeyHash = Composables.SET_KEY_HASH
                ComposeUpdater.setCompositeKeyHash(composer, keyHash, setKeyHash)
                val onAttach = Composables.ON_ATTACH
                ComposeUpdater.applyNodeAction(composer, onAttach)
                val setModifier = Composables.SET_MODIFIER
                ComposeUpdater.set(materializedModifier, composer, setModifier)
                // Progress states carry an extra argument for their message
                val message: String
                // The plain and formatted message paths use separate replace groups, so switching
                // status kind swaps their slots instead of sharing them.
                if (status !is ProgressStatus && status !is PercentStatus) {
                        composer.startReplaceGroup(-341425731)
                        message = IconPainter.stringResource(status.messageRes, composer)
                        composer.end(false)
                } else {
                        composer.startReplaceGroup(-341428738)
                        message = IconPainter.formattedStringResource(status.messageRes, arrayOf<Any?>(status.messageArg()), composer)
                        composer.end(false)
                }
                val colorsLocal = BoolLocal.LOCAL
                TextComposable.text(
                        message,
                        null,
                        (composer.consume(colorsLocal) as ColorScheme).content,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        (composer.consume(TypographyLocal.LOCAL) as TypographyStyle).label,
                        composer,
                        0,
                        0,
                        131066
                )
                val fillWidth = SizeModifiers.FILL_MAX_WIDTH
                val verticalAlignment = Alignments.ROW_CENTER
                // The row fills the width, arranges children from the start and centers them
                // vertically.
                val rowPolicy = RowLayoutUtil.rowMeasurePolicy(Arrangements.START, verticalAlignment, composer, 48)
                val rowKeyHash = composer.compoundKeyHash.hashCode()
                val rowLocalMap = composer.currentLocalMap()
                val rowModifier = ComposeModifiers.materialize(fillWidth, composer)
                composer.startReusableNode()
                if (composer.inserting) {
                        composer.createNode(nodeFactory)
                } else {
                        composer.useNode()
                }
                ComposeUpdater.set(rowPolicy, composer, setMeasurePolicy)
                ComposeUpdater.set(rowLocalMap, composer, setLocalMap)
                ComposeKeyUpdater.updateKeyHash(rowKeyHash, composer, setKeyHash, composer, onAttach)
                ComposeUpdater.set(rowModifier, composer, setModifier)
                if (!(1.0F > 0.0)) {
                        Preconditions.throwIllegalArgument("invalid weight; must be greater than zero")
                }
                // The slider is the only weighted child, so with weight 1 and fill true it takes
                // the width that the spacer and cancel button leave.
                val weight = LayoutWeight(1.0F, true)
                val contentColor = (composer.consume(colorsLocal) as ColorScheme).content
                val accentColor = (composer.consume(colorsLocal) as ColorScheme).accent
                val gap = 0f
                // A value of 32 means status reported changed, so the progress lambda is rebuilt
                // around the new status; with 16 the stored one is kept.
                val statusChanged = (`$dirty` and 0x70) == 32
                var progressSlot = composer.rememberedValue()
                val empty = EmptySlot.EMPTY
                if (statusChanged || progressSlot == empty) {
                        progressSlot = ActionDispatcher(8, status)
                        composer.updateRememberedValue(progressSlot)
                }
                val progress = progressSlot as ContentLambda
                var stopIndicatorSlot = composer.rememberedValue()
                // Stored once and never rebuilt.
                if (stopIndicatorSlot == empty) {
                        stopIndicatorSlot = ProjectItemCallbacks(0)
                        composer.updateRememberedValue(stopIndicatorSlot)
                }
                SliderComposable.progress(progress, weight, accentColor, contentColor, 0, gap, stopIndicatorSlot as Callback, composer, 1769472)
                val emptyModifier = EmptyModifier.INSTANCE
                LayoutModifiers.spacer(SizeModifiers.size(emptyModifier, padding), composer)
                // Only cancellable statuses get the button: 15 in size, cancelBackground on a
                // circle, with a close icon in cancelIcon color. Other statuses get an empty
                // replace group.
                if (status.canCancel) {
                        composer.startReplaceGroup(-1857886781)
                        val buttonSize = SizeModifiers.size(emptyModifier, 15f)
                        val circle = Shapes.CIRCLE
                        val buttonBackground = TextFieldHelper.background(buttonSize, (composer.consume(colorsLocal) as ColorScheme).cancelBackground, circle)
                        // 256 is onClick's changed code, so the click wrapper is rebuilt only when
                        // a new callback instance arrives.
                        val clickChanged = (`$dirty` and 0x380) == 256
                        var clickSlot = composer.rememberedValue()
                        if (clickChanged || clickSlot == empty) {
                                clickSlot = FallbackListAction(onClick, 21)
                                composer.updateRememberedValue(clickSlot)
                        }
                        val clickableButton = TextFieldHelper.clickable(buttonBackground, null, false, clickSlot as ContentLambda, 15)
                        val closeIcon = CloseIcons.close()
                        val contentDescription = CloseIcons.close().name
                        ResourceLabel.icon(0, 0, (composer.consume(colorsLocal) as ColorScheme).cancelIcon, clickableButton, contentDescription, composer, closeIcon)
                } else {
                        composer.startReplaceGroup(-1865882611)
                }
                // These three calls close, in order, the cancel replace group, the row node and
                // the column node.
                composer.end(false)
                composer.end(true)
                composer.end(true)
        } else {
                composer.skipToGroupEnd()
        }
        val endRecord = composer.endRestartGroup() ?: return
        // The restart lambda captures all three arguments and the original `$changed`.
        endRecord.block = ComposeLambda(modifier, status, onClick, `$changed`, 20)
}
