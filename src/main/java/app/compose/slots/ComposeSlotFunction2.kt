/*
 * Packs many small composable and layout callbacks into one two-argument function object: a
 * constructor stores a branch number in index plus two captured values, and invoke casts those
 * captures and its two call arguments to the types that branch expects. Most branches are
 * composable bodies that take a Composer in p1 and, in some, a changed-bits Int in p2; they either
 * forward to one content function or run a body guarded by a skip check. Branches 4 and 11 instead
 * turn density and constraints into grid lane sizes and offsets, 7 runs a lazy measure policy, 16
 * reacts to player events by updating a PresentationState, and 18 applies a scroll delta. An index
 * whose captures or arguments do not match the branch's casts fails with a ClassCastException.
 */
package app.compose.slots

import app.compose3.FunctionReferenceAdapter
import app.player.Player
import app.player.PlayerEvents
import app.player.Timeline
import app.player.TimelinePeriod
import app.player.VideoSize
import android.content.Context
import ap.BarState
import app.credits.model.CardState
import app.adapter.PurchaseViewModel
import app.compose4.ComposableLambda
import app.compose4.ComposableLambdas
import com.google.android.gms.internal.ads.ct_2
import com.google.android.gms.internal.ads.je0_2
import com.lanrovo.feature.shared.webview.myfiles.models.MyFilesType
import app.scroll.ContentHost
import app.ui2.LifecycleEffects
import app.refill.ScreenState
import app.anchor.CallbackAdapter
import app.templates2.TypographyStyles
import app.ui.compose3.ContentWrapper
import app.clipboard.Preconditions
import app.ui3.SubcomposeMeasureScope
import app.ui.density.Constraints
import app.ui.density.Density
import app.ui.density.LayoutDirection
import http2.ClickHandler
import app.compose5.FixedPaddingValues
import app.compose5.HorizontalArrangement
import app.compose5.LayoutDefaults
import app.compose5.PaddingValues
import app.ui.modifier.Modifier
import app.ui.modifier.ModifierCompanion
import app.pager.ClickAction
import ik.IconSpec
import texttoimage.screen.ModelContent
import app.dispatch3.EffectLambda
import debugmenu.ActionContent
import kotlin.jvm.internal.Ref
import pager.GridCells
import pager.GridSlots
import pager.ScrollScopeHolder
import lk0.CardContent
import app.lazylist.anim.CachedItemContent
import app.lazylist.anim.LazyItemContentFactory
import app.lazylist.anim.LazyItemProvider
import app.lazylist.anim.LazyItemScope
import app.lazylist.anim.LazyLayoutItems
import app.lazylist.anim.LazyLayoutMeasureScopeImpl
import app.lazylist.anim.LazyMeasurePolicy
import app.support2.ActionState
import app.support2.ToggleState
import app.imagepreview.ContentModel
import app.theme2.AppTypography
import ui.layout.StaggeredGridCells
import app.ui.list.PreviewContent
import app.coroutines.PresentationState
import o80.InspirationUiState
import o80.InspirationViewModel
import app.ui6.AdRenderer
import app.ui6.AppColors
import app.ui6.AppTypographyKey
import app.ui6.BarRenderer
import app.ui6.Buttons
import app.ui6.ContentColorResolver
import app.ui6.DialogComponents
import app.ui6.IconRenderer
import app.ui6.ListRenderer
import app.ui6.ListState
import app.ui6.MenuRenderer
import app.ui6.MenuState
import app.ui6.SheetRenderer
import app.ui6.SheetState
import app.ui6.TextComposable
import app.ui6.ThemeColors
import app.ui6.Typography
import app.editname.ButtonContent
import app.inspiration.compose.CategoryRow
import q30.DialogState
import q70.MyFilesActions
import shape.CornerSize
import shape.RoundedShape
import shape.ShapeFactory
import app.aiimage.customize.PlanState
import app.ui.actions.PlanCard
import app.runtime.ComposeRuntime
import app.runtime.Composer
import app.runtime.ComposerCompanion
import app.runtime.MutableState
import app.di.definitions2.TextStyle
import w2.PreviewImage
import app.ai.MenuItem
import app.ui9.ToggleContent

/**
 * The same class serves every branch, so callers must pair each index with captures and call
 * arguments of exactly the types its branch casts to.
 */
class ComposeSlotFunction2 : (Any?, Any?) -> Any? {
    /**
     * Branch selector read on every invoke; any value outside 0..28 falls through to the button
     * branch at the end.
     */
    @JvmField
    val index: Int

    /**
     * The first and second captured values; their meaning depends entirely on index, for example a
     * Modifier in branch 0 but a Ref.FloatRef in branch 18.
     */
    @JvmField
    val first: Any?

    @JvmField
    val second: Any?

    constructor(padding: PaddingValues, cells: StaggeredGridCells, arrangement: HorizontalArrangement) {
        // Always selects branch 11, storing padding as first and arrangement as second, which is
        // the order that branch casts them in.
        index = 11
        first = padding
        second = arrangement
    }

    /**
     * Generic constructor taking the branch number between the two captures.
     */
    constructor(first: Any?, index: Int, second: Any?) {
        this.index = index
        this.first = first
        this.second = second
    }

    /**
     * Assigns the same three fields as the constructor above, with the branch number last.
     */
    constructor(first: Any?, second: Any?, mask: Int, index: Int) {
        this.index = index
        this.first = first
        this.second = second
    }

    /**
     * Returns Unit for composable and callback branches, and the result of the layout or measure
     * call for branches 4, 7 and 11.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (index) {
            0 -> {
                val modifier = first as Modifier
                val state = second as ScreenState
                val composer = p1 as Composer
                // Branches shaped like this one ignore p2 and pass a freshly computed
                // changed-flags value to the content call.
                SlotContent.content(modifier, state, composer, ComposeRuntime.updateChangedFlags(7))
                Unit
            }

            1 -> {
                val modifier = first as Modifier
                val model = second as ContentModel
                val composer = p1 as Composer
                ModelContent.content(modifier, model, composer, ComposeRuntime.updateChangedFlags(1))
                Unit
            }

            2 -> {
                val onAction = first as Function0<*>
                val state = second as ActionState
                val composer = p1 as Composer
                ActionContent.content(onAction, state, composer, ComposeRuntime.updateChangedFlags(1))
                Unit
            }

            3 -> {
                val state = first as ToggleState
                val onToggle = second as Function0<*>
                val composer = p1 as Composer
                val changed = p2 as Int
                // The body runs only when shouldExecute reports work to do; otherwise
                // skipToGroupEnd keeps the output of the previous composition.
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val enabled = state.enabled
                    val onToggleChanged = composer.changed(onToggle)
                    // The callback is created on first composition, when rememberedValue returns
                    // Empty, and again whenever onToggle changes, so ToggleContent keeps receiving
                    // the same instance between those points.
                    var callback = composer.rememberedValue()
                    if (onToggleChanged || callback === ComposerCompanion.Empty) {
                        callback = CallbackAdapter(onToggle, 7)
                        composer.updateRememberedValue(callback)
                    }
                    ToggleContent.toggle(null, enabled, callback as Function1<*, *>, null, composer, 0, 25)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            4 -> {
                val gridCells = first as GridCells
                val arrangement = second as HorizontalArrangement
                val density = p1 as Density
                val constraints = p2 as Constraints
                // An unbounded width cannot be split into columns, so an infinite max width fails
                // early with a message naming LazyVerticalGrid.
                if (Constraints.maxWidth(constraints.value) == Int.MAX_VALUE) {
                    Preconditions.fail("LazyVerticalGrid's width should be bound by parent.")
                }
                val maxWidth = Constraints.maxWidth(constraints.value)
                // The spacing is rounded to whole pixels before GridCells divides maxWidth into
                // per-column widths.
                val sizes = gridCells.calculateCrossAxisCellSizes(
                    density, maxWidth, density.roundToPx(arrangement.spacing())
                ).toIntArray()
                val positions = IntArray(sizes.size)
                // The arrangement writes each column's start offset into positions, which must
                // match sizes in length; the layout direction is fixed to left-to-right here.
                arrangement.arrange(density, maxWidth, sizes, LayoutDirection.Ltr, positions)
                GridSlots(sizes, positions)
            }

            5 -> {
                val item = first as MenuItem
                val context = second as Context
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // A label that resolves to null is shown as an empty string.
                    val label = item.label().resolve(context)
                    TextComposable.text(
                        label ?: "", null, 0L, null, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        TypographyStyles.bodyStyle(composer.consume(AppTypographyKey.local) as Typography),
                        composer, 0, 0, 131070
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            6 -> {
                val factory = first as LazyItemContentFactory
                val itemContent = second as CachedItemContent
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // The provider is fetched on every recomposition so the index check below runs
                    // against the current item list.
                    val itemProvider = factory.itemProvider.invoke() as LazyItemProvider
                    var itemIndex = itemContent.lastKnownIndex
                    val key = itemContent.key
                    // The cached index is stale when the item moved; look it up by key again.
                    if (itemIndex >= itemProvider.getItemCount() || itemProvider.getKey(itemIndex) != key) {
                        itemIndex = itemProvider.getIndex(key)
                        // A -1 lookup is not cached, so lastKnownIndex keeps its earlier value for
                        // the next check.
                        if (itemIndex != -1) {
                            itemContent.lastKnownIndex = itemIndex
                        }
                    }
                    // Content and empty cases start replace groups with different keys, so
                    // switching between them does not reuse one case's slots for the other.
                    if (itemIndex != -1) {
                        composer.startReplaceGroup(-1664741271)
                        LazyLayoutItems.itemContent(
                            itemProvider, factory.saveableStateHolder, itemIndex, itemContent.key, composer, 0
                        )
                    } else {
                        composer.startReplaceGroup(-1668376610)
                    }
                    // Closes whichever of the two replace groups was started above.
                    composer.end(false)
                    // The effect lambda is rebuilt only when a different itemContent instance
                    // arrives, then registered through disposableEffect under the item key.
                    val contentChanged = composer.changedInstance(itemContent)
                    var effect = composer.rememberedValue()
                    if (contentChanged || effect === ComposerCompanion.Empty) {
                        effect = EffectLambda(10, itemContent)
                        composer.updateRememberedValue(effect)
                    }
                    ComposeRuntime.disposableEffect(key, effect as Function1<*, *>, composer)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            7 -> {
                val factory = first as LazyItemContentFactory
                val measurePolicy = second as LazyMeasurePolicy
                val scope = p1 as SubcomposeMeasureScope
                val constraints = p2 as Constraints
                // Wraps the item factory and the subcompose scope in one measure scope for each
                // measure pass and returns the policy's result.
                measurePolicy.measure(LazyLayoutMeasureScopeImpl(factory, scope), constraints.value)
            }

            8 -> {
                val content = first as ComposableLambda
                val itemScope = second as LazyItemScope
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Passes the lazy item scope to the stored content with changed flags 0.
                    content.invoke(itemScope, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            9 -> {
                val modifier = first as Modifier
                val state = second as CardState
                val composer = p1 as Composer
                CardContent.content(modifier, state, composer, ComposeRuntime.updateChangedFlags(1))
                Unit
            }

            10 -> {
                val colors = first as AppColors
                val content = second as ComposableLambda
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    composer.consume(ContentColorResolver.local)
                    // Five rounded shapes with corner sizes 4, 8, 8, 20 and 24 are passed to
                    // ThemeColors in the order extraSmall, small, medium, large, extraLarge.
                    val largeCorner = CornerSize(20f)
                    val large = RoundedShape(largeCorner, largeCorner, largeCorner, largeCorner)
                    val extraLargeCorner = CornerSize(24f)
                    val extraLarge = RoundedShape(extraLargeCorner, extraLargeCorner, extraLargeCorner, extraLargeCorner)
                    val smallRadius = 8f
                    val mediumCorner = CornerSize(smallRadius)
                    val medium = RoundedShape(mediumCorner, mediumCorner, mediumCorner, mediumCorner)
                    val smallCorner = CornerSize(smallRadius)
                    val small = RoundedShape(smallCorner, smallCorner, smallCorner, smallCorner)
                    val extraSmallCorner = CornerSize(4f)
                    val extraSmall = RoundedShape(extraSmallCorner, extraSmallCorner, extraSmallCorner, extraSmallCorner)
                    // The stored content is wrapped in a ComposableLambda remembered under a fixed
                    // key, so the theme receives the same lambda object across recompositions.
                    DialogComponents.theme(
                        colors,
                        ThemeColors(extraSmall, small, medium, large, extraLarge),
                        AppTypography.typography,
                        ComposableLambdas.remember(-1960949413, ContentWrapper(content, 4), composer),
                        composer,
                        3462
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            11 -> {
                val padding = first as PaddingValues
                val arrangement = second as HorizontalArrangement
                val density = p1 as Density
                val constraints = p2 as Constraints
                // Same bounded-width check as branch 4, but naming LazyVerticalStaggeredGrid.
                if (Constraints.maxWidth(constraints.value) == Int.MAX_VALUE) {
                    Preconditions.fail("LazyVerticalStaggeredGrid's width should be bound by parent.")
                }
                val direction = LayoutDirection.Ltr
                // Start and end padding are resolved for left-to-right layout and summed, then
                // rounded to pixels before being subtracted from the max width.
                val startPadding = LayoutDefaults.calculateStartPadding(padding, direction)
                val horizontalPadding = LayoutDefaults.calculateEndPadding(padding, direction) + startPadding
                val availableWidth = Constraints.maxWidth(constraints.value) - density.roundToPx(horizontalPadding)
                // Example: availableWidth 1001 and spacing rounding to 10 px give 991 px, so
                // laneWidth 495, leftover 1 and sizes [496, 495].
                val remainingWidth = availableWidth - density.roundToPx(arrangement.spacing())
                // Two lanes share the remaining width; the first lane takes the odd pixel.
                val laneWidth = remainingWidth / 2
                val leftover = remainingWidth % 2
                val sizes = IntArray(2)
                for (lane in 0 until 2) {
                    // If padding and spacing exceed the width, laneWidth is negative and both
                    // lanes get size 0 rather than a negative size.
                    sizes[lane] = if (laneWidth < 0) 0 else (if (lane < leftover) 1 else 0) + laneWidth
                }
                val positions = IntArray(2)
                // Offsets are arranged across availableWidth, the width left after padding, and
                // not across the full max width.
                arrangement.arrange(density, availableWidth, sizes, LayoutDirection.Ltr, positions)
                GridSlots(positions, sizes)
            }

            12 -> {
                val modifier = first as Modifier
                val image = second as PreviewImage
                val composer = p1 as Composer
                PreviewContent.content(modifier, image, composer, ComposeRuntime.updateChangedFlags(1))
                Unit
            }

            13 -> {
                val onDismiss = first as Function0<*>
                val state = second as DialogState
                val composer = p1 as Composer
                com.bumptech.glide.e_2.a(onDismiss, state, composer, ComposeRuntime.updateChangedFlags(1))
                Unit
            }

            14 -> {
                val type = first as MyFilesType
                val actions = second as MyFilesActions
                val composer = p1 as Composer
                com.facebook.imagepipeline.nativecode.c_2.d(type, actions, composer, ComposeRuntime.updateChangedFlags(1))
                Unit
            }

            15 -> {
                val uiState = first as InspirationUiState
                val viewModel = second as InspirationViewModel
                val composer = p1 as Composer
                val changed = p2 as Int
                // The body runs only when shouldExecute reports work to do; otherwise
                // skipToGroupEnd keeps the previous output.
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val categories = uiState.categories
                    val selected = uiState.selectedCategory
                    // A function reference to the view model's onCategorySelected is remembered
                    // and rebuilt only when a different viewModel instance is passed, so
                    // CategoryRow receives a stable callback.
                    val viewModelChanged = composer.changedInstance(viewModel)
                    var onSelected = composer.rememberedValue()
                    if (viewModelChanged || onSelected === ComposerCompanion.Empty) {
                        val reference = FunctionReferenceAdapter(
                            1, viewModel, InspirationViewModel::class.java, "onCategorySelected",
                            "onCategorySelected(Lcom/lanrovo/core/model/inspiration/InspirationCategoryModel;)Lkotlinx/coroutines/Job;",
                            8, 22
                        )
                        composer.updateRememberedValue(reference)
                        onSelected = reference
                    }
                    CategoryRow.content(categories, selected, onSelected as Function1<*, *>, null, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            16 -> {
                val presentationState = first as PresentationState
                val player = second as Player
                // p1 is the player that raised the events and p2 its event set; the video size is
                // read from listenedPlayer for the check but computed from the captured player.
                val listenedPlayer = p1 as Player
                val events = p2 as PlayerEvents
                val flags = events.flags
                // Flag 25 updates the stored video size only when the player reports a known size
                // and its playback state is not 1.
                if (flags.values.get(25) && listenedPlayer.getVideoSize() != VideoSize.UNKNOWN &&
                    listenedPlayer.getPlaybackState() != 1
                ) {
                    val size = PresentationState.videoSizeOf(player)
                    presentationState.videoSize.value = size
                }
                // Flag 26 sets coverSurface to false.
                if (flags.values.get(26)) {
                    presentationState.coverSurface.value = false
                }
                if (flags.values.get(2)) {
                    // Without command 17 the timeline is treated as empty, which clears
                    // lastPeriodUid.
                    val timeline: Timeline = if (player.isCommandAvailable(17)) {
                        player.getCurrentTimeline()
                    } else {
                        Timeline.EMPTY
                    }
                    // An empty timeline forgets the remembered period and refreshes the surface.
                    if (timeline.isEmpty()) {
                        presentationState.lastPeriodUid = null
                        presentationState.updateSurface(player)
                    } else {
                        val period = TimelinePeriod()
                        // With command 30 and at least one track group, the uid of the current
                        // period is remembered and the surface refreshed.
                        if (player.isCommandAvailable(30) && !player.getCurrentTracks().groups.isEmpty()) {
                            presentationState.lastPeriodUid =
                                timeline.getPeriod(player.getCurrentPeriodIndex(), period, true).uid
                            presentationState.updateSurface(player)
                        } else {
                            // Otherwise the surface is left unchanged only when the remembered
                            // period still exists and its window index equals the current media
                            // item index; a missing period or a different window clears
                            // lastPeriodUid and refreshes.
                            val lastPeriodUid = presentationState.lastPeriodUid
                            if (lastPeriodUid != null) {
                                val periodIndex = timeline.getIndexOfPeriod(lastPeriodUid)
                                if (periodIndex != -1) {
                                    val windowIndex = timeline.getPeriod(periodIndex, period, false).windowIndex
                                    if (player.getCurrentMediaItemIndex() != windowIndex) {
                                        presentationState.lastPeriodUid = null
                                        presentationState.updateSurface(player)
                                    }
                                } else {
                                    presentationState.lastPeriodUid = null
                                    presentationState.updateSurface(player)
                                }
                            } else {
                                // Nothing remembered yet, so the surface is refreshed.
                                presentationState.updateSurface(player)
                            }
                        }
                    }
                }
                Unit
            }

            17 -> {
                val owner = first as androidx.lifecycle.c0_2
                val content = second as Function2<*, *, *>
                val composer = p1 as Composer
                LifecycleEffects.observe(owner, content, composer, ComposeRuntime.updateChangedFlags(1))
                Unit
            }

            18 -> {
                // offset holds the position already consumed, so each call scrolls only by the
                // difference from it.
                val offset = first as Ref.FloatRef
                val scrollHolder = second as ScrollScopeHolder
                val value = p1 as Float
                val delta = value - offset.element
                // Adding back only what scrollBy consumed keeps unconsumed distance in the next
                // delta: from offset 0, a value of 30 with 20 consumed leaves offset 20, so a
                // later value of 50 asks for 30.
                val consumed = scrollHolder.scrollScope.scrollBy(delta)
                offset.element += consumed
                Unit
            }

            19 -> {
                val renderer = first as IconRenderer
                val icon = second as IconSpec
                val composer = p1 as Composer
                renderer.render(icon, composer, ComposeRuntime.updateChangedFlags(1))
                Unit
            }

            20 -> {
                val renderer = first as SheetRenderer
                val state = second as SheetState
                val composer = p1 as Composer
                renderer.render(state, composer, ComposeRuntime.updateChangedFlags(1))
                Unit
            }

            21 -> {
                val renderer = first as AdRenderer
                val state = second as ct_2
                val composer = p1 as Composer
                renderer.render(state, composer, ComposeRuntime.updateChangedFlags(1))
                Unit
            }

            22 -> {
                val renderer = first as MenuRenderer
                val state = second as MenuState
                val composer = p1 as Composer
                renderer.render(state, composer, ComposeRuntime.updateChangedFlags(1))
                Unit
            }

            23 -> {
                val renderer = first as ListRenderer
                val state = second as ListState
                val composer = p1 as Composer
                renderer.render(state, composer, ComposeRuntime.updateChangedFlags(1))
                Unit
            }

            24 -> {
                val renderer = first as BarRenderer
                val state = second as BarState
                val composer = p1 as Composer
                renderer.render(state, composer, ComposeRuntime.updateChangedFlags(1))
                Unit
            }

            25 -> {
                val host = first as ContentHost
                val content = second as ComposableLambda
                val composer = p1 as Composer
                host.render(content, composer, ComposeRuntime.updateChangedFlags(7))
                Unit
            }

            26 -> {
                val host = first as je0_2
                val content = second as ComposableLambda
                val composer = p1 as Composer
                host.a(content, composer, ComposeRuntime.updateChangedFlags(7))
                Unit
            }

            27 -> {
                val style = first as TextStyle
                val content = second as Function2<*, *, *>
                val composer = p1 as Composer
                TextComposable.provideTextStyle(style, content, composer, ComposeRuntime.updateChangedFlags(1))
                Unit
            }

            28 -> {
                val state = first as PlanState
                val viewModel = second as PurchaseViewModel
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val plan = state.selectedPlan
                    // The total is the plan amount times the multiplier, for example 5 times 3
                    // gives 15, and null when no plan is selected.
                    val total: Int? = if (plan != null) plan.amount * state.multiplier else null
                    // The click handler is rebuilt when either the view model or the state
                    // changes, so the card never calls one with stale inputs.
                    val inputsChanged = composer.changed(viewModel) or composer.changed(state)
                    var onClick = composer.rememberedValue()
                    if (inputsChanged || onClick === ComposerCompanion.Empty) {
                        onClick = ClickHandler(viewModel, 26, state)
                        composer.updateRememberedValue(onClick)
                    }
                    PlanCard.card(null, plan, total, onClick as Function0<*>, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            else -> {
                // Every index not matched above lands here, which expects a Function1 and a
                // MutableState as captures.
                val onClick = first as Function1<*, *>
                val selection = second as MutableState
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val padding = 12f
                    // Applies the 12 padding along one axis and 0 along the other, while the
                    // button content gets 12 on all four sides.
                    val modifier = LayoutDefaults.paddingXY(ModifierCompanion.INSTANCE, padding, 0.0f, 2)
                    val shape = ShapeFactory.rounded(8f)
                    val contentPadding = FixedPaddingValues(padding, padding, padding, padding)
                    val onClickChanged = composer.changed(onClick)
                    var clickAction = composer.rememberedValue()
                    // The ClickAction combining onClick and the selection state is remembered and
                    // rebuilt only when onClick changes.
                    if (onClickChanged || clickAction === ComposerCompanion.Empty) {
                        clickAction = ClickAction(onClick, selection, 1)
                        composer.updateRememberedValue(clickAction)
                    }
                    Buttons.button(
                        clickAction as Function0<*>, modifier, false, shape, null, null, null, contentPadding,
                        ButtonContent.content, composer, 817889328, 372
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
        }
    }
}
