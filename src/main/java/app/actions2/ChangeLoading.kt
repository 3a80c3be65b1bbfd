package app.actions2

import app.util.pair.Pair2

data class ChangeLoading(val isLoading: Boolean): NavigationHandler() {
  override fun handle(previousState: AppNavigationState): Pair2<AppNavigationState, NavigationEvent?> {
    // Builds a new state from isLoading alone and emits no event.
    return Pair2(AppNavigationState(isLoading),null)
  }
}
