/*
 * Compose UI for a reference-media section: a button to add media, a title with an info tooltip,
 * and removable tiles for video, image and music references. Each tile is a ConstraintLayout. The
 * preview sits bottom-start with 12dp padding, and a close circle sits top-end at a third of the
 * tile size; the circle passes the tile's own model to removeReferenceMedia. The title's info icon
 * launches PrepareLambda in a remembered scope to show the tooltip. formatDuration builds the
 * video tile's length label.
 */
package app.addimages

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.rememberTooltipState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import app.theme.referenceMediaBackgroundColor
import app.tooltip.InfoTooltip
import com.lanrovo.core.model.obmelio.ReferenceImage
import app.addimages.ReferenceMedia
import com.lanrovo.core.model.obmelio.ReferenceMusic
import com.lanrovo.core.model.obmelio.ReferenceVideo
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.launch

//region SCREEN CONTENT
@Composable
fun AddMediaButton(
    modifier: Modifier = Modifier,
    onAddMediaClick: () -> Unit,
    size: Float = 80f,
    enabled: Boolean
) {
    // Enabled and disabled containers use the same colour, so disabling the button changes whether
    // it can be clicked, not its fill.
    Card(
        onClick = onAddMediaClick,
        modifier = modifier,
        enabled = enabled,
        shape = RoundedCornerShape(8.dp),
        colors = CardDefaults.cardColors(
            containerColor = MaterialTheme.colorScheme.referenceMediaBackgroundColor,
            disabledContainerColor = MaterialTheme.colorScheme.referenceMediaBackgroundColor
        )
    ) {
        Box(
            modifier = Modifier.size(size.dp),
            contentAlignment = Alignment.Center
        ) {
            Icon(imageVector = Icons.Filled.Add, contentDescription = null)
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ReferenceTitle(
    title: String,
    modifier: Modifier = Modifier
) {
    // A persistent tooltip does not hide on a timeout. It stays shown until it is dismissed.
    val tooltipState = rememberTooltipState(isPersistent = true)
    // TooltipState.show is a suspend call, so the click handler needs this composition-bound scope
    // to launch it.
    val scope = rememberCoroutineScope()
    InfoTooltip(
        state = tooltipState,
        tooltip = { Text(text = title) }
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(text = title, style = MaterialTheme.typography.titleSmall)
            Icon(
                imageVector = Icons.Outlined.Info,
                contentDescription = null,
                modifier = Modifier
                    .padding(start = 4.dp)
                    .size(16.dp)
                    // shows the tooltip unless it is already visible
                    .clickable { scope.launch { PrepareLambda(tooltipState, 0)(this) } }
            )
        }
    }
}

//endregion

//region REFERENCE MEDIAS

@Composable
fun ReferenceVideoItem(
    modifier: Modifier,
    video: ReferenceVideo,
    size: Float,
    removeReferenceMedia: (ReferenceMedia) -> Unit
) {
    // the duration is only looked up from the file when the model has none
    val durationInMillis by rememberGetVideoDurationFromPath(
        if (video.duration != null) null else video.networkPath
    )
    // A duration stored on the model wins. Otherwise the looked-up millisecond count is used, for
    // example 83500 becomes 83.5 s. The value stays null until that lookup yields a value.
    val duration =
        video.duration ?: durationInMillis?.milliseconds
    ConstraintLayout(modifier = modifier) {
        val (image, durationLabel, closeButton) = createRefs()
        // The constraints are applied before the 12dp padding, so the image's ref bounds include
        // that margin. The close circle anchored at the parent's top-end overlaps this margin at
        // the corner.
        Image(
            url = video.networkPath,
            modifier = Modifier
                .constrainAs(image) {
                    start.linkTo(parent.start)
                    bottom.linkTo(parent.bottom)
                }
                .padding(12.dp)
                .size(size.dp),
            errorPainter = errorPainter(
                color = Color.White,
                backgroundColor = MaterialTheme.colorScheme.referenceMediaBackgroundColor,
                padding = 12
            ),
            progressIndicatorPadding = 4
        )
        // A still-unknown duration shows as 0:00. The 12dp offsets from the image's start and
        // bottom match the image padding, so the label sits on the visible picture's bottom-start
        // edge.
        Text(
            formatDuration(duration ?: Duration.ZERO),
            style = MaterialTheme.typography.bodySmall,
            color = Color.White,
            modifier = Modifier
                .constrainAs(durationLabel) {
                    start.linkTo(image.start, 12.dp)
                    bottom.linkTo(image.bottom, 12.dp)
                }
                .background(
                    Brush.verticalGradient(
                        listOf(Color.Black.copy(alpha = 0.3f), Color.Black.copy(alpha = 0.75f))
                    )
                )
                .padding(horizontal = 6.dp)
        )
        // The circle is a third of the tile size, for example 80 / 3 ≈ 26.7dp. It sits on the
        // layout's top-end corner, outside the padded preview.
        CloseCircleWithBackground(
            modifier = Modifier
                .constrainAs(closeButton) {
                    top.linkTo(parent.top)
                    end.linkTo(parent.end)
                }
                .size((size / 3).dp),
            color = Color.Black.copy(alpha = 0.5f),
            crossTint = Color.White
        ) {
            // The video model itself is handed back as the ReferenceMedia to remove.
            removeReferenceMedia(video)
        }
    }
}

@Composable
fun ReferenceImageItem(
    modifier: Modifier,
    imageModel: ReferenceImage,
    size: Float = 80f,
    removeReferenceMedia: (ReferenceMedia) -> Unit
) {
    // Same layout as the video tile but without a duration label. The size here defaults to 80,
    // unlike the video and music tiles.
    ConstraintLayout(modifier = modifier) {
        val (image, closeButton) = createRefs()
        Image(
            url = imageModel.networkPath,
            modifier = Modifier
                .constrainAs(image) {
                    start.linkTo(parent.start)
                    bottom.linkTo(parent.bottom)
                }
                .padding(12.dp)
                .size(size.dp),
            errorPainter = errorPainter(
                color = Color.White,
                backgroundColor = MaterialTheme.colorScheme.referenceMediaBackgroundColor,
                padding = 12
            )
        )
        CloseCircleWithBackground(
            modifier = Modifier
                .constrainAs(closeButton) {
                    top.linkTo(parent.top)
                    end.linkTo(parent.end)
                }
                .size((size / 3).dp),
            color = Color.Black.copy(alpha = 0.5f),
            crossTint = Color.White
        ) {
            removeReferenceMedia(imageModel)
        }
    }
}

@Composable
fun ReferenceMusicItem(
    modifier: Modifier,
    music: ReferenceMusic,
    size: Float,
    enabled: Boolean,
    isMusicPlaying: Boolean,
    progress: () -> Float,
    onPlayPauseClick: () -> Unit,
    removeReferenceMedia: (ReferenceMedia) -> Unit
) {
    ConstraintLayout(modifier = modifier) {
        val (cover, playPause, closeButton) = createRefs()
        // The cover has the same 12dp padding and size as the other tiles' previews. A fixed blue
        // vertical gradient with 8dp rounded corners stands in for a picture.
        Box(
            modifier = Modifier
                .constrainAs(cover) {
                    start.linkTo(parent.start)
                    bottom.linkTo(parent.bottom)
                }
                .padding(12.dp)
                .size(size.dp)
                .background(
                    Brush.verticalGradient(listOf(Color(0xFF0557E9), Color(0xFF4366FB))),
                    RoundedCornerShape(8.dp)
                ),
            contentAlignment = Alignment.Center
        ) {
            // The audio artwork is half the tile size, centred on the cover.
            FeaturedAudio(
                modifier = Modifier.size((size / 2).dp)
            )
        }
        // The control is a quarter of the tile size, for example 20dp for size 80. Its 16dp
        // offsets from a cover whose bounds include 12dp padding place it 4dp inside the
        // gradient's bottom-end corner.
        Box(
            modifier = Modifier
                .constrainAs(playPause) {
                    end.linkTo(cover.end, 16.dp)
                    bottom.linkTo(cover.bottom, 16.dp)
                }
                .size((size / 4).dp),
            contentAlignment = Alignment.Center
        ) {
            // Drawn first, so the play/pause button, at the same size, is stacked over it in the
            // Box. progress is forwarded as a lambda, not read here.
            MusicProgress(
                modifier = Modifier.size((size / 4).dp),
                progress = progress,
                color = Color.White
            )
            // isMusicPlaying decides the button's state and enabled gates clicks. The caller owns
            // the playback state and reacts in onPlayPauseClick.
            BigPlayPauseButton(
                modifier = Modifier.size((size / 4).dp),
                isMusicPlaying = isMusicPlaying,
                enabled = enabled,
                onPlayPauseClick = onPlayPauseClick
            )
        }
        CloseCircleWithBackground(
            modifier = Modifier
                .constrainAs(closeButton) {
                    top.linkTo(parent.top)
                    end.linkTo(parent.end)
                }
                .size((size / 3).dp),
            color = Color.Black.copy(alpha = 0.5f),
            crossTint = Color.White
        ) {
            // The music model itself is passed back for removal.
            removeReferenceMedia(music)
        }
    }
}

//endregion

fun formatDuration(duration: Duration): String {
    // Fractions are truncated to whole seconds, so 125.9 s becomes 125.
    val seconds = duration.inWholeSeconds
    // Minutes are not wrapped into hours: 125 s gives "2:05" and 3725 s gives "62:05". Seconds are
    // always two digits.
    return String.format("%d:%02d", seconds / 60, seconds % 60)
}
