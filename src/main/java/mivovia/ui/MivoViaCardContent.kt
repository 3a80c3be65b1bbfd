package mivovia.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.media3.exoplayer.ExoPlayer
import app.player2.ObservableExoPlayer
import app.player2.VideoPlayer
import com.lanrovo.core.model.genai.GenMivoViaType
import com.lanrovo.feature.mivovia.model.AiVideTypeModel
import controls.PlayPauseButton
import export.UserExport
import image.NetworkImage
import placeholders.loadingPlaceholder
import preview.ExportDetails
import preview.ExportVideoPreview
import strings.localizedTitle
import theme.cardLabel

/**
 * Card content for a user export: a video preview filling the card with the export details
 * placed in the bottom start corner.
 *
 * @param isPlaying Whether the preview is currently playing.
 * @param player The ExoPlayer instance for video playback.
 * @param userExport The export to display.
 * @param onExportClick Callback triggered when the preview is clicked.
 */
@Composable
fun ColumnScope.UserExportCardContent(
    isPlaying: Boolean,
    player: ExoPlayer,
    userExport: UserExport,
    onExportClick: (UserExport) -> Unit
) {
    Box(contentAlignment = Alignment.BottomStart) {
        // The preview is drawn first, so ExportDetails, declared after it in the Box, sits on top.
        ExportVideoPreview(
            modifier = Modifier.fillMaxSize(),
            isPlaying = isPlaying,
            player = player,
            aspectRatio = userExport.aspectRatio,
            videoUrl = userExport.videoUrl,
            onClick = { onExportClick(userExport) }
        )
        // The 8dp padding keeps the details inset from the card's bottom start corner.
        ExportDetails(
            modifier = Modifier
                .padding(8.dp)
                .align(Alignment.BottomStart),
            details = userExport.details
        )
    }
}

/**
 * Card content for an AI video type: the video (or its thumbnail) with a play/pause button,
 * followed by the type's title.
 *
 * @param aiVideTypeModel The model containing details of the AI video type to display.
 * @param isExpanded Whether the video is shown instead of the thumbnail; also drives the play/pause button state.
 * @param player The ExoPlayer instance for video playback.
 * @param onVideoPlayingChanged Callback triggered when the play/pause button is clicked.
 */
@Composable
fun ColumnScope.MivoViaCardContent(
    aiVideTypeModel: AiVideTypeModel,
    isExpanded: Boolean,
    player: ExoPlayer,
    onVideoPlayingChanged: () -> Unit
) {
    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Clipping after the fixed 158dp height trims the cropped media to the rounded corners.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(158.dp)
                .clip(RoundedCornerShape(4.dp))
        ) {
            // Only one of the player and the thumbnail is in the tree at a time.
            if (isExpanded) {
                VideoPlayer(
                    player = player,
                    contentScale = ContentScale.Crop,
                    placeholder = loadingPlaceholder
                )
            } else {
                NetworkImage(
                    url = aiVideTypeModel.thumbnailUrl,
                    contentScale = ContentScale.Crop
                )
            }
            // The button is declared after the media so it draws above it. Its icon follows
            // isExpanded, not the player's own playback state.
            PlayPauseButton(
                modifier = Modifier
                    .padding(8.dp)
                    .align(Alignment.BottomEnd)
                    .size(28.dp),
                isPlaying = isExpanded,
                onClick = onVideoPlayingChanged
            )
        }
        // The title sits 12dp below the media because of the Column's spacedBy.
        Text(
            text = localizedTitle(aiVideTypeModel.title),
            color = MaterialTheme.colorScheme.onPrimary,
            style = MaterialTheme.typography.headlineLarge
        )
    }
}

/**
 * Card content for a generated AI video type: the video (or the given content) clipped to the card,
 * with the type's name over a bottom gradient.
 *
 * @param isExpanded Whether the video player is shown.
 * @param player The player instance for video playback.
 * @param onVideoPlayingChanged Content shown while collapsed, and as the player's placeholder while expanded.
 * @param mivoViaType The video type whose name is displayed.
 */
@Composable
fun ColumnScope.MivoViaCardContent(
    isExpanded: Boolean,
    player: ObservableExoPlayer,
    onVideoPlayingChanged: @Composable () -> Unit,
    mivoViaType: GenMivoViaType
) {
    // Padding comes before clip, so the rounded clip applies to the 4dp inset area.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(4.dp)
            .clip(RoundedCornerShape(8.dp))
    ) {
        // The same composable fills the card while collapsed and serves as the player's
        // placeholder while expanded.
        if (isExpanded) {
            VideoPlayer(
                player = player,
                contentScale = ContentScale.Crop,
                placeholder = onVideoPlayingChanged
            )
        } else {
            onVideoPlayingChanged()
        }
        // Darkening gradient behind the name
        Box(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .height(50.dp)
                .background(Brush.verticalGradient(listOf(Color.Transparent, Color.Black.copy(alpha = 0.7f))))
        )
        // The name is declared after the gradient so it draws over it, and a long name is cut to
        // one line with an ellipsis.
        Text(
            text = mivoViaType.name,
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .padding(horizontal = 8.dp)
                .padding(bottom = 10.dp),
            color = Color.White,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.cardLabel()
        )
    }
}
