package app.review

/**
 * The review prompt's state: none, a review requested by AppReviewManager, or the rate alert
 * shown in its place.
 */
enum class ReviewState {
    None,
    Requested,
    RateAlert,
}

/**
 * The review event the screens collect: the same states under the name their callers use.
 */
typealias ReviewEvent = ReviewState
