/*
 * Shows a floating panel that offers to add images and to add music or audio, placed just above an
 * anchor rectangle, over an invisible full-size backdrop that dismisses it when tapped.
 * MediaImageInputsBottomSheet records the container's window position and the panel's measured
 * height in state, then offsets the panel so its bottom edge sits verticalMargin above the
 * anchor's top. MediaInputsSection builds the two option rows and picks the second row's texts
 * from GenAiType; MediaOptionItem draws each row. Both option callbacks call onDismissRequest
 * first and then the caller's action.
 */
package app.mivovia.ui3

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.layout.positionInWindow
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import com.lanrovo.core.model.genai.GenAiType
import com.lanrovo.jalvomex.R
import icons.AddImagesIcon
import icons.AddMusicIcon
import kotlin.math.roundToInt
import shapes.PopupShape
import theme.divider
import theme.itemSubtitle
import theme.itemTitle
import theme.sheetBackground
import theme.textPrimary
import theme.textSecondary

private val smallPadding = 8.dp
private val largePadding = 14.dp

/**
 * Same value as smallPadding, but passed to PopupShape as its own argument.
 */
private val itemSpacing = smallPadding


/**
 * A row whose show flag is false stays in the list, greyed out and not clickable, so the panel's
 * height does not depend on showImages or showMusic.
 */
@Composable
private fun MediaInputsSection(
    modifier: Modifier,
    onAddImagesClick: () -> Unit,
    onAddMusicClick: () -> Unit,
    showImages: Boolean,
    showMusic: Boolean,
    genAiType: GenAiType
) {
    Column(
        modifier = modifier.padding(vertical = 4.dp),
        verticalArrangement = Arrangement.spacedBy(2.dp)
    ) {
        MediaOptionItem(
            icon = AddImagesIcon,
            title = stringResource(R.string.ai_script_input_add_images_title),
            subtitle = stringResource(R.string.ai_script_input_add_images_subtitle),
            onClick = onAddImagesClick,
            enabled = showImages
        )

        HorizontalDivider(
            modifier = Modifier
                .padding(horizontal = 12.dp)
                .alpha(0.2f),
            color = MaterialTheme.colorScheme.divider
        )

        val musicIcon = AddMusicIcon

        // This when has no else branch, so it must cover every GenAiType; a new type needs a
        // branch here and in musicInfo below.
        val musicTitle = stringResource(
            when (genAiType) {
                GenAiType.AUDIO -> R.string.reference_media_add_audio
                GenAiType.VIDEO -> R.string.reference_media_add_music
            }
        )

        val musicInfo = stringResource(
            when (genAiType) {
                GenAiType.AUDIO -> R.string.reference_media_story_audio_info
                GenAiType.VIDEO -> R.string.reference_media_add_music_info
            }
        )
        MediaOptionItem(
            icon = musicIcon,
            title = musicTitle,
            subtitle = musicInfo,
            onClick = onAddMusicClick,
            enabled = showMusic
        )
    }
}

/**
 * With enabled false, the click handler is switched off and the whole row, icon included, is drawn
 * at 40% opacity.
 */
@Composable
private fun MediaOptionItem(
    icon: ImageVector,
    title: String,
    subtitle: String,
    onClick: () -> Unit,
    enabled: Boolean
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(
                enabled = enabled,
                onClick = onClick
            )
            .alpha(if (enabled) 1f else 0.4f)
            .padding(horizontal = 12.dp, vertical = 10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Top alignment overrides the row's centre alignment, so the icon lines up with the title
        // line instead of the middle of the two text lines.
        Icon(
            imageVector = icon,
            contentDescription = title,
            modifier = Modifier.align(Alignment.Top),
            tint = MaterialTheme.colorScheme.textPrimary
        )
        Column(modifier = Modifier.padding(start = 8.dp)) {
            Text(
                text = title,
                style = MaterialTheme.typography.itemTitle,
                color = MaterialTheme.colorScheme.textPrimary
            )
            Text(
                text = subtitle,
                modifier = Modifier.padding(top = 2.dp),
                style = MaterialTheme.typography.itemSubtitle,
                color = MaterialTheme.colorScheme.textSecondary
            )
        }
    }
}

/**
 * anchorBounds must be in window coordinates, because it is compared with the container's
 * positionInWindow. While it is null, only the dismiss backdrop can appear.
 */
@Composable
fun MediaImageInputsBottomSheet(
    modifier: Modifier = Modifier,
    sheetVisible: Boolean,
    anchorBounds: Rect?,
    showImages: Boolean,
    showMusic: Boolean,
    genAiType: GenAiType,
    onDismissRequest: () -> Unit,
    onAddImagesClick: () -> Unit,
    onAddMusicClick: () -> Unit,
    horizontalMargin: Dp = 16.dp,
    verticalMargin: Dp = 10.dp,
    cornerRadius: Dp = 32.dp
) {
    val density = LocalDensity.current
    // Rounded to whole pixels for the IntOffset built in the panel's offset block and for
    // PopupShape.
    val horizontalMarginPx = with(density) { horizontalMargin.roundToPx() }
    val verticalMarginPx = with(density) { verticalMargin.roundToPx() }
    val cornerRadiusPx = with(density) { cornerRadius.roundToPx() }
    // The width is in pixels and is 0 before the window is measured; the panel then gets no fixed
    // width. Example: 1080px at density 2.625 is about 411.4dp, minus 2 × 16dp, which gives about
    // 379.4dp.
    val containerWidth = LocalWindowInfo.current.containerSize.width
    // The panel spans the window width minus the horizontal margin on both sides
    val contentWidth = if (containerWidth > 0) {
        (with(density) { containerWidth.toDp() } - 2 * horizontalMargin).coerceAtLeast(0.dp)
    } else {
        Dp.Unspecified
    }
    // Keyed only on cornerRadiusPx because the other PopupShape arguments are file-level
    // constants.
    val contentShape = remember(cornerRadiusPx) {
        PopupShape(cornerRadiusPx, largePadding, itemSpacing, smallPadding)
    }
    // Written from layout callbacks and read inside the offset lambda, which runs during
    // placement, so changes move the panel without recomposing this function.
    val containerCoordinates = remember { mutableStateOf<LayoutCoordinates?>(null) }
    // Stays 0 until the panel first reports its size. Until then the computed y puts the panel's
    // top edge where its bottom edge should be.
    val panelHeight = remember { mutableIntStateOf(0) }
    // One 180 ms tween is shared, so the backdrop and the panel fade together.
    val animationSpec = tween<Float>(durationMillis = 180)
    // The panel's bottom-left corner, its edge nearest the anchor, is the point it scales toward
    // and away from.
    val transformOrigin = TransformOrigin(0f, 1f)
    Box(
        modifier = Modifier
            .fillMaxSize()
            .onGloballyPositioned { containerCoordinates.value = it }
    ) {
        // The backdrop is a transparent full-size clickable box. Taps outside the panel land here
        // and call onDismissRequest; the panel is declared after it, so it is drawn on top.
        AnimatedVisibility(
            visible = sheetVisible,
            modifier = Modifier.fillMaxSize(),
            enter = fadeIn(animationSpec),
            exit = fadeOut(animationSpec)
        ) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .clickable(onClick = onDismissRequest)
            )
        }
        // The panel needs both sheetVisible and an anchor; without an anchor, only the backdrop's
        // visibility follows sheetVisible.
        AnimatedVisibility(
            visible = sheetVisible && anchorBounds != null,
            modifier = modifier
                // Places the panel above the anchor, inside the container
                .offset {
                    val anchor = anchorBounds ?: return@offset IntOffset.Zero
                    // Subtracting the container's window y turns the anchor's window-space top
                    // into container space. Example: anchor top 1500, container top 100, panel
                    // height 400, margin 30px give y = 1400 − 400 − 30 = 970.
                    val containerTop = containerCoordinates.value?.positionInWindow()?.y ?: 0f
                    IntOffset(
                        x = horizontalMarginPx,
                        y = (anchor.top - containerTop).roundToInt() - panelHeight.intValue - verticalMarginPx
                    )
                }
                .onSizeChanged { panelHeight.intValue = it.height },
            enter = fadeIn(animationSpec) + scaleIn(
                animationSpec = animationSpec,
                initialScale = 0.92f,
                transformOrigin = transformOrigin
            ),
            exit = fadeOut(animationSpec) + scaleOut(
                animationSpec = animationSpec,
                targetScale = 0.92f,
                transformOrigin = transformOrigin
            )
        ) {
            Surface(
                shape = contentShape,
                color = MaterialTheme.colorScheme.sheetBackground
            ) {
                // Each option dismisses the panel before running the caller's action.
                MediaInputsSection(
                    modifier = Modifier.width(contentWidth),
                    onAddImagesClick = {
                        onDismissRequest()
                        onAddImagesClick()
                    },
                    onAddMusicClick = {
                        onDismissRequest()
                        onAddMusicClick()
                    },
                    showImages = showImages,
                    showMusic = showMusic,
                    genAiType = genAiType
                )
            }
        }
    }
}
