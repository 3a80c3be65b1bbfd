package app.topbar

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import com.lanrovo.jalvomex.R

/** The insets a top bar keeps clear of (the status bar's). */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun topBarWindowInsets(): WindowInsets = TopAppBarDefaults.windowInsets

/** A screen's top bar: its title, the navigation icon that calls [onNavigate], and its actions. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun showActionBar(
    title: String,
    navigationIcon: ImageVector,
    onNavigate: () -> Unit,
    actions: @Composable RowScope.() -> Unit,
    windowInsets: WindowInsets,
) {
    TopAppBar(
        title = { Text(title) },
        navigationIcon = {
            IconButton(onClick = onNavigate) { Icon(navigationIcon, contentDescription = stringResource(R.string.style_back)) }
        },
        actions = actions,
        windowInsets = windowInsets,
    )
}
