package buttons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.lanrovo.jalvomex.R

/** The favorite mark, in the toggle's colour (on or off). */
@Composable
fun FavoriteIcon() {
    Icon(Icons.Filled.Favorite, stringResource(R.string.favorites_templates), tint = LocalContentColor.current)
}
