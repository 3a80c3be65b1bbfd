/*
 * Small helpers that act directly on their argument: toggling options, scheduling sync, dimming a
 * window, toggling playback, reloading history and finding a locale by currency. Option and
 * history changes go through onEvent and dispatch rather than direct writes.
 */
package quaverio

import android.view.Window
import app.billing.SubscriptionPurchase
import app.coroutines.ui.QuaveRioViewModel
import app.historystore.ReloadHistory
import app.options.DisableOptions
import app.options.EnableOptions
import app.player4.ForwardingExoPlayer
import app.sync3.SyncScheduler
import app.texttoimage4.TextToImageHistoryRepository
import app.viewmodel.BaseViewModel
import java.text.NumberFormat
import java.util.Locale

// Bodies of the coroutine blocks launched by screens, players and repositories.

fun toggleOptions(viewModel: QuaveRioViewModel) {
    // Sends the opposite of the current value; the flip takes effect only once the view model
    // handles the event.
    if (!viewModel.state.options.enabled.value) {
        viewModel.onEvent(EnableOptions)
    } else {
        viewModel.onEvent(DisableOptions)
    }
}

/**
 * Requires syncScheduler to be a SyncScheduler; the cast throws otherwise.
 */
fun runSync(viewModel: BaseViewModel) {
    (viewModel.syncScheduler as SyncScheduler).schedule()
}

// Returns the first available locale whose currency matches the first purchase's currency, or null.
fun findLocaleForCurrency(purchases: List<SubscriptionPurchase>): Locale? {
    for (locale in NumberFormat.getAvailableLocales()) {
        try {
            // A locale with no currency yields null, which never equals a non-null purchase code.
            val code = NumberFormat.getCurrencyInstance(locale).currency?.currencyCode
            // On an empty list, first() throws inside the try, so every locale prints the
            // exception and the function returns null.
            if (purchases.first().currencyCode == code) {
                return locale
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    return null
}

fun dimWindow(window: Window?) {
    // A null window is ignored.
    window?.setDimAmount(0.8f)
}

fun togglePlayback(player: ForwardingExoPlayer) {
    if (player.isPlayingState.value) {
        player.pause()
    } else {
        if (player.isEndedState.value) {
            // Rewinds only after the end, so a paused player resumes where it stopped.
            player.seekToPosition(0L)
        }
        player.startPlayback()
    }
}

fun reloadHistory(repository: TextToImageHistoryRepository) {
    // Only dispatches ReloadHistory; the store performs the reload.
    repository.store.dispatch(ReloadHistory)
}
