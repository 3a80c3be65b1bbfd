package app.media.lambdas

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.lanrovo.jalvomex.R
import com.lanrovo.redwood.media.myaimedia.MyAIMediaFragment
import com.lanrovo.redwood.media.myaimedia.MyAIMediaViewModel
import org.koin.androidx.compose.koinViewModel

/** The AI media tab: signed out it asks to sign in; signed in it lists the user's AI media (none in the tree: its empty text). */
@Composable
internal fun MyAIMediaContent(fragment: MyAIMediaFragment) {
    val viewModel: MyAIMediaViewModel = koinViewModel(viewModelStoreOwner = fragment)
    val state = viewModel.state.collectAsState(null).value ?: return
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        Text(stringResource(if (state.isSignedIn) R.string.mediaSelection_my_ai_media_empty_text else R.string.home_please_sign_in))
    }
}
