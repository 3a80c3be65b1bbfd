/*
 * Publishes the bonus-credit dialog for a screen. A private DialogState flow holds the latest
 * state. When that state changes to UnclaimedCredits, an analytics event is sent and a
 * BonusCreditsDialogState carrying the credit amount appears on dialogEvents. Each lifecycle start
 * launches a CoroutineTask with this instance in the given scope.
 */
package app.bonus

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.account2.UserSessionManager
import app.analytics.AnalyticsTracker
import app.config.ConfigRepository
import app.coroutines.AppCoroutineScope
import app.coroutines2.CoroutineTask
import app.credits.BonusCreditsDialogState
import app.dialogs.DialogHost
import app.user.UserRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicBoolean

class BonusCreditsViewModel(
    val creditsRepository: UserSessionManager,
    val userRepository: UserRepository,
    val configRepository: ConfigRepository,
    val analytics: AnalyticsTracker,
    val scope: AppCoroutineScope
) : DialogHost, DefaultLifecycleObserver {

    private val dialogFlow = MutableStateFlow<BonusCreditsDialogState?>(null)

    val dialogEvents: StateFlow<BonusCreditsDialogState?> = dialogFlow.asStateFlow()

    private val dialogState = MutableStateFlow<DialogState?>(null)

    var dialogShown: Boolean = false

    val started = AtomicBoolean(false)

    /**
     * The compare-and-set loop swaps in the new state and captures the exact previous value. The
     * event then fires only when the new state differs from that value by equals, so setting an
     * equal UnclaimedCredits twice tracks and publishes once.
     */
    fun setDialogState(state: DialogState?) {
        var oldValue: DialogState?
        do {
            oldValue = dialogState.value
        } while (!dialogState.compareAndSet(oldValue, state))
        if (oldValue != state) {
            if (state is UnclaimedCredits) {
                analytics.track("bonus_credits_dialog_shown", null)
                dialogFlow.value = BonusCreditsDialogState(bonusCredits = state.bonusCredits)
            }
        }
    }

    override fun onStart(owner: LifecycleOwner) {
        scope.launch(block = CoroutineTask(this, null, 21))
    }
}
