package app.actions2

import app.network2.EditMode
import kotlin.Pair

data class RedwoodProjectReady(val projectId: Long): NavigationHandler() {
  override fun handle(previousState: AppNavigationState): Pair<AppNavigationState, NavigationEvent?> {
    // Leaves the state unchanged and opens the project in EditMode.
    return Pair(previousState, OpenRedwoodProject(projectId, EditMode))
  }
}
