package app.timeline

/** The kind of a main-track item. */
enum class ItemType {
    Video,
    Image,
    Template,
}

typealias TimelineItemType = ItemType
