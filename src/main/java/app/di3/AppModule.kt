/*
 * Registers a Koin module providing a fresh MusicLibraryViewModel per injection.
 */
package app.di3

import app.music.MusicLibraryViewModel
import org.koin.dsl.module

val AppModule = module {

    factory { MusicLibraryViewModel(get()) }
}
