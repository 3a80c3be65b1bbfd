/*
 * A composable function object whose body is chosen by kind: the history constructor sets 0 and
 * the transition constructor sets 1. Kind 0 lays out a history entry inside a constraint layout: a
 * close icon, then either a video player with controls or a clipped image, and optionally an info
 * panel. If the scope's revision changed while this ran, it then runs the revision callback as a
 * side effect. Kind 1 renders one animated item of a transition for targetState, remembering its
 * enter/exit pair, exit effect, visibility flag and layout lambdas. Both bodies share the six
 * untyped fields, and each branch casts them back to what its constructor stored.
 */
package app.ui8

import ai.HistoryEntry
import app.ai.HistoryImage
import app.ai.HistoryItem
import ai.VideoHistoryItem
import android.content.Context
import animation.AnimatedBlocks
import animation.ExitEffect
import animation.TransitionContent
import animation.TransitionPair
import animation.TransitionScope
import animation.VisibilityFlag
import constraints.ChainConstraint
import constraints.ChainStyle
import constraints.ConstraintLayoutScope
import constraints.LayoutRef
import controls.PlayerControls
import draw.ClipModifiers
import factories.ContextFactory
import gestures.ClickModifiers
import graphics.TextLayer
import history.HistoryDetailsState
import icons.CloseIcon
import imageview.ImageToVideoContent
import keys.KeyLambda
import layouts.LayoutModifiers
import layouts.MeasureLambda
import layouts.TransformLambda
import layouts.TransitionBinding
import panels.HistoryPanels
import platform.AndroidLocals
import player.PlayerHolders
import refs.RefLambda
import app.runtime.ComposeStateHolder
import app.runtime.Composer
import runtime.MutableState
import runtime.RememberDefaults
import sizing.RatioModifiers
import sizing.SizeModifiers
import snapshot.StateMap
import app.compose4.ComposableLambda
import support.ComposableLambdas
import tasks.PlayerTask
import app.ui6.AppColors
import app.ui6.AppColorsKey
import app.ui6.ContentColorResolver
import theme.IconView
import app.ui6.ThemeColors
import transition.Transition
import app.ui.modifier.ModifierCompanion
import videoview.VideoViews

class ContentLambda : kotlin.jvm.internal.s_2, Function2<Composer, Int, Unit> {
    /**
     * Selects the invoke branch: 0 runs the history layout, and any other value runs the
     * transition body.
     */
    val kind: Int
    /**
     * Per kind, the slots hold: host is shown or the Transition; target is the
     * ConstraintLayoutScope or the target state; callback is the revision callback or the pair
     * factory; action is the close handler or the TransitionScope; source is the entry or the
     * StateMap; content is the details or the item content.
     */
    val host: Any?
    val target: Any?
    val callback: Function<*>
    val action: Any?
    val source: Any?
    val content: Any?

    constructor(
        shown: MutableState,
        scope: ConstraintLayoutScope,
        onRevisionChanged: () -> Unit,
        onClose: () -> Unit,
        item: HistoryEntry,
        details: HistoryDetailsState
    ) : super(2) {
        kind = 0
        host = shown
        target = scope
        callback = onRevisionChanged
        action = onClose
        source = item
        content = details
    }

    constructor(
        transition: Transition,
        targetState: Any?,
        factory: (TransitionScope) -> TransitionPair,
        scope: TransitionScope,
        states: StateMap,
        itemContent: ComposableLambda
    ) : super(2) {
        kind = 1
        host = transition
        target = targetState
        callback = factory
        action = scope
        source = states
        content = itemContent
    }

    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                val scope = target as ConstraintLayoutScope
                val details = content as HistoryDetailsState
                val item = source as HistoryEntry
                // When the low two bits of changed are 2 and the composer is skipping, the whole
                // group is skipped and none of the layout below runs.
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    (host as MutableState).value = Unit
                    // The revision is captured before reset and compared at the end; a difference
                    // triggers the revision callback.
                    val revisionBefore = scope.revision
                    scope.reset()
                    composer.startReplaceableGroup(-1083782735)
                    val edgeLine = scope.createRef()
                    val image = scope.createRef()
                    val info = scope.createRef()
                    val close = scope.createRef()
                    val isVideo = item is VideoHistoryItem
                    // The chain always starts with image. info is added only for videos and close
                    // only when details.showInfo, each placed with placeRef first; for example, a
                    // video with showInfo false gives [image, info].
                    val topImageInfo = buildList<LayoutRef> {
                        add(image)
                        if (isVideo) {
                            ConstraintLayoutScope.placeRef(scope, info, 16f, 0f, 30)
                            add(info)
                        }
                        if (details.showInfo) {
                            val margin = 16f
                            ConstraintLayoutScope.placeRef(scope, close, margin, margin, 28)
                            add(close)
                        }
                    }.toTypedArray()
                    val chain = scope.createChain(*topImageInfo, style = ChainStyle.Packed)

                    val edgeLineChanged = composer.changed(edgeLine)
                    // Each rememberedValue call reads the next remembered slot, so the order of
                    // these calls must stay the same from one run to the next. The chain lambda is
                    // rebuilt only when edgeLine reports a change or the slot is still Empty, but
                    // it is invoked with the chain's id and descriptor on every run.
                    var constrainChain = composer.rememberedValue()
                    val empty = RememberDefaults.Empty
                    if (edgeLineChanged || constrainChain === empty) {
                        constrainChain = RefLambda(edgeLine, 8)
                        composer.updateRememberedValue(constrainChain)
                    }
                    (constrainChain as (Any?) -> Any?).invoke(ChainConstraint(chain.id, scope.descriptorOf(chain)))

                    // Constant lambdas from ComposableSingletons are stored once, the first time
                    // the slot is Empty.
                    var constrainClose = composer.rememberedValue()
                    if (constrainClose === empty) {
                        constrainClose = ComposableSingletons.constrainClose
                        composer.updateRememberedValue(constrainClose)
                    }
                    val modifier = ModifierCompanion
                    val sizedClose = SizeModifiers.wrap(
                        ConstraintLayoutScope.constrainAs(modifier, edgeLine, constrainClose as (Any?) -> Unit),
                        17
                    )
                    // Tapping the close icon calls action, the onClose handler.
                    val closeModifier = ClickModifiers.clickable(7, action as () -> Unit, sizedClose, false)
                    val closeIcon = CloseIcon.vector.value
                    val colorsKey = AppColorsKey.local
                    IconView.icon(
                        closeIcon,
                        "close",
                        closeModifier,
                        (composer.consume(colorsKey) as AppColors).iconTint,
                        composer,
                        48,
                        0
                    )
                    // Stays null for videos and for image items without images.
                    var imageUrl: String? = null
                    if (isVideo) {
                        // The video, image and info branches each use their own group key, so the
                        // composer can tell their contents apart when the item type changes.
                        composer.startReplaceableGroup(-1082686762)
                        val context = composer.consume(AndroidLocals.context) as Context
                        val contextChanged = composer.changedInstance(context)
                        var createPlayer = composer.rememberedValue()
                        // The player factory is recreated when the consumed Context instance
                        // changes.
                        if (contextChanged || createPlayer === empty) {
                            createPlayer = ContextFactory(15, context)
                            composer.updateRememberedValue(createPlayer)
                        }
                        val player = PlayerHolders.rememberPlayer(createPlayer as () -> Any?, composer)
                        val video = item as VideoHistoryItem
                        val videoUrl = video.url
                        val status = video.status
                        // The non-short-circuit or runs both changedInstance calls on every pass,
                        // so each comparison always takes its slot.
                        val playerChanged = composer.changedInstance(item) or composer.changedInstance(player)
                        var playerTask = composer.rememberedValue()
                        if (playerChanged || playerTask === empty) {
                            playerTask = PlayerTask(item, player, null, 18)
                            composer.updateRememberedValue(playerTask)
                        }
                        // The remembered player task is passed together with the video's url and
                        // status.
                        ComposeStateHolder.launchEffect(
                            videoUrl,
                            status,
                            playerTask as (Any?, Any?) -> Any?,
                            composer
                        )
                        var constrainPlayer = composer.rememberedValue()
                        if (constrainPlayer === empty) {
                            constrainPlayer = ComposableSingletons.constrainPlayer
                            composer.updateRememberedValue(constrainPlayer)
                        }
                        VideoViews.videoPlayer(
                            ConstraintLayoutScope.constrainAs(modifier, image, constrainPlayer as (Any?) -> Unit),
                            player,
                            details.aspect,
                            video,
                            composer,
                            64
                        )
                        var constrainControls = composer.rememberedValue()
                        if (constrainControls === empty) {
                            constrainControls = ComposableSingletons.constrainControls
                            composer.updateRememberedValue(constrainControls)
                        }
                        PlayerControls.controls(
                            ConstraintLayoutScope.constrainAs(modifier, info, constrainControls as (Any?) -> Unit),
                            player,
                            HistoryPanels.controlColors(composer.consume(colorsKey) as AppColors),
                            composer,
                            64,
                            0
                        )
                        composer.endReplaceableGroup(false)
                    } else {
                        // An entry that is neither a VideoHistoryItem nor a HistoryItem opens and
                        // closes an empty group first, keeping groups balanced, and then throws
                        // NoWhenBranchMatchedException.
                        if (item !is HistoryItem) {
                            composer.startReplaceableGroup(-589115778)
                            composer.endReplaceableGroup(false)
                            throw NoWhenBranchMatchedException()
                        }
                        composer.startReplaceableGroup(-1081404757)
                        var constrainImage = composer.rememberedValue()
                        if (constrainImage === empty) {
                            constrainImage = ComposableSingletons.constrainImage
                            composer.updateRememberedValue(constrainImage)
                        }
                        val clipped = ClipModifiers.clip(
                            ConstraintLayoutScope.constrainAs(modifier, image, constrainImage as (Any?) -> Unit),
                            (composer.consume(ThemeColors.local) as ContentColorResolver).clipShape
                        )
                        // A null details.aspect gives a ratio of 0.5f.
                        val ratio = details.aspect?.aspectRatio() ?: 0.5f
                        val sized = RatioModifiers.aspectRatio(clipped, ratio)
                        val backgroundColor = (composer.consume(colorsKey) as AppColors).background
                        val images = item.images
                        // firstOrNull returns null for an empty list, so imageUrl is set only when
                        // at least one image exists.
                        if (images != null) {
                            val first = images.firstOrNull() as HistoryImage?
                            if (first != null) {
                                imageUrl = first.url
                            }
                        }
                        val underlay = TextLayer(backgroundColor)
                        ImageToVideoContent.show(
                            sized,
                            imageUrl,
                            0f,
                            TransitionBinding.Default,
                            null,
                            underlay,
                            null,
                            composer,
                            27648,
                            164
                        )
                        composer.endReplaceableGroup(false)
                    }
                    // Both branches start exactly one group, and the next line ends it; the line
                    // after that ends the group opened before the refs were created.
                    if (details.showInfo) {
                        composer.startReplaceableGroup(-1080810363)
                        var constrainInfo = composer.rememberedValue()
                        if (constrainInfo === empty) {
                            constrainInfo = ComposableSingletons.constrainInfo
                            composer.updateRememberedValue(constrainInfo)
                        }
                        HistoryPanels.infoPanel(
                            ConstraintLayoutScope.constrainAs(modifier, close, constrainInfo as (Any?) -> Unit),
                            item,
                            details.childCount,
                            details.onCancelList,
                            composer,
                            0
                        )
                    } else {
                        composer.startReplaceableGroup(-1087395228)
                    }
                    composer.endReplaceableGroup(false)
                    composer.endReplaceableGroup(false)
                    // The callback runs only when building the refs and constraints changed the
                    // scope's revision.
                    if (scope.revision != revisionBefore) {
                        ComposeStateHolder.runSideEffect(callback as () -> Unit, composer)
                    }
                }
                return
            }
            else -> {
                val factory = callback as (TransitionScope) -> TransitionPair
                val scope = action as TransitionScope
                val transition = host as Transition
                // shouldExecute receives bit 0 of changed and whether the low two bits differ from
                // 2; when it returns false the group is skipped.
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    var remembered = composer.rememberedValue()
                    val empty = RememberDefaults.Empty
                    // The enter/exit pair is computed from factory once, while this slot is still
                    // Empty, and then reused.
                    if (remembered === empty) {
                        remembered = factory.invoke(scope)
                        composer.updateRememberedValue(remembered)
                    }
                    val pair = remembered as TransitionPair
                    val segment = transition.segment()
                    val currentState = transition.currentState
                    val segmentTarget = segment.targetState()
                    val targetState = target
                    // exit is recomputed when changedFlag reports this comparison as changed, or
                    // on first use. If the segment heads to this item's target, exit is
                    // ExitEffect.None; otherwise a fresh factory result supplies it. For example,
                    // item A while the segment targets A gets None, and while it targets B gets
                    // factory(scope).exit.
                    val atTarget = composer.changedFlag(segmentTarget == targetState)
                    var exit = composer.rememberedValue()
                    if (atTarget || exit === empty) {
                        exit = if (transition.segment().targetState() == targetState) {
                            ExitEffect.None
                        } else {
                            factory.invoke(scope).exit
                        }
                        composer.updateRememberedValue(exit)
                    }
                    val exitEffect = exit as ExitEffect
                    var visibility = composer.rememberedValue()
                    // The flag is created once with the initial visibility; its visible state is
                    // overwritten below on every run.
                    if (visibility === empty) {
                        visibility = VisibilityFlag(targetState == currentState.value)
                        composer.updateRememberedValue(visibility)
                    }
                    val flag = visibility as VisibilityFlag
                    val enter = pair.enter
                    val pairChanged = composer.changedInstance(pair)
                    var measure = composer.rememberedValue()
                    if (pairChanged || measure === empty) {
                        measure = MeasureLambda(1, pair)
                        composer.updateRememberedValue(measure)
                    }
                    val layoutModifier = LayoutModifiers.layout(ModifierCompanion, measure as (Any?, Any?, Any?) -> Any?)
                    // The item counts as visible when its target equals the transition's current
                    // state.
                    val visible = targetState == currentState.value
                    flag.visible.value = visible
                    val itemModifier = layoutModifier.then(flag)
                    val targetChanged = composer.changedInstance(targetState)
                    var keyOf = composer.rememberedValue()
                    // The key lambda is rebuilt when the targetState instance changes, and the
                    // transform lambda when exitEffect changes.
                    if (targetChanged || keyOf === empty) {
                        keyOf = KeyLambda(1, targetState)
                        composer.updateRememberedValue(keyOf)
                    }
                    val exitChanged = composer.changed(exitEffect)
                    var transform = composer.rememberedValue()
                    if (exitChanged || transform === empty) {
                        transform = TransformLambda(7, exitEffect)
                        composer.updateRememberedValue(transform)
                    }
                    // The item content is wrapped in a composable lambda over TransitionContent,
                    // which carries the state map, the target, the scope and the caller's content.
                    AnimatedBlocks.animatedItem(
                        host as Transition,
                        keyOf as (Any?) -> Any?,
                        itemModifier,
                        enter,
                        exitEffect,
                        transform as (Any?, Any?) -> Any?,
                        ComposableLambdas.composableLambda(
                            -143346359,
                            TransitionContent(source as StateMap, targetState, scope, content as ComposableLambda),
                            composer
                        ),
                        composer,
                        12582912
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
