/*
 * Shows the avatar picker as a full-height modal bottom sheet. AvatarPickerSheet opens the sheet
 * and passes its state and a coroutine scope to AvatarSheetContent, which puts AvatarPickerBody
 * above the avatar grid. The header's AspectRatioRow reports PORTRAIT or LANDSCAPE through
 * onAspectRatioSelected. The caller owns the selection and feeds it back in as orientation. That
 * value decides which card is highlighted and, in OrientationLabel, both the tile shape and which
 * of a ResourceLabel's two images is loaded.
 */
package ai.avatar.picker

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.ModalBottomSheetProperties
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.welratro.model.AvatarSize
import app.layout2.ResourceLabel
import app.image.RemoteImage
import app.modifier.clickableItem
import app.theme.accent
import app.theme.containerBackground
import app.theme.contentPrimary
import app.theme.contentSecondary
import com.lanrovo.jalvomex.R

/**
 * Only the top two corners are rounded, so the header follows the sheet's top edge while its
 * bottom meets the grid square.
 */
val SheetHeaderShape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)

@Composable
fun AspectRatioCard(
    modifier: Modifier = Modifier,
    width: Dp,
    height: Dp,
    selected: Boolean,
    onClick: () -> Unit,
) {
    // Selection is shown by colour alone. A selected card gets an accent border and the primary
    // content colour, while an unselected card keeps its border but draws it transparent.
    val containerColor = if (selected) MaterialTheme.colorScheme.accent else Color.Transparent
    val contentColor = if (selected) MaterialTheme.colorScheme.contentPrimary else MaterialTheme.colorScheme.contentSecondary
    Box(
        modifier = modifier
            .size(40.dp)
            .clip(RoundedCornerShape(10.dp))
            .background(MaterialTheme.colorScheme.containerBackground)
            .border(1.dp, containerColor, RoundedCornerShape(10.dp))
            .clickableItem(onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        // The inner outline previews the shape, using width and height as its dp size. For
        // example, 14x20 draws a tall rectangle and 20x14 a wide one, each centred in the fixed
        // 40dp tile.
        Box(
            modifier = Modifier
                .width(width)
                .height(height)
                .border(2.dp, contentColor, RoundedCornerShape(4.dp)),
        )
    }
}

@Composable
fun AspectRatioRow(
    modifier: Modifier,
    orientation: AvatarSize,
    onAspectRatioSelected: (AvatarSize) -> Unit,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // Each card compares against its own value, so for a given orientation only one of the two
        // cards is highlighted. Tapping the already selected card still calls
        // onAspectRatioSelected with the same value.
        val portraitSelected = orientation == AvatarSize.PORTRAIT
        AspectRatioCard(
            width = 14.dp,
            height = 20.dp,
            selected = portraitSelected,
            onClick = { onAspectRatioSelected(AvatarSize.PORTRAIT) },
        )
        val landscapeSelected = orientation == AvatarSize.LANDSCAPE
        AspectRatioCard(
            width = 20.dp,
            height = 14.dp,
            selected = landscapeSelected,
            onClick = { onAspectRatioSelected(AvatarSize.LANDSCAPE) },
        )
    }
}

@Composable
fun OrientationLabel(
    modifier: Modifier = Modifier,
    label: ResourceLabel,
    orientation: AvatarSize,
    onClick: () -> Unit,
) {
    // The tile takes its width from the grid cell and its height from orientation.ratio, so every
    // tile in one grid has the same shape.
    Box(
        modifier = modifier
            .aspectRatio(orientation.ratio)
            .clip(RoundedCornerShape(8.dp))
            .background(MaterialTheme.colorScheme.containerBackground)
            .clickableItem(onClick = onClick),
    ) {
        // The image URL is picked by the current orientation, so switching the ratio swaps every
        // tile to the other image of the same ResourceLabel.
        val resolvedLabel = when (orientation) {
            AvatarSize.PORTRAIT -> label.portrait
            AvatarSize.LANDSCAPE -> label.landscape
        }
        // Crop fills the whole tile and cuts off whatever overflows the ratio, instead of leaving
        // empty bands.
        RemoteImage(
            modifier = Modifier.fillMaxSize(),
            url = resolvedLabel,
            contentScale = ContentScale.Crop,
            contentDescription = null,
        )
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AvatarPickerSheet(
    modifier: Modifier = Modifier,
    avatars: List<ResourceLabel>,
    isLoading: Boolean,
    orientation: AvatarSize,
    onAspectRatioSelected: (AvatarSize) -> Unit,
    onAvatarSelected: (ResourceLabel) -> Unit,
    onDismissRequest: () -> Unit,
) {
    // With skipPartiallyExpanded set, the sheet opens straight to full height rather than stopping
    // halfway.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // This scope is passed down so the hide animations started from click handlers run in the
    // sheet's composition.
    val coroutineScope = rememberCoroutineScope()
    // The status-bar padding plus 30dp keeps a gap above the sheet, and the empty dragHandle puts
    // the header at the very top. A swipe or a scrim tap calls onDismissRequest directly, without
    // the hide-then-dismiss path used by the close icon and tile taps.
    ModalBottomSheet(
        onDismissRequest = onDismissRequest,
        modifier = modifier
            .statusBarsPadding()
            .padding(top = 30.dp),
        sheetState = sheetState,
        containerColor = MaterialTheme.colorScheme.background,
        dragHandle = {},
        properties = ModalBottomSheetProperties(),
    ) {
        AvatarSheetContent(
            orientation = orientation,
            onAspectRatioSelected = onAspectRatioSelected,
            coroutineScope = coroutineScope,
            state = sheetState,
            onDismissRequest = onDismissRequest,
            isLoading = isLoading,
            avatars = avatars,
            onAvatarSelected = onAvatarSelected,
        )
    }
}

@Composable
fun AvatarPickerBody(
    modifier: Modifier = Modifier,
    orientation: AvatarSize,
    onAspectRatioSelected: (AvatarSize) -> Unit,
    onDismissRequest: () -> Unit,
) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .clip(SheetHeaderShape)
            .background(MaterialTheme.colorScheme.containerBackground)
            .padding(horizontal = 16.dp, vertical = 12.dp),
    ) {
        // The close icon's click goes to onDismissRequest, which AvatarSheetContent wraps so the
        // sheet animates closed first.
        Icon(
            imageVector = Icons.Default.Close,
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.CenterStart)
                .size(24.dp)
                .clickableItem(onClick = onDismissRequest),
            tint = MaterialTheme.colorScheme.contentPrimary,
        )
        Text(
            text = stringResource(R.string.ai_avatar_title),
            modifier = Modifier.align(Alignment.Center),
            color = MaterialTheme.colorScheme.contentPrimary,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.headlineSmall,
        )
        // The icon, title and toggle are each aligned inside one Box rather than a Row. This keeps
        // the title centred on the full width whatever the sizes of the side controls.
        AspectRatioRow(
            modifier = Modifier.align(Alignment.CenterEnd),
            orientation = orientation,
            onAspectRatioSelected = onAspectRatioSelected,
        )
    }
}
