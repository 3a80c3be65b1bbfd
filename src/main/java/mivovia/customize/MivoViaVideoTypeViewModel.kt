/*
 * View model that starts from the default state listing every video type and reads its route from
 * the saved state.
 */
package mivovia.customize

import androidx.lifecycle.SavedStateHandle
import com.lanrovo.core.base.mvi.BaseMviViewModel
import com.lanrovo.feature.mivovia.videotype.navigation.MivoViaVideoTypeRoute
import app.invalidation.EventHolder
import app.invalidation.PageEvent
import androidx.navigation.toRoute

class MivoViaVideoTypeViewModel(savedStateHandle: SavedStateHandle) :
    BaseMviViewModel<MivoViaVideoTypeScreenState, PageEvent, EventHolder>(
        MivoViaVideoTypeScreenState.DEFAULT,
        null,
    ) {
    /**
     * The route is decoded from the handle's arguments with an empty type map, so its fields must
     * need no custom NavType.
     */
    val route: MivoViaVideoTypeRoute = savedStateHandle.toRoute<MivoViaVideoTypeRoute>(
        emptyMap(),
    )
}
