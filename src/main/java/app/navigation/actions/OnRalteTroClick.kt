package app.navigation.actions

/**
 * A click on a RalteTro project in a tab (the project's id and its RalteTro item's uid), which the
 * tabs' reducer turns into OpenRalteTro.
 */
data class OnRalteTroClick(val projectId: Long, val itemId: String) : ScreenEvent()
