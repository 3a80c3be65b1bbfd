package avatarloader

import ai.videoloading.LoadingProgressState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.lanrovo.jalvomex.R

/**
 * The video editor's loader while the avatar video is made: its title, subtitle and progress, and
 * a close while it may be left.
 */
@Composable
fun GenerationLoader(
    state: LoadingProgressState,
    subtitle: String,
    title: String,
    closable: Boolean,
    onClose: () -> Unit,
    onClosed: () -> Unit,
) {
    Box(Modifier.fillMaxSize().background(Color.Black.copy(alpha = 0.7f)), contentAlignment = Alignment.Center) {
        Column(Modifier.padding(24.dp), verticalArrangement = Arrangement.spacedBy(12.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            Text(title, color = Color.White)
            Text(subtitle, color = Color.White)
            LinearProgressIndicator(progress = { state.progress / 100f })
            if (closable) TextButton({ onClose(); onClosed() }) { Text(stringResource(R.string.general_cancel)) }
        }
    }
}

/** A spinner over the screen while a step runs (an upload, the editor opening). */
@Composable
fun ProgressOverlay() {
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
}
