package com.lanrovo.redwood.sticker

import com.lanrovo.redwood.sticker.model.PickedSticker

/** What the sticker picker's caller does with the picked sticker (the editor adds it as a layer). */
typealias StickerCallback = (PickedSticker) -> Unit
