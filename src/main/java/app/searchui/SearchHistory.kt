/*
 * Draws the search's idle panel: a titled list of recent searches, where tapping a row searches
 * again and its close button removes it, followed by the popular searches, which can only be
 * searched. Every tap passes the search text itself to onClick, so the caller never sees a
 * resource id. SearchLoading is a separate full-size spinner for the wait before results arrive.
 */
package app.searchui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.lanrovo.jalvomex.R

/**
 * The search's history (missing, written from app/callbacks/TemplateScreen.kt): the recent searches,
 * each to search again or to remove, then the popular ones (string resources) to search.
 */
@Composable
fun SearchHistory(
    modifier: Modifier,
    recentSearches: List<String>,
    popularSearches: List<Int>,
    onRemove: (String) -> Unit,
    onClick: (String) -> Unit,
) {
    Column(modifier.fillMaxWidth().padding(horizontal = 16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        // When there are no recent searches, the heading and rows are left out entirely; the
        // popular list below has no heading and always shows.
        if (recentSearches.isNotEmpty()) {
            Text(stringResource(R.string.search_recentSearches), style = MaterialTheme.typography.titleMedium)
            recentSearches.forEach { term ->
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // The weight gives the text all of the row's width beside the close button, so
                    // that whole span can be tapped.
                    Text(term, Modifier.weight(1f).clickable { onClick(term) })
                    IconButton(onClick = { onRemove(term) }) {
                        Icon(Icons.Filled.Close, contentDescription = null)
                    }
                }
            }
        }
        // Each resource is resolved here, so a search started from it uses the text in the current
        // locale.
        popularSearches.forEach { resource ->
            val term = stringResource(resource)
            Text(term, Modifier.fillMaxWidth().clickable { onClick(term) })
        }
    }
}

/** The search's loader while its first results load. */
@Composable
fun SearchLoading() {
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        CircularProgressIndicator()
    }
}
