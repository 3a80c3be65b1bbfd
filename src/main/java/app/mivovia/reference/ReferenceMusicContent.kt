/*
 * Draws a thumbnail for one reference music track, with a play and pause control, an optional
 * progress ring, an upload spinner overlay and a remove button. A ConstraintLayout pins the
 * thumbnail to the top-start corner and the remove button to the top-end corner. The track's own
 * upload state controls both the play button and the overlay. The caller supplies the playing
 * state, the progress and the two callbacks.
 */
package app.mivovia.reference

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.lanrovo.core.model.obmelio.ReferenceMusic
import icons.MusicIcon
import theme.playButtonContainer
import theme.progressColor
import theme.thumbnailBackground

/**
 * Holds no state of its own. The caller owns isPlaying and progress and must update them in
 * response to onPlay; this composable only shows them.
 */
@Composable
private fun ReferenceMusicContent(
    music: ReferenceMusic,
    previewSize: Dp,
    isPlaying: Boolean,
    hideProgress: Boolean,
    progress: () -> Float,
    onPlay: () -> Unit,
    onRemove: (ReferenceMusic) -> Unit,
) {
    ConstraintLayout {
        val (mediaRef, removeRef) = createRefs()
        Box(
            Modifier
                .clip(RoundedCornerShape(8.dp))
                .background(MaterialTheme.colorScheme.thumbnailBackground)
                .constrainAs(mediaRef) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                }
        ) {
            // previewSize fixes the inner square, and the outer clipped box wraps around it, so
            // the whole thumbnail takes that size.
            Box(Modifier.size(previewSize).padding(4.dp)) {
                Icon(
                    MusicIcon,
                    contentDescription = null,
                    modifier = Modifier.align(i2.d_2.O).size(11.dp),
                    tint = MaterialTheme.colorScheme.b
                )
                Box(
                    Modifier.align(i2.d_2.K).padding(8.dp),
                    contentAlignment = i2.d_2.K
                ) {
                    // The button stays disabled until the track is uploaded, so onPlay can fire
                    // only for uploaded tracks.
                    IconButton(
                        onClick = onPlay,
                        modifier = Modifier.fillMaxSize(),
                        enabled = music.isUploaded(),
                        colors = IconButtonDefaults.iconButtonColors(
                            containerColor = MaterialTheme.colorScheme.playButtonContainer
                        ),
                        shape = CircleShape,
                    ) {
                        PlayPauseIcon(isPlaying)
                    }
                    if (!hideProgress) {
                        // Progress is passed as a lambda, so the indicator reads it when drawing
                        // and frequent progress changes do not recompose this content. The ring
                        // fills the same bounds as the button and circles it.
                        CircularProgressIndicator(
                            progress = progress,
                            modifier = Modifier.fillMaxSize(),
                            color = MaterialTheme.colorScheme.progressColor,
                            strokeWidth = 2.dp,
                            trackColor = p2.r_2.g,
                            strokeCap = StrokeCap.Butt,
                        )
                    }
                }
            }

            // Dimmed overlay with a spinner while the track is still uploading
            if (!music.isUploaded()) {
                // It is declared after the inner box, so it draws on top of it. matchParentSize
                // sizes it to the thumbnail without enlarging it, and the 0.6 alpha background
                // leaves the thumbnail partly visible.
                CircularProgressIndicator(
                    modifier = Modifier
                        .matchParentSize()
                        .background(MaterialTheme.colorScheme.n.copy(alpha = 0.6f))
                        .padding(12.dp)
                        .align(i2.d_2.K),
                    color = MaterialTheme.colorScheme.progressColor,
                    strokeWidth = 2.dp,
                )
            }
        }

        // Passes the track itself back, so a caller showing several tracks knows which one to
        // remove. This button stays enabled even while the track is uploading.
        IconButton(
            onClick = { onRemove(music) },
            modifier = Modifier
                .size(20.dp)
                .constrainAs(removeRef) {
                    top.linkTo(parent.top)
                    end.linkTo(parent.end)
                },
            colors = IconButtonDefaults.iconButtonColors(
                containerColor = MaterialTheme.colorScheme.s
            ),
            shape = CircleShape,
        ) {
            Icon(Icons.Filled.Close, contentDescription = null)
        }
    }
}
