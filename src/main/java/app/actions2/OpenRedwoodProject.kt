/*
 * A navigation event opening a project with a parcelable initial state.
 */
package app.actions2

import app.network2.ParcelableBase

data class OpenRedwoodProject(val projectId: Long, val redwoodInitialState: ParcelableBase): NavigationEvent()
