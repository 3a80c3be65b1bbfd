package app.music

import app.musiclibrary.MusicPickerViewModel
import app.musiclibrary.MusicTabViewModel
import musiclibrary.MusicLibraryRepository
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module

/**
 * The Koin module of the music part, loaded by LanrovoApp's Koin declaration: the music library's
 * tracks (MusicLibraryRepository, over the editor's API), the library's view model (made with the
 * library fragment's arguments) and its pages' view model.
 */
val musicModule = module {
    single { MusicLibraryRepository(androidContext(), get(), get()) }
    viewModel { params -> MusicPickerViewModel(params.getOrNull(), get(), androidContext(), get(), get()) }
    viewModel { MusicTabViewModel(get(), get(), get()) }
}
