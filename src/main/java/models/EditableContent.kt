package models

import media.ContentType

/** Content that can be replaced and edited. */
data object EditableContent : ContentType
