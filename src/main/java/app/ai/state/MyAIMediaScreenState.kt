/*
 * Page state holding the tab list, the sign-in flag and the add-to-project visibility flag.
 */
package app.ai.state

import app.invalidation.PageState

data class MyAIMediaScreenState(
    val tabs: List<Any?>,
    val isSignedIn: Boolean,
    val showAddToProject: Boolean
) : PageState
