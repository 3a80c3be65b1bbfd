/*
 * View model for the video-type screen that starts from the DEFAULT state and passes an empty
 * lambda to its base class.
 */
package app.mivovia.screen

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.toRoute
import com.lanrovo.core.base.mvi.BaseMviViewModel
import com.lanrovo.feature.mivovia.videotype.navigation.MivoViaVideoTypeRoute

internal class MivoViaVideoTypeViewModel(
    savedStateHandle: SavedStateHandle
) : BaseMviViewModel<MivoViaVideoTypeScreenState, MivoViaVideoTypeIntentEntries, OpenMivoViaCustomizeScreen>(
    defaultState = MivoViaVideoTypeScreenState.DEFAULT,
    {}
) {
    // toRoute decodes the navigation arguments held in the saved state into a
    // MivoViaVideoTypeRoute.
    private val route = savedStateHandle.toRoute<MivoViaVideoTypeRoute>()
}
