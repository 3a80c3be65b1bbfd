package com.lanrovo.redwood.sticker.model

import app.timeline.AnimatedType

/** A GIF, sticker or emoji picked in the sticker picker: its picture's address, kind and size. */
data class PickedSticker(
    val url: String,
    val type: AnimatedType,
    val width: Int,
    val height: Int,
)
