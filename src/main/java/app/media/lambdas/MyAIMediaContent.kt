package app.media.lambdas

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import app.navigation3.AuthNavigator
import com.lanrovo.redwood.media.myaimedia.MyAIMediaFragment
import com.lanrovo.redwood.media.myaimedia.MyAIMediaNavHost
import com.lanrovo.redwood.media.myaimedia.MyAIMediaViewModel
import mediaselection.MediaSelectionViewModel
import org.koin.androidx.compose.koinViewModel

/**
 * The AI media tab: its navigation (MyAIMediaNavHost) over the tab's view model, with the picker's
 * view model (the picker fragment's, MediaParentFragment) that takes the media picked; signing in
 * opens the sign-in screens.
 */
@Composable
internal fun MyAIMediaContent(fragment: MyAIMediaFragment) {
    val viewModel: MyAIMediaViewModel = koinViewModel(viewModelStoreOwner = fragment)
    val parentViewModel: MediaSelectionViewModel = koinViewModel(viewModelStoreOwner = fragment.requireParentFragment())
    val context = LocalContext.current
    MyAIMediaNavHost({ AuthNavigator().launchAuth(context) }, parentViewModel, viewModel)
}
