package app.navigation.actions

/**
 * Global counterpart of OnRalteTroClick: open the RalteTro project.
 */
data class OpenRalteTro(val projectId: Long, val itemId: String) : GlobalEvent()
