package home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.flow3.SubscriptionRepository
import app.home.HomeScreenState
import app.home.SubscriptionState
import app.network2.SessionManager
import com.lanrovo.core.models.Avatar
import com.lanrovo.core.models.subscription.SubscriptionData
import com.lanrovo.feature.home.model.HomeItemsEnum
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The home screen's view model: its state (the upgrade the top bar offers, from the subscriptions
 * in force; the user's avatar, from the session; the home items) and the screens its clicks open, as events.
 */
class HomeViewModel(
    private val sessionManager: SessionManager,
    subscriptionRepository: SubscriptionRepository,
) : ViewModel() {
    private val state = MutableStateFlow(HomeScreenState.DEFAULT)
    val uiState: StateFlow<HomeScreenState> = state.asStateFlow()

    private val eventChannel = Channel<HomeEvent>(Channel.BUFFERED)
    val events: Flow<HomeEvent> = eventChannel.receiveAsFlow()

    init {
        // Signed in, the user's avatar as the session stores it; signed out, none.
        viewModelScope.launch {
            sessionManager.userState.collect { user ->
                val avatar = if (user.token.isBlank()) null
                else Avatar(user.userIconIndex, user.userColorIndex, user.userAvatarFilePath, user.userAvatarFilePath)
                state.update { it.copy(userAvatar = avatar) }
            }
        }
        viewModelScope.launch {
            subscriptionRepository.planFlow.collect { plans ->
                state.update { it.copy(upgradeSubscriptionState = subscriptionState(plans)) }
            }
        }
    }

    fun upgradeToProClick(): Job = viewModelScope.launch {
        eventChannel.send(HomeEvent.OpenPaywall)
    }

    /** Signed in, the user's account; signed out, the sign-in screen. */
    fun userAvatarButtonClick(): Job = viewModelScope.launch {
        val signedIn = sessionManager.tokenState.first()
        eventChannel.send(if (signedIn) HomeEvent.OpenMyAccount else HomeEvent.OpenSignIn)
    }

    fun onMediaItemClick(item: HomeItemsEnum): Job = viewModelScope.launch {
        val event = when (item) {
            HomeItemsEnum.MIVO_VIA -> HomeEvent.OpenMivoVia
            HomeItemsEnum.LONG_AI_VIDEO, HomeItemsEnum.AI_MUSIC_VIDEO -> HomeEvent.OpenGenAi(item)
            HomeItemsEnum.AI_IMAGE -> HomeEvent.OpenAiImage
            HomeItemsEnum.QUAVE_RIO -> HomeEvent.OpenQuaveRio
            HomeItemsEnum.MEDIA_SELECTION -> HomeEvent.OpenMediaSelection
            HomeItemsEnum.TEMPLATES -> HomeEvent.OpenTemplatesCategoryList
            HomeItemsEnum.AI_AVATAR -> HomeEvent.OpenWelraTro
        }
        eventChannel.send(event)
    }

    companion object {
        /**
         * As the subscriptions' state is worked out for the home state elsewhere in the app: NONE
         * when a plan in force gives unlimited AI image models, UPGRADE when plans are in force but
         * none does, SUBSCRIBE with none in force.
         */
        fun subscriptionState(plans: List<SubscriptionData>): SubscriptionState = when {
            plans.any { it.unlimitedAiImageModels.isNotEmpty() } -> SubscriptionState.NONE
            plans.isNotEmpty() -> SubscriptionState.UPGRADE
            else -> SubscriptionState.SUBSCRIBE
        }
    }
}
