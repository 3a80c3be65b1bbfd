package app.navigation.actions

/**
 * A project of the user's to open in the template editor: project [id], made from template
 * [scopeId] (as app/profile/ScreenEffectHandler hands it on).
 */
data class OpenMyVideosEditor(val id: Long, val scopeId: Long) : GlobalEvent()
