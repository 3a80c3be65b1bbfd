package templates

import app.invalidation.EventHolder
import app.invalidation.PageEvent

/** An event of the template details' view model: the list it pages through, the swipe tutorial. */
sealed class TemplatesDetailEvent : PageEvent

/** Whether the details show the swipe tutorial (until it has been shown once). */
data class ItemCard(val showSwipeTutorial: Boolean) : TemplatesDetailEvent()

/** The template details' view model sends no effect of its own. */
interface NoAction : EventHolder
