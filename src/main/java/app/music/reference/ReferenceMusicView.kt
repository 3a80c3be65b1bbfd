/*
 * Composable UI for a horizontal strip of reference media: an add button, an optional placeholder,
 * an optional music item with its own player, a lazy row of images and a loading indicator.
 * ReferenceMediaSheet wraps ReferenceMediaContent in a sheet. ReferenceMediaContent lays the
 * pieces out in one Row and hands the images to ReferenceImageList. When music is present, a
 * ScopedPlayer is created and loaded with the music uri. It is paused whenever the lifecycle
 * pauses and released when the music branch leaves composition. Its loading and playing flags
 * drive the music item.
 */
package app.music.reference

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.media3.exoplayer.ExoPlayer
import app.mivovia.reference.ReferenceMediaComposables.addMediaButton
import app.mivovia.reference.referenceMusicItem
import app.compose.lambda.LazyRowContent
import app.media.player.ScopedPlayer
import app.ui.loading.LoadingIndicator
import app.ui.sheet.AnyReferenceParamsSheet
import com.lanrovo.core.model.obmelio.ReferenceImage
import com.lanrovo.core.model.obmelio.ReferenceMusic
import kotlin.time.Duration.Companion.seconds

/**
 * Used below as the top padding in dp of the add button and of the empty placeholder.
 */
val DefaultSpacing: Float = 10f

@Composable
fun ReferenceImageList(
    modifier: Modifier,
    list: List<ReferenceImage>,
    spacing: Float,
    onRemoveMedia: (Int) -> Unit,
) {
    // Keying remember on list, spacing and onRemoveMedia rebuilds the row content only when one of
    // them changes. A caller passing a new lambda on every recomposition would rebuild it each
    // time.
    LazyRow(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(2.dp),
        contentPadding = PaddingValues(end = 16.dp),
        content = remember(list, spacing, onRemoveMedia) {
            LazyRowContent(
                referenceMedias = list,
                spacing = spacing,
                onRemoveMedia = onRemoveMedia,
            )
        },
    )
}

@Composable
fun ReferenceMediaSheet(
    modifier: Modifier = Modifier,
    referenceImages: List<ReferenceImage>,
    music: ReferenceMusic? = null,
    enabled: Boolean,
    enabledMusic: Boolean = false,
    index: Int? = null,
    spacing: Float = 80f,
    emptyContent: @Composable (() -> Unit)? = null,
    onAddMediaClick: () -> Unit,
    removeMedia: (Int) -> Unit,
) {
    // The caller's modifier goes to the inner Box, while the sheet always gets a 48 dp minimum
    // height and full width. The sheet's enabled flag comes from enabledMusic, not from enabled.
    AnyReferenceParamsSheet(
        modifier = Modifier.heightIn(min = 48.dp).fillMaxWidth(),
        Color.Transparent,
        enabled = enabledMusic,
        content = {
            Box(modifier = modifier) {
                ReferenceMediaContent(
                    referenceImages = referenceImages,
                    music = music,
                    enabled = enabled,
                    spacing = spacing,
                    emptyContent = emptyContent,
                    onAddMediaClick = onAddMediaClick,
                    onRemoveMedia = removeMedia,
                )
            }
        },
    )
}

@Composable
fun ReferenceMediaContent(
    referenceImages: List<ReferenceImage>,
    music: ReferenceMusic?,
    enabled: Boolean,
    spacing: Float,
    emptyContent: @Composable (() -> Unit)?,
    onAddMediaClick: () -> Unit,
    onRemoveMedia: (Int) -> Unit,
) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(start = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(2.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The button receives the negation of enabled, so enabled = true turns the button off. The
        // same flag also shows the loading indicator below when there are no images.
        addMediaButton(
            modifier = Modifier.padding(top = DefaultSpacing.dp, end = 10.dp),
            onClick = onAddMediaClick,
            spacing,
            enabled = !enabled
        )
        // The placeholder appears only when all three hold: no images, no music and an
        // emptyContent was given. An empty image list with music present shows nothing here.
        if (referenceImages.isEmpty() && emptyContent != null && music == null) {
            Box(modifier = Modifier.padding(top = DefaultSpacing.dp, end = 10.dp)) {
                emptyContent()
            }
        }
        if (music != null) {
            val audioUri = music.uri
            val lifecycleOwner = LocalLifecycleOwner.current
            // Thirty seconds, passed as the third constructor argument of ScopedPlayer.
            val interval = 1.seconds * 30
            val context = LocalContext.current
            // The factory is rebuilt only when the context changes, and each call builds a new
            // ExoPlayer.
            val playerFactory = remember(context) {
                { ExoPlayer.Builder(context).build() }
            }
            val coroutineScope = rememberCoroutineScope()
            // With no keys, the player is built once each time this branch enters composition. If
            // music later becomes null, the branch leaves composition and the effect below
            // releases the player.
            val scopedPlayer = remember {
                ScopedPlayer(playerFactory(), coroutineScope, interval)
            }
            DisposableEffect(scopedPlayer) {
                onDispose { scopedPlayer.release() }
            }
            // Keyed on the uri, so a different track is handed to the same player without creating
            // a new one.
            LaunchedEffect(scopedPlayer, audioUri) {
                scopedPlayer.setMedia(music.uri)
            }
            // Pause playback when the screen goes to the background
            DisposableEffect(scopedPlayer, lifecycleOwner) {
                val observer = LifecycleEventObserver { _, event ->
                    if (event == Lifecycle.Event.ON_PAUSE) {
                        scopedPlayer.pause()
                    }
                }
                lifecycleOwner.lifecycle.addObserver(observer)
                onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
            }
            // Read during composition and passed to the item as plain booleans.
            val isLoading = scopedPlayer.isLoading.value
            val isPlaying = scopedPlayer.isPlaying.value
            // The unnamed lambda stops the player, while onPlayPause toggles it.
            referenceMusicItem(
                null,
                music = music,
                spacing,
                isPlaying,
                isLoading,
                { scopedPlayer.stop() },
                onPlayPause = {
                    scopedPlayer.togglePlayPause()
                },
                onRemoveMedia,
            )
        }
        // weight(1f) gives the image row whatever width is left after the button and the music
        // item.
        ReferenceImageList(
            modifier = Modifier.weight(1f),
            list = referenceImages,
            spacing = spacing,
            onRemoveMedia = onRemoveMedia,
        )
        if (enabled && referenceImages.isEmpty()) {
            Box(contentAlignment = Alignment.Center) {
                LoadingIndicator()
            }
        }
    }
}
