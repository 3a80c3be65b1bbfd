package app.profile

/** What the edit-name page does once a save ends. */
sealed class EditNameEffect

/** The names were saved: the page closes. */
data object NameSaved : EditNameEffect()

/** The names were not saved: the page says so. */
data object NameNotSaved : EditNameEffect()
