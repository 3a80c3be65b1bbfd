package app.project.sync2

import states.BaseState

/**
 * The fonts' state for a user who is not signed in (ProjectStateMapper): no font list of their own to
 * choose from.
 */
object DragListener : BaseState()
