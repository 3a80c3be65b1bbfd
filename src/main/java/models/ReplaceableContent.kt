package models

import media.ContentType

/** Content that can only be replaced. */
data object ReplaceableContent : ContentType
