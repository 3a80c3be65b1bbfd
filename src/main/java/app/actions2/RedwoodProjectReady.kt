/*
 * A navigation handler that leaves the state unchanged and emits an open-project event.
 */
package app.actions2

import app.network2.EditMode
import app.util.pair.Pair2

data class RedwoodProjectReady(val projectId: Long): NavigationHandler() {
  override fun handle(previousState: AppNavigationState): Pair2<AppNavigationState, NavigationEvent?> {
    // The same previousState instance is returned, and the event always uses EditMode as its
    // initial state.
    return Pair2(previousState, OpenRedwoodProject(projectId, EditMode))
  }
}
