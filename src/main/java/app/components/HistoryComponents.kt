package app.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.lanrovo.jalvomex.R

/**
 * The AI history's small pieces (missing from the tree; written from their caller, the history
 * page): the selection toolbar, its slide-in and the downloads' progress.
 */

/** Shows [content] sliding in from the bottom while [visible], after [delayMillis]. */
@Composable
fun SlideVisibility(modifier: Modifier, visible: Boolean, delayMillis: Int, content: @Composable () -> Unit) {
    AnimatedVisibility(
        visible,
        modifier,
        enter = slideInVertically(tween(delayMillis = delayMillis)) { it },
        exit = slideOutVertically { it },
    ) {
        content()
    }
}

/** The selected items' count, with Delete and Download for all of them. */
@Composable
fun SelectionToolbar(selectedCount: Int, onDelete: () -> Unit, onDownload: () -> Unit, modifier: Modifier = Modifier) {
    Surface(modifier.fillMaxWidth()) {
        Row(Modifier.padding(horizontal = 16.dp, vertical = 8.dp), Arrangement.spacedBy(8.dp), Alignment.CenterVertically) {
            val count = if (selectedCount == 1) R.string.animate_selected_count_singular else R.string.animate_selected_count
            Text(stringResource(count, selectedCount), Modifier.weight(1f))
            TextButton(onDelete, enabled = selectedCount > 0) { Text(stringResource(R.string.general_delete)) }
            TextButton(onDownload, enabled = selectedCount > 0) { Text(stringResource(R.string.projects_download)) }
        }
    }
}

/** The downloads' progress in percent; it can't be dismissed, it goes when they end. */
@Composable
fun DownloadProgressDialog(progress: Int) {
    AlertDialog(
        onDismissRequest = {},
        confirmButton = {},
        title = { Text(stringResource(R.string.projects_download)) },
        text = { Text("$progress%") },
    )
}
