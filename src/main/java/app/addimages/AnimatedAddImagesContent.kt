/*
 * Wraps the options content in a Surface that uses the caller's shape and the theme's
 * popupContainer color, passing every other argument straight through to AddImagesSheetContent.
 */
package app.addimages

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import theme.popupContainer

/**
 * snackbarHost receives the Shape chosen by AddImagesPopup, either PopupShape or BubbleShape;
 * Surface clips the content to it, so rows and ripples follow the bubble's outline.
 */
@Composable
fun AnimatedAddImagesContent(
    snackbarHost: Shape,
    maxWidthDp: Dp,
    onDismiss: () -> Unit,
    showDivider: Boolean,
    onAddImages: () -> Unit,
    onAddMusic: () -> Unit,
    musicContent: () -> Unit,
    showMusic: Boolean,
    showImages: Boolean,
    showTitle: Boolean,
    titleRes: Int,
    labelRes: Int,
    enabledImages: Int?,
    enabledMusic: Boolean,
    enabledAll: Boolean
) {
    // rippleAlpha holds the container color from the theme and becomes the Surface background.
    val rippleAlpha = MaterialTheme.colorScheme.popupContainer

    Surface(
        shape = snackbarHost,
        color = rippleAlpha
    ) {
        // Two callbacks are renamed on the way through, onAddImages to onAddImagesClick and
        // onAddMusic to onAddMusicClick, so any new option parameter has to be added here as well
        // as in AddImagesPopup.
        AddImagesSheetContent(
            maxWidthDp = maxWidthDp,
            onDismiss = onDismiss,
            showDivider = showDivider,
            onAddImagesClick = onAddImages,
            onAddMusicClick = onAddMusic,
            musicContent = musicContent,
            showMusic = showMusic,
            showImages = showImages,
            showTitle = showTitle,
            titleRes = titleRes,
            labelRes = labelRes,
            enabledImages = enabledImages,
            enabledMusic = enabledMusic,
            enabledAll = enabledAll
        )
    }
}
