/*
 * Lays out a player view with a Compose ConstraintLayout. A close icon is pinned top-start and a
 * title is pinned to the bottom. Between them sits a column with the video player, an optional
 * loading message and a percentage readout. The caller owns the ExoPlayer and the loading state;
 * this composable only reads them and calls onClose when the icon is tapped. The context is used
 * only to turn the progress message into a string.
 */
package player

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.media3.exoplayer.ExoPlayer
import icons.CloseIcon
import loading.LoadingProgressState
import modifiers.clickableNoRipple
import theme.textColor
import videoplayer.VideoPlayer

@Composable
fun PlayerContent(
    onClose: () -> Unit,
    title: String,
    player: ExoPlayer,
    progressItem: LoadingProgressState,
    context: Context
) {
    ConstraintLayout {
        // Three references are needed so the middle column can be constrained between the close
        // icon and the title.
        val (closeRef, playerRef, titleRef) = createRefs()

        Icon(
            imageVector = CloseIcon,
            contentDescription = "close",
            modifier = Modifier
                .constrainAs(closeRef) {
                    start.linkTo(parent.start)
                    top.linkTo(parent.top)
                }
                .padding(start = 19.dp, top = 20.dp)
                .size(16.dp)
                .clickableNoRipple(onClick = onClose),
            tint = MaterialTheme.colorScheme.onBackground
        )

        Column(
            modifier = Modifier
                .padding(horizontal = 24.dp)
                .constrainAs(playerRef) {
                    top.linkTo(closeRef.bottom)
                    bottom.linkTo(titleRef.top)
                    // The column's height stretches from the icon's bottom to the title's top, so
                    // CenterVertically spacing centers the player and texts in the space left
                    // over; without fillToConstraints the column would only wrap its content.
                    height = Dimension.fillToConstraints
                }
                .fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // An aspect ratio of 1 keeps the player square inside the padded column.
            VideoPlayer(
                modifier = Modifier.aspectRatio(1f),
                player = player,
                backgroundColor = MaterialTheme.colorScheme.background
            )

            // The message is optional; when it resolves to null no text is drawn, and the
            // percentage follows the player directly.
            val message = progressItem.message?.asString(context)
            if (message != null) {
                Text(
                    text = message,
                    color = MaterialTheme.colorScheme.textColor,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.headlineLarge
                )
            }

            // Loading progress as a whole percentage
            Text(
                text = "${progressItem.progress.toInt()}%",
                modifier = Modifier.fillMaxWidth(),
                color = MaterialTheme.colorScheme.textColor,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.headlineSmall
            )
        }

        // A matchParent width with 24dp side padding keeps long titles wrapping inside the
        // margins, and the navigation bar inset plus 40dp keeps the title clear of the system bar.
        Text(
            text = title,
            modifier = Modifier
                .padding(horizontal = 24.dp)
                .constrainAs(titleRef) {
                    width = Dimension.matchParent
                    bottom.linkTo(parent.bottom)
                }
                .navigationBarsPadding()
                .padding(bottom = 40.dp),
            color = MaterialTheme.colorScheme.onBackground,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyLarge
        )
    }
}
