/*
 * Pairs the current UpdateType with the latest ReviewEvent for MainViewModel.updateEvents.
 */
package app.redwood

import app.review.ReviewEvent

data class UpdateEvents(val updateType: UpdateType, val reviewEvent: ReviewEvent)
