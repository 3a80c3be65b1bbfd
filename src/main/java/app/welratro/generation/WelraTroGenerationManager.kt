/*
 * Coordinates avatar generation by loading the avatar list into internal state, relaying the
 * billing repository's generation events to its own subscribers and passing generate calls through
 * to that repository. Both background jobs start in init on the supplied scope, so they run as
 * soon as the manager is constructed. close() hands shutdown to that same scope.
 */
package app.welratro.generation

import app.welratro.api.WelraTroApi
import app.welratro.model.WelraTroModel
import app.welratro.model.InfoMessage
import app.welratro.repository.WelraTroGenerationRepository
import app.billing.WelraTroRepository
import app.inspiration.model.InspirationCategoriesResult
import app.theme.DefaultTokens
import app.token.TokenType
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import refill.MelnoVexModel
import viewmodel.FileStorage

internal class WelraTroGenerationManager(
    private val remoteSource: WelraTroApi,
    private val avatarRepository: WelraTroRepository,
    private val userRepository: DefaultTokens,
    private val scope: FileStorage
) : WelraTroGenerationRepository {

    private val state = MutableStateFlow(emptyList<WelraTroModel>())
    /**
     * With no replay, events emitted while nobody collects generationEvents are dropped rather
     * than kept for later subscribers.
     */
    private val events = MutableSharedFlow<InfoMessage>()
    val generationEvents: SharedFlow<InfoMessage> = events.asSharedFlow()

    init {
        // Launched with userRepository.secondaryToken as the coroutine context, and the state
        // stays an empty list until getAvatars returns.
        scope.launch(userRepository.secondaryToken) { state.value = remoteSource.getAvatars() }
        // Forward generation events of the repository to this manager's own flow
        avatarRepository.events.asSharedFlow().onEach { events.emit(it) }.launchIn(scope)
    }

    override suspend fun generate(generationModel: MelnoVexModel, tokenType: TokenType): InspirationCategoriesResult {
        val response = avatarRepository.generate(generationModel, tokenType)
        // A null response from the repository yields null for both values passed to the result.
        return InspirationCategoriesResult(response?.data, response?.error?.errorMessage?.message)
    }

    override fun close() {
        scope.close()
    }
}
