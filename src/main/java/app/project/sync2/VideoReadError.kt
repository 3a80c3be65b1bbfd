package app.project.sync2

/**
 * A video the app cannot read (no size or MIME type in its metadata, or it does not open): it can't
 * be put into an area; the alert offers nothing but closing.
 */
class VideoReadError : ProjectUpdateError(ErrorAction.Fixed)
