package app.loading

import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable

/** The app's spinner while something loads or saves. */
@Composable
fun LoadingIndicator() {
    CircularProgressIndicator()
}
