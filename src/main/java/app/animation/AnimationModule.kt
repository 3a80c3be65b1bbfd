package app.animation

import com.lanrovo.redwood.sticker.StickerPicks
import com.lanrovo.redwood.sticker.fragment.StickerViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module
import sync.SyncViewModel

/**
 * The Koin module of the animation part, loaded by LanrovoApp's Koin declaration: the sticker
 * picker's view models (GIFs, stickers and emoji) and what carries the pages' picks to the picker.
 */
val animationModule = module {
    single { StickerPicks() }
    viewModel { SyncViewModel(get()) }
    viewModel { StickerViewModel(androidContext(), get(), get()) }
}
