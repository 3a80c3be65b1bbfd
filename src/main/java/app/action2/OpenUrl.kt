package app.action2

// Represents an action to open a specific URL.
data class OpenUrl(val title: Int, val url: String) : Action()
