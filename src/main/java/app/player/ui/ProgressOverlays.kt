/*
 * Provides two full-screen progress dialogs and the link-range helper used by ProgressContent.
 * VideoProgressOverlay remembers a media item and a muted ExoPlayer. A DisposableEffect built from
 * ExoPlayerEffect starts playback and hands back the release result. ProgressContent is then drawn
 * inside a ProgressDialog and a ConstraintLayout. ProgressOverlay shows only LoadingContent in a
 * dialog that ignores outside taps and back presses.
 */
package app.player.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.window.DialogProperties
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import app.mediautil.progressVideoUri
import app.tasks6.ProgressState
import app.ui.components.LoadingContent
import app.util.ProgressDialog

object ProgressOverlays {

    @Composable
    fun VideoProgressOverlay(
        progressState: ProgressState,
        subTitle: String,
        linkText: String? = null,
        showClose: Boolean,
        onLinkClick: (() -> Unit)? = null,
        closeAction: () -> Unit
    ) {
        val context = LocalContext.current

        // Neither remember has keys, so the item and player are created once and survive
        // recompositions.
        val mediaItem = remember { MediaItem.fromUri(progressVideoUri(context)) }
        val exoPlayer = remember {
            ExoPlayer.Builder(context).build().apply {
                this.repeatMode = 2
                // Volume 0 mutes the video.
                this.volume = 0f
            }
        }
        // The key is the remembered mediaItem, so setup runs once on entry and the returned result
        // is disposed on exit.
        DisposableEffect(mediaItem, ExoPlayerEffect(exoPlayer, mediaItem, 0))
        ProgressDialog(
            onDismissRequest = { },
            properties = DialogProperties(
                dismissOnClickOutside = false,
                usePlatformDefaultWidth = false,
                decorFitsSystemWindows = false
            )
        ) {
            ConstraintLayout {
                ProgressContent(subTitle, linkText, onLinkClick, showClose, closeAction, exoPlayer, progressState, context)
            }
        }
    }

    @Composable
    fun ProgressOverlay(onDismiss: () -> Unit = { }) {
        // Back presses and outside taps are disabled. Whatever else ProgressDialog routes to
        // onDismissRequest still reaches onDismiss.
        ProgressDialog(
            onDismissRequest = onDismiss,
            properties = DialogProperties(
                dismissOnBackPress = false,
                dismissOnClickOutside = false,
                usePlatformDefaultWidth = false,
                decorFitsSystemWindows = false
            ),
            content = progressOverlayContent
        )
    }

    /**
     * One shared lambda is passed as every ProgressOverlay's content.
     */
    val progressOverlayContent: @Composable () -> Unit = { LoadingContent() }

    // Adds an underlined clickable range in the given color; empty ranges are skipped.
    fun addLinkAnnotation(
        builder: AnnotatedString.Builder,
        text: String,
        color: Color,
        start: Int,
        end: Int,
        onClick: (() -> Unit)?
    ) {
        // Empty ranges arise when the link starts the subtitle (0 to 0) or ends it (length to
        // length).
        if (start >= end) {
            return
        }
        val link = LinkAnnotation.Clickable(
            text,
            TextLinkStyles(SpanStyle(color = color, textDecoration = TextDecoration.Underline)),
            CallbackListener(onClick, 0)
        )
        builder.addLink(link, start, end)
    }
}
