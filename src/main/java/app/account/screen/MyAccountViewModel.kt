package app.account.screen

import app.account.AccountRepository
import app.flow3.SubscriptionRepository
import app.network2.UserSessionManager
import app.parcel2.StateReducer
import app.settings.items.AllowVideosSetting
import app.settings.items.PushNotificationSetting
import app.settings.items.Toggleable
import com.google.android.gms.internal.measurement.g4
import com.lanrovo.core.base.mvi.BaseMviViewModel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class MyAccountViewModel(
    private val accountSource: AccountRepository,
    userSessionDataStoreManager: UserSessionManager,
    subscriptionRepository: SubscriptionRepository
) : BaseMviViewModel<MyAccountScreenState, MyAccountAction>(
    initialState = MyAccountScreenState.EMPTY,
    reducer = StateReducer<MyAccountScreenState, MyAccountAction>()
) {

    /**
     * Each session and plan emission becomes one action for as long as coroutineScope lives.
     */
    init {
        // Observe user session
        userSessionDataStoreManager.userSession
            .onEach { dispatch(OnUserData(it)) }
            .launchIn(coroutineScope)

        // Observe subscriptions
        subscriptionRepository.planFlow
            .onEach { dispatch(OnSubscription(it)) }
            .launchIn(coroutineScope)

        // Check saved settings
        val savedPushNotifEnabled = g4.b.getBoolean(
            "me_push_notif_enabled",
            false
        )
        val savedPublicShare = g4.b.getBoolean(
            "me_public_share",
            false
        )
        // OnCheckChange carries no target value, so it is dispatched only on a mismatch, bringing
        // the item in line with the saved flag. Only the first matching item in each group is
        // checked, and the cast assumes it is Toggleable.
        for (group in state.value.items) {
            val pushSetting = group.items.firstOrNull { it is PushNotificationSetting }
            if (pushSetting != null && (pushSetting as Toggleable).isChecked != savedPushNotifEnabled) {
                dispatch(OnCheckChange(pushSetting))
            }
        }
        for (group in state.value.items) {
            val videoSetting = group.items.firstOrNull { it is AllowVideosSetting }
            if (videoSetting != null && (videoSetting as Toggleable).isChecked != savedPublicShare) {
                dispatch(OnCheckChange(videoSetting))
            }
        }
    }

}
