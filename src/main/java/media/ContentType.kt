package media

/**
 * What a template item's content allows from the timeline's context menu (TimelineView's
 * createContextMenuItems): replaced, or also edited.
 */
interface ContentType
