package app.tasks2

/** Where a device media list shows: the picker's "my media" grid. */
enum class MediaListType { HOME_MEDIA_LIST }
