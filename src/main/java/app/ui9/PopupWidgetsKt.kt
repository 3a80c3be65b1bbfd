/*
 * Material 3 wrappers for a themed switch, a tooltip whose bubble has a downward caret, and a
 * snackbar host that can be swiped away. StatefulTooltip ties AnchoredPositionProvider and
 * CaretTooltip together through two state holders. During popup placement, the provider writes the
 * caret's x inside the popup and raises a flag. The tooltip content draws nothing until that flag
 * is set, then CaretTooltip builds a DownCaretShape whose caret points at that x. A launched
 * effect hides the tooltip after a delay and clears both holders when it hides.
 */
package app.ui9

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Surface
import androidx.compose.material3.SwipeToDismissBox
import androidx.compose.material3.SwipeToDismissBoxValue
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchColors
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.TooltipBox
import androidx.compose.material3.TooltipState
import androidx.compose.material3.rememberSwipeToDismissBoxState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.dropShadow
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.shadow.Shadow
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.PopupPositionProvider
import app.theme.tooltipBackground
import kotlinx.coroutines.delay

/**
 * The default colors read MaterialTheme, so they are resolved during composition at each call site
 * that relies on them.
 */
@Composable
fun ToggleSwitch(
    modifier: Modifier = Modifier,
    checked: Boolean,
    onCheckChange: ((Boolean) -> Unit),
    colors: SwitchColors = SwitchDefaults.colors(
        uncheckedBorderColor = MaterialTheme.colorScheme.secondary,
        uncheckedThumbColor = MaterialTheme.colorScheme.primary
    )
) {
    Switch(checked, onCheckChange, modifier, colors = colors)
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun StatefulTooltip(
    modifier: Modifier = Modifier,
    state: TooltipState,
    tooltip: @Composable () -> Unit,
    spacing: Dp = TrimViewModel.tooltipSpacing,
    dismissAfterMs: Long = 4000L,
    content: @Composable () -> Unit
) {
    val density = LocalDensity.current
    // Caret x in popup pixels; written by AnchoredPositionProvider during placement and read by
    // the tooltip lambda.
    val caretX = remember { mutableIntStateOf(0) }
    // Set to true by the provider once a position has been computed; the tooltip draws nothing
    // while it is false.
    val caretOnTop = remember { mutableStateOf(false) }
    // The effect restarts on each visibility change; leaving the visible branch cancels the
    // pending delay. On hide, the reset makes the next show wait for a fresh placement instead of
    // drawing a caret at an old x.
    LaunchedEffect(state.isVisible) {
        if (state.isVisible) {
            delay(dismissAfterMs)
            state.dismiss()
        } else {
            caretX.intValue = 0
            caretOnTop.value = false
        }
    }
    // The provider keeps spacing and both holders from its first creation, and is only rebuilt
    // when density changes.
    val positionProvider = remember(density) {
        AnchoredPositionProvider(density, caretX, spacing, caretOnTop)
    }

    TooltipBox(
        positionProvider,
        { if (caretOnTop.value) CaretTooltip(caretX.intValue, content = tooltip) },
        state,
        modifier,
        false,
        content = content
    )
}

@Composable
fun CaretTooltip(
    caretCenterPx: Int,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit
) {
    val density = LocalDensity.current
    val horizontalPadding = TrimViewModel.horizontalPadding
    // The surface sits horizontalPadding in from the popup's left edge, so this converts to
    // surface coordinates. For example, a caret x of 120 with padding of 16 px gives 104.
    val caretOffsetPx = caretCenterPx - with(density) { horizontalPadding.roundToPx() }
    // The shape is rebuilt only when the caret offset changes; the dimensions come from fixed
    // TrimViewModel values.
    val shape = remember(caretOffsetPx) {
        DownCaretShape(
            caretCenterInSurfacePx = caretOffsetPx,
            caretWidth = TrimViewModel.caretWidth,
            caretHeight = TrimViewModel.caretHeight,
            cornerRadius = TrimViewModel.cornerRadius
        )
    }
    // The end padding affects only the right side, so the left inset equals horizontalPadding,
    // matching the subtraction above.
    val mergedModifier = modifier.padding(end = TrimViewModel.endPadding).padding(horizontal = horizontalPadding)
    val shadowColor = MaterialTheme.colorScheme.tertiaryContainer
    // If the theme leaves tertiaryContainer unspecified, the shadow falls back to black at half
    // alpha.
    val shadow = Shadow(
        radius = 8.dp,
        spread = 2.dp,
        offset = DpOffset(0.dp, 0.dp),
        color = if (shadowColor == Color.Unspecified) Color.Black else shadowColor,
        alpha = 0.5f
    )
    Surface(
        modifier = mergedModifier.dropShadow(shape, shadow),
        shape = shape,
        color = MaterialTheme.colorScheme.tooltipBackground,
        content = { content() }
    )
}

/**
 * Outlines a rounded body that is caretHeight shorter than the given size, with a triangular caret
 * hanging from its bottom edge. The caret's tip touches the bottom of the bounds. Value equality
 * lets remember and Surface treat equal parameters as the same shape.
 */
class DownCaretShape(
    private val caretCenterInSurfacePx: Int,
    private val caretWidth: Dp,
    private val caretHeight: Dp,
    private val cornerRadius: Dp
) : Shape {
    override fun createOutline(size: Size, layoutDirection: LayoutDirection, density: Density): Outline {
        val p0 = with(density) { caretWidth.toPx() }
        val p1 = with(density) { caretHeight.toPx() }
        val f = size.height - p1
        // If the caret is taller than the whole size, the body height clamps to zero.
        val h = if (f < 0.0f) 0.0f else f
        var t = with(density) { cornerRadius.toPx() }
        val w = size.width
        val wFloat = w / 2.0f
        // The radius is capped at half the width and half the body height so opposite corner
        // curves never cross. For example, width 40, body 20 and radius 16 give 10.
        if (t > wFloat) t = wFloat
        if (t > h / 2.0f) t = h / 2.0f
        val p0half = p0 / 2.0f
        val xMinCaret = p0half + t
        val xMaxCaret = w - p0half - t
        // Keeps the caret base on the straight bottom edge between the corners. For example, w
        // 200, p0 12 and t 8 give the range 14..186, so an x of 5 becomes 14. The width must be at
        // least p0 + 2t, or coerceIn throws.
        val fixedPosition = caretCenterInSurfacePx.toFloat().coerceIn(xMinCaret, xMaxCaret)

        val path = Path()
        // The path runs clockwise from the end of the top-left corner; each corner is a quadratic
        // curve with its control point at the box corner.
        path.moveTo(t, 0.0f)
        path.lineTo(w - t, 0.0f)
        path.quadraticBezierTo(w, 0.0f, w, t)
        path.lineTo(w, h - t)
        path.quadraticBezierTo(w, h, w - t, h)
        // Caret: right base, then the tip at full height, then the left base, all on the body's
        // bottom edge.
        path.lineTo(fixedPosition + p0half, h)
        path.lineTo(fixedPosition, size.height)
        path.lineTo(fixedPosition - p0half, h)
        path.lineTo(t, h)
        path.quadraticBezierTo(0.0f, h, 0.0f, h - t)
        path.lineTo(0.0f, t)
        path.quadraticBezierTo(0.0f, 0.0f, t, 0.0f)
        path.close()
        return Outline.Generic(path)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DownCaretShape) return false
        return caretCenterInSurfacePx == other.caretCenterInSurfacePx && caretWidth == other.caretWidth && caretHeight == other.caretHeight && cornerRadius == other.cornerRadius
    }

    override fun hashCode(): Int {
        var result = caretCenterInSurfacePx.hashCode()
        result = result * 31 + caretWidth.hashCode()
        result = result * 31 + caretHeight.hashCode()
        result = result * 31 + cornerRadius.hashCode()
        return result
    }

    override fun toString(): String {
        return "DownCaretShape(caretCenterInSurfacePx=$caretCenterInSurfacePx, caretWidth=$caretWidth, caretHeight=$caretHeight, cornerRadius=$cornerRadius)"
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SnackbarHost(
    modifier: Modifier,
    hostState: SnackbarHostState,
    content: @Composable (SnackbarData) -> Unit
) {
    // A swipe in either direction dismisses the current snackbar, if any; returning true always
    // accepts the new value.
    val swipeableState = rememberSwipeToDismissBoxState(
        initialValue = SwipeToDismissBoxValue.Settled,
        confirmValueChange = { value ->
            if (value != SwipeToDismissBoxValue.Settled) hostState.currentSnackbarData?.dismiss()
            true
        }
    )
    // After a dismiss swipe, the box is snapped back to Settled so the next snackbar shows
    // unswiped.
    LaunchedEffect(swipeableState.currentValue) {
        if (swipeableState.currentValue != SwipeToDismissBoxValue.Settled) swipeableState.reset()
    }

    SwipeToDismissBox(
        state = swipeableState,
        backgroundContent = {},
        modifier = modifier,
        enableDismissFromStartToEnd = true,
        enableDismissFromEndToStart = true,
        gesturesEnabled = true
    ) {
        androidx.compose.material3.SnackbarHost(hostState, snackbar = content)
    }
}

/**
 * Centers the popup over the anchor, clamps it inside the window, and places it above the anchor.
 * As a side effect, it publishes the caret position to composition state.
 */
class AnchoredPositionProvider(
    private val density: Density,
    private val caretOffsetState: MutableIntState,
    private val offsetDp: Dp,
    private val visibleState: MutableState<Boolean>
) : PopupPositionProvider {
    override fun calculatePosition(anchorBounds: IntRect, windowSize: IntSize, layoutDirection: LayoutDirection, popupContentSize: IntSize): IntOffset {
        val offsetPx = with(density) { offsetDp.roundToPx() }

        // Compute centered X bounded against the horizontal area
        val anchorCenterX = anchorBounds.center.x
        val contentWidth = popupContentSize.width
        // For example, anchor center 50, content 200 and window 1080 give -50, clamped to 0. The
        // upper bound stays at 0 or more, so content wider than the window pins to the left edge.
        val popupX = (anchorCenterX - contentWidth / 2).coerceIn(0, (windowSize.width - contentWidth).coerceAtLeast(0))

        // The anchor center is relative to the popup, so the caret still points at the anchor
        // after clamping, which gives 50 in the example above.
        val caretX = anchorBounds.center.x - popupX
        caretOffsetState.intValue = caretX
        visibleState.value = true

        // Place the tooltip above the anchor
        var popupY = anchorBounds.top - popupContentSize.height - offsetPx
        // Nothing flips the popup below the anchor; without room above, it is pinned to the window
        // top and may cover the anchor.
        if (popupY < 0) popupY = 0

        return IntOffset(popupX, popupY)
    }
}
