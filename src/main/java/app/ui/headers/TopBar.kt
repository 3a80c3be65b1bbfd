/*
 * Draws a page header as one full-width row: a back button that asks the navigator to go back,
 * then the title, then whatever actions the caller supplies.
 */
package app.ui.headers

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.navigation.Navigator
import com.lanrovo.jalvomex.R

/** A page's top bar: back (the navigator's), the title, and the page's actions at the end. */
@Composable
fun TopBar(title: String, navigator: Navigator, actions: @Composable RowScope.() -> Unit) {
    Row(Modifier.fillMaxWidth().padding(vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
        IconButton(onClick = { navigator.navigateBack() }) {
            Icon(painterResource(R.drawable.ic_back_icon), contentDescription = null)
        }
        // Weight 1f gives the title all the width the button and actions leave, so the actions sit
        // at the row's end and a long title is squeezed rather than pushing them off.
        Text(title, Modifier.weight(1f), style = MaterialTheme.typography.titleLarge)
        actions()
    }
}
