package com.lanrovo.redwood.sticker

/** Hands the sticker picked in the picker to the picker's caller (StickerFragment.stickerStore). */
fun interface StickerStore {
    fun onResult()
}
