/*
 * Data holder pairing an update type with a purchase event; equality compares both.
 */
package app.redwood.ui

import app.review.PurchaseEvent

data class UpdateEvents(
    val updateType: DefinitionFactory,
    val reviewEvent: PurchaseEvent
)
