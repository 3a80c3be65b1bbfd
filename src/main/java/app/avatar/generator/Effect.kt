package app.avatar.generator

import uitext.UiText

/** What the avatar generator's screen does once (missing from the tree; written from its subclasses). */
abstract class Effect

/** A message the screen shows (a failed upload or load). */
data class DragCallback(val message: UiText) : Effect()

/** The user's uploads are over their plan's limit (a refused upload's LimitExceedsError): the screen offers the upgrade. */
object AudioSampler : Effect()
