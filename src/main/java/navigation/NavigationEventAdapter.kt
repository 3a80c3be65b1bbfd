/*
 * Adapts navigation callbacks to the clip view. It starts disabled, and each start, progress,
 * completion or cancellation event goes to the matching host handler, with progress events first
 * wrapped in a BackEventWrapper.
 */
package navigation

import app.backpress.BackEventWrapper
import clips.TrimmableClipView
import app.media.compose.MediaUiUtils
import navevent.NavigationCallback
import navevent.NavigationEvent

class NavigationEventAdapter(val host: TrimmableClipView, info: MediaUiUtils) : NavigationCallback() {

    init {
        this.info = info
        this.isEnabled = false
    }

    override fun onCompleted() {
        host.handleBackPressed()
    }

    override fun onCancelled() {
        host.handleBackCancelled()
    }

    override fun onProgressed(event: NavigationEvent) {
        val wrapper = BackEventWrapper(event)

        host.handleBackProgressed(wrapper)
    }

    override fun onStarted(navigationEvent: NavigationEvent) {
        host.handleBackStarted()
    }
}
