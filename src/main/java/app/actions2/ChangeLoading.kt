/*
 * A navigation handler that replaces the whole navigation state with only the loading flag.
 */
package app.actions2

import kotlin.Pair
import app.actions2.LanrovoAppNavigationState as AppNavigationState

data class ChangeLoading(val isLoading: Boolean): NavigationHandler() {
  override fun handle(previousState: AppNavigationState): Pair<AppNavigationState, NavigationEvent?> {
    // previousState is ignored, so the new state carries isLoading alone, and null means no
    // navigation event follows.
    return Pair(AppNavigationState(isLoading),null)
  }
}
