package app.player3

import kotlin.time.Duration

/** A main-track item's thumbnail source (MainTrackItem.thumbnail): the path of its frame at a time of its media. */
typealias UiEventLambda = (Duration) -> String?
