package com.lanrovo.feature.quaverio.model

/**
 * Where the image-to-video flow was opened from (QuaveRioMode's source): the home screen, or the
 * editor (Redwood, an editor image, a recreated clip). Parcels name it by its constant's name.
 */
enum class QuaveRioSource {
    GENERAL,
    EDITOR,
}
