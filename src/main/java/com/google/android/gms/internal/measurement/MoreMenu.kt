package com.google.android.gms.internal.measurement

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.more.MoreScreenState
import com.google.android.gms.internal.play_billing.DisplayTexts
import moremenu.MenuSection

/**
 * The app's own merged Compose helpers (R8 put them in this package).
 */
object MoreMenu {

    /**
     * The More tab's list: the rows of each section of [state], 20 apart between sections, the
     * sign-in row in the accent colour; under the last section the app's version, whose triple tap
     * runs [onTripleTap]. A tapped row goes to [onClick].
     */
    @Composable
    @JvmStatic
    fun MenuList(modifier: Modifier, state: MoreScreenState, onClick: (Any?) -> Unit, onTripleTap: () -> Unit) {
        LazyColumn(modifier = modifier.fillMaxSize()) {
            items(state.list) { section ->
                val isLast = state.list.indexOf(section) == state.list.lastIndex
                val color = if (section == MenuSection.SING_IN) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurface
                for (item in section.items) {
                    Text(
                        text = stringResource(item.title),
                        color = color,
                        style = MaterialTheme.typography.bodyLarge,
                        modifier = Modifier.fillMaxWidth().clickable { onClick(item) }.padding(horizontal = 16.dp, vertical = 14.dp),
                    )
                }
                if (isLast) {
                    val taps = remember { TapCounter() }
                    val version = DisplayTexts.versionName(LocalContext.current)
                    Text(
                        text = "Studioapp $version",
                        style = MaterialTheme.typography.bodyMedium,
                        modifier = Modifier.fillMaxWidth().clickable { if (taps.tap(System.currentTimeMillis())) onTripleTap() }
                            .padding(horizontal = 16.dp, vertical = 20.dp),
                    )
                } else {
                    Text(text = "", modifier = Modifier.padding(bottom = 20.dp))
                }
            }
        }
    }

    /**
     * Counts taps that follow each other within half a second; the third one completes a triple tap
     * and starts the count again.
     */
    class TapCounter {
        private var count = 0
        private var last = 0L

        fun tap(now: Long): Boolean {
            count = if (now - last <= 500L) count + 1 else 1
            last = now
            if (count < 3) return false
            count = 0
            return true
        }
    }
}
