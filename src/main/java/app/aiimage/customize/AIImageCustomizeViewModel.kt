/*
 * Sets up the customize screen's MVI view model. State starts with empty lists, null selections
 * and the required image count read from the navigation route, and afterwards changes only through
 * reducer actions. The init block subscribes three flows in coroutineScope: template styles, image
 * models and credit state. Each emission becomes an update action. It then launches the
 * default-model routine. State therefore fills in asynchronously, in whatever order the flows
 * emit.
 */
package app.aiimage.customize

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.toRoute
import app.aimodels.AIImageModelSource
import app.credits.model.CreditsResult
import org.koin.core.component.KoinComponent as InjectionComponent
import app.aiimage.customize.AiImageCreditGate as SubscriptionRepository
import app.lookup.TemplateLookup
import app.credits.model.CreditsSuccess
import app.aiimage.customize.AiImageCredits as ResourceHandle
import com.lanrovo.core.base.mvi.BaseMviViewModel
import com.lanrovo.feature.mivovia.aiimage.navigation.AIImageCustomizeRoute
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class AIImageCustomizeViewModel(
    savedStateHandle: SavedStateHandle,
    resourceHandle: ResourceHandle,
    val repository: SubscriptionRepository,
    templateLookup: TemplateLookup,
    aiImageModelSource: AIImageModelSource
) : BaseMviViewModel<AIImageCustomizeScreenState, AIImageCustomizeAction, AIImageCustomizeEffect>(
    AIImageCustomizeScreenState(
        selectedModel = null,
        aiStyles = emptyList(),
        selectedStyleId = null,
        userCreditState = null,
        requiredImagesCount = savedStateHandle.toRoute<AIImageCustomizeRoute>().requiredImagesCount,
        aiModels = emptyList(),
    ),
    AIImageCustomizeAction.Reducer
), InjectionComponent {

    init {

        templateLookup.items
            .onEach { styles -> emitAction(UpdateAIStyles(styles)) }
            .launchIn(coroutineScope)

        // Each emission replaces aiModels, and UpdateAIModels keeps the current selection only if
        // its id is still present.
        aiImageModelSource.observeModels()
            .onEach { models -> emitAction(UpdateAIModels(models)) }
            .launchIn(coroutineScope)

        // Observe credit state
        resourceHandle.primaryFlow
            .onEach { userState ->
                emitAction(
                    UpdateUserCreditsState(
                        userCreditState = if (userState.hasFetchedCredit) {
                            // Once credits are fetched, a success is rebuilt as a fresh
                            // CreditsSuccess carrying only availableCredits, while other results
                            // pass through unchanged.
                            when (val creditsResult = userState.userCredit) {
                                is CreditsSuccess -> CreditsSuccess(creditsResult.availableCredits)
                                null -> null
                                else -> creditsResult
                            }
                        } else {
                            // Before the first fetch the value stays null even if userCredit is
                            // set, so "not fetched yet" and "no result" both reach the state as
                            // null.
                            null
                        }
                    )
                )
            }
            .launchIn(coroutineScope)

        // Init default selected model
        coroutineScope.launch {
            // Type 1 takes the non-zero branch, which waits until the models subscription above
            // has filled aiModels before choosing a default.
            AIImageCustomizeEffects(this@AIImageCustomizeViewModel, 1)()
        }
    }
}
