/*
 * Lays out the top bar as a row aligned to the end: an optional filled upgrade button, then the
 * outlined account button. That button shows the avatar image or, failing that, the account label.
 */
package header

import com.lanrovo.core.models.Avatar
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.lanrovo.jalvomex.R

/** The home screen's top bar. */
object HomeTopBar {
    /**
     * The upgrade button with [title] (none when the title is empty) and the user's button, which
     * shows the [avatar]'s uploaded image when there is one.
     */
    @Composable
    fun Bar(
        modifier: Modifier,
        title: String,
        avatar: Avatar?,
        upgradeToProClick: () -> Unit,
        userAvatarButtonClick: () -> Unit,
    ) {
        // Arrangement.End packs the buttons against the end edge with 8dp between them, so without
        // a title the account button stands alone at the end.
        Row(
            modifier.padding(horizontal = 16.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.End),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            if (title.isNotEmpty()) {
                Button(onClick = upgradeToProClick) { Text(title) }
            }
            OutlinedButton(onClick = userAvatarButtonClick) {
                // A null avatar, or one whose 1x path is empty, falls back to the text label; the
                // same label is the image's content description.
                if (avatar != null && avatar.filePath1x.isNotEmpty()) {
                    AsyncImage(avatar.filePath1x, stringResource(R.string.home_account))
                } else {
                    Text(stringResource(R.string.home_account))
                }
            }
        }
    }
}
