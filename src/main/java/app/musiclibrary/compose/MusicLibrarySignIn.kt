package app.musiclibrary.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.navigation3.AuthNavigator
import com.lanrovo.jalvomex.R
import com.lanrovo.musiclibrary.library.MusicLibraryFragment

/**
 * A music library page's content for a signed-out user where the page needs a user (the user's
 * own sounds), as MusicLibraryFragmentContent draws it: the empty state's picture and the sign-in,
 * which opens the sign-in screens.
 */
@Composable
fun MusicLibrarySignIn(fragment: MusicLibraryFragment) {
    Column(
        modifier = Modifier.fillMaxSize().padding(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
    ) {
        Image(painter = painterResource(R.drawable.img_no_uploaded_music), contentDescription = null)
        Button(onClick = { AuthNavigator().launchAuth(fragment.requireContext()) }) {
            Text(stringResource(R.string.audioSelection_signInTitle))
        }
    }
}
