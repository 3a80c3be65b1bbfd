package app.player

import media.MediaSourceProvider
import org.koin.dsl.module

/**
 * The Koin module of the player part, loaded by LanrovoApp's Koin declaration: the media
 * sources of the players.
 */
val playerModule = module {
    single { MediaSourceProvider(get()) }
}
