package mivovia.customize

import androidx.lifecycle.SavedStateHandle
import com.lanrovo.core.base.mvi.BaseMviViewModel
import com.lanrovo.feature.mivovia.videotype.navigation.MivoViaVideoTypeRoute
import app.invalidation.EventHolder
import zb.e_2

class MivoViaVideoTypeViewModel(savedStateHandle: SavedStateHandle) :
    BaseMviViewModel<MivoViaVideoTypeScreenState, EventHolder>(
        MivoViaVideoTypeScreenState.DEFAULT,
        e_2(14),
    ) {
    /**
     * Read once at construction from savedStateHandle, with an empty map as K's third argument.
     */
    val route: MivoViaVideoTypeRoute = a.a_2.K(
        savedStateHandle,
        MivoViaVideoTypeRoute::class,
        emptyMap(),
    )
}
