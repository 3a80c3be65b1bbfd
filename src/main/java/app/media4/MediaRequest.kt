package app.media4

/**
 * The kind of media a supported MIME type belongs to (the supported_mimes table's type column,
 * stored by its name through MediaKindConverter). The order is the converters' ordinal order.
 */
enum class MediaRequest {
    Audio,
    Video,
    Image,
    Font,
}
