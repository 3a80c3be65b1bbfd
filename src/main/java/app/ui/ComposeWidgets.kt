/*
 * Builds four composable widgets: a checkbox, a timed banner, a caret-shaped indicator surface
 * with a drop shadow, and a swipe-dismissible snackbar. Each one reads theme and config values
 * from composition locals and caches derived objects with remember, keyed on the inputs they
 * depend on. It then hands everything to a lower-level layout2 widget. The banner and the snackbar
 * pair remembered state holders with LaunchedEffect, so their coroutine restarts whenever the
 * keyed value changes.
 */
package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.quavivik.ComposeContentLambda
import app.autosize.DensityUnitMapper
import app.color.ColorValue
import app.combinators.Modifier2
import app.combinators.ModifierChain
import app.coroutine2.IntState
import app.coroutine2.ValueState
import app.dispatch2.ColorPickerListener
import app.ui.lambdas.DispatchLambda
import app.dispatch.MultiStepSuspendLambda
import app.dispatch.SuspendWorker
import app.functions.Callback
import app.graphics.modifiers.SimpleDropShadowElement
import app.graphics.shadow.ShadowSpec
import app.ui.lambdas.ComposeLambda2
import app.layout2.Banner
import app.layout2.CheckboxColors
import app.layout2.CheckboxImpl
import app.layout2.HostState
import app.layout2.IndicatorSurface
import app.layout2.LocalThemeColors
import app.layout2.SelectionCallback
import app.layout2.SwipeDismissBox
import app.layout2.SwipeState
import app.layout2.checkboxColors
import app.layout2.currentColorScheme
import app.layout2.defaultSwipeThreshold
import app.mediautil.containerColor
import app.mediautil.shadowColor
import koinmodules.ModuleDefinitions
import app.saveable.rememberSaved
import app.swipe.SwipeStateFactory
import app.ui.actions.ComposableLambda
import app.ui.actions.composableLambda
import app.ui.compose.ComposeScreenLambda
import app.ui.layout.offset
import app.ui.layout.padding
import app.ui.locals.LocalConfig

/**
 * The default colours are resolved from currentColorScheme() when the function is called:
 * secondary for the unchecked look and primary for the checked look.
 */
@Composable
fun Checkbox(
    modifier: Modifier2 = ModifierChain,
    checked: Boolean,
    onCheckChange: Callback,
    colors: CheckboxColors = checkboxColors(
        uncheckedColor = currentColorScheme().secondary,
        checkedColor = currentColorScheme().primary,
    ),
) {
    CheckboxImpl(
        checked = checked,
        onCheckChange = onCheckChange,
        modifier = modifier,
        enabled = false,
        colors = colors,
    )
}

@Composable
fun StateBanner(
    modifier: Modifier2 = ModifierChain,
    state: SelectionCallback,
    content: ComposableLambda,
    sizePx: Float = bannerSize,
    displayTimeMs: Long = 4_000,
    visibilityContent: ComposableLambda,
) {

    val config = LocalConfig.current
    // The visibility counter and the boolean flag are handed to the effect, animation and content
    // lambdas below, so all three work on the same state.
    val visibility = remember { IntState(0) }
    val visibilityState = remember { mutableStateOf(false) }

    // The effect restarts whenever state.isShowing() flips. Its lambda is remembered on state and
    // displayTimeMs, so changing the display time, for example from the default 4_000 to 2_000,
    // builds a new instance.
    LaunchedEffect(
        state.isShowing(),
        remember(state, displayTimeMs) {
            MultiStepSuspendLambda(state, displayTimeMs, visibility, visibilityState, null, 2)
        },
    )

    // Keyed on config and sizePx, so a change to either rebuilds the animation lambda.
    val animationLambda = remember(config, sizePx) { DispatchingLambda(config, visibility, sizePx, visibilityState) }
    // This lambda is not wrapped in remember, so a new one is built on every recomposition.
    val selectionLambda = composableLambda(
        1517597712,
        ComposeContentLambda(visibility, content, visibilityState, 2),
    )

    Banner(
        visibleLambda = animationLambda,
        visibilityLambda = selectionLambda,
        state = state,
        modifier = modifier,
        enabled = false,
        content = visibilityContent,
    )
}

@Composable
fun IndicatorRow(
    count: Int,
    modifier: Modifier2,
    content: ComposableLambda,
) {
    val config = LocalConfig.current
    val inset = indicatorInset
    // The config turns the inset into whole pixels before it is subtracted. For example, a count
    // of 200 with an inset that rounds to 12 px gives a width of 188.
    val width = count - config.roundToPx(inset)

    // The shape is rebuilt only when the computed width changes. The caret dimensions come from
    // shared values that are not keys.
    val indicatorShape = remember(width) {
        DownCaretShape(
            width,
            caretWidth,
            caretHeight,
            caretCornerRadius,
        )
    }

    // The padding is applied first and the offset second, and both come after any modifiers the
    // caller passed in.
    val paddedModifier = modifier.padding(end = indicatorEndPadding).offset(inset)
    val activeColor = shadowColor(LocalThemeColors.current)
    val zero = 0f
    // Packs two floats into one long: the first in the high 32 bits, the second in the low 32 bits.
    val shadowOffset = (zero.toRawBits().toLong() shl 32) or (zero.toRawBits().toLong() and 0xffffffffL)
    // 16L marks an unspecified colour; the default shadow colour is used instead.
    val shadow = ShadowSpec(
        8,
        2,
        shadowOffset,
        if (activeColor == 16L) ColorValue.defaultShadow else activeColor,
        0.5f,
    )

    // The shadow element and the surface get the same indicatorShape instance, so the shadow and
    // the surface share one outline.
    IndicatorSurface(
        modifier = paddedModifier.then(SimpleDropShadowElement(indicatorShape, shadow)),
        shape = indicatorShape,
        color = containerColor(LocalThemeColors.current),
        content = composableLambda(120901090, ContentLambda(content, 1)),
    )
}

@Composable
fun HostedSnackbar(
    modifier: Modifier2,
    hostState: HostState,
    content: ComposableLambda,
) {

    // The listener is remembered per hostState, so a new host state gives a new dismiss listener.
    val dismissLambda = remember(hostState) { ColorPickerListener(10, hostState) }

    val threshold = defaultSwipeThreshold

    val swipeValue = SwipeState.Settled
    val density = LocalConfig.current

    // The mapper is rebuilt only when the density from LocalConfig changes.
    val thresholdMapper = remember(density) { DensityUnitMapper(density, 1) }

    val stateDensity = LocalConfig.current

    // No inputs are given in the key array. The factory builds the initial swipe state from the
    // Settled value, the density, the dismiss listener and the threshold mapper.
    val swipeState = rememberSaved(
        arrayOf<Any>(),
        DispatchLambda(
            ModuleDefinitions(11),
            20,
            ComposeLambda2(stateDensity, dismissLambda, thresholdMapper, 29)
        ),
        remember(2, stateDensity, dismissLambda, thresholdMapper) {
            SwipeStateFactory(swipeValue, stateDensity, dismissLambda, thresholdMapper, 6)
        }
    )

    // The anchored current state is cast without a check to ValueState<SwipeState>. Each change of
    // its value restarts the effect, and the worker is remembered per swipeState.
    val currentValue = (swipeState.anchored.currentState as ValueState<SwipeState>).value
    LaunchedEffect(currentValue, remember(swipeState) { SuspendWorker(swipeState, null, 6) })

    SwipeDismissBox(
        swipeState,
        modifier,
        false,
        false,
        false,
        null,
        composableLambda(-1803488352, ComposeScreenLambda(hostState, 2, content)),
    )

}
