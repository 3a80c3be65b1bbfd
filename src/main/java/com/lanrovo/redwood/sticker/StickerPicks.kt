package com.lanrovo.redwood.sticker

import com.lanrovo.redwood.sticker.model.PickedSticker
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/**
 * The stickers picked on the picker's pages, as they are picked. Each page has a view model of its
 * own (StickerViewModel), so what one picks reaches the picker (SyncViewModel) through this one
 * object that Koin holds.
 */
class StickerPicks {
    private val picks = MutableSharedFlow<PickedSticker>(extraBufferCapacity = 1)

    val picked: SharedFlow<PickedSticker> get() = picks

    fun pick(sticker: PickedSticker) {
        picks.tryEmit(sticker)
    }
}
