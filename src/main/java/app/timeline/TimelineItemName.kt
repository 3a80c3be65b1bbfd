package app.timeline

/**
 * The Redwood editor's name for an item it selects on the timeline: any timed item, on the main
 * track or on a layer row.
 */
typealias TimelineItem = TimedItem
