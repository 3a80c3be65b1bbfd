/*
 * Lays out the sheet body: the header on top and, below it, either a spinner or a fixed-column
 * grid of avatar tiles. Both the close action and a tile tap launch state.hide() and call
 * onDismissRequest only when that job completes, so the sheet animates out before the caller
 * removes it.
 */
package ai.avatar.picker

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.welratro.model.AvatarSize
import app.layout2.ResourceLabel
import app.theme.accent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AvatarSheetContent(
    orientation: AvatarSize,
    onAspectRatioSelected: (AvatarSize) -> Unit,
    coroutineScope: CoroutineScope,
    state: SheetState,
    onDismissRequest: () -> Unit,
    isLoading: Boolean,
    avatars: List<ResourceLabel>,
    onAvatarSelected: (ResourceLabel) -> Unit,
) {
    Column(modifier = Modifier.fillMaxSize()) {
        // invokeOnCompletion also fires if the hide is cancelled, so the dismissal still reaches
        // the caller.
        AvatarPickerBody(
            orientation = orientation,
            onAspectRatioSelected = onAspectRatioSelected,
            onDismissRequest = {
                coroutineScope.launch { state.hide() }.invokeOnCompletion { onDismissRequest() }
            },
        )
        Box(modifier = Modifier.fillMaxSize()) {
            // The spinner replaces the grid only while loading with nothing to show. Existing
            // avatars stay visible during a reload, and an empty list that is not loading shows an
            // empty grid.
            if (isLoading && avatars.isEmpty()) {
                CircularProgressIndicator(
                    modifier = Modifier.align(Alignment.Center),
                    color = MaterialTheme.colorScheme.accent,
                )
            } else {
                // With 16dp padding on each side and 12dp gaps, portrait splits the width minus
                // 56dp over three columns, and landscape splits the width minus 44dp over two
                // wider columns.
                val columns = when (orientation) {
                    AvatarSize.PORTRAIT -> 3
                    AvatarSize.LANDSCAPE -> 2
                }
                LazyVerticalGrid(
                    columns = GridCells.Fixed(columns),
                    contentPadding = PaddingValues(16.dp),
                    verticalArrangement = Arrangement.spacedBy(12.dp),
                    horizontalArrangement = Arrangement.spacedBy(12.dp),
                ) {
                    // No key is given, so tiles are identified by their position in avatars.
                    items(avatars) { avatar ->
                        OrientationLabel(
                            label = avatar,
                            orientation = orientation,
                            onClick = {
                                // Hand the choice over, then close the sheet.
                                onAvatarSelected(avatar)
                                coroutineScope.launch { state.hide() }.invokeOnCompletion { onDismissRequest() }
                            },
                        )
                    }
                }
            }
        }
    }
}
