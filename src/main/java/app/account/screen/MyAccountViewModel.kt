package app.account.screen

import app.account.AccountRepository
import app.flow3.SubscriptionRepository
import app.network2.UserSessionManager
import app.settings.items.AllowVideosSetting
import app.settings.items.PushNotificationSetting
import app.settings.items.SettingItem
import app.settings.items.Toggleable
import com.google.android.gms.internal.measurement.g4
import com.lanrovo.core.base.mvi.BaseMviViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class MyAccountViewModel(
    private val accountSource: AccountRepository,
    userSessionDataStoreManager: UserSessionManager,
    subscriptionRepository: SubscriptionRepository
) : BaseMviViewModel<MyAccountScreenState, MyAccountAction, MyAccountEffect>(
    initialState = MyAccountScreenState.EMPTY,
    dependencies = MyAccountReducer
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

    /** The page's effects, as its screen collects them. */
    val effects: Flow<MyAccountEffect>
        get() = effectFlow

    /** The card's edit button opens the edit-name page. */
    fun onEditProfileClicked() {
        sendEffect(OpenEditName)
    }

    /** A tapped row opens its page (the reducer's effect). */
    fun onClickedAccountItem(item: SettingItem) {
        dispatch(OnClickedAccountItem(item))
    }

    /**
     * A row's switch: the setting is sent to the account (the renders' mobile push notifications,
     * the featuring of the user's videos); once the account holds it, the switch turns over and the
     * setting is kept where the page reads it at its start (me_push_notif_enabled, me_public_share).
     */
    fun onItemAction(item: SettingItem) {
        val checked = !(item as? Toggleable ?: return).isChecked
        coroutineScope.launch {
            val key = when (item) {
                is PushNotificationSetting -> if (accountSource.updatePushNotifications(checked)) "me_push_notif_enabled" else null
                is AllowVideosSetting -> if (accountSource.updatePublicShare(checked)) "me_public_share" else null
                else -> null
            } ?: return@launch
            dispatch(OnCheckChange(item))
            g4.b.edit().putBoolean(key, checked).apply()
        }
    }
}
