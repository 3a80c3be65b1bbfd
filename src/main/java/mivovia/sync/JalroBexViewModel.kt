/*
 * Holds the state for the generator screen and turns media picks into one-shot effects. The
 * initial state takes its mode from the navigation route in the saved state handle, decoded with
 * modeSerializers, and fills the other fields with empty or default values. Two flows run in
 * viewModelScope for the view model's lifetime. One copies the session user's name into state, and
 * the other mirrors referenceMedia into referenceImages whenever it changes.
 */
package mivovia.sync

import analytics.Analytics
import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.toRoute
import app.dispatch2.MviEvent
import com.lanrovo.core.base.mvi.BaseMviViewModel
import com.lanrovo.core.model.obmelio.ReferenceImage
import com.lanrovo.core.model.obmelio.ReferenceMedia
import com.lanrovo.core.model.obmelio.ReferenceMusic
import com.lanrovo.core.model.obmelio.ReferenceVideo
import com.lanrovo.feature.jalrobex.navigation.JalroBexRoute
import app.jalrobex.modeSerializers
import featureflags.FeatureFlags
import generator.GeneratorService
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import media.MediaRepository
import api.service.SoundApi
import textinput.TextInputValue
import upload.AssetUploader

class JalroBexViewModel(
    val generator: GeneratorService,
    val assetUploader: AssetUploader,
    val mediaRepository: MediaRepository,
    val context: Context,
    val soundApi: SoundApi,
    val analytics: Analytics,
    val featureFlags: FeatureFlags,
    savedStateHandle: SavedStateHandle,
) : BaseMviViewModel<GenAiSyncState, MviEvent, GenAiSyncEffect>(
    initialState = GenAiSyncState(
        savedStateHandle.toRoute<JalroBexRoute>(typeMap = modeSerializers).mode,
        null,
        TextInputValue(),
        true,
        emptyList(),
        emptyList(),
        null,
        null,
        false
    ),
    dependencies = null
) {

    init {
        mediaRepository.userSession
            .onEach { user ->
                emitState {
                    // A null user clears userName.
                    copy(userName = user?.name)
                }
            }
            .launchIn(viewModelScope)

        // distinctUntilChangedBy stops this from looping: writing referenceImages leaves
        // referenceMedia unchanged, so the new state is filtered out.
        state.distinctUntilChangedBy { it.referenceMedia }
            .onEach { current ->
                emitState {
                    copy(referenceImages = current.referenceMedia)
                }
            }
            .launchIn(viewModelScope)
    }

    /**
     * An image carries the chosen media in its effect; music sends an effect with no payload.
     */
    fun onMediaSelected(media: ReferenceMedia) {
        when (media) {
            is ReferenceImage -> emitEffect(GenAiSyncEffect.ImageSelected(reference = media))
            is ReferenceMusic -> emitEffect(GenAiSyncEffect.MusicSelected)
            // A video is no reference this generator takes.
            is ReferenceVideo -> Unit
        }
    }
}
