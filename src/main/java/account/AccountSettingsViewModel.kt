/*
 * Keeps the account settings screen state in step with outside sources by turning their changes
 * into events for the MVI base class. At construction it forwards every subscription update and
 * every locale change as events. It then compares the push-notification and public-share items in
 * the current state with the stored preferences.
 */
package account

import app.account2.UserSessionManager
import app.fragment.FragmentResultUtils
import app.locale.LocaleManager
import app.ui.state.StateReducer
import com.lanrovo.core.base.mvi.BaseMviViewModel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import settings.option.CheckableItem
import settings.option.PublicShareItem
import settings.option.PushNotifItem
import user.account.AccountRepository

class AccountSettingsViewModel(
    val accountRepo: AccountRepository,
    sessionManager: UserSessionManager,
    localeManager: LocaleManager,
) : BaseMviViewModel<MyAccountScreenState, MediaState, MediaEvent>(MyAccountScreenState.empty, StateReducer(8)) {

    init {
        sessionManager.subscriptionState
            .onEach {
                // allSubs from each emitted subscription state is wrapped in OnSubscription, and
                // collection lasts as long as viewModelScope.
                sendEvent(OnSubscription(it.allSubs))
            }
            .launchIn(viewModelScope)

        localeManager.localeFlow
            .onEach {
                sendEvent(OnLocaleChange)
            }
            .launchIn(viewModelScope)

        // Both preferences read as false when they were never stored.
        val pushEnabled = FragmentResultUtils.preferences.getBoolean("me_push_notif_enabled", false)
        val publicShare = FragmentResultUtils.preferences.getBoolean("me_public_share", false)

        // Every section is synced with the stored preference on its own
        for (section in state.value.items) {
            val pushNotification = section.tracks.firstOrNull { it is PushNotifItem }

            // Only the first matching item in each section is checked; for example, a stored true
            // and an unchecked item give one OnCheckChange for that section.
            if (pushNotification != null && (pushNotification as CheckableItem).isChecked != pushEnabled) {
                sendEvent(OnCheckChange(pushNotification))
            }
        }

        for (section in state.value.items) {
            val publicShareItem = section.tracks.firstOrNull { it is PublicShareItem }

            if (publicShareItem != null && (publicShareItem as CheckableItem).isChecked != publicShare) {
                sendEvent(OnCheckChange(publicShareItem))
            }
        }
    }

}
