package musiclibrary

import android.os.Bundle
import android.view.View
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.musiclibrary.MusicLibraryItem
import com.lanrovo.musiclibrary.ParentMusicFragment
import com.lanrovo.musiclibrary.screen.navigation.MusicLibraryRoute

/**
 * The music library's route content (`MusicLibraryRoute`, as app/mivovia/navigation/NavHostContent
 * registers it; missing from the tree, written from it): the library of the build,
 * `ParentMusicFragment`, shown as the Redwood editor hosts it (openMusicLibrary: on the back stack of
 * the fragments around it, in the route's mode and first tab). The track picked
 * ("music_library_result_key") goes to [onMusicSelected]; the library's end
 * ("music_library_finish_key") or its close (off the back stack) runs [onNavigateUp].
 */
@Composable
fun MusicLibraryScreenContent(route: MusicLibraryRoute, onNavigateUp: () -> Unit, onMusicSelected: (Any?) -> Unit) {
    val view = LocalView.current
    val owner = LocalLifecycleOwner.current
    val manager = remember(view) { FragmentManager.findFragmentManager(view) }
    val containerId = rememberSaveable { View.generateViewId() }
    val context = LocalContext.current
    val container = remember { FragmentContainerView(context).apply { id = containerId } }
    val navigateUp by rememberUpdatedState(onNavigateUp)
    val select by rememberUpdatedState(onMusicSelected)
    AndroidView({ container }, Modifier.fillMaxSize())
    DisposableEffect(manager) {
        val library = manager.findFragmentByTag(TAG) as ParentMusicFragment? ?: ParentMusicFragment().also { library ->
            library.arguments = bundleOf("audio_selection_mode_key" to route.mode.name, "preferred_first_tab_key" to route.preferredFirstTab?.name)
            manager.beginTransaction().add(container, library, TAG).addToBackStack(TAG).commit()
        }
        manager.setFragmentResultListener("music_library_result_key", owner) { _, bundle: Bundle ->
            @Suppress("DEPRECATION")
            select(bundle.getParcelable<MusicLibraryItem>("music_selection"))
        }
        manager.setFragmentResultListener("music_library_finish_key", owner) { _, _ -> navigateUp() }
        // The library's close pops it off the back stack.
        val closed = FragmentManager.OnBackStackChangedListener { if (manager.findFragmentByTag(TAG) == null) navigateUp() }
        manager.addOnBackStackChangedListener(closed)
        onDispose {
            manager.removeOnBackStackChangedListener(closed)
            if (!manager.isStateSaved) manager.popBackStack(TAG, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
    }
}

private const val TAG = "TAG_MusicLibraryParentFragment"
