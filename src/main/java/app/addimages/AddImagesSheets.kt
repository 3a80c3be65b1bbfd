/*
 * Builds the add-images option rows and an animated popup that appears next to a tap point, over a
 * full-screen layer that dismisses on tap. AddImagesPopup records the layout coordinates of its
 * outer box and the popup's measured height in two remembered states. AnchoredOffsetProvider reads
 * both states during placement to position the popup. The popup body is drawn by
 * AnimatedAddImagesContent. AddImagesSheet separately stacks AddImagesOption rows with
 * ProgressIndicatorRow dividers between them.
 */
package app.addimages

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.lanrovo.jalvomex.R
import icons.ExtraOptionIcon
import icons.ImagesIcon
import icons.MusicIcon
import shapes.BubbleShape
import theme.contentPrimary
import theme.contentSecondary
import theme.dividerColor
import theme.optionSubtitle
import theme.optionTitle

/**
 * These are passed to BubbleShape in the order largeSpacing, defaultSpacing, smallSpacing;
 * defaultSpacing equals smallSpacing, so two of those three arguments are 8.dp.
 */
val smallSpacing: Dp = 8.dp
val largeSpacing: Dp = 14.dp

/**
 * An alias for the [smallSpacing].
 */
val defaultSpacing: Dp = smallSpacing

/**
 * Stacks up to three option rows with 2.dp gaps. The images row is always present, the extra row
 * appears only when enabledImages is non-null, and the music row only when enabledMusic is true.
 * Each later row is preceded by a divider, and the show flags only enable or dim rows, never hide
 * them.
 */
@Composable
fun AddImagesSheet(
    modifier: Modifier,
    onDismissRequest: () -> Unit,
    onAddImagesClick: () -> Unit,
    onAddMusicClick: () -> Unit,
    showImages: Boolean,
    showMusic: Boolean,
    showTitle: Boolean,
    titleRes: Int,
    labelRes: Int,
    enabledImages: Int?,
    enabledMusic: Boolean,
    enabledAll: Boolean
) {
    Column(
        modifier = modifier.padding(vertical = 4.dp),
        verticalArrangement = Arrangement.spacedBy(2.dp)
    ) {
        val addImagesTitle = stringResource(R.string.ai_script_input_add_images_title)
        val addImagesSubTitle = stringResource(R.string.ai_script_input_add_images_subtitle)

        // When enabledAll is false the subtitle is null, so AddImagesOption drops the second text
        // line; the same rule applies to the music row.
        AddImagesOption(
            ImagesIcon,
            title = addImagesTitle,
            subtitle = if (!enabledAll) null else addImagesSubTitle,
            onClick = onDismissRequest,
            enabled = showImages
        )

        // enabledImages is a string resource id, not a count: a non-null value both turns this row
        // on and is resolved as its title.
        enabledImages?.also {
            ProgressIndicatorRow()
            AddImagesOption(
                ExtraOptionIcon,
                title = stringResource(enabledImages),
                subtitle = null,
                onClick = onAddMusicClick,
                enabled = showTitle
            )
        }

        // titleRes and labelRes are resolved only inside this branch, so they are never looked up
        // while enabledMusic is false.
        if (enabledMusic) {
            ProgressIndicatorRow()
            val title = stringResource(titleRes)
            val label = stringResource(labelRes)
            AddImagesOption(MusicIcon,
                title = title,
                subtitle = if (!enabledAll) null else label,
                onClick = onAddImagesClick,
                enabled = showMusic
            )
        }
    }
}

/**
 * Renders one full-width row with an icon, a title and an optional subtitle. When enabled is false
 * the row ignores taps and is drawn at 40% opacity, so disabled options stay visible.
 */
@Composable
fun AddImagesOption(
    value: ImageVector, title: String, subtitle: String?, onClick: () -> Unit, enabled: Boolean
) {
    // clickable and alpha come before padding, so the whole row, including its 12.dp and 10.dp
    // insets, is tappable and faded together.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(enabled = enabled, onClick = onClick)
            .alpha(if (enabled) 1f else 0.4f)
            .padding(horizontal = 12.dp, vertical = 10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Top alignment overrides the row's vertical centering for the icon alone, keeping it
        // level with the title when a subtitle makes the text column taller; the title doubles as
        // the icon's accessibility description.
        Icon(
            imageVector = value,
            contentDescription = title,
            modifier = Modifier.align(Alignment.Top),
            tint = MaterialTheme.colorScheme.contentPrimary
        )

        Column(modifier = Modifier.padding(start = 8.dp)) {
            Text(
                text = title,
                color = MaterialTheme.colorScheme.contentPrimary,
                style = MaterialTheme.typography.optionTitle
            )

            // A null subtitle emits nothing, so no 2.dp gap is left under the title.
            subtitle?.also {
                Text(
                    text = it,
                    modifier = Modifier.padding(top = 2.dp),
                    color = MaterialTheme.colorScheme.contentSecondary,
                    style = MaterialTheme.typography.optionSubtitle
                )
            }
        }
    }
}

/**
 * Shows the options popup next to [anchor] above a dismissable full-screen layer.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun AddImagesPopup(
    modifier: Modifier = Modifier,
    visible: Boolean,
    anchor: Offset?,
    showMusic: Boolean,
    showImages: Boolean,
    titleRes: Int,
    labelRes: Int,
    onDismissRequest: () -> Unit,
    onAddImagesClick: () -> Unit,
    onAddMusicClick: () -> Unit,
    showTitle: Boolean = false,
    enabledImages: Int? = null,
    musicContent: () -> Unit = {},
    enabledMusic: Boolean = true,
    enabledAll: Boolean = true,
    showDivider: Boolean = false,
    startMargin: Int = 0,
    horizontalMargin: Dp = 16.dp,
    verticalMargin: Dp = 10.dp,
    cornerRadius: Dp = 32.dp
) {
    // The margins and corner radius are converted to whole pixels here because the shape and the
    // offset provider both work in pixels.
    val density = LocalDensity.current
    val horizontalMarginPx = with(density) { horizontalMargin.roundToPx() }
    val verticalMarginPx = with(density) { verticalMargin.roundToPx() }
    val cornerRadiusPx = with(density) { cornerRadius.roundToPx() }
    val windowWidth = LocalWindowInfo.current.containerSize.width
    // This is the window width minus one margin on each side, clamped at zero; for example, a
    // 360dp window with the default 16.dp margin gives 328.dp. A window width of 0 yields
    // Dp.Unspecified rather than a zero limit.
    val maxWidth = if (windowWidth > 0) {
        (with(density) { windowWidth.toDp() } - horizontalMargin * 2).coerceAtLeast(0.dp)
    } else {
        Dp.Unspecified
    }

    // The shape is rebuilt only when the pixel radius or showDivider changes: showDivider selects
    // PopupShape, otherwise a BubbleShape built from the spacing values is used.
    val shape = remember<Shape>(cornerRadiusPx, showDivider) {
        if (showDivider) {
            PopupShape(cornerRadiusPx)
        } else {
            BubbleShape(cornerRadiusPx, largeSpacing, defaultSpacing, smallSpacing)
        }
    }
    // These two states are shared with AnchoredOffsetProvider. Until the outer box is first
    // positioned, coordinatesState stays null and the provider returns a zero offset; popupHeight
    // stays 0 until the popup is measured.
    val coordinatesState = remember { mutableStateOf<LayoutCoordinates?>(null) }
    val popupHeight = remember { mutableIntStateOf(0) }
    val animationSpec = tween<Float>(durationMillis = 180)
    // The scale animation grows from the top-left corner when showDivider is true and from the
    // bottom-left corner otherwise, matching the edge the offset provider sets beside the anchor
    // in each mode.
    val transformOrigin = if (showDivider) TransformOrigin(0f, 0f) else TransformOrigin(0f, 1f)

    Box(
        modifier = Modifier
            .fillMaxSize()
            .onGloballyPositioned { coordinatesState.value = it }
    ) {
        // The dismiss layer fades separately from the popup and fills the whole box; its taps call
        // onDismissRequest with no ripple because indication is null.
        AnimatedVisibility(
            visible = visible,
            modifier = Modifier.fillMaxSize(),
            enter = fadeIn(animationSpec),
            exit = fadeOut(animationSpec)
        ) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = onDismissRequest
                    )
            )
        }

        // The popup also needs a non-null anchor, so with a null anchor only the dismiss layer is
        // shown.
        val popupVisible = visible && anchor != null
        val enter = fadeIn(animationSpec) +
            scaleIn(animationSpec, initialScale = 0.92f, transformOrigin = transformOrigin)
        val exit = fadeOut(animationSpec) +
            scaleOut(animationSpec, targetScale = 0.92f, transformOrigin = transformOrigin)
        // Arguments are positional: showDivider becomes isLtr, verticalMarginPx becomes
        // contentHeight and horizontalMarginPx becomes verticalMargin. The two states are not
        // remember keys because the provider reads their current values on every call.
        val offsetProvider = remember(showDivider, anchor, startMargin, verticalMarginPx, horizontalMarginPx) {
            AnchoredOffsetProvider(
                anchor,
                showDivider,
                startMargin,
                verticalMarginPx,
                horizontalMarginPx,
                coordinatesState,
                popupHeight
            )
        }

        // offset takes the provider as a lambda that runs during placement, so changes to
        // coordinatesState or popupHeight move the popup without recomposition. onSizeChanged,
        // applied after it, writes the popup's height back for the next placement.
        AnimatedVisibility(
            visible = popupVisible,
            modifier = modifier
                .offset(offsetProvider)
                .onSizeChanged { popupHeight.intValue = it.height },
            enter = enter,
            exit = exit
        ) {
            AnimatedAddImagesContent(
                shape,
                maxWidth,
                onDismissRequest,
                showDivider,
                onAddImagesClick,
                onAddMusicClick,
                musicContent,
                showMusic,
                showImages,
                showTitle,
                titleRes,
                labelRes,
                enabledImages,
                enabledMusic,
                enabledAll
            )
        }
    }
}

/**
 * Draws a thin horizontal divider inset 12.dp on each side at 20% opacity; AddImagesSheet places
 * it between option rows.
 */
@Composable
fun ProgressIndicatorRow() {
    HorizontalDivider(
        modifier = Modifier
            .padding(horizontal = 12.dp)
            .alpha(0.2f),
        color = MaterialTheme.colorScheme.dividerColor
    )
}
