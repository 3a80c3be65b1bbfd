package app.media.library

/** Which of the user's files the media library's page offers. */
enum class MediaLibraryType { Watermark, Image, Video, All }
