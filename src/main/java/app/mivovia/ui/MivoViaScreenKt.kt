/*
 * Renders a vertical list of video type cards that all share one muted, looping ExoPlayer. Tapping
 * a card stores it as the currently playing model. That restarts the shared player on the card's
 * video URL and reports the choice to the caller. The card whose slug matches is marked selected.
 * The player is built once when the list enters composition and released when it leaves.
 */
package app.mivovia.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.core.net.toUri
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import com.lanrovo.feature.mivovia.model.AiVideTypeModel
import app.layout2.w_2

@Composable
fun PlayerPreview(modifier: Modifier, model: AiVideTypeModel, isSelected: Boolean, player: ExoPlayer, onClick: () -> Unit) {
  Card(modifier, colors = CardDefaults.cardColors(containerColor = w_2.a.current.B)) {
    MivoViaCardContent(model, isSelected, player, onClick)
  }
}

@Composable
fun VideoTypeList(modifier: Modifier = Modifier, mivoViaTypes: List<AiVideTypeModel>, onVideoTypeSelected: (AiVideTypeModel) -> Unit) {
  val context = LocalContext.current
  // One muted, looping player shared by all previews
  val player = remember {
    ExoPlayer.Builder(context).build()
      .apply {
        repeatMode = Player.REPEAT_MODE_ALL
        volume = 0f
      }
  }
  // Keyed on the player, which remember keeps stable, so release runs only when the list is
  // disposed.
  DisposableEffect(player) {
    onDispose { player.release() }
  }

  var currentPlaying by remember {
    mutableStateOf<AiVideTypeModel?>(null)
  }

  // This re-runs whenever the selection changes, and setMediaItem replaces the previous clip, so
  // only one video plays at a time. While the selection is null nothing is loaded.
  LaunchedEffect(currentPlaying) {
    currentPlaying?.let {
      val mediaItem = MediaItem.fromUri(
        it.videoUrl.toUri()
      )
      player.setMediaItem(mediaItem)
      player.prepare()
      player.playWhenReady = true
    }
  }

  LazyColumn(modifier, contentPadding = PaddingValues(bottom = 16.dp), verticalArrangement = Arrangement.spacedBy(20.dp)) {
    // Item keys and the selection check both use slug, so slugs are expected to be unique across
    // the list.
    items(mivoViaTypes, key = { it.slug }) {
      PlayerPreview(
        modifier = Modifier.aspectRatio(16f / 9),
        model = it,
        isSelected = currentPlaying?.slug == it.slug,
        player = player,
        onClick = {
          currentPlaying = it
          onVideoTypeSelected(it)
        },
      )
    }
  }
}
