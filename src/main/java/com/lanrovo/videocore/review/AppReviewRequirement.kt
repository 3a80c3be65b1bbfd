package com.lanrovo.videocore.review

/**
 * What a user must have done before the app asks for a review: rendered a video, then previewed
 * one (a preview counts only after a render).
 */
enum class AppReviewRequirement {
    HasRendered,
    HasPreviewed,
}
