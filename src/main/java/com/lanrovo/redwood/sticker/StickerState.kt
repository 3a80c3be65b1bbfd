package com.lanrovo.redwood.sticker

/**
 * What the sticker picker does next (StickerFragment observes it): nothing yet, close, or hand the
 * picked sticker on and close.
 */
enum class StickerState {
    Init,
    Back,
    Store,
}
